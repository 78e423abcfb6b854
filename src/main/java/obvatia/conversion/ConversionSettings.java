/*
 * Holds a run's choices as a plain serializable bean: nineteen boolean flags, each with a getter
 * and setter, and four java.sql.Date start dates that have setters only. No constructor or
 * initializer sets anything, so a new instance has every flag false and every date null. It
 * crosses to the server by value through IConversionMgr.setConversionSettings, so the manager
 * works on a copy taken at that call.
 */
package obvatia.conversion;

import java.io.Serializable;
import java.sql.Date;

/**
 * What a conversion run converts: one flag per group of tables, and the dates from which the
 * delivery data is taken. It is sent to the conversion manager before the groups run.
 */
public class ConversionSettings implements Serializable {

	/**
	 * Several flags share a name with an IConversionMgr call, such as convertCustomer and
	 * conversionCustomer, yet no conversion call takes a flag, so acting on a flag is left to
	 * whoever reads these getters.
	 */
	private boolean convertPlant;
	private boolean convertProduct;
	private boolean convertPriceList;
	private boolean convertCustomer;
	private boolean convertContract;
	private boolean convertWearer;
	private boolean convertUniqueItem;
	private boolean convertSet;
	private boolean convertRag;
	private boolean convertGarment;
	private boolean convertScan;
	private boolean convertDelivery;
	private boolean convertHistory;
	/**
	 * Used as named; IConversionMgr has conversionStatusQuo but no call with this exact suffix.
	 */
	private boolean convertStatusQuoB56;
	private boolean convertInvoices;
	private boolean convertFinancialInfo;
	private boolean convertGarmentCharges;
	private boolean convertStockRoom;
	private boolean convertContainer;
	/**
	 * The four dates line up by name with conversionPackingNote, conversionDeliveryVariations,
	 * conversionWeighingTicket and conversionDeliveryHistory, none of which takes a date, so
	 * within the shown calls a date reaches the server only inside this object.
	 */
	private Date startDatePackingNote;
	private Date startDateDeliveryVariation;
	private Date startDateWeighingTickets;
	private Date startDateDeliveryHistory;

	public boolean isConvertPlant() {
		return convertPlant;
	}

	public void setConvertPlant(boolean convertPlant) {
		this.convertPlant = convertPlant;
	}

	public boolean isConvertProduct() {
		return convertProduct;
	}

	public void setConvertProduct(boolean convertProduct) {
		this.convertProduct = convertProduct;
	}

	public boolean isConvertPriceList() {
		return convertPriceList;
	}

	public void setConvertPriceList(boolean convertPriceList) {
		this.convertPriceList = convertPriceList;
	}

	public boolean isConvertCustomer() {
		return convertCustomer;
	}

	public void setConvertCustomer(boolean convertCustomer) {
		this.convertCustomer = convertCustomer;
	}

	public boolean isConvertContract() {
		return convertContract;
	}

	public void setConvertContract(boolean convertContract) {
		this.convertContract = convertContract;
	}

	public boolean isConvertWearer() {
		return convertWearer;
	}

	public void setConvertWearer(boolean convertWearer) {
		this.convertWearer = convertWearer;
	}

	public boolean isConvertUniqueItem() {
		return convertUniqueItem;
	}

	public void setConvertUniqueItem(boolean convertUniqueItem) {
		this.convertUniqueItem = convertUniqueItem;
	}

	public boolean isConvertSet() {
		return convertSet;
	}

	public void setConvertSet(boolean convertSet) {
		this.convertSet = convertSet;
	}

	public boolean isConvertRag() {
		return convertRag;
	}

	public void setConvertRag(boolean convertRag) {
		this.convertRag = convertRag;
	}

	public boolean isConvertGarment() {
		return convertGarment;
	}

	public void setConvertGarment(boolean convertGarment) {
		this.convertGarment = convertGarment;
	}

	public boolean isConvertScan() {
		return convertScan;
	}

	public void setConvertScan(boolean convertScan) {
		this.convertScan = convertScan;
	}

	public boolean isConvertDelivery() {
		return convertDelivery;
	}

	public void setConvertDelivery(boolean convertDelivery) {
		this.convertDelivery = convertDelivery;
	}

	public boolean isConvertHistory() {
		return convertHistory;
	}

	public void setConvertHistory(boolean convertHistory) {
		this.convertHistory = convertHistory;
	}

	public boolean isConvertStatusQuoB56() {
		return convertStatusQuoB56;
	}

	public void setConvertStatusQuoB56(boolean convertStatusQuoB56) {
		this.convertStatusQuoB56 = convertStatusQuoB56;
	}

	public boolean isConvertInvoices() {
		return convertInvoices;
	}

	public void setConvertInvoices(boolean convertInvoices) {
		this.convertInvoices = convertInvoices;
	}

	public boolean isConvertFinancialInfo() {
		return convertFinancialInfo;
	}

	public void setConvertFinancialInfo(boolean convertFinancialInfo) {
		this.convertFinancialInfo = convertFinancialInfo;
	}

	public boolean isConvertGarmentCharges() {
		return convertGarmentCharges;
	}

	public void setConvertGarmentCharges(boolean convertGarmentCharges) {
		this.convertGarmentCharges = convertGarmentCharges;
	}

	public boolean isConvertStockRoom() {
		return convertStockRoom;
	}

	public void setConvertStockRoom(boolean convertStockRoom) {
		this.convertStockRoom = convertStockRoom;
	}

	public boolean isConvertContainer() {
		return convertContainer;
	}

	public void setConvertContainer(boolean convertContainer) {
		this.convertContainer = convertContainer;
	}

	/**
	 * Stores the reference as given, without a copy, so a java.sql.Date that the caller later
	 * changes through setTime changes this field too until the object is serialized; null is
	 * accepted and clears the date.
	 */
	public void setStartDatePackingNote(Date startDatePackingNote) {
		this.startDatePackingNote = startDatePackingNote;
	}

	public void setStartDateDeliveryVariation(Date startDateDeliveryVariation) {
		this.startDateDeliveryVariation = startDateDeliveryVariation;
	}

	public void setStartDateWeighingTickets(Date startDateWeighingTickets) {
		this.startDateWeighingTickets = startDateWeighingTickets;
	}

	/**
	 * Like the other date setters, calling it after setConversionSettings changes only the
	 * client's object, not the copy already sent.
	 */
	public void setStartDateDeliveryHistory(Date startDateDeliveryHistory) {
		this.startDateDeliveryHistory = startDateDeliveryHistory;
	}
}
