/*
 * Client-side gateway to a remote application server. A single instance looks up the server object
 * through JNDI, logs in to get a session, and hands out proxy wrappers around the session's
 * business managers, building each wrapper the first time it is asked for. The constructor must
 * run first, then login or loginABSWeb; after that getInstance returns the same object, and
 * shutdown clears it. Credentials, business unit and language are remembered so that reConnect can
 * rebuild a lost session. System settings for the current business unit's plant are cached locally
 * and read through typed getters, while module checks, versions and lookups go straight to the
 * server.
 */
package obvatia.proxy;

import obvatia.bl.IHelperMgr;
import obvatia.bl.ISelectionCriteriaMgr;
import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.IApplicationAccessMgr;
import obvatia.bl.applicationaccess.IConfigurationMgr;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.applicationaccess.SystemSettingMin;
import obvatia.bl.billing.IBillingMgr;
import obvatia.bl.customer.IContractMgr;
import obvatia.bl.customer.ICustomerMgr;
import obvatia.bl.customer.Language;
import obvatia.bl.delivery.IDeliveryMgr;
import obvatia.bl.delivery.IStockCountingMgr;
import obvatia.bl.garment.Flag;
import obvatia.bl.garment.IGarmentMgr;
import obvatia.bl.garment.IStockRoomMgr;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.IPlantMgr;
import obvatia.bl.plant.Plant;
import obvatia.bl.product.IProductMgr;
import obvatia.bl.pwb.IPWBMgr;
import obvatia.bl.scan.IScanMgr;
import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.IAppServer;
import obvatia.bl.session.ISession;
import obvatia.bl.session.SessionExpiredException;
import obvatia.bl.session.SessionLockedException;
import obvatia.conversion.IConversionMgr;
import obvatia.conversion.ProxyConversionMgr;
import obvatia.dal.exceptions.InvalidSysUserException;
import obvatia.dal.exceptions.InvalidVersionException;
import obvatia.dal.exceptions.ServerArchipelException;
import obvatia.dal.exceptions.SysAdminException;
import obvatia.util.ABSCripto;
import obvatia.util.ABSUtil;
import obvatia.util.ExceptionHandler;
import obvatia.util.SelectionCriteria;
import obvatia.util.SingletonException;

import java.awt.Component;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.rmi.PortableRemoteObject;
import javax.swing.JOptionPane;

public class ProxyAppServer {

	/**
	 * Loaded once per instance at construction; ResourceBundle.getBundle throws
	 * MissingResourceException when no bundle with this base name is on the classpath, so
	 * construction then fails before any connection is tried.
	 */
	ResourceBundle res = ResourceBundle.getBundle("ServerMessages_Res");
	/**
	 * The single live instance. It is set only after connectToAppServer succeeds in the
	 * constructor and is cleared by shutdown, so a failed connection leaves room for another
	 * attempt.
	 */
	private static ProxyAppServer proxyAppServer;
	/**
	 * Remote server stub obtained by connectToAppServer and replaced on each reconnection.
	 */
	private IAppServer appServer = null;
	private String serverName = null;
	/**
	 * This is only a default, since every constructor overwrites it.
	 */
	private int portNumber = Registry.REGISTRY_PORT;
	/**
	 * When true, connectToAppServer builds an explicit RMI registry environment from serverName
	 * and portNumber instead of first trying the default JNDI context.
	 */
	private boolean useRMIRegistry = false;
	/**
	 * Session returned by login. connectToAppServer sets it to null, so any use before the next
	 * login fails, and in the manager getters that failure triggers reConnect.
	 */
	private ISession session = null;
	/**
	 * Kept exactly as passed to login so that reConnect can log in again with the same values; the
	 * password is only encrypted at the moment it is sent.
	 */
	private String userName, password, stationNumber;
	private int portClient;
	/**
	 * Maps user IDs, held as Long keys, to objects whose toString is the display name; fetched
	 * from the server on first use and kept across reconnections.
	 */
	private Hashtable sysUsersInfo = null;
	private long currentSysUserID = 0;
	/**
	 * Set at each login; it is a different value from the one getClientVersion builds.
	 */
	private String clientVersion = null;
	private boolean conversion = false;
	/**
	 * Language and business unit last accepted by the session; reConnect replays both on the new
	 * session.
	 */
	private Language currentLanguage;
	private BusinessUnit currentBU;
	/**
	 * Parent for the disconnect and menu-changed dialogs; both throw NullPointerException while it
	 * is unset, so setMainFrame must be called before either dialog can appear.
	 */
	private Component mainFrame = null;

	/**
	 * The proxy wrappers below are created on first request, and connectToAppServer resets all of
	 * them to null, so after a reconnection each is rebuilt around a manager from the new session.
	 */
	private ProxyPlantMgr proxyPlantMgr = null;
	private ProxyCustomerMgr proxyCustomerMgr = null;
	private ProxyProductMgr proxyProductMgr = null;
	private ProxyHelperMgr proxyHelperMgr = null;
	private ProxyDeliveryMgr proxyDeliveryMgr = null;
	private ProxySelectionCriteriaMgr proxySelectionCriteriaMgr = null;
	private ProxyConfigurationMgr proxyConfigurationMgr = null;
	private ProxyContractMgr proxyContractMgr = null;
	private ProxyStockCountingMgr proxyStockCountingMgr = null;
	private ProxyGarmentMgr proxyGarmentMgr = null;
	private ProxyBillingMgr proxyBillingMgr = null;
	private ProxyConversionMgr proxyConversionMgr = null;
	/**
	 * Setting name mapped to SystemSettingMin for the plant of currentBU; null until
	 * setSystemSettingList runs with a business unit set.
	 */
	private Hashtable systemSettingsHTForPlant = null;
	/**
	 * Sent to the server at login and replayed by reConnect.
	 */
	private boolean searchSettingsByComputerName = false;
	private ProxyScanMgr proxyScanMgr = null;
	private ProxyStockRoomMgr proxyStockRoomMgr = null;
	private ProxyApplicationAccessMgr proxyApplicationAccessMgr = null;
	private ProxyPWBMgr proxyPWBMgr = null;

