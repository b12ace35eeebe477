/*
 * Edits the upload settings held in WStation.station. loadSettings copies them into the controls
 * once, from the constructor. okButton_ActionPerformed copies every control back, fixes the
 * schedule of each slot and calls WStation.save. The three slots share one layout built by
 * getSlotPanel, which fills entry i of each per-slot array, so those arrays must be filled before
 * loadSettings reads them. actionPerformed routes the buttons: OK saves and hides, Cancel hides,
 * Browse fills the local path, and each slot's buttons open its template list or an image dialog
 * for that slot.
 */
package internet;

import datetime.DateTime;

import globals.WStation;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Modal dialog for the upload settings of the open station: the FTP account, the local-copy
 * folder and the three upload slots. It keeps no settings of its own: OK writes them into
 * WStation.station and saves STATION.CFG. Each slot also opens the template list (TemplateUpload)
 * and the current and historical image choices (ImageOptionsDialog), which save their own files.
 */
public class InternetSettings extends JDialog implements ActionListener
{
	/** upload intervals, by uploadTimeIndex (see DataTransferSession.calculateNextUploadTime) */
	public static final String[] INTERVALS = { "Off", "Every minute", "Every 5 minutes",
			"Every 10 minutes", "Every 15 minutes", "Every 30 minutes", "Every hour",
			"Every 2 hours", "Every 4 hours", "Every 8 hours", "Every 10 hours", "Every 12 hours",
			"Daily", "Weekly" };

	/**
	 * Package-private, so classes in the same package can reach the controls.
	 */
	JCheckBox internetEnabledCB = new JCheckBox("Upload to an FTP server");
	JTextField hostTF = new JTextField(20);
	JTextField portTF = new JTextField(5);
	JTextField userTF = new JTextField(20);
	JPasswordField passwordTF = new JPasswordField(20);
	JTextField remotePathTF = new JTextField(20);
	JCheckBox passiveCB = new JCheckBox("Passive mode");
	JCheckBox localEnabledCB = new JCheckBox("Copy to a local folder");
	JTextField localPathTF = new JTextField(20);
	private JButton browseButton = new JButton("Browse...");

	/**
	 * Every per-slot array has one entry per upload slot, indexed 0 to 2 like the station's
	 * per-slot arrays.
	 */
	JComboBox[] intervalCB = new JComboBox[3];
	JCheckBox[] downloadFirstCB = new JCheckBox[3];
	JCheckBox[] noaaMonthCB = new JCheckBox[3];
	JCheckBox[] noaaYearCB = new JCheckBox[3];
	JCheckBox[] archive2DayCB = new JCheckBox[3];
	JCheckBox[] archiveWeekCB = new JCheckBox[3];
	private JButton[] templateButton = new JButton[3];
	private JButton[] currentImageButton = new JButton[3];
	private JButton[] historicalImageButton = new JButton[3];

	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");

