/*
 * Reads a weather station's alarm thresholds over the serial link, shows them in a modal form in
 * the user's units, and writes edited thresholds back to the station. Each constructor runs
 * initialize. It lays out lazily built controls in a GridBagLayout, disables the controls the
 * station type or sensors do not support, and then calls initFields, so the station is read before
 * the dialog is ever shown. initFields stores raw station values in the int fields and passes them
 * to setDialogData for display; Ok runs setAlarms, which parses each field, converts it back to
 * the station's scale and writes it, comparing with the stored values to skip unchanged "no alarm"
 * writes. The checks WStation.perception(), WStation.wizard() and haveHumOut gate the outside
 * temperature and wind group, the inside humidity group and the outside humidity group the same
 * way on the read, display and write paths.
 */
package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import plot.variables.PlotVariableConstants;

import serial.PortException;

/**
 * Modal dialog that loads the station's alarm thresholds over serial, shows them in the user's
 * units, and writes changed values back on Ok.
 */
public class SetAlarms extends JDialog
                       implements Constants, PlotVariableConstants, Globals {

	/**
	 * Raw alarm values as initFields last read them from the station, shared by the display and
	 * write paths. Temperatures are held in tenths of the degree shown when tempUnit is 0, so
	 * setDialogData divides by 10 and setAlarms multiplies by 10. A group skipped by the
	 * station-type checks keeps its previous value, which is 0 on first use.
	 */
	private int hiOutsideTemp;
	private int lowOutsideTemp;
	private int hiInsideTemp;
	private int lowInsideTemp;
  private int hiInsideHum;
  private int lowInsideHum;
  private int hiOutsideHum;
  private int lowOutsideHum;
  /**
   * Only ever tested against 32767; any other value, including a 0 left from a skipped read, shows
   * the dew point box as checked.
   */
  private int dewPt;
	private int hiSpeed;
	private int lowChill;
	/**
	 * Read only when WStation.wizard() is false; setDialogData maps 127 to the off button and
	 * other values to barAlarm / 20.
	 */
	private int barAlarm;
	/**
	 * Hour and minute packed as BCD bytes, or 32767 for no time alarm; setDialogData unpacks it.
	 */
	private int timeAlarm;

	/**
	 * Holds the four barometer radio buttons so that selecting one clears the others; it is filled
	 * in initialize, after the pane has built the buttons.
	 */
	private ButtonGroup group;

	/**
	 * Each control field starts null and is built on the first call of its getter, so code must
	 * reach controls through the getters rather than through the fields.
	 */
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel10 = null;
	private JLabel ivjJLabel11 = null;
	private JLabel ivjJLabel12 = null;
	private JLabel ivjJLabel13 = null;
	private JLabel ivjJLabel14 = null;
	private JLabel ivjJLabel15 = null;
	private JLabel ivjJLabel16 = null;
	private JLabel ivjJLabel17 = null;
	private JLabel ivjJLabel18 = null;
	private JLabel ivjJLabel19 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel20 = null;
	private JLabel ivjJLabel21 = null;
	private JLabel ivjJLabel22 = null;
	private JLabel ivjJLabel23 = null;
	private JLabel ivjJLabel24 = null;
	private JLabel ivjJLabel25 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel4 = null;
	private JLabel ivjJLabel5 = null;
	private JLabel ivjJLabel6 = null;
	private JLabel ivjJLabel7 = null;
	private JLabel ivjJLabel8 = null;
	private JLabel ivjJLabel9 = null;
	/**
	 * One listener serves both Ok and Cancel and tells them apart by event source; it exists
	 * before initialize runs, so initConnections can register it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JPanel ivjSetAlarmsContentPane1 = null;
	private JButton ivjCancelBTN = null;
	private JButton ivjOkBTN = null;
	private JRadioButton ivjBarOffRB = null;
	private JRadioButton ivjBarRB1 = null;
	private JRadioButton ivjBarRB2 = null;
	private JRadioButton ivjBarRB3 = null;
	private JCheckBox ivjDewPointCB = null;
	private JTextField ivjHumInHiTF = null;
	private JTextField ivjHumInLowTF = null;
	private JTextField ivjHumOutHiTF = null;
	private JTextField ivjHumOutLowTF = null;
	private JTextField ivjTempInHiTF = null;
	private JTextField ivjTempInLowTF = null;
	private JTextField ivjTempOutHiTF = null;
	private JTextField ivjTempOutLowTF = null;
	private JTextField ivjTimeTF = null;
	private JTextField ivjWindChillLowTF = null;
	private JTextField ivjWindSpeedHiTF = null;

/**
 * Every constructor only picks the owner, title and modality and then calls initialize, which also
 * reads the station, so constructing a SetAlarms blocks on port I/O.
 */
public SetAlarms() {
	super();
	initialize();
}
public SetAlarms(Dialog owner) {
	super(owner);
	initialize();
}
public SetAlarms(Dialog owner, String title) {
	super(owner, title);
	initialize();
}
public SetAlarms(Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
public SetAlarms(Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
public SetAlarms(Frame owner) {
	super(owner);
	initialize();
}
public SetAlarms(Frame owner, String title) {
	super(owner, title);
	initialize();
}
public SetAlarms(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
public SetAlarms(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}

/**
 * Hides the dialog without writing anything, which lets a modal caller's setVisible(true) return;
 * the dialog is not disposed and the loaded values stay in its fields.
 */
public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	setVisible(false);
	return;
}
/**
 * Any Throwable from the Ok handler is shown in an error message. The dialog then stays as it
 * was.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.okBTN_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		JOptionPane.showMessageDialog(this, String.valueOf(ivjExc), "Error",
			JOptionPane.ERROR_MESSAGE);
	}
}
/**
 * Unlike connEtoC1, errors here go to handleException, whose body is empty, so they produce no
 * message.
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.cancelBTN_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the BarOffRB property value.
 * @return javax.swing.JRadioButton
 */
public JRadioButton getBarOffRB() {
	// Built on the first call and cached; later calls return the same instance, which is the one
	// initialize adds to the button group.
	if (ivjBarOffRB == null) {
		try {
			ivjBarOffRB = new JRadioButton();
			ivjBarOffRB.setName("BarOffRB");
			ivjBarOffRB.setLocation(new java.awt.Point(102, 272));
			ivjBarOffRB.setText("off");
			ivjBarOffRB.setMaximumSize(new Dimension(40, 25));
			ivjBarOffRB.setActionCommand("off");
			// Off starts selected and stays so whenever setDialogData leaves the barometer buttons
			// alone, for example when the varMask bit is clear or the stored value matches no
			// button.
			ivjBarOffRB.setSelected(true);
			// These coordinates have no lasting effect once the button sits in the GridBagLayout
			// pane, which sets each child's bounds itself during layout; the minimum size is still
			// taken into account there.
			ivjBarOffRB.setBounds(new java.awt.Rectangle(102, 272, 40, 25));
			ivjBarOffRB.setMinimumSize(new Dimension(40, 25));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBarOffRB;
}
/**
 * Return the BarRB1 property value.
 * @return javax.swing.JRadioButton
 */
public JRadioButton getBarRB1() {
	if (ivjBarRB1 == null) {
		try {
			ivjBarRB1 = new JRadioButton();
			ivjBarRB1.setName("BarRB1");
			ivjBarRB1.setLocation(new java.awt.Point(155, 272));
			// Default text only; setUnitLabels rewrites the three step labels when the pressure
			// unit string is IN, MM, MB or HPA.
			ivjBarRB1.setText(".02 IN");
			ivjBarRB1.setMaximumSize(new Dimension(56, 25));
			ivjBarRB1.setActionCommand(".02 IN");
			ivjBarRB1.setBounds(new java.awt.Rectangle(155, 272, 62, 25));
			ivjBarRB1.setMinimumSize(new Dimension(56, 25));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBarRB1;
}
/**
 * Return the BarRB2 property value.
 * @return javax.swing.JRadioButton
 */
public JRadioButton getBarRB2() {
	if (ivjBarRB2 == null) {
		try {
			ivjBarRB2 = new JRadioButton();
			ivjBarRB2.setName("BarRB2");
			ivjBarRB2.setLocation(new java.awt.Point(225, 272));
			ivjBarRB2.setText(".04 IN");
			ivjBarRB2.setMaximumSize(new Dimension(56, 25));
			ivjBarRB2.setActionCommand(".04 IN");
			ivjBarRB2.setBounds(new java.awt.Rectangle(225, 272, 62, 25));
			ivjBarRB2.setMinimumSize(new Dimension(56, 25));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBarRB2;
}
/**
 * Return the BarRB3 property value.
 * @return javax.swing.JRadioButton
 */
public JRadioButton getBarRB3() {
	if (ivjBarRB3 == null) {
		try {
			ivjBarRB3 = new JRadioButton();
			ivjBarRB3.setName("BarRB3");
			ivjBarRB3.setLocation(new java.awt.Point(295, 272));
			ivjBarRB3.setText(".06 IN");
			ivjBarRB3.setMaximumSize(new Dimension(56, 25));
			ivjBarRB3.setActionCommand(".06 IN");
			ivjBarRB3.setBounds(new java.awt.Rectangle(295, 272, 62, 25));
			ivjBarRB3.setMinimumSize(new Dimension(56, 25));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBarRB3;
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
public JButton getCancelBTN() {
	// Registered with ivjEventHandler in initConnections; a click reaches
	// cancelBTN_ActionPerformed through connEtoC2.
	if (ivjCancelBTN == null) {
		try {
			ivjCancelBTN = new JButton();
			ivjCancelBTN.setName("CancelBTN");
			ivjCancelBTN.setLocation(new java.awt.Point(440, 317));
			ivjCancelBTN.setMnemonic('c');
			ivjCancelBTN.setText("Cancel");
			ivjCancelBTN.setMaximumSize(new Dimension(73, 27));
			ivjCancelBTN.setActionCommand("Cancel");
			ivjCancelBTN.setBounds(new java.awt.Rectangle(440, 317, 85, 27));
			ivjCancelBTN.setMinimumSize(new Dimension(73, 27));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelBTN;
}
/**
 * Return the DewPointCB property value.
 * @return javax.swing.JCheckBox
 */
public JCheckBox getDewPointCB() {
	if (ivjDewPointCB == null) {
		try {
			ivjDewPointCB = new JCheckBox();
			ivjDewPointCB.setName("DewPointCB");
			ivjDewPointCB.setLocation(new java.awt.Point(102, 237));
			ivjDewPointCB.setText("on");
			ivjDewPointCB.setMaximumSize(new Dimension(39, 25));
			ivjDewPointCB.setActionCommand("on");
			// Starts checked; setDialogData sets it from dewPt and setAlarms reads it only when
			// the station has an outside humidity sensor.
			ivjDewPointCB.setSelected(true);
			ivjDewPointCB.setBounds(new java.awt.Rectangle(102, 237, 42, 25));
			ivjDewPointCB.setMinimumSize(new Dimension(39, 25));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDewPointCB;
}
/**
 * Return the HumInHiTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getHumInHiTF() {
	// Text fields get no preferred width here; the pane's horizontal fill and weightx decide their
	// width. In setAlarms, text of length zero means no alarm for that threshold.
	if (ivjHumInHiTF == null) {
		try {
			ivjHumInHiTF = new JTextField();
			ivjHumInHiTF.setName("HumInHiTF");
			ivjHumInHiTF.setLocation(new java.awt.Point(168, 168));
			ivjHumInHiTF.setBounds(new java.awt.Rectangle(168, 168, 80, 21));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHumInHiTF;
}
/**
 * Return the HumInLowTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getHumInLowTF() {
	if (ivjHumInLowTF == null) {
		try {
			ivjHumInLowTF = new JTextField();
			ivjHumInLowTF.setName("HumInLowTF");
			ivjHumInLowTF.setLocation(new java.awt.Point(363, 168));
			ivjHumInLowTF.setBounds(new java.awt.Rectangle(363, 168, 80, 21));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHumInLowTF;
}
/**
 * Return the HumOutHiTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getHumOutHiTF() {
	if (ivjHumOutHiTF == null) {
		try {
			ivjHumOutHiTF = new JTextField();
			ivjHumOutHiTF.setName("HumOutHiTF");
			ivjHumOutHiTF.setLocation(new java.awt.Point(168, 202));
			ivjHumOutHiTF.setBounds(new java.awt.Rectangle(168, 202, 80, 21));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHumOutHiTF;
}
/**
 * Return the HumOutLowTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getHumOutLowTF() {
	if (ivjHumOutLowTF == null) {
		try {
			ivjHumOutLowTF = new JTextField();
			ivjHumOutLowTF.setName("HumOutLowTF");
			ivjHumOutLowTF.setLocation(new java.awt.Point(363, 202));
			ivjHumOutLowTF.setBounds(new java.awt.Rectangle(363, 202, 80, 21));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHumOutLowTF;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setLocation(new java.awt.Point(22, 26));
			ivjJLabel1.setText("Inside Temp");
			ivjJLabel1.setMaximumSize(new Dimension(69, 17));
			ivjJLabel1.setBounds(new java.awt.Rectangle(22, 26, 84, 17));
			ivjJLabel1.setMinimumSize(new Dimension(69, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel10 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel10() {
	if (ivjJLabel10 == null) {
		try {
			ivjJLabel10 = new JLabel();
			ivjJLabel10.setName("JLabel10");
			ivjJLabel10.setLocation(new java.awt.Point(455, 62));
			// "F" is only a default; setUnitLabels replaces the text of unit labels 3, 5, 8, 10
			// and 16 with WeatherRecord.tempUnitStr.
			ivjJLabel10.setText("F");
			ivjJLabel10.setMaximumSize(new Dimension(6, 17));
			ivjJLabel10.setBounds(new java.awt.Rectangle(455, 62, 52, 17));
			ivjJLabel10.setMinimumSize(new Dimension(6, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel10;
}
/**
 * Return the JLabel11 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel11() {
	if (ivjJLabel11 == null) {
		try {
			ivjJLabel11 = new JLabel();
			ivjJLabel11.setName("JLabel11");
			ivjJLabel11.setLocation(new java.awt.Point(22, 99));
			ivjJLabel11.setText("Wind Speed");
			ivjJLabel11.setMaximumSize(new Dimension(68, 17));
			ivjJLabel11.setBounds(new java.awt.Rectangle(22, 99, 77, 17));
			ivjJLabel11.setMinimumSize(new Dimension(68, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel11;
}
/**
 * Return the JLabel12 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel12() {
	if (ivjJLabel12 == null) {
		try {
			ivjJLabel12 = new JLabel();
			ivjJLabel12.setName("JLabel12");
			ivjJLabel12.setLocation(new java.awt.Point(127, 99));
			ivjJLabel12.setText("High");
			ivjJLabel12.setMaximumSize(new Dimension(25, 17));
			ivjJLabel12.setBounds(new java.awt.Rectangle(127, 99, 34, 17));
			ivjJLabel12.setMinimumSize(new Dimension(25, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel12;
}
/**
 * Return the JLabel13 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel13() {
	if (ivjJLabel13 == null) {
		try {
			ivjJLabel13 = new JLabel();
			ivjJLabel13.setName("JLabel13");
			ivjJLabel13.setLocation(new java.awt.Point(259, 99));
			// Replaced by WeatherRecord.windSpeedUnitStr in setUnitLabels.
			ivjJLabel13.setText("MPH");
			ivjJLabel13.setMaximumSize(new Dimension(26, 17));
			ivjJLabel13.setBounds(new java.awt.Rectangle(259, 99, 57, 17));
			ivjJLabel13.setMinimumSize(new Dimension(26, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel13;
}
/**
 * Return the JLabel14 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel14() {
	if (ivjJLabel14 == null) {
		try {
			ivjJLabel14 = new JLabel();
			ivjJLabel14.setName("JLabel14");
			ivjJLabel14.setLocation(new java.awt.Point(22, 135));
			ivjJLabel14.setText("WindChill");
			ivjJLabel14.setMaximumSize(new Dimension(53, 17));
			ivjJLabel14.setBounds(new java.awt.Rectangle(22, 135, 63, 17));
			ivjJLabel14.setMinimumSize(new Dimension(53, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel14;
}
/**
 * Return the JLabel15 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel15() {
	if (ivjJLabel15 == null) {
		try {
			ivjJLabel15 = new JLabel();
			ivjJLabel15.setName("JLabel15");
			ivjJLabel15.setLocation(new java.awt.Point(127, 135));
			ivjJLabel15.setText("Low");
			ivjJLabel15.setMaximumSize(new Dimension(24, 17));
			ivjJLabel15.setBounds(new java.awt.Rectangle(127, 135, 31, 17));
			ivjJLabel15.setMinimumSize(new Dimension(24, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel15;
}
/**
 * Return the JLabel16 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel16() {
	if (ivjJLabel16 == null) {
		try {
			ivjJLabel16 = new JLabel();
			ivjJLabel16.setName("JLabel16");
			ivjJLabel16.setLocation(new java.awt.Point(260, 135));
			ivjJLabel16.setText("F");
			ivjJLabel16.setMaximumSize(new Dimension(6, 17));
			ivjJLabel16.setBounds(new java.awt.Rectangle(260, 135, 52, 17));
			ivjJLabel16.setMinimumSize(new Dimension(6, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel16;
}
/**
 * Return the JLabel17 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel17() {
	if (ivjJLabel17 == null) {
		try {
			ivjJLabel17 = new JLabel();
			ivjJLabel17.setName("JLabel17");
			ivjJLabel17.setLocation(new java.awt.Point(22, 170));
			ivjJLabel17.setText("Inside Hum");
			ivjJLabel17.setMaximumSize(new Dimension(63, 17));
			ivjJLabel17.setBounds(new java.awt.Rectangle(22, 170, 75, 17));
			ivjJLabel17.setMinimumSize(new Dimension(63, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel17;
}
/**
 * Return the JLabel18 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel18() {
	if (ivjJLabel18 == null) {
		try {
			ivjJLabel18 = new JLabel();
			ivjJLabel18.setName("JLabel18");
			ivjJLabel18.setLocation(new java.awt.Point(127, 170));
			ivjJLabel18.setText("High");
			ivjJLabel18.setMaximumSize(new Dimension(25, 17));
			ivjJLabel18.setBounds(new java.awt.Rectangle(127, 170, 28, 17));
			ivjJLabel18.setMinimumSize(new Dimension(25, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel18;
}
/**
 * Return the JLabel19 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel19() {
	if (ivjJLabel19 == null) {
		try {
			ivjJLabel19 = new JLabel();
			ivjJLabel19.setName("JLabel19");
			ivjJLabel19.setLocation(new java.awt.Point(328, 170));
			ivjJLabel19.setText("Low");
			ivjJLabel19.setMaximumSize(new Dimension(24, 17));
			ivjJLabel19.setBounds(new java.awt.Rectangle(328, 170, 32, 17));
			ivjJLabel19.setMinimumSize(new Dimension(24, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel19;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setLocation(new java.awt.Point(129, 26));
			ivjJLabel2.setText("High");
			ivjJLabel2.setMaximumSize(new Dimension(25, 17));
			ivjJLabel2.setBounds(new java.awt.Rectangle(129, 26, 30, 17));
			ivjJLabel2.setMinimumSize(new Dimension(25, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel20 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel20() {
	if (ivjJLabel20 == null) {
		try {
			ivjJLabel20 = new JLabel();
			ivjJLabel20.setName("JLabel20");
			ivjJLabel20.setLocation(new java.awt.Point(22, 204));
			ivjJLabel20.setText("Outside Hum");
			ivjJLabel20.setMaximumSize(new Dimension(73, 17));
			ivjJLabel20.setBounds(new java.awt.Rectangle(22, 204, 77, 17));
			ivjJLabel20.setMinimumSize(new Dimension(73, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel20;
}
/**
 * Return the JLabel21 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel21() {
	if (ivjJLabel21 == null) {
		try {
			ivjJLabel21 = new JLabel();
			ivjJLabel21.setName("JLabel21");
			ivjJLabel21.setLocation(new java.awt.Point(127, 204));
			ivjJLabel21.setText("High");
			ivjJLabel21.setMaximumSize(new Dimension(25, 17));
			ivjJLabel21.setBounds(new java.awt.Rectangle(127, 204, 32, 17));
			ivjJLabel21.setMinimumSize(new Dimension(25, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel21;
}
/**
 * Return the JLabel22 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel22() {
	if (ivjJLabel22 == null) {
		try {
			ivjJLabel22 = new JLabel();
			ivjJLabel22.setName("JLabel22");
			ivjJLabel22.setLocation(new java.awt.Point(328, 204));
			ivjJLabel22.setText("Low");
			ivjJLabel22.setMaximumSize(new Dimension(24, 17));
			ivjJLabel22.setBounds(new java.awt.Rectangle(328, 204, 31, 17));
			ivjJLabel22.setMinimumSize(new Dimension(24, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel22;
}
/**
 * Return the JLabel23 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel23() {
	if (ivjJLabel23 == null) {
		try {
			ivjJLabel23 = new JLabel();
			ivjJLabel23.setName("JLabel23");
			ivjJLabel23.setLocation(new java.awt.Point(22, 241));
			ivjJLabel23.setText("Dew Point");
			ivjJLabel23.setMaximumSize(new Dimension(57, 17));
			ivjJLabel23.setBounds(new java.awt.Rectangle(22, 241, 66, 17));
			ivjJLabel23.setMinimumSize(new Dimension(57, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel23;
}
/**
 * Return the JLabel24 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel24() {
	if (ivjJLabel24 == null) {
		try {
			ivjJLabel24 = new JLabel();
			ivjJLabel24.setName("JLabel24");
			ivjJLabel24.setLocation(new java.awt.Point(22, 276));
			ivjJLabel24.setText("Barometer");
			ivjJLabel24.setMaximumSize(new Dimension(61, 17));
			ivjJLabel24.setBounds(new java.awt.Rectangle(22, 276, 71, 17));
			ivjJLabel24.setMinimumSize(new Dimension(61, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel24;
}
/**
 * Return the JLabel25 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel25() {
	// Private, like getJLabel4, unlike the other getters; within this class it is reached only
	// from the layout code.
	if (ivjJLabel25 == null) {
		try {
			ivjJLabel25 = new JLabel();
			ivjJLabel25.setName("JLabel25");
			ivjJLabel25.setLocation(new java.awt.Point(22, 314));
			ivjJLabel25.setText("Time");
			ivjJLabel25.setMaximumSize(new Dimension(28, 17));
			ivjJLabel25.setBounds(new java.awt.Rectangle(22, 314, 32, 17));
			ivjJLabel25.setMinimumSize(new Dimension(28, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel25;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setLocation(new java.awt.Point(259, 26));
			ivjJLabel3.setText("F");
			ivjJLabel3.setMaximumSize(new Dimension(6, 17));
			ivjJLabel3.setBounds(new java.awt.Rectangle(259, 26, 62, 17));
			ivjJLabel3.setMinimumSize(new Dimension(6, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JLabel4 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel4() {
	if (ivjJLabel4 == null) {
		try {
			ivjJLabel4 = new JLabel();
			ivjJLabel4.setName("JLabel4");
			ivjJLabel4.setLocation(new java.awt.Point(328, 26));
			ivjJLabel4.setText("Low");
			ivjJLabel4.setMaximumSize(new Dimension(24, 17));
			ivjJLabel4.setBounds(new java.awt.Rectangle(328, 26, 26, 17));
			ivjJLabel4.setMinimumSize(new Dimension(24, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}
/**
 * Return the JLabel5 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel5() {
	if (ivjJLabel5 == null) {
		try {
			ivjJLabel5 = new JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setLocation(new java.awt.Point(455, 26));
			ivjJLabel5.setText("F");
			ivjJLabel5.setMaximumSize(new Dimension(6, 17));
			ivjJLabel5.setBounds(new java.awt.Rectangle(455, 26, 45, 17));
			ivjJLabel5.setMinimumSize(new Dimension(6, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}
/**
 * Return the JLabel6 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel6() {
	if (ivjJLabel6 == null) {
		try {
			ivjJLabel6 = new JLabel();
			ivjJLabel6.setName("JLabel6");
			ivjJLabel6.setLocation(new java.awt.Point(22, 62));
			ivjJLabel6.setText("Outside Temp");
			ivjJLabel6.setMaximumSize(new Dimension(79, 17));
			ivjJLabel6.setBounds(new java.awt.Rectangle(22, 62, 81, 17));
			ivjJLabel6.setMinimumSize(new Dimension(79, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel6;
}
/**
 * Return the JLabel7 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel7() {
	if (ivjJLabel7 == null) {
		try {
			ivjJLabel7 = new JLabel();
			ivjJLabel7.setName("JLabel7");
			ivjJLabel7.setLocation(new java.awt.Point(129, 62));
			ivjJLabel7.setText("High");
			ivjJLabel7.setMaximumSize(new Dimension(25, 17));
			ivjJLabel7.setBounds(new java.awt.Rectangle(129, 62, 26, 17));
			ivjJLabel7.setMinimumSize(new Dimension(25, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel7;
}
/**
 * Return the JLabel8 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel8() {
	if (ivjJLabel8 == null) {
		try {
			ivjJLabel8 = new JLabel();
			ivjJLabel8.setName("JLabel8");
			ivjJLabel8.setLocation(new java.awt.Point(259, 62));
			ivjJLabel8.setText("F");
			ivjJLabel8.setMaximumSize(new Dimension(6, 17));
			ivjJLabel8.setBounds(new java.awt.Rectangle(259, 62, 52, 17));
			ivjJLabel8.setMinimumSize(new Dimension(6, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel8;
}
/**
 * Return the JLabel9 property value.
 * @return javax.swing.JLabel
 */
public JLabel getJLabel9() {
	if (ivjJLabel9 == null) {
		try {
			ivjJLabel9 = new JLabel();
			ivjJLabel9.setName("JLabel9");
			ivjJLabel9.setLocation(new java.awt.Point(328, 63));
			ivjJLabel9.setText("Low");
			ivjJLabel9.setMaximumSize(new Dimension(24, 17));
			ivjJLabel9.setBounds(new java.awt.Rectangle(328, 63, 29, 16));
			ivjJLabel9.setMinimumSize(new Dimension(24, 17));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel9;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
public JButton getOkBTN() {
	// Starts enabled, but initFields disables it before reading and enables it again only after
	// every required read has succeeded.
	if (ivjOkBTN == null) {
		try {
			ivjOkBTN = new JButton();
			ivjOkBTN.setName("OkBTN");
			ivjOkBTN.setLocation(new java.awt.Point(440, 274));
			ivjOkBTN.setMnemonic('o');
			ivjOkBTN.setText("Ok");
			ivjOkBTN.setMaximumSize(new Dimension(51, 27));
			ivjOkBTN.setActionCommand("Ok");
			ivjOkBTN.setBounds(new java.awt.Rectangle(440, 274, 85, 27));
			ivjOkBTN.setMinimumSize(new Dimension(51, 27));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkBTN;
}
/**
 * Return the SetAlarmsContentPane1 property value.
 * @return javax.swing.JPanel
 */

private JPanel getSetAlarmsContentPane1() {
	// Builds the whole form once in ten GridBagLayout rows; each control gets a fresh
	// GridBagConstraints so no setting carries over from the previous control.
	if (ivjSetAlarmsContentPane1 == null) {
	try {
		// The field is assigned before the add calls below, so each nested
		// getSetAlarmsContentPane1() call finds it non-null and returns this panel instead of
		// recursing.
		ivjSetAlarmsContentPane1 = new JPanel();
		ivjSetAlarmsContentPane1.setName("SetAlarmsContentPane1");
		ivjSetAlarmsContentPane1.setLayout(new GridBagLayout());
		ivjSetAlarmsContentPane1.setBounds(0, 0, 0, 0);
		ivjSetAlarmsContentPane1.setMinimumSize(new Dimension(0, 0));

    // Row 0, inside temperature: caption, "High", high field, unit, "Low", low field and unit in
    // columns 0 to 6.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.ipadx = 10;
    // The 25-pixel left inset used on every column-0 caption forms the form's left margin.
    c.insets = new Insets(4, 25, 4, 4);
    getSetAlarmsContentPane1().add(getJLabel1(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 0;
    c.insets = new Insets(4, 4, 4, 4);
  	getSetAlarmsContentPane1().add(getJLabel2(),c);

 		c = new GridBagConstraints();
  	c.gridx = 2;
  	c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Text fields take weightx 1.0 with horizontal fill, so any spare width goes to the field
		// columns rather than to the labels.
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
  	getSetAlarmsContentPane1().add(getTempInHiTF(),c);

 		c = new GridBagConstraints();
  	c.gridx = 3;
  	c.gridy = 0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel3(),c);

 		c = new GridBagConstraints();
  	c.gridx = 4;
  	c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel4(),c);

 		c = new GridBagConstraints();
  	c.gridx = 5;
  	c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getTempInLowTF(),c);

 		c = new GridBagConstraints();
  	c.gridx = 6;
  	c.gridy = 0;
		c.ipadx = 20;
		// The 15-pixel right inset on the last unit label forms the right margin of the
		// temperature rows.
		c.insets = new Insets(4, 4, 4, 15);
		getSetAlarmsContentPane1().add(getJLabel5(),c);

 		// Row 1, outside temperature, in the same seven columns as row 0; initialize disables this
 		// row when WStation.perception() is true.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
    c.ipadx = 10;
    c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel6(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 1;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel7(),c);

 		c = new GridBagConstraints();
  	c.gridx = 2;
  	c.gridy = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getTempOutHiTF(),c);

 		c = new GridBagConstraints();
  	c.gridx = 3;
  	c.gridy = 1;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel8(),c);

 		c = new GridBagConstraints();
  	c.gridx = 4;
  	c.gridy = 1;
	  c.anchor = GridBagConstraints.WEST;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel9(),c);

 		c = new GridBagConstraints();
  	c.gridx = 5;
  	c.gridy = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getTempOutLowTF(),c);

 		c = new GridBagConstraints();
  	c.gridx = 6;
  	c.gridy = 1;
		c.ipadx = 20;
		c.insets = new Insets(4, 4, 4, 15);
		getSetAlarmsContentPane1().add(getJLabel10(),c);

 		// Row 2, wind speed: only a high threshold, with its unit label in column 3.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel11(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 2;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel12(),c);

 		c = new GridBagConstraints();
  	c.gridx = 2;
  	c.gridy = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getWindSpeedHiTF(),c);

 		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 2;
		c.ipadx = 10;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel13(),c);

 		// Row 3, wind chill: only a low threshold, in the same columns as the wind speed row.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 3;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel14(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 3;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel15(),c);

 		c = new GridBagConstraints();
  	c.gridx = 2;
  	c.gridy = 3;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getWindChillLowTF(),c);

 		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 3;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel16(),c);

 		// Row 4, inside humidity: there is no unit label, so "Low" sits in column 3 and the low
 		// field in column 4, one column left of the temperature low fields.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 4;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel17(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 4;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel18(),c);

 		c = new GridBagConstraints();
  	c.gridx = 2;
  	c.gridy = 4;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getHumInHiTF(),c);

 		c = new GridBagConstraints();
  	c.gridx = 3;
  	c.gridy = 4;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel19(),c);

 		c = new GridBagConstraints();
  	c.gridx = 4;
  	c.gridy = 4;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getHumInLowTF(),c);

 		// Row 5, outside humidity, laid out like row 4.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 5;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel20(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 5;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel21(),c);

 		c = new GridBagConstraints();
  	c.gridx = 2;
  	c.gridy = 5;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getHumOutHiTF(),c);

 		c = new GridBagConstraints();
  	c.gridx = 3;
  	c.gridy = 5;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel22(),c);

 		c = new GridBagConstraints();
  	c.gridx = 4;
  	c.gridy = 5;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  	c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getHumOutLowTF(),c);

 		// Row 6, dew point: a single on/off check box instead of threshold fields.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 6;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel23(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 6;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getDewPointCB(),c);

 		// Row 7, barometer: the off button and three step buttons in columns 1 to 4.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 7;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel24(),c);

 		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 7;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getBarOffRB(),c);

 		c = new GridBagConstraints();
  	c.gridx = 2;
  	c.gridy = 7;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getBarRB1(),c);

 		c = new GridBagConstraints();
  	c.gridx = 3;
  	c.gridy = 7;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getBarRB2(),c);

 		c = new GridBagConstraints();
  	c.gridx = 4;
  	c.gridy = 7;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getBarRB3(),c);

 		// Row 8 holds the time alarm and the Ok button; Cancel sits alone in row 9, and both
 		// buttons are in column 5.
 		c = new GridBagConstraints();
  	c.gridx = 0;
  	c.gridy = 8;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 25, 4, 4);
		getSetAlarmsContentPane1().add(getJLabel25(),c);

		c = new GridBagConstraints();
  	c.gridx = 1;
  	c.gridy = 8;
  	// The time field spans columns 1 and 2 and uses smaller insets than the other rows.
  	c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 6, 4, 0);
		getSetAlarmsContentPane1().add(getTimeTF(),c);

 		c = new GridBagConstraints();
  	c.gridx = 5;
  	c.gridy = 8;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getOkBTN(),c);

 		c = new GridBagConstraints();
  	c.gridx = 5;
  	c.gridy = 9;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(4, 4, 4, 4);
		getSetAlarmsContentPane1().add(getCancelBTN(),c);

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	}
	return ivjSetAlarmsContentPane1;
}
/**
 * Return the TempInHiTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getTempInHiTF() {
	// Same pattern as the other text fields: the bounds set here are replaced by the layout.
	if (ivjTempInHiTF == null) {
		try {
			ivjTempInHiTF = new JTextField();
			ivjTempInHiTF.setName("TempInHiTF");
			ivjTempInHiTF.setLocation(new java.awt.Point(168, 24));
			ivjTempInHiTF.setBounds(new java.awt.Rectangle(168, 24, 80, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTempInHiTF;
}
/**
 * Return the TempInLowTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getTempInLowTF() {
	if (ivjTempInLowTF == null) {
		try {
			ivjTempInLowTF = new JTextField();
			ivjTempInLowTF.setName("TempInLowTF");
			ivjTempInLowTF.setLocation(new java.awt.Point(363, 24));
			ivjTempInLowTF.setBounds(new java.awt.Rectangle(363, 24, 80, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTempInLowTF;
}
/**
 * Return the TempOutHiTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getTempOutHiTF() {
	if (ivjTempOutHiTF == null) {
		try {
			ivjTempOutHiTF = new JTextField();
			ivjTempOutHiTF.setName("TempOutHiTF");
			ivjTempOutHiTF.setLocation(new java.awt.Point(168, 60));
			ivjTempOutHiTF.setBounds(new java.awt.Rectangle(168, 60, 80, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTempOutHiTF;
}
/**
 * Return the TempOutLowTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getTempOutLowTF() {
	if (ivjTempOutLowTF == null) {
		try {
			ivjTempOutLowTF = new JTextField();
			ivjTempOutLowTF.setName("TempOutLowTF");
			ivjTempOutLowTF.setLocation(new java.awt.Point(363, 60));
			ivjTempOutLowTF.setBounds(new java.awt.Rectangle(363, 60, 80, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTempOutLowTF;
}
/**
 * Return the TimeTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getTimeTF() {
	// Holds a time that DateTime.setTime must accept; empty text sends the no-time-alarm value.
	if (ivjTimeTF == null) {
		try {
			ivjTimeTF = new JTextField();
			ivjTimeTF.setName("TimeTF");
			ivjTimeTF.setLocation(new java.awt.Point(68, 312));
			ivjTimeTF.setBounds(new java.awt.Rectangle(68, 312, 80, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimeTF;
}
/**
 * Return the WindChillLowTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getWindChillLowTF() {
	if (ivjWindChillLowTF == null) {
		try {
			ivjWindChillLowTF = new JTextField();
			ivjWindChillLowTF.setName("WindChillLowTF");
			ivjWindChillLowTF.setLocation(new java.awt.Point(168, 133));
			ivjWindChillLowTF.setBounds(new java.awt.Rectangle(168, 133, 80, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWindChillLowTF;
}
/**
 * Return the WindSpeedHiTF property value.
 * @return javax.swing.JTextField
 */
