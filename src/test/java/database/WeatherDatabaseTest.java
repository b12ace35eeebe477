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
			wR.month = 3; wR.year = 2024; wR.day = 1 + n / 3; wR.packedTime = 600 + 30 * (n % 3);
			wR.outsideTemp = 500 + n; wR.barometer = 29921; wR.outsideHum = (short)(40 + n);
			wR.rain = (short)n; wR.windDirection = 4; wR.archiveInterval = 30;
			assertEquals(0, wdb.appendRecord(wR));
		}
		wdb.closeDatabase();
		assertTrue(new File(dir.toFile(), "2024-03.TST").length() == HeaderBlock.SIZE + 6 * 24);

		WeatherDatabase back = new WeatherDatabase();
		assertEquals(0, back.openDatabase(dir.toString(), "TST"));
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
}