	/**
	 * Only one instance may exist: constructing a second one while another is live throws
	 * SingletonException. The connection is made before the instance is published, so an
	 * AppServerNotFoundException leaves the singleton unset. The password cipher is set up
	 * afterwards, and a failure there is only reported; it does not undo the construction.
	 */
	public ProxyAppServer(String serverName, int portNumber, boolean useRMIRegistry) 
		throws AppServerNotFoundException, SingletonException {
		super();
		if (proxyAppServer != null)
			throw new SingletonException();
		this.serverName = serverName;
		this.portNumber = portNumber;
		this.useRMIRegistry = useRMIRegistry;
		connectToAppServer();
		proxyAppServer = this;
		try {
			ABSCripto.initCipherForPWD();
		} catch (Exception e) {
			ExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Same as the three-argument form with useRMIRegistry false, so the default JNDI context is
	 * tried first.
	 */
	public ProxyAppServer(String serverName, int portNumber) 
		throws AppServerNotFoundException, SingletonException {
		this(serverName, portNumber, false);
	}

	/**
	 * Throws NullPointerException when no instance was constructed. Each call also checks whether
	 * the session flags the menu as changed and, if so, shows the restart dialog. Any exception
	 * from that check, such as a null session before login or an unset main frame, is swallowed,
	 * so the instance is still returned.
	 */
	public static ProxyAppServer getInstance() {
		if (proxyAppServer == null)
			throw new NullPointerException("ProxyAppServer not created");
		try {
			if (proxyAppServer.session.isMenuChanged())
				proxyAppServer.showMenuChangedDialog();
		} catch (Exception e) {
			
		}
		return proxyAppServer;
	}

	public void setMainFrame(Component mainFrame) {
		this.mainFrame = mainFrame;
	}

	/**
	 * Overload that passes false for searchSettingsByComputerName.
	 */
	public synchronized boolean login(
		String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient, boolean conversion) 
			throws SysAdminException, ServerArchipelException, InvalidVersionException, InvalidSysUserException {
		return login(userName, password, onlySysAdmin, stationNumber, portClient, conversion, false);
	}

	public synchronized boolean login(
		String userName, String password, boolean onlySysAdmin, String stationNumber, int portClient, boolean conversion, boolean searchSettingsByComputerName) 
			throws SysAdminException, ServerArchipelException, InvalidVersionException, InvalidSysUserException 
	{
		// Every argument is stored before the remote call, so reConnect can repeat this exact
		// login later even if this attempt fails.
		try {
			this.searchSettingsByComputerName = searchSettingsByComputerName;
			this.userName = userName;
			this.password = password;
			this.conversion = conversion;
			this.stationNumber = stationNumber;
			this.portClient = portClient;
			// The version sent to the server is the obvatia.bl specification version, which is
			// null in debug working mode.
			clientVersion = getBLVersion();
			// Sends the encrypted password together with the local IP address; the server may
			// refuse the login with one of the declared exceptions.
			session = appServer.login(
				userName, ABSCripto.encryptPassword(password), onlySysAdmin, 
					stationNumber, getIPAddress(), portClient, clientVersion, conversion, searchSettingsByComputerName);
			// The user ID and the settings cache are refreshed only once the session exists;
			// setSystemSettingList does nothing yet if no business unit has been chosen.
			currentSysUserID = getSysUserProfile().getID();
			setSystemSettingList();
			// The result is the session's expiry flag, not a success flag.
			return session.isExpired();
		} catch (RemoteException re) {
			re.printStackTrace();
			ExceptionHandler.handleWithDialog(re, "Cannot find ABSSolute server !");
			System.exit(0);
		} catch (InvalidSysUserException ise) {
			throw ise;
		} catch (ServerArchipelException sae) {
			throw sae;
		} catch (Exception ex) {
			ex.printStackTrace();
			ExceptionHandler.handleWithDialog(ex, "Unexpected exception !");
		}
		return true;
	}

	/**
	 * Delegates with portClient 0.
	 */
	public void loginABSWeb(String userName, String password, boolean onlySysAdmin, String stationNumber) throws Exception {
		loginABSWeb(userName, password, onlySysAdmin, stationNumber, 0);
	}

	/**
	 * This login variant resets conversion and searchSettingsByComputerName to false and lets
	 * every exception reach the caller. It does not load the system settings cache;
	 * getSettingValue loads it on first use instead.
	 */
	public synchronized void loginABSWeb(
		String userName, String password, boolean onlySysAdmin, 
		String stationNumber, int portClient) 
			throws Exception {
		this.userName = userName;
		this.password = password;
		conversion = false;
		searchSettingsByComputerName = false;
		this.stationNumber = stationNumber;
		this.portClient = portClient;
		clientVersion = getBLVersion();
		session = appServer.login(
			userName, ABSCripto.encryptPassword(password), onlySysAdmin, 
			stationNumber, getIPAddress(), portClient, clientVersion, conversion, searchSettingsByComputerName);
		currentSysUserID = getSysUserProfile().getID();
	}

	/**
	 * Rebuilds the whole connection. A fresh lookup clears the session and all cached proxies, the
	 * stored credentials log in again without the sysadmin-only restriction, and the remembered
	 * business unit and language are reapplied. Any failure shows the disconnected dialog and ends
	 * the process, which needs mainFrame to have been set.
	 */
	private void reConnect() 
		throws ServerArchipelException, InvalidVersionException, InvalidSysUserException {
		try {
			connectToAppServer();
			login(userName, password, false, stationNumber, portClient, conversion, searchSettingsByComputerName);
			setCurrentBusinessUnit(currentBU);
			if (currentLanguage != null)
				setCurrentLanguage(currentLanguage);
		} catch (Exception ex) {
			ex.printStackTrace();
			showDisconnectedDialog();
			System.exit(0);
		}
	}

	/**
	 * Tells the server to end this session, identified by its object ID; a RemoteException is only
	 * reported.
	 */
	public void logout() {
		try {
			appServer.logout(session.getObjectID());
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
		}
	}

	/**
	 * Logs out and clears the singleton so that a new instance can be constructed; it requires
	 * that an instance exists.
	 */
	public static void shutdown() {
		proxyAppServer.logout();
		proxyAppServer = null;
	}

	public void setStationName(String stationNumber) throws ServerArchipelException {
		try {
			appServer.setStationName(session.getObjectID(), stationNumber);
		} catch (RemoteException re) {
			ExceptionHandler.handleWithDialog(re, "Error");
		}
	}

	/**
	 * Any exception is treated as a lost session: reConnect rebuilds it and the profile is fetched
	 * once more. A second failure shows a dialog and returns null.
	 */
	public SysUserProfile getSysUserProfile() {
		try {
			return session.getSysUserProfile();
		} catch (Exception e) {
			try {
				reConnect();
				return session.getSysUserProfile();
			} catch (Exception ex) {
				ExceptionHandler.handleWithDialog(ex, "Error");
			}
		}
		return null;
	}

	public long getCurrentSysUserID() {
		return currentSysUserID;
	}

	/**
	 * The user map is loaded from the server on the first call and reused afterwards. If the
	 * server reports that it stopped, the server is looked up again and the call repeats. Other
	 * errors are reported and return null, as does an unknown ID: once the map is cached, ID 42
	 * with no entry returns null without any server call.
	 */
	public String getSysUserName(long sysUserID) {
		try {
			if (sysUsersInfo == null)
				sysUsersInfo = appServer.getAllSysUsersInfo();
			Object sysUserInfo = sysUsersInfo.get(new Long(sysUserID));
			if (sysUserInfo == null)
				return null;
			return sysUserInfo.toString();
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getSysUserName(sysUserID);
		} catch (Exception re) {
			ExceptionHandler.handle(re);
		}
		return null;
	}
	
	/**
	 * The local copy changes only after the session accepts the language, so reConnect replays the
	 * last value the server took.
	 */
	public void setCurrentLanguage(Language language) throws SessionLockedException {
		try {
			session.setCurrentLanguage(language);
			currentLanguage = language;
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
		}
	}
	
	/**
	 * On success the settings cache is reloaded for the new unit's plant, so the typed setting
	 * getters reflect the switch at once.
	 */
	public void setCurrentBusinessUnit(
		BusinessUnit bu) throws SessionLockedException {
			try {
				session.setBusinessUnit(bu);
				currentBU = bu;
				setSystemSettingList();
			} catch (RemoteException re) {
				ExceptionHandler.handle(re);
			}
	}
	
	/**
	 * Any failure, including a null server stub, returns null.
	 */
	public String getABSHomePage() {
		try {
			return appServer.getABSHomePage();
		} catch (Exception e) {
			return null;
		}
	}
	
	public String getUserName() {
		return userName;
	}

	/**
	 * Built once and reused until the next reconnection; any exception while building shows a
	 * dialog and ends the process. The wrapper can end up wrapping null when getPlantManager gives
	 * up after its retry.
	 */
	public synchronized ProxyPlantMgr getPlantMgr() {
		try {
			if (proxyPlantMgr == null)
				proxyPlantMgr = new ProxyPlantMgr(getPlantManager());
			return proxyPlantMgr;
		} catch (Exception ex) {
			ExceptionHandler.handleWithDialog(ex, "Error !");
			System.exit(0);
		}
		return null;
	}

	/**
	 * Pattern shared by every manager getter below: ask the current session; on any exception
	 * rebuild everything with reConnect and ask once more; on a second failure, report it and
	 * return null.
	 */
	IPlantMgr getPlantManager() throws ServerArchipelException, SessionExpiredException {
			try {
				return session.getPlantManager();
			} catch(Exception see) {
				try {
					reConnect();
					return session.getPlantManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	/**
	 * Same lazy pattern as getPlantMgr, except that a failure is reported and printed without a
	 * dialog before the process exits.
	 */
	public synchronized ProxyCustomerMgr getCustomerMgr() {
		try {
			if (proxyCustomerMgr == null)
				proxyCustomerMgr = new ProxyCustomerMgr(getCustomerManager());
			return proxyCustomerMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			ex.printStackTrace();
			System.exit(0);
		}
		return null;
	}

	ICustomerMgr getCustomerManager() throws ServerArchipelException, SessionExpiredException {
			try {
				return session.getCustomerManager();
			} catch(Exception see) {
				try {
					reConnect();
					return session.getCustomerManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyProductMgr getProductMgr() {
		try {
			if (proxyProductMgr == null)
				proxyProductMgr = new ProxyProductMgr(getProductManager());
			return proxyProductMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			ex.printStackTrace();
			System.exit(0);
		}
		return null;
	}

	IProductMgr getProductManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getProductManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getProductManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyDeliveryMgr getDeliveryMgr() {
		try {
			if (proxyDeliveryMgr == null)
				proxyDeliveryMgr = new ProxyDeliveryMgr(getDeliveryManager());
			return proxyDeliveryMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Proxy error getting delivery mgr");
			System.exit(0);
		}
		return null;
	}

	IDeliveryMgr getDeliveryManager() throws ServerArchipelException, SessionExpiredException {
			try {
				return session.getDeliveryManager();
			} catch(Exception see) {
				try {
					reConnect();
					return session.getDeliveryManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyHelperMgr getHelperMgr() {
		try {
			if (proxyHelperMgr == null)
				proxyHelperMgr = new ProxyHelperMgr(getHelperManager());
			return proxyHelperMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			System.exit(0);
		}
		return null;
	}


	IHelperMgr getHelperManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getHelperManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getHelperManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}
	
	public synchronized ProxySelectionCriteriaMgr getSelectionCriteriaMgr() {
		try {
			if (proxySelectionCriteriaMgr == null)
				proxySelectionCriteriaMgr = new ProxySelectionCriteriaMgr(getSelectionCriteriaManager());
			return proxySelectionCriteriaMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			System.exit(0);
		}
		return null;
	}
	
	ISelectionCriteriaMgr getSelectionCriteriaManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getSelectionCriteriaManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getSelectionCriteriaManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyConfigurationMgr getConfigurationMgr() {
		try {
			if (proxyConfigurationMgr == null)
				proxyConfigurationMgr = new ProxyConfigurationMgr(getConfigurationManager());
			return proxyConfigurationMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Error getting proxy configuration mgr");
			System.exit(0);
		}
		return null;
	}

	IConfigurationMgr getConfigurationManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getConfigurationManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getConfigurationManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyContractMgr getContractMgr() {
		try {
			if (proxyContractMgr == null)
				proxyContractMgr = new ProxyContractMgr(getContractManager());
			return proxyContractMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Proxy error getting contract mgr");
			System.exit(0);
		}
		return null;
	}

	IContractMgr getContractManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getContractManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getContractManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyStockCountingMgr getStockCountingMgr() {
		try {
			if (proxyStockCountingMgr == null)
				proxyStockCountingMgr = new ProxyStockCountingMgr(getStockCountingManager());
			return proxyStockCountingMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Proxy error getting stockcounting mgr");
			System.exit(0);
		}
		return null;
	}

	IStockCountingMgr getStockCountingManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getStockCountingManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getStockCountingManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyGarmentMgr getGarmentMgr() {
		try {
			if (proxyGarmentMgr == null)
				proxyGarmentMgr = new ProxyGarmentMgr(getGarmentManager());
			return proxyGarmentMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Proxy error getting garment mgr");
			System.exit(0);
		}
		return null;
	}

	IGarmentMgr getGarmentManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getGarmentManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getGarmentManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyBillingMgr getBillingMgr() {
			try {
				if (proxyBillingMgr == null)
					proxyBillingMgr = new ProxyBillingMgr(getBillingManager());
				return proxyBillingMgr;
			} catch (Exception ex) {
				ExceptionHandler.handle(ex, "Proxy error getting Billing mgr");
				System.exit(0);
			}
			return null;
	}

	IBillingMgr getBillingManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getBillingManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getBillingManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyConversionMgr getConversionMgr() {
			try {
				if (proxyConversionMgr == null)
					proxyConversionMgr = new ProxyConversionMgr(getConversionManager());
				return proxyConversionMgr;
			} catch (Exception ex) {
				ExceptionHandler.handle(ex, "Proxy error getting Conversion mgr");
				System.exit(0);
			}
			return null;
	}

	/**
	 * Public, unlike the other manager getters, so code outside this package can reach the
	 * conversion manager without the proxy wrapper.
	 */
	public IConversionMgr getConversionManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getConversionManager();
		} catch(Exception see) {
				try {
					reConnect();
					return session.getConversionManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	/**
	 * Lighter recovery used when the server reports that it stopped. Only the lookup is redone,
	 * which also drops the session and the cached proxies, and a server that cannot be found ends
	 * the process. No login happens here; the manager getters restore the session through
	 * reConnect when they next fail.
	 */
	private void reConnectToAppServer() {
		try {
			connectToAppServer();
		} catch (AppServerNotFoundException ex) {
			ExceptionHandler.handleWithLogOnly(ex, "Cannot find AppServer");
			System.exit(0);
		}
	}

	/**
	 * Clearing the proxies and the session first ensures that no wrapper keeps a manager from the
	 * previous connection.
	 */
	private void connectToAppServer() 
		throws AppServerNotFoundException {
		try {
			proxyPlantMgr = null;
			proxyCustomerMgr = null;
			proxyProductMgr = null;
			proxyHelperMgr = null;
			proxyDeliveryMgr = null;
			proxySelectionCriteriaMgr = null;
			proxyConfigurationMgr = null;
			proxyContractMgr = null;
			proxyStockCountingMgr = null;
			proxyGarmentMgr = null;
			proxyBillingMgr = null;
			proxyConversionMgr = null;
			proxyScanMgr = null;
			proxyStockRoomMgr = null;
			proxyApplicationAccessMgr = null;
			proxyPWBMgr = null;
			session = null;
		
			// With a null environment, InitialContext uses the JVM's default JNDI configuration.
			Hashtable env = null;
			if (useRMIRegistry) {
				env = new Hashtable();
				env.put(Context.PROVIDER_URL, "rmi://" + serverName + ":" + portNumber);
				env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.rmi.registry.RegistryContextFactory");
			}
			InitialContext ctx = new InitialContext(env);
			try {
				// Reading the environment forces the default context to initialise, which throws
				// NoInitialContextException when no default factory is configured.
				System.out.println(ctx.getEnvironment());
			} catch (NoInitialContextException nice) {
				// No default context configured: fall back to the RMI registry
				env = new Hashtable();
				env.put(Context.PROVIDER_URL, "rmi://" + serverName + ":" + portNumber);
				env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.rmi.registry.RegistryContextFactory");
				ctx = new InitialContext(env);
				System.out.println(ctx.getEnvironment());
			}
			// The server object is looked up under the name AppServer, and narrow casts it to the
			// remote interface.
			Object remobj = ctx.lookup("AppServer");
			appServer = (IAppServer) PortableRemoteObject.narrow(remobj, IAppServer.class);
		} catch (NamingException ne) {
			ne.printStackTrace();
			ExceptionHandler.handleWithLogOnly(ne, "Cannot find AppServer");
			throw new AppServerNotFoundException(ne.getMessage());
		}
	}

	private void showDisconnectedDialog() {
		if (mainFrame == null)
			throw new NullPointerException("Main Frame not created");
		JOptionPane.showMessageDialog(mainFrame,
				"You have been disconnected by the server administrator\n"
						+ "Your application will be shut down.",
				"ABSSolute",
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * The flag is cleared on the session after the dialog, so getInstance shows it once per
	 * change; a failure to clear it is ignored.
	 */
	private void showMenuChangedDialog() {
		if (mainFrame == null)
			throw new NullPointerException("Main Frame not created");
		JOptionPane.showMessageDialog(mainFrame,
				"Menu has been changed. Please restart!",
				"ABSSolute",
				JOptionPane.ERROR_MESSAGE);
		try {
			session.setMenuChanged(false);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Reads the cached settings for the current plant, loading them on first use. A name that is
	 * absent, or that maps to null, shows an error dialog and returns null. If no business unit
	 * has been set, the cache stays null, containsKey throws, and that exception takes the same
	 * dialog-and-null path.
	 */
	public Object getSettingValue(String settingName) {
		try {
			if (systemSettingsHTForPlant == null)
				setSystemSettingList();
			if (systemSettingsHTForPlant.containsKey(settingName)) {
				SystemSettingMin ssMin = (SystemSettingMin)systemSettingsHTForPlant.get(settingName);
				if (ssMin != null)
					return ssMin.getValue();
			}
			ExceptionHandler.handleWithDialog(
				new Exception(""),
					"Error getting system setting " + settingName);
			return null;
		} catch (Exception e) {
			ExceptionHandler.handleWithDialog(e, "Error getting system Setting " + settingName);
			return null;
		}
	}
	
	/**
	 * Silent counterpart of getSettingValue: every miss or error simply returns null.
	 */
	public Object getSettingValueNoMsg(String settingName) {
		try {
			if (systemSettingsHTForPlant == null)
				setSystemSettingList();
			if (systemSettingsHTForPlant.containsKey(settingName)) {
				SystemSettingMin ssMin = (SystemSettingMin)systemSettingsHTForPlant.get(settingName);
				if (ssMin != null)
					return ssMin.getValue();
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Null gives false. A stored value of another type, say an Integer, raises ClassCastException,
	 * which shows a dialog and also gives false. A missing setting first shows the dialog from
	 * getSettingValue.
	 */
	public boolean getBooleanSettingValue(String settingName) {
		try {
			Boolean value = (Boolean)getSettingValue(settingName);
			if (value != null)
				return value.booleanValue();
		} catch (ClassCastException cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not boolean !");
		}
		return false;
	}

	/**
	 * Same as the boolean getter with 0 as the fallback, so the caller sees a missing setting and
	 * a stored 0 alike.
	 */
	public int getIntegerSettingValue(String settingName) {
		try {
			Integer value = (Integer)getSettingValue(settingName);
			if (value != null)
				return value.intValue();
		} catch (ClassCastException cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not integer !");
		}
		return 0;
	}

	/**
	 * Falls back to the char value 0.
	 */
	public char getCharSettingValue(String settingName) {
		try {
			Character value = (Character)getSettingValue(settingName);
			if (value != null)
				return value.charValue();
		} catch (ClassCastException cce) {
			ExceptionHandler.handleWithDialog(cce, "Setting " + settingName + " is not char !");
		}
		return 0;
	}

	/**
	 * Asks the server directly, passing the Plant object, so the local cache is not used. A
	 * stopped server leads to a fresh lookup and a retry; other errors show a dialog naming the
	 * plant code and return null.
	 */
	public Object getSettingValue(Plant plant, String settingName) {
		try {
			return appServer.getSettingValue(plant, settingName);
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getSettingValue(plant, settingName);
		} catch (Exception e) {
			ExceptionHandler.handleWithDialog(e, 
				"Error getting system Setting " + settingName + " for plant " + plant.getCode());
			return null;
		}
	}
	
	/**
	 * Unlike the overload above, it sends only the plant ID and prints errors instead of showing a
	 * dialog.
	 */
	public Object getSettingValueNoMsg(Plant plant, String settingName) {
		try {
			return appServer.getSettingValue(plant.getID(), settingName);
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getSettingValueNoMsg(plant, settingName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Server-side check by plant ID. Any error other than a stopped server gives false.
	 */
	public boolean isSettingUsedAsDefaultNoMsg(Plant plant, String settingName) {
		try {
			return appServer.isSettingUsedAsDefault(plant.getID(), settingName);
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return isSettingUsedAsDefaultNoMsg(plant, settingName);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Does nothing while no business unit is set, which leaves any earlier map in place. On a
	 * stopped server it looks the server up again and reloads.
	 */
	public void setSystemSettingList() {
		try {
			if (currentBU != null)
				systemSettingsHTForPlant = appServer.getSystemSettingsList(currentBU.getPlant());
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			setSystemSettingList();
		} catch (Exception e) {
			ExceptionHandler.handle(e);
		}
	}
	
	/**
	 * The server is updated first, and its exceptions reach the caller; only then is the local
	 * entry replaced by a SystemSettingMin built from the new setting. A failure in the local
	 * step, such as a cache that was never loaded, is only logged, and the cache then differs from
	 * the server until the next reload.
	 */
	public void updateSystemSettingsList(SystemSetting ss) throws Exception {
		appServer.updateSystemSettingsList(ss);
		try {
			if (systemSettingsHTForPlant.containsKey(ss.getName()))
				systemSettingsHTForPlant.remove(ss.getName());
			systemSettingsHTForPlant.put(ss.getName(), new SystemSettingMin(ss));
		} catch (Exception ex) {
			ExceptionHandler.handleWithLogOnly(ex, "Cannot update systemsetting " + ss);
		}
	}
	
	/**
	 * After the server reloads its list for the plant, the local cache is refreshed only when that
	 * plant is the current business unit's plant; with no business unit set, the comparison throws
	 * and is only logged.
	 */
	public void updateSystemSettingsListForPlant(Plant plant) throws Exception {
		appServer.updateSystemSettingsListForPlant(plant);
		try {
			if (plant.equals(currentBU.getPlant()))
				setSystemSettingList();
		} catch (Exception ex) {
			ExceptionHandler.handleWithLogOnly(ex, "Cannot update systemsetting list for plant " + plant);
		}
	}
	
	/**
	 * Reads from the local cache of the current plant; misses and errors show a dialog and return
	 * false.
	 */
	public boolean isSettingUsedAsDefault(Plant plant, String settingName) {
		try {
			if (systemSettingsHTForPlant == null)
				setSystemSettingList();
			if (systemSettingsHTForPlant.containsKey(settingName)) {
				SystemSettingMin ssMin = (SystemSettingMin)systemSettingsHTForPlant.get(settingName);
				if (ssMin != null)
					return ssMin.isUsedAsDefault();
			}
			ExceptionHandler.handleWithDialog(
				new Exception(""), 
					"Error getting system setting " + settingName);
			return false;
		} catch (Exception e) {
			ExceptionHandler.handleWithDialog(
				e, "Error getting system Setting " + settingName);
			return false;
		}
	}

	/**
	 * Uses the current business unit's plant, so a business unit must have been set first.
	 */
	public boolean isSettingUsedAsDefault(String settingName) {
		return isSettingUsedAsDefault(currentBU.getPlant(), settingName);
	}

	/**
	 * Returns the identifier the server proposes for this workstation, or null after a reported
	 * RemoteException.
	 */
	public String getCandidateWorkstationIdentifier() {
		try {
			return appServer.getCandidateWorkstationIdentifier();
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getCandidateWorkstationIdentifier();
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return null;
		}
	}

	public String getBLVersion() {
		String blVersion = null;
		// Debug working mode skips the package lookup and yields null. Otherwise this is the
		// specification version of the loaded obvatia.bl package, or null if it has none.
		if (!ExceptionHandler.isDebugWorkingMode()) {
			// Package.getPackages lists only packages already defined by a class loader, so
			// obvatia.bl is found only once one of its classes has been loaded.
			Package[] packages = Package.getPackages();
			for (int i = 0; i < packages.length; i++)
				if (packages[i].getName().equals("obvatia.bl")) {
					blVersion = packages[i].getSpecificationVersion();
					break;
				}
		}
		return blVersion;
	}

	/**
	 * Builds a display version from obvatia.forms. It returns null in debug working mode or when
	 * that lookup throws NullPointerException. If the patch package is present, detected by
	 * loading its marker class, the last dot-separated part of its version is appended: forms 3.2
	 * with patch 1.4.7 gives 3.2.7. Any throwable in the patch step is ignored and the base
	 * version is returned. The local variable hides the field of the same name, which this method
	 * leaves unchanged.
	 */
	public String getClientVersion() {
		String clientVersion = null;
		if (!ExceptionHandler.isDebugWorkingMode()) {
			try {
				clientVersion = ABSUtil.getVersionPackage("obvatia.forms", true);
			} catch (NullPointerException npe) {
				return null;
			}
			try {
				Class.forName("obvatia.patch.Dummy");
				String patchVersion = ABSUtil.getVersionPackage("obvatia.patch", true);
				System.out.println("patchVersion=" + patchVersion);
				if (patchVersion != null)
					clientVersion += ("." + patchVersion.substring(patchVersion.lastIndexOf(".") + 1));
			} catch (Throwable e) {
			}
		}
		return clientVersion;
	}

	/**
	 * Same package scan as getBLVersion, for obvatia.ts.
	 */
	public String getTSVersion() {
		String tsVersion = null;
		if (!ExceptionHandler.isDebugWorkingMode()) {
			Package[] packages = Package.getPackages();
			for (int i = 0; i < packages.length; i++)
				if (packages[i].getName().equals("obvatia.ts")) {
					tsVersion = packages[i].getSpecificationVersion();
					break;
				}
		}
		return tsVersion;
	}

	/**
	 * A stopped server leads to a fresh lookup and a retry; other failures are reported and return
	 * an empty string rather than null.
	 */
	public String getDatabaseVersion() {
		try {
			return appServer.getDatabaseVersion();
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getDatabaseVersion();
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Error getting Database Version");
			return "";
		}
	}

	public String getPlSqlVersion() {
		try {
			return appServer.getPlSqlVersion();
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getPlSqlVersion();
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Error getting Package Version");
			return "";
		}
	}

	public String getServerVersion() {
		try {
			return appServer.getServerVersion();
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getServerVersion();
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Error getting Server Version");
			return "";
		}
	}

	/**
	 * This method and several below recover from a stopped server by calling connectToAppServer
	 * directly. A server that cannot be found then reaches the caller as
	 * AppServerNotFoundException instead of ending the process. Other remote errors return 0.
	 */
	public int getReferenceYear() throws Exception {
		try {
			return appServer.getReferenceYear();
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getReferenceYear();
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return 0;
		}
	}

	public int getReferenceWeek() throws Exception {
		try {
			return appServer.getReferenceWeek();
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getReferenceWeek();
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return 0;
		}
	}

	/**
	 * Sends the JVM default locale, not the language set on the session through
	 * setCurrentLanguage.
	 */
	public long getDefaultForTable(String table) throws Exception {
		try {
			return appServer.getDefaultForTable(table, Locale.getDefault());
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getDefaultForTable(table);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return 0;
		}
	}

	public long getActiveConnectionsCount() throws Exception {
		try {
			return appServer.getActiveConnectionsCount();
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getActiveConnectionsCount();
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return 0;
		}
	}

	/**
	 * Retries after a fresh lookup when the server reports that it stopped; a RemoteException is
	 * only reported, so the caller cannot tell that the notice was not delivered.
	 */
	public void notifyMenuChanged() throws Exception {
		try {
			appServer.notifyUserMenuChanged();
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			notifyMenuChanged();
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
		}
	}

	/**
	 * Returns the next value of the named sequence from the server; 0 is also what a reported
	 * RemoteException produces.
	 */
	public long getSequenceNextVal(String seqName) throws Exception {
		try {
			return appServer.getSequenceNextVal(seqName);
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getSequenceNextVal(seqName);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return 0;
		}
	}

	/**
	 * Same lazy pattern as the other manager getters; the wrapper is dropped at each reconnection.
	 */
	public synchronized ProxyScanMgr getScanMgr() {
		try {
			if (proxyScanMgr == null)
				proxyScanMgr = new ProxyScanMgr(getScanManager());
			return proxyScanMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			ex.printStackTrace();
			System.exit(0);
		}
		return null;
	}

	IScanMgr getScanManager() throws ServerArchipelException, SessionExpiredException {
			try {
				return session.getScanManager();
			} catch(Exception see) {
				try {
					reConnect();
					return session.getScanManager();
				} catch (Exception ex) {
					ExceptionHandler.handle(ex);
					return null;
				}
			}
	}

	public synchronized ProxyApplicationAccessMgr getApplicationAccessMgr() {
		try {
			if (proxyApplicationAccessMgr == null)
				proxyApplicationAccessMgr = new ProxyApplicationAccessMgr(getApplicationAccessManager());
			return proxyApplicationAccessMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			System.exit(0);
		}
		return null;
	}

	IApplicationAccessMgr getApplicationAccessManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getApplicationAccessManager();
		} catch(Exception see) {
			try {
				reConnect();
				return session.getApplicationAccessManager();
			} catch (Exception ex) {
				ExceptionHandler.handle(ex);
				return null;
			}
		}
	}

	public synchronized ProxyPWBMgr getPWBMgr() {
		try {
			if (proxyPWBMgr == null)
				proxyPWBMgr = new ProxyPWBMgr(getPWBManager());
			return proxyPWBMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
			System.exit(0);
		}
		return null;
	}

	IPWBMgr getPWBManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getPWBManager();
		} catch(Exception see) {
			try {
				reConnect();
				return session.getPWBManager();
			} catch (Exception ex) {
				ExceptionHandler.handle(ex);
				return null;
			}
		}
	}

	/**
	 * These pass-throughs have no recovery or reporting: any RemoteException goes straight to the
	 * caller.
	 */
	public String getDatabaseCode() throws RemoteException {
		return appServer.getDatabaseCode();
	}

	public ArrayList getDialogsPerPlant(long plantID) throws RemoteException {
		return appServer.getDialogsPerPlant(plantID);
	}

	public ArrayList getModulesPerPlant(long plantID) throws RemoteException {
		return appServer.getModulesPerPlant(plantID);
	}
	
	public String getApplicationServerName() throws RemoteException {
		return appServer.getApplicationServerName();
	}
	
	public int getApplicationServerPort() throws RemoteException {
		return appServer.getApplicationServerPort();
	}
	
	/**
	 * Reads the cached setting for the current plant; a missing setting shows a dialog and counts
	 * as inactive.
	 */
	public boolean isSettlementActive() {
		return getBooleanSettingValue("SETTLEMENTACTIVE");
	}

	/**
	 * Changes only the session's menu language. currentLanguage is left as it is, so reConnect
	 * does not replay this choice.
	 */
	public void setCurrentLanguageForMenu(
		Language language) throws SessionLockedException {
			try {
				session.setCurrentLanguageForMenu(language);
			} catch (RemoteException re) {
				ExceptionHandler.handle(re);
			}
	
	}

	public synchronized ProxyStockRoomMgr getStockRoomMgr() {
		try {
			if (proxyStockRoomMgr == null)
				proxyStockRoomMgr = new ProxyStockRoomMgr(getStockRoomManager());
			return proxyStockRoomMgr;
		} catch (Exception ex) {
			ExceptionHandler.handle(ex, "Proxy error getting stockroom mgr");
			System.exit(0);
		}
		return null;
	}

	IStockRoomMgr getStockRoomManager() throws ServerArchipelException, SessionExpiredException {
		try {
			return session.getStockRoomManager();
		} catch(Exception see) {
			try {
				reConnect();
				return session.getStockRoomManager();
			} catch (Exception ex) {
				ExceptionHandler.handle(ex);
				return null;
			}
		}
	}
	
	/**
	 * Each hasX method below checks one fixed module code for the given plant on the server. A
	 * RemoteException is reported and read as the module being absent. There is no reconnection,
	 * and other exceptions reach the caller.
	 */
	public boolean hasContactManager(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "CONTACTMANAGER");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasStockRoom(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "MAG");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasEasyMobiDik(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "EASYMOBIDIK");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasLeefLineCards(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "LEEFLINECARDS");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasRouteAssistant(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "ROUTEASSISTANT");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasEdiFakt(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "EDIFAKT");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasEdiFaktLgr(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "EDIFAKTLGR");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasExternalOrderNumber(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "EXTERNALORDER");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasUnderUse(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "UNDERUSE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasKua(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "KUA");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasKuaAdvanced(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "KUAADVANCED");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasDispatchCards(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "DISPATCHCARDS");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasKnt(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "KNT");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasSoilCountInterface(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "SOILCOUNTINTERFACE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasMatStorage(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "MATSTORAGE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	public boolean hasBudgetBenchmark(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "BUDGETBENCHMARK");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	/**
	 * Recovers from a stopped server like getReferenceYear; returns null after a reported
	 * RemoteException.
	 */
	public PersistentObject getSoundConfiguration(long id) throws Exception {
		try {
			return appServer.getSoundConfiguration(id);
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getSoundConfiguration(id);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return null;
		}
	}
	
	public boolean hasFifoStockValuation(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "FIFOVALUATION");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	/**
	 * A failure returns -1 rather than 0. This and the two lookups below send the JVM default
	 * locale.
	 */
	public long getStatusID(String statusType, String statusCode) throws Exception {
		try {
			return appServer.getStatusID(statusType, statusCode, Locale.getDefault());
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getStatusID(statusType, statusCode);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return -1;
		}
	}

	public long getStayID(int stayType, int stayNr) throws Exception {
		try {
			return appServer.getStayID(stayType, stayNr, Locale.getDefault());
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getStayID(stayType, stayNr);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return -1;
		}
	}

	public long getTransactionTypeID(String code) throws Exception {
		try {
			return appServer.getTransactionTypeID(code, Locale.getDefault());
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getTransactionTypeID(code);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return -1;
		}
	}
	
	/**
	 * Falls back to the text localhost when the local address cannot be resolved, so login has an
	 * address to send.
	 */
	private String getIPAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
		}
		return "localhost";
	}
	
	public boolean hasApparelInterface(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "APPARELINTERFACE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasBklInternet(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "BKLINTERNET");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasLvmInternet(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "LVMINTERNET");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	/**
	 * Builds selection criteria on the workstation field with the given ID and asks the
	 * application access proxy whether any label printer matches. Any exception is reported and
	 * gives false, although getApplicationAccessMgr itself ends the process if its proxy cannot be
	 * built.
	 */
	public boolean isAnyPrinterDefinedPerWorkStation(long workStationID) {
		try {
			SelectionCriteria sc = new SelectionCriteria();
			sc.addCondition("workstation", 1, new Long(workStationID), 9);
			return getApplicationAccessMgr().isAnyLabelPrinterDefined(sc);
		} catch (Exception e) {
			ExceptionHandler.handle(e);
			return false;
		}
	}
	
	/**
	 * Returns an empty string after a reported RemoteException, so callers cannot tell that apart
	 * from a module whose value is empty.
	 */
	public String getModuleValue(String plantCode, String moduleCode) throws Exception {
		try {
			return appServer.getModuleValue(plantCode, moduleCode);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return "";
		}
	}
	
	/**
	 * General form of the fixed-code checks, with the module code supplied by the caller.
	 */
	public boolean hasModule(String plantCode, String moduleCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, moduleCode);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasCreditCardInterface(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "CREDITCARDINTERFACE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasMISInterface(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "MISINTERFACE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasUniqueBundles(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "UNIQUEBUNDLES");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasDepositStock(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "DEPOSITSTOCK");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasFaxModule(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "FAXMODULE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	/**
	 * Recovers from a stopped server through reConnectToAppServer, so an unreachable server ends
	 * the process; returns null after a reported RemoteException.
	 */
	public Flag getAutoFlag(int autoFlagType) {
		try {
			return appServer.getAutoFlag(autoFlagType);
		} catch (AppServerStoppedException ase) {
			reConnectToAppServer();
			return getAutoFlag(autoFlagType);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return null;
		}
	}
	
	/**
	 * The statement text is sent as given for the server to run; a reported RemoteException
	 * returns 0.
	 */
	public long getResultSqlCount(String sqlCountStatement) throws Exception {
		try {
			return appServer.getResultSqlCount(sqlCountStatement);
		} catch (AppServerStoppedException ase) {
			connectToAppServer();
			return getResultSqlCount(sqlCountStatement);
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return 0;
		}
	}
	
	public boolean hasBatchInscan(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "BATCHINSCAN");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasSoilWeightExport(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "SOILWEIGHTEXPORT");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasMicross(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "MICROSS");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasBKLBasis(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "BKLBASIS");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasPointOfSale(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "POINTOFSALE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasLOADOPTIMIZER(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "LOADOPTIMIZER");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	/**
	 * Returns an empty string after a reported RemoteException; there is no recovery from a
	 * stopped server.
	 */
	public String getCompanyShortName() throws Exception {
		try {
			return appServer.getCompanyShortName();
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return "";
		}
	}
	
	public boolean hasPWBBasis(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "PWBBASIS");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasBatchJob(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "BATCHJOB");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasRepair(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "REPA");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasCRMInterface(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "CRMINTERFACE");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasAxaptaWorkorder(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "AXAPTAWORKORDER");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}

	public boolean hasFaktModule(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "FAKT");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasKntCompleteness(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "KNTCOMPLETENESS");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasWSP(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "WSP");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	public boolean hasExtendedCodeUniqueCog(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "EXTENDEDCODEUNIQUECOG");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
	
	/**
	 * Last of the fixed-code module checks; it behaves like hasContactManager.
	 */
	public boolean hasTempMoveGarment(String plantCode) throws Exception {
		try {
			return appServer.hasModule(plantCode, "TEMPMOVEGARMENT");
		} catch (RemoteException re) {
			ExceptionHandler.handle(re);
			return false;
		}
	}
}
