/*
 * Totals the hours of archived weather records whose outside temperature is below a chosen
 * threshold, over a date range the user enters. On construction, initialize builds the grid-bag
 * form, wires the Calculate and Done buttons, centers the window and runs setup to prefill fields
 * from WStation.station and the database's last date. Pressing Calculate runs onOk, which checks
 * the fields, stores the start date and threshold in WStation.station, saves the station config
 * and sets packedEndDate. Only if onOk succeeds does calculate walk the database day by day and
 * show the total. Done just hides the dialog.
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

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class ChillingRequirement extends JDialog implements Constants , Globals
{
    	/**
    	 * Running sum in hours. It is reset to zero at the start of each calculate call and shown
    	 * in the result label when the call finishes.
    	 */
    	private double totalHours;
    	/**
    	 * Packed end of the range. Only onOk writes it and calculate reads it, so running
    	 * calculate without a prior successful onOk uses the initial 0.
    	 */
    	private long packedEndDate;

        private JLabel ivjJLabel1 = null;
        private JLabel ivjJLabel2 = null;
        private JLabel ivjJLabel3 = null;
        private JLabel ivjJLabel4 = null;
        private JLabel ivjJLabel5 = null;
        private JPanel ivjChillingRequirementContentPane1 = null;
        /**
         * One listener shared by both buttons. It compares the event source with each lazily built
         * button and routes to the matching connEtoC wrapper, so any exception reaches
         * handleException.
         */
        class IvjEventHandler implements java.awt.event.ActionListener
        {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                        if(e.getSource() == ChillingRequirement.this.getCalculateBTN()) connEtoC1(e);
                        if(e.getSource() == ChillingRequirement.this.getDoneBTN()) connEtoC2(e);
                }
        }

        /**
         * Created by the field initializer, which runs before any constructor body, so it is
         * already non-null when initialize calls initConnections to register it.
         */
        IvjEventHandler ivjEventHandler = new IvjEventHandler();

        private JButton ivjCalculateBTN = null;
        private JButton ivjDoneBTN = null;
        private JComboBox ivjEndCBox = null;
        private JComboBox ivjStartCBox = null;
        private JTextField ivjStartDayTF = null;
        private JTextField ivjEndDayTF = null;
        private JTextField ivjStartYearTF = null;
        private JTextField ivjEndYearTF = null;
        private JTextField ivjTempTF = null;

/**
 * Every constructor ends in initialize, so each instance is fully built and prefilled whichever
 * owner form is used.
 */
public ChillingRequirement()
{
	initialize();
}

public ChillingRequirement(Dialog owner)
{
	super(owner);
	initialize();
}

public ChillingRequirement(Dialog owner, String title)
{
	super(owner, title);
	initialize();
}

public ChillingRequirement(Dialog owner, String title, boolean modal)
{
	super(owner, title, modal);
	initialize();
}

public ChillingRequirement(Dialog owner, boolean modal)
{
	super(owner, modal);
	initialize();
}

public ChillingRequirement(Frame owner)
{
	super(owner);
	initialize();
}

public ChillingRequirement(Frame owner, String title)
{
	super(owner, title);
	initialize();
}

public ChillingRequirement(Frame owner, String title, boolean modal)
{
	super(owner, title, modal);
	initialize();
}

public ChillingRequirement(Frame owner, boolean modal)
{
	super(owner, modal);
	initialize();
}

/**
 * Returns 0 after updating the label. Returns -1 after showing an error if the database cannot go
 * to a day or read a record. It reads WStation.station.chillStartDate, chillReqTemp and
 * packedEndDate, all set by onOk, so it must run after onOk.
 */
