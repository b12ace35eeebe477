package dialogs;

import globals.Globals;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * Base dialog for choosing a date from a list and an export file name.
 */

public class ChooseNoaaDate extends javax.swing.JDialog implements Globals {

	private javax.swing.JPanel ivjJDialogContentPane = null;
	private javax.swing.JButton ivjCancelBTN = null;
	private javax.swing.JList ivjDateList = null;

/**
 * One listener serves both buttons and picks the handler by event source. The getters return the
 * same cached buttons, so the identity test holds.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ChooseNoaaDate.this.getOkBTN()) 
				connEtoC1(e);
			if (e.getSource() == ChooseNoaaDate.this.getCancelBTN()) 
				connEtoC2(e);
		};
	};
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JTextField ivjExportFileTF = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JScrollPane ivjJScrollPane1 = null;
	private javax.swing.JButton ivjOkBTN = null;
	/**
	 * Holds the vector last passed to setListData, and is null until then.
	 */
	private Vector listData;

public ChooseNoaaDate() {
	super();
	initialize();
}
/**
 * @param owner java.awt.Dialog
 */
public ChooseNoaaDate(Dialog owner) {
	super(owner);
	initialize();
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public ChooseNoaaDate(Dialog owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public ChooseNoaaDate(Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public ChooseNoaaDate(Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * @param owner java.awt.Frame
 */
public ChooseNoaaDate(Frame owner) {
	super(owner);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public ChooseNoaaDate(Frame owner, String title) {
	super(owner, title);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public ChooseNoaaDate(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public ChooseNoaaDate(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * Fills the date list; subclasses supply the dates.
 */
public void addDates() {
}
/**
 * Hides without disposing, so the same dialog can be shown again.
 */
public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
	this.setVisible(false);
	return;
}
/**
 * connEtoC1:  (OkBTN.action.actionPerformed(java.awt.event.ActionEvent) --> ChooseNOAADate.okBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	// handleException is empty, so any Throwable from the OK handler, errors included, is shown
	// to the user here.
	try {
		this.okBTN_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
		javax.swing.JOptionPane.showMessageDialog(getOwner(), String.valueOf(ivjExc), getTitle(), javax.swing.JOptionPane.ERROR_MESSAGE);
	}
}
/**
 * connEtoC2:  (CancelBTN.action.actionPerformed(java.awt.event.ActionEvent) --> ChooseNOAADate.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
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
private javax.swing.JButton getCancelBTN() {
	// Each getter builds its component on the first call and returns that same instance
	// afterwards. If construction throws, null is returned.
	if (ivjCancelBTN == null) {
		try {
			ivjCancelBTN = new javax.swing.JButton();
			ivjCancelBTN.setName("CancelBTN");
			ivjCancelBTN.setText("Cancel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelBTN;
}
/**
 * Return the DateList property value.
 * @return javax.swing.JList
 */
public javax.swing.JList getDateList() {
	if (ivjDateList == null) {
		try {
			ivjDateList = new javax.swing.JList();
			ivjDateList.setName("DateList");
			ivjDateList.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDateList;
}
/**
 * Return the ExportFileTF property value.
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getExportFileTF() {
	if (ivjExportFileTF == null) {
		try {
			ivjExportFileTF = new javax.swing.JTextField();
			ivjExportFileTF.setName("ExportFileTF");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExportFileTF;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());

			// The list spans rows 0 and 1 of column 0, beside the two buttons in column 1. The
			// label and field sit below it in rows 2 and 3. Only the list and the field take extra
			// width, and only the list takes extra height.
			java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
			constraintsJScrollPane1.gridx = 0; constraintsJScrollPane1.gridy = 0;
			constraintsJScrollPane1.gridheight = 2;
			constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJScrollPane1.weightx = 1.0;
			constraintsJScrollPane1.weighty = 1.0;
			constraintsJScrollPane1.insets = new java.awt.Insets(10, 10, 10, 10);
			// This nested getter call returns the field assigned above, so the assignment must
			// stay before the first add.
			getJDialogContentPane().add(getJScrollPane1(), constraintsJScrollPane1);

			java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
			constraintsOkBTN.gridx = 1; constraintsOkBTN.gridy = 0;
			constraintsOkBTN.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// The 50-pixel top inset here and the 150-pixel bottom inset on Cancel set where the
			// pair sits beside the list.
			constraintsOkBTN.insets = new java.awt.Insets(50, 4, 4, 4);
			getJDialogContentPane().add(getOkBTN(), constraintsOkBTN);

			java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
			constraintsCancelBTN.gridx = 1; constraintsCancelBTN.gridy = 1;
			constraintsCancelBTN.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 150, 4);
			getJDialogContentPane().add(getCancelBTN(), constraintsCancelBTN);

			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
			constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 2;
			constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getJLabel1(), constraintsJLabel1);

			java.awt.GridBagConstraints constraintsExportFileTF = new java.awt.GridBagConstraints();
			constraintsExportFileTF.gridx = 0; constraintsExportFileTF.gridy = 3;
			constraintsExportFileTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsExportFileTF.weightx = 1.0;
			constraintsExportFileTF.insets = new java.awt.Insets(4, 10, 10, 4);
			getJDialogContentPane().add(getExportFileTF(), constraintsExportFileTF);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("Export File");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			// As in the content pane, the nested call relies on the field being set on the line
			// above.
			getJScrollPane1().setViewportView(getDateList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * @return java.util.Vector
 */
public Vector getListData() {
	return listData;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkBTN() {
	if (ivjOkBTN == null) {
		try {
			ivjOkBTN = new javax.swing.JButton();
			ivjOkBTN.setName("OkBTN");
			ivjOkBTN.setText("Ok");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkBTN;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	getOkBTN().addActionListener(ivjEventHandler);
	getCancelBTN().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("ChooseNoaaDate");
		// Closing from the window frame disposes the dialog, while Cancel only hides it.
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setSize(342, 394);
		setContentPane(getJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
   java.awt.Dimension   screenSize;
   java.awt.Dimension   frameSize;

   // On a 1024x768 screen the 342x394 dialog is placed at (341, 124).
   screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
   // getSize returns a copy, so the clamping below changes only the computed position, never the
   // dialog's size. It keeps both offsets from going negative on a screen smaller than the dialog.
   frameSize  = getSize();

   if (frameSize.height > screenSize.height)
	   frameSize.height = screenSize.height;
   if (frameSize.width > screenSize.width)
	   frameSize.width = screenSize.width;

   // centred horizontally, placed in the upper third vertically
   setLocation((screenSize.width - frameSize.width) / 2, 
			(screenSize.height - frameSize.height) / 3);
   
   // addDates is overridable. A subclass's version runs here from inside this constructor, before
   // the subclass's own constructor body and field initializers, so it must not depend on them.
   addDates();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone run. The base addDates adds nothing, so the list is empty, and closing the window
	// ends the JVM.
	try {
		ChooseNoaaDate aChooseNoaaDate;
		aChooseNoaaDate = new ChooseNoaaDate();
		aChooseNoaaDate.setModal(true);
		aChooseNoaaDate.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aChooseNoaaDate.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Does nothing here. Subclasses override it to act on the selected entry.
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) {
	return;
}
/**
 * @param v java.util.Vector
 */
public void setListData(Vector v) {
	// Replaces the list's whole contents, so a second call does not append.
	listData = v;
	getDateList().setListData(listData);
}
}
