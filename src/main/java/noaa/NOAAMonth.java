package noaa;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;
import globals.WindowSettings;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.FlowLayout;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import print.text.TextPrinter;

/**
 * NOAA monthly climatological summary, built day by day from the records in Globals.wdb. The
 * report is written as text to the export file (NOAAMO.TXT in the program directory unless
 * another name is set) and shown in its own window. Temperatures are kept in tenths of a degree
 * F, rain in inches and wind in mph until they are printed in the user's units.
 */
public class NOAAMonth implements Constants, Globals {

	/** 90.0, 32.0 and 0.0 F in tenths: the day count thresholds of the summary. */
	static final int HOT_TEMP = 900, FREEZE_TEMP = 320, ZERO_TEMP = 0;
	/** Days of rain are counted at or above these amounts (inches). */
	static final double RAIN_LEVEL[] = { .01, .1, 1.0 };

	static final String LINE = "---------------------------------------------------------------------------------------------";

	private String exportFileName = "NOAAMO.TXT";

	/**
	 * One day summed from its records. Records stamped 0:00 are the previous day's midnight
	 * record stored again, so they are skipped as the other reports do.
	 */
	static class DaySummary {
		int day;
		int tempCount;
		double tempSum;
		int hiTemp = -32768, hiTime;
		int lowTemp = 32767, lowTime;
		double heatDegDays, coolDegDays;
		int rainCount;
		double rain;
		int windCount;
		double windSum;
		int hiWind = -1, hiWindTime;
		int dirCount[] = new int[16];

		boolean haveTemp() {
			return tempCount > 0;
		}

		double meanTemp() {
			return tempSum / tempCount;
		}

		boolean haveWind() {
			return windCount > 0;
		}

		double meanWind() {
			return windSum / windCount;
		}

