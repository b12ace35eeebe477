/*
 * Modal dialog that clears a chosen set of highs, lows and rain totals on the console over the
 * serial link. The check boxes are built from NAMES, and their ticks round-trip through
 * WStation.station.clearVar: initialize copies the stored flags in, and onOk copies them back and
 * saves them before any clear command is sent. onOk then sends one clear command for each ticked
 * box, in NAMES order, and collects the names of any that fail. The dialog hides only when every
 * clear succeeded; otherwise an error message lists the failures and the dialog stays open.
 */
package dialogs;

import globals.ClearVar;
import globals.Constants;
import globals.Globals;
import globals.WStation;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import serial.PortException;

/**
 * Clears highs, lows and rain totals on the console (not Vantage). The user ticks the values to
 * clear; the ticks start from and are kept in WStation.station.clearVar.
 */
public class Clear extends javax.swing.JDialog 
implements Constants, Globals {
  // the names of the values, in the order of the check boxes
  private static final String[] NAMES = {
    "Inside Temp High", "Inside Temp Low", "Outside Temp High", "Outside Temp Low",
    "Daily Rain", "Yearly Rain", "Inside Hum High", "Inside Hum Low",
    "Outside Hum High", "Outside Hum Low", "Dew Point High", "Dew Point Low",
    "Wind Speed High", "Wind Chill Low" };
  /**
   * Built lazily by getCheckBoxes; index i always matches NAMES[i], the clearVar flag order in
   * initialize and onOk, and the switch cases in onOk.
   */
  private JCheckBox[] ivjCheckBoxes = null;
  private javax.swing.JPanel ivjClearContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == Clear.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      // Cancel only hides the dialog: ticks changed since opening are not written to clearVar or
      // saved.
      if (e.getSource() == Clear.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog.
 * @param owner java.awt.Frame
 */
public Clear(java.awt.Frame owner) {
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
 * Return the check boxes, one a value, in the order of NAMES.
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
 * Return the ClearContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getClearContentPane() {
	if (ivjClearContentPane == null) {
		try {
			ivjClearContentPane = new javax.swing.JPanel();
			ivjClearContentPane.setName("ClearContentPane");
			ivjClearContentPane.setLayout(new java.awt.GridBagLayout());
			// Two columns of check boxes: highs on the left, lows on the right.
			for (int i = 0; i < NAMES.length; i++) {
				java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
				// Two boxes per row: index i goes to column i % 2 and row i / 2, so the 14 names
				// fill rows 0 to 6 (for example, index 5, Yearly Rain, sits in column 1, row 2).
				c.gridx = i % 2; c.gridy = i / 2;
				c.anchor = java.awt.GridBagConstraints.WEST;
				// Only the first row gets the larger top margin, separating the boxes from the
				// dialog edge.
				c.insets = new java.awt.Insets(i < 2 ? 15 : 2, 20, 2, 20);
				ivjClearContentPane.add(getCheckBoxes()[i], c);
			}
			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			// NAMES.length / 2 = 7 puts the buttons in the row just below the last row of check
			// boxes.
			c.gridx = 0; c.gridy = NAMES.length / 2;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(15, 4, 15, 4);
			ivjClearContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = NAMES.length / 2;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(15, 4, 15, 4);
			ivjClearContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjClearContentPane;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkBTN() {
	if (ivjOkBTN == null) {
		ivjOkBTN = new javax.swing.JButton("Clear");
		ivjOkBTN.setName("OkBTN");
		ivjOkBTN.setMnemonic(java.awt.event.KeyEvent.VK_L);
	}
	return ivjOkBTN;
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
		setName("Clear");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Clear");
		setModal(true);
		setResizable(false);
		setContentPane(getClearContentPane());
		pack();
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Positioning runs even if the setup above threw, because the catch swallows it; an oversized
	// dialog is clamped to the screen before the centering sum.
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width  = screenSize.width;
	// Centered horizontally, with a third of the spare height above the dialog, e.g. screen 768
	// high and dialog 300 gives y = 156.
	this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

	ClearVar v = WStation.station.clearVar;
	// This array must list the flags in NAMES order, since flags[i] ticks box i.
	boolean[] flags = {
		v.insideTempHi, v.insideTempLow, v.outsideTempHi, v.outsideTempLow,
		v.rainDaily, v.rainYearly, v.insideHumHi, v.insideHumLow,
		v.outsideHumHi, v.outsideHumLow, v.dewPointHi, v.dewPointLow,
		v.windSpeedHi, v.windChillLow };
	for (int i = 0; i < flags.length; i++)
		getCheckBoxes()[i].setSelected(flags[i]);
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: keeps the ticks in the station and clears the ticked values on the console.
 * @return true when every ticked value was cleared
 */
public boolean onOk() {
	JCheckBox[] cb = getCheckBoxes();
	ClearVar v = WStation.station.clearVar;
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
	// The ticks are saved before any command is sent, so they persist even when clears fail and
	// the dialog stays open.
	WStation.save();

	String failed = "";
	// The wait cursor is set on the parent window while the serial commands block this thread.
	this.getParent().setCursor(waitCursor);
	for (int i = 0; i < cb.length; i++) {
		if (!cb[i].isSelected())
			continue;
		// Starts at the failure value so that a PortException, which skips the assignment, counts
		// the box as failed.
		int result = -1;
		try {
			// Each case maps a box index to its clear command on the inherited serial object; a
			// return of -1 signals failure.
			switch (i) {
				case 0: result = serial.clearHiInsideTemp(); break;
				case 1: result = serial.clearLowInsideTemp(); break;
				case 2: result = serial.clearHiOutsideTemp(); break;
				case 3: result = serial.clearLowOutsideTemp(); break;
				case 4: result = serial.clearDailyRain(); break;
				case 5: result = serial.clearYearlyRain(); break;
				case 6: result = serial.clearHiInsideHum(); break;
				case 7: result = serial.clearLowInsideHum(); break;
				case 8: result = serial.clearHiOutsideHum(); break;
				case 9: result = serial.clearLowOutsideHum(); break;
				case 10: result = serial.clearHiDewPoint(); break;
				case 11: result = serial.clearLowDewPoint(); break;
				case 12: result = serial.clearHiWindSpeed(); break;
				case 13: result = serial.clearLowWindChill(); break;
			}
		} catch (PortException e) {
			// The port error is shown right away, and the box name is still added to the summary
			// below.
			e.showError();
		}
		if (result == -1)
			failed += "\n" + NAMES[i];
	}
	this.getParent().setCursor(defaultCursor);

	if (failed.length() > 0) {
		JOptionPane.showMessageDialog(
			null,
			"These values could not be cleared:" + failed,
			"Error",
			JOptionPane.ERROR_MESSAGE);
		// False keeps the dialog open with its ticks, so the user can retry the failed values.
		return false;
	}
	return true;
}
}
