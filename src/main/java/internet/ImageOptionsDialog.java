/*
 * Builds its controls from parallel key and name tables chosen by the historical flag. The
 * constructor reads the starting state of each control from the slot's config file, and
 * okButton_ActionPerformed writes every control back before saving the file. Item flags are stored
 * as 1 or 0 under prefixed keys. The colour and span boxes turn a row index into a stored code
 * through parallel code arrays, so each label array and its code array must keep the same length
 * and order. OK and Cancel both end by hiding the dialog.
 */
package internet;

import globals.WStation;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog that picks the current-condition images (CIDLG_* keys) or the historical plot
 * images (HIDLG_* keys) of one upload slot, with their colours and remote sub-directory. It
 * edits InternetN.cfg in the station directory (N = slot + 1), which DataTransferSession reads.
 * All items are offered; DataTransferSession leaves out those the station model has not.
 */
public class ImageOptionsDialog extends JDialog implements ActionListener
{
	/**
	 * Index i pairs with CURRENT_NAMES[i] and follows CurrentImageFactory's numbering, so index i
	 * is image number i + 1.
	 */
	public static final String[] CURRENT_KEYS = { "INSIDE_TEMP", "OUTSIDE_TEMP", "HEAT_INDEX",
			"INSIDE_HEAT_INDEX", "INSIDE_HUM", "OUTSIDE_HUM", "DEW_POINT", "INSIDE_DEW_POINT",
			"WIND_DIRECTION", "WIND_CHILL", "WIND_SPEED", "BAROMETER", "SOLAR_RAD", "UV",
			"DAILY_RAIN", "RAIN_STORM", "MONTHLY_RAIN", "YEAR_RAIN", "RAIN_RATE", "DAILY_ET",
			"MONTHLY_ET", "YEAR_ET", "EMC", "AIR_DENSITY", "THW_INDEX" };
	public static final String[] CURRENT_NAMES = { "Inside Temperature", "Outside Temperature",
			"Heat Index", "Inside Heat Index", "Inside Humidity", "Outside Humidity", "Dew Point",
			"Inside Dew Point", "Wind Direction", "Wind Chill", "Wind Speed", "Barometer",
			"Solar Radiation", "UV", "Daily Rain", "Storm Rain", "Monthly Rain", "Yearly Rain",
			"Rain Rate", "Daily ET", "Monthly ET", "Yearly ET", "EMC", "Air Density", "THW Index" };
	/**
	 * Paired by index with HISTORICAL_NAMES; the order differs from the current tables, for
	 * example WIND_CHILL comes before WIND_DIRECTION.
	 */
	public static final String[] HISTORICAL_KEYS = { "INSIDE_TEMP", "OUTSIDE_TEMP", "HEAT_INDEX",
			"INSIDE_HEAT_INDEX", "INSIDE_HUM", "OUTSIDE_HUM", "DEW_POINT", "INSIDE_DEW_POINT",
			"WIND_CHILL", "WIND_DIRECTION", "RAIN", "THW_INDEX", "WIND_SPEED", "HIGH_WIND_SPEED",
			"BAROMETER", "EMC", "AIR_DENSITY" };
	public static final String[] HISTORICAL_NAMES = { "Inside Temperature", "Outside Temperature",
			"Heat Index", "Inside Heat Index", "Inside Humidity", "Outside Humidity", "Dew Point",
			"Inside Dew Point", "Wind Chill", "Wind Direction", "Rain", "THW Index", "Wind Speed",
			"High Wind Speed", "Barometer", "EMC", "Air Density" };

	/** background codes as DataTransferSession reads them; 5 and 6 are the program's colours */
	private static final String[] CURRENT_COLORS = { "Green", "Yellow", "White",
			"Blue, white text", "Grey", "Bulletin colors" };
	/**
	 * Here each code equals its row, so row 5 stores 5.
	 */
	private static final int[] CURRENT_COLOR_CODES = { 0, 1, 2, 3, 4, 5 };
	private static final String[] HISTORICAL_COLORS = { "Green", "Yellow", "White",
			"Blue, white text", "Grey", "Plot colors" };
	/**
	 * The last row stores 6, not 5, which is why the constructor searches for the stored code
	 * instead of using it as an index.
	 */
	private static final int[] HISTORICAL_COLOR_CODES = { 0, 1, 2, 3, 4, 6 };
	/** plot span codes of HistoricalImageFactory.getPlotStartDate */
	private static final String[] SPANS = { "1 hour", "4 hours", "6 hours", "8 hours", "12 hours",
			"Today", "3 days", "1 week", "1 month", "12 months" };
	/**
	 * Row 2, "6 hours", stores 12, so the rows after it are shifted by one: "Today" is row 5 but
	 * stores 4, and "12 months" is row 9 and stores 8.
	 */
	private static final int[] SPAN_CODES = { 0, 1, 12, 2, 3, 4, 5, 6, 7, 8 };

	private boolean historical;
	private String prefix;
	private String configPath;
	/**
	 * Kept for the dialog's whole life, so OK writes over the loaded values and keys this dialog
	 * does not show stay in the saved file.
	 */
	private InternetConfig config = new InternetConfig();
	private String[] keys;
	private int[] colorCodes;

	private JCheckBox[] itemCB;
	private JComboBox colorCB;
	private JCheckBox optionCB;
	private JComboBox spanCB = new JComboBox(SPANS);
	private JTextField directoryTF = new JTextField(20);
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");

