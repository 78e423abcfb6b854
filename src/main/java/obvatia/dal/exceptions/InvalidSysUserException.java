package obvatia.dal.exceptions;

/**
 * Unknown user or wrong password at login.
 */
public class InvalidSysUserException extends ServerArchipelException {

	public InvalidSysUserException(String message) {
		super(message);
	}
}
