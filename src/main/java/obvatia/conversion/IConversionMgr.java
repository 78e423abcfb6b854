/*
 * Declares the remote side of a data conversion: three housekeeping calls and sixty-eight
 * conversion calls that share one shape, taking an IProgressBar and returning nothing. Each
 * conversion call can end with StopConversionException, a checked type separate from
 * RemoteException, so a caller tells a stopped conversion apart from a failed remote call by the
 * exception it catches. No call takes a ConversionSettings flag or date directly; they reach the
 * manager only inside the settings object.
 */
package obvatia.conversion;

import obvatia.dal.exceptions.StopConversionException;
import obvatia.util.IProgressBar;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote conversion manager of the application server. The settings are sent first; each
 * conversion then converts its tables into the log file opened for processing, calling the
 * client's progress bar back as it goes.
 */
public interface IConversionMgr extends Remote {

	/**
	 * The name travels as a plain string and is interpreted by the implementation, so it must be
	 * valid where that implementation runs.
	 */
	void setLogFileForProcessing(String logFileName) throws RemoteException;

	/**
	 * The argument is serialized for the call, so the manager receives a snapshot; later setter
	 * calls on the client's object reach it only through another call here.
	 */
	void setConversionSettings(ConversionSettings conv) throws RemoteException;

	/**
	 * Takes no argument; the file it concerns is the one named through setLogFileForProcessing.
	 */
	void closeLogFile() throws RemoteException;

	/**
	 * Every method from here to the end has this same contract. ProxyConversionMgr passes its
	 * JABSProgressBar here, so that class must be an IProgressBar; if it is an exported remote
	 * object the manager gets a reference it can call back, otherwise a serialized copy.
	 */
	void conversionCountry(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionEmployee(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionTransportArticle(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionDeliveryScheme(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionFormLayout(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionResidualValueScheme(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionFlag(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionReasonCode(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionRagReason(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionContactPersonFunction(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionActivity(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionTaxGroup(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionProductGroup(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionFinishingMethod(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionSizeDefinition(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionModification(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionSupplier(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionWashingProcess(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionFabric(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionColor(IProgressBar progressBar) throws RemoteException, StopConversionException;
	/**
	 * Shares its name with the convertProduct flag, but the call carries no flag, so deciding
	 * whether to make it lies with the caller or with the manager's copy of the settings.
	 */
	void conversionProduct(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionPackContents(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionGeneralSalesAndReplacementPrice(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionRepairType(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionLedgerAccount(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionTurnoverGroup(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionGeneralWashPrice(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionMarketSegment(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionCommunicationMethod(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionCluster(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionCustomer(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionContactPerson(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionDeliveryPoint(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionDepartment(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionNonBusinessDay(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionDistributionPoint(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionRoute(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionRouteStop(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionCustomerRepairPrice(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionWeighingCategoryPerCustomer(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionProductListPerCustomer(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionStockCountSchedule(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionNormStockLevel(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionStandardDelivery(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionRentalQtyAdjustment(IProgressBar progressBar) throws RemoteException, StopConversionException;
	/**
	 * Of the calls from here to conversionScan, the wearer, unique item, set, rag and scan calls
	 * share names with the convertWearer, convertUniqueItem, convertSet, convertRag and
	 * convertScan flags; conversionLocker and conversionWorkOrder have no flag of their own name.
	 */
	void conversionWearer(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionLocker(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionUniqueItem(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionSet(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionRag(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionWorkOrder(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionLabelLayout(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionScan(IProgressBar progressBar) throws RemoteException, StopConversionException;
	/**
	 * These four calls match the four ConversionSettings start dates by name; since none takes a
	 * date, the dates can reach the manager through this interface only via setConversionSettings.
	 */
	void conversionPackingNote(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionDeliveryVariations(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionWeighingTicket(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionDeliveryHistory(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionWeighingHistory(IProgressBar progressBar) throws RemoteException, StopConversionException;
	/**
	 * Named conversionStatusQuo, while the flag in ConversionSettings is convertStatusQuoB56; the
	 * names differ, so pair them by the code that reads the flag, not by name.
	 */
	void conversionStatusQuo(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionInvoiceHeader(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionARTransaction(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionTurnoverForecast(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionOutOfCircHistory(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionIssueHistory(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionRepairHistory(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionSalesHistory(IProgressBar progressBar) throws RemoteException, StopConversionException;
	/**
	 * The last two calls match convertStockRoom and convertContainer by name; a new conversion
	 * added here also needs a forwarding method in ProxyConversionMgr before clients using the
	 * proxy can reach it.
	 */
	void conversionStockRoom(IProgressBar progressBar) throws RemoteException, StopConversionException;
	void conversionContainer(IProgressBar progressBar) throws RemoteException, StopConversionException;
}
