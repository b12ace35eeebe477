/*
 * Builds the NOAA annual summary. For each of the twelve months, the days are read with
 * NOAAMonth.readMonth and folded into a MonthSummary. The text then has three tables (temperature,
 * precipitation and wind), each with one line per month and a year line below it. If any month
 * fails to read, the whole report is null and nothing is written. The report also uses the
 * station's normals and degree-day settings from WStation.station. open writes and shows the
 * report, and createHTMLFile wraps the current year in HTML for upload.
 */
package noaa;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;

import javax.swing.JOptionPane;

/**
 * NOAA annual climatological summary: one line per month of temperature, rain and wind built
 * from the days of Globals.wdb (as NOAAMonth sums them), with departures from the station's
 * normals where they are set. Written to the export file (NOAAYR.TXT in the program directory
 * unless another name is set) and shown in its own window.
 */
public class NOAAYear implements Constants, Globals {

	/**
	 * A name without a directory is resolved against the program directory by
	 * NOAAMonth.exportPath; setExportFileName affects later open calls only.
	 */
	private String exportFileName = "NOAAYR.TXT";

	/**
	 * One month summed from its days; unit conventions as in NOAAMonth.
	 */
	static class MonthSummary {
		/**
		 * Days that had at least one valid temperature record. meanSum adds daily means, so
		 * meanSum / tempDays is the mean of daily means, in tenths of F.
		 */
		int tempDays;
		double meanSum, hiSum, lowSum, heatDegDays, coolDegDays;
		/**
		 * The starting extremes lie outside the accepted -1500..1500 range, so the first day with
		 * temperature always replaces them. hiDay and lowDay hold a day of the month here, but the
		 * year total stores month numbers in them.
		 */
		int hiTemp = -32768, hiDay, lowTemp = 32767, lowDay;
		int maxHot, maxFreeze, minFreeze, minZero;
		int rainDays;
		/**
		 * Starting at -1 lets even a day that has rain records but 0.0 rain become the maximum, so
		 * maxRainDay is set whenever rainDays > 0.
		 */
		double rain, maxRain = -1;
		int maxRainDay;
		int rainCount[] = new int[3];
		int windDays;
		double windSum;
		int hiWind = -1, hiWindDay;
		int dirCount[] = new int[16];

