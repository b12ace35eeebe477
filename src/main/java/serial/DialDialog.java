/*
 * Shows a small non-modal, fixed-size progress dialog centred on the screen, with a bold label
 * above a Cancel button. Every constructor runs initialize, which builds the content pane through
 * lazy getters that create each component on first call and reuse it afterwards. Callers change
 * the label through setMessageTxt and reach the button through getJButton1 to attach their own
 * listener, since the dialog gives the button no action of its own.
 */
package serial;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialDialog extends JDialog {
	private JButton ivjJButton1 = null;
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;

public DialDialog() {
	super();
	initialize();
}
public DialDialog(Dialog owner) {
	super(owner);
	initialize();
}
public DialDialog(Dialog owner, String title) {
	super(owner, title);
	initialize();
}
public DialDialog(Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
public DialDialog(Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
public DialDialog(Frame owner) {
	super(owner);
	initialize();
}
public DialDialog(Frame owner, String title) {
	super(owner, title);
	initialize();
}
public DialDialog(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
public DialDialog(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * With no owner argument, the implicit super call builds an unowned dialog, and the label text can
 * be set only after initialize has created the label.
 */
public DialDialog(String text) {
	initialize();
	getJLabel1().setText(text);
}

/**
 * Return the JButton1 property value.
 * @return javax.swing.JButton
 */
public JButton getJButton1() {
	// The button is created once and later calls return the same instance, so listeners added by
	// callers stay attached.
	if (ivjJButton1 == null) {
		try {
			ivjJButton1 = new JButton();
			ivjJButton1.setName("JButton1");
			// The mnemonic lets the platform's mnemonic key combined with C press the button.
			ivjJButton1.setMnemonic('C');
			ivjJButton1.setText("CANCEL");
			ivjJButton1.setContentAreaFilled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}
/**
 * Return the JDialogContentPane property value.
 * @return JPanel
 */
private JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new GridBagLayout());

			GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
			constraintsJLabel1.gridx = 1; constraintsJLabel1.gridy = 1;
			// These insets are large compared with the fixed 355 by 195 size set in initialize, so
			// changing either one changes how the label and button fit.
			constraintsJLabel1.insets = new Insets(55, 155, 20, 155);
			// The field is already assigned at this point, so this nested getter call returns the
			// panel being built instead of creating a second one.
			getJDialogContentPane().add(getJLabel1(), constraintsJLabel1);

			GridBagConstraints constraintsJButton1 = new GridBagConstraints();
			constraintsJButton1.gridx = 1; constraintsJButton1.gridy = 2;
			constraintsJButton1.insets = new Insets(20, 137, 56, 137);
			getJDialogContentPane().add(getJButton1(), constraintsJButton1);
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
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			// Style 1 is Font.BOLD at 12 points; the text set here is replaced by setMessageTxt or
			// by the String constructor.
			ivjJLabel1.setFont(new java.awt.Font("dialog.bold", 1, 12));
			ivjJLabel1.setText("JLabel1");
			ivjJLabel1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {}

/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("DialDialog");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		setSize(355, 195);
		// Non-modal, so setVisible returns at once and the caller can keep sending serial commands
		// while the dialog is shown; main switches it to modal when run on its own.
		setModal(false);
		setTitle("Call Progress");
		setContentPane(getJDialogContentPane());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	//Get the size of the screen
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	
	//Determine the new location of the window
	Dimension frameSize = this.getSize();
	// Clamping to the screen keeps the offsets from going negative. For a 1280 by 800 screen the
	// 355 by 195 dialog lands at (640-177, 400-97) = (463, 303), using integer halves.
	if (frameSize.height > screenSize.height) {
		frameSize.height = screenSize.height;
	}
	if (frameSize.width > screenSize.width) {
		frameSize.width = screenSize.width;
	}	
	this.setLocation(screenSize.width/2 - frameSize.width/2, screenSize.height/2 - frameSize.height/2);
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		DialDialog aDialDialog;
		aDialDialog = new DialDialog();
		// Modal here, so setVisible blocks until the dialog closes, and closing its window ends
		// the JVM.
		aDialDialog.setModal(true);
		aDialDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aDialDialog.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}

public void setMessageTxt(String text) {
	getJLabel1().setText(text);
	getJLabel1().setVisible(true);
}
}
