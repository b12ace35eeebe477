package internet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import console.ConsoleStandIn;
import dialogs.ReportStation;
import globals.Globals;
import globals.WStation;
import serial.Serial;

/**
 * A slot set up through Internet Settings and uploaded as MainWin.checkAutoUpload does, with the
 * console stand-in as the station: to an FTP server on this machine and to a local folder.
 */
class UploadTest {

	@TempDir
	static Path root;
	static Process socat;
	static ConsoleStandIn console;
	static File stationDir;

	@BeforeAll
	static void station() throws Exception {
		// haveHumOut is set after the station is built and then saved, so the template's humidity
		// tag is filled.
		stationDir = ReportStation.build(root);
		WStation.station.haveHumOut = true;
		WStation.save();
		String link = root + File.separator + "tty";
		socat = ConsoleStandIn.socat(link + "0", link + "1");
		List<int[]> recs = new ArrayList<int[]>();
		recs.add(ConsoleStandIn.parseRecord("2024-03-01 00:30 705 712 700 7 29900 681 41 55 4 8 5"));
		console = new ConsoleStandIn(link + "1", "monitor", recs, false);
		console.start();
		System.setProperty("serial.ports", link + "0");
		Globals.serial.openPort(link + "0", 19200, Serial.MONITOR_COMM_TYPE);

		// slot 1's template: station name and outside humidity
		File template = new File(stationDir, "index.htx");
		Files.writeString(template.toPath(), "<p><!--stationName--> <!--outsideHum-->%</p>");
		// The profile for slot 1 names the output extension "htm" and the template's path, so
		// index.htx is uploaded as index.htm.
		Files.writeString(new File(stationDir, "Profile1.lst").toPath(),
				"\nhtm\n" + template.getAbsolutePath() + "\n");
	}

	@AfterAll
	static void closeStation() throws Exception {
		Globals.serial.closePort();
		console.stop();
		socat.destroy();
		ReportStation.restoreHome();
	}

	/** Internet Settings for slot 1: every 5 minutes, the NOAA month page, the outside humidity image. */
	private static InternetSettings settings() {
		InternetSettings settings = new InternetSettings((Frame) null);
		// Interval list entry 2 is the five-minute interval.
		settings.intervalCB[0].setSelectedIndex(2);
		settings.noaaMonthCB[0].setSelected(true);
		// The image options are set for slot index 0 and confirmed before the settings dialog is
		// returned.
		ImageOptionsDialog images = new ImageOptionsDialog(settings, 0, false);
		images.getItemCheckBox("OUTSIDE_HUM").setSelected(true);
		images.okButton_ActionPerformed();
		images.dispose();
		return settings;
	}

	private static void assertSlotArrived(File dir) throws Exception {
		assertTrue(Files.readString(new File(dir, "NOAAMO.html").toPath()).contains("NOAA"));
		assertEquals("<p>Test 55%</p>", Files.readString(new File(dir, "index.htm").toPath()));
		assertNotNull(ImageIO.read(new File(dir, "OutsideHumidity.jpg")));
	}

	@Test
	void slotIsUploadedToTheFtpServer() throws Exception {
		int port;
		// A socket bound to port 0 is given a free port; it is closed at once, and the FTP server
		// then listens on that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		File ftpRoot = root.resolve("ftp").toFile();
		ftpRoot.mkdirs();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("weather");
		user.setPassword("secret");
		user.setHomeDirectory(ftpRoot.getAbsolutePath());
		// Without write permission the server would refuse the uploaded files.
		user.setAuthorities(Arrays.asList(new Authority[] { new WritePermission() }));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		try {
			InternetSettings settings = settings();
			settings.internetEnabledCB.setSelected(true);
			settings.localEnabledCB.setSelected(false);
			settings.hostTF.setText("127.0.0.1");
			settings.portTF.setText(String.valueOf(port));
			settings.userTF.setText("weather");
			settings.passwordTF.setText("secret");
			settings.remotePathTF.setText("/www");
			settings.passiveCB.setSelected(true);
			settings.okButton_ActionPerformed();
			settings.dispose();
			// the settings make the slot due: one report, scheduled now
			assertEquals(1, WStation.station.reportFileCount[0]);
			assertTrue(WStation.station.nextUploadDate[0] != 0);

			new DataTransferSession((JFrame) null).upload(0);
		} finally {
			server.stop();
		}
		assertSlotArrived(new File(ftpRoot, "www"));
	}

	@Test
	void slotIsCopiedToTheLocalFolder() throws Exception {
		File site = root.resolve("site").toFile();
		InternetSettings settings = settings();
		settings.internetEnabledCB.setSelected(false);
		settings.localEnabledCB.setSelected(true);
		settings.localPathTF.setText(site.getPath());
		settings.okButton_ActionPerformed();
		settings.dispose();

		new DataTransferSession((JFrame) null).upload(0);
		assertSlotArrived(site);
	}

	@Test
	void uploadStopsWhenTheServerCannotBeReached() throws Exception {
		int port;
		// The port is found free and then left closed, so nothing listens on it and open() must
		// return false.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		assertFalse(new FTPSession("127.0.0.1", port, "weather", "secret").open());
	}
}
