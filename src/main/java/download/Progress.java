/*
 * Builds the progress window of a download and animates its third line with trailing dots while a
 * console is read. The status label, progress bar and Cancel button are handed out through public
 * getters, and each component is built on its first get. animateMonitor() or animateVantage() sets
 * the line's text and starts one shared Swing timer that calls this dialog's actionPerformed()
 * every half second. The timer stops itself on its first tick after the window is hidden, so
 * callers never stop it.
 */
package download;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * The progress window of a download: a status line, a progress bar, a line that shows the console
 * being read, and a Cancel button (Download listens to it). It is not modal when built; Download
 * shows it and then makes it modal.
 */
public class Progress extends JDialog implements ActionListener {
	private JButton ivjJButton1 = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JProgressBar ivjJProgressBar1 = null;
	private JPanel ivjJDialogContentPane = null;
	/**
	 * Built on the first animate() call and reused by every later one.
	 */
	private Timer animation = null;
	/**
	 * Text the dots are appended to; each tick rebuilds the line from it.
	 */
	private String consoleName = "";
	private int step = 0;

public Progress(JFrame owner) {
	// The false makes the dialog non-modal.
	super(owner, false);
	initialize();
}

/**
 * Moves the dots after the console's name while the window is shown.
 */
public void actionPerformed(ActionEvent e) {
	// Stopping here leaves the timer in place, so a later animate() call can start it again.
	if (!isVisible()) {
		animation.stop();
		return;
	}
	// step cycles 0, 1, 2, 3, and the substring keeps the four spaces plus that many dots. For
	// example, step 2 takes the first 6 of the 8 characters, giving four spaces and "..".
	step = (step + 1) % 4;
	getJLabel2().setText(consoleName + "    ....".substring(0, 4 + step));
}

/** Shows that a Monitor, Wizard or Perception console is being read. */
public void animateMonitor() {
	animate("Reading the console archive");
}

/** Shows that a Vantage console is being read. */
public void animateVantage() {
	animate("Reading the Vantage archive");
}

/**
 * step is not reset, so a new name picks up the dot count where the last one left off.
 */
private void animate(String name) {
	consoleName = name;
	getJLabel2().setText(name);
	if (animation == null)
		animation = new Timer(500, this);
	animation.start();
}

public JButton getJButton1() {
	if (ivjJButton1 == null) {
		ivjJButton1 = new JButton();
		ivjJButton1.setName("JButton1");
		ivjJButton1.setMnemonic('C');
		ivjJButton1.setText("Cancel");
	}
	return ivjJButton1;
}

public JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		ivjJLabel1 = new JLabel();
		ivjJLabel1.setName("JLabel1");
		ivjJLabel1.setText("Connecting...");
	}
	return ivjJLabel1;
}

private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		ivjJLabel2 = new JLabel();
		ivjJLabel2.setName("JLabel2");
		ivjJLabel2.setText(" ");
	}
	return ivjJLabel2;
}

public JProgressBar getJProgressBar1() {
	if (ivjJProgressBar1 == null) {
		ivjJProgressBar1 = new JProgressBar();
		ivjJProgressBar1.setName("JProgressBar1");
		ivjJProgressBar1.setStringPainted(true);
	}
	return ivjJProgressBar1;
}

private JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		ivjJDialogContentPane = new JPanel();
		ivjJDialogContentPane.setName("JDialogContentPane");
		ivjJDialogContentPane.setLayout(new GridBagLayout());

		GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
		constraintsJLabel1.gridx = 1; constraintsJLabel1.gridy = 1;
		constraintsJLabel1.fill = GridBagConstraints.HORIZONTAL;
		constraintsJLabel1.insets = new Insets(15, 15, 5, 15);
		ivjJDialogContentPane.add(getJLabel1(), constraintsJLabel1);

		GridBagConstraints constraintsJProgressBar1 = new GridBagConstraints();
		constraintsJProgressBar1.gridx = 1; constraintsJProgressBar1.gridy = 2;
		constraintsJProgressBar1.fill = GridBagConstraints.HORIZONTAL;
		constraintsJProgressBar1.weightx = 1.0;
		constraintsJProgressBar1.insets = new Insets(5, 15, 5, 15);
		ivjJDialogContentPane.add(getJProgressBar1(), constraintsJProgressBar1);

		GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
		constraintsJLabel2.gridx = 1; constraintsJLabel2.gridy = 3;
		constraintsJLabel2.fill = GridBagConstraints.HORIZONTAL;
		constraintsJLabel2.insets = new Insets(5, 15, 5, 15);
		ivjJDialogContentPane.add(getJLabel2(), constraintsJLabel2);

		GridBagConstraints constraintsJButton1 = new GridBagConstraints();
		constraintsJButton1.gridx = 1; constraintsJButton1.gridy = 4;
		constraintsJButton1.insets = new Insets(10, 15, 15, 15);
		ivjJDialogContentPane.add(getJButton1(), constraintsJButton1);
	}
	return ivjJDialogContentPane;
}

private void initialize() {
	setName("Progress");
	setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	setResizable(false);
	// A fixed size rather than pack(), so the window does not resize when the label texts change.
	setSize(420, 180);
	setTitle("Download");
	setContentPane(getJDialogContentPane());
	// centre on the screen
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = getSize();
	// Centres using the fixed 420x180 size. For example, on a 1920x1080 screen the dialog is
	// placed at (750, 450).
	setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
}
}
