package dialogs;

import datetime.DateTime;

import globals.Globals;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Modal dialog for choosing a day of the open station's database (Globals.wdb). The list holds
 * every day with records, as DateTime.getDateStr() writes it. After setVisible(true) returns,
 * getSelectedDate() gives the chosen day (at midnight), or null when the user cancelled; the
 * list's selected index is then -1 too.
 */

public class ChooseDate extends javax.swing.JDialog implements Globals {

	private javax.swing.JPanel ivjJDialogContentPane = null;
	private javax.swing.JScrollPane ivjJScrollPane1 = null;
	private javax.swing.JList ivjDateList = null;
	private javax.swing.JButton ivjOkBTN = null;
	private javax.swing.JButton ivjCancelBTN = null;
	/**
	 * The chosen date, null until OK is pressed with a day selected.
	 */
	private DateTime selectedDate = null;
	/**
	 * The days shown in the list, in the same order.
	 */
	private Vector dates = new Vector();

class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ChooseDate.this.getOkBTN())
				okBTN_ActionPerformed(e);
			if (e.getSource() == ChooseDate.this.getCancelBTN())
				cancelBTN_ActionPerformed(e);
		};
	};
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

/**
 * @param owner java.awt.Frame
 */
public ChooseDate(Frame owner) {
	super(owner, "Choose Date", true);
	initialize();
}
/**
 * Fills the list with the days of the database, first to last.
 */
public void addDates() {
	Vector list = new Vector();

	dates = new Vector();
	for (int i = 0; i < wdb.dateList.size(); i++) {
		wdb.dateList.getDate(i);
		DateTime aDate = new DateTime(wdb.dateList.month, wdb.dateList.day, wdb.dateList.year);
		dates.addElement(aDate);
		list.addElement(aDate.getDateStr());
	}
	getDateList().setListData(list);
	// start on the latest day
	if (list.size() > 0) {
		getDateList().setSelectedIndex(list.size() - 1);
		getDateList().ensureIndexIsVisible(list.size() - 1);
	}
}
/**
 * Cancel: no date is chosen.
 */
public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
	selectedDate = null;
	getDateList().clearSelection();
	setVisible(false);
	dispose();
}
private javax.swing.JButton getCancelBTN() {
	if (ivjCancelBTN == null) {
		ivjCancelBTN = new javax.swing.JButton();
		ivjCancelBTN.setName("CancelBTN");
		ivjCancelBTN.setText("Cancel");
	}
	return ivjCancelBTN;
}
/**
 * Return the DateList property value.
 * @return javax.swing.JList
 */
public javax.swing.JList getDateList() {
	if (ivjDateList == null) {
		ivjDateList = new javax.swing.JList();
		ivjDateList.setName("DateList");
		ivjDateList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	}
	return ivjDateList;
}
private javax.swing.JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		ivjJDialogContentPane = new javax.swing.JPanel();
		ivjJDialogContentPane.setName("JDialogContentPane");
		ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());

		// the list on the left, OK and Cancel beside it
		java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
		constraintsJScrollPane1.gridx = 0; constraintsJScrollPane1.gridy = 0;
		constraintsJScrollPane1.gridheight = 2;
		constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJScrollPane1.weightx = 1.0;
		constraintsJScrollPane1.weighty = 1.0;
		constraintsJScrollPane1.insets = new java.awt.Insets(10, 10, 10, 10);
		ivjJDialogContentPane.add(getJScrollPane1(), constraintsJScrollPane1);

		java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
		constraintsOkBTN.gridx = 1; constraintsOkBTN.gridy = 0;
		constraintsOkBTN.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsOkBTN.anchor = java.awt.GridBagConstraints.SOUTH;
		constraintsOkBTN.insets = new java.awt.Insets(50, 4, 4, 10);
		ivjJDialogContentPane.add(getOkBTN(), constraintsOkBTN);

		java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
		constraintsCancelBTN.gridx = 1; constraintsCancelBTN.gridy = 1;
		constraintsCancelBTN.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsCancelBTN.anchor = java.awt.GridBagConstraints.NORTH;
		constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 150, 10);
		ivjJDialogContentPane.add(getCancelBTN(), constraintsCancelBTN);
	}
	return ivjJDialogContentPane;
}
private javax.swing.JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		ivjJScrollPane1 = new javax.swing.JScrollPane();
		ivjJScrollPane1.setName("JScrollPane1");
		ivjJScrollPane1.setViewportView(getDateList());
	}
	return ivjJScrollPane1;
}
private javax.swing.JButton getOkBTN() {
	if (ivjOkBTN == null) {
		ivjOkBTN = new javax.swing.JButton();
		ivjOkBTN.setName("OkBTN");
		ivjOkBTN.setText("Ok");
	}
	return ivjOkBTN;
}
/**
 * @return the chosen day at midnight, or null if the dialog was cancelled
 */
public DateTime getSelectedDate() {
	return selectedDate;
}
private void initialize() {
	setName("ChooseDate");
	setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
	setSize(300, 360);
	setContentPane(getJDialogContentPane());
	getOkBTN().addActionListener(ivjEventHandler);
	getCancelBTN().addActionListener(ivjEventHandler);
	// a double click chooses the day
	getDateList().addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2)
				okBTN_ActionPerformed(null);
		}
	});
	// closing from the window frame is a cancel
	addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			selectedDate = null;
			getDateList().clearSelection();
		}
	});
	setLocationRelativeTo(getOwner());
	addDates();
}
/**
 * OK: the selected day becomes the chosen date.
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) {
	if (getDateList().getSelectedIndex() == -1)
		return;
	selectedDate = (DateTime) ((DateTime) dates.elementAt(getDateList().getSelectedIndex())).copy();
	setVisible(false);
	dispose();
}
}
