package dialogs;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.WStation;

import javax.swing.JOptionPane;

import serial.PortException;

/**
 * Sets the outside humidity calibration of the console (not Vantage). The raw reading is fetched
 * from the console, the user enters the true humidity, and the difference is sent as the
 * calibration number and kept in WStation.station.humCal.
 */
public class SetHumCal extends javax.swing.JDialog 
implements Constants, Globals {
  private int humOutReading;
  private javax.swing.JLabel ivjJLabel1 = null;
  private javax.swing.JLabel ivjJLabel2 = null;
  private javax.swing.JLabel ivjJLabel3 = null;
  private javax.swing.JPanel ivjSetHumCalContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JLabel ivjOutsideHumLabel = null;
  private javax.swing.JTextField ivjOutsideHumTF = null;
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == SetHumCal.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == SetHumCal.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog and reads the outside humidity from the console.
 * @param owner java.awt.Frame
 */
public SetHumCal(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getCancelBTN() {
	if (ivjCancelBTN == null) {
		try {
			ivjCancelBTN = new javax.swing.JButton();
			ivjCancelBTN.setName("CancelBTN");
			ivjCancelBTN.setMnemonic(java.awt.event.KeyEvent.VK_C);
			ivjCancelBTN.setText("Cancel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelBTN;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		ivjJLabel1 = new javax.swing.JLabel("Raw Reading");
		ivjJLabel1.setName("JLabel1");
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		ivjJLabel2 = new javax.swing.JLabel("Adjusted Reading");
		ivjJLabel2.setName("JLabel2");
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		ivjJLabel3 = new javax.swing.JLabel("Outside Hum %");
		ivjJLabel3.setName("JLabel3");
	}
	return ivjJLabel3;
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
			ivjOkBTN.setMnemonic(java.awt.event.KeyEvent.VK_O);
			ivjOkBTN.setText("Ok");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkBTN;
}
/**
 * Return the OutsideHumLabel property value (raw reading).
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getOutsideHumLabel() {
	if (ivjOutsideHumLabel == null) {
		ivjOutsideHumLabel = new javax.swing.JLabel("--");
		ivjOutsideHumLabel.setName("OutsideHumLabel");
	}
	return ivjOutsideHumLabel;
}
/**
 * Return the OutsideHumTF property value (adjusted reading).
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getOutsideHumTF() {
	if (ivjOutsideHumTF == null) {
		ivjOutsideHumTF = new javax.swing.JTextField(6);
		ivjOutsideHumTF.setName("OutsideHumTF");
	}
	return ivjOutsideHumTF;
}
/**
 * Return the SetHumCalContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSetHumCalContentPane() {
	if (ivjSetHumCalContentPane == null) {
		try {
			ivjSetHumCalContentPane = new javax.swing.JPanel();
			ivjSetHumCalContentPane.setName("SetHumCalContentPane");
			// Column 0 holds the name, column 1 the raw reading, column 2 the adjusted entry.
			ivjSetHumCalContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 0;
			c.insets = new java.awt.Insets(20, 20, 4, 10);
			ivjSetHumCalContentPane.add(getJLabel1(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 0;
			c.insets = new java.awt.Insets(20, 10, 4, 20);
			ivjSetHumCalContentPane.add(getJLabel2(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 1;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(4, 20, 20, 4);
			ivjSetHumCalContentPane.add(getJLabel3(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 1;
			c.insets = new java.awt.Insets(4, 20, 20, 10);
			ivjSetHumCalContentPane.add(getOutsideHumLabel(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 1;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(4, 10, 20, 20);
			ivjSetHumCalContentPane.add(getOutsideHumTF(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 2;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetHumCalContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 2;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetHumCalContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetHumCalContentPane;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("SetHumCal");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Set Hum Cal");
		setModal(true);
		setResizable(false);
		setContentPane(getSetHumCalContentPane());
		pack();
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width  = screenSize.width;
	this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

	// Fetch outside humidity data
	this.getParent().setCursor(waitCursor);
	int reading = serial.getOutsideHum();
	this.getParent().setCursor(defaultCursor);
	// -9999 means the humidity could not be fetched; the error has been shown by the serial code.
	if(reading == -9999){
		PortException.showError(-10);
		getOkBTN().setEnabled(false);
		return;
	}
	humOutReading = reading;
	this.getOutsideHumLabel().setText(String.valueOf(humOutReading));
	// The adjusted value is the raw reading plus the stored offset.
	this.getOutsideHumTF().setText(String.valueOf(humOutReading + WStation.station.humCal));
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: checks the entry, sends the new calibration number and saves the station.
 * @return true when the console took the new number
 */
public boolean onOk() {
	String humStr = getOutsideHumTF().getText().trim();
	if(!Func.intOk(humStr)){
		JOptionPane.showMessageDialog(
			null,
			"Outside humidity is not understood. ("+humStr+")",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	int humEntry = Integer.parseInt(humStr);
	if(humEntry < 1 || humEntry > 100){
		JOptionPane.showMessageDialog(
			null,
			"Please enter an Outside Humidity value between 1 and 100.",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	// The offset is measured against the raw reading taken when the dialog opened.
	if(!serial.setOutsideHumCal(humEntry - humOutReading))
		return false;
	WStation.station.humCal = humEntry - humOutReading;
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
