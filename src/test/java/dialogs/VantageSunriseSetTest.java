/*
 * Stores a position of 40.7 and -74.0 (tenths of a degree) in the console, runs the sunrise
 * dialog's OK action, and checks the first two lines of the sunrise.txt it writes. 40.7° becomes
 * 40°42'0" N, because 0.7 × 60 = 42 minutes, and -74.0 becomes 74°0'0" W. user.home is pointed at
 * the temp folder before programPath() is used, and the finally block closes the console and
 * restores the home directory even when an assertion fails.
 */
package dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import browse.TestStation;
import globals.Globals;
import globals.WStation;

@Timeout(60)
class VantageSunriseSetTest {

	@Test
	void positionComesFromTheConsole(@TempDir Path dir) throws Exception {
		ConsoleFixture fixture = new ConsoleFixture(dir, "vantage");
		try {
			System.setProperty("user.home", dir.toString());
			new File(WStation.programPath()).mkdirs();
			assertTrue(Globals.serial.setVantageLatLon((short) 407, (short) -740));
			VantageSunriseSet dialog = new VantageSunriseSet((Frame) null);
			dialog.okBTN_ActionPerformed(null);
			dialog.dispose();
			// Waits for the SunriseSunsetWin that the OK action opens and closes it; the file is
			// read only after this point.
			TestStation.waitFor(SunriseSunsetWin.class).dispose();
			List<String> lines = Files.readAllLines(new File(WStation.programPath(), "sunrise.txt").toPath());
			assertEquals("40\u00B042'0\" N", lines.get(0));
			assertEquals("74\u00B00'0\" W", lines.get(1));
		} finally {
			fixture.close();
			ReportStation.restoreHome();
		}
	}
}
