package obvatia.bl;

import java.rmi.Remote;

/**
 * Remote selection criteria manager of the application server.
 */
public interface ISelectionCriteriaMgr extends Remote {
}
