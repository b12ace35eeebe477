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
 * Modal dialog that edits the twelve months of one year of the rain database, in the current rain
 * unit. A blank month has no data.
 */
public class EditRain extends JDialog {

	private int recNo;
	private JPanel jContentPane = null;
	private JTextField monthTF[] = new JTextField[12];
	private JButton okBTN = null;
	private JButton cancelBTN = null;

	/**
	 * @param owner the rain database window, which rebuilds its tables when the dialog closes
	 * @param year the year shown in the title
	 * @param recNo index of the year's record in the rain database
	 */
	public EditRain(RainDatabaseWin owner, String year, int recNo) {
		super(owner, "Edit Rain " + year, true);
		this.recNo = recNo;
		initialize();
		setLocationRelativeTo(owner);
	}

	private void initialize() {
		this.setContentPane(getJContentPane());
		for (int i = 0; i < 12; i++) {
			double rain = Globals.rainDB.getMonthRain(recNo, i);
			getMonthTF(i).setText(rain < 0.0 ? "" : String.valueOf(rain));
		}
		this.pack();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel(new BorderLayout(4, 4));
			JPanel fields = new JPanel(new GridLayout(12, 2, 4, 2));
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
	 * Stores the months, recomputes the totals and saves the rain database. A month that is not a
	 * number is refused with a message, and nothing is stored.
	 * @return true when the months were stored
	 */
	public boolean onOk() {
		double rain[] = new double[12];
		for (int i = 0; i < 12; i++) {
			String s = getMonthTF(i).getText().trim();
			if (s.length() == 0) {
				rain[i] = -1;
			} else if (Func.doubleOk(s) && Func.parseDouble(s) >= 0.0) {
				rain[i] = Func.parseDouble(s);
			} else {
				JOptionPane.showMessageDialog(this, "The rain for " + DateTime.IDS_MONTH[i] + " is not a number.", "Please note", JOptionPane.PLAIN_MESSAGE);
				return false;
			}
		}
		// putMonthRain converts from the rain unit and keeps -1 as "no data".
		for (int i = 0; i < 12; i++)
			Globals.rainDB.putMonthRain(recNo, i, rain[i]);
		Globals.rainDB.calcStats();
		Globals.rainDB.save();
		return true;
	}
}