public int calculate()
{
	DateTime checkDate = new DateTime();
	DateTime startDate = new DateTime();
	DateTime endDate = new DateTime();
	DateTime aDate = new DateTime();
	WeatherRecord wr = new WeatherRecord();
	int i,nRecords;

	startDate.setDate(WStation.station.chillStartDate);
	checkDate = (DateTime) startDate.copy();
	totalHours = 0;
	endDate.setDate(packedEndDate);

	// From here checkDate and startDate are the same object, so each increment advances both.
	checkDate = startDate;
	// Inclusive at both ends: equal start and end dates scan exactly one day.
	while (checkDate.lessOrEqual(endDate))
	{
		// As used here, gotoDay positions the database on the day and yields that day's record
		// count, 0 for a day without data, or -1 on failure. The getRecord calls that follow read
		// that day's records in sequence.
		if((nRecords = (int) wdb.gotoDay(checkDate.month, checkDate.day, checkDate.year)) == -1)
		{
			JOptionPane.showMessageDialog(null,"Database goto error.","Error",JOptionPane.ERROR_MESSAGE);
			return -1;
		}
		if (nRecords > 0)
		{
			for (i = 0; i < nRecords; i++)
			{
				if(wdb.getRecord(wr) == -1)
				{
					JOptionPane.showMessageDialog(null,"Error getting database record.",
																	"Error",JOptionPane.ERROR_MESSAGE);
					return -1;
				}
				// The record's day is overwritten with the day being scanned before the record is
				// examined.
				wr.day = checkDate.day;
				// A record with a zero packed time adds no hours.
				if (wr.packedTime == 0) continue;
				// skip out-of-range temperature readings
				if (wr.outsideTemp > 1500 || wr.outsideTemp < -1500) continue;
				// Both values are in stored units, since onOk converts the entered threshold with
				// inverseConvertTemp. Each qualifying record adds its archive period in hours: a
				// 30-minute period adds 0.5, so four such records add 2.0.
				if (wr.outsideTemp < WStation.station.chillReqTemp)
					totalHours += (wr.getArchivePer()/60.0);
			}
		}

		checkDate.increment();
	}
	// The label changes only after the whole range is scanned, so an error return above leaves the
	// previous total on screen.
	getJLabel5().setText("Total Hours: " + String.valueOf(Round.tenth(totalHours)));
	return 0;
}

/**
 * The calculation runs only when onOk accepts the inputs. On rejection onOk has already shown its
 * own message and returns -1.
 */
public void calculateBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
{
	int retCode;
	retCode = onOk();
	if(retCode != -1) calculate();
}

/**
 * connEtoC1:  (CalculateBTN.action.actionPerformed(java.awt.event.ActionEvent) --> ChillingRequirement.calculateBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1)
{
	// Any Throwable from the handler goes to handleException, which shows an error message. A
	// NumberFormatException from a non-numeric day or year is reported as an unrecognized date.
	try
	{
		this.calculateBTN_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

/**
 * connEtoC2:  (DoneBTN.action.actionPerformed(java.awt.event.ActionEvent) --> ChillingRequirement.doneBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1)
{
	// Same wrapper pattern for Done: any Throwable is shown through handleException.
	try
	{
		this.doneBTN_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

/**
 * Only hides the dialog. Because it is modal, hiding returns control to the code that showed it,
 * and the instance keeps its fields for later use.
 */
public void doneBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent)
{
	setVisible(false);
}

/**
 * Builds the button once, and later calls return the same instance. The event handler relies on
 * this when it compares event sources with ==.
 */
