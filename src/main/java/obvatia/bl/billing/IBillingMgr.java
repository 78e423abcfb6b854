package obvatia.bl.billing;

import java.rmi.Remote;

/**
 * Remote billing manager of the application server.
 */
public interface IBillingMgr extends Remote {
}
