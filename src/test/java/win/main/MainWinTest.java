/*
 * Starts MainWin as main does, on a station folder built by ReportStation, and drives it through
 * named components clicked on the event thread. The tests check that Browse can be reached from
 * the Window menu, that Exit saves a renamed station's folder and the window position, that
 * cancelling the walkthrough sets autoStuffOk again, and that an auto download uses each station's
 * own port. tearDown clears autoStuffOk, disposes the window and restores the home folder after
 * each test. Dialogs raised on the event thread are answered from the test thread through
 * TestStation.answer.
 */
package win.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.io.File;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import browse.BrowseWin;
import browse.TestStation;
import console.ConsoleStandIn;
import database.rain.RainDatabase;
import dialogs.ReportStation;
import dialogs.StationConfig;
import globals.GVars;
import globals.Globals;
import globals.ProgConfigData;
import globals.Station;
import globals.WStation;
import serial.Serial;

class MainWinTest {

	MainWin win;

	/** Starts the main window as main does, on a program folder holding one station. */
	File start(Path root) {
		File dir = ReportStation.build(root);
		// Set before openProgram so that the program opens this station at start-up.
		ProgConfigData.pConfig.lastStationOpenedPath = dir.getPath();
		win = new MainWin();
		win.setVisible(true);
		win.openProgram();
		return dir;
	}

	@AfterEach
	void tearDown() {
		GVars.autoStuffOk = false;
		win.dispose();
		ReportStation.restoreHome();
	}

