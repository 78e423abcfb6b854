/*
 * Stand-in for the application server: a user's session, from login to logout.
 */
package appserver;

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
import obvatia.bl.session.ISession;
import obvatia.conversion.IConversionMgr;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Exported on login; logout unexports it and its conversion manager, so later calls on them fail.
 */
public class Session extends UnicastRemoteObject implements ISession {

	private final Managers managers;
	private final long ID, sysUserID;
	private final boolean expired;
	private final IConversionMgr conversionMgr;
	private boolean menuChanged = false;
	/**
	 * What the client has set.
	 */
	public String stationName;
	public BusinessUnit businessUnit;
	public Language language, languageForMenu;

	Session(AppServer server, long ID, long sysUserID, boolean expired) throws RemoteException {
		this.managers = server.managers;
		this.ID = ID;
		this.sysUserID = sysUserID;
		this.expired = expired;
		conversionMgr = (IConversionMgr)Proxy.newProxyInstance(IConversionMgr.class.getClassLoader(),
			new Class[] {IConversionMgr.class}, new ConversionManager(server.logFolder));
		exportObject(conversionMgr, 0);
	}

	void end() throws RemoteException {
		unexportObject(conversionMgr, true);
		unexportObject(this, true);
	}

	public SysUserProfile getSysUserProfile() {
		return new SysUserProfile(sysUserID);
	}

	public boolean isExpired() {
		return expired;
	}

	public long getObjectID() {
		return ID;
	}

	public boolean isMenuChanged() {
		return menuChanged;
	}

	public void setMenuChanged(boolean menuChanged) {
		this.menuChanged = menuChanged;
	}

	public void setCurrentLanguage(Language language) {
		this.language = language;
	}

	public void setBusinessUnit(BusinessUnit bu) {
		businessUnit = bu;
	}

	public void setCurrentLanguageForMenu(Language language) {
		languageForMenu = language;
	}

	public IPlantMgr getPlantManager() {
		return managers;
	}

	public ICustomerMgr getCustomerManager() {
		return managers;
	}

	public IProductMgr getProductManager() {
		return managers;
	}

	public IDeliveryMgr getDeliveryManager() {
		return managers;
	}

	public IHelperMgr getHelperManager() {
		return managers;
	}

	public ISelectionCriteriaMgr getSelectionCriteriaManager() {
		return managers;
	}

	public IConfigurationMgr getConfigurationManager() {
		return managers;
	}

	public IContractMgr getContractManager() {
		return managers;
	}

	public IStockCountingMgr getStockCountingManager() {
		return managers;
	}

	public IGarmentMgr getGarmentManager() {
		return managers;
	}

	public IBillingMgr getBillingManager() {
		return managers;
	}

	public IConversionMgr getConversionManager() {
		return conversionMgr;
	}

	public IScanMgr getScanManager() {
		return managers;
	}

	public IApplicationAccessMgr getApplicationAccessManager() {
		return managers;
	}

	public IStockRoomMgr getStockRoomManager() {
		return managers;
	}

	public IPWBMgr getPWBManager() {
		return managers;
	}
}
