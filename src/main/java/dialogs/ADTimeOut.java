package dialogs;

import datetime.DateTime;

import globals.Constants;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;

/**
 * Unlike ACTimeOut, initialize neither sets the flag nor starts a thread, and no download happens
 * in this class; it only records whether the download was accepted.
 */
public class ADTimeOut extends TimeOutDialog implements Constants {

    // flag which controls auto downloading
    private boolean autoDownload;

    private DateTime ad;

    public ADTimeOut() {
        super();
    }

    public ADTimeOut(Dialog owner) {
        super(owner);
    }

    public ADTimeOut(Dialog owner, String title) {
        super(owner, title);
    }

    public ADTimeOut(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public ADTimeOut(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    public ADTimeOut(Frame owner) {
        super(owner);
    }

    public ADTimeOut(Frame owner, String title) {
        super(owner, title);
    }

    public ADTimeOut(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public ADTimeOut(Frame owner, boolean modal) {
        super(owner, modal);
    }

/**
 * <p>
 *<b>Title:</b>         ADTimeout :ActionPerformed
 *<br><b>Description:</b>   Handle buttons
 *<br><b>Input Parameters:</b>  AtionEvent
 *<br><b>Output Parameters:</b> None
 *<br><b>Return Values:</b>    None
 *
 */
    public void ActionPerformed(ActionEvent action) {
        Object test = action.getSource();
/* if ok then set autoDownload true and return */
        if (test == getJButton1()) {
            autoDownload = true;
            setVisible(false);
        }

        if (test == getJButton2()) {
            autoDownload = false;
            setVisible(false);
        }
    }

/**
 * <p>
 *<b>Title:</b>         canceled
 *<br><b>Description:</b>   return true if auto download has been canceled
 *<br><b>Input Parameters:</b>  None
 *<br><b>Output Parameters:</b> None
 *<br><b>Return Values:</b>    true if canceled
 *
 */
    public boolean canceled() {
        // autoDownload starts false, so this reports canceled until button 1 or execute() sets it.
        return (autoDownload == true) ? false : true; // return true cancels
    }

/**
 * <p>
 *<b>Title:</b>         execute
 *<br><b>Description:</b>   mark auto download as accepted
 *<br><b>Input Parameters:</b>  None
 *<br><b>Output Parameters:</b> None
 *<br><b>Return Values:</b>    None
 *
 */
    public void execute() {
        // This only sets the flag, the same as pressing button 1, but leaves the dialog visible.
        autoDownload = true;
    }

/**
 * This method initializes this
 */
    public void initialize() {

        super.initialize();
        setTitle("Auto Download");
    }
}
