package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;

import javax.swing.JOptionPane;

/**
 * Dialog that deletes the selected years, then months, then days from Globals.wdb, and on request
 * also from Globals.rainDB.
 */
public class DeleteDialog extends dialogs.BrowseOptions implements Constants {
/**
 * DeleteDialog constructor comment.
 */
public DeleteDialog() {
	setTitle("Choose days, months, or years to delete.");
	// Only this constructor and the Frame constructor set the title and fill the date lists.
	this.addDates();
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Dialog
 */
public DeleteDialog(java.awt.Dialog owner) {
	super(owner);
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public DeleteDialog(java.awt.Dialog owner, String title) {
	super(owner, title);
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public DeleteDialog(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public DeleteDialog(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Frame
 */
public DeleteDialog(java.awt.Frame owner) {
	super(owner);
	setTitle("Choose days, months, or years to delete.");
	this.addDates();
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public DeleteDialog(java.awt.Frame owner, String title) {
	super(owner, title);
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public DeleteDialog(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
}
/**
 * DeleteDialog constructor comment.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public DeleteDialog(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try	{
		javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.out.println(e);
			}

	BrowseOptions deleteDialog = new DeleteDialog();
	deleteDialog.addDates();
	deleteDialog.setVisible(true);
	}
	public boolean onOk() {

		DateTime aDate = new DateTime ();
		int i = 0;
		int j, k;
		int month = 0;
		int day = 0;
		int year = 0;
		int recsInDay, recNo;
		boolean updateRainDB = false;
		String m;
		WeatherRecord wR;

		// Asked once, before any deletion. The answer applies to every selected year, month and
		// day.
		if (JOptionPane.showConfirmDialog (this,
			"Would you like to update your rain database?",
			"Note", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)
			== JOptionPane.YES_OPTION) updateRainDB = true;

		Object dayData[] = this.getJList1().getSelectedValues();
		Object monthData[] = this.getJList2().getSelectedValues();
		Object yearData[] = this.getJList3().getSelectedValues();

		// Each loop returns false at the first failure. Deletions already done stay done, and
		// getFirstAndLastDates is then not called.
		for (i = 0; i<yearData.length; i++) {
			year = Integer.parseInt((String)yearData[i]);
			if (Globals.wdb.deleteYear (year)<0) {
				JOptionPane.showMessageDialog (this, "Error deleting year "+
					(String)yearData[i], "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			if (updateRainDB) Globals.rainDB.deleteYear (year);
		}
		for (i = 0; i<monthData.length; i++) {
			m = (String)monthData[i];
			// entries have the form month-year with a two-digit year
			for (k = 0; k<m.length(); k++)
				if (m.charAt(k)=='-') {
					month = Integer.parseInt (m.substring (0, k));
					year = Integer.parseInt (m.substring (k+1, m.length()));
					break;
				}
			// No '-' in the entry: returns false without a message.
			if (k==m.length()) return false;
			if (year<80) year += 2000;
			else year += 1900;
			if (Globals.wdb.deleteMonth(month, year)<0) {
				JOptionPane.showMessageDialog (this, "Error deleting month file "+
					month+"/"+year, "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// rainDB takes a zero-based month here, while wdb.deleteMonth above takes it
			// one-based.
			if (updateRainDB) Globals.rainDB.deleteMonth(month-1, year);
		}
		for (i = 0; i<dayData.length; i++) {
			if (!aDate.setDate((String)dayData[i])) {
				JOptionPane.showMessageDialog(this, "Could not recognize the date "+
					(String)dayData[i], "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			if (updateRainDB) {
				// Rain must be subtracted before deleteDay, while the day's records can still be
				// read. recNo is the day's first record and recsInDay the count. A negative recNo
				// skips the rain update.
				recsInDay = (int)Globals.wdb.gotoDay (aDate.month, aDate.day, aDate.year);
				recNo = (int)Globals.wdb.gotoRec (aDate.month, aDate.day, aDate.year);
				if (recNo>=0) {
					wR = new WeatherRecord ();
					// remove the day's rain from the rain database
					for (j = 0; j<recsInDay; j++, recNo++) {
						Globals.wdb.getRecord (wR, recNo);
						Globals.rainDB.change (wR, -wR.getRain());
					}
					// Stats are recalculated and the rain database saved once per deleted day.
					Globals.rainDB.calcStats();
					Globals.rainDB.save();
				}
			}
			if (Globals.wdb.deleteDay(aDate.month, aDate.day, aDate.year)<0) {
				JOptionPane.showMessageDialog (this, "Error deleting "+
					(String)dayData[i], "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		// Refreshes the stored date range after all deletions have succeeded.
		Globals.wdb.getFirstAndLastDates ();
		return true;
	}
}
