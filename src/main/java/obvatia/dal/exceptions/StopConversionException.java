package obvatia.dal.exceptions;

/**
 * A conversion step failed and the run stops.
 */
public class StopConversionException extends Exception {

	public StopConversionException(String message) {
		super(message);
	}
}
