/*
 * Shows and edits the alarm thresholds stored on a Vantage console through a modal Swing dialog.
 * Construction runs initialize, which lays out the lazily created fields and fills in the unit
 * labels. It then calls getAlarms to read the raw thresholds and the rain calibration into
 * alarmData, rainType and rainIncV, and setVantageAlarmDialogData turns each raw number into
 * display text, or "--" for an unset alarm. OK runs vantageAlarmDataValid to check syntax, then
 * setVantageAlarms, which encodes each entry back to the raw form, range-checks it, stores it in
 * alarmData and sends the record through serial. Cancel only hides the dialog. The read, display
 * and write steps share alarmData, rainType and rainIncV, so rainIncV must hold the calibration
 * before either conversion runs.
 */
package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.ProgConfigData;
import globals.Round;
import globals.WStation;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import serial.VantageAlarmDataTag;

//==============================================================================
/**
 *
 * Various alarms are set on the Davis Vantage Pro Console.
 * This dialog box allows you to read and change them.<br> 
 *
 *******************************************************************************/
//==============================================================================
public class SetVantageAlarms extends JDialog implements Constants, Globals
{
  /**
   * Raw alarm record in the console's encoding: temperatures with an offset, humidities as plain
   * percent, barometer trend in thousandths of an inch, raw wind speeds and rain as calibration
   * counts. getAlarms fills it in place, setVantageAlarmDialogData reads it, and setVantageAlarms
   * overwrites its fields one at a time before sending this same object back. Any part of it that
   * this class does not set therefore goes back as it was last read.
   */
  private VantageAlarmDataTag  alarmData     = new VantageAlarmDataTag();
  /**
   * Rain calibration code read from the console. getAlarms maps 1 and 4, 2, and 6 to a rain size
   * per count and returns false for any other code. setVantageAlarms reads it only to choose the
   * millimetre range quoted in its error text, where code 6 gives the smaller range.
   */
  private short                rainType      = 0;
  /**
   * Inches of rain per console count. The display multiplies counts by it and the write path
   * divides entries by it. It starts at 0.01 from initialize and keeps that value whenever
   * getAlarms does not reach its switch or falls through to the default case.
   */
  private double               rainIncV      = 0.0;
  
  /**
   * Layout components built lazily. Each getter creates its component on the first call and
   * returns the same instance afterward, so code must reach them through the getters and not the
   * fields. Labels 12 to 25, 27 and 29 hold placeholder text until initialize replaces it with
   * unit strings.
   */
  private javax.swing.JPanel ivjJDialogContentPane = null;
  private javax.swing.JLabel ivjJLabel1 = null;
  private javax.swing.JLabel ivjJLabel10 = null;
  private javax.swing.JLabel ivjJLabel11 = null;
  private javax.swing.JLabel ivjJLabel12 = null;
  private javax.swing.JLabel ivjJLabel13 = null;
  private javax.swing.JLabel ivjJLabel14 = null;
  private javax.swing.JLabel ivjJLabel15 = null;
  private javax.swing.JLabel ivjJLabel16 = null;
  private javax.swing.JLabel ivjJLabel17 = null;
  private javax.swing.JLabel ivjJLabel18 = null;
  private javax.swing.JLabel ivjJLabel19 = null;
  private javax.swing.JLabel ivjJLabel2 = null;
  private javax.swing.JLabel ivjJLabel20 = null;
  private javax.swing.JLabel ivjJLabel21 = null;
  private javax.swing.JLabel ivjJLabel22 = null;
  private javax.swing.JLabel ivjJLabel23 = null;
  private javax.swing.JLabel ivjJLabel24 = null;
  private javax.swing.JLabel ivjJLabel25 = null;
  private javax.swing.JLabel ivjJLabel3 = null;
  private javax.swing.JLabel ivjJLabel4 = null;
  private javax.swing.JLabel ivjJLabel5 = null;
  private javax.swing.JLabel ivjJLabel6 = null;
  private javax.swing.JLabel ivjJLabel7 = null;
  private javax.swing.JLabel ivjJLabel8 = null;
  private javax.swing.JLabel ivjJLabel9 = null;
  private javax.swing.JPanel ivjJPanel1 = null;
  private javax.swing.JLabel ivjJLabel26 = null;
  private javax.swing.JLabel ivjJLabel27 = null;
  private javax.swing.JLabel ivjJLabel28 = null;
  private javax.swing.JLabel ivjJLabel29 = null;
  private javax.swing.JLabel ivjJLabel30 = null;
  private javax.swing.JLabel ivjJLabel31 = null;
  private javax.swing.JLabel ivjJLabel32 = null;
  private javax.swing.JLabel ivjJLabel33 = null;
  private javax.swing.JPanel ivjJPanel2 = null;
  private javax.swing.JPanel ivjJPanel3 = null;
  private java.awt.GridLayout ivjJPanel3GridLayout = null;
  /**
   * One listener is shared by the OK and Cancel buttons. initConnections registers it on both
   * buttons after the getters have built them.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();

  /**
  * Routes button clicks to the OK and Cancel handlers.
  */
  class IvjEventHandler implements ActionListener {
    /**
     * The lazy getters return the instances already built, so comparing the event source by
     * identity matches the buttons the listener was registered on.
     */
    public void actionPerformed(ActionEvent e) {
      // A click on OK goes through connEtoC1, which catches every Throwable, so an exception
      // raised while validating or writing never reaches the event dispatch thread.
      if (e.getSource() == SetVantageAlarms.this.getOkBTN())
        connEtoC1(e);
      if (e.getSource() == SetVantageAlarms.this.getCancelBTN())
        connEtoC2(e);
    }
  }

  /**
   * Entry fields for every threshold. setVantageAlarmDialogData fills them, and
   * vantageAlarmDataValid and setVantageAlarms read them back as text. The user's edits live only
   * in these fields until an OK succeeds.
   */
  private javax.swing.JButton ivjCancelBTN = null;
  private JTextField ivjCurrentWindTF = null;
  private JTextField ivjHiBarTF = null;
  private JTextField ivjHiDewTF = null;
  private JTextField ivjHiHeatTF = null;
  private JTextField ivjHiInsideHumTF = null;
  private JTextField ivjHiInsideTempTF = null;
  private JTextField ivjHiOutsideHumTF = null;
  private JTextField ivjHiOutsideTempTF = null;
  private JTextField ivjLowBarTF = null;
  private JTextField ivjLowDewTF = null;
  private JTextField ivjLowInsideHumTF = null;
  private JTextField ivjLowInsideTempTF = null;
  private JTextField ivjLowOutsideHumTF = null;
  private JTextField ivjLowOutsideTempTF = null;
  private JTextField ivjLowWindChillTF = null;
  private javax.swing.JButton ivjOkBTN = null;
  private JTextField ivjRainDayTF = null;
  private JTextField ivjRainFloodTF = null;
  private JTextField ivjRainRateTF = null;
  private JTextField ivjRainStormTF = null;
  private JTextField ivjTimeTF = null;
  private JTextField ivjWindAvgTF = null;

  /**
  * 
  * This method initializes a instance of the dialog.
  */
  public SetVantageAlarms() {
    // Every constructor passes its arguments to JDialog and then runs initialize, so the station
    // is read and the fields are filled before the caller can show the dialog.
    super();
    initialize();
  }

  /**
  * 
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Dialog
  */
  public SetVantageAlarms(java.awt.Dialog owner) {
    // The owner only sets which window this dialog belongs to; getAlarms later sets the wait
    // cursor on that parent window while it reads.
    super(owner);
    initialize();
  }

  /**
  * 
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Dialog
  * param title java.lang.String
  */
  public SetVantageAlarms(java.awt.Dialog owner, String title) {
    super(owner, title);
    initialize();
  }

  /**
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Dialog
  * param title java.lang.String
  * param modal boolean
  */
  public SetVantageAlarms(java.awt.Dialog owner, String title, boolean modal) {
    // initialize later calls setModal(true) and setTitle with a fixed title. The modal flag and
    // title given to this and the other constructors therefore do not survive construction.
    super(owner, title, modal);
    initialize();
  }

  /**
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Dialog
  * param modal boolean
  */
  public SetVantageAlarms(java.awt.Dialog owner, boolean modal) {
    super(owner, modal);
    initialize();
  }

  /**
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Frame
  */
  public SetVantageAlarms(java.awt.Frame owner) {
    // Same sequence as the Dialog-owner constructors: the JDialog constructor first, then the full
    // initialize with its serial read.
    super(owner);
    initialize();
  }

  /**
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Frame
  * param title java.lang.String
  */
  public SetVantageAlarms(java.awt.Frame owner, String title) {
    super(owner, title);
    initialize();
  }

  /**
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Frame
  * param title java.lang.String
  * param modal boolean
  */
  public SetVantageAlarms(java.awt.Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
  }

  /**
  * This method initializes a new instance of the dialog.
  * param owner java.awt.Frame
  * param modal boolean
  */
  public SetVantageAlarms(java.awt.Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
  }
  
