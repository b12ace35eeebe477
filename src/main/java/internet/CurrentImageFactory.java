/*
 * Builds a 180 by 100 RGB picture of one current reading from the BulletinData given to
 * initialize, and can save it as a JPEG. createImage asks getText for a fixed seven-entry array of
 * strings drawn from that data and picks the colour set. It then draws the name, the value with
 * its unit and, when the switch is on, the high and low lines. The colours, the data source and
 * both switches are static fields shared by every call. bD is null until initialize runs, and
 * initialize clears both switches.
 */
package internet;

import bulletin.data.BulletinData;

import database.WeatherRecord;

import datetime.DateTime;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Draws one current-condition value as a small JPEG: the name of the quantity, its value and unit
 * and, when showHighLows is on, today's high and low with their times. Like
 * HistoricalImageFactory, all settings are static and stay in force until changed again.
 * The image numbers are those DataTransferSession lists (1 inside temperature ... 25 THW index).
 */
public class CurrentImageFactory
{
	/**
	 * Starts as the same grey that initialize(data) sets, so images drawn before any colour choice
	 * look the same.
	 */
	private static Color backColor = new Color(200, 200, 200);
	private static Color textColor = Color.black;
	private static Color valueColor = Color.black;
	/**
	 * Both switches start false and are set false again by every initialize overload.
	 */
	private static boolean useBulletinColors;
	private static boolean showHighLows;
	/**
	 * Source of every value and high or low that getText reads.
	 */
	private static BulletinData bD;

	/**
	 * createImage centres each line against this width; the height is fixed, so the baselines at
	 * 50, 65, 72 and 90 depend on it.
	 */
	public static final int STANDARD_IMAGE_WIDTH = 180;
	public static final int STANDARD_IMAGE_HEIGHT = 100;

	/**
	 * The numbers run 1 to 25 without gaps; getFileName and getText switch on them, and any other
	 * number gets an empty file name and blank text.
	 */
	public static final int INSIDE_TEMP_IMG = 1;
	public static final int OUTSIDE_TEMP_IMG = 2;
	public static final int HEAT_INDEX_IMG = 3;
	public static final int INSIDE_HEAT_INDEX_IMG = 4;
	public static final int INSIDE_HUM_IMG = 5;
	public static final int OUTSIDE_HUM_IMG = 6;
	public static final int DEW_POINT_IMG = 7;
	public static final int INSIDE_DEW_POINT_IMG = 8;
	public static final int WIND_DIRECTION_IMG = 9;
	public static final int WIND_CHILL_IMG = 10;
	public static final int WIND_SPEED_IMG = 11;
	public static final int BAROMETER_IMG = 12;
	public static final int SOLAR_RAD_IMG = 13;
	public static final int UV_IMG = 14;
	public static final int DAILY_RAIN_IMG = 15;
	public static final int STORM_RAIN_IMG = 16;
	public static final int MONTHLY_RAIN_IMG = 17;
	public static final int YEAR_RAIN_IMG = 18;
	public static final int RAIN_RATE_IMG = 19;
	public static final int DAILY_ET_IMG = 20;
	public static final int MONTHLY_ET_IMG = 21;
	public static final int YEAR_ET_IMG = 22;
	public static final int EMC_IMG = 23;
	public static final int AIR_DENSITY_IMG = 24;
	public static final int THW_INDEX_IMG = 25;

	/**
	 * Grey background and black text. Every initialize switches the bulletin colours and the
	 * highs and lows off, so call those setters after it.
	 */
	public static void initialize(BulletinData data)
	{
		// Forwards to the four-argument form, which also resets both switches.
		initialize(new Color(200, 200, 200), Color.black, Color.black, data);
	}

	public static void initialize(Color bColor, Color tColor, BulletinData data)
	{
		// The value is drawn in the text colour here.
		initialize(bColor, tColor, tColor, data);
	}

	/**
	 * vColor draws the value itself; the name and the highs and lows use tColor.
	 */
	public static void initialize(Color bColor, Color tColor, Color vColor, BulletinData data)
	{
		backColor = bColor;
		textColor = tColor;
		valueColor = vColor;
		bD = data;
		// Clearing the switches here is why the setters must be called after initialize.
		useBulletinColors = false;
		showHighLows = false;
	}

