package dialogs;

import datetime.DateTime;

import globals.ClearVar;
import globals.Constants;
import globals.Globals;
import globals.WStation;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Sets up the daily auto clear (not Vantage): the time of day and the values that the main
 * window's timer clears through ACTimeOut. The time is kept in WStation.station.autoClearTime
 * (minutes since midnight, -1 = off) and the values in WStation.station.autoClearVar. The console
 * is given the same time and on/off setting.
 */
public class AutoClear extends javax.swing.JDialog 
implements Constants, Globals {
  // the names of the values, in the order of the check boxes
  private static final String[] NAMES = {
    "Inside Temp High", "Inside Temp Low", "Outside Temp High", "Outside Temp Low",
    "Daily Rain", "Yearly Rain", "Inside Hum High", "Inside Hum Low",
    "Outside Hum High", "Outside Hum Low", "Dew Point High", "Dew Point Low",
    "Wind Speed High", "Wind Chill Low" };
  private JCheckBox[] ivjCheckBoxes = null;
  private JCheckBox ivjEnableCB = null;
  private javax.swing.JTextField ivjTimeTF = null;
  private javax.swing.JPanel ivjAutoClearContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == AutoClear.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == AutoClear.this.getCancelBTN()) 
        setVisible(false);
      if (e.getSource() == AutoClear.this.getEnableCB()) 
        getTimeTF().setEnabled(getEnableCB().isSelected());
    };
  };

/**
 * Creates the dialog and reads the console's auto clear setting.
 * @param owner java.awt.Frame
 */
public AutoClear(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Return the AutoClearContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getAutoClearContentPane() {
	if (ivjAutoClearContentPane == null) {
		try {
			ivjAutoClearContentPane = new javax.swing.JPanel();
			ivjAutoClearContentPane.setName("AutoClearContentPane");
			ivjAutoClearContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 0;
			c.anchor = java.awt.GridBagConstraints.WEST;
			c.insets = new java.awt.Insets(15, 20, 10, 4);
			ivjAutoClearContentPane.add(getEnableCB(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 0;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(15, 4, 10, 20);
			ivjAutoClearContentPane.add(getTimeTF(), c);

			// Two columns of check boxes: highs on the left, lows on the right.
			for (int i = 0; i < NAMES.length; i++) {
				c = new java.awt.GridBagConstraints();
				c.gridx = i % 2; c.gridy = 1 + i / 2;
				c.anchor = java.awt.GridBagConstraints.WEST;
				c.insets = new java.awt.Insets(2, 20, 2, 20);
				ivjAutoClearContentPane.add(getCheckBoxes()[i], c);
			}
			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 1 + NAMES.length / 2;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(15, 4, 15, 4);
			ivjAutoClearContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 1 + NAMES.length / 2;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(15, 4, 15, 4);
			ivjAutoClearContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAutoClearContentPane;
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
 * Return the check boxes of the values, in the order of NAMES.
 * @return javax.swing.JCheckBox[]
 */
public JCheckBox[] getCheckBoxes() {
	if (ivjCheckBoxes == null) {
		ivjCheckBoxes = new JCheckBox[NAMES.length];
		for (int i = 0; i < NAMES.length; i++) {
			ivjCheckBoxes[i] = new JCheckBox(NAMES[i]);
			ivjCheckBoxes[i].setName("CheckBox" + i);
		}
	}
	return ivjCheckBoxes;
}
/**
 * Return the EnableCB property value ("Auto clear at").
 * @return javax.swing.JCheckBox
 */
public JCheckBox getEnableCB() {
	if (ivjEnableCB == null) {
		ivjEnableCB = new JCheckBox("Auto clear at");
		ivjEnableCB.setName("EnableCB");
	}
	return ivjEnableCB;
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
 * Return the TimeTF property value (time of day, e.g. "12:30 AM").
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getTimeTF() {
	if (ivjTimeTF == null) {
		ivjTimeTF = new javax.swing.JTextField(8);
		ivjTimeTF.setName("TimeTF");
	}
	return ivjTimeTF;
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
		setName("AutoClear");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Auto Clear");
		setModal(true);
		setResizable(false);
		setContentPane(getAutoClearContentPane());
		pack();
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
		getEnableCB().addActionListener(ivjEventHandler);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width  = screenSize.width;
	this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

	ClearVar v = WStation.station.autoClearVar;
	boolean[] flags = {
		v.insideTempHi, v.insideTempLow, v.outsideTempHi, v.outsideTempLow,
		v.rainDaily, v.rainYearly, v.insideHumHi, v.insideHumLow,
		v.outsideHumHi, v.outsideHumLow, v.dewPointHi, v.dewPointLow,
		v.windSpeedHi, v.windChillLow };
	for (int i = 0; i < flags.length; i++)
		getCheckBoxes()[i].setSelected(flags[i]);

	DateTime clearTime = new DateTime();
	// Midnight is offered when no time has been set.
	clearTime.packedTime = (WStation.station.autoClearTime < 0) ? 0 : WStation.station.autoClearTime;
	getTimeTF().setText(clearTime.getTimeStr());

	// The on/off setting is the console's when it can be read, else the station's.
	this.getParent().setCursor(waitCursor);
	int consoleSetting = serial.getAutoClear();
	this.getParent().setCursor(defaultCursor);
	if (consoleSetting == -1)
		getEnableCB().setSelected(WStation.station.autoClearTime >= 0);
	else
		getEnableCB().setSelected(consoleSetting != 0);
	getTimeTF().setEnabled(getEnableCB().isSelected());
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: checks the time, gives the console the new setting and keeps it in the station.
 * @return true when the console took the setting
 */
public boolean onOk() {
	boolean enabled = getEnableCB().isSelected();
	int clearTime = -1;
	if (enabled) {
		DateTime dt = new DateTime();
		String timeStr = getTimeTF().getText().trim();
		boolean timeOk;
		try {
			// setTime shows its own message when it refuses the text.
			timeOk = dt.setTime(timeStr);
		} catch (RuntimeException e) {
			JOptionPane.showMessageDialog(
				null,
				"Auto clear time is not understood. ("+timeStr+")",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (!timeOk)
			return false;
		clearTime = dt.packedTime;
	}

	this.getParent().setCursor(waitCursor);
	boolean sent = (!enabled || serial.putAutoClearTime(clearTime) == 0) &&
		serial.setAutoClear(enabled ? 1 : 0) == 0;
	this.getParent().setCursor(defaultCursor);
	if (!sent) {
		JOptionPane.showMessageDialog(
			null,
			"Could not set auto clear on the station.",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}

	JCheckBox[] cb = getCheckBoxes();
	ClearVar v = WStation.station.autoClearVar;
	v.insideTempHi = cb[0].isSelected();
	v.insideTempLow = cb[1].isSelected();
	v.outsideTempHi = cb[2].isSelected();
	v.outsideTempLow = cb[3].isSelected();
	v.rainDaily = cb[4].isSelected();
	v.rainYearly = cb[5].isSelected();
	v.insideHumHi = cb[6].isSelected();
	v.insideHumLow = cb[7].isSelected();
	v.outsideHumHi = cb[8].isSelected();
	v.outsideHumLow = cb[9].isSelected();
	v.dewPointHi = cb[10].isSelected();
	v.dewPointLow = cb[11].isSelected();
	v.windSpeedHi = cb[12].isSelected();
	v.windChillLow = cb[13].isSelected();
	WStation.station.autoClearTime = clearTime;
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