  /**
  * Handles action event for cancelBTN click.
  */
  public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    // Hides the dialog and sends nothing. The text typed so far stays in the fields, and alarmData
    // keeps whatever the last OK attempt stored in it, including partial changes from an attempt
    // that stopped at a range error.
    setVisible(false);
    return;
  }
  
  /**
  * Calls okBTN_ActionPerformed, passing any exception to handleException.
  * param event java.awt.event.ActionEvent
  */
  private void connEtoC1(java.awt.event.ActionEvent event)
  {
    try
    {
      // Any Throwable from the OK path, such as one thrown while parsing or during the serial
      // write, goes to handleException, whose body is empty. The dialog then stays open and no
      // message is shown.
      this.okBTN_ActionPerformed(event);
    }
    catch (java.lang.Throwable ivjExc)
    {
      // The exception is dropped, so a maintainer who needs to see failures from the OK path must
      // add reporting inside handleException.
      handleException(ivjExc);
    }
    return;
  }

  /**
  * Calls cancelBTN_ActionPerformed, passing any exception to handleException.
  * param event java.awt.event.ActionEvent
  */
  private void connEtoC2(java.awt.event.ActionEvent event)
  {
    try
    {
      // Cancel gets the same wrapper, although hiding the window is all it does.
      this.cancelBTN_ActionPerformed(event);
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    return;
  }

  /**
  * Gets data from the weather station. Returns true if
  * successful, false otherwise.
  */
  public boolean getAlarms()
  {
    // Reads only when WStation.vantage() is true. Otherwise it returns false at once, and
    // alarmData, rainType and rainIncV keep their current values; initialize then leaves OK
    // disabled.
    if (WStation.vantage()) {
      // The wait cursor goes on the parent window, and each path that follows the serial read
      // restores the default cursor before returning.
      getParent().setCursor(waitCursor);
      // serial.getVantageAlarms fills alarmData in place. A false return skips the calibration
      // read, so rainType and rainIncV keep the defaults set in initialize.
      if (!serial.getVantageAlarms(alarmData)) {
        getParent().setCursor(defaultCursor);
        return false;
      }
      else {
        // The calibration code is read only after the alarm record itself has been read
        // successfully. It decides how many inches each rain count stands for.
        rainType = serial.getVantageRainCal();
        getParent().setCursor(defaultCursor);
        // Maps the code to inches per count. For example, a stored threshold of 50 counts shows as
        // 0.5 in under code 1 or 4. Under code 2 it is 50 x 0.007874015748031498, about 0.39 in,
        // which multiplied by 25.4 is 10.0 mm.
        switch (rainType) {
          case 1:        // american
          case 4:
                rainIncV = 0.01;
                break;
          // Multiplied by 25.4 this increment is 0.2, so each count shows as 0.2 mm when rainUnit
          // selects millimetres.
          case 2:
                rainIncV = 0.007874015748031498;    // metric
                break;
          // Half of the code 2 increment. Multiplied by 25.4 it gives 0.1 mm per count, so 50
          // counts show as 5.0 mm.
          case 6:
                rainIncV = 0.003937007874015748;                    
                break;
          // An unknown code makes getAlarms return false, which disables OK. rainType has already
          // been overwritten with that code, while rainIncV keeps its previous value.
          default:
                return false;
        }
        // Returns true only when the alarm record was read and the calibration code is one of the
        // four mapped values.
        return true;
      }
    }
    return false;
  }

  /**
  * Access method for cancelBTN
  */
  private javax.swing.JButton getCancelBTN() {
    // Like every component getter here, this creates the component on the first call only. If the
    // construction itself throws, the empty handleException leaves the field null, and the next
    // call tries again.
    if (ivjCancelBTN == null) {
      try {
        ivjCancelBTN = new javax.swing.JButton();
        ivjCancelBTN.setName("CancelBTN");
        ivjCancelBTN.setText("Cancel");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCancelBTN;
  }

  /**
  * Access method for currentWindTF
  */
  private JTextField getCurrentWindTF() {
    // The text field starts empty until setVantageAlarmDialogData writes the converted threshold
    // into it.
    if (ivjCurrentWindTF == null) {
      try {
        ivjCurrentWindTF = new JTextField();
        ivjCurrentWindTF.setName("CurrentWindTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCurrentWindTF;
  }

  /**
  * Access method for hiBarTF
  */
  private JTextField getHiBarTF() {
    if (ivjHiBarTF == null) {
      try {
        ivjHiBarTF = new JTextField();
        ivjHiBarTF.setName("HiBarTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHiBarTF;
  }

  /**
  * Access method for hiDewTF
  */
  private JTextField getHiDewTF() {
    if (ivjHiDewTF == null) {
      try {
        ivjHiDewTF = new JTextField();
        ivjHiDewTF.setName("HiDewTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHiDewTF;
  }

  /**
  * Access method for hiHeatTF
  */
  private JTextField getHiHeatTF() {
    if (ivjHiHeatTF == null) {
      try {
        ivjHiHeatTF = new JTextField();
        ivjHiHeatTF.setName("HiHeatTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHiHeatTF;
  }

  /**
  * Access method for hiInsideHumTF
  */
  private JTextField getHiInsideHumTF() {
    if (ivjHiInsideHumTF == null) {
      try {
        ivjHiInsideHumTF = new JTextField();
        ivjHiInsideHumTF.setName("HiInsideHumTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHiInsideHumTF;
  }

  /**
  * Access method for hiInsideTempTF
  */
  private JTextField getHiInsideTempTF() {
    if (ivjHiInsideTempTF == null) {
      try {
        ivjHiInsideTempTF = new JTextField();
        ivjHiInsideTempTF.setName("HiInsideTempTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHiInsideTempTF;
  }

  /**
  * Access method for hiOutsideHumTF
  */
  private JTextField getHiOutsideHumTF() {
    if (ivjHiOutsideHumTF == null) {
      try {
        ivjHiOutsideHumTF = new JTextField();
        ivjHiOutsideHumTF.setName("HiOutsideHumTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHiOutsideHumTF;
  }

  /**
  * Access method for hiOutsideTempTF
  */
  private JTextField getHiOutsideTempTF() {
    if (ivjHiOutsideTempTF == null) {
      try {
        ivjHiOutsideTempTF = new JTextField();
        ivjHiOutsideTempTF.setName("HiOutsideTempTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHiOutsideTempTF;
  }

  /**
  * Access method for jDialogContentPane
  */
  private JPanel getJDialogContentPane()
  {
    // Builds the top-level grid. The alarms panel on the left spans two rows, the wind panel sits
    // at the top right above the rain panel, and the two buttons share the bottom row.
    if (ivjJDialogContentPane == null)
    {
      try
      {
        // The field is assigned before any child is added because the lines below call
        // getJDialogContentPane() again. With the field still null, that call would build another
        // pane and recurse without end.
        ivjJDialogContentPane = new javax.swing.JPanel();
        ivjJDialogContentPane.setName("JDialogContentPane");
        ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());
               
        java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
        constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
        // A gridheight of 2 lets the alarms panel cover both right-hand rows, so the wind and rain
        // panels stack beside it. ipadx 80 widens it beyond its preferred size.
        constraintsJPanel1.gridheight = 2;
        constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
        constraintsJPanel1.weightx = 1.0;
        constraintsJPanel1.weighty = 1.0;
        constraintsJPanel1.ipadx = 80;
        constraintsJPanel1.insets = new java.awt.Insets(4, 4, 4, 4);
        getJDialogContentPane().add(getJPanel1(), constraintsJPanel1);
        
        java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
        // Column 1, row 0: the wind panel. Its large top and bottom insets keep it away from the
        // rain panel below it and from the edge of the dialog.
        constraintsJPanel2.gridx = 1; constraintsJPanel2.gridy = 0;
        constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
        constraintsJPanel2.weightx = 1.0;
        constraintsJPanel2.weighty = 1.0;
        constraintsJPanel2.ipady = 10;
        constraintsJPanel2.insets = new java.awt.Insets(20, 10, 20, 10);
        getJDialogContentPane().add(getJPanel2(), constraintsJPanel2);
        
        java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
        // Column 1, row 1: the rain panel, directly under the wind panel and beside the lower half
        // of the alarms panel.
        constraintsJPanel3.gridx = 1; constraintsJPanel3.gridy = 1;
        constraintsJPanel3.fill = java.awt.GridBagConstraints.BOTH;
        constraintsJPanel3.weightx = 1.0;
        constraintsJPanel3.weighty = 1.0;
        constraintsJPanel3.ipadx = 30;
        constraintsJPanel3.insets = new java.awt.Insets(4, 4, 20, 4);
        getJDialogContentPane().add(getJPanel3(), constraintsJPanel3);
        
        java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
        constraintsOkBTN.gridx = 0; constraintsOkBTN.gridy = 2;
        // OK sits in column 0 anchored east, and Cancel sits in column 1 with the default center
        // anchor, so the two buttons end up near the column boundary and not at the dialog edges.
        constraintsOkBTN.anchor = java.awt.GridBagConstraints.EAST;
        constraintsOkBTN.ipadx = 30;
        constraintsOkBTN.insets = new java.awt.Insets(4, 4, 4, 4);
        getJDialogContentPane().add(getOkBTN(), constraintsOkBTN);
        
        java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
        constraintsCancelBTN.gridx = 1; constraintsCancelBTN.gridy = 2;
        constraintsCancelBTN.ipadx = 10;
        constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 4, 4);
        getJDialogContentPane().add(getCancelBTN(), constraintsCancelBTN);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjJDialogContentPane;
  }

  /**
  * Access method for jLabel1
  */
  private javax.swing.JLabel getJLabel1() {
    if (ivjJLabel1 == null) {
      try {
        ivjJLabel1 = new javax.swing.JLabel();
        ivjJLabel1.setName("JLabel1");
        // Header over column 1, the column of high-threshold entries.
        ivjJLabel1.setText("High");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel1;
  }

  /**
  * Access method for jLabel10
  */
  private javax.swing.JLabel getJLabel10() {
    if (ivjJLabel10 == null) {
      try {
        ivjJLabel10 = new javax.swing.JLabel();
        ivjJLabel10.setName("JLabel10");
        // Row name for the barometer row, whose two entries hold rise and fall thresholds, not
        // absolute pressures.
        ivjJLabel10.setText("Barometer Trend");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel10;
  }

  /**
  * Access method for jLabel11
  */
  private javax.swing.JLabel getJLabel11() {
    if (ivjJLabel11 == null) {
      try {
        ivjJLabel11 = new javax.swing.JLabel();
        ivjJLabel11.setName("JLabel11");
        // Row name for the alarm time, the one entry that DateTime parses as a time and not as a
        // number.
        ivjJLabel11.setText("Time");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel11;
  }

  /**
  * Access method for jLabel12
  */
  private javax.swing.JLabel getJLabel12() {
    if (ivjJLabel12 == null) {
      try {
        ivjJLabel12 = new javax.swing.JLabel();
        ivjJLabel12.setName("JLabel12");
        // Placeholder text; initialize replaces it with the temperature unit string before the
        // dialog is shown.
        ivjJLabel12.setText("JLabel12");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel12;
  }

  /**
  * Access method for jLabel13
  */
  private javax.swing.JLabel getJLabel13() {
    if (ivjJLabel13 == null) {
      try {
        ivjJLabel13 = new javax.swing.JLabel();
        ivjJLabel13.setName("JLabel13");
        ivjJLabel13.setText("JLabel13");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel13;
  }

  /**
  * Access method for jLabel14
  */
  private javax.swing.JLabel getJLabel14() {
    if (ivjJLabel14 == null) {
      try {
        ivjJLabel14 = new javax.swing.JLabel();
        ivjJLabel14.setName("JLabel14");
        ivjJLabel14.setText("JLabel14");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel14;
  }

  /**
  * Access method for jLabel15
  */
  private javax.swing.JLabel getJLabel15() {
    if (ivjJLabel15 == null) {
      try {
        ivjJLabel15 = new javax.swing.JLabel();
        ivjJLabel15.setName("JLabel15");
        ivjJLabel15.setText("JLabel15");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel15;
  }

  /**
  * Access method for jLabel16
  */
  private javax.swing.JLabel getJLabel16() {
    if (ivjJLabel16 == null) {
      try {
        ivjJLabel16 = new javax.swing.JLabel();
        ivjJLabel16.setName("JLabel16");
        ivjJLabel16.setText("JLabel16");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel16;
  }

  /**
  * Access method for jLabel17
  */
  private javax.swing.JLabel getJLabel17() {
    if (ivjJLabel17 == null) {
      try {
        ivjJLabel17 = new javax.swing.JLabel();
        ivjJLabel17.setName("JLabel17");
        ivjJLabel17.setText("JLabel17");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel17;
  }

  /**
  * Access method for jLabel18
  */
  private javax.swing.JLabel getJLabel18() {
    if (ivjJLabel18 == null) {
      try {
        ivjJLabel18 = new javax.swing.JLabel();
        ivjJLabel18.setName("JLabel18");
        ivjJLabel18.setText("JLabel18");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel18;
  }

  /**
  * Access method for jLabel19
  */
  private javax.swing.JLabel getJLabel19() {
    if (ivjJLabel19 == null) {
      try {
        ivjJLabel19 = new javax.swing.JLabel();
        ivjJLabel19.setName("JLabel19");
        ivjJLabel19.setText("JLabel19");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel19;
  }

  /**
  * Access method for jLabel2
  */
  private javax.swing.JLabel getJLabel2() {
    if (ivjJLabel2 == null) {
      try {
        ivjJLabel2 = new javax.swing.JLabel();
        ivjJLabel2.setName("JLabel2");
        // Header over column 3, the column of low-threshold entries.
        ivjJLabel2.setText("Low");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel2;
  }

  /**
  * Access method for jLabel20
  */
  private javax.swing.JLabel getJLabel20() {
    if (ivjJLabel20 == null) {
      try {
        ivjJLabel20 = new javax.swing.JLabel();
        ivjJLabel20.setName("JLabel20");
        ivjJLabel20.setText("JLabel20");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel20;
  }

  /**
  * Access method for jLabel21
  */
  private javax.swing.JLabel getJLabel21() {
    if (ivjJLabel21 == null) {
      try {
        ivjJLabel21 = new javax.swing.JLabel();
        ivjJLabel21.setName("JLabel21");
        ivjJLabel21.setText("JLabel21");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel21;
  }

  /**
  * Access method for jLabel22
  */
  private javax.swing.JLabel getJLabel22() {
    if (ivjJLabel22 == null) {
      try {
        ivjJLabel22 = new javax.swing.JLabel();
        ivjJLabel22.setName("JLabel22");
        ivjJLabel22.setText("JLabel22");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel22;
  }

  /**
  * Access method for jLabel23
  */
  private javax.swing.JLabel getJLabel23() {
    if (ivjJLabel23 == null) {
      try {
        ivjJLabel23 = new javax.swing.JLabel();
        ivjJLabel23.setName("JLabel23");
        ivjJLabel23.setText("JLabel23");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel23;
  }

  /**
  * Access method for jLabel24
  */
  private javax.swing.JLabel getJLabel24() {
    if (ivjJLabel24 == null) {
      try {
        ivjJLabel24 = new javax.swing.JLabel();
        ivjJLabel24.setName("JLabel24");
        ivjJLabel24.setText("JLabel24");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel24;
  }

  /**
  * Access method for jLabel25
  */
  private javax.swing.JLabel getJLabel25() {
    if (ivjJLabel25 == null) {
      try {
        ivjJLabel25 = new javax.swing.JLabel();
        ivjJLabel25.setName("JLabel25");
        ivjJLabel25.setText("JLabel25");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel25;
  }

  /**
  * Access method for jLabel26
  */
  private javax.swing.JLabel getJLabel26() {
    if (ivjJLabel26 == null) {
      try {
        ivjJLabel26 = new javax.swing.JLabel();
        ivjJLabel26.setName("JLabel26");
        // Header over the entry for the current wind speed.
        ivjJLabel26.setText("Current");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel26;
  }

  /**
  * Access method for jLabel27
  */
  private javax.swing.JLabel getJLabel27() {
    if (ivjJLabel27 == null) {
      try {
        ivjJLabel27 = new javax.swing.JLabel();
        ivjJLabel27.setName("JLabel27");
        // Placeholder text; initialize replaces it with the wind speed unit.
        ivjJLabel27.setText("JLabel27");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel27;
  }

  /**
  * Access method for jLabel28
  */
  private javax.swing.JLabel getJLabel28() {
    if (ivjJLabel28 == null) {
      try {
        ivjJLabel28 = new javax.swing.JLabel();
        ivjJLabel28.setName("JLabel28");
        // Header that spans both columns of the wind panel over the ten-minute average entry.
        ivjJLabel28.setText("10 Min Average");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel28;
  }

  /**
  * Access method for jLabel29
  */
  private javax.swing.JLabel getJLabel29() {
    if (ivjJLabel29 == null) {
      try {
        ivjJLabel29 = new javax.swing.JLabel();
        ivjJLabel29.setName("JLabel29");
        // Placeholder text; initialize replaces it with the wind speed unit, as it does for the
        // current wind label.
        ivjJLabel29.setText("JLabel29");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel29;
  }

  /**
  * Access method for jLabel3
  */
  private javax.swing.JLabel getJLabel3() {
    if (ivjJLabel3 == null) {
      try {
        ivjJLabel3 = new javax.swing.JLabel();
        ivjJLabel3.setName("JLabel3");
        ivjJLabel3.setText("Inside Temp");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel3;
  }

  /**
  * Access method for jLabel30
  */
  private javax.swing.JLabel getJLabel30() {
    if (ivjJLabel30 == null) {
      try {
        ivjJLabel30 = new javax.swing.JLabel();
        ivjJLabel30.setName("JLabel30");
        // First rain row. The rain panel fills its cells strictly in add order, so this label
        // stays paired with the flash flood entry.
        ivjJLabel30.setText("Flash Flood");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel30;
  }

  /**
  * Access method for jLabel31
  */
  private javax.swing.JLabel getJLabel31() {
    if (ivjJLabel31 == null) {
      try {
        ivjJLabel31 = new javax.swing.JLabel();
        ivjJLabel31.setName("JLabel31");
        ivjJLabel31.setText("24 hr.");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel31;
  }

  /**
  * Access method for jLabel32
  */
  private javax.swing.JLabel getJLabel32() {
    if (ivjJLabel32 == null) {
      try {
        ivjJLabel32 = new javax.swing.JLabel();
        ivjJLabel32.setName("JLabel32");
        ivjJLabel32.setText("Storm");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel32;
  }

  /**
  * Access method for jLabel33
  */
  private javax.swing.JLabel getJLabel33() {
    if (ivjJLabel33 == null) {
      try {
        ivjJLabel33 = new javax.swing.JLabel();
        ivjJLabel33.setName("JLabel33");
        ivjJLabel33.setText("Rate");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel33;
  }

  /**
  * Access method for jLabel4
  */
  private javax.swing.JLabel getJLabel4() {
    if (ivjJLabel4 == null) {
      try {
        ivjJLabel4 = new javax.swing.JLabel();
        ivjJLabel4.setName("JLabel4");
        ivjJLabel4.setText("Outside Temp");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel4;
  }

  /**
  * Access method for jLabel5
  */
  private javax.swing.JLabel getJLabel5() {
    if (ivjJLabel5 == null) {
      try {
        ivjJLabel5 = new javax.swing.JLabel();
        ivjJLabel5.setName("JLabel5");
        ivjJLabel5.setText("Inside Hum");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel5;
  }

  /**
  * Access method for jLabel6
  */
  private javax.swing.JLabel getJLabel6() {
    if (ivjJLabel6 == null) {
      try {
        ivjJLabel6 = new javax.swing.JLabel();
        ivjJLabel6.setName("JLabel6");
        ivjJLabel6.setText("Outside Hum");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel6;
  }

  /**
  * Access method for jLabel7
  */
  private javax.swing.JLabel getJLabel7() {
    if (ivjJLabel7 == null) {
      try {
        ivjJLabel7 = new javax.swing.JLabel();
        ivjJLabel7.setName("JLabel7");
        ivjJLabel7.setText("Dew Point");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel7;
  }

  /**
  * Access method for jLabel8
  */
  private javax.swing.JLabel getJLabel8() {
    if (ivjJLabel8 == null) {
      try {
        ivjJLabel8 = new javax.swing.JLabel();
        ivjJLabel8.setName("JLabel8");
        ivjJLabel8.setText("Wind Chill");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel8;
  }

  /**
  * Access method for jLabel9
  */
  private javax.swing.JLabel getJLabel9() {
    if (ivjJLabel9 == null) {
      try {
        ivjJLabel9 = new javax.swing.JLabel();
        ivjJLabel9.setName("JLabel9");
        ivjJLabel9.setText("Heat");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel9;
  }

  /**
  * Access method for jPanel1
  */
  private JPanel getJPanel1()
  {
    // Builds the alarms grid. Column 0 holds the row names, column 1 the high entries, column 2
    // their unit labels, column 3 the low entries and column 4 their unit labels. Rows 1 to 9 are
    // inside temperature, outside temperature, inside humidity, outside humidity, dew point, wind
    // chill, heat, barometer trend and time, and row 0 holds the High and Low headers.
    if (ivjJPanel1 == null)
    {
      try
      {
        // The field is assigned before the adds because each add calls getJPanel1() again, and
        // that call must return this same panel instead of recursing.
        ivjJPanel1 = new javax.swing.JPanel();
        ivjJPanel1.setName("JPanel1");
        ivjJPanel1.setLayout(new java.awt.GridBagLayout());
               
        java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
        constraintsJLabel1.gridx = 1; constraintsJLabel1.gridy = 0;
        constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel1(), constraintsJLabel1);
        
        java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
        constraintsJLabel2.gridx = 3; constraintsJLabel2.gridy = 0;
        constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel2(), constraintsJLabel2);
        
        java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
        constraintsJLabel3.gridx = 0; constraintsJLabel3.gridy = 1;
        constraintsJLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel3(), constraintsJLabel3);
        
        java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
        constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 2;
        constraintsJLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel4(), constraintsJLabel4);
        
        java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
        constraintsJLabel5.gridx = 0; constraintsJLabel5.gridy = 3;
        constraintsJLabel5.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel5(), constraintsJLabel5);
        
        java.awt.GridBagConstraints constraintsJLabel6 = new java.awt.GridBagConstraints();
        constraintsJLabel6.gridx = 0; constraintsJLabel6.gridy = 4;
        constraintsJLabel6.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel6(), constraintsJLabel6);
        
        java.awt.GridBagConstraints constraintsJLabel7 = new java.awt.GridBagConstraints();
        constraintsJLabel7.gridx = 0; constraintsJLabel7.gridy = 5;
        constraintsJLabel7.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel7(), constraintsJLabel7);
        
        java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
        constraintsJLabel8.gridx = 0; constraintsJLabel8.gridy = 6;
        constraintsJLabel8.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel8(), constraintsJLabel8);
        
        java.awt.GridBagConstraints constraintsJLabel9 = new java.awt.GridBagConstraints();
        constraintsJLabel9.gridx = 0; constraintsJLabel9.gridy = 7;
        constraintsJLabel9.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel9(), constraintsJLabel9);
        
        java.awt.GridBagConstraints constraintsJLabel10 = new java.awt.GridBagConstraints();
        constraintsJLabel10.gridx = 0; constraintsJLabel10.gridy = 8;
        constraintsJLabel10.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel10(), constraintsJLabel10);
        
        java.awt.GridBagConstraints constraintsJLabel11 = new java.awt.GridBagConstraints();
        constraintsJLabel11.gridx = 0; constraintsJLabel11.gridy = 9;
        // The 40-pixel bottom inset on the time row, repeated on its entry, leaves space under the
        // last row of the grid.
        constraintsJLabel11.insets = new java.awt.Insets(4, 4, 40, 4);
        getJPanel1().add(getJLabel11(), constraintsJLabel11);
        
        java.awt.GridBagConstraints constraintsHiInsideTempTF = new java.awt.GridBagConstraints();
        constraintsHiInsideTempTF.gridx = 1; constraintsHiInsideTempTF.gridy = 1;
        // HORIZONTAL fill with weightx 1.0 lets the entry columns absorb extra width, while the
        // labels keep their preferred size.
        constraintsHiInsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsHiInsideTempTF.weightx = 1.0;
        constraintsHiInsideTempTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getHiInsideTempTF(), constraintsHiInsideTempTF);
        
        java.awt.GridBagConstraints constraintsLowInsideTempTF = new java.awt.GridBagConstraints();
        constraintsLowInsideTempTF.gridx = 3; constraintsLowInsideTempTF.gridy = 1;
        constraintsLowInsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsLowInsideTempTF.weightx = 1.0;
        constraintsLowInsideTempTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getLowInsideTempTF(), constraintsLowInsideTempTF);
        
        java.awt.GridBagConstraints constraintsHiOutsideTempTF = new java.awt.GridBagConstraints();
        constraintsHiOutsideTempTF.gridx = 1; constraintsHiOutsideTempTF.gridy = 2;
        constraintsHiOutsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsHiOutsideTempTF.weightx = 1.0;
        constraintsHiOutsideTempTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getHiOutsideTempTF(), constraintsHiOutsideTempTF);
        
        java.awt.GridBagConstraints constraintsLowOutsideTempTF = new java.awt.GridBagConstraints();
        constraintsLowOutsideTempTF.gridx = 3; constraintsLowOutsideTempTF.gridy = 2;
        constraintsLowOutsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsLowOutsideTempTF.weightx = 1.0;
        constraintsLowOutsideTempTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getLowOutsideTempTF(), constraintsLowOutsideTempTF);
        
        java.awt.GridBagConstraints constraintsHiInsideHumTF = new java.awt.GridBagConstraints();
        constraintsHiInsideHumTF.gridx = 1; constraintsHiInsideHumTF.gridy = 3;
        constraintsHiInsideHumTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsHiInsideHumTF.weightx = 1.0;
        constraintsHiInsideHumTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getHiInsideHumTF(), constraintsHiInsideHumTF);
        
        java.awt.GridBagConstraints constraintsLowInsideHumTF = new java.awt.GridBagConstraints();
        constraintsLowInsideHumTF.gridx = 3; constraintsLowInsideHumTF.gridy = 3;
        constraintsLowInsideHumTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsLowInsideHumTF.weightx = 1.0;
        constraintsLowInsideHumTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getLowInsideHumTF(), constraintsLowInsideHumTF);
        
        java.awt.GridBagConstraints constraintsHiOutsideHumTF = new java.awt.GridBagConstraints();
        constraintsHiOutsideHumTF.gridx = 1; constraintsHiOutsideHumTF.gridy = 4;
        constraintsHiOutsideHumTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsHiOutsideHumTF.weightx = 1.0;
        constraintsHiOutsideHumTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getHiOutsideHumTF(), constraintsHiOutsideHumTF);
        
        java.awt.GridBagConstraints constraintsLowOutsideHumTF = new java.awt.GridBagConstraints();
        constraintsLowOutsideHumTF.gridx = 3; constraintsLowOutsideHumTF.gridy = 4;
        constraintsLowOutsideHumTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsLowOutsideHumTF.weightx = 1.0;
        constraintsLowOutsideHumTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getLowOutsideHumTF(), constraintsLowOutsideHumTF);
        
        java.awt.GridBagConstraints constraintsHiDewTF = new java.awt.GridBagConstraints();
        constraintsHiDewTF.gridx = 1; constraintsHiDewTF.gridy = 5;
        constraintsHiDewTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsHiDewTF.weightx = 1.0;
        constraintsHiDewTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getHiDewTF(), constraintsHiDewTF);
        
        java.awt.GridBagConstraints constraintsLowDewTF = new java.awt.GridBagConstraints();
        constraintsLowDewTF.gridx = 3; constraintsLowDewTF.gridy = 5;
        constraintsLowDewTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsLowDewTF.weightx = 1.0;
        constraintsLowDewTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getLowDewTF(), constraintsLowDewTF);
        
        // Wind chill has only a low entry, in column 3, and heat below has only a high entry, in
        // column 1. Their empty cells leave the other columns aligned.
        java.awt.GridBagConstraints constraintsLowWindChillTF = new java.awt.GridBagConstraints();
        constraintsLowWindChillTF.gridx = 3; constraintsLowWindChillTF.gridy = 6;
        constraintsLowWindChillTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsLowWindChillTF.weightx = 1.0;
        constraintsLowWindChillTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getLowWindChillTF(), constraintsLowWindChillTF);
        
        java.awt.GridBagConstraints constraintsHiHeatTF = new java.awt.GridBagConstraints();
        constraintsHiHeatTF.gridx = 1; constraintsHiHeatTF.gridy = 7;
        constraintsHiHeatTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsHiHeatTF.weightx = 1.0;
        constraintsHiHeatTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getHiHeatTF(), constraintsHiHeatTF);
        
        // The barometer row pairs a low entry holding the fall threshold with a high entry holding
        // the rise threshold, both written as unsigned trend values.
        java.awt.GridBagConstraints constraintsLowBarTF = new java.awt.GridBagConstraints();
        constraintsLowBarTF.gridx = 3; constraintsLowBarTF.gridy = 8;
        constraintsLowBarTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsLowBarTF.weightx = 1.0;
        constraintsLowBarTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getLowBarTF(), constraintsLowBarTF);
        
        java.awt.GridBagConstraints constraintsHiBarTF = new java.awt.GridBagConstraints();
        constraintsHiBarTF.gridx = 1; constraintsHiBarTF.gridy = 8;
        constraintsHiBarTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsHiBarTF.weightx = 1.0;
        constraintsHiBarTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getHiBarTF(), constraintsHiBarTF);
        
        // The time entry has no unit label. Its text is parsed by DateTime.setTime when OK is
        // pressed.
        java.awt.GridBagConstraints constraintsTimeTF = new java.awt.GridBagConstraints();
        constraintsTimeTF.gridx = 1; constraintsTimeTF.gridy = 9;
        constraintsTimeTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsTimeTF.weightx = 1.0;
        constraintsTimeTF.insets = new java.awt.Insets(4, 4, 40, 4);
        getJPanel1().add(getTimeTF(), constraintsTimeTF);
        
        // Unit labels go in column 2 for the high entries and column 4 for the low entries.
        // initialize overwrites each one by its getter, so a label added here also needs a
        // matching setText there.
        java.awt.GridBagConstraints constraintsJLabel12 = new java.awt.GridBagConstraints();
        constraintsJLabel12.gridx = 2; constraintsJLabel12.gridy = 1;
        constraintsJLabel12.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel12(), constraintsJLabel12);
        
        java.awt.GridBagConstraints constraintsJLabel13 = new java.awt.GridBagConstraints();
        constraintsJLabel13.gridx = 2; constraintsJLabel13.gridy = 2;
        constraintsJLabel13.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel13(), constraintsJLabel13);
        
        java.awt.GridBagConstraints constraintsJLabel14 = new java.awt.GridBagConstraints();
        constraintsJLabel14.gridx = 2; constraintsJLabel14.gridy = 3;
        constraintsJLabel14.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel14(), constraintsJLabel14);
        
        java.awt.GridBagConstraints constraintsJLabel15 = new java.awt.GridBagConstraints();
        constraintsJLabel15.gridx = 2; constraintsJLabel15.gridy = 4;
        constraintsJLabel15.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel15(), constraintsJLabel15);
        
        java.awt.GridBagConstraints constraintsJLabel16 = new java.awt.GridBagConstraints();
        constraintsJLabel16.gridx = 2; constraintsJLabel16.gridy = 5;
        constraintsJLabel16.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel16(), constraintsJLabel16);
        
        java.awt.GridBagConstraints constraintsJLabel17 = new java.awt.GridBagConstraints();
        constraintsJLabel17.gridx = 2; constraintsJLabel17.gridy = 7;
        constraintsJLabel17.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel17(), constraintsJLabel17);
        
        java.awt.GridBagConstraints constraintsJLabel18 = new java.awt.GridBagConstraints();
        constraintsJLabel18.gridx = 2; constraintsJLabel18.gridy = 8;
        constraintsJLabel18.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel18(), constraintsJLabel18);
        
        // Column 4 labels line up with the low entries in column 3, including row 6, where only
        // wind chill has an entry.
        java.awt.GridBagConstraints constraintsJLabel19 = new java.awt.GridBagConstraints();
        constraintsJLabel19.gridx = 4; constraintsJLabel19.gridy = 1;
        constraintsJLabel19.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel19(), constraintsJLabel19);
        
        java.awt.GridBagConstraints constraintsJLabel20 = new java.awt.GridBagConstraints();
        constraintsJLabel20.gridx = 4; constraintsJLabel20.gridy = 2;
        constraintsJLabel20.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel20(), constraintsJLabel20);
        
        java.awt.GridBagConstraints constraintsJLabel21 = new java.awt.GridBagConstraints();
        constraintsJLabel21.gridx = 4; constraintsJLabel21.gridy = 3;
        constraintsJLabel21.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel21(), constraintsJLabel21);
        
        java.awt.GridBagConstraints constraintsJLabel22 = new java.awt.GridBagConstraints();
        constraintsJLabel22.gridx = 4; constraintsJLabel22.gridy = 4;
        constraintsJLabel22.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel22(), constraintsJLabel22);
        
        java.awt.GridBagConstraints constraintsJLabel23 = new java.awt.GridBagConstraints();
        constraintsJLabel23.gridx = 4; constraintsJLabel23.gridy = 5;
        constraintsJLabel23.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel23(), constraintsJLabel23);
        
        java.awt.GridBagConstraints constraintsJLabel24 = new java.awt.GridBagConstraints();
        constraintsJLabel24.gridx = 4; constraintsJLabel24.gridy = 6;
        constraintsJLabel24.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel24(), constraintsJLabel24);
        
        java.awt.GridBagConstraints constraintsJLabel25 = new java.awt.GridBagConstraints();
        constraintsJLabel25.gridx = 4; constraintsJLabel25.gridy = 8;
        constraintsJLabel25.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel25(), constraintsJLabel25);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjJPanel1;
  }

  /**
  * Access method for jPanel2
  */
  private JPanel getJPanel2()
  {
    if (ivjJPanel2 == null)
    {
      try
      {
        // Wind panel: a "Current" header above the entry for the current speed and its unit label,
        // then a header spanning both columns above the ten-minute average entry and its unit
        // label.
        ivjJPanel2 = new javax.swing.JPanel();
        ivjJPanel2.setName("JPanel2");
        ivjJPanel2.setLayout(new java.awt.GridBagLayout());
               
        java.awt.GridBagConstraints constraintsJLabel26 = new java.awt.GridBagConstraints();
        constraintsJLabel26.gridx = 0; constraintsJLabel26.gridy = 0;
        constraintsJLabel26.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel2().add(getJLabel26(), constraintsJLabel26);
        
        java.awt.GridBagConstraints constraintsCurrentWindTF = new java.awt.GridBagConstraints();
        constraintsCurrentWindTF.gridx = 0; constraintsCurrentWindTF.gridy = 1;
        constraintsCurrentWindTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsCurrentWindTF.weightx = 1.0;
        constraintsCurrentWindTF.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel2().add(getCurrentWindTF(), constraintsCurrentWindTF);
        
        java.awt.GridBagConstraints constraintsJLabel27 = new java.awt.GridBagConstraints();
        constraintsJLabel27.gridx = 1; constraintsJLabel27.gridy = 1;
        constraintsJLabel27.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel2().add(getJLabel27(), constraintsJLabel27);
        
        java.awt.GridBagConstraints constraintsJLabel28 = new java.awt.GridBagConstraints();
        constraintsJLabel28.gridx = 0; constraintsJLabel28.gridy = 2;
        // A gridwidth of 2 lets the "10 Min Average" header stretch across both the entry column
        // and the unit column.
        constraintsJLabel28.gridwidth = 2;
        constraintsJLabel28.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsJLabel28.insets = new java.awt.Insets(4, 4, 4, 4);
        getJPanel2().add(getJLabel28(), constraintsJLabel28);
        
        java.awt.GridBagConstraints constraintsWindAvgTF = new java.awt.GridBagConstraints();
        constraintsWindAvgTF.gridx = 0; constraintsWindAvgTF.gridy = 3;
        constraintsWindAvgTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsWindAvgTF.weightx = 1.0;
        // A 15-pixel bottom inset on the last row, repeated on its unit label, keeps both cells on
        // one baseline.
        constraintsWindAvgTF.insets = new java.awt.Insets(4, 4, 15, 4);
        getJPanel2().add(getWindAvgTF(), constraintsWindAvgTF);
        
        java.awt.GridBagConstraints constraintsJLabel29 = new java.awt.GridBagConstraints();
        constraintsJLabel29.gridx = 1; constraintsJLabel29.gridy = 3;
        constraintsJLabel29.insets = new java.awt.Insets(4, 4, 15, 4);
        getJPanel2().add(getJLabel29(), constraintsJLabel29);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjJPanel2;
  }

  /**
  * Access method for jPanel3
  */
  private JPanel getJPanel3() {
    if (ivjJPanel3 == null) {
      try {
        // Rain panel laid out as a fixed grid of four rows and two columns. Cells fill in the
        // order the components are added, so each label must be added immediately before its
        // entry.
        ivjJPanel3 = new javax.swing.JPanel();
        ivjJPanel3.setName("JPanel3");
        ivjJPanel3.setLayout(getJPanel3GridLayout());
        // The name passed as the second argument is a constraint string that GridLayout ignores,
        // so only the add order decides placement: flash flood, 24 hr., storm, then rate.
        getJPanel3().add(getJLabel30(), getJLabel30().getName());
        getJPanel3().add(getRainFloodTF(), getRainFloodTF().getName());
        getJPanel3().add(getJLabel31(), getJLabel31().getName());
        getJPanel3().add(getRainDayTF(), getRainDayTF().getName());
        getJPanel3().add(getJLabel32(), getJLabel32().getName());
        getJPanel3().add(getRainStormTF(), getRainStormTF().getName());
        getJPanel3().add(getJLabel33(), getJLabel33().getName());
        getJPanel3().add(getRainRateTF(), getRainRateTF().getName());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanel3;
  }

  /**
  * Access method for jPanel3GridLayout
  */
  private java.awt.GridLayout getJPanel3GridLayout() {
    // Builds a new layout on each call instead of caching one; getJPanel3 calls it once.
    java.awt.GridLayout ivjJPanel3GridLayout = null;
    try {
      // Four rows of label and entry pairs, with 4 pixels between rows and 10 pixels between the
      // two columns.
      ivjJPanel3GridLayout = new java.awt.GridLayout(4, 2);
      ivjJPanel3GridLayout.setVgap(4);
      ivjJPanel3GridLayout.setHgap(10);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanel3GridLayout;
  }

  /**
  * Access method for lowBarTF
  */
  private JTextField getLowBarTF() {
    if (ivjLowBarTF == null) {
      try {
        ivjLowBarTF = new JTextField();
        ivjLowBarTF.setName("LowBarTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowBarTF;
  }

  /**
  * Access method for lowDewTF
  */
  private JTextField getLowDewTF() {
    if (ivjLowDewTF == null) {
      try {
        ivjLowDewTF = new JTextField();
        ivjLowDewTF.setName("LowDewTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowDewTF;
  }

  /**
  * Access method for lowInsideHumTF
  */
  private JTextField getLowInsideHumTF() {
    if (ivjLowInsideHumTF == null) {
      try {
        ivjLowInsideHumTF = new JTextField();
        ivjLowInsideHumTF.setName("LowInsideHumTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowInsideHumTF;
  }

  /**
  * Access method for lowInsideTempTF
  */
  private JTextField getLowInsideTempTF() {
    if (ivjLowInsideTempTF == null) {
      try {
        ivjLowInsideTempTF = new JTextField();
        ivjLowInsideTempTF.setName("LowInsideTempTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowInsideTempTF;
  }

  /**
  * Access method for lowOutsideHumTF
  */
  private JTextField getLowOutsideHumTF() {
    if (ivjLowOutsideHumTF == null) {
      try {
        ivjLowOutsideHumTF = new JTextField();
        ivjLowOutsideHumTF.setName("LowOutsideHumTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowOutsideHumTF;
  }

  /**
  * Access method for lowOutsideTempTF
  */
  private JTextField getLowOutsideTempTF() {
    if (ivjLowOutsideTempTF == null) {
      try {
        ivjLowOutsideTempTF = new JTextField();
        ivjLowOutsideTempTF.setName("LowOutsideTempTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowOutsideTempTF;
  }

  /**
  * Access method for lowWindChillTF
  */
  private JTextField getLowWindChillTF() {
    if (ivjLowWindChillTF == null) {
      try {
        ivjLowWindChillTF = new JTextField();
        ivjLowWindChillTF.setName("LowWindChillTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowWindChillTF;
  }

  /**
  * Access method for okBTN
  */
  private javax.swing.JButton getOkBTN() {
    if (ivjOkBTN == null) {
      try {
        ivjOkBTN = new javax.swing.JButton();
        ivjOkBTN.setName("OkBTN");
        ivjOkBTN.setText("OK");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOkBTN;
  }

  /**
  * Access method for rainDayTF
  */
  private JTextField getRainDayTF() {
    if (ivjRainDayTF == null) {
      try {
        ivjRainDayTF = new JTextField();
        ivjRainDayTF.setName("RainDayTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainDayTF;
  }

  /**
  * Access method for rainFloodTF
  */
  private JTextField getRainFloodTF() {
    if (ivjRainFloodTF == null) {
      try {
        ivjRainFloodTF = new JTextField();
        ivjRainFloodTF.setName("RainFloodTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainFloodTF;
  }

  /**
  * Access method for rainRateTF
  */
  private JTextField getRainRateTF() {
    if (ivjRainRateTF == null) {
      try {
        ivjRainRateTF = new JTextField();
        ivjRainRateTF.setName("RainRateTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainRateTF;
  }

  /**
  * Access method for rainStormTF
  */
  private JTextField getRainStormTF() {
    if (ivjRainStormTF == null) {
      try {
        ivjRainStormTF = new JTextField();
        ivjRainStormTF.setName("RainStormTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainStormTF;
  }

  /**
  * Access method for timeTF
  */
  private JTextField getTimeTF() {
    if (ivjTimeTF == null) {
      try {
        ivjTimeTF = new JTextField();
        ivjTimeTF.setName("TimeTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTimeTF;
  }

  /**
  * Access method for windAvgTF
  */
  private JTextField getWindAvgTF() {
    if (ivjWindAvgTF == null) {
      try {
        ivjWindAvgTF = new JTextField();
        ivjWindAvgTF.setName("WindAvgTF");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindAvgTF;
  }

  /**
  * Called whenever the part throws an exception; the exception is ignored.
  * param exception java.lang.Throwable
  */
  private void handleException(java.lang.Throwable exception) {
  }

  /**
  * Initializes connections
  * throws java.lang.Exception
  */
  private void initConnections() throws java.lang.Exception {
    // Both buttons share one handler, which tells them apart by the event source.
    getOkBTN().addActionListener(ivjEventHandler);
    getCancelBTN().addActionListener(ivjEventHandler);
  }

  /**
  * Initializes the properties of a new dialog.
  */
  private void initialize()
  {
    try
    {
      // Window setup runs inside a try whose catch passes to the empty handleException. A failure
      // here leaves a partly built dialog, and the code below still runs.
      setName("SetVantageAlarms");
      // Closing the window disposes the dialog, while Cancel and a successful OK only hide it.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setSize(541, 412);
      // Forces the dialog to be modal whatever the constructor was given, so setVisible(true)
      // blocks the caller until OK or Cancel hides it.
      setModal(true);
      setTitle("Set Alarms");
      // Building the content pane creates every panel, field and label through the lazy getters,
      // so the later getter calls in this method return those same instances.
      setContentPane(getJDialogContentPane());
      initConnections();
    }
    catch (java.lang.Throwable exception)
    {
      handleException(exception);
    }
        
    // Positions the dialog centred horizontally and one third of the spare height from the top.
    // For a 1920 x 1080 screen and the 541 x 412 size, x = (1920 - 541) / 2 = 689 and y = (1080 -
    // 412) / 3 = 222 with integer division.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();

    // getSize returns a copy, so clamping it only keeps the position from going negative on a
    // small screen; the size of the dialog itself is not changed.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }

    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3); 
    
    // Borders are added after the panels exist. The rain panel's title carries the rain unit
    // string, so the rain entries need no unit labels of their own.
    getJPanel1().setBorder(javax.swing.BorderFactory.createTitledBorder(
      javax.swing.BorderFactory.createEtchedBorder(),
      "Alarms"));
    getJPanel2().setBorder(javax.swing.BorderFactory.createTitledBorder(
      javax.swing.BorderFactory.createEtchedBorder(),
      "High Wind Speed"));
    getJPanel3().setBorder(javax.swing.BorderFactory.createTitledBorder(
      javax.swing.BorderFactory.createEtchedBorder(),
      "Rain - "+WeatherRecord.rainUnitStr));                
    // Fills the placeholder labels: the temperature unit beside each temperature, dew point, chill
    // and heat entry, percent beside the humidities, the barometer unit beside both trend entries
    // and the speed unit beside both wind entries.
    getJLabel12().setText(WeatherRecord.tempUnitStr);
    getJLabel13().setText(WeatherRecord.tempUnitStr);
    getJLabel16().setText(WeatherRecord.tempUnitStr);
    getJLabel17().setText(WeatherRecord.tempUnitStr);
    getJLabel19().setText(WeatherRecord.tempUnitStr);
    getJLabel20().setText(WeatherRecord.tempUnitStr);
    getJLabel23().setText(WeatherRecord.tempUnitStr);
    getJLabel24().setText(WeatherRecord.tempUnitStr);    
    getJLabel14().setText("%");
    getJLabel15().setText("%");
    getJLabel21().setText("%");
    getJLabel22().setText("%");
    getJLabel18().setText(WeatherRecord.barUnitStr); 
    getJLabel25().setText(WeatherRecord.barUnitStr);   
    getJLabel27().setText(WeatherRecord.windSpeedUnitStr);
    getJLabel29().setText(WeatherRecord.windSpeedUnitStr);
       
    // Defaults for when getAlarms does not read a calibration: code 1 and 0.01 inch per rain
    // count. They must be set before getAlarms, which may leave them untouched, and before
    // setVantageAlarmDialogData, which multiplies by rainIncV.
    rainType     = 1;
    rainIncV     = 0.01;
    // The fields are filled from alarmData whether or not the read succeeded, but OK stays
    // disabled when it failed.
    getOkBTN().setEnabled(getAlarms());
    // Runs last, so the conversions use the rainIncV chosen by getAlarms and the unit settings in
    // ProgConfigData.pConfig.
    setVantageAlarmDialogData();
    return;
  }

  /**
  * main entrypoint - starts the part when it is run as an application
  * param args java.lang.String[]
  */
  public static void main(java.lang.String[] args) 
  {
    try 
    {
      // Standalone launch. The platform look and feel is applied before any component is created,
      // so the dialog picks it up.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      // The no-owner constructor also runs initialize, which contacts the station before anything
      // is shown.
      SetVantageAlarms aSetVantageAlarms = new SetVantageAlarms();
      aSetVantageAlarms.setModal(true);
      // Closing the window ends the process. Cancel and OK only hide the dialog and do not fire
      // windowClosing.
      aSetVantageAlarms.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e)
          {System.exit(0);}});
      // Blocks here while the modal dialog is visible.
      aSetVantageAlarms.setVisible(true);
    } 
    catch (java.lang.Throwable exception) 
    {
      System.err.println("Exception occurred in main() of javax.swing.JDialog");
      exception.printStackTrace(System.out);
    }
  
    return;
  }

  /**
  * Handles action event for okBTN click.
  */
  public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    // Syntax checks run first over every field, then setVantageAlarms converts, range-checks and
    // sends. The dialog hides only when both return true. Otherwise it stays open with the user's
    // text intact, after any error box the failing step showed.
    if (vantageAlarmDataValid()) {
      if (setVantageAlarms()) {
        setVisible(false);
      }
    }
    return;
  }
  
  /**
  * Set the dialog fields for an alarm.
  */
  public void setVantageAlarmDialogData()
  {
    // Converts each raw value in alarmData to display text in the configured units, writing "--"
    // for values that mark an unset alarm. rainIncV must already hold the calibration. Every field
    // is overwritten, so calling this discards unsaved edits.
    String         tmpStr  = new String();
    WeatherRecord  wR      = new WeatherRecord();
    DateTime       alarmTime = new DateTime();
    String         dashStr = new String();
    
    // One marker string is used for every unset alarm; the write path passes such entries to
    // Func.blankOrDashed.
    dashStr = "--";
    
    // The low 16 bits all set mean there is no alarm time. This matches the (short)-1 that
    // setVantageAlarms stores for a blank or dashed entry.
    if ((alarmData.timeA&0x0000ffff) == 0x0000ffff) {
      tmpStr = dashStr;
    }
    else {
      // The time is kept as hour x 100 + minute, so 1345 gives hour 13 and minute 45. DateTime
      // then formats it with seconds set to 0.
      alarmTime.min  = ((short)alarmData.timeA)%100;
      alarmTime.hour = ((short)alarmData.timeA)/100;
      alarmTime.sec  = 0;
      alarmTime.packTime();
      tmpStr = alarmTime.getTimeStr();
    }
    getTimeTF().setText(tmpStr);    
    
    // A raw value of 0xff marks an unset alarm, which setVantageAlarms writes as (byte)-1.
    if (alarmData.hiInTempA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      // Inside, outside and heat temperatures are stored as whole degrees Fahrenheit plus 90. Raw
      // 160 is 70 F, or, when tempUnit is not 0, 21.1 C after FtoC.
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.hiInTempA-90));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(Round.tenth(alarmData.hiInTempA-90))));
    }
    getHiInsideTempTF().setText(tmpStr);
    
    if (alarmData.lowInTempA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.lowInTempA-90));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(alarmData.lowInTempA-90)));
    }
    getLowInsideTempTF().setText(tmpStr);    
    
    // Outside temperatures use the same 90 offset and the same conversion as inside temperatures.
    if (alarmData.hiOutTempA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.hiOutTempA-90));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(alarmData.hiOutTempA-90)));
    }
    getHiOutsideTempTF().setText(tmpStr);    
    
    if (alarmData.lowOutTempA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.lowOutTempA-90));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(alarmData.lowOutTempA-90)));
    }
    getLowOutsideTempTF().setText(tmpStr);    
    
    // Humidities are stored as plain percent, with no offset and no unit conversion.
    if (alarmData.hiInHumA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      tmpStr = String.valueOf(alarmData.hiInHumA);
    }
    getHiInsideHumTF().setText(tmpStr);    
    
    if (alarmData.lowInHumA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      tmpStr = String.valueOf(alarmData.lowInHumA);
    }
    getLowInsideHumTF().setText(tmpStr);
    
    // Outside humidity uses element 0 of the extra-humidity arrays, and the write path updates the
    // same element.
    if (alarmData.hiExHumA[0] == 0xff) {
      tmpStr = dashStr;
    }
    else {
      tmpStr = String.valueOf(alarmData.hiExHumA[0]);
    }
    getHiOutsideHumTF().setText(tmpStr);    
    
    if (alarmData.lowExHumA[0] == 0xff) {
      tmpStr = dashStr;
    }
    else {
      tmpStr = String.valueOf(alarmData.lowExHumA[0]);
    }
    getLowOutsideHumTF().setText(tmpStr);    
    
    // Dew point and wind chill use an offset of 120 instead of 90, so raw 150 shows as 30 F and
    // raw 0 as -120 F.
    if (alarmData.hiDewPtA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.hiDewPtA-120));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(alarmData.hiDewPtA-120)));
    }
    getHiDewTF().setText(tmpStr);    
    
    if (alarmData.lowDewPtA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.lowDewPtA-120));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(alarmData.lowDewPtA-120)));
    }
    getLowDewTF().setText(tmpStr); 
    
    if (alarmData.lowChillA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.lowChillA-120));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(alarmData.lowChillA-120)));
    }
    getLowWindChillTF().setText(tmpStr);

    // Heat uses the 90 offset, like the plain temperatures.
    if (alarmData.hiHeatA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        tmpStr = String.valueOf(Round.tenth(alarmData.hiHeatA-90));
      else
        tmpStr = String.valueOf(Round.tenth(WeatherRecord.FtoC(alarmData.hiHeatA-90)));
    }
    getHiHeatTF().setText(tmpStr);    
    
    // For the barometer trend, 0 and not 0xff marks an unset alarm, so a threshold of zero appears
    // as "--".
    if (alarmData.barRiseA == (byte)0) {
      tmpStr = dashStr;
    }
    else {
      // The raw trend is in thousandths of an inch. barUnit 0 divides by 1000, barUnit 1
      // multiplies by 0.0254 for millimetres, and any other value multiplies by 0.033864. Raw 60
      // therefore shows as 0.06, 1.52 or 2.0.
      if (ProgConfigData.pConfig.barUnit == 0)
        tmpStr = String.valueOf(Round.thousandth(alarmData.barRiseA/1000.0));
      else if (ProgConfigData.pConfig.barUnit == 1)
        tmpStr = String.valueOf(Round.hundredth((alarmData.barRiseA*0.02540)));
      else
        tmpStr = String.valueOf(Round.tenth((alarmData.barRiseA*0.033864)));
    }
    getHiBarTF().setText(tmpStr);  
    
    if (alarmData.barFallA == (byte)0) {
      tmpStr = dashStr;
    }
    else {
      if (ProgConfigData.pConfig.barUnit == 0)
        tmpStr = String.valueOf(Round.thousandth(alarmData.barFallA/1000.0));
      else if (ProgConfigData.pConfig.barUnit == 1)
        tmpStr = String.valueOf(Round.hundredth((alarmData.barFallA*0.02540)));
      else 
        tmpStr = String.valueOf(Round.tenth((alarmData.barFallA*0.033864)));
    }
    getLowBarTF().setText(tmpStr);                
    
    // Wind thresholds are formatted by loading the raw speed into a scratch WeatherRecord and
    // calling its getWindSpeedStr, so the text comes from WeatherRecord's formatter and not from
    // code here.
    if (alarmData.hiSpeedA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      // The same WeatherRecord is reused for the ten-minute average below, and only its windSpeed
      // is set.
      wR.windSpeed = (byte)alarmData.hiSpeedA;
      tmpStr = wR.getWindSpeedStr();
    }
    getCurrentWindTF().setText(tmpStr);    
                    
    if (alarmData.hi10MinSpeedA == 0xff) {
      tmpStr = dashStr;
    }
    else {
      wR.windSpeed = (byte)alarmData.hi10MinSpeedA;
      tmpStr = wR.getWindSpeedStr();
    }
    getWindAvgTF().setText(tmpStr);    
    
    // Rain thresholds are counts of the calibrated increment, and the low 16 bits all set mark an
    // unset alarm. rainUnit 0 shows inches to hundredths and any other value shows millimetres (x
    // 25.4) to tenths, so 150 counts at 0.01 give 1.5 in or 38.1 mm.
    if((alarmData.hiFFloodA&0x0000ffff)==0x0000ffff) {
      tmpStr = dashStr;
    }      
    else {
      if (ProgConfigData.pConfig.rainUnit == 0)
        tmpStr = String.valueOf(Round.hundredth((alarmData.hiFFloodA*rainIncV)));
      else
        tmpStr = String.valueOf(Round.tenth((alarmData.hiFFloodA*rainIncV)*25.4));
    } 
    getRainFloodTF().setText(tmpStr);   
    
    // The 24 hr., storm and rate entries below use the same count conversion and unset marker as
    // flash flood.
    if((alarmData.hiRDayA&0x0000ffff)==0x0000ffff) {
      tmpStr = dashStr; 
    }    
    else {
      if (ProgConfigData.pConfig.rainUnit == 0)
        tmpStr = String.valueOf(Round.hundredth((alarmData.hiRDayA*rainIncV)));
      else
        tmpStr = String.valueOf(Round.tenth((alarmData.hiRDayA*rainIncV)*25.4));
    }       
    getRainDayTF().setText(tmpStr);  
    
    if((alarmData.hiRStormA&0x0000ffff)==0x0000ffff) {
      tmpStr = dashStr;
    }      
    else {
      if (ProgConfigData.pConfig.rainUnit == 0)
        tmpStr = String.valueOf(Round.hundredth((alarmData.hiRStormA*rainIncV)));
      else
        tmpStr = String.valueOf(Round.tenth((alarmData.hiRStormA*rainIncV)*25.4));
    } 
    getRainStormTF().setText(tmpStr);   
    
    if((alarmData.hiRRateA&0x0000ffff)==0x0000ffff) {
      tmpStr = dashStr;
    }      
    else {
      if (ProgConfigData.pConfig.rainUnit == 0) 
        tmpStr = String.valueOf(Round.hundredth((alarmData.hiRRateA*rainIncV)));
      else
        tmpStr = String.valueOf(Round.tenth((alarmData.hiRRateA*rainIncV)*25.4));
    }         
    getRainRateTF().setText(tmpStr);          
    return;
  }

  /**
  * Transfers data from the dialog window to the alarm data
  * and writes it to the weather station.
  */
  public boolean setVantageAlarms()
  {
    // Converts each entry to the console's raw encoding, range-checks it and stores it into
    // alarmData, then sends the record. On the first out-of-range entry it shows an error and
    // returns false without sending, and the fields handled before that one have already been
    // changed in alarmData. It relies on vantageAlarmDataValid having accepted the syntax of every
    // field.
    DateTime       alarmTime = new DateTime();
    int            alarm;
    double         x;
    WeatherRecord  wR        = new WeatherRecord();
    String         tmpStr    = new String();
    String         tmpStr2   = new String();
    String         msgStr    = new String();
    
    // The time entry has no range check here. DateTime.setTime parses it again, and
    // vantageAlarmDataValid has already confirmed that it parses.
    tmpStr = getTimeTF().getText();
    if (!Func.blankOrDashed(tmpStr)) {
      alarmTime.setTime(tmpStr);
      // 7:30 is stored as 7 x 100 + 30 = 730.
      alarmData.timeA     = (short)(alarmTime.hour*100+alarmTime.min);
      // The complement of 730 is -731. Both branches keep timeCompA equal to the bitwise
      // complement of timeA.
      alarmData.timeCompA = (short)(~alarmData.timeA);
    }
    else {
      // -1 is the no-time marker that setVantageAlarmDialogData shows as "--", and its complement
      // is 0.
      alarmData.timeA     = (short)-1;
      alarmData.timeCompA = (short)(~alarmData.timeA);
    }
    
    // Temperatures are parsed, converted to Fahrenheit when tempUnit is not 0, rounded to whole
    // degrees and offset by 90 to fit an unsigned byte. The range stops at 254 because 255 (0xff)
    // marks an unset alarm. So -90 F gives 0, 164 F gives 254, and 20 C becomes 68 F, stored as
    // 158.
    tmpStr = getLowInsideTempTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.lowInTempA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        x = Func.parseDouble(tmpStr);
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

      alarm = Round.roundInt(x)+90;
      if ((alarm < 0) || (alarm > 254)) {
        // The Celsius limits are the Fahrenheit limits converted: (-90 - 32) x 5/9 is about -67.8
        // and (164 - 32) x 5/9 is about 73.3.
        if (ProgConfigData.pConfig.tempUnit == 0) 
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -90 F to 164 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -67.8 C to 73.3 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.lowInTempA = (byte)alarm;
    }

    // Same conversion, offset and range as the low inside temperature.
    tmpStr = getHiInsideTempTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiInTempA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        x = Func.parseDouble(tmpStr);        
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

      alarm = Round.roundInt(x)+90;
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.tempUnit == 0)  
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -90 F to 164 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -67.8 C to 73.3 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiInTempA = (byte)alarm;
    }

    // The outside temperatures follow the same steps, and each is stored only after its own range
    // check passes.
    tmpStr = getLowOutsideTempTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.lowOutTempA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        x = Func.parseDouble(tmpStr);        
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

      alarm = Round.roundInt(x)+90;
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.tempUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -90 F to 164 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -67.8 C to 73.3 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else 
        alarmData.lowOutTempA = (byte)alarm;
    }

    tmpStr = getHiOutsideTempTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiOutTempA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0) 
        x = Func.parseDouble(tmpStr);        
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

      alarm = Round.roundInt(x)+90;
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.tempUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -90 F to 164 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -67.8 C to 73.3 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else 
        alarmData.hiOutTempA = (byte)alarm;
    }

    // Dew point and wind chill use an offset of 120, which shifts the accepted span to -120 F
    // through 134 F, about -84.4 C to 56.7 C.
    tmpStr = getLowDewTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.lowDewPtA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        x = Func.parseDouble(tmpStr);        
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

      alarm = Round.roundInt(x)+120;
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.tempUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -120 F to 134 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -84.4 C to 56.7 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.lowDewPtA = (byte)alarm;
    }

    tmpStr = getHiDewTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiDewPtA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        x = Func.parseDouble(tmpStr);        
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));
 
      alarm = Round.roundInt(x)+120;
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.tempUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -120 F to 134 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -84.4 C to 56.7 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiDewPtA = (byte)alarm;
    }

    // Wind chill shares the dew point's 120 offset and range.
    tmpStr = getLowWindChillTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.lowChillA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        x = Func.parseDouble(tmpStr);        
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

      alarm = Round.roundInt(x)+120;
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.tempUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -120 F to 134 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -84.4 C to 56.7 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.lowChillA = (byte)alarm;
    }

    // Heat uses the 90 offset, like the temperatures above, so -90 F through 164 F is accepted.
    tmpStr = getHiHeatTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiHeatA = (byte)-1;   
    }
    else {
      if (ProgConfigData.pConfig.tempUnit == 0)
        x = Func.parseDouble(tmpStr);        
      else
        x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

      alarm = Round.roundInt(x)+90;
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.tempUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -90 F to 164 F").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are -67.8 C to 73.3 C").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiHeatA = (byte)alarm;
    }

    tmpStr = getLowInsideHumTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.lowInHumA = (byte)-1;   
    }
    else {
      // The cast truncates toward zero, so 45.9 is stored as 45. Only 0..100 is accepted, and blank
      // or dashed entries store 0xff.
      alarm = (int)Func.parseDouble(tmpStr);
      if ((alarm < 0) || (alarm > 100)) {
        msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0 % to 100 %").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.lowInHumA = (byte)alarm;
    }
      
    // High inside humidity goes through the same truncating cast and 0 to 100 check as the low
    // value.
    tmpStr = getHiInsideHumTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiInHumA = (byte)-1;   
    }
    else {
      alarm = (int)Func.parseDouble(tmpStr);
      if ((alarm < 0) || (alarm > 100)) {
        msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0 % to 100 %").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiInHumA = (byte)alarm;
    }
    
    // Outside humidity writes element 0 of the extra-humidity arrays, the same element the display
    // reads.
    tmpStr = getLowOutsideHumTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.lowExHumA[0] = (byte)-1;   
    }
    else {
      alarm = (int)Func.parseDouble(tmpStr);
      if ((alarm < 0) || (alarm > 100)) {
        msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0 % to 100 %").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.lowExHumA[0] = (byte)alarm;
    }
    
    tmpStr = getHiOutsideHumTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiExHumA[0] = (byte)-1;   
    }
    else {
      alarm = (int)Func.parseDouble(tmpStr);
      if ((alarm < 0) || (alarm > 100)) {
        msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0 % to 100 %").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else 
        alarmData.hiExHumA[0] = (byte)alarm;
    }

    // Barometer trend entries are converted back to thousandths of an inch: x 1000 for barUnit 0,
    // / 0.0254 for barUnit 1 and / 0.033864 otherwise. 0.125 in gives 125 and 2.54 mm gives about
    // 100. Values up to 255 are accepted because 0, not 255, is the unset marker here.
    tmpStr = getHiBarTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      // A blank entry stores 0, the trend's unset marker. An entry that rounds to 0 also stores 0,
      // so it reads back as "--".
      alarmData.barRiseA = 0;  
    }
    else {
      x = Func.parseDouble(tmpStr);
      if (ProgConfigData.pConfig.barUnit == 0)
        x *= 1000;
      else if (ProgConfigData.pConfig.barUnit == 1)
        x /= 0.02540;
      else
        x /= 0.033864;
      alarm = Round.roundInt(x);
      if ((alarm < 0) || (alarm > 255)) {
        // The messages name separate mb and hPa ranges for barUnit 2 and for other values, but
        // both use the 0.033864 factor; 255 x 0.033864 is about 8.6.
        if (ProgConfigData.pConfig.barUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.00 in to 0.25 in").toString();
        else if (ProgConfigData.pConfig.barUnit == 1)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 6.45 mm").toString();
        else if (ProgConfigData.pConfig.barUnit == 2)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mb to 8.6 mb").toString();
        else 
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 hPa to 8.6 hPa").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.barRiseA = (byte)alarm;        
    }
    
    // The fall threshold uses the same conversion, range and unset marker as the rise threshold.
    tmpStr = getLowBarTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.barFallA = 0; 
    }
    else {
      x = Func.parseDouble(tmpStr);
      if (ProgConfigData.pConfig.barUnit == 0)
        x *= 1000;
      else if (ProgConfigData.pConfig.barUnit == 1)
        x /= 0.02540;
      else
        x /= 0.033864;
      alarm = Round.roundInt(x);
      if ((alarm < 0) || (alarm > 255)) {
        if (ProgConfigData.pConfig.barUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.00 in to 0.25 in").toString();
        else if (ProgConfigData.pConfig.barUnit == 1)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 6.45 mm").toString();
        else if (ProgConfigData.pConfig.barUnit == 2)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mb to 8.6 mb").toString();
        else 
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 hPa to 8.6 hPa").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.barFallA = (byte)alarm;        
    }
    
    // Wind entries are turned into raw speeds by WeatherRecord.inverseConvertSpeed. The result
    // must fall in 0 to 254, leaving 255 for an unset alarm.
    tmpStr = getCurrentWindTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiSpeedA = (byte)-1;   
    }
    else {
      alarm = WeatherRecord.inverseConvertSpeed(Func.parseDouble(tmpStr));
      if ((alarm < 0) || (alarm > 254)) {
        // The message follows windUnit 0 to 3. Its limits are 254 mph expressed in knots (about
        // 220.7), km/h (about 408.8) and m/s (about 113.5).
        if (ProgConfigData.pConfig.windUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0 mph to 254 mph").toString();
        else if (ProgConfigData.pConfig.windUnit == 1)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 knots to 220.7 knots").toString();
        else if (ProgConfigData.pConfig.windUnit == 2) 
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 km/h to 408.8 km/h").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 m/s to 113.5 m/s").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiSpeedA = (byte)alarm;     
    }
  
    // The ten-minute average uses the same conversion and range as the current wind speed.
    tmpStr = getWindAvgTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hi10MinSpeedA = (byte)-1;   
    }
    else {
      alarm = WeatherRecord.inverseConvertSpeed(Func.parseDouble(tmpStr));
      if ((alarm < 0) || (alarm > 254)) {
        if (ProgConfigData.pConfig.windUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0 mph to 254 mph").toString();
        else if (ProgConfigData.pConfig.windUnit == 1)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 knots to 220.7 knots").toString();
        else if (ProgConfigData.pConfig.windUnit == 2) 
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 km/h to 408.8 km/h").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 m/s to 113.5 m/s").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hi10MinSpeedA = (byte)alarm;    
    }
  
    // Rain entries are divided by the inches per count, or by rainIncV x 25.4 for millimetres,
    // then rounded to whole counts. Under code 2, rainIncV x 25.4 is 0.2, so 25 mm gives 125
    // counts; under code 1, 1.5 in gives 150.
    tmpStr = getRainFloodTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      // (short)-1 is the unset marker the display tests for, so accepted counts stop at 32766.
      alarmData.hiFFloodA = (short)-1;  
    }
    else {
      x = Func.parseDouble(tmpStr);       
      if (ProgConfigData.pConfig.rainUnit == 0) 
        x /= rainIncV;
      else
        x /= (rainIncV*25.4);

      alarm = Round.roundInt(x);
      // The largest count, 32766, is 327.66 in at 0.01 in per count, 3276.6 mm at 0.1 mm (code 6)
      // and 6553.2 mm at 0.2 mm. The message picks its millimetre range from rainType.
      if ((alarm < 0) || (alarm >= 32767)) {
        if (ProgConfigData.pConfig.rainUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.00 in to 327.66 in").toString();
        else if ((ProgConfigData.pConfig.rainUnit == 1) && (rainType == 6))
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 3276.6 mm").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 6553.2 mm").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiFFloodA  = (short)alarm;       
    }
     
    // The 24 hr., storm and rate entries repeat the flash flood conversion and its 0 to 32766
    // count range.
    tmpStr = getRainDayTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiRDayA = (short)-1;  
    }
    else {
      x = Func.parseDouble(tmpStr);
      if (ProgConfigData.pConfig.rainUnit == 0)
        x /= rainIncV;
      else
        x /= (rainIncV*25.4);
      
      alarm = Round.roundInt(x);
      if ((alarm < 0) || (alarm >= 32767)) {
        if (ProgConfigData.pConfig.rainUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.00 in to 327.66 in").toString();
        else if ((ProgConfigData.pConfig.rainUnit == 1) && (rainType == 6))
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 3276.6 mm").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 6553.2 mm").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiRDayA  = (short)alarm;        
    }
     
    tmpStr = getRainStormTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiRStormA = (short)-1;  
    }
    else {
      x = Func.parseDouble(tmpStr);
      if (ProgConfigData.pConfig.rainUnit == 0)
        x /= rainIncV;
      else
        x /= (rainIncV*25.4);
      
      alarm = Round.roundInt(x);
      if ((alarm < 0) || (alarm >= 32767)) {
        if (ProgConfigData.pConfig.rainUnit == 0) 
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.00 in to 327.66 in").toString();
        else if ((ProgConfigData.pConfig.rainUnit == 1) && (rainType == 6))
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 3276.6 mm").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 6553.2 mm").toString();  
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiRStormA  = (short)alarm;        
    }
     
    tmpStr = getRainRateTF().getText();
    if (Func.blankOrDashed(tmpStr)) {
      alarmData.hiRRateA = (short)-1;  
    }
    else {
      x = Func.parseDouble(tmpStr);
      if (ProgConfigData.pConfig.rainUnit == 0)
        x /= rainIncV;
      else  
        x /= (rainIncV*25.4);   
      
      alarm = Round.roundInt(x);
      if ((alarm < 0) || (alarm >= 32767)) {
        if (ProgConfigData.pConfig.rainUnit == 0)
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.00 in to 327.66 in").toString();
        else if ((ProgConfigData.pConfig.rainUnit == 1) && (rainType == 6))
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 3276.6 mm").toString();
        else
          msgStr = new StringBuffer("Entry ").append(tmpStr).append(" is out of range. Valid values are 0.0 mm to 6553.2 mm").toString();
        JOptionPane.showMessageDialog(null,msgStr,"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      else
        alarmData.hiRRateA  = (short)alarm;        
    }
    
    // The whole record goes to the station only after every entry has passed. A false from serial
    // returns false without a message, so the dialog stays open.
    if (!serial.setVantageAlarms(alarmData))
      return false;
    return true;
  }
  
  /**
  * Checks data in the alarm dialog for valid syntax.
  */
  public boolean vantageAlarmDataValid()
  {
    // Checks only that each non-blank entry parses: the time through DateTime.setTime, the
    // humidities as integers and every other field as a number. It stops at the first failure with
    // an error box. Ranges are left to setVantageAlarms, which parses the same text again.
    String        tmpStr        = new String();
    DateTime      alarmTime     = new DateTime();
    String        badSyntaxStr  = new String();
    badSyntaxStr  = "Bad syntax";
    
    tmpStr = getTimeTF().getText();
    // setTime both parses the time and reports success; the DateTime it fills is then discarded.
    if (!Func.blankOrDashed(tmpStr) && !alarmTime.setTime(tmpStr)) {
      JOptionPane.showMessageDialog(null,"Time not recognized","Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
    // Every temperature-like field, including dew point, chill and heat, uses Func.doubleOk, so
    // decimal entries such as 21.5 pass here.
    tmpStr = getHiInsideTempTF().getText();    
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
    tmpStr = getLowInsideTempTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
    tmpStr = getHiOutsideTempTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getLowOutsideTempTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
    // Humidity entries use Func.intOk instead of Func.doubleOk, in keeping with the integer cast
    // used when they are stored.
    tmpStr = getHiInsideHumTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.intOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
     
    tmpStr = getLowInsideHumTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.intOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
    tmpStr = getHiOutsideHumTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.intOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
      
    tmpStr = getLowOutsideHumTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.intOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getHiDewTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getLowDewTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getLowWindChillTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getHiHeatTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // Barometer, wind and rain entries use the numeric test; unit conversion and range checks come
    // later in setVantageAlarms.
    tmpStr = getHiBarTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getLowBarTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getCurrentWindTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getWindAvgTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getRainFloodTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getRainDayTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    tmpStr = getRainStormTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
    tmpStr = getRainRateTF().getText();
    if (!Func.blankOrDashed(tmpStr) && !Func.doubleOk(tmpStr)) {
      JOptionPane.showMessageDialog(null,badSyntaxStr+" : "+tmpStr,"Error",JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // Reached only when every field either passed the blank-or-dashed test or passed its syntax
    // check.
    return true;
  }
}