private JButton getCalculateBTN()
{
	if (ivjCalculateBTN == null)
	{
		try
		{
			ivjCalculateBTN = new JButton();
			ivjCalculateBTN.setName("CalculateBTN");
			// The content pane's GridBagLayout places this button by its constraints when it lays
			// out, so this location and these bounds do not decide where it appears.
			ivjCalculateBTN.setLocation(new Point(282, 133));
			ivjCalculateBTN.setMnemonic(java.awt.event.KeyEvent.VK_C);
			ivjCalculateBTN.setText("Calculate");
			ivjCalculateBTN.setMaximumSize(new Dimension(87, 27));
			ivjCalculateBTN.setActionCommand("Calculate");
			ivjCalculateBTN.setBounds(new Rectangle(282, 133, 105, 27));
			ivjCalculateBTN.setMinimumSize(new Dimension(87, 27));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjCalculateBTN;
}

private JPanel getChillingRequirementContentPane1()
{
	if (ivjChillingRequirementContentPane1 == null)
	{
		try
		{
			// The field is assigned before anything is added, so the
			// getChillingRequirementContentPane1 calls below return this same panel instead of
			// building another.
			ivjChillingRequirementContentPane1 = new JPanel();
			ivjChillingRequirementContentPane1.setName("ChillingRequirementContentPane1");
			ivjChillingRequirementContentPane1.setLayout(new GridBagLayout());
			ivjChillingRequirementContentPane1.setBounds(0, 0, 0, 0);
			ivjChillingRequirementContentPane1.setMinimumSize(new Dimension(0, 0));
			// Grid: row 0 holds only the threshold caption, in column 4. Row 1 has the start
			// label, month, day, year, threshold field and unit label in columns 0 to 5. Row 2
			// repeats the first four cells for the end date. Row 3 has the total label across
			// columns 0 and 1 with Calculate in column 4, and row 4 has Done.
			GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
			constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 1;
			constraintsJLabel2.ipadx = 10;
			constraintsJLabel2.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getJLabel2(), constraintsJLabel2);
			GridBagConstraints constraintsStartCBox = new GridBagConstraints();
			constraintsStartCBox.gridx = 1; constraintsStartCBox.gridy = 1;
			constraintsStartCBox.fill = GridBagConstraints.HORIZONTAL;
			constraintsStartCBox.weightx = 1.0;
			constraintsStartCBox.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getStartCBox(), constraintsStartCBox);
			GridBagConstraints constraintsStartDayTF = new GridBagConstraints();
			constraintsStartDayTF.gridx = 2; constraintsStartDayTF.gridy = 1;
			constraintsStartDayTF.fill = GridBagConstraints.HORIZONTAL;
			constraintsStartDayTF.weightx = 1.0;
			constraintsStartDayTF.ipadx = 30;
			constraintsStartDayTF.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getStartDayTF(), constraintsStartDayTF);
			GridBagConstraints constraintsStartYearTF = new GridBagConstraints();
			constraintsStartYearTF.gridx = 3; constraintsStartYearTF.gridy = 1;
			constraintsStartYearTF.fill = GridBagConstraints.HORIZONTAL;
			constraintsStartYearTF.weightx = 1.0;
			constraintsStartYearTF.ipadx = 50;
			constraintsStartYearTF.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getStartYearTF(), constraintsStartYearTF);
			GridBagConstraints constraintsJLabel4 = new GridBagConstraints();
			constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 2;
			constraintsJLabel4.ipadx = 10;
			constraintsJLabel4.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getJLabel4(), constraintsJLabel4);
			GridBagConstraints constraintsEndCBox = new GridBagConstraints();
			constraintsEndCBox.gridx = 1; constraintsEndCBox.gridy = 2;
			constraintsEndCBox.fill = GridBagConstraints.HORIZONTAL;
			constraintsEndCBox.weightx = 1.0;
			constraintsEndCBox.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getEndCBox(), constraintsEndCBox);
			GridBagConstraints constraintsEndDayTF = new GridBagConstraints();
			constraintsEndDayTF.gridx = 2; constraintsEndDayTF.gridy = 2;
			constraintsEndDayTF.fill = GridBagConstraints.HORIZONTAL;
			constraintsEndDayTF.weightx = 1.0;
			constraintsEndDayTF.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getEndDayTF(), constraintsEndDayTF);
			GridBagConstraints constraintsEndYearTF = new GridBagConstraints();
			constraintsEndYearTF.gridx = 3; constraintsEndYearTF.gridy = 2;
			constraintsEndYearTF.fill = GridBagConstraints.HORIZONTAL;
			constraintsEndYearTF.weightx = 1.0;
			constraintsEndYearTF.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getEndYearTF(), constraintsEndYearTF);
			GridBagConstraints constraintsJLabel5 = new GridBagConstraints();
			constraintsJLabel5.gridx = 0; constraintsJLabel5.gridy = 3;
			constraintsJLabel5.gridwidth = 2;
			constraintsJLabel5.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabel5.ipadx = 15;
			constraintsJLabel5.ipady = 10;
			// The large top inset separates the result label from the date rows above it.
			constraintsJLabel5.insets = new Insets(30, 20, 4, 0);
			getChillingRequirementContentPane1().add(getJLabel5(), constraintsJLabel5);
			GridBagConstraints constraintsTempTF = new GridBagConstraints();
			constraintsTempTF.gridx = 4; constraintsTempTF.gridy = 1;
			constraintsTempTF.fill = GridBagConstraints.HORIZONTAL;
			constraintsTempTF.weightx = 1.0;
			constraintsTempTF.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getTempTF(), constraintsTempTF);
			GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
			constraintsJLabel1.gridx = 4; constraintsJLabel1.gridy = 0;
			constraintsJLabel1.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabel1.insets = new Insets(40, 4, 4, 4);
			getChillingRequirementContentPane1().add(getJLabel1(), constraintsJLabel1);
			GridBagConstraints constraintsJLabel3 = new GridBagConstraints();
			constraintsJLabel3.gridx = 5; constraintsJLabel3.gridy = 1;
			constraintsJLabel3.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getJLabel3(), constraintsJLabel3);
			GridBagConstraints constraintsCalculateBTN = new GridBagConstraints();
			constraintsCalculateBTN.gridx = 4; constraintsCalculateBTN.gridy = 3;
			constraintsCalculateBTN.ipadx = 15;
			constraintsCalculateBTN.insets = new Insets(4, 4, 4, 4);
			getChillingRequirementContentPane1().add(getCalculateBTN(), constraintsCalculateBTN);
			GridBagConstraints constraintsDoneBTN = new GridBagConstraints();
			constraintsDoneBTN.gridx = 4; constraintsDoneBTN.gridy = 4;
			constraintsDoneBTN.ipadx = 38;
			// The 110-pixel bottom inset leaves empty space under Done inside the fixed-size
			// dialog.
			constraintsDoneBTN.insets = new Insets(4, 4, 110, 4);
			getChillingRequirementContentPane1().add(getDoneBTN(), constraintsDoneBTN);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjChillingRequirementContentPane1;
}

