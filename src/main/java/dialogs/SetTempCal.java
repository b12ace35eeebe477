/*
 * Shows a modal dialog that reads the station's raw inside and outside temperatures over the
 * serial link. Each raw value appears beside an editable adjusted value, which is the raw value
 * plus the stored calibration offset. On Ok, the edited values are turned back into offsets.
 * Values are carried as integer tenths of a degree, shown divided by ten and passed through
 * Func.FtoC when the configured temperature unit is nonzero. initialize builds the widgets, places
 * the dialog, fills the fields and records the raw readings that onOk later subtracts. Offsets go
 * to the station first, then into WStation.station, and are then saved.
 */
package dialogs;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.ProgConfigData;
import globals.Round;
import globals.WStation;

import javax.swing.JOptionPane;

import serial.PortException;

public class SetTempCal extends javax.swing.JDialog 
implements Constants, Globals {
  /**
   * Raw readings captured in initialize, in tenths of a degree. onOk computes each offset as the
   * parsed entry minus these, so they must stay the values the dialog displayed. tempOutReading
   * stays 0 on Perception stations and is set to -9999 when the outside read fails.
   */
  private int tempOutReading, tempInReading;
  private javax.swing.JLabel ivjJLabel1 = null;
  private javax.swing.JLabel ivjJLabel2 = null;
  private javax.swing.JLabel ivjJLabel3 = null;
  private javax.swing.JLabel ivjJLabel5 = null;
  private javax.swing.JPanel ivjSetTempCalContentPane1 = null;
  /**
   * One listener is shared by both buttons. It tells them apart by comparing object identity with
   * the cached button instances.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JLabel ivjInsideTempLabel = null;
  private javax.swing.JLabel ivjOutsideTempLabel = null;
  private javax.swing.JTextField ivjInsideTempTF = null;
  private javax.swing.JTextField ivjOutsideTempTF = null;
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

/**
 * Dispatch works only because getOkBTN and getCancelBTN return the same cached instance on every
 * call, so the identity comparison matches the button that was clicked.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == SetTempCal.this.getOkBTN()) 
        connEtoC1(e);
      if (e.getSource() == SetTempCal.this.getCancelBTN()) 
        connEtoC2(e);
    };
  };

/**
 * Creates the dialog.
 */
public SetTempCal() {
	super();
	// initialize runs the serial reads as well as building the widgets, so each constructor talks
	// to the station before the dialog is ever shown.
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Dialog
 */
public SetTempCal(java.awt.Dialog owner) {
	super(owner);
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public SetTempCal(java.awt.Dialog owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public SetTempCal(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public SetTempCal(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Frame
 */
public SetTempCal(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public SetTempCal(java.awt.Frame owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public SetTempCal(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * Creates the dialog.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public SetTempCal(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * Cancel only hides the dialog. No offset is sent or stored, so the station keeps whatever
 * calibration it already had.
 */
public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	setVisible(false);
}
/**
 * connEtoC1:  (OkBTN.action.actionPerformed(java.awt.event.ActionEvent) --> SetTempCal.okBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Any Throwable from the Ok handler goes to handleException, which does nothing, so such a
	// failure leaves the dialog open with no message.
	try {
		okBTN_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2: (CancelBTN.action.actionPerformed(java.awt.event.ActionEvent) --> SetTempCal.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		cancelBTN_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getCancelBTN() {
	// Each widget getter follows one pattern: create and configure the widget on the first call,
	// cache it in its field, and return the cached instance afterwards. If configuration throws,
	// the exception is swallowed and the field may hold a partly configured widget. The location
	// and bounds set in these getters are replaced when the GridBagLayout lays out the panel.
	if (ivjCancelBTN == null) {
		try {
			ivjCancelBTN = new javax.swing.JButton();
			ivjCancelBTN.setName("CancelBTN");
			ivjCancelBTN.setLocation(new java.awt.Point(315, 173));
			ivjCancelBTN.setMnemonic(java.awt.event.KeyEvent.VK_C);
			ivjCancelBTN.setText("Cancel");
			ivjCancelBTN.setMaximumSize(new java.awt.Dimension(73, 27));
			ivjCancelBTN.setActionCommand("Cancel");
			ivjCancelBTN.setBounds(new java.awt.Rectangle(315, 173, 85, 27));
			ivjCancelBTN.setMinimumSize(new java.awt.Dimension(73, 27));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelBTN;
}
/**
 * Return the InsideTempLabel property value.
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getInsideTempLabel() {
	if (ivjInsideTempLabel == null) {
		try {
			ivjInsideTempLabel = new javax.swing.JLabel();
			ivjInsideTempLabel.setName("InsideTempLabel");
			ivjInsideTempLabel.setLocation(new java.awt.Point(184, 61));
			// Placeholder text. initialize replaces it with the raw inside reading, and it remains
			// only when the inside read fails.
			ivjInsideTempLabel.setText("JLabel4");
			ivjInsideTempLabel.setMaximumSize(new java.awt.Dimension(45, 17));
			ivjInsideTempLabel.setBounds(new java.awt.Rectangle(184, 61, 78, 17));
			ivjInsideTempLabel.setMinimumSize(new java.awt.Dimension(45, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInsideTempLabel;
}
/**
 * Return the InsideTempTF property value.
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getInsideTempTF() {
	if (ivjInsideTempTF == null) {
		try {
			ivjInsideTempTF = new javax.swing.JTextField();
			ivjInsideTempTF.setName("InsideTempTF");
			ivjInsideTempTF.setLocation(new java.awt.Point(299, 59));
			// Editable adjusted inside value. initialize fills it with raw plus offset, and onOk
			// parses whatever the user left in it.
			ivjInsideTempTF.setBounds(new java.awt.Rectangle(299, 59, 89, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInsideTempTF;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setLocation(new java.awt.Point(184, 27));
			ivjJLabel1.setText("Raw Reading");
			ivjJLabel1.setMaximumSize(new java.awt.Dimension(74, 17));
			ivjJLabel1.setBounds(new java.awt.Rectangle(184, 27, 77, 17));
			ivjJLabel1.setMinimumSize(new java.awt.Dimension(74, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new javax.swing.JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setLocation(new java.awt.Point(299, 27));
			ivjJLabel2.setText("Adjusted Reading");
			ivjJLabel2.setMaximumSize(new java.awt.Dimension(99, 17));
			ivjJLabel2.setBounds(new java.awt.Rectangle(299, 27, 110, 17));
			ivjJLabel2.setMinimumSize(new java.awt.Dimension(99, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new javax.swing.JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setLocation(new java.awt.Point(38, 61));
			ivjJLabel3.setText("Inside Temp");
			ivjJLabel3.setMaximumSize(new java.awt.Dimension(69, 17));
			ivjJLabel3.setBounds(new java.awt.Rectangle(38, 61, 73, 17));
			ivjJLabel3.setMinimumSize(new java.awt.Dimension(69, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JLabel5 property value.
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getJLabel5() {
	if (ivjJLabel5 == null) {
		try {
			ivjJLabel5 = new javax.swing.JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setLocation(new java.awt.Point(37, 111));
			ivjJLabel5.setText("Outside Temp");
			ivjJLabel5.setMaximumSize(new java.awt.Dimension(79, 17));
			ivjJLabel5.setBounds(new java.awt.Rectangle(37, 111, 87, 17));
			ivjJLabel5.setMinimumSize(new java.awt.Dimension(79, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkBTN() {
	if (ivjOkBTN == null) {
		try {
			ivjOkBTN = new javax.swing.JButton();
			ivjOkBTN.setName("OkBTN");
			ivjOkBTN.setLocation(new java.awt.Point(196, 173));
			ivjOkBTN.setMnemonic(java.awt.event.KeyEvent.VK_O);
			ivjOkBTN.setText("Ok");
			ivjOkBTN.setMaximumSize(new java.awt.Dimension(51, 27));
			ivjOkBTN.setActionCommand("Ok");
			ivjOkBTN.setBounds(new java.awt.Rectangle(196, 173, 85, 27));
			ivjOkBTN.setMinimumSize(new java.awt.Dimension(51, 27));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkBTN;
}
/**
 * Return the OutsideTempLabel property value.
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getOutsideTempLabel() {
	if (ivjOutsideTempLabel == null) {
		try {
			ivjOutsideTempLabel = new javax.swing.JLabel();
			ivjOutsideTempLabel.setName("OutsideTempLabel");
			ivjOutsideTempLabel.setLocation(new java.awt.Point(184, 111));
			// Placeholder text. It remains when the outside read fails, and it is hidden on
			// Perception stations.
			ivjOutsideTempLabel.setText("JLabel6");
			ivjOutsideTempLabel.setMaximumSize(new java.awt.Dimension(45, 17));
			ivjOutsideTempLabel.setBounds(new java.awt.Rectangle(184, 111, 78, 17));
			ivjOutsideTempLabel.setMinimumSize(new java.awt.Dimension(45, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOutsideTempLabel;
}
/**
 * Return the OutsideTempTF property value.
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getOutsideTempTF() {
	if (ivjOutsideTempTF == null) {
		try {
			ivjOutsideTempTF = new javax.swing.JTextField();
			ivjOutsideTempTF.setName("OutsideTempTF");
			ivjOutsideTempTF.setLocation(new java.awt.Point(299, 109));
			// Editable adjusted outside value. onOk reads it only on non-Perception stations whose
			// outside read succeeded.
			ivjOutsideTempTF.setBounds(new java.awt.Rectangle(299, 109, 89, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOutsideTempTF;
}
/**
 * Return the SetTempCalContentPane1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSetTempCalContentPane1() {
	if (ivjSetTempCalContentPane1 == null) {
		try {
			// The field is assigned before the add calls below, so the nested
			// getSetTempCalContentPane1() calls return this same panel instead of building another
			// one.
			ivjSetTempCalContentPane1 = new javax.swing.JPanel();
			ivjSetTempCalContentPane1.setName("SetTempCalContentPane1");
			ivjSetTempCalContentPane1.setLayout(new java.awt.GridBagLayout());
			ivjSetTempCalContentPane1.setBounds(0, 0, 0, 0);
			ivjSetTempCalContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));

			// Grid layout: column 0 holds the row captions, column 1 the raw readings and column 2
			// the editable adjusted values. Row 0 carries the column headings and row 3 the
			// buttons.
			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
			constraintsJLabel1.gridx = 1; constraintsJLabel1.gridy = 0;
			constraintsJLabel1.ipadx = 5;
			constraintsJLabel1.ipady = 5;
			constraintsJLabel1.insets = new java.awt.Insets(20, 80, 0, 4);
			getSetTempCalContentPane1().add(getJLabel1(), constraintsJLabel1);

			java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
			constraintsJLabel2.gridx = 2; constraintsJLabel2.gridy = 0;
			constraintsJLabel2.ipadx = 5;
			constraintsJLabel2.ipady = 5;
			constraintsJLabel2.insets = new java.awt.Insets(20, 4, 0, 4);
			getSetTempCalContentPane1().add(getJLabel2(), constraintsJLabel2);

			java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
			constraintsJLabel3.gridx = 0; constraintsJLabel3.gridy = 1;
			constraintsJLabel3.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel3.insets = new java.awt.Insets(4, 0, 0, 4);
			getSetTempCalContentPane1().add(getJLabel3(), constraintsJLabel3);

			java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
			constraintsJLabel5.gridx = 0; constraintsJLabel5.gridy = 2;
			constraintsJLabel5.insets = new java.awt.Insets(10, 4, 40, 4);
			getSetTempCalContentPane1().add(getJLabel5(), constraintsJLabel5);

			java.awt.GridBagConstraints constraintsInsideTempLabel = new java.awt.GridBagConstraints();
			constraintsInsideTempLabel.gridx = 1; constraintsInsideTempLabel.gridy = 1;
			constraintsInsideTempLabel.ipadx = 20;
			constraintsInsideTempLabel.insets = new java.awt.Insets(4, 90, 0, 4);
			getSetTempCalContentPane1().add(getInsideTempLabel(), constraintsInsideTempLabel);

			java.awt.GridBagConstraints constraintsInsideTempTF = new java.awt.GridBagConstraints();
			constraintsInsideTempTF.gridx = 2; constraintsInsideTempTF.gridy = 1;
			constraintsInsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// weightx 1.0 gives the text-field column the spare horizontal space, and fill
			// HORIZONTAL stretches the field across it.
			constraintsInsideTempTF.weightx = 1.0;
			constraintsInsideTempTF.insets = new java.awt.Insets(4, 20, 0, 20);
			getSetTempCalContentPane1().add(getInsideTempTF(), constraintsInsideTempTF);

			java.awt.GridBagConstraints constraintsOutsideTempLabel = new java.awt.GridBagConstraints();
			constraintsOutsideTempLabel.gridx = 1; constraintsOutsideTempLabel.gridy = 2;
			constraintsOutsideTempLabel.ipadx = 20;
			constraintsOutsideTempLabel.insets = new java.awt.Insets(10, 90, 40, 4);
			getSetTempCalContentPane1().add(getOutsideTempLabel(), constraintsOutsideTempLabel);

			java.awt.GridBagConstraints constraintsOutsideTempTF = new java.awt.GridBagConstraints();
			constraintsOutsideTempTF.gridx = 2; constraintsOutsideTempTF.gridy = 2;
			constraintsOutsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsOutsideTempTF.weightx = 1.0;
			constraintsOutsideTempTF.insets = new java.awt.Insets(10, 20, 40, 20);
			getSetTempCalContentPane1().add(getOutsideTempTF(), constraintsOutsideTempTF);

			java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
			constraintsOkBTN.gridx = 1; constraintsOkBTN.gridy = 3;
			constraintsOkBTN.ipadx = 40;
			constraintsOkBTN.insets = new java.awt.Insets(4, 4, 30, 4);
			getSetTempCalContentPane1().add(getOkBTN(), constraintsOkBTN);

			java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
			constraintsCancelBTN.gridx = 2; constraintsCancelBTN.gridy = 3;
			constraintsCancelBTN.ipadx = 25;
			constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 30, 4);
			getSetTempCalContentPane1().add(getCancelBTN(), constraintsCancelBTN);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetTempCalContentPane1;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Calling the getters here creates the buttons if needed, and those same cached instances are
	// what the handler compares event sources against.
	getOkBTN().addActionListener(ivjEventHandler);
	getCancelBTN().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("SetTempCal");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Set Temp Cal");
		setLocation(new java.awt.Point(178, 120));
		setModal(true);
		setBounds(new java.awt.Rectangle(178, 120, 443, 240));
		// setSize after setBounds keeps the location but overrides the size to 437 by 230. The
		// location itself is replaced again just below.
		setSize(437, 230);
		setResizable(false);
		setContentPane(getSetTempCalContentPane1());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Clamps the dialog size to the screen, then centres it horizontally and places it one third
	// of the way down. Example: a 1920 by 1080 screen with a 437 by 230 dialog gives x =
	// (1920-437)/2 = 741 and y = (1080-230)/3 = 283.
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width  = screenSize.width;
	this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);
	
	int tempEntry=0, reading=0;
	String tmpStr = new String();
	
	// Fetch inside temperature data
	this.getParent().setCursor(waitCursor);
	// A reading of -9999 means the inside temperature could not be fetched. In that case the error
	// is shown, the wait cursor is cleared and the dialog is left with its placeholder label text,
	// no outside values and Ok disabled.
	reading = serial.getInsideTemp();
	if(reading==-9999){
		PortException.showError(-10);
		this.getParent().setCursor(defaultCursor);
		getOkBTN().setEnabled(false);
		return;
	}
	// The wait cursor covers only the inside read; the outside read below runs with the default
	// cursor.
	this.getParent().setCursor(defaultCursor);
	tempInReading = reading;
	// With unit 0 the tenths are shown directly, so a raw reading of 725 gives 725/10.0 = 72.5.
	// Otherwise the same quotient is first passed through Func.FtoC.
	if(ProgConfigData.pConfig.tempUnit == 0)
		 tmpStr = String.valueOf(Round.tenth((double)tempInReading/10.0));
	else tmpStr = String.valueOf(Round.tenth(Func.FtoC((double)tempInReading/10.0)));
	this.getInsideTempLabel().setText(tmpStr);
	// The adjusted value is raw plus the stored inside offset, both in tenths. Example: raw 725
	// and tempInCal 12 give 737, which is 73.7 with unit 0.
	tempEntry=tempInReading;
	tempEntry += WStation.station.tempInCal;
	if(ProgConfigData.pConfig.tempUnit == 0)
		 tmpStr = String.valueOf(Round.tenth((double)tempEntry/10.0));
	else tmpStr = String.valueOf(Round.tenth(Func.FtoC((double)tempEntry/10.0)));
	this.getInsideTempTF().setText(tmpStr);
	
	// Hide outside temperature fields
	// for Perception stations
	if(WStation.perception()){
		this.getJLabel5().setVisible(false);
		this.getOutsideTempLabel().setVisible(false);
		this.getOutsideTempTF().setVisible(false);
		// Returning here skips the outside read and leaves tempOutReading at 0. onOk tests
		// WStation.perception() before using that value, so it is never subtracted.
		return;
	}
	
	// Fetch outside temperature data
	reading = serial.getOutsideTemp();
	// On a failed outside read a message is shown and the method returns, and the outside fields
	// keep their initial text. tempOutReading is then -9999 and Ok sets only the inside offset.
	if(reading==-9999){
		JOptionPane.showMessageDialog(
			null,
			"Outside temperature could not be read.",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		// Storing -9999 here is what makes onOk skip the outside field.
		tempOutReading = reading;
		return;
	}
	tempOutReading = reading;
	
	if(ProgConfigData.pConfig.tempUnit == 0)
		 tmpStr = String.valueOf(Round.tenth((double)tempOutReading/10.0));
	else tmpStr = String.valueOf(Round.tenth(Func.FtoC((double)tempOutReading/10.0)));
	this.getOutsideTempLabel().setText(tmpStr);
	// Same derivation as the inside value, using the outside offset tempCal. Example: raw 601 and
	// tempCal -5 give 596, which is 59.6 with unit 0.
	tempEntry=tempOutReading;
	tempEntry += WStation.station.tempCal;
	if(ProgConfigData.pConfig.tempUnit == 0)
		 tmpStr = String.valueOf(Round.tenth((double)tempEntry/10.0));
	else tmpStr = String.valueOf(Round.tenth(Func.FtoC((double)tempEntry/10.0)));
	this.getOutsideTempTF().setText(tmpStr);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Use the system's look and feel
		javax.swing.UIManager.setLookAndFeel(
			javax.swing.UIManager.getSystemLookAndFeelClassName());

		serial.openPort();
		SetTempCal aSetTempCal;
		aSetTempCal = new SetTempCal();
		aSetTempCal.setModal(true);
    serial.openPort();
		aSetTempCal.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				serial.closePort();
				System.exit(0);};
		});
		// The dialog is modal, so setVisible(true) blocks until Ok or Cancel hides it; the port is
		// then closed and the program exits. Closing the window instead runs the listener above,
		// which closes the port and exits on its own.
		aSetTempCal.setVisible(true);
		serial.closePort();
		System.exit(0);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	// The dialog stays open whenever onOk returns false, so the user can correct an entry after a
	// parse or send failure.
	if(onOk())setVisible(false);
	
}
/**
 * On Ok handler
 */
public boolean onOk() {
	// Returns true once the offsets have been sent and copied into WStation.station, even when
	// saving fails. It returns false on unparsable input or on a failed send.
	int tempOutEntry=0, tempInEntry=0;
	double tempIn=0.0, tempOut=0.0;
	String tempCalStr = getInsideTempTF().getText();
	// Both fields are validated before anything is sent, so bad input leaves the station and
	// WStation.station unchanged.
	if(!Func.doubleOk(tempCalStr)){
		JOptionPane.showMessageDialog(
			null,
    	"Inside temp is not understood. ("+tempCalStr+")",
    	"Error",
    	JOptionPane.ERROR_MESSAGE);
    return false;
	}
	tempIn = Func.parseDouble(tempCalStr);
	// This converts the entry back to tenths of a degree Fahrenheit. Math.round rounds to the
	// nearest tenth, so 74.24 becomes 742 and 74.25 becomes 743.
	if(ProgConfigData.pConfig.tempUnit == 0)
		 tempInEntry=(int)Math.round(tempIn*10.0);
	else tempInEntry=(int)Math.round(Func.CtoF(tempIn)*10.0);

	// Get outside temp cal (not on
	// Perception stations)
  if(!WStation.perception() && tempOutReading != -9999){
		// The same condition guards the outside send below, so tempOutEntry is used only when it
		// was set here.
		tempCalStr = getOutsideTempTF().getText();
		if(!Func.doubleOk(tempCalStr)){
			JOptionPane.showMessageDialog(
			null,
	   	"Outside temp is not understood. ("+tempCalStr+")",
  	  "Error",
    	JOptionPane.ERROR_MESSAGE);
    	return false;
		}
		tempOut = Func.parseDouble(tempCalStr);
		if(ProgConfigData.pConfig.tempUnit == 0)
			 tempOutEntry=(int)Math.round(tempOut*10.0);
		else tempOutEntry=(int)Math.round(Func.CtoF(tempOut)*10.0);
	}
	// The offset is entry minus raw. Example: the user types 74.0 with unit 0, giving tempInEntry
	// 740; with raw 725, an offset of 15 is sent. Reopening the dialog with the same reading then
	// shows 725+15 = 740, or 74.0. If this send fails, nothing is stored and this method shows no
	// message.
	if(!serial.setInsideTempCal(tempInEntry-tempInReading)) 
		return false;
	// The inside offset has already been sent at this point. If the outside send fails, the stored
	// inside offset is sent back to the station and the method returns before either offset is
	// stored in WStation.station or saved.
	if(!WStation.perception() && tempOutReading != -9999){
		if(!serial.setOutsideTempCal(tempOutEntry-tempOutReading)){
			serial.setInsideTempCal(WStation.station.tempInCal);
			return false;
		}
		// The outside offset is stored only after the station has accepted it.
		WStation.station.tempCal=tempOutEntry-tempOutReading;
	}
	// The inside offset is stored after the outside step, so a failed outside send leaves
	// WStation.station.tempInCal at the value that was resent.
	WStation.station.tempInCal=tempInEntry-tempInReading;
	// A save failure is reported, but the method still returns true, so the dialog closes with the
	// new offsets already on the station and in WStation.station.
	if(!WStation.save()) {
		JOptionPane.showMessageDialog(
			null,
    	"Error saving station data.",
    	"Error",
    	JOptionPane.ERROR_MESSAGE);
	}
	return true;
}
}
