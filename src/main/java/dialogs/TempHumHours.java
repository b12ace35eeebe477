/*
 * Shows a modal dialog with four rows, one per tracking slot. Each slot counts the hours in which
 * outdoor temperature is at or above (or at or below) a threshold while humidity is at or above
 * its own threshold, from a chosen start date. initialize loads the rows from WStation.station.
 * Pressing OK runs onOk, which checks each named row, copies it back into WStation.station, saves
 * the station settings, then calls calculate and writeToFile in that order. calculate walks the
 * weather database day by day and fills per-row arrays that writeToFile turns into the text report
 * print.txt. The dialog hides itself on OK only when that report was written, and showReport()
 * then returns true.
 */
package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.Round;
import globals.WStation;

import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class TempHumHours extends JDialog implements Constants, Globals
{
    /**
     * One ButtonGroup per row, created in initialize, so that row's Above and Below buttons
     * exclude each other.
     */
    private ButtonGroup group[] = new ButtonGroup[4];
    /**
     * Holds the result of the most recent onOk run, exposed through showReport(); Cancel does not
     * reset it.
     */
    private boolean showReport = false;
    /**
     * Set by writeToFile: true only when print.txt was opened and written.
     */
    private boolean reportWritten = false;
    /**
     * Hours meeting the row's conditions since its start date, indexed by row 0 to 3 and cleared
     * at the start of each calculate run.
     */
    private double totalHours[] = new double[4];
    /**
     * Per row, index 0 collects the hours of the day being scanned and indices 1 to 3 hold the
     * three earlier days that had records, most recent first. A value of -1 marks a slot no day
     * has reached yet. When calculate makes a days-left estimate, index 0 is overwritten with the
     * three-day sum.
     */
    private double last3Days[][] = new double [4][4];
    /**
     * Number of days with at least one qualifying record, counted once per day however many
     * records qualify.
     */
    private int totalDays[] = new int[4];
    /**
     * Estimated days until the development total is reached; -1 means no estimate was made.
     */
    private double daysLeft[] = new double[4];
    /**
     * Packed date of each slot in last3Days, shifted in step with it; calculate does not clear it,
     * so unreached slots keep older values.
     */
    private long last3Dates[][] = new long[4][4];
    /**
     * Per row, the date and packed time of the record at which totalHours first reached the
     * development total. A packedTime of -1 means it was not reached. The entries are created in
     * initialize, and calculate writes to them without a null check.
     */
    private DateTime finishedDate[] = new DateTime[4];
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel3 = null;
    private JLabel ivjJLabel4 = null;
    private JLabel ivjJLabel5 = null;
    private JLabel ivjJLabel6 = null;
    private JPanel ivjTempHumHoursContentPane1 = null;
    /**
     * The single listener for both buttons, attached in initConnections.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JButton ivjCancelBTN = null;
    private JButton ivjOkBTN = null;
    private JRadioButton ivjBelowRB1 = null;
    private JRadioButton ivjAboveRB1 = null;
    private JRadioButton ivjAboveRB2 = null;
    private JRadioButton ivjAboveRB3 = null;
    private JRadioButton ivjAboveRB4 = null;
    private JRadioButton ivjBelowRB2 = null;
    private JRadioButton ivjBelowRB3 = null;
    private JRadioButton ivjBelowRB4 = null;
    private JTextField ivjNameTF1 = null;
    private JTextField ivjNameTF2 = null;
    private JTextField ivjNameTF3 = null;
    private JTextField ivjNameTF4 = null;
    private JTextField ivjDateTF1 = null;
    private JTextField ivjDateTF2 = null;
    private JTextField ivjDateTF3 = null;
    private JTextField ivjDateTF4 = null;
    private JTextField ivjTempTF1 = null;
    private JTextField ivjTempTF2 = null;
    private JTextField ivjTempTF3 = null;
    private JTextField ivjTempTF4 = null;
    private JTextField ivjHumTF1 = null;
    private JTextField ivjDevTF1 = null;
    private JTextField ivjHumTF2 = null;
    private JTextField ivjHumTF3 = null;
    private JTextField ivjHumTF4 = null;
    private JTextField ivjDevTF2 = null;
    private JTextField ivjDevTF3 = null;
    private JTextField ivjDevTF4 = null;
    
    /**
     * Routes OK to connEtoC1 and Cancel to connEtoC2 by comparing the event source with the button
     * getters; the getters return the same instance on every call, so the identity test matches.
     */
    class IvjEventHandler implements java.awt.event.ActionListener 
    {
        public void actionPerformed(java.awt.event.ActionEvent e) 
        {
            // Both tests run independently, but a given event's source can match only one button.
            if (e.getSource() == TempHumHours.this.getOkBTN())
                connEtoC1(e);
            if (e.getSource() == TempHumHours.this.getCancelBTN())
                connEtoC2(e);
        };
    };
    /**
     * Builds the complete dialog.
     */
    public TempHumHours()
    {
        super();
        // initialize builds the components, wires the buttons and loads saved values. It must run
        // before calculate because it creates the finishedDate entries.
        initialize();
    }

    public TempHumHours(java.awt.Dialog owner)
    {
        super(owner);
        initialize();
    }

    public TempHumHours(java.awt.Dialog owner, String title)
    {
        super(owner, title);
        // The title passed here is replaced when initialize sets its own title.
        initialize();
    }

    public TempHumHours(java.awt.Dialog owner, String title, boolean modal)
    {
        super(owner, title, modal);
        // initialize calls setModal(true) afterwards, so a false modal argument does not stay in
        // effect.
        initialize();
    }

    public TempHumHours(java.awt.Dialog owner, boolean modal)
    {
        // As with the other constructors, initialize forces the dialog to be modal.
        super(owner, modal);
        initialize();
    }

    public TempHumHours(java.awt.Frame owner)
    {
        super(owner);
        initialize();
    }

    public TempHumHours(java.awt.Frame owner, String title)
    {
        super(owner, title);
        initialize();
    }

    public TempHumHours(java.awt.Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
        initialize();
    }

    public TempHumHours(java.awt.Frame owner, boolean modal)
    {
        super(owner, modal);
        initialize();
    }
    
    /**
     * Totals the hours meeting each threshold from its start date
     * through the database and estimates the days left.
     */
    public int calculate()
    {
        // Returns -1 right after showing an error message if the database can't seek to a day or
        // read a record, leaving the arrays partly filled; otherwise it returns 0. The results
        // stay in the fields for writeToFile. The day loop depends on wdb.lastDate being current,
        // which onOk arranges by calling getFirstAndLastDates first.
        DateTime  checkDate = new DateTime();
        DateTime  startDate = new DateTime();
        double tempThresh = 0.0;
        double theTemp = 0.0;
        double avgPerDay = 0.0;
        int   humThresh = 0;
        int    markedAlready = 0;
        int    k = 0;
        boolean aboveOrBelow = false;
        String tmpStr = new String();
        WeatherRecord wR = new WeatherRecord();
        int i;
        int  nRecords = 0;
    
        // Clearing every row first means a second OK press starts from zero instead of adding to
        // the earlier run. The -1 values are the markers that later code and the report treat as
        // not available.
        for (k = 0; k < 4; k++)
        {
            totalHours[k] = 0.0;
            totalDays[k] = 0; 
            daysLeft[k] = -1.0;   
            for (i = 0; i < 4; i++)
                last3Days[k][i] = -1.0; 
        }
        
        for (k = 0; k < 4; k++)
        {
            markedAlready = 0;
            // A row with a blank name is not scanned: its total stays 0 and daysLeft stays -1, and
            // writeToFile leaves it out.
            if (WStation.station.thHourName[k].length() == 0)
                continue;
            // The stored threshold is placed in a record's outsideTemp and read back with
            // getOutsideTemp, so it goes through the same conversion as every record's temperature
            // and both compare on one scale.
            wR.outsideTemp = (short)WStation.station.thTempThresh[k];
            tempThresh = wR.getOutsideTemp();
            // The humidity threshold is used as stored and compared directly with each record's
            // outsideHum.
            humThresh = WStation.station.thHumThresh[k];
            aboveOrBelow = WStation.station.thAboveBelow[k];

            // The start date is read from the text field rather than thStartDate; onOk has already
            // checked that it parses for every named row.
            switch (k)
            {
            case 0:
                tmpStr = getDateTF1().getText();
                break;
            case 1:
                tmpStr = getDateTF2().getText();
                break;
            case 2:
                tmpStr = getDateTF3().getText();
                break;
            case 3: 
                tmpStr = getDateTF4().getText();
                break;
            }
            startDate.setDate(tmpStr);
            // Reset before the scan so the alert check below can record a new crossing point for
            // this run.
            finishedDate[k].packedTime = -1;
            
            // Scanning moves a copy, so startDate itself is not advanced.
            checkDate = (DateTime)startDate.copy();
            
            // Roll through the data base 
            while (true)
            {
                // Days from the start date through wdb.lastDate are scanned in order. Past
                // lastDate, or on a day with records once a finish date exists, control drops to
                // the days-left estimate below.
                if (checkDate.lessOrEqual(wdb.lastDate))
                {
                    // gotoDay positions the database at that day and returns its record count, or
                    // -1 on failure.
                    nRecords = (int)wdb.gotoDay(checkDate.month, checkDate.day, checkDate.year);  
                    if (nRecords == -1)
                    {
                        JOptionPane.showMessageDialog(null, "Database goto error.", "Error", JOptionPane.ERROR_MESSAGE);
                        return -1;
                    }
                   
                    // A day without records is skipped without shifting the window. The three
                    // earlier days are therefore the last days that had data, not calendar days;
                    // with data only on the 1st and 3rd, the 1st counts as the day before the 3rd.
                    if (nRecords <= 0)
                    {
                        checkDate.increment();
                        // Each increment moves to the next calendar day, so a gap of several empty
                        // days costs one gotoDay call per day.
                        continue;
                    }

                    // If the high hour has been found do not process any more days
                    if (finishedDate[k].packedTime < 0)
                    {
                        // Each slot moves down one place and index 0 is zeroed for the new day. A
                        // -1 also moves along, so index 3 leaves -1 only on the fourth day with
                        // records. Example: daily hours 2, 5 and 0, then a new day, give [0, 0, 5,
                        // 2].
                        last3Days[k][3] = last3Days[k][2];
                        last3Days[k][2] = last3Days[k][1];
                        last3Days[k][1] = last3Days[k][0];
                        last3Days[k][0] = 0.0;
                        last3Dates[k][3] = last3Dates[k][2];
                        last3Dates[k][2] = last3Dates[k][1];
                        last3Dates[k][1] = last3Dates[k][0];
                        // The new day's packed date goes in slot 0 so the report can label each
                        // shifted total with its day.
                        last3Dates[k][0] = checkDate.getPackedDate();
                         
                        // Reset per day so the first qualifying record of each day increments
                        // totalDays.
                        markedAlready = 0; 
                        for (i = 0; i < nRecords; i++)
                        {
                            // getRecord fills wR with the next record of the day. A -1 stops the
                            // whole calculation after the message, returning before later rows are
                            // reset or scanned.
                            if (wdb.getRecord(wR) == -1)
                            {
                                JOptionPane.showMessageDialog(null, "Error getting database record.", "Error", JOptionPane.ERROR_MESSAGE);
                                return -1;
                            }
                            // The record's day field is overwritten with the day being scanned, so
                            // a finish date set from this record carries checkDate's day.
                            wR.day = checkDate.day;
                            // Skip erased records
                            if (wR.packedTime==0 ||
                                wR.outsideHum == 128 ||
                                wR.outsideTemp > 1500 ||
                                wR.outsideTemp < -1500)
                                continue;
                            // Records with a zero packed time, a humidity of 128 or a raw
                            // temperature beyond ±1500 have already been passed over, so the
                            // conversion here and the threshold tests see only records that pass
                            // those checks.
                            theTemp = wR.getOutsideTemp();
                                
                            // Above mode counts a record when its temperature is at or over the
                            // threshold, Below mode when it is at or under; in both modes humidity
                            // must be at least humThresh.
                            if (aboveOrBelow == true)
                            {
                                if (theTemp >= tempThresh && wR.outsideHum >= humThresh)
                                {
                                    // Each qualifying record adds its archive period divided by
                                    // 60: a period of 30 adds 0.5 hours, and a period of 5 adds
                                    // about 0.083. The same amount goes into the current day's
                                    // slot.
                                    totalHours[k] += wR.getArchivePer()/60.0;
                                    last3Days[k][0] += wR.getArchivePer()/60.0;
                                    // The crossing is recorded only on the first record whose
                                    // total reaches or passes a nonzero development total, because
                                    // of the -1 test. Later records of the same day are still read
                                    // and still add to both totals.
                                    if (WStation.station.thAlertHours[k] > 0 &&  
                                        totalHours[k] >= (WStation.station.thAlertHours[k]) && 
                                        finishedDate[k].packedTime == -1)
                                    {
                                        finishedDate[k].setDate(wR.month, wR.day, wR.year);
                                        // Storing the record's packed time next to its date lets
                                        // writeToFile print both a finish date and a time.
                                        finishedDate[k].packedTime = wR.packedTime;
                                    }
                                    // Count each qualifying day once
                                    if (markedAlready == 0)
                                    {
                                        // The flag limits totalDays to one increment per day; a
                                        // day with 24 qualifying records still counts as 1.
                                        markedAlready = 1;
                                        totalDays[k]++;   
                                    }
                                }
                            }
                            else
                            {
                                // Same bookkeeping as the Above branch, with the temperature test
                                // reversed.
                                if (theTemp <= tempThresh && wR.outsideHum >= humThresh)
                                {
                                    totalHours[k] += wR.getArchivePer()/60.0;
                                    last3Days[k][0] += wR.getArchivePer()/60.0;
                                    if (WStation.station.thAlertHours[k] > 0 && 
                                        totalHours[k] >= (WStation.station.thAlertHours[k]) && 
                                        finishedDate[k].packedTime == -1)
                                    {
                                        // As in the Above branch, the finish point is the record
                                        // at which the running total first reaches the development
                                        // total.
                                        finishedDate[k].setDate(wR.month, wR.day, wR.year);
                                        finishedDate[k].packedTime = wR.packedTime;
                                    }
                                    // Count each qualifying day once
                                    if (markedAlready == 0)
                                    {
                                        // One increment per day, as in the Above branch.
                                        markedAlready = 1;
                                        totalDays[k]++;   
                                    }
                                    
                                } // if
                            } //if
                        } // for
                        // Only a day that was actually scanned advances here. A day with records
                        // seen after the finish date falls through to the estimate instead, ending
                        // this row's scan.
                        checkDate.increment();
                        continue;
                    } // if
                }

                // At the end of the data base, or once finished,
                // compute days to go from the prior 3 day average.
                if (last3Days[k][3] == -1 || WStation.station.thAlertHours[k] == 0)
                    break;
                // Reached only when at least four days with records were scanned and the
                // development total is nonzero. Index 0 becomes the sum of the three earlier days
                // and leaves the current day out. Example: earlier days of 6, 3 and 9 sum to 18,
                // an average of 6; with 100 required and 70 counted, daysLeft is 30 / 6 = 5.
                last3Days[k][0] = 0.0;
                for (i = 0; i<3; i++)
                    last3Days[k][0] += last3Days[k][i+1];
                avgPerDay = last3Days[k][0] / 3.0;
                // No estimate is made when the average is 0, which avoids dividing by zero, or
                // when the total is already met or passed. In either case daysLeft stays -1 and
                // the report prints dashes.
                if (avgPerDay > 0.0 && ((WStation.station.thAlertHours[k]-totalHours[k])>0.0))
                    daysLeft[k] = ((WStation.station.thAlertHours[k] - totalHours[k]) / avgPerDay);
                // One pass of the estimate ends this row; the while loop is left here in every
                // case that reaches this point.
                break;
                  
            } // while
               
        } // Repeats for every occurrence k
        // Every named row was scanned without a database error.
        return 0;
    }
    
    public void cancelBTN_ActionPerformed(ActionEvent actionEvent)
    {
        // Hides the dialog without touching showReport, so showReport() keeps whatever the last OK
        // run set.
        setVisible(false);
            return;
    }
    
    private void connEtoC1(java.awt.event.ActionEvent arg1)
    {
        try 
        {
            // The OK work runs inside a catch of every Throwable, which is handed to
            // handleException.
            this.okBTN_ActionPerformed(arg1);
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    
    private void connEtoC2(java.awt.event.ActionEvent arg1)
    {
        try 
        {
            // Cancel runs under the same catch-all as OK.
            this.cancelBTN_ActionPerformed(arg1);
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    
    private JRadioButton getAboveRB1()
    {
        if (ivjAboveRB1 == null)
        {
            try 
            {
                // Created on the first call and returned unchanged afterwards, so the layout, the
                // button groups, initialize and onOk all work with this one instance.
                ivjAboveRB1 = new JRadioButton();
                ivjAboveRB1.setName("AboveRB1");
                ivjAboveRB1.setLocation(new java.awt.Point(366, 76));
                ivjAboveRB1.setText("Above");
                ivjAboveRB1.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjAboveRB1.setActionCommand("Above");
                ivjAboveRB1.setBounds(new java.awt.Rectangle(366, 76, 56, 26));
                ivjAboveRB1.setMinimumSize(new java.awt.Dimension(60, 25));
            } 
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjAboveRB1;
    }
    
    private JRadioButton getAboveRB2()
    {
        if (ivjAboveRB2 == null)
        {
            try
            {
                // Row 2's Above button; onOk stores its selected state into thAboveBelow[1].
                ivjAboveRB2 = new JRadioButton();
                ivjAboveRB2.setName("AboveRB2");
                ivjAboveRB2.setLocation(new java.awt.Point(366, 119));
                ivjAboveRB2.setText("Above");
                ivjAboveRB2.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjAboveRB2.setActionCommand("Above");
                ivjAboveRB2.setBounds(new java.awt.Rectangle(366, 119, 56, 25));
                ivjAboveRB2.setMinimumSize(new java.awt.Dimension(60, 25));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjAboveRB2;
    }
    
    private JRadioButton getAboveRB3()
    {
        if (ivjAboveRB3 == null)
        {
            try
            {
                ivjAboveRB3 = new JRadioButton();
                ivjAboveRB3.setName("AboveRB3");
                ivjAboveRB3.setLocation(new java.awt.Point(366, 161));
                ivjAboveRB3.setText("Above");
                ivjAboveRB3.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjAboveRB3.setActionCommand("Above");
                ivjAboveRB3.setBounds(new java.awt.Rectangle(366, 161, 56, 25));
                ivjAboveRB3.setMinimumSize(new java.awt.Dimension(60, 25));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjAboveRB3;
    }
    
    private JRadioButton getAboveRB4()
    {
        if (ivjAboveRB4 == null)
        {
            try
            {
                // Row 4's Above button, added with BelowRB4 to group[3] in initialize.
                ivjAboveRB4 = new JRadioButton();
                ivjAboveRB4.setName("AboveRB4");
                ivjAboveRB4.setLocation(new java.awt.Point(366, 203));
                ivjAboveRB4.setText("Above");
                ivjAboveRB4.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjAboveRB4.setActionCommand("Above");
                ivjAboveRB4.setBounds(new java.awt.Rectangle(366, 203, 56, 25));
                ivjAboveRB4.setMinimumSize(new java.awt.Dimension(60, 25));
            } 
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjAboveRB4;
    }
    
    private JRadioButton getBelowRB1()
    {
        if (ivjBelowRB1 == null)
        {
            try 
            {
                ivjBelowRB1 = new JRadioButton();
                ivjBelowRB1.setName("BelowRB1");
                ivjBelowRB1.setLocation(new java.awt.Point(437, 77));
                ivjBelowRB1.setText("Below");
                ivjBelowRB1.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjBelowRB1.setActionCommand("Below");
                // Below starts selected, so a row with no saved choice counts hours at or under
                // the threshold. When it joins its ButtonGroup, this selection becomes the group's
                // selection.
                ivjBelowRB1.setSelected(true);
                ivjBelowRB1.setBounds(new java.awt.Rectangle(437, 77, 56, 25));
                ivjBelowRB1.setMinimumSize(new java.awt.Dimension(60, 25));
            } 
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjBelowRB1;
    }
    
    private JRadioButton getBelowRB2()
    {
        if (ivjBelowRB2 == null)
        {
            try
            {
                ivjBelowRB2 = new JRadioButton();
                ivjBelowRB2.setName("BelowRB2");
                ivjBelowRB2.setLocation(new java.awt.Point(437, 119));
                ivjBelowRB2.setText("Below");
                ivjBelowRB2.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjBelowRB2.setActionCommand("Below");
                ivjBelowRB2.setSelected(true);
                ivjBelowRB2.setBounds(new java.awt.Rectangle(437, 119, 56, 25));
                ivjBelowRB2.setMinimumSize(new java.awt.Dimension(60, 25));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjBelowRB2;
    }
    
    private JRadioButton getBelowRB3()
    {
        if (ivjBelowRB3 == null)
        {
            try
            {
                // Row 3's Below button; selecting it makes onOk store false for thAboveBelow[2].
                ivjBelowRB3 = new JRadioButton();
                ivjBelowRB3.setName("BelowRB3");
                ivjBelowRB3.setLocation(new java.awt.Point(437, 161));
                ivjBelowRB3.setText("Below");
                ivjBelowRB3.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjBelowRB3.setActionCommand("Below");
                ivjBelowRB3.setSelected(true);
                ivjBelowRB3.setBounds(new java.awt.Rectangle(437, 161, 56, 25));
                ivjBelowRB3.setMinimumSize(new java.awt.Dimension(60, 25));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjBelowRB3;
    }   
    
    private JRadioButton getBelowRB4()
    {
        if (ivjBelowRB4 == null)
        {
            try
            {
                ivjBelowRB4 = new JRadioButton();
                ivjBelowRB4.setName("BelowRB4");
                ivjBelowRB4.setLocation(new java.awt.Point(437, 203));
                ivjBelowRB4.setText("Below");
                ivjBelowRB4.setMaximumSize(new java.awt.Dimension(60, 25));
                ivjBelowRB4.setActionCommand("Below");
                ivjBelowRB4.setSelected(true);
                ivjBelowRB4.setBounds(new java.awt.Rectangle(437, 203, 56, 25));
                ivjBelowRB4.setMinimumSize(new java.awt.Dimension(60, 25));
            } 
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjBelowRB4;
    }
    
    public JButton getCancelBTN()
    {
        if (ivjCancelBTN == null)
        {
            try 
            {
                // The mnemonic gives Cancel a C keyboard shortcut; the event handler reaches this
                // button through this getter.
                ivjCancelBTN = new JButton();
                ivjCancelBTN.setName("CancelBTN");
                ivjCancelBTN.setLocation(new java.awt.Point(570, 262));
                ivjCancelBTN.setMnemonic(java.awt.event.KeyEvent.VK_C);
                ivjCancelBTN.setText("Cancel");
                ivjCancelBTN.setMaximumSize(new java.awt.Dimension(73, 27));
                ivjCancelBTN.setActionCommand("Cancel");
                ivjCancelBTN.setBounds(new java.awt.Rectangle(570, 262, 85, 27));
                ivjCancelBTN.setMinimumSize(new java.awt.Dimension(73, 27));
            } catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjCancelBTN;
    }
    
    private JTextField getDateTF1()
    {
        if (ivjDateTF1 == null)
        {
            try 
            {
                // onOk and calculate both parse this text with DateTime.setDate, so it must be in
                // a form that method accepts. initializeDateFields fills it from the saved packed
                // date.
                ivjDateTF1 = new JTextField();
                ivjDateTF1.setName("DateTF1");
                ivjDateTF1.setLocation(new java.awt.Point(148, 79));
                ivjDateTF1.setBounds(new java.awt.Rectangle(148, 79, 88, 21));
            } 
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDateTF1;
    }
    
    private JTextField getDateTF2()
    {
        if (ivjDateTF2 == null)
        {
            try
            {
                // Start date for row 2, checked in onOk against the last day in the database.
                ivjDateTF2 = new JTextField();
                ivjDateTF2.setName("DateTF2");
                ivjDateTF2.setLocation(new java.awt.Point(148, 121));
                ivjDateTF2.setBounds(new java.awt.Rectangle(148, 121, 88, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDateTF2;
    }
    
    private JTextField getDateTF3()
    {
        if (ivjDateTF3 == null)
        {
            try
            {
                ivjDateTF3 = new JTextField();
                ivjDateTF3.setName("DateTF3");
                ivjDateTF3.setLocation(new java.awt.Point(148, 163));
                ivjDateTF3.setBounds(new java.awt.Rectangle(148, 163, 88, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDateTF3;
    }
    
    private JTextField getDateTF4()
    {
        if (ivjDateTF4 == null)
        {
            try
            {
                ivjDateTF4 = new JTextField();
                ivjDateTF4.setName("DateTF4");
                ivjDateTF4.setLocation(new java.awt.Point(148, 205));
                ivjDateTF4.setBounds(new java.awt.Rectangle(148, 205, 88, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDateTF4;
    }
    
    private JTextField getDevTF1()
    {
        if (ivjDevTF1 == null)
        {
            try
            {
                // Development total for row 1: the number of hours at which a finish date is
                // recorded. onOk takes a blank field as 0, which turns off the finish and
                // days-to-go lines for that row.
                ivjDevTF1 = new JTextField();
                ivjDevTF1.setName("DevTF1");
                ivjDevTF1.setLocation(new java.awt.Point(631, 79));
                ivjDevTF1.setBounds(new java.awt.Rectangle(631, 79, 84, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDevTF1;
    }
    
    private JTextField getDevTF2()
    {
        if (ivjDevTF2 == null)
        {
            try
            {
                // Row 2's development total, parsed with Integer.parseInt after Func.intOk accepts
                // it.
                ivjDevTF2 = new JTextField();
                ivjDevTF2.setName("DevTF2");
                ivjDevTF2.setLocation(new java.awt.Point(631, 121));
                ivjDevTF2.setBounds(new java.awt.Rectangle(631, 121, 84, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDevTF2;
    }
    
    private JTextField getDevTF3()
    {
        if (ivjDevTF3 == null)
        {
            try
            {
                ivjDevTF3 = new JTextField();
                ivjDevTF3.setName("DevTF3");
                ivjDevTF3.setLocation(new java.awt.Point(631, 163));
                ivjDevTF3.setBounds(new java.awt.Rectangle(631, 163, 84, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDevTF3;
    }
    
    private JTextField getDevTF4()
    {
        if (ivjDevTF4 == null)
        {
            try
            {
                ivjDevTF4 = new JTextField();
                ivjDevTF4.setName("DevTF4");
                ivjDevTF4.setLocation(new java.awt.Point(631, 205));
                ivjDevTF4.setBounds(new java.awt.Rectangle(631, 205, 84, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjDevTF4;
    }
    private JTextField getHumTF1()
    {
        if (ivjHumTF1 == null)
        {
            try
            {
                // Humidity threshold text for row 1. onOk parses it with Integer.parseInt, and
                // calculate compares the result with each record's outsideHum.
                ivjHumTF1 = new JTextField();
                ivjHumTF1.setName("HumTF1");
                ivjHumTF1.setLocation(new java.awt.Point(516, 79));
                ivjHumTF1.setBounds(new java.awt.Rectangle(516, 79, 69, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjHumTF1;
    }
    
    private JTextField getHumTF2()
    {
        if (ivjHumTF2 == null)
        {
            try
            {
                // Row 2's humidity threshold, shown by initializeHumFields in the format
                // getOutsideHumStr produces.
                ivjHumTF2 = new JTextField();
                ivjHumTF2.setName("HumTF2");
                ivjHumTF2.setLocation(new java.awt.Point(516, 121));
                ivjHumTF2.setBounds(new java.awt.Rectangle(516, 121, 69, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjHumTF2;
    }
    
    private JTextField getHumTF3()
    {
        if (ivjHumTF3 == null)
        {
            try
            {
                ivjHumTF3 = new JTextField();
                ivjHumTF3.setName("HumTF3");
                ivjHumTF3.setLocation(new java.awt.Point(516, 163));
                ivjHumTF3.setBounds(new java.awt.Rectangle(516, 163, 69, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjHumTF3;
    }
    
    private JTextField getHumTF4()
    {
        if (ivjHumTF4 == null)
        {
            try
            {
                ivjHumTF4 = new JTextField();
                ivjHumTF4.setName("HumTF4");
                ivjHumTF4.setLocation(new java.awt.Point(516, 205));
                ivjHumTF4.setBounds(new java.awt.Rectangle(516, 205, 69, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjHumTF4;
    }
    
    private JLabel getJLabel1()
    {
        if (ivjJLabel1 == null)
        {
            try
            {
                // Column heading above the name fields.
                ivjJLabel1 = new JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setLocation(new java.awt.Point(25, 40));
                ivjJLabel1.setText("Name");
                ivjJLabel1.setMaximumSize(new java.awt.Dimension(33, 17));
                ivjJLabel1.setBounds(new java.awt.Rectangle(25, 40, 45, 17));
                ivjJLabel1.setMinimumSize(new java.awt.Dimension(33, 17));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJLabel1;
    }
    
    private JLabel getJLabel2()
    {
        if (ivjJLabel2 == null)
        {
            try
            {
                ivjJLabel2 = new JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setLocation(new java.awt.Point(148, 40));
                ivjJLabel2.setText("Start Date");
                ivjJLabel2.setMaximumSize(new java.awt.Dimension(57, 17));
                ivjJLabel2.setBounds(new java.awt.Rectangle(148, 40, 68, 17));
                ivjJLabel2.setMinimumSize(new java.awt.Dimension(57, 17));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJLabel2;
    }
    
    private JLabel getJLabel3()
    {
        if (ivjJLabel3 == null)
        {
            try
            {
                // Heading for the temperature column, placed one grid row above the unit label.
                ivjJLabel3 = new JLabel();
                ivjJLabel3.setName("JLabel3");
                ivjJLabel3.setLocation(new java.awt.Point(271, 40));
                ivjJLabel3.setText("Temp Threshold");
                ivjJLabel3.setMaximumSize(new java.awt.Dimension(92, 17));
                ivjJLabel3.setBounds(new java.awt.Rectangle(271, 40, 97, 17));
                ivjJLabel3.setMinimumSize(new java.awt.Dimension(92, 17));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJLabel3;
    }
    
    private JLabel getJLabel4()
    {
        if (ivjJLabel4 == null)
        {
            try
            {
                ivjJLabel4 = new JLabel();
                ivjJLabel4.setName("JLabel4");
                ivjJLabel4.setLocation(new java.awt.Point(492, 40));
                ivjJLabel4.setText("Humidity Threshold");
                ivjJLabel4.setMaximumSize(new java.awt.Dimension(109, 17));
                ivjJLabel4.setBounds(new java.awt.Rectangle(492, 40, 116, 17));
                ivjJLabel4.setMinimumSize(new java.awt.Dimension(109, 17));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJLabel4;
    }
    
    private JLabel getJLabel5()
    {
        if (ivjJLabel5 == null)
        {
            try
            {
                // Heading for the development total column.
                ivjJLabel5 = new JLabel();
                ivjJLabel5.setName("JLabel5");
                ivjJLabel5.setLocation(new java.awt.Point(617, 40));
                ivjJLabel5.setText("Development Total");
                ivjJLabel5.setMaximumSize(new java.awt.Dimension(105, 17));
                ivjJLabel5.setBounds(new java.awt.Rectangle(617, 40, 112, 17));
                ivjJLabel5.setMinimumSize(new java.awt.Dimension(105, 17));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJLabel5;
    }
    
    private JLabel getJLabel6()
    {
        if (ivjJLabel6 == null)
        {
            try
            {
                ivjJLabel6 = new JLabel();
                ivjJLabel6.setName("JLabel6");
                ivjJLabel6.setLocation(new java.awt.Point(306, 57));
                ivjJLabel6.setText("JLabel6");
                ivjJLabel6.setMaximumSize(new java.awt.Dimension(45, 17));
                ivjJLabel6.setBounds(new java.awt.Rectangle(306, 57, 45, 17));
                ivjJLabel6.setMinimumSize(new java.awt.Dimension(45, 17));
                // The placeholder text set above is replaced by WeatherRecord.tempUnitStr, so the
                // label under the Temp Threshold heading shows that unit string.
                ivjJLabel6.setText(WeatherRecord.tempUnitStr);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJLabel6;
    }
    
    private JTextField getNameTF1()
    {
        if (ivjNameTF1 == null)
        {
            try
            {
                // A blank name turns the row off: onOk skips its other fields, calculate skips its
                // scan and writeToFile leaves it out of the report.
                ivjNameTF1 = new JTextField();
                ivjNameTF1.setName("NameTF1");
                ivjNameTF1.setLocation(new java.awt.Point(25, 79));
                ivjNameTF1.setBounds(new java.awt.Rectangle(25, 79, 108, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjNameTF1;
    }
    
    private JTextField getNameTF2()
    {
        if (ivjNameTF2 == null)
        {
            try
            {
                // Row 2's name, copied into thHourName[1] on every OK press before any other check
                // on that row.
                ivjNameTF2 = new JTextField();
                ivjNameTF2.setName("NameTF2");
                ivjNameTF2.setLocation(new java.awt.Point(25, 121));
                ivjNameTF2.setBounds(new java.awt.Rectangle(25, 121, 108, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjNameTF2;
    }
    
    private JTextField getNameTF3()
    {
        if (ivjNameTF3 == null)
        {
            try
            {
                ivjNameTF3 = new JTextField();
                ivjNameTF3.setName("NameTF3");
                ivjNameTF3.setLocation(new java.awt.Point(26, 163));
                ivjNameTF3.setBounds(new java.awt.Rectangle(26, 163, 108, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjNameTF3;
    }
    
    private JTextField getNameTF4()
    {
        if (ivjNameTF4 == null)
        {
            try
            {
                ivjNameTF4 = new JTextField();
                ivjNameTF4.setName("NameTF4");
                ivjNameTF4.setLocation(new java.awt.Point(25, 205));
                ivjNameTF4.setBounds(new java.awt.Rectangle(25, 205, 108, 21));
            } 
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjNameTF4;
    }
    
    public JButton getOkBTN()
    {
        if (ivjOkBTN == null)
        {
            try
            {
                // The mnemonic gives OK an O keyboard shortcut; okBTN_ActionPerformed hides the
                // dialog only on a successful run.
                ivjOkBTN = new JButton();
                ivjOkBTN.setName("OkBTN");
                ivjOkBTN.setLocation(new java.awt.Point(442, 262));
                ivjOkBTN.setMnemonic(java.awt.event.KeyEvent.VK_O);
                ivjOkBTN.setText("Ok");
                ivjOkBTN.setMaximumSize(new java.awt.Dimension(51, 27));
                ivjOkBTN.setActionCommand("Ok");
                ivjOkBTN.setBounds(new java.awt.Rectangle(442, 262, 85, 27));
                ivjOkBTN.setMinimumSize(new java.awt.Dimension(51, 27));
            } 
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjOkBTN;
    }
    private JPanel getTempHumHoursContentPane1() 
    {
		if(ivjTempHumHoursContentPane1 == null)
        {
			try 
            {
				// The panel is built once. The calls to getTempHumHoursContentPane1() inside this
				// block return the field already assigned here, so they don't rebuild it.
				ivjTempHumHoursContentPane1 = new JPanel();
				ivjTempHumHoursContentPane1.setName("TempHumHoursContentPane1");
				// With GridBagLayout the layout manager sets each child's bounds, so the
				// constraints below, not the locations given in the getters, decide placement.
				ivjTempHumHoursContentPane1.setLayout(new GridBagLayout());
				ivjTempHumHoursContentPane1.setBounds(0, 0, 0, 0);
				ivjTempHumHoursContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));

				// Columns run name 0, start date 1, temperature 2, Above 3, Below 4, humidity 5,
				// development total 6. Row 1 holds the headings, rows 2 to 5 hold data rows 1 to
				// 4, and row 6 holds the buttons. The Temp Threshold heading sits at row 0, above
				// the unit label.
				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 1;
				constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel1.ipadx = 80;
				constraintsJLabel1.insets = new java.awt.Insets(4, 20, 4, 4);
				getTempHumHoursContentPane1().add(getJLabel1(), constraintsJLabel1);

				// weightx 1.0 lets the text fields share extra width, while the headings and radio
				// buttons keep their preferred width plus ipadx.
				java.awt.GridBagConstraints constraintsNameTF1 = new java.awt.GridBagConstraints();
				constraintsNameTF1.gridx = 0; constraintsNameTF1.gridy = 2;
				constraintsNameTF1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNameTF1.weightx = 1.0;
				constraintsNameTF1.ipadx = 20;
				constraintsNameTF1.insets = new java.awt.Insets(4, 20, 4, 4);
				getTempHumHoursContentPane1().add(getNameTF1(), constraintsNameTF1);

				java.awt.GridBagConstraints constraintsNameTF2 = new java.awt.GridBagConstraints();
				constraintsNameTF2.gridx = 0; constraintsNameTF2.gridy = 3;
				constraintsNameTF2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNameTF2.weightx = 1.0;
				constraintsNameTF2.ipadx = 20;
				constraintsNameTF2.insets = new java.awt.Insets(4, 20, 4, 4);
				getTempHumHoursContentPane1().add(getNameTF2(), constraintsNameTF2);

				java.awt.GridBagConstraints constraintsNameTF3 = new java.awt.GridBagConstraints();
				constraintsNameTF3.gridx = 0; constraintsNameTF3.gridy = 4;
				constraintsNameTF3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNameTF3.weightx = 1.0;
				constraintsNameTF3.insets = new java.awt.Insets(4, 20, 4, 4);
				getTempHumHoursContentPane1().add(getNameTF3(), constraintsNameTF3);

				java.awt.GridBagConstraints constraintsNameTF4 = new java.awt.GridBagConstraints();
				constraintsNameTF4.gridx = 0; constraintsNameTF4.gridy = 5;
				constraintsNameTF4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNameTF4.weightx = 1.0;
				constraintsNameTF4.insets = new java.awt.Insets(4, 20, 4, 4);
				getTempHumHoursContentPane1().add(getNameTF4(), constraintsNameTF4);

				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 1; constraintsJLabel2.gridy = 1;
				constraintsJLabel2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel2.ipadx = 20;
				constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getJLabel2(), constraintsJLabel2);

				java.awt.GridBagConstraints constraintsDateTF1 = new java.awt.GridBagConstraints();
				constraintsDateTF1.gridx = 1; constraintsDateTF1.gridy = 2;
				constraintsDateTF1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDateTF1.weightx = 1.0;
				constraintsDateTF1.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getDateTF1(), constraintsDateTF1);

				java.awt.GridBagConstraints constraintsDateTF2 = new java.awt.GridBagConstraints();
				constraintsDateTF2.gridx = 1; constraintsDateTF2.gridy = 3;
				constraintsDateTF2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDateTF2.weightx = 1.0;
				constraintsDateTF2.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getDateTF2(), constraintsDateTF2);

				java.awt.GridBagConstraints constraintsDateTF3 = new java.awt.GridBagConstraints();
				constraintsDateTF3.gridx = 1; constraintsDateTF3.gridy = 4;
				constraintsDateTF3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDateTF3.weightx = 1.0;
				constraintsDateTF3.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getDateTF3(), constraintsDateTF3);

				java.awt.GridBagConstraints constraintsDateTF4 = new java.awt.GridBagConstraints();
				constraintsDateTF4.gridx = 1; constraintsDateTF4.gridy = 5;
				constraintsDateTF4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDateTF4.weightx = 1.0;
				constraintsDateTF4.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getDateTF4(), constraintsDateTF4);

				// The unit label sits directly under the Temp Threshold heading and above the four
				// temperature fields.
				java.awt.GridBagConstraints constraintsJLabel6 = new java.awt.GridBagConstraints();
				constraintsJLabel6.gridx = 2; constraintsJLabel6.gridy = 1;
				constraintsJLabel6.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel6.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getJLabel6(), constraintsJLabel6);

				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 2; constraintsJLabel3.gridy = 0;
				constraintsJLabel3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel3.ipadx = 30;
				constraintsJLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsTempTF1 = new java.awt.GridBagConstraints();
				constraintsTempTF1.gridx = 2; constraintsTempTF1.gridy = 2;
				constraintsTempTF1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTempTF1.weightx = 1.0;
				constraintsTempTF1.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getTempTF1(), constraintsTempTF1);

				java.awt.GridBagConstraints constraintsTempTF2 = new java.awt.GridBagConstraints();
				constraintsTempTF2.gridx = 2; constraintsTempTF2.gridy = 3;
				constraintsTempTF2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTempTF2.weightx = 1.0;
				constraintsTempTF2.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getTempTF2(), constraintsTempTF2);

				java.awt.GridBagConstraints constraintsTempTF3 = new java.awt.GridBagConstraints();
				constraintsTempTF3.gridx = 2; constraintsTempTF3.gridy = 4;
				constraintsTempTF3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTempTF3.weightx = 1.0;
				constraintsTempTF3.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getTempTF3(), constraintsTempTF3);

				java.awt.GridBagConstraints constraintsTempTF4 = new java.awt.GridBagConstraints();
				constraintsTempTF4.gridx = 2; constraintsTempTF4.gridy = 5;
				constraintsTempTF4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTempTF4.weightx = 1.0;
				constraintsTempTF4.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getTempTF4(), constraintsTempTF4);



				// Above and Below occupy separate cells; their mutual exclusion comes from the
				// ButtonGroups made in initialize, not from the layout.
				java.awt.GridBagConstraints constraintsAboveRB1 = new java.awt.GridBagConstraints();
				constraintsAboveRB1.gridx = 3; constraintsAboveRB1.gridy = 2;
				constraintsAboveRB1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsAboveRB1.ipadx = 10;
				constraintsAboveRB1.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getAboveRB1(), constraintsAboveRB1);

				java.awt.GridBagConstraints constraintsAboveRB2 = new java.awt.GridBagConstraints();
				constraintsAboveRB2.gridx = 3; constraintsAboveRB2.gridy = 3;
				constraintsAboveRB2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsAboveRB2.ipadx = 10;
				constraintsAboveRB2.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getAboveRB2(), constraintsAboveRB2);

				java.awt.GridBagConstraints constraintsAboveRB3 = new java.awt.GridBagConstraints();
				constraintsAboveRB3.gridx = 3; constraintsAboveRB3.gridy = 4;
				constraintsAboveRB3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsAboveRB3.ipadx = 10;
				constraintsAboveRB3.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getAboveRB3(), constraintsAboveRB3);

				java.awt.GridBagConstraints constraintsAboveRB4 = new java.awt.GridBagConstraints();
				constraintsAboveRB4.gridx = 3; constraintsAboveRB4.gridy = 5;
				constraintsAboveRB4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsAboveRB4.ipadx = 10;
				constraintsAboveRB4.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getAboveRB4(), constraintsAboveRB4);



				// The Below column gets no extra ipadx, unlike the Above column with 10.
				java.awt.GridBagConstraints constraintsBelowRB1 = new java.awt.GridBagConstraints();
				constraintsBelowRB1.gridx = 4; constraintsBelowRB1.gridy = 2;
				constraintsBelowRB1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsBelowRB1.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getBelowRB1(), constraintsBelowRB1);

				java.awt.GridBagConstraints constraintsBelowRB2 = new java.awt.GridBagConstraints();
				constraintsBelowRB2.gridx = 4; constraintsBelowRB2.gridy = 3;
				constraintsBelowRB2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsBelowRB2.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getBelowRB2(), constraintsBelowRB2);

				java.awt.GridBagConstraints constraintsBelowRB3 = new java.awt.GridBagConstraints();
				constraintsBelowRB3.gridx = 4; constraintsBelowRB3.gridy = 4;
				constraintsBelowRB3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsBelowRB3.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getBelowRB3(), constraintsBelowRB3);

				java.awt.GridBagConstraints constraintsBelowRB4 = new java.awt.GridBagConstraints();
				constraintsBelowRB4.gridx = 4; constraintsBelowRB4.gridy = 5;
				constraintsBelowRB4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsBelowRB4.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getBelowRB4(), constraintsBelowRB4);

				java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
				constraintsJLabel4.gridx = 5; constraintsJLabel4.gridy = 1;
				constraintsJLabel4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel4.ipadx = 30;
				constraintsJLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getJLabel4(), constraintsJLabel4);

				java.awt.GridBagConstraints constraintsHumTF1 = new java.awt.GridBagConstraints();
				constraintsHumTF1.gridx = 5; constraintsHumTF1.gridy = 2;
				constraintsHumTF1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsHumTF1.weightx = 1.0;
				constraintsHumTF1.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getHumTF1(), constraintsHumTF1);

				java.awt.GridBagConstraints constraintsHumTF2 = new java.awt.GridBagConstraints();
				constraintsHumTF2.gridx = 5; constraintsHumTF2.gridy = 3;
				constraintsHumTF2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsHumTF2.weightx = 1.0;
				constraintsHumTF2.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getHumTF2(), constraintsHumTF2);

				java.awt.GridBagConstraints constraintsHumTF3 = new java.awt.GridBagConstraints();
				constraintsHumTF3.gridx = 5; constraintsHumTF3.gridy = 4;
				constraintsHumTF3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsHumTF3.weightx = 1.0;
				constraintsHumTF3.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getHumTF3(), constraintsHumTF3);

				java.awt.GridBagConstraints constraintsHumTF4 = new java.awt.GridBagConstraints();
				constraintsHumTF4.gridx = 5; constraintsHumTF4.gridy = 5;
				constraintsHumTF4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsHumTF4.weightx = 1.0;
				constraintsHumTF4.insets = new java.awt.Insets(4, 4, 4, 4);
				getTempHumHoursContentPane1().add(getHumTF4(), constraintsHumTF4);


				// The right inset of 20 on column 6 matches the left inset of 20 on column 0.
				java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
				constraintsJLabel5.gridx = 6; constraintsJLabel5.gridy = 1;
				constraintsJLabel5.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel5.ipadx = 30;
				constraintsJLabel5.insets = new java.awt.Insets(4, 4, 4, 20);
				getTempHumHoursContentPane1().add(getJLabel5(), constraintsJLabel5);

				java.awt.GridBagConstraints constraintsDevTF1 = new java.awt.GridBagConstraints();
				constraintsDevTF1.gridx = 6; constraintsDevTF1.gridy = 2;
				constraintsDevTF1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDevTF1.weightx = 1.0;
				constraintsDevTF1.insets = new java.awt.Insets(4, 4, 4, 20);
				getTempHumHoursContentPane1().add(getDevTF1(), constraintsDevTF1);

				java.awt.GridBagConstraints constraintsDevTF2 = new java.awt.GridBagConstraints();
				constraintsDevTF2.gridx = 6; constraintsDevTF2.gridy = 3;
				constraintsDevTF2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDevTF2.weightx = 1.0;
				constraintsDevTF2.insets = new java.awt.Insets(4, 4, 4, 20);
				getTempHumHoursContentPane1().add(getDevTF2(), constraintsDevTF2);

				java.awt.GridBagConstraints constraintsDevTF3 = new java.awt.GridBagConstraints();
				constraintsDevTF3.gridx = 6; constraintsDevTF3.gridy = 4;
				constraintsDevTF3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDevTF3.weightx = 1.0;
				constraintsDevTF3.insets = new java.awt.Insets(4, 4, 4, 20);
				getTempHumHoursContentPane1().add(getDevTF3(), constraintsDevTF3);

				java.awt.GridBagConstraints constraintsDevTF4 = new java.awt.GridBagConstraints();
				constraintsDevTF4.gridx = 6; constraintsDevTF4.gridy = 5;
				constraintsDevTF4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsDevTF4.weightx = 1.0;
				constraintsDevTF4.insets = new java.awt.Insets(4, 4, 4, 20);
				getTempHumHoursContentPane1().add(getDevTF4(), constraintsDevTF4);


				// OK sits under the humidity column and Cancel under the development total column.
				// The bottom inset of 60 leaves space beneath both buttons.
				java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
				constraintsOkBTN.gridx = 5; constraintsOkBTN.gridy = 6;
				constraintsOkBTN.ipadx = 35;
				constraintsOkBTN.insets = new java.awt.Insets(4, 4, 60, 4);
				getTempHumHoursContentPane1().add(getOkBTN(), constraintsOkBTN);

				java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
				constraintsCancelBTN.gridx = 6; constraintsCancelBTN.gridy = 6;
				constraintsCancelBTN.ipadx = 20;
				constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 60, 4);
				getTempHumHoursContentPane1().add(getCancelBTN(), constraintsCancelBTN);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTempHumHoursContentPane1;
	}
    /**
     * Return the TempTF1 property value.
     * @return javax.swing.JTextField
     */
    private JTextField getTempTF1() 
    {
        if (ivjTempTF1 == null) 
        {
            try 
            {
                // onOk converts this text with Func.parseDouble and
                // WeatherRecord.inverseConvertTemp before storing it in thTempThresh[0].
                ivjTempTF1 = new javax.swing.JTextField();
                ivjTempTF1.setName("TempTF1");
                ivjTempTF1.setLocation(new java.awt.Point(280, 78));
                ivjTempTF1.setBounds(new java.awt.Rectangle(280, 78, 69, 21));
            } 
            catch (java.lang.Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjTempTF1;
    }
    /**
     * Return the TempTF2 property value.
     * @return javax.swing.JTextField
     */
    private JTextField getTempTF2()
    {
        if (ivjTempTF2 == null)
        {
            try
            {
                ivjTempTF2 = new javax.swing.JTextField();
                ivjTempTF2.setName("TempTF2");
                ivjTempTF2.setLocation(new java.awt.Point(280, 121));
                ivjTempTF2.setBounds(new java.awt.Rectangle(280, 121, 69, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjTempTF2;
    }
    /**
     * Return the TempTF3 property value.
     * @return javax.swing.JTextField
     */
    private JTextField getTempTF3()
    {
        if (ivjTempTF3 == null)
        {
            try
            {
                ivjTempTF3 = new javax.swing.JTextField();
                ivjTempTF3.setName("TempTF3");
                ivjTempTF3.setLocation(new java.awt.Point(280, 163));
                ivjTempTF3.setBounds(new java.awt.Rectangle(280, 163, 69, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjTempTF3;
    }
    /**
     * Return the TempTF4 property value.
     * @return javax.swing.JTextField
     */
    private JTextField getTempTF4()
    {
        if (ivjTempTF4 == null)
        {
            try
            {
                ivjTempTF4 = new javax.swing.JTextField();
                ivjTempTF4.setName("TempTF4");
                ivjTempTF4.setLocation(new java.awt.Point(280, 205));
                ivjTempTF4.setBounds(new java.awt.Rectangle(280, 205, 69, 21));
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjTempTF4;
    }
    
    private void handleException(Throwable exception)
    {
    }

    private void initConnections() throws Exception
    {
        // Both buttons share one handler, which tells them apart by source.
        getOkBTN().addActionListener(ivjEventHandler);
        getCancelBTN().addActionListener(ivjEventHandler);
    }
    
    private void initialize()
    {
        try
        {
            // A Throwable anywhere in this block skips the rest of the block but not the
            // centering, grouping and loading that follow the catch.
            setName("TempHumHours");
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setTitle("Temp Hum Hours");
            // Set to modal whichever constructor was used.
            setModal(true);
            setBounds(new java.awt.Rectangle(0, 0, 736, 344));
            // setSize after setBounds wins, giving a 739 by 322 dialog.
            setSize(739, 322);
            setResizable(false);
            // Setting the content pane creates every field and button through their getters.
            setContentPane(getTempHumHoursContentPane1());
            initConnections();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        // The size is clamped to the screen, and the dialog is centered horizontally and placed
        // one third of the way down. On a 1920 by 1080 screen it lands at (590, 252).
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
        java.awt.Dimension frameSize = this.getSize ();

        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;

        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;

        this.setLocation ((screenSize.width - frameSize.width) / 2,
                        (screenSize.height - frameSize.height) / 3);
       
        // Grouping comes after the content pane has created the buttons. Each group holds one
        // row's Above and Below, and Below starts as the selection.
        for (int i = 0; i<4; i++)
        {
            group[i] = new ButtonGroup();
        }
        group[0].add(getAboveRB1());
        group[0].add(getBelowRB1());
        group[1].add(getAboveRB2());
        group[1].add(getBelowRB2());
        group[2].add(getAboveRB3());
        group[2].add(getBelowRB3());
        group[3].add(getAboveRB4());
        group[3].add(getBelowRB4());

        // Names load first; the loop below uses thHourName to decide how each row's radio buttons
        // and development total are set.
        getNameTF1().setText(WStation.station.thHourName[0]);
        getNameTF2().setText(WStation.station.thHourName[1]);
        getNameTF3().setText(WStation.station.thHourName[2]);
        getNameTF4().setText(WStation.station.thHourName[3]);
        // These fill the date, temperature, humidity and development total columns from
        // WStation.station through the same lazy getters.
        initializeDateFields();
        initializeTempFields();
        initializeHumFields();
    	initializeDevFields();
    	// For a named row, setSelected(true) on Above moves the group's selection to Above, and
    	// setSelected(false) leaves Below selected. A named row's development total is written
    	// again, so a 0 that initializeDevFields left blank shows as 0.
    	for (int i = 0; i < 4; i++)  
        {
        	if (WStation.station.thHourName[i].length() == 0)
        	{
            	switch (i)
            	{
        		case 0:
        			// A blank row is reset to Below whatever its saved direction.
        			getBelowRB1().setSelected(true);
            		break;
        		case 1:
        			getBelowRB2().setSelected(true);
            		break;
        		case 2:
        			getBelowRB3().setSelected(true);
            		break;
        		case 3:
        			getBelowRB4().setSelected(true);
            		break;
        		} 
        	}
        	else
            {
            	switch (i)
            	{
        		case 0:
        			getAboveRB1().setSelected(WStation.station.thAboveBelow[i]);
            		getDevTF1().setText(String.valueOf(WStation.station.thAlertHours[i]));
            		break;
        		case 1:
        			getAboveRB2().setSelected(WStation.station.thAboveBelow[i]);
            		getDevTF2().setText(String.valueOf(WStation.station.thAlertHours[i]));
            		break;
        		case 2:
        			getAboveRB3().setSelected(WStation.station.thAboveBelow[i]);
            		getDevTF3().setText(String.valueOf(WStation.station.thAlertHours[i]));
            		break;
        		case 3:
        			getAboveRB4().setSelected(WStation.station.thAboveBelow[i]);
            		getDevTF4().setText(String.valueOf(WStation.station.thAlertHours[i]));
            		break;
        		}
            }
        	// Every row gets a finishedDate here, named or blank, which calculate and writeToFile
        	// rely on.
        	finishedDate[i] = new DateTime();
        } // for loop
    }
    public void initializeDateFields() 
    {
    	DateTime aDate;
    	// A packed date of 0 or less leaves the field blank, and onOk rejects a blank date for a
    	// named row.
    	if (WStation.station.thStartDate[0] > 0)
    	{
    		aDate = new DateTime();
    		aDate.setDate(WStation.station.thStartDate[0]);
    		getDateTF1().setText(aDate.getDateStr());
    	}
        if (WStation.station.thStartDate[1] > 0)
        {
        	aDate = new DateTime();
        	aDate.setDate(WStation.station.thStartDate[1]);
        	getDateTF2().setText(aDate.getDateStr());
        }
        if (WStation.station.thStartDate[2] > 0)
        {
        	aDate = new DateTime();
        	aDate.setDate(WStation.station.thStartDate[2]);
        	getDateTF3().setText(aDate.getDateStr());
        }
        if (WStation.station.thStartDate[3] > 0)
        {
        	aDate = new DateTime();
        	aDate.setDate(WStation.station.thStartDate[3]);
        	getDateTF4().setText(aDate.getDateStr());
        }
    }
    public void initializeDevFields() 
    {
                   
        // A total of 0 or less leaves the field empty; for named rows, initialize's loop then
        // shows the value anyway.
        if (WStation.station.thAlertHours[0] > 0)
        	getDevTF1().setText(String.valueOf(WStation.station.thAlertHours[0])); 
        if (WStation.station.thAlertHours[1] > 0)
        	getDevTF2().setText(String.valueOf(WStation.station.thAlertHours[1])); 
        if (WStation.station.thAlertHours[2] > 0)
        	getDevTF3().setText(String.valueOf(WStation.station.thAlertHours[2])); 
        if (WStation.station.thAlertHours[3] > 0)
        	getDevTF4().setText(String.valueOf(WStation.station.thAlertHours[3])); 
    }
    public void initializeHumFields() 
    {
        // Each threshold goes through a record's outsideHum and getOutsideHumStr, so the field
        // shows the same formatting as record humidity. The byte cast keeps only the low 8 bits of
        // the stored int.
        WeatherRecord wR = new WeatherRecord();
        wR.outsideHum = (byte)WStation.station.thHumThresh[0];
        getHumTF1().setText(wR.getOutsideHumStr());
        wR.outsideHum = (byte)WStation.station.thHumThresh[1];
        getHumTF2().setText(wR.getOutsideHumStr());
        wR.outsideHum = (byte)WStation.station.thHumThresh[2];
        getHumTF3().setText(wR.getOutsideHumStr());
        wR.outsideHum = (byte)WStation.station.thHumThresh[3];
        getHumTF4().setText(wR.getOutsideHumStr());
    }
    public void initializeTempFields()
    {
        WeatherRecord wR = new WeatherRecord();
        String tmpStr = new String();
        
        // The raw stored threshold is formatted with getOutsideTempStr; onOk reverses this with
        // inverseConvertTemp when saving.
        wR.outsideTemp = (short)WStation.station.thTempThresh[0];
        tmpStr = wR.getOutsideTempStr();
        getTempTF1().setText(tmpStr);
        wR.outsideTemp = (short)WStation.station.thTempThresh[1];
        tmpStr = wR.getOutsideTempStr();
        getTempTF2().setText(tmpStr);
        wR.outsideTemp = (short)WStation.station.thTempThresh[2];
        tmpStr = wR.getOutsideTempStr();
        getTempTF3().setText(tmpStr);
        wR.outsideTemp = (short)WStation.station.thTempThresh[3];
        tmpStr = wR.getOutsideTempStr();
        getTempTF4().setText(tmpStr);
    }
    /**
     * Stand-alone launcher: it uses the system look and feel, and closing the window ends the
     * process.
     */
    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            TempHumHours aTempHumHours;
            aTempHumHours = new TempHumHours();
            aTempHumHours.setModal(true);
            aTempHumHours.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                };
            });
            // Shows the dialog; as it is modal, this call blocks until the dialog is hidden.
            aTempHumHours.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }
    
    public void okBTN_ActionPerformed(ActionEvent actionEvent)
    {
        // onOk shows its own error messages. On false the dialog stays open so the field can be
        // corrected; on true it hides.
        showReport = onOk();
        if (showReport ==true)
        {
            setVisible(false);
        }
        return;
    }
    
    /**
     * Returns true only when every named row passed its checks, calculate met no database error
     * and print.txt was written.
     */
    public boolean onOk()
    {
        
        DateTime aDate = new DateTime();
        WeatherRecord wR = new WeatherRecord();
        double x;
        String tmpStr = new String();

        // Refreshes wdb.lastDate, which both the start-date check below and calculate's day loop
        // use.
        Globals.wdb.getFirstAndLastDates();
        
        // Rows are checked in order, and each is written into WStation.station as it passes. An
        // error in a later row returns false with earlier rows already changed in memory but
        // before WStation.save runs.
        for (int i = 0; i < 4; i++)
        {
            switch (i)
            {
            case 0: 
                WStation.station.thHourName[i] = getNameTF1().getText();
                break;
            case 1: 
                WStation.station.thHourName[i] = getNameTF2().getText();
                break;
            case 2: 
                WStation.station.thHourName[i] = getNameTF3().getText();
                break;
            case 3: 
                WStation.station.thHourName[i] = getNameTF4().getText();
                break;
            }
            // A blank name is stored, and the rest of the row is neither checked nor stored, so
            // its earlier thresholds stay in WStation.station.
            if (WStation.station.thHourName[i].length() == 0)
                continue;
                
            switch (i)
            {
            case 0:
                tmpStr = getDateTF1().getText();
                break;
            case 1:
                tmpStr = getDateTF2().getText();
                break;
            case 2:
                tmpStr = getDateTF3().getText();
                break;
            case 3: 
                tmpStr = getDateTF4().getText();
                break;
            }
            // An empty date, or one DateTime.setDate rejects, stops with a message. Otherwise the
            // packed date is stored before the range check that follows.
            if (tmpStr.length() == 0)
            {
                JOptionPane.showMessageDialog(null, "Please enter a start date for " + WStation.station.thHourName[i], "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else if (aDate.setDate(tmpStr) == false)
            {
                JOptionPane.showMessageDialog(null, "Start date for " + WStation.station.thHourName[i] + " is not recognized.", 
                    "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else
                WStation.station.thStartDate[i] = aDate.getPackedDate();
                
            // Check that start date is within database
            if (aDate.greaterThan(Globals.wdb.lastDate) == true)
            {
                // Reached when the start date is after the last database day; thStartDate[i]
                // already holds that date.
                JOptionPane.showMessageDialog(null, "Start date for " + WStation.station.thHourName[i] + " is after the last day in your database.", 
                    "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            switch (i)
            {
            case 0:
                tmpStr = getTempTF1().getText();
                break;
            case 1:
                tmpStr = getTempTF2().getText();
                break;
            case 2:
                tmpStr = getTempTF3().getText();
                break;
            case 3:
                tmpStr = getTempTF4().getText();
                break;
            }
            // An empty temperature stops the run before any parsing.
            if (tmpStr.length() == 0)
            {
                JOptionPane.showMessageDialog(null, "Please enter a temp for " + WStation.station.thHourName[i], 
                    "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            try
            {
                // Func.parseDouble reads the value as typed, and inverseConvertTemp turns it into
                // the stored form that calculate later feeds back through getOutsideTemp. An
                // exception from either call leads to the message below.
                x = Func.parseDouble(tmpStr);
                WStation.station.thTempThresh[i] = WeatherRecord.inverseConvertTemp(x);
            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(null, "Temp not valid for " + WStation.station.thHourName[i], 
                    "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
                
            switch (i)
            {
            case 0:
                tmpStr = getHumTF1().getText();
                break;
            case 1:
                tmpStr = getHumTF2().getText();
                break;
            case 2:
                tmpStr = getHumTF3().getText();
                break;
            case 3:
                tmpStr = getHumTF4().getText();
                break;
            }
            if (tmpStr.length() == 0)
            {
                JOptionPane.showMessageDialog(null, "Please enter a hum for " + WStation.station.thHourName[i], 
                    "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else
            {
                try
                {
                    // Integer.parseInt takes whole numbers only, so text such as 55.5 ends in the
                    // catch below.
                    int k = Integer.parseInt(tmpStr);
                    WStation.station.thHumThresh[i] = k;
                }
                catch (Exception e)
                {
                    JOptionPane.showMessageDialog(null, "Humidity " + tmpStr + " is not valid for " + WStation.station.thHourName[i], 
                        "Error", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            } 
            switch (i)
            {
            case 0:
                tmpStr = getDevTF1().getText();
                break;
            case 1:
                tmpStr = getDevTF2().getText();
                break;
            case 2:
                tmpStr = getDevTF3().getText();
                break;
            case 3:
                tmpStr = getDevTF4().getText();
                 break;
            }
            // A blank development total is taken as 0, which turns off the finish date and the
            // days-to-go estimate for the row.
            if (tmpStr.length() == 0)
            {   
                WStation.station.thAlertHours[i] = 0;
                tmpStr = "0";
            }   
                
            // Func.intOk screens the text before parseInt converts it.
            if (Func.intOk(tmpStr) == false)
            {
                JOptionPane.showMessageDialog(null, "Development total " + tmpStr  + " is not valid for " + WStation.station.thHourName[i], 
                    "Error", JOptionPane.ERROR_MESSAGE);      
                return false;
            } 
            else 
            {
                WStation.station.thAlertHours[i] = Integer.parseInt(tmpStr);
            }
 
            // Above selected stores true, which calculate reads as the at-or-above test; Below
            // stores false.
            switch (i)
            {
            case 0:
                WStation.station.thAboveBelow[i] = getAboveRB1().isSelected();
                break;
            case 1:
                WStation.station.thAboveBelow[i] = getAboveRB2().isSelected();
                break;
            case 2:
                WStation.station.thAboveBelow[i] = getAboveRB3().isSelected();
                break;
            case 3: 
                WStation.station.thAboveBelow[i] = getAboveRB4().isSelected();
                break;
            }                  
                                 
        } // for

        // Save the station settings
        if (WStation.save() == false)
        {
            // A failed save only warns; the calculation and the report still go ahead.
            JOptionPane.showMessageDialog(null, "Could not save station config file.  " +
                "Check disk space. If on network, check write permission of directory.", 
                "Error", JOptionPane.ERROR_MESSAGE);
        }
        
        // calculate has already shown its own error, so returning false keeps the dialog open.
        if (calculate() == -1)
            return false;
        
        // The result of onOk is whether print.txt was produced.
        writeToFile();
        return reportWritten;
    }
    
    public boolean showReport()
    {
        // True only after an OK run that wrote the report; false before any run and after a failed
        // run.
        return showReport;
    }
    
    /**
     * Writes the results of the last calculate run; it reads the fields calculate filled and does
     * not rescan the database.
     */
    public void writeToFile()
    {
        
        DateTime aDate = new DateTime();
        int i, k;
        String tmpStr = new String();
        String tmpStr2 = new String();
        String theTime = new String();
        WeatherRecord wR = new WeatherRecord();
        
        File f;
        PrintWriter pOut;
        // Cleared first, so a failure here reports false even after an earlier successful run.
        reportWritten = false;
        
        try
        {
            // The report goes to print.txt in the program directory, and FileOutputStream replaces
            // any existing file of that name.
            f = new File(WStation.programPath() + File.separator + "print.txt");
            pOut = new PrintWriter(new FileOutputStream(f));
            
            // The heading carries the date the report was written, not a database date.
            aDate.setCurrentTime();
            pOut.println("     Temp/Hum Hours " + aDate.getDateStr());
            pOut.println("");
            pOut.println("");
            for (k = 0; k < 4; k++)
            {
                // Blank rows are left out, matching calculate and onOk.
                if (WStation.station.thHourName[k].length() == 0)
                    continue;
                pOut.println("");
                pOut.println("Name:  " + WStation.station.thHourName[k]);
                // The start date comes from thStartDate, which onOk stored from the text field.
                aDate.setDate(WStation.station.thStartDate[k]);
                pOut.println("Start Date:  " + aDate.getDateStr());
                // false prints the Below wording. Both wordings say Hum above, although calculate
                // also counts humidity equal to the threshold.
                if (WStation.station.thAboveBelow[k] == false)
                    pOut.println("Temp below " + 
                        wR.getTempStr(WStation.station.thTempThresh[k]) + 
                        WeatherRecord.tempUnitStr+ 
                        " and Hum above " + WStation.station.thHumThresh[k]);
                else
                    pOut.println("Temp above " + wR.getTempStr(WStation.station.thTempThresh[k])
                        + WeatherRecord.tempUnitStr + " and Hum above " + WStation.station.thHumThresh[k]);
                // Counts days with at least one qualifying record, not whole days of qualifying
                // weather.
                pOut.println("Days Occurred: " + totalDays[k]);
                pOut.println("Total for prior 3 days...");
                // Prints the three earlier days, most recent first; a slot still at -1 prints
                // dashes. Index 0 is not printed because calculate may have replaced it with the
                // three-day sum.
                for (i = 1; i < 4; i++)
                    {
                    aDate.setDate(last3Dates[k][i]);
                    if (last3Days[k][i] >= 0.0)
                        pOut.println(aDate.getDateStr() + "  " + Round.hundredth(last3Days[k][i]));
                    else
                        pOut.println("-----");
                    }
                // The development-total block appears only for a nonzero total, the same rows for
                // which calculate records a finish date and estimate.
                if (WStation.station.thAlertHours[k] > 0)
                {
                     pOut.println(" Development Total:   " + WStation.station.thAlertHours[k]);
                     // The total and remaining hours also go to standard output.
                     System.out.println("total hours: " + totalHours[k]);
                     System.out.println(WStation.station.thAlertHours[k] - totalHours[k]);
                     // Only a total strictly over the development total prints the finish date.
                     // With 100 required, 100.5 counted prints the finish line, while exactly 100
                     // prints the rounded remainder of 0.
                     if ((WStation.station.thAlertHours[k] - totalHours[k]) < 0)
                        pOut.println("Hours to Go: Finished on  " + finishedDate[k].getDateStr() +
                            " at " + finishedDate[k].getTimeStr());  
                     else
                         pOut.println("Hours to Go:  " + Round.hundredth(WStation.station.thAlertHours[k] - totalHours[k]));  
                     // The estimate is printed when calculate made one; otherwise the line ends in
                     // dashes because daysLeft is still -1.
                     tmpStr = "Days to go:  ";
                     tmpStr2 = "Days to go: ";
                     theTime = "-----";
                     tmpStr2 += theTime;
                     if (daysLeft[k] >= 0)  
                        pOut.println(tmpStr + " " + Round.hundredth(daysLeft[k]));
                     else
                         pOut.println(tmpStr2);
                }   
                pOut.println("");
                // The rounded total is printed for every named row, whether or not a development
                // total is set.
                pOut.println("   Total:   " + Round.hundredth(totalHours[k]));
                pOut.println("");
                pOut.println("------------------------------------------------------------");
                
            }
            
            // Closing flushes the output, and reportWritten is set only after that.
            pOut.close();
            reportWritten = true;
        }
        catch (IOException e)
        {
            // The error goes to standard output and a message box, and no report is produced.
            // onOk then returns false.
            System.out.println(e);
            // Only opening the file can throw here, since PrintWriter reports write errors through
            // checkError instead of exceptions.
            JOptionPane.showMessageDialog(null, "Could not write report file.", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
    }
}
