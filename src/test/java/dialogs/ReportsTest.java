package dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import browse.TestStation;
import database.WeatherRecord;
import datetime.DateTime;
import globals.Constants;
import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;

class ReportsTest {

	@AfterEach
	void restore() {
		ReportStation.restoreHome();
	}

	private static List<String> programFile(String name) throws Exception {
		return Files.readAllLines(new File(WStation.programPath(), name).toPath());
	}

	private static Component find(Container c, Class<?> type, String prefix) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (prefix == null || ((JLabel) child).getText().startsWith(prefix)))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, type, prefix);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	void degreeDayReportSumsTheDays(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		DegDayDataFile corn = new DegDayDataFile();
		corn.fileNo = 1; corn.name = "Corn"; corn.baseTemp = 450; corn.alertTotal = 100;
		corn.startDate = new DateTime(3, 1, 2024).getPackedDate(); corn.calcMethod = '\u0002';
		assertTrue(corn.save());
		ProgConfigData.pConfig.degDayReportFormat = true;
		ProgConfigData.pConfig.useThreshBox = false;

		DegreeDays dialog = new DegreeDays((Frame) null);
		new Thread(() -> {
			try {
				DegDayReportDialog options = TestStation.waitFor(DegDayReportDialog.class);
				SwingUtilities.invokeAndWait(() -> options.okBTN_ActionPerformed(null));
			} catch (Exception e) { }
		}).start();
		assertTrue(dialog.report());
		dialog.dispose();
		// (45.0 - 48.0 and 52.0 F) 12 hours each on day 1 = 5.0, 24 hours at 70.0 F on day 2 = 25.0
		assertTrue(programFile("degdays.txt").contains("Total:  30.0"));
	}

	@Test
	void degreeDaysInCelsiusAreNotReachedEarly(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		WeatherRecord.setTempUnit(1);
		DegDayDataFile corn = new DegDayDataFile();
		corn.baseTemp = 450; corn.alertTotal = 20;
		corn.startDate = new DateTime(3, 1, 2024).getPackedDate(); corn.calcMethod = '\u0002';
		assertTrue(DegDayEntry.integrationMethod(corn));
		// 30.0 F degree days are 16.7 C degree days, short of the 20 entered in C
		assertEquals(0, corn.finishDate);
	}

	@Test
	void tempHumHoursCountTheColdWetHours(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		WStation.station.thHourName[0] = "Mold";
		WStation.station.thStartDate[0] = new DateTime(3, 1, 2024).getPackedDate();
		WStation.station.thTempThresh[0] = 600;
		WStation.station.thHumThresh[0] = 80;
		TempHumHours dialog = new TempHumHours((Frame) null);
		dialog.okBTN_ActionPerformed(null);
		dialog.dispose();
		assertTrue(dialog.showReport());
		// at or below 60.0 F with at least 80 %: the first ten hours of day 1
		assertTrue(programFile("print.txt").contains("   Total:   10.0"));
	}

	@Test
	void chillingHoursCountTheHoursBelowTheThreshold(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		WStation.station.chillStartDate = new DateTime(3, 1, 2024).getPackedDate();
		WStation.station.chillReqTemp = 500;
		ChillingRequirement dialog = new ChillingRequirement((Frame) null);
		dialog.calculateBTN_ActionPerformed(null);
		dialog.dispose();
		// the twelve 48.0 F hours of day 1
		assertEquals("Total Hours: 12.0", ((JLabel) find(dialog.getContentPane(), JLabel.class, "Total Hours")).getText());
	}

	@Test
	void summaryMonthsOfTwoYearsAreListedApart(@TempDir Path root) throws Exception {
		File dir = ReportStation.build(root);
		// the station was off for a year: March 2025 follows March 2024
		WeatherRecord wR = new WeatherRecord();
		wR.month = 3; wR.day = 1; wR.year = 2025; wR.packedTime = 60; wR.archiveInterval = 60;
		Globals.wdb.appendRecord(wR);
		Globals.wdb.closeMonth();
		Globals.wdb.openDatabase(dir.getPath(), "TST");
		ChooseMonth dialog = new ChooseMonth((Frame) null);
		dialog.dispose();
		assertEquals(2, dialog.getDateList().getModel().getSize());
	}

	@Test
	void sunriseAndSunsetForNewYorkAtMidsummer(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		// New York City, June 20, 2024, EDT (UTC-4): published sunrise 5:25 AM, sunset 8:31 PM
		SunriseSunsetWin win = new SunriseSunsetWin(new DateTime(6, 20, 2024).getPackedDate(), Constants.timeZoneStr[10],
				"40\u00B042'46\" N", "74\u00B00'22\" W", 40.7128, -74.0061, 0, true, -4.0);
		JTable table = (JTable) find(win.getContentPane(), JTable.class, null);
		win.dispose();
		assertEquals(5 * 60 + 25, minutes((String) table.getValueAt(0, 4)), 1);
		assertEquals(20 * 60 + 31, minutes((String) table.getValueAt(0, 5)), 1);
		assertTrue(programFile("sunrise.txt").get(0).startsWith("40"));
	}

	@Test
	void daylightHoursCarryTheRoundedMinutes(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		// June at 39.8 N, days of 14 h 59.5 min and more: shown as 15:00
		SunriseSunsetWin win = new SunriseSunsetWin(new DateTime(6, 1, 2024).getPackedDate(), Constants.timeZoneStr[10],
				"39\u00B048' N", "89\u00B039' W", 39.8, -89.65, 1, true, -5.0);
		JTable table = (JTable) find(win.getContentPane(), JTable.class, null);
		win.dispose();
		for (int row = 0; row < 30; row++) {
			String daylight = (String) table.getValueAt(row, table.getColumnCount() - 1);
			assertTrue(daylight.matches("1[45]:[0-5]\\d"), daylight);
		}
		assertTrue(programFile("sunrise.txt").stream().anyMatch(l -> l.endsWith("15:00")));
	}

	private static int minutes(String time) {
		String[] hm = time.split("[: ]");
		int h = Integer.parseInt(hm[0]) % 12 + (hm[2].equals("PM") ? 12 : 0);
		return h * 60 + Integer.parseInt(hm[1]);
	}
}