	/**
	 * The bulletin window's colours: white text and yellow values on navy.
	 */
	public static void useBulletinColors(boolean useColors)
	{
		useBulletinColors = useColors;
	}

	public static void showHighLows(boolean show)
	{
		showHighLows = show;
	}

	/**
	 * Numbers with no image give an empty string.
	 */
	public static String getFileName(int imageNo)
	{
		switch (imageNo)
		{
		case INSIDE_TEMP_IMG: return "InsideTemp.jpg";
		case OUTSIDE_TEMP_IMG: return "OutsideTemp.jpg";
		case HEAT_INDEX_IMG: return "HeatIndex.jpg";
		case INSIDE_HEAT_INDEX_IMG: return "InsideHeatIndex.jpg";
		case INSIDE_HUM_IMG: return "InsideHumidity.jpg";
		case OUTSIDE_HUM_IMG: return "OutsideHumidity.jpg";
		case DEW_POINT_IMG: return "DewPoint.jpg";
		case INSIDE_DEW_POINT_IMG: return "InsideDewPoint.jpg";
		case WIND_DIRECTION_IMG: return "WindDirection.jpg";
		case WIND_CHILL_IMG: return "WindChill.jpg";
		case WIND_SPEED_IMG: return "WindSpeed.jpg";
		case BAROMETER_IMG: return "Barometer.jpg";
		case SOLAR_RAD_IMG: return "SolarRadiation.jpg";
		case UV_IMG: return "UV.jpg";
		case DAILY_RAIN_IMG: return "DailyRain.jpg";
		case STORM_RAIN_IMG: return "StormRain.jpg";
		case MONTHLY_RAIN_IMG: return "MonthlyRain.jpg";
		case YEAR_RAIN_IMG: return "YearlyRain.jpg";
		case RAIN_RATE_IMG: return "RainRate.jpg";
		case DAILY_ET_IMG: return "DailyET.jpg";
		case MONTHLY_ET_IMG: return "MonthlyET.jpg";
		case YEAR_ET_IMG: return "YearlyET.jpg";
		case EMC_IMG: return "EMC.jpg";
		case AIR_DENSITY_IMG: return "AirDensity.jpg";
		case THW_INDEX_IMG: return "THWIndex.jpg";
		}
		// Covers 0, negatives and anything above 25.
		return "";
	}

