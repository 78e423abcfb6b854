package obvatia.bl.garment;

import java.rmi.Remote;

/**
 * Remote stock room manager of the application server.
 */
public interface IStockRoomMgr extends Remote {
}
