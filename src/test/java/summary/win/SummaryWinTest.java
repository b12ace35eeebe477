package summary.win;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import console.ConsoleStandIn;
import globals.Globals;
import globals.WStation;
import serial.Serial;

/** The summary of a Vantage station, opened as MainWin opens it, against the console stand-in. */
class SummaryWinTest {

	@TempDir
	Path dir;

	/**
	 * Returns the text of the first JLabel with that name in depth-first order, or null when there
	 * is none.
	 */
	private static String text(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel && name.equals(child.getName()))
				return ((JLabel) child).getText();
			if (child instanceof Container) {
				String found = text((Container) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	void highRainRateEndsWithItsTime() {
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		new File(dir.toFile(), "WLink").mkdir();
		WStation.reset();
		WStation.setModel(5);
		// bD is shared program state, so its rain rate is saved here and restored in finally for
		// the tests that follow.
		double oldRate = Globals.bD.rainRate;
		Globals.bD.rainRate = 0.0;
		SummaryWin win = new SummaryWin();
		try {
			win.setRainRate();
			String high = text(win.getContentPane(), "RainRateHighLBL");
			assertTrue(high.endsWith(Globals.bD.hiRateTime.getTimeStr()), high);
		} finally {
			Globals.bD.rainRate = oldRate;
			win.dispose();
			System.setProperty("user.home", home);
		}
	}

	@Test
	void showsCurrentAndHighOutsideTemperatureOfTheConsole() throws Exception {
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		new File(dir.toFile(), "WLink").mkdir();
		Process socat = ConsoleStandIn.socat(dir + "/ttyA", dir + "/ttyB");
		// current conditions are the last record (outside 72.3 F); the day's high is 73.0 F
		ConsoleStandIn console = new ConsoleStandIn(dir + "/ttyB", "vantage", Arrays.asList(
				ConsoleStandIn.parseRecord("2024-05-01 10:00 650 660 640 2 29950 700 40 55 5 9 4"),
				ConsoleStandIn.parseRecord("2024-05-01 10:30 723 730 640 3 29960 701 41 56 7 12 5")), false);
		console.loopMillis = 200;
		console.start();
		System.setProperty("serial.ports", dir + "/ttyA");
		WStation.reset();
		WStation.station.haveRain = true;
		SummaryWin win = new SummaryWin();
		try {
			assertTrue(Globals.serial.openPort(Serial.VANTAGE_PRO_COMM_TYPE));
			win.open();
			assertTrue(AbstractSummaryWin.isOpen());
			// The labels are filled after open returns, so the test polls for up to 100 × 100 ms =
			// 10 s; 723 in the last record shows as 72.3, and the high of 730 shows as 73.0.
			for (int i = 0; i < 100 && !text(win.getContentPane(), "OutsideTempCurrentLBL").startsWith("72.3 "); i++)
				Thread.sleep(100);
			assertTrue(text(win.getContentPane(), "OutsideTempCurrentLBL").startsWith("72.3 "));
			assertTrue(text(win.getContentPane(), "OutsideTempHighLBL").startsWith("73.0 "));
		} finally {
			win.close();
			win.dispose();
			Globals.serial.closePort();
			console.stop();
			socat.destroy();
			System.setProperty("user.home", home);
		}
	}
}
