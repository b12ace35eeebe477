/*
 * Adds two rain years out of order, saves them under Station.pathName and checks that a fresh
 * RainDatabase opened on the folder holds them sorted by year, with slot 12 holding the total.
 */
package database.rain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import globals.Station;

class RainDatabaseTest {

	@Test
	void yearsAreSavedSortedWithTheirTotal(@TempDir Path dir) {
		Station.pathName = dir.toString();
		RainDatabase db = new RainDatabase();
		for (int year : new int[] { 2023, 2021 }) {
			RainRecord r = new RainRecord();
			r.year = year;
			for (int m = 0; m < 12; m++)
				r.month[m] = m < 2 ? 1.25 : -1;
			db.addRainRec(r);
		}
		db.save();

		RainDatabase back = new RainDatabase();
		back.open(dir.toString());
		assertEquals(2, back.numberOfRecords());
		assertEquals(2021, back.getYear(0));
		assertEquals(1, back.getRecordNo(2023));
		assertEquals(1.25, back.getMonthRain(1, 1), 1e-9);
		assertEquals(2.5, ((RainRecord)back.rainRecords.elementAt(1)).month[12], 1e-9);
	}
}
