/*
 * A modal Swing dialog reads the clock of the station over the shared serial link in Globals and
 * shows it in the upper labels. It fills the lower entry fields with this computer's local time.
 * When Set is pressed, it sends the entered time back to the station. Each constructor runs
 * initialize, which builds the widgets in a GridBagLayout, wires both buttons to one listener,
 * adds the month names and groups the am/pm buttons. initialize then calls initFields, so building
 * the dialog queries the station. Set turns the fields into time and date strings, parses them
 * with DateTime and sends them, and the dialog hides only when parsing and sending both succeed.
 */
package dialogs;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

import serial.PortException;

/**
 * Implements Constants and Globals so it can use their shared names, such as the serial link and
 * the wait and default cursors used in initFields.
 */
public class SetTimeDate extends javax.swing.JDialog implements Constants, Globals {
  /**
   * Makes the am and pm buttons mutually exclusive. Both buttons join it near the end of
   * initialize, before initFields selects one of them.
   */
  private ButtonGroup group = new ButtonGroup();
  private javax.swing.JLabel ivjJLabel1 = null;
  private JLabel ivjJLabel2 = null;
  private JLabel ivjJLabel4 = null;
  private JLabel ivjJLabel6 = null;
  private JLabel ivjJLabel7 = null;
  private JLabel ivjJLabel8 = null;
  /**
   * Root panel built once by getSetTimeDateContentPane1, which also creates and adds every other
   * widget on first call.
   */
  private JPanel ivjSetTimeDateContentPane1 = null;
  /**
   * One handler serves both buttons. It is created by the field initializer, which runs before the
   * constructor body calls initialize, so initConnections can register it.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private JLabel ivjJLabel9 = null;
  private JButton ivjCancelBTN = null;
  private JButton ivjSetBTN = null;
  private JTextField ivjTimeTF = null;
  private JRadioButton ivjAM_RB = null;
  private JRadioButton ivjPM_RB = null;
  private JComboBox ivjDateCBox = null;
  private JTextField ivjDayTF = null;
  private JTextField ivjYearTF = null;
  private JLabel ivjTimeLabel = null;
  private JLabel ivjDateLabel = null;
  
/**
 * Every constructor passes its arguments to JDialog and then calls initialize, which also contacts
 * the station through initFields.
 */
public SetTimeDate() {
  super();
  initialize();
}

public SetTimeDate(java.awt.Dialog owner) {
	super(owner);
	initialize();
}

/**
 * The title given here is replaced, because initialize calls setTitle("Set Time and Date").
 */
public SetTimeDate(java.awt.Dialog owner, String title) {
	super(owner, title);
	initialize();
}

/**
 * The modal flag given here has no lasting effect, because initialize always calls setModal(true).
 */
public SetTimeDate(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}

public SetTimeDate(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}

public SetTimeDate(Frame owner) {
  super(owner);
  initialize();
}

public SetTimeDate(Frame owner, String title) {
	super(owner, title);
	initialize();
}

public SetTimeDate(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}

public SetTimeDate(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}

/**
 * Dispatches by object identity. The getters cache their buttons, so the instances compared here
 * are the ones registered in initConnections.
 */
class IvjEventHandler implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == SetTimeDate.this.getSetBTN()) 
      connEtoC1(e);
    if (e.getSource() == SetTimeDate.this.getCancelBTN()) 
      connEtoC2(e);
  };
};

/**
 * Only hides the dialog. When main shows it modally, hiding makes setVisible(true) return there,
 * and main then disposes the dialog and closes the port.
 */
public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
  setVisible(false);
}
/**
 * connEtoC1:  (SetBTN.action.actionPerformed(java.util.EventObject) --> SetTimeDate.setBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
  // Any Throwable from the Set handler goes to handleException, whose body is empty.
  // setVisible(false) is then never reached, so the dialog stays open.
  try {
    setBTN_ActionPerformed(arg1);
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * connEtoC2:  (CancelBTN.action.actionPerformed(java.util.EventObject) --> SetTimeDate.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
  // Same wrapping as for Set: anything thrown while hiding goes to handleException.
  try {
    cancelBTN_ActionPerformed(arg1);
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * Return the AM_RB property value.
 * @return JRadioButton
 */
