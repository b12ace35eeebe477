package download;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import console.ConsoleStandIn;
import database.WeatherDatabase;
import database.WeatherRecord;
import database.rain.RainDatabase;
import globals.GVars;
import globals.Globals;
import globals.Station;
import globals.WStation;
import serial.Serial;

/**
 * File > Download through the console stand-in on a socat pty pair, the way MainWin.startDownload
 * runs it (dial when the station has a modem, then Download.startDownload), read back from the
 * month files and rain.db.
 */
@Timeout(120)
class DownloadTest
{
	@TempDir
	Path dir;
	Process socat;
	ConsoleStandIn console;
	JFrame owner = new JFrame();

	/** four records over two days of January this year, one with more rain than a byte holds: date time outTemp hi low rain bar inTemp inHum outHum wind hiWind dir */
	List<int[]> records()
	{
		// The current year is used so that the records fall in this year.
		int y = Calendar.getInstance().get(Calendar.YEAR);
		List<int[]> recs = new ArrayList<int[]>();
		recs.add(ConsoleStandIn.parseRecord(y + "-01-10 23:00 452 460 449 3 30012 701 38 81 4 9 2"));
		recs.add(ConsoleStandIn.parseRecord(y + "-01-10 23:30 447 453 445 0 30018 700 38 83 3 7 3"));
		recs.add(ConsoleStandIn.parseRecord(y + "-01-11 00:30 440 446 438 130 30021 698 39 85 6 12 4"));
		recs.add(ConsoleStandIn.parseRecord(y + "-01-11 01:00 436 441 433 2 30025 697 39 86 5 10 4"));
		return recs;
	}

	/** a station in the temp folder, its port on one end of the pty pair, the stand-in on the other */
	void station(String family, boolean modem) throws Exception
	{
		String link = dir + File.separator + "tty";
		socat = ConsoleStandIn.socat(link + "0", link + "1");
		console = new ConsoleStandIn(link + "1", family, records(), modem);
		console.start();
		System.setProperty("serial.ports", link + "0");

		WStation.reset();
		// The station model is chosen by family, and the comm type set later has to agree with it.
		WStation.setModel(family.equals("vantage") ? 5 : 0);
		WStation.station.name = "Test";
		WStation.station.dataFileExt = "TST";
		WStation.station.modem = modem;
		WStation.station.phoneNumber = "5551234";
		// A wait of 0 after connecting keeps the modem test from pausing.
		WStation.station.waitAfterConnect = 0;
		Station.pathName = dir.toString();
		WStation.save();
		WeatherRecord.setRainUnit(0);
		Globals.wdb.setPath(dir.toString(), "TST");
		Globals.rainDB.createNewDB();
		Globals.rainDB.open(dir.toString());
		Serial.commType = WStation.vantage() ? Serial.VANTAGE_PRO_COMM_TYPE : Serial.MONITOR_COMM_TYPE;
		Globals.serial.reset();
		// Silent mode is switched on for the download; close() switches it off again.
		GVars.gSilentMode = true;
	}

	/** the calls of MainWin.startDownload */
	boolean startDownload()
	{
		// The program dials only when the station has a modem and is not already connected. A dial
		// result of -1 ends the run as a failure before any download starts.
		if (!WStation.station.connected && WStation.station.modem && Globals.modem.dial() == -1)
			return false;
		Download d = new Download(owner);
		// A run counts as a success only when startDownload returns true and the download was not
		// canceled.
		return d.startDownload() && !d.canceled();
	}

