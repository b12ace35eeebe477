package dialogs;

import datetime.DateTime;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.UIManager;

/**
 * Dialog for choosing days, months and years to copy.
 */

public class CopyDialog extends BrowseOptions {

/**
 * Only this and the Frame constructor set this title. The other constructors keep the title passed
 * in, or none.
 */
public CopyDialog() {
	super();
	setTitle("Choose days, months, years to copy");
}
/**
 * @param owner java.awt.Dialog
 */
public CopyDialog(Dialog owner) {
	super(owner);
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public CopyDialog(Dialog owner, String title) {
	super(owner, title);
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public CopyDialog(Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
}
/**
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public CopyDialog(Dialog owner, boolean modal) {
	super(owner, modal);
}
/**
 * @param owner java.awt.Frame
 */
public CopyDialog(Frame owner) {
	super(owner);
	setTitle("Choose days, months, years to copy");
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public CopyDialog(Frame owner, String title) {
	super(owner, title);
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public CopyDialog(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
}
/**
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public CopyDialog(Frame owner, boolean modal) {
	super(owner, modal);
}
/**
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
    // A look-and-feel failure is only printed, and the dialog is still shown with the default
    // look.
    try {    
        UIManager.setLookAndFeel(
            UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
        System.out.println(e);
    }

    BrowseOptions browseOptions = new CopyDialog();
	browseOptions.addDates();
    browseOptions.setVisible(true);
}
/**
 * Returns true on every call.
 */
public boolean onOk() {
	DateTime dt = new DateTime();

    int 			fileCt = 0;
	long bytesUsed = 0;
	
	return true;
}
}
