package obvatia.dal.exceptions;

/**
 * A request that the application server refused.
 */
public class ServerArchipelException extends Exception {

	public ServerArchipelException(String message) {
		super(message);
	}
}
