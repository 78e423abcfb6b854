package obvatia.dal.exceptions;

/**
 * The login asked for a system administrator and the user is none.
 */
public class SysAdminException extends ServerArchipelException {

	public SysAdminException(String message) {
		super(message);
	}
}
