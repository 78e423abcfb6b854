package obvatia.bl.customer;

import java.rmi.Remote;

/**
 * Remote contract manager of the application server.
 */
public interface IContractMgr extends Remote {
}
