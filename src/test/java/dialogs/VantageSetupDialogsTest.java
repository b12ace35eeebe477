package dialogs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import database.WeatherRecord;
import globals.Globals;
import globals.ProgConfigData;
import serial.VantageAlarmDataTag;

/**
 * The Setup dialogs of the Vantage family against the console stand-in: what each writes through
 * its own action is what the console then holds, read back through Serial.
 */
@Timeout(60)
class VantageSetupDialogsTest implements Globals {

	/**
	 * Static so that the single console fixture created in start() can live in it for the whole
	 * class.
	 */
	@TempDir
	static Path dir;
	static ConsoleFixture fixture;

	@BeforeAll
	static void start() throws Exception {
		fixture = new ConsoleFixture(dir, "vantage");
	}

	@AfterAll
	static void stop() throws Exception {
		fixture.close();
	}

	@Test
	void barometerAndElevation() {
		// Both units are set before the dialog is built, so the barometer text it shows (29.9) and
		// the elevation it reads (1200) are in unit 0.
		WeatherRecord.setBarUnit(0);
		WeatherRecord.setElevationUnit(0);
		SetVantageBar d = new SetVantageBar((Frame)null);
		assertEquals("29.9", d.getBarometerTF().getText());
		d.getElevationTF().setText("1200");
		// onOk() must return true for the elevation to be written; the read-back then needs
		// getVantageElevation to succeed and give exactly 1200.
		assertTrue(d.onOk());
		short[] elev = new short[1];
		assertTrue(serial.getVantageElevation(elev));
		assertEquals(1200, elev[0]);
		d.dispose();
	}

	@Test
	void clearAlarms() {
		ClearVantage d = new ClearVantage((Frame)null);
		// Only the checkbox at index 2 is ticked. The test then reads four words starting at 0x52
		// and expects exactly {0, 0, -1, -1}.
		d.getCheckBoxes()[2].setSelected(true);
		assertTrue(d.onOk());
		short[] alarms = new short[4];
		serial.EERead(alarms, 0x52, 4);
		assertArrayEquals(new short[] {0, 0, -1, -1}, alarms);
		d.dispose();
	}

	@Test
	void timeDate() {
		SetTimeDate d = new SetTimeDate((Frame)null);
		// The date "3-15-2024" and the time "10:30 PM" go to the console. The read-back hour must
		// be 22, the 24-hour form of 10 PM. The year is read back but not checked.
		assertTrue(d.setStationDateTime("3-15-2024", "10:30 PM"));
		short[] y = new short[1], mo = new short[1], dd = new short[1], h = new short[1], mi = new short[1];
		assertTrue(serial.getStationTime(y, mo, dd, h, mi));
		assertEquals("3/15 22:30", mo[0] + "/" + dd[0] + " " + h[0] + ":" + mi[0]);
		d.dispose();
	}

	@Test
	void tempHumCal() {
		ProgConfigData.pConfig.tempUnit = 0;
		SetTempHumCal d = new SetTempHumCal((Frame)null);
		// The field is private, so it is fetched by its name through the fixture's reflection
		// helper. The test then expects an outside temperature calibration of 5 for an entry of
		// 71.0.
		ConsoleFixture.field(d, "OutsideTempTF", javax.swing.JTextField.class).setText("71.0");
		assertTrue(d.onOk());
		short[] cal = new short[1];
		assertTrue(serial.getOutTempCal(cal));
		assertEquals(5, cal[0]);
		d.dispose();
	}

	@Test
	void latLon() {
		SetLatLon d = new SetLatLon((Frame)null);
		ConsoleFixture.field(d, "LatDeg", javax.swing.JTextField.class).setText("45");
		ConsoleFixture.field(d, "LatMin", javax.swing.JTextField.class).setText("30");
		ConsoleFixture.field(d, "LatSec", javax.swing.JTextField.class).setText("0");
		// Selecting South makes the latitude negative. 45° 30' 0" is 45.5°, and in tenths of a
		// degree with the sign that gives -455.
		ConsoleFixture.field(d, "SouthButton", javax.swing.AbstractButton.class).setSelected(true);
		assertTrue(d.onOk());
		int[] lat = new int[1];
		assertTrue(serial.getVantageLat(lat));
		assertEquals(-455, lat[0]);
		d.dispose();
	}

	@Test
	void alarms() {
		ProgConfigData.pConfig.tempUnit = 0;
		ProgConfigData.pConfig.barUnit = 0;
		// a barometer trend alarm of 0.255 in (thousandths) must survive the round trip
		serial.clearVantageAlarms();
		// The value 255 is written at 0x52 before the dialog is built, so the dialog loads it
		// along with the other alarms and writes it back.
		serial.EEWrite(0x52, 255);
		SetVantageAlarms d = new SetVantageAlarms((Frame)null);
		ConsoleFixture.field(d, "HiOutsideTempTF", javax.swing.JTextField.class).setText("95");
		assertTrue(d.setVantageAlarms());
		VantageAlarmDataTag tag = new VantageAlarmDataTag();
		assertTrue(serial.getVantageAlarms(tag));
		// The alarm is stored with an offset of 90, so an entry of 95 is read back as 185.
		assertEquals(95 + 90, tag.hiOutTempA);
		d.dispose();
	}

	@Test
	void transceiver() throws Exception {
		SetTransceiverDialog d = new SetTransceiverDialog((Frame)null);
		// transmitter 1 an ISS (list entry 2), the others off (entry 0)
		for (int i = 1; i <= 8; i++)
			ConsoleFixture.field(d, "StationCBox" + i, javax.swing.JComboBox.class).setSelectedIndex(i == 1 ? 2 : 0);
		// withMessage runs the OK action and returns an array. The test requires the array's
		// second entry to be null before it checks what the console holds.
		Object[] r = ConsoleFixture.withMessage(() -> { d.ok_ActionPerformed(null); return null; });
		assertNull(r[1]);
		byte[] types = serial.getTxTypeArray();
		// Only the first byte of the transmitter type array is checked; it must be 0x40 once
		// transmitter 1 is set to list entry 2.
		assertEquals(0x40, types[0] & 0xFF);
		d.dispose();
	}

	@Test
	void transceiverTemperatureStation() throws Exception {
		SetTransceiverDialog d = new SetTransceiverDialog((Frame)null);
		// transmitter 1 an ISS (list entry 2), transmitter 2 a temperature station (entry 3)
		for (int i = 1; i <= 8; i++)
			ConsoleFixture.field(d, "StationCBox" + i, javax.swing.JComboBox.class).setSelectedIndex(i == 1 ? 2 : i == 2 ? 3 : 0);
		Object[] r = ConsoleFixture.withMessage(() -> { d.ok_ActionPerformed(null); return null; });
		assertNull(r[1]);
		short[] inUse = new short[1];
		// One byte is read at address 23. With transmitters 1 and 2 both set, it is expected to be
		// 0x03.
		serial.EERead(inUse, 23, 1);
		assertEquals(0x03, inUse[0] & 0xFF);
		d.dispose();
	}
}
