package dialogs;

import datetime.DateTime;

import globals.Globals;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal base dialog of the browse options: three multi-select lists of the days, months ("M-YY")
 * and years ("YYYY") that hold records. The OK button calls onOk() and closes the dialog when it
 * returns true; Cancel closes it.
 */
public abstract class BrowseOptions extends JDialog {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjListPanel = null;
	private JPanel ivjButtonPanel = null;
	private JList ivjJList1 = null;
	private JList ivjJList2 = null;
	private JList ivjJList3 = null;
	private JButton ivjOkBTN = null;
	private JButton ivjCancelBTN = null;

/**
 * One listener serves both buttons and picks the handler by event source.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == BrowseOptions.this.getOkBTN())
				okBTN_ActionPerformed(e);
			if (e.getSource() == BrowseOptions.this.getCancelBTN())
				cancelBTN_ActionPerformed(e);
		};
	};
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

public BrowseOptions() {
	super();
	initialize(true);
}
/**
 * @param owner java.awt.Dialog
 */
public BrowseOptions(Dialog owner) {
	super(owner);
	initialize(true);
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public BrowseOptions(Dialog owner, String title) {
	super(owner, title);
	initialize(true);
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public BrowseOptions(Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize(modal);
}
/**
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public BrowseOptions(Dialog owner, boolean modal) {
	super(owner, modal);
	initialize(modal);
}
/**
 * @param owner java.awt.Frame
 */
public BrowseOptions(Frame owner) {
	super(owner);
	initialize(true);
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public BrowseOptions(Frame owner, String title) {
	super(owner, title);
	initialize(true);
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public BrowseOptions(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize(modal);
}
/**
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public BrowseOptions(Frame owner, boolean modal) {
	super(owner, modal);
	initialize(modal);
}
/**
 * Fills the day, month and year lists from the dates of Globals.wdb, replacing what they held.
 * Days are DateTime.getDateStr() text, months "M-YY" and years "YYYY", each listed once in date
 * order.
 */
public void addDates() {
	Vector days = new Vector();
	Vector months = new Vector();
	Vector years = new Vector();
	DateTime dT = new DateTime();
	String month, year;

	for (int i = 0; i < Globals.wdb.dateList.size(); i++) {
		Globals.wdb.dateList.getDate(i);
		dT.setDate(Globals.wdb.dateList.month, Globals.wdb.dateList.day, Globals.wdb.dateList.year);
		days.addElement(dT.getDateStr());
		int yy = Globals.wdb.dateList.year % 100;
		month = Globals.wdb.dateList.month + "-" + (yy < 10 ? "0" : "") + yy;
		if (!months.contains(month))
			months.addElement(month);
		year = String.valueOf(Globals.wdb.dateList.year);
		if (!years.contains(year))
			years.addElement(year);
	}
	getJList1().setListData(days);
	getJList2().setListData(months);
	getJList3().setListData(years);
}
/**
 * Hides without disposing.
 */
public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
	this.setVisible(false);
}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getButtonPanel() {
	if (ivjButtonPanel == null) {
		ivjButtonPanel = new JPanel();
		ivjButtonPanel.setName("ButtonPanel");
		ivjButtonPanel.setLayout(new FlowLayout());
		ivjButtonPanel.add(getOkBTN());
		ivjButtonPanel.add(getCancelBTN());
	}
	return ivjButtonPanel;
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
private JButton getCancelBTN() {
	if (ivjCancelBTN == null) {
		ivjCancelBTN = new JButton();
		ivjCancelBTN.setName("CancelBTN");
		ivjCancelBTN.setText("Cancel");
	}
	return ivjCancelBTN;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
protected JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		ivjJDialogContentPane = new JPanel();
		ivjJDialogContentPane.setName("JDialogContentPane");
		ivjJDialogContentPane.setLayout(new BorderLayout());
		ivjJDialogContentPane.add(getListPanel(), BorderLayout.CENTER);
		ivjJDialogContentPane.add(getButtonPanel(), BorderLayout.SOUTH);
	}
	return ivjJDialogContentPane;
}
/**
 * The days list.
 * @return javax.swing.JList
 */
public JList getJList1() {
	if (ivjJList1 == null) {
		ivjJList1 = new JList();
		ivjJList1.setName("JList1");
		ivjJList1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
	return ivjJList1;
}
/**
 * The months list.
 * @return javax.swing.JList
 */
public JList getJList2() {
	if (ivjJList2 == null) {
		ivjJList2 = new JList();
		ivjJList2.setName("JList2");
		ivjJList2.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
	return ivjJList2;
}
/**
 * The years list.
 * @return javax.swing.JList
 */
public JList getJList3() {
	if (ivjJList3 == null) {
		ivjJList3 = new JList();
		ivjJList3.setName("JList3");
		ivjJList3.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
	return ivjJList3;
}
/**
 * Return the ListPanel property value: the three lists side by side, each under its title.
 * @return javax.swing.JPanel
 */
private JPanel getListPanel() {
	if (ivjListPanel == null) {
		ivjListPanel = new JPanel();
		ivjListPanel.setName("ListPanel");
		ivjListPanel.setLayout(new GridLayout(1, 3, 6, 6));
		ivjListPanel.add(titledList("Days", getJList1()));
		ivjListPanel.add(titledList("Months", getJList2()));
		ivjListPanel.add(titledList("Years", getJList3()));
	}
	return ivjListPanel;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
private JButton getOkBTN() {
	if (ivjOkBTN == null) {
		ivjOkBTN = new JButton();
		ivjOkBTN.setName("OkBTN");
		ivjOkBTN.setText("OK");
	}
	return ivjOkBTN;
}
/**
 * Initialize the class. Unless asked otherwise the dialog is modal: callers read the result after
 * setVisible(true).
 */
private void initialize(boolean modal) {
	setName("BrowseOptions");
	setModal(modal);
	setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
	setSize(420, 300);
	setContentPane(getJDialogContentPane());
	getOkBTN().addActionListener(ivjEventHandler);
	getCancelBTN().addActionListener(ivjEventHandler);
	setLocationRelativeTo(getOwner());
}
/**
 * Does the job of the dialog with the selected days, months and years.
 * @return true when the dialog may close
 */
public abstract boolean onOk();
/**
 * Runs onOk and hides the dialog when it succeeds.
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) {
	if (onOk())
		this.setVisible(false);
}
/**
 * A list in a scroll pane with a title above it.
 */
private JPanel titledList(String title, JList list) {
	JPanel panel = new JPanel(new BorderLayout());
	panel.add(new javax.swing.JLabel(title), BorderLayout.NORTH);
	panel.add(new JScrollPane(list), BorderLayout.CENTER);
	return panel;
}
}
