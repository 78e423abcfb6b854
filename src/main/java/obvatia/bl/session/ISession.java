/*
 * Declares the per-user remote object that IAppServer.login returns: it reports the user's profile
 * and expiry state, takes the session's language and business unit, and hands out one remote
 * manager per getter. Only the three setters that take a Language or BusinessUnit declare the
 * checked SessionLockedException, so only those calls need a separate handler for a locked
 * session.
 */
package obvatia.bl.session;

import obvatia.bl.IHelperMgr;
import obvatia.bl.ISelectionCriteriaMgr;
import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.IConfigurationMgr;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.billing.IBillingMgr;
import obvatia.bl.customer.IContractMgr;
import obvatia.bl.customer.ICustomerMgr;
import obvatia.bl.customer.Language;
import obvatia.bl.delivery.IDeliveryMgr;
import obvatia.bl.delivery.IStockCountingMgr;
import obvatia.bl.garment.IGarmentMgr;
import obvatia.bl.garment.IStockRoomMgr;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.IPlantMgr;
import obvatia.bl.product.IProductMgr;
import obvatia.bl.pwb.IPWBMgr;
import obvatia.bl.scan.IScanMgr;
import obvatia.conversion.IConversionMgr;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A user's session on the application server, from login to logout. It hands out the managers.
 */
public interface ISession extends Remote {

	SysUserProfile getSysUserProfile() throws RemoteException;

	/**
	 * true when the user's expiry date has passed.
	 */
	boolean isExpired() throws RemoteException;

	long getObjectID() throws RemoteException;

	/**
	 * Together with setMenuChanged this forms a read-and-reset pair: a caller can read the flag
	 * and then clear it by passing false.
	 */
	boolean isMenuChanged() throws RemoteException;

	void setMenuChanged(boolean menuChanged) throws RemoteException;

	/**
	 * This setter and setCurrentLanguageForMenu are independent calls, so the menu language can be
	 * set to a different Language from the current one.
	 */
	void setCurrentLanguage(Language language) throws RemoteException, SessionLockedException;

	void setBusinessUnit(BusinessUnit bu) throws RemoteException, SessionLockedException;

	void setCurrentLanguageForMenu(Language language) throws RemoteException, SessionLockedException;

	IPlantMgr getPlantManager() throws RemoteException;

	ICustomerMgr getCustomerManager() throws RemoteException;

	IProductMgr getProductManager() throws RemoteException;

	IDeliveryMgr getDeliveryManager() throws RemoteException;

	IHelperMgr getHelperManager() throws RemoteException;

	ISelectionCriteriaMgr getSelectionCriteriaManager() throws RemoteException;

	IConfigurationMgr getConfigurationManager() throws RemoteException;

	IContractMgr getContractManager() throws RemoteException;

	IStockCountingMgr getStockCountingManager() throws RemoteException;

	IGarmentMgr getGarmentManager() throws RemoteException;

	IBillingMgr getBillingManager() throws RemoteException;

	/**
	 * This is the manager that ProxyConversionMgr wraps on the client side.
	 */
	IConversionMgr getConversionManager() throws RemoteException;

	IScanMgr getScanManager() throws RemoteException;

	IApplicationAccessMgr getApplicationAccessManager() throws RemoteException;

	IStockRoomMgr getStockRoomManager() throws RemoteException;

	IPWBMgr getPWBManager() throws RemoteException;
}
