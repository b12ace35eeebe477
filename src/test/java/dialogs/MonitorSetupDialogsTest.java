package dialogs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;
import serial.Serial;

/**
 * The Setup dialogs of the Monitor family against the console stand-in: what each writes through
 * its own action is what the console then holds, read back through Serial.
 */
@Timeout(60)
class MonitorSetupDialogsTest implements Globals {

	/**
	 * Static, so the fixture's pty links and station files last for the whole class.
	 */
	@TempDir
	static Path dir;
	static ConsoleFixture fixture;

	@BeforeAll
	static void start() throws Exception {
		fixture = new ConsoleFixture(dir, "monitor");
	}

	@AfterAll
	static void stop() throws Exception {
		fixture.close();
	}

	@Test
	void stationConfigKeepsAnOwnRainCollector() {
		WStation.station.dataFileExt = "TST";
		WStation.station.haveRain = true;
		// The station already names its own rain collector, and the asserts check that OK leaves
		// both fields as they were.
		WStation.station.rainIncStr = ".5 mm";
		StationConfig d = new StationConfig((Frame)null);
		assertTrue(d.onOk());
		assertTrue(WStation.station.haveRain);
		assertEquals(".5 mm", WStation.station.rainIncStr);
		d.dispose();
	}

	@Test
	void stationConfigOkMovesTheDataFilesOfAnStaStationToTheOfferedExtension() {
		String path = globals.Station.pathName;
		// A data subfolder holding one STA record is made and pathName is moved to it, so the
		// extension change has a month file to act on.
		java.io.File data = new java.io.File(path, "data");
		data.mkdirs();
		globals.Station.pathName = data.getPath();
		try {
			database.WeatherRecord wR = new database.WeatherRecord();
			wR.month = 3; wR.day = 1; wR.year = 2024; wR.packedTime = 60; wR.archiveInterval = 60;
			Globals.wdb.openDatabase(data.getPath(), "STA");
			Globals.wdb.appendRecord(wR);
			// The database is closed and reopened so the record is in the file and the database is
			// open with the STA extension when OK runs.
			Globals.wdb.closeDatabase();
			Globals.wdb.openDatabase(data.getPath(), "STA");
			StationConfig d = new StationConfig((Frame)null);
			assertTrue(d.onOk());
			d.dispose();
			// The extension offered here is TES, and the March month file now carries it.
			assertEquals("TES", WStation.station.dataFileExt);
			assertTrue(new java.io.File(data, "2024-03.TES").exists());
		} finally {
			globals.Station.pathName = path;
		}
	}

	@Test
	void latLonDefaultsToNorthAndEast() {
		// latDeg starts at -500, so the hemisphere result comes from OK with only the degrees
		// entered.
		WStation.station.latDeg = -500;
		SetLatLon d = new SetLatLon((Frame)null);
		ConsoleFixture.field(d, "LatDeg", javax.swing.JTextField.class).setText("45");
		ConsoleFixture.field(d, "LonDeg", javax.swing.JTextField.class).setText("10");
		assertTrue(d.onOk());
		assertFalse(WStation.station.bLatSouth);
		assertFalse(WStation.station.bLongWest);
		d.dispose();
	}

	/** a 16-bit value of the weather chip (bank 4), read back through Serial */
	static int ram(int address) throws Exception {
		return ram(0x44, address);
	}

	static int ram(int bank, int address) throws Exception {
		// Reads two bytes from the given bank into Serial.receiveBuffer; getNumber then turns
		// bytes 0 to 1 of that buffer into the value returned.
		serial.get_weather_chip_ram(bank, address, 2);
		return (int)serial.getNumber(Serial.receiveBuffer, 0, 1);
	}

	@Test
	void humCal() {
		SetHumCal d = new SetHumCal((Frame)null);
		// The label shows the uncalibrated outside humidity, so entering raw + 3 asks for a
		// calibration of 3.
		int raw = Integer.parseInt(d.getOutsideHumLabel().getText());
		d.getOutsideHumTF().setText(String.valueOf(raw + 3));
		assertTrue(d.onOk());
		short[] cal = new short[1];
		assertTrue(serial.getHumOutCal(cal));
		assertEquals(3, cal[0]);
		assertEquals(3, WStation.station.humCal);
		d.dispose();
	}

	@Test
	void humCalRefusesEmptyField() throws Exception {
		SetHumCal d = new SetHumCal((Frame)null);
		d.getOutsideHumTF().setText("");
		// refused runs onOk on its own thread and closes the message box; it is true only when a
		// box appeared and onOk returned false.
		assertTrue(ConsoleFixture.refused(d::onOk));
		d.dispose();
	}

	@Test
	void barometer() throws Exception {
		SetBarometer d = new SetBarometer((Frame)null);
		assertEquals("29.9", d.getBarometerLabel().getText());
		d.getBarometerTF().setText("30.012");
		assertTrue(d.onOk());
		// 112 is 30.012 minus 29.900, counted in thousandths.
		assertEquals(112, ram(0x2C));
		d.dispose();
	}

	@Test
	void totalRain() {
		// rainCModel and rainUnit are set first so the entered 1.23 is read in the expected unit;
		// the console total reads back as 123, the entered value in hundredths.
		WStation.station.rainCModel = 1;
		ProgConfigData.pConfig.rainUnit = 0;
		SetTotalRainfall d = new SetTotalRainfall((Frame)null);
		d.getTotalRainTF().setText("1.23");
		assertTrue(d.onOk());
		assertEquals(123, serial.getTotalRain());
		d.dispose();
	}

