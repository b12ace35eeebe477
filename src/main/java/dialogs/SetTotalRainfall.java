package dialogs;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.ProgConfigData;
import globals.Round;
import globals.WStation;

import javax.swing.JOptionPane;

import serial.PortException;

/**
 * Sets the total (yearly) rain held by the console. The console counts rain in collector clicks;
 * the dialog shows and takes the total in the current rain unit (inches or millimetres).
 */
public class SetTotalRainfall extends javax.swing.JDialog 
implements Constants, Globals {
  // largest click count the console takes
  private static final int MAX_CLICKS = 32767;
  private javax.swing.JPanel ivjSetTotalRainfallContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JLabel ivjTotalRainLabel = null;
  private javax.swing.JTextField ivjTotalRainTF = null;
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == SetTotalRainfall.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == SetTotalRainfall.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog and reads the total rain from the console.
 * @param owner java.awt.Frame
 */
public SetTotalRainfall(java.awt.Frame owner) {
	super(owner);
	initialize();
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
 * Return the TotalRainLabel property value (the console's total).
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getTotalRainLabel() {
	if (ivjTotalRainLabel == null) {
		ivjTotalRainLabel = new javax.swing.JLabel("--");
		ivjTotalRainLabel.setName("TotalRainLabel");
	}
	return ivjTotalRainLabel;
}
/**
 * Return the TotalRainTF property value (the new total).
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getTotalRainTF() {
	if (ivjTotalRainTF == null) {
		ivjTotalRainTF = new javax.swing.JTextField(8);
		ivjTotalRainTF.setName("TotalRainTF");
	}
	return ivjTotalRainTF;
}
/**
 * Return the SetTotalRainfallContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSetTotalRainfallContentPane() {
	if (ivjSetTotalRainfallContentPane == null) {
		try {
			ivjSetTotalRainfallContentPane = new javax.swing.JPanel();
			ivjSetTotalRainfallContentPane.setName("SetTotalRainfallContentPane");
			ivjSetTotalRainfallContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 0;
			c.insets = new java.awt.Insets(20, 20, 4, 10);
			ivjSetTotalRainfallContentPane.add(new javax.swing.JLabel("Console"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 0;
			c.insets = new java.awt.Insets(20, 10, 4, 20);
			ivjSetTotalRainfallContentPane.add(new javax.swing.JLabel("New Total"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 1;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(4, 20, 20, 4);
			ivjSetTotalRainfallContentPane.add(new javax.swing.JLabel("Total Rain (" +
				(ProgConfigData.pConfig.rainUnit == 0 ? "in" : "mm") + ")"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 1;
			c.insets = new java.awt.Insets(4, 20, 20, 10);
			ivjSetTotalRainfallContentPane.add(getTotalRainLabel(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 1;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(4, 10, 20, 20);
			ivjSetTotalRainfallContentPane.add(getTotalRainTF(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 2;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetTotalRainfallContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 2; c.gridy = 2;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetTotalRainfallContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetTotalRainfallContentPane;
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
		setName("SetTotalRainfall");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Set Total Rain");
		setModal(true);
		setResizable(false);
		setContentPane(getSetTotalRainfallContentPane());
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

	this.getParent().setCursor(waitCursor);
	int clicks = serial.getTotalRain();
	this.getParent().setCursor(defaultCursor);
	if(clicks == -1){
		PortException.showError(-10);
		return;
	}
	String tmpStr = rainStr(clicks);
	this.getTotalRainLabel().setText(tmpStr);
	this.getTotalRainTF().setText(tmpStr);
}
/**
 * A click count as text in the current rain unit: inches to the hundredth, else millimetres to
 * the tenth.
 */
private String rainStr(int clicks) {
	double inches = clicks * WStation.rainClickIncIn();
	if (ProgConfigData.pConfig.rainUnit == 0)
		return String.valueOf(Round.hundredth(inches));
	return String.valueOf(Round.tenth(inches * 25.4));
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: checks the entry and sends it to the console as clicks.
 * @return true when the console took the new total
 */
public boolean onOk() {
	String rainStr = getTotalRainTF().getText();
	if(!Func.doubleOk(rainStr)){
		JOptionPane.showMessageDialog(
			null,
			"Total rain is not understood. ("+rainStr+")",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	double inches = Func.parseDouble(rainStr);
	if (ProgConfigData.pConfig.rainUnit != 0)
		inches = inches / 25.4;
	// Rounded to the nearest click: 1.23 in with 0.01 in clicks gives 123.
	int clicks = (int)Math.floor(inches / WStation.rainClickIncIn() + 0.5);
	if(clicks < 0 || clicks > MAX_CLICKS){
		JOptionPane.showMessageDialog(
			null,
			"Please enter a Total Rain value between 0 and " + rainStr(MAX_CLICKS) + ".",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	if(serial.setTotalRain((short)clicks) == -1){
		PortException.showError(-10);
		return false;
	}
	return true;
}
}
