package obvatia.bl.garment;

import java.rmi.Remote;

/**
 * Remote garment manager of the application server.
 */
public interface IGarmentMgr extends Remote {
}
