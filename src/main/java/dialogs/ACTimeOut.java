package dialogs;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.WStation;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import serial.PortException;

/**
 * <p>Display auto clear time output to give user a chance to abort clearing of selected values
 * <p><b>Queries</b>
 * <ul> called by ActionListener
 * </ul>
 * <p><b>Updates</b>
 * <ul> Clears selected values from station
 * </ul>
 * <p><b>Returns</b>
 * <ul>None
 * </ul>
 */
public class ACTimeOut extends TimeOutDialog implements Constants {

    // flag which controls auto clearing
    private boolean autoClear;

    public ACTimeOut() {
        super();
    }

    public ACTimeOut(Dialog owner) {
        super(owner);
    }

    public ACTimeOut(Dialog owner, String title) {
        super(owner, title);
    }

    public ACTimeOut(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public ACTimeOut(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    public ACTimeOut(Frame owner) {
        super(owner);
    }

    public ACTimeOut(Frame owner, String title) {
        super(owner, title);
    }

    public ACTimeOut(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public ACTimeOut(Frame owner, boolean modal) {
        super(owner, modal);
    }

/**
 * <p>
 *<b>Title:</b>         ACTimeout :ActionPerformed
 *<br><b>Description:</b>   Handle buttons
 *<br><b>Input Parameters:</b>  AtionEvent
 *<br><b>Output Parameters:</b> None
 *<br><b>Return Values:</b>    None
 *
 */
    public void ActionPerformed(ActionEvent action) {

        // Button 1 clears the station at once; button 2 only drops the flag, so a later execute()
        // sends nothing. Both buttons hide the dialog.
        Object test = action.getSource();
        if (test == getJButton1()) {
            autoClear();
            setVisible(false);
        }

        if (test == getJButton2()) {
            autoClear = false;
            setVisible(false);
        }
    }

/**
 * Auto clear clears values selected for auto clear
 */
    public void autoClear() {
        // All clears share one try block, so a PortException from any one skips every clear after
        // it, while those already sent stay cleared. The error is shown here and never reaches the
        // caller.
        try {
/* inside temp hi */
            if (WStation.station.autoClearVar.insideTempHi == true) {
                // Each flag in autoClearVar selects one clear command; with no flag set, nothing
                // is sent to the port.
                Globals.serial.clearHiInsideTemp(); // clear station
            }
/* inside temp low */
            if (WStation.station.autoClearVar.insideTempLow == true) {
                Globals.serial.clearLowInsideTemp(); // clear station
            }
/* outside temp hi */
            if (WStation.station.autoClearVar.outsideTempHi == true) {
                Globals.serial.clearHiOutsideTemp(); // clear station
            }
/* outside temp low */
            if (WStation.station.autoClearVar.outsideTempLow == true) {
                Globals.serial.clearLowOutsideTemp(); // clear station
            }
/* rain daily */
            if (WStation.station.autoClearVar.rainDaily == true) {
                Globals.serial.clearDailyRain(); // clear station
            }
/* rain yearly */
            if (WStation.station.autoClearVar.rainYearly == true) {
                Globals.serial.clearYearlyRain(); // clear station
            }
/* inside humhi */
            if (WStation.station.autoClearVar.insideHumHi == true) {
                Globals.serial.clearHiInsideHum(); // clear station
            }
/* inside humlow */
            if (WStation.station.autoClearVar.insideHumLow == true) {
                Globals.serial.clearLowInsideHum(); // clear station
            }
/* outside humhi */
            if (WStation.station.autoClearVar.outsideHumHi == true) {
                Globals.serial.clearHiOutsideHum(); // clear station
            }
/* outside humlow */
            if (WStation.station.autoClearVar.outsideHumLow == true) {
                Globals.serial.clearLowOutsideHum(); // clear station
            }
/* dewpoint hi */
            if (WStation.station.autoClearVar.dewPointHi == true) {
                Globals.serial.clearHiDewPoint(); // clear station
            }
/* dewpoint low */
            if (WStation.station.autoClearVar.dewPointLow == true) {
                Globals.serial.clearLowDewPoint(); // clear station
            }
/* wind speed hi */
            if (WStation.station.autoClearVar.windSpeedHi == true) {
                Globals.serial.clearHiWindSpeed(); // clear station
            }
/* wind chill low */
            if (WStation.station.autoClearVar.windChillLow == true) {
                Globals.serial.clearLowWindChill(); // clear station
            }
        } catch (PortException e) { // if we can't communicate on serial port then show the error
            e.showError();
        }
    }

/**
 * <p>
 *<b>Title:</b>         canceled
 *<br><b>Description:</b>   return true if auto clear has been canceled
 *<br><b>Input Parameters:</b>  None
 *<br><b>Output Parameters:</b> None
 *<br><b>Return Values:</b>    true if canceled
 *
 */
    public boolean canceled() {
        // This is the negation of autoClear; the field starts false, so this reports canceled
        // until initialize() has run.
        return (autoClear == true) ? false : true; // return true cancels
    }

/**
 * <p>
 *<b>Title:</b>         execute
 *<br><b>Description:</b>   execute auto clear code
 *<br><b>Input Parameters:</b>  None
 *<br><b>Output Parameters:</b> None
 *<br><b>Return Values:</b>    None
 *
 */
    public void execute() {
        // Once button 2 has set the flag false, execute() clears nothing.
        if (autoClear == false) {
            return; // return if auto clear canceled
            }
        autoClear();
    }

/**
 * This method initializes this
 */
    public void initialize() {

        super.initialize();
        setTitle("Auto Clear");

        DateTime cleartod= new DateTime();// automatic clearing time of day
        // The stored auto clear time goes into packedTime so getTimeStr can format it for the
        // first label.
        cleartod.packedTime = WStation.station.autoClearTime;

        getJLabel1().setText(String.valueOf(IDS_YOU_HAVE_10_SEC_AC[0]) +cleartod.getTimeStr());
        getJLabel2().setText(String.valueOf(IDS_YOU_HAVE_10_SEC_AC[1]) + WStation.station.name);

        // The flag is re-armed on every initialize, so a cancel from an earlier showing does not
        // carry over. It is set before the thread starts so the thread sees true.
        autoClear = true; // auto clear by default
        // A new thread is started on each call, running this dialog as its Runnable.
        thisThread = new Thread(this);
        thisThread.start();
    }
}
