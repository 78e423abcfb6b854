package obvatia.bl.delivery;

import java.rmi.Remote;

/**
 * Remote delivery manager of the application server.
 */
public interface IDeliveryMgr extends Remote {
}
