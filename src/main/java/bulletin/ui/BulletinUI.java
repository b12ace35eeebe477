package bulletin.ui;

import java.awt.Color;

/**
 * The looks of the bulletin. The single instance hands out the three fixed looks (Classic, New
 * and Exotic), each a fresh AbstractUI with a colour for every property of every panel; a custom
 * look is read back with getCustomColorInstance.
 */
public class BulletinUI extends AbstractUI
{
	private static BulletinUI instance;

	/**
	 * Bar panels and the properties of their bars (AbstractUI.getPropertyID), by panel ID. The
	 * bars from 26 up have no named property; they take the colour of a related bar (UNNAMED_BARS) so
	 * they are not drawn in the default white.
	 */
	private static final int[][] BAR_PANELS = {
		{1, 1, 2, 3, 4, 5},
		{2, 6, 7},
		{5, 8, 11, 12},
		{6, 8, 10},
		{7, 9, 10},
		{8, 14},
		{9, 13},
		{11, 15},
		{12, 16}};

	/**
	 * panel ID, bar ID, the bar whose colour it takes
	 */
	private static final int[][] UNNAMED_BARS = {
		{1, 26, 1},
		{1, 27, 4},
		{1, 31, 3},
		{5, 28, 7},
		{7, 29, 7},
		{7, 30, 7}};

	/**
	 * One look: its window colour and the colours of its panel properties.
	 */
	private static class Look extends AbstractUI
	{
		/**
		 * @param config         the look number (SIMPLE_LOOK, NEW_LOOK, EXOTIC_LOOK)
		 * @param bars         the colours of the bars, property 1 at index 0 up to property 16
		 * @param meter         inner meter, outer meter, wind arc, wind needle
		 * @param barGraph         background, text, axis and line of the barometer graph
		 */
		Look(int config, Color winBack, Color back, Color text, Color axis, Color[] bars,
			 Color[] meter, Color[] barGraph)
		{
			for (int i = 0; i < BAR_PANELS.length; i++)
			{
				int panelID = BAR_PANELS[i][0];
				addProperty(panelID, 17, text);
				addProperty(panelID, 18, axis);
				addProperty(panelID, 25, back);
				for (int j = 1; j < BAR_PANELS[i].length; j++)
					addProperty(panelID, BAR_PANELS[i][j], bars[BAR_PANELS[i][j]-1]);
			}
			for (int i = 0; i < UNNAMED_BARS.length; i++)
				addProperty(UNNAMED_BARS[i][0], UNNAMED_BARS[i][1], bars[UNNAMED_BARS[i][2]-1]);

			// wind speed
			addProperty(3, 17, text);
			addProperty(3, 20, meter[0]);
			addProperty(3, 21, meter[1]);
			addProperty(3, 22, meter[2]);
			addProperty(3, 23, meter[3]);
			addProperty(3, 25, back);

			// wind direction: the dial of the wind speed without its arc
			addProperty(4, 17, text);
			addProperty(4, 20, meter[0]);
			addProperty(4, 21, meter[1]);
			addProperty(4, 23, meter[3]);
			addProperty(4, 25, back);

			// forecast
			addProperty(13, 17, text);
			addProperty(13, 25, back);

			// barometer
			addProperty(10, 17, barGraph[1]);
			addProperty(10, 18, barGraph[2]);
			addProperty(10, 24, barGraph[3]);
			addProperty(10, 25, barGraph[0]);

			// moon phase: the title over the stars
			addProperty(14, 17, Color.white);
			addProperty(14, 25, Color.black);

			setConfig(config);
			setWinBackColor(winBack);
		}
	}

	private BulletinUI()
	{
	}

	public static synchronized BulletinUI getInstance()
	{
		if (instance == null)
			instance = new BulletinUI();
		return instance;
	}

	/**
	 * black on white with plain bars on a navy window
	 */
	public AbstractUI getSimpleLookAndFeel()
	{
		Color[] bars = {Color.orange, Color.red, Color.cyan, Color.green, Color.magenta,
						Color.magenta, Color.green, Color.blue, Color.blue, Color.blue,
						Color.cyan, Color.red, Color.blue, Color.orange, Color.magenta,
						Color.orange};
		Color[] meter = {Color.blue, Color.black, Color.lightGray, Color.red};
		Color[] barGraph = {Color.black, Color.green, Color.blue, Color.yellow};
		return new Look(SIMPLE_LOOK, new Color(0, 0, 127), Color.white, Color.black, Color.black,
						bars, meter, barGraph);
	}

	/**
	 * soft colours on light grey panels
	 */
	public AbstractUI getNewLookAndFeel()
	{
		Color[] bars = {new Color(230, 120, 40), new Color(200, 40, 40), new Color(60, 140, 200),
						new Color(40, 160, 90), new Color(160, 60, 160), new Color(150, 90, 180),
						new Color(60, 150, 120), new Color(40, 90, 200), new Color(30, 70, 160),
						new Color(20, 50, 120), new Color(90, 130, 210), new Color(200, 80, 120),
						new Color(110, 110, 170), new Color(170, 130, 60), new Color(190, 70, 190),
						new Color(230, 170, 30)};
		Color[] meter = {new Color(90, 110, 140), new Color(50, 60, 80), new Color(120, 200, 240),
						 new Color(220, 60, 40)};
		Color[] barGraph = {new Color(30, 40, 60), new Color(225, 228, 232), new Color(120, 140, 170),
							new Color(120, 220, 120)};
		return new Look(NEW_LOOK, new Color(70, 90, 110), new Color(225, 228, 232),
						new Color(30, 40, 60), new Color(80, 90, 110), bars, meter, barGraph);
	}

	/**
	 * bright colours on black
	 */
	public AbstractUI getExoticLookAndFeel()
	{
		Color[] bars = {new Color(255, 128, 0), new Color(255, 0, 80), new Color(0, 255, 255),
						new Color(0, 255, 0), new Color(255, 0, 255), new Color(255, 100, 255),
						new Color(100, 255, 100), new Color(0, 160, 255), new Color(0, 120, 255),
						new Color(0, 80, 255), new Color(0, 255, 200), new Color(255, 255, 0),
						new Color(180, 180, 255), new Color(255, 200, 0), new Color(200, 0, 255),
						new Color(255, 255, 100)};
		Color[] meter = {new Color(80, 0, 120), new Color(255, 0, 255), new Color(0, 255, 0),
						 Color.yellow};
		Color[] barGraph = {Color.black, new Color(0, 255, 0), Color.magenta, Color.cyan};
		return new Look(EXOTIC_LOOK, new Color(40, 0, 60), Color.black, new Color(0, 255, 0),
						Color.magenta, bars, meter, barGraph);
	}
}
