package obvatia.bl.scan;

import java.rmi.Remote;

/**
 * Remote scan manager of the application server.
 */
public interface IScanMgr extends Remote {
}
