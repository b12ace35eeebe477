/*
 * Fills an HTML template with a snapshot of the station's current readings, highs, lows and
 * totals. The constructor reads every value once into a name-to-text table. processTemplateFile
 * then copies the template to the output file, swapping each known comment tag for its text.
 * Because the table is only read after construction, one instance can fill several templates with
 * the same snapshot; a new instance is needed for fresh values.
 */
package internet;

import bulletin.data.BulletinData;

import database.WeatherRecord;

import datetime.DateTime;

import globals.WStation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import serial.SensorImage;

/**
 * Fills an HTML template (.htx) with the current conditions. A tag is the name of a value inside
 * an HTML comment, for example <!--outsideTemp-->, and is replaced by that value as the bulletin
 * shows it (units as set in the program, "---" where the station has no reading). Tags this class
 * does not know are left as they are. The names are listed in the README.
 */
public class ProcessTemplate
{
	public static final String TAG_START = "<!--";
	public static final String TAG_END = "-->";

	/**
	 * Maps a tag name to the exact text that replaces the whole comment; keys and values are
	 * always Strings, which is why the lookup below casts.
	 */
	private Hashtable tags = new Hashtable();

	/**
	 * All values are taken here, once; bD must have been filled by calcBulletinData (and
	 * setAllHiLows for the highs and lows) before.
	 */
	public ProcessTemplate(SensorImage sI, BulletinData bD, DateTime stationDateTime)
	{
		tags.put("stationName", WStation.station.name);
		tags.put("stationDate", stationDateTime.getDateStr());
		tags.put("stationTime", stationDateTime.getTimeStr());

		tags.put("tempUnit", WeatherRecord.tempUnitStr);
		tags.put("humUnit", "%");
		tags.put("barUnit", WeatherRecord.barUnitStr);
		tags.put("windUnit", WeatherRecord.windSpeedUnitStr);
		tags.put("rainUnit", WeatherRecord.rainUnitStr);
		tags.put("rainRateUnit", WeatherRecord.rainRateUnitStr);
		tags.put("solarRadUnit", WeatherRecord.solarRadUnitStr);
		tags.put("airDensityUnit", WeatherRecord.airUnitStr);

		// Numeric readings go through value() so the station's "no reading" codes print as "---".
		// The ...Str getters and time strings are stored as BulletinData formats them.
		tags.put("outsideTemp", value(bD.getOutsideTemp()));
		tags.put("hiOutsideTemp", bD.getHiOutsideTempStr());
		tags.put("hiOutsideTempTime", bD.hiOutsideTempTime.getTimeStr());
		tags.put("lowOutsideTemp", bD.getLowOutsideTempStr());
		tags.put("lowOutsideTempTime", bD.lowOutsideTempTime.getTimeStr());
		tags.put("hiMonthlyOutsideTemp", bD.getHiMonthlyOutsideTempStr());
		tags.put("lowMonthlyOutsideTemp", bD.getLowMonthlyOutsideTempStr());
		tags.put("hiYearlyOutsideTemp", bD.getHiYearlyOutsideTempStr());
		tags.put("lowYearlyOutsideTemp", bD.getLowYearlyOutsideTempStr());

		tags.put("insideTemp", value(bD.getInsideTemp()));
		tags.put("hiInsideTemp", bD.getHiInsideTempStr());
		tags.put("hiInsideTempTime", bD.hiInsideTempTime.getTimeStr());
		tags.put("lowInsideTemp", bD.getLowInsideTempStr());
		tags.put("lowInsideTempTime", bD.lowInsideTempTime.getTimeStr());

		tags.put("outsideHum", value(bD.getOutsideHum()));
		tags.put("hiOutsideHum", bD.getHiOutsideHumStr());
		tags.put("hiOutsideHumTime", bD.hiOutsideHumTime.getTimeStr());
		tags.put("lowOutsideHum", bD.getLowOutsideHumStr());
		tags.put("lowOutsideHumTime", bD.lowOutsideHumTime.getTimeStr());
		tags.put("insideHum", value(bD.getInsideHum()));
		tags.put("hiInsideHum", bD.getHiInsideHumStr());
		tags.put("lowInsideHum", bD.getLowInsideHumStr());

		tags.put("dewPoint", value(bD.getDewPoint()));
		tags.put("hiDewPoint", bD.getHiDewPointStr());
		tags.put("hiDewPointTime", bD.hiDewPointTime.getTimeStr());
		tags.put("lowDewPoint", bD.getLowDewPointStr());
		tags.put("lowDewPointTime", bD.lowDewPointTime.getTimeStr());
		tags.put("insideDewPoint", value(bD.getInsideDewPoint()));

		tags.put("heatIndex", value(bD.getTempHumIndex()));
		tags.put("hiHeatIndex", bD.getHiHeatIndexStr());
		tags.put("hiHeatIndexTime", bD.hiTempHumIndexTime.getTimeStr());
		tags.put("insideHeatIndex", value(bD.getInsideTempHumIndex()));
		tags.put("thwIndex", value(bD.getTHW()));

		tags.put("windSpeed", value(bD.getWindSpeed()));
		tags.put("windDirection", value(bD.getWindDirection()));
		tags.put("hiWindSpeed", value(bD.getHiWindSpeed()));
		tags.put("hiWindSpeedTime", bD.hiWindSpeedTime.getTimeStr());
		tags.put("windChill", value(bD.getWindChill()));
		tags.put("lowWindChill", bD.getLowWindChillStr());
		tags.put("lowWindChillTime", bD.lowWindChillTime.getTimeStr());

		tags.put("barometer", value(bD.barometerDouble()));
		tags.put("hiBarometer", value(bD.getHiBar()));
		tags.put("hiBarometerTime", bD.hiBarTime.getTimeStr());
		tags.put("lowBarometer", value(bD.getLowBar()));
		tags.put("lowBarometerTime", bD.lowBarTime.getTimeStr());

		tags.put("dayRain", value(bD.getDayRain()));
		tags.put("stormRain", value(bD.getStormRain()));
		tags.put("monthRain", value(bD.getMonthRain()));
		tags.put("yearRain", value(bD.getTotalRain()));
		tags.put("rainRate", value(bD.getRainRate()));
		tags.put("hiRainRate", bD.getHiRainRateStr());

		tags.put("solarRad", bD.getSolarRadStr());
		tags.put("hiSolarRad", bD.getHiSolarRadStr());
		tags.put("uv", bD.getUVIndexStr());
		tags.put("hiUV", bD.getHiUVStr());
		tags.put("dayET", value(bD.getDayEt()));
		tags.put("monthET", value(bD.getMonthEt()));
		tags.put("yearET", value(bD.getYearEt()));

		tags.put("emc", value(bD.getEMC()));
		tags.put("airDensity", value(bD.airDensity));
	}

