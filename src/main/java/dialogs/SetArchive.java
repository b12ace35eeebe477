package dialogs;

import globals.Constants;
import globals.Globals;

import javax.swing.JOptionPane;

import serial.PortException;

/**
 * Sets the archive interval of the console. The console's current interval is read first; the new
 * one is one of the seven intervals Serial.setArchiveInterval knows (codes 0 to 6). Setting it
 * clears the console's archive memory, so the user is asked first.
 */
public class SetArchive extends javax.swing.JDialog 
implements Constants, Globals {
  // the archive intervals in minutes; the index is the code for Serial.setArchiveInterval
  public static final int[] INTERVALS = {1, 5, 10, 15, 30, 60, 120};
  private javax.swing.JPanel ivjSetArchiveContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JLabel ivjCurrentLabel = null;
  private javax.swing.JComboBox ivjIntervalCBox = null;
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == SetArchive.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == SetArchive.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog and reads the archive interval from the console.
 * @param owner java.awt.Frame
 */
public SetArchive(java.awt.Frame owner) {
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
 * Return the CurrentLabel property value (the console's interval).
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getCurrentLabel() {
	if (ivjCurrentLabel == null) {
		ivjCurrentLabel = new javax.swing.JLabel("--");
		ivjCurrentLabel.setName("CurrentLabel");
	}
	return ivjCurrentLabel;
}
/**
 * Return the IntervalCBox property value.
 * @return javax.swing.JComboBox
 */
public javax.swing.JComboBox getIntervalCBox() {
	if (ivjIntervalCBox == null) {
		ivjIntervalCBox = new javax.swing.JComboBox();
		ivjIntervalCBox.setName("IntervalCBox");
		for (int i = 0; i < INTERVALS.length; i++)
			ivjIntervalCBox.addItem(intervalStr(INTERVALS[i]));
	}
	return ivjIntervalCBox;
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
 * Return the SetArchiveContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSetArchiveContentPane() {
	if (ivjSetArchiveContentPane == null) {
		try {
			ivjSetArchiveContentPane = new javax.swing.JPanel();
			ivjSetArchiveContentPane.setName("SetArchiveContentPane");
			ivjSetArchiveContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 0;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(20, 20, 4, 4);
			ivjSetArchiveContentPane.add(new javax.swing.JLabel("Current Interval"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 0;
			c.anchor = java.awt.GridBagConstraints.WEST;
			c.insets = new java.awt.Insets(20, 10, 4, 20);
			ivjSetArchiveContentPane.add(getCurrentLabel(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 1;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(4, 20, 4, 4);
			ivjSetArchiveContentPane.add(new javax.swing.JLabel("New Interval"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 1;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(4, 10, 4, 20);
			ivjSetArchiveContentPane.add(getIntervalCBox(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 2;
			c.gridwidth = 2;
			c.insets = new java.awt.Insets(4, 20, 10, 20);
			ivjSetArchiveContentPane.add(new javax.swing.JLabel("Setting the interval clears the console's archive memory."), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 3;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetArchiveContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 3;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(4, 4, 20, 4);
			ivjSetArchiveContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetArchiveContentPane;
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
		setName("SetArchive");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Set Archive Interval");
		setModal(true);
		setResizable(false);
		setContentPane(getSetArchiveContentPane());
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
	int period = serial.getArchivePeriod();
	this.getParent().setCursor(defaultCursor);
	if(period == -1){
		PortException.showError(-10);
		return;
	}
	this.getCurrentLabel().setText(intervalStr(period));
	// The console's interval is preselected when it is one of the seven.
	for (int i = 0; i < INTERVALS.length; i++)
		if (INTERVALS[i] == period)
			getIntervalCBox().setSelectedIndex(i);
}
/**
 * An interval in minutes as text, e.g. "30 minutes".
 */
private static String intervalStr(int minutes) {
	return minutes == 1 ? "1 minute" : minutes + " minutes";
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	int answer = JOptionPane.showConfirmDialog(
		this,
		"Setting the archive interval clears the archive memory of the console.\n" +
		"Download the station first. Set the interval now?",
		"Set Archive Interval",
		JOptionPane.YES_NO_OPTION,
		JOptionPane.WARNING_MESSAGE);
	if(answer != JOptionPane.YES_OPTION)
		return;
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: sends the chosen interval to the console.
 * @return true when the console took it
 */
public boolean onOk() {
	this.getParent().setCursor(waitCursor);
	int result = serial.setArchiveInterval(getIntervalCBox().getSelectedIndex());
	this.getParent().setCursor(defaultCursor);
	if(result == -1){
		PortException.showError(-10);
		return false;
	}
	return true;
}
}
