/*
 * Builds day files in an older layout, runs MacConverterDialog.convert on them and checks that the
 * open station's database, Globals.wdb, then holds every record in date order. Station.pathName
 * and dataFileExt are set first because the converted records are read back through that station
 * database. The files are written out of date order, and in a second case across two years, to
 * show that the converter sorts by date and keeps the years apart.
 */
package database.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import database.WeatherRecord;
import globals.Globals;
import globals.Station;
import globals.WStation;

class MacConverterDialogTest {

	/** One old-layout day file: 24-byte records, high byte first, byte 19 unused. */
	private static void dayFile(Path dir, String name, int... temps) throws Exception {
		// DataOutputStream writes each short big-endian, which gives the high-byte-first layout.
		DataOutputStream out = new DataOutputStream(new FileOutputStream(dir.resolve(name).toFile()));
		// Each temperature becomes one 24-byte record stamped 60 * (i + 1), so a file with two
		// temperatures holds records at 60 and 120; the fields add up to 24 bytes, with the unused
		// byte at offset 19.
		for (int i = 0; i < temps.length; i++) {
			out.writeShort(60 * (i + 1));                                  // time
			out.writeShort(temps[i] + 5); out.writeShort(temps[i] - 5);   // high, low
			out.writeShort(700); out.writeShort(temps[i]);                // inside, outside
			out.writeShort(29921);                                         // barometer
			out.writeByte(40); out.writeByte(60);                          // humidity in, out
			out.writeShort(temps[i] - 100); out.writeShort(0x1000 | i);    // dew point, rain
			out.writeByte(7); out.writeByte(0);                            // wind, unused
			out.writeShort(temps[i] - 20);                                 // wind chill
			out.writeByte(3); out.writeByte(30);                           // direction, interval
		}
		out.close();
	}

	@Test
	void dayFilesBecomeMonthFilesWithTheSameRecords(@TempDir Path root) throws Exception {
		Path old = Files.createDirectory(root.resolve("old"));
		Path station = Files.createDirectory(root.resolve("station"));
		// The 2 March file is written before the 1 March one, so the test depends on the converter
		// ordering the files by date.
		dayFile(old, "24-03-02.DAT", 510);
		dayFile(old, "24-03-01.DAT", 500, 505);
		dayFile(old, "24-04-01.DAT", 620);
		Station.pathName = station.toString();
		WStation.station.dataFileExt = "TST";

		MacConverterDialog dialog = new MacConverterDialog((Frame) null);
		// convert returns 3 here, one for each day file, and 2 in the two-year test.
		assertEquals(3, dialog.convert(old.toString(), station.toString(), "TST"));
		dialog.dispose();

		// the open station's database now holds the four records in date order
		assertEquals(4, Globals.wdb.numberOfRecords);
		// Rows are month, day, packed time and outside temperature; 1 March holds both records of
		// its file, at 60 and 120.
		int[][] expected = { { 3, 1, 60, 500 }, { 3, 1, 120, 505 }, { 3, 2, 60, 510 }, { 4, 1, 60, 620 } };
		for (int n = 0; n < 4; n++) {
			WeatherRecord wR = new WeatherRecord();
			assertEquals(0, Globals.wdb.getRecord(wR, n));
			assertEquals(expected[n][0], wR.month);
			assertEquals(expected[n][1], wR.day);
			assertEquals(2024, wR.year);
			assertEquals(expected[n][2], wR.packedTime);
			assertEquals(expected[n][3], wR.outsideTemp);
			// The other fields follow from dayFile: the high is the temperature plus 5, the wind
			// chill is the temperature minus 20, and outside humidity is 60.
			assertEquals(expected[n][3] + 5, wR.hiOutsideTemp);
			assertEquals(29921, wR.barometer);
			assertEquals(60, wR.outsideHum);
			assertEquals(expected[n][3] - 20, wR.windChill);
			assertEquals(3, wR.windDirection);
			assertEquals(30, wR.archiveInterval);
		}
	}

	@Test
	void sameMonthOfTwoYearsGoesToTwoMonthFiles(@TempDir Path root) throws Exception {
		Path old = Files.createDirectory(root.resolve("old"));
		Path station = Files.createDirectory(root.resolve("station"));
		// The two-digit years 23 and 24 in the file names come back as 2023 and 2024.
		dayFile(old, "23-03-05.DAT", 500);
		dayFile(old, "24-03-05.DAT", 600, 610);
		Station.pathName = station.toString();
		WStation.station.dataFileExt = "TST";

		MacConverterDialog dialog = new MacConverterDialog((Frame) null);
		assertEquals(2, dialog.convert(old.toString(), station.toString(), "TST"));
		dialog.dispose();

		// Three records come back: the one from 2023 first, then the two from 2024, all on the
		// same month and day.
		assertEquals(3, Globals.wdb.numberOfRecords);
		int[][] expected = { { 2023, 500 }, { 2024, 600 }, { 2024, 610 } };
		for (int n = 0; n < 3; n++) {
			WeatherRecord wR = new WeatherRecord();
			assertEquals(0, Globals.wdb.getRecord(wR, n));
			assertEquals(3, wR.month);
			assertEquals(5, wR.day);
			assertEquals(expected[n][0], wR.year);
			assertEquals(expected[n][1], wR.outsideTemp);
		}
	}
}
