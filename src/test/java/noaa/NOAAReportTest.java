package noaa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dialogs.ChooseMonth;
import dialogs.ChooseNoaaDate;
import dialogs.ChooseYear;
import dialogs.ReportStation;
import globals.WStation;

class NOAAReportTest {

	@AfterEach
	void closeReports() {
		for (Frame f : Frame.getFrames())
			if (f.getTitle().startsWith("NOAA")) f.dispose();
		ReportStation.restoreHome();
	}

	/** Runs a Summarize dialog on its first entry and returns the fields of the export lines. */
	private static List<String[]> summarize(ChooseNoaaDate dialog, Path out) throws Exception {
		dialog.getDateList().setSelectedIndex(0);
		dialog.getExportFileTF().setText(out.toString());
		dialog.okBTN_ActionPerformed(null);
		dialog.dispose();
		return Files.readAllLines(out).stream().map(l -> l.trim().split("\\s+")).toList();
	}

	@Test
	void monthReportHoldsTheDaysComputedByHand(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		List<String[]> lines = summarize(new ChooseMonth((Frame) null), root.resolve("mo.txt"));

		// day, mean, high, time, low, time, heat and cool degree days (base 65), rain
		String[] day1 = lines.stream().filter(l -> l[0].equals("1")).findFirst().get();
		assertArrayEquals(new String[] { "1", "50.0", "60.0", "2:00", "PM", "40.0", "5:00", "AM", "15.0", "0.0", "0.35" },
				java.util.Arrays.copyOf(day1, 11));
		String[] day2 = lines.stream().filter(l -> l[0].equals("2")).findFirst().get();
		assertEquals("5.0", day2[9]);
		assertEquals("---", lines.stream().filter(l -> l[0].equals("3")).findFirst().get()[1]);
		// totals: mean, mean high, day, mean low, day, degree days, rain
		String[] total = lines.get(lines.indexOf(day2) + 31);
		assertArrayEquals(new String[] { "60.0", "65.0", "2", "55.0", "1", "15.0", "5.0", "0.35" },
				java.util.Arrays.copyOf(total, 8));
	}

	@Test
	void yearReportShowsDepartureFromTheSetNormal(@TempDir Path root) throws Exception {
		ReportStation.build(root);
		WStation.station.normalMeanTemp[2] = 480;
		List<String[]> lines = summarize(new ChooseYear((Frame) null), root.resolve("yr.txt"));

		// YR MO max min mean departure: March mean 60.0 against a normal of 48.0
		String[] march = lines.stream().filter(l -> l[0].equals("24") && l[1].equals("3")).findFirst().get();
		assertArrayEquals(new String[] { "24", "3", "65.0", "55.0", "60.0", "12.0" }, java.util.Arrays.copyOf(march, 6));
	}
}
