/*
 * Shows a window that drives a remote conversion manager through a fixed sequence of table
 * conversions, one group at a time, and lists each table as it starts. main logs in to the
 * application server, turns group names from the command line into ConversionSettings flags,
 * builds the dialog and calls runConversion. runConversion creates the progress bar and sends the
 * settings. Then, for each selected group, it opens a log file, announces each table through
 * convert and asks the manager to convert it with the shared progress bar. The Close button and
 * the window's close box stay inactive until endProcess runs; closing then disposes the frame and
 * unexports the progress bar.
 */
package obvatia.forms;

import obvatia.conversion.ConversionSettings;
import obvatia.conversion.ProxyConversionMgr;
import obvatia.dal.exceptions.StopConversionException;
import obvatia.proxy.ProxyAppServer;
import obvatia.util.ABSUtil;
import obvatia.util.ExceptionHandler;
import obvatia.util.JABSProgressBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Date;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Runs the selected data conversions through the conversion manager.
 * A list of the tables that are converted is shown.
 *
 * Exceptions caught and their handling:
 * - StopConversionException --> passed to ExceptionHandler.
 * - Exception --> passed to ExceptionHandler.
 */

public class ConversionDialog extends JFrame {

  /**
   * ScrollPane that contains everything.
   */
  JScrollPane scrollPane =null;

  /*<Controls>*/
  /**
   * Will contain the text about which tables are being converted.
   */
  JTextArea txtArea = new JTextArea();
  /**
   * To put the Close Button in.
   */
  JPanel southPanel = new JPanel();
  /**
   * Close Button.
   */
  JButton btnClose = new JButton();
  /*</Controls>*/

  ProxyConversionMgr proxyConversion = null;
  /**
   * Progress bar handed to every conversion call; it is created in runConversion and unexported
   * when the window closes, so it is null until runConversion runs.
   */
  JABSProgressBar progressBar = null;
  private BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Holds the selected groups and start dates; runConversion reads it to decide which groups run
   * and also writes start dates into it for the Delivery and History groups.
   */
  ConversionSettings conv = null;

  /**
   * Constructor
   *
   * @param conv ConversionSettings
   */
  public ConversionDialog(ConversionSettings conv) {
	this.conv = conv;
	// Setup failures are only printed, so the window is still titled, shown and given its first
	// message even if a component or icon could not be set up.
	try {
		jbInit();
	} catch (Exception e) {
		e.printStackTrace();
	}
	setTitle("Conversion");
	setVisible(true);
	// pack after showing resizes the frame to its components' preferred sizes, so the viewport's
	// preferred size set in jbInit largely decides the frame size, not the setSize call there.
	pack();
	setMessage("starting conversions ...");
}

  /**
   * Starts the conversion program: host port user password group..., each group named as in
   * ConversionSettings.setConvert<group>, such as Plant or StatusQuoB56.
   */
  public static void main(String[] args) throws Exception {
    // Four fixed arguments plus at least one group are required, so fewer than five prints the
    // usage and ends without connecting.
    if (args.length < 5) {
      System.out.println("usage: ConversionDialog host port user password group...");
      return;
    }
    // The constructed object is not kept; the code that follows reaches the server only through
    // ProxyAppServer.getInstance().
    new ProxyAppServer(args[0], Integer.parseInt(args[1]));
    // A true result from login is treated as an expired account and ends the program before any
    // settings are built.
    if (ProxyAppServer.getInstance().login(args[2], args[3], false, null, 0, true)) {
      System.out.println("The user " + args[2] + " has expired.");
      return;
    }
    ConversionSettings settings = new ConversionSettings();
    // Each group name is prefixed with setConvert and called reflectively with true, so the names
    // Plant and StatusQuoB56 call setConvertPlant(true) and setConvertStatusQuoB56(true). A name
    // with no matching setter throws NoSuchMethodException out of main. The order of names has no
    // effect, since runConversion checks the groups in its own fixed order.
    for (int i = 4; i < args.length; i++)
      ConversionSettings.class.getMethod("setConvert" + args[i], boolean.class).invoke(settings, Boolean.TRUE);
    new ConversionDialog(settings).runConversion();
  }

