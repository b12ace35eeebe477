package dialogs;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import console.ConsoleStandIn;
import globals.Globals;
import globals.Station;
import globals.WStation;
import serial.Serial;

/**
 * The console stand-in on a socat pty pair, and a station in a temporary folder whose serial link
 * (Globals.serial) is open on the other end of the pair.
 */
class ConsoleFixture {

	Process socat;
	ConsoleStandIn console;

	/** family "monitor" (model 0) or "vantage" (model 5) */
	ConsoleFixture(Path dir, String family) throws Exception {
		String link = dir + File.separator + "tty";
		socat = ConsoleStandIn.socat(link + "0", link + "1");
		List<int[]> recs = new ArrayList<int[]>();
		recs.add(ConsoleStandIn.parseRecord("2024-03-01 00:00 700 710 690 5 29921 680 40 50 3 6 4"));
		recs.add(ConsoleStandIn.parseRecord("2024-03-01 00:30 705 712 700 7 29900 681 41 55 4 8 5"));
		console = new ConsoleStandIn(link + "1", family, recs, false);
		console.start();

		boolean vantage = family.equals("vantage");
		WStation.reset();
		WStation.setModel(vantage ? 5 : 0);
		WStation.station.name = "Test";
		WStation.station.haveHumOut = true;
		Station.pathName = dir.toString();
		System.setProperty("serial.ports", link + "0");
		Globals.serial.openPort(link + "0", 19200,
			vantage ? Serial.VANTAGE_PRO_COMM_TYPE : Serial.MONITOR_COMM_TYPE);
	}

	void close() throws Exception {
		Globals.serial.closePort();
		console.stop();
		socat.destroy();
	}

	/** Runs an action that should refuse its input with a message box; closes the box. */
	static boolean refused(java.util.concurrent.Callable<Boolean> action) throws Exception {
		Object[] r = withMessage(action);
		return r[1] != null && Boolean.FALSE.equals(r[0]);
	}

	/**
	 * Runs an action that shows a message box; closes the box.
	 * @return the action's result and the text of the box (null when none was shown)
	 */
	static Object[] withMessage(java.util.concurrent.Callable<?> action) throws Exception {
		Object[] r = new Object[2];
		Thread t = new Thread(() -> {
			try {
				r[0] = action.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		t.start();
		for (int n = 0; n < 100 && r[1] == null && t.isAlive(); n++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
					&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					r[1] = String.valueOf(pane.getMessage());
					SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
				}
			Thread.sleep(50);
		}
		t.join(5000);
		return r;
	}

	/** a named component of a dialog */
	static <T> T field(java.awt.Container c, String name, Class<T> type) {
		for (java.awt.Component k : c.getComponents()) {
			if (name.equals(k.getName()))
				return type.cast(k);
			if (k instanceof java.awt.Container) {
				T t = field((java.awt.Container)k, name, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}

}
