package obvatia.dal.exceptions;

/**
 * The client's version does not match the server's.
 */
public class InvalidVersionException extends ServerArchipelException {

	public InvalidVersionException(String message) {
		super(message);
	}
}