	/** the month files and rain.db hold exactly the stand-in's records */
	void assertStored() throws Exception
	{
		List<int[]> recs = records();
		WeatherDatabase wdb = new WeatherDatabase();
		wdb.openDatabase(dir.toString(), "TST");
		assertEquals(recs.size(), wdb.numberOfRecords);
		WeatherRecord wR = new WeatherRecord();
		int rain = 0;
		for (int i = 0; i < recs.size(); i++)
		{
			int[] r = recs.get(i);
			wdb.getRecord(wR, i);
			// All fields are compared as one string, so a mismatch shows every field at once. The
			// time is given in minutes, so 23:30 becomes 1410. Only the low 12 bits of the stored
			// rain are compared.
			assertEquals(r[ConsoleStandIn.YEAR] + "-" + r[ConsoleStandIn.MONTH] + "-" + r[ConsoleStandIn.DAY] + " "
				+ (r[ConsoleStandIn.HOUR] * 60 + r[ConsoleStandIn.MIN]) + " " + r[5] + " " + r[6] + " " + r[7]
				+ " " + r[8] + " " + r[9] + " " + r[10] + " " + r[11] + " " + r[12] + " " + r[13] + " " + r[14]
				+ " " + r[15],
				wR.year + "-" + wR.month + "-" + wR.day + " " + wR.packedTime + " " + wR.outsideTemp + " "
				+ wR.hiOutsideTemp + " " + wR.lowOutsideTemp + " " + (wR.rain & 0xFFF) + " " + wR.barometer
				+ " " + wR.insideTemp + " " + wR.insideHum + " " + wR.outsideHum + " " + wR.windSpeed + " "
				+ wR.hiWindSpeed + " " + wR.windDirection);
			rain += r[ConsoleStandIn.RAIN];
		}
		wdb.closeDatabase();
		RainDatabase rainDB = new RainDatabase();
		rainDB.open(dir.toString());
		assertEquals(rain / 100.0, rainDB.getMonthRain(rainDB.getRecordNo(recs.get(0)[0]), 0), 0.001);
	}

	@Test
	void vantageDownloadThroughTheModem() throws Exception
	{
		station("vantage", true);
		assertTrue(startDownload());
		// The modem line is hung up before the check, because the download leaves the call open.
		Globals.modem.hangUp();
		assertStored();
	}

	@Test
	void monitorDownload() throws Exception
	{
		station("monitor", false);
		assertTrue(startDownload());
		assertStored();
	}

	@Test
	void blockWithBadCrcIsAskedAgain() throws Exception
	{
		station("monitor", false);
		console.badCrcs = 1;
		assertTrue(startDownload());
		assertEquals(1, console.naks);
		assertStored();
	}

	@Test
	void downloadThatGivesUpIsReportedAsFailed() throws Exception
	{
		station("vantage", false);
		// With 30 corrupted blocks the download gives up, and startDownload must report false.
		console.badCrcs = 30;
		assertFalse(startDownload());
	}

	@Test
	void missingHumidityIsStoredAsMissing() throws Exception
	{
		station("monitor", false);
		int y = Calendar.getInstance().get(Calendar.YEAR);
		// A fifth record with both humidities at 128 is added. After the four from records(), it
		// is read back at index 4, where the humidities must stay 128 and the dew point must be
		// the missing mark -32768.
		console.addRecord(ConsoleStandIn.parseRecord(y + "-01-11 01:30 430 436 428 0 30027 696 128 128 5 10 4"));
		assertTrue(startDownload());
		WeatherDatabase wdb = new WeatherDatabase();
		wdb.openDatabase(dir.toString(), "TST");
		WeatherRecord wR = new WeatherRecord();
		wdb.getRecord(wR, records().size());
		wdb.closeDatabase();
		assertEquals("128 128 -32768", wR.insideHum + " " + wR.outsideHum + " " + wR.dewPoint);
	}

	@AfterEach
	void close() throws Exception
	{
		GVars.gSilentMode = false;
		WStation.station.connected = false;
		Globals.serial.closePort();
		Globals.wdb.closeDatabase();
		console.stop();
		socat.destroy();
		owner.dispose();
		// The port property is cleared so that a later test does not open this test's pty.
		System.clearProperty("serial.ports");
	}
}
