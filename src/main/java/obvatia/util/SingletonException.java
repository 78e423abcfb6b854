package obvatia.util;

/**
 * A second instance of a singleton was requested.
 */
public class SingletonException extends Exception {
}
