/*
 * Writes weather records through WeatherDatabase into a temporary folder and reads them back in
 * two ways. One path goes through a fresh instance that reopens the month file; the other uses the
 * same instance after an append that arrives out of order. Records are addressed by a running
 * index over all months in date order, and appendRecord and getRecord return 0 on success.
 */
package database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WeatherDatabaseTest {

	@Test
	void monthOfRecordsReadsBackFromTheMonthFile(@TempDir Path dir) {
		WeatherDatabase wdb = new WeatherDatabase();
		wdb.openDatabase(dir.toString(), "TST");
		for (int n = 0; n < 6; n++) {
			WeatherRecord wR = new WeatherRecord();
			// n / 3 gives the days 1, 1, 1, 2, 2, 2, and n % 3 gives the times 600, 630 and 660 on
			// each day.
			wR.month = 3; wR.year = 2024; wR.day = 1 + n / 3; wR.packedTime = 600 + 30 * (n % 3);
			wR.outsideTemp = 500 + n; wR.barometer = 29921; wR.outsideHum = (short)(40 + n);
			wR.rain = (short)n; wR.windDirection = 4; wR.archiveInterval = 30;
			assertEquals(0, wdb.appendRecord(wR));
		}
		wdb.closeDatabase();
		// All six records go into one March month file, whose length is the header plus 24 bytes
		// per record.
		assertTrue(new File(dir.toFile(), "2024-03.TST").length() == HeaderBlock.SIZE + 6 * 24);

		// A new instance sees only what reached the file, so reading through it shows that
		// closeDatabase wrote every record.
		WeatherDatabase back = new WeatherDatabase();
		assertEquals(0, back.openDatabase(dir.toString(), "TST"));
		// The list has two entries, one for each day written.
		assertEquals(2, back.dateList.size());
		for (int n = 0; n < 6; n++) {
			WeatherRecord wR = new WeatherRecord();
			assertEquals(0, back.getRecord(wR, n));
			assertEquals(1 + n / 3, wR.day);
			assertEquals(600 + 30 * (n % 3), wR.packedTime);
			assertEquals(500 + n, wR.outsideTemp);
			assertEquals(29921, wR.barometer);
			assertEquals(40 + n, wR.outsideHum);
			assertEquals(n, wR.rain);
		}
	}

	@Test
	void recordAddedToAnEarlierMonthLeavesTheLaterMonthReadable(@TempDir Path dir) {
		WeatherDatabase wdb = new WeatherDatabase();
		wdb.openDatabase(dir.toString(), "TST");
		// Each row is month, day and outside temperature; the last March record arrives after both
		// April ones.
		int[][] recs = { { 3, 1, 500 }, { 3, 2, 510 }, { 4, 1, 600 }, { 4, 2, 610 }, { 3, 3, 520 } };
		for (int[] r : recs) {
			WeatherRecord wR = new WeatherRecord();
			wR.month = r[0]; wR.year = 2024; wR.day = r[1]; wR.packedTime = 600; wR.outsideTemp = r[2];
			assertEquals(0, wdb.appendRecord(wR));
		}
		// March now holds 0..2 and April 3..4, whatever order the records came in
		int[][] expected = { { 3, 1, 500 }, { 3, 2, 510 }, { 3, 3, 520 }, { 4, 1, 600 }, { 4, 2, 610 } };
		for (int n = 0; n < expected.length; n++) {
			WeatherRecord wR = new WeatherRecord();
			// Index 2 must be the late March 3 record, not April 1, so the records are read back
			// in date order.
			assertEquals(0, wdb.getRecord(wR, n));
			assertEquals(expected[n][0], wR.month);
			assertEquals(expected[n][1], wR.day);
			assertEquals(expected[n][2], wR.outsideTemp);
		}
		wdb.closeDatabase();
	}
}
