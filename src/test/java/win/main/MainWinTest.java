package win.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.io.File;
import java.nio.file.Path;
import java.security.Permission;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import browse.BrowseWin;
import browse.TestStation;
import dialogs.ReportStation;
import globals.GVars;
import globals.ProgConfigData;
import globals.Station;
import globals.WStation;

class MainWinTest {

	MainWin win;

	/** Starts the main window as main does, on a program folder holding one station. */
	File start(Path root) {
		File dir = ReportStation.build(root);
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

		SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(win, "BrowseMI")).doClick());
		BrowseWin browse = TestStation.waitFor(BrowseWin.class);
		browse.dispose();
	}

	@Test
	void exitSavesTheLastStationAndTheWindowPlace(@TempDir Path root) throws Exception {
		File dir = start(root);
		SwingUtilities.invokeAndWait(() -> win.setLocation(40, 30));
		SecurityManager old = System.getSecurityManager();
		Thread[] exiting = new Thread[1];
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) { }
			public void checkExit(int status) {
				exiting[0] = Thread.currentThread();
				throw new SecurityException("exit");
			}
		});
		try {
			SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(win, "ExitMI")).doClick());
			for (int n = 0; n < 100 && exiting[0] == null; n++)
				Thread.sleep(50);
		} finally {
			System.setSecurityManager(old);
		}
		ProgConfigData saved = ProgConfigData.getInstance();
		assertEquals(dir.getPath(), saved.lastStationOpenedPath);
		assertEquals(new Point(40, 30), saved.mainWin.point);
	}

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
