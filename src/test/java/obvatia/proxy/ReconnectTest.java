/*
 * Tests that a ProxyAppServer logged in through TestServer.login recovers when the server ends its
 * session or when the server itself is restarted on the same port. In both cases the next call
 * through the proxy connects or logs in again without being told.
 */
package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.*;

import appserver.TestServer;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Reconnection after the session or the server was lost.
 */
class ReconnectTest {

	@AfterEach
	void shutdown() {
		TestServer.shutdown();
	}

	@Test
	void anEndedSessionLogsInAgainWithTheBusinessUnit() throws Exception {
		ProxyAppServer server = TestServer.login("user");
		BusinessUnit bu = new BusinessUnit(20, new Plant(2, "P2"));
		server.setCurrentBusinessUnit(bu);
		long ended = TestServer.lastSession().getObjectID();
		// The server ends the session from its side, so the next manager call has to log in again.
		TestServer.server.logout(ended);
		assertNotNull(server.getPlantMgr());
		assertNotEquals(ended, TestServer.lastSession().getObjectID());
		// The new session is given the business unit that was set before.
		assertEquals(bu, TestServer.lastSession().businessUnit);
		// Settings can still be read after logging in again.
		assertEquals(5, server.getIntegerSettingValue("LABELCOPIES"));
	}

	@Test
	void aStoppedServerIsLookedUpAgain() throws Exception {
		ProxyAppServer server = TestServer.login("user");
		ProxyPlantMgr plantMgr = server.getPlantMgr();
		ProxyPWBMgr pwbMgr = server.getPWBMgr();
		// restart binds a new server on the same port, and the proxy looks it up again on its next
		// call.
		TestServer.restart();
		assertEquals("admin", server.getSysUserName(1));
		TestServer.restart();
		assertEquals(org.h2.engine.Constants.FULL_VERSION, server.getDatabaseVersion());
		// the new connection has no session: the next manager logs in again and is a new proxy
		assertNotSame(plantMgr, server.getPlantMgr());
		assertNotSame(pwbMgr, server.getPWBMgr());
		// The only connection on the new server is the one that the new login opened.
		assertEquals(1, server.getActiveConnectionsCount());
	}
}
