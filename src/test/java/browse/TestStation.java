package browse;

import java.awt.Window;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import database.WeatherRecord;
import globals.Globals;
import globals.Station;
import globals.WStation;

/**
 * Test station built with the program's own API: a Vantage station with outside humidity and
 * rain, whose records become Globals.wdb.
 */
public class TestStation {

	public static final int RECS_PER_DAY = 48;

	/**
	 * Days 1..days of March 2024, a record every 30 minutes from midnight; outsideTemp is
	 * day * 100 + record of the day (tenths of a degree), rain 0.02 in every 6 hours.
	 */
	public static void build(Path dir, int days) {
		WStation.reset();
		WStation.setModel(5);
		WStation.station.name = "Test";
		Station.pathName = dir.toString();
		WStation.station.dataFileExt = "TST";
		WStation.save();
		WeatherRecord.setRainUnit(0);
		Globals.wdb.openDatabase(dir.toString(), "TST");
		for (int day = 1; day <= days; day++)
			for (int i = 0; i < RECS_PER_DAY; i++) {
				WeatherRecord wR = new WeatherRecord();
				wR.month = 3; wR.day = day; wR.year = 2024; wR.packedTime = 30 * i;
				wR.outsideTemp = (short) (day * 100 + i);
				wR.outsideHum = 50; wR.insideHum = 40; wR.barometer = 29921;
				wR.rain = (short) (0x1000 | (i % 12 == 0 ? 2 : 0));
				wR.archiveInterval = 30;
				Globals.wdb.appendRecord(wR);
			}
		Globals.wdb.closeMonth();
		Globals.wdb.openDatabase(dir.toString(), "TST");
	}

	/** Waits for a visible window of the given type. */
	public static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
		for (int n = 0; n < 100; n++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/** Answers the next message box with the given option (e.g. JOptionPane.NO_OPTION). */
	public static void answer(int option) throws Exception {
		for (int n = 0; n < 100; n++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
					&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					SwingUtilities.invokeAndWait(() -> pane.setValue(option));
					return;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no message box shown");
	}
}