private JButton getDoneBTN()
{
	if (ivjDoneBTN == null)
	{
		try
		{
			ivjDoneBTN = new JButton();
			ivjDoneBTN.setName("DoneBTN");
			ivjDoneBTN.setLocation(new Point(282, 169));
			ivjDoneBTN.setMnemonic(java.awt.event.KeyEvent.VK_D);
			ivjDoneBTN.setText("Done");
			ivjDoneBTN.setMaximumSize(new Dimension(63, 27));
			ivjDoneBTN.setActionCommand("Done");
			ivjDoneBTN.setBounds(new Rectangle(282, 169, 105, 27));
			ivjDoneBTN.setMinimumSize(new Dimension(63, 27));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjDoneBTN;
}

/**
 * Months are added in calendar order, so the selected index plus one is the month number.
 * getEndDate and setup rely on this order.
 */
private JComboBox getEndCBox()
{
	if (ivjEndCBox == null)
	{
		try
		{
			ivjEndCBox = new JComboBox<>();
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
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjEndCBox;
}

/**
 * Builds month/day/year text from the end fields. Integer.parseInt normalizes the numbers, so day
 * text 07 becomes 7. Non-numeric text throws NumberFormatException, which connEtoC1 turns into the
 * date message.
 */
public String getEndDate()
{
	// Kept as the month when no case matches, such as a selected index of -1.
	int month = 1;
	String endDate;

	switch(getEndCBox().getSelectedIndex())
	{
		case 0: month = 1;
			break;
		case 1: month = 2;
			break;
		case 2: month = 3;
			break;
		case 3: month = 4;
			break;
		case 4: month = 5;
			break;
		case 5: month = 6;
			break;
		case 6: month = 7;
			break;
		case 7: month = 8;
			break;
		case 8: month = 9;
			break;
		case 9: month = 10;
			break;
		case 10: month = 11;
			break;
		case 11: month = 12;
	}

	endDate = String.valueOf(month);
	endDate += "/";
	endDate += String.valueOf(Integer.parseInt(getEndDayTF().getText()));
	endDate += "/";
	endDate += String.valueOf(Integer.parseInt(getEndYearTF().getText()));

	return endDate;
}

/**
 * Unlike the start fields, it gets no location or bounds; its size and place come only from the
 * grid constraints.
 */
private JTextField getEndDayTF()
{
	if (ivjEndDayTF == null)
	{
		try
		{
			ivjEndDayTF = new JTextField();
			ivjEndDayTF.setName("EndDayTF");
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjEndDayTF;
}

private JTextField getEndYearTF()
{
	if (ivjEndYearTF == null)
	{
		try
		{
			ivjEndYearTF = new JTextField();
			ivjEndYearTF.setName("EndYearTF");
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjEndYearTF;
}

private JLabel getJLabel1()
{
	if (ivjJLabel1 == null)
	{
		try
		{
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setLocation(new Point(234, 31));
			ivjJLabel1.setText("Temp. Below");
			ivjJLabel1.setMaximumSize(new Dimension(73, 17));
			ivjJLabel1.setBounds(new Rectangle(234, 31, 80, 17));
			ivjJLabel1.setMinimumSize(new Dimension(73, 17));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}

private JLabel getJLabel2()
{
	if (ivjJLabel2 == null)
	{
		try
		{
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setLocation(new Point(40, 60));
			ivjJLabel2.setText("Start Date:");
			ivjJLabel2.setMaximumSize(new Dimension(60, 17));
			ivjJLabel2.setBounds(new Rectangle(40, 60, 69, 17));
			ivjJLabel2.setMinimumSize(new Dimension(60, 17));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}

private JLabel getJLabel3()
{
	if (ivjJLabel3 == null)
	{
		try
		{
			ivjJLabel3 = new JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setLocation(new Point(326, 60));
			ivjJLabel3.setText("JLabel3");
			ivjJLabel3.setMaximumSize(new Dimension(45, 17));
			ivjJLabel3.setBounds(new Rectangle(326, 60, 45, 17));
			ivjJLabel3.setMinimumSize(new Dimension(45, 17));
			// The placeholder text set above is replaced by the current temperature unit string.
			// setup and setUnitLabels may set it again later.
			ivjJLabel3.setText(WeatherRecord.tempUnitStr);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}

private JLabel getJLabel4()
{
	if (ivjJLabel4 == null)
	{
		try
		{
			ivjJLabel4 = new JLabel();
			ivjJLabel4.setName("JLabel4");
			ivjJLabel4.setLocation(new Point(40, 104));
			ivjJLabel4.setText("End Date:");
			ivjJLabel4.setMaximumSize(new Dimension(53, 17));
			ivjJLabel4.setBounds(new Rectangle(40, 104, 60, 17));
			ivjJLabel4.setMinimumSize(new Dimension(53, 17));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}

private JLabel getJLabel5()
{
	if (ivjJLabel5 == null)
	{
		try
		{
			ivjJLabel5 = new JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setLocation(new Point(40, 150));
			ivjJLabel5.setText("Total Hours:");
			ivjJLabel5.setMaximumSize(new Dimension(68, 17));
			// Blue text, together with the blue border added in initialize, sets the result label
			// apart.
			ivjJLabel5.setForeground(Color.blue);
			ivjJLabel5.setBounds(new Rectangle(40, 150, 71, 17));
			ivjJLabel5.setMinimumSize(new Dimension(68, 17));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}

private JComboBox getStartCBox()
{
	if (ivjStartCBox == null)
	{
		try
		{
			ivjStartCBox = new JComboBox<>();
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
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjStartCBox;
}

/**
 * Works like getEndDate but reads the start fields. onOk calls it only after checking that both
 * start text fields are non-empty.
 */
public String getStartDate()
{
	int month = 1;
	String startDate;

	switch(getStartCBox().getSelectedIndex())
	{
		case 0: month = 1;
			break;
		case 1: month = 2;
			break;
		case 2: month = 3;
			break;
		case 3: month = 4;
			break;
		case 4: month = 5;
			break;
		case 5: month = 6;
			break;
		case 6: month = 7;
			break;
		case 7: month = 8;
			break;
		case 8: month = 9;
			break;
		case 9: month = 10;
			break;
		case 10: month = 11;
			break;
		case 11: month = 12;
	}

	startDate = String.valueOf(month);
	startDate += "/";
	startDate += String.valueOf(Integer.parseInt(getStartDayTF().getText()));
	startDate += "/";
	startDate += String.valueOf(Integer.parseInt(getStartYearTF().getText()));

	return startDate;
}

private JTextField getStartDayTF()
{
	if (ivjStartDayTF == null)
	{
		try
		{
			ivjStartDayTF = new JTextField();
			ivjStartDayTF.setName("StartDayTF");
			ivjStartDayTF.setLocation(new Point(126, 58));
			ivjStartDayTF.setBounds(new Rectangle(126, 58, 75, 21));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjStartDayTF;
}

private JTextField getStartYearTF()
{
	if (ivjStartYearTF == null)
	{
		try
		{
			ivjStartYearTF = new JTextField();
			ivjStartYearTF.setName("StartYearTF");
			ivjStartYearTF.setLocation(new Point(237, 58));
			ivjStartYearTF.setBounds(new Rectangle(237, 58, 75, 21));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjStartYearTF;
}

/**
 * Holds the threshold in display units. onOk converts it to stored units, and setup fills it from
 * the stored value with getTempStr.
 */
private JTextField getTempTF()
{
	if (ivjTempTF == null)
	{
		try
		{
			ivjTempTF = new JTextField();
			ivjTempTF.setName("TempTF");
			ivjTempTF.setLocation(new Point(126, 102));
			ivjTempTF.setBounds(new Rectangle(126, 102, 75, 21));
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTempTF;
}

/**
 * Shows every caught Throwable in an error box. A NumberFormatException, which in this dialog
 * comes from parsing day or year text, gets a fixed date message instead of the exception text.
 */
private void handleException(Throwable exception)
{
	JOptionPane.showMessageDialog(null, (exception instanceof NumberFormatException) ? "Date not recognized." : exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
}

/**
 * Called once from initialize. A second call would register the shared handler again, and Swing
 * would then fire each button's action twice.
 */
private void initConnections() throws java.lang.Exception
{
	getCalculateBTN().addActionListener(ivjEventHandler);
	getDoneBTN().addActionListener(ivjEventHandler);
}

private void initialize()
{
	try
	{
		setName("ChillingRequirement");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Chilling Requirement");
		setModal(true);
		// The setSize call that follows replaces this size, so the dialog opens at 531 by 273.
		setBounds(new Rectangle(0, 0, 431, 238));
		setSize(531, 273);
		setResizable(false);
		setContentPane(getChillingRequirementContentPane1());
		initConnections();
	} catch (java.lang.Throwable ivjExc)
	{
	   handleException(ivjExc);
	}
    // Centering uses the size clamped to the screen so the offsets are never negative. On a 1920
    // by 1080 screen the dialog goes to x = (1920-531)/2 = 694 and y = (1080-273)/3 = 269, a third
    // of the way down.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
    {
        frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width)
    {
        frameSize.width = screenSize.width;
    }
	this.setLocation((screenSize.width-frameSize.width)/2,
					(screenSize.height-frameSize.height)/3);
	getJLabel5().setBorder(BorderFactory.createLineBorder(Color.blue,1));
	// setup runs last because it fills the fields that the content pane has just built.
	setup();
}

/**
 * Standalone launcher. It sets the system look and feel and exits the JVM when the window closes.
 * It calls setup again, which refills the same fields.
 */
public static void main(String[] args)
{
	try
	{
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		ChillingRequirement aChillingRequirement;
		aChillingRequirement = new ChillingRequirement();
		aChillingRequirement.setModal(true);
		aChillingRequirement.setup();
		aChillingRequirement.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				System.exit(0);
			}
		});
		aChillingRequirement.setVisible(true);
	} catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}

/**
 * Checks run in a fixed order and stop at the first failure with a message and -1: empty database,
 * missing start day or year, unreadable start date, end date checks, then threshold. The start
 * date is written to WStation.station before the later checks, so a later failure still leaves the
 * new start date in memory.
 */
public int onOk()
{
	DateTime startDate = new DateTime();
	DateTime aDate = new DateTime();
	WeatherRecord wr = new WeatherRecord();
	String tmpStr;
	double x;

	if(wdb.numberOfRecords == 0)
	{
		JOptionPane.showMessageDialog(null,"Your database is empty.","Error",JOptionPane.ERROR_MESSAGE);
		return -1;
	}

	if(getStartDayTF().getText().equals("") || getStartYearTF().getText().equals(""))
	{
		JOptionPane.showMessageDialog(null,"Please enter a start date","Error",JOptionPane.ERROR_MESSAGE);
		return -1;
	}

	tmpStr = getStartDate();
	if (!startDate.setDate(tmpStr))
	{
		JOptionPane.showMessageDialog(null,"Start date not recognized.","Error",JOptionPane.ERROR_MESSAGE);
		return -1;
	}
	WStation.station.chillStartDate = startDate.getPackedDate();

	// an empty end date means the last date in the database
	if(getEndDayTF().getText().equals("") || getEndYearTF().getText().equals(""))
	{
		// This path does not compare start and end. A start after the database's last date makes
		// the calculate loop run zero times, so the total is 0.
		packedEndDate = wdb.lastDate.getPackedDate();
	}
	else
	{
		tmpStr = getEndDate();
		if (!aDate.setDate( tmpStr ))
		{
			JOptionPane.showMessageDialog(null,"End date not recognized.","Error",JOptionPane.ERROR_MESSAGE);
			return -1;
		}
		// Equal dates pass, giving a one-day range.
		if (startDate.greaterThan(aDate))
		{
			JOptionPane.showMessageDialog(null,"Start date is greater than end date.","Error",JOptionPane.ERROR_MESSAGE);
			return -1;
		}
		packedEndDate = aDate.getPackedDate();
	}

	if(getTempTF().getText().equals(""))
	{
		JOptionPane.showMessageDialog(null,"Please enter a temp threshold.","Error",JOptionPane.ERROR_MESSAGE);
		return -1;
	}

	// Func.doubleOk is checked first, so the parse below only gets text it accepts, like the
	// message's examples 5 or -4.
	if (!Func.doubleOk(getTempTF().getText()))
	{
		JOptionPane.showMessageDialog(null,"Chill temp. threshold not recognized. ie. 5 or -4","Error",JOptionPane.ERROR_MESSAGE);
		return -1;
	}
	x = Func.parseDouble( getTempTF().getText() );
	// The threshold is stored after inverseConvertTemp, in the units that calculate compares
	// against outsideTemp.
	WStation.station.chillReqTemp = WeatherRecord.inverseConvertTemp( x );

	// A failed save only warns. onOk still returns 0, so calculate goes ahead with the values held
	// in memory.
	if(!WStation.save())
	{
		JOptionPane.showMessageDialog(null,"Could not save station config file.  Check disk space. If on network, check write permission of directory."
												,"Error",JOptionPane.ERROR_MESSAGE);
	}

	return 0;
}

/**
 * Replaces the unit caption next to the threshold field. setup later resets it to
 * WeatherRecord.tempUnitStr.
 */
public void setUnitLabels(String tempUnitStr)
{
	getJLabel3().setText(tempUnitStr);
}

/**
 * Prefills the form and returns 0 in every case. The start date and threshold are filled only when
 * a start date is stored (a packed value above 0). The end date is filled from the database's last
 * date only when it has records.
 */
public int setup()
{
	DateTime aDate = new DateTime();
	WeatherRecord wr = new WeatherRecord();
	WeatherDatabase wdbCopy = wdb.copy();

	if(WStation.station.chillStartDate > 0)
	{
		aDate.setDate(WStation.station.chillStartDate);
		// month-1 turns the month number back into the combo index.
		getStartCBox().setSelectedIndex(aDate.month-1);
		getStartDayTF().setText(String.valueOf(aDate.day));
		getStartYearTF().setText(String.valueOf(aDate.year));
		// When no start date is stored this field stays empty, and onOk then asks the user for a
		// threshold.
		getTempTF().setText(WeatherRecord.getTempStr(WStation.station.chillReqTemp));
	}

	if(wdb.numberOfRecords > 0)
	{
		// getFirstAndLastDates runs on the copy before the copy's lastDate is read.
		wdbCopy.getFirstAndLastDates();
		aDate = (DateTime) wdbCopy.lastDate.copy();
		getEndCBox().setSelectedIndex(aDate.month-1);
		getEndDayTF().setText(String.valueOf(aDate.day));
		getEndYearTF().setText(String.valueOf(aDate.year));
	}
	getJLabel3().setText(WeatherRecord.tempUnitStr);
	return 0;
}
}
