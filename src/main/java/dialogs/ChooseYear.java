/*
 * Lists each distinct year in the weather database's date list and, on OK, opens a yearly NOAA
 * summary for the chosen year. The superclass constructor builds the dialog and calls addDates,
 * which dispatches to this override, so the list is filled before this class's initialize sets the
 * default export name and title. The OK handler turns the selected year string into a date and
 * passes it to NOAAYear.
 */
package dialogs;

import datetime.DateTime;

import globals.Globals;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

import noaa.NOAAYear;

/**
 * Dialog for choosing a year to export as a NOAA yearly summary.
 */

public class ChooseYear extends ChooseNoaaDate {

/**
 * Sets the file name and title. The superclass constructor has already filled the list by then.
 */
public ChooseYear()
{
  super();
  initialize();
}
public ChooseYear(Dialog owner) {
    super(owner);
    initialize();
}
public ChooseYear(Dialog owner, String title) {
    super(owner, title);
    initialize();
}
public ChooseYear(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
}
public ChooseYear(Dialog owner, boolean modal) {
    super(owner, modal);
    initialize();
}
/**
 * @param owner java.awt.Frame
 */
public ChooseYear(Frame owner) {
  super(owner);
  initialize();
}
public ChooseYear(Frame owner, String title) {
    super(owner, title);
    initialize();
}
public ChooseYear(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
}
public ChooseYear(Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
}
/**
 * Every constructor calls this after super, so a title given to a titled constructor is replaced
 * by this one, and the export field always starts with this name.
 */
private void initialize() 
{
  getExportFileTF().setText("NOAAYR.TXT");
  this.setTitle("Choose Year");
}

/**
 * Fills the list with one entry per year found in the date list.
 */
public void addDates() {
	DateTime	aDate = new DateTime();
	DateTime lastDate = new DateTime();
	Vector		list=new Vector();

	// getDate(i) loads the entry's fields into dateList itself. A year is added only when it
	// differs from the last one added, so only adjacent repeats collapse: entries whose years run
	// X, X, Y, X give three list entries X, Y, X.
	for (int i=0; i<Globals.wdb.dateList.size(); i++) {
		Globals.wdb.dateList.getDate(i);
		if (Globals.wdb.dateList.year != lastDate.year) {
			aDate.setDate(Globals.wdb.dateList.month, 
                                      Globals.wdb.dateList.day,
                                      Globals.wdb.dateList.year);
			lastDate = (DateTime)aDate.copy();
			// Entries are bare year strings, which the OK handler relies on when it prefixes them.
			list.addElement(String.valueOf(aDate.year));
		}
	}
	this.setListData(list);
}
public static void main(java.lang.String[] args) {
	try {
		javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		ChooseYear aNOAASum;
		aNOAASum = new ChooseYear();
		// The constructor has already filled the list; this call rebuilds it, and setListData
		// replaces the stored vector.
		aNOAASum.addDates();
		aNOAASum.setModal(true);
		aNOAASum.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aNOAASum.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * @param actionEvent java.awt.event.ActionEvent
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) 
{
	if (this.getDateList().getSelectedIndex()    != -1) {
		String date = (String) this.getDateList().getSelectedValue();
		// Prefixes the year with January 1, so a selection of "2001" becomes "1/1/2001" before it
		// is parsed.
		date = new StringBuffer("1/1/").append(date).toString();
		DateTime noaaDate = new DateTime();
		noaaDate.setDate(date);
		
     	NOAAYear noaaYear = new NOAAYear();
	 	// An empty field leaves NOAAYear's own export name unchanged.
	 	if (getExportFileTF().getText().length() != 0) {
			noaaYear.setExportFileName(getExportFileTF().getText());
	 	}
     	noaaYear.open(noaaDate);
	 	// The dialog is hidden only after open returns. An exception from open reaches connEtoC1,
	 	// which shows it, and the dialog stays visible.
	 	setVisible(false);
    }
	else {
		// With a null parent, the message is placed by Swing's default frame rather than over this
		// dialog.
		JOptionPane.showMessageDialog
		(null, 
		 "No date selected", 
		 "Error",
	     JOptionPane.ERROR_MESSAGE);
	}
}
}
