/*
 * Draws the recorded history of one weather variable as a 360 by 225 picture and can save it as a
 * JPEG file. All settings are static: initialize or the setters store colours, flags and a span
 * code, and every later image reads them. createImage takes a start date from the shared wdb
 * database's first and last dates, builds the matching plot variable, draws it with Plot, then
 * adds a black caption strip with a title. The colour fields start as null, so initialize should
 * run before any image is made. getVariable also overwrites lineColor on each call, so a colour
 * set earlier can be replaced.
 */
package internet;

import com.sun.image.codec.jpeg.ImageFormatException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Globals;
import globals.ProgConfigData;
import globals.WStation;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import plot.variables.AirDensity;
import plot.variables.Barometer;
import plot.variables.DewPoint;
import plot.variables.EMC;
import plot.variables.HiOutsideTemp;
import plot.variables.HiWindSpeed;
import plot.variables.InsideAirDensity;
import plot.variables.InsideDewPoint;
import plot.variables.InsideHeatIndex;
import plot.variables.InsideHum;
import plot.variables.InsideTemp;
import plot.variables.LowOutsideTemp;
import plot.variables.OutsideHeatIndex;
import plot.variables.OutsideHum;
import plot.variables.OutsideTemp;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;
import plot.variables.Rain;
import plot.variables.THWIndex;
import plot.variables.WindChill;
import plot.variables.WindDirection;
import plot.variables.WindSpeed;
import plot.win.Plot;

public class HistoricalImageFactory implements Globals, PlotVariableConstants {
	/**
	 * Colours shared by every image: backColor fills the picture and the plot, textColor draws
	 * axes, grid and labels, and lineColor is the fallback colour for the data line.
	 */
	private static Color backColor;
	private static Color textColor;
	private static Color lineColor;
	
	/**
	 * When true, createImage reloads text and background colours from the program configuration
	 * before each image; when plotBlackLines is true, every data line is black whatever lineColor
	 * holds.
	 */
	private static boolean usePlotColors;
	private static boolean plotBlackLines;
	/**
	 * Span code read by getPlotStartDate, getPlotTitle and Plot; for example 2 means the last
	 * eight hours and 8 means up to twelve months.
	 */
	private static int plotSpan;
	
	/**
	 * Size of every image; the bottom 1.5 font heights are taken by the caption strip, the rest by
	 * the plot.
	 */
	public static final int STANDARD_IMAGE_WIDTH=360;
	public static final int STANDARD_IMAGE_HEIGHT=225;
	
	/**
	 * Image numbers 1 to 20 choose the variable, caption name, unit and file name; any other
	 * number draws inside temperature but gets an empty name, unit and file name.
	 */
	public static final int INSIDE_TEMP_IMG=1;
	public static final int OUTSIDE_TEMP_IMG=2;
	public static final int HIGH_OUTSIDE_TEMP_IMG=3;
	public static final int LOW_OUTSIDE_TEMP_IMG=4;
	public static final int OUTSIDE_HEAT_IMG=5;
	public static final int INSIDE_HEAT_IMG=6;
	public static final int INSIDE_HUM_IMG=7;
	public static final int OUTSIDE_HUM_IMG=8;
	public static final int OUTSIDE_DEW_IMG=9;
	public static final int INSIDE_DEW_IMG=10;
	public static final int WIND_CHILL_IMG=11;
	public static final int WIND_DIRECTION_IMG=12;
	public static final int RAIN_IMG=13;
	public static final int THW_INDEX_IMG=14;
	public static final int WIND_SPEED_IMG=15;
	public static final int HIGH_WIND_SPEED_IMG=16;
	public static final int BAROMETER_IMG=17;
	public static final int EMC_IMG=18;
	public static final int OUTSIDE_AIR_DENSITY_IMG=19;
	public static final int INSIDE_AIR_DENSITY_IMG=20;
	
