package dialogs;

import database.WeatherRecord;

import globals.ProgConfigData;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * Modal dialog for choosing the units the program shows: temperature, barometer, wind speed,
 * rain and elevation. OK stores the choice in the program settings (ProgConfigData, saved to
 * CONFIG.DAT) and applies it to WeatherRecord; Cancel changes nothing. The unit codes are those of
 * WeatherRecord.setTempUnit, setBarUnit, setWindSpdUnit, setRainUnit and setElevationUnit.
 */
public class SelectUnits extends JDialog {

	private static final String[] TEMP_STR = {"\u00B0F", "\u00B0C"};
	private static final String[] BAR_STR = {"in", "mm", "mb", "hPa"};
	private static final String[] WIND_STR = {"mph", "knots", "km/h", "m/s"};
	private static final String[] RAIN_STR = {"in", "mm"};
	private static final String[] ELEVATION_STR = {"ft", "m"};

	private JRadioButton[] tempRB, barRB, windRB, rainRB, elevationRB;
	private JButton ivjOkBTN = null;
	private JButton ivjCancelBTN = null;

/**
 * @param owner the window the dialog belongs to
 */
public SelectUnits(Frame owner) {
	super(owner, "Select Units", true);
	initialize();
}
/**
 * Cancel: the units stay as they were.
 */
public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
	setVisible(false);
	dispose();
}
/**
 * A titled column of radio buttons, the one for code 'selected' on.
 */
private JPanel makeGroup(String title, String[] names, JRadioButton[] buttons, int selected) {
	JPanel panel = new JPanel(new GridLayout(names.length, 1));
	ButtonGroup group = new ButtonGroup();
	TitledBorder border = BorderFactory.createTitledBorder(title);
	panel.setBorder(border);
	for (int i = 0; i < names.length; i++) {
		buttons[i] = new JRadioButton(names[i]);
		buttons[i].setName(title + i);
		group.add(buttons[i]);
		panel.add(buttons[i]);
	}
	if (selected < 0 || selected >= names.length)
		selected = 0;
	buttons[selected].setSelected(true);
	// wide enough for the whole title
	java.awt.Dimension d = panel.getPreferredSize();
	d.width = Math.max(d.width, border.getMinimumSize(panel).width + 8);
	panel.setPreferredSize(d);
	return panel;
}
/**
 * @return the code of the button that is on
 */
private static int selectedCode(JRadioButton[] buttons) {
	for (int i = 0; i < buttons.length; i++)
		if (buttons[i].isSelected())
			return i;
	return 0;
}
private JButton getOkBTN() {
	if (ivjOkBTN == null) {
		ivjOkBTN = new JButton("Ok");
		ivjOkBTN.setName("OkBTN");
		ivjOkBTN.addActionListener(e -> okBTN_ActionPerformed(e));
	}
	return ivjOkBTN;
}
private JButton getCancelBTN() {
	if (ivjCancelBTN == null) {
		ivjCancelBTN = new JButton("Cancel");
		ivjCancelBTN.setName("CancelBTN");
		ivjCancelBTN.addActionListener(e -> cancelBTN_ActionPerformed(e));
	}
	return ivjCancelBTN;
}
private void initialize() {
	ProgConfigData c = ProgConfigData.pConfig;
	JPanel content = new JPanel(new GridBagLayout());
	GridBagConstraints gc = new GridBagConstraints();

	setName("SelectUnits");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	tempRB = new JRadioButton[TEMP_STR.length];
	barRB = new JRadioButton[BAR_STR.length];
	windRB = new JRadioButton[WIND_STR.length];
	rainRB = new JRadioButton[RAIN_STR.length];
	elevationRB = new JRadioButton[ELEVATION_STR.length];

	gc.insets = new Insets(4, 4, 4, 4);
	gc.fill = GridBagConstraints.BOTH;
	gc.anchor = GridBagConstraints.NORTH;
	gc.gridy = 0;
	gc.gridx = 0; content.add(makeGroup("Temperature", TEMP_STR, tempRB, c.tempUnit), gc);
	gc.gridx = 1; content.add(makeGroup("Barometer", BAR_STR, barRB, c.barUnit), gc);
	gc.gridx = 2; content.add(makeGroup("Wind Speed", WIND_STR, windRB, c.windUnit), gc);
	gc.gridx = 3; content.add(makeGroup("Rain", RAIN_STR, rainRB, c.rainUnit), gc);
	gc.gridx = 4; content.add(makeGroup("Elevation", ELEVATION_STR, elevationRB, c.elevationUnit), gc);

	JPanel buttons = new JPanel();
	buttons.add(getOkBTN());
	buttons.add(getCancelBTN());
	gc.gridy = 1; gc.gridx = 0; gc.gridwidth = 5;
	content.add(buttons, gc);

	setContentPane(content);
	pack();
	setLocationRelativeTo(getOwner());
}
/**
 * OK: store the chosen units, apply them to WeatherRecord and save the settings.
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) {
	ProgConfigData c = ProgConfigData.pConfig;

	c.tempUnit = selectedCode(tempRB);
	c.barUnit = selectedCode(barRB);
	c.windUnit = selectedCode(windRB);
	c.rainUnit = selectedCode(rainRB);
	c.elevationUnit = selectedCode(elevationRB);
	WeatherRecord.setTempUnit(c.tempUnit);
	WeatherRecord.setBarUnit(c.barUnit);
	WeatherRecord.setWindSpdUnit(c.windUnit);
	WeatherRecord.setRainUnit(c.rainUnit);
	WeatherRecord.setElevationUnit(c.elevationUnit);
	ProgConfigData.save();
	setVisible(false);
	dispose();
}
}
