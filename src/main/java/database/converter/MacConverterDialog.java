package database.converter;

import globals.Globals;
import globals.Station;
import globals.WStation;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog of the File menu's Convert Database Files: the user picks the folder holding the
 * old day files (YY-MM-DD.*), the folder the month files go to (the open station by default) and
 * their extension (the station's by default). Convert runs MacConverter and reports the number
 * of day files converted; when the month files went into the open station, its database is
 * opened again so they show at once.
 */
public class MacConverterDialog extends JDialog implements Globals {

	private JTextField sourceTF = new JTextField(30);
	private JTextField destTF = new JTextField(30);
	private JTextField extTF = new JTextField(5);

public MacConverterDialog(Frame owner) {
	super(owner);
	initialize();
}
private void initialize() {
	setModal(true);
	setTitle("Convert Database Files");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);

	JPanel contentPane = new JPanel(new GridBagLayout());
	GridBagConstraints c = new GridBagConstraints();
	c.insets = new Insets(4, 4, 4, 4);
	c.anchor = GridBagConstraints.WEST;

	c.gridx = 0; c.gridy = 0;
	contentPane.add(new JLabel("Day files folder:"), c);
	c.gridx = 1;
	contentPane.add(sourceTF, c);
	c.gridx = 2;
	contentPane.add(browseButton(sourceTF), c);

	c.gridx = 0; c.gridy = 1;
	contentPane.add(new JLabel("Station folder:"), c);
	c.gridx = 1;
	contentPane.add(destTF, c);
	c.gridx = 2;
	contentPane.add(browseButton(destTF), c);

	c.gridx = 0; c.gridy = 2;
	contentPane.add(new JLabel("File extension:"), c);
	c.gridx = 1;
	contentPane.add(extTF, c);

	JPanel buttonPanel = new JPanel();
	JButton convertBTN = new JButton("Convert");
	convertBTN.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			convertBTN_ActionPerformed(e);
		}
	});
	JButton cancelBTN = new JButton("Cancel");
	cancelBTN.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			setVisible(false);
		}
	});
	buttonPanel.add(convertBTN);
	buttonPanel.add(cancelBTN);
	c.gridx = 0; c.gridy = 3;
	c.gridwidth = 3;
	c.anchor = GridBagConstraints.CENTER;
	contentPane.add(buttonPanel, c);

	setContentPane(contentPane);
	pack();
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
	setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

	destTF.setText(Station.pathName);
	extTF.setText(WStation.station.dataFileExt);
}
/**
 * A Browse button that puts the chosen folder into the field.
 */
private JButton browseButton(final JTextField field) {
	JButton button = new JButton("Browse...");
	button.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			JFileChooser chooser = new JFileChooser(field.getText());
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog(MacConverterDialog.this) == JFileChooser.APPROVE_OPTION)
				field.setText(chooser.getSelectedFile().getPath());
		}
	});
	return button;
}
/**
 * Converts the day files of the source folder into month files. Returns the number of day files
 * converted, or -1 after a message.
 */
public int convert(String source, String dest, String ext) {
	if (!new File(source).isDirectory() || !new File(dest).isDirectory()) {
		JOptionPane.showMessageDialog(this, "Please choose an existing folder for the day files and the station.",
				"Error", JOptionPane.ERROR_MESSAGE);
		return -1;
	}
	if (ext.length() == 0) {
		JOptionPane.showMessageDialog(this, "Please enter a file extension.", "Error", JOptionPane.ERROR_MESSAGE);
		return -1;
	}

	setCursor(waitCursor);
	MacConverter converter = new MacConverter(source, dest, ext);
	boolean ok = converter.startConversion();
	setCursor(defaultCursor);

	// The open station's database is indexed again so the new months are found.
	if (new File(dest).getAbsoluteFile().equals(new File(Station.pathName).getAbsoluteFile()))
		wdb.setPath(Station.pathName, WStation.station.dataFileExt);

	if (!ok) {
		JOptionPane.showMessageDialog(this, "Conversion stopped after " + converter.convertedFileCount() + " files.",
				"Error", JOptionPane.ERROR_MESSAGE);
		return -1;
	}
	return converter.convertedFileCount();
}
public void convertBTN_ActionPerformed(ActionEvent actionEvent) {
	int count = convert(sourceTF.getText().trim(), destTF.getText().trim(), extTF.getText().trim());
	if (count >= 0) {
		JOptionPane.showMessageDialog(this, count + " files converted.", "Convert Database Files",
				JOptionPane.INFORMATION_MESSAGE);
		setVisible(false);
	}
}
}
