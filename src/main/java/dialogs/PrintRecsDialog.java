package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Globals;
import globals.WStation;

import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JOptionPane;

import print.table.PrintableColumns;
import print.table.TablePrinter;

/**
 * Dialog that prints the records of the selected days, months and years as a table with the
 * columns of the browse window.
 */
public class PrintRecsDialog extends BrowseOptions implements PrintableColumns {

	/**
	 * Column names of the browse window, in its order.
	 */
	private String[] tableHeader;

/**
 * @param tableHeader the browse window's column names
 */
public PrintRecsDialog(String[] tableHeader) {
	super();
	this.tableHeader = tableHeader;
	setTitle("Choose days, months, or years to print.");
	this.addDates();
}
/**
 * Fills the table with the selected records, one row per record in date order. A day is printed
 * when it is selected itself or lies in a selected month or year.
 * @return the number of rows added
 */
public int fillPrintTable(TablePrinter table) {
	Vector days = new Vector();
	Vector months = new Vector();
	Vector years = new Vector();
	Object data[];
	WeatherRecord wR = new WeatherRecord();
	DateTime dT = new DateTime();
	int i, j, k, rows = 0;
	long recNo, recsInDay;

	data = getJList1().getSelectedValues();
	for (i = 0; i < data.length; i++) days.addElement(data[i]);
	data = getJList2().getSelectedValues();
	for (i = 0; i < data.length; i++) months.addElement(data[i]);
	data = getJList3().getSelectedValues();
	for (i = 0; i < data.length; i++) years.addElement(data[i]);

	table.addTitle(WStation.station.name);
	for (k = 0; k < tableHeader.length; k++)
		table.addColumn(tableHeader[k]);

	for (i = 0; i < Globals.wdb.dateList.size(); i++) {
		Globals.wdb.dateList.getDate(i);
		int month = Globals.wdb.dateList.month;
		int day = Globals.wdb.dateList.day;
		int year = Globals.wdb.dateList.year;
		dT.setDate(month, day, year);
		int yy = year % 100;
		if (!days.contains(dT.getDateStr())
			&& !months.contains(month + "-" + (yy < 10 ? "0" : "") + yy)
			&& !years.contains(String.valueOf(year)))
			continue;
		recsInDay = Globals.wdb.gotoDay(month, day, year);
		recNo = Globals.wdb.gotoRec(month, day, year);
		if (recNo < 0 || recsInDay < 0)
			continue;
		for (j = 0; j < recsInDay; j++) {
			if (Globals.wdb.getRecord(wR, recNo + j) == -1)
				break;
			dT.setDate(wR.month, wR.day, wR.year);
			dT.packedTime = wR.packedTime;
			for (k = 0; k < tableHeader.length; k++)
				table.addValue(tableHeader[k], getCellStr(tableHeader[k], wR, dT));
			rows++;
		}
	}
	return rows;
}
/**
 * The text of one cell, matched by column name the same way as the browse window fills its rows:
 * the first name that the header contains wins.
 */
private String getCellStr(String hdr, WeatherRecord wR, DateTime dT) {
	if (hdr.indexOf("Date") >= 0) return dT.getDateStr();
	if (hdr.indexOf("Time") >= 0) return dT.getTimeStr();
	if (hdr.indexOf("Archive") >= 0) return String.valueOf(wR.archiveInterval);
	if (hdr.indexOf("Heat Index") >= 0) return wR.getHeatIndexStr();
	if (hdr.indexOf("Temp Out") >= 0) return WeatherRecord.getTempStr(wR.outsideTemp);
	if (hdr.indexOf("Wind Chill") >= 0) return WeatherRecord.getTempStr(wR.windChill);
	if (hdr.indexOf("Hi Temp") >= 0) return WeatherRecord.getTempStr(wR.hiOutsideTemp);
	if (hdr.indexOf("Low Temp") >= 0) return WeatherRecord.getTempStr(wR.lowOutsideTemp);
	if (hdr.indexOf("Hum Out") >= 0) return wR.getOutsideHumStr();
	if (hdr.indexOf("Dew Pt.") >= 0) return WeatherRecord.getTempStr(wR.dewPoint);
	if (hdr.indexOf("Wind Speed") >= 0) return wR.getWindSpeedStr();
	if (hdr.indexOf("Hi Wind") >= 0) return wR.getHiWindSpeedStr();
	if (hdr.indexOf("Dir") >= 0) return wR.getWindDirStr();
	if (hdr.indexOf("Rain") >= 0) return wR.getRainStr();
	if (hdr.indexOf("Bar") >= 0) return wR.getBarometerStr();
	if (hdr.indexOf("Temp In") >= 0) return WeatherRecord.getTempStr(wR.insideTemp);
	if (hdr.indexOf("Hum In") >= 0) return wR.getInsideHumStr();
	if (hdr.indexOf("EMC") >= 0) return String.valueOf(wR.getEMC());
	if (hdr.indexOf("Air Density") >= 0) return wR.getInsideAirDensityStr();
	return "";
}
/**
 * Prints the selected records in landscape.
 */
public boolean onOk() {
	TablePrinter tablePrint = new TablePrinter(this);
	if (fillPrintTable(tablePrint) == 0) {
		JOptionPane.showMessageDialog(this, "You have not selected any records.", "Please Note",
									  JOptionPane.INFORMATION_MESSAGE);
		return false;
	}
	PrinterJob pj = PrinterJob.getPrinterJob();
	PageFormat landscape = new PageFormat();
	Paper paper = new Paper();
	double margins = 18.0;
	paper.setImageableArea(margins, margins, paper.getWidth() - 2.0 * margins,
						   paper.getHeight() - 2.0 * margins);
	landscape.setPaper(paper);
	landscape.setOrientation(PageFormat.LANDSCAPE);
	tablePrint.setFont(new Font("Dialog", Font.PLAIN, 8));
	pj.setPrintable(tablePrint, landscape);
	try { pj.print(); } catch (PrinterException e) {
		System.out.println(e);
		JOptionPane.showMessageDialog(this, "Printing failed: " + e.getMessage(), "Print Error",
									  JOptionPane.ERROR_MESSAGE);
		return false;
	}
	return true;
}
/**
 * Lays out a page: title, a blank line, column names, the page's records and the page number.
 */
public void printPage(TablePrinter table) {
	table.printTitle();
	table.newLine();
	table.printHeader();
	table.printTableValues(table.getPageNo());
	table.printPageNo();
}
}
