package dialogs;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Sets up the auto download: the hours of the day at which the main window's timer downloads, the
 * minutes past those hours, and the stations downloaded then. Hours and minutes are kept in
 * CONFIG.DAT (ProgConfigData.pConfig.adHour, adOffset); the stations in downloadlist.txt in the
 * program folder, one station folder a line, read back by readDownloadList.
 */
public class AutoDownload extends javax.swing.JDialog 
implements Constants, Globals {
  // the file holding the list of station folders, in the program folder
  public static final String DOWNLOAD_LIST = "downloadlist.txt";
  private JCheckBox[] ivjHourBoxes = null;
  private javax.swing.JTextField ivjOffsetTF = null;
  private javax.swing.JList ivjStationList = null;
  // the station folders, parallel to the entries of the station list
  private Vector stationPaths = new Vector();
  private javax.swing.JPanel ivjAutoDownloadContentPane = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JButton ivjOkBTN = null;
  private javax.swing.JButton ivjCancelBTN = null;

class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == AutoDownload.this.getOkBTN()) 
        okBTN_ActionPerformed(e);
      if (e.getSource() == AutoDownload.this.getCancelBTN()) 
        setVisible(false);
    };
  };

/**
 * Creates the dialog from the saved hours and list.
 * @param owner java.awt.Frame
 */
