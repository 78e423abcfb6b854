/*
 * Tests the queries that ProxyAppServer answers from the shared server's data: plant modules,
 * versions, sequences, IDs, label printers per workstation, manager proxies and the menu-change
 * notice. Each test logs in as user through TestServer.login and shuts the instance down
 * afterwards, so the proxies and the pending notice never carry over from one test to the next.
 */
package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.*;

import appserver.TestServer;

import java.net.InetAddress;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Arrays;
import java.util.function.Supplier;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Modules, versions, the server's look-ups, manager proxies, label printers and the menu change.
 */
class ServerTest {

	ProxyAppServer server;

	@BeforeEach
	void login() throws Exception {
		server = TestServer.login("user");
	}

	@AfterEach
	void shutdown() {
		TestServer.shutdown();
	}

	@Test
	void checksThePlantsModules() throws Exception {
		// Module checks take a plant name, while getModulesPerPlant and getDialogsPerPlant take a
		// plant ID.
		assertTrue(server.hasKua("P1"));
		assertFalse(server.hasKua("P2"));
		assertTrue(server.hasStockRoom("P1"));
		assertTrue(server.hasFaktModule("P2"));
		assertFalse(server.hasFaktModule("P1"));
		// hasModule with an explicit module name agrees with the dedicated check.
		assertTrue(server.hasModule("P2", "FAKT"));
		assertEquals("ADVANCED", server.getModuleValue("P1", "KUA"));
		// A plant without the module gives null, not an empty string.
		assertNull(server.getModuleValue("P2", "KUA"));
		assertEquals(Arrays.asList("KUA", "MAG"), server.getModulesPerPlant(1));
		assertEquals(Arrays.asList("Invoice"), server.getDialogsPerPlant(2));
	}

	@Test
	void givesTheVersions() throws Exception {
		assertEquals(org.h2.engine.Constants.FULL_VERSION, server.getDatabaseVersion());
		assertEquals("5.2.0", server.getPlSqlVersion());
		assertEquals("5.2.1", server.getServerVersion());
		// the classes come from a folder, whose packages carry no version
		assertNull(server.getBLVersion());
		assertNull(server.getClientVersion());
		assertNull(server.getTSVersion());
	}

	@Test
	void looksUpOnTheServer() throws Exception {
		assertEquals("http://localhost/home", server.getABSHomePage());
		// Either the loopback address or the name is accepted.
		assertTrue(Arrays.asList("127.0.0.1", "localhost").contains(server.getCandidateWorkstationIdentifier()));
		// The year is the ISO week-based year, so in the last days of December or the first of
		// January it can differ from the calendar year.
		assertEquals(LocalDate.now().get(IsoFields.WEEK_BASED_YEAR), server.getReferenceYear());
		assertEquals(LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), server.getReferenceWeek());
		assertEquals(41, server.getDefaultForTable("COUNTRY"));
		long next = server.getSequenceNextVal("SEQ_ORDER");
		// Each call advances the sequence by exactly one.
		assertEquals(next + 1, server.getSequenceNextVal("SEQ_ORDER"));
		assertEquals("TEST", server.getDatabaseCode());
		assertEquals(InetAddress.getLocalHost().getHostName(), server.getApplicationServerName());
		assertEquals(TestServer.port, server.getApplicationServerPort());
		assertEquals(61, server.getSoundConfiguration(61).getID());
		// An unknown ID gives null.
		assertNull(server.getSoundConfiguration(62));
		assertEquals(12, server.getStatusID("GARMENT", "LOST"));
		assertEquals(22, server.getStayID(1, 2));
		assertEquals(32, server.getTransactionTypeID("RETURN"));
		assertEquals(52, server.getAutoFlag(2).getID());
		// The SQL runs on the server and only its count comes back.
		assertEquals(2, server.getResultSqlCount("SELECT COUNT(*) FROM plant"));
		assertEquals("Obvatia", server.getCompanyShortName());
	}

	@Test
	void givesEachManagerProxyOnce() throws Exception {
		// Raw Supplier, because each getter returns a different proxy type.
		Supplier[] getters = {server::getPlantMgr, server::getCustomerMgr, server::getProductMgr, server::getHelperMgr,
			server::getDeliveryMgr, server::getSelectionCriteriaMgr, server::getConfigurationMgr, server::getContractMgr,
			server::getStockCountingMgr, server::getGarmentMgr, server::getBillingMgr, server::getConversionMgr,
			server::getScanMgr, server::getStockRoomMgr, server::getApplicationAccessMgr, server::getPWBMgr};
		for (Supplier getter : getters) {
			assertNotNull(getter.get());
			// Repeated calls give the same proxy object, as long as the connection stays the same.
			assertSame(getter.get(), getter.get());
		}
	}

	@Test
	void findsLabelPrintersPerWorkstation() {
		// Label printers are looked up per workstation ID.
		assertTrue(server.isAnyPrinterDefinedPerWorkStation(1));
		assertFalse(server.isAnyPrinterDefinedPerWorkStation(2));
	}

	@Test
	void showsAMenuChangeOnce() throws Throwable {
		server.setMainFrame(new JFrame());
		// Without a notice, getInstance shows no dialog.
		assertNull(TestServer.dialogAfter(ProxyAppServer::getInstance));
		server.notifyMenuChanged();
		// The next getInstance after a notice shows the message once.
		assertEquals("Menu has been changed. Please restart!", TestServer.dialogAfter(ProxyAppServer::getInstance));
		// The notice is cleared once it has been shown.
		assertNull(TestServer.dialogAfter(ProxyAppServer::getInstance));
	}
}