private JRadioButton getAM_RB() {
  // Builds the button on the first call and returns the cached one afterwards. The location and
  // bounds set here are replaced once the GridBagLayout of the content pane arranges its children.
  if (ivjAM_RB == null) {
    try {
      ivjAM_RB = new javax.swing.JRadioButton();
      ivjAM_RB.setName("AM_RB");
      ivjAM_RB.setLocation(new java.awt.Point(172,155));
      ivjAM_RB.setText("am");
      ivjAM_RB.setMaximumSize(new Dimension(53,25));
      ivjAM_RB.setActionCommand("am");
      // am starts selected. initFields later selects the button that matches the computer's clock,
      // and the ButtonGroup clears the other one.
      ivjAM_RB.setSelected(true);
      ivjAM_RB.setBounds(new java.awt.Rectangle(172,155,37,25));
      ivjAM_RB.setMinimumSize(new Dimension(53,25));
      ivjAM_RB.setPreferredSize(new java.awt.Dimension(53, 23));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjAM_RB;
}
/**
 * Return the CancelBTN property value.
 * @return JButton
 */
public JButton getCancelBTN() {
  // Public, like getSetBTN, so the handler and other code can reach the same cached button
  // instance.
  if (ivjCancelBTN == null) {
    try {
      ivjCancelBTN = new JButton();
      ivjCancelBTN.setName("CancelBTN");
      ivjCancelBTN.setLocation(new java.awt.Point(323,69));
      ivjCancelBTN.setMnemonic(java.awt.event.KeyEvent.VK_C);
      ivjCancelBTN.setText("Cancel");
      ivjCancelBTN.setMaximumSize(new Dimension(73,27));
      ivjCancelBTN.setActionCommand("Cancel");
      ivjCancelBTN.setBounds(new java.awt.Rectangle(323,69,85,27));
      ivjCancelBTN.setMinimumSize(new Dimension(73,27));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjCancelBTN;
}
/**
 * Return the DateCBox property value.
 * @return JComboBox
 */
private JComboBox getDateCBox() {
  // Lazily built month selector. Its items are added in initialize, after the content pane exists.
  if (ivjDateCBox == null) {
    try {
      ivjDateCBox = new JComboBox();
      ivjDateCBox.setName("DateCBox");
      ivjDateCBox.setLocation(new java.awt.Point(73,202));
      ivjDateCBox.setMaximumSize(new Dimension(32767,26));
      // The list is still empty at this point. initFields chooses the month by index, so the order
      // in which initialize adds the months must match Calendar.MONTH, which counts January as 0.
      ivjDateCBox.setSelectedItem("January");
      ivjDateCBox.setBounds(new java.awt.Rectangle(73,202,96,22));
      ivjDateCBox.setMinimumSize(new Dimension(91,26));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjDateCBox;
}
/**
 * Return the DateLabel property value.
 * @return JLabel
 */
public JLabel getDateLabel() {
  // Placeholder text is replaced by initFields with the station date, formatted as month/day/year.
  if (ivjDateLabel == null) {
    try {
      ivjDateLabel = new JLabel();
      ivjDateLabel.setName("DateLabel");
      ivjDateLabel.setLocation(new java.awt.Point(74,85));
      ivjDateLabel.setText("DateLabel");
      ivjDateLabel.setMaximumSize(new Dimension(45,17));
      ivjDateLabel.setBounds(new java.awt.Rectangle(74,85,148,17));
      ivjDateLabel.setMinimumSize(new Dimension(45,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjDateLabel;
}
/**
 * Return the DayTF property value.
 * @return JTextField
 */
private JTextField getDayTF() {
  // Free-text day field. Its text goes unchecked into the date string built by
  // setBTN_ActionPerformed, and DateTime.setDate decides whether it is accepted.
  if (ivjDayTF == null) {
    try {
      ivjDayTF = new JTextField();
      ivjDayTF.setName("DayTF");
      ivjDayTF.setLocation(new java.awt.Point(178,203));
      ivjDayTF.setBounds(new java.awt.Rectangle(178,203,30,22));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjDayTF;
}
/**
 * Return the JLabel1 property value.
 * @return JLabel
 */
private javax.swing.JLabel getJLabel1() {
  if (ivjJLabel1 == null) {
    try {
      ivjJLabel1 = new javax.swing.JLabel();
      ivjJLabel1.setName("JLabel1");
      ivjJLabel1.setLocation(new java.awt.Point(23,24));
      ivjJLabel1.setText("Time on station now...");
      ivjJLabel1.setMaximumSize(new Dimension(123,17));
      ivjJLabel1.setBounds(new java.awt.Rectangle(23,24,137,17));
      ivjJLabel1.setMinimumSize(new Dimension(123,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return JLabel
 */
private JLabel getJLabel2() {
  if (ivjJLabel2 == null) {
    try {
      ivjJLabel2 = new JLabel();
      ivjJLabel2.setName("JLabel2");
      ivjJLabel2.setLocation(new java.awt.Point(26,52));
      ivjJLabel2.setText("Time:");
      ivjJLabel2.setMaximumSize(new Dimension(31,17));
      ivjJLabel2.setBounds(new java.awt.Rectangle(26,52,41,17));
      ivjJLabel2.setMinimumSize(new Dimension(31,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJLabel2;
}
/**
 * Return the JLabel4 property value.
 * @return JLabel
 */
private JLabel getJLabel4() {
  if (ivjJLabel4 == null) {
    try {
      ivjJLabel4 = new JLabel();
      ivjJLabel4.setName("JLabel4");
      ivjJLabel4.setLocation(new java.awt.Point(26,85));
      ivjJLabel4.setText("Date:");
      ivjJLabel4.setMaximumSize(new Dimension(29,17));
      ivjJLabel4.setBounds(new java.awt.Rectangle(26,85,45,17));
      ivjJLabel4.setMinimumSize(new Dimension(29,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJLabel4;
}
/**
 * Return the JLabel6 property value.
 * @return JLabel
 */
private JLabel getJLabel6() {
  if (ivjJLabel6 == null) {
    try {
      ivjJLabel6 = new JLabel();
      ivjJLabel6.setName("JLabel6");
      ivjJLabel6.setLocation(new java.awt.Point(23,122));
      ivjJLabel6.setText("Set Station time to...");
      ivjJLabel6.setMaximumSize(new Dimension(113,17));
      ivjJLabel6.setBounds(new java.awt.Rectangle(23,122,125,17));
      ivjJLabel6.setMinimumSize(new Dimension(113,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJLabel6;
}
/**
 * Return the JLabel7 property value.
 * @return JLabel
 */
private javax.swing.JLabel getJLabel7() {
  if (ivjJLabel7 == null) {
    try {
      ivjJLabel7 = new javax.swing.JLabel();
      ivjJLabel7.setName("JLabel7");
      ivjJLabel7.setLocation(new java.awt.Point(26,159));
      ivjJLabel7.setText("Time:");
      ivjJLabel7.setMaximumSize(new Dimension(31,17));
      ivjJLabel7.setBounds(new java.awt.Rectangle(26,159,39,17));
      ivjJLabel7.setMinimumSize(new Dimension(31,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJLabel7;
}
/**
 * Return the JLabel8 property value.
 * @return JLabel
 */
private javax.swing.JLabel getJLabel8() {
  if (ivjJLabel8 == null) {
    try {
      ivjJLabel8 = new javax.swing.JLabel();
      ivjJLabel8.setName("JLabel8");
      ivjJLabel8.setLocation(new java.awt.Point(26,203));
      ivjJLabel8.setText("Date:");
      ivjJLabel8.setMaximumSize(new Dimension(29,17));
      ivjJLabel8.setBounds(new java.awt.Rectangle(26,203,45,17));
      ivjJLabel8.setMinimumSize(new Dimension(29,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJLabel8;
}
/**
 * Return the JLabel9 property value.
 * @return JLabel
 */
private javax.swing.JLabel getJLabel9() {
  if (ivjJLabel9 == null) {
    try {
      ivjJLabel9 = new javax.swing.JLabel();
      ivjJLabel9.setName("JLabel9");
      // The icon is loaded through getResource with a leading slash, so the path is resolved from
      // the classpath root and not from this package.
      ivjJLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/clock.gif")));
      ivjJLabel9.setText("");
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJLabel9;
}
/**
 * Return the PM_RB property value.
 * @return JRadioButton
 */
private JRadioButton getPM_RB() {
  if (ivjPM_RB == null) {
    try {
      ivjPM_RB = new javax.swing.JRadioButton();
      ivjPM_RB.setName("PM_RB");
      ivjPM_RB.setLocation(new java.awt.Point(215,155));
      ivjPM_RB.setText("pm");
      ivjPM_RB.setMaximumSize(new Dimension(53,25));
      ivjPM_RB.setActionCommand("pm");
      ivjPM_RB.setBounds(new java.awt.Rectangle(215,155,37,25));
      ivjPM_RB.setMinimumSize(new Dimension(53,25));
      ivjPM_RB.setPreferredSize(new java.awt.Dimension(53, 23));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjPM_RB;
}
/**
 * Return the SetBTN property value.
 * @return JButton
 */
public JButton getSetBTN() {
  // Lazily built Set button. Alt+S triggers it through the mnemonic, and initConnections attaches
  // the shared handler.
  if (ivjSetBTN == null) {
    try {
      ivjSetBTN = new JButton();
      ivjSetBTN.setName("SetBTN");
      ivjSetBTN.setLocation(new java.awt.Point(323,28));
      ivjSetBTN.setMnemonic(java.awt.event.KeyEvent.VK_S);
      ivjSetBTN.setText("Set");
      ivjSetBTN.setMaximumSize(new Dimension(53,27));
      ivjSetBTN.setActionCommand("Set");
      ivjSetBTN.setBounds(new java.awt.Rectangle(323,28,85,27));
      ivjSetBTN.setMinimumSize(new Dimension(53,27));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjSetBTN;
}
/**
 * Return the SetTimeDateContentPane1 property value.
 * @return JPanel
 */
private JPanel getSetTimeDateContentPane1() {
  // Builds the panel and adds each widget once. The grid uses columns 0 to 4 and rows 0 to 5:
  // station readout in rows 0 to 2, entry fields in rows 4 and 5, and Set, Cancel and the clock
  // icon in column 4.
  if (ivjSetTimeDateContentPane1 == null) {
    try {
      ivjSetTimeDateContentPane1 = new JPanel();
      ivjSetTimeDateContentPane1.setName("SetTimeDateContentPane1");
      ivjSetTimeDateContentPane1.setLayout(new java.awt.GridBagLayout());
      ivjSetTimeDateContentPane1.setBounds(0, 0, 0, 0);
      ivjSetTimeDateContentPane1.setMinimumSize(new Dimension(0,0));

      java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
      constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
      constraintsJLabel1.gridwidth = 2;
      constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
      constraintsJLabel1.ipadx = 14;
      constraintsJLabel1.insets = new java.awt.Insets(24, 23, 5, 25);
      // The nested getSetTimeDateContentPane1() call returns the field assigned above, so it does
      // not build a second panel.
      getSetTimeDateContentPane1().add(getJLabel1(), constraintsJLabel1);

      java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
      constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 1;
      constraintsJLabel2.ipadx = 10;
      constraintsJLabel2.insets = new java.awt.Insets(6, 26, 0, 5);
      getSetTimeDateContentPane1().add(getJLabel2(), constraintsJLabel2);

      java.awt.GridBagConstraints constraintsTimeLabel = new java.awt.GridBagConstraints();
      constraintsTimeLabel.gridx = 1; constraintsTimeLabel.gridy = 1;
      constraintsTimeLabel.gridwidth = 3;
      constraintsTimeLabel.ipadx = 103;
      constraintsTimeLabel.insets = new java.awt.Insets(6, 2, 0, 69);
      getSetTimeDateContentPane1().add(getTimeLabel(), constraintsTimeLabel);

      java.awt.GridBagConstraints constraintsSetBTN = new java.awt.GridBagConstraints();
      constraintsSetBTN.gridx = 4; constraintsSetBTN.gridy = 0;
      // Set spans rows 0 and 1, which places Cancel, in row 2, just below it.
      constraintsSetBTN.gridheight = 2;
      constraintsSetBTN.fill = java.awt.GridBagConstraints.HORIZONTAL;
      constraintsSetBTN.ipadx = 32;
      constraintsSetBTN.insets = new java.awt.Insets(28, 32, 14, 39);
      getSetTimeDateContentPane1().add(getSetBTN(), constraintsSetBTN);

      java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
      constraintsCancelBTN.gridx = 4; constraintsCancelBTN.gridy = 2;
      constraintsCancelBTN.ipadx = 30;
      constraintsCancelBTN.insets = new java.awt.Insets(0, 32, 16, 39);
      getSetTimeDateContentPane1().add(getCancelBTN(), constraintsCancelBTN);

      java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
      constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 2;
      constraintsJLabel4.ipadx = 16;
      constraintsJLabel4.insets = new java.awt.Insets(16, 26, 10, 1);
      getSetTimeDateContentPane1().add(getJLabel4(), constraintsJLabel4);

      java.awt.GridBagConstraints constraintsDateLabel = new java.awt.GridBagConstraints();
      constraintsDateLabel.gridx = 1; constraintsDateLabel.gridy = 2;
      constraintsDateLabel.gridwidth = 3;
      constraintsDateLabel.ipadx = 103;
      constraintsDateLabel.insets = new java.awt.Insets(16, 2, 10, 69);
      getSetTimeDateContentPane1().add(getDateLabel(), constraintsDateLabel);

      java.awt.GridBagConstraints constraintsJLabel6 = new java.awt.GridBagConstraints();
      constraintsJLabel6.gridx = 0; constraintsJLabel6.gridy = 3;
      constraintsJLabel6.gridwidth = 3;
      constraintsJLabel6.ipadx = 30;
      constraintsJLabel6.insets = new java.awt.Insets(10, 23, 8, 100);
      getSetTimeDateContentPane1().add(getJLabel6(), constraintsJLabel6);

      java.awt.GridBagConstraints constraintsJLabel7 = new java.awt.GridBagConstraints();
      constraintsJLabel7.gridx = 0; constraintsJLabel7.gridy = 4;
      constraintsJLabel7.ipadx = 8;
      constraintsJLabel7.insets = new java.awt.Insets(12, 26, 15, 7);
      getSetTimeDateContentPane1().add(getJLabel7(), constraintsJLabel7);

      java.awt.GridBagConstraints constraintsTimeTF = new java.awt.GridBagConstraints();
      constraintsTimeTF.gridx = 1; constraintsTimeTF.gridy = 4;
      constraintsTimeTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
      // Only the time field, month box, day and year fields carry weightx 1.0, so any spare width
      // goes to them.
      constraintsTimeTF.weightx = 1.0;
      constraintsTimeTF.ipadx = 79;
      constraintsTimeTF.insets = new java.awt.Insets(10, 3, 13, 12);
      getSetTimeDateContentPane1().add(getTimeTF(), constraintsTimeTF);

      java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
      constraintsJLabel8.gridx = 0; constraintsJLabel8.gridy = 5;
      constraintsJLabel8.ipadx = 16;
      constraintsJLabel8.insets = new java.awt.Insets(12, 26, 53, 1);
      getSetTimeDateContentPane1().add(getJLabel8(), constraintsJLabel8);

      java.awt.GridBagConstraints constraintsAM_RB = new java.awt.GridBagConstraints();
      constraintsAM_RB.gridx = 2; constraintsAM_RB.gridy = 4;
      constraintsAM_RB.gridwidth = 2;
      constraintsAM_RB.ipadx = 4;
      constraintsAM_RB.insets = new java.awt.Insets(8, 2, 11, 2);
      getSetTimeDateContentPane1().add(getAM_RB(), constraintsAM_RB);
      
      java.awt.GridBagConstraints constraintsPM_RB = new java.awt.GridBagConstraints();
      constraintsPM_RB.gridx = 3; constraintsPM_RB.gridy = 4;
      constraintsPM_RB.gridwidth = 2;
      constraintsPM_RB.ipadx = 4;
      constraintsPM_RB.insets = new java.awt.Insets(8, 4, 11, 100);
      getSetTimeDateContentPane1().add(getPM_RB(), constraintsPM_RB);

      java.awt.GridBagConstraints constraintsDateCBox = new java.awt.GridBagConstraints();
      constraintsDateCBox.gridx = 1; constraintsDateCBox.gridy = 5;
      constraintsDateCBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
      constraintsDateCBox.weightx = 1.0;
      constraintsDateCBox.ipadx = 5;
      // Negative internal padding makes the combo box 4 pixels shorter than its preferred height.
      constraintsDateCBox.ipady = -4;
      constraintsDateCBox.insets = new java.awt.Insets(11, 1, 49, 1);
      getSetTimeDateContentPane1().add(getDateCBox(), constraintsDateCBox);

      java.awt.GridBagConstraints constraintsDayTF = new java.awt.GridBagConstraints();
      constraintsDayTF.gridx = 2; constraintsDayTF.gridy = 5;
      constraintsDayTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
      constraintsDayTF.weightx = 1.0;
      constraintsDayTF.ipadx = 26;
      constraintsDayTF.ipady = 1;
      constraintsDayTF.insets = new java.awt.Insets(12, 8, 48, 20);
      getSetTimeDateContentPane1().add(getDayTF(), constraintsDayTF);

      java.awt.GridBagConstraints constraintsYearTF = new java.awt.GridBagConstraints();
      constraintsYearTF.gridx = 3; constraintsYearTF.gridy = 5;
      constraintsYearTF.gridwidth = 2;
      constraintsYearTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
      constraintsYearTF.weightx = 1.0;
      constraintsYearTF.ipadx = 42;
      constraintsYearTF.ipady = 1;
      constraintsYearTF.insets = new java.awt.Insets(12, 2, 48, 70);
      getSetTimeDateContentPane1().add(getYearTF(), constraintsYearTF);

      java.awt.GridBagConstraints constraintsJLabel9 = new java.awt.GridBagConstraints();
      constraintsJLabel9.gridx = 4; constraintsJLabel9.gridy = 5;
      constraintsJLabel9.gridheight = 2;
      constraintsJLabel9.insets = new java.awt.Insets(4, 4, 4, 4);
      getSetTimeDateContentPane1().add(getJLabel9(), constraintsJLabel9);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjSetTimeDateContentPane1;
}
/**
 * Return the TimeLabel property value.
 * @return JLabel
 */
public JLabel getTimeLabel() {
  // Placeholder text is replaced by initFields with the station time in 12-hour form, such as 9:05
  // pm.
  if (ivjTimeLabel == null) {
    try {
      ivjTimeLabel = new JLabel();
      ivjTimeLabel.setName("TimeLabel");
      ivjTimeLabel.setLocation(new java.awt.Point(74,52));
      ivjTimeLabel.setText("TimeLabel");
      ivjTimeLabel.setMaximumSize(new Dimension(45,17));
      ivjTimeLabel.setBounds(new java.awt.Rectangle(74,52,148,17));
      ivjTimeLabel.setMinimumSize(new Dimension(45,17));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjTimeLabel;
}
/**
 * Return the TimeTF property value.
 * @return JTextField
 */
public JTextField getTimeTF() {
  // Free-text time entry. setBTN_ActionPerformed appends AM or PM from the radio buttons before
  // DateTime.setTime parses it.
  if (ivjTimeTF == null) {
    try {
      ivjTimeTF = new JTextField();
      ivjTimeTF.setName("TimeTF");
      ivjTimeTF.setLocation(new java.awt.Point(75,157));
      ivjTimeTF.setBounds(new java.awt.Rectangle(75,157,83,21));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjTimeTF;
}
/**
 * Return the YearTF property value.
 * @return JTextField
 */
private JTextField getYearTF() {
  if (ivjYearTF == null) {
    try {
      ivjYearTF = new JTextField();
      ivjYearTF.setName("YearTF");
      ivjYearTF.setLocation(new java.awt.Point(213,203));
      ivjYearTF.setBounds(new java.awt.Rectangle(213,203,46,22));
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjYearTF;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
  // Called once from initialize, so each button has one registration and fires one action per
  // click.
  getSetBTN().addActionListener(ivjEventHandler);
  getCancelBTN().addActionListener(ivjEventHandler);
}

/**
 * Shows the station's clock in the two labels and fills the entry fields with this computer's
 * clock, so the user starts from local time.
 */
public void initFields() {
  // Single-element arrays serve as out-parameters for getStationTime, because Java passes shorts
  // by value.
  short [] hour = new short [1];
  short [] minute = new short [1];
  short [] year = new short [1];
  short [] month = new short [1];
  short [] day = new short [1];
  int hr = 0;
  int min = 0;
  // Captures this machine's local date and time once. All the fields filled below come from this
  // same instant.
  Calendar c = Calendar.getInstance();
  
  // Seeds year[0] from DateTime's current time before the station query. The value stays only if
  // getStationTime does not overwrite it.
  DateTime dT = new DateTime();
  dT.setCurrentTime();
	year[0] = (short) dT.year;

  // Shows the wait cursor on the owner while the serial query runs. The next step resets it
  // whether or not the query succeeds.
  getParent().setCursor(Globals.waitCursor);
  // On failure, PortException.showError(-10) reports the error and the labels are filled from
  // whatever the arrays hold. If hour and minute stayed 0, the time reads 12:00 am.
  if (!Globals.serial.getStationTime(year, month, day, hour, minute))
    PortException.showError(-10);  
  getParent().setCursor(Globals.defaultCursor);

  String amOrPm;
  // Display the station time.
  if (hour[0] >= 12) {
    if (hour[0] > 12)
      hour[0] -= 12;
    amOrPm = new String("pm");
  }
  else {
    if (hour[0] == 0)
      hour[0] = 12;
    amOrPm = new String("am");
  }
  // Pads single-digit minutes, so hour 9 with minute 5 shows as 9:05 and not 9:5.
  if (minute[0] < 10)
    getTimeLabel().setText(hour[0] + ":0" + minute[0] + " " + amOrPm);
  else
    getTimeLabel().setText(hour[0] + ":" + minute[0] + " " + amOrPm);
    
  // Pads years below 10, so month 3, day 14, year 7 shows as 3/14/07. Larger years print
  // unchanged.
  if (year[0] < 10)
    getDateLabel().setText(month[0] + "/" + day[0] + "/0" + year[0]);
  else
    getDateLabel().setText(month[0] + "/" + day[0] + "/" + year[0]);

  // Update the computer's time fields
  hr = c.get(Calendar.HOUR);
  // Calendar.HOUR, read just above, runs from 0 to 11, so noon and midnight both come back as 0
  // and are fixed below.
  min = c.get(Calendar.MINUTE);

  // Calendar.AM_PM is 0 before noon and 1 from noon on. Selecting one button clears the other
  // through the group.
  if (c.get(Calendar.AM_PM)==0)
    getAM_RB().setSelected(true);
  else
    getPM_RB().setSelected(true);  
  
  // Turns the 0 that Calendar.HOUR gives for noon and midnight into 12. For example, 00:30 local
  // shows as 12:30 with am selected.
  if (hr == 0) 
    hr = 12;
  // Pads the minute the same way as the station label, giving 3:07 and not 3:7.
  if (c.get(Calendar.MINUTE)<10)
    getTimeTF().setText( String.valueOf(hr) + ":0" + String.valueOf(min));
  else
    getTimeTF().setText( String.valueOf(hr) + ":" + String.valueOf(min));
  
  // Calendar.MONTH is zero-based, so March selects index 2, the third name added in initialize.
  getDateCBox().setSelectedIndex(c.get(Calendar.MONTH));
  getDayTF().setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
  // Calendar.YEAR is the full calendar year, so this field gets a four-digit value such as 2024.
  getYearTF().setText(String.valueOf(c.get(Calendar.YEAR)));          
}
/**
 * Initialize the class.
 */
private void initialize() {
  // The order matters: setContentPane builds every widget, initConnections then attaches the
  // listener, and the month items and button group must exist before initFields selects by index
  // and picks a radio button.
  try {
    setName("SetTimeDate");
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setResizable(false);
    setLocation(new java.awt.Point(176,109));
    setModal(true);
    // setSize on the next line replaces this size, so the dialog ends up 460 by 291 before it is
    // centered.
    setBounds(new java.awt.Rectangle(176,109,447,273));
    setSize(460, 291);
    setTitle("Set Time and Date");
    setContentPane(getSetTimeDateContentPane1());
    initConnections();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }

	// Centers the dialog horizontally and places it a third of the way down. On a 1920 by 1080
	// screen this gives x = (1920 - 460) / 2 = 730 and y = (1080 - 291) / 3 = 263.
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = this.getSize();
	// Limits the size used for placement to the screen, so the offsets computed below are never
	// negative.
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
	
	this.setLocation((screenSize.width - frameSize.width) / 2, 
		(screenSize.height - frameSize.height) / 3);

	// Set Date column
	getDateCBox().addItem("January");
	// Index i holds month i + 1. setBTN_ActionPerformed relies on this when it sends 1 + the
	// selected index.
	getDateCBox().addItem("February");
	getDateCBox().addItem("March");
	getDateCBox().addItem("April");
	getDateCBox().addItem("May");
	getDateCBox().addItem("June");
	getDateCBox().addItem("July");
	getDateCBox().addItem("August");
	getDateCBox().addItem("September");
	getDateCBox().addItem("October");
	getDateCBox().addItem("November");
	getDateCBox().addItem("December");  

  // Grouping happens after the buttons are created and before initFields, so selecting pm there
  // deselects the default am.
  group.add(getAM_RB());
  group.add(getPM_RB());

  // Runs last because it writes into widgets and a month list that must already be filled.
  initFields();
}

/**
 * Standalone launcher. It opens the serial port before construction, because the constructor
 * already queries the station. setVisible(true) blocks on the modal dialog until Set succeeds or
 * Cancel hides it, and then the port is closed and the JVM exits. Closing the window instead runs
 * the listener below, which closes the port and exits as well.
 */
public static void main(java.lang.String[] args) {
  try {
    UIManager.setLookAndFeel(
	  	UIManager.getSystemLookAndFeelClassName());

    // Must come before new SetTimeDate(), since initialize calls initFields, which calls
    // getStationTime.
    Globals.serial.openPort();

    SetTimeDate aSetTimeDate;
    aSetTimeDate = new SetTimeDate();
    aSetTimeDate.setModal(true);
    Calendar.getInstance();

     // Handles the title-bar close, which otherwise only disposes the dialog under
     // DISPOSE_ON_CLOSE.
     aSetTimeDate.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
           Globals.serial.closePort();
           System.exit(0);
        }
     });
    // Blocks here while the modal dialog is shown. The lines after it run once the dialog is
    // hidden.
    aSetTimeDate.setVisible(true);
    aSetTimeDate.dispose();
    Globals.serial.closePort();
    System.exit(0);
  } catch (Throwable exception) {
    System.err.println("Exception occurred in main() of javax.swing.JDialog");
    exception.printStackTrace(System.out);
  }
}

/**
 * Builds text from the fields and hands it to setStationDateTime. The dialog hides only when that
 * returns true, so bad input leaves it open for correction.
 */
public void setBTN_ActionPerformed(ActionEvent actionEvent) {
  String time = new String();
  String date = new String();  
  
  // The time field holds no am/pm marker of its own. The selected radio button supplies it,
  // turning 10:30 into 10:30 PM.
  if (getAM_RB().isSelected())
    time = getTimeTF().getText() + " AM";
  else
    time = getTimeTF().getText() + " PM";
    
  // The month is taken from the list position and not from its name. With March selected, day 14
  // and year 2024, this gives 3, 14 and 2024 joined by DateTime.dateSepChar.
  date = String.valueOf(1 + getDateCBox().getSelectedIndex()) + DateTime.dateSepChar + 
         getDayTF().getText() + DateTime.dateSepChar +
         getYearTF().getText();
  // A false result leaves the dialog visible with the user's input intact.
  if (setStationDateTime(date, time))
    setVisible(false);
}

/**
 * Parses the time first and then the date into one DateTime. If either parse fails, it returns
 * false before the serial port is used. Otherwise it returns the result of setStationTime.
 */
public boolean setStationDateTime(String date, String time) {

  DateTime dt = new DateTime();
  if (dt.setTime(time) == false)
    return false;
  if (dt.setDate(date) == false)
    return false;

  boolean returnVal;
  // The parsed fields are narrowed to short for the serial call. Calendar-range values such as
  // year 2024 or minute 59 fit without change.
  returnVal = 
    Globals.serial.setStationTime(
      (short) dt.year, 
      (short) dt.month, 
      (short) dt.day, 
      (short) dt.hour, 
      (short) dt.min);
  if (!returnVal)
    return false;

  return true;
}  
}
