package dialogs;

import database.WeatherRecord;

import globals.Constants;
import globals.Func;
import globals.Globals;

import javax.swing.JOptionPane;

import serial.PortException;

/**
 * Sets the barometer and the elevation of a Vantage console. The current barometer and the stored
 * elevation are read from the console; the console takes the new pair with BAR= (a barometer of 0
 * keeps the console's own reading and sets the elevation only).
 */
public class SetVantageBar extends javax.swing.JDialog 
implements Constants, Globals {
  // barometer accepted by the console, in thousandths of an inch (or 0)
  private static final int BAR_MIN = 20000, BAR_MAX = 32500;
  // elevation accepted by the console, in feet
  private static final int ELEV_MIN = -2000, ELEV_MAX = 15000;
  private javax.swing.JPanel ivjSetVantageBarContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JTextField ivjBarometerTF = null;
  private javax.swing.JTextField ivjElevationTF = null;
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == SetVantageBar.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == SetVantageBar.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog and reads barometer and elevation from the console.
 * @param owner java.awt.Frame
 */
public SetVantageBar(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Return the BarometerTF property value.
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
 * Return the ElevationTF property value.
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getElevationTF() {
	if (ivjElevationTF == null) {
		ivjElevationTF = new javax.swing.JTextField(8);
		ivjElevationTF.setName("ElevationTF");
	}
	return ivjElevationTF;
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
 * Return the SetVantageBarContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSetVantageBarContentPane() {
	if (ivjSetVantageBarContentPane == null) {
		try {
			ivjSetVantageBarContentPane = new javax.swing.JPanel();
			ivjSetVantageBarContentPane.setName("SetVantageBarContentPane");
			ivjSetVantageBarContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 0;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(20, 20, 4, 4);
			ivjSetVantageBarContentPane.add(new javax.swing.JLabel("Barometer (" + WeatherRecord.barUnitStr + ")"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 0;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(20, 10, 4, 20);
			ivjSetVantageBarContentPane.add(getBarometerTF(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 1;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(4, 20, 4, 4);
			ivjSetVantageBarContentPane.add(new javax.swing.JLabel("Elevation (" + WeatherRecord.elevationUnitStr + ")"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 1;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(4, 10, 4, 20);
			ivjSetVantageBarContentPane.add(getElevationTF(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 2;
			c.gridwidth = 2;
			c.insets = new java.awt.Insets(4, 20, 10, 20);
			ivjSetVantageBarContentPane.add(new javax.swing.JLabel("A barometer of 0 sets the elevation only."), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 3;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetVantageBarContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 3;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetVantageBarContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetVantageBarContentPane;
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
		setName("SetVantageBar");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Set Barometer");
		setModal(true);
		setResizable(false);
		setContentPane(getSetVantageBarContentPane());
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

	short [] elevation = new short[1];
	this.getParent().setCursor(waitCursor);
	// The barometer comes from one LOOP packet, the elevation from the console's EEPROM.
	double bar = serial.getBarometer();
	boolean elevOk = serial.getVantageElevation(elevation);
	this.getParent().setCursor(defaultCursor);
	if(bar == -1 || !elevOk){
		PortException.showError(-10);
		return;
	}
	this.getBarometerTF().setText(String.valueOf(WeatherRecord.getBarometer(bar)));
	this.getElevationTF().setText(String.valueOf(WeatherRecord.getElevation(elevation[0])));
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: checks both fields and sends them to the console.
 * @return true when the console took them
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
	int bar = WeatherRecord.inverseConvertBar(Func.parseDouble(barStr));
	if(bar != 0 && (bar < BAR_MIN || bar > BAR_MAX)){
		JOptionPane.showMessageDialog(
			null,
			"Please enter 0 or a Barometer value between " + WeatherRecord.getBarometer(BAR_MIN) +
			" and " + WeatherRecord.getBarometer(BAR_MAX) + ".",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	String elevStr = getElevationTF().getText().trim();
	if(!Func.intOk(elevStr)){
		JOptionPane.showMessageDialog(
			null,
			"Elevation is not understood. ("+elevStr+")",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	int elev = WeatherRecord.inverseConvertElevation(Integer.parseInt(elevStr));
	if(elev < ELEV_MIN || elev > ELEV_MAX){
		JOptionPane.showMessageDialog(
			null,
			"Please enter an Elevation value between " + WeatherRecord.getElevation(ELEV_MIN) +
			" and " + WeatherRecord.getElevation(ELEV_MAX) + ".",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	// BAR= is sent without a wake-up of its own, so the console is woken first.
	if(!serial.wakeVantage() || !serial.setVantageBarometer((short)bar, (short)elev)){
		PortException.showError(-10);
		return false;
	}
	return true;
}
}
