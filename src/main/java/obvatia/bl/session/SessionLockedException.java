package obvatia.bl.session;

/**
 * The session is locked and cannot be changed.
 */
public class SessionLockedException extends Exception {
}
