package obvatia.bl;

import java.rmi.Remote;

/**
 * Remote helper manager of the application server.
 */
public interface IHelperMgr extends Remote {
}