  /**
   * Runs the selected conversions through the remote conversion manager.
   */
  public void runConversion() {
    // The progress bar is given this frame and is passed to every remote conversion call below.
    progressBar = new JABSProgressBar(this);
    // If the progress bar cannot be set up, no conversion is attempted; endProcess still enables
    // Close so the window can be shut.
    try { progressBar.setMinValue(0); } catch (RemoteException e) { endProcess(); return; }

    progressBar.setSize(new Dimension(300, 50));
    progressBar.validate();
    try {
      ProxyConversionMgr proxyConversion = ProxyAppServer.getInstance().getConversionMgr();
      // The settings are sent inside their own Initialization log file, which is closed again
      // before the first group opens its own.
      proxyConversion.setLogFileForProcessing("Initialization");
      proxyConversion.setConversionSettings(conv);
      proxyConversion.closeLogFile();
      // Each group below follows one pattern: open a log file named after the group, then for each
      // table call convert to post the message and reset the bar, and only then ask the manager to
      // convert that table. Groups are checked in this fixed order and skipped when their flag is
      // false.
      if (conv.isConvertPlant()) {
        proxyConversion.setLogFileForProcessing("Plant");
        convert("Country & currency");      proxyConversion.conversionCountry(progressBar);
        convert("Employee");                proxyConversion.conversionEmployee(progressBar);
        convert("Transport Article");       proxyConversion.conversionTransportArticle(progressBar);
        convert("Delivery Scheme");         proxyConversion.conversionDeliveryScheme(progressBar);
        convert("Form Layout");             proxyConversion.conversionFormLayout(progressBar);
        convert("Residual Value Scheme");   proxyConversion.conversionResidualValueScheme(progressBar);
        convert("Flag");                    proxyConversion.conversionFlag(progressBar);
        convert("Reason Code");             proxyConversion.conversionReasonCode(progressBar);
        convert("Rag reason");              proxyConversion.conversionRagReason(progressBar);
        convert("Contact Person Function"); proxyConversion.conversionContactPersonFunction(progressBar);
      }
      if (conv.isConvertProduct()){
        proxyConversion.setLogFileForProcessing("Product");
        convert("Activity");                          proxyConversion.conversionActivity(progressBar);
        convert("Tax Group");                         proxyConversion.conversionTaxGroup(progressBar);
        convert("Product Group & Weighing Category"); proxyConversion.conversionProductGroup(progressBar);
        convert("Finishing Method");                  proxyConversion.conversionFinishingMethod(progressBar);
        convert("Size Definition");                   proxyConversion.conversionSizeDefinition(progressBar);
        convert("Modification");                      proxyConversion.conversionModification(progressBar);
        convert("Supplier");                          proxyConversion.conversionSupplier(progressBar);
        convert("Washing Process");                   proxyConversion.conversionWashingProcess(progressBar);
        convert("Fabric");                            proxyConversion.conversionFabric(progressBar);
        convert("Color");                             proxyConversion.conversionColor(progressBar);
        convert("Product");                           proxyConversion.conversionProduct(progressBar);
        convert("Pack Contents");                     proxyConversion.conversionPackContents(progressBar);
        convert("General Replacement Price");         proxyConversion.conversionGeneralSalesAndReplacementPrice(progressBar);
        convert("RepairType & GeneralRepairPrice");   proxyConversion.conversionRepairType(progressBar);
        convert("Ledger Accounts");                   proxyConversion.conversionLedgerAccount(progressBar);
        convert("TurnoverGroups");                    proxyConversion.conversionTurnoverGroup(progressBar);
      }
      if (conv.isConvertPriceList()) {
        proxyConversion.setLogFileForProcessing("General Wash & Sales Price");
        convert("General Wash & Sales Price"); proxyConversion.conversionGeneralWashPrice(progressBar);
      }
      if (conv.isConvertCustomer()) {
        proxyConversion.setLogFileForProcessing("Customer");
        convert("Marketsegment");                          proxyConversion.conversionMarketSegment(progressBar);
        convert("Communication Method & Sales Area");      proxyConversion.conversionCommunicationMethod(progressBar);
        convert("Cluster");                                proxyConversion.conversionCluster(progressBar);
        convert("Customer");                               proxyConversion.conversionCustomer(progressBar);
        convert("Contact Person");                         proxyConversion.conversionContactPerson(progressBar);
        convert("Delivery Point");                         proxyConversion.conversionDeliveryPoint(progressBar);
        convert("Department, Cost Center & Delivery Days"); proxyConversion.conversionDepartment(progressBar);
        convert("NonBusinessDay");                         proxyConversion.conversionNonBusinessDay(progressBar);
        convert("Distribution Point");                     proxyConversion.conversionDistributionPoint(progressBar);
        convert("Route");                                  proxyConversion.conversionRoute(progressBar);
        convert("Route Stop");                             proxyConversion.conversionRouteStop(progressBar);
        convert("Customer Repair Price");                  proxyConversion.conversionCustomerRepairPrice(progressBar);
       }
      if (conv.isConvertContract()) {
        proxyConversion.setLogFileForProcessing("Contract");
        // The labels here are long, so each convert call and its conversion call sit on separate
        // lines, but they still form the same announce-then-convert pairs.
        convert("Weighing Category Per Customer, Product Group Per Customer & Customer Activities");
        proxyConversion.conversionWeighingCategoryPerCustomer(progressBar);
        convert("Product List Per Customer & Product Finishing Method");
        proxyConversion.conversionProductListPerCustomer(progressBar);
        convert("StockCountSchedule");
        proxyConversion.conversionStockCountSchedule(progressBar);
        convert("NormStockLevel");
        proxyConversion.conversionNormStockLevel(progressBar);
        convert("Standard Delivery");
        proxyConversion.conversionStandardDelivery(progressBar);
        convert("Standard Quantity Adjustments");
        proxyConversion.conversionRentalQtyAdjustment(progressBar);
      }
      if (conv.isConvertWearer()) {
         proxyConversion.setLogFileForProcessing("Wearer");
         convert("Wearers"); proxyConversion.conversionWearer(progressBar);
         convert("Lockers"); proxyConversion.conversionLocker(progressBar);
      }
      if (conv.isConvertUniqueItem()) {
        proxyConversion.setLogFileForProcessing("Unique item");
        convert("Unique item"); proxyConversion.conversionUniqueItem(progressBar);
      }
      if (conv.isConvertSet()) {
        proxyConversion.setLogFileForProcessing("Set");
        convert("Set"); proxyConversion.conversionSet(progressBar);
      }
      if (conv.isConvertRag()) {
        proxyConversion.setLogFileForProcessing("Rag");
        convert("Rag"); proxyConversion.conversionRag(progressBar);
      }

      if (conv.isConvertGarment()) {
          proxyConversion.setLogFileForProcessing("Garment");
          convert("Work Order"); proxyConversion.conversionWorkOrder(progressBar);
          convert("Label Layout"); proxyConversion.conversionLabelLayout(progressBar);
      }

      if (conv.isConvertScan()) {
          proxyConversion.setLogFileForProcessing("Scan");
          convert("Scan"); proxyConversion.conversionScan(progressBar);
      }
      if (conv.isConvertDelivery()) {
        proxyConversion.setLogFileForProcessing("Delivery");
        convert("Packing Notes"); proxyConversion.conversionPackingNote(progressBar);
        convert("Delivery Variations"); proxyConversion.conversionDeliveryVariations(progressBar);
        convert("Weighingticket"); proxyConversion.conversionWeighingTicket(progressBar);
        // After the Delivery conversions, the packing-note, delivery-variation and weighing-ticket
        // start dates are set to two weeks before the current time, so a run on the 20th of a
        // month gives the 6th.
        conv.setStartDatePackingNote(ABSUtil.getDatePlusWeeks(new Date(System.currentTimeMillis()), -2));
        conv.setStartDateDeliveryVariation(ABSUtil.getDatePlusWeeks(new Date(System.currentTimeMillis()), -2));
        conv.setStartDateWeighingTickets(ABSUtil.getDatePlusWeeks(new Date(System.currentTimeMillis()), -2));
      }
      if (conv.isConvertHistory()) {
        proxyConversion.setLogFileForProcessing("History");
        convert("Delivery History"); proxyConversion.conversionDeliveryHistory(progressBar);
        convert("Weighing History"); proxyConversion.conversionWeighingHistory(progressBar);
        // Only the delivery-history start date is moved here, to five weeks (35 days) before now;
        // no other start date is changed by this group.
        conv.setStartDateDeliveryHistory(ABSUtil.getDatePlusWeeks(new Date(System.currentTimeMillis()), -5));
      }
      if (conv.isConvertStatusQuoB56()) {
        proxyConversion.setLogFileForProcessing("Status Quo");
        convert("Status Quo"); proxyConversion.conversionStatusQuo(progressBar);
      }
      if (conv.isConvertInvoices()) {
        proxyConversion.setLogFileForProcessing("Invoice");
        convert("Invoice Header"); proxyConversion.conversionInvoiceHeader(progressBar);
      }
      if (conv.isConvertFinancialInfo()) {
        proxyConversion.setLogFileForProcessing("FinancialInfo");
        convert("AR Transaction"); proxyConversion.conversionARTransaction(progressBar);
        convert("Turnover Forecast"); proxyConversion.conversionTurnoverForecast(progressBar);
      }
      if (conv.isConvertGarmentCharges()) {
        proxyConversion.setLogFileForProcessing("GarmentCharges");
        convert("Out of Circulation History"); proxyConversion.conversionOutOfCircHistory(progressBar);
        convert("Issue History"); proxyConversion.conversionIssueHistory(progressBar);
        convert("Repair History"); proxyConversion.conversionRepairHistory(progressBar);
        convert("Sales History"); proxyConversion.conversionSalesHistory(progressBar);
      }
      if (conv.isConvertStockRoom()) {
        proxyConversion.setLogFileForProcessing("StockRoom");
        convert("StockRoom"); proxyConversion.conversionStockRoom(progressBar);
      }

      if(conv.isConvertContainer()) {
          proxyConversion.setLogFileForProcessing("Container");
          convert("Container"); proxyConversion.conversionContainer(progressBar);
      }
      // This line is reached only when every selected group finishes. An exception jumps straight
      // to the handlers below, which close the open log file themselves.
      proxyConversion.closeLogFile();
      // The bar is hidden here and again after the catch blocks, so it also disappears when a
      // conversion throws.
      progressBar.setVisible(false);
    } catch(StopConversionException ex) {
      closeLogFile();
      ExceptionHandler.handle(ex, "Conversion failed.");
    } catch(Exception e){
      closeLogFile();
      ExceptionHandler.handle(e, "Conversion failed.");
    }
    progressBar.setVisible(false);
    // Reached on both the success and failure paths, so Close becomes available once the run ends
    // either way.
    endProcess();
  }