	/**
	 * Caption names, looked up by getVarName and placed at the start of the title.
	 */
	public static final String INSIDE_TEMP_STR = "Inside Temperature";
	public static final String OUTSIDE_TEMP_STR = "Outside Temperature";
	public static final String HIGH_TEMP_OUT_STR = "High Outside Temp";
	public static final String LOW_TEMP_OUT_STR = "Low Outside Temp";
	public static final String OUTSIDE_HEAT_STR = "Outside Heat Index";
	public static final String INSIDE_HEAT_STR = "Inside Heat Index";
	public static final String INSIDE_HUM_STR = "Inside Humidity";
	public static final String OUTSIDE_HUM_STR = "Outside Humidity";
	public static final String OUTSIDE_DEW_STR = "Outside Dew Point";
	public static final String INSIDE_DEW_STR = "Inside Dew Point";
	public static final String WIND_CHILL_STR = "Wind Chill";
	public static final String RAIN_STR = "Rain";
	public static final String THW_INDEX_STR = "THW Index";
	public static final String WIND_SPEED_STR = "Wind Speed";
	public static final String HIGH_WIND_SPEED_STR = "High Wind Speed";
	public static final String WIND_DIRECTION_STR = "Wind Direction";
	public static final String BAROMETER_STR = "Barometer";
	public static final String EMC_STR = "EMC";
	public static final String OUTSIDE_AIR_DENSITY_STR = "Outside Air Density";
	public static final String INSIDE_AIR_DENSITY_STR = "Inside Air Density";
	//*****************************************************************************************************
	public static void initialize(int span) {
		// Default look is a light grey background, black text and red line.
		backColor = new Color (200, 200, 200);
		textColor = Color.black;
		lineColor = Color.red;
	    plotSpan = span;
	    
	    // Both overloads clear the two flags, so useBlackPlotLines and usePlotColors take effect
	    // only if called after initialize.
	    usePlotColors = false;
	    plotBlackLines = false;
	}
	
	/**
	 * Same as the one-argument form but with caller-chosen colours.
	 */
	public static void initialize(Color bColor, Color tColor, Color lColor, int span) {
		backColor = bColor;
		textColor = tColor;
		lineColor = lColor;
	    plotSpan = span;
	    
	    usePlotColors = false;
	    plotBlackLines = false;
	}
	
	public static void useBlackPlotLines(boolean useBlackLines) {
		plotBlackLines = useBlackLines;
	}
	
	public static void usePlotColors(boolean useColors) {
		usePlotColors = useColors;
	}

	public static void setBackColor(Color color) {
		backColor = color;
	}

	public static void setTextColor(Color color) {
		textColor = color;
	}
	
	public static void setLineColor(Color color) {
		lineColor = color;
	}

	public static void setPlotSpan(int span) {
		plotSpan = span;
	}
	//*****************************************************************************************************

