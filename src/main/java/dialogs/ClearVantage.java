package dialogs;

import globals.Constants;
import globals.Func;
import globals.Globals;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Clears values on a Vantage console: all highs, all lows, the alarm thresholds, the calibration
 * numbers, the graph points, and one variable chosen by the number the console knows it by.
 */
public class ClearVantage extends javax.swing.JDialog 
implements Constants, Globals {
  // the names of the values, in the order of the check boxes; the last one takes a number
  private static final String[] NAMES = {
    "All Highs", "All Lows", "Alarms", "Calibration Numbers", "Graphs", "Variable No." };
  private static final int VARIABLE = 5;
  private JCheckBox[] ivjCheckBoxes = null;
  private javax.swing.JTextField ivjVariableTF = null;
  private javax.swing.JPanel ivjClearVantageContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == ClearVantage.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == ClearVantage.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog.
 * @param owner java.awt.Frame
 */
public ClearVantage(java.awt.Frame owner) {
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
 * Return the check boxes, in the order of NAMES.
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
 * Return the ClearVantageContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getClearVantageContentPane() {
	if (ivjClearVantageContentPane == null) {
		try {
			ivjClearVantageContentPane = new javax.swing.JPanel();
			ivjClearVantageContentPane.setName("ClearVantageContentPane");
			ivjClearVantageContentPane.setLayout(new java.awt.GridBagLayout());
			for (int i = 0; i < NAMES.length; i++) {
				java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
				c.gridx = 0; c.gridy = i;
				c.anchor = java.awt.GridBagConstraints.WEST;
				c.insets = new java.awt.Insets(i == 0 ? 15 : 2, 20, 2, 4);
				ivjClearVantageContentPane.add(getCheckBoxes()[i], c);
			}
			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = VARIABLE;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(2, 4, 2, 20);
			ivjClearVantageContentPane.add(getVariableTF(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = NAMES.length;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(15, 4, 15, 4);
			ivjClearVantageContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = NAMES.length;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(15, 4, 15, 4);
			ivjClearVantageContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjClearVantageContentPane;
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
 * Return the VariableTF property value (the number of the variable to clear).
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getVariableTF() {
	if (ivjVariableTF == null) {
		ivjVariableTF = new javax.swing.JTextField(5);
		ivjVariableTF.setName("VariableTF");
	}
	return ivjVariableTF;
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
		setName("ClearVantage");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Clear");
		setModal(true);
		setResizable(false);
		setContentPane(getClearVantageContentPane());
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
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: checks the variable number when that box is ticked, then clears the ticked
 * values on the console.
 * @return true when every ticked value was cleared
 */
public boolean onOk() {
	JCheckBox[] cb = getCheckBoxes();
	short var = 0;
	if (cb[VARIABLE].isSelected()) {
		String varStr = getVariableTF().getText().trim();
		if (!Func.intOk(varStr) || Integer.parseInt(varStr) < 0 || Integer.parseInt(varStr) > 255) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter a Variable No. between 0 and 255. ("+varStr+")",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		var = (short)Integer.parseInt(varStr);
	}

	String failed = "";
	this.getParent().setCursor(waitCursor);
	for (int i = 0; i < cb.length; i++) {
		if (!cb[i].isSelected())
			continue;
		int result = -1;
		switch (i) {
			case 0: result = serial.clearVantageHighs(); break;
			case 1: result = serial.clearVantageLows(); break;
			case 2: result = serial.clearVantageAlarms(); break;
			case 3: result = serial.clearVantageCalNums(); break;
			case 4: result = serial.clearVantageGraphs(); break;
			case VARIABLE: result = serial.clearVantageVariable(var); break;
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
		return false;
	}
	return true;
}
}