  /**
   * Closes the log file that a failed conversion left open on the conversion manager.
   */
  private void closeLogFile() {
    try {
      // Looks the manager up again because the one used in runConversion is local to its try
      // block. A failure here is only logged, so the caller still goes on to report the original
      // conversion failure.
      ProxyAppServer.getInstance().getConversionMgr().closeLogFile();
    } catch (Exception e) {
      ExceptionHandler.handleWithLogOnly(e, "Cannot close the conversion log file.");
    }
  }

  /**
   * Announces one table: appends the converting message to the text area and log, then resets the
   * progress bar to that label. A failed reset is shown in a dialog but does not stop the run, and
   * the manager call that follows still happens.
   */
  private void convert(String tableName) {
    setMessage("Converting " + tableName + " table(s)...");
    try {
      progressBar.reset(tableName);
    } catch (Exception e) {
      ExceptionHandler.handleWithDialog(e, "");
    }
  }

  /**
   * Builds and lays out the frame's components.
   */
  private void jbInit() throws Exception {
    Image img = Toolkit.getDefaultToolkit().createImage(
    getClass().getResource("/obvatia/icons/abstitle.gif"));
    this.setIconImage(img);
    this.setResizable(true);
    getContentPane().setLayout(borderLayout1);
    this.setSize(new Dimension(600, 500));
    // The close box does nothing by itself; WindowClosingAdapter forwards it to
    // this_windowClosing, which only disposes once Close is enabled, so the window cannot be shut
    // while conversions are running.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    this.addWindowListener(new WindowClosingAdapter(this));
    btnClose.setText("Close");
    btnClose.setIcon(new ImageIcon(getClass().getResource("/obvatia/icons/Cancel.gif")));
    btnClose.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnClose_actionPerformed(e);
      }
    });
    txtArea.setAutoscrolls(true);
    scrollPane = new JScrollPane(txtArea);
    getContentPane().add(scrollPane, BorderLayout.CENTER);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    getContentPane().add(southPanel, BorderLayout.SOUTH);
    southPanel.add(btnClose, null);
    // Close stays disabled until endProcess enables it.
    btnClose.setEnabled(false);
    scrollPane.getViewport().setPreferredSize(new Dimension(600, 500));
    // Centers the frame using its current size clamped to the screen; for example, a 600 by 500
    // frame on a 1280 by 1024 screen is placed at (340, 262).
    Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dimFrame = this.getSize();
    if (dimFrame.height > dimScreen.height) dimFrame.height = dimScreen.height;
    if (dimFrame.width > dimScreen.width) dimFrame.width = dimScreen.width;
    this.setLocation((dimScreen.width - dimFrame.width) / 2, (dimScreen.height - dimFrame.height) / 2);
    this.setVisible(true);
  }

  void btnClose_actionPerformed(ActionEvent e) {
    // The frame is disposed first, then the progress bar is unexported with force set to true, so
    // it leaves the RMI runtime even if calls on it are still in progress; a bar that was never
    // exported is only logged.
    this.dispose();
    try {
      UnicastRemoteObject.unexportObject(progressBar, true);
    } catch (NoSuchObjectException nose) {
      ExceptionHandler.handleWithLogOnly(nose, "Progress Bar not exported.");
    } catch(Exception ex) {
    	ex.printStackTrace();
    }
  }

  void this_windowClosing(WindowEvent e) {
    // While Close is disabled the close request is ignored; once it is enabled, closing the window
    // does the same as pressing Close.
    if (btnClose.isEnabled()) {
      this.dispose();
      try {
        UnicastRemoteObject.unexportObject(progressBar, true);
      } catch (NoSuchObjectException nose) {
        ExceptionHandler.handleWithLogOnly(nose, "Progress Bar not exported.");
      } catch (Exception ex) {
		ex.printStackTrace();
	  }
    }
  }

  /**
   * Appends a message to the text area and the log.
   * @param msg message describing last table converted.
   */
  public void setMessage(String msg) {
    // Moves the scroll bar to its current maximum before the text grows, so the view stays near
    // the newest lines.
    scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMaximum());
    txtArea.append(msg + '\n');
    // Each message also goes to the application log through ExceptionHandler.
    ExceptionHandler.addToLog(msg);
  }

  /**
   * called when the conversion ends
   */
  public void endProcess() {
    // Unlike the lines from setMessage, this text gets no trailing newline and is not sent to the
    // log.
    txtArea.append("End generation");
    // Enabling Close also unlocks the window's close box, because this_windowClosing checks this
    // button's state.
    btnClose.setEnabled(true);
  }

  // TABTraversable Button
  private class JABSButton extends JButton {
    /**
     * Whether Tab can move focus to this button; every constructor sets it to true, and
     * isFocusTraversable reports it.
     */
    private boolean isTABTraverseable;
    public JABSButton() {
      super();
      isTABTraverseable = true;
    }
    public JABSButton(Icon icon) {
      super(icon);
      isTABTraverseable = true;
    }
    public JABSButton(String text) {
      super(text);
      isTABTraverseable = true;
    }
    public JABSButton(Action a) {
      super(a);
      isTABTraverseable = true;
    }
    public JABSButton(String text, Icon icon) {
      super(text, icon);
      isTABTraverseable = true;
    }
    public void setTABTraverseable(boolean b) {
      isTABTraverseable = b;
    }
    public boolean isFocusTraversable() {
      return isTABTraverseable;
    }
  }
}
