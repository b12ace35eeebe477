package database.rain;

import datetime.DateTime;

import database.WeatherRecord;

import globals.Func;
import globals.Globals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog that adds a year to the rain database: the year and the rain of any of its months
 * (in the current rain unit); a blank month stays without data.
 */
public class AddYear extends JDialog {

	private JPanel jContentPane = null;
	private JTextField yearTF = null;
	private JTextField monthTF[] = new JTextField[12];
	private JButton okBTN = null;
	private JButton cancelBTN = null;

	/**
	 * @param owner the rain database window, which rebuilds its tables when the dialog closes
	 */
	public AddYear(RainDatabaseWin owner) {
		super(owner, "Add Year", true);
		initialize();
		setLocationRelativeTo(owner);
	}

	private void initialize() {
		this.setContentPane(getJContentPane());
		this.pack();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel(new BorderLayout(4, 4));
			JPanel fields = new JPanel(new GridLayout(13, 2, 4, 2));
			fields.add(new JLabel("Year"));
			fields.add(getYearTF());
			for (int i = 0; i < 12; i++) {
				fields.add(new JLabel(DateTime.IDS_MONTH[i] + " (" + WeatherRecord.rainUnitStr + ")"));
				fields.add(getMonthTF(i));
			}
			JPanel buttons = new JPanel(new FlowLayout());
			buttons.add(getOkBTN());
			buttons.add(getCancelBTN());
			jContentPane.add(fields, BorderLayout.CENTER);
			jContentPane.add(buttons, BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	public JTextField getYearTF() {
		if (yearTF == null) {
			yearTF = new JTextField(6);
		}
		return yearTF;
	}

	/**
	 * @param month 0 = January
	 */
	public JTextField getMonthTF(int month) {
		if (monthTF[month] == null) {
			monthTF[month] = new JTextField(6);
		}
		return monthTF[month];
	}

	private JButton getOkBTN() {
		if (okBTN == null) {
			okBTN = new JButton("OK");
			okBTN.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					if(onOk()) setVisible(false);
				}
			});
		}
		return okBTN;
	}

	private JButton getCancelBTN() {
		if (cancelBTN == null) {
			cancelBTN = new JButton("Cancel");
			cancelBTN.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					setVisible(false);
				}
			});
		}
		return cancelBTN;
	}

	/**
	 * Adds the year to the rain database and saves it. A bad or existing year, or a month that is
	 * not a number, is refused with a message and the dialog stays open.
	 * @return true when the year was added
	 */
	public boolean onOk() {
		String s = getYearTF().getText().trim();
		if (!Func.intOk(s) || Integer.parseInt(s) < 1900 || Integer.parseInt(s) > 2100) {
			JOptionPane.showMessageDialog(this, "Please enter a year.", "Please note", JOptionPane.PLAIN_MESSAGE);
			return false;
		}
		int year = Integer.parseInt(s);
		if (Globals.rainDB.getRecordNo(year) != -1) {
			JOptionPane.showMessageDialog(this, "The year " + year + " is already in the rain database.", "Please note", JOptionPane.PLAIN_MESSAGE);
			return false;
		}
		RainRecord pRainRecord = new RainRecord();
		pRainRecord.year = year;
		for (int i = 0; i < 12; i++) {
			s = getMonthTF(i).getText().trim();
			// A blank month has no data.
			if (s.length() == 0) {
				pRainRecord.month[i] = -1;
			} else if (Func.doubleOk(s) && Func.parseDouble(s) >= 0.0) {
				pRainRecord.month[i] = Func.parseDouble(s);
			} else {
				JOptionPane.showMessageDialog(this, "The rain for " + DateTime.IDS_MONTH[i] + " is not a number.", "Please note", JOptionPane.PLAIN_MESSAGE);
				return false;
			}
		}
		// addRainRec converts from the rain unit, totals the year and sorts the records.
		Globals.rainDB.addRainRec(pRainRecord);
		Globals.rainDB.save();
		return true;
	}
}
