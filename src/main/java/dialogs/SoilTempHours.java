/*
 * Modal Swing dialog that asks for a start date, an optional end date and a temperature threshold.
 * It then totals the hours of archived weather records whose outside temperature is at or above
 * that threshold, and writes a text report. Ok runs onOk to check the fields and store the start
 * date and threshold in the station settings, calculate to walk the database day by day, and
 * writeToFile to print the totals and a 15-day breakdown. The fields packedEndDate, totalHours and
 * the two 15-slot arrays carry results from one step to the next, so the three must run in that
 * order. When the dialog is built, setup fills the form from the saved settings and from the last
 * date in the database.
 */
package dialogs;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.Round;
import globals.WStation;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/* Calculates total number of hours temp. was at or above
 * threshhold between a certain date range.
 */
public class SoilTempHours extends JDialog
		implements Constants, Globals {
	/**
	 * Result flag read through showReport(). It is set from onOk and cleared again when the
	 * calculation or the file writing fails.
	 */
	private boolean showReport = false;
	private boolean OK;
	/**
	 * Hours summed over the whole chosen range by calculate, then printed by writeToFile.
	 */
	private double totalHours;
	/**
	 * Hours for each of the 15 most recent days that had records, newest at index 0. A value of
	 * -1.0 marks a slot no day has filled yet, and writeToFile prints a dash line for it.
	 */
	private double[] last15Days = new double[15];
	/**
	 * Packed date for the last15Days slot at the same index, or 0 while that slot is still empty.
	 */
	private long[] last15Dates = new long[15];
	/**
	 * Date cursor used while printing the 15-day list.
	 */
	private DateTime soilDate;
	/**
	 * End of the range as a packed date. onOk sets it from the end fields, or from the database's
	 * last date when those fields are blank, and calculate and writeToFile read it.
	 */
	private long packedEndDate;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel4 = null;
	private JPanel ivjSoilTempHoursContentPane1 = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JButton ivjCancelBTN = null;
	private JButton ivjOkBTN = null;
	private JComboBox ivjStartCBox = null;
	private JComboBox ivjEndCBox = null;
	private JLabel ivjUnitLabel = null;
	private JTextField ivjStartDayTF = null;
	private JTextField ivjEndDayTF = null;
	private JTextField ivjStartYearTF = null;
	private JTextField ivjEndYearTF = null;

	/**
	 * One listener serves both buttons and picks the handler by comparing the event source with
	 * the button objects. This works because each getter builds its button once and then keeps
	 * returning that same instance.
	 */
	class IvjEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == SoilTempHours.this.getOkBTN())
				connEtoC1(e);
			if (e.getSource() == SoilTempHours.this.getCancelBTN())
				connEtoC2(e);
		}
	};
	private JTextField ivjTempTF = null;
	private JPanel jPanel = null;
	private JPanel jPanel1 = null;
	/**
	 * Each constructor passes its arguments to JDialog and then runs initialize, which lays out
	 * the form, wires the buttons and fills in starting values.
	 */
	public SoilTempHours() {
		super();
		initialize();
	}

	public SoilTempHours(Dialog owner) {
		super(owner);
		initialize();
	}

	public SoilTempHours(Dialog owner, String title) {
		super(owner, title);
		initialize();
	}

	public SoilTempHours(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	public SoilTempHours(Dialog owner, boolean modal) {
		super(owner, modal);
		initialize();
	}

	public SoilTempHours(Frame owner) {
		super(owner);
		initialize();
	}

	public SoilTempHours(Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	public SoilTempHours(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}

	public SoilTempHours(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}
	/**
	 * Sums qualifying hours from the stored start date through packedEndDate, both days included,
	 * and returns 0. If moving to a day or reading a record fails, it shows an error and returns
	 * -1, and Ok then keeps the dialog open. Records are read through the object returned by
	 * wdb.copy() rather than through wdb itself.
	 */
	public int calculate() {
		DateTime checkDate = new DateTime();
		DateTime startDate = new DateTime();
		DateTime endDate = new DateTime();
		DateTime aDate = new DateTime();
		int i = 0, k = 0;
		int day = 0;
		long nRecords = 0;
		double theTemp;
		WeatherRecord wR = new WeatherRecord();

		WeatherDatabase wdbCopy = wdb.copy();

		// Reset every slot so that a second run does not keep days from an earlier range.
		for (i = 0; i < 15; i++) {
			last15Days[i] = -1.0;
			last15Dates[i] = 0;
		}

		// The start is read from the station settings, not from the form, so onOk must have stored
		// it before this runs.
		startDate.setDate(WStation.station.soilStartDate);
		checkDate = (DateTime) startDate.copy();

		totalHours = 0;
		//step thru days between start and end date
		//and add up the number of hours where
		//temperature was at or above threshhold
		endDate.setDate(packedEndDate);
		// The threshold is kept in the stored raw form. getTemp converts it the same way it
		// converts each record's temperature below, so both sides of the comparison are in the
		// same units.
		double tempThresh =
			WeatherRecord.getTemp(WStation.station.soilThresh);
		checkDate = (DateTime) startDate.copy();
		// Inclusive walk over the range; checkDate.increment moves one day forward at the end of
		// each pass.
		while (checkDate.lessOrEqual(endDate)) {
			// gotoDay gives the number of records for that day, 0 when there are none, or -1 on
			// failure.
			if ((nRecords =
				wdbCopy.gotoDay(checkDate.month, checkDate.day, checkDate.year))
				== -1) {
				JOptionPane.showMessageDialog(
					this,
					"Database goto error.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
				return -1;
			}
			// Days with no records leave the window untouched, so the slots hold the most recent
			// days with data rather than consecutive calendar days.
			if (nRecords > 0) {
				//shift array up
				for (k = 14; k > 0; k--) {
					last15Days[k] = last15Days[k - 1];
					last15Dates[k] = last15Dates[k - 1];
				}
				last15Dates[0] = checkDate.getPackedDate();
				last15Days[0] = 0.0;
				for (i = 0; i < nRecords; i++) {
					if (wdbCopy.getRecord(wR) == -1) {
						JOptionPane.showMessageDialog(
							this,
							"Error getting database record.",
							"Error",
							JOptionPane.ERROR_MESSAGE);
						return -1;
					}
					// The check after this line skips any record whose packedTime is 0 or whose
					// raw outsideTemp lies outside -1500 to 1500, so such records add no hours.
					wR.day = checkDate.day;
					//check for valid temp.
					if (wR.packedTime == 0
						|| wR.outsideTemp > 1500
						|| wR.outsideTemp < -1500)
						continue;
					theTemp = WeatherRecord.getTemp(wR.outsideTemp);
					if (theTemp >= tempThresh) {
						// Each qualifying record adds its archive period divided by 60 to both the
						// total and today's slot. For example, a period of 30 adds 0.5 hours, and
						// two such records in one day add 1.0.
						totalHours += (wR.getArchivePer() / 60.0);
						last15Days[0] += (wR.getArchivePer() / 60.0);
					}
				}
			}
			checkDate.increment();
		}
		return 0;
	}
	/**
	 * Only hides the dialog. showReport keeps whatever value the last Ok left there.
	 */
	public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
		setVisible(false);
	}

	/**
	 * Any Throwable from the handler goes to handleException, which shows it in a message box. A
	 * parse error on Ok therefore leaves the dialog open with an error message.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			this.okBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Same wrapper for Cancel: any Throwable is turned into an error message box.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			this.cancelBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the CancelBTN property value.
	 * @return javax.swing.JButton
	 */
	public JButton getCancelBTN() {
		// Built on the first call only. Later calls return the same button, which the shared event
		// handler's source comparison depends on.
		if (ivjCancelBTN == null) {
			try {
				ivjCancelBTN = new javax.swing.JButton();
				ivjCancelBTN.setName("CancelBTN");
				ivjCancelBTN.setMnemonic('C');
				ivjCancelBTN.setText("Cancel");
				ivjCancelBTN.setMaximumSize(
					new java.awt.Dimension(73, 27));
				ivjCancelBTN.setActionCommand("Cancel");
				ivjCancelBTN.setMinimumSize(
					new java.awt.Dimension(73, 27));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelBTN;
	}

	/**
	 * Return the EndCBox property value.
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getEndCBox() {
		// Months are listed in calendar order, so the selected index plus one is the month number.
		if (ivjEndCBox == null) {
			try {
				ivjEndCBox = new javax.swing.JComboBox();
				ivjEndCBox.setName("EndCBox");
				ivjEndCBox.addItem("January");
				ivjEndCBox.addItem("February");
				ivjEndCBox.addItem("March");
				ivjEndCBox.addItem("April");
				ivjEndCBox.addItem("May");
				ivjEndCBox.addItem("June");
				ivjEndCBox.addItem("July");
				ivjEndCBox.addItem("August");
				ivjEndCBox.addItem("September");
				ivjEndCBox.addItem("October");
				ivjEndCBox.addItem("November");
				ivjEndCBox.addItem("December");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEndCBox;
	}

	/**
	 * @return java.lang.String
	 */
	public String getEndDate() {
		// Builds an "M/D/Y" string from the end fields. For example, index 2 with day text "07"
		// and year text "2004" gives "3/7/2004", since parsing drops the leading zero.
		// Integer.parseInt throws NumberFormatException on blank or non-numeric text; when called
		// from Ok, that reaches connEtoC1. An index of -1 (nothing selected) matches no case and
		// leaves month at 1.
		int month = 1;
		switch (getEndCBox().getSelectedIndex()) {
			case 0 :
				month = 1;
				break;
			case 1 :
				month = 2;
				break;
			case 2 :
				month = 3;
				break;
			case 3 :
				month = 4;
				break;
			case 4 :
				month = 5;
				break;
			case 5 :
				month = 6;
				break;
			case 6 :
				month = 7;
				break;
			case 7 :
				month = 8;
				break;
			case 8 :
				month = 9;
				break;
			case 9 :
				month = 10;
				break;
			case 10 :
				month = 11;
				break;
			case 11 :
				month = 12;
				break;
		}
		return new StringBuffer(String.valueOf(month)).append("/").append(
			String.valueOf(
				Integer.parseInt(getEndDayTF().getText())))
			.append(
			"/")
			.append(
				String.valueOf(Integer.parseInt(getEndYearTF().getText())))
			.toString();
	}

	/**
	 * Return the EndDayTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getEndDayTF() {
		// Plain text field with no input limits. onOk treats empty text as missing, and the date
		// builders parse it as an integer.
		if (ivjEndDayTF == null) {
			try {
				ivjEndDayTF = new javax.swing.JTextField();
				ivjEndDayTF.setName("EndDayTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEndDayTF;
	}

	/**
	 * Return the EndYearTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getEndYearTF() {
		if (ivjEndYearTF == null) {
			try {
				ivjEndYearTF = new javax.swing.JTextField();
				ivjEndYearTF.setName("EndYearTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEndYearTF;
	}

	/**
	 * Return the JLabel1 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Start Date:");
				ivjJLabel1.setMaximumSize(
					new java.awt.Dimension(60, 17));
				ivjJLabel1.setMinimumSize(
					new java.awt.Dimension(60, 17));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JLabel2 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("Soil Temp Threshold");
				ivjJLabel2.setMaximumSize(
					new java.awt.Dimension(116, 17));
				ivjJLabel2.setMinimumSize(
					new java.awt.Dimension(116, 17));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * Return the JLabel4 property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new javax.swing.JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setText("End Date:");
				ivjJLabel4.setMaximumSize(
					new java.awt.Dimension(53, 17));
				ivjJLabel4.setMinimumSize(
					new java.awt.Dimension(53, 17));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}

	/**
	 * Return the OkBTN property value.
	 * @return javax.swing.JButton
	 */
	public JButton getOkBTN() {
		if (ivjOkBTN == null) {
			try {
				ivjOkBTN = new javax.swing.JButton();
				ivjOkBTN.setName("OkBTN");
				ivjOkBTN.setMnemonic('O');
				ivjOkBTN.setText("Ok");
				ivjOkBTN.setMaximumSize(
					new java.awt.Dimension(51, 27));
				ivjOkBTN.setActionCommand("Ok");
				ivjOkBTN.setMinimumSize(
					new java.awt.Dimension(51, 27));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkBTN;
	}

	/**
	 * Return the SoilTempHoursContentPane1 property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getSoilTempHoursContentPane1() {
		// Content pane with two rows that both stretch to fill: the input panel in grid row 1 and
		// the button panel in grid row 2.
		if (ivjSoilTempHoursContentPane1 == null) {
			try {
				ivjSoilTempHoursContentPane1 =
					new javax.swing.JPanel();
				ivjSoilTempHoursContentPane1.setName(
					"SoilTempHoursContentPane1");
				ivjSoilTempHoursContentPane1.setLayout(
					new GridBagLayout());
				GridBagConstraints consGridBagConstraints3 = new
				GridBagConstraints();
				GridBagConstraints consGridBagConstraints2 = new
				GridBagConstraints();
				consGridBagConstraints3.fill =
					java.awt.GridBagConstraints.BOTH;
				consGridBagConstraints3.weighty = 1.0;
				consGridBagConstraints3.weightx = 1.0;
				consGridBagConstraints3.gridy = 2;
				consGridBagConstraints3.gridx = 0;
				consGridBagConstraints2.fill =
					java.awt.GridBagConstraints.BOTH;
				consGridBagConstraints2.weighty = 1.0;
				consGridBagConstraints2.weightx = 1.0;
				consGridBagConstraints2.gridy = 1;
				consGridBagConstraints2.gridx = 0;
				consGridBagConstraints2.insets =
					new java.awt.Insets(4, 4, 4, 4);
				ivjSoilTempHoursContentPane1.add(
					getJPanel(),
					consGridBagConstraints2);
				ivjSoilTempHoursContentPane1.add(
					getJPanel1(),
					consGridBagConstraints3);
				ivjSoilTempHoursContentPane1.setBounds(
					new java.awt.Rectangle(0, 0, 0, 0));
				ivjSoilTempHoursContentPane1.setMinimumSize(
					new java.awt.Dimension(0, 0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSoilTempHoursContentPane1;
	}

	/**
	 * Return the StartCBox property value.
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getStartCBox() {
		if (ivjStartCBox == null) {
			try {
				ivjStartCBox = new javax.swing.JComboBox();
				ivjStartCBox.setName("StartCBox");
				ivjStartCBox.addItem("January");
				ivjStartCBox.addItem("February");
				ivjStartCBox.addItem("March");
				ivjStartCBox.addItem("April");
				ivjStartCBox.addItem("May");
				ivjStartCBox.addItem("June");
				ivjStartCBox.addItem("July");
				ivjStartCBox.addItem("August");
				ivjStartCBox.addItem("September");
				ivjStartCBox.addItem("October");
				ivjStartCBox.addItem("November");
				ivjStartCBox.addItem("December");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStartCBox;
	}
	/**
	 * @return java.lang.String
	 */
	public String getStartDate() {
		// Mirrors getEndDate for the start fields, giving for example "11/5/2003". Callers check
		// first that the day and year text are not empty, but non-numeric text still throws
		// NumberFormatException.
		int month = 1;
		switch (getStartCBox().getSelectedIndex()) {
			case 0 :
				month = 1;
				break;
			case 1 :
				month = 2;
				break;
			case 2 :
				month = 3;
				break;
			case 3 :
				month = 4;
				break;
			case 4 :
				month = 5;
				break;
			case 5 :
				month = 6;
				break;
			case 6 :
				month = 7;
				break;
			case 7 :
				month = 8;
				break;
			case 8 :
				month = 9;
				break;
			case 9 :
				month = 10;
				break;
			case 10 :
				month = 11;
				break;
			case 11 :
				month = 12;
				break;
		}
		return new StringBuffer(String.valueOf(month)).append("/").append(
			String.valueOf(
				Integer.parseInt(getStartDayTF().getText())))
			.append(
			"/")
			.append(
				String.valueOf(Integer.parseInt(getStartYearTF().getText())))
			.toString();
	}
	/**
	 * Return the StartDayTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getStartDayTF() {
		if (ivjStartDayTF == null) {
			try {
				ivjStartDayTF = new javax.swing.JTextField();
				ivjStartDayTF.setName("StartDayTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStartDayTF;
	}
	/**
	 * Return the StartYearTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getStartYearTF() {
		if (ivjStartYearTF == null) {
			try {
				ivjStartYearTF = new javax.swing.JTextField();
				ivjStartYearTF.setName("StartYearTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStartYearTF;
	}
	/**
	 * Return the TempTF property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField getTempTF() {
		// Threshold typed in display units. onOk checks it with Func.doubleOk before parsing it.
		if (ivjTempTF == null) {
			try {
				ivjTempTF = new javax.swing.JTextField();
				ivjTempTF.setName("TempTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTempTF;
	}
	/**
	 * Return the UnitLabel property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getUnitLabel() {
		if (ivjUnitLabel == null) {
			try {
				ivjUnitLabel = new javax.swing.JLabel();
				ivjUnitLabel.setName("UnitLabel");
				// The placeholder text is replaced a few lines down by the temperature unit
				// string, and setup sets it again.
				ivjUnitLabel.setText("JLabel3");
				ivjUnitLabel.setMaximumSize(
					new java.awt.Dimension(45, 17));
				ivjUnitLabel.setMinimumSize(
					new java.awt.Dimension(45, 17));
				ivjUnitLabel.setText(WeatherRecord.tempUnitStr);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUnitLabel;
	}
	private void handleException(Throwable exception) {
		// Writes the exception to standard output and shows its text in a modal error box owned by
		// this dialog.
		System.out.println(exception);
		JOptionPane.showMessageDialog(
			this,
			String.valueOf(exception),
			"Error",
			JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// Both buttons share the one handler instance created with the dialog.
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			setName("SoilTempHours");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setTitle("Soil Temp Hours");
			setModal(true);
			// setSize follows setBounds, so the dialog ends up 514 by 222 before it is positioned
			// below.
			setBounds(0, 0, 499, 232);
			setSize(514, 222);
			setResizable(false);
			setContentPane(getSoilTempHoursContentPane1());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Clamp the size to the screen, then centre the dialog across and place it a third of the
		// way down. On a 1024x768 screen the 514x222 dialog lands at x = (1024-514)/2 = 255 and y
		// = (768-222)/3 = 182.
		Dimension screenSize =
			Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		this.setLocation(
			(screenSize.width - frameSize.width) / 2,
			(screenSize.height - frameSize.height) / 3);
		// Runs outside the try block, so the fields are filled from settings and the database even
		// if the layout step above reported an error.
		setup();
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Standalone launcher using the system look and feel. Closing the window ends the whole
		// JVM through System.exit.
		try {
			javax.swing.UIManager.setLookAndFeel(
				javax
					.swing
					.UIManager
					.getSystemLookAndFeelClassName());
			SoilTempHours aSoilTempHours = new SoilTempHours();
			aSoilTempHours.setModal(true);
			aSoilTempHours.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			aSoilTempHours.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Runs validation, calculation and file writing in that order. A failed check or a failed
	 * calculation keeps the dialog open with showReport false. After writeToFile the dialog is
	 * hidden even if the write failed and cleared showReport.
	 */
	public void okBTN_ActionPerformed(ActionEvent actionEvent) {
		showReport = onOk();
		if (showReport) {
			if (calculate() == -1) {
				showReport = false;
				return;
			}
			writeToFile();
			setVisible(false);
		}
	}
	/**
	 * Checks the form and stores the accepted values, returning false after one message at the
	 * first problem. The order is: a non-empty database, start fields present and readable, the
	 * optional end date, a numeric threshold, and finally saving the settings.
	 */
	public boolean onOk() {
		DateTime aDate = new DateTime();
		DateTime startDate = new DateTime();
		WeatherRecord wR = new WeatherRecord();
		if (wdb.numberOfRecords == 0) {
			JOptionPane.showMessageDialog(
				this,
				"Your database is empty.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (getStartDayTF().getText().length() == 0
			|| getStartYearTF().getText().length() == 0) {
			JOptionPane.showMessageDialog(
				this,
				"Please enter a start date",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		String tmpStr = getStartDate();
		if (!startDate.setDate(tmpStr)) {
			JOptionPane.showMessageDialog(
				this,
				"Start date not recognized.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// The start date goes into the station settings here, before the end date and threshold
		// are checked. It therefore stays set in memory even when a later check returns false, and
		// calculate and writeToFile read it from there.
		WStation.station.soilStartDate = startDate.getPackedDate();
		if (getEndDayTF().getText().length() == 0
			|| getEndYearTF().getText().length() == 0) {
			// A blank end day or year means "through the last date in the database". wdb.lastDate
			// is filled by the getFirstAndLastDates call in setup.
			packedEndDate = wdb.lastDate.getPackedDate();
		} else {
			tmpStr = getEndDate();
			if (!aDate.setDate(tmpStr)) {
				JOptionPane.showMessageDialog(
					this,
					"End date not recognized.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// Equal start and end dates pass this check and give a one-day range.
			if (startDate.greaterThan(aDate)) {
				JOptionPane.showMessageDialog(
					this,
					"Start date is greater than end date.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}
			packedEndDate = aDate.getPackedDate();
		}
		if (getTempTF().getText().length() == 0) {
			JOptionPane.showMessageDialog(
				this,
				"Please enter a temp threshold.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (!Func.doubleOk(getTempTF().getText())) {
			JOptionPane.showMessageDialog(
				this,
				"Temp. is not valid.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		double x = Func.parseDouble(getTempTF().getText());
		// Converts the typed value from display units to the stored raw form. calculate converts
		// it back with getTemp before comparing.
		WStation.station.soilThresh =
			WeatherRecord.inverseConvertTemp(x);
		// Writes the new start date and threshold to the station file. If the save fails, no
		// report is produced.
		if (!WStation.save()) {
			JOptionPane.showMessageDialog(
				this,
				"Could not save station config file.  Check disk space. If on network, check write permission of directory.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	/**
	 * Fills the form. The start date and threshold are copied from the station settings only when
	 * a start date has been stored (greater than 0). The end date defaults to the last date in the
	 * database when it has records.
	 */
	public void setup() {
		DateTime aDate = new DateTime();
		WeatherRecord wR = new WeatherRecord();
		String tmpStr = null;
		if (WStation.station.soilStartDate > 0) {
			aDate.setDate(WStation.station.soilStartDate);
			getStartCBox().setSelectedIndex(aDate.month - 1);
			getStartDayTF().setText(String.valueOf(aDate.day));
			getStartYearTF().setText(String.valueOf(aDate.year));
			// The raw threshold is put into a WeatherRecord's outsideTemp so that
			// getOutsideTempStr formats it in display units. The short cast keeps only the low 16
			// bits of a larger value.
			wR.outsideTemp = (short) WStation.station.soilThresh;
			getTempTF().setText(wR.getOutsideTempStr());
		}
		getUnitLabel().setText(WeatherRecord.tempUnitStr);
		if (wdb.numberOfRecords > 0) {
			// Refresh the first and last dates so that wdb.lastDate is current before it is
			// copied.
			wdb.getFirstAndLastDates();
			aDate = (DateTime) wdb.lastDate.copy();
			getEndCBox().setSelectedIndex(aDate.month - 1);
			getEndDayTF().setText(String.valueOf(aDate.day));
			getEndYearTF().setText(String.valueOf(aDate.year));
		}
	}

	/**
	 * This is true only when the most recent Ok passed every check in onOk and the report was written.
	 */
	public boolean showReport() {
		return showReport;
	}
	/**
	 * Writes the report to print.txt in the program folder, replacing any earlier file of that
	 * name. An IOException is caught: it clears showReport and shows an error box instead of
	 * propagating.
	 */
	public void writeToFile() {
		DateTime aDate = new DateTime();
		String tmpStr1 = new String(), tmpStr2 = new String();
		WeatherRecord wR = new WeatherRecord();
		try {
			File f =
				new File(
					WStation.programPath()
						+ File.separator
						+ "print.txt");
			FileOutputStream fOut = new FileOutputStream(f);
			PrintWriter pOut = new PrintWriter(fOut);
			// The header carries the date the report was made, not the range being reported.
			aDate.setCurrentTime();
			pOut.print(
				new StringBuffer("       Total Soil Temp. Hours   ")
					.append(aDate.getDateStr())
					.append("\n")
					.toString());
			pOut.println(
				new StringBuffer("\n Total Hours:  ")
					.append(Round.tenth(totalHours))
					.toString());
			aDate.setDate(WStation.station.soilStartDate);
			pOut.println(
				new StringBuffer(" Start Date: ")
					.append(aDate.getDateStr())
					.toString());
			aDate.setDate(packedEndDate);
			pOut.println(
				new StringBuffer(" End Date: ")
					.append(aDate.getDateStr())
					.toString());
			// Same WeatherRecord formatting as in setup, so the threshold prints in display units
			// followed by the unit string.
			wR.outsideTemp = (short) WStation.station.soilThresh;
			pOut.println(
				new StringBuffer(" Threshold: ")
					.append(wR.getOutsideTempStr())
					.append(" ")
					.append(WeatherRecord.tempUnitStr)
					.toString());
			pOut.println("Hours for last 15 days...");
			soilDate = new DateTime();
			// Prints the 15 slots newest first. Each filled slot resets the cursor to its own
			// stored date and prints that date with its hours, while an unfilled slot (still -1.0)
			// prints a dash line.
			for (int k = 0; k < 15; k++) {
				if (last15Days[k] >= 0.0) {
					soilDate.setDate(last15Dates[k]);
					pOut.println(
						new StringBuffer(
							String.valueOf(soilDate.getDateStr()))
							.append(
							"   ")
							.append(Round.tenth(last15Days[k]))
							.toString());
				} else
					pOut.println("------");
				soilDate.decrement();
			}
			// Closing the PrintWriter flushes the buffered text out to the file.
			pOut.close();
			fOut.close();
		} catch (IOException e) {
			System.out.println(e);
			showReport = false;
			JOptionPane.showMessageDialog(
				this,
				"Could not write report file.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * @return JPanel
	 */
	private JPanel getJPanel() {
		// Input grid. Row 0 has the threshold label across columns 4 and 5. Row 1 has the start
		// label, month box, day, year, threshold field and unit label in columns 0 to 5. Row 2 has
		// the end label, month box, day and year in columns 0 to 3. Only the start day and start
		// year fields get 40 pixels of internal padding.
		if (jPanel == null) {
			jPanel = new JPanel();
			GridBagConstraints consGridBagConstraints5 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints6 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints4 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints7 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints9 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints8 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints11 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints12 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints13 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints18 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints10 = new
			GridBagConstraints();
			consGridBagConstraints10.gridy = 2;
			consGridBagConstraints10.gridx = 0;
			consGridBagConstraints5.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints5.weightx = 1.0D;
			consGridBagConstraints5.gridy = 1;
			consGridBagConstraints5.gridx = 1;
			consGridBagConstraints7.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints7.weightx = 1.0D;
			consGridBagConstraints7.gridy = 1;
			consGridBagConstraints7.gridx = 3;
			consGridBagConstraints8.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints8.weightx = 1.0D;
			consGridBagConstraints8.gridy = 1;
			consGridBagConstraints8.gridx = 4;
			consGridBagConstraints9.gridy = 1;
			consGridBagConstraints9.gridx = 5;
			consGridBagConstraints4.gridy = 1;
			consGridBagConstraints4.gridx = 0;
			consGridBagConstraints4.insets =
				new java.awt.Insets(4, 10, 4, 4);
			consGridBagConstraints4.anchor =
				java.awt.GridBagConstraints.EAST;
			consGridBagConstraints8.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints7.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints7.ipadx = 40;
			consGridBagConstraints6.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints6.weightx = 1.0D;
			consGridBagConstraints6.gridy = 1;
			consGridBagConstraints6.gridx = 2;
			consGridBagConstraints6.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints6.ipadx = 40;
			consGridBagConstraints11.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints11.weightx = 1.0D;
			consGridBagConstraints11.gridy = 2;
			consGridBagConstraints11.gridx = 1;
			consGridBagConstraints11.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints12.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints12.weightx = 1.0D;
			consGridBagConstraints12.gridy = 2;
			consGridBagConstraints12.gridx = 2;
			consGridBagConstraints12.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints13.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints13.weightx = 1.0D;
			consGridBagConstraints13.gridy = 2;
			consGridBagConstraints13.gridx = 3;
			consGridBagConstraints13.insets =
				new java.awt.Insets(4, 4, 4, 4);
			// Leaves 60 pixels of space to the right of the unit label.
			consGridBagConstraints9.insets =
				new java.awt.Insets(0, 0, 0, 60);
			consGridBagConstraints10.insets =
				new java.awt.Insets(4, 10, 4, 4);
			consGridBagConstraints10.anchor =
				java.awt.GridBagConstraints.EAST;
			consGridBagConstraints18.gridy = 0;
			consGridBagConstraints18.gridx = 4;
			consGridBagConstraints18.gridwidth = 2;
			consGridBagConstraints18.anchor =
				java.awt.GridBagConstraints.WEST;
			consGridBagConstraints18.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints18.ipadx = 0;
			consGridBagConstraints5.insets =
				new java.awt.Insets(4, 4, 4, 4);
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getJLabel1(), consGridBagConstraints4);
			jPanel.add(getStartCBox(), consGridBagConstraints5);
			jPanel.add(getStartDayTF(), consGridBagConstraints6);
			jPanel.add(getStartYearTF(), consGridBagConstraints7);
			jPanel.add(getTempTF(), consGridBagConstraints8);
			jPanel.add(getUnitLabel(), consGridBagConstraints9);
			jPanel.add(getJLabel4(), consGridBagConstraints10);
			jPanel.add(getEndCBox(), consGridBagConstraints11);
			jPanel.add(getEndDayTF(), consGridBagConstraints12);
			jPanel.add(getEndYearTF(), consGridBagConstraints13);
			jPanel.add(getJLabel2(), consGridBagConstraints18);
		}
		return jPanel;
	}
	/**
	 * @return JPanel
	 */
	private JPanel getJPanel1() {
		// Button row: Ok in column 0 padded 40 wider, Cancel in column 1 padded 20 wider, each
		// with 4-pixel insets.
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			GridBagConstraints consGridBagConstraints17 = new
			GridBagConstraints();
			GridBagConstraints consGridBagConstraints16 = new
			GridBagConstraints();
			consGridBagConstraints17.gridy = 0;
			consGridBagConstraints17.gridx = 1;
			consGridBagConstraints17.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints17.ipadx = 20;
			consGridBagConstraints16.gridy = 0;
			consGridBagConstraints16.gridx = 0;
			consGridBagConstraints16.insets =
				new java.awt.Insets(4, 4, 4, 4);
			consGridBagConstraints16.ipadx = 40;
			jPanel1.setLayout(new GridBagLayout());
			jPanel1.add(getOkBTN(), consGridBagConstraints16);
			jPanel1.add(getCancelBTN(), consGridBagConstraints17);
		}
		return jPanel1;
	}
}