	/**
	 * Returns { name, value, unit, high, high time, low, low time }; the high and low entries are
	 * null where the bulletin keeps none.
	 */
	private static String[] getText(int imageNo)
	{
		// The unit strings are read on each call, so a unit change in WeatherRecord shows up on
		// the next image.
		String t = WeatherRecord.tempUnitStr;
		String r = WeatherRecord.rainUnitStr;

		switch (imageNo)
		{
		case INSIDE_TEMP_IMG:
			// Index 0 is the name, 1 the value and 2 the unit, 3 and 4 the high and its time, 5
			// and 6 the low and its time; createImage relies on this order.
			return new String[] { "Inside Temperature", value(bD.getInsideTemp()), t,
					bD.getHiInsideTempStr(), time(bD.hiInsideTempTime),
					bD.getLowInsideTempStr(), time(bD.lowInsideTempTime) };
		case OUTSIDE_TEMP_IMG:
			return new String[] { "Outside Temperature", value(bD.getOutsideTemp()), t,
					bD.getHiOutsideTempStr(), time(bD.hiOutsideTempTime),
					bD.getLowOutsideTempStr(), time(bD.lowOutsideTempTime) };
		case HEAT_INDEX_IMG:
			// Only a high is kept, so only the High line is drawn for heat index.
			return new String[] { "Heat Index", value(bD.getTempHumIndex()), t,
					bD.getHiHeatIndexStr(), time(bD.hiTempHumIndexTime), null, null };
		case INSIDE_HEAT_INDEX_IMG:
			return new String[] { "Inside Heat Index", value(bD.getInsideTempHumIndex()), t,
					null, null, null, null };
		case INSIDE_HUM_IMG:
			return new String[] { "Inside Humidity", value(bD.getInsideHum()), "%",
					bD.getHiInsideHumStr(), time(bD.hiInsideHumTime),
					bD.getLowInsideHumStr(), time(bD.lowInsideHumTime) };
		case OUTSIDE_HUM_IMG:
			return new String[] { "Outside Humidity", value(bD.getOutsideHum()), "%",
					bD.getHiOutsideHumStr(), time(bD.hiOutsideHumTime),
					bD.getLowOutsideHumStr(), time(bD.lowOutsideHumTime) };
		case DEW_POINT_IMG:
			return new String[] { "Dew Point", value(bD.getDewPoint()), t,
					bD.getHiDewPointStr(), time(bD.hiDewPointTime),
					bD.getLowDewPointStr(), time(bD.lowDewPointTime) };
		case INSIDE_DEW_POINT_IMG:
			return new String[] { "Inside Dew Point", value(bD.getInsideDewPoint()), t,
					null, null, null, null };
		case WIND_DIRECTION_IMG:
			return new String[] { "Wind Direction", value(bD.getWindDirection()), "\u00b0",
					null, null, null, null };
		case WIND_CHILL_IMG:
			// Only a low is kept, so the High line is left out and the Low line stays at its fixed
			// row.
			return new String[] { "Wind Chill", value(bD.getWindChill()), t,
					null, null, bD.getLowWindChillStr(), time(bD.lowWindChillTime) };
		case WIND_SPEED_IMG:
			// The high goes through value() rather than a bulletin string, so a sentinel high
			// shows as "---".
			return new String[] { "Wind Speed", value(bD.getWindSpeed()),
					WeatherRecord.windSpeedUnitStr, value(bD.getHiWindSpeed()),
					time(bD.hiWindSpeedTime), null, null };
		case BAROMETER_IMG:
			// The current value and both extremes are formatted by value(), so any of them can
			// show "---" on its own.
			return new String[] { "Barometer", value(bD.barometerDouble()), WeatherRecord.barUnitStr,
					value(bD.getHiBar()), time(bD.hiBarTime),
					value(bD.getLowBar()), time(bD.lowBarTime) };
		case SOLAR_RAD_IMG:
			// The value and high come ready-made as bulletin strings, and a superscript 2 is
			// appended to the unit string.
			return new String[] { "Solar Radiation", bD.getSolarRadStr(),
					WeatherRecord.solarRadUnitStr + "\u00b2", bD.getHiSolarRadStr(),
					time(bD.hiSolarTime), null, null };
		case UV_IMG:
			return new String[] { "UV", bD.getUVIndexStr(), WeatherRecord.uvUnitStr,
					bD.getHiUVStr(), time(bD.hiUVTime), null, null };
		case DAILY_RAIN_IMG:
			// The rain totals show no extremes, so with showHighLows on only the value moves up
			// and the lower rows stay empty.
			return new String[] { "Daily Rain", value(bD.getDayRain()), r, null, null, null, null };
		case STORM_RAIN_IMG:
			return new String[] { "Storm Rain", value(bD.getStormRain()), r, null, null, null, null };
		case MONTHLY_RAIN_IMG:
			return new String[] { "Monthly Rain", value(bD.getMonthRain()), r, null, null, null, null };
		case YEAR_RAIN_IMG:
			return new String[] { "Yearly Rain", value(bD.getTotalRain()), r, null, null, null, null };
		case RAIN_RATE_IMG:
			return new String[] { "Rain Rate", value(bD.getRainRate()), WeatherRecord.rainRateUnitStr,
					bD.getHiRainRateStr(), time(bD.hiRateTime), null, null };
		case DAILY_ET_IMG:
			// ET totals use the rain unit string.
			return new String[] { "Daily ET", value(bD.getDayEt()), r, null, null, null, null };
		case MONTHLY_ET_IMG:
			return new String[] { "Monthly ET", value(bD.getMonthEt()), r, null, null, null, null };
		case YEAR_ET_IMG:
			return new String[] { "Yearly ET", value(bD.getYearEt()), r, null, null, null, null };
		case EMC_IMG:
			return new String[] { "EMC", value(bD.getEMC()), "%", null, null, null, null };
		case AIR_DENSITY_IMG:
			return new String[] { "Air Density", value(bD.airDensity), WeatherRecord.airUnitStr,
					null, null, null, null };
		case THW_INDEX_IMG:
			return new String[] { "THW Index", value(bD.getTHW()), t, null, null, null, null };
		}
		// An unknown number still gives seven entries, so createImage can index it without checks;
		// the value line then draws just the joining space.
		return new String[] { "", "", "", null, null, null, null };
	}

