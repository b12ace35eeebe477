/*
 * A modal Swing dialog that edits the degree-day report options held in ProgConfigData.pConfig:
 * long or short format, sort order, and an optional threshold. Every constructor runs initialize,
 * which builds the widgets on demand through the lazy getters, links the Ok and Cancel buttons to
 * the event handler, groups the radio buttons and then loads the stored settings through setup. Ok
 * runs onOk, which checks the threshold, writes every option back and saves the configuration; the
 * dialog hides only when that succeeds. A caller shows the dialog, and after setVisible returns it
 * checks isCancelled to learn whether the settings were accepted.
 */
package dialogs;

import globals.Func;
import globals.Globals;
import globals.ProgConfigData;

import javax.swing.JOptionPane;

public class DegDayReportDialog extends javax.swing.JDialog implements Globals{
	/**
	 * Two button groups: index 0 holds the Long and Short format buttons and index 1 holds the two
	 * sort buttons, so each pair allows one choice at a time.
	 */
	private javax.swing.ButtonGroup[] group = new javax.swing.ButtonGroup[2];
	/**
	 * Starts as true and becomes false only in okBTN_ActionPerformed after onOk succeeds, so
	 * closing the window or pressing Cancel both read as cancelled.
	 */
	private boolean cancel = true;
	/**
	 * One listener is shared by both buttons and tells them apart by the event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JLabel ivjJLabel2 = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JPanel ivjJPanel2 = null;
	private javax.swing.JButton ivjCancelBTN = null;
	private javax.swing.JButton ivjOkBTN = null;
	private javax.swing.JRadioButton ivjLongRB = null;
	private javax.swing.JRadioButton ivjShortRB = null;
	private javax.swing.JRadioButton ivjSortDegDayRB = null;
	private javax.swing.JRadioButton ivjSortNameRB = null;
	private javax.swing.JCheckBox ivjThreshCB = null;
	private javax.swing.JTextField ivjThreshTF = null;
	private javax.swing.JPanel ivjJPanel3 = null;
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Two separate ifs rather than if/else; the sources are different buttons, so at most
			// one branch runs per event.
			if (e.getSource() == DegDayReportDialog.this.getOkBTN()) 
				connEtoC1(e);
			if (e.getSource() == DegDayReportDialog.this.getCancelBTN()) 
				connEtoC2(e);
		};
	}
	/**
	 * DegDayReportDialog constructor comment.
	 */
	public DegDayReportDialog() {
		super();
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Dialog
	 */
	public DegDayReportDialog(java.awt.Dialog owner) {
		super(owner);
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Dialog
	 * @param title java.lang.String
	 */
	public DegDayReportDialog(java.awt.Dialog owner, String title) {
		super(owner, title);
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Dialog
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public DegDayReportDialog(java.awt.Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Dialog
	 * @param modal boolean
	 */
	public DegDayReportDialog(java.awt.Dialog owner, boolean modal) {
		super(owner, modal);
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Frame
	 */
	public DegDayReportDialog(java.awt.Frame owner) {
		super(owner);
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 */
	public DegDayReportDialog(java.awt.Frame owner, String title) {
		super(owner, title);
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Frame
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public DegDayReportDialog(java.awt.Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
	}
	/**
	 * DegDayReportDialog constructor comment.
	 * @param owner java.awt.Frame
	 * @param modal boolean
	 */
	public DegDayReportDialog(java.awt.Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}
	/**
	 * Marks the dialog as cancelled and hides it.
	 */
	public void cancelBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Cancel leaves ProgConfigData untouched, because only onOk writes to it.
		cancel = true;
		// Hiding a modal dialog makes the caller's setVisible(true) return, and the caller then
		// reads isCancelled.
		setVisible(false);
		return;
		}
	/**
	 * connEtoC1:  (OkBTN.action.actionPerformed(java.awt.event.ActionEvent) --> DegDayReportDialog.okBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Any Throwable from the Ok path, including one from ProgConfigData.save, is passed to
		// handleException and dropped, so cancel stays true and the dialog stays open.
		try {
			this.okBTN_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (CancelBTN.action.actionPerformed(java.awt.event.ActionEvent) --> DegDayReportDialog.cancelBTN_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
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
		// Each getter builds its widget on the first call and returns the same instance
		// afterwards, so the layout code and the event handler share one object. If construction
		// throws, the exception is swallowed and the field can stay null.
		if (ivjCancelBTN == null) {
			try {
				ivjCancelBTN = new javax.swing.JButton();
				ivjCancelBTN.setName("CancelBTN");
				ivjCancelBTN.setMnemonic('C');
				ivjCancelBTN.setText("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelBTN;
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
				// The calls to getJDialogContentPane inside this block return the field, which is
				// already assigned, so there is no further recursion.
				ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 0;
				constraintsJPanel1.gridy = 0;
				constraintsJPanel1.gridwidth = 2;
				constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel1.weightx = 1.0;
				constraintsJPanel1.weighty = 1.0;
				// Row 0, spanning two columns, holds the Format panel; row 1 holds the Sort panel;
				// row 2 holds the threshold panel from column 1; row 3 holds Ok in column 1 and
				// Cancel in column 2.
				constraintsJPanel1.insets = new java.awt.Insets(20, 20, 20, 4);
				getJDialogContentPane().add(getJPanel1(), constraintsJPanel1);
				java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
				constraintsJPanel2.gridx = 0;
				constraintsJPanel2.gridy = 1;
				constraintsJPanel2.gridwidth = 2;
				constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel2.weightx = 1.0;
				constraintsJPanel2.weighty = 1.0;
				// The ipadx of 100 widens the Sort panel's minimum width by 100 pixels beyond its
				// contents.
				constraintsJPanel2.ipadx = 100;
				constraintsJPanel2.insets = new java.awt.Insets(10, 20, 10, 4);
				getJDialogContentPane().add(getJPanel2(), constraintsJPanel2);
				java.awt.GridBagConstraints constraintsCancelBTN = new java.awt.GridBagConstraints();
				constraintsCancelBTN.gridx = 2;
				constraintsCancelBTN.gridy = 3;
				constraintsCancelBTN.anchor = java.awt.GridBagConstraints.NORTH;
				constraintsCancelBTN.ipadx = 30;
				constraintsCancelBTN.insets = new java.awt.Insets(4, 4, 4, 20);
				getJDialogContentPane().add(getCancelBTN(), constraintsCancelBTN);
				java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
				constraintsJPanel3.gridx = 1;
				constraintsJPanel3.gridy = 2;
				constraintsJPanel3.gridwidth = 2;
				constraintsJPanel3.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel3.weightx = 1.0;
				constraintsJPanel3.weighty = 1.0;
				constraintsJPanel3.insets = new java.awt.Insets(4, 20, 20, 20);
				getJDialogContentPane().add(getJPanel3(), constraintsJPanel3);
				java.awt.GridBagConstraints constraintsOkBTN = new java.awt.GridBagConstraints();
				constraintsOkBTN.gridx = 1;
				constraintsOkBTN.gridy = 3;
				constraintsOkBTN.anchor = java.awt.GridBagConstraints.EAST;
				constraintsOkBTN.ipadx = 50;
				// The 40-pixel bottom inset on Ok also sets the height of row 3, and Cancel is
				// anchored NORTH in that same row, so the two buttons line up at the top.
				constraintsOkBTN.insets = new java.awt.Insets(4, 4, 40, 20);
				getJDialogContentPane().add(getOkBTN(), constraintsOkBTN);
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
				ivjJLabel1.setText("Select those within");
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
	private javax.swing.JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("deg. days of dev. total");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}
	/**
	 * Return the JPanel1 property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new java.awt.GridBagLayout());
				// Short is added first but sits in row 1, below Long in row 0; screen order comes
				// from gridy, not from the order of add calls.
				java.awt.GridBagConstraints constraintsShortRB = new java.awt.GridBagConstraints();
				constraintsShortRB.gridx = 0;
				constraintsShortRB.gridy = 1;
				constraintsShortRB.fill = java.awt.GridBagConstraints.BOTH;
				constraintsShortRB.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getShortRB(), constraintsShortRB);
				java.awt.GridBagConstraints constraintsLongRB = new java.awt.GridBagConstraints();
				constraintsLongRB.gridx = 0;
				constraintsLongRB.gridy = 0;
				constraintsLongRB.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLongRB.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getLongRB(), constraintsLongRB);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}
	/**
	 * Return the JPanel2 property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsSortNameRB = new java.awt.GridBagConstraints();
				constraintsSortNameRB.gridx = 0;
				constraintsSortNameRB.gridy = 0;
				constraintsSortNameRB.fill = java.awt.GridBagConstraints.BOTH;
				constraintsSortNameRB.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getSortNameRB(), constraintsSortNameRB);
				java.awt.GridBagConstraints constraintsSortDegDayRB = new java.awt.GridBagConstraints();
				constraintsSortDegDayRB.gridx = 0;
				constraintsSortDegDayRB.gridy = 1;
				constraintsSortDegDayRB.fill = java.awt.GridBagConstraints.BOTH;
				constraintsSortDegDayRB.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel2().add(getSortDegDayRB(), constraintsSortDegDayRB);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}
	/**
	 * Return the JPanel3 property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel3() {
		// The checkbox has no text. It sits in column 0, and the row reads as a sentence:
		// [checkbox] "Select those within" [threshold field] "deg. days of dev. total".
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 1;
				constraintsJLabel1.gridy = 0;
				constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJLabel1(), constraintsJLabel1);
				java.awt.GridBagConstraints constraintsThreshTF = new java.awt.GridBagConstraints();
				constraintsThreshTF.gridx = 2;
				constraintsThreshTF.gridy = 0;
				constraintsThreshTF.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsThreshTF.weightx = 1.0;
				// weightx 1.0 lets only the text field take extra horizontal space, and ipadx adds
				// 100 pixels to its minimum width.
				constraintsThreshTF.ipadx = 100;
				constraintsThreshTF.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getThreshTF(), constraintsThreshTF);
				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 3;
				constraintsJLabel2.gridy = 0;
				constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJLabel2(), constraintsJLabel2);
				java.awt.GridBagConstraints constraintsThreshCB = new java.awt.GridBagConstraints();
				constraintsThreshCB.gridx = 0;
				constraintsThreshCB.gridy = 0;
				constraintsThreshCB.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getThreshCB(), constraintsThreshCB);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}
	/**
	 * Return the LongRB property value.
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getLongRB() {
		if (ivjLongRB == null) {
			try {
				ivjLongRB = new javax.swing.JRadioButton();
				ivjLongRB.setName("LongRB");
				ivjLongRB.setText("Long");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLongRB;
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
				ivjOkBTN.setMnemonic('O');
				ivjOkBTN.setText("Ok");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkBTN;
	}
	/**
	 * Return the ShortRB property value.
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getShortRB() {
		if (ivjShortRB == null) {
			try {
				ivjShortRB = new javax.swing.JRadioButton();
				ivjShortRB.setName("ShortRB");
				// This default selection is overwritten by setup during initialize, which selects
				// the button that matches the stored configuration.
				ivjShortRB.setSelected(true);
				ivjShortRB.setText("Short");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjShortRB;
	}
	/**
	 * Return the SortDegDayRB property value.
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getSortDegDayRB() {
		if (ivjSortDegDayRB == null) {
			try {
				ivjSortDegDayRB = new javax.swing.JRadioButton();
				ivjSortDegDayRB.setName("SortDegDayRB");
				// Like ShortRB, this default is replaced by setup once the stored sort option is
				// applied.
				ivjSortDegDayRB.setSelected(true);
				ivjSortDegDayRB.setText("Sort by degree-days left.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSortDegDayRB;
	}
	/**
	 * Return the SortNameRB property value.
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getSortNameRB() {
		if (ivjSortNameRB == null) {
			try {
				ivjSortNameRB = new javax.swing.JRadioButton();
				ivjSortNameRB.setName("SortNameRB");
				ivjSortNameRB.setText("Sort by name.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSortNameRB;
	}
	/**
	 * Return the ThreshCB property value.
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getThreshCB() {
		if (ivjThreshCB == null) {
			try {
				ivjThreshCB = new javax.swing.JCheckBox();
				ivjThreshCB.setName("ThreshCB");
				ivjThreshCB.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjThreshCB;
	}
	/**
	 * Return the ThreshTF property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getThreshTF() {
		if (ivjThreshTF == null) {
			try {
				ivjThreshTF = new javax.swing.JTextField();
				ivjThreshTF.setName("ThreshTF");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjThreshTF;
	}
	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Initializes connections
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
			setName("DegDayReportDialog");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setTitle("Degree-Day Report");
			setSize(451, 392);
			// The dialog is set modal here after super has run, so every constructor gives a modal
			// dialog, including those given modal=false.
			setModal(true);
			setResizable(false);
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// The dialog is clamped to the screen size, then centred horizontally and placed one third
		// down. For example, a 1920x1080 screen and the 451x392 size give x = (1920-451)/2 = 734
		// and y = (1080-392)/3 = 229.
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		java.awt.Dimension frameSize = this.getSize(); 
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height; 
			} 
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width; 
			} 
		setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);
		getJPanel1().setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(),"Format"));
		getJPanel2().setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(),"Sort"));
		// The buttons are grouped before setup runs, so when setup selects one button the group
		// clears its partner.
		group[0] = new javax.swing.ButtonGroup();
		group[1] = new javax.swing.ButtonGroup();
		group[0].add(getLongRB());
		group[0].add(getShortRB());
		group[1].add(getSortDegDayRB());
		group[1].add(getSortNameRB());
		// setup also resets cancel to true, which leaves a freshly built dialog cancelled until Ok
		// is accepted.
		setup();
		// The Sort panel is built and loaded but hidden, so the user cannot change the sort
		// choice. onOk still writes it back, and the stored degDaySort value therefore round-trips
		// unchanged.
		getJPanel2().setVisible(false);
	}
	/**
	 * Returns whether the dialog was cancelled.
	 */
	public boolean isCancelled() {
		// This is only meaningful after the dialog has been hidden. It is true after Cancel, after
		// a window close, or if Ok never succeeded.
		return cancel;
		}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
			DegDayReportDialog aDegDayReportDialog;
			aDegDayReportDialog = new DegDayReportDialog();
			// initialize already made the dialog modal, so this call repeats that setting for the
			// stand-alone launch.
			aDegDayReportDialog.setModal(true);
			aDegDayReportDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the JVM, because this launch has no owner frame to
					// return to. In normal use DISPOSE_ON_CLOSE applies instead.
					System.exit(0);
				};
			});
			aDegDayReportDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Applies the settings and hides the dialog if they are valid.
	 */
	public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Cancel is cleared only after validation. When onOk rejects the input, the dialog stays open
		// so the user can correct it.
		if (onOk()) {
			cancel = false;
			setVisible(false);
		}
		}
	/**
	 * Stores the chosen options in the program configuration.
	 */
	public boolean onOk() {
		double x;
		String tmpStr = new String ();
		tmpStr = getThreshTF().getText();
		// The threshold text is validated and stored only when the checkbox is ticked. Otherwise
		// the text is ignored and the stored threshold keeps its old value.
		if (getThreshCB().isSelected()) {
			// An empty field is reported separately, before the numeric check, so the user gets a
			// specific message.
			if (tmpStr.length()==0) {
				JOptionPane.showMessageDialog (null,
					"Please enter a select threshold.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// Text rejected by Func.doubleOk stops here with an error, and nothing in the
			// configuration has been changed yet.
			if (!Func.doubleOk(tmpStr)) {
				JOptionPane.showMessageDialog (null,
					"Select threshold "+tmpStr+" not understood.", "Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}
			x = Func.parseDouble (tmpStr);
			// Only negative values are rejected, so 0 passes this check. For example, "-5" fails
			// here, while "0" and "150" are stored.
			if (x<0.) {
				JOptionPane.showMessageDialog (null,
					"Select threshold "+tmpStr+" must be greater than zero.", "Error",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}
			// All threshold checks return before any field is written, so a rejected input leaves
			// the configuration exactly as it was.
			ProgConfigData.pConfig.degDayReportThresh = x;
		}
		// In the configuration, degDaySort true means sorting by name and false means sorting by
		// degree-days left; setup reads it with the same meaning.
		if (getSortNameRB().isSelected()) ProgConfigData.pConfig.degDaySort = true;
		else ProgConfigData.pConfig.degDaySort = false;
		// The checkbox state is stored even when unticked, so setup restores it the next time the
		// dialog is built.
		ProgConfigData.pConfig.useThreshBox = getThreshCB().isSelected();
		// degDayReportFormat true means the long format and false means the short format, matching
		// setup.
		if (getLongRB().isSelected()) ProgConfigData.pConfig.degDayReportFormat = true;
		else ProgConfigData.pConfig.degDayReportFormat = false;
		// The save happens only after every check has passed, once all four options have been
		// assigned.
		ProgConfigData.save();
		return true;
	}
	/**
	 * Loads the controls from the program configuration.
	 */
	public int setup() {
		cancel = true;
		// The stored double is shown in Java's default text form; for example, 150.0 appears as
		// "150.0". The field is filled even when the checkbox is off, so ticking the box later
		// starts from the saved value.
		getThreshTF().setText(String.valueOf(ProgConfigData.pConfig.degDayReportThresh));
		if (ProgConfigData.pConfig.degDaySort) getSortNameRB().setSelected(true);
		else getSortDegDayRB().setSelected(true);
		if (ProgConfigData.pConfig.degDayReportFormat) getLongRB().setSelected(true);
		else getShortRB().setSelected(true);
		getThreshCB().setSelected(ProgConfigData.pConfig.useThreshBox);
		// The return value is always 0 and carries no status.
		return 0;
	}
}