		/**
		 * Each group is added only when the day had valid records of that kind. The strict > keeps
		 * the earliest day when extremes tie.
		 */
		void add(NOAAMonth.DaySummary s) {
			if (s.haveTemp()) {
				tempDays++;
				meanSum += s.meanTemp();
				hiSum += s.hiTemp;
				lowSum += s.lowTemp;
				heatDegDays += s.heatDegDays;
				coolDegDays += s.coolDegDays;
				if (s.hiTemp > hiTemp) { hiTemp = s.hiTemp; hiDay = s.day; }
				if (s.lowTemp < lowTemp) { lowTemp = s.lowTemp; lowDay = s.day; }
				if (s.hiTemp >= NOAAMonth.HOT_TEMP) maxHot++;
				if (s.hiTemp <= NOAAMonth.FREEZE_TEMP) maxFreeze++;
				if (s.lowTemp <= NOAAMonth.FREEZE_TEMP) minFreeze++;
				if (s.lowTemp <= NOAAMonth.ZERO_TEMP) minZero++;
			}
			if (s.haveRain()) {
				rainDays++;
				rain += s.rain;
				if (s.rain > maxRain) { maxRain = s.rain; maxRainDay = s.day; }
				// The .0001 tolerance counts summed amounts such as 0.09999 as reaching the 0.1
				// level.
				for (int k = 0; k < 3; k++)
					if (s.rain >= NOAAMonth.RAIN_LEVEL[k] - .0001) rainCount[k]++;
			}
			if (s.haveWind()) {
				windDays++;
				windSum += s.meanWind();
				if (s.hiWind > hiWind) { hiWind = s.hiWind; hiWindDay = s.day; }
				for (int k = 0; k < 16; k++)
					dirCount[k] += s.dirCount[k];
			}
		}
	}

public NOAAYear() {
	super();
}
/**
 * Writes the report of the current year as HTML for the upload.
 * @return false if the file could not be written
 */
public boolean createHTMLFile(String fileName) {
	DateTime aDate = new DateTime();
	aDate.setCurrentTime();
	String report = buildReport(aDate.year);
	if (report == null)
		return false;
	return NOAAMonth.writeFile(fileName, NOAAMonth.htmlPage("NOAA Annual Climatological Summary", report));
}
/**
 * Builds the text of the report for a year, or null if the database could not be read.
 */
public String buildReport(int year) {
	MonthSummary months[] = new MonthSummary[12];
	for (int m = 0; m < 12; m++) {
		// Months without records come back as empty day summaries, so they print "---". Only a
		// read failure returns null.
		NOAAMonth.DaySummary days[] = NOAAMonth.readMonth(m + 1, year);
		if (days == null)
			return null;
		months[m] = new MonthSummary();
		for (int d = 0; d < days.length; d++)
			months[m].add(days[d]);
	}

	StringBuffer out = new StringBuffer();
	// Two-digit year column: a year ending in 05 gives 5, padded to "05".
	String yr = String.valueOf(year % 100);
	if (yr.length() < 2) yr = "0" + yr;

	out.append(NOAAMonth.center("ANNUAL CLIMATOLOGICAL SUMMARY for " + year)).append("\n\n");
	NOAAMonth.header(out);

	// Temperature: the year line averages the days and the departures of the months that have both
	// data and a normal.
	out.append("\n").append(NOAAMonth.center("TEMPERATURE (" + WeatherRecord.tempUnitStr + ")")).append("\n\n");
	out.append("                              DEP.   HEAT   COOL                          MAX  MAX  MIN  MIN\n");
	out.append("        MEAN   MEAN           FROM   DEG    DEG                           >=   <=   <=   <=\n");
	out.append(" YR MO  MAX    MIN    MEAN    NORM   DAYS   DAYS    HI   DATE  LOW   DATE");
	out.append(NOAAMonth.pad(WeatherRecord.getTempStr(NOAAMonth.HOT_TEMP), 6)
			+ NOAAMonth.pad(WeatherRecord.getTempStr(NOAAMonth.FREEZE_TEMP), 5)
			+ NOAAMonth.pad(WeatherRecord.getTempStr(NOAAMonth.FREEZE_TEMP), 5)
			+ NOAAMonth.pad(WeatherRecord.getTempStr(NOAAMonth.ZERO_TEMP), 5) + "\n");
	out.append(NOAAMonth.LINE).append("\n");
	// Reused as the year accumulator. Its raw sums are added, so the year mean weights months by
	// their days with data. For example, 31 days at a mean of 300 and 10 days at 400 give
	// (9300+4000)/41 = 324.4, shown as 32.4, not 35.0.
	MonthSummary total = new MonthSummary();
	// Year departure is the average of the months that have both data and a normal, not the year
	// mean minus a yearly normal.
	double depSum = 0;
	int depCount = 0;
	for (int m = 0; m < 12; m++) {
		MonthSummary s = months[m];
		String line = " " + yr + NOAAMonth.pad(String.valueOf(m + 1), 3);
		if (s.tempDays > 0) {
			double mean = s.meanSum / s.tempDays;
			String dep = "---";
			// Short.MAX_VALUE marks a month with no normal. The normal is subtracted directly from
			// the tenths-of-F mean, so it must be in the same unit.
			if (WStation.station.normalMeanTemp[m] != Short.MAX_VALUE) {
				// tempDiff converts a difference with no offset. For example, 652 - 620 = 32
				// tenths shows as 3.2 F, or 1.8 C after scaling by 5/9.
				dep = NOAAMonth.tempDiff(mean - WStation.station.normalMeanTemp[m]);
				depSum += mean - WStation.station.normalMeanTemp[m];
				depCount++;
			}
			line += tempLine(s.hiSum / s.tempDays, s.lowSum / s.tempDays, mean, dep, s.heatDegDays, s.coolDegDays,
					s.hiTemp, String.valueOf(s.hiDay), s.lowTemp, String.valueOf(s.lowDay),
					s.maxHot, s.maxFreeze, s.minFreeze, s.minZero);
			total.tempDays += s.tempDays;
			total.meanSum += s.meanSum;
			total.hiSum += s.hiSum;
			total.lowSum += s.lowSum;
			total.heatDegDays += s.heatDegDays;
			total.coolDegDays += s.coolDegDays;
			// Month number, not day; it is printed as a month name on the year line.
			if (s.hiTemp > total.hiTemp) { total.hiTemp = s.hiTemp; total.hiDay = m + 1; }
			if (s.lowTemp < total.lowTemp) { total.lowTemp = s.lowTemp; total.lowDay = m + 1; }
			total.maxHot += s.maxHot;
			total.maxFreeze += s.maxFreeze;
			total.minFreeze += s.minFreeze;
			total.minZero += s.minZero;
		}
		else
			line += dashes();
		out.append(line).append("\n");
	}
	out.append(NOAAMonth.LINE).append("\n");
	if (total.tempDays > 0)
		out.append("      " + tempLine(total.hiSum / total.tempDays, total.lowSum / total.tempDays,
				total.meanSum / total.tempDays, depCount > 0 ? NOAAMonth.tempDiff(depSum / depCount) : "---",
				total.heatDegDays, total.coolDegDays, total.hiTemp, monthStr(total.hiDay), total.lowTemp,
				monthStr(total.lowDay), total.maxHot, total.maxFreeze, total.minFreeze, total.minZero)).append("\n");
	else
		out.append("      " + dashes()).append("\n");

	// Precipitation
	out.append("\n").append(NOAAMonth.center("PRECIPITATION (" + WeatherRecord.rainUnitStr + ")")).append("\n\n");
	out.append("                 DEP.    MAX        DAYS OF RAIN\n");
	out.append("                 FROM    OBS.       OF AT LEAST\n");
	out.append(" YR MO  TOTAL    NORM    DAY  DATE");
	for (int k = 0; k < 3; k++)
		out.append(NOAAMonth.pad(NOAAMonth.rain(NOAAMonth.RAIN_LEVEL[k]), 6));
	out.append("\n").append(NOAAMonth.LINE).append("\n");
	double rainTotal = 0, rainDep = 0, maxRain = -1;
	int rainMonths = 0, rainDepCount = 0, maxRainMonth = 0;
	int rainCount[] = new int[3];
	for (int m = 0; m < 12; m++) {
		MonthSummary s = months[m];
		String line = " " + yr + NOAAMonth.pad(String.valueOf(m + 1), 3);
		if (s.rainDays > 0) {
			String dep = "---";
			// A negative normal means none is set; amounts are in inches until rain() converts
			// them.
			if (WStation.station.normalRain[m] >= 0) {
				dep = NOAAMonth.rain(s.rain - WStation.station.normalRain[m]);
				rainDep += s.rain - WStation.station.normalRain[m];
				rainDepCount++;
			}
			line += NOAAMonth.pad(NOAAMonth.rain(s.rain), 7) + NOAAMonth.pad(dep, 8)
					+ NOAAMonth.pad(NOAAMonth.rain(s.maxRain), 7) + NOAAMonth.pad(String.valueOf(s.maxRainDay), 6);
			for (int k = 0; k < 3; k++)
				line += NOAAMonth.pad(String.valueOf(s.rainCount[k]), 6);
			rainMonths++;
			rainTotal += s.rain;
			if (s.maxRain > maxRain) { maxRain = s.maxRain; maxRainMonth = m + 1; }
			for (int k = 0; k < 3; k++)
				rainCount[k] += s.rainCount[k];
		}
		else
			line += NOAAMonth.pad("---", 7) + NOAAMonth.pad("---", 8) + NOAAMonth.pad("---", 7) + NOAAMonth.pad("---", 6);
		out.append(line).append("\n");
	}
	out.append(NOAAMonth.LINE).append("\n");
	// With no rain data in any month, no year line is printed, unlike the temperature table.
	if (rainMonths > 0) {
		String line = "      " + NOAAMonth.pad(NOAAMonth.rain(rainTotal), 7)
				+ NOAAMonth.pad(rainDepCount > 0 ? NOAAMonth.rain(rainDep) : "---", 8)
				+ NOAAMonth.pad(NOAAMonth.rain(maxRain), 7) + NOAAMonth.pad(monthStr(maxRainMonth), 6);
		for (int k = 0; k < 3; k++)
			line += NOAAMonth.pad(String.valueOf(rainCount[k]), 6);
		out.append(line).append("\n");
	}

	// Wind
	out.append("\n").append(NOAAMonth.center("WIND SPEED (" + WeatherRecord.windSpeedUnitStr + ")")).append("\n\n");
	out.append("                                DOM\n");
	out.append(" YR MO   AVG.    HI   DATE      DIR\n");
	out.append(NOAAMonth.LINE).append("\n");
	// s.windSum already adds daily means, so windSum / windDays is the mean of daily means over
	// the whole year.
	double windSum = 0;
	int windDays = 0, hiWind = -1, hiWindMonth = 0;
	int dirCount[] = new int[16];
	for (int m = 0; m < 12; m++) {
		MonthSummary s = months[m];
		String line = " " + yr + NOAAMonth.pad(String.valueOf(m + 1), 3);
		if (s.windDays > 0) {
			line += NOAAMonth.pad(NOAAMonth.wind(s.windSum / s.windDays), 7) + NOAAMonth.pad(NOAAMonth.wind(s.hiWind), 6)
					+ NOAAMonth.pad(String.valueOf(s.hiWindDay), 7) + NOAAMonth.pad(NOAAMonth.dir(NOAAMonth.dominantDir(s.dirCount)), 9);
			windSum += s.windSum;
			windDays += s.windDays;
			if (s.hiWind > hiWind) { hiWind = s.hiWind; hiWindMonth = m + 1; }
			for (int k = 0; k < 16; k++)
				dirCount[k] += s.dirCount[k];
		}
		else
			line += NOAAMonth.pad("---", 7) + NOAAMonth.pad("---", 6) + NOAAMonth.pad("---", 7) + NOAAMonth.pad("---", 9);
		out.append(line).append("\n");
	}
	out.append(NOAAMonth.LINE).append("\n");
	// As with rain, a year without wind data gets no year line.
	if (windDays > 0)
		out.append("      " + NOAAMonth.pad(NOAAMonth.wind(windSum / windDays), 7) + NOAAMonth.pad(NOAAMonth.wind(hiWind), 6)
				+ NOAAMonth.pad(monthStr(hiWindMonth), 7) + NOAAMonth.pad(NOAAMonth.dir(NOAAMonth.dominantDir(dirCount)), 9)).append("\n");
	return out.toString();
}
/**
 * Widths match the temperature header. dep arrives preformatted so that callers can pass "---".
 */
private static String tempLine(double hi, double low, double mean, String dep, double heat, double cool, int hiTemp,
		String hiDate, int lowTemp, String lowDate, int maxHot, int maxFreeze, int minFreeze, int minZero) {
	return NOAAMonth.pad(NOAAMonth.temp(hi), 6) + NOAAMonth.pad(NOAAMonth.temp(low), 7) + NOAAMonth.pad(NOAAMonth.temp(mean), 7)
			+ NOAAMonth.pad(dep, 8) + NOAAMonth.pad(NOAAMonth.degDays(heat), 7) + NOAAMonth.pad(NOAAMonth.degDays(cool), 7)
			+ NOAAMonth.pad(NOAAMonth.temp(hiTemp), 7) + NOAAMonth.pad(hiDate, 6) + NOAAMonth.pad(NOAAMonth.temp(lowTemp), 6)
			+ NOAAMonth.pad(lowDate, 6) + NOAAMonth.pad(String.valueOf(maxHot), 5) + NOAAMonth.pad(String.valueOf(maxFreeze), 5)
			+ NOAAMonth.pad(String.valueOf(minFreeze), 5) + NOAAMonth.pad(String.valueOf(minZero), 5);
}
private static String dashes() {
	return NOAAMonth.pad("---", 6) + NOAAMonth.pad("---", 7) + NOAAMonth.pad("---", 7) + NOAAMonth.pad("---", 8)
			+ NOAAMonth.pad("---", 7) + NOAAMonth.pad("---", 7);
}
/**
 * Callers pass only months stored by a month with data, so the index is from 0 to 11.
 */
private static String monthStr(int month) {
	return DateTime.IDS_MONTH[month - 1].toUpperCase();
}
/**
 * Report of the current year.
 */
public void open() {
	DateTime aDate = new DateTime();
	aDate.setCurrentTime();
	open(aDate);
}
/**
 * Report of the year of the given date: written to the export file and shown.
 */
public void open(DateTime date) {
	// A database error shows a message and skips both the file and the window.
	String report = buildReport(date.year);
	if (report == null) {
		JOptionPane.showMessageDialog(null, "Error reading the database.", "Error", JOptionPane.ERROR_MESSAGE);
		return;
	}
	// A write failure is reported, but the report is still shown.
	if (!NOAAMonth.writeFile(exportFileName, report))
		JOptionPane.showMessageDialog(null, "Could not write " + NOAAMonth.exportPath(exportFileName) + ".", "Error",
				JOptionPane.ERROR_MESSAGE);
	// false makes NOAAMonth.close keep the window's size and place in noaaYearWin.
	NOAAMonth.showReport("NOAA Annual Summary - " + date.year, report, ProgConfigData.pConfig.noaaYearWin, false);
}
public void setExportFileName(String fileName) {
	exportFileName = fileName;
}
}