	/**
	 * The readings the station does not have come as -32768 or 32767.
	 */
	private static String value(double d)
	{
		// -32768 and 32767 become "---"; anything else goes through String.valueOf, so 65.0 prints
		// as "65.0" and 72.25 as "72.25".
		if (d == -32768 || d == 32767)
			return "---";
		return String.valueOf(d);
	}

	private static String value(int i)
	{
		// Same sentinels for whole-number readings; 12 prints as "12".
		if (i == -32768 || i == 32767)
			return "---";
		return String.valueOf(i);
	}

	private static String time(DateTime dt)
	{
		// The time text comes from DateTime.getTimeStr.
		return dt.getTimeStr();
	}

	public static BufferedImage createImage(int imageNo)
	{
		// Local copies let the bulletin colours override one image without touching the stored
		// settings.
		Color back = backColor;
		Color text = textColor;
		Color val = valueColor;
		if (useBulletinColors)
		{
			// Navy, built from RGB 0, 0, 127.
			back = new Color(0, 0, 127);
			text = Color.white;
			val = Color.yellow;
		}

		String[] s = getText(imageNo);

		BufferedImage image = new BufferedImage(STANDARD_IMAGE_WIDTH, STANDARD_IMAGE_HEIGHT,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setBackground(back);
		// A new TYPE_INT_RGB image starts black, so clearRect paints the chosen background over
		// the whole area first.
		g.clearRect(0, 0, image.getWidth(), image.getHeight());

		// name at the top, the value in a large font under it
		g.setColor(text);
		g.setFont(new Font("SansSerif", Font.BOLD, 12));
		FontMetrics fM = g.getFontMetrics();
		// x centres the name: with a 120-pixel-wide name, x = (180 - 120) / 2 = 30. A baseline of
		// ascent + 4 puts the top of the letters about 4 pixels below the edge. A name wider than
		// 180 pixels gets a negative x and is cut off on both sides.
		g.drawString(s[0], (STANDARD_IMAGE_WIDTH - fM.stringWidth(s[0])) / 2, fM.getAscent() + 4);

		g.setColor(val);
		g.setFont(new Font("SansSerif", Font.BOLD, 24));
		fM = g.getFontMetrics();
		// Value and unit are joined by one space, so a missing humidity shows "--- %".
		String valueStr = s[1] + " " + s[2];
		// With highs and lows the value moves up to baseline 50, which leaves room for the two
		// small lines at 72 and 90; without them it sits lower, at 65.
		int y = showHighLows ? 50 : 65;
		g.drawString(valueStr, (STANDARD_IMAGE_WIDTH - fM.stringWidth(valueStr)) / 2, y);

		if (showHighLows)
		{
			g.setColor(text);
			g.setFont(new Font("SansSerif", Font.PLAIN, 11));
			fM = g.getFontMetrics();
			// Null entries skip their line, which is how a reading with only a high or only a low
			// gets a single line.
			if (s[3] != null)
				g.drawString("High: " + s[3] + "  at " + s[4], 6, 72);
			if (s[5] != null)
				g.drawString("Low:  " + s[5] + "  at " + s[6], 6, 90);
		}
		// Releases the graphics context; the finished image stays valid.
		g.dispose();

		return image;
	}

	/**
	 * Writes the image as a JPEG file; false if it can't be written.
	 */
	public static boolean createImage(int imageNo, String pathName)
	{
		BufferedImage image = createImage(imageNo);
		try
		{
			// ImageIO.write returns false when no JPEG writer takes the image. An IOException also
			// ends in false, after its stack trace is printed.
			return ImageIO.write(image, "jpg", new File(pathName));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
