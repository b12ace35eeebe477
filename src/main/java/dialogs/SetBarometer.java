package dialogs;

import database.WeatherRecord;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.WStation;

import javax.swing.JOptionPane;

import serial.PortException;

/**
 * Sets the barometer calibration of the console (not Vantage). The raw reading is fetched from the
 * console, the user enters the true barometer in the current barometer unit, and the difference in
 * thousandths of an inch is sent as the calibration number and kept in WStation.station.barCal.
 */
public class SetBarometer extends javax.swing.JDialog 
implements Constants, Globals {
  // lowest and highest barometer accepted, in thousandths of an inch
  private static final int BAR_MIN = 20000, BAR_MAX = 32500;
  private int barReading;
  private javax.swing.JPanel ivjSetBarometerContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JLabel ivjBarometerLabel = null;
  private javax.swing.JTextField ivjBarometerTF = null;
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == SetBarometer.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == SetBarometer.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog and reads the barometer from the console.
 * @param owner java.awt.Frame
 */
public SetBarometer(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Return the BarometerLabel property value (raw reading).
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getBarometerLabel() {
	if (ivjBarometerLabel == null) {
		ivjBarometerLabel = new javax.swing.JLabel("--");
		ivjBarometerLabel.setName("BarometerLabel");
	}
	return ivjBarometerLabel;
}
/**
 * Return the BarometerTF property value (adjusted reading).
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getBarometerTF() {
	if (ivjBarometerTF == null) {
		ivjBarometerTF = new javax.swing.JTextField(8);
		ivjBarometerTF.setName("BarometerTF");
	}
	return ivjBarometerTF;
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getCancelBTN() {
	if (ivjCancelBTN == null) {
		ivjCancelBTN = new javax.swing.JButton("Cancel");
		ivjCancelBTN.setName("CancelBTN");
		ivjCancelBTN.setMnemonic(java.awt.event.KeyEvent.VK_C);
	}
	return ivjCancelBTN;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkBTN() {
	if (ivjOkBTN == null) {
		ivjOkBTN = new javax.swing.JButton("Ok");
		ivjOkBTN.setName("OkBTN");
		ivjOkBTN.setMnemonic(java.awt.event.KeyEvent.VK_O);
	}
	return ivjOkBTN;
}
/**
 * Return the SetBarometerContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSetBarometerContentPane() {
	if (ivjSetBarometerContentPane == null) {
		try {
			ivjSetBarometerContentPane = new javax.swing.JPanel();
			ivjSetBarometerContentPane.setName("SetBarometerContentPane");
			// Column 0 holds the name, column 1 the raw reading, column 2 the adjusted entry.
			ivjSetBarometerContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 0;
			c.insets = new java.awt.Insets(20, 20, 4, 10);
			ivjSetBarometerContentPane.add(new javax.swing.JLabel("Raw Reading"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 0;
			c.insets = new java.awt.Insets(20, 10, 4, 20);
			ivjSetBarometerContentPane.add(new javax.swing.JLabel("Adjusted Reading"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 1;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(4, 20, 20, 4);
			ivjSetBarometerContentPane.add(new javax.swing.JLabel("Barometer (" + WeatherRecord.barUnitStr + ")"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 1;
			c.insets = new java.awt.Insets(4, 20, 20, 10);
			ivjSetBarometerContentPane.add(getBarometerLabel(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 1;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(4, 10, 20, 20);
			ivjSetBarometerContentPane.add(getBarometerTF(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 2;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetBarometerContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 2;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetBarometerContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetBarometerContentPane;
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
		setName("SetBarometer");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Set Barometer");
		setModal(true);
		setResizable(false);
		setContentPane(getSetBarometerContentPane());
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

	// Fetch the barometer (thousandths of an inch)
	this.getParent().setCursor(waitCursor);
	double reading = serial.getBarometer();
	this.getParent().setCursor(defaultCursor);
	if(reading == -1){
		PortException.showError(-10);
		getOkBTN().setEnabled(false);
		return;
	}
	barReading = (int)reading;
	this.getBarometerLabel().setText(String.valueOf(WeatherRecord.getBarometer(barReading)));
	// The adjusted value is the raw reading plus the stored offset.
	this.getBarometerTF().setText(String.valueOf(WeatherRecord.getBarometer(barReading + WStation.station.barCal)));
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: checks the entry, sends the new calibration number and saves the station.
 * @return true when the console took the new number
 */
public boolean onOk() {
	String barStr = getBarometerTF().getText();
	if(!Func.doubleOk(barStr)){
		JOptionPane.showMessageDialog(
			null,
			"Barometer is not understood. ("+barStr+")",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	int barEntry = WeatherRecord.inverseConvertBar(Func.parseDouble(barStr));
	if(barEntry < BAR_MIN || barEntry > BAR_MAX){
		JOptionPane.showMessageDialog(
			null,
			"Please enter a Barometer value between " + WeatherRecord.getBarometer(BAR_MIN) +
			" and " + WeatherRecord.getBarometer(BAR_MAX) + ".",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	// The offset is measured against the raw reading taken when the dialog opened.
	if(!serial.setBarCal(barEntry - barReading))
		return false;
	WStation.station.barCal = barEntry - barReading;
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