public AutoDownload(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * Return the AutoDownloadContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getAutoDownloadContentPane() {
	if (ivjAutoDownloadContentPane == null) {
		try {
			ivjAutoDownloadContentPane = new javax.swing.JPanel();
			ivjAutoDownloadContentPane.setName("AutoDownloadContentPane");
			ivjAutoDownloadContentPane.setLayout(new java.awt.GridBagLayout());

			// The hours, AM in the first row block and PM in the second: 4 rows of 6.
			javax.swing.JPanel hours = new javax.swing.JPanel(new java.awt.GridLayout(4, 6));
			hours.setBorder(javax.swing.BorderFactory.createTitledBorder("Download at"));
			for (int i = 0; i < 24; i++)
				hours.add(getHourBoxes()[i]);
			java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 0;
			c.gridwidth = 2;
			c.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c.insets = new java.awt.Insets(15, 15, 4, 15);
			ivjAutoDownloadContentPane.add(hours, c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 1;
			c.anchor = java.awt.GridBagConstraints.EAST;
			c.insets = new java.awt.Insets(4, 15, 4, 4);
			ivjAutoDownloadContentPane.add(new javax.swing.JLabel("Minutes past the hour"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 1;
			c.anchor = java.awt.GridBagConstraints.WEST;
			c.insets = new java.awt.Insets(4, 4, 4, 15);
			ivjAutoDownloadContentPane.add(getOffsetTF(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 2;
			c.gridwidth = 2;
			c.anchor = java.awt.GridBagConstraints.WEST;
			c.insets = new java.awt.Insets(8, 15, 2, 15);
			ivjAutoDownloadContentPane.add(new javax.swing.JLabel("Stations to download"), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 3;
			c.gridwidth = 2;
			c.fill = java.awt.GridBagConstraints.BOTH;
			c.weightx = 1.0; c.weighty = 1.0;
			c.insets = new java.awt.Insets(2, 15, 4, 15);
			javax.swing.JScrollPane scroll = new javax.swing.JScrollPane(getStationList());
			scroll.setPreferredSize(new java.awt.Dimension(300, 120));
			ivjAutoDownloadContentPane.add(scroll, c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 0; c.gridy = 4;
			c.ipadx = 40;
			c.insets = new java.awt.Insets(10, 4, 15, 4);
			ivjAutoDownloadContentPane.add(getOkBTN(), c);

			c = new java.awt.GridBagConstraints();
			c.gridx = 1; c.gridy = 4;
			c.ipadx = 25;
			c.insets = new java.awt.Insets(10, 4, 15, 4);
			ivjAutoDownloadContentPane.add(getCancelBTN(), c);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAutoDownloadContentPane;
}
/**
 * Return the CancelBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getCancelBTN() {
	if (ivjCancelBTN == null) {
		ivjCancelBTN = new javax.swing.JButton("Cancel");
		ivjCancelBTN.setName("CancelBTN");
		ivjCancelBTN.setMnemonic(java.awt.event.KeyEvent.VK_C);
	}
	return ivjCancelBTN;
}
/**
 * Return the 24 hour check boxes; index = hour of the day.
 * @return javax.swing.JCheckBox[]
 */
public JCheckBox[] getHourBoxes() {
	if (ivjHourBoxes == null) {
		ivjHourBoxes = new JCheckBox[24];
		for (int i = 0; i < 24; i++) {
			int h = (i % 12 == 0) ? 12 : i % 12;
			ivjHourBoxes[i] = new JCheckBox(h + (i < 12 ? " AM" : " PM"));
			ivjHourBoxes[i].setName("HourBox" + i);
		}
	}
	return ivjHourBoxes;
}
/**
 * Return the OffsetTF property value (minutes past the hour).
 * @return javax.swing.JTextField
 */
public javax.swing.JTextField getOffsetTF() {
	if (ivjOffsetTF == null) {
		ivjOffsetTF = new javax.swing.JTextField(4);
		ivjOffsetTF.setName("OffsetTF");
	}
	return ivjOffsetTF;
}
/**
 * Return the OkBTN property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkBTN() {
	if (ivjOkBTN == null) {
		ivjOkBTN = new javax.swing.JButton("Ok");
		ivjOkBTN.setName("OkBTN");
		ivjOkBTN.setMnemonic(java.awt.event.KeyEvent.VK_O);
	}
	return ivjOkBTN;
}
/**
 * Return the StationList property value: the stations of the program folder (folders holding a
 * STATION.CFG); the selected ones are downloaded.
 * @return javax.swing.JList
 */
public javax.swing.JList getStationList() {
	if (ivjStationList == null) {
		ivjStationList = new javax.swing.JList();
		ivjStationList.setName("StationList");
		ivjStationList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
	return ivjStationList;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("AutoDownload");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Auto Download");
		setModal(true);
		setResizable(false);
		setContentPane(getAutoDownloadContentPane());
		getOkBTN().addActionListener(ivjEventHandler);
		getCancelBTN().addActionListener(ivjEventHandler);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	for (int i = 0; i < 24; i++)
		getHourBoxes()[i].setSelected(ProgConfigData.pConfig.adHour[i]);
	getOffsetTF().setText(String.valueOf(ProgConfigData.pConfig.adOffset));

	// The stations of the program folder, sorted by name.
	Vector names = new Vector();
	File dir = new File(WStation.programPath());
	String[] list = dir.list();
	if (list != null) {
		java.util.Arrays.sort(list);
		for (int i = 0; i < list.length; i++) {
			File f = new File(dir, list[i]);
			if (f.isDirectory() && new File(f, "STATION.CFG").exists()) {
				names.addElement(list[i]);
				stationPaths.addElement(f.getPath());
			}
		}
	}
	getStationList().setListData(names);

	// The stations already in the list are preselected.
	Vector saved = new Vector();
	readDownloadList(saved);
	for (int i = 0; i < stationPaths.size(); i++)
		if (saved.contains(stationPaths.elementAt(i)))
			getStationList().addSelectionInterval(i, i);

	pack();
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width  = screenSize.width;
	this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);
}
public void okBTN_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	if(onOk())setVisible(false);
}
/**
 * On Ok handler: checks the minutes, saves the hours in CONFIG.DAT and the selected stations in
 * downloadlist.txt.
 * @return true when both were saved
 */
public boolean onOk() {
	String offsetStr = getOffsetTF().getText().trim();
	if (!Func.intOk(offsetStr) || Integer.parseInt(offsetStr) < 0 || Integer.parseInt(offsetStr) > 59) {
		JOptionPane.showMessageDialog(
			null,
			"Please enter a Minutes value between 0 and 59. ("+offsetStr+")",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}

	Vector paths = new Vector();
	int[] selected = getStationList().getSelectedIndices();
	for (int i = 0; i < selected.length; i++)
		paths.addElement(stationPaths.elementAt(selected[i]));
	if (!writeDownloadList(paths)) {
		JOptionPane.showMessageDialog(
			null,
			"Could not save the Auto Download list " + DOWNLOAD_LIST + ".",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}

	boolean anyHour = false;
	for (int i = 0; i < 24; i++) {
		ProgConfigData.pConfig.adHour[i] = getHourBoxes()[i].isSelected();
		anyHour |= ProgConfigData.pConfig.adHour[i];
	}
	ProgConfigData.pConfig.adOffset = Integer.parseInt(offsetStr);
	ProgConfigData.pConfig.autoDownloadOn = anyHour;
	// A new schedule starts afresh: no hour counts as done already.
	ProgConfigData.pConfig.lastDownloadHour = -1;
	if (!ProgConfigData.save()) {
		JOptionPane.showMessageDialog(
			null,
			"Error saving program settings.",
			"Error",
			JOptionPane.ERROR_MESSAGE);
		return false;
	}
	return true;
}
/**
 * Reads the Auto Download list: the station folders in downloadlist.txt of the program folder,
 * one a line, added to list in their order.
 * @param list receives the folder paths
 * @return false if the file could not be read
 */
public static boolean readDownloadList(Vector list) {
	BufferedReader in = null;
	try {
		in = new BufferedReader(new FileReader(WStation.programPath() + File.separator + DOWNLOAD_LIST));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().length() > 0)
				list.addElement(line.trim());
		}
	} catch (IOException e) {
		System.out.println(e);
		return false;
	} finally {
		try {
			if (in != null)
				in.close();
		} catch (IOException e) {
		}
	}
	return true;
}
/**
 * Writes the Auto Download list, one station folder a line.
 * @param list the folder paths
 * @return false if the file could not be written
 */
private static boolean writeDownloadList(Vector list) {
	PrintWriter out = null;
	try {
		out = new PrintWriter(new FileWriter(WStation.programPath() + File.separator + DOWNLOAD_LIST));
		for (int i = 0; i < list.size(); i++)
			out.println((String)list.elementAt(i));
		return !out.checkError();
	} catch (IOException e) {
		System.out.println(e);
		return false;
	} finally {
		if (out != null)
			out.close();
	}
}
}

