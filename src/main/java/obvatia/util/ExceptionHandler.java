package obvatia.util;

import java.awt.GraphicsEnvironment;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Reports the client's errors: each goes to the client's log file, client.log in the working
 * directory, and, where the JVM has a screen, to an error dialog.
 */
public class ExceptionHandler {

	private static final String LOG_FILE = "client.log";

	/**
	 * Appends a dated line to the log.
	 */
	public static void addToLog(String message) {
		log(message, null);
	}

	public static void handle(Exception e) {
		handleWithDialog(e, e.toString());
	}

	public static void handle(Exception e, String message) {
		handleWithDialog(e, message);
	}

	/**
	 * Logs the message with the exception and shows the message, or the exception where the
	 * message is empty, in an error dialog.
	 */
	public static void handleWithDialog(Exception e, String message) {
		handleWithLogOnly(e, message);
		if (!GraphicsEnvironment.isHeadless())
			JOptionPane.showMessageDialog(null, message.length() == 0 ? e.toString() : message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void handleWithLogOnly(Exception e, String message) {
		log(message, e);
	}

	/**
	 * true when the system property debugWorkingMode is true.
	 */
	public static boolean isDebugWorkingMode() {
		return Boolean.getBoolean("debugWorkingMode");
	}

	private static synchronized void log(String message, Exception e) {
		try (PrintWriter log = new PrintWriter(new FileWriter(LOG_FILE, true))) {
			log.println(new Date() + " " + message);
			if (e != null)
				e.printStackTrace(log);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
