/*
 * Stand-in for the application server: one exported object serves all its managers.
 */
package appserver;

import obvatia.bl.IHelperMgr;
import obvatia.bl.ISelectionCriteriaMgr;
import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.IConfigurationMgr;
import obvatia.bl.billing.IBillingMgr;
import obvatia.bl.customer.IContractMgr;
import obvatia.bl.customer.ICustomerMgr;
import obvatia.bl.delivery.IDeliveryMgr;
import obvatia.bl.delivery.IStockCountingMgr;
import obvatia.bl.garment.IGarmentMgr;
import obvatia.bl.garment.IStockRoomMgr;
import obvatia.bl.plant.IPlantMgr;
import obvatia.bl.product.IProductMgr;
import obvatia.bl.pwb.IPWBMgr;
import obvatia.bl.scan.IScanMgr;
import obvatia.util.SelectionCriteria;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

public class Managers extends UnicastRemoteObject implements IHelperMgr, ISelectionCriteriaMgr, IApplicationAccessMgr,
	IConfigurationMgr, IBillingMgr, IContractMgr, ICustomerMgr, IDeliveryMgr, IStockCountingMgr, IGarmentMgr,
	IStockRoomMgr, IPlantMgr, IProductMgr, IPWBMgr, IScanMgr {

	private final AppServer server;

	Managers(AppServer server) throws RemoteException {
		this.server = server;
	}

	/**
	 * Counts the label printers whose fields hold the criteria's values.
	 */
	public boolean isAnyLabelPrinterDefined(SelectionCriteria sc) throws RemoteException {
		StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM label_printer WHERE 1 = 1");
		ArrayList values = new ArrayList();
		for (Object condition : sc.getConditions()) {
			sql.append(" AND ").append(((Object[])condition)[0]).append(" = ?");
			values.add(((Object[])condition)[2]);
		}
		return server.number(sql.toString(), values.toArray()) > 0;
	}
}
