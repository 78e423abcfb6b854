package obvatia.bl.pwb;

import java.rmi.Remote;

/**
 * Remote PWB manager of the application server.
 */
public interface IPWBMgr extends Remote {
}
