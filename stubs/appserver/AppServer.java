/*
 * Stand-in for the application server, which is not to be had: it serves the client's calls over
 * RMI from a small in-memory H2 database loaded from appserver.sql.
 */
package appserver;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.applicationaccess.SystemSettingMin;
import obvatia.bl.garment.Flag;
import obvatia.bl.plant.Plant;
import obvatia.bl.session.AppServerStoppedException;
import obvatia.bl.session.IAppServer;
import obvatia.bl.session.ISession;
import obvatia.dal.exceptions.InvalidSysUserException;
import obvatia.dal.exceptions.SysAdminException;
import obvatia.util.ABSCripto;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The application server bound as "AppServer" in an RMI registry. Run it with: port (1099) and the
 * folder of the conversion logs (target/conversion-logs).
 */
public class AppServer extends UnicastRemoteObject implements IAppServer {

	private static Registry registry;

	private final int port;
	final File logFolder;
	final Managers managers;
	private final Connection connection;
	final Hashtable sessions = new Hashtable();
	private final Hashtable settingsPerPlant = new Hashtable();
	private boolean stopped = false;

	AppServer(int port, File logFolder) throws Exception {
		this.port = port;
		this.logFolder = logFolder;
		connection = DriverManager.getConnection("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:appserver/appserver.sql'");
		managers = new Managers(this);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		start(port, new File(args.length > 1 ? args[1] : "target/conversion-logs"));
		System.out.println("AppServer stand-in ready on port " + port);
	}

	/**
	 * Binds a new server under "AppServer", in the registry on the port that it creates on first use.
	 * The registry hands the client an AppServerStub.
	 */
	public static synchronized AppServer start(int port, File logFolder) throws Exception {
		ABSCripto.initCipherForPWD();
		if (registry == null)
			registry = LocateRegistry.createRegistry(port);
		AppServer server = new AppServer(port, logFolder);
		registry.rebind("AppServer", (IAppServer)Proxy.newProxyInstance(
			IAppServer.class.getClassLoader(), new Class[] {IAppServer.class}, new AppServerStub(server)));
		return server;
	}

	/**
	 * From now on every call answers AppServerStoppedException.
	 */
	public void stop() {
		stopped = true;
	}

	private void running() throws AppServerStoppedException {
		if (stopped)
			throw new AppServerStoppedException("The application server has been stopped");
	}

