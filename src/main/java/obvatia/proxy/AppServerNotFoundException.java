package obvatia.proxy;

/**
 * The application server could not be looked up.
 */
public class AppServerNotFoundException extends Exception {

	public AppServerNotFoundException(String message) {
		super(message);
	}
}
