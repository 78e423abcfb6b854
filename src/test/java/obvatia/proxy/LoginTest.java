/*
 * Tests login, web login and logout against the shared server with a fresh ProxyAppServer per
 * test, checking the user IDs and the station names that reach the server's sessions. Going by the
 * assertions, admin has ID 1, user 2 and expired 3, and each password is the user's name.
 */
package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.*;

import appserver.TestServer;
import obvatia.dal.exceptions.InvalidSysUserException;
import obvatia.dal.exceptions.SysAdminException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Logging in and out, and the users' names.
 */
class LoginTest {

	ProxyAppServer server;

	@BeforeEach
	void connect() throws Exception {
		TestServer.server();
		server = new ProxyAppServer("localhost", TestServer.port, true);
	}

	@AfterEach
	void shutdown() {
		TestServer.shutdown();
	}

	@Test
	void logsInAndOut() throws Exception {
		// The boolean is true only where the user's expiry date has passed, as the last line of
		// this test shows.
		assertFalse(server.login("user", "user", false, "WS1", 0, false));
		assertEquals(2, server.getSysUserProfile().getID());
		assertEquals(2, server.getCurrentSysUserID());
		assertEquals("user", server.getUserName());
		// lastSession is the session with the highest key, here the one this login opened.
		assertEquals("WS1", TestServer.lastSession().stationName);
		// The new station name is written into the open session on the server.
		server.setStationName("WS2");
		assertEquals("WS2", TestServer.lastSession().stationName);
		long count = server.getActiveConnectionsCount();
		server.logout();
		// A logout ends exactly one active connection.
		assertEquals(count - 1, server.getActiveConnectionsCount());
		assertTrue(server.login("expired", "expired", false, "WS1", 0, true), "the user's expiry date has passed");
	}

	@Test
	void refusesAWrongPasswordAndANonAdministrator() throws Exception {
		assertThrows(InvalidSysUserException.class, () -> server.login("user", "admin", false, "WS1", 0, false));
		// A wrong password and an unknown user are refused with the same exception.
		assertThrows(InvalidSysUserException.class, () -> server.login("nobody", "nobody", false, "WS1", 0, false));
		// Asking for administrator rights as a non-administrator gives its own exception.
		assertThrows(SysAdminException.class, () -> server.login("user", "user", true, "WS1", 0, false));
		assertFalse(server.login("admin", "admin", true, "WS1", 0, false));
		assertEquals(1, server.getCurrentSysUserID());
	}

	@Test
	void logsInForTheWeb() throws Exception {
		// The web login checks the password the same way.
		assertThrows(InvalidSysUserException.class, () -> server.loginABSWeb("admin", "user", false, "WEB"));
		server.loginABSWeb("admin", "admin", false, "WEB");
		assertEquals(1, server.getCurrentSysUserID());
		assertEquals("WEB", TestServer.lastSession().stationName);
	}

	@Test
	void namesTheUsers() throws Exception {
		server.login("user", "user", false, "WS1", 0, false);
		assertEquals("admin", server.getSysUserName(1));
		assertEquals("expired", server.getSysUserName(3));
		// An unknown ID gives null rather than an exception.
		assertNull(server.getSysUserName(99));
	}
}
