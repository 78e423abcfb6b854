/*
 * Tests how the client proxy reads system settings through the session, against a test server.
 * Each test logs in as "user" first and shuts the server down afterwards, so every test runs on
 * its own login. Reads go either to the current business unit's plant or to a plant passed in. The
 * tests check the values and their types, the used-as-default flag, the error dialogs for missing
 * or mistyped settings, and when updates become visible.
 */
package obvatia.proxy;

import static org.junit.jupiter.api.Assertions.*;

import appserver.TestServer;
import obvatia.bl.applicationaccess.SystemSetting;
import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The session's context and the system settings.
 */
class SettingsTest {

	/**
	 * Plants with IDs 1 and 2; business units are built on them and plant-qualified reads name
	 * them directly.
	 */
	static final Plant P1 = new Plant(1, "P1"), P2 = new Plant(2, "P2");

	/**
	 * Replaced by the login before each test.
	 */
	ProxyAppServer server;

	@BeforeEach
	void login() throws Exception {
		server = TestServer.login("user");
	}

	@AfterEach
	void shutdown() {
		TestServer.shutdown();
	}

	/**
	 * The business unit decides which plant's settings are read: LABELCOPIES is 5 under P2 and 2
	 * after switching to P1. The session keeps the unit and both languages exactly as the client
	 * set them.
	 */
	@Test
	void businessUnitLoadsItsPlantsSettings() throws Exception {
		server.setCurrentBusinessUnit(new BusinessUnit(20, P2));
		assertEquals(5, server.getIntegerSettingValue("LABELCOPIES"));
		assertEquals(new BusinessUnit(20, P2), TestServer.lastSession().businessUnit);
		server.setCurrentBusinessUnit(new BusinessUnit(10, P1));
		assertEquals(2, server.getIntegerSettingValue("LABELCOPIES"));
		server.setCurrentLanguage(new Language(3));
		server.setCurrentLanguageForMenu(new Language(4));
		assertEquals(new Language(3), TestServer.lastSession().language);
		assertEquals(new Language(4), TestServer.lastSession().languageForMenu);
	}

	@Test
	void readsTheCurrentPlantsSettings() throws Throwable {
		server.setCurrentBusinessUnit(new BusinessUnit(10, P1));
		assertEquals("EUR", server.getSettingValue("CURRENCY"));
		assertEquals("EUR", server.getSettingValueNoMsg("CURRENCY"));
		assertTrue(server.isSettlementActive());
		assertEquals(';', server.getCharSettingValue("CSVSEPARATOR"));
		assertTrue(server.isSettingUsedAsDefault("CURRENCY"));
		// The plant-qualified form reads P1's flag directly: false for LABELCOPIES, while CURRENCY
		// under the current plant is true.
		assertFalse(server.isSettingUsedAsDefault(P1, "LABELCOPIES"));
		// The NoMsg variant gives null for an unknown name and no dialog, where getSettingValue
		// shows one (see the next test).
		assertNull(TestServer.dialogAfter(() -> assertNull(server.getSettingValueNoMsg("NOSUCH"))));
	}

	/**
	 * Each failing read returns a fallback (null, false or 0) and shows one dialog. An unknown
	 * name and a value whose type does not match the getter give different texts.
	 */
	@Test
	void aMissingOrMistypedSettingShowsAnError() throws Throwable {
		server.setCurrentBusinessUnit(new BusinessUnit(10, P1));
		assertEquals("Error getting system setting NOSUCH",
			TestServer.dialogAfter(() -> assertNull(server.getSettingValue("NOSUCH"))));
		assertEquals("Error getting system setting NOSUCH",
			TestServer.dialogAfter(() -> assertFalse(server.getBooleanSettingValue("NOSUCH"))));
		assertEquals("Error getting system setting NOSUCH",
			TestServer.dialogAfter(() -> assertFalse(server.isSettingUsedAsDefault("NOSUCH"))));
		assertEquals("Setting SETTLEMENTACTIVE is not integer !",
			TestServer.dialogAfter(() -> assertEquals(0, server.getIntegerSettingValue("SETTLEMENTACTIVE"))));
		assertEquals("Setting LABELCOPIES is not char !",
			TestServer.dialogAfter(() -> assertEquals(0, server.getCharSettingValue("LABELCOPIES"))));
		assertEquals("Setting CURRENCY is not boolean !",
			TestServer.dialogAfter(() -> assertFalse(server.getBooleanSettingValue("CURRENCY"))));
	}

	/**
	 * No business unit is set, so even CURRENCY, which exists for P1, fails. Its text has a
	 * capital S, unlike the missing-setting message.
	 */
	@Test
	void withoutBusinessUnitNoSettingIsRead() throws Throwable {
		assertEquals("Error getting system Setting CURRENCY",
			TestServer.dialogAfter(() -> assertNull(server.getSettingValue("CURRENCY"))));
	}

	@Test
	void updatesChangeWhatIsReadNext() throws Exception {
		server.setCurrentBusinessUnit(new BusinessUnit(10, P1));
		// Written with used-as-default true; the current-unit getter returns 3 straight away.
		server.updateSystemSettingsList(new SystemSetting(P1, "PRINTCOPIES", new Integer(3), true));
		assertEquals(3, server.getIntegerSettingValue("PRINTCOPIES"));
		// the server answers from its list until it reloads the plant's
		assertNull(server.getSettingValue(P1, "PRINTCOPIES"));
		// another client changes it
		TestServer.server.updateSystemSettingsList(new SystemSetting(P1, "PRINTCOPIES", new Integer(4), false));
		// Reloading P1 through an equal but new Plant makes the plant-qualified read see the
		// second write: 4, with used-as-default false. The current-unit getter then also gives 4.
		server.updateSystemSettingsListForPlant(new Plant(1, "P1"));
		assertEquals(4, server.getSettingValue(P1, "PRINTCOPIES"));
		assertFalse(server.isSettingUsedAsDefaultNoMsg(P1, "PRINTCOPIES"));
		assertEquals(4, server.getIntegerSettingValue("PRINTCOPIES"));
	}

	/**
	 * No business unit is set here; reads that name the plant work without one.
	 */
	@Test
	void readsTheSettingsOfAGivenPlant() throws Exception {
		assertEquals(5, server.getSettingValue(P2, "LABELCOPIES"));
		// SETTLEMENTACTIVE comes back as a Boolean, and CURRENCY is absent for P2, giving null
		// without a dialog.
		assertEquals(Boolean.FALSE, server.getSettingValueNoMsg(P2, "SETTLEMENTACTIVE"));
		assertNull(server.getSettingValueNoMsg(P2, "CURRENCY"));
		assertTrue(server.isSettingUsedAsDefaultNoMsg(P2, "LABELCOPIES"));
		assertFalse(server.isSettingUsedAsDefaultNoMsg(P2, "SETTLEMENTACTIVE"));
	}
}
