package obvatia.bl.session;

import java.rmi.RemoteException;

/**
 * What a stopped application server answers; the client looks the server up again.
 */
public class AppServerStoppedException extends RemoteException {

	public AppServerStoppedException(String message) {
		super(message);
	}
}
