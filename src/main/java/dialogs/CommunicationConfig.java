/*
 * Presents a modal dialog for choosing the serial port, baud rate and dial-up modem settings held
 * in WStation.station, and for probing what is attached to a port. initialize builds the lazily
 * created controls, loads them from WStation.station and registers one shared action listener. The
 * OK handler validates the form, copies the values back, passes port and bit rate to the shared
 * serial object and saves. Test either queries the station model over the open port, or dials
 * through a modem and runs the query on a background thread once a result code arrives. check and
 * okReceived together probe a port with raw bytes, telling a modem answer apart from a loop back
 * connector.
 */
package dialogs;

import globals.Constants;
import globals.Globals;
import globals.WStation;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import serial.PortException;
import serial.Serial;

/**
 * Implements Runnable so that modemTest can start a thread on this dialog, and run acts only on
 * that thread. The unqualified serial reference used throughout is the shared Globals.serial
 * object, as test() names it.
 */
public class CommunicationConfig extends JDialog implements Constants, Globals, Runnable {
	ButtonGroup[] group = new ButtonGroup[2];
	int ringNo = 1;
	/**
	 * Holds the thread started by modemTest. run compares the current thread against it, so only
	 * that thread waits for the modem's result code. Each Test press in dial-up mode replaces it
	 * with a new thread.
	 */
	Thread resultCodeThread;
	private JLabel ivjJLabel4 = null;
	private JLabel ivjJLabel5 = null;
	private JLabel ivjJLabel6 = null;
	private JLabel ivjJLabel7 = null;
	private JPanel ivjJPanel3 = null;
	private JPanel ivjSerialPConfigContentPane1 = null;
	/**
	 * A single listener instance serves all six controls that initConnections registers it on.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JComboBox ivjComportComboBox = null;
	private JComboBox ivjBaudComboBox = null;
	private JLabel ivjJLabel1 = null;
	private JButton ivjCancelBTN = null;
	private JCheckBox ivjDialupCB = null;
	private JButton ivjModemTestBTN = null;
	private JButton ivjOkBTN = null;
	private JButton ivjTestBTN = null;
	private JRadioButton ivjRotaryRB = null;
	private JTextField ivjPhoneNumberTF = null;
	private JTextField ivjModemStrTF = null;
	private JTextField ivjWaitTF = null;
	private JButton ivjDefaultBTN = null;
	private JPanel jPanel = null;
	private JPanel jPanel1 = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	/**
	 * Dispatches by comparing the event source with each getter's result. The getters hand back
	 * the same cached instance on every call, so identity comparison matches. Each target goes
	 * through a connEtoC wrapper, so any Throwable from a handler ends in handleException instead
	 * of escaping to the event thread.
	 */
	class IvjEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == CommunicationConfig.this.getOkBTN()) 
				connEtoC1(e);
			if (e.getSource() == CommunicationConfig.this.getCancelBTN()) 
				connEtoC2(e);
			if (e.getSource() == CommunicationConfig.this.getTestBTN()) 
				connEtoC3(e);
			if (e.getSource() == CommunicationConfig.this.getModemTestBTN()) 
				connEtoC5(e);
			if (e.getSource() == CommunicationConfig.this.getDialupCB()) 
				connEtoC6(e);
			if (e.getSource() == CommunicationConfig.this.getDefaultBTN()) 
				connEtoC7(e);
		}
	};
	/**
	 * CommunicationConfig constructor comment.
	 */
	public CommunicationConfig() {
		super();
		// Every constructor runs initialize after JDialog's own setup. initialize reads
		// WStation.station outside its try block, so the station record must exist before any
		// constructor is called.
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Dialog
	 */
	public CommunicationConfig(Dialog owner) {
		super(owner);
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Dialog
	 * @param title java.lang.String
	 */
	public CommunicationConfig(Dialog owner, String title) {
		super(owner, title);
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Dialog
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public CommunicationConfig(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Dialog
	 * @param modal boolean
	 */
	public CommunicationConfig(Dialog owner, boolean modal) {
		super(owner, modal);
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Frame
	 */
	public CommunicationConfig(Frame owner) {
		super(owner);
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 */
	public CommunicationConfig(Frame owner, String title) {
		super(owner, title);
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public CommunicationConfig(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}
	/**
	 * CommunicationConfig constructor comment.
	 * @param owner java.awt.Frame
	 * @param modal boolean
	 */
	public CommunicationConfig(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}
	/**
	* cancelBTN_ActionPerformed() - called on ActionEvent.
	 * @param actionEvent java.awt.event.ActionEvent
	*/
	public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
		// Resets the serial state and hides the dialog without writing anything to
		// WStation.station, so edits are dropped from the stored settings. The dialog is hidden
		// rather than disposed, so its controls still hold the edited values if it is shown again.
		serial.reset();
		setVisible(false);
	}
	/**
	* check() - looks for a modem or a loop back connector on the given port.
	* @return int 1 if a loop back connector was found, otherwise 0
	*/
	public int check(String portName) {
		int i = 0;
		int c = 0;
		int errorCode = 0;
		String modemStr = new String("AT E Q V X4");
		// The port type passed to openPort depends on the stored station model: 0 for models 0 to
		// 4 and 3 for models 5 and 6. Any other model returns 0 at once, so such a port is never
		// probed.
		switch(WStation.station.model) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				serial.openPort(portName, getBaudRate(), 0);
			break;
			case 5:
			case 6:
				serial.openPort(portName, getBaudRate(), 3);
			break;
			default:
			return 0;
		}
		// Sends the probe command, terminated by a carriage return.
		serial.putSerialStr(modemStr);
		serial.putByte((byte)'\r');
		int timeout = serial.getTimeoutRx();
		// The receive timeout is raised to 2000 ms while the reply is read. It is put back to the
		// saved value on every path past this point, including the early return just below.
		serial.setTimeoutRx(2000);
		serial.clearReceiveBuffer();
		// okReceived returns -1 for its own timeout, another negative value for a failed read, 1
		// for a modem answer and 0 otherwise. Only 0 goes on to the loop back test. A modem answer
		// shows a notice naming Serial.portName and still returns 0.
		if ((errorCode = okReceived(modemStr)) == -1) {
			serial.setTimeoutRx(timeout);
			return 0;
		}
		serial.setTimeoutRx(timeout);
		if (errorCode < 0) {
			return 0;
		}
		if (errorCode != 0) {
			JOptionPane.showMessageDialog(null,
			new StringBuffer("You have a modem on  ").append(Serial.portName).toString(), "Please Note",
			JOptionPane.INFORMATION_MESSAGE);
			return 0;
		}
		// startTime is taken once, so the 1000 ms limit covers all five bytes together rather than
		// each byte. Example: if bytes 0 to 3 have echoed after 300 ms in total, byte 4 has the
		// remaining 700 ms.
		long startTime = System.currentTimeMillis();
		long time = 0;
		// each byte sent must come back unchanged through the loop back connector
		for (i = 0; i < 5; i++) {
			serial.putByte((byte)i);
			while ((serial.rxReadyCount() == 0) && (time < 1000)) {
				time = System.currentTimeMillis() - startTime;
			}
			// Running out of time returns 0 directly, with no notice shown.
			if (time > 1000) {
				return 0;
			}
			c = serial.getByte();
			// A failed read or a mismatched byte breaks out with i below 5, which makes the result
			// 0.
			if (c == -1) {
				break;
			}
			if (c != i) {
				break;
			}
		}
		// Only five matching echoes leave i at 5. This is the sole path that returns 1.
		if (i == 5) {
			JOptionPane.showMessageDialog(null,
			new StringBuffer("Loop back connector is on ").append(Serial.portName).toString(), "Please Note",
			JOptionPane.PLAIN_MESSAGE);
			return 1;
		}
		return 0;
	}
	/**
	* checkFields()
	* @return int
	*/
	public int checkFields() {
		String portName = "NULL";
		String[] portNames = (String[])null;
		portNames = Serial.getPortList();
		// The index is checked before it is used on the port list, because the combo box reports
		// -1 when nothing is selected.
		if ((getComportComboBox().getSelectedIndex() >= 0)) {
			portName = portNames[getComportComboBox().getSelectedIndex()];
		}
		return 1;
	}
	/**
	 * connEtoC1:  (OkBTN.action.actionPerformed(java.awt.event.ActionEvent) --> CommunicationConfig.okBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			this.okBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (CancelBTN.action.actionPerformed(java.awt.event.ActionEvent) --> CommunicationConfig.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			this.cancelBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (TestBTN.action.actionPerformed(java.awt.event.ActionEvent) --> CommunicationConfig.testBTN_ActionPerformed()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC3(ActionEvent arg1) {
		try {
			this.testBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4:  calls CommunicationConfig.loopBackBTN_ActionPerformed()V
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC4(ActionEvent arg1) {
		try {
			this.loopBackBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC5:  (ModemTestBTN.action.actionPerformed(java.awt.event.ActionEvent) --> CommunicationConfig.modemTestBTN_ActionPerformed()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC5(ActionEvent arg1) {
		try {
			this.modemTestBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC6:  (DialupCB.action.actionPerformed(java.awt.event.ActionEvent) --> CommunicationConfig.dialupCB_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC6(ActionEvent arg1) {
		try {
			this.dialupCB_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC7:  (DefaultBTN.action.actionPerformed(java.awt.event.ActionEvent) --> CommunicationConfig.defaultBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC7(ActionEvent arg1) {
		try {
			this.defaultBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	* defaultBTN_ActionPerformed() - called on ActionEvent.
	 * @param actionEvent java.awt.event.ActionEvent
	*/
	public void defaultBTN_ActionPerformed(ActionEvent actionEvent) {
		// Replaces only the modem string field with WStation's default. Nothing is stored until OK
		// is pressed.
		getModemStrTF().setText(WStation.getDefaultModemStr());
	}
	/**
	* dialupCB_ActionPerformed() - called on ActionEvent.
	 * @param actionEvent java.awt.event.ActionEvent
	*/
	public void dialupCB_ActionPerformed(ActionEvent actionEvent) {
		// Enables or disables the same ten dial-up controls that initialize sets from
		// WStation.station.modem. Keeping the two lists identical makes the panel look the same
		// whether its state came from the stored setting or from a click on the checkbox.
		getPhoneNumberTF().setEnabled((getDialupCB().isSelected()));
		getModemStrTF().setEnabled((getDialupCB().isSelected()));
		getWaitTF().setEnabled((getDialupCB().isSelected()));
		getRotaryRB().setEnabled((getDialupCB().isSelected()));
		getJLabel4().setEnabled((getDialupCB().isSelected()));
		getJLabel5().setEnabled((getDialupCB().isSelected()));
		getJLabel6().setEnabled((getDialupCB().isSelected()));
		getJLabel7().setEnabled((getDialupCB().isSelected()));
		getModemTestBTN().setEnabled((getDialupCB().isSelected()));
		getDefaultBTN().setEnabled((getDialupCB().isSelected()));
	}
	/**
	 * getBaudComboBox property value.
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getBaudComboBox() {
		// Each ivj getter creates its control on first call and caches it in the field. A
		// Throwable during setup is reported by handleException, and the getter returns whatever
		// the field holds at that point.
		if (ivjBaudComboBox == null) {
			try {
				ivjBaudComboBox = new JComboBox();
				ivjBaudComboBox.setName("BaudComboBox");
				ivjBaudComboBox.setPreferredSize(new Dimension(130, 24));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBaudComboBox;
	}
	/**
	* getBaudRate()
	* @return int
	*/
	public int getBaudRate() {
		// Parses the selected item, which is one of the decimal strings added in initialize, for
		// example "9600" giving 9600. With nothing selected the item is null, and parseInt throws
		// NumberFormatException.
		int baudRate = Integer.parseInt(((String)getBaudComboBox().getSelectedItem()));
		return baudRate;
	}
	/**
	 * getCancelBTN property value.
	 * @return javax.swing.JButton
	 */
	public JButton getCancelBTN() {
		if (ivjCancelBTN == null) {
			try {
				ivjCancelBTN = new JButton();
				ivjCancelBTN.setName("CancelBTN");
				ivjCancelBTN.setMnemonic('C');
				ivjCancelBTN.setText("Cancel");
				ivjCancelBTN.setMaximumSize(new Dimension(73, 27));
				ivjCancelBTN.setActionCommand("Cancel");
				ivjCancelBTN.setMinimumSize(new Dimension(73, 27));
				ivjCancelBTN.setPreferredSize(new Dimension(100, 25));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelBTN;
	}
	/**
	* getComPort()
	* @return String
	*/
	public String getComPort() {
		// Returns the selected port name, or null when the list is empty.
		return (String)getComportComboBox().getSelectedItem();
	}
	/**
	 * getComportComboBox property value.
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getComportComboBox() {
		if (ivjComportComboBox == null) {
			try {
				ivjComportComboBox = new JComboBox();
				ivjComportComboBox.setName("ComportComboBox");
				ivjComportComboBox.setPreferredSize(new Dimension(130, 24));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComportComboBox;
	}
	/**
	 * getDefaultBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getDefaultBTN() {
		if (ivjDefaultBTN == null) {
			try {
				ivjDefaultBTN = new JButton();
				ivjDefaultBTN.setName("DefaultBTN");
				ivjDefaultBTN.setText("Default");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultBTN;
	}
	/**
	 * getDialupCB property value.
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getDialupCB() {
		if (ivjDialupCB == null) {
			try {
				ivjDialupCB = new JCheckBox();
				ivjDialupCB.setName("DialupCB");
				// The location and bounds set here and in the other control getters are replaced
				// by the GridBagLayout of the panel the control is added to. That layout positions
				// each control by its constraints.
				ivjDialupCB.setLocation(new java.awt.Point(21, 30));
				ivjDialupCB.setText("Dial Up Connection");
				ivjDialupCB.setMaximumSize(new java.awt.Dimension(173, 25));
				ivjDialupCB.setActionCommand("Phone Modem Connection");
				ivjDialupCB.setBounds(new java.awt.Rectangle(21, 30, 173, 25));
				ivjDialupCB.setMinimumSize(new java.awt.Dimension(173, 25));
				ivjDialupCB.setHorizontalTextPosition(SwingConstants.LEADING);
				ivjDialupCB.setHorizontalAlignment(SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialupCB;
	}
	/**
	 * getJLabel1 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setIcon(new ImageIcon(getClass().getResource("/Images/Comport.gif")));
				ivjJLabel1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}
	/**
	 * getJLabel4 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setLocation(new java.awt.Point(20, 70));
				ivjJLabel4.setText("Station Phone Number:");
				ivjJLabel4.setMaximumSize(new java.awt.Dimension(130, 17));
				ivjJLabel4.setBounds(new java.awt.Rectangle(20, 70, 140, 17));
				ivjJLabel4.setMinimumSize(new java.awt.Dimension(130, 17));
				ivjJLabel4.setEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}
	/**
	 * getJLabel5 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel5() {
		if (ivjJLabel5 == null) {
			try {
				ivjJLabel5 = new JLabel();
				ivjJLabel5.setName("JLabel5");
				ivjJLabel5.setLocation(new java.awt.Point(20, 104));
				ivjJLabel5.setText("Modem String:");
				ivjJLabel5.setMaximumSize(new java.awt.Dimension(82, 17));
				ivjJLabel5.setBounds(new java.awt.Rectangle(20, 104, 92, 17));
				ivjJLabel5.setMinimumSize(new java.awt.Dimension(82, 17));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel5;
	}
	/**
	 * getJLabel6 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel6() {
		if (ivjJLabel6 == null) {
			try {
				ivjJLabel6 = new JLabel();
				ivjJLabel6.setName("JLabel6");
				ivjJLabel6.setLocation(new java.awt.Point(45, 324));
				ivjJLabel6.setText("After Connect Wait:");
				ivjJLabel6.setMaximumSize(new java.awt.Dimension(110, 17));
				ivjJLabel6.setBounds(new java.awt.Rectangle(45, 324, 120, 17));
				ivjJLabel6.setMinimumSize(new java.awt.Dimension(110, 17));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel6;
	}
	/**
	 * getJLabel7 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel7() {
		if (ivjJLabel7 == null) {
			try {
				ivjJLabel7 = new JLabel();
				ivjJLabel7.setName("JLabel7");
				ivjJLabel7.setLocation(new java.awt.Point(208, 136));
				ivjJLabel7.setText("sec.");
				ivjJLabel7.setMaximumSize(new java.awt.Dimension(24, 17));
				ivjJLabel7.setBounds(new java.awt.Rectangle(208, 136, 45, 17));
				ivjJLabel7.setMinimumSize(new java.awt.Dimension(24, 17));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel7;
	}
	/**
	 * getJPanel3 property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLocation(new java.awt.Point(25, 187));
				ivjJPanel3.setLayout(new GridBagLayout());
				ivjJPanel3.setBounds(new java.awt.Rectangle(25, 187, 396, 175));
				ivjJPanel3.setMinimumSize(new java.awt.Dimension(396, 175));
				// Rows 0 to 2 hold label and field pairs in columns 0 and 1. Column 2 has Default
				// beside the modem string and "sec." beside the wait field. Row 3 holds the rotary
				// choice and Modem Test.
				GridBagConstraints consGridBagConstraints8 = new GridBagConstraints();
				consGridBagConstraints8.gridx = 0;
				consGridBagConstraints8.gridy = 3;
				consGridBagConstraints8.insets = new java.awt.Insets(4, 4, 4, 4);
				// Calling getJPanel3() inside its own construction returns ivjJPanel3, which is
				// already assigned, so it does not recurse.
				getJPanel3().add(getRotaryRB(), consGridBagConstraints8);
				GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
				consGridBagConstraints1.gridx = 0;
				consGridBagConstraints1.gridy = 0;
				consGridBagConstraints1.ipadx = 20;
				consGridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJLabel4(), consGridBagConstraints1);
				GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
				consGridBagConstraints2.gridx = 1;
				consGridBagConstraints2.gridy = 0;
				consGridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
				consGridBagConstraints2.weightx = 1.0;
				consGridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getPhoneNumberTF(), consGridBagConstraints2);
				GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
				consGridBagConstraints3.gridx = 0;
				consGridBagConstraints3.gridy = 1;
				consGridBagConstraints3.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJLabel5(), consGridBagConstraints3);
				GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
				consGridBagConstraints4.gridx = 1;
				consGridBagConstraints4.gridy = 1;
				consGridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
				consGridBagConstraints4.weightx = 1.0;
				consGridBagConstraints4.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getModemStrTF(), consGridBagConstraints4);
				GridBagConstraints consGridBagConstraints5 = new GridBagConstraints();
				consGridBagConstraints5.gridx = 0;
				consGridBagConstraints5.gridy = 2;
				consGridBagConstraints5.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJLabel6(), consGridBagConstraints5);
				GridBagConstraints consGridBagConstraints6 = new GridBagConstraints();
				consGridBagConstraints6.gridx = 1;
				consGridBagConstraints6.gridy = 2;
				consGridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
				consGridBagConstraints6.weightx = 1.0;
				consGridBagConstraints6.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getWaitTF(), consGridBagConstraints6);
				GridBagConstraints consGridBagConstraints7 = new GridBagConstraints();
				consGridBagConstraints7.gridx = 2;
				consGridBagConstraints7.gridy = 2;
				consGridBagConstraints7.ipadx = 20;
				consGridBagConstraints7.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJLabel7(), consGridBagConstraints7);
				GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
				consGridBagConstraints11.gridx = 1;
				consGridBagConstraints11.gridy = 3;
				consGridBagConstraints11.insets = new java.awt.Insets(8, 4, 4, 4);
				getJPanel3().add(getModemTestBTN(), consGridBagConstraints11);
				GridBagConstraints consGridBagConstraints101 = new GridBagConstraints();
				consGridBagConstraints101.gridx = 2;
				consGridBagConstraints101.gridy = 1;
				consGridBagConstraints101.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getDefaultBTN(), consGridBagConstraints101);
				// The titled border is set after all children are added. It only draws the frame
				// and caption around the dial-up group.
				ivjJPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED), "Dial Up Connection", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.PLAIN, 12), java.awt.Color.black));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}
	/**
	 * getModemStrTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getModemStrTF() {
		if (ivjModemStrTF == null) {
			try {
				ivjModemStrTF = new JTextField();
				ivjModemStrTF.setName("ModemStrTF");
				ivjModemStrTF.setLocation(new java.awt.Point(120, 102));
				ivjModemStrTF.setBounds(new java.awt.Rectangle(120, 102, 204, 21));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjModemStrTF;
	}
	/**
	 * getModemTestBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getModemTestBTN() {
		if (ivjModemTestBTN == null) {
			try {
				ivjModemTestBTN = new JButton();
				ivjModemTestBTN.setName("ModemTestBTN");
				ivjModemTestBTN.setText("Modem Test");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjModemTestBTN;
	}
	/**
	 * getOkBTN property value.
	 * @return javax.swing.JButton
	 */
	public JButton getOkBTN() {
		if (ivjOkBTN == null) {
			try {
				ivjOkBTN = new JButton();
				ivjOkBTN.setName("OkBTN");
				ivjOkBTN.setMnemonic('O');
				ivjOkBTN.setText("Ok");
				ivjOkBTN.setMaximumSize(new Dimension(51, 27));
				ivjOkBTN.setActionCommand("Ok");
				ivjOkBTN.setMinimumSize(new Dimension(51, 27));
				ivjOkBTN.setPreferredSize(new Dimension(100, 25));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkBTN;
	}
	/**
	 * getPhoneNumberTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getPhoneNumberTF() {
		if (ivjPhoneNumberTF == null) {
			try {
				ivjPhoneNumberTF = new JTextField();
				ivjPhoneNumberTF.setName("PhoneNumberTF");
				ivjPhoneNumberTF.setLocation(new java.awt.Point(163, 68));
				ivjPhoneNumberTF.setBounds(new java.awt.Rectangle(163, 68, 183, 21));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPhoneNumberTF;
	}
	/**
	 * getRotaryRB property value.
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRotaryRB() {
		if (ivjRotaryRB == null) {
			try {
				ivjRotaryRB = new JRadioButton();
				ivjRotaryRB.setName("RotaryRB");
				ivjRotaryRB.setLocation(new java.awt.Point(231, 30));
				ivjRotaryRB.setText("Rotary Dial");
				ivjRotaryRB.setMaximumSize(new java.awt.Dimension(86, 25));
				ivjRotaryRB.setActionCommand("Rotary Dial");
				ivjRotaryRB.setBounds(new java.awt.Rectangle(231, 30, 108, 25));
				ivjRotaryRB.setMinimumSize(new java.awt.Dimension(86, 25));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRotaryRB;
	}
	/**
	 * getSerialPConfigContentPane1 property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getSerialPConfigContentPane1() {
		if (ivjSerialPConfigContentPane1 == null) {
			try {
				ivjSerialPConfigContentPane1 = new JPanel();
				GridBagConstraints consGridBagConstraints5 = new GridBagConstraints();
				GridBagConstraints consGridBagConstraints6 = new GridBagConstraints();
				GridBagConstraints consGridBagConstraints7 = new GridBagConstraints();
				consGridBagConstraints7.fill = GridBagConstraints.BOTH;
				consGridBagConstraints7.weighty = 1.0;
				consGridBagConstraints7.weightx = 1.0;
				consGridBagConstraints7.gridx = 0;
				consGridBagConstraints7.gridy = 1;
				consGridBagConstraints7.gridwidth = 2;
				consGridBagConstraints5.fill = GridBagConstraints.BOTH;
				consGridBagConstraints5.weighty = 1.0;
				consGridBagConstraints5.weightx = 1.0;
				consGridBagConstraints5.gridy = 0;
				consGridBagConstraints5.gridx = 0;
				consGridBagConstraints6.fill = GridBagConstraints.BOTH;
				consGridBagConstraints6.weighty = 1.0;
				consGridBagConstraints6.weightx = 1.0;
				consGridBagConstraints6.insets = new Insets(0,0,0,0);
				consGridBagConstraints6.ipadx = 30;
				consGridBagConstraints7.insets = new java.awt.Insets(4, 4, 4, 4);
				consGridBagConstraints5.insets = new java.awt.Insets(4, 4, 4, 4);
				consGridBagConstraints5.ipadx = 0;
				ivjSerialPConfigContentPane1.setName("SerialPConfigContentPane1");
				ivjSerialPConfigContentPane1.setLayout(new java.awt.GridBagLayout());
				// jPanel sits at cell (0,0). The button column has no gridx or gridy, so
				// GridBagLayout places it next to the previous component in row 0. The dial-up
				// panel spans both columns in row 1. All three carry weight 1.0 and fill BOTH, so
				// extra space is shared among them.
				ivjSerialPConfigContentPane1.add(getJPanel(), consGridBagConstraints5);
				ivjSerialPConfigContentPane1.add(getJPanel12(), consGridBagConstraints6);
				ivjSerialPConfigContentPane1.add(getJPanel3(), consGridBagConstraints7);
				ivjSerialPConfigContentPane1.setBounds(0, 0, 0, 0);
				ivjSerialPConfigContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSerialPConfigContentPane1;
	}
	/**
	 * getTestBTN property value.
	 * @return javax.swing.JButton
	 */
	private JButton getTestBTN() {
		if (ivjTestBTN == null) {
			try {
				ivjTestBTN = new JButton();
				ivjTestBTN.setName("TestBTN");
				ivjTestBTN.setMnemonic('T');
				ivjTestBTN.setText("Test");
				ivjTestBTN.setMaximumSize(new Dimension(59, 27));
				ivjTestBTN.setActionCommand("Test");
				ivjTestBTN.setMinimumSize(new Dimension(59, 27));
				ivjTestBTN.setPreferredSize(new Dimension(100, 25));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTestBTN;
	}
	/**
	 * getWaitTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getWaitTF() {
		if (ivjWaitTF == null) {
			try {
				ivjWaitTF = new JTextField();
				ivjWaitTF.setName("WaitTF");
				ivjWaitTF.setLocation(new java.awt.Point(177, 322));
				ivjWaitTF.setBounds(new java.awt.Rectangle(177, 322, 47, 21));
				// The "2" is only a placeholder, because initialize overwrites it with the stored
				// waitAfterConnect.
				ivjWaitTF.setText("2");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjWaitTF;
	}
	/**
	* handleException() - called on exception.
	 * @param exception java.lang.Throwable
	*/
	private void handleException(Throwable exception) {
		// Prints the stack trace to standard output and shows a modal error box with no parent
		// window. String.valueOf gives the exception's class name and message.
		exception.printStackTrace(System.out);
		JOptionPane.showMessageDialog(null, String.valueOf(exception), "Error", JOptionPane.ERROR_MESSAGE);
	}
	/**
	* Registers the event handler on the controls.
	*/
	private void initConnections() throws java.lang.Exception {
		// Six controls get the shared handler. The rotary radio button and the text fields have no
		// listener, because their state is read only when OK or Test is pressed.
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
		getTestBTN().addActionListener(ivjEventHandler);
		getModemTestBTN().addActionListener(ivjEventHandler);
		getDialupCB().addActionListener(ivjEventHandler);
		getDefaultBTN().addActionListener(ivjEventHandler);
	}
	/**
	 * initialize() - initialize the frame.
	 */
	private void initialize() {
		try {
			setName("SerialPConfig");
			// DISPOSE_ON_CLOSE applies to the window's close button, while OK and Cancel only hide
			// the dialog.
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setTitle("Communications Configuration");
			// Modal is forced on here, whatever modal argument the constructor received.
			setModal(true);
			setBounds(new java.awt.Rectangle(0, 0, 584, 407));
			// setSize after setBounds leaves the dialog at 511 by 424.
			setSize(511, 424);
			setResizable(false);
			setContentPane(getSerialPConfigContentPane1());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// The size is clamped to the screen so the location cannot go negative. The dialog is then
		// centred horizontally and placed one third down the free vertical space. Example: on a
		// 1920 by 1080 screen, x = (1920 - 511) / 2 = 704 and y = (1080 - 424) / 3 = 218.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);
		String[] portNames = (String[])null;
		portNames = Serial.getPortList();
		// The combo box keeps the order of Serial.getPortList, so its index i names portNames[i].
		// setSerialConfig and loopBack rely on this when they index a fresh port list, which holds
		// as long as the list has not changed in between.
		for (int i=0; i < portNames.length; i++) {
			getComportComboBox().addItem(portNames[i]);
		}
		// List index 0 needs no call, because adding the first item already selects it. So only
		// ports 2 and up are selected explicitly, and only when that port is listed.
		if ((WStation.station.comPort - 1 > 0) && (getComportComboBox().getItemCount() >= WStation.station.comPort))
			getComportComboBox().setSelectedIndex(WStation.station.comPort - 1);
		// Vantage stations are offered four rates, all others only 1200 and 2400.
		if (WStation.vantage()) {
			getBaudComboBox().addItem("1200");
			getBaudComboBox().addItem("2400");
			getBaudComboBox().addItem("9600");
			getBaudComboBox().addItem("19200");
		} else {
			getBaudComboBox().addItem("1200");
			getBaudComboBox().addItem("2400");
		}
		// A stored rate that is not offered, such as 9600 on a non-Vantage station, or any unknown
		// rate leaves 1200 selected, because the first added item is already selected.
		switch(WStation.station.baudRate) {
			case 1200:
				getBaudComboBox().setSelectedIndex(0);
			break;
			case 2400:
				getBaudComboBox().setSelectedIndex(1);
			break;
			case 9600:
				if (getBaudComboBox().getItemCount() > 2)
					getBaudComboBox().setSelectedIndex(2);
			break;
			case 19200:
				if (getBaudComboBox().getItemCount() > 3)
					getBaudComboBox().setSelectedIndex(3);
			break;
			default:
		}
		// The checkbox and radio button take their stored states. The enabled flags below follow
		// the same modem setting that dialupCB_ActionPerformed later follows from the checkbox.
		getDialupCB().setSelected(WStation.station.modem);
		getRotaryRB().setSelected(WStation.station.rotaryBox);
		getPhoneNumberTF().setEnabled(WStation.station.modem);
		getModemStrTF().setEnabled(WStation.station.modem);
		getWaitTF().setEnabled(WStation.station.modem);
		getRotaryRB().setEnabled(WStation.station.modem);
		getJLabel4().setEnabled(WStation.station.modem);
		getJLabel5().setEnabled(WStation.station.modem);
		getJLabel6().setEnabled(WStation.station.modem);
		getJLabel7().setEnabled(WStation.station.modem);
		getModemTestBTN().setEnabled(WStation.station.modem);
		getDefaultBTN().setEnabled(WStation.station.modem);
		getPhoneNumberTF().setText(WStation.station.phoneNumber);
		getModemStrTF().setText(WStation.station.modemString);
		getWaitTF().setText(String.valueOf(WStation.station.waitAfterConnect));
		// Closing the window resets serial, just as Cancel does.
		addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent e) {
				serial.reset();
			}
		});
	}
	/**
	* loopBack() - searches all ports for a loop back connector.
	*/
	public void loopBack() {
		// Probes each port in list order with check and stops at the first one that returns 1,
		// selecting it in the combo box by the same index.
		int errorCode = 0;
		String[] portNames = (String[])null;
		portNames = Serial.getPortList();
		for (int i=0; i < portNames.length; i++) {
			errorCode = check(portNames[i]);
			if (errorCode == 1) {
				getComportComboBox().setSelectedIndex(i);
				return;
			}
		}
		// When no port answers, the port chosen in the dialog is opened again with the same
		// model-to-type mapping as check. For other models no port is opened.
		JOptionPane.showMessageDialog(null, "Could not find loopback connector.", "Error", JOptionPane.ERROR_MESSAGE);
		switch(WStation.station.model) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				serial.openPort(getComPort(), getBaudRate(), 0);
			break;
			case 5:
			case 6:
				serial.openPort(getComPort(), getBaudRate(), 3);
			break;
			default:
		}
	}
	/**
	* loopBackBTN_ActionPerformed() - called on ActionEvent.
	 * @param actionEvent java.awt.event.ActionEvent
	*/
	public void loopBackBTN_ActionPerformed(ActionEvent actionEvent) {
		loopBack();
	}
	/**
	* main() - shows the dialog on its own.
	 * @param args String[]
	*/
	public static void main(String[] args) {
		try {
			// Runs the dialog on its own with the platform look and feel and exits the JVM when
			// the window closes. The listener from initialize that resets serial also runs on
			// close.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			CommunicationConfig aSerialPConfig;
			aSerialPConfig = new CommunicationConfig();
			aSerialPConfig.setModal(true);
			aSerialPConfig.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aSerialPConfig.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	/**
	* modemCheck() - sends the modem string and reports the modem's answer.
	*/
	public void modemCheck() {
		String tmpStr2 = new String();
		// Returns without a message when openPort reports failure. The port type comes from serial
		// rather than from the station model.
		if (!serial.openPort(getComPort(), getBaudRate(), serial.getCommPortType()))
			return;
		// Input is cleared before the string is sent, so okReceived sees only the echo and the
		// reply.
		serial.clearReceiveBuffer();
		tmpStr2 = getModemStrTF().getText();
		serial.putSerialStr(tmpStr2);
		serial.putByte((byte)'\r');
		int errorCode;
		// A negative code (timeout or failed read) counts as no response. 0 means an empty line or
		// a reply not ending in '0'. Only 1 reaches the success message.
		if ((errorCode = okReceived(tmpStr2)) < 0) {
			JOptionPane.showMessageDialog(null, "Modem is not responding.", "Please Note",
			JOptionPane.INFORMATION_MESSAGE);
			return;
		} else if (errorCode == 0) {
			JOptionPane.showMessageDialog(null, "Modem string not recognized.", "Please Note",
			JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		JOptionPane.showMessageDialog(null, "Modem is ok", "Please Note", JOptionPane.INFORMATION_MESSAGE);
	}
	/**
	* modemTest() - dials the station and tests it once connected.
	*/
	public void modemTest() {
		boolean bool = WStation.station.rotaryBox;
		WStation.station.rotaryBox = getRotaryRB().isSelected();
		// os.name is compared exactly with "Mac OS X". For any other value the modem object dials.
		if(System. getProperty("os.name").equals("Mac OS X"))
			macModem.dialNumber(getPhoneNumberTF().getText());
		else modem.dialNumber(getPhoneNumberTF().getText());
		// run, on the new thread, waits for modem.resultCode, calls test only when it returns
		// true, and then hangs up.
		resultCodeThread = new Thread(this);
		resultCodeThread.start();
		// The stored rotaryBox value is restored right after the thread starts. The dialog's
		// choice is therefore in effect during the dialNumber call, and WStation.station keeps its
		// own value until OK stores the radio button.
		WStation.station.rotaryBox = bool;
	}
	/**
	* modemTestBTN_ActionPerformed() - called on ActionEvent.
	 * @param actionEvent java.awt.event.ActionEvent
	*/
	public void modemTestBTN_ActionPerformed(ActionEvent actionEvent) {
		// The Modem Test button runs modemCheck, which sends the modem string without dialing.
		// Dialing happens only through Test with dial-up selected.
		modemCheck();
	}
    /**
     * okBTN_ActionPerformed() - called on ActionEvent.
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void okBTN_ActionPerformed(ActionEvent actionEvent) {
        // checkFields always returns 1, so only the checks below can keep the dialog
        // open.
        if (checkFields() != -1) {
            // A phone number is required only in dial-up mode. A port selection is required in
            // every case, because setSerialConfig indexes the port list with it.
            if (getDialupCB().isSelected() && getPhoneNumberTF().getText().length() == 0) {
                JOptionPane.showMessageDialog(null, "Please enter a phone number", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (getComportComboBox().getSelectedIndex() < 0) {
                JOptionPane.showMessageDialog(null, "Please select a port", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Parsed before anything is stored or hidden. Text that is not a number within the
            // short range, such as "abc" or "40000", throws here, connEtoC1 reports it, and the
            // dialog stays open with no setting changed. " 3 " is trimmed and stored as 3.
            WStation.station.waitAfterConnect = Short.parseShort(getWaitTF().getText().trim());
            setVisible(false);
            // setSerialConfig stores comPort and baudRate and updates serial. The other dial-up
            // fields are stored after it, and all of them are saved together at the end.
            setSerialConfig();
            WStation.station.modem = getDialupCB().isSelected();
            WStation.station.rotaryBox = getRotaryRB().isSelected();
            WStation.station.phoneNumber = getPhoneNumberTF().getText();
            WStation.station.modemString = getModemStrTF().getText();
            // Serial.commType is chosen only by whether the station is a Vantage: 3 if it is,
            // otherwise 0.
            if (WStation.vantage())
                Serial.commType = 3;
            else Serial.commType = 0;
            // serial is reset before saving, the same as on Cancel and on closing the window.
            serial.reset();
            WStation.save();
        }
    }
	/**
	* okReceived() - reads the modem's answer, skipping the echoed command.
	 * @param modemString java.lang.String
	* @return int
	*/
	public int okReceived(String modemString) {
		final int INVALID = -1;
		final int NO_MODEM = 0;
		final int MODEM = 1;
		int c = 0;
		int i = 0;
		// The buffer starts at 20 chars. The append branch doubles it before it fills, always
		// leaving a slot for the '\0' written at a line end. Example: with i at 19, i + 1 = 20 >=
		// 20, so the array grows to 40 before index 19 is written.
		char[] tmpStr = new char[20];
		long startTime = System.currentTimeMillis();
		long time = 0;
		// The elapsed time is refreshed only while no byte is waiting. A steady stream of bytes
		// therefore keeps being read even past 1000 ms, and the timeout is noticed on the next
		// idle poll.
		while (true) {
			if ((serial.rxReadyCount() < 1) && (time < 1000)) {
				time = System.currentTimeMillis() - startTime;
			} else if (time > 1000) {
				return INVALID;
			} else if ((c = serial.getByte()) < 0) {
				return c;
			} else if (c == '\r') {
				tmpStr[i] = '\0';
				// A line equal to the command is the modem's echo, so it is dropped and reading
				// restarts with an empty buffer. Example: for "AT E Q V X4", the echo resets i to
				// 0, a following "0\r" returns MODEM and a following "4\r" returns NO_MODEM.
				if (new String(tmpStr, 0, i).equals(modemString)) {
					i = 0;
				} else if (i == 0) {
					return NO_MODEM;
				} else if (tmpStr[i-1] == '0') {
					return MODEM;
				} else {
					return NO_MODEM;
				}
			} else {
				// Each byte is stored as a char, line feeds included. A line feed left at the
				// start of a line becomes part of it, and the echo comparison above then no longer
				// matches.
				Character ch = new Character((char)c);
				if (i + 1 >= tmpStr.length)
					tmpStr = Arrays.copyOf(tmpStr, tmpStr.length * 2);
				tmpStr[i++] = ch;
			}
		}
	}
	/**
	 * run() - waits for the modem's result code, tests the station and hangs up.
	*/
	public void run() {
		Thread currentThread = Thread.currentThread();
		// Calls of run from any other thread, or a direct call, do nothing.
		if (currentThread == resultCodeThread) {
			if (modem.resultCode()) 
				test();
			// Hang-up happens whether or not the result code allowed the test to run.
			modem.hangUp();
		}
	}
	/**
	* setSerialConfig()
	*/
	private void setSerialConfig() {
		// The combo index is 0-based and the stored comPort is 1-based, so index 0 stores 1.
		// initialize reverses this with comPort - 1.
		WStation.station.comPort = getComportComboBox().getSelectedIndex() + 1;
		// Indexes map by position to the rates initialize lists, which share the same order in the
		// two-item and four-item lists. Any other index keeps the previous baudRate.
		switch(getBaudComboBox().getSelectedIndex()) {
			case 0:
				WStation.station.baudRate = 1200;
			break;
			case 1:
				WStation.station.baudRate = 2400;
			break;
			case 2:
				WStation.station.baudRate = 9600;
			break;
			case 3:
				WStation.station.baudRate = 19200;
			break;
			default:
		}
		String[] portNames = (String[])null;
		portNames = Serial.getPortList();
		// Takes the name from a fresh port list at comPort - 1, relying on the combo box having
		// been filled from the same list in the same order.
		String portName = portNames[WStation.station.comPort - 1];
		serial.setPortName(portName);
		// Each supported rate maps to the bit rate code serial expects: 1200→4, 2400→5, 9600→7,
		// 19200→8. Other rates leave the bit rate as it was.
		if (WStation.station.baudRate == 1200)
			serial.setBitRate(4);
		else if (WStation.station.baudRate == 2400)
			serial.setBitRate(5);
		else if (WStation.station.baudRate == 9600)
			serial.setBitRate(7);
		else if (WStation.station.baudRate == 19200)
			serial.setBitRate(8);
	}
	/**
	* test() - reports which station model is connected.
	*/
	public void test() {
		int modelNo = -1;
		String tmpStr = "The software will not operate with this station.";
		try {
			// Callers first open the port (testBTN_ActionPerformed) or connect through the modem
			// (run). A PortException shows its own error, and no model report follows.
			modelNo = Globals.serial.getModelNo();
		} catch(PortException e) {
			e.showError();
			return;
		}
		// Models 4, 5 and 6 are named and then followed by a second, error message saying the
		// software will not work with them. Models 0 to 3, 16 and 17 get only the identification.
		// Any other value, negative ones included, is reported with its number.
		switch(modelNo) {
			case 0:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Wizard III station.", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
			break;
			case 1:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Wizard II station.", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
			break;
			case 2:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Monitor II station.", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
			break;
			case 3:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Perception II station.", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
			break;
			case 4:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a GroWeather station.", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
				JOptionPane.showMessageDialog(this, tmpStr, "Error",
				JOptionPane.ERROR_MESSAGE);
			break;
			case 5:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Energy station.", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
				JOptionPane.showMessageDialog(this, tmpStr, "Error",
				JOptionPane.ERROR_MESSAGE);
			break;
			case 6:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Health station.", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
				JOptionPane.showMessageDialog(this, tmpStr, "Error",
				JOptionPane.ERROR_MESSAGE);
			break;
			case 16:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Vantage Pro station.  ", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
			break;
			case 17:
				JOptionPane.showMessageDialog(this, "The communications port is connected to a Vantage Vue station.  ", "Please Note",
				JOptionPane.INFORMATION_MESSAGE);
			break;
			default:
				JOptionPane.showMessageDialog(this, new StringBuffer("No station could be found. Error ").append(modelNo).toString(), "Error",
				JOptionPane.ERROR_MESSAGE);
			break;
		}
	}
	/**
	* testBTN_ActionPerformed() - called on ActionEvent.
	 * @param actionEvent java.awt.event.ActionEvent
	*/
	public void testBTN_ActionPerformed(ActionEvent actionEvent) {
		// In dial-up mode the check finishes later on the result-code thread and this returns at
		// once. Otherwise the port is opened and the model queried directly on the event thread.
		if (getDialupCB().isSelected()) {
			modemTest();
		} else {
			serial.openPort(getComPort(), getBaudRate(), serial.getCommPortType());
			test();
		}
	}
	/**
	 * Port label and combo box fill row 0, baud label and combo box row 1, and the dial-up
	 * checkbox spans both columns in row 2. The 110-pixel right inset on the baud combo box makes
	 * it narrower than the port combo box.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			GridBagConstraints consGridBagConstraints13 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints12 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints14 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints15 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints16 = new GridBagConstraints();
			consGridBagConstraints13.insets = new Insets(4,4,4,110);
			consGridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints13.weightx = 1.0;
			consGridBagConstraints13.gridy = 1;
			consGridBagConstraints13.gridx = 1;
			consGridBagConstraints16.gridy = 1;
			consGridBagConstraints16.gridx = 0;
			consGridBagConstraints16.insets = new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints15.gridy = 0;
			consGridBagConstraints15.gridx = 0;
			consGridBagConstraints15.insets = new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints12.insets = new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints12.weightx = 1.0;
			consGridBagConstraints12.gridy = 0;
			consGridBagConstraints12.gridx = 1;
			consGridBagConstraints14.insets = new java.awt.Insets(10, 4, 4, 4);
			consGridBagConstraints14.gridy = 2;
			consGridBagConstraints14.gridx = 0;
			consGridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints14.gridwidth = 2;
			jPanel.setLayout(new java.awt.GridBagLayout());
			jPanel.add(getComportComboBox(), consGridBagConstraints12);
			jPanel.add(getBaudComboBox(), consGridBagConstraints13);
			jPanel.add(getDialupCB(), consGridBagConstraints14);
			jPanel.add(getJLabel(), consGridBagConstraints15);
			jPanel.add(getJLabel12(), consGridBagConstraints16);
			jPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED), "Communication Settings", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), java.awt.Color.black));
		}
		return jPanel;
	}
	/**
	 * Stacks OK, Cancel and Test in one column, rows 0 to 2, each stretched to the column width.
	 */
	private JPanel getJPanel12() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			GridBagConstraints consGridBagConstraints9 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints8 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints10 = new GridBagConstraints();
			consGridBagConstraints9.gridy = 1;
			consGridBagConstraints9.gridx = 0;
			consGridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints9.insets = new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints8.gridy = 0;
			consGridBagConstraints8.gridx = 0;
			consGridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints8.insets = new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints8.weightx = 0.0D;
			consGridBagConstraints10.gridy = 2;
			consGridBagConstraints10.gridx = 0;
			consGridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints10.insets = new java.awt.Insets(4, 4, 4, 4);
			jPanel1.setLayout(new java.awt.GridBagLayout());
			jPanel1.add(getOkBTN(), consGridBagConstraints8);
			jPanel1.add(getCancelBTN(), consGridBagConstraints9);
			jPanel1.add(getTestBTN(), consGridBagConstraints10);
		}
		return jPanel1;
	}
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setText("Port");
			jLabel.setPreferredSize(new Dimension(100, 15));
		}
		return jLabel;
	}
	private JLabel getJLabel12() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setText("Baud Rate");
			jLabel1.setPreferredSize(new Dimension(100, 15));
		}
		return jLabel1;
	}
}
