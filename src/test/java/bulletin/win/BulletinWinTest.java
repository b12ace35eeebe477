package bulletin.win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bulletin.ui.BulletinUI;
import bulletin.win.panels.AbstractBulletinPanel;
import bulletin.win.panels.BarPanel;
import bulletin.win.panels.WindDirectionMeter;
import console.ConsoleStandIn;
import globals.Globals;
import globals.WStation;
import serial.Serial;

/** The bulletin of a Vantage station, opened as MainWin opens it, against the console stand-in. */
class BulletinWinTest {

	/**
	 * JUnit fills this static folder once before open, so the pty link files and the moved home
	 * folder both live in it.
	 */
	@TempDir
	static Path dir;
	private static Process socat;
	private static ConsoleStandIn console;
	private static BulletinWin win;
	/**
	 * Holds the real user.home so close can restore it.
	 */
	private static String home;

	@BeforeAll
	static void open() throws Exception {
		home = System.getProperty("user.home");
		System.setProperty("user.home", dir.toString());
		// The WLink folder is made first so files the window writes under the program path have a
		// folder to go into.
		new File(dir.toFile(), "WLink").mkdir();
		socat = ConsoleStandIn.socat(dir + "/ttyA", dir + "/ttyB");
		// the current conditions are the last record: outside 72.3 F, inside 70.1 F, wind from ESE
		console = new ConsoleStandIn(dir + "/ttyB", "vantage", Arrays.asList(
				ConsoleStandIn.parseRecord("2024-05-01 10:00 650 660 640 2 29950 700 40 55 5 9 4"),
				ConsoleStandIn.parseRecord("2024-05-01 10:30 723 730 640 3 29960 701 41 56 7 12 5")), false);
		console.loopMillis = 200;
		console.start();
		// openPort below is given no port name, so this property is what points it at ttyA; it has
		// to be set before that call.
		System.setProperty("serial.ports", dir + "/ttyA");
		WStation.reset();
		WStation.station.haveRain = true;
		assertTrue(Globals.serial.openPort(Serial.VANTAGE_PRO_COMM_TYPE));
		win = new BulletinWin();
		assertTrue(win.open());
	}

	@AfterAll
	static void close() throws Exception {
		// win is null only when setup stopped before the window was made, so only a created window
		// is closed.
		if (win != null) {
			win.close();
			win.dispose();
		}
		// Teardown runs in reverse order of setup: the port closes before the console stops and
		// socat is destroyed.
		Globals.serial.closePort();
		console.stop();
		socat.destroy();
		System.setProperty("user.home", home);
	}

	/**
	 * Searches depth-first for a menu item by component name and returns null when nothing
	 * matches.
	 */
	private static JMenuItem item(Container c, String name) {
		// A JMenu keeps its items in its popup menu, and getComponents would not list them, so
		// getMenuComponents is used for menus.
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component child : children) {
			if (child instanceof JMenuItem && name.equals(child.getName()))
				return (JMenuItem) child;
			if (child instanceof Container) {
				JMenuItem found = item((Container) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Polls the Out bar up to 100 times, 100 ms apart, until it shows the expected value, then
	 * returns what it shows; on a timeout the assert therefore reports the actual reading.
	 */
	private static double outsideTemp(BarPanel temperature, double expected) throws InterruptedException {
		for (int i = 0; i < 100 && temperature.getBar("Out").getVal() != expected; i++)
			Thread.sleep(100);
		return temperature.getBar("Out").getVal();
	}

	@Test
	void temperaturePanelShowsAndUpdatesOutsideTemperatureOfTheConsole() throws Exception {
		BarPanel temperature = (BarPanel) win.getPanel("1");
		// 72.3 is the outside field 723 of the 10:30 record, which is the newest the console
		// holds.
		assertEquals(72.3, outsideTemp(temperature, 72.3));
		assertEquals(70.1, temperature.getBar("In").getVal());
		// The 11:00 record with outside 750 becomes the newest, so the bar should move to 75.0.
		console.addRecord(ConsoleStandIn.parseRecord("2024-05-01 11:00 750 750 640 3 29960 701 41 56 7 12 5"));
		assertEquals(75.0, outsideTemp(temperature, 75.0));
	}

	@Test
	void windDirectionPanelShowsTheDirectionOfTheConsole() throws Exception {
		WindDirectionMeter direction = (WindDirectionMeter) win.getPanel("4");
		// This uses the same ten-second poll, waiting for the ESE direction of the newest record.
		for (int i = 0; i < 100 && !direction.getDirectionStr().equals("112\u00b0 ESE"); i++)
			Thread.sleep(100);
		assertEquals("112\u00b0 ESE", direction.getDirectionStr());
	}

	@Test
	void aLoopPacketWithoutWindKeepsTheDaysHighWindAndLowChill() throws Exception {
		// the highest wind of the records' day is 12 mph; the added record keeps outside 72.3 F and ESE
		assertEquals(12, Globals.bD.hiWindSpeed);
		// The day's low wind chill is read before the new packet so it can be compared afterwards.
		double lowChill = Globals.bD.lowWindChill;
		console.addRecord(ConsoleStandIn.parseRecord("2024-05-01 10:45 723 730 640 3 29960 701 41 56 255 12 5"));
		// The added record carries 255 in the wind field where the others carry 7, and the
		// bulletin then shows windSpeed -32768; waiting for that shows the packet was handled
		// before the highs are checked.
		for (int i = 0; i < 100 && Globals.bD.windSpeed != -32768; i++)
			Thread.sleep(100);
		assertEquals(-32768, Globals.bD.windSpeed);
		// The high wind and low chill stay as they were, so a packet without wind does not replace
		// them.
		assertEquals(12, Globals.bD.hiWindSpeed);
		assertEquals(lowChill, Globals.bD.lowWindChill);
	}

	@Test
	void themeMenuRecoloursThePanelsAndIsRemembered() throws Exception {
		AbstractBulletinPanel temperature = (AbstractBulletinPanel) win.getPanel("1");
		// doClick runs the item's action on this thread, so the colours can be checked straight
		// after.
		item(win.getJMenuBar(), "ExoticMenuCB").doClick();
		assertEquals(BulletinUI.getInstance().getExoticLookAndFeel().getPropertyColor(1, 25), temperature.getBackground());
		assertEquals(BulletinUI.getInstance().getExoticLookAndFeel().getWinBackColor(), win.getJPanel1().getBackground());
		// The theme choice is saved in color.btn under the program path, and after the exotic
		// choice its first byte is 3.
		try (FileInputStream in = new FileInputStream(WStation.programPath() + "/color.btn")) {
			assertEquals(3, in.read());
		}
		// Switching back to Classic checks that the panels follow the simple look too, and it
		// leaves the shared window in that theme.
		item(win.getJMenuBar(), "ClassicMenuCB").doClick();
		assertEquals(BulletinUI.getInstance().getSimpleLookAndFeel().getPropertyColor(1, 25), temperature.getBackground());
	}
}
