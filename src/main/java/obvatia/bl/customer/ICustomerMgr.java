package obvatia.bl.customer;

import java.rmi.Remote;

/**
 * Remote customer manager of the application server.
 */
public interface ICustomerMgr extends Remote {
}
