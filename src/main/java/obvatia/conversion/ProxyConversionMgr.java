/*
 * Lets client code drive an IConversionMgr with a JABSProgressBar: every method takes that
 * concrete class in place of IProgressBar, passes the same argument to the same-named manager
 * method and adds no state or checks. No exception is caught: RemoteException, which includes
 * AppServerStoppedException, and StopConversionException reach the caller exactly as thrown. Since
 * the proxy remembers nothing between calls, any order the remote manager needs is kept by the
 * caller alone.
 */
package obvatia.conversion;

import obvatia.dal.exceptions.StopConversionException;
import obvatia.util.JABSProgressBar;

import java.rmi.RemoteException;

/**
 * Client-side proxy of the remote conversion manager: each call is handed on to it.
 */
public class ProxyConversionMgr {

	/**
	 * Set once in the constructor and never reassigned; the class offers no way to swap the
	 * manager, so a different manager needs a new proxy.
	 */
	private IConversionMgr conversionMgr;

	/**
	 * Accepts the reference without a check; a null manager is stored and only fails, with
	 * NullPointerException, on the first forwarded call. ISession.getConversionManager returns
	 * this type.
	 */
	public ProxyConversionMgr(IConversionMgr conversionMgr) {
		this.conversionMgr = conversionMgr;
	}

	/**
	 * A null or empty name is not checked here and goes to the manager as is.
	 */
	public void setLogFileForProcessing(String logFileName) throws RemoteException {
		conversionMgr.setLogFileForProcessing(logFileName);
	}

	/**
	 * The state sent is the state of conv at this moment, since the remote call serializes it;
	 * finish all setters before calling, or call again after further changes.
	 */
	public void setConversionSettings(ConversionSettings conv) throws RemoteException {
		conversionMgr.setConversionSettings(conv);
	}

	/**
	 * Forwarded without tracking whether a log file was ever set, so a second call, or a call
	 * before setLogFileForProcessing, reaches the manager unchanged.
	 */
	public void closeLogFile() throws RemoteException {
		conversionMgr.closeLogFile();
	}

	/**
	 * From here on each method only widens the JABSProgressBar to IProgressBar and passes it on;
	 * whether the manager sees the caller's own object or a serialized copy depends on how
	 * JABSProgressBar is declared, not on this class.
	 */
	public void conversionCountry(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionCountry(progressBar);
	}

	/**
	 * Each forward is a single statement with no try block, so the remote call's exception leaves
	 * this method at once with nothing to undo.
	 */
	public void conversionEmployee(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionEmployee(progressBar);
	}

	public void conversionTransportArticle(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionTransportArticle(progressBar);
	}

	public void conversionDeliveryScheme(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionDeliveryScheme(progressBar);
	}

	public void conversionFormLayout(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionFormLayout(progressBar);
	}

	public void conversionResidualValueScheme(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionResidualValueScheme(progressBar);
	}

	/**
	 * A StopConversionException from any call leaves the proxy unchanged, so the next call is
	 * forwarded as usual.
	 */
	public void conversionFlag(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionFlag(progressBar);
	}

	public void conversionReasonCode(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionReasonCode(progressBar);
	}

	public void conversionRagReason(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionRagReason(progressBar);
	}

	public void conversionContactPersonFunction(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionContactPersonFunction(progressBar);
	}

	public void conversionActivity(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionActivity(progressBar);
	}

	public void conversionTaxGroup(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionTaxGroup(progressBar);
	}

	public void conversionProductGroup(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionProductGroup(progressBar);
	}

	public void conversionFinishingMethod(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionFinishingMethod(progressBar);
	}

	public void conversionSizeDefinition(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionSizeDefinition(progressBar);
	}

	public void conversionModification(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionModification(progressBar);
	}

	public void conversionSupplier(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionSupplier(progressBar);
	}

	public void conversionWashingProcess(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionWashingProcess(progressBar);
	}

	public void conversionFabric(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionFabric(progressBar);
	}

	public void conversionColor(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionColor(progressBar);
	}

	/**
	 * The proxy never reads ConversionSettings, so it forwards this call even when convertProduct
	 * was set to false; skipping a disabled group is up to the caller or the manager.
	 */
	public void conversionProduct(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionProduct(progressBar);
	}

	public void conversionPackContents(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionPackContents(progressBar);
	}

	public void conversionGeneralSalesAndReplacementPrice(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionGeneralSalesAndReplacementPrice(progressBar);
	}

	public void conversionRepairType(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionRepairType(progressBar);
	}

	public void conversionLedgerAccount(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionLedgerAccount(progressBar);
	}

	public void conversionTurnoverGroup(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionTurnoverGroup(progressBar);
	}

	public void conversionGeneralWashPrice(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionGeneralWashPrice(progressBar);
	}

