package bulletin.win.panels;

import axis.VerticalAxis;

import database.WeatherRecord;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

/**
* a panel that displays a set of bars against a left and a right vertical axis
*/
public class BarPanel
	extends AbstractBulletinPanel
{
	private String unitStr = "";

	/**
	* the object for the left vertical axis
	*/
	VerticalAxis leftAxis = new VerticalAxis(0);

	/**
	* the object for the right vertical axis
	*/
	VerticalAxis rightAxis = new VerticalAxis(1);

	private Point titleOrigin = new Point();
	private Point barOrigin = new Point();
	private int barSpace = 1;
	private int units = -1;
	private int padx = 35;
	private int pady = 36;
	private int titleYPad = 18;
	private int totalBarWidth;
	private boolean hiLowsOn = true;
	private boolean rightAxisUsed = true;
	private boolean likeScales = false;

	/**
	* minimum range of the left axis is index = 0, minimum range of the right axis is index = 1
	*/
	public double minValue[] = new double[2];

	/**
	* maximum range of the left axis is index = 0, maximum range of the right axis is index = 1
	*/
	public double maxValue[] = new double[2];

	private Color hiLowColor;
	private Vector barVector = new Vector();
	private FontMetrics fM;

	public int printHeight = 0;

	/**
	* constructor for the BarPanel class
	*/
	public BarPanel()
	{
		super();
		leftAxis.maxDivisions = 5;
		rightAxis.maxDivisions = 5;
		minValue[1] = minValue[0] = 0.0;
		maxValue[1] = maxValue[0] = 100.0;
		addMouseMotionListener(new MouseMotionAdapter()
		{
			public void mouseMoved(MouseEvent evt)
			{
				// First clears every bar's hi/low text, then shows it only for the bar under the
				// pointer, and redraws all hi/low markers against each bar's own axis.
				Graphics g = getGraphics();
				Bar bar;

				for (int i=0;i<getNumberOfBars();i++)
				{
					bar = getBar(i);
					bar.displayHiLowText(false);
					bar.eraseHiLowText(g);
				}

				for (int i=0;i<getNumberOfBars();i++)
				{
					bar = getBar(i);
					if (bar.isHiLowOn() && bar.isInside(evt.getX(), evt.getY()))
					{
						bar.displayHiLowText(true);
						bar.displayHiLowText(g);
					}

					if (bar.isBarUsed())
						bar.drawHiLows(rightAxis, g);
					else
						bar.drawHiLows(leftAxis, g);
				}
				if (g != null)
					g.dispose();
			}
		});
		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.blue,
												  new Color(0, 0, 50)));
	}

	/**
	* constructor for the BarPanel class that takes a custom LayoutManager
	*/
	public BarPanel(LayoutManager layout)
	{
		super(layout);
	}

	/**
	* constructor for the BarPanel class that takes a custom LayoutManager and double
	* buffering flag
	*/
	public BarPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	/**
	* constructor for the BarPanel class that takes the title of class
	*/
	public BarPanel(String title)
	{
		this();
		setTitle(title);
	}

	/**
	* constructor for the BarPanel class that takes the title of class and a background
	* color
	*/
	public BarPanel(String title, Color color)
	{
		this(title);
		setBackColor(color);
	}

	/**
	* constructor for the BarPanel class that takes the title of class, a background color
	* and a size for the display panel
	*/
	public BarPanel(String title, Color color, int width, int height)
	{
		this(title, color);
		setSize(width, height);
	}

	/**
	* constructor for the BarPanel class that takes the double buffering flag
	*/
	public BarPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}

	/**
	* returns true if the hi/low text of any one of the bars is displayed
	*
	* @return         true if any one of the bars' hi/low text is displayed otherwise false
	*/
	public boolean highLowTextDisplayed()
	{
		for (int i=0;i<getNumberOfBars();i++)
			if (getBar(i).highLowTextDisplayed())
				return true;
		return false;
	}

	/**
	* adds a bar to the display panel
	*
	* @param newBar         a new bar to add to the panel
	*/
	public void addBar(Bar newBar)
	{
		if (getTextColor() != null)
			newBar.setTextColor(getTextColor());
		newBar.setBackColor(getBackground());
		newBar.setHiLowOn(hiLowsOn);
		barVector.addElement(newBar);
		setBarPositions();
		setHiLowColor(hiLowColor);
		repaint();
		updateBarUI();
	}

	/**
	* gets the center point of a string
	*
	* @param str         the string to find its center point from the origin
	* @return         the center point of the str
	*/
	private int centerOfText(String str)
	{
		return fM.stringWidth(str)/2;
	}

	/**
	* checks the bar values and decides if the scale needs to be adjusted
	*/
	public void checkScale(Graphics g)
	{
		double newMax = 0;
		double newMin = 0;
		double aMin = 32767;
		double aMax = -32768;

		for (int i=0;i<getNumberOfBars();i++)
		{
			Bar bar = getBar(i);
			if (bar.getVal() != bar.getOldVal() && bar.getVal() != -32768 && !bar.isBarUsed())
			{
				if (bar.getLowVal() > -32768)
					aMin = Math.min(aMin, bar.getLowVal());
				aMin = (double) Math.min(bar.getVal(), aMin);

				if (bar.getHiVal() < 32767)
					aMax = Math.max(aMax, bar.getHiVal());
				aMax = (double) Math.max(bar.getVal(), aMax);
			}
		}

		// Tests the axis's current range but writes the panel's range; the axis only picks it up
		// when draw calls scale.
		if (leftAxis.minValue > aMin)
		{
			minValue[0] = aMin;
			newMin = 1;
		}

		if (leftAxis.maxValue < aMax)
		{
			maxValue[0] = aMax;
			newMax = 1;
		}

		if (rightAxisUsed)
		{
			aMin = 32767;
			aMax = -32768;

			for (int i=0;i<getNumberOfBars();i++)
			{
				Bar bar = getBar(i);
				if (bar.getVal() != bar.getOldVal() && bar.getVal() != -32768 && bar.isBarUsed())
				{
					if (bar.getLowVal() > -32768)
						aMin = Math.min(aMin, bar.getLowVal());
					aMin = (double) Math.min(bar.getVal(), aMin);

					if (bar.getHiVal() < 32767)
						aMax = Math.max(aMax, bar.getHiVal());
					aMax = (double) Math.max(bar.getVal(), aMax);
				}
			}

			if (rightAxis.minValue > aMin)
			{
				minValue[1] = aMin;
				newMin = 1;
			}

			if (rightAxis.maxValue < aMax)
			{
				maxValue[1] = aMax;
				newMax = 1;
			}
		}

		if (newMax == 1 || newMin == 1)
		{
			// Calls updateBars, not updateBarPanel, because updateBarPanel calls checkScale and
			// would recurse.
			super.paintComponent(g);
			draw(g);
			updateBars(g);
		}
	}

	/**
	* returns true if a bar with this name is contained in the panel, otherwise it returns false
	*
	* @param barName         bar name to check if it's contained in the panel
	*/
	public boolean contains(String barName)
	{
		for (int i=0;i<barVector.size();i++)
		{
			Bar bar = getBar(i);
			if (bar.getName().equals(barName))
				return true;
		}

		return false;
	}

	/**
	* draws the title, the left and right axis
	*
	*/
	public synchronized void draw(Graphics g)
	{
		if (g == null)
			return;

		fM = g.getFontMetrics();
		leftAxis.scale(minValue[0], maxValue[0]);
		if (rightAxisUsed)
			rightAxis.scale(minValue[1], maxValue[1]);
		// likeScales overrides the right range with the left range.
		if (likeScales)
			rightAxis.scale(minValue[0], maxValue[0]);
		else
			rightAxis.scale(minValue[1], maxValue[1]);
		drawTitle(g);
		leftAxis.draw(g);
		leftAxis.label(g);

		// With a single scale, the right axis copies the left axis's divisions so both sides draw
		// matching ticks.
		if (!rightAxisUsed)
		{
			rightAxis.divisions = leftAxis.divisions;
			rightAxis.subdivisions = leftAxis.subdivisions;
		}
		rightAxis.draw(g);
		rightAxis.label(g);

		// Resetting the old value forces every bar with a reading to redraw on the next update,
		// since the axes may have been rescaled.
		for (int i=0;i<getNumberOfBars();i++)
			getBar(i).setOldVal(-32768);
	}

	/**
	* draws the title
	*/
	public void drawTitle(Graphics g)
	{
		int width = (int) Math.abs(rightAxis.origin.x-leftAxis.origin.x), charHeight;
		FontMetrics fM;

		if (g == null)
			return;

		fM = g.getFontMetrics();
		charHeight = fM.getHeight();
		g.setColor(getTextColor());

		String titleStr = new StringBuffer(getTitle()+"   "+unitStr).toString();
		// Centres the title and unit string between the two axes, one text line plus 3 pixels
		// above the top of the left axis.
		titleOrigin.x = width/2-centerOfText(titleStr)+leftAxis.origin.x;
		titleOrigin.y = leftAxis.origin.y - leftAxis.pixelLength - charHeight - 3;
		g.drawString(titleStr, titleOrigin.x, titleOrigin.y);
	}

	/**
	 * Returns null for an out-of-range position.
	 */
	public Bar getBar(int position)
	{
		if (position >= barVector.size() || position < 0)
			return null;
		return (Bar) barVector.elementAt(position);
	}

	/**
	 * Returns the first bar whose name matches; every bar must have a non-null name.
	 */
	public Bar getBar(String barName)
	{
		for (int i=0;i<barVector.size();i++)
		{
			Bar bar = getBar(i);
			if (bar.getName().equals(barName))
				return bar;
		}

		return null;
	}

	public String getBarName(int position)
	{
		if (position >= barVector.size() || position < 0)
			return null;
		return ((Bar) barVector.elementAt(position)).getName();
	}

	/**
	* @return         the number of pixels between bars without accounting for the width of each bar
	*/
	public int getBarSpace()
	{
		return barSpace;
	}

	/**
	* @return         the color used for the hi/low markers of the bars
	*/
	public Color getHiLowColor()
	{
		return hiLowColor;
	}

	/**
	* @return         the VerticalAxis object of the left Y axis
	*/
	public VerticalAxis getLeftAxis()
	{
		return leftAxis;
	}

	/**
	* @return         the likeScale flag
	*/
	public boolean getLikeScales()
	{
		return likeScales;
	}

	public int getNumberOfBars()
	{
		return barVector.size();
	}

	/**
	 * Returns -1 when no bar matches.
	 */
	public int getPosition(String barName)
	{
		for (int i=0;i<barVector.size();i++)
		{
			Bar bar = getBar(i);
			if (bar.getName().equals(barName))
				return i;
		}

		return -1;
	}

	/**
	* @return         the VerticalAxis object of the right Y axis
	*/
	public VerticalAxis getRightAxis()
	{
		return rightAxis;
	}

	/**
	* @return         a String of the unit that the temperature is in or the rain unit that
	*       the rain bar is in
	*/
	public String getUnitStr()
	{
		return unitStr;
	}

	public boolean isRightAxisUsed()
	{
		return rightAxisUsed;
	}

	/**
	* called by java.awt when window is create, resized or a repaint is called
	*/
	public synchronized void paintComponent(Graphics g)
	{
		if (g == null)
			return;

		super.paintComponent(g);
		draw(g);
		updateBarPanel(g);
	}

	/**
	 * Prints at (x, y) by moving the live axes and bar origin to the print offset, drawing, then
	 * restoring the saved copies and calling RTBSize, so on-screen layout is unchanged afterwards.
	 * The locals shadow the fields on purpose: the unqualified names hold the saved state.
	 */
	public void print(Graphics g, int x, int y)
	{
		VerticalAxis leftAxis = this.leftAxis.copy();
		VerticalAxis rightAxis = this.rightAxis.copy();
		Point barOrigin = new Point();
		int titleYPad = this.titleYPad;

		barOrigin.x = this.barOrigin.x;
		barOrigin.y = this.barOrigin.y;
		FontMetrics fM = g.getFontMetrics();
		g.setColor(getBackColor());
		g.fillRect(x, y, getWidth(), getHeight());

		// The print area starts to the right of the widest left-axis label plus the tick mark and
		// 5 pixels, and the axis origin sits two text lines above the bottom of the panel-sized
		// area.
		x += getLeftAxis().largestLabelSize(g)+getLeftAxis().tickMarkSize[0]+5;
		y += getHeight()-fM.getHeight()*2;
		// Taken from the saved copies before the live axes move, so the printed spacing between
		// the axes matches the screen.
		int width = (int) Math.abs(rightAxis.origin.x-leftAxis.origin.x);
		this.leftAxis.origin.x = x+5;
		this.leftAxis.origin.y = y;

		this.barOrigin.x = this.leftAxis.origin.x;
		this.barOrigin.y = this.leftAxis.origin.y;
		this.rightAxis.origin.x = this.leftAxis.origin.x + width;
		this.rightAxis.origin.y = y;
		this.titleYPad = y-(this.leftAxis.origin.y + this.leftAxis.pixelLength)-15;
		setBarPositions();
		draw(g);
		updateBarPanel(g);
		this.leftAxis = leftAxis.copy();
		this.rightAxis = rightAxis.copy();
		this.barOrigin.x = barOrigin.x;
		this.barOrigin.y = barOrigin.y;
		this.titleYPad = titleYPad;
		// The restore does not undo the bar origins set during printing; RTBSize recomputes them
		// from the panel size.
		RTBSize();
	}

	public void removeAllBars()
	{
		barVector = new Vector();
		repaint();
	}

	/**
	 * Re-lays out the remaining bars so they widen to fill the freed space.
	 */
	public boolean removeBar(int position)
	{
		if (position >= barVector.size() || position < 0)
			return false;

		barVector.removeElementAt(position);
		setBarPositions();
		repaint();
		return true;
	}

	public boolean removeBar(String name)
	{
		if (!contains(name))
			return false;

		removeBar(getPosition(name));
		return true;
	}

	public void RTBSize()
	{
		// The bottom sixth of the panel is kept below the axes. The axis length works out to
		// origin.y - pady; for a height of 300, origin.y is 250 and pixelLength is 214.
		leftAxis.origin.y = getHeight()-getHeight()/6;
		leftAxis.pixelLength = getHeight()-pady-(getHeight()-leftAxis.origin.y);
		rightAxis.pixelLength = leftAxis.pixelLength;
		leftAxis.origin.x = leftAxis.tickMarkSize[0]+padx;
		rightAxis.origin.y = leftAxis.origin.y;
		rightAxis.origin.x = getWidth()-rightAxis.tickMarkSize[0]-padx-3;
		barOrigin.x = leftAxis.origin.x;
		barOrigin.y = leftAxis.origin.y;
		// Leaves barSpace on each side between the axes and the outer bars.
		int usableBarWidth = rightAxis.origin.x-leftAxis.origin.x - barSpace*2;
		setTotalBarWidth(usableBarWidth);
	}

	/**
	* sets the colors of both axes
	*
	* @param axisColor         the color of the axis
	* @param gridColor         the color of the grid
	* @param backColor         the background color of the axis
	*/
	public void setAxisColor(Color axisColor, Color gridColor, Color backColor)
	{
		leftAxis.setColor(axisColor, gridColor, backColor);
		rightAxis.setColor(axisColor, gridColor, backColor);
	}

	/**
	* sets the axis label color
	*
	* @param color         the Color for the axis label
	*/
	public void setAxisLabelColor(Color color)
	{
		leftAxis.setLabelColor(color);
		rightAxis.setLabelColor(color);
	}

	/**
	* sets all bar positions on the panel
	*/
	private void setBarPositions()
	{
		for (int i=0;i<getNumberOfBars();i++)
		{
			Bar bar = getBar(i);
			// Every bar gets the same width, total/n - barSpace, with integer division. For a
			// total of 400, 3 bars and a space of 1: width 132, origins at x0, x0+133, x0+266, and
			// the remaining pixel is unused.
			bar.setWidth(totalBarWidth/getNumberOfBars()-barSpace);
			if (i == 0)
				bar.setOrigin(barOrigin.x, barOrigin.y);
			else
				bar.setOrigin(bar.getWidth()+barSpace+getBar(i-1).getOrigin().x, barOrigin.y);
		}
	}

	/**
	* the number of pixels between bars without accounting for the width of each bar
	*
	* @param space         the number of pixels between bars without accounting for the width of the each bar
	*/
	public void setBarSpace(int space)
	{
		barSpace = space;
		setBarPositions();
	}

	/**
	* sets the color used for the hi/low markers of the bars
	*
	* @param color         the color used for the hi/low markers
	*/
	public void setHiLowColor(Color color)
	{
		hiLowColor = color;
		for (int i=0;i<getNumberOfBars();i++)
			getBar(i).setHiLowColor(color);
	}

	/**
	* sets the hi/low flag for each bar
	*
	* @param bool         the flag indicating whether or not to have the hi/low values to be visible
	*/
	public void setHiLowsOn(boolean bool)
	{
		hiLowsOn = bool;
		for (int i=0;i<barVector.size();i++)
		{
			Bar bar = getBar(i);
			bar.setHiLowOn(bool);
		}
	}

	/**
	* @param bool         makes the right axis use the same scale as the left axis
	*/
	public void setLikeScales(boolean bool)
	{
		likeScales = bool;
	}

	public void setRightAxisUsed(boolean bool)
	{
		rightAxisUsed = bool;
	}

	/**
	 * Pins minimum, preferred and maximum size so layout managers keep exactly this size, then
	 * recomputes the axis and bar layout.
	 */
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		setMinimumSize(new Dimension(width, height));
		setPreferredSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width, height));
		RTBSize();
	}

	/**
	* sets the title's origin
	*
	* @param x         the title's origin's x axis value
	* @param y         the title's origin's y axis value
	*/
	public void setTitleOrigin(int x, int y)
	{
		titleOrigin.x = x;
		titleOrigin.y = y;
	}

	/**
	* sets the total width of all the bars and centers them on the panel
	*/
	public void setTotalBarWidth(int totalBarWidth)
	{
		this.totalBarWidth = totalBarWidth;
		// Centres the bars on the panel, replacing the left-axis origin RTBSize just set.
		barOrigin.x = getWidth()/2-totalBarWidth/2;
		setBarPositions();
	}

	/**
	* sets the unit type of the main display ( i.e degree fahrenheit | celsius etc )
	* @param newUnitStr a String of the units that the bars are in
	*/
	public void setUnitStr(String newUnitStr)
	{
		unitStr = newUnitStr;
	}

	public void setTextColor(Color color)
	{
		super.setTextColor(color);
		for (int i=0;i<getNumberOfBars();i++)
			getBar(i).setTextColor(color);
	}

	public synchronized void updateBarPanel(Graphics g)
	{
		if (g == null)
			return;

		Bar bar;
		g.setColor(getBackColor());
		checkScale(g);
		for (int i=0;i<getNumberOfBars();i++)
		{
			bar = getBar(i);
			if (bar.getVal() != bar.getOldVal())
			{
				if (bar.isBarUsed())
					bar.draw(rightAxis, g);
				else
					bar.draw(leftAxis, g);
				// The old value text is first drawn in the background colour to erase it, then the
				// new value is drawn over it.
				bar.drawValue(g, getBackColor(), bar.getOldVal());
				bar.drawValue(g, bar.getVal());
				bar.setOldVal(bar.getVal());
				if (bar.isHiLowOn() && bar.getVal() != -32768)
				{
					// Hi/low track the running extremes, so a new reading beyond the recorded high
					// or low moves the marker immediately.
					bar.setHiVal(Math.max(bar.getHiVal(), bar.getVal()));
					bar.setLowVal(Math.min(bar.getLowVal(), bar.getVal()));
					if (bar.isBarUsed())
						bar.drawHiLows(rightAxis, g);
					else
						bar.drawHiLows(leftAxis, g);
				}
			}
		}
		for (int i=0;i<getNumberOfBars();i++)
		{
			bar = getBar(i);
			fM = g.getFontMetrics();
			// Names sit one text line plus 2 pixels below the title baseline, which drawTitle
			// sets, so draw must run before this.
			bar.setNameYPad(titleOrigin.y+fM.getHeight()+2);
			getBar(i).drawName(g);
		}
	}

	/**
	* redraws the bars whose values changed and the bar names
	*/
	public synchronized void updateBars(Graphics g)
	{
		if (g == null)
			return;

		Bar bar;
		g.setColor(getBackColor());

		for (int i=0;i<getNumberOfBars();i++)
		{
			bar = getBar(i);
			if (bar.getVal() != bar.getOldVal())
			{
				if (bar.isBarUsed())
					bar.draw(rightAxis, g);
				else
					bar.draw(leftAxis, g);
				bar.drawValue(g, getBackColor(), bar.getOldVal());
				bar.drawValue(g, bar.getVal());
				bar.setOldVal(bar.getVal());
				if (bar.isHiLowOn() && bar.getVal() != -32768)
				{
					bar.setHiVal(Math.max(bar.getHiVal(), bar.getVal()));
					bar.setLowVal(Math.min(bar.getLowVal(), bar.getVal()));
					if (bar.isBarUsed())
						bar.drawHiLows(rightAxis, g);
					else
						bar.drawHiLows(leftAxis, g);
				}
			}
		}
		for (int i=0;i<getNumberOfBars();i++)
		{
			bar = getBar(i);
			fM = g.getFontMetrics();
			bar.setNameYPad(titleOrigin.y+fM.getHeight()+2);
			getBar(i).drawName(g);
		}
	}

	private void updateBarUI()
	{
		if (getBulletinUI() == null)
			return;

		for (int i=0;i<getNumberOfBars();i++)
		{
			Bar bar = getBar(i);
			// Each bar's colour is looked up by the bar's own ID.
			bar.setColor(getPropertyColor(bar.getID()));
			bar.setTextColor(getPropertyColor(17));
		}
	}

	public void updatePanelUI()
	{
		if (getBulletinUI() == null)
			return;

		setAxisColor(getPropertyColor(18), getPropertyColor(18), getPropertyColor(25));
		setAxisLabelColor(getPropertyColor(17));
		updateBarUI();
	}

	/**
	* updates the unit string and scale of the panel if the selected units changed
	*
	* @param currentUnit         the current unit state
	* @param currentUnitStr         the current unit string
	* @return         true if the units changed
	*/
	public boolean updateUnits(int currentUnit, String currentUnitStr)
	{
		switch(getID())
		{
			case 1:							if (units != currentUnit)
											{
												units = currentUnit;
												unitStr = currentUnitStr;
												if (currentUnit == 0)
												{
												   maxValue[1] = maxValue[0] = 100;
												}
												else
												   maxValue[1] = maxValue[0] = 40;
												return true;
											}
											break;
			case 5:							if (units != currentUnit)
											{
												units = currentUnit;
												unitStr = currentUnitStr;
												if (currentUnit == 0)
												{
												   leftAxis.scaleStart = 0;
												   rightAxis.scaleStart = 3;
												   maxValue[0] = 0.1;
												   maxValue[1] = 0.5;
												}
												else
												{
												   leftAxis.scaleStart = 3;
												   rightAxis.scaleStart = 6;
												   maxValue[1] = maxValue[0] = 5;
												}
												return true;
											}
											break;
			case 6:
			case 7:							if (units != currentUnit)
											{
												units = currentUnit;
												unitStr = currentUnitStr;
												if (currentUnit == 0)
												{
												   leftAxis.scaleStart = 0;
												   rightAxis.scaleStart = 3;
												   maxValue[0] = 0.1;
												   maxValue[1] = 1;
												}
												else
												{
												   leftAxis.scaleStart = 3;
												   rightAxis.scaleStart = 6;
												   maxValue[0] = 5;
												   maxValue[1] = 25;
												}
												return true;
											}
											break;
		}
		return false;
	}

	/**
	* reads the current weather data into each bar and updates the units
	*/
	public void updateValues()
	{
		String currentUnitStr = new String();
		int currentUnit = 0;

		switch(getID())
		{
			case 1:							currentUnit = WeatherRecord.getTempUnit();
											currentUnitStr = WeatherRecord.tempUnitStr;
											break;
			case 5:
			case 6:
			case 7:							currentUnit = WeatherRecord.getRainUnit();
											currentUnitStr = WeatherRecord.rainUnitStr;
		}

		for (int i=0;i<barVector.size();i++)
		{
			Bar bar = getBar(i);
			switch(bar.getID())
			{
				case 1:							bar.setVal(bD.getTempHumIndex());
												bar.setHiVal(bD.getHiHeatIndex());
												bar.setLowVal(-32768);
												bar.setHiLowDate(bD.hiTempHumIndexTime.getDateStr()+" "+bD.hiTempHumIndexTime.getTimeStr(), null);
												break;
				case 2:							bar.setVal(bD.getOutsideTemp());
												bar.setHiVal(bD.getHiOutsideTemp());
												bar.setLowVal(bD.getLowOutsideTemp());
												bar.setHiLowDate(bD.hiOutsideTempTime.getDateStr()+" "+bD.hiOutsideTempTime.getTimeStr(), bD.lowOutsideTempTime.getDateStr()+" "+bD.lowOutsideTempTime.getTimeStr());
												break;
				case 3:							bar.setVal(bD.getWindChill());
												bar.setHiVal(32767);
												bar.setLowVal(bD.getLowWindChill());
												bar.setHiLowDate(null, bD.lowWindChillTime.getDateStr()+" "+bD.lowWindChillTime.getTimeStr());
												break;
				case 4:							bar.setVal(bD.getDewPoint());
												bar.setHiVal(bD.getHiDewPoint());
												bar.setLowVal(bD.getLowDewPoint());
												bar.setHiLowDate(bD.hiDewPointTime.getDateStr()+" "+bD.hiDewPointTime.getTimeStr(), bD.lowDewPointTime.getDateStr()+" "+bD.lowDewPointTime.getTimeStr());
												break;
				case 5:							bar.setVal(bD.getInsideTemp());
												bar.setHiVal(bD.getHiInsideTemp());
												bar.setLowVal(bD.getLowInsideTemp());
												bar.setHiLowDate(bD.hiInsideTempTime.getDateStr()+" "+bD.hiInsideTempTime.getTimeStr(), bD.lowInsideTempTime.getDateStr()+" "+bD.lowInsideTempTime.getTimeStr());
												break;
				// 0xFF marks a missing humidity reading: the bar shows -32768 and keeps its
				// previous hi/low.
				case 6:							if (bD.insideHum == 0xFF)
													bar.setVal(-32768);
												else
												{
													bar.setVal(bD.insideHum);
													bar.setHiVal(bD.hiInsideHum);
													bar.setLowVal(bD.lowInsideHum);
													bar.setHiLowDate(bD.hiInsideHumTime.getDateStr()+" "+bD.hiInsideHumTime.getTimeStr(), bD.lowInsideHumTime.getDateStr()+" "+bD.lowInsideHumTime.getTimeStr());
												}
												break;
				case 7:							if (bD.outsideHum == 0xFF)
													bar.setVal(-32768);
												else
												{
													bar.setVal(bD.outsideHum);
													bar.setHiVal(bD.hiOutsideHum);
													bar.setLowVal(bD.lowOutsideHum);
													bar.setHiLowDate(bD.hiOutsideHumTime.getDateStr()+" "+bD.hiOutsideHumTime.getTimeStr(), bD.lowOutsideHumTime.getDateStr()+" "+bD.lowOutsideHumTime.getTimeStr());
												}
												break;
				case 8:							bar.setVal(bD.getDayRain());
												break;
				case 9:							bar.setVal(bD.getMonthRain());
												break;
				case 10:						bar.setVal(bD.getTotalRain());
												break;
				case 11:						bar.setVal(bD.getStormRain());
												break;
				case 12:						bar.setVal(bD.getRainRate());
												break;
				// Writes inside temperature (tenths of Fahrenheit), barometer and humidity back
				// into the record in its stored units, because the air density is computed from
				// those record fields.
				case 13:						if (WeatherRecord.getTempUnit() == 1)
													bD.wR.insideTemp = (short) (WeatherRecord.CtoF(bD.getInsideTemp())*10);
												else
													bD.wR.insideTemp = (short) (bD.getInsideTemp()*10);
												if (WeatherRecord.getBarUnit() != 0)
													bD.wR.barometer = (short) WeatherRecord.inverseConvertBar(bD.getBarometer());
												else
													bD.wR.barometer = (short) bD.getBarometer();
												bD.wR.insideHum = (byte) bD.getInsideHum();
												bar.setVal(bD.wR.getInsideAirDensity());
												break;
				case 14:						bar.setVal(bD.getEMC());
												break;
				// A zero reading hides the whole panel, not just this bar.
				case 15:						if (bD.getUV() == 0)
													setVisible(false);
												else
													setVisible(true);
												bar.setVal(bD.getUV());
												bar.setHiVal(bD.getHiUV());
												bar.setLowVal(-32768);
												bar.setHiLowDate(bD.hiUVTime.getDateStr()+" "+bD.hiUVTime.getTimeStr(), null);
												break;
				case 16:						if (bD.getSolarRad() == 0)
													setVisible(false);
												else
													setVisible(true);
												bar.setVal(bD.getSolarRad());
												bar.setHiVal(bD.getHiSolar());
												bar.setLowVal(-32768);
												bar.setHiLowDate(bD.hiSolarTime.getDateStr()+" "+bD.hiSolarTime.getTimeStr(), null);
												break;
				// 32767 and -32768 mean no high and low, so no markers are drawn and checkScale
				// ignores them.
				case 26:						bar.setVal(bD.getInsideTempHumIndex());
												bar.setHiVal(32767);
												bar.setLowVal(-32768);
												break;
				case 27:						bar.setVal(bD.getInsideDewPoint());
												bar.setHiVal(32767);
												bar.setLowVal(-32768);
												break;
				case 28:						bar.setVal(bD.getDayEt());
												bar.setHiVal(32767);
												bar.setLowVal(-32768);
												break;
				case 29:						bar.setVal(bD.getMonthEt());
												bar.setHiVal(32767);
												bar.setLowVal(-32768);
												break;
				case 30:						bar.setVal(bD.getYearEt());
												bar.setHiVal(32767);
												bar.setLowVal(-32768);
												break;
				case 31:						bar.setVal(bD.getTHW());
												bar.setHiVal(32767);
												bar.setLowVal(-32768);
												break;
			}
		}
		// The return value is not used; the repaint follows either way.
		updateUnits(currentUnit, currentUnitStr);
		repaint();
	}
}
