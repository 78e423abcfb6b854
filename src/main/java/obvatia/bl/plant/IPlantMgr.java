package obvatia.bl.plant;

import java.rmi.Remote;

/**
 * Remote plant manager of the application server.
 */
public interface IPlantMgr extends Remote {
}
