/*
 * Creates two stations in a moved program folder, saves an Auto Download choice through the dialog
 * and checks that readDownloadList and ProgConfigData read the same station, hours and offset
 * back. user.home is moved to the temporary folder so the program folder is made there, and the
 * finally block restores it.
 */
package dialogs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import globals.ProgConfigData;
import globals.Station;
import globals.WStation;

/**
 * Auto Download settings: the stations and hours saved by the dialog are what readDownloadList and
 * the main window's timer (ProgConfigData from CONFIG.DAT) read back.
 */
class AutoDownloadTest {

	@Test
	void savedListAndHoursReadBack(@TempDir Path home) throws Exception {
		String oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			// two stations in the program folder
			for (String name : new String[] {"Alpha", "Beta"}) {
				File f = new File(WStation.programPath(), name);
				f.mkdirs();
				// reset runs before each station is saved, so Beta starts from the same state as
				// Alpha.
				WStation.reset();
				WStation.station.name = name;
				Station.pathName = f.getPath();
				WStation.save();
			}
			AutoDownload d = new AutoDownload((Frame)null);
			assertEquals(2, d.getStationList().getModel().getSize());
			// Index 1 is expected to be Beta, as the read-back path below checks.
			d.getStationList().setSelectedIndex(1);
			for (int i = 0; i < 24; i++)
				d.getHourBoxes()[i].setSelected(i == 6 || i == 18);
			d.getOffsetTF().setText("15");
			assertTrue(d.onOk());
			d.dispose();

			Vector list = new Vector();
			// The list holds the paths of the chosen stations only, so it has one entry.
			assertTrue(AutoDownload.readDownloadList(list));
			assertEquals(1, list.size());
			assertEquals(new File(WStation.programPath(), "Beta").getPath(), list.elementAt(0));
			assertTrue(WStation.open((String)list.elementAt(0)));
			assertEquals("Beta", WStation.station.name);

			ProgConfigData saved = ProgConfigData.open(WStation.programPath());
			assertTrue(saved.adHour[6] && saved.adHour[18] && !saved.adHour[7]);
			assertEquals(15, saved.adOffset);
		} finally {
			System.setProperty("user.home", oldHome);
		}
	}
}