	/**
	 * The rows of the statement, each an Object[]; the values go as parameters.
	 */
	synchronized ArrayList query(String sql, Object... values) throws RemoteException {
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ArrayList rows = new ArrayList();
			if (ps.execute()) {
				ResultSet rs = ps.getResultSet();
				while (rs.next()) {
					Object[] row = new Object[rs.getMetaData().getColumnCount()];
					for (int c = 0; c < row.length; c++)
						row[c] = rs.getObject(c + 1);
					rows.add(row);
				}
			}
			return rows;
		} catch (SQLException e) {
			throw new RemoteException(sql, e);
		}
	}

	/**
	 * The first column of the first row, or null.
	 */
	private Object value(String sql, Object... values) throws RemoteException {
		ArrayList rows = query(sql, values);
		return rows.isEmpty() ? null : ((Object[])rows.get(0))[0];
	}

	/**
	 * The number that the statement selects, or 0 where it selects none.
	 */
	long number(String sql, Object... values) throws RemoteException {
		Object number = value(sql, values);
		return number == null ? 0 : ((Number)number).longValue();
	}

	private ArrayList column(String sql, Object... values) throws RemoteException {
		ArrayList column = new ArrayList();
		for (Object row : query(sql, values))
			column.add(((Object[])row)[0]);
		return column;
	}

	private String fact(String name) throws RemoteException {
		running();
		return (String)value("SELECT fact_value FROM server_fact WHERE name = ?", name);
	}

	public ISession login(String userName, String encryptedPassword, boolean onlySysAdmin, String stationNumber,
		String ipAddress, int portClient, String clientVersion, boolean conversion, boolean searchSettingsByComputerName)
			throws RemoteException, InvalidSysUserException, SysAdminException {
		running();
		ArrayList users = query("SELECT id, password, sys_admin, expiry_date FROM sys_user WHERE name = ?", userName);
		try {
			if (users.isEmpty() || !ABSCripto.encryptPassword((String)((Object[])users.get(0))[1]).equals(encryptedPassword))
				throw new InvalidSysUserException("Invalid user or password");
		} catch (java.security.GeneralSecurityException e) {
			throw new RemoteException("Cannot encrypt", e);
		}
		Object[] user = (Object[])users.get(0);
		if (onlySysAdmin && !((Boolean)user[2]).booleanValue())
			throw new SysAdminException(userName + " is no system administrator");
		boolean expired = user[3] != null && ((Date)user[3]).toLocalDate().isBefore(LocalDate.now());
		Session session = new Session(this, getSequenceNextVal("SESSION"), ((Long)user[0]).longValue(), expired);
		session.stationName = stationNumber;
		sessions.put(new Long(session.getObjectID()), session);
		return session;
	}

	public void logout(long sessionID) throws RemoteException {
		running();
		Session session = (Session)sessions.remove(new Long(sessionID));
		if (session != null)
			session.end();
	}

	public void setStationName(long sessionID, String stationNumber) throws RemoteException {
		running();
		((Session)sessions.get(new Long(sessionID))).stationName = stationNumber;
	}

	public Hashtable getAllSysUsersInfo() throws RemoteException {
		running();
		Hashtable users = new Hashtable();
		for (Object row : query("SELECT id, name FROM sys_user"))
			users.put(((Object[])row)[0], ((Object[])row)[1]);
		return users;
	}

	public String getABSHomePage() throws RemoteException {
		return fact("HOMEPAGE");
	}

	public Object getSettingValue(Plant plant, String settingName) throws RemoteException {
		return getSettingValue(plant.getID(), settingName);
	}

	public Object getSettingValue(long plantID, String settingName) throws RemoteException {
		SystemSettingMin setting = (SystemSettingMin)settings(plantID).get(settingName);
		return setting == null ? null : setting.getValue();
	}

	public boolean isSettingUsedAsDefault(long plantID, String settingName) throws RemoteException {
		SystemSettingMin setting = (SystemSettingMin)settings(plantID).get(settingName);
		return setting != null && setting.isUsedAsDefault();
	}

	public Hashtable getSystemSettingsList(Plant plant) throws RemoteException {
		return settings(plant.getID());
	}

	/**
	 * The plant's settings as the server loaded them: name -> SystemSettingMin.
	 */
	private synchronized Hashtable settings(long plantID) throws RemoteException {
		running();
		Hashtable settings = (Hashtable)settingsPerPlant.get(new Long(plantID));
		if (settings == null) {
			settings = new Hashtable();
			for (Object row : query("SELECT name, setting_type, setting_value, used_as_default FROM system_setting WHERE plant_id = ?", plantID)) {
				Object[] s = (Object[])row;
				String text = (String)s[2];
				Object value = s[1].equals("B") ? Boolean.valueOf(text) : s[1].equals("I") ? Integer.valueOf(text)
					: s[1].equals("C") ? (Object)new Character(text.charAt(0)) : text;
				settings.put(s[0], new SystemSettingMin(new SystemSetting(null, (String)s[0], value, ((Boolean)s[3]).booleanValue())));
			}
			settingsPerPlant.put(new Long(plantID), settings);
		}
		return settings;
	}

	public void updateSystemSettingsList(SystemSetting ss) throws RemoteException {
		running();
		Object value = ss.getValue();
		String type = value instanceof Boolean ? "B" : value instanceof Integer ? "I" : value instanceof Character ? "C" : "S";
		query("MERGE INTO system_setting KEY (plant_id, name) VALUES (?, ?, ?, ?, ?)",
			ss.getPlant().getID(), ss.getName(), type, value.toString(), ss.isUsedAsDefault());
	}

	public synchronized void updateSystemSettingsListForPlant(Plant plant) throws RemoteException {
		settingsPerPlant.remove(new Long(plant.getID()));
		settings(plant.getID());
	}

	public String getCandidateWorkstationIdentifier() throws RemoteException {
		running();
		try {
			return getClientHost();
		} catch (java.rmi.server.ServerNotActiveException e) {
			throw new RemoteException("No client", e);
		}
	}

	public String getDatabaseVersion() throws RemoteException {
		running();
		try {
			return connection.getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			throw new RemoteException("No database version", e);
		}
	}

	public String getPlSqlVersion() throws RemoteException {
		return fact("PLSQLVERSION");
	}

	public String getServerVersion() throws RemoteException {
		return fact("SERVERVERSION");
	}

	public int getReferenceYear() throws RemoteException {
		running();
		return LocalDate.now().get(IsoFields.WEEK_BASED_YEAR);
	}

	public int getReferenceWeek() throws RemoteException {
		running();
		return LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
	}

	public long getDefaultForTable(String table, Locale locale) throws RemoteException {
		running();
		return number("SELECT default_id FROM table_default WHERE table_name = ?", table);
	}

	public long getActiveConnectionsCount() throws RemoteException {
		running();
		return sessions.size();
	}

	public void notifyUserMenuChanged() throws RemoteException {
		running();
		for (Object session : sessions.values())
			((Session)session).setMenuChanged(true);
	}

	public long getSequenceNextVal(String seqName) throws RemoteException {
		running();
		return number("SELECT last_value FROM FINAL TABLE (UPDATE counter SET last_value = last_value + 1 WHERE name = ?)", seqName);
	}

	public String getDatabaseCode() throws RemoteException {
		return fact("DATABASECODE");
	}

	public ArrayList getDialogsPerPlant(long plantID) throws RemoteException {
		running();
		return column("SELECT dialog FROM plant_dialog WHERE plant_id = ? ORDER BY dialog", plantID);
	}

	public ArrayList getModulesPerPlant(long plantID) throws RemoteException {
		running();
		return column("SELECT module_code FROM plant_module WHERE plant_id = ? ORDER BY module_code", plantID);
	}

	public String getApplicationServerName() throws RemoteException {
		running();
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (java.net.UnknownHostException e) {
			throw new RemoteException("No host name", e);
		}
	}

	public int getApplicationServerPort() throws RemoteException {
		running();
		return port;
	}

	public boolean hasModule(String plantCode, String moduleCode) throws RemoteException {
		running();
		return !query("SELECT 1 FROM plant_module m JOIN plant p ON p.id = m.plant_id WHERE p.code = ? AND m.module_code = ?",
			plantCode, moduleCode).isEmpty();
	}

	public String getModuleValue(String plantCode, String moduleCode) throws RemoteException {
		running();
		return (String)value("SELECT m.module_value FROM plant_module m JOIN plant p ON p.id = m.plant_id WHERE p.code = ? AND m.module_code = ?",
			plantCode, moduleCode);
	}

	public PersistentObject getSoundConfiguration(long id) throws RemoteException {
		running();
		return number("SELECT id FROM sound_configuration WHERE id = ?", id) == 0 ? null : new PersistentObject(id);
	}

	public long getStatusID(String statusType, String statusCode, Locale locale) throws RemoteException {
		running();
		return number("SELECT id FROM status WHERE status_type = ? AND status_code = ?", statusType, statusCode);
	}

	public long getStayID(int stayType, int stayNr, Locale locale) throws RemoteException {
		running();
		return number("SELECT id FROM stay WHERE stay_type = ? AND stay_nr = ?", stayType, stayNr);
	}

	public long getTransactionTypeID(String code, Locale locale) throws RemoteException {
		running();
		return number("SELECT id FROM transaction_type WHERE code = ?", code);
	}

	public Flag getAutoFlag(int autoFlagType) throws RemoteException {
		running();
		long id = number("SELECT flag_id FROM auto_flag WHERE flag_type = ?", autoFlagType);
		return id == 0 ? null : new Flag(id);
	}

	public long getResultSqlCount(String sqlCountStatement) throws RemoteException {
		running();
		return number(sqlCountStatement);
	}

	public String getCompanyShortName() throws RemoteException {
		return fact("COMPANYSHORTNAME");
	}
}
