package obvatia.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A progress bar that the server calls back while it works for the client.
 */
public interface IProgressBar extends Remote {

	void setMinValue(int value) throws RemoteException;

	void setMaxValue(int value) throws RemoteException;

	void setValue(int value) throws RemoteException;

	/**
	 * Shows the table name and puts the bar back to its minimum.
	 */
	void reset(String tableName) throws RemoteException;
}
