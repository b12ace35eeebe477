package plot.win.stripchart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import console.ConsoleStandIn;
import database.WeatherRecord;
import globals.Globals;
import globals.Station;
import globals.WStation;
import plot.variables.PlotVariable;
import serial.Serial;

/** The strip chart window (Window > Strip Charts) on a station database built by the test. */
class StripWinTest {

	@TempDir
	Path dir;
	private String home;
	private StripWin win;

	@BeforeEach
	void programPathInTempDir() {
		// the default chart (<program path>/<model>.str) is looked up under the home folder
		home = System.getProperty("user.home");
		// The old value is read first so that close can put it back; otherwise later tests would
		// see the temporary folder as home.
		System.setProperty("user.home", dir.toString());
		new File(dir.toFile(), "WLink").mkdir();
	}

	@AfterEach
	void close() {
		// win stays null when a test fails before opening a window, so dispose is guarded.
		if (win != null)
			win.dispose();
		System.setProperty("user.home", home);
	}

	/** Station with readings every 30 minutes on 1 and 2 March 2023 (last at 2 March 23:30). */
	private void buildStation() {
		WStation.reset();
		// Both the shared Station.pathName and the current station's own pathName point at the
		// temporary folder before the database is opened there.
		Station.pathName = dir.toString();
		WStation.station.pathName = dir.toString();
		Globals.wdb.openDatabase(dir.toString(), "TST");
		// Two days of 48 readings each (t = 0, 30 … 1410) gives 96 records, and outsideTemp rises
		// by one per reading within a day: for example t = 930 (15:30) gives 400 + 31 = 431.
		for (int day = 1; day <= 2; day++)
			for (int t = 0; t < 1440; t += 30) {
				WeatherRecord wR = new WeatherRecord();
				wR.month = 3; wR.day = day; wR.year = 2023; wR.packedTime = t;
				wR.insideTemp = 700;
				wR.outsideTemp = 400 + t / 30;
				wR.windDirection = 127;
				assertEquals(0, Globals.wdb.appendRecord(wR));
			}
		// Closing and reopening makes the tests read back what was written, and the reopen must
		// return 0.
		Globals.wdb.closeDatabase();
		assertEquals(0, Globals.wdb.openDatabase(dir.toString(), "TST"));
	}

	/** Opens the window as StripWin.open does, without turning auto update on. */
	private StripWin openWindow() {
		StripWin w = new StripWin();
		w.createStripCharts();
		w.loadDefault();
		return w;
	}

