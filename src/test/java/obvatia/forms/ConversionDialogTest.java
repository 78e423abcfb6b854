/*
 * Tests drive ConversionDialog both through main, with host, port, user, password and group names
 * as arguments, and through its constructor with ConversionSettings on an already logged-in
 * ProxyAppServer. They check the text area, the close button, the progress bar and the per-group
 * log files that appear in TestServer.LOGS. Each test starts with an empty log folder, and
 * afterwards every frame is disposed and the ProxyAppServer instance is cleared.
 */
package obvatia.forms;

import static org.junit.jupiter.api.Assertions.*;

import appserver.TestServer;
import obvatia.conversion.ConversionSettings;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.rmi.NoSuchObjectException;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JProgressBar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the conversions, then closes the window.
 */
class ConversionDialogTest {

	@BeforeEach
	void clearLogs() throws Exception {
		// Starts the shared server only on the first call, so that TestServer.port is set before
		// main is given it.
		TestServer.server();
		TestServer.LOGS.mkdirs();
		// A test below swaps the folder for a file and restores it; mkdirs just before makes sure
		// listFiles sees a folder again.
		for (File log : TestServer.LOGS.listFiles())
			log.delete();
	}

	@AfterEach
	void shutdown() {
		// Disposed frames are no longer displayable, so window() in the next test cannot return a
		// leftover dialog.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
		TestServer.shutdown();
	}

	/**
	 * The first ConversionDialog still displayable, or null where none was opened or all were
	 * disposed.
	 */
	static ConversionDialog window() {
		for (Frame frame : Frame.getFrames())
			if (frame instanceof ConversionDialog && frame.isDisplayable())
				return (ConversionDialog)frame;
		return null;
	}

	/**
	 * Each converted group writes a log named after it, for example Wearer.log; a missing file
	 * makes readString throw.
	 */
	static String log(String name) throws Exception {
		return Files.readString(new File(TestServer.LOGS, name + ".log").toPath());
	}

	@Test
	void runsTheSelectedGroups() throws Exception {
		// main returns only after the run, so the assertions below see its finished state.
		ConversionDialog.main(new String[] {"localhost", "" + TestServer.port, "user", "user", "Wearer", "StatusQuoB56"});
		ConversionDialog dialog = window();
		assertEquals("starting conversions ...\nConverting Wearers table(s)...\nConverting Lockers table(s)...\n"
			+ "Converting Status Quo table(s)...\nEnd generation", dialog.txtArea.getText());
		assertTrue(dialog.btnClose.isEnabled());
		// Both tables of the Wearer group log to the same file.
		assertTrue(log("Wearer").contains("Wearer converted") && log("Wearer").contains("Locker converted"));
		assertTrue(log("Status Quo").contains("StatusQuo converted"));
		// Plant was not selected, so it leaves no log.
		assertFalse(new File(TestServer.LOGS, "Plant.log").exists());
		// JABSProgressBar adds the label first and the bar second, so component 1 is the bar.
		JProgressBar bar = (JProgressBar)dialog.progressBar.getContentPane().getComponent(1);
		assertEquals(bar.getMaximum(), bar.getValue());
		assertTrue(bar.getMaximum() > 0);
	}

	@Test
	void startsOnlyWithAGroupAndAUserThatHasNotExpired() throws Exception {
		// Without a group name no ProxyAppServer instance is left behind.
		ConversionDialog.main(new String[] {"localhost", "" + TestServer.port, "user", "user"});
		assertThrows(NullPointerException.class, obvatia.proxy.ProxyAppServer::getInstance);
		// A user whose expiry date has passed gets no window.
		ConversionDialog.main(new String[] {"localhost", "" + TestServer.port, "expired", "expired", "Plant"});
		assertNull(window());
	}

	@Test
	void aFailedManagerCallIsShownAndEndsTheRun() throws Throwable {
		TestServer.login("user");
		// The log folder becomes a plain file of the same name.
		TestServer.LOGS.delete();
		TestServer.LOGS.createNewFile();
		try {
			ConversionSettings settings = new ConversionSettings();
			settings.setConvertPlant(true);
			ConversionDialog dialog = new ConversionDialog(settings);
			// dialogAfter closes every dialog and joins their texts, so this single text means
			// exactly one dialog.
			assertEquals("Conversion failed.", TestServer.dialogAfter(dialog::runConversion));
			assertTrue(dialog.txtArea.getText().endsWith("End generation"));
			assertTrue(dialog.btnClose.isEnabled());
		} finally {
			// Runs even when an assertion fails, so that later tests find a folder again.
			TestServer.LOGS.delete();
			TestServer.LOGS.mkdirs();
		}
	}

	@Test
	void closesOnlyAfterTheRun() throws Exception {
		TestServer.login("user");
		ConversionSettings settings = new ConversionSettings();
		settings.setConvertRag(true);
		ConversionDialog dialog = new ConversionDialog(settings);
		// Closing stays disabled until runConversion ends.
		assertFalse(dialog.btnClose.isEnabled());
		// A closing request during this state leaves the dialog open.
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		assertTrue(dialog.isDisplayable());
		dialog.runConversion();
		dialog.btnClose.doClick();
		assertFalse(dialog.isDisplayable());
		// Unexporting a second time fails, which shows that the close button already unexported
		// the progress bar.
		assertThrows(NoSuchObjectException.class, () -> UnicastRemoteObject.unexportObject(dialog.progressBar, true));
	}
}