	/**
	 * The readings the station does not have come as -32768 or 32767.
	 */
	private static String value(double d)
	{
		// An exact match on either code gives "---", for example value(32767); any other number,
		// such as 72.5, prints as "72.5".
		if (d == -32768 || d == 32767)
			return "---";
		return String.valueOf(d);
	}

	private static String value(int i)
	{
		if (i == -32768 || i == 32767)
			return "---";
		return String.valueOf(i);
	}

	/**
	 * Writes template with its tags replaced to output. Returns false if either file can't be
	 * read or written.
	 */
	public boolean processTemplateFile(File template, File output)
	{
		FileInputStream in = null;
		FileOutputStream out = null;
		try
		{
			in = new FileInputStream(template);
			// The buffer is sized to the file's length when it is opened. The loop then reads
			// until the buffer is full or the stream ends, and only the n bytes actually read are
			// decoded.
			byte[] buf = new byte[(int) template.length()];
			int n = 0;
			while (n < buf.length)
			{
				int r = in.read(buf, n, buf.length - n);
				if (r < 0)
					break;
				n += r;
			}
			in.close();

			// ISO-8859-1 maps each byte to one char and back, so text outside the tags is written
			// out byte for byte; characters in a value that this charset cannot encode become '?'.
			String text = new String(buf, 0, n, "ISO-8859-1");
			StringBuffer result = new StringBuffer();
			// pos marks the end of the text already copied to result, so each pass appends the gap
			// before the tag and then the tag's replacement.
			int pos = 0;
			int start;
			while ((start = text.indexOf(TAG_START, pos)) >= 0)
			{
				// The end marker is searched for only after the start marker. A "<!--" with no
				// closing "-->" stops the scan, and the tail copied after the loop keeps it as it
				// is.
				int end = text.indexOf(TAG_END, start + TAG_START.length());
				if (end < 0)
					break;
				// The name is trimmed, so "<!-- outsideTemp -->" and "<!--outsideTemp-->" both
				// match the key outsideTemp.
				String name = text.substring(start + TAG_START.length(), end).trim();
				result.append(text.substring(pos, start));
				if (tags.containsKey(name))
					result.append((String) tags.get(name));
				else
					result.append(text.substring(start, end + TAG_END.length()));
				pos = end + TAG_END.length();
			}
			result.append(text.substring(pos));

			out = new FileOutputStream(output);
			out.write(result.toString().getBytes("ISO-8859-1"));
			out.close();
		}
		catch (IOException e)
		{
			// On any read or write error the exception is printed and false is returned; the
			// output file may already exist partly written.
			System.out.println(e);
			return false;
		}
		finally
		{
			// The streams are closed again here so that an exception thrown midway does not leave
			// a file open; a second close after a normal close does nothing.
			if (in != null)
				try { in.close(); } catch (IOException e) {}
			if (out != null)
				try { out.close(); } catch (IOException e) {}
		}
		return true;
	}
}