public JTextField getWindSpeedHiTF() {
	// Shown and parsed in the user's wind speed unit; setAlarms converts the text with
	// WeatherRecord.inverseConvertSpeed.
	if (ivjWindSpeedHiTF == null) {
		try {
			ivjWindSpeedHiTF = new JTextField();
			ivjWindSpeedHiTF.setName("WindSpeedHiTF");
			ivjWindSpeedHiTF.setLocation(new java.awt.Point(168, 97));
			ivjWindSpeedHiTF.setBounds(new java.awt.Rectangle(168, 97, 80, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWindSpeedHiTF;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Called from initialize after the pane has built both buttons; any exception thrown here is
	// caught in initialize and dropped by handleException.
	getOkBTN().addActionListener(ivjEventHandler);
	getCancelBTN().addActionListener(ivjEventHandler);
}
/**
 * Reads the current alarm settings from the station; -9999 from the port means a read failure.
 */
public void initFields() {
	// Each read returns -9999 on failure. Any failure returns at once, after restoring the cursor,
	// and skips setDialogData. Fields read before the failure keep their new values and the rest
	// keep their old ones (0 on first use). OK stays disabled after any failed read.
	int i = 0;


	String stringAlarm = new String();

	try {

		// Wait cursor on the owner while the port is read; each return below restores
		// defaultCursor first.
		getParent().setCursor(waitCursor);
		// Disabled until the reads finish, so Ok cannot write back values from a partial read.
		getOkBTN().setEnabled(false);

    // Reads run in a fixed order, and no later read is attempted once an earlier one has failed.
    i = serial.getTimeAlarm();

  	if (i == -9999) {
			getParent().setCursor(defaultCursor);
  		return;
  	}

  	timeAlarm = i;

    i = serial.getInsideTempAlarmHi();

  	if (i == -9999) {
			getParent().setCursor(defaultCursor);
  		return;
  	}

  	hiInsideTemp = i;

    i = serial.getInsideTempAlarmLow();

  	if (i == -9999) {
			getParent().setCursor(defaultCursor);
  		return;
  	}

  	lowInsideTemp = i;

		// Outside temperature, wind chill and wind speed are read only when WStation.perception()
		// is false, matching the rows that initialize disables.
		if (!WStation.perception()) {

      i = serial.getOutsideTempAlarmHi();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		hiOutsideTemp = i;

      i = serial.getOutsideTempAlarmLow();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		lowOutsideTemp = i;

      i = serial.getLowChillAlarm();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		lowChill = i;

      i = serial.getHiWindSpeedAlarm();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

			hiSpeed = i;

		} // end if (!WStation.perception())

		// Dew point and outside humidity are read only when the station has an outside humidity
		// sensor.
		if (WStation.station.haveHumOut) {

      i = serial.getDewPtAlarm();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		dewPt = i;

      i = serial.getOutsideHumAlarmLow();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		lowOutsideHum = i;

      i = serial.getOutsideHumAlarmHi();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		hiOutsideHum = i;

		} // end if (WStation.station.haveHumOut)

		// Inside humidity is skipped when WStation.wizard() is true, matching the disabled inside
		// humidity row.
		if (!WStation.wizard()) {

      i = serial.getInsideHumAlarmLow();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		lowInsideHum = i;

      i = serial.getInsideHumAlarmHi();

  		if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		hiInsideHum = i;

		} // end if (!WStation.wizard())

		// The barometer value follows the same wizard check, not haveBar and not the varMask bit
		// that setAlarms tests.
		if (!WStation.wizard()) {

    	i = serial.getBarAlarm();

  	  if (i == -9999) {
				getParent().setCursor(defaultCursor);
  			return;
  		}

  		barAlarm = i;

		} // end if (!WStation.wizard())
		// Reached only when every read that this station type calls for has succeeded.
		getOkBTN().setEnabled(true);

  	} // end try

  catch (PortException e) {
  	// A PortException, unlike a -9999 result, falls through: the cursor is restored and
  	// setDialogData still shows the stored values, with Ok left disabled.
  	e.showError();
  }

	getParent().setCursor(defaultCursor);

  // Turns the stored raw values into field text, so it has to run after the reads.
  setDialogData();

	return;

}

/**
 * Builds and places the dialog, then reads the station; all of this runs during construction.
 */
private void initialize() {
	try {
		setName("SetAlarms");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Set Station Alarms");
		// Modal, so setVisible(true) blocks the caller until Ok or Cancel hides the dialog or it
		// is closed.
		setModal(true);
		// Fixed 559 by 390 size; setResizable(false) keeps the grid at that size.
		setBounds(new java.awt.Rectangle(0, 0, 559, 390));
		setSize(559, 390);
		setResizable(false);
		// Installing the pane triggers the lazy build of every control through
		// getSetAlarmsContentPane1.
		setContentPane(getSetAlarmsContentPane1());
		// Exceptions from building or wiring are dropped by handleException, and the rest of
		// initialize still runs.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Centers the dialog horizontally and puts its top a third of the way down the screen. getSize
	// returns a new Dimension, so clamping it affects only this calculation and not the dialog's
	// size.
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = this.getSize();

	if (frameSize.height > screenSize.height) {
		frameSize.height = screenSize.height;
	}

	if (frameSize.width > screenSize.width) {
		frameSize.width = screenSize.width;
	}

	// For a 1920 by 1080 screen: x = (1920 - 559) / 2 = 680 and y = (1080 - 390) / 3 = 230.
	this.setLocation((screenSize.width - frameSize.width) / 2,
	 (screenSize.height - frameSize.height) / 3);

  // The group makes the four barometer buttons mutually exclusive; Off is already selected from
  // its getter.
  group = new ButtonGroup();

  group.add(getBarOffRB());
  group.add(getBarRB1());
  group.add(getBarRB2());
  group.add(getBarRB3());

  // Barometer controls follow haveBar, while setAlarms decides whether to write the barometer
  // alarm from the varMask bit.
  getJLabel24().setEnabled(WStation.station.haveBar);
  getBarOffRB().setEnabled(WStation.station.haveBar);
  getBarRB1().setEnabled(WStation.station.haveBar);
  getBarRB2().setEnabled(WStation.station.haveBar);
  getBarRB3().setEnabled(WStation.station.haveBar);

  // Outside humidity and dew point controls follow haveHumOut, the same check that initFields and
  // setAlarms use.
  getJLabel20().setEnabled(WStation.station.haveHumOut);
  getJLabel21().setEnabled(WStation.station.haveHumOut);
  getJLabel22().setEnabled(WStation.station.haveHumOut);
  getJLabel23().setEnabled(WStation.station.haveHumOut);

  getHumOutHiTF().setEnabled(WStation.station.haveHumOut);
  getHumOutLowTF().setEnabled(WStation.station.haveHumOut);
  getDewPointCB().setEnabled(WStation.station.haveHumOut);

  // Disables the inside humidity row, which initFields and setAlarms also skip for this station
  // type.
  if (WStation.wizard()) {

    getJLabel17().setEnabled(false);
    getJLabel18().setEnabled(false);
    getJLabel19().setEnabled(false);
    getHumInHiTF().setEnabled(false);
    getHumInLowTF().setEnabled(false);

  } // end if (WStation.wizard())

  // Disables grid rows 1 to 3 (outside temperature, wind speed and wind chill) with their captions
  // and unit labels, which initFields and setAlarms also skip for this station type.
  if (WStation.perception()) {

    getJLabel6().setEnabled(false);
    getJLabel7().setEnabled(false);
    getJLabel8().setEnabled(false);
    getJLabel9().setEnabled(false);

    getJLabel10().setEnabled(false);
    getJLabel11().setEnabled(false);
    getJLabel12().setEnabled(false);
    getJLabel13().setEnabled(false);

    getJLabel14().setEnabled(false);
    getJLabel15().setEnabled(false);
    getJLabel16().setEnabled(false);

    getTempOutHiTF().setEnabled(false);
    getTempOutLowTF().setEnabled(false);

    getWindSpeedHiTF().setEnabled(false);
    getWindChillLowTF().setEnabled(false);

  } // end if (WStation.perception())

	// The station is read last, after the controls exist and have their enabled states.
	initFields();

	return;

}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Runs the dialog with the system look and feel and no owner, then closes the port and ends
	// the JVM once the dialog is done.
	try {
		javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		SetAlarms aSetAlarms;
		aSetAlarms = new SetAlarms();
		aSetAlarms.setModal(true);
		// Closing the window closes the port and ends the JVM from the listener itself.
		aSetAlarms.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				serial.closePort();
				System.exit(0);
			};
		});
		// Blocks until the modal dialog is hidden by Ok or Cancel; the lines after it then close
		// the port and exit.
		aSetAlarms.setVisible(true);
		aSetAlarms.dispose();
		serial.closePort();
		System.exit(0);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}

/**
 * Ok handler, reached through ivjEventHandler and connEtoC1.
 */
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

  // The dialog stays open when setAlarms returns false, so the user can correct the rejected
  // entry; alarms written before the failure stay written.
  if (setAlarms()) {
		setVisible(false);
  }

	return;

}
/*
 * return true on success
 * return false on failure
*/
public boolean setAlarms() {

  // Declared outside the try so that the NumberFormatException handler can show the text that
  // failed.
  String tmpStr = new String();

  int alarm = 0;

  long lAlarm = 0;

  double x = 0;


  // setTime fills its hour and min, which are then sent as the time alarm.
  DateTime alarmTime = new DateTime();

  WeatherRecord wR = new WeatherRecord();

  try {

		// Time

    tmpStr = getTimeTF().getText();

		// Any non-empty text is parsed by DateTime.setTime and sent as hour and minute; text it
		// rejects (setTime shows why) stops before any write. Empty text always sends the 32767
		// "no time alarm" value, so the final else-if is never reached.
		if (tmpStr.length() == 0) {
      serial.setTimeAlarm(32767);
		}
    else if (tmpStr.length() != 0) {
      // Rejected time text returns before any alarm has been written, because the time is handled
      // first.
      if (!alarmTime.setTime(tmpStr))
        return false;
      serial.setTimeAlarm(alarmTime.hour, alarmTime.min);
    }
		else if (timeAlarm != 32767)
      serial.setTimeAlarm(timeAlarm);

		// Inside Temp alarms

    tmpStr = getTempInLowTF().getText();

		// An empty low field sends 32768 unless the stored value already equals 32768; any text is
		// sent even when it is unchanged.
		if (tmpStr.length() == 0) {
			if (lowInsideTemp != 32768)
      	serial.setLowInsideTempAlarm(32768);
		}
		else {

      // With tempUnit 0 the text is taken in the station's own degree; any other unit goes through
      // WeatherRecord.CtoF first.
      if (ProgConfigData.pConfig.tempUnit == 0)
      	x = Func.parseDouble(tmpStr);
       else
      	x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

       // Rounds to tenths half away from zero: 72.36 gives 723.6 + 0.5 = 724.1, cast to 724; -5.26
       // gives -52.6 - 0.5 = -53.1, which the int cast truncates to -53. Zero takes the else
       // branch and still gives 0.
       if (x > 0)
    		alarm = (int)((x * 10) + .5);
    	else
    		alarm = (int)((x * 10) - .5);

  		serial.setLowInsideTempAlarm(alarm);

		}	// end else

		tmpStr = getTempInHiTF().getText();

		if (tmpStr.length() == 0) {

			// 32767 means no high alarm; it is sent only when the stored value differs.
			if (hiInsideTemp != 32767)
      	serial.setHiInsideTempAlarm(32767);

		}
		else {

      if (ProgConfigData.pConfig.tempUnit == 0)
      	x = Func.parseDouble(tmpStr);
       else
      	x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

       if (x > 0)
    		alarm = (int)((x * 10) + .5);
    	else
    		alarm = (int)((x * 10) - .5);

      serial.setHiInsideTempAlarm(alarm);

		}	// end else

		// Barometer alarm

    int bA = 0;

		// Maps the selected button to a step index from 0 to 3; the group keeps one button
		// selected, Off by default.
		if (getBarOffRB().isSelected())
			bA = 0;
		else if (getBarRB1().isSelected())
			bA = 1;
		else if (getBarRB2().isSelected())
			bA = 2;
		else if (getBarRB3().isSelected())
			bA = 3;

		// The barometer alarm is written only when varMask has the bit that Func.MASK_BIT(4)
		// returns; otherwise the selection is ignored.
		if ((WStation.station.varMask & Func.MASK_BIT(4)) > 0) {

			if (bA == 0) {
				if (barAlarm != 127)
          serial.setBarAlarm(127);
			}
			else {
				// The step index times 20 is sent, so the second step button sends 40; Off sends
				// 127. Either write is skipped when it equals the stored barAlarm.
				if (barAlarm != (bA * 20))
          serial.setBarAlarm(bA * 20);
			}
		}

		// Skipped for the same station type for which initialize disables these rows and
		// initFields does not read them.
		if (!WStation.perception()) {

			// Outside Temp alarms

      tmpStr = getTempOutHiTF().getText();

			// Same pattern as the inside high temperature: empty text sends 32767 unless it is
			// already stored.
			if (tmpStr.length() == 0) {
				if (hiOutsideTemp != 32767)
      		serial.setHiOutsideTempAlarm(32767);
			}
			else {

      	if (ProgConfigData.pConfig.tempUnit == 0)
      		x = Func.parseDouble(tmpStr);
    		else
      		x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

       	if (x > 0)
    			alarm = (int)((x * 10) + .5);
    		else
    			alarm = (int)((x * 10) - .5);

      	serial.setHiOutsideTempAlarm(alarm);

			}	// end else

			tmpStr = getTempOutLowTF().getText();

			// Same pattern as the inside low temperature: empty text sends 32768 unless it is
			// already stored.
			if (tmpStr.length() == 0) {
				if (lowOutsideTemp != 32768)
      		serial.setLowOutsideTempAlarm(32768);
			}
			else {

      	if (ProgConfigData.pConfig.tempUnit == 0)
      		x = Func.parseDouble(tmpStr);
    		else
      		x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

       	if (x > 0)
    			alarm = (int)((x * 10) + .5);
    		else
    			alarm = (int)((x * 10) - .5);

      	serial.setLowOutsideTempAlarm(alarm);

			}	// end else

			tmpStr = getWindSpeedHiTF().getText();

			if (tmpStr.length() == 0) {
				if (hiSpeed != 32767)
      		serial.setHiWindSpeedAlarm(32767);
			}
      else {

  			// Parsed in the user's speed unit and converted by inverseConvertSpeed; unlike
  			// temperatures, there is no tenths scaling here.
  			alarm = WeatherRecord.inverseConvertSpeed(Func.parseDouble(tmpStr));
    		serial.setHiWindSpeedAlarm(alarm);
			}

			tmpStr = getWindChillLowTF().getText();

			// An empty wind chill field sends 32768 unless it is already stored; text goes through
			// the same unit conversion and tenths rounding as the temperatures.
			if (tmpStr.length() == 0) {
				if (lowChill != 32768)
      		serial.setLowWindChillAlarm(32768);
			}
			else {

      	if (ProgConfigData.pConfig.tempUnit == 0)
      		x = Func.parseDouble(tmpStr);
    		else
      		x = WeatherRecord.CtoF(Func.parseDouble(tmpStr));

       	if (x > 0)
    			alarm = (int)((x * 10) + .5);
    		else
    			alarm = (int)((x * 10) - .5);

      	serial.setLowWindChillAlarm(alarm);

			}	// end else

		} // end if (!WStation.perception())

		// Inside humidity is written only when WStation.wizard() is false; humidity values are
		// whole numbers with no unit conversion.
		if (!WStation.wizard()) {

      tmpStr = getHumInLowTF().getText();

			if (tmpStr.length() == 0) {
				if (lowInsideHum != 128)
      		serial.setLowInsideHumAlarm(128);
			}
			else {
				// Integer.parseInt rejects decimals and spaces, such as "45.5" or " 45", with a
				// NumberFormatException that ends in the handler below.
				alarm = Integer.parseInt(tmpStr);
      	serial.setLowInsideHumAlarm(alarm);
			}

      tmpStr = getHumInHiTF().getText();

			// An empty high field sends 127 unless it is already stored; the low field above uses
			// 128.
			if (tmpStr.length() == 0) {
				if (hiInsideHum != 127)
      		serial.setHiInsideHumAlarm(127);
			}
      else {
				alarm = Integer.parseInt(tmpStr);
      	serial.setHiInsideHumAlarm(alarm);
			}

		} // end if (!WStation.wizard())

		// Outside humidity and dew point are written only when the station has an outside humidity
		// sensor.
		if (WStation.station.haveHumOut) {

      tmpStr = getHumOutLowTF().getText();

			// Same pattern as inside humidity: empty low sends 128 and empty high sends 127 unless
			// already stored.
			if (tmpStr.length() == 0) {
				if (lowOutsideHum != 128)
      		serial.setLowOutsideHumAlarm(128);
			}
			else {
				alarm = Integer.parseInt(tmpStr);
      	serial.setLowOutsideHumAlarm(alarm);
			}

      tmpStr = getHumOutHiTF().getText();

			if (tmpStr.length() == 0) {
				if (hiOutsideHum != 127)
      		serial.setHiOutsideHumAlarm(127);
			}
      else {
				alarm = Integer.parseInt(tmpStr);
      	serial.setHiOutsideHumAlarm(alarm);
			}

			// A checked box sends 20 every time, even when unchanged; an unchecked box sends 32767
			// only when the stored value differs.
			if (getDewPointCB().isSelected()) {
      	serial.setDewPtAlarm(20);
			}
      else {
				if (dewPt != 32767)
      		serial.setDewPtAlarm(32767);
			}

		} // end if (WStation.station.haveHumOut)

	}	// end try

	catch (NumberFormatException e) {
				// A NumberFormatException from any field ends the writes here and shows the text
				// that failed; writes for the fields before it are not undone.
				JOptionPane.showMessageDialog(null, "Could not recognize " +
					" (" + tmpStr + ")", "Error", JOptionPane.ERROR_MESSAGE);
    return false;
	}

	return true;

}	/* end method */
/**
 * Fills the fields from the stored raw values, the reverse of setAlarms: marker values become
 * dashStr, temperatures are divided by 10, and FtoC is applied when tempUnit is not 0.
 */
public void setDialogData() {

	String dashStr = "";
  String tmpStr = new String();
  WeatherRecord wR = new WeatherRecord();

  DateTime alarmTime = new DateTime();

	if (timeAlarm == 32767) {
		tmpStr = dashStr;
	}
	else {
    // timeAlarm packs minutes in the high byte and the hour in the low byte, each decoded through
    // serial.getBCD. For example, 0x3007 splits into 0x30 for minutes and 0x07 for the hour.
    tmpStr = String.valueOf(serial.getBCD(timeAlarm >> 8));
    alarmTime.min = Integer.parseInt(tmpStr);
    tmpStr = String.valueOf(serial.getBCD(timeAlarm & 0xff));
    alarmTime.hour = Integer.parseInt(tmpStr);
    alarmTime.sec = 0;
    alarmTime.packTime();
    // getTimeStr formats the rebuilt time for the field; setAlarms later parses the field text
    // back through setTime.
    tmpStr = alarmTime.getTimeStr();
	}

  getTimeTF().setText(tmpStr);

	// 32767 marks no high alarm; otherwise a stored 724 shows as "72.4" when tempUnit is 0.
	if (hiInsideTemp == 32767) {
		tmpStr = dashStr;
	}
	else if (ProgConfigData.pConfig.tempUnit == 0) {
    tmpStr = String.valueOf(hiInsideTemp / 10.0);
	}
	else {
    tmpStr = String.valueOf(WeatherRecord.FtoC(hiInsideTemp / 10.0));
	}

	getTempInHiTF().setText(tmpStr);

	// Low thresholds are compared with -32768 here when deciding to show dashStr.
	if (lowInsideTemp == -32768) {
		tmpStr = dashStr;
	}
	else if (ProgConfigData.pConfig.tempUnit == 0) {
    tmpStr = String.valueOf(lowInsideTemp / 10.0);
	}
	else {
    tmpStr = String.valueOf(WeatherRecord.FtoC(lowInsideTemp / 10.0));
	}

	getTempInLowTF().setText(tmpStr);

	// Relabels the units on every call, before the station-type branches, so the labels are set
	// even for rows that those branches skip.
	setUnitLabels();

	if (!WStation.perception()) {

  	if (hiOutsideTemp == 32767) {
  		tmpStr = dashStr;
  	}
  	else if (ProgConfigData.pConfig.tempUnit == 0) {
    	tmpStr = String.valueOf(hiOutsideTemp / 10.0);
  	}
  	else {
    	tmpStr = String.valueOf(WeatherRecord.FtoC(hiOutsideTemp / 10.0));
  	}

  	getTempOutHiTF().setText(tmpStr);

  	if (lowOutsideTemp == -32768) {
  		tmpStr = dashStr;
  	}
  	else if (ProgConfigData.pConfig.tempUnit == 0) {
    	tmpStr = String.valueOf(lowOutsideTemp / 10.0);
  	}
  	else {
    	tmpStr = String.valueOf(WeatherRecord.FtoC(lowOutsideTemp / 10.0));
  	}

  	getTempOutLowTF().setText(tmpStr);

  	if (lowChill == -32768) {
  		tmpStr = dashStr;
  	}
  	else if (ProgConfigData.pConfig.tempUnit == 0) {
    	tmpStr = String.valueOf(lowChill / 10.0);
  	}
  	else {
    	tmpStr = String.valueOf(WeatherRecord.FtoC(lowChill / 10.0));
  	}

  	getWindChillLowTF().setText(tmpStr);

  	if (hiSpeed == 32767) {
  		tmpStr = dashStr;
  	}
  	else {
    	// The cast keeps only the low 8 bits of hiSpeed, and WeatherRecord formats that byte
    	// through getWindSpeedStr.
    	wR.windSpeed = (byte)hiSpeed;
  		tmpStr = wR.getWindSpeedStr();
  	}

  	getWindSpeedHiTF().setText(tmpStr);

	} // end if (!WStation.perception())

	if (!WStation.wizard()) {

  	// Humidity is shown as a whole number; 127 marks no high alarm and -128 no low alarm.
  	if (hiInsideHum == 127) {
  		tmpStr = dashStr;
  	}
  	else {
  		tmpStr = String.valueOf(hiInsideHum);
  	}

  	getHumInHiTF().setText(tmpStr);

  	if (lowInsideHum == -128) {
  		tmpStr = dashStr;
  	}
  	else {
  		tmpStr = String.valueOf(lowInsideHum);
  	}

  	getHumInLowTF().setText(tmpStr);

  	// Barometer alarm

  	int bA = 0;

    // The barometer selection is set only when WStation.wizard() is false and the varMask bit is
    // set; otherwise Off, or the earlier selection, remains.
    if ((WStation.station.varMask & Func.MASK_BIT(4)) > 0) {

    	// 127 selects Off; other values pick barAlarm / 20 with integer division, so 40 and 59
    	// both select the second step. A result above 3 or below 0 matches no case and changes
    	// nothing.
    	if (barAlarm == 127)
    		bA = 0;
    	else
    		bA = barAlarm / 20;

    	switch (bA) {
    		case 0:
    	  	getBarOffRB().setSelected(true);
    	  break;
    		case 1:
    	  	getBarRB1().setSelected(true);
    	  break;
    		case 2:
    	  	getBarRB2().setSelected(true);
    	  break;
    		case 3:
    	  	getBarRB3().setSelected(true);
    	  break;
       }
    }
	}

	// Outside humidity and dew point are shown only with an outside humidity sensor.
	if (WStation.station.haveHumOut) {

  	if (hiOutsideHum == 127) {
  		tmpStr = dashStr;
  	}
  	else {
  		tmpStr = String.valueOf(hiOutsideHum);
  	}

  	getHumOutHiTF().setText(tmpStr);

  	if (lowOutsideHum == -128) {
  		tmpStr = dashStr;
  	}
  	else {
  		tmpStr = String.valueOf(lowOutsideHum);
  	}

  	getHumOutLowTF().setText(tmpStr);

  	// Any stored value other than 32767 checks the box.
  	if (dewPt == 32767)
  		getDewPointCB().setSelected(false);
  	else
  		getDewPointCB().setSelected(true);

	} // end if (WStation.station.haveHumOut)

	return;

}
/**
 * Handles events for the ActionListener interface.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		/**
		 * Each branch compares the event source with the cached button, so the getters must return
		 * the same instances that initConnections registered.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SetAlarms.this.getOkBTN())
				connEtoC1(e);
			if (e.getSource() == SetAlarms.this.getCancelBTN())
				connEtoC2(e);
	};
};
	/**
	 * Takes its unit text from WeatherRecord's static unit strings; setDialogData calls it each
	 * time it fills the fields.
	 */
	public void setUnitLabels() {

		getJLabel3().setText(WeatherRecord.tempUnitStr);
		getJLabel5().setText(WeatherRecord.tempUnitStr);
		getJLabel8().setText(WeatherRecord.tempUnitStr);
		getJLabel10().setText(WeatherRecord.tempUnitStr);
		getJLabel16().setText(WeatherRecord.tempUnitStr);

		getJLabel13().setText(WeatherRecord.windSpeedUnitStr);

		// Only IN, MM, MB and HPA change the step button texts; any other unit string leaves the
		// earlier texts, ".02 IN" and so on on first use.
		if (WeatherRecord.barUnitStr.equals("IN")) {
			getBarRB1().setText(".02 " + WeatherRecord.barUnitStr);
			getBarRB2().setText(".04 " + WeatherRecord.barUnitStr);
			getBarRB3().setText(".06 " + WeatherRecord.barUnitStr);
		}

		if (WeatherRecord.barUnitStr.equals("MM")) {
			getBarRB1().setText(".5 " + WeatherRecord.barUnitStr);
			getBarRB2().setText("1 " + WeatherRecord.barUnitStr);
			getBarRB3().setText("1.5 " + WeatherRecord.barUnitStr);
		}

		// MB and HPA share one set of step labels.
		if (WeatherRecord.barUnitStr.equals("MB") || WeatherRecord.barUnitStr.equals("HPA")) {
			getBarRB1().setText(".7 " + WeatherRecord.barUnitStr);
			getBarRB2().setText("1.4 " + WeatherRecord.barUnitStr);
			getBarRB3().setText("2 " + WeatherRecord.barUnitStr);
		}

		return;

	}
}
