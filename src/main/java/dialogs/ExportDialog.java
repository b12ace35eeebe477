package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.BrowseHDR;
import globals.GVars;
import globals.Globals;
import globals.WStation;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog that exports the records of the selected days, months and years to a text file, in the
 * layout of the automatic export: the three browse header lines, then one line per record.
 */
public class ExportDialog extends BrowseOptions {

	private JTextField ivjExportFileTF = null;

/**
 * @param owner java.awt.Frame
 */
public ExportDialog(Frame owner) {
	super(owner);
	setTitle("Choose days, months, or years to export.");
	JPanel filePanel = new JPanel(new BorderLayout(4, 4));
	filePanel.add(new JLabel("Export File:"), BorderLayout.WEST);
	filePanel.add(getExportFileTF(), BorderLayout.CENTER);
	getJDialogContentPane().add(filePanel, BorderLayout.NORTH);
	this.addDates();
}
/**
 * Return the ExportFileTF property value: the file the records go to, by default export.txt in
 * the program folder.
 * @return javax.swing.JTextField
 */
public JTextField getExportFileTF() {
	if (ivjExportFileTF == null) {
		ivjExportFileTF = new JTextField();
		ivjExportFileTF.setName("ExportFileTF");
		ivjExportFileTF.setText(WStation.programPath() + File.separator + "export.txt");
	}
	return ivjExportFileTF;
}
/**
 * Writes every record of the days that are selected themselves or lie in a selected month or
 * year, in date order.
 */
public boolean onOk() {
	Vector days = new Vector();
	Vector months = new Vector();
	Vector years = new Vector();
	Object data[];
	String hdr[] = null;
	String m, y;
	int i, j;
	long recNo, recsInDay;
	PrintWriter pWriter;
	WeatherRecord wR = new WeatherRecord();

	data = getJList1().getSelectedValues();
	for (i = 0; i < data.length; i++) days.addElement(data[i]);
	data = getJList2().getSelectedValues();
	for (i = 0; i < data.length; i++) months.addElement(data[i]);
	data = getJList3().getSelectedValues();
	for (i = 0; i < data.length; i++) years.addElement(data[i]);
	if (days.size() + months.size() + years.size() == 0) {
		JOptionPane.showMessageDialog(this, "You have not selected any dates.", "Please Note",
									  JOptionPane.INFORMATION_MESSAGE);
		return false;
	}
	if (getExportFileTF().getText().trim().length() == 0) {
		JOptionPane.showMessageDialog(this, "Please enter an export file name.", "Please Note",
									  JOptionPane.INFORMATION_MESSAGE);
		return false;
	}

	try {
		pWriter = new PrintWriter(new FileOutputStream(new File(getExportFileTF().getText().trim())));
	} catch (IOException e) {
		JOptionPane.showMessageDialog(this, "Could not create " + getExportFileTF().getText(),
									  "Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}

	// The header lines and the column spacing follow the station configuration, as in
	// Download.createAutoExportFile.
	switch (WStation.getVarConfigNo()) {
		case 1: hdr = BrowseHDR.hdr1; GVars.hdrSpace = BrowseHDR.hdrSpace1; break;
		case 2: hdr = BrowseHDR.hdr2; GVars.hdrSpace = BrowseHDR.hdrSpace2; break;
		case 3: hdr = BrowseHDR.hdr3; GVars.hdrSpace = BrowseHDR.hdrSpace3; break;
		case 4: hdr = BrowseHDR.hdr4; GVars.hdrSpace = BrowseHDR.hdrSpace4; break;
		case 5: hdr = BrowseHDR.hdr5; GVars.hdrSpace = BrowseHDR.hdrSpace5; break;
		case 6: hdr = BrowseHDR.hdr6; GVars.hdrSpace = BrowseHDR.hdrSpace6; break;
		case 7: hdr = BrowseHDR.hdr7; GVars.hdrSpace = BrowseHDR.hdrSpace7; break;
	}
	if (hdr != null)
		for (i = 0; i < hdr.length; i++) pWriter.println(hdr[i]);

	for (i = 0; i < Globals.wdb.dateList.size(); i++) {
		Globals.wdb.dateList.getDate(i);
		int month = Globals.wdb.dateList.month;
		int day = Globals.wdb.dateList.day;
		int year = Globals.wdb.dateList.year;
		DateTime dT = new DateTime(month, day, year);
		int yy = year % 100;
		m = month + "-" + (yy < 10 ? "0" : "") + yy;
		y = String.valueOf(year);
		if (!days.contains(dT.getDateStr()) && !months.contains(m) && !years.contains(y))
			continue;
		recsInDay = Globals.wdb.gotoDay(month, day, year);
		recNo = Globals.wdb.gotoRec(month, day, year);
		// A day without records (-2, -5) or a read error (-1) is left out.
		if (recNo < 0 || recsInDay < 0)
			continue;
		for (j = 0; j < recsInDay; j++) {
			if (Globals.wdb.getRecord(wR, recNo + j) == -1)
				break;
			pWriter.println(wR.getBrowseStr(WStation.station.varMask | 0x80000000, 0));
		}
	}
	pWriter.flush();
	pWriter.close();
	if (pWriter.checkError()) {
		JOptionPane.showMessageDialog(this, "Could not write " + getExportFileTF().getText(),
									  "Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	return true;
}
}
