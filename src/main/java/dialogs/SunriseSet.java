/*
 * Shows a modal Swing dialog that gathers a date, a time zone, a daylight-saving flag, a latitude
 * and longitude in degrees, minutes and seconds with hemisphere buttons, and a Day, Month or Year
 * choice, then opens a SunriseSunsetWin with the results. initialize builds the widget tree
 * through lazy getters, fills the time zone list and calls initFields, which preloads the inputs
 * from the shared WStation.station record. Pressing Ok runs onOk, which checks the fields in order
 * and stops at the first bad one, turns the position into signed decimal degrees and the zone into
 * hours, writes them back into WStation.station and saves it. Only when onOk returns true does the
 * Ok handler hide the dialog and open the result window; Cancel just hides it.
 */
package dialogs;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.WStation;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class SunriseSet extends JDialog implements Constants {
    /**
     * Signed decimal degrees built up by onOk: negative when South is selected, so 45°30'36" S
     * becomes -45.51.
     */
    private double latitude;
    /**
     * Signed decimal degrees built up by onOk: negative when West is selected, so 10°15'0" W
     * becomes -10.25.
     */
    private double longitude;
    /**
     * Offset in hours as passed to the result window; onOk adds one hour to it when daylight
     * saving is on and the mode is Day or Month.
     */
    private double timeZone;
    /**
     * Calculation mode taken from the radio buttons in onOk: 0 for Day, 1 for Month, 2 for Year.
     */
    private int doDayMonthOrYear;
    /**
     * Date from the date field in the packed form returned by DateTime.getPackedDate, handed
     * unchanged to SunriseSunsetWin.
     */
    private long doDate;
    /**
     * Unsigned degree, minute and second parts of the latitude and longitude; the hemisphere is
     * held separately in WStation.station.bLatSouth and bLongWest. Blank minute or second fields
     * leave these at 0.
     */
    private int latDeg;
    private int latMin;
    private int latSec;
    private int longDeg;
    private int longMin;
    private int longSec;
    /**
     * Daylight saving checkbox state captured by onOk, passed to the result window and copied to
     * WStation.station.
     */
    private boolean dSavings;

    private JPanel jContentPane = null;
    /**
     * These groups are created again in initialize before any button is added, so the instances
     * made here are replaced.
     */
    private ButtonGroup dmyButtonGroup = new ButtonGroup();
    private ButtonGroup nsButtonGroup = new ButtonGroup();
    private ButtonGroup weButtonGroup = new ButtonGroup();
    private JLabel jLabel = null;
    private JPanel jPanel = null;
    private JPanel jPanel1 = null;
    private JLabel jLabel1 = null;
    private JLabel jLabel2 = null;
    private JTextField dateTF = null;
    private JComboBox timeZoneComboBox = null;
    private JCheckBox daylightSavingsCB = null;
    private JPanel jPanel2 = null;
    private JLabel jLabel3 = null;
    private JLabel jLabel4 = null;
    private JTextField latDegTF = null;
    private JTextField longDegTF = null;
    private JLabel jLabel5 = null;
    private JLabel jLabel6 = null;
    private JTextField latMinTF = null;
    private JTextField longMinTF = null;
    private JLabel jLabel7 = null;
    private JLabel jLabel8 = null;
    private JTextField latSecTF = null;
    private JTextField longSecTF = null;
    private JLabel jLabel9 = null;
    private JLabel jLabel10 = null;
    private JRadioButton northRB = null;
    private JRadioButton westRB = null;
    private JRadioButton southRB = null;
    private JRadioButton eastRB = null;
    private JPanel jPanel3 = null;
    private JRadioButton dayRB = null;
    private JRadioButton monthRB = null;
    private JRadioButton yearRB = null;
    private JButton jButton = null;
    private JButton jButton1 = null;
    public static void main(String[] args) {
    }
    /**
     * Builds a dialog without an owner frame; all setup is in initialize.
     */
    public SunriseSet() {
        super();
        initialize();
    }
    /**
     * This method initializes
     *
     */
    public SunriseSet(JFrame owner) {
          // The owner frame is the parent of this modal dialog.
          super(owner);
          initialize();
    }
    /**
     * This method initializes this
     */
    private void initialize() {

        // The size is fixed first because the centring below reads it back with getSize.
        this.setSize(544, 368);
        this.setContentPane(getJContentPane());
        this.setModal(true);
        this.setTitle("Sunrise & Sunset");
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        // Clamps the dialog to the screen and centres it; for example a 1024x768 screen gives the
        // 544x368 dialog a top-left corner at (240, 200).
        if (frameSize.height > screenSize.height) { frameSize.height = screenSize.height; }
        if (frameSize.width > screenSize.width) { frameSize.width = screenSize.width; }
        this.setLocation((screenSize.width - frameSize.width)/2, (screenSize.height-frameSize.height)/2);
      
        // Each group keeps exactly one button of its set selected, so initFields can select one
        // button and the others in the group are cleared.
        dmyButtonGroup = new ButtonGroup();
        dmyButtonGroup.add(getDayRB());
        dmyButtonGroup.add(getMonthRB());
        dmyButtonGroup.add(getYearRB());
        nsButtonGroup = new ButtonGroup();
        nsButtonGroup.add(getNorthRB());
        nsButtonGroup.add(getSouthRB());
        weButtonGroup = new ButtonGroup();
        weButtonGroup.add(getWestRB());
        weButtonGroup.add(getEastRB());
        // Adds the first 50 entries of Constants.timeZoneStr; the list must be filled before
        // initFields selects an index in it, and timeZoneCheck depends on these being the very
        // same String objects.
        for(int i = 0; i<50; i++) { getTimeZoneComboBox().addItem(Constants.timeZoneStr[i]); }
        initFields();
    }
    private void initFields() {
        // The date field always starts at the current date, not at any stored date.
        DateTime aDate = new DateTime();
        // The daylight saving flag and the stored position come from the shared station record,
        // which onOk writes back on each accepted Ok.
        getDaylightSavingsCB().setSelected(WStation.station.dSavings);
        getDayRB().setSelected(true);
        aDate.setCurrentTime();
        getDateTF().setText(aDate.getDateStr());
        // A stored latitude degree at or below -500 means no position has been kept, so the fields
        // stay blank and the hemispheres default to North and West.
        if(WStation.station.latDeg > -500) {
            // Inside this branch bLatSouth is true, so this selects South.
            if(WStation.station.bLatSouth) { getSouthRB().setSelected(WStation.station.bLatSouth); }
            else { getNorthRB().setSelected(true); }
            getLatDegTF().setText(String.valueOf(WStation.station.latDeg));
            getLatMinTF().setText(String.valueOf(WStation.station.latMin));
            getLatSecTF().setText(String.valueOf(WStation.station.latSec));
            if(WStation.station.bLongWest) {  getWestRB().setSelected(true); }
            else { getEastRB().setSelected(true); }
            getLongDegTF().setText(String.valueOf(WStation.station.longDeg));
            getLongMinTF().setText(String.valueOf(WStation.station.longMin));
            getLongSecTF().setText(String.valueOf(WStation.station.longSec));
         }
         else { getWestRB().setSelected(true); getNorthRB().setSelected(true); }
         // Restores the earlier list choice; an iZone of -1, written by onOk for a zone not taken
         // from the list, leaves the box with no selection.
         getTimeZoneComboBox().setSelectedIndex(WStation.station.iZone);
    }
    /**
     * Reads and checks every input in a fixed order, shows an error dialog and returns false at
     * the first problem, and returns true once the station record is updated and a save has been
     * attempted. Values written to the fields and to WStation.station before a failure stay
     * written, so a rejected Ok can still leave the DST flag and hemisphere flags changed.
     */
    private boolean onOk() {
        DateTime aDate = new DateTime();
        int errorCode = 0;
        String hourStr = new String();
        String minStr = new String();
        String tmpStr = new String();
        dSavings = getDaylightSavingsCB().isSelected();
        WStation.station.dSavings = dSavings;
        // If no mode button were selected the previous mode value would be kept; initFields
        // selects Day so one is normally set.
        if(getDayRB().isSelected())  { doDayMonthOrYear = 0; }
        else if(getMonthRB().isSelected()) { doDayMonthOrYear = 1; }
        else if(getYearRB().isSelected()) { doDayMonthOrYear = 2; }
        // setDate returns false on text it can't parse, which stops the check before any
        // coordinate is read.
        if(!aDate.setDate(getDateTF().getText())) {
            JOptionPane.showMessageDialog(this, "Date not recognized. ", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        doDate = aDate.getPackedDate();
        // The hemisphere flag is stored before the degrees are read because it decides the sign
        // given to latitude and to each part added to it.
        WStation.station.bLatSouth = getSouthRB().isSelected();
        tmpStr = getLatDegTF().getText();
        int i;
        // Degrees are required, while blank minutes and seconds count as zero.
        if (tmpStr.length() == 0) {
            JOptionPane.showMessageDialog(this,  "Please enter a latitude.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        } else {
            // Any parse failure, such as letters, a decimal point or surrounding spaces, is
            // reported as unrecognized degrees.
            try {  i = Integer.parseInt(tmpStr); }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this, "Latitude degrees not recognized", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if(i < 0 || i > 90) {
                JOptionPane.showMessageDialog(this,  "Latitude degrees " + i + " is out of range. (0...90)", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                // The text was already parsed into i, so this gives the same value.
                latDeg = Integer.parseInt(tmpStr);
                // Starts latitude from the degrees with the hemisphere sign; minutes and seconds
                // below are then moved away from zero in the same direction.
                if(WStation.station.bLatSouth) latitude = (double)-latDeg;
                else latitude = (double)latDeg;	
            }
        } 
        tmpStr = getLatMinTF().getText();
        if (tmpStr.length() == 0) {
            // A blank minutes field adds nothing and latitude keeps its degree value.
            latMin = 0;
        } else {
            try { i = Integer.parseInt(tmpStr); }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this, "Latitude minutes " + tmpStr + " not recognized.", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // At exactly 90 degrees any non-blank minutes entry is refused, so a pole must be
            // entered with the minutes and seconds left empty.
            if(latitude == 90.0 || latitude == -90.0) {
                JOptionPane.showMessageDialog(this,  "Latitude to large.  ie -90...90", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else if(i < 0 || i > 59) {
                JOptionPane.showMessageDialog(this,  "Latitude minutes " + i + " is out of range. (0...59)", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                latMin = Integer.parseInt(tmpStr);
                // Minutes add a sixtieth of a degree each in the hemisphere direction; 30 minutes
                // South moves -45 to -45.5.
                if(WStation.station.bLatSouth) latitude -= ((double)latMin/60.0);
                else latitude += ((double)latMin/60.0);
            }
	} 
        tmpStr = getLatSecTF().getText();
        if (tmpStr.length() == 0) {
            latSec = 0;
        } else {
            try {  i = Integer.parseInt(tmpStr); }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this, "Latitude seconds " + tmpStr + " not recognized.", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // latitude already includes the minutes here, so it can only be exactly ±90 when the
            // degrees were 90 and minutes were blank.
            if(latitude == 90.0 || latitude == -90.0) {
                JOptionPane.showMessageDialog(this,  "Latitude to large.  ie -90...90", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else if(i < 0 || i > 59) {
                JOptionPane.showMessageDialog(this,  "Latitude seconds " + i + " is out of range. (0...59)", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                latSec = Integer.parseInt(tmpStr);
                // Seconds add 1/3600 of a degree each; 36 seconds South moves -45.5 to -45.51.
                if(WStation.station.bLatSouth) latitude -= ((double)latSec/3600.0);
		else latitude += ((double)latSec/3600.0);
            }
	} 
        // As with latitude, the West flag is stored before the degrees so the sign of every
        // longitude part follows it.
        WStation.station.bLongWest = getWestRB().isSelected();
        tmpStr = getLongDegTF().getText();
        if (tmpStr.length() == 0) {
            JOptionPane.showMessageDialog(this, "Please enter a longitude.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        } else {
            try { i = Integer.parseInt(tmpStr); }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this, "Longitude degrees " + tmpStr + " not recognized.", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // Longitude degrees are accepted from 0 to 180 inclusive; the sign comes only from the
            // West/East buttons.
            if(i < 0 || i > 180) {
                JOptionPane.showMessageDialog(this, "Longitude degrees " + i + " is out of range. (0...180)", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                longDeg = Integer.parseInt(tmpStr);
                if(WStation.station.bLongWest) longitude = (double)-longDeg;
                else longitude = (double)longDeg;	
            }
	} 
        tmpStr = getLongMinTF().getText();
        if (tmpStr.length() == 0) {
            longMin = 0;
        } else {
            try {  i = Integer.parseInt(tmpStr); }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this, "Longitude minutes " + tmpStr + " not recognized.", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // At exactly 180 degrees any non-blank minutes entry is refused, matching the latitude
            // rule at 90.
            if(longitude == 180.0 || longitude == -180.0) {
                JOptionPane.showMessageDialog(this, "Longitude to large.  ie -180...180", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else if(i < 0 || i > 59) {
                JOptionPane.showMessageDialog(this, "Longitude minutes " + i + " is out of range. (0...59)", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                longMin = Integer.parseInt(tmpStr);
                // Each minute adds 1/60 degree away from zero; 15 minutes West moves -10 to
                // -10.25.
                if(WStation.station.bLongWest) longitude -= ((double)longMin/60.0);
                else longitude += ((double)longMin/60.0);
            }
	} 
        tmpStr = getLongSecTF().getText();
        if (tmpStr.length() == 0) {
            longSec = 0;
        } else {
            try { i = Integer.parseInt(tmpStr); }
            catch(Exception e) {
                JOptionPane.showMessageDialog(this, "Longitude seconds " + tmpStr + " not recognized.", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // longitude includes the minutes here, so ±180 is only reached when degrees were 180
            // and minutes blank.
            if(longitude == 180.0 || longitude == -180.0) {
                JOptionPane.showMessageDialog(this, "Longitude to large.  ie -180...180", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else if(i < 0 || i > 59) {
                JOptionPane.showMessageDialog(this, "Longitude seconds " + i + " is out of range. (0...59)", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                longSec = Integer.parseInt(tmpStr);
                if(WStation.station.bLongWest) longitude -= ((double)longSec/3600.0);
                else longitude += ((double)longSec/3600.0);
            }
        } 
        // errorCode is reused to hold the selected list index, which is stored as iZone when the
        // zone comes from the list.
        tmpStr = (String) (getTimeZoneComboBox().getSelectedItem());
        errorCode = getTimeZoneComboBox().getSelectedIndex();
        // The list entries are recognized by identity; any other selected value, including none,
        // goes through the numeric branch.
        if(!timeZoneCheck(tmpStr)) {
            if(tmpStr == null || tmpStr.length() == 0) {
                JOptionPane.showMessageDialog(this,  "Please select a time zone.", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            double x;
            // NumberFormat.parse only confirms the text starts with a number in the default locale
            // and gives x for the -12..12 range check.
            try { NumberFormat nf = NumberFormat.getInstance();
                Number n = nf.parse(tmpStr);
                x = n.doubleValue();
            } 
            catch(Exception e) {
                JOptionPane.showMessageDialog(this,  "Time zone " + tmpStr + " not recognized.", "Error", JOptionPane.ERROR_MESSAGE);
		return false;
            }
            if(x < -12.00 || x > 12.00) {
                JOptionPane.showMessageDialog(this,  "Time zone " + x + " is out of range. (-12...12)", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // iZone of -1 records that the zone did not come from the list, so initFields selects
            // nothing next time.
            WStation.station.iZone = -1;
            // The stored offset is taken with Integer.parseInt of the whole text, not from x.
            WStation.station.timeZone = timeZone = (double)Integer.parseInt(tmpStr);
        } else {
            // A list entry containing "(GMT)" means an offset of zero without any parsing.
            if(tmpStr.indexOf("(GMT)") != -1) { //GMT or UTC time zone
                WStation.station.timeZone = timeZone = 0.0;
                WStation.station.iZone = errorCode;
            } else {
                // Other list entries are read by position: a '+' at index 4 is skipped so hourStr
                // holds two digits, otherwise the sign at index 4 is kept in a three-character
                // hourStr, and minutes come from indexes 8 and 9.
                if(tmpStr.charAt(4) == '+') { hourStr = tmpStr.substring(5, 7); }
                else { hourStr = tmpStr.substring(4, 7); }
                minStr = tmpStr.substring(8,10);
		if(Func.doubleOk(hourStr) && Func.doubleOk(minStr)) {
                    // The minutes take the sign of the hours, so hourStr "-05" with minStr "30"
                    // gives -5 - 0.5 = -5.5 hours, and "05" with "45" gives 5.75.
                    WStation.station.timeZone = timeZone = Func.parseDouble(hourStr) + (hourStr.charAt(0) == '-' ? -1 : 1) * (Func.parseDouble(minStr)/60.0);
                }
		else Func.show("Exception at onOk() SunriseSunset: Func.parseDouble()");
		// The list index is kept even if parsing failed, and timeZone then keeps its previous
		// value.
		WStation.station.iZone = errorCode;
            }
        }	
        // The validated degree, minute and second parts are only copied to the station record
        // after every check has passed.
        WStation.station.latDeg = latDeg;
        WStation.station.latMin = latMin;
        WStation.station.latSec = latSec;
        WStation.station.longDeg =  longDeg;
        WStation.station.longMin = longMin;
        WStation.station.longSec = longSec;
        // Only the local offset passed to the result window gets the extra hour;
        // WStation.station.timeZone keeps the base offset, so -5 is stored while -4 is used. The
        // Year mode gets no shift.
        if(dSavings && doDayMonthOrYear < 2) timeZone = timeZone + 1.0;
        // A failed save is reported but still returns true, so the result window opens anyway.
        if(!WStation.save()) {
            JOptionPane.showMessageDialog(this, "Could not save station config file. \nCheck disk space.  If on network, check write permission of directory.", "Error", JOptionPane.ERROR_MESSAGE);
        }
        return true;
    }
    // Identity check: the combo box holds the very String instances of timeZoneStr
    private boolean timeZoneCheck(String tmpStr) {
    	for(int i=0; i<Constants.timeZoneStr.length; i++) { if(tmpStr == Constants.timeZoneStr[i]) { return true; } }
        return false;
    }
    /**
     * This method initializes jContentPane
     *
     * @return JPanel
     */
    private JPanel getJContentPane() {
        // Lays out four rows: the sun icon at column 0 with the date/time zone panel beside it in
        // row 0, the position panel in row 1, the Calculate mode panel in row 2 and the buttons in
        // row 3. The position and mode rows take all spare space; the mode panel has wide side
        // insets to keep it narrow and centred.
        if (jContentPane == null) {
            jContentPane = new JPanel();
            GridBagConstraints c = new GridBagConstraints();
            GridBagConstraints c1 = new GridBagConstraints();
            GridBagConstraints c2 = new GridBagConstraints();
            GridBagConstraints c3 = new GridBagConstraints();
            GridBagConstraints c4 = new GridBagConstraints();
            c.fill = GridBagConstraints.BOTH;
            c.weighty = 1.0;
            c.weightx = 1.0;
            c.gridy = 1;
            c.gridx = 0;
            c.insets = new Insets(4,4,4,4);
            c.gridwidth = 2;
            c1.fill = GridBagConstraints.HORIZONTAL;
            c1.weighty = 0.0;
            c1.weightx = 0.0;
            c1.gridy = 0;
            c1.gridx = 1;
            c1.insets = new Insets(4,4,4,4);
            c2.fill = GridBagConstraints.BOTH;
            c2.weighty = 0.0;
            c2.weightx = 0.0;
            c2.gridx = 0;
            c2.gridy = 3;
            c2.gridwidth = 2;
            c2.insets = new Insets(4,4,4,4);
            c2.ipady = 20;
            c3.gridy = 0;
            c3.gridx = 0;
            c3.insets = new Insets(4,4,4,4);
            c3.anchor=GridBagConstraints.NORTH;
            c4.fill = GridBagConstraints.BOTH;
            c4.weighty = 1.0;
            c4.weightx = 1.0;
            c4.gridy = 2;
            c4.gridx = 0;
            c4.gridwidth = 2;
            c4.insets = new Insets(0,100,30,100);
            jContentPane.setLayout(new GridBagLayout());
            jContentPane.add(getJPanel(), c);
            jContentPane.add(getJPanel1(), c1);
            jContentPane.add(getJLabel(), c3);
            jContentPane.add(getJPanel2(), c2);
            jContentPane.add(getJPanel3(), c4);
            }
            return jContentPane;
    }
    /**
     * This method initializes jLabel	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel() {
    	if (jLabel == null) {
            jLabel = new JLabel();
            jLabel.setText("");
            // The icon is loaded from the classpath resource /Images/sunicon.gif the first time
            // this getter runs.
            jLabel.setIcon(new ImageIcon(getClass().getResource("/Images/sunicon.gif")));
        }
        return jLabel;
    }
    /**
     * This method initializes jPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel() {
        // Grid of the position inputs: row 0 holds the daylight saving box over two columns; row 1
        // is latitude and row 2 longitude, each with a label in column 0, then degree, minute and
        // second fields with their unit labels in columns 1 to 6, and the hemisphere buttons in
        // columns 8 and 9. Column 7 is left empty, and the right inset of 20 on column 9 keeps the
        // buttons off the edge.
        if (jPanel == null) {
            jPanel = new JPanel();
            GridBagConstraints c3 = new GridBagConstraints();
            GridBagConstraints c5 = new GridBagConstraints();
            GridBagConstraints c6 = new GridBagConstraints();
            GridBagConstraints c7 = new GridBagConstraints();
            GridBagConstraints c8 = new GridBagConstraints();
            GridBagConstraints c9 = new GridBagConstraints();
            GridBagConstraints c10 = new GridBagConstraints();
            GridBagConstraints c11 = new GridBagConstraints();
            GridBagConstraints c12 = new GridBagConstraints();
            GridBagConstraints c13 = new GridBagConstraints();
            GridBagConstraints c14 = new GridBagConstraints();
            GridBagConstraints c15 = new GridBagConstraints();
            GridBagConstraints c16 = new GridBagConstraints();
            GridBagConstraints c17 = new GridBagConstraints();
            GridBagConstraints c18 = new GridBagConstraints();
            GridBagConstraints c19 = new GridBagConstraints();
            GridBagConstraints c20 = new GridBagConstraints();
            GridBagConstraints c21 = new GridBagConstraints();
            GridBagConstraints c22 = new GridBagConstraints();
            c8.gridy = 2;
            c8.gridx = 4;
            c10.gridy = 2;
            c10.gridx = 6;
            c17.fill = GridBagConstraints.HORIZONTAL;
            c17.weightx = 1.0;
            c17.gridy = 2;
            c17.gridx = 3;
            c5.gridy = 1;
            c5.gridx = 0;
            c5.insets = new Insets(4,20,4,4);
            c6.gridy = 2;
            c6.gridx = 0;
            c6.insets = new Insets(4,20,4,4);
            c3.gridy = 0;
            c3.gridx = 0;
            c3.insets = new Insets(4,4,4,4);
            c3.gridwidth = 2;
            c7.gridy = 2;
            c7.gridx = 2;
            c13.fill = GridBagConstraints.HORIZONTAL;
            c13.weightx = 1.0;
            c13.gridy = 1;
            c13.gridx = 1;
            c9.gridy = 1;
            c9.gridx = 2;
            c14.fill = GridBagConstraints.HORIZONTAL;
            c14.weightx = 1.0;
            c14.gridy = 2;
            c14.gridx = 1;
            c12.gridy = 1;
            c12.gridx = 6;
            c15.fill = GridBagConstraints.HORIZONTAL;
            c15.weightx = 1.0;
            c15.gridy = 2;
            c15.gridx = 5;
            c16.fill = GridBagConstraints.HORIZONTAL;
            c16.weightx = 1.0;
            c16.gridy = 1;
            c16.gridx = 5;
            c16.insets = new Insets(4,4,4,4);
            c11.gridy = 1;
            c11.gridx = 4;
            c18.fill = GridBagConstraints.HORIZONTAL;
            c18.weightx = 1.0;
            c18.gridy = 1;
            c18.gridx = 3;
            c18.insets = new Insets(4,4,4,4);
            c20.gridy = 2;
            c20.gridx = 8;
            c12.insets = new Insets(4,4,4,4);
            c21.gridy = 1;
            c21.gridx = 9;
            c21.insets = new Insets(0,0,0,20);
            c17.insets = new Insets(4,4,4,4);
            c11.insets = new Insets(4,4,4,4);
            c9.insets = new Insets(4,4,4,4);
            c10.insets = new Insets(4,4,4,4);
            c19.gridy = 1;
            c19.gridx = 8;
            c15.insets = new Insets(4,4,4,4);
            c8.insets = new Insets(4,4,4,4);
            c22.gridy = 2;
            c22.gridx = 9;
            c7.insets = new Insets(4,4,4,4);
            c22.insets = new Insets(0,0,0,20);
            c6.anchor = GridBagConstraints.EAST;
            c5.anchor = GridBagConstraints.EAST;
            jPanel.setLayout(new GridBagLayout());
            jPanel.add(getDaylightSavingsCB(), c3);
            jPanel.add(getJLabel3(), c5);
            jPanel.add(getJLabel4(), c6);
            jPanel.add(getLatDegTF(), c13);
            jPanel.add(getLongDegTF(), c14);
            jPanel.add(getJLabel5(), c9);
            jPanel.add(getJLabel6(), c7);
            jPanel.add(getLatMinTF(), c18);
            jPanel.add(getLongMinTF(), c17);
            jPanel.add(getJLabel7(), c11);
            jPanel.add(getJLabel8(), c8);
            jPanel.add(getLatSecTF(), c16);
            jPanel.add(getLongSecTF(), c15);
            jPanel.add(getJLabel9(), c12);
            jPanel.add(getJLabel10(), c10);
            jPanel.add(getNorthRB(), c19);
            jPanel.add(getWestRB(), c20);
            jPanel.add(getSouthRB(), c21);
            jPanel.add(getEastRB(), c22);
            }
            return jPanel;
    }
    /**
     * This method initializes jPanel1	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel1() {
        // Date label and field in row 0, time zone label and list in row 2; the 230-pixel right
        // inset on the date field makes it narrower than the list below it.
        if (jPanel1 == null) {
            jPanel1 = new JPanel();
            GridBagConstraints c23 = new GridBagConstraints();
            GridBagConstraints c24 = new GridBagConstraints();
            GridBagConstraints c25 = new GridBagConstraints();
            GridBagConstraints c26 = new GridBagConstraints();
            c23.gridy = 0;
            c23.gridx = 2;
            c23.insets = new Insets(5,5,5,5);
            c23.anchor = GridBagConstraints.EAST;
            c24.fill = GridBagConstraints.HORIZONTAL;
            c24.weightx = 1.0;
            c24.gridy = 0;
            c24.gridx = 3;
            c24.insets = new Insets(0,0,0,230);
            c25.fill = GridBagConstraints.HORIZONTAL;
            c25.weightx = 1.0;
            c25.gridy = 2;
            c25.gridx = 3;
            c26.gridy = 2;
            c26.gridx = 2;
            c26.insets = new Insets(5,5,5,5);
            c26.anchor = GridBagConstraints.EAST;
            jPanel1.setLayout(new GridBagLayout());
            jPanel1.add(getJLabel1(), c23);
            jPanel1.add(getJLabel2(), c26);
            jPanel1.add(getDateTF(), c24);
            jPanel1.add(getTimeZoneComboBox(), c25);
        }
        return jPanel1;
    }
    /**
     * This method initializes jLabel1	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel1() {
        if (jLabel1 == null) {
            jLabel1 = new JLabel();
            jLabel1.setText("Date:");
        }
        return jLabel1;
    }
    /**
     * This method initializes jLabel2	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel2() {
        if (jLabel2 == null) {
            jLabel2 = new JLabel();
            jLabel2.setText("Time Zone:");
        }
        return jLabel2;
    }
    /**
     * This method initializes dateTF	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getDateTF() {
        if (dateTF == null) {
            dateTF = new JTextField();
        }
        return dateTF;
    }
    /**
     * This method initializes timeZoneComboBox	
     * 	
     * @return javax.swing.JComboBox	
     */
    private JComboBox getTimeZoneComboBox() {
        if (timeZoneComboBox == null) {
            timeZoneComboBox = new JComboBox();
        }
        return timeZoneComboBox;
    }
    /**
     * This method initializes daylightSavingsCB	
     * 	
     * @return javax.swing.JCheckBox	
     */
    private JCheckBox getDaylightSavingsCB() {
        if (daylightSavingsCB == null) {
            daylightSavingsCB = new JCheckBox();
            daylightSavingsCB.setText("Daylight Savings Time");
        }
        return daylightSavingsCB;
    }
    /**
     * This method initializes jPanel2	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel2() {
        // Ok at column 0 and Cancel at column 2, with extra horizontal padding that makes Ok the
        // wider button.
        if (jPanel2 == null) {
            jPanel2 = new JPanel();
            GridBagConstraints c27 = new GridBagConstraints();
            GridBagConstraints c28 = new GridBagConstraints();
            c27.gridy = 0;
            c27.gridx = 0;
            c27.insets = new Insets(4,4,4,4);
            c27.weightx=0.0;
            c27.ipadx = 40;
            c28.gridy = 0;
            c28.gridx = 2;
            c28.insets = new Insets(4,4,4,4);
            c28.ipadx = 20;
            jPanel2.setLayout(new GridBagLayout());
            jPanel2.add(getJButton(), c27);
            jPanel2.add(getJButton1(), c28);
            }
        return jPanel2;
    }
    /**
     * This method initializes jLabel3	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel3() {
        if (jLabel3 == null) {
            jLabel3 = new JLabel();
            jLabel3.setText("Latitude: ");
        }
        return jLabel3;
    }
    /**
     * This method initializes jLabel4	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel4() {
        if (jLabel4 == null) {
            jLabel4 = new JLabel();
            jLabel4.setText("Longitude:");
        }
        return jLabel4;
    }
    /**
     * This method initializes latDegTF	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getLatDegTF() {
        if (latDegTF == null) {
            latDegTF = new JTextField();
        }
        return latDegTF;
    }
    /**
     * This method initializes longDegTF	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getLongDegTF() {
        if (longDegTF == null) {
            longDegTF = new JTextField();
        }
        return longDegTF;
    }
    /**
     * This method initializes jLabel5	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel5() {
        if (jLabel5 == null) {
            jLabel5 = new JLabel();
            jLabel5.setText("deg");
        }
        return jLabel5;
    }
    /**
     * This method initializes jLabel6	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel6() {
        if (jLabel6 == null) {
            jLabel6 = new JLabel();
            jLabel6.setText("deg");
        }
        return jLabel6;
    }
    /**
     * This method initializes latMinTF	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getLatMinTF() {
        if (latMinTF == null) {
            latMinTF = new JTextField();
            }
        return latMinTF;
    }
    /**
     * This method initializes longMinTF	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getLongMinTF() {
        if (longMinTF == null) {
            longMinTF = new JTextField();
            }
        return longMinTF;
    }
    /**
     * This method initializes jLabel7	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel7() {
        if (jLabel7 == null) {
            jLabel7 = new JLabel();
            jLabel7.setText("min");
        }
        return jLabel7;
    }
    /**
     * This method initializes jLabel8	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel8() {
        if (jLabel8 == null) {
            jLabel8 = new JLabel();
            jLabel8.setText("min");
        }
        return jLabel8;
    }
    /**
     * This method initializes latSecTF	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getLatSecTF() {
        if (latSecTF == null) {
            latSecTF = new JTextField();
        }
        return latSecTF;
    }
    /**
     * This method initializes longSecTF	
     * 	
     * @return javax.swing.JTextField	
     */
    private JTextField getLongSecTF() {
        if (longSecTF == null) {
            longSecTF = new JTextField();
        }
        return longSecTF;
    }
    /**
     * This method initializes jLabel9	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel9() {
        if (jLabel9 == null) {
            jLabel9 = new JLabel();
            jLabel9.setText("sec");
        }
        return jLabel9;
    }
    /**
     * This method initializes jLabel10	
     * 	
     * @return javax.swing.JLabel	
     */
    private JLabel getJLabel10() {
        if (jLabel10 == null) {
            jLabel10 = new JLabel();
            jLabel10.setText("sec");
        }
        return jLabel10;
    }
    /**
     * This method initializes northRB	
     * 	
     * @return javax.swing.JRadioButton	
     */
    private JRadioButton getNorthRB() {
        if (northRB == null) {
            northRB = new JRadioButton();
            northRB.setText("N");
        }
        return northRB;
    }
    /**
     * This method initializes westRB	
     * 	
     * @return javax.swing.JRadioButton	
     */
    private JRadioButton getWestRB() {
        if (westRB == null) {
            westRB = new JRadioButton();
            westRB.setText("W");
            }
        return westRB;
    }
    /**
     * This method initializes southRB	
     * 	
     * @return javax.swing.JRadioButton	
     */
    private JRadioButton getSouthRB() {
        if (southRB == null) {
            southRB = new JRadioButton();
            southRB.setText("S");
            }
        return southRB;
    }
    /**
     * This method initializes eastRB	
     * 	
     * @return javax.swing.JRadioButton	
     */
    private JRadioButton getEastRB() {
        if (eastRB == null) {
            eastRB = new JRadioButton();
            eastRB.setText("E");
        }
        return eastRB;
    }
    /**
     * This method initializes jPanel3	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel3() {
        // Day, Month and Year buttons side by side in columns 0, 1 and 2 under a "Calculate"
        // titled border; their choice becomes doDayMonthOrYear in onOk.
        if (jPanel3 == null) {
            jPanel3 = new JPanel();
            GridBagConstraints c29 = new GridBagConstraints();
            GridBagConstraints c30 = new GridBagConstraints();
            GridBagConstraints c31 = new GridBagConstraints();
            c29.gridy = 0;
            c29.gridx = 0;
            c31.gridy = 0;
            c31.gridx = 1;
            c30.gridy = 0;
            c30.gridx = 2;
            c30.insets = new Insets(4,4,4,4);
            c29.insets = new Insets(4,4,4,4);
            c31.insets = new Insets(4,4,4,4);
            jPanel3.setLayout(new GridBagLayout());
            jPanel3.add(getDayRB(), c29);
            jPanel3.add(getMonthRB(), c31);
            jPanel3.add(getYearRB(), c30);
            jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Calculate", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        }
        return jPanel3;
    }
    /**
     * This method initializes dayRB	
     * 	
     * @return javax.swing.JRadioButton	
     */
    private JRadioButton getDayRB() {
        if (dayRB == null) {
            dayRB = new JRadioButton();
            dayRB.setText("Day");
            }
        return dayRB;
    }
    /**
     * This method initializes monthRB	
     * 	
     * @return javax.swing.JRadioButton	
     */
    private JRadioButton getMonthRB() {
        if (monthRB == null) {
            monthRB = new JRadioButton();
            monthRB.setText("Month");
        }
        return monthRB;
    }
    /**
     * This method initializes yearRB	
     * 	
     * @return javax.swing.JRadioButton	
     */
    private JRadioButton getYearRB() {
        if (yearRB == null) {
            yearRB = new JRadioButton();
            yearRB.setText("Year");
        }
        return yearRB;
    }
    /**
     * This method initializes jButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJButton() {
        if (jButton == null) {
            jButton = new JButton();
            jButton.setText("Ok");
            jButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The dialog stays open while onOk returns false, so the user can correct the
                    // field named in the error message.
                    if(onOk()) {
                    // Hiding the modal dialog first lets the result window open on its own.
                    setVisible(false);
                    String tzStr = (String) getTimeZoneComboBox().getSelectedItem();
                    // Builds the display text from the values onOk just stored, with the degree
                    // sign, minute and second marks and the hemisphere letter, for example
                    // 45°30'36" S.
                    String latStr = String.valueOf(WStation.station.latDeg) + "\u00B0" + String.valueOf(WStation.station.latMin) + "'" + String.valueOf(WStation.station.latSec) + "\"";
                    if(WStation.station.bLatSouth) latStr = latStr + " S";
                    else latStr = latStr + " N";
                    String longStr = String.valueOf(WStation.station.longDeg) + "\u00B0" + String.valueOf(WStation.station.longMin) + "'" + String.valueOf(WStation.station.longSec) + "\"";
                    if(WStation.station.bLongWest) longStr = longStr + " W";
                    else longStr = longStr + " E";
                    // The numeric latitude, longitude and timeZone passed here are the values onOk
                    // just computed; timeZone may already include the daylight saving hour.
                    SunriseSunsetWin ssWin = new SunriseSunsetWin(doDate, tzStr, latStr, longStr, latitude,longitude,  doDayMonthOrYear, dSavings, timeZone);
                    ssWin.open();
                    }
                }
            });
        }
        return jButton;
    }
    /**
     * This method initializes jButton1	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getJButton1() {
        if (jButton1 == null) {
            jButton1 = new JButton();
            jButton1.setText("Cancel");
            jButton1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Cancel only hides the dialog; nothing is written to the station record or
                    // saved.
                    setVisible(false);
                }
            });
        }
        return jButton1;
    }
}
