/*
 * Tests the single ProxyAppServer instance: getInstance throws NullPointerException while none
 * exists, a constructor builds and registers one, and shutdown removes it, so each test ends with
 * shutdown to leave the next one a clean start.
 */
package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.*;

import appserver.TestServer;
import obvatia.util.SingletonException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Connecting to the server, the single instance and shutdown.
 */
class ConnectTest {

	@AfterEach
	void shutdown() {
		TestServer.shutdown();
	}

	@Test
	void connectsThroughTheRegistryAndTheDefaultContext() throws Exception {
		assertThrows(NullPointerException.class, ProxyAppServer::getInstance);
		TestServer.server();
		ProxyAppServer server = new ProxyAppServer("localhost", TestServer.port, true);
		assertSame(server, ProxyAppServer.getInstance());
		// While an instance exists, a second construction gives SingletonException.
		assertThrows(SingletonException.class, () -> new ProxyAppServer("localhost", TestServer.port));
		server.login("user", "user", false, "WS1", 0, false);
		ProxyAppServer.shutdown();
		assertThrows(NullPointerException.class, ProxyAppServer::getInstance);
		// without the flag: no default JNDI context here, so the registry serves
		server = new ProxyAppServer("localhost", TestServer.port);
		// false means the login succeeded for a user that has not expired.
		assertFalse(server.login("user", "user", false, "WS1", 0, false));
	}

	@Test
	void noServerOnThePortThenALaterConstructionSucceeds() throws Exception {
		int freePort = TestServer.freePort();
		// Nothing listens on the freed port, and the failed construction leaves no instance, so a
		// later one can still be built.
		assertThrows(AppServerNotFoundException.class, () -> new ProxyAppServer("localhost", freePort, true));
		assertThrows(NullPointerException.class, ProxyAppServer::getInstance);
		TestServer.login("user");
		assertNotNull(ProxyAppServer.getInstance());
	}
}