	/**
	 * slot is zero based; historical picks the HIDLG_ keys, else the CIDLG_ keys.
	 */
	public ImageOptionsDialog(Dialog owner, int slot, boolean historical)
	{
		super(owner, (historical ? "Historical Images" : "Current Condition Images")
				+ " for Upload " + (slot + 1), true);
		this.historical = historical;
		prefix = historical ? "HIDLG_" : "CIDLG_";
		keys = historical ? HISTORICAL_KEYS : CURRENT_KEYS;
		String[] names = historical ? HISTORICAL_NAMES : CURRENT_NAMES;
		colorCodes = historical ? HISTORICAL_COLOR_CODES : CURRENT_COLOR_CODES;
		// Slot 0 gives Internet1.cfg and slot 2 gives Internet3.cfg, in the station directory.
		configPath = WStation.stationPath() + File.separator + "Internet" + (slot + 1) + ".cfg";
		// Loading must come before the controls are built, because each control takes its starting
		// state from this config.
		config.load(configPath);

		JPanel itemPanel = new JPanel(new GridLayout(0, 3, 4, 2));
		itemPanel.setBorder(BorderFactory.createTitledBorder("Images to upload"));
		itemCB = new JCheckBox[keys.length];
		for (int i = 0; i < keys.length; i++)
		{
			// Only a stored 1 checks the box; 0, a missing key (-1) or any other number leaves it
			// clear.
			itemCB[i] = new JCheckBox(names[i], config.getInt(prefix + keys[i]) == 1);
			itemPanel.add(itemCB[i]);
		}

		JPanel optionPanel = new JPanel(new GridLayout(0, 2, 4, 4));
		optionPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		colorCB = new JComboBox(historical ? HISTORICAL_COLORS : CURRENT_COLORS);
		// no code stored yet: grey, the default DataTransferSession uses
		colorCB.setSelectedIndex(4);
		// The loop picks the row whose code matches. A missing key (-1) or an unknown code leaves
		// the grey row chosen above.
		int color = config.getInt(prefix + "BACKGROUND_COLOR");
		for (int i = 0; i < colorCodes.length; i++)
			if (colorCodes[i] == color)
				colorCB.setSelectedIndex(i);
		optionPanel.add(new JLabel("Background color:"));
		optionPanel.add(colorCB);
		if (historical)
		{
			// Defaults to "Today" (row 5, code 4) unless a stored code matches a row.
			spanCB.setSelectedIndex(5);
			int span = config.getInt("HIDLG_PLOT_SPAN");
			for (int i = 0; i < SPAN_CODES.length; i++)
				if (SPAN_CODES[i] == span)
					spanCB.setSelectedIndex(i);
			optionPanel.add(new JLabel("Plot span:"));
			optionPanel.add(spanCB);
			// One check box with two meanings: black plot lines for historical images, highs and
			// lows for current ones.
			optionCB = new JCheckBox("Black plot lines", config.getInt("HIDLG_PLOT_BLACK_LINES") == 1);
		}
		else
			optionCB = new JCheckBox("Show high and low values",
					config.getInt("CIDLG_SHOW_HI_LOW_VALUES") == 1);
		optionPanel.add(optionCB);
		// An empty label fills the second grid column, so the directory label starts a new row.
		optionPanel.add(new JLabel(""));
		String dir = config.get(prefix + "DIRECTORY");
		// Leaves the field blank when the key is absent, so the marker text is never shown or
		// saved.
		if (!dir.equals(InternetConfig.VALUE_NOT_SET))
			directoryTF.setText(dir);
		optionPanel.add(new JLabel("Remote sub-directory (optional):"));
		optionPanel.add(directoryTF);

		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(itemPanel, BorderLayout.NORTH);
		getContentPane().add(optionPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Only OK saves; Cancel and any other source just hide the dialog.
		if (e.getSource() == okButton)
			okButton_ActionPerformed();
		// Hiding returns control to the caller's modal setVisible(true).
		setVisible(false);
	}

	/**
	 * Writes the choices to InternetN.cfg; keys of the other image kind stay as they were.
	 */
	public void okButton_ActionPerformed()
	{
		// Every key of this kind is written, with 0 for unchecked items, so a box cleared here
		// overwrites an earlier 1.
		for (int i = 0; i < keys.length; i++)
			config.put(prefix + keys[i], itemCB[i].isSelected() ? 1 : 0);
		// The row index becomes a code: the last historical row stores 6.
		config.put(prefix + "BACKGROUND_COLOR", colorCodes[colorCB.getSelectedIndex()]);
		if (historical)
		{
			config.put("HIDLG_PLOT_SPAN", SPAN_CODES[spanCB.getSelectedIndex()]);
			config.put("HIDLG_PLOT_BLACK_LINES", optionCB.isSelected() ? 1 : 0);
		}
		else
			config.put("CIDLG_SHOW_HI_LOW_VALUES", optionCB.isSelected() ? 1 : 0);
		// Trimmed; a blank field saves an empty value, not the missing-value marker.
		config.put(prefix + "DIRECTORY", directoryTF.getText().trim());
		// Writes the whole loaded property set back to the same file.
		config.save(configPath);
	}

	/** the check box of a key without its prefix, e.g. "OUTSIDE_HUM" */
	JCheckBox getItemCheckBox(String key)
	{
		// Linear search of this dialog's keys only; "RAIN" finds nothing in a current-image dialog
		// and gives null.
		for (int i = 0; i < keys.length; i++)
			if (keys[i].equals(key))
				return itemCB[i];
		return null;
	}
}