	public void conversionMarketSegment(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionMarketSegment(progressBar);
	}

	public void conversionCommunicationMethod(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionCommunicationMethod(progressBar);
	}

	public void conversionCluster(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionCluster(progressBar);
	}

	/**
	 * The same holds for convertCustomer: the proxy makes the call whatever that flag says.
	 */
	public void conversionCustomer(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionCustomer(progressBar);
	}

	public void conversionContactPerson(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionContactPerson(progressBar);
	}

	public void conversionDeliveryPoint(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionDeliveryPoint(progressBar);
	}

	public void conversionDepartment(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionDepartment(progressBar);
	}

	public void conversionNonBusinessDay(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionNonBusinessDay(progressBar);
	}

	public void conversionDistributionPoint(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionDistributionPoint(progressBar);
	}

	public void conversionRoute(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionRoute(progressBar);
	}

	public void conversionRouteStop(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionRouteStop(progressBar);
	}

	public void conversionCustomerRepairPrice(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionCustomerRepairPrice(progressBar);
	}

	public void conversionWeighingCategoryPerCustomer(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionWeighingCategoryPerCustomer(progressBar);
	}

	/**
	 * Progress is reported only through the bar passed in; the proxy itself returns nothing and
	 * records nothing.
	 */
	public void conversionProductListPerCustomer(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionProductListPerCustomer(progressBar);
	}

	public void conversionStockCountSchedule(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionStockCountSchedule(progressBar);
	}

	public void conversionNormStockLevel(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionNormStockLevel(progressBar);
	}

	public void conversionStandardDelivery(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionStandardDelivery(progressBar);
	}

	public void conversionRentalQtyAdjustment(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionRentalQtyAdjustment(progressBar);
	}

	/**
	 * Wearer, unique item, set and rag below each share a name with a ConversionSettings flag, and
	 * each is forwarded regardless of that flag's value.
	 */
	public void conversionWearer(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionWearer(progressBar);
	}

	public void conversionLocker(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionLocker(progressBar);
	}

	public void conversionUniqueItem(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionUniqueItem(progressBar);
	}

	public void conversionSet(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionSet(progressBar);
	}

	public void conversionRag(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionRag(progressBar);
	}

	public void conversionWorkOrder(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionWorkOrder(progressBar);
	}

	public void conversionLabelLayout(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionLabelLayout(progressBar);
	}

	/**
	 * Forwarded regardless of convertScan, like the flag-named calls above.
	 */
	public void conversionScan(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionScan(progressBar);
	}

	/**
	 * This call carries no date; the packing-note start date in ConversionSettings reaches the
	 * manager only through an earlier setConversionSettings call.
	 */
	public void conversionPackingNote(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionPackingNote(progressBar);
	}

	/**
	 * Likewise, the delivery-variation start date travels only inside the settings object, not
	 * with this call.
	 */
	public void conversionDeliveryVariations(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionDeliveryVariations(progressBar);
	}

	/**
	 * The weighing-tickets start date also comes only through setConversionSettings.
	 */
	public void conversionWeighingTicket(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionWeighingTicket(progressBar);
	}

	/**
	 * The delivery-history start date follows the same path as the other three dates.
	 */
	public void conversionDeliveryHistory(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionDeliveryHistory(progressBar);
	}

	public void conversionWeighingHistory(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionWeighingHistory(progressBar);
	}

	/**
	 * Named StatusQuo, while the nearest flag name is convertStatusQuoB56, so the method name
	 * alone does not say which flag governs it.
	 */
	public void conversionStatusQuo(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionStatusQuo(progressBar);
	}

	public void conversionInvoiceHeader(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionInvoiceHeader(progressBar);
	}

	/**
	 * Forwarded under the same name as in IConversionMgr; the proxy renames nothing.
	 */
	public void conversionARTransaction(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionARTransaction(progressBar);
	}

	public void conversionTurnoverForecast(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionTurnoverForecast(progressBar);
	}

	public void conversionOutOfCircHistory(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionOutOfCircHistory(progressBar);
	}

	public void conversionIssueHistory(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionIssueHistory(progressBar);
	}

	public void conversionRepairHistory(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionRepairHistory(progressBar);
	}

	public void conversionSalesHistory(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionSalesHistory(progressBar);
	}

	/**
	 * Forwarded regardless of convertStockRoom, like every other call here.
	 */
	public void conversionStockRoom(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionStockRoom(progressBar);
	}

	/**
	 * A conversion added to IConversionMgr is reachable through this class only after a matching
	 * forwarding method is added here.
	 */
	public void conversionContainer(JABSProgressBar progressBar) throws RemoteException, StopConversionException {
		conversionMgr.conversionContainer(progressBar);
	}
}
