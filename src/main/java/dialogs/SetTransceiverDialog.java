/*
 * Builds a modal Swing dialog that reads, shows and writes which station type each of eight
 * console transmitter IDs carries, and which ID the console retransmits on. Construction runs
 * initialize, which lays out fixed-position widgets and then calls initFields. initFields reads
 * the firmware date and the per-transmitter type bytes over Globals.serial, picks one of three
 * station-name lists and sets each combo box from the decoded type and period. OK runs onOk, which
 * turns every combo index back into a type code and period through per-list tables, enforces
 * single-instance limits, and sends each transmitter's settings, a usage bitmap and the retransmit
 * choice before calling newSetup. The firmwareDate field filled at open time selects the table for
 * both directions, so the read and write mappings must stay mirror images.
 */
package dialogs;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.WStation;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Dialog used to assign a station type to each of the console's eight transmitter IDs
 *  and to choose the station the console retransmits as.
 */
public class SetTransceiverDialog extends JDialog implements Constants, Globals {
    /**
     * Holds the names loaded into every station box; only the first MAX_TYPE slots are filled,
     * with 4, 11 or 12 names depending on the list initFields picks.
     */
    private String[] stationNames = new String[13];
    /**
     * Filled by getVantageFirmwareDate in initFields and compared again in onOk, so opening and
     * saving use the same index tables; it must be set before OK is pressed.
     */
    private DateTime firmwareDate = new DateTime();
    /**
     * Count of names copied into stationNames, reset and rebuilt by initFields; it also bounds the
     * loop that fills the eight station boxes.
     */
    private int MAX_TYPE = 0;
    /**
     * Number of transmitter boxes; clearAll_ActionPerformed loops over this many, while initFields
     * and onOk use the same count of 8 as a literal.
     */
    private final int MAX_TX = 8;
    /**
     * Positions in the shorter list used when firmware predates the rev B date; each must line up
     * with the matching entry of revAStatTypeList and revATxPeriod, so ISS_X25_RA_IDX 2 pairs with
     * type 0 and period 4.
     */
    private final int STATION_OFF_RA_IDX = 0;
    private final int ISS_RA_IDX = 1;
    private final int ISS_X25_RA_IDX = 2;
    private final int TEMP_STA_RA_IDX = 3;
    private final int TEMP_STA_X4_RA_IDX = 4;
    private final int TEMP_HUM_STA_RA_IDX = 5;
    private final int TEMP_HUM_STA_X4_RA_IDX = 6;
    private final int WIND_STA_RA_IDX = 7;
    private final int LEAF_STA_RA_IDX = 8;
    private final int SOIL_STA_RA_IDX = 9;
    private final int SENSORLINK_RA_IDX = 10;
    /**
     * Positions in the 12-entry list used from the rev B date on, indexing revBStatTypeList and
     * revBTxPeriod; for the temperature variants initFields selects 3 to 6 by literal values that
     * follow revBTxPeriod, where indexes 3 and 5 carry period 4 and indexes 4 and 6 carry period
     * 1.
     */
    private final int STATION_OFF_RB_IDX = 0;
    private final int ISS_RB_IDX = 1;
    private final int ISS_X25_RB_IDX = 2;
    private final int TEMP_STA_RB_IDX = 3;
    private final int TEMP_STA_X4_RB_IDX = 4;
    private final int TEMP_HUM_STA_RB_IDX = 5;
    private final int TEMP_HUM_STA_X4_RB_IDX = 6;
    private final int WIND_STA_RB_IDX = 7;
    private final int LEAF_STA_RB_IDX = 8;
    private final int SOIL_STA_RB_IDX = 9;
    private final int LEAF_SOIL_STA_RB_IDX = 10;
    private final int SENSORLINK_RB_IDX = 11;
    // station type code for each rev B combo box index
    private final char[] revBStatTypeList = new char[] {
        10,
        0,
        0,
        1,
        1,
        3,
        3,
        4,
        6,
        7,
        8,
        9
    };
    // transmit period for each rev B combo box index
    private final char[] revBTxPeriod = new char[] {
        0,
        1,
        4,
        4,
        1,
        4,
        1,
        1,
        1,
        1,
        1,
        1
    };
    // station type code and transmit period for each pre-rev-B combo box index
    private final char[] revAStatTypeList = new char[] {9, 0, 0, 1, 1, 3, 3, 4, 6, 7, 8};
    /**
     * Both rev A arrays have 11 entries, one per name kept when initFields drops name 10 for older
     * firmware, so every index a rev A box can report is in range.
     */
    private final char[] revATxPeriod = new char[] {0, 1, 4, 1, 4, 1, 4, 1, 1, 1, 1};
    private JPanel ivjJDialogContentPane = null;
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel3 = null;
    private JLabel ivjJLabel4 = null;
    private JLabel ivjJLabel5 = null;
    private JLabel ivjJLabel6 = null;
    private JLabel ivjJLabel7 = null;
    private JLabel ivjJLabel8 = null;
    private JButton ivjCancel = null;
    private JButton ivjClearAll = null;
    private JPanel ivjJPanel4 = null;
    private JButton ivjOk = null;
    private JComboBox ivjRetransmitCBox = null;
    private JComboBox ivjStationCBox1 = null;
    private JComboBox ivjStationCBox2 = null;
    private JComboBox ivjStationCBox3 = null;
    private JComboBox ivjStationCBox4 = null;
    private JComboBox ivjStationCBox5 = null;
    private JComboBox ivjStationCBox6 = null;
    private JComboBox ivjStationCBox7 = null;
    private JComboBox ivjStationCBox8 = null;
    /**
     * One listener shared by the three buttons; initConnections attaches it, and it dispatches by
     * comparing the event source with the cached button instances.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JLabel jLabel = null;

    /**
     * Routes button clicks by identity: the getters return the same cached button on every call,
     * so == against getClearAll, getOk and getCancel picks the matching connEtoC wrapper, and a
     * source matching none of them is ignored.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == SetTransceiverDialog.this.getClearAll())
                connEtoC1(e);
            if (e.getSource() == SetTransceiverDialog.this.getOk())
                connEtoC2(e);
            if (e.getSource() == SetTransceiverDialog.this.getCancel())
                connEtoC3(e);
        }
    } // end of class
    
    /**
     * Dialog constructor comment.
     */
    public SetTransceiverDialog() {
        // Every constructor passes its owner, title and modality on to JDialog and then runs
        // initialize, which builds the widgets and at once reads the console over Globals.serial.
        super();
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Dialog
     */
    public SetTransceiverDialog(Dialog owner) {
        super(owner);
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Dialog
     * @param title java.lang.String
     */
    public SetTransceiverDialog(Dialog owner, String title) {
        super(owner, title);
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Dialog
     * @param title java.lang.String
     * @param modal boolean
     */
    public SetTransceiverDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Dialog
     * @param modal boolean
     */
    public SetTransceiverDialog(Dialog owner, boolean modal) {
        super(owner, modal);
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Frame
     */
    public SetTransceiverDialog(Frame owner) {
        super(owner);
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Frame
     * @param title java.lang.String
     */
    public SetTransceiverDialog(Frame owner, String title) {
        super(owner, title);
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Frame
     * @param title java.lang.String
     * @param modal boolean
     */
    public SetTransceiverDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        initialize();
    }

    /**
     * Dialog constructor comment.
     *
     * @param owner java.awt.Frame
     * @param modal boolean
     */
    public SetTransceiverDialog(Frame owner, boolean modal) {
        super(owner, modal);
        initialize();
    }

    /**
     * Hides the dialog.
     *
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void cancel_ActionPerformed(ActionEvent actionEvent) {
        // Only hides the window; the dialog's own code writes to the console only from onOk, so
        // cancelling sends none of the current selections.
        setVisible(false);
    }

    /**
     * Sets every transmitter back to the first entry.
     *
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void clearAll_ActionPerformed(ActionEvent actionEvent) {
        // Index 0 is the first name in whichever list was loaded; onOk maps it to type code 10 on
        // rev B or later firmware and 9 on older firmware, the same codes initFields leaves at
        // index 0 when reading. Nothing is sent until OK.
        for (int i = 0; i < MAX_TX; i++) {
            selectTx(i, 0);
        }
    }

    /**
     * connEtoC1: (ClearAll.action. --> SetTransceiverDialog.clearAll_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1(ActionEvent arg1) {
        // Any Throwable from the handler goes to handleException, which discards it, so a failure
        // leaves the dialog open with no message.
        try {
            clearAll_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC2: (Ok.action. --> SetTransceiverDialog.ok_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC2(ActionEvent arg1) {
        // Because the exception is swallowed, a failure thrown inside onOk keeps the dialog
        // visible exactly as a false result would.
        try {
            ok_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC3: (Cancel.action. --> SetTransceiverDialog.cancel_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC3(ActionEvent arg1) {
        // Same wrapper as the other two; hiding the dialog is the whole action.
        try {
            cancel_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Return the Cancel property value.
     *
     * @return javax.swing.JButton
     */
    private JButton getCancel() {
        // Built on the first call and cached, so every later call, including the source check in
        // IvjEventHandler, gets the same button; all the widget getters follow this pattern.
        if (ivjCancel == null) {
            try {
                ivjCancel = new JButton();
                ivjCancel.setName("Cancel");
                ivjCancel.setText("Cancel");
                // Bounds are absolute pixels because the content pane has a null layout.
                ivjCancel.setBounds(233, 323, 85, 27);
                ivjCancel.setMinimumSize(new Dimension(73, 27));
                ivjCancel.setHorizontalTextPosition(SwingConstants.CENTER);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCancel;
    }

    /**
     * Return the ClearAll property value.
     *
     * @return javax.swing.JButton
     */
    private JButton getClearAll() {
        if (ivjClearAll == null) {
            try {
                ivjClearAll = new JButton();
                ivjClearAll.setName("ClearAll");
                ivjClearAll.setText("Clear All");
                // Placed right of the Retransmit panel, which spans x 21 to 225, at about the same
                // height.
                ivjClearAll.setBounds(257, 246, 113, 27);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjClearAll;
    }

    /**
     * Return the JDialogContentPane property value.
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJDialogContentPane() {
        if (ivjJDialogContentPane == null) {
            try {
                ivjJDialogContentPane = new JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                // Null layout: every child places itself through setBounds in its own getter.
                ivjJDialogContentPane.setLayout(null);
                // These nested getJDialogContentPane calls return the field already assigned just
                // above rather than building a new panel; moving that assignment below them would
                // recurse without end.
                getJDialogContentPane().add(getJLabel1(), getJLabel1().getName());
                getJDialogContentPane().add(getJLabel2(), getJLabel2().getName());
                getJDialogContentPane().add(getJLabel3(), getJLabel3().getName());
                getJDialogContentPane().add(getJLabel4(), getJLabel4().getName());
                getJDialogContentPane().add(getJLabel5(), getJLabel5().getName());
                getJDialogContentPane().add(getJLabel6(), getJLabel6().getName());
                getJDialogContentPane().add(getJLabel7(), getJLabel7().getName());
                getJDialogContentPane().add(getJLabel8(), getJLabel8().getName());
                getJDialogContentPane().add(getStationCBox1(), getStationCBox1().getName());
                getJDialogContentPane().add(getStationCBox2(), getStationCBox2().getName());
                getJDialogContentPane().add(getStationCBox3(), getStationCBox3().getName());
                getJDialogContentPane().add(getStationCBox4(), getStationCBox4().getName());
                getJDialogContentPane().add(getStationCBox5(), getStationCBox5().getName());
                getJDialogContentPane().add(getStationCBox6(), getStationCBox6().getName());
                getJDialogContentPane().add(getStationCBox7(), getStationCBox7().getName());
                getJDialogContentPane().add(getStationCBox8(), getStationCBox8().getName());
                getJDialogContentPane().add(getOk(), getOk().getName());
                getJDialogContentPane().add(getCancel(), getCancel().getName());
                getJDialogContentPane().add(getJPanel4(), getJPanel4().getName());
                getJDialogContentPane().add(getClearAll(), getClearAll().getName());
                // Added with a null constraint, unlike the named children above.
                getJDialogContentPane().add(getJLabel(), null);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }

    /**
     * Return the JLabel1 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1() {
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setText("Station No. 1");
                // Labels sit in two columns, x 21 for stations 1 to 4 and x 214 for stations 5 to
                // 8, with rows at y 10, 66, 121 and 177; each combo box sits 21 to 23 pixels below
                // its label.
                ivjJLabel1.setBounds(21, 10, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel1;
    }

    /**
     * Return the JLabel2 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel2() {
        if (ivjJLabel2 == null) {
            try {
                ivjJLabel2 = new JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setText("Station No. 2");
                ivjJLabel2.setBounds(21, 66, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel2;
    }

    /**
     * Return the JLabel3 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel3() {
        if (ivjJLabel3 == null) {
            try {
                ivjJLabel3 = new JLabel();
                ivjJLabel3.setName("JLabel3");
                ivjJLabel3.setText("Station No. 3");
                ivjJLabel3.setBounds(21, 121, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel3;
    }

    /**
     * Return the JLabel4 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel4() {
        if (ivjJLabel4 == null) {
            try {
                ivjJLabel4 = new JLabel();
                ivjJLabel4.setName("JLabel4");
                ivjJLabel4.setText("Station No. 4");
                ivjJLabel4.setBounds(21, 177, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel4;
    }

    /**
     * Return the JLabel5 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel5() {
        if (ivjJLabel5 == null) {
            try {
                ivjJLabel5 = new JLabel();
                ivjJLabel5.setName("JLabel5");
                ivjJLabel5.setText("Station No. 5");
                ivjJLabel5.setBounds(214, 10, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel5;
    }

    /**
     * Return the JLabel6 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel6() {
        if (ivjJLabel6 == null) {
            try {
                ivjJLabel6 = new JLabel();
                ivjJLabel6.setName("JLabel6");
                ivjJLabel6.setText("Station No. 6");
                ivjJLabel6.setBounds(214, 66, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel6;
    }

    /**
     * Return the JLabel7 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel7() {
        if (ivjJLabel7 == null) {
            try {
                ivjJLabel7 = new JLabel();
                ivjJLabel7.setName("JLabel7");
                ivjJLabel7.setText("Station No. 7");
                ivjJLabel7.setBounds(214, 121, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel7;
    }

    /**
     * Return the JLabel8 property value.
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel8() {
        if (ivjJLabel8 == null) {
            try {
                ivjJLabel8 = new JLabel();
                ivjJLabel8.setName("JLabel8");
                ivjJLabel8.setText("Station No. 8");
                ivjJLabel8.setBounds(214, 177, 108, 17);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel8;
    }

    /**
     * Return the JPanel4 property value.
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel4() {
        if (ivjJPanel4 == null) {
            try {
                ivjJPanel4 = new JPanel();
                ivjJPanel4.setName("JPanel4");
                ivjJPanel4.setLayout(null);
                // Retransmit panel under the first column; its child combo box is positioned
                // relative to this panel, and initialize adds the titled border later.
                ivjJPanel4.setBounds(21, 233, 204, 56);
                // Same nested-call pattern as the content pane: the field is set before getJPanel4
                // is called again.
                getJPanel4().add(getRetransmitCBox(), getRetransmitCBox().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel4;
    }

    /**
     * Return the Ok property value.
     *
     * @return javax.swing.JButton
     */
    private JButton getOk() {
        if (ivjOk == null) {
            try {
                ivjOk = new JButton();
                ivjOk.setName("Ok");
                ivjOk.setText("OK");
                ivjOk.setBounds(90, 323, 85, 27);
                ivjOk.setHorizontalTextPosition(SwingConstants.CENTER);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOk;
    }

    /**
     * Return the RetransmitCBox property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getRetransmitCBox() {
        if (ivjRetransmitCBox == null) {
            try {
                ivjRetransmitCBox = new JComboBox<>();
                ivjRetransmitCBox.setName("RetransmitCBox");
                // Coordinates are inside JPanel4, so in dialog terms the box starts at about (21 +
                // 28, 233 + 20) = (49, 253).
                ivjRetransmitCBox.setBounds(28, 20, 132, 22);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRetransmitCBox;
    }

    /**
     * Return the StationCBox1 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox1() {
        if (ivjStationCBox1 == null) {
            try {
                ivjStationCBox1 = new JComboBox<>();
                ivjStationCBox1.setName("StationCBox1");
                // Filled with names only by initFields; until then the box is empty and
                // getSelectedIndex gives -1, which onOk treats as 0.
                ivjStationCBox1.setBounds(21, 33, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox1;
    }

    /**
     * Return the StationCBox2 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox2() {
        if (ivjStationCBox2 == null) {
            try {
                ivjStationCBox2 = new JComboBox<>();
                ivjStationCBox2.setName("StationCBox2");
                ivjStationCBox2.setBounds(21, 87, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox2;
    }

    /**
     * Return the StationCBox3 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox3() {
        if (ivjStationCBox3 == null) {
            try {
                ivjStationCBox3 = new JComboBox<>();
                ivjStationCBox3.setName("StationCBox3");
                ivjStationCBox3.setBounds(21, 142, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox3;
    }

    /**
     * Return the StationCBox4 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox4() {
        if (ivjStationCBox4 == null) {
            try {
                ivjStationCBox4 = new JComboBox<>();
                ivjStationCBox4.setName("StationCBox4");
                ivjStationCBox4.setBounds(21, 200, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox4;
    }

    /**
     * Return the StationCBox5 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox5() {
        if (ivjStationCBox5 == null) {
            try {
                ivjStationCBox5 = new JComboBox<>();
                ivjStationCBox5.setName("StationCBox5");
                ivjStationCBox5.setBounds(214, 33, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox5;
    }

    /**
     * Return the StationCBox6 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox6() {
        if (ivjStationCBox6 == null) {
            try {
                ivjStationCBox6 = new JComboBox<>();
                ivjStationCBox6.setName("StationCBox6");
                ivjStationCBox6.setBounds(214, 87, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox6;
    }

    /**
     * Return the StationCBox7 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox7() {
        if (ivjStationCBox7 == null) {
            try {
                ivjStationCBox7 = new JComboBox<>();
                ivjStationCBox7.setName("StationCBox7");
                ivjStationCBox7.setBounds(214, 142, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox7;
    }

    /**
     * Return the StationCBox8 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getStationCBox8() {
        if (ivjStationCBox8 == null) {
            try {
                ivjStationCBox8 = new JComboBox<>();
                ivjStationCBox8.setName("StationCBox8");
                ivjStationCBox8.setBounds(214, 200, 155, 23);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStationCBox8;
    }

    /**
     * Called whenever the part throws an exception; the exception is ignored.
     *
     * @param exception java.lang.Throwable
     */
    private void handleException(Throwable exception) {
        // Empty body: every failure routed here during construction or button handling is dropped
        // without logging.
        ;
    }

    /**
     * Initializes connections
     *
     * @exception java.lang.Exception The exception description.
     */
    private void initConnections() throws java.lang.Exception {
        // Only the three buttons get listeners; the combo boxes trigger nothing until OK reads
        // their indexes.
        getClearAll().addActionListener(ivjEventHandler);
        getOk().addActionListener(ivjEventHandler);
        getCancel().addActionListener(ivjEventHandler);
    }

    /**
     * Initialize the class.
     */
    private void initialize() {
        try {
            setName("BlackBoxDialog");
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setSize(398, 421);
            // Modal, so setVisible(true) blocks the caller until OK succeeds, Cancel is pressed or
            // the window closes; closing disposes the dialog.
            setModal(true);
            setTitle("Configure Console");
            // getJDialogContentPane builds every widget once; initConnections must follow so the
            // buttons it wires are the ones placed on screen.
            setContentPane(getJDialogContentPane());
            initConnections();
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Positioning runs outside the try, so the window is placed even if building the widgets
        // failed.
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        java.awt.Dimension screenSize = toolkit.getScreenSize();
        java.awt.Dimension frameSize = getSize();
        // Clamp to the screen so the offsets below cannot go negative.
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
        // Centred across and placed a third of the way down: on a 1920 by 1080 screen the 398 by
        // 421 dialog lands at x (1920-398)/2 = 761 and y (1080-421)/3 = 219 after integer
        // division.
        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

        // Added after the try block, once the panel exists.
        getJPanel4().setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Retransmit"));
        /* add items to retransmit combo box */
        getRetransmitCBox().addItem("OFF");
        // Retransmit index n from 1 to 8 stands for station box n, which setRetransmit relies on,
        // and index 0 is OFF; these items must exist before initFields selects the stored value.
        getRetransmitCBox().addItem("Station No. 1");
        getRetransmitCBox().addItem("Station No. 2");
        getRetransmitCBox().addItem("Station No. 3");
        getRetransmitCBox().addItem("Station No. 4");
        getRetransmitCBox().addItem("Station No. 5");
        getRetransmitCBox().addItem("Station No. 6");
        getRetransmitCBox().addItem("Station No. 7");
        getRetransmitCBox().addItem("Station No. 8");

        // The wait cursor covers the serial reads in initFields; the parent is the owner window,
        // or Swing's shared hidden frame when the no-argument constructor was used.
        getParent().setCursor(Globals.waitCursor);
        initFields();
        getParent().setCursor(Globals.defaultCursor);
    }

    /**
     * Reads the console state into the widgets in order: firmware date, a name list chosen by
     * console kind and date, each transmitter's type byte, then the stored retransmit value. If
     * the date read fails it shows an error and returns early, leaving the station boxes empty and
     * firmwareDate unchanged.
     */
    private void initFields() {
        int i;
        int selectedIndex;
        // One-element array so EERead can fill in the value in place.
        short[] stationNum = new short[1];
        // The same cutoff is rebuilt in onOk; both must stay equal or the read and write tables
        // will disagree.
        DateTime vantageRevBDate = new DateTime(3, 1, 2002);
        
        if (!Globals.serial.getVantageFirmwareDate(firmwareDate)) {
            Func.show("Error", "Cannot initialize Set Transceiver dialog");
            return;
        }
        
        MAX_TYPE = 0;
        
        // Vue consoles offer a shorter list of station types
        if (WStation.vantageVue()) {
            // Four names only; onOk maps indexes 0 to 3 to type codes 10, 0, 4 and 5.
            for (i = 0; i < 4; i++) {
                stationNames[MAX_TYPE++] = Constants.IDS_VUE_STATION_NAMES[i];
            }
        }
        else {
            // Twelve names from rev B on; older firmware drops name 10 and keeps 11, so the last
            // name moves down to slot 10, matching SENSORLINK_RA_IDX instead of SENSORLINK_RB_IDX.
            for (i = 0; i < 12; i++) {
                // firmware older than rev B does not get the entry at index 10
                if ((i != 10) || !(firmwareDate.lessThan(vantageRevBDate))) {
                    stationNames[MAX_TYPE++] = Constants.IDS_STATION_NAMES[i];
                }
            }
        }
        // The same list goes into all eight boxes, so an index means the same station type in
        // every box.
        for (i = 0; i < MAX_TYPE; i++) {
            getStationCBox1().addItem(stationNames[i]);
            getStationCBox2().addItem(stationNames[i]);
            getStationCBox3().addItem(stationNames[i]);
            getStationCBox4().addItem(stationNames[i]);
            getStationCBox5().addItem(stationNames[i]);
            getStationCBox6().addItem(stationNames[i]);
            getStationCBox7().addItem(stationNames[i]);
            getStationCBox8().addItem(stationNames[i]);
        }
        // Start every box at index 0; transmitters that the loop below skips keep this selection.
        getStationCBox1().setSelectedIndex(0);
        getStationCBox2().setSelectedIndex(0);
        getStationCBox3().setSelectedIndex(0);
        getStationCBox4().setSelectedIndex(0);
        getStationCBox5().setSelectedIndex(0);
        getStationCBox6().setSelectedIndex(0);
        getStationCBox7().setSelectedIndex(0);
        getStationCBox8().setSelectedIndex(0);
        
        int statype = 0;
        int txPeriod = 0;
        // Two bytes per transmitter; only the even byte of each pair is decoded here, so
        // transmitter 3 reads element 6.
        byte[] receiveBuffer = Globals.serial.getTxTypeArray();
        for (int tx = 0; tx < 8; tx++) {
            // low nibble is the station type, high nibble the transmit period
            statype = receiveBuffer[tx * 2] & 0x0F;
            // Example: a byte of 0x41 gives type 1 and period 4. The shift is on a signed byte, so
            // a byte with its top bit set yields a negative period, which fails every period-4
            // test and picks the other variant.
            txPeriod = (receiveBuffer[tx * 2] >> 4);
            // With WStation.vantageVue() true the four-entry list is used whatever the date: types
            // 0, 4 and 5 map to indexes 1, 2 and 3, while code 10 and any other type leave the box
            // at 0.
            if (WStation.vantageVue()) {
                if (statype != 10) {
                    if (statype == 0) {
                        selectedIndex = 1;
                    }
                    else if (statype == 4) {
                        selectedIndex = 2;
                    }
                    else if (statype == 5) {
                        selectedIndex = 3;
                    }
                    else {
                        continue;
                    }
                    selectTx(tx, selectedIndex);
                }
            }
            else {
                // Pre-rev-B decode: type 9 keeps index 0, types 0, 1 and 3 pick their period-4
                // entry only when the period is exactly 4, and unknown types fall to index 0.
                // Example: type 3 with period 1 selects TEMP_HUM_STA_RA_IDX, which is 5.
                if (firmwareDate.lessThan(vantageRevBDate)) {
                    if (statype == 9) {
                        continue;
                    }
                    switch (statype) {
                        case 0:
                            if (txPeriod == 4) {
                                selectedIndex = ISS_X25_RA_IDX;
                            }
                            else {
                                selectedIndex = ISS_RA_IDX;
                            }
                            break;
                        case 1:
                            if (txPeriod == 4) {
                                selectedIndex = TEMP_STA_X4_RA_IDX;
                            }
                            else {
                                selectedIndex = TEMP_STA_RA_IDX;
                            }
                            break;
                        case 3:
                            if (txPeriod == 4) {
                                selectedIndex = TEMP_HUM_STA_X4_RA_IDX;
                            }
                            else {
                                selectedIndex = TEMP_HUM_STA_RA_IDX;
                            }
                            break;
                        case 4:
                            selectedIndex = WIND_STA_RA_IDX;
                            break;
                        case 6:
                            selectedIndex = LEAF_STA_RA_IDX;
                            break;
                        case 7:
                            selectedIndex = SOIL_STA_RA_IDX;
                            break;
                        case 8:
                            selectedIndex = SENSORLINK_RA_IDX;
                            break;
                        default:
                            selectedIndex = STATION_OFF_RA_IDX;
                            break;
                    }
                }
                else {
                    // Rev B decode mirrors revBStatTypeList: code 10 stays at index 0, code 8
                    // selects index 10 and code 9 selects index 11, one place later than on older
                    // firmware because the list gains an entry. Example: type 1 with period 4
                    // selects index 3, where revBTxPeriod holds 4.
                    if (statype == 10) {
                        continue;
                    }
                    // the rev B list places the 4-minute variants first (see revBTxPeriod)
                    switch (statype) {
                        case 0:
                            if (txPeriod == 4) {
                                selectedIndex = ISS_X25_RB_IDX;
                            }
                            else {
                                selectedIndex = ISS_RB_IDX;
                            }
                            break;
                        case 1:
                            if (txPeriod == 4) {
                                selectedIndex = 3;
                            }
                            else {
                                selectedIndex = 4;
                            }
                            break;
                        case 3:
                            if (txPeriod == 4) {
                                selectedIndex = 5;
                            }
                            else {
                                selectedIndex = 6;
                            }
                            break;
                        case 4:
                            selectedIndex = WIND_STA_RB_IDX;
                            break;
                        case 6:
                            selectedIndex = LEAF_STA_RB_IDX;
                            break;
                        case 7:
                            selectedIndex = SOIL_STA_RB_IDX;
                            break;
                        case 8:
                            selectedIndex = LEAF_SOIL_STA_RB_IDX;
                            break;
                        case 9:
                            selectedIndex = SENSORLINK_RB_IDX;
                            break;
                        default: 
                            selectedIndex = STATION_OFF_RB_IDX;
                            break;
                    }
                }
                // Shared by both firmware branches; the branch for WStation.vantageVue() selects
                // inside its own block.
                selectTx(tx, selectedIndex);
            }
        }
        
        // Reads address 24, the value setRetransmit writes. -1 selects OFF, and any other value
        // becomes the box index directly, so it must fall within 0 to 8 or setSelectedIndex throws
        // IllegalArgumentException.
        Globals.serial.EERead(stationNum, 24);
        if (stationNum[0] == -1) {
            getRetransmitCBox().setSelectedIndex(0);
        }
        else {
            getRetransmitCBox().setSelectedIndex(stationNum[0]);
        }
    }

    /**
     * Maps transmitter number 0 to 7 to its box; other numbers match no case and change nothing.
     * idx must be valid for the loaded list, or setSelectedIndex throws IllegalArgumentException.
     */
    private void selectTx(int tx, int idx) {
        switch (tx) {
            case 0:
                getStationCBox1().setSelectedIndex(idx);
                break;
            case 1:
                getStationCBox2().setSelectedIndex(idx);
                break;
            case 2:
                getStationCBox3().setSelectedIndex(idx);
                break;
            case 3:
                getStationCBox4().setSelectedIndex(idx);
                break;
            case 4:
                getStationCBox5().setSelectedIndex(idx);
                break;
            case 5:
                getStationCBox6().setSelectedIndex(idx);
                break;
            case 6:
                getStationCBox7().setSelectedIndex(idx);
                break;
            case 7:
                getStationCBox8().setSelectedIndex(idx);
                break;
        }
    }

    /* Called when the OK button is clicked; checks the selections and writes them to the console */
    private boolean onOk() {
        // These counters carry across all eight transmitters, so a second ISS, wind, leaf or soil
        // station anywhere stops the save with an error.
        int nISS = 0;// number of ISS ... should not exceed 1
        int nWind = 0;// number of wind stations ... should not exceed 1
        int nRain = 0;// number of rain stations ... should not exceed 1
        int nLeaf = 0;// number of leaf stations ... should not exceed 1
        int nSoil = 0;// number of soil stations ... should not exceed 1
        // Temperature numbers start at 0 and humidity at 1, and each temperature or
        // temperature/humidity station takes the next one. Example: temperature on tx 0,
        // temperature/humidity on tx 1 and temperature on tx 2 get temperature numbers 0, 1 and 2,
        // and tx 1 gets humidity 1.
        int tempNo = 0;// next temperature station number
        int humNo = 1;// next humidity station number
        int txPeriod = 0;// transmission period
        int statIdx = 0;// selected combo box index
        int staType = 0;
        // Bit n is set for each transmitter whose type has a case below; counted stations on tx 0
        // and tx 2 give 0b101, which is 5.
        int useTX = 0;// transmitter bit map
        int useHumNo = 0;
        int useTempNo = 0;
        String tmpStr;

        DateTime vantageRevBDate = new DateTime(3, 1, 2002);
        
        // read the user's selection of which stations are connected to which transmitters
        for (int tx = 0; tx < 8; tx++) {
            switch (tx) {
                case 0:
                    statIdx = getStationCBox1().getSelectedIndex();
                    break;
                case 1:
                    statIdx = getStationCBox2().getSelectedIndex();
                    break;
                case 2:
                    statIdx = getStationCBox3().getSelectedIndex();
                    break;
                case 3:
                    statIdx = getStationCBox4().getSelectedIndex();
                    break;
                case 4:
                    statIdx = getStationCBox5().getSelectedIndex();
                    break;
                case 5:
                    statIdx = getStationCBox6().getSelectedIndex();
                    break;
                case 6:
                    statIdx = getStationCBox7().getSelectedIndex();
                    break;
                case 7:
                    statIdx = getStationCBox8().getSelectedIndex();
                    break;
            }
            // An empty box reports -1; treating it as 0 keeps the table lookups below in range.
            if (statIdx < 0) {
                statIdx = 0;
            }
            
            // 15 is what gets sent for a transmitter that takes no temperature or humidity number;
            // the cases below overwrite it.
            useHumNo = 15;
            useTempNo = 15;
            
            // check rev date and check the selected stations appropriately
            if (firmwareDate.greaterThanOrEqual(vantageRevBDate)) {
                // Vantage firmware is rev B or later
                
                // if console is Vue, then the selected stations are different
                if (WStation.vantageVue()) {
                    // Used only from the rev B date on: indexes 1 to 3 give type codes 0, 4 and 5
                    // with period 1, while index 0 and any other index give code 10 with period 0.
                    if (statIdx == 0) {
                        txPeriod = 0;
                        staType = 10;
                    }
                    else if (statIdx == 1) {
                        txPeriod = 1;
                        staType = 0;
                    }
                    else if (statIdx == 2) {
                        txPeriod = 1;
                        staType = 4;
                    }
                    else if (statIdx == 3) {
                        txPeriod = 1;
                        staType = 5;
                    }
                    else {
                        txPeriod = 0;
                        staType = 10;
                    }
                }
                else {
                    // Table lookup; statIdx is at most 11 because the rev B list has 12 names.
                    staType = revBStatTypeList[statIdx];
                    txPeriod = revBTxPeriod[statIdx];
                }

                // Codes 0 and 5 both count as the single ISS and take temperature and humidity
                // number 0; codes 9 and 10 have no case, so they are sent with 15 and 15 and leave
                // their bitmap bit clear.
                switch (staType) {
                    case 0:
                    case 5:
                        nISS++;
                        // Checked after incrementing, so the first ISS passes with 1 and the
                        // second fails with 2.
                        if (nISS >= 2) {
                            tmpStr = "Cannot have more than one ISS";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        useTempNo = 0;
                        useHumNo = 0;
                        break;
                    case 1:
                        useTX |= (1 << tx);
                        useTempNo = tempNo;
                        tempNo++;
                        break;
                    case 3:
                        useTX |= (1 << tx);
                        useTempNo = tempNo;
                        tempNo++;
                        useHumNo = humNo;
                        humNo++;
                        break;
                    case 4:
                        nWind++;
                        if (nWind >= 2) {
                            tmpStr = "Cannot have more than one wind station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                    case 6:
                        nLeaf++;
                        if (nLeaf >= 2) {
                            tmpStr = "Cannot have more than one leaf station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                    // Code 8 counts as both a leaf and a soil station, so it conflicts with any
                    // code 6, 7 or 8 on another transmitter.
                    case 8:
                        nSoil++;
                        nLeaf++;
                        if (nSoil >= 2 || nLeaf >= 2) {
                            tmpStr = "Cannot have more than one leaf and soil station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                    case 7:
                        nSoil++;
                        if (nSoil >= 2) {
                            tmpStr = "Cannot have more than one soil station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                }
            }
            else {
                // Older firmware uses the 11-entry tables; codes 8 and 9 have no case in this
                // switch and are sent without setting a bitmap bit.
                staType = revAStatTypeList[statIdx];
                txPeriod = revATxPeriod[statIdx];
                switch (staType) {
                    case 0:
                        nISS++;
                        if (nISS >= 2) {
                            tmpStr = "Cannot have more than one ISS";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        useTempNo = 0;
                        useHumNo = 0;
                        break;
                    case 1:
                        useTX |= (1 << tx);
                        useTempNo = tempNo;
                        tempNo++;
                        break;
                    case 3:
                        useTX |= (1 << tx);
                        useTempNo = tempNo;
                        tempNo++;
                        useHumNo = humNo;
                        humNo++;
                        break;
                    case 4:
                        nWind++;
                        if (nWind >= 2) {
                            tmpStr = "Cannot have more than one wind station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                    case 5:
                        nRain++;
                        if (nRain >= 2) {
                            tmpStr = "Cannot have more than one rain station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                    case 6:
                        nLeaf++;
                        if (nLeaf >= 2) {
                            tmpStr = "Cannot have more than one leaf station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                    case 7:
                        nSoil++;
                        if (nSoil >= 2) {
                            tmpStr = "Cannot have more than one soil station";
                            JOptionPane.showMessageDialog(null, tmpStr, "Error", 
                                    JOptionPane.ERROR_MESSAGE);
                            return false;
                        }
                        useTX |= (1 << tx);
                        break;
                }
            }
            // Sent for every transmitter that passes the checks, whatever its type code.
            Globals.serial.putTxType(tx, staType, txPeriod, useTempNo, useHumNo);
        }
        // Only the low eight bits are written, one per transmitter, to address 23.
        Globals.serial.EEWrite(23, (useTX & 0x00FF));    
        
        // Runs after all transmitter settings and the bitmap were sent, so a rejected retransmit
        // choice returns false with those already written.
        if (!setRetransmit()) {
            return false;
        }
       
        // The pause comes between the writes and newSetup; newSetup's result becomes onOk's
        // result, and false keeps the dialog open.
        Func.mDelay(500);
        
        return Globals.serial.newSetup();     
    }

    /**
     * Checks and stores the retransmit choice: index n from 1 to 8 reads station box n, and the
     * choice is refused when that box is not at index 0. OFF, index 0, matches no case, leaves
     * statype 0 and writes 0. Example: retransmit 3 while box 3 shows any entry other than the
     * first gives "Cannot retransmit to station 3" and writes nothing.
     */
    private boolean setRetransmit() {
        int statype = 0;
        int retransmit = getRetransmitCBox().getSelectedIndex();
        switch (retransmit) {
            case 1:
                statype = getStationCBox1().getSelectedIndex();
                break;
            case 2:
                statype = getStationCBox2().getSelectedIndex();
                break;
            case 3:
                statype = getStationCBox3().getSelectedIndex();
                break;
            case 4:
                statype = getStationCBox4().getSelectedIndex();
                break;
            case 5:
                statype = getStationCBox5().getSelectedIndex();
                break;
            case 6:
                statype = getStationCBox6().getSelectedIndex();
                break;
            case 7:
                statype = getStationCBox7().getSelectedIndex();
                break;
            case 8:
                statype = getStationCBox8().getSelectedIndex();
                break;
        }
        // the retransmit ID must not be in use by a configured station
        if (statype > 0) {
            String message = new StringBuffer("Cannot retransmit to station ").append(retransmit).toString();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Reached only when the chosen transmitter's box is at index 0; initFields reads this same
        // address when the dialog opens.
        Globals.serial.EEWrite(24, retransmit);
       return true;
    }

    /**
     * Shows the dialog on its own.
     * @param args java.lang.String[]
     */
    public static void main(String[] args) {
        // Standalone launch with no owner; initialize still reads through Globals.serial, so that
        // must be ready, and closing the window ends the JVM.
        try {
            SetTransceiverDialog aBlackBoxDialog;
            aBlackBoxDialog = new SetTransceiverDialog();
            aBlackBoxDialog.setModal(true);
            aBlackBoxDialog.addWindowListener(new java.awt.event.WindowAdapter() {public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }});
            aBlackBoxDialog.setVisible(true);
        }
        catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Applies the settings and hides the dialog if they were accepted.
     *
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void ok_ActionPerformed(ActionEvent actionEvent) {
        // Hides only when onOk returns true; after a rejected check or a false from newSetup the
        // dialog stays open with the current selections.
        if (onOk()) {
            setVisible(false);
        }
    }

    /**
     * Creates a 10 by 10 label at (301, 331) with the text "JLabel", cached like the other widgets
     * but built without the try/catch wrapper.
     */
    private JLabel getJLabel() {
        if (jLabel == null) {
            jLabel = new JLabel();
            jLabel.setBounds(301, 331, 10, 10);
            jLabel.setText("JLabel");  
        }
        return jLabel;
    }
}
