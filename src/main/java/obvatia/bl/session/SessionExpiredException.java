package obvatia.bl.session;

/**
 * The session has expired on the server.
 */
public class SessionExpiredException extends Exception {
}
