package dialogs;

import datetime.DateTime;

import globals.Globals;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

import noaa.NOAAMonth;

/**
 * Dialog for choosing a month to export as a NOAA monthly summary.
 */

public class ChooseMonth extends ChooseNoaaDate {

/**
 * Sets the default file name and title. The superclass constructor has already filled the list
 * through addDates by then.
 */
public ChooseMonth()
{
  super();
  initialize();
}
public ChooseMonth(Dialog owner) {
    super(owner);
    initialize();
}
public ChooseMonth(Dialog owner, String title) {
    super(owner, title);
    initialize();
}
public ChooseMonth(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
}
public ChooseMonth(Dialog owner, boolean modal) {
    super(owner, modal);
    initialize();
}
/**
 * @param owner java.awt.Frame
 */
public ChooseMonth(Frame owner) {
  super(owner);
  initialize();
}
public ChooseMonth(Frame owner, String title) {
    super(owner, title);
    initialize();
}
public ChooseMonth(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
}
public ChooseMonth(Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
}
private void initialize() 
{
  getExportFileTF().setText("NOAAMO.TXT");
  this.setTitle("Choose Month");
}

/**
 * Fills the list with one entry per month found in the date list.
 */
public void addDates() {
	DateTime	aDate = new DateTime();
	DateTime lastDate = new DateTime();
	Vector		list=null;
	String		tmpStr=null;

	list = new Vector();
	tmpStr = new String();

	// getDate(i) loads month, day and year into dateList itself. An entry is added whenever the
	// month or year differs from the last one added, so 3/1, 3/9, 4/2 gives two entries.
	for (int i=0; i<Globals.wdb.dateList.size(); i++) {
		Globals.wdb.dateList.getDate(i);
		if (Globals.wdb.dateList.month != lastDate.month
		    || Globals.wdb.dateList.year != lastDate.year) {
			aDate.setDate(Globals.wdb.dateList.month, 
                                      Globals.wdb.dateList.day,
                                      Globals.wdb.dateList.year);
			// Copied so the next setDate on aDate does not change lastDate.
			lastDate = (DateTime)aDate.copy();
			tmpStr = aDate.getDateStr();
			list.addElement(tmpStr);
		}
	}
	this.setListData(list);
}

/**
 * @param actionEvent java.awt.event.ActionEvent
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) 
{
	if (this.getDateList().getSelectedIndex()    != -1) {
		String date = (String) this.getDateList().getSelectedValue();
		DateTime noaaDate = new DateTime();
		// The list text is parsed back here, so it must stay in the form getDateStr produces.
		noaaDate.setDate(date);
		
	 	setVisible(false);
		NOAAMonth noaaMonth = new NOAAMonth();
		if (getExportFileTF().getText().length() > 0) {
			noaaMonth.setExportFileName(getExportFileTF().getText());
		}
	 	noaaMonth.open(noaaDate);
	}
	else {
		JOptionPane.showMessageDialog
		(this, 
		 "No date selected", 
		 "Error",
	     JOptionPane.ERROR_MESSAGE);
	}
}
}