		boolean haveRain() {
			return rainCount > 0;
		}
	}

public NOAAMonth() {
	super();
}
/**
 * Writes the report of the current month as HTML (the text inside a PRE block) for the upload.
 * @return false if the file could not be written
 */
public boolean createHTMLFile(String fileName) {
	DateTime aDate = new DateTime();
	aDate.setCurrentTime();
	String report = buildReport(aDate.month, aDate.year);
	if (report == null)
		return false;
	return writeFile(fileName, htmlPage("NOAA Monthly Climatological Summary", report));
}
/**
 * Sums the records of every day of the month. Entry d-1 holds day d; a day without records has
 * all counts 0. Returns null when the database cannot be read.
 */
static DaySummary[] readMonth(int month, int year) {
	DateTime aDate = new DateTime(month, 1, year);
	DaySummary days[] = new DaySummary[aDate.daysInMonth()];
	WeatherRecord wR = new WeatherRecord();
	int heatBase = WStation.station.heatDegDayBase;
	int coolBase = WStation.station.coolDegDayBase;

	for (int d = 1; d <= days.length; d++) {
		DaySummary s = new DaySummary();
		s.day = d;
		days[d - 1] = s;

		// -2 and -5 mean no records for the day or month.
		int nRecords = (int) wdb.gotoDay(month, d, year);
		if (nRecords == -1)
			return null;

		for (int i = 0; i < nRecords; i++) {
			if (wdb.getRecord(wR) != 0)
				return null;
			if (wR.packedTime == 0)
				continue;

			if (wR.outsideTemp <= 1500 && wR.outsideTemp >= -1500) {
				s.tempCount++;
				s.tempSum += wR.outsideTemp;
				// Degree days by integration: the distance from the base, weighted by the
				// record's archive period (14400 = tenths times minutes in a day).
				if (wR.outsideTemp < heatBase)
					s.heatDegDays += (heatBase - wR.outsideTemp) * wR.getArchivePer() / 14400.0;
				if (wR.outsideTemp > coolBase)
					s.coolDegDays += (wR.outsideTemp - coolBase) * wR.getArchivePer() / 14400.0;

				int hi = (wR.hiOutsideTemp <= 1500 && wR.hiOutsideTemp >= -1500) ? wR.hiOutsideTemp : wR.outsideTemp;
				int low = (wR.lowOutsideTemp <= 1500 && wR.lowOutsideTemp >= -1500) ? wR.lowOutsideTemp : wR.outsideTemp;
				if (hi > s.hiTemp) {
					s.hiTemp = hi;
					s.hiTime = wR.packedTime;
				}
				if (low < s.lowTemp) {
					s.lowTemp = low;
					s.lowTime = wR.packedTime;
				}
			}

			if (wR.rain != -32768) {
				s.rainCount++;
				s.rain += WeatherRecord.inverseRain(wR.getRain());
			}

			if (wR.windSpeed != 255) {
				s.windCount++;
				s.windSum += wR.windSpeed;
				int hiWind = (wR.hiWindSpeed != 255) ? wR.hiWindSpeed : wR.windSpeed;
				if (hiWind > s.hiWind) {
					s.hiWind = hiWind;
					s.hiWindTime = wR.packedTime;
				}
				// Calm records give no direction.
				if (wR.windSpeed > 0 && wR.windDirection >= 0 && wR.windDirection < 16)
					s.dirCount[wR.windDirection]++;
			}
		}
	}
	return days;
}
/**
 * Index of the most frequent direction, or -1 when none was recorded.
 */
static int dominantDir(int dirCount[]) {
	int best = -1;
	for (int i = 0; i < 16; i++)
		if (dirCount[i] > 0 && (best == -1 || dirCount[i] > dirCount[best]))
			best = i;
	return best;
}
/**
 * Builds the text of the report for a month, or null if the database could not be read.
 */
public String buildReport(int month, int year) {
	DaySummary days[] = readMonth(month, year);
	if (days == null)
		return null;

	StringBuffer out = new StringBuffer();
	DateTime aDate = new DateTime(month, 1, year);

	out.append(center("MONTHLY CLIMATOLOGICAL SUMMARY for " + aDate.monthStr().toUpperCase() + ". " + year)).append("\n\n");
	header(out);
	out.append("\n");
	out.append(center("TEMPERATURE (" + WeatherRecord.tempUnitStr + "), RAIN (" + WeatherRecord.rainUnitStr
			+ "), WIND SPEED (" + WeatherRecord.windSpeedUnitStr + ")")).append("\n\n");
	out.append("                                        HEAT   COOL           AVG\n");
	out.append("     MEAN                               DEG    DEG            WIND                   DOM\n");
	out.append("DAY  TEMP   HIGH   TIME     LOW    TIME     DAYS   DAYS   RAIN   SPEED  HIGH   TIME     DIR\n");
	out.append(LINE).append("\n");

	int tempDays = 0, rainDays = 0, windDays = 0;
	double meanSum = 0, hiSum = 0, lowSum = 0, heatTotal = 0, coolTotal = 0, rainTotal = 0, windSum = 0;
	int hiTemp = -32768, hiDay = 0, lowTemp = 32767, lowDay = 0, hiWind = -1, hiWindDay = 0;
	int maxHot = 0, maxFreeze = 0, minFreeze = 0, minZero = 0;
	int rainCount[] = new int[3];
	double maxRain = -1;
	int maxRainDay = 0;
	int dirCount[] = new int[16];

	for (int i = 0; i < days.length; i++) {
		DaySummary s = days[i];
		String line = pad(String.valueOf(s.day), 3);
		if (s.haveTemp()) {
			tempDays++;
			meanSum += s.meanTemp();
			hiSum += s.hiTemp;
			lowSum += s.lowTemp;
			heatTotal += s.heatDegDays;
			coolTotal += s.coolDegDays;
			if (s.hiTemp > hiTemp) { hiTemp = s.hiTemp; hiDay = s.day; }
			if (s.lowTemp < lowTemp) { lowTemp = s.lowTemp; lowDay = s.day; }
			if (s.hiTemp >= HOT_TEMP) maxHot++;
			if (s.hiTemp <= FREEZE_TEMP) maxFreeze++;
			if (s.lowTemp <= FREEZE_TEMP) minFreeze++;
			if (s.lowTemp <= ZERO_TEMP) minZero++;
			line += pad(temp(s.meanTemp()), 7) + pad(temp(s.hiTemp), 7) + pad(time(s.hiTime), 9)
					+ pad(temp(s.lowTemp), 7) + pad(time(s.lowTime), 9)
					+ pad(degDays(s.heatDegDays), 7) + pad(degDays(s.coolDegDays), 7);
		}
		else
			line += pad("---", 7) + pad("---", 7) + pad("---", 9) + pad("---", 7) + pad("---", 9) + pad("---", 7) + pad("---", 7);

		if (s.haveRain()) {
			rainDays++;
			rainTotal += s.rain;
			if (s.rain > maxRain) { maxRain = s.rain; maxRainDay = s.day; }
			for (int k = 0; k < 3; k++)
				if (s.rain >= RAIN_LEVEL[k] - .0001) rainCount[k]++;
			line += pad(rain(s.rain), 7);
		}
		else
			line += pad("---", 7);

		if (s.haveWind()) {
			windDays++;
			windSum += s.meanWind();
			if (s.hiWind > hiWind) { hiWind = s.hiWind; hiWindDay = s.day; }
			for (int k = 0; k < 16; k++)
				dirCount[k] += s.dirCount[k];
			line += pad(wind(s.meanWind()), 7) + pad(wind(s.hiWind), 7) + pad(time(s.hiWindTime), 9) + pad(dir(dominantDir(s.dirCount)), 6);
		}
		else
			line += pad("---", 7) + pad("---", 7) + pad("---", 9) + pad("---", 6);
		out.append(line).append("\n");
	}
	out.append(LINE).append("\n");

	// Totals: means of the daily values, extremes with their day, sums of degree days and rain.
	String line = "   ";
	if (tempDays > 0)
		line += pad(temp(meanSum / tempDays), 7) + pad(temp(hiSum / tempDays), 7) + pad(String.valueOf(hiDay), 9)
				+ pad(temp(lowSum / tempDays), 7) + pad(String.valueOf(lowDay), 9)
				+ pad(degDays(heatTotal), 7) + pad(degDays(coolTotal), 7);
	else
		line += pad("---", 7) + pad("---", 7) + pad("---", 9) + pad("---", 7) + pad("---", 9) + pad("---", 7) + pad("---", 7);
	line += (rainDays > 0) ? pad(rain(rainTotal), 7) : pad("---", 7);
	if (windDays > 0)
		line += pad(wind(windSum / windDays), 7) + pad(wind(hiWind), 7) + pad(String.valueOf(hiWindDay), 9) + pad(dir(dominantDir(dirCount)), 6);
	else
		line += pad("---", 7) + pad("---", 7) + pad("---", 9) + pad("---", 6);
	out.append(line).append("\n\n");

	out.append("Max >= " + pad(WeatherRecord.getTempStr(HOT_TEMP), 6) + ": " + pad(String.valueOf(maxHot), 3) + "\n");
	out.append("Max <= " + pad(WeatherRecord.getTempStr(FREEZE_TEMP), 6) + ": " + pad(String.valueOf(maxFreeze), 3) + "\n");
	out.append("Min <= " + pad(WeatherRecord.getTempStr(FREEZE_TEMP), 6) + ": " + pad(String.valueOf(minFreeze), 3) + "\n");
	out.append("Min <= " + pad(WeatherRecord.getTempStr(ZERO_TEMP), 6) + ": " + pad(String.valueOf(minZero), 3) + "\n");
	if (maxRainDay > 0) {
		aDate.setDate(month, maxRainDay, year);
		out.append("Max Rain: " + rain(maxRain) + " ON " + aDate.getDateStr() + "\n");
	}
	else
		out.append("Max Rain: ---\n");
	out.append("Days of Rain: " + rainCount[0] + " (>= " + rain(RAIN_LEVEL[0]) + " " + WeatherRecord.rainUnitStr + ") "
			+ rainCount[1] + " (>= " + rain(RAIN_LEVEL[1]) + " " + WeatherRecord.rainUnitStr + ") "
			+ rainCount[2] + " (>= " + rain(RAIN_LEVEL[2]) + " " + WeatherRecord.rainUnitStr + ")\n");
	out.append("Heat Base: " + WeatherRecord.getTempStr(WStation.station.heatDegDayBase) + "  Cool Base: "
			+ WeatherRecord.getTempStr(WStation.station.coolDegDayBase) + "  Method: Integration\n");
	return out.toString();
}
/**
 * Station lines shared by the month and year reports.
 */
static void header(StringBuffer out) {
	out.append("NAME: " + WStation.station.name + "   CITY: " + WStation.station.noaaCity + "   STATE: "
			+ WStation.station.noaaState + "\n");
	out.append("ELEV: " + WStation.station.noaaElevation + "   LAT: " + WStation.station.noaaLat + "   LONG: "
			+ WStation.station.noaaLong + "\n");
}
static String center(String s) {
	int n = (LINE.length() - s.length()) / 2;
	return (n > 0 ? globals.Func.space(n) : "") + s;
}
/**
 * Right-aligns s in a column of the given width.
 */
static String pad(String s, int width) {
	if (s.length() >= width)
		return " " + s;
	return globals.Func.space(width - s.length()) + s;
}
/** A temperature in tenths of F, shown in the user's unit. */
static String temp(double t) {
	return String.valueOf(WeatherRecord.getTemp(t));
}
/** A temperature difference in tenths of F, shown in the user's unit. */
static String tempDiff(double t) {
	if (WeatherRecord.getTempUnit() == 1)
		return String.valueOf(globals.Round.tenth(t / 10.0 * 5.0 / 9.0));
	return String.valueOf(globals.Round.tenth(t / 10.0));
}
/** Degree days are counted in F; a Celsius user gets them scaled by 5/9. */
static String degDays(double dd) {
	if (WeatherRecord.getTempUnit() == 1)
		dd = dd * 5.0 / 9.0;
	return String.valueOf(globals.Round.tenth(dd));
}
static String rain(double inches) {
	return WeatherRecord.getRainStr(WeatherRecord.convertRain(inches));
}
static String wind(double mph) {
	return String.valueOf(WeatherRecord.getWindSpeed(globals.Round.tenth(mph)));
}
static String dir(int index) {
	if (index < 0)
		return "---";
	return WIND_DIR_STR[index];
}
static String time(int packedTime) {
	DateTime t = new DateTime();
	t.dateOk = 1;
	t.packedTime = packedTime;
	return t.getTimeStr();
}
static String htmlPage(String title, String text) {
	StringBuffer page = new StringBuffer();
	page.append("<HTML>\n<HEAD>\n<TITLE>").append(title).append("</TITLE>\n</HEAD>\n<BODY>\n<PRE>\n");
	for (int i = 0; i < text.length(); i++) {
		char c = text.charAt(i);
		if (c == '<') page.append("&lt;");
		else if (c == '>') page.append("&gt;");
		else if (c == '&') page.append("&amp;");
		else page.append(c);
	}
	page.append("</PRE>\n</BODY>\n</HTML>\n");
	return page.toString();
}
/**
 * A name without a directory goes to the program directory.
 */
static String exportPath(String fileName) {
	if (new File(fileName).isAbsolute())
		return fileName;
	return WStation.programPath() + File.separator + fileName;
}
static boolean writeFile(String fileName, String text) {
	try {
		PrintWriter pOut = new PrintWriter(new FileOutputStream(exportPath(fileName)));
		pOut.print(text);
		pOut.close();
		return !pOut.checkError();
	} catch (IOException e) {
		System.out.println(e);
		return false;
	}
}
/**
 * Shows the report in its own window, placed and sized as last closed, with Print and Close.
 */
static JFrame showReport(String title, final String text, final WindowSettings settings, final boolean month) {
	final JFrame frame = new JFrame(title);
	JTextArea textArea = new JTextArea(text);
	textArea.setEditable(false);
	textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
	textArea.setCaretPosition(0);

	JButton printBTN = new JButton("Print");
	printBTN.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			print(text);
		}
	});
	JButton closeBTN = new JButton("Close");
	closeBTN.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			close(frame, month);
		}
	});
	frame.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			close(frame, month);
		}
	});
	frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

	JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	buttons.add(printBTN);
	buttons.add(closeBTN);
	frame.getContentPane().setLayout(new BorderLayout());
	frame.getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
	frame.getContentPane().add(buttons, BorderLayout.SOUTH);

	if (settings != null && settings.size != null && settings.size.width > 0) {
		frame.setSize(settings.size);
		frame.setLocation(settings.point);
	}
	else
		frame.setSize(721, 470);
	frame.setVisible(true);
	return frame;
}
/**
 * Keeps the window's place for the next report, then closes it.
 */
