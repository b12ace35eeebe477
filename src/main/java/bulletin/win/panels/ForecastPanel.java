package bulletin.win.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

/**
 * The console's forecast: the icons of the LOOP packet drawn plainly and named in words, then the
 * lines of the forecast text.
 */
public class ForecastPanel extends AbstractBulletinPanel
{
	/**
	 * the bits of the forecast icon byte of the Vantage LOOP packet
	 */
	private static final int RAIN = 0x01;
	private static final int CLOUD = 0x02;
	private static final int PARTLY_CLOUDY = 0x04;
	private static final int SUN = 0x08;
	private static final int SNOW = 0x10;

	private int icons = 0;
	private String[] lines;

	public ForecastPanel(int width, int height)
	{
		super();
		setLayout(null);
		setSize(width, height);
		setTitle("FORECAST");
		setFont(new Font("SansSerif", 0, 12));
		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.blue, new Color(0, 0, 50)));
		setBackColor(Color.white);
		setTextColor(Color.black);
	}

	/**
	 * draws the panel with its top left corner at (x, y): the title, the icons, their names and
	 * the forecast lines
	 */
	private synchronized void draw(Graphics g, int x, int y)
	{
		FontMetrics fM = g.getFontMetrics();
		int centerX = x + getWidth() / 2;
		g.setColor(getTextColor());
		g.drawString(getTitle(), centerX - fM.stringWidth(getTitle()) / 2, y + 22);

		drawIcons(g, centerX, y + 80);

		g.setColor(getTextColor());
		String words = getIconWords();
		g.drawString(words, centerX - fM.stringWidth(words) / 2, y + 150);
		if (lines == null)
			return;
		int lineY = y + 150 + fM.getHeight() + 6;
		for (int i = 0; i < lines.length && lineY < y + getHeight() - 6; i++)
		{
			g.drawString(lines[i], centerX - fM.stringWidth(lines[i]) / 2, lineY);
			lineY += fM.getHeight();
		}
	}

	/**
	 * a cloud of three overlapping ovals with a one pixel outline in the text colour
	 */
	private void drawCloud(Graphics g, int cx, int cy)
	{
		int[][] ovals = {{cx - 34, cy - 6, 36, 26}, {cx - 16, cy - 22, 38, 40}, {cx + 6, cy - 6, 32, 26}};
		g.setColor(getTextColor());
		for (int i = 0; i < ovals.length; i++)
			g.fillOval(ovals[i][0] - 1, ovals[i][1] - 1, ovals[i][2] + 2, ovals[i][3] + 2);
		g.setColor(new Color(175, 180, 190));
		for (int i = 0; i < ovals.length; i++)
			g.fillOval(ovals[i][0], ovals[i][1], ovals[i][2], ovals[i][3]);
	}

	/**
	 * The sun alone sits in the middle; for partly cloudy a smaller sun peeks out behind the cloud.
	 * Rain falls below the cloud on the left, snow on the right.
	 */
	private void drawIcons(Graphics g, int cx, int cy)
	{
		if ((icons & SUN) != 0)
			drawSun(g, cx, cy, 20);
		if ((icons & PARTLY_CLOUDY) != 0)
			drawSun(g, cx + 20, cy - 20, 14);
		if ((icons & CLOUD) != 0)
			drawCloud(g, cx, cy);
		if ((icons & RAIN) != 0)
		{
			g.setColor(new Color(0, 90, 255));
			for (int i = 0; i < 4; i++)
			{
				g.drawLine(cx - 28 + i * 9, cy + 26, cx - 32 + i * 9, cy + 38);
				g.drawLine(cx - 27 + i * 9, cy + 26, cx - 31 + i * 9, cy + 38);
			}
		}
		if ((icons & SNOW) != 0)
		{
			g.setColor(new Color(80, 150, 230));
			for (int i = 0; i < 3; i++)
			{
				int fx = cx + 8 + i * 11;
				int fy = cy + 32 - (i % 2) * 5;
				g.drawLine(fx - 4, fy, fx + 4, fy);
				g.drawLine(fx - 3, fy - 3, fx + 3, fy + 3);
				g.drawLine(fx - 3, fy + 3, fx + 3, fy - 3);
			}
		}
	}

	/**
	 * a disc with eight rays
	 */
	private void drawSun(Graphics g, int cx, int cy, int radius)
	{
		g.setColor(new Color(255, 170, 0));
		for (int i = 0; i < 8; i++)
		{
			double angle = i * Math.PI / 4;
			g.drawLine((int)(cx + (radius + 3) * Math.cos(angle)), (int)(cy - (radius + 3) * Math.sin(angle)),
					   (int)(cx + (radius * 3 / 2 + 3) * Math.cos(angle)), (int)(cy - (radius * 3 / 2 + 3) * Math.sin(angle)));
		}
		g.fillOval(cx - radius, cy - radius, radius * 2, radius * 2);
	}

	/**
	 * @return         the icons in words, for example "Partly Cloudy, Rain", or "---" with no icon
	 */
	private String getIconWords()
	{
		String sky = "";
		if ((icons & SUN) != 0)
			sky = "Mostly Clear";
		else if ((icons & PARTLY_CLOUDY) != 0)
			sky = "Partly Cloudy";
		else if ((icons & CLOUD) != 0)
			sky = "Mostly Cloudy";

		String fall = "";
		if ((icons & RAIN) != 0 && (icons & SNOW) != 0)
			fall = "Rain or Snow";
		else if ((icons & RAIN) != 0)
			fall = "Rain";
		else if ((icons & SNOW) != 0)
			fall = "Snow";

		if (sky.length() > 0 && fall.length() > 0)
			return sky + ", " + fall;
		if (sky.length() + fall.length() == 0)
			return "---";
		return sky + fall;
	}

	public synchronized void paintComponent(Graphics g)
	{
		if (g == null)
			return;
		super.paintComponent(g);
		draw(g, 0, 0);
	}

	public void print(Graphics g, int x, int y)
	{
		g.setColor(getBackColor());
		g.fillRect(x, y, getWidth(), getHeight());
		draw(g, x, y);
	}

	/**
	 * Pins minimum, preferred and maximum size so layout managers keep exactly this size.
	 */
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		setMinimumSize(new Dimension(width, height));
		setPreferredSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width, height));
	}

	/**
	 * The panel draws in the text and back colours that setUI takes from the look.
	 */
	public void updatePanelUI()
	{
	}

	public void updateValues()
	{
		icons = bD.forecastIcons;
		lines = bD.forecastStr;
		repaint();
	}
}
