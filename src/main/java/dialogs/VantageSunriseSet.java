package dialogs;

import datetime.DateTime;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.WStation;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Sunrise and sunset for a Vantage station: the same form as SunriseSet, but the latitude and
 * longitude are read from the console (signed tenths of a degree) when the dialog is built and
 * only shown. Date, time zone, daylight saving and the day/month/year span are entered; Ok
 * stores the time zone choice in WStation.station, saves it and opens SunriseSunsetWin as
 * SunriseSet does.
 */
public class VantageSunriseSet extends JDialog implements Constants, Globals {
	/**
	 * Signed decimal degrees from the console: negative for south and for west.
	 */
	private double latitude;
	private double longitude;
	private boolean havePosition;
	private String latStr = "---";
	private String longStr = "---";
	private double timeZone;
	private int doDayMonthOrYear;
	private long doDate;
	private boolean dSavings;

	private JTextField dateTF = new JTextField(10);
	private JComboBox timeZoneComboBox = new JComboBox();
	private JCheckBox daylightSavingsCB = new JCheckBox("Daylight Savings");
	private JRadioButton dayRB = new JRadioButton("Day");
	private JRadioButton monthRB = new JRadioButton("Month");
	private JRadioButton yearRB = new JRadioButton("Year");
	private JLabel latLabel = new JLabel();
	private JLabel longLabel = new JLabel();

public VantageSunriseSet(Frame owner) {
	super(owner);
	initialize();
}
private void initialize() {
	setModal(true);
	setTitle("Sunrise & Sunset");

	JPanel contentPane = new JPanel(new GridBagLayout());
	GridBagConstraints c = new GridBagConstraints();
	c.insets = new Insets(4, 4, 4, 4);
	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridx = 0;

	JPanel datePanel = new JPanel(new GridBagLayout());
	GridBagConstraints d = new GridBagConstraints();
	d.insets = new Insets(2, 4, 2, 4);
	d.anchor = GridBagConstraints.WEST;
	d.gridx = 0; d.gridy = 0;
	datePanel.add(new JLabel("Date:"), d);
	d.gridx = 1;
	datePanel.add(dateTF, d);
	d.gridx = 0; d.gridy = 1;
	datePanel.add(new JLabel("Time Zone:"), d);
	d.gridx = 1;
	datePanel.add(timeZoneComboBox, d);
	d.gridy = 2;
	datePanel.add(daylightSavingsCB, d);
	c.gridy = 0;
	contentPane.add(datePanel, c);

	// The position comes from the console and is only shown here.
	JPanel positionPanel = new JPanel(new GridBagLayout());
	positionPanel.setBorder(BorderFactory.createTitledBorder("Console Position"));
	d.gridx = 0; d.gridy = 0;
	positionPanel.add(new JLabel("Latitude:"), d);
	d.gridx = 1;
	positionPanel.add(latLabel, d);
	d.gridx = 0; d.gridy = 1;
	positionPanel.add(new JLabel("Longitude:"), d);
	d.gridx = 1;
	positionPanel.add(longLabel, d);
	c.gridy = 1;
	contentPane.add(positionPanel, c);

	JPanel spanPanel = new JPanel();
	spanPanel.setBorder(BorderFactory.createTitledBorder("Calculate"));
	ButtonGroup dmyButtonGroup = new ButtonGroup();
	dmyButtonGroup.add(dayRB);
	dmyButtonGroup.add(monthRB);
	dmyButtonGroup.add(yearRB);
	spanPanel.add(dayRB);
	spanPanel.add(monthRB);
	spanPanel.add(yearRB);
	c.gridy = 2;
	contentPane.add(spanPanel, c);

	JPanel buttonPanel = new JPanel();
	JButton okBTN = new JButton("Ok");
	okBTN.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			okBTN_ActionPerformed(e);
		}
	});
	JButton cancelBTN = new JButton("Cancel");
	cancelBTN.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			setVisible(false);
		}
	});
	buttonPanel.add(okBTN);
	buttonPanel.add(cancelBTN);
	c.gridy = 3;
	contentPane.add(buttonPanel, c);

	// Only the first 50 entries are offered, as in SunriseSet.
	for (int i = 0; i < 50; i++)
		timeZoneComboBox.addItem(Constants.timeZoneStr[i]);

	setContentPane(contentPane);
	pack();
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
	setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

	initFields();
}
private void initFields() {
	DateTime aDate = new DateTime();
	aDate.setCurrentTime();
	dateTF.setText(aDate.getDateStr());
	daylightSavingsCB.setSelected(WStation.station.dSavings);
	dayRB.setSelected(true);
	timeZoneComboBox.setSelectedIndex(WStation.station.iZone);

	if (getParent() != null) getParent().setCursor(waitCursor);
	readPosition();
	if (getParent() != null) getParent().setCursor(defaultCursor);
	latLabel.setText(latStr);
	longLabel.setText(longStr);
}
/**
 * Reads latitude and longitude from the console and builds their display text, for example
 * 37°45'0" N.
 */