static void close(JFrame frame, boolean month) {
	if (month)
		ProgConfigData.pConfig.noaaMonthWin = new WindowSettings(frame.getSize(), frame.getLocation());
	else
		ProgConfigData.pConfig.noaaYearWin = new WindowSettings(frame.getSize(), frame.getLocation());
	ProgConfigData.save();
	frame.dispose();
}
/**
 * Prints the report text in a fixed-width font, as FileTextPane prints its file.
 */
static void print(String text) {
	PrinterJob pj = PrinterJob.getPrinterJob();
	PageFormat portrait = new PageFormat();
	Paper paper = new Paper();
	double margins = 18.0;
	TextPrinter textPrinter = new TextPrinter();
	textPrinter.setFont(new Font("Monospaced", Font.PLAIN, 8));
	StringTokenizer lines = new StringTokenizer(text, "\n", true);
	String last = "\n";
	while (lines.hasMoreTokens()) {
		String line = lines.nextToken();
		if (line.equals("\n")) {
			// Empty lines go to the printer as one space, as FileTextPane sends them.
			if (last.equals("\n"))
				textPrinter.addLine(" ");
		}
		else
			textPrinter.addLine(line);
		last = line;
	}
	paper.setImageableArea(margins, margins, paper.getWidth() - 2 * margins, paper.getHeight() - 2 * margins);
	portrait.setPaper(paper);
	portrait.setOrientation(PageFormat.PORTRAIT);
	pj.setPrintable(textPrinter, portrait);
	if (pj.printDialog()) {
		try {
			pj.print();
		} catch (PrinterException e) {
			System.out.println(e);
			JOptionPane.showMessageDialog(null, "Printing failed: " + e, "Print", JOptionPane.ERROR_MESSAGE);
		}
	}
}
/**
 * Report of the current month.
 */
public void open() {
	DateTime aDate = new DateTime();
	aDate.setCurrentTime();
	open(aDate);
}
/**
 * Report of the month of the given date (only its month and year are used): written to the
 * export file and shown.
 */
public void open(DateTime date) {
	String report = buildReport(date.month, date.year);
	if (report == null) {
		JOptionPane.showMessageDialog(null, "Error reading the database.", "Error", JOptionPane.ERROR_MESSAGE);
		return;
	}
	if (!writeFile(exportFileName, report))
		JOptionPane.showMessageDialog(null, "Could not write " + exportPath(exportFileName) + ".", "Error",
				JOptionPane.ERROR_MESSAGE);
	showReport("NOAA Monthly Summary - " + date.monthStr() + " " + date.year, report,
			ProgConfigData.pConfig.noaaMonthWin, true);
}
public void setExportFileName(String fileName) {
	exportFileName = fileName;
}
}
