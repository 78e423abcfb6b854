/*
 * Declares the first remote object a client reaches: login hands back an ISession, while the other
 * calls work on this object directly, and those tied to a session take its numeric ID. Because
 * AppServerStoppedException extends RemoteException, each method can raise it through its
 * RemoteException clause, so a catch of RemoteException also covers a stopped server. Results
 * typed as raw Hashtable, ArrayList or Object carry no element type, so callers cast keys, values
 * and elements themselves.
 */
package obvatia.bl.session;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.garment.Flag;
import obvatia.bl.plant.Plant;
import obvatia.dal.exceptions.InvalidSysUserException;
import obvatia.dal.exceptions.ServerArchipelException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The application server, bound as "AppServer". A stopped server answers
 * AppServerStoppedException.
 */
public interface IAppServer extends Remote {

	/**
	 * Opens a session for the user; the password comes encrypted by ABSCripto.
	 */
	ISession login(String userName, String encryptedPassword, boolean onlySysAdmin, String stationNumber,
		String ipAddress, int portClient, String clientVersion, boolean conversion, boolean searchSettingsByComputerName)
			throws RemoteException, InvalidSysUserException, ServerArchipelException;

	/**
	 * Takes the numeric session ID rather than the ISession reference, so a caller must keep that
	 * ID in order to log out.
	 */
	void logout(long sessionID) throws RemoteException;

	void setStationName(long sessionID, String stationNumber) throws RemoteException;

	/**
	 * User ID (Long) -> user name.
	 */
	Hashtable getAllSysUsersInfo() throws RemoteException;

	String getABSHomePage() throws RemoteException;

	/**
	 * The result is untyped, so the caller casts it to the value type the setting holds; the
	 * overload below takes the plant's ID instead of a Plant object.
	 */
	Object getSettingValue(Plant plant, String settingName) throws RemoteException;

	Object getSettingValue(long plantID, String settingName) throws RemoteException;

	boolean isSettingUsedAsDefault(long plantID, String settingName) throws RemoteException;

	/**
	 * Setting name -> SystemSettingMin, for the plant.
	 */
	Hashtable getSystemSettingsList(Plant plant) throws RemoteException;

	/**
	 * Takes the whole SystemSetting, which carries its own Plant, name and value, so no separate
	 * plant or name argument is needed.
	 */
	void updateSystemSettingsList(SystemSetting ss) throws RemoteException;

	void updateSystemSettingsListForPlant(Plant plant) throws RemoteException;

	String getCandidateWorkstationIdentifier() throws RemoteException;

	String getDatabaseVersion() throws RemoteException;

	String getPlSqlVersion() throws RemoteException;

	String getServerVersion() throws RemoteException;

	int getReferenceYear() throws RemoteException;

	int getReferenceWeek() throws RemoteException;

	long getDefaultForTable(String table, Locale locale) throws RemoteException;

	long getActiveConnectionsCount() throws RemoteException;

	void notifyUserMenuChanged() throws RemoteException;

	long getSequenceNextVal(String seqName) throws RemoteException;

	String getDatabaseCode() throws RemoteException;

	/**
	 * Both per-plant lists come back as raw ArrayLists for the given plant ID, unlike hasModule
	 * and getModuleValue below, which name the plant by its code string.
	 */
	ArrayList getDialogsPerPlant(long plantID) throws RemoteException;

	ArrayList getModulesPerPlant(long plantID) throws RemoteException;

	String getApplicationServerName() throws RemoteException;

	int getApplicationServerPort() throws RemoteException;

	boolean hasModule(String plantCode, String moduleCode) throws RemoteException;

	String getModuleValue(String plantCode, String moduleCode) throws RemoteException;

	/**
	 * Returns the base PersistentObject type, so the caller casts the result to the concrete class
	 * it expects.
	 */
	PersistentObject getSoundConfiguration(long id) throws RemoteException;

	long getStatusID(String statusType, String statusCode, Locale locale) throws RemoteException;

	long getStayID(int stayType, int stayNr, Locale locale) throws RemoteException;

	long getTransactionTypeID(String code, Locale locale) throws RemoteException;

	Flag getAutoFlag(int autoFlagType) throws RemoteException;

	/**
	 * Runs the count statement and gives its result.
	 */
	long getResultSqlCount(String sqlCountStatement) throws RemoteException;

	String getCompanyShortName() throws RemoteException;
}