	@Test
	void opensTheLastStationAndTheWindowMenuReachesBrowse(@TempDir Path root) throws Exception {
		File dir = start(root);
		assertEquals("Test", WStation.station.name);
		assertEquals(dir.getPath(), Station.pathName);

		// The click runs on the event thread, and waitFor then waits on the test thread for the
		// Browse window to appear.
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(win, "BrowseMI")).doClick());
		BrowseWin browse = TestStation.waitFor(BrowseWin.class);
		browse.dispose();
	}

	@Test
	void exitSavesTheRenamedStationsFolderAndTheWindowPlace(@TempDir Path root) throws Exception {
		start(root);
		// Setup > Station Config: "Test" becomes "Field2", its folder FIELD2, its extension kept
		StationConfig config = new StationConfig((Frame) null);
		((JTextField) named(config, "NameTextField")).setText("Field2");
		// onOk is queued on the event thread because it shows dialogs; the test thread answers the
		// first with Yes and the second with No.
		SwingUtilities.invokeLater(config::onOk);
		TestStation.answer(JOptionPane.YES_OPTION);
		TestStation.answer(JOptionPane.NO_OPTION);
		SwingUtilities.invokeAndWait(() -> win.setLocation(40, 30));
		SecurityManager old = System.getSecurityManager();
		Thread[] exiting = new Thread[1];
		// Allows every permission except exit: checkExit records the calling thread and throws, so
		// Exit cannot end the test JVM, and the old manager is restored in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) { }
			public void checkExit(int status) {
				exiting[0] = Thread.currentThread();
				throw new SecurityException("exit");
			}
		});
		try {
			SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(win, "ExitMI")).doClick());
			// Waits up to 100 × 50 ms = 5 s for the Exit item to reach System.exit.
			for (int n = 0; n < 100 && exiting[0] == null; n++)
				Thread.sleep(50);
		} finally {
			System.setSecurityManager(old);
		}
		// Reads the saved configuration back: it must name the FIELD2 folder, open as station
		// Field2 and hold the window position set above.
		ProgConfigData saved = ProgConfigData.getInstance();
		assertEquals(new File(WStation.programPath(), "FIELD2").getPath(), saved.lastStationOpenedPath);
		assertEquals(true, WStation.open(saved.lastStationOpenedPath));
		assertEquals("Field2", WStation.station.name);
		assertEquals(new Point(40, 30), saved.mainWin.point);
	}

	@Test
	void walkthroughCancelledAtTheFirstStepLetsTheAutoTasksRunAgain(@TempDir Path root) throws Exception {
		start(root);
		// Setup > Walkthrough, then Cancel in its first box
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(win, "WalkthroughMI")).doClick());
		TestStation.answer(JOptionPane.CANCEL_OPTION);
		// Polls for up to 100 × 50 ms = 5 s for the cancel to set autoStuffOk again.
		for (int n = 0; n < 100 && !GVars.autoStuffOk; n++)
			Thread.sleep(50);
		assertEquals(true, GVars.autoStuffOk);
	}

	/** a station of the given model in the program folder, its link on com port comPort */
	static File station(String name, int model, int comPort) {
		File dir = new File(WStation.programPath(), name);
		dir.mkdirs();
		WStation.reset();
		WStation.setModel(model);
		WStation.station.name = name;
		WStation.station.dataFileExt = name.substring(0, 3).toUpperCase();
		WStation.station.comPort = comPort;
		Station.pathName = dir.getPath();
		WStation.save();
		return dir;
	}

	@Test
	void autoDownloadListTakesEachStationsOwnLink(@TempDir Path root) throws Exception {
		List<int[]> recs = new ArrayList<int[]>();
		int y = Calendar.getInstance().get(Calendar.YEAR);
		recs.add(ConsoleStandIn.parseRecord(y + "-01-10 23:00 452 460 449 3 30012 701 38 81 4 9 2"));
		recs.add(ConsoleStandIn.parseRecord(y + "-01-10 23:30 447 453 445 0 30018 700 38 83 3 7 3"));
		String tty = root + File.separator + "tty";
		Process monitorPty = ConsoleStandIn.socat(tty + "A0", tty + "A1");
		Process vantagePty = ConsoleStandIn.socat(tty + "B0", tty + "B1");
		ConsoleStandIn monitor = new ConsoleStandIn(tty + "A1", "monitor", recs, false);
		ConsoleStandIn vantage = new ConsoleStandIn(tty + "B1", "vantage", recs, false);
		monitor.start();
		vantage.start();
		System.setProperty("serial.ports", tty + "A0," + tty + "B0");
		try {
			ReportStation.build(root);
			// Mon is saved last and set as the last station opened, so the program starts on it.
			File van = station("Van", 5, 2), mon = station("Mon", 0, 1);
			new File(van, "rain.db").createNewFile();
			new File(mon, "rain.db").createNewFile();
			ProgConfigData.pConfig.lastStationOpenedPath = mon.getPath();
			win = new MainWin();
			win.setVisible(true);
			win.openProgram();
			GVars.gSilentMode = true;
			// the list's stations one after the other, then back to the open one, as checkAutoDownload does
			for (File dir : new File[] { van, mon }) {
				assertEquals(true, win.changeStations(dir.getPath()));
				assertEquals(true, win.startDownload());
				assertEquals(recs.size(), Globals.wdb.numberOfRecords);
			}
			// Ending on Mon leaves the Monitor comm type, so switching back also switched the link
			// settings.
			assertEquals(Serial.MONITOR_COMM_TYPE, Serial.commType);
			// each station's rain.db holds its own .03 in of January rain alone
			RainDatabase vanRain = new RainDatabase();
			vanRain.open(van.getPath());
			for (RainDatabase rain : new RainDatabase[] { vanRain, Globals.rainDB })
				assertEquals(.03, rain.getMonthRain(rain.getRecordNo(y), 0), 1e-9);
		} finally {
			GVars.gSilentMode = false;
			Globals.serial.closePort();
			monitor.stop();
			vantage.stop();
			monitorPty.destroy();
			vantagePty.destroy();
			System.clearProperty("serial.ports");
		}
	}

	/**
	 * Depth-first search by name over components, and over a JMenu's popup items through
	 * getMenuComponents; returns the first match or null.
	 */
	static Component named(Container c, String name) {
		Component[] kids = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component k : kids) {
			if (name.equals(k.getName()))
				return k;
			if (k instanceof Container) {
				Component found = named((Container) k, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