public boolean readPosition() {
	int value[] = new int[1];

	if (!serial.getVantageLat(value))
		return havePosition = false;
	latitude = value[0] / 10.0;
	latStr = dmsStr(Math.abs(value[0])) + (value[0] < 0 ? " S" : " N");

	if (!serial.getVantageLon(value))
		return havePosition = false;
	longitude = value[0] / 10.0;
	longStr = dmsStr(Math.abs(value[0])) + (value[0] < 0 ? " W" : " E");

	return havePosition = true;
}
/**
 * Tenths of a degree as degrees, minutes and seconds.
 */
private static String dmsStr(int tenths) {
	int seconds = tenths * 360;
	return (seconds / 3600) + "\u00B0" + ((seconds % 3600) / 60) + "'" + (seconds % 60) + "\"";
}
/**
 * Checks the date and time zone and stores the zone choice. Returns false after a message.
 */
private boolean onOk() {
	DateTime aDate = new DateTime();

	if (!havePosition) {
		JOptionPane.showMessageDialog(this, "Could not read the latitude and longitude from the console.", "Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	dSavings = daylightSavingsCB.isSelected();
	WStation.station.dSavings = dSavings;
	if (dayRB.isSelected()) doDayMonthOrYear = 0;
	else if (monthRB.isSelected()) doDayMonthOrYear = 1;
	else doDayMonthOrYear = 2;
	if (!aDate.setDate(dateTF.getText())) {
		JOptionPane.showMessageDialog(this, "Date not recognized. ", "Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	doDate = aDate.getPackedDate();

	int index = timeZoneComboBox.getSelectedIndex();
	if (index < 0) {
		JOptionPane.showMessageDialog(this, "Please select a time zone.", "Error", JOptionPane.ERROR_MESSAGE);
		return false;
	}
	// Listed entries are read by position as SunriseSet does: "(GMT)" is 0, otherwise the sign
	// at 4, the hours at 4..6 and the minutes at 8..9.
	String tmpStr = Constants.timeZoneStr[index];
	if (tmpStr.indexOf("(GMT)") != -1)
		timeZone = 0.0;
	else {
		String hourStr = (tmpStr.charAt(4) == '+') ? tmpStr.substring(5, 7) : tmpStr.substring(4, 7);
		String minStr = tmpStr.substring(8, 10);
		timeZone = Func.parseDouble(hourStr);
		timeZone += (timeZone < 0 ? -1 : 1) * Func.parseDouble(minStr) / 60.0;
	}
	WStation.station.timeZone = timeZone;
	WStation.station.iZone = index;
	// The extra hour goes only to the result window, and only in day or month mode.
	if (dSavings && doDayMonthOrYear < 2) timeZone = timeZone + 1.0;
	if (!WStation.save())
		JOptionPane.showMessageDialog(this, "Could not save station config file. \nCheck disk space.  If on network, check write permission of directory.", "Error", JOptionPane.ERROR_MESSAGE);
	return true;
}
public void okBTN_ActionPerformed(ActionEvent e) {
	if (onOk()) {
		setVisible(false);
		SunriseSunsetWin ssWin = new SunriseSunsetWin(doDate, (String) timeZoneComboBox.getSelectedItem(), latStr, longStr,
				latitude, longitude, doDayMonthOrYear, dSavings, timeZone);
		ssWin.open();
	}
}
}
