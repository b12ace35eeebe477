package bulletin.win.panels;

import axis.VerticalAxis;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
* one bar of a BarPanel: its value, its running high and low with their date and time, and the
* drawing of the bar against a vertical axis
*
* -32768 means no value (and no low), 32767 means no high
*/
public class Bar
{
	private int id;
	private String name;
	private boolean barUsed = false;

	private double val = -32768;
	private double oldVal = -32768;
	private double hiVal = 32767;
	private double lowVal = -32768;
	private String hiValDateTimeStr;
	private String lowValDateTimeStr;

	private Point origin = new Point();
	private int width;
	private int nameYPad;
	private int top = 0;
	private Color eraseColor;

	private Color color = Color.red;
	private Color textColor = Color.black;
	private Color backColor = Color.white;
	private Color hiLowColor = Color.yellow;

	private boolean hiLowOn = true;
	private boolean hiLowTextDisplayed = false;
	private int hiLowTextWidth = 0;

	/**
	* @param id         the bar's ID, which is also the ID of its colour property
	* @param name         the name drawn over the bar and shown in the bar menus
	* @param barUsed         true if the bar is drawn against the right axis
	*/
	public Bar(int id, String name, boolean barUsed)
	{
		this.id = id;
		this.name = name;
		this.barUsed = barUsed;
	}

	/**
	* the colour that clears the bar's column: the axis back colour once the look has set it
	*/
	private Color axisBackColor(VerticalAxis axis)
	{
		if (axis.backColor != null)
			return axis.backColor;
		return backColor;
	}

	/**
	* the value in the bar's text: at most two decimals, none for whole numbers
	*/
	private String valueStr(double value)
	{
		double rounded = Math.round(value*100)/100.0;
		if (rounded == Math.rint(rounded))
			return String.valueOf((long) rounded);
		return String.valueOf(rounded);
	}

	/**
	* @return         the y pixel of the value on the axis, kept inside the axis
	*/
	private int valueToY(VerticalAxis axis, double value)
	{
		double range = axis.maxValue-axis.minValue;
		if (range <= 0)
			return origin.y;
		double y = origin.y - axis.pixelLength*(value-axis.minValue)/range;
		return (int) Math.max(origin.y-axis.pixelLength, Math.min(origin.y, y));
	}

	/**
	* clears the bar's column and draws the bar up to its value
	*/
	public void draw(VerticalAxis axis, Graphics g)
	{
		if (g == null)
			return;

		top = origin.y-axis.pixelLength;
		eraseColor = axisBackColor(axis);
		g.setColor(eraseColor);
		g.fillRect(origin.x, top, width, axis.pixelLength+1);
		if (val == -32768)
			return;
		int y = valueToY(axis, val);
		g.setColor(color);
		g.fillRect(origin.x, y, width, origin.y-y+1);
	}

	/**
	* draws the high and low markers across the bar
	*/
	public void drawHiLows(VerticalAxis axis, Graphics g)
	{
		if (g == null || !hiLowOn)
			return;

		top = origin.y-axis.pixelLength;
		g.setColor(hiLowColor);
		if (hiVal != 32767 && hiVal != -32768)
		{
			int y = valueToY(axis, hiVal);
			g.fillRect(origin.x, y-1, width, 2);
		}
		if (lowVal != -32768 && lowVal != 32767)
		{
			int y = valueToY(axis, lowVal);
			g.fillRect(origin.x, y-1, width, 2);
		}
	}

	/**
	* draws the bar's name centred over the bar, in a smaller font if it is wider than the bar
	*/
	public void drawName(Graphics g)
	{
		if (g == null || name == null)
			return;

		Font font = g.getFont();
		Font nameFont = font;
		FontMetrics fM = g.getFontMetrics(nameFont);
		while (fM.stringWidth(name) > width+4 && nameFont.getSize() > 8)
		{
			nameFont = nameFont.deriveFont((float) nameFont.getSize()-1);
			fM = g.getFontMetrics(nameFont);
		}
		g.setFont(nameFont);
		g.setColor(textColor);
		g.drawString(name, origin.x+width/2-fM.stringWidth(name)/2, nameYPad);
		g.setFont(font);
	}

