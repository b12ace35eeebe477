/*
 * Modal Swing dialog that calibrates a station's inside and outside temperature and humidity
 * sensors over the shared serial link. Construction builds the lazily created widgets, wires the
 * OK and Cancel buttons, then calls initFields, which reads one sensor image and the stored
 * offsets. Each sensor row then shows the raw value (reading minus offset), the console reading,
 * the offset, and an editable field that starts at the reading. On OK, tempOk and humOk parse the
 * fields; onOk then sends each new offset, computed as entry minus raw, and finally hands over a
 * VantageCalDataTag buffer. The reading, raw and entry fields carry state from initFields and the
 * checks into onOk, so OK only makes sense after initFields succeeded, which is why its failure
 * path disables that button.
 */
package dialogs;

import database.WeatherRecord;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.ProgConfigData;
import globals.Round;
import globals.WStation;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import serial.PortException;
import serial.SensorImage;
import serial.VantageCalDataTag;

/**
 * Implementing Constants and Globals gives unqualified access to the shared members this class
 * uses without declaring them, such as serial, mWin, waitCursor and defaultCursor.
 */
public class SetTempHumCal extends javax.swing.JDialog implements Constants,
		Globals {
	/**
	 * Console values taken from the sensor image, which already include the offset stored in the
	 * station: temperatures in tenths of a degree as received, humidity in whole percent.
	 */
	private int tempOutReading, tempInReading, humOutReading, humInReading;
	/**
	 * Reading minus the stored offset, that is the uncalibrated value; onOk sends entry minus raw
	 * as the new offset. tempOutRaw stays 0 when the outside sensor reports 32767.
	 */
	private int tempOutRaw, tempInRaw, humOutRaw, humInRaw;
	/**
	 * Parsed user values in the same units as the raw fields, tenths of a degree Fahrenheit for
	 * temperature and whole percent for humidity; tempOk and humOk fill them and onOk reads them.
	 */
	private int humOutEntry = 0, humInEntry = 0, tempOutEntry = 0,
			tempInEntry = 0;
	/**
	 * One-element arrays passed to the serial getters as out parameters; element 0 receives the
	 * offset currently stored for that sensor.
	 */
	private short[] tempInCal = new short[1], tempOutCal = new short[1],
			humInCal = new short[1], humOutCal = new short[1];
	/**
	 * Replaced at the start of each onOk, then given the raw values, humidity cast to byte and
	 * temperature cast to short, before getBuffer serializes it.
	 */
	private VantageCalDataTag dataTag = new VantageCalDataTag();
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel11 = null;
	private JLabel ivjJLabel12 = null;
	private JLabel ivjJLabel13 = null;
	private JLabel ivjJLabel14 = null;
	private JLabel ivjJLabel15 = null;
	private JLabel ivjJLabel18 = null;
	private JLabel ivjJLabel19 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel22 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel4 = null;
	private JLabel ivjJLabel7 = null;
	private JLabel ivjJLabel8 = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private JPanel ivjJPanel3 = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Single listener registered on both buttons by initConnections; it sends OK clicks to
	 * connEtoC1 and Cancel clicks to connEtoC2.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Comparing against the getter result works because each getter returns the same
			// cached instance on every call.
			if (e.getSource() == SetTempHumCal.this.getOkBTN())
				connEtoC1(e);
			if (e.getSource() == SetTempHumCal.this.getCancelBTN())
				connEtoC2(e);
		};
	};

	private JLabel ivjJLabel23 = null;
	private JLabel ivjJLabel26 = null;
	private JButton ivjCancelBTN = null;
	private JButton ivjOkBTN = null;
	/**
	 * Editable fields holding the values the user considers correct; initFields seeds them and
	 * tempOk and humOk parse them.
	 */
	private JTextField ivjInsideTempTF = null;
	private JTextField ivjOutsideTempTF = null;
	private JTextField ivjOutsideHumTF = null;
	private JTextField ivjInsideHumTF = null;
	/**
	 * Raw, console and offset labels for each sensor row; initFields writes them and no code here
	 * reads them back.
	 */
	private JLabel ivjITempRawLabel = null;
	private JLabel ivjOTempRawLabel = null;
	private JLabel ivjITempConsoleLabel = null;
	private JLabel ivjOTempConsoleLabel = null;
	private JLabel ivjITempOffsetLabel = null;
	private JLabel ivjOTempOffsetLabel = null;
	private JLabel ivjOHumRawLabel = null;
	private JLabel ivjIHumRawLabel = null;
	private JLabel ivjOHumConsoleLabel = null;
	private JLabel ivjIHumConsoleLabel = null;
	private JLabel ivjOHumOffsetLabel = null;
	private JLabel ivjIHumOffsetLabel = null;

	/**
	 * SetTempHumCal constructor.
	 */
	public SetTempHumCal() {
		// Every constructor passes its arguments to JDialog and then runs initialize, so each one
		// reads the station before it returns.
		super();
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Dialog
	 */
	public SetTempHumCal(Dialog owner) {
		super(owner);
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Dialog
	 * @param title
	 *            java.lang.String
	 */
	public SetTempHumCal(Dialog owner, String title) {
		super(owner, title);
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Dialog
	 * @param title
	 *            java.lang.String
	 * @param modal
	 *            boolean
	 */
	public SetTempHumCal(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Dialog
	 * @param modal
	 *            boolean
	 */
	public SetTempHumCal(Dialog owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Frame
	 */
	public SetTempHumCal(Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Frame
	 * @param title
	 *            java.lang.String
	 */
	public SetTempHumCal(Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Frame
	 * @param title
	 *            java.lang.String
	 * @param modal
	 *            boolean
	 */
	public SetTempHumCal(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	/**
	 * SetTempHumCal constructor.
	 * 
	 * @param owner
	 *            java.awt.Frame
	 * @param modal
	 *            boolean
	 */
	public SetTempHumCal(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent
			actionEvent) {
		// Only hides the dialog and sends nothing; DISPOSE_ON_CLOSE from initialize applies to
		// closing the window, not to this path.
		setVisible(false);
		return;
	}

	/**
	 * connEtoC1: (OkBTN.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * SetTempHumCal.okBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Any Throwable from the OK path goes to handleException, whose body is empty, so it ends
		// here instead of reaching the event dispatch thread.
		try {
			// Beginning of traps.
			okBTN_ActionPerformed(arg1);
		} // Beginning of catches.
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**********
	 * connEtoC2: (CancelBTN.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> SetTempHumCal.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		// Same wrapping as connEtoC1, for the Cancel path.
		try {
			// Beginning of traps.
			cancelBTN_ActionPerformed(arg1);
		} // Beginning of catches.
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the CancelBTN property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCancelBTN() {
		// Lazy getter pattern used by every widget below: the component is created and named on
		// the first call and the cached field is returned afterwards, so the layout code and the
		// event code share one instance.
		if (ivjCancelBTN == null) {
			try {
				ivjCancelBTN = new JButton();
				ivjCancelBTN.setName("CancelBTN");
				// OK and Cancel are the only components with an action listener; every other
				// widget is display or text entry.
				ivjCancelBTN.setText("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelBTN;
	}

	/**
	 * Return the IHumConsoleLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getIHumConsoleLabel() {
		if (ivjIHumConsoleLabel == null) {
			try {
				ivjIHumConsoleLabel = new JLabel();
				ivjIHumConsoleLabel.setName("IHumConsoleLabel");
				// The five-dash text stays visible when initFields returns early or skips a
				// missing sensor.
				ivjIHumConsoleLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIHumConsoleLabel;
	}

	/**
	 * Return the IHumOffsetLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getIHumOffsetLabel() {
		if (ivjIHumOffsetLabel == null) {
			try {
				ivjIHumOffsetLabel = new JLabel();
				ivjIHumOffsetLabel.setName("IHumOffsetLabel");
				ivjIHumOffsetLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIHumOffsetLabel;
	}

	/**
	 * Return the IHumRawLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getIHumRawLabel() {
		if (ivjIHumRawLabel == null) {
			try {
				ivjIHumRawLabel = new JLabel();
				ivjIHumRawLabel.setName("IHumRawLabel");
				ivjIHumRawLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIHumRawLabel;
	}

	/**
	 * Return the InsideHumTF property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getInsideHumTF() {
		if (ivjInsideHumTF == null) {
			try {
				// No text is set here; initFields fills the field with the current reading, and it
				// stays empty when that sensor reports 255.
				ivjInsideHumTF = new JTextField();
				ivjInsideHumTF.setName("InsideHumTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjInsideHumTF;
	}

	/**
	 * Return the InsideTempTF property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getInsideTempTF() {
		if (ivjInsideTempTF == null) {
			try {
				// Left empty at creation; initFields puts the current inside reading here in the
				// chosen display unit.
				ivjInsideTempTF = new JTextField();
				ivjInsideTempTF.setName("InsideTempTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjInsideTempTF;
	}

	/**
	 * Return the ITempConsoleLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getITempConsoleLabel() {
		if (ivjITempConsoleLabel == null) {
			try {
				ivjITempConsoleLabel = new JLabel();
				ivjITempConsoleLabel.setName("ITempConsoleLabel");
				ivjITempConsoleLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjITempConsoleLabel;
	}

	/**
	 * Return the ITempOffsetLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getITempOffsetLabel() {
		if (ivjITempOffsetLabel == null) {
			try {
				ivjITempOffsetLabel = new JLabel();
				ivjITempOffsetLabel.setName("ITempOffsetLabel");
				ivjITempOffsetLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjITempOffsetLabel;
	}

	/**
	 * Return the ITempRawLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getITempRawLabel() {
		if (ivjITempRawLabel == null) {
			try {
				ivjITempRawLabel = new JLabel();
				ivjITempRawLabel.setName("ITempRawLabel");
				ivjITempRawLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjITempRawLabel;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				// Stacks the temperature panel, humidity panel and button panel in rows 0, 1 and 2
				// of a single column, each filling both directions with 4-pixel insets.
				ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 0;
				constraintsJPanel1.gridy = 0;
				constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel1.weightx = 1.0;
				constraintsJPanel1.weighty = 1.0;
				constraintsJPanel1.insets = new java.awt.Insets(4, 4, 4, 4);
				// Calling the getter inside its own initializer does not recurse, because the
				// field was assigned above and the getter returns the panel under construction.
				getJDialogContentPane().add(getJPanel1(), constraintsJPanel1);

				java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
				constraintsJPanel2.gridx = 0;
				constraintsJPanel2.gridy = 1;
				constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel2.weightx = 1.0;
				constraintsJPanel2.weighty = 1.0;
				constraintsJPanel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJPanel2(), constraintsJPanel2);

				java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
				constraintsJPanel3.gridx = 0;
				constraintsJPanel3.gridy = 2;
				constraintsJPanel3.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel3.weightx = 1.0;
				constraintsJPanel3.weighty = 1.0;
				constraintsJPanel3.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJPanel3(), constraintsJPanel3);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				// Column headings in row 0 line up over the raw, console and entry columns of the
				// rows below.
				ivjJLabel1.setText("Raw Reading");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JLabel11 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel11() {
		if (ivjJLabel11 == null) {
			try {
				ivjJLabel11 = new JLabel();
				ivjJLabel11.setName("JLabel11");
				// Placeholder text that initialize replaces with WeatherRecord.tempUnitStr.
				ivjJLabel11.setText("JLabel11");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel11;
	}

	/**
	 * Return the JLabel12 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel12() {
		if (ivjJLabel12 == null) {
			try {
				ivjJLabel12 = new JLabel();
				ivjJLabel12.setName("JLabel12");
				ivjJLabel12.setText("Raw Reading");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel12;
	}

	/**
	 * Return the JLabel13 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel13() {
		if (ivjJLabel13 == null) {
			try {
				ivjJLabel13 = new JLabel();
				ivjJLabel13.setName("JLabel13");
				ivjJLabel13.setText("Console Reading");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel13;
	}

	/**
	 * Return the JLabel14 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel14() {
		if (ivjJLabel14 == null) {
			try {
				ivjJLabel14 = new JLabel();
				ivjJLabel14.setName("JLabel14");
				ivjJLabel14.setText("Adjusted Reading");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel14;
	}

	/**
	 * Return the JLabel15 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel15() {
		if (ivjJLabel15 == null) {
			try {
				ivjJLabel15 = new JLabel();
				ivjJLabel15.setName("JLabel15");
				ivjJLabel15.setText("Outside Hum");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel15;
	}

	/**
	 * Return the JLabel18 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel18() {
		if (ivjJLabel18 == null) {
			try {
				ivjJLabel18 = new JLabel();
				ivjJLabel18.setName("JLabel18");
				ivjJLabel18.setText("%");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel18;
	}

	/**
	 * Return the JLabel19 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel19() {
		if (ivjJLabel19 == null) {
			try {
				ivjJLabel19 = new JLabel();
				ivjJLabel19.setName("JLabel19");
				ivjJLabel19.setText("Inside Hum");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel19;
	}

	/**
	 * Return the JLabel2 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("Console Reading");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * Return the JLabel22 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel22() {
		if (ivjJLabel22 == null) {
			try {
				ivjJLabel22 = new JLabel();
				ivjJLabel22.setName("JLabel22");
				ivjJLabel22.setText("%");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel22;
	}

	/**
	 * Return the JLabel23 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel23() {
		if (ivjJLabel23 == null) {
			try {
				ivjJLabel23 = new JLabel();
				ivjJLabel23.setName("JLabel23");
				ivjJLabel23.setText("Offset");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel23;
	}

	/**
	 * Return the JLabel26 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel26() {
		if (ivjJLabel26 == null) {
			try {
				ivjJLabel26 = new JLabel();
				ivjJLabel26.setName("JLabel26");
				ivjJLabel26.setText("Offset");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel26;
	}

	/**
	 * Return the JLabel3 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("Adjusted Reading");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}

	/**
	 * Return the JLabel4 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setText("Inside Temp");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}

	/**
	 * Return the JLabel7 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel7() {
		if (ivjJLabel7 == null) {
			try {
				ivjJLabel7 = new JLabel();
				ivjJLabel7.setName("JLabel7");
				// Placeholder text that initialize replaces with WeatherRecord.tempUnitStr, the
				// unit shown after the inside temperature field.
				ivjJLabel7.setText("JLabel7");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel7;
	}

	/**
	 * Return the JLabel8 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel8() {
		if (ivjJLabel8 == null) {
			try {
				ivjJLabel8 = new JLabel();
				ivjJLabel8.setName("JLabel8");
				ivjJLabel8.setText("Outside Temp");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel8;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				// Grid of six columns: 0 sensor name, 1 raw, 2 console, 3 offset, 4 entry field, 5
				// unit; row 0 holds headings, row 1 inside and row 2 outside temperature.
				ivjJPanel1.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 1;
				constraintsJLabel1.gridy = 0;
				constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 2;
				constraintsJLabel2.gridy = 0;
				constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getJLabel2(), constraintsJLabel2);

				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 4;
				constraintsJLabel3.gridy = 0;
				constraintsJLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
				constraintsJLabel4.gridx = 0;
				constraintsJLabel4.gridy = 1;
				constraintsJLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getJLabel4(), constraintsJLabel4);

				java.awt.GridBagConstraints constraintsITempRawLabel = new java.awt.GridBagConstraints();
				constraintsITempRawLabel.gridx = 1;
				constraintsITempRawLabel.gridy = 1;
				constraintsITempRawLabel.insets = new java.awt.Insets(4, 4, 4,
						4);
				getJPanel1()
						.add(getITempRawLabel(), constraintsITempRawLabel);

				java.awt.GridBagConstraints constraintsITempConsoleLabel = new java.awt.GridBagConstraints();
				constraintsITempConsoleLabel.gridx = 2;
				constraintsITempConsoleLabel.gridy = 1;
				constraintsITempConsoleLabel.insets = new java.awt.Insets(4, 4,
						4, 4);
				getJPanel1().add(getITempConsoleLabel(),
						constraintsITempConsoleLabel);

				java.awt.GridBagConstraints constraintsInsideTempTF = new java.awt.GridBagConstraints();
				constraintsInsideTempTF.gridx = 4;
				constraintsInsideTempTF.gridy = 1;
				// Only the entry field takes spare width, through HORIZONTAL fill and weightx 1.0;
				// the labels keep their preferred size.
				constraintsInsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsInsideTempTF.weightx = 1.0;
				constraintsInsideTempTF.insets = new java.awt.Insets(4, 4, 4,
						4);
				getJPanel1().add(getInsideTempTF(), constraintsInsideTempTF);

				java.awt.GridBagConstraints constraintsJLabel7 = new java.awt.GridBagConstraints();
				constraintsJLabel7.gridx = 5;
				constraintsJLabel7.gridy = 1;
				constraintsJLabel7.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getJLabel7(), constraintsJLabel7);

				java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
				constraintsJLabel8.gridx = 0;
				constraintsJLabel8.gridy = 2;
				// The 30-pixel bottom inset on each row 2 cell leaves space under the last row
				// inside the titled border.
				constraintsJLabel8.insets = new java.awt.Insets(4, 4, 30, 4);
				getJPanel1().add(getJLabel8(), constraintsJLabel8);

				java.awt.GridBagConstraints constraintsOTempRawLabel = new java.awt.GridBagConstraints();
				constraintsOTempRawLabel.gridx = 1;
				constraintsOTempRawLabel.gridy = 2;
				constraintsOTempRawLabel.insets = new java.awt.Insets(4, 4, 30,
						4);
				getJPanel1()
						.add(getOTempRawLabel(), constraintsOTempRawLabel);

				java.awt.GridBagConstraints constraintsOTempConsoleLabel = new java.awt.GridBagConstraints();
				constraintsOTempConsoleLabel.gridx = 2;
				constraintsOTempConsoleLabel.gridy = 2;
				constraintsOTempConsoleLabel.insets = new java.awt.Insets(4, 4,
						30, 4);
				getJPanel1().add(getOTempConsoleLabel(),
						constraintsOTempConsoleLabel);

				java.awt.GridBagConstraints constraintsOutsideTempTF = new java.awt.GridBagConstraints();
				constraintsOutsideTempTF.gridx = 4;
				constraintsOutsideTempTF.gridy = 2;
				constraintsOutsideTempTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsOutsideTempTF.weightx = 1.0;
				constraintsOutsideTempTF.insets = new java.awt.Insets(4, 4, 30,
						4);
				getJPanel1().add(getOutsideTempTF(), constraintsOutsideTempTF);

				java.awt.GridBagConstraints constraintsJLabel11 = new java.awt.GridBagConstraints();
				constraintsJLabel11.gridx = 5;
				constraintsJLabel11.gridy = 2;
				constraintsJLabel11.insets = new java.awt.Insets(4, 4, 30, 4);
				getJPanel1().add(getJLabel11(), constraintsJLabel11);

				java.awt.GridBagConstraints constraintsJLabel23 = new java.awt.GridBagConstraints();
				// The Offset heading and offset labels are added last but sit in column 3, between
				// console and entry, because GridBagLayout places by gridx and not by the order of
				// add calls.
				constraintsJLabel23.gridx = 3;
				constraintsJLabel23.gridy = 0;
				constraintsJLabel23.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getJLabel23(), constraintsJLabel23);

				java.awt.GridBagConstraints constraintsITempOffsetLabel = new java.awt.GridBagConstraints();
				constraintsITempOffsetLabel.gridx = 3;
				constraintsITempOffsetLabel.gridy = 1;
				constraintsITempOffsetLabel.insets = new java.awt.Insets(4, 4,
						4, 4);
				getJPanel1().add(getITempOffsetLabel(),
						constraintsITempOffsetLabel);

				java.awt.GridBagConstraints constraintsOTempOffsetLabel = new java.awt.GridBagConstraints();
				constraintsOTempOffsetLabel.gridx = 3;
				constraintsOTempOffsetLabel.gridy = 2;
				constraintsOTempOffsetLabel.insets = new java.awt.Insets(4, 4,
						30, 4);
				getJPanel1().add(getOTempOffsetLabel(),
						constraintsOTempOffsetLabel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				// Same column layout as the temperature panel, with outside humidity in row 1,
				// inside humidity in row 2 and a % label in column 5.
				ivjJPanel2.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJLabel12 = new java.awt.GridBagConstraints();
				constraintsJLabel12.gridx = 1;
				constraintsJLabel12.gridy = 0;
				constraintsJLabel12.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getJLabel12(), constraintsJLabel12);

				java.awt.GridBagConstraints constraintsJLabel13 = new java.awt.GridBagConstraints();
				constraintsJLabel13.gridx = 2;
				constraintsJLabel13.gridy = 0;
				constraintsJLabel13.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getJLabel13(), constraintsJLabel13);

				java.awt.GridBagConstraints constraintsJLabel14 = new java.awt.GridBagConstraints();
				constraintsJLabel14.gridx = 4;
				constraintsJLabel14.gridy = 0;
				constraintsJLabel14.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getJLabel14(), constraintsJLabel14);

				java.awt.GridBagConstraints constraintsJLabel15 = new java.awt.GridBagConstraints();
				constraintsJLabel15.gridx = 0;
				constraintsJLabel15.gridy = 1;
				constraintsJLabel15.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getJLabel15(), constraintsJLabel15);

				java.awt.GridBagConstraints constraintsOHumRawLabel = new java.awt.GridBagConstraints();
				constraintsOHumRawLabel.gridx = 1;
				constraintsOHumRawLabel.gridy = 1;
				constraintsOHumRawLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getOHumRawLabel(), constraintsOHumRawLabel);

				java.awt.GridBagConstraints constraintsOHumConsoleLabel = new java.awt.GridBagConstraints();
				constraintsOHumConsoleLabel.gridx = 2;
				constraintsOHumConsoleLabel.gridy = 1;
				constraintsOHumConsoleLabel.insets = new java.awt.Insets(4, 4,
						4, 4);
				getJPanel2().add(getOHumConsoleLabel(),
						constraintsOHumConsoleLabel);

				java.awt.GridBagConstraints constraintsOutsideHumTF = new java.awt.GridBagConstraints();
				constraintsOutsideHumTF.gridx = 4;
				constraintsOutsideHumTF.gridy = 1;
				constraintsOutsideHumTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsOutsideHumTF.weightx = 1.0;
				constraintsOutsideHumTF.insets = new java.awt.Insets(4, 4, 4,
						4);
				getJPanel2().add(getOutsideHumTF(), constraintsOutsideHumTF);

				java.awt.GridBagConstraints constraintsJLabel18 = new java.awt.GridBagConstraints();
				constraintsJLabel18.gridx = 5;
				constraintsJLabel18.gridy = 1;
				constraintsJLabel18.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getJLabel18(), constraintsJLabel18);

				java.awt.GridBagConstraints constraintsJLabel19 = new java.awt.GridBagConstraints();
				constraintsJLabel19.gridx = 0;
				constraintsJLabel19.gridy = 2;
				constraintsJLabel19.insets = new java.awt.Insets(4, 4, 30, 4);
				getJPanel2().add(getJLabel19(), constraintsJLabel19);

				java.awt.GridBagConstraints constraintsIHumRawLabel = new java.awt.GridBagConstraints();
				constraintsIHumRawLabel.gridx = 1;
				constraintsIHumRawLabel.gridy = 2;
				constraintsIHumRawLabel.insets = new java.awt.Insets(4, 4, 30,
						4);
				getJPanel2().add(getIHumRawLabel(), constraintsIHumRawLabel);

				java.awt.GridBagConstraints constraintsIHumConsoleLabel = new java.awt.GridBagConstraints();
				constraintsIHumConsoleLabel.gridx = 2;
				constraintsIHumConsoleLabel.gridy = 2;
				constraintsIHumConsoleLabel.insets = new java.awt.Insets(4, 4,
						30, 4);
				getJPanel2().add(getIHumConsoleLabel(),
						constraintsIHumConsoleLabel);

				java.awt.GridBagConstraints constraintsInsideHumTF = new java.awt.GridBagConstraints();
				constraintsInsideHumTF.gridx = 4;
				constraintsInsideHumTF.gridy = 2;
				constraintsInsideHumTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsInsideHumTF.weightx = 1.0;
				constraintsInsideHumTF.insets = new java.awt.Insets(4, 4, 30,
						4);
				getJPanel2().add(getInsideHumTF(), constraintsInsideHumTF);

				java.awt.GridBagConstraints constraintsJLabel22 = new java.awt.GridBagConstraints();
				constraintsJLabel22.gridx = 5;
				constraintsJLabel22.gridy = 2;
				constraintsJLabel22.insets = new java.awt.Insets(4, 4, 30, 4);
				getJPanel2().add(getJLabel22(), constraintsJLabel22);

				java.awt.GridBagConstraints constraintsJLabel26 = new java.awt.GridBagConstraints();
				constraintsJLabel26.gridx = 3;
				constraintsJLabel26.gridy = 0;
				constraintsJLabel26.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getJLabel26(), constraintsJLabel26);

				java.awt.GridBagConstraints constraintsOHumOffsetLabel = new java.awt.GridBagConstraints();
				constraintsOHumOffsetLabel.gridx = 3;
				constraintsOHumOffsetLabel.gridy = 1;
				constraintsOHumOffsetLabel.insets = new java.awt.Insets(4, 4,
						4, 4);
				getJPanel2().add(getOHumOffsetLabel(),
						constraintsOHumOffsetLabel);

				java.awt.GridBagConstraints constraintsIHumOffsetLabel = new java.awt.GridBagConstraints();
				constraintsIHumOffsetLabel.gridx = 3;
				constraintsIHumOffsetLabel.gridy = 2;
				constraintsIHumOffsetLabel.insets = new java.awt.Insets(4, 4,
						30, 4);
				getJPanel2().add(getIHumOffsetLabel(),
						constraintsIHumOffsetLabel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the JPanel3 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
				constraintsOkBTN.gridx = 0;
				constraintsOkBTN.gridy = 0;
				// ipadx adds internal horizontal padding, 35 pixels to OK and 22 to Cancel, on top
				// of each button's preferred width.
				constraintsOkBTN.ipadx = 35;
				constraintsOkBTN.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getOkBTN(), constraintsOkBTN);

				java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
				constraintsCancelBTN.gridx = 1;
				constraintsCancelBTN.gridy = 0;
				constraintsCancelBTN.ipadx = 22;
				constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getCancelBTN(), constraintsCancelBTN);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	/**
	 * Return the OHumConsoleLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOHumConsoleLabel() {
		if (ivjOHumConsoleLabel == null) {
			try {
				ivjOHumConsoleLabel = new JLabel();
				ivjOHumConsoleLabel.setName("OHumConsoleLabel");
				ivjOHumConsoleLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOHumConsoleLabel;
	}

	/**
	 * Return the OHumOffsetLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOHumOffsetLabel() {
		if (ivjOHumOffsetLabel == null) {
			try {
				ivjOHumOffsetLabel = new JLabel();
				ivjOHumOffsetLabel.setName("OHumOffsetLabel");
				ivjOHumOffsetLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOHumOffsetLabel;
	}

	/**
	 * Return the OHumRawLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOHumRawLabel() {
		if (ivjOHumRawLabel == null) {
			try {
				ivjOHumRawLabel = new JLabel();
				ivjOHumRawLabel.setName("OHumRawLabel");
				ivjOHumRawLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOHumRawLabel;
	}

	/**
	 * Return the OkBTN property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getOkBTN() {
		if (ivjOkBTN == null) {
			try {
				ivjOkBTN = new JButton();
				ivjOkBTN.setName("OkBTN");
				// Clicks reach okBTN_ActionPerformed through the shared handler and connEtoC1;
				// initFields disables this button when the sensor image cannot be read.
				ivjOkBTN.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkBTN;
	}

	/**
	 * Return the OTempConsoleLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOTempConsoleLabel() {
		if (ivjOTempConsoleLabel == null) {
			try {
				ivjOTempConsoleLabel = new JLabel();
				ivjOTempConsoleLabel.setName("OTempConsoleLabel");
				ivjOTempConsoleLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOTempConsoleLabel;
	}

	/**
	 * Return the OTempOffsetLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOTempOffsetLabel() {
		if (ivjOTempOffsetLabel == null) {
			try {
				ivjOTempOffsetLabel = new JLabel();
				ivjOTempOffsetLabel.setName("OTempOffsetLabel");
				ivjOTempOffsetLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOTempOffsetLabel;
	}

	/**
	 * Return the OTempRawLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getOTempRawLabel() {
		if (ivjOTempRawLabel == null) {
			try {
				ivjOTempRawLabel = new JLabel();
				ivjOTempRawLabel.setName("OTempRawLabel");
				ivjOTempRawLabel.setText("-----");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOTempRawLabel;
	}

	/**
	 * Return the OutsideHumTF property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getOutsideHumTF() {
		if (ivjOutsideHumTF == null) {
			try {
				ivjOutsideHumTF = new JTextField();
				ivjOutsideHumTF.setName("OutsideHumTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOutsideHumTF;
	}

	/**
	 * Return the OutsideTempTF property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getOutsideTempTF() {
		if (ivjOutsideTempTF == null) {
			try {
				ivjOutsideTempTF = new JTextField();
				ivjOutsideTempTF.setName("OutsideTempTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOutsideTempTF;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * verifies that humidity offsets within range
	 */
	public boolean humOk() {
		// Outside humidity is checked only when the station reports an outside humidity sensor;
		// otherwise humOutEntry keeps its earlier value and onOk does not send it.
		String humCalStr = new String();
		if (WStation.station.haveHumOut) {
			humCalStr = getOutsideHumTF().getText();
			try {
				// Integer.parseInt refuses empty text, decimals and surrounding spaces, so 48.5 or
				// a padded value is reported as not understood.
				humOutEntry = Integer.parseInt(humCalStr);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null,
						"Hum CAL " + humCalStr + " not understood.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// Values outside 0 to 100 inclusive are refused; the first failing check shows one
			// message and returns false, so onOk sends nothing.
			if ((humOutEntry < 0) || (humOutEntry > 100)) {
				JOptionPane.showMessageDialog(
						null,
						"Hum CAL " + getOutsideHumTF().getText()
								+ "  out of range! (0...100)", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		// The inside humidity field is always checked; when initFields saw 255 it left this field
		// empty, which fails parsing here.
		humCalStr = getInsideHumTF().getText();
		try {
			humInEntry = Integer.parseInt(humCalStr);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Hum cal " + humCalStr
					+ " not understood.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if ((humInEntry < 0) || (humInEntry > 100)) {
			JOptionPane.showMessageDialog(null,
					"Hum CAL " + getInsideHumTF().getText()
							+ "  out of range! (0...100)", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * Initialize connections
	 */
	private void initConnections() throws java.lang.Exception {
		// Registers the one shared handler on both buttons; initialize calls this once after the
		// content pane exists.
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize field values about present temperature and humidity readings
	 */
	public void initFields() {
		// Filled by serial.getSingleSensorImage with the current console values.
		SensorImage sI = new SensorImage();

		// The wait cursor goes on the parent window and is set back to the default on both the
		// failure path and the normal end.
		getParent().setCursor(waitCursor);

		// A negative result means the sensor image could not be read. The labels keep their
		// "-----" placeholders, Ok is disabled and the cursor is restored before returning.
		if (serial.getSingleSensorImage(sI) < 0) {
			PortException.showError(-10);
			getParent().setCursor(defaultCursor);
			getOkBTN().setEnabled(false);
			return;
		}
		tempInReading = sI.insideTemp; /* save for later use */

		// inside temperature
		String tmpStr = new String();

		tempInReading = sI.insideTemp;
		// Fills tempInCal[0] with the stored inside offset, and the raw value removes it from the
		// reading. Example: reading 725 with offset 5 gives raw 720, shown as raw 72.0, offset 0.5
		// and console 72.5 when tempUnit is 0.
		serial.getInTempCal(tempInCal);
		tempInRaw = tempInReading - tempInCal[0];
		// With tempUnit 0 the tenths are shown as received; otherwise WeatherRecord.FtoC converts
		// them. The raw and offset labels below are never converted.
		if (ProgConfigData.pConfig.tempUnit == 0)
			tmpStr = String.valueOf(Round.tenth(tempInReading / 10.0));
		else
			tmpStr = String.valueOf(Round.tenth(WeatherRecord
					.FtoC(tempInReading / 10.0)));
		// The entry field starts at the console reading, so pressing OK without edits sends entry
		// minus raw, which equals the current offset.
		getInsideTempTF().setText(tmpStr);
		getITempRawLabel().setText(String.valueOf(tempInRaw / 10.0));
		getITempOffsetLabel().setText(String.valueOf(tempInCal[0] / 10.0));
		getITempConsoleLabel().setText(tmpStr);

		// outside temperature (32767 = no sensor)
		tempOutReading = sI.outsideTemp;
		// For a missing outside sensor the text field and labels keep their initial state, and
		// tempOutRaw and tempOutCal stay unread.
		if (tempOutReading != 32767) {
			serial.getOutTempCal(tempOutCal);
			tempOutRaw = tempOutReading - tempOutCal[0];
			if (ProgConfigData.pConfig.tempUnit == 0)
				tmpStr = String.valueOf(Round.tenth(tempOutReading / 10.0));
			else
				tmpStr = String.valueOf(Round.tenth(WeatherRecord
						.FtoC(tempOutReading / 10.0)));
			getOutsideTempTF().setText(tmpStr);
			getOTempRawLabel().setText(String.valueOf(tempOutRaw / 10.0));
			getOTempOffsetLabel().setText(String.valueOf(tempOutCal[0] / 10.0));
			getOTempConsoleLabel().setText(tmpStr);
		}

		// outside humidity (255 = no sensor)
		humOutReading = sI.outsideHum;
		// The offset is read and the raw value computed even for a 255 reading; the value is only
		// displayed when one is present.
		serial.getHumOutCal(humOutCal);
		humOutRaw = humOutReading - humOutCal[0];

		if (humOutReading != 255) {
			// Humidity is shown in whole percent with no unit conversion. Example: reading 48 with
			// offset 3 shows raw 45 and offset 3.
			getOutsideHumTF().setText(String.valueOf(humOutReading));
			getOHumRawLabel().setText(String.valueOf(humOutRaw));
			getOHumConsoleLabel().setText(String.valueOf(humOutReading));
			getOHumOffsetLabel().setText(String.valueOf(humOutCal[0]));
		} else {
			// Four dashes mark a missing sensor, against the five-dash placeholder set when the
			// label was created.
			getOHumRawLabel().setText("----");
			getOHumConsoleLabel().setText("----");
			getOHumOffsetLabel().setText("----");
		}

		// inside humidity
		humInReading = sI.insideHum;
		serial.getHumInCal(humInCal);
		humInRaw = humInReading - humInCal[0];

		if (humInReading != 255) {
			getInsideHumTF().setText(String.valueOf(humInReading));
			getIHumRawLabel().setText(String.valueOf(humInRaw));
			getIHumConsoleLabel().setText(String.valueOf(humInReading));
			getIHumOffsetLabel().setText(String.valueOf(humInCal[0]));
		} else {
			getIHumRawLabel().setText("----");
			getIHumConsoleLabel().setText("----");
			getIHumOffsetLabel().setText("----");
		}

		// enables for Humidity out
		getJLabel15().setEnabled(WStation.station.haveHumOut);
		// The outside humidity row's name, raw and console labels, % label and entry field follow
		// haveHumOut, so a station without that sensor shows them disabled, matching the skip in
		// humOk.
		getOHumRawLabel().setEnabled(WStation.station.haveHumOut);
		getOHumConsoleLabel().setEnabled(WStation.station.haveHumOut);
		getJLabel18().setEnabled(WStation.station.haveHumOut);
		getOutsideHumTF().setEnabled(WStation.station.haveHumOut);
		getParent().setCursor(defaultCursor);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// A failure in the window setup goes to handleException, and the positioning and
		// initFields below still run.
		try {
			setName("SetTempHumCal");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(525, 359);
			// Overrides any modal flag given to a constructor, so setVisible(true) blocks its
			// caller until OK or Cancel hides the dialog.
			setModal(true);
			setTitle("Set Temperature & Humidity Calibration");
			// getJDialogContentPane builds the whole widget tree through the lazy getters before
			// initConnections attaches the listener.
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit()
				.getScreenSize();
		java.awt.Dimension frameSize = this.getSize();

		// Only the local Dimension copy used for the position is clamped, so the position is never
		// negative. Example on a 1920 by 1080 screen: x = (1920 - 525) / 2 = 697 and y = (1080 -
		// 359) / 3 = 240, which places the dialog in the upper third.
		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		this.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 3);

		// Both temperature unit labels take WeatherRecord.tempUnitStr, replacing their placeholder
		// text.
		getJLabel7().setText(WeatherRecord.tempUnitStr);
		getJLabel11().setText(WeatherRecord.tempUnitStr);

		getJPanel1().setBorder(
				BorderFactory.createTitledBorder(
						BorderFactory.createEtchedBorder(), "Temperature"));
		getJPanel2().setBorder(
				BorderFactory.createTitledBorder(
						BorderFactory.createEtchedBorder(), "Humidity"));
		// Runs last so every widget exists; the station is read at construction time, before any
		// caller shows the dialog.
		initFields();
	}

	/**
	 * Standalone launcher. Closing the window ends the JVM, and construction already calls
	 * initFields, which queries serial.
	 */
	public static void main(String[] args) {
		try {
			SetTempHumCal aSetTempHumCal;
			aSetTempHumCal = new SetTempHumCal();
			aSetTempHumCal.setModal(true);
			aSetTempHumCal.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			// Blocks here while the modal dialog is open.
			aSetTempHumCal.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JDialog");
			// The stack trace goes to standard output, while the message line goes to standard
			// error.
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Applies the entered calibration and closes the dialog on success.
	 */
	public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// mWin shows progress text during the transfer and is hidden again whatever the outcome;
		// after a failure the dialog stays open so the entries can be corrected.
		mWin.setText("setting values");
		mWin.setVisible(true);

		if (onOk())
			setVisible(false);

		mWin.setVisible(false);
	}

	/**
	 * On click of the OK - button in this dialog our outside logic with data
	 * verification and transfer to hardware is launched
	 * 
	 * @return true on success
	 */
	public boolean onOk() {
		// initialises an Object from class VantageCalDataTag
		dataTag = new VantageCalDataTag();

		// data verification
		if (!tempOk())
			return false;
		// Both checks run before any serial write, so a bad entry sends nothing; a failed write
		// further down returns at once and leaves offsets already sent in place.
		if (!humOk())
			return false;

		// sends calibration data to hardware. (Datatransfer)
		if (WStation.station.haveHumOut) {
			// Each new offset is entry minus raw. Example: raw humidity 45 and entry 50 send 5;
			// raw temperature 720 and entry 730 send 10, which is 1.0 degree.
			if (!serial.setOutsideHumCal(humOutEntry - humOutRaw))
				return false;
		}
		if (!(serial.setHumInCal(humInEntry - humInRaw)))
			return false;
		if (!(serial.setInsideTempCal(tempInEntry - tempInRaw)))
			return false;
		// Outside temperature is written only when the sensor reported a value, matching the skip
		// in tempOk.
		if (tempOutReading != 32767 && !(serial.setOutsideTempCal(tempOutEntry - tempOutRaw)))
			return false;

		// save temp/Hum calibration data into data structure VantageCalDataTag
		// inside humidity raw calibration value
		dataTag.humIn = (byte) humInRaw;

		// outside humidity raw calibration value
		dataTag.humEx[0] = (byte) humOutRaw;

		// inside temperature raw calibration value
		dataTag.tempIn = (short) tempInRaw;

		// outside temperature raw calibration value
		dataTag.tempOut = (short) tempOutRaw;

		// hands the serialized calibration data to the station
		serial.setVantageCalDataTag(dataTag.getBuffer());
		// True means every offset write above returned true; setVantageCalDataTag returns nothing
		// that is checked here.
		return true;
	}

	/**
	 * verifies temperature offsets
	 * 
	 * @return true, if within range
	 */
	public boolean tempOk() {
		// Entries are parsed as decimals in the display unit and turned into tenths of a degree
		// Fahrenheit, so they compare directly with the raw values.
		double tempIn = 0.0, tempOut = 0.0;
		String tempInCalStr = new String();
		String tempOutCalStr = new String();

		tempInCalStr = getInsideTempTF().getText();
		// Func.doubleOk checks the text before Func.parseDouble reads it, and a rejected text
		// shows an error and stops the check.
		if (!(Func.doubleOk(tempInCalStr))) {
			JOptionPane.showMessageDialog(null,
					"Inside temp is not understood. (" + tempInCalStr + ")",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		tempIn = Func.parseDouble(tempInCalStr);
		// Rounds to the nearest tenth by adding 0.5 before the int cast. Example with tempUnit 0:
		// 73.04 gives 730.9, stored as 730, and 73.06 gives 731.1, stored as 731; other units are
		// first converted with Func.CtoF.
		if (ProgConfigData.pConfig.tempUnit == 0)
			tempInEntry = (int) (tempIn * 10.0 + 0.5);
		else
			tempInEntry = (int) (Func.CtoF(tempIn) * 10.0 + 0.5);

		// 32767 marks a missing outside sensor; its field is then left empty, not checked or sent.
		if (tempOutReading != 32767) {
			tempOutCalStr = getOutsideTempTF().getText();
			if (!(Func.doubleOk(tempOutCalStr))) {
				JOptionPane.showMessageDialog(null,
						"Outside temp is not understood. (" + tempOutCalStr + ")",
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			tempOut = Func.parseDouble(tempOutCalStr);
			// Math.floor keeps half-up rounding for negative values too. Example: -3.24 gives
			// -32.4 + 0.5 = -31.9, floored to -32.
			if (ProgConfigData.pConfig.tempUnit == 0)
				tempOutEntry = (int) Math.floor(tempOut * 10.0 + 0.5);
			else
				tempOutEntry = (int) Math.floor(Func.CtoF(tempOut) * 10.0 + 0.5);
		}

		// offsets are stored in tenths of a degree Fahrenheit
		double offsetMax = 12.8;
		// The message text is built before offsetMax is scaled, so it shows 12.8 F while the
		// comparison uses 128 tenths.
		String offsetMaxStr = String.valueOf(offsetMax) + "  F";
		offsetMax *= 10.0;

		// Checks the offset that would be sent, not the entry. Example: raw 720 with entry 850
		// gives 130, which exceeds 128 and is refused, while 848 gives 128 and passes.
		if (Math.abs(tempInEntry - tempInRaw) > offsetMax) {
			JOptionPane.showMessageDialog(null,
					"Inside temp offset value cannot be greater than +"
							+ offsetMaxStr + "    or less than -"
							+ offsetMaxStr, "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// With no outside sensor, tempOutEntry and tempOutRaw both keep their starting value of 0,
		// so this check passes.
		if (Math.abs(tempOutEntry - tempOutRaw) > offsetMax) {
			JOptionPane.showMessageDialog(null,
					"Outside temp offset value cannot be greater than +"
							+ offsetMaxStr + "    or less than -"
							+ offsetMaxStr, "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
}