	public static DateTime getPlotStartDate(int plotSpan) {
		// Every branch replaces this object with a copy of wdb.lastDate, so the database dates are
		// never changed here.
		DateTime plotStartDate = new DateTime();

		// Refreshes wdb.firstDate and wdb.lastDate so the start follows the newest record.
		wdb.getFirstAndLastDates();

		switch (plotSpan) {
		case 0:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			// Example for span 0: lastDate at 605 rounds down to 600; at exactly 600 it steps back
			// 60 to 540, so the window never starts at the last record itself.
			if (plotStartDate.packedTime % 60 == 0) {
				//time is on the hour - go back an hour so that we get a
				//whole hours worth of data
				plotStartDate.decMinute(60); 
			} //if
			else {
				//round down to the nearest whole hour
				plotStartDate.packedTime = (plotStartDate.packedTime/60) * 60;
			} //else
			break;
		case 1:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			// Rounds up to a multiple of 60 and then goes back four hours: 605 becomes 660, then
			// 420.
			plotStartDate.packedTime = (int)Math.ceil(plotStartDate.packedTime/60.0) * 60;
			plotStartDate.decMinute(240); 
			break;
		case 2:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			plotStartDate.packedTime = (int)Math.ceil(plotStartDate.packedTime/60.0) * 60;
			plotStartDate.decMinute(60*8);
			break;
		case 3:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			plotStartDate.packedTime = (int)Math.ceil(plotStartDate.packedTime/60.0) * 60;
			plotStartDate.decMinute(60*12);
			break;
		case 4:
		case 10:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			// Time 0 starts the plot at the beginning of the last recorded day.
			plotStartDate.packedTime = 0;
			break;
		case 5:	
			plotStartDate = (DateTime) wdb.lastDate.copy();
			// Moves back with minusEqual(2), but never to a date before the first record, and then
			// to the start of that day.
			plotStartDate.minusEqual(2);
			if (plotStartDate.lessThan(wdb.firstDate)) {
				plotStartDate = (DateTime) wdb.firstDate.copy();
			}
			plotStartDate.packedTime = 0;
			break;
		case 6:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			plotStartDate.minusEqual(6);
			if (plotStartDate.lessThan(wdb.firstDate)) {
				plotStartDate = (DateTime) wdb.firstDate.copy();
			}
			plotStartDate.packedTime = 0;
			break;
		case 7:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			plotStartDate.minusEqual(30);
			if (plotStartDate.lessThan(wdb.firstDate)) {
				plotStartDate = (DateTime) wdb.firstDate.copy();
			}
			plotStartDate.packedTime = 0;
			break;
		case 8:
			// Starts at day 1 of the last month with time 0, then steps back one month at a time,
			// at most 11 times.
			plotStartDate = (DateTime) wdb.lastDate.copy();
			plotStartDate.packedTime = 0;
			plotStartDate.day = 1;
			for (int i=0; i<11;i++) {
				// The test runs before each decrement, so the result can land on the first of the
				// month before firstDate but no earlier.
				if (plotStartDate.lessThan(wdb.firstDate)) {
					break;
				}
				plotStartDate.decMonth();
			} //for
			break;
		case 12:
			plotStartDate = (DateTime) wdb.lastDate.copy();
			// Span 12 rounds up the same way and goes back six hours.
			plotStartDate.packedTime = (int)Math.ceil(plotStartDate.packedTime/60.0) * 60;
			plotStartDate.decMinute(60*6);
			break;

		default:
			// Unknown spans behave like span 4.
			plotStartDate = (DateTime) wdb.lastDate.copy();
			plotStartDate.packedTime = 0;

		} //switch

		return plotStartDate;
	} //getPlotStartDate
	//*****************************************************************************************************
	private static PlotVariable getVariable(int imageNo, DateTime aDate) {
		// Builds the plot variable for an image number and a variable ID; the ID picks the line
		// colour from the configured plot colours and is stored in varNo.
		PlotVariable v = new PlotVariable();
		int variableID = 0;
		
		// Unknown image numbers fall back to inside temperature with ID 0.
		switch (imageNo) {
		case INSIDE_TEMP_IMG: 
			v = new InsideTemp(aDate, wdb); 
			variableID = 0;
			break;
		case OUTSIDE_TEMP_IMG: 
			v = new OutsideTemp(aDate, wdb);
			variableID = 1;
			break;
		case HIGH_OUTSIDE_TEMP_IMG: 
			v = new HiOutsideTemp(aDate, wdb);
			variableID = 2;
			break;
		case LOW_OUTSIDE_TEMP_IMG: 
			v = new LowOutsideTemp(aDate, wdb);
			variableID = 3;
			break;
		case OUTSIDE_HEAT_IMG: 
			v = new OutsideHeatIndex(aDate, wdb);
			variableID = 13;
			break;
		case INSIDE_HEAT_IMG: 
			v = new InsideHeatIndex(aDate, wdb);
			variableID = 45;
			break;
		case INSIDE_HUM_IMG: 
			v = new InsideHum(aDate, wdb);
			variableID = 10;
			break;
		case OUTSIDE_HUM_IMG: 
			v = new OutsideHum(aDate, wdb);
			variableID = 11;
			break;
		case OUTSIDE_DEW_IMG: 
			v = new DewPoint(aDate, wdb);
			variableID = 12;
			break;
		case INSIDE_DEW_IMG: 
			v = new InsideDewPoint(aDate, wdb);
			variableID = 46;
			break;
		case WIND_CHILL_IMG: 
			v = new WindChill(aDate, wdb);
			variableID = 8;
			break;
		case WIND_DIRECTION_IMG: 
			v = new WindDirection(aDate, wdb);
			variableID = 7;
			break;
		case RAIN_IMG: 
			v = new Rain(aDate, wdb);
			variableID = 9;
			break;
		case THW_INDEX_IMG: 
			v = new THWIndex(aDate, wdb);
			variableID = 47;
			break;
		case WIND_SPEED_IMG: 
			v = new WindSpeed(aDate, wdb);
			variableID = 5;
			break;
		case HIGH_WIND_SPEED_IMG: 
			v = new HiWindSpeed(aDate, wdb);
			variableID = 6;
			break;
		case BAROMETER_IMG: 
			v = new Barometer(aDate, wdb);
			variableID = 4;
			break;
		case EMC_IMG: 
			v = new EMC(aDate, wdb);
			variableID = 14;
			break;
		case OUTSIDE_AIR_DENSITY_IMG: 
			v = new AirDensity(aDate, wdb);
			variableID = 15;
			break;
		case INSIDE_AIR_DENSITY_IMG: 
			v = new InsideAirDensity(aDate, wdb);
			variableID = 48;
			break;
		default:
			v = new InsideTemp(aDate, wdb);
			variableID = 0;
		} //switch
		
		// IDs 45 and 46 reuse the colours of 13 and 12, 14 and 47 get fixed colours, and IDs 15
		// and 48 match no case, so the air density plots keep whatever lineColor held before, from
		// initialize, a setter or an earlier image.
		switch (variableID) {
		
		case 0:
			lineColor = ProgConfigData.pConfig.plotColor[0];
			break;
		case 1:
			lineColor = ProgConfigData.pConfig.plotColor[1];
			break;
		case 2:
			lineColor = ProgConfigData.pConfig.plotColor[2];
			break;
		case 9:
			lineColor = ProgConfigData.pConfig.plotColor[9];
			break;
		case 3:
			lineColor = ProgConfigData.pConfig.plotColor[3];
			break;
		case 4:
			lineColor = ProgConfigData.pConfig.plotColor[4];
			break;
		case 5:
		case 16:
			lineColor = ProgConfigData.pConfig.plotColor[5];
			break;
		case 6:
			lineColor = ProgConfigData.pConfig.plotColor[6];
			break;
		case 7:
			lineColor = ProgConfigData.pConfig.plotColor[7];
			break;
		case 8:
			lineColor = ProgConfigData.pConfig.plotColor[8];
			break;
		case 10:
			lineColor = ProgConfigData.pConfig.plotColor[10];
			break;
		case 11:
			lineColor = ProgConfigData.pConfig.plotColor[11];
			break;
		case 12:
		case 46:
			lineColor = ProgConfigData.pConfig.plotColor[12];
			break;
		case 13:
		case 45:
			lineColor = ProgConfigData.pConfig.plotColor[13];
			break;
		case 14:
			lineColor = Color.magenta;
			break;
		case 19:
			lineColor = Color.blue;
			break;
		case 20:
			lineColor = Color.blue;
			break;
		case 47:
			lineColor = Color.orange;
			break;
		}
		
		// The black-line flag overrides the chosen colour for the plotted line only; lineColor
		// itself keeps the chosen value.
		if (plotBlackLines) {
			v.lineColor = Color.black;
		}
		else {
			v.lineColor = lineColor;
		}
		// Axis, grid and background of the variable follow the current text and background colours
		// so they match the surrounding image.
		v.axis.axisColor = textColor;
		v.axis.gridColor = textColor;
		v.axis.backColor = backColor;
		v.varNo = variableID;
		
		return v;
		
	} //getVariable
	//*****************************************************************************************************
	private static String getUnitStr(int imageNo) {
		
		// Unit text comes from WeatherRecord's unit strings; wind direction and unknown numbers
		// get an empty string.
		String unitStr = "";

		switch (imageNo) {
			case INSIDE_TEMP_IMG: 
			case OUTSIDE_TEMP_IMG: 
			case HIGH_OUTSIDE_TEMP_IMG: 
			case LOW_OUTSIDE_TEMP_IMG: 
			case OUTSIDE_HEAT_IMG: 
			case INSIDE_HEAT_IMG: 
			case OUTSIDE_DEW_IMG: 
			case INSIDE_DEW_IMG: 
			case WIND_CHILL_IMG: 
			case THW_INDEX_IMG: 	
				unitStr = WeatherRecord.tempUnitStr; 
				break;
			case INSIDE_HUM_IMG: 
			case OUTSIDE_HUM_IMG: 
			case EMC_IMG: 
				unitStr = "%"; 
				break;
			case WIND_DIRECTION_IMG: 
				unitStr = "";
				break;
			case RAIN_IMG: 
				unitStr = WeatherRecord.rainUnitStr;
				break;
			case WIND_SPEED_IMG: 
			case HIGH_WIND_SPEED_IMG: 
				unitStr = WeatherRecord.windSpeedUnitStr; 
				break;
			case BAROMETER_IMG: 
				unitStr = WeatherRecord.barUnitStr; 
				break;
			case OUTSIDE_AIR_DENSITY_IMG: 
			case INSIDE_AIR_DENSITY_IMG: 
				unitStr = WeatherRecord.airUnitStr; 
				break;
		} //switch

		return unitStr;

	} //getUnitStr
	//*****************************************************************************************************
	private static String getVarName(int imageNo) {
		// Unknown image numbers give an empty name.
		String imageName = "";

		switch (imageNo) {

			case INSIDE_TEMP_IMG: 
				imageName = INSIDE_TEMP_STR; 
				break;
			case OUTSIDE_TEMP_IMG: 
				imageName = OUTSIDE_TEMP_STR; 
				break;
			case HIGH_OUTSIDE_TEMP_IMG: 
				imageName = HIGH_TEMP_OUT_STR; 
				break;
			case LOW_OUTSIDE_TEMP_IMG: 
				imageName = LOW_TEMP_OUT_STR; 
				break;
			case OUTSIDE_HEAT_IMG: 
				imageName = OUTSIDE_HEAT_STR; 
				break;
			case INSIDE_HEAT_IMG: 
				imageName = INSIDE_HEAT_STR; 
				break;
			case INSIDE_HUM_IMG: 
				imageName = INSIDE_HUM_STR; 
				break;
			case OUTSIDE_HUM_IMG: 
				imageName = OUTSIDE_HUM_STR; 
				break;
			case OUTSIDE_DEW_IMG: 
				imageName = OUTSIDE_DEW_STR; 
				break;
			case INSIDE_DEW_IMG: 
				imageName = INSIDE_DEW_STR; 
				break;
			case WIND_CHILL_IMG: 
				imageName = WIND_CHILL_STR; 
				break;
			case WIND_DIRECTION_IMG: 
				imageName = WIND_DIRECTION_STR; 
				break;
			case RAIN_IMG: 
				imageName = RAIN_STR; 
				break;
			case THW_INDEX_IMG: 
				imageName = THW_INDEX_STR; 
				break;
			case WIND_SPEED_IMG: 
				imageName = WIND_SPEED_STR; 
				break;
			case HIGH_WIND_SPEED_IMG: 
				imageName = HIGH_WIND_SPEED_STR; 
				break;
			case BAROMETER_IMG: 
				imageName = BAROMETER_STR; 
				break;
			case EMC_IMG: 
				imageName = EMC_STR; 
				break;
			case OUTSIDE_AIR_DENSITY_IMG: 
				imageName = OUTSIDE_AIR_DENSITY_STR; 
				break;
			case INSIDE_AIR_DENSITY_IMG: 
				imageName = INSIDE_AIR_DENSITY_STR; 
				break;

		} //switch

		return imageName;

	} //getVarName
	//*****************************************************************************************************
	private static String getPlotTitle(int imageNo, DateTime plotStartDate) {
		
		// Title layout is name, three spaces, unit, five spaces, then a date range or single date.
		String plotTitle = getVarName(imageNo) + "   " + getUnitStr(imageNo);
		plotTitle = plotTitle + "     ";
		
		// Uses the plotSpan field, which createImage also gave to Plot, so the title and the plot
		// agree on the range.
		switch (plotSpan) {

		case 5:
			// Example for span 5: start date D gives "D - " followed by D moved forward by
			// plusEqual(2). These calls change the caller's DateTime object itself.
			plotTitle = plotTitle + plotStartDate.getDateStr() + " - ";
			plotStartDate.plusEqual(2);
			plotTitle = plotTitle + plotStartDate.getDateStr();
			break;
		case 6:
			plotTitle = plotTitle + plotStartDate.getDateStr() + " - ";
			plotStartDate.plusEqual(6);
			plotTitle = plotTitle + plotStartDate.getDateStr();
			break;
		case 7:
			// Spans 7 and 8 show month and year at both ends, one month or one year after the
			// start.
			plotTitle = plotTitle + plotStartDate.monthStr() + " " + plotStartDate.year + " - ";
			plotStartDate.incMonth();
			plotTitle = plotTitle + plotStartDate.monthStr() + " " + plotStartDate.year;
			break;
		case 8:
			plotTitle = plotTitle + plotStartDate.monthStr() + " " + plotStartDate.year + " - ";
			plotStartDate.incYear();
			plotTitle = plotTitle + plotStartDate.monthStr() + " " + plotStartDate.year;
			break;
		default:
			// Hour-based and single-day spans show only the start date.
			plotTitle = plotTitle + plotStartDate.getDateStr();

		} //switch
		
		return plotTitle;
	} //getPlotTitle
	//*****************************************************************************************************
	public static BufferedImage createImage(int imageNo) {
		// With plot colours on, text and background come from configuration before anything is
		// drawn.
		if (usePlotColors) {
			loadPlotColors();
		}
		
		BufferedImage image = new BufferedImage(STANDARD_IMAGE_WIDTH,STANDARD_IMAGE_HEIGHT,BufferedImage.TYPE_INT_RGB);
		
		Graphics2D g = image.createGraphics();
		g.setBackground (backColor);
		// Clears the whole picture to the background, including the strip later painted black.
		g.clearRect(0,0,image.getWidth(),image.getHeight());
		
		FontMetrics fM = g.getFontMetrics();
		
		Plot p = new Plot();
		
		// Plot height leaves 1.5 default font heights at the bottom for the caption.
		p.setSize(STANDARD_IMAGE_WIDTH, STANDARD_IMAGE_HEIGHT - (int)(fM.getHeight()*1.5));
		p.setPlotSpan(plotSpan);
		
		// The start date uses the span stored in the plot, which was just set from plotSpan.
		DateTime plotStartDate = getPlotStartDate(p.getPlotSpan());

		p.setLabelColor(textColor);
		p.setAxisColor(textColor);
		p.setGridColor(textColor);

		p.setTimeGridOn(true);
		p.setLeftGridOn(true);
		p.likeScalesOn(true);
		
		p.setStartDate(plotStartDate);
		// getVariable also updates the shared lineColor field.
		p.addVariable(getVariable(imageNo,plotStartDate));
			
		if (plotSpan == 8) {
			//this span is drawn with a smaller font; the previous font
			//is restored after drawing
			Font smallFont = new Font(null, Font.PLAIN, 10);
			Font oldFont = g.getFont();
			g.setFont(smallFont);
			
			// Plot.draw receives the graphics whose font was just swapped, so span 8 labels use
			// the 10-point font.
			p.draw(g);
			g.setFont(oldFont);
		}
		else {
			p.draw(g);
		}
		g.setColor(Color.black);
		
		// Black caption strip with the same height that was taken from the plot.
		g.fillRect(0,STANDARD_IMAGE_HEIGHT - (int)(fM.getHeight()*1.5), STANDARD_IMAGE_WIDTH, (int)(fM.getHeight()*1.5));
		g.setColor(Color.white);
		
		Font f = new Font("Arial", Font.BOLD, 12);
		g.setFont(f);

		// The title is built after drawing because getPlotTitle moves plotStartDate forward; doing
		// it before would shift the plotted range.
		String plotTitle = getPlotTitle(imageNo,plotStartDate);
		fM = g.getFontMetrics();
		// Centres the title: a 200-pixel-wide title starts at 180 - 100 = 80; the baseline sits
		// half a font height above the bottom edge.
		g.drawString(plotTitle, (STANDARD_IMAGE_WIDTH/2)-(fM.stringWidth(plotTitle)/2), STANDARD_IMAGE_HEIGHT - (fM.getHeight()/2));

		return image;
	} //createImage
	//*****************************************************************************************************
	public static boolean createImage(int imageNo, String pathName) {
		// Returns true only when the JPEG was encoded; a file that cannot be opened or an encoding
		// error gives false after printing the stack trace.
		BufferedImage image = createImage(imageNo);

		JPEGEncodeParam encodeParam;

		// Default encoding settings of the com.sun JPEG codec are used, with no quality setting.
		encodeParam = JPEGCodec.getDefaultJPEGEncodeParam(image);
		
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(new File(pathName));
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();

			return false;
		} //catch

		JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fOut, encodeParam);

		try {
			encoder.encode(image);
			// The finally block still closes the stream after this return.
			return true;
		} //try
		catch (ImageFormatException e1) {
			e1.printStackTrace();
		} //catch
		catch (IOException e1) {
			e1.printStackTrace();
		} //catch
		finally {
			try {
				fOut.close();
			} //try
			catch (IOException e2) {
				e2.printStackTrace();
			} //catch
		} //finally

		return false;

	} //createImage
	//*****************************************************************************************************
	private static void loadPlotColors() {
		// Only text and background come from configuration; the line colour is picked per variable
		// in getVariable.
		textColor = ProgConfigData.pConfig.plotAxisColor;
		backColor = ProgConfigData.pConfig.plotBackColor;
	} //loadPlotColors
	//*****************************************************************************************************
	public static String getFileName(int imageNo) {

		// File names for each image number; unknown numbers get an empty string.
		switch (imageNo) {
		case INSIDE_TEMP_IMG: 
			return "InsideTempHistory.jpg";
		case OUTSIDE_TEMP_IMG: 
			return "OutsideTempHistory.jpg";
		case HIGH_OUTSIDE_TEMP_IMG: 
			return "HighOutsideTempHistory.jpg";
		case LOW_OUTSIDE_TEMP_IMG: 
			return "LowOutsideTempHistory.jpg";
		case OUTSIDE_HEAT_IMG: 
			return "OutsideHeatIndexHistory.jpg";
		case INSIDE_HEAT_IMG: 
			return "InsideHeatIndexHistory.jpg";
		case INSIDE_HUM_IMG: 
			return "InsideHumidityHistory.jpg";
		case OUTSIDE_HUM_IMG: 
			return "OutsideHumidityHistory.jpg";
		case OUTSIDE_DEW_IMG: 
			return "OutsideDewPointHistory.jpg";
		case INSIDE_DEW_IMG: 
			return "InsideDewPointHistory.jpg";
		case WIND_CHILL_IMG: 
			return "WindChillHistory.jpg";
		case WIND_DIRECTION_IMG: 
			return "WindDirectionHistory.jpg";
		case RAIN_IMG: 
			return "RainHistory.jpg";
		case THW_INDEX_IMG: 
			return "THWHistory.jpg";
		case WIND_SPEED_IMG: 
			return "WindSpeedHistory.jpg";
		case HIGH_WIND_SPEED_IMG: 
			return "HighWindSpeedHistory.jpg";
		case BAROMETER_IMG: 
			return "BarometerHistory.jpg";
		case EMC_IMG: 
			return "EMCHistory.jpg";
		case OUTSIDE_AIR_DENSITY_IMG: 
			return "OutsideAirDensityHistory.jpg";
		case INSIDE_AIR_DENSITY_IMG: 
			return "InsideAirDensityHistory.jpg";
		} //switch

		return "";
		
	} //getFileName
	//*****************************************************************************************************	
	public static void main(String[] args) {
		// Opens the database stored in the VANTAGE folder beside the program, then reads its date
		// range before drawing.
		String path = WStation.programPath()+File.separator+"VANTAGE";

		wdb.openDatabase(path, "VAN");
		wdb.getFirstAndLastDates();

		testDebug();

		System.out.println("finished image");

		System.exit(0);
	} //main
	//*****************************************************************************************************
	public static void testDebug() {
		// Uses white background, black text, red line and span 2 (eight hours), then writes all 20
		// images to fixed file paths.
		initialize(Color.white, Color.black, Color.red, 2);
		
		createImage(INSIDE_TEMP_IMG, "C:\\InsideTemp.jpg");
		createImage(OUTSIDE_TEMP_IMG, "C:\\OutsideTemp.jpg");
		createImage(HIGH_OUTSIDE_TEMP_IMG, "C:\\HighOutsideTemp.jpg");
		createImage(LOW_OUTSIDE_TEMP_IMG, "C:\\LowOutsideTemp.jpg");
		createImage(OUTSIDE_HEAT_IMG, "C:\\OutsideHeat.jpg");
		createImage(INSIDE_HUM_IMG, "C:\\InsideHum.jpg");
		createImage(OUTSIDE_HUM_IMG, "C:\\OutsideHum.jpg");
		createImage(INSIDE_HEAT_IMG, "C:\\InsideHeat.jpg");
		createImage(OUTSIDE_DEW_IMG, "C:\\OutsideDew.jpg");
		createImage(INSIDE_DEW_IMG, "C:\\InsideDew.jpg");
		createImage(WIND_CHILL_IMG, "C:\\WindChill.jpg");
		createImage(WIND_DIRECTION_IMG, "C:\\WindDirection.jpg");
		createImage(RAIN_IMG, "C:\\Rain.jpg");
		createImage(THW_INDEX_IMG, "C:\\THW.jpg");
		createImage(WIND_SPEED_IMG, "C:\\WindSpeed.jpg");
		createImage(HIGH_WIND_SPEED_IMG, "C:\\HighWindSpeed.jpg");
		createImage(BAROMETER_IMG, "C:\\Barometer.jpg");
		createImage(EMC_IMG, "C:\\EMC.jpg");
		createImage(OUTSIDE_AIR_DENSITY_IMG, "C:\\OutsideAirDensity.jpg");
		createImage(INSIDE_AIR_DENSITY_IMG, "C:\\InsideAirDensity.jpg");

	} //testDebug
	//*****************************************************************************************************
	
}
