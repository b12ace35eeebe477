package dialogs;

import globals.PlotColors;
import globals.ProgConfigData;
import globals.WStation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal dialog for the plot colours: the line colour of each of the 16 plot variables
 * (ProgConfigData.plotColor[0..15], shared by the plot and strip chart windows) and the axis and
 * background colour of the plot (PLOT) or of the strip charts (STRIP). Each colour is a button
 * that opens a colour chooser; Defaults puts the default colours back. OK stores the colours in
 * ProgConfigData.pConfig and saves it; Cancel changes nothing.
 */
public class PlotColorChooser extends JDialog implements PlotColors {

	/** mode: the colours of the plot window */
	public static final int PLOT = 0;
	/** mode: the colours of the strip chart window */
	public static final int STRIP = 1;

	private static final int NUMBER_OF_VARS = 16;
	private static final Color[] DEFAULT_VAR_COLOR = {
		INSIDE_TEMP_COLOR, OUTSIDE_TEMP_COLOR, HI_OUTSIDE_TEMP_COLOR, LOW_OUTSIDE_TEMP_COLOR,
		BAR_COLOR, WIND_COLOR, HI_WIND_COLOR, WIND_DIR_COLOR, WIND_CHILL_COLOR, RAIN_COLOR,
		INSIDE_HUM_COLOR, OUTSIDE_HUM_COLOR, DEW_COLOR, THI_COLOR, EMC_COLOR, AIR_DENSITY_COLOR};

	private int mode;
	/** the colour buttons: 0..15 the variables, 16 the axis, 17 the background */
	private JButton[] colorBTN = new JButton[NUMBER_OF_VARS + 2];

/**
 * @param owner the window the dialog belongs to
 * @param mode PLOT or STRIP
 */
public PlotColorChooser(Frame owner, int mode) {
	super(owner, "Plot Colors", true);
	this.mode = mode;
	initialize();
}
/**
 * Cancel: the colours stay as they were.
 */
public void cancelBTN_ActionPerformed(ActionEvent actionEvent) {
	setVisible(false);
	dispose();
}
/**
 * Opens a colour chooser for one colour button.
 */
private void chooseColor(int i) {
	Color c = JColorChooser.showDialog(this, colorBTN[i].getName(), colorBTN[i].getBackground());
	if (c != null)
		colorBTN[i].setBackground(c);
}
/**
 * Defaults: shows the default colours (stored only on OK).
 */
public void defaultsBTN_ActionPerformed(ActionEvent actionEvent) {
	for (int i = 0; i < NUMBER_OF_VARS; i++)
		colorBTN[i].setBackground(DEFAULT_VAR_COLOR[i]);
	colorBTN[NUMBER_OF_VARS].setBackground(mode == STRIP ? STRIP_PLOT_AXIS_COLOR : PLOT_AXIS_COLOR);
	colorBTN[NUMBER_OF_VARS + 1].setBackground(mode == STRIP ? STRIP_PLOT_BACKGROUND_COLOR : PLOT_BACKGROUND_COLOR);
}
/**
 * @return the colour shown for entry i (0..15 variables, 16 axis, 17 background)
 */
private Color getColor(int i) {
	return colorBTN[i].getBackground();
}
private void initialize() {
	ProgConfigData c = ProgConfigData.pConfig;
	JPanel grid = new JPanel(new GridLayout(0, 4, 6, 4));
	JPanel buttons = new JPanel();
	JPanel content = new JPanel(new BorderLayout());

	setName("PlotColorChooser");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	grid.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
	for (int i = 0; i < NUMBER_OF_VARS + 2; i++) {
		String name;
		Color color;
		if (i < NUMBER_OF_VARS) {
			name = WStation.getVarName(i);
			color = c.plotColor[i];
		}
		else if (i == NUMBER_OF_VARS) {
			name = "Axis";
			color = (mode == STRIP) ? c.stripPlotAxisColor : c.plotAxisColor;
		}
		else {
			name = "Background";
			color = (mode == STRIP) ? c.stripPlotBackColor : c.plotBackColor;
		}
		final int index = i;
		colorBTN[i] = new JButton();
		colorBTN[i].setName(name);
		colorBTN[i].setPreferredSize(new Dimension(40, 20));
		colorBTN[i].setBackground(color);
		colorBTN[i].addActionListener(e -> chooseColor(index));
		grid.add(new JLabel(name));
		grid.add(colorBTN[i]);
	}

	JButton okBTN = new JButton("Ok");
	okBTN.setName("OkBTN");
	okBTN.addActionListener(e -> okBTN_ActionPerformed(e));
	JButton defaultsBTN = new JButton("Defaults");
	defaultsBTN.setName("DefaultsBTN");
	defaultsBTN.addActionListener(e -> defaultsBTN_ActionPerformed(e));
	JButton cancelBTN = new JButton("Cancel");
	cancelBTN.setName("CancelBTN");
	cancelBTN.addActionListener(e -> cancelBTN_ActionPerformed(e));
	buttons.add(okBTN);
	buttons.add(defaultsBTN);
	buttons.add(cancelBTN);

	content.add(grid, BorderLayout.CENTER);
	content.add(buttons, BorderLayout.SOUTH);
	setContentPane(content);
	setTitle(mode == STRIP ? "Strip Chart Colors" : "Plot Colors");
	pack();
	setLocationRelativeTo(getOwner());
}
/**
 * OK: store the colours in the program settings and save them.
 */
public void okBTN_ActionPerformed(ActionEvent actionEvent) {
	ProgConfigData c = ProgConfigData.pConfig;

	for (int i = 0; i < NUMBER_OF_VARS; i++)
		c.plotColor[i] = getColor(i);
	if (mode == STRIP) {
		c.stripPlotAxisColor = getColor(NUMBER_OF_VARS);
		c.stripPlotBackColor = getColor(NUMBER_OF_VARS + 1);
	}
	else {
		c.plotAxisColor = getColor(NUMBER_OF_VARS);
		c.plotBackColor = getColor(NUMBER_OF_VARS + 1);
	}
	ProgConfigData.save();
	setVisible(false);
	dispose();
}
}
