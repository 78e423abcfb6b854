package obvatia.bl.product;

import java.rmi.Remote;

/**
 * Remote product manager of the application server.
 */
public interface IProductMgr extends Remote {
}
