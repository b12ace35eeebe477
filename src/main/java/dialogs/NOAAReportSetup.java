package dialogs;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Func;
import globals.WStation;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog for the station values the NOAA reports print: city, state, elevation, latitude
 * and longitude text, the heating and cooling degree-day bases, and the normal mean temperature
 * and rain of each month. Values are shown in the user's units; temperatures are stored in
 * tenths of a degree F and rain in inches. An empty normal is stored as unset
 * (Short.MAX_VALUE for temperature, -1 for rain). Ok saves the station.
 */
public class NOAAReportSetup extends JDialog {

	private JTextField cityTF, stateTF, elevationTF, latTF, longTF, heatBaseTF, coolBaseTF;
	private JTextField normalTempTF[] = new JTextField[12];
	private JTextField normalRainTF[] = new JTextField[12];
	private JButton okBTN, cancelBTN;

public NOAAReportSetup(Frame owner) {
	super(owner);
	initialize();
}
/**
 * Builds the form and fills it from the station.
 */
private void initialize() {
	setModal(true);
	setTitle("NOAA Report Setup");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);

	JPanel contentPane = new JPanel(new GridBagLayout());
	GridBagConstraints c = new GridBagConstraints();
	c.insets = new Insets(2, 4, 2, 4);
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.HORIZONTAL;

	// Station lines of the report header.
	JPanel stationPanel = new JPanel(new GridBagLayout());
	stationPanel.setBorder(BorderFactory.createTitledBorder("Station"));
	cityTF = addField(stationPanel, "City:", 0, 0, 16);
	stateTF = addField(stationPanel, "State:", 2, 0, 8);
	elevationTF = addField(stationPanel, "Elevation:", 0, 1, 16);
	latTF = addField(stationPanel, "Latitude:", 0, 2, 16);
	longTF = addField(stationPanel, "Longitude:", 2, 2, 16);
	heatBaseTF = addField(stationPanel, "Heat Base " + WeatherRecord.tempUnitStr + ":", 0, 3, 6);
	coolBaseTF = addField(stationPanel, "Cool Base " + WeatherRecord.tempUnitStr + ":", 2, 3, 6);
	c.gridx = 0; c.gridy = 0;
	contentPane.add(stationPanel, c);

	// The twelve monthly normals, one row per month.
	JPanel normalPanel = new JPanel(new GridBagLayout());
	normalPanel.setBorder(BorderFactory.createTitledBorder("Monthly Normals"));
	GridBagConstraints n = new GridBagConstraints();
	n.insets = new Insets(1, 4, 1, 4);
	n.gridy = 0;
	n.gridx = 1; normalPanel.add(new JLabel("Mean Temp " + WeatherRecord.tempUnitStr), n);
	n.gridx = 2; normalPanel.add(new JLabel("Rain " + WeatherRecord.rainUnitStr), n);
	n.gridx = 4; normalPanel.add(new JLabel("Mean Temp " + WeatherRecord.tempUnitStr), n);
	n.gridx = 5; normalPanel.add(new JLabel("Rain " + WeatherRecord.rainUnitStr), n);
	for (int i = 0; i < 12; i++) {
		n.gridy = (i % 6) + 1;
		n.gridx = (i / 6) * 3;
		n.anchor = GridBagConstraints.EAST;
		normalPanel.add(new JLabel(DateTime.IDS_MONTH[i]), n);
		n.anchor = GridBagConstraints.CENTER;
		n.gridx++;
		normalTempTF[i] = new JTextField(6);
		normalPanel.add(normalTempTF[i], n);
		n.gridx++;
		normalRainTF[i] = new JTextField(6);
		normalPanel.add(normalRainTF[i], n);
	}
	c.gridy = 1;
	contentPane.add(normalPanel, c);

	JPanel buttonPanel = new JPanel();
	okBTN = new JButton("Ok");
	okBTN.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
			okBTN_ActionPerformed(e);
		}
	});
	cancelBTN = new JButton("Cancel");
	cancelBTN.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
			setVisible(false);
		}
	});
	buttonPanel.add(okBTN);
	buttonPanel.add(cancelBTN);
	c.gridy = 2;
	c.anchor = GridBagConstraints.CENTER;
	c.fill = GridBagConstraints.NONE;
	contentPane.add(buttonPanel, c);

	setContentPane(contentPane);
	pack();

	// centred horizontally, placed in the upper third vertically
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
	setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 3);

	setup();
}
private JTextField addField(JPanel panel, String label, int x, int y, int columns) {
	GridBagConstraints c = new GridBagConstraints();
	c.insets = new Insets(2, 4, 2, 4);
	c.gridx = x; c.gridy = y;
	c.anchor = GridBagConstraints.EAST;
	panel.add(new JLabel(label), c);
	JTextField tf = new JTextField(columns);
	c.gridx = x + 1;
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	panel.add(tf, c);
	return tf;
}
/**
 * Fills the fields from WStation.station in the user's units.
 */
