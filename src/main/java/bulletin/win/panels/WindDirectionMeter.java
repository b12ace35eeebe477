package bulletin.win.panels;

import globals.Constants;

import java.awt.Graphics;
import java.awt.Point;

/**
 * A compass dial with N, E, S and W marks and a needle at the wind direction held in
 * currentValue[0], in degrees clockwise from north; -32768 marks a missing reading, which draws
 * no needle. The direction is also written under the dial in degrees and as a compass point.
 */
public class WindDirectionMeter extends Meter implements BulletinConstants
{
	/**
	 * the diameter of the dial
	 */
	public static final int DIAL_SIZE = 110;

	private static final String[] MARKS = {"N", "E", "S", "W"};

	public WindDirectionMeter(int width, int height)
	{
		super(width, height);
		setTitle("WIND DIRECTION");
		currentValue[0] = -32768;
	}

	/**
	 * @return         the direction as degrees and compass point, for example "157\u00b0 SSE",
	 *                 or "---" with no reading
	 */
	public String getDirectionStr()
	{
		if (currentValue[0] == -32768D)
			return "---";
		// 16 points of 22.5 degrees each; 360 is north again
		int point = (int)Math.round(currentValue[0] / 22.5) % 16;
		return (int)currentValue[0] + "\u00b0 " + Constants.WIND_DIR_STR[point];
	}

	/**
	 * draws the title, the dial and its marks, the needle and the direction text around
	 * meterOrigin
	 */
	public synchronized void draw(Graphics g)
	{
		if (g == null)
			return;
		drawTitle(g);
		fM = g.getFontMetrics();
		// outer ring, inner ring 6 pixels in, then the face 12 pixels in
		g.setColor(getOuterMeterColor());
		g.fillOval(meterOrigin.x - radius, meterOrigin.y - radius, radius * 2, radius * 2);
		g.setColor(getInnerMeterColor());
		g.fillOval(meterOrigin.x - radius + 6, meterOrigin.y - radius + 6, radius * 2 - 12, radius * 2 - 12);
		g.setColor(getBackColor());
		g.fillOval(meterOrigin.x - radius + 12, meterOrigin.y - radius + 12, radius * 2 - 24, radius * 2 - 24);

		// a tick every 22.5 degrees on the edge of the face, longer at the four marks
		g.setColor(getTextColor());
		int face = radius - 12;
		for (int i = 0; i < 16; i++)
		{
			double degree = (90D - i * 22.5) * 0.017453292519943295D;
			int length = i % 4 == 0 ? tickSize : tickSize / 2;
			g.drawLine((int)(face * Math.cos(degree)) + meterOrigin.x, (int)(-face * Math.sin(degree)) + meterOrigin.y,
					   (int)((face - length) * Math.cos(degree)) + meterOrigin.x, (int)(-(face - length) * Math.sin(degree)) + meterOrigin.y);
		}

		// the marks sit outside the ring: N above, E to the right, S below, W to the left
		int ascent = fM.getAscent();
		g.drawString(MARKS[0], meterOrigin.x - centerOfText(MARKS[0]), meterOrigin.y - radius - 4);
		g.drawString(MARKS[1], meterOrigin.x + radius + 4, meterOrigin.y + ascent / 2 - 1);
		g.drawString(MARKS[2], meterOrigin.x - centerOfText(MARKS[2]), meterOrigin.y + radius + ascent + 2);
		g.drawString(MARKS[3], meterOrigin.x - radius - 4 - fM.stringWidth(MARKS[3]), meterOrigin.y + ascent / 2 - 1);

		String text = getDirectionStr();
		g.drawString(text, meterOrigin.x - centerOfText(text), meterOrigin.y + radius + ascent * 2 + 10);

		// drawNeedle takes degrees clockwise from twelve o'clock, which is the compass direction
		if (currentValue[0] != -32768D)
			drawNeedle(g, getNeedleColor(), (int)currentValue[0]);
		else
			drawCenterSphere(g, 15, 15);
	}

	public synchronized void paintComponent(Graphics g)
	{
		if (g == null)
			return;
		g.setColor(getBackColor());
		g.fillRect(0, 0, getWidth(), getHeight());
		draw(g);
	}

	public void print(Graphics g, int x, int y)
	{
		// meterOrigin is moved to the centre of the print area for drawing, then restored
		Point meterOrigin = new Point(this.meterOrigin);
		g.setColor(getBackColor());
		g.fillRect(x, y, getWidth(), getHeight());
		this.meterOrigin.x = x + getWidth() / 2;
		this.meterOrigin.y = y + getHeight() / 2;
		draw(g);
		this.meterOrigin.x = meterOrigin.x;
		this.meterOrigin.y = meterOrigin.y;
	}

	public void updatePanelUI()
	{
		if (getBulletinUI() == null)
			return;
		setOuterMeterColor(getPropertyColor(OUTER_METER));
		setInnerMeterColor(getPropertyColor(INNER_METER));
		setNeedleColor(getPropertyColor(WIND_NEEDLE));
	}

	public void updateValues()
	{
		currentValue[0] = bD.getWindDirection();
		repaint();
	}
}
