/*
 * Tests the New, Open and Delete Station dialogs on a station folder under a temporary user.home,
 * which restore() puts back after each test. The New and Open tests first store rain for the
 * currently open station and then check that the rain database holds no records once the other
 * station is set up. Delete is confirmed by answering Yes to the dialog's prompt from the test
 * thread.
 */
package filesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import browse.TestStation;
import database.WeatherRecord;
import dialogs.ReportStation;
import globals.Globals;
import globals.WStation;

class StationFilesTest {

	@AfterEach
	void restore() {
		ReportStation.restoreHome();
	}

	/**
	 * Depth-first search for the first JList under the container; it returns null when there is
	 * none. A nested match is found by calling itself twice, once to test and once to return.
	 */
	private static JList list(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JList) return (JList) child;
			if (child instanceof Container && list((Container) child) != null) return list((Container) child);
		}
		return null;
	}

	/** the open station's rain totals: .02 in in December 2024 */
	private static void rainOfTheOpenStation() {
		WeatherRecord wR = new WeatherRecord();
		// The rain field carries a flag bit at 0x1000 and the amount 2 in its low bits.
		wR.month = 12; wR.day = 1; wR.year = 2024; wR.rain = 0x1000 | 2;
		Globals.rainDB.put(wR);
	}

	@Test
	void newStationFolderAndConfigReadBack(@TempDir Path root) {
		// programPath() depends on user.home, so it is set before the program folder is made.
		System.setProperty("user.home", root.toString());
		new File(WStation.programPath()).mkdirs();
		rainOfTheOpenStation();
		NewStation dialog = new NewStation((Frame) null);
		dialog.getStationNameTF().setText("Boston");
		dialog.okBTN_ActionPerformed(null);
		dialog.dispose();
		assertTrue(dialog.newStationCreated());
		assertEquals(0, Globals.rainDB.numberOfRecords());

		File dir = new File(WStation.programPath(), "Boston");
		for (String sub : new String[] { "PLOTS", "DEGDAYS", "DATANOTE" })
			assertTrue(new File(dir, sub).isDirectory(), sub);
		// The in-memory name is overwritten so that the name check after open() proves the name
		// was read back from the saved config.
		WStation.station.name = "other";
		assertTrue(WStation.open(dir.getPath()));
		assertEquals("Boston", WStation.station.name);
		// The data file extension "BOS" is expected to be formed from the station name.
		assertEquals("BOS", WStation.station.dataFileExt);
	}

	@Test
	void openStationSetsTheDatabasePath(@TempDir Path root) {
		File dir = ReportStation.build(root);
		Globals.wdb.setPath(root.toString(), "TST");
		rainOfTheOpenStation();
		OpenStation dialog = new OpenStation((Frame) null);
		assertEquals(1, dialog.listData.size());
		dialog.getStationList().setSelectedIndex(0);
		assertTrue(dialog.openStation());
		dialog.dispose();
		assertEquals(dir.getPath(), Globals.wdb.getPath());
		// The station built by ReportStation has 48 records, and the opened database must hold all
		// of them.
		assertEquals(48, Globals.wdb.numberOfRecords);
		assertEquals(0, Globals.rainDB.numberOfRecords());
	}

	@Test
	void deleteRemovesTheStation(@TempDir Path root) throws Exception {
		File dir = ReportStation.build(root);
		// The open database is closed before the station folder is deleted.
		Globals.wdb.closeDatabase();
		assertTrue(deleteTheOnlyStation());
		assertFalse(dir.exists());
		// After the only station is deleted, the program falls back to the default station name.
		assertEquals("(Default) Station", WStation.station.name);
	}

	@Test
	void deleteRemovesAStationWithoutNotesFolder(@TempDir Path root) throws Exception {
		File dir = ReportStation.build(root);
		Globals.wdb.closeDatabase();
		// Removing DATANOTE checks that the delete still succeeds and removes the whole folder.
		new File(dir, "DATANOTE").delete();
		assertTrue(deleteTheOnlyStation());
		assertFalse(dir.exists());
	}

	/** Deletes the first station of the Delete Station list, answering Yes. */
	private static boolean deleteTheOnlyStation() throws Exception {
		DeleteStation dialog = new DeleteStation((Frame) null);
		list(dialog.getContentPane()).setSelectedIndex(0);
		boolean[] deleted = new boolean[1];
		// deleteStation() opens a confirmation dialog that blocks, so it runs later on the event
		// thread while this thread answers Yes. The empty invokeAndWait then waits until the call
		// has finished and deleted[0] holds its result.
		SwingUtilities.invokeLater(() -> deleted[0] = dialog.deleteStation());
		TestStation.answer(JOptionPane.YES_OPTION);
		SwingUtilities.invokeAndWait(() -> { });
		dialog.dispose();
		return deleted[0];
	}
}