	/**
	 * Searches depth-first and returns the first JMenuItem with the given name, or null; a null
	 * text matches any label. A JMenu's items come from getMenuComponents because they sit in its
	 * popup, not among its ordinary children.
	 */
	private static JMenuItem item(Container c, String name, String text) {
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component child : children) {
			if (child instanceof JMenuItem && name.equals(child.getName())
					&& (text == null || text.equals(((JMenuItem) child).getText())))
				return (JMenuItem) child;
			if (child instanceof Container) {
				JMenuItem found = item((Container) child, name, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * The same depth-first search by name, but for any component and only through getComponents,
	 * so it is used on the content pane.
	 */
	private static Component find(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName())) return child;
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null) return found;
			}
		}
		return null;
	}

	private void addTopVariableAndSpan8Hours() {
		// Add / Remove > Outside Temp, Span > 8 Hours, then one step back (the left arrow)
		item(win.getJMenuBar(), "TopVarMenu", PlotVariable.getName(1)).doClick();
		item(win.getJMenuBar(), "Span8TopMI", null).doClick();
		((AbstractButton) find(win.getContentPane(), "TopLArrowBTN")).doClick();
	}

	@Test
	void addedVariableFollowsTheNewSpan() {
		buildStation();
		win = openWindow();
		StripPlot top = win.getPlot(1);
		assertEquals(1, top.getNumberOfVars()); // the default: inside temperature
		assertEquals(0, top.plotVariable[0].varNo);

		addTopVariableAndSpan8Hours();

		assertEquals(2, top.getNumberOfVars());
		assertEquals(1, top.plotVariable[1].varNo);
		// The chart's span code and the added variable's own plotSpan must match, both 2 after
		// choosing 8 Hours.
		assertEquals(2, top.getPlotSpan());
		assertEquals(2, top.plotVariable[1].plotSpan);
		assertEquals(1, top.getShowLeftVar());
		PlotVariable outside = top.plotVariable[1];
		// 15 * 60 + 30 = 930 minutes after midnight, which is 8 hours before the last reading at
		// 23:30 on 2 March.
		assertEquals(15 * 60 + 30, outside.startDate.packedTime);
		assertEquals(2, outside.startDate.day);
		// 15:30 .. 23:30 at 30 minutes: 17 readings, the last ones of the database
		assertEquals(0, outside.scaleAxis());
		// From 930 to 1410 in steps of 30 there are (1410 − 930) / 30 + 1 = 17 readings, so with
		// 96 records the last is record 95 and the first is 95 − 16 = 79.
		assertEquals(17, outside.numberOfPoints);
		assertEquals(Globals.wdb.numberOfRecords - 1, outside.lastRecNo);
		assertEquals(Globals.wdb.numberOfRecords - 17, outside.firstRecNo);
	}

	@Test
	void widerChartPanelGetsALongerTimeAxis() {
		buildStation();
		win = openWindow();
		StripPlot top = win.getPlot(1);
		top.setSize(500, 200);
		top.paintComponent(new BufferedImage(700, 200, BufferedImage.TYPE_INT_RGB).createGraphics());
		int origin = top.Xaxis.origin.x;
		// The axis runs from the origin to 18 pixels short of the panel's right edge: for example,
		// an origin at x = 60 in a 500-pixel panel gives 500 − 60 − 18 = 422.
		assertEquals(500 - origin - 18, top.Xaxis.pixelLength);
		// the same labels, so the origin stays; the axis takes the new width
		top.setSize(700, 200);
		top.paintComponent(new BufferedImage(700, 200, BufferedImage.TYPE_INT_RGB).createGraphics());
		assertEquals(origin, top.Xaxis.origin.x);
		assertEquals(700 - origin - 18, top.Xaxis.pixelLength);
	}

	@Test
	void savedChartLoadsIntoANewWindow() {
		buildStation();
		win = openWindow();
		addTopVariableAndSpan8Hours();
		assertTrue(win.saveChart(dir.toString(), "test.str"));
		win.dispose();

		// The new window gets createStripCharts but not loadDefault, so everything asserted below
		// comes from test.str.
		win = new StripWin();
		win.createStripCharts();
		assertTrue(win.loadChart(dir.toString(), "test.str"));
		StripPlot top = win.getPlot(1);
		assertEquals(2, top.getNumberOfVars());
		assertEquals(0, top.plotVariable[0].varNo);
		assertEquals(1, top.plotVariable[1].varNo);
		assertEquals(2, top.getPlotSpan());
		assertEquals(15 * 60 + 30, top.getStartDate().packedTime);
		assertEquals(2, top.getStartDate().day);
		// Only the top chart was changed, so plot 2 loads with no variables, and the list at index
		// 0 holds two entries, as many as the top chart's variables.
		assertEquals(0, win.getPlot(2).getNumberOfVars());
		assertEquals(2, win.getListVector(0).size());
		// The loaded chart also sets the check marks in the variable menus, and only for the top
		// chart's menu.
		assertTrue(item(win.getJMenuBar(), "TopVarMenu", PlotVariable.getName(1)).isSelected());
		assertFalse(item(win.getJMenuBar(), "MiddleVarMenu", PlotVariable.getName(1)).isSelected());
		// loadChart returns false, not an exception, for a file that does not exist.
		assertFalse(win.loadChart(dir.toString(), "missing.str"));
	}

	private static int[] record(Calendar c, int outTemp) {
		// Turns the calendar's date and time into text such as "2023-03-02 15:30", followed by
		// outTemp three times and fixed values for the remaining fields, in the form
		// ConsoleStandIn.parseRecord reads.
		return ConsoleStandIn.parseRecord(String.format("%1$tY-%1$tm-%1$td %1$tH:%1$tM %2$d %2$d %2$d 1 30000 700 40 60 5 9 4",
				c, outTemp));
	}

	@Test
	void autoUpdateStoresTheConsolesNewRecords() throws Exception {
		// a Monitor console whose archive holds the last two hours, every 30 minutes
		Calendar c = Calendar.getInstance();
		// Rounds the minute down to a half hour and leaves the seconds as they are: 10:47 becomes
		// 10:30, then the line below moves it back to 08:30.
		c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) / 30 * 30);
		c.add(Calendar.MINUTE, -120);
		List<int[]> recs = new ArrayList<int[]>();
		// Adds records at 08:30, 09:00, 09:30 and 10:00; the last step of the loop leaves c at
		// 10:30, the time of the fifth record added later.
		for (int i = 0; i < 4; i++, c.add(Calendar.MINUTE, 30))
			recs.add(record(c, 500 + i));
		String link = dir + File.separator + "tty";
		Process socat = ConsoleStandIn.socat(link + "0", link + "1");
		ConsoleStandIn console = new ConsoleStandIn(link + "1", "monitor", recs, false);
		console.loopMillis = 300;
		console.start();
		System.setProperty("serial.ports", link + "0");
		WStation.reset();
		WStation.setModel(0);
		WStation.station.dataFileExt = "TST";
		Station.pathName = dir.toString();
		WStation.save();
		Globals.wdb.openDatabase(dir.toString(), "TST");
		Globals.rainDB.createNewDB();
		Serial.commType = Serial.MONITOR_COMM_TYPE;
		Globals.serial.reset();
		try {
			// as MainWin.showCharts opens it: the database is brought up to date first
			win = new StripWin(new JFrame());
			// open must bring the database up to date before it returns, so all four archived
			// records are stored when the next assertion runs.
			win.open();
			assertTrue(StripWin.isUpdating());
			assertEquals(4, Globals.wdb.numberOfRecords);

			console.addRecord(record(c, 600));
			// Waits up to 200 × 100 ms = 20 s for the auto-update thread to store the fifth
			// record.
			for (int i = 0; i < 200 && Globals.wdb.numberOfRecords == 4; i++)
				Thread.sleep(100);
			assertEquals(5, Globals.wdb.numberOfRecords);
			// packedTime counts minutes after midnight: a fifth record at 10:30 gives 630.
			assertEquals(c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE), Globals.wdb.lastDate.packedTime);

			win.close();
			assertFalse(StripWin.isUpdating());
			assertFalse(StripWin.isOpen());
		} finally {
			// Runs even when an assertion fails, so the port, the console thread and socat never
			// outlive the test.
			Globals.serial.closePort();
			console.stop();
			socat.destroy();
		}
	}
}