public void setup() {
	cityTF.setText(WStation.station.noaaCity);
	stateTF.setText(WStation.station.noaaState);
	elevationTF.setText(WStation.station.noaaElevation);
	latTF.setText(WStation.station.noaaLat);
	longTF.setText(WStation.station.noaaLong);
	heatBaseTF.setText(WeatherRecord.getTempStr(WStation.station.heatDegDayBase));
	coolBaseTF.setText(WeatherRecord.getTempStr(WStation.station.coolDegDayBase));
	for (int i = 0; i < 12; i++) {
		if (WStation.station.normalMeanTemp[i] == Short.MAX_VALUE)
			normalTempTF[i].setText("");
		else
			normalTempTF[i].setText(WeatherRecord.getTempStr(WStation.station.normalMeanTemp[i]));
		if (WStation.station.normalRain[i] < 0)
			normalRainTF[i].setText("");
		else
			normalRainTF[i].setText(WeatherRecord.getRainStr(WeatherRecord.convertRain(WStation.station.normalRain[i])));
	}
}
/**
 * Checks every number first, then stores all values in the station and saves it. Returns false
 * after a message when a field is not a number.
 */
public boolean onOk() {
	String fields[] = new String[26];
	fields[0] = heatBaseTF.getText().trim();
	fields[1] = coolBaseTF.getText().trim();
	for (int i = 0; i < 12; i++) {
		fields[2 + i] = normalTempTF[i].getText().trim();
		fields[14 + i] = normalRainTF[i].getText().trim();
	}
	for (int i = 0; i < fields.length; i++) {
		// Only the bases are required; an empty normal means not set.
		if ((i < 2 || fields[i].length() > 0) && !Func.doubleOk(fields[i])) {
			String name;
			if (i == 0) name = "Heat base";
			else if (i == 1) name = "Cool base";
			else if (i < 14) name = DateTime.IDS_MONTH[i - 2] + " normal temperature";
			else name = DateTime.IDS_MONTH[i - 14] + " normal rain";
			JOptionPane.showMessageDialog(this, name + " not recognized.", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	WStation.station.noaaCity = cityTF.getText();
	WStation.station.noaaState = stateTF.getText();
	WStation.station.noaaElevation = elevationTF.getText();
	WStation.station.noaaLat = latTF.getText();
	WStation.station.noaaLong = longTF.getText();
	WStation.station.heatDegDayBase = temp(fields[0], WStation.station.heatDegDayBase);
	WStation.station.coolDegDayBase = temp(fields[1], WStation.station.coolDegDayBase);
	for (int i = 0; i < 12; i++) {
		if (fields[2 + i].length() == 0)
			WStation.station.normalMeanTemp[i] = Short.MAX_VALUE;
		else
			WStation.station.normalMeanTemp[i] = temp(fields[2 + i], WStation.station.normalMeanTemp[i]);
		if (fields[14 + i].length() == 0)
			WStation.station.normalRain[i] = -1;
		else if (!fields[14 + i].equals(WeatherRecord.getRainStr(WeatherRecord.convertRain(WStation.station.normalRain[i]))))
			WStation.station.normalRain[i] = WeatherRecord.inverseRain(Func.parseDouble(fields[14 + i]));
	}

	// A failed save only warns; the values stay in WStation.station for this session.
	if (!WStation.save())
		JOptionPane.showMessageDialog(this, "Could not save station config file.  Check disk space. If on network, check write permission of directory.",
				"Error", JOptionPane.ERROR_MESSAGE);
	return true;
}
/**
 * A temperature field back in tenths of F. Text left as shown keeps the stored value, so a
 * Celsius round trip does not move it.
 */
private static int temp(String text, int stored) {
	if (text.equals(WeatherRecord.getTempStr(stored)))
		return stored;
	return WeatherRecord.inverseConvertTemp(Func.parseDouble(text));
}
public void okBTN_ActionPerformed(ActionEvent actionEvent) {
	if (onOk())
		setVisible(false);
}
}
