package obvatia.bl.applicationaccess;

import obvatia.util.SelectionCriteria;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote application access manager of the application server.
 */
public interface IApplicationAccessMgr extends Remote {

	/**
	 * true when at least one label printer matches the criteria.
	 */
	boolean isAnyLabelPrinterDefined(SelectionCriteria sc) throws RemoteException;
}
