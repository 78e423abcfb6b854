package obvatia.proxy;

import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.util.SelectionCriteria;

import java.rmi.RemoteException;

/**
 * Client-side proxy of the remote application access manager. ProxyAppServer builds it once per
 * connection.
 */
public class ProxyApplicationAccessMgr {

	private IApplicationAccessMgr applicationAccessMgr;

	public ProxyApplicationAccessMgr(IApplicationAccessMgr applicationAccessMgr) {
		this.applicationAccessMgr = applicationAccessMgr;
	}

	public boolean isAnyLabelPrinterDefined(SelectionCriteria sc) throws RemoteException {
		return applicationAccessMgr.isAnyLabelPrinterDefined(sc);
	}
}