	public InternetSettings(Frame owner)
	{
		super(owner, "Internet Settings", true);

		JPanel accountPanel = new JPanel(new GridLayout(0, 2, 4, 2));
		accountPanel.setBorder(BorderFactory.createTitledBorder("FTP account"));
		accountPanel.add(internetEnabledCB);
		accountPanel.add(passiveCB);
		accountPanel.add(new JLabel("Host:"));
		accountPanel.add(hostTF);
		accountPanel.add(new JLabel("Port:"));
		accountPanel.add(portTF);
		accountPanel.add(new JLabel("User name:"));
		accountPanel.add(userTF);
		accountPanel.add(new JLabel("Password:"));
		accountPanel.add(passwordTF);
		accountPanel.add(new JLabel("Remote path:"));
		accountPanel.add(remotePathTF);

		JPanel localPanel = new JPanel(new BorderLayout(4, 2));
		localPanel.setBorder(BorderFactory.createTitledBorder("Local copy"));
		localPanel.add(localEnabledCB, BorderLayout.NORTH);
		localPanel.add(localPathTF, BorderLayout.CENTER);
		localPanel.add(browseButton, BorderLayout.EAST);
		browseButton.addActionListener(this);

		JTabbedPane slotPane = new JTabbedPane();
		// The slot panels must exist before loadSettings runs, because it indexes every per-slot
		// array.
		for (int i = 0; i < 3; i++)
			slotPane.addTab("Upload " + (i + 1), getSlotPanel(i));

		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.add(accountPanel, BorderLayout.NORTH);
		topPanel.add(localPanel, BorderLayout.SOUTH);

		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(topPanel, BorderLayout.NORTH);
		getContentPane().add(slotPane, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Loads after the controls are built and before pack, so the layout is sized with the real
		// values. Each uploadTimeIndex must lie between 0 and 13 to match a row of INTERVALS.
		loadSettings();
		pack();
		setLocationRelativeTo(owner);
	}

	private JPanel getSlotPanel(int i)
	{
		// Two columns per row: a label beside its control, or two check boxes side by side.
		JPanel panel = new JPanel(new GridLayout(0, 2, 4, 2));
		intervalCB[i] = new JComboBox(INTERVALS);
		downloadFirstCB[i] = new JCheckBox("Download from the station first");
		noaaMonthCB[i] = new JCheckBox("NOAA monthly report");
		noaaYearCB[i] = new JCheckBox("NOAA yearly report");
		archive2DayCB[i] = new JCheckBox("2-day data archive");
		archiveWeekCB[i] = new JCheckBox("Weekly data archive");
		templateButton[i] = new JButton("HTML Templates...");
		currentImageButton[i] = new JButton("Current Images...");
		historicalImageButton[i] = new JButton("Historical Images...");
		templateButton[i].addActionListener(this);
		currentImageButton[i].addActionListener(this);
		historicalImageButton[i].addActionListener(this);

		panel.add(new JLabel("Upload interval:"));
		panel.add(intervalCB[i]);
		panel.add(downloadFirstCB[i]);
		// Filler so the report check boxes start on a new row.
		panel.add(new JLabel(""));
		panel.add(noaaMonthCB[i]);
		panel.add(noaaYearCB[i]);
		panel.add(archive2DayCB[i]);
		panel.add(archiveWeekCB[i]);
		panel.add(templateButton[i]);
		panel.add(currentImageButton[i]);
		panel.add(historicalImageButton[i]);
		return panel;
	}

	private void loadSettings()
	{
		internetEnabledCB.setSelected(WStation.station.internetEnabled);
		hostTF.setText(WStation.station.host);
		// The port is shown as decimal text and parsed back in okButton_ActionPerformed.
		portTF.setText(String.valueOf(WStation.station.port));
		userTF.setText(WStation.station.userNameFTP);
		passwordTF.setText(WStation.station.passwordFTP);
		remotePathTF.setText(WStation.station.remotePath);
		passiveCB.setSelected(WStation.station.usePassiveMode);
		localEnabledCB.setSelected(WStation.station.localTransferEnabled);
		localPathTF.setText(WStation.station.localPath);
		for (int i = 0; i < 3; i++)
		{
			intervalCB[i].setSelectedIndex(WStation.station.uploadTimeIndex[i]);
			downloadFirstCB[i].setSelected(WStation.station.downloadFirst[i]);
			noaaMonthCB[i].setSelected(WStation.station.uploadNOAAMO[i]);
			noaaYearCB[i].setSelected(WStation.station.uploadNOAAYR[i]);
			archive2DayCB[i].setSelected(WStation.station.archive2Day[i]);
			archiveWeekCB[i].setSelected(WStation.station.archiveWeek[i]);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// Controls are told apart by identity, so each button must be the same object that was
		// registered.
		Object source = e.getSource();

		if (source == okButton)
		{
			okButton_ActionPerformed();
			setVisible(false);
		}
		else if (source == cancelButton)
			setVisible(false);
		else if (source == browseButton)
		{
			// The chooser opens at the folder now typed in the field and allows only directories.
			JFileChooser chooser = new JFileChooser(localPathTF.getText());
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				localPathTF.setText(chooser.getSelectedFile().getAbsolutePath());
		}
		// The slot buttons are checked after the main buttons. Each slot's buttons pass their slot
		// index i to the dialog they open, and an ImageOptionsDialog is modal, so it blocks until
		// it is closed.
		for (int i = 0; i < 3; i++)
		{
			if (source == templateButton[i])
				new TemplateUpload(i).setVisible(true);
			else if (source == currentImageButton[i])
				new ImageOptionsDialog(this, i, false).setVisible(true);
			else if (source == historicalImageButton[i])
				new ImageOptionsDialog(this, i, true).setVisible(true);
		}
	}

	/**
	 * Stores the fields in the station and saves it. reportFileCount[i] is the number of reports
	 * checked for slot i, and a slot whose interval is switched on or changed is due at once
	 * (MainWin.checkAutoUpload skips a slot whose next date and time are both 0); DataTransferSession
	 * then schedules the next time after each upload.
	 */
	public void okButton_ActionPerformed()
	{
		WStation.station.internetEnabled = internetEnabledCB.isSelected();
		WStation.station.host = hostTF.getText().trim();
		try
		{
			// Text that is not a number falls back to 21, so "abc" gives 21 while " 2121 " gives
			// 2121 after trimming.
			WStation.station.port = Integer.parseInt(portTF.getText().trim());
		}
		catch (NumberFormatException e)
		{
			WStation.station.port = 21;
		}
		WStation.station.userNameFTP = userTF.getText().trim();
		// The password is read as characters and kept untrimmed, unlike the other text fields.
		WStation.station.passwordFTP = new String(passwordTF.getPassword());
		WStation.station.remotePath = remotePathTF.getText().trim();
		WStation.station.usePassiveMode = passiveCB.isSelected();
		WStation.station.localTransferEnabled = localEnabledCB.isSelected();
		WStation.station.localPath = localPathTF.getText().trim();

		// One timestamp serves all three slots, so slots made due in this pass share the same date
		// and time.
		DateTime now = new DateTime();
		now.setCurrentTime();
		for (int i = 0; i < 3; i++)
		{
			int interval = intervalCB[i].getSelectedIndex();
			WStation.station.downloadFirst[i] = downloadFirstCB[i].isSelected();
			WStation.station.uploadNOAAMO[i] = noaaMonthCB[i].isSelected();
			WStation.station.uploadNOAAYR[i] = noaaYearCB[i].isSelected();
			WStation.station.archive2Day[i] = archive2DayCB[i].isSelected();
			WStation.station.archiveWeek[i] = archiveWeekCB[i].isSelected();

			// Counts the checked reports: monthly NOAA and weekly archive checked gives 2.
			int count = 0;
			if (WStation.station.uploadNOAAMO[i])
				count++;
			if (WStation.station.uploadNOAAYR[i])
				count++;
			if (WStation.station.archive2Day[i])
				count++;
			if (WStation.station.archiveWeek[i])
				count++;
			WStation.station.reportFileCount[i] = count;

			// "Off" zeroes the date and time, which marks the slot unscheduled.
			if (interval == 0)
			{
				WStation.station.nextUploadDate[i] = 0;
				WStation.station.nextUploadTime[i] = 0;
			}
			else if (interval != WStation.station.uploadTimeIndex[i]
					|| (WStation.station.nextUploadDate[i] == 0 && WStation.station.nextUploadTime[i] == 0))
			{
				WStation.station.nextUploadDate[i] = now.getPackedDate();
				WStation.station.nextUploadTime[i] = now.packedTime;
			}
			// Stored last, after the old value has been compared above.
			WStation.station.uploadTimeIndex[i] = interval;
		}

		// Saves everything just copied into WStation.station, including each slot's schedule.
		WStation.save();
	}
}
