package obvatia.bl.delivery;

import java.rmi.Remote;

/**
 * Remote stock counting manager of the application server.
 */
public interface IStockCountingMgr extends Remote {
}
