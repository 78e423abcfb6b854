package appserver;

import obvatia.proxy.ProxyAppServer;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.function.Executable;

/**
 * Runs the application-server stand-in in the test JVM, on a free port, for the tests of the client.
 */
public class TestServer {

	public static final File LOGS = new File("target/test-conversion-logs");
	public static int port;
	public static AppServer server;

	public static synchronized AppServer server() throws Exception {
		if (server == null) {
			port = freePort();
			server = AppServer.start(port, LOGS);
		}
		return server;
	}

	public static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Stops the server and binds a new one in its place.
	 */
	public static void restart() throws Exception {
		server.stop();
		server = AppServer.start(port, LOGS);
	}

	/**
	 * A ProxyAppServer through the registry, logged in as the user, whose password is its name.
	 */
	public static ProxyAppServer login(String user) throws Exception {
		server();
		new ProxyAppServer("localhost", port, true);
		ProxyAppServer.getInstance().login(user, user, false, "WS1", 0, false);
		return ProxyAppServer.getInstance();
	}

	public static void shutdown() {
		try {
			ProxyAppServer.shutdown();
		} catch (NullPointerException none) {
		}
	}

	/**
	 * The session that the server opened last.
	 */
	public static Session lastSession() {
		return (Session)server.sessions.get(Collections.max(server.sessions.keySet()));
	}

	/**
	 * Runs the action while another thread closes each message dialog that it shows, and gives their
	 * texts, or null where it showed none.
	 */
	public static String dialogAfter(Executable action) throws Throwable {
		AtomicBoolean done = new AtomicBoolean();
		FutureTask<String> closer = new FutureTask<>(() -> {
			String texts = null;
			while (!done.get()) {
				for (Window window : Window.getWindows())
					if (window instanceof JDialog && window.isShowing()) {
						Object text = ((JOptionPane)((JDialog)window).getContentPane().getComponent(0)).getMessage();
						texts = texts == null ? "" + text : texts + "\n" + text;
						window.dispose();
					}
				Thread.sleep(20);
			}
			return texts;
		});
		new Thread(closer).start();
		try {
			action.execute();
		} finally {
			done.set(true);
		}
		return closer.get();
	}
}