	@Test
	void archiveInterval() {
		SetArchive d = new SetArchive((Frame)null);
		assertEquals("30 minutes", d.getCurrentLabel().getText());
		// The fourth choice in the box is read back from the console as 15.
		d.getIntervalCBox().setSelectedIndex(3);
		assertTrue(d.onOk());
		assertEquals(15, serial.getArchivePeriod());
		d.dispose();
	}

	@Test
	void clear() throws Exception {
		Clear d = new Clear((Frame)null);
		for (int i = 0; i < d.getCheckBoxes().length; i++)
			d.getCheckBoxes()[i].setSelected(i == 2 || i == 3);
		assertTrue(d.onOk());
		assertEquals(-32768, ram(0x5A));
		assertEquals(32767, ram(0x5E));
		assertTrue(WStation.station.clearVar.outsideTempHi);
		d.dispose();
	}

	@Test
	void autoClear() throws Exception {
		AutoClear d = new AutoClear((Frame)null);
		d.getEnableCB().setSelected(true);
		// 12:34 PM is held on the console with 12 and 34 as hex digits, minutes in the high byte,
		// giving 0x3412; the station holds it as 754 minutes, which is 12 × 60 + 34.
		d.getTimeTF().setText("12:34 PM");
		d.getCheckBoxes()[4].setSelected(true);
		assertTrue(d.onOk());
		assertEquals(1, serial.getAutoClear());
		assertEquals(0x3412, ram(0xB4));
		assertEquals(754, WStation.station.autoClearTime);
		assertTrue(WStation.station.autoClearVar.rainDaily);
		d.dispose();
	}

	@Test
	@Timeout(30)
	void autoClearCountdown() throws Exception {
		// Only the low wind chill is chosen for clearing; its word must not already be 32767, or
		// the clear could not be seen.
		WStation.station.autoClearVar = new globals.ClearVar();
		WStation.station.autoClearVar.windChillLow = true;
		int before = ram(0x42, 0xAC);
		assertNotEquals(32767, before);

		// canceled: nothing is cleared
		ACTimeOut d = new ACTimeOut();
		// The constructor starts the countdown thread, so the thread is read before any button is
		// pressed.
		Thread t = d.thisThread;
		// jButton2 cancels the countdown; the thread should end within three seconds and nothing
		// should be cleared.
		d.getJButton2().doClick();
		t.join(3000);
		assertFalse(t.isAlive());
		assertTrue(d.canceled());
		assertEquals(before, ram(0x42, 0xAC));
		d.dispose();

		// not canceled: the countdown ends in the clear
		d = new ACTimeOut();
		t = d.thisThread;
		// Without a cancel the countdown runs to its end, waited on for up to 15 seconds within
		// this test's 30-second limit.
		t.join(15000);
		assertFalse(t.isAlive());
		assertEquals(32767, ram(0x42, 0xAC));
		d.dispose();
	}

	@Test
	void tempCal() {
		ProgConfigData.pConfig.tempUnit = 0;
		SetTempCal d = new SetTempCal((Frame)null);
		assertEquals("70.5", d.getOutsideTempLabel().getText());
		d.getOutsideTempTF().setText("71.0");
		assertTrue(d.onOk());
		short[] cal = new short[1];
		assertTrue(serial.getOutTempCal(cal));
		assertEquals(5, cal[0]);
		d.dispose();
	}

	@Test
	void alarms() {
		ProgConfigData.pConfig.tempUnit = 0;
		SetAlarms d = new SetAlarms((Frame)null);
		d.getTempOutHiTF().setText("95");
		assertTrue(d.setAlarms());
		// The console holds 95 °F as 950, in tenths of a degree.
		assertEquals(950, serial.getOutsideTempAlarmHi());
		d.dispose();
	}

	@Test
	void communicationConfigTestAndOk() throws Exception {
		CommunicationConfig d = new CommunicationConfig((Frame)null);
		// withMessage runs test on another thread and returns the text of the box that test shows,
		// which should name a Monitor II.
		Object[] r = ConsoleFixture.withMessage(() -> { d.test(); return null; });
		assertTrue(String.valueOf(r[1]).contains("Monitor II"), String.valueOf(r[1]));
		d.okBTN_ActionPerformed(null);
		// comPort 1 is checked again after the station is reopened from its saved files, which
		// shows OK wrote it to disk and did not only set it in memory.
		assertEquals(1, WStation.station.comPort);
		assertTrue(WStation.open(globals.Station.pathName));
		assertEquals(1, WStation.station.comPort);
		// The console reports model number 2.
		assertEquals(2, serial.getModelNo());
		d.dispose();
	}

	@Test
	void stationConfig() {
		WStation.station.dataFileExt = "TST";
		StationConfig d = new StationConfig((Frame)null);
		// The combo box is found by its component name; ".2 mm" comes back as rainCModel 2 after
		// the station is reopened.
		ConsoleFixture.field(d, "RainComboBox", javax.swing.JComboBox.class).setSelectedItem(".2 mm");
		assertTrue(d.onOk());
		assertTrue(WStation.open(globals.Station.pathName));
		assertEquals(2, WStation.station.rainCModel);
		assertEquals("Test", WStation.station.name);
		d.dispose();
	}

	@Test
	void communicationConfigKeepsTheWaitAfterConnect() throws Exception {
		CommunicationConfig d = new CommunicationConfig((Frame)null);
		// The reopened station must carry the 7, which shows that OK writes the wait into the
		// station file.
		ConsoleFixture.field(d, "WaitTF", javax.swing.JTextField.class).setText("7");
		d.okBTN_ActionPerformed(null);
		d.dispose();
		assertTrue(WStation.open(globals.Station.pathName));
		assertEquals(7, WStation.station.waitAfterConnect);
	}
}