	/**
	* erases the value text by drawing it in the back colour
	*/
	public void drawValue(Graphics g, Color color, double value)
	{
		if (g == null || value == -32768)
			return;

		FontMetrics fM = g.getFontMetrics();
		String str = valueStr(value);
		g.setColor(color);
		g.drawString(str, origin.x+width/2-fM.stringWidth(str)/2, origin.y+fM.getAscent()+2);
	}

	/**
	* draws the value text under the bar
	*/
	public void drawValue(Graphics g, double value)
	{
		drawValue(g, textColor, value);
	}

	/**
	* draws the high and low values under the value text, if the flag is set
	*/
	public void displayHiLowText(Graphics g)
	{
		if (g == null || !hiLowTextDisplayed)
			return;

		FontMetrics fM = g.getFontMetrics();
		StringBuffer str = new StringBuffer();
		if (hiVal != 32767 && hiVal != -32768)
			str.append("H ").append(valueStr(hiVal));
		if (lowVal != -32768 && lowVal != 32767)
		{
			if (str.length() > 0)
				str.append(" ");
			str.append("L ").append(valueStr(lowVal));
		}
		hiLowTextWidth = fM.stringWidth(str.toString());
		g.setColor(textColor);
		g.drawString(str.toString(), origin.x+width/2-hiLowTextWidth/2, origin.y+fM.getHeight()+fM.getAscent()+2);
	}

	/**
	* sets whether the high and low values are shown under the bar
	*/
	public void displayHiLowText(boolean bool)
	{
		hiLowTextDisplayed = bool;
	}

	/**
	* clears the space where displayHiLowText draws
	*/
	public void eraseHiLowText(Graphics g)
	{
		if (g == null || hiLowTextWidth == 0)
			return;

		FontMetrics fM = g.getFontMetrics();
		g.setColor(eraseColor != null ? eraseColor : backColor);
		g.fillRect(origin.x+width/2-hiLowTextWidth/2-1, origin.y+fM.getHeight()+3, hiLowTextWidth+2, fM.getHeight());
		hiLowTextWidth = 0;
	}

	public double getHiVal()
	{
		return hiVal;
	}

	public String getHiValDateTimeStr()
	{
		return hiValDateTimeStr;
	}

	public int getID()
	{
		return id;
	}

	public double getLowVal()
	{
		return lowVal;
	}

	public String getLowValDateTimeStr()
	{
		return lowValDateTimeStr;
	}

	public String getName()
	{
		return name;
	}

	public double getOldVal()
	{
		return oldVal;
	}

	public Point getOrigin()
	{
		return origin;
	}

	public double getVal()
	{
		return val;
	}

	public int getWidth()
	{
		return width;
	}

	public boolean highLowTextDisplayed()
	{
		return hiLowTextDisplayed;
	}

	/**
	* @return         true if the bar is drawn against the right axis
	*/
	public boolean isBarUsed()
	{
		return barUsed;
	}

	public boolean isHiLowOn()
	{
		return hiLowOn;
	}

	/**
	* @return         true if the point lies in the bar's column
	*/
	public boolean isInside(int x, int y)
	{
		return x >= origin.x && x < origin.x+width && y >= top && y <= origin.y;
	}

	public void setBackColor(Color color)
	{
		backColor = color;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	public void setHiLowColor(Color color)
	{
		if (color != null)
			hiLowColor = color;
	}

	/**
	* @param hi         date and time of the high, null if the bar has no high
	* @param low         date and time of the low, null if the bar has no low
	*/
	public void setHiLowDate(String hi, String low)
	{
		hiValDateTimeStr = hi == null ? "" : "High: " + hi;
		lowValDateTimeStr = low == null ? "" : "Low: " + low;
	}

	public void setHiLowOn(boolean bool)
	{
		hiLowOn = bool;
	}

	public void setHiVal(double value)
	{
		hiVal = value;
	}

	public void setLowVal(double value)
	{
		lowVal = value;
	}

	public void setNameYPad(int y)
	{
		nameYPad = y;
	}

	public void setOldVal(double value)
	{
		oldVal = value;
	}

	public void setOrigin(int x, int y)
	{
		origin.x = x;
		origin.y = y;
	}

	public void setTextColor(Color color)
	{
		textColor = color;
	}

	public void setVal(double value)
	{
		val = value;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}
}
