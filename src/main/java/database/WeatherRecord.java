/*
 * Holds one archived weather sample as raw integer fields and converts them on demand into the
 * display units chosen through the static setters. Temperatures are stored in tenths of °F,
 * barometer in thousandths of an inch, wind in mph, and rain as a packed count plus type code. The
 * unit codes and their labels are static, so every record shares them, and one setter call changes
 * how all records format. Getters return -32768.0, and the Str methods return dashes, when a field
 * holds a missing-value marker. The browse, clipboard and value-string builders assemble rows from
 * those getters, while static helpers compute dew point, wind chill, heat index, THW, moisture
 * content and air density, and the inverse methods re-encode display values.
 */
package database;

import datetime.DateTime;

import globals.Constants;
import globals.EMCTable;
import globals.Func;
import globals.GVars;
import globals.Round;
import globals.WStation;

import java.io.Serializable;
import java.util.Vector;

import plot.variables.PlotVariableConstants;

/**
 * Implementing Constants and PlotVariableConstants gives unqualified access to tables such as
 * MOISTURE_NUMBER, WIND_DIR_STR, thiTable and the THW tables; as Serializable, a record is written
 * with its instance fields only, so the static unit settings are not carried along.
 */
public class WeatherRecord implements Constants, PlotVariableConstants, Serializable
{
  public static final int MONITOR_RECORD_SIZE = 24;
  public static final int VANTAGE_RECORD_SIZE = 0;
  public static final int END_REC_DATA = -1;

  /**
   * Date parts are kept apart from packedTime; the row builders copy all four into a DateTime and
   * unpack it before formatting date and time.
   */
  public int year;
  public int month;
  public int day;
  public int packedTime;
  /**
   * Temperature fields hold tenths of a degree Fahrenheit, so 725 means 72.5 °F, and -32768 is the
   * marker the getters report as missing.
   */
  public int hiOutsideTemp;
  public int lowOutsideTemp;
  public int insideTemp;
  public int outsideTemp;
  /**
   * Thousandths of an inch of mercury: 29921 is read as 29.921 in.
   */
  public int barometer;
  /**
   * Humidity in percent; the getters treat 128, and in some places 255, as missing, and
   * clearValues stores -1, which calcHeat rejects as out of range.
   */
  public short insideHum;
  public short outsideHum;
  public int dewPoint;
  /**
   * Packed value: the low 12 bits are a count and bits 12–15 a type code decoded by getRain, so
   * 0x1019 is 25 counts of type 1, hundredths of an inch.
   */
  public int rain;
  /**
   * Stored in mph; 255 is the missing marker for both speed fields.
   */
  public short windSpeed;
  public short hiWindSpeed;
  public int windChill;
  /**
   * Index into WIND_DIR_STR; 127 and 255 both display as no direction.
   */
  public short windDirection;
  public short hiWindDir;
  /**
   * Archive period in minutes, with 120 added while the record carries a note, as managed by
   * addNote, removeNote and getArchivePer.
   */
  public short archiveInterval;
  public int rainRate;
  public int solarRad;
  public int nWindSamples;
  public short dirOfHiSpeed;
  /**
   * UV index times ten held in a signed byte; the bit pattern 0xFF, which reads as -1, marks a
   * missing value.
   */
  public byte uv;
  public byte et;
  public byte soilTemp;
  public byte[] soilMoist = new byte[4];
  public byte[] leafTemp = new byte[4];
  public byte[] leafWet = new byte[4];
  public byte[] extraTemp = new byte[4];
  public byte[] extraHum = new byte[4];
  /**
   * Integer variable numbers this record holds, filled by addVar and queried by haveVar.
   */
  public Vector varList = new Vector<>();

  /**
   * Unit codes shared by every record; only the setters below also refresh the matching label
   * strings.
   */
  private static int barUnit = 0;
  private static int tempUnit = 0;
  private static int windUnit = 0;
  private static int rainUnit = 0;
  private static int elevationUnit = 1;

  /**
   * Labels for the current units, rewritten by the setters and handed out by variable number
   * through getUnitStr.
   */
  public static String tempUnitStr = "\u00b0F";
  public static String barUnitStr = "IN";
  public static String windSpeedUnitStr = "MPH";
  public static String rainUnitStr = "IN";
  public static String airUnitStr = "lb/cu.ft.";
  public static String solarRadUnitStr = "W/m";
  public static String uvUnitStr = "index";
  public static String elevationUnitStr = "m";
  public static String rainRateUnitStr = "in/hr";

  //-------------------------------------------------------------
  // Constructor
  //-------------------------------------------------------------
  public WeatherRecord() {}

  //-------------------------------------------------------------
  // Constructor
  //-------------------------------------------------------------
  public WeatherRecord(int t, int b, int w, int r)
  {
    // These assignments change the static unit codes for every record, not only this one, and
    // leave the label strings untouched, so the setters are needed when labels must follow.
    tempUnit = t;
    barUnit = b;
    windUnit = w;
    rainUnit = r;
  }

  // add a Note to the archived rec
  public void addNote()
  {
    // A note is encoded by adding 120 to the interval; the guard keeps a second call from adding
    // it again, so 30 becomes 150 and stays 150.
    if( this.archiveInterval <= 120)
        this.archiveInterval += 120;
  }

  // Add a variable
  public void addVar(int varNo)
  {
    // Boxes the number so that haveVar's contains() can match it through equals.
    this.varList.add(new Integer(varNo));
  }
  
  //-------------------------------------------------------------
  // Calculate Air Density
  //-------------------------------------------------------------
  public static double calcAirDensity(double tempIn, double barometer, int humIn)
  {
    // Any missing input short-circuits to the sentinel before any unit conversion.
    if(humIn == -32768 || tempIn == -32768.0 || barometer == -32768.0)
        return -32768.0;

    // Converts to Celsius and to millimetres (inches × 25.4), the units the density expression and
    // the MOISTURE_NUMBER lookup work in.
    double temp = FtoC(tempIn);
    double bar = barometer * 25.4;
    double hum = humIn/100.0;

    // Only 0 to 49.49 °C is accepted, which keeps the rounded table index (int)(temp + .5) within
    // 0..49.
    if(temp < 0.0 || temp > 49.49)
        return -32768.0;

    // Scales the reference density 1.2929 at 273.13 K and 760 mm by temperature and by pressure
    // less a humidity-weighted MOISTURE_NUMBER term; with humidity 0 at 68 °F and 30.00 in this
    // gives 1.2929 × 273.13/293.13 × 762/760 ≈ 1.208.
    double airDense = (1.2929 * (273.13 / (temp + 273.13)) * ( (bar - MOISTURE_NUMBER[(int)(temp+.5)]/100.0 * hum) / 760.0));
    // 0.06243 converts kg/m³ to lb/ft³, the unit in airUnitStr, so 1.208 becomes about 0.0754
    // before rounding to thousandths.
    airDense = Round.thousandth(0.06243 * airDense);
    return airDense;
    }

  //-------------------------------------------------------------
  // Wind Chill
  //-------------------------------------------------------------
  public static double calcChill(double speed, double t)
  {
    // Takes °F and mph; the result starts as the air temperature, so calm air or warm air returns
    // the temperature itself.
    double chill = t;

    // Temperatures outside −100 to 220 °F or speeds outside 0 to 205 mph give the sentinel instead
    // of a formula value.
    if(t > 220 || t < -100 || speed > 205 || speed < 0)
    {
       chill = -32768.0;
    }
    else
    {
       double windPow = Math.pow(speed, 0.16);
       // The wind-chill formula applies only below 76 °F with some wind and is capped at the air
       // temperature; at 30 °F and 10 mph windPow ≈ 1.445 and chill ≈ 21.25 °F.
       if(t < 76 && speed > 0)
       {
          chill = 35.74 + 0.6215*t - 35.75*windPow + 0.4275*t*windPow;
          if(chill > t)
              chill = t;
       }

       // Rounds to one decimal by adding 0.5 and truncating, so 21.249 gives 212 and then 21.2;
       // for negative values the truncation moves toward zero.
       int rounded = (int)((chill*10.0) + 0.5);
       chill = (float)(rounded/10.0);
    }

    return chill;
  }

  // Clear all data
  public void clearValues()
  {
     // Sets each scalar reading to its missing marker so the getters report no data; year, month,
     // day, the byte arrays and varList keep their values.
     packedTime = -32768;
     hiOutsideTemp = -32768;
     lowOutsideTemp = -32768;
     insideTemp = -32768;
     outsideTemp = -32768;     
     barometer = -32768;             
     // Humidity and wind fields get -1 instead; for humidity this fails calcHeat's 0–100 check, so
     // heat index and THW still come out missing.
     insideHum = -1;
     outsideHum = -1;
     dewPoint = -32768;            
     rain = -32768;             
     windSpeed = -1;
     hiWindSpeed = -1;
     windChill = -32768;
     windDirection = -1;
     archiveInterval = -1;
     rainRate = -32768;
     solarRad = -32768;
     nWindSamples = -32768;
     dirOfHiSpeed = -1;
     uv = -1; 
     et = -1;
     soilTemp = -1;
  }

  public static double CtoF(double T)
  {
     return T * 9.0/5.0 + 32.0;
  }

  //-------------------------------------------------------------
  // Calculate Dew Point
  //-------------------------------------------------------------
  public static double calcDew(double rh, double temp)
  {
    // Accepts relative humidity from 1 to 100 % and temperature from −100 to 200 °F; anything else
    // returns the sentinel.
    if(rh < 1 || rh > 100 || temp < -100 || temp > 200)
    {
      return -32768;
    }

    // Works in Celsius from here on.
    temp = 5.0/9.0 * (temp - 32.0);
    // Actual vapor pressure in hPa from the Magnus form: saturation pressure
    // 6.112·exp(17.62T/(T+243.12)) scaled by rh/100.
    double vaporPressure = rh * .01 * 6.112 * Math.exp(17.62 * temp / (temp + 243.12));
    // Inverts the Magnus form with ln(6.112) ≈ 1.8102 folded into the constants: 243.12 × 1.8102 ≈
    // 440.1 and 17.62 + 1.8102 ≈ 19.43. At 77 °F (25 °C) and 50 %, vp ≈ 15.80 and dp ≈ 230.9/16.67
    // ≈ 13.85 °C, about 56.9 °F.
    double num = 243.12 * Math.log(vaporPressure) - 440.1;
    double den = 19.43 - Math.log(vaporPressure);
    double dp = num / den;

    // Clamps so that, at or near 100 %, the dew point never exceeds the air temperature.
    if(dp > temp) dp = temp;

    // Returns °F; callers convert further for display.
    dp = 1.8 * dp + 32.0;
    return dp;
  }

  public static double FtoC(double T)
  {
     return (T-32.0) * 5.0/9.0;
  }
  
  public static String getAirDenseUnitStr()
  {
    return airUnitStr;
  }
  
  //-------------------------------------------------------------
  // getInsideAirDensity
  //-------------------------------------------------------------
  public double getInsideAirDensity()
  {
    // insideHum is a short, so overload resolution picks the int-humidity calcAirDensity, which
    // rounds to thousandths; temperature and barometer are rescaled from tenths °F and thousandths
    // of an inch.
    return calcAirDensity( insideTemp/10.0, barometer/1000.0, insideHum);
  }

  public String getInsideAirDensityStr()
  {
    String str = new String();

    //check for no data

    double aD = Round.ten_thousandth( calcAirDensity(insideTemp/10.0, barometer/1000.0, insideHum) );
    if(aD == -32768.0)
      return "--";

    str = String.valueOf(Round.ten_thousandth( (double) calcAirDensity(insideTemp/10.0, barometer/1000.0, insideHum) ));

    // Drops a leading zero so 0.075 displays as .075; values of one or more keep their first
    // digit.
    if(str.charAt(0) == '0')
        str = str.substring(1, str.length());

    return str;
  }
  
  //-------------------------------------------------------------
  // getOutsideAirDensity
  //-------------------------------------------------------------
  public double getOutsideAirDensity()
  {
    // Same overload choice as the inside version, using outside temperature and humidity.
    return calcAirDensity( outsideTemp/10.0, barometer/1000.0, outsideHum);
  }

  public String getOutsideAirDensityStr()
  {
    String str = new String();

    //check for no data
    double aD = calcAirDensity(outsideTemp/10.0, barometer/1000.0, outsideHum);
    if(aD == -32768.0)
      return "--";

    // Unlike the inside version, the value is formatted without the extra ten-thousandth rounding.
    str = String.valueOf((double) calcAirDensity(outsideTemp/10.0, barometer/1000.0, outsideHum));

    if(str.charAt(0) == '0')
        str = str.substring(1, str.length());

    return str;
  }

  //-------------------------------------------------------------
  // get Archive period (in min)
  //-------------------------------------------------------------
  public int getArchivePer()
  {
    // Strips the note offset, so a stored 150 returns 30; intervals of 120 or less come back as
    // stored.
    if(this.archiveInterval > 120)
      return archiveInterval - 120;
    return this.archiveInterval;
  }

  //-------------------------------------------------------------
  // getBarometer
  //-------------------------------------------------------------
  public double getBarometer()
  {
	  return getBarometer(this.barometer);
  }
  
  /**
   * Input is thousandths of an inch and the output follows barUnit: 29921 gives 29.921 in, 29921 ×
   * 0.0254 ≈ 760.0 mm, or 29921 × 0.033864 ≈ 1013.25 mb or hPa before rounding to a tenth.
   */
  public static double getBarometer(double b)
  {
    if( b == -32768.0)
      return -32768.0;

    switch(barUnit)
    {
      // Unknown unit codes fall into the inch branch because default is stacked on case 0.
      default:
      case 0:
          return Round.thousandth((double)(b/1000.0));

      case 1:
          return Round.tenth((double)(b * .0254));

      // Millibars and hectopascals are the same size, so codes 2 and 3 share one factor.
      case 2:
      case 3:
          return Round.tenth((double)(b * .033864));
    }
  }

  //------------------------------------------------------------
  // get Str functions
  //-------------------------------------------------------------
  public String getBarometerStr()
  {
    String s = new String();
    // When the configured station's haveBar flag is false, the value is hidden even if the field
    // holds a number.
    if( !WStation.station.haveBar )
       s = "------";
    else if(this.barometer == -32768)
       s = "------";
    else
       s = String.valueOf( this.getBarometer() );

    return s;
  }

  public static int getBarUnit()
  {
    return barUnit;
  }

  // produces one row  suitable output to browse window
  public String getBrowseStr(int varMask, int col)
  {
    String tmpStr = new String();
    String browseStr = new String();
    DateTime dt = new DateTime();
    int cnt = 0;
    // The row begins with date and time taken from a scratch DateTime loaded from this record's
    // date fields and packedTime, then unpacked before formatting.
    dt.packedTime = this.packedTime;
    dt.year = this.year;
    dt.month = this.month;
    dt.day = this.day;
    dt.unpackTime();

    tmpStr = dt.getDateStr();
    browseStr = tmpStr;

    tmpStr = dt.getTimeStr();
    browseStr = browseStr + "\t" + tmpStr + " \t";

    double val;
    // The && short-circuits, so ++cnt advances only for selected bits, and a column is written
    // only once cnt exceeds col. Column order is fixed as bits 13, 1, 8, 2, 3, 11, 12, 5, 6, 7, 9,
    // 4, 0, 10, 14, 15; with bits 13, 1 and 8 set and col 1, heat index is skipped and outside
    // temperature and wind chill are written.
    if( ( ( varMask & Func.MASK_BIT(13) ) > 0) && ++cnt> col)   // Heatindex
    {
      val = getHeatIndex();
      if(val != -32768.0)
          tmpStr = String.valueOf( Round.tenth((double)val) );
      else
          tmpStr = "--";

      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(1) ) > 0) && ++cnt>col)    // outside temperature
    {
      val = getOutsideTemp();
      if(val != -32768.0)
          tmpStr = String.valueOf( Round.tenth(val) );
      else
          tmpStr = "--";

      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(8) ) > 0) && ++cnt>col  )     // wind chill
    {
      val = getWindChill();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) );
      else
        tmpStr = "--";

      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(2) ) > 0) && ++cnt>col   )  // High temperature
    {
      val = getHiOutsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) );
      else
        tmpStr = "--";
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(3) ) > 0) && ++cnt>col    )  // low Temperature
    {
      val = getLowOutsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) );
      else
        tmpStr = "--";
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(11) ) > 0) && ++cnt>col   ) // humidity
    {
      // Outside humidity shows as dashes only for the 128 marker.
      if(this.outsideHum != 128)
         tmpStr = String.valueOf( this.outsideHum );
      else
         tmpStr = "--";
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(12) ) > 0) && ++cnt>col  )  // dew point
    {
      val = getDewPoint();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) );
      else
        tmpStr = "--";

      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(5) ) > 0) && ++cnt>col   )   // wind speed
    {
      // Wind, direction, rain and barometer use their Str getters, which supply their own dash
      // strings and unit rounding.
      tmpStr = getWindSpeedStr();
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(6) ) > 0) && ++cnt>col  )   // hi wind speed
    {
      tmpStr = getHiWindSpeedStr();
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(7) ) > 0) && ++cnt>col    )  // wind direction
    {
      tmpStr = getWindDirStr();
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(9) ) > 0) && ++cnt>col   )   // precipitation
    {
      tmpStr =  getRainStr();
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(4) ) > 0) && ++cnt>col  )  // barometer
    {
      tmpStr = getBarometerStr();
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(0) ) > 0) && ++cnt>col   )  // inside temperature
    {
      val = getInsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth( val ) );
      else
        tmpStr = "--";
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(10) ) > 0) && ++cnt>col   )    // inside humidity
    {
      if(this.insideHum != 128)
         tmpStr = String.valueOf( this.insideHum );
      else
         tmpStr = "--";
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(14) ) > 0) && ++cnt>col   )              // Equilibrium Moisture Content
    {
      // Moisture content is computed only when inside humidity and inside temperature are free of
      // the 128 and 32767 markers, though getEMC may read outside values depending on the station.
      if( (this.insideHum != 128) && (this.insideTemp != 32767) )
         tmpStr = String.valueOf( Round.tenth(this.getEMC()) );
      else
         tmpStr = "--";
      browseStr = browseStr + tmpStr + "\t";
    }

    if( ( ( varMask & Func.MASK_BIT(15) ) > 0) && ++cnt>col   )              // inside airdensity
    {
      if((this.insideHum != 128) && (this.insideTemp != 32767) )
         tmpStr = this.getInsideAirDensityStr();
      else
         tmpStr = "---";
      browseStr = browseStr + tmpStr + "\t";
    }

    // Archive Period
    tmpStr = String.valueOf( this.getArchivePer() );
    // The archive period is always appended, whatever the mask and col, with the note offset
    // removed.
    browseStr = browseStr + tmpStr + "  ";

    return browseStr;
  }

  // retrieve only the selected fields
  public String getBrowseStr2(int varMask, int col)
  {
    String tmpStr = new String();
    String browseStr = new String();
    DateTime dt = new DateTime();
    // Same column order and col skipping as getBrowseStr, but values are not rounded and each
    // column is padded by Func.space(GVars.hdrSpace[cnt-1]), which indexes widths by the column's
    // position among all selected columns, skipped ones included.
    int cnt = 0;
    dt.packedTime = this.packedTime;
    dt.year = this.year;
    dt.month = this.month;
    dt.day = this.day;
    dt.unpackTime();

    tmpStr = dt.getDateStr();
    browseStr = tmpStr;

    tmpStr = dt.getTimeStr();
    // Date and time are separated by spaces here rather than tabs.
    browseStr = browseStr + "  " + tmpStr + "  ";

    double val;
    if( ( ( varMask & Func.MASK_BIT(13) ) > 0) && ++cnt>col)   // Heatindex
    {
      val = getHeatIndex();
      if(val != -32768.0)
          tmpStr = String.valueOf((double)val);
      else
          tmpStr = "--";

      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(1) ) > 0) && ++cnt>col)    // outside temperature
    {
      val = getOutsideTemp();
      if(val != -32768.0)
          tmpStr = String.valueOf( (double) val );
      else
          tmpStr = "--";

      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(8) ) > 0) && ++cnt>col  )     // wind chill
    {
      val = getWindChill();
      if(val != -32768.0)
         tmpStr = String.valueOf( (double) val);
      else
        tmpStr = "--";

      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(2) ) > 0) && ++cnt>col   )  // High temperature
    {
      val = getHiOutsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( val );
      else
        tmpStr = "--";
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(3) ) > 0) && ++cnt>col    )  // low Temperature
    {
      val = getLowOutsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( val );
      else
        tmpStr = "--";
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(11) ) > 0) && ++cnt>col   ) // humidity
    {
      if(this.outsideHum != 128)
         tmpStr = String.valueOf( this.outsideHum );
      else
         tmpStr = "--";
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(12) ) > 0) && ++cnt>col  )  // dew point
    {
      val = getDewPoint();
      if(val != -32768.0)
         tmpStr = String.valueOf( val );
      else
        tmpStr = "--";

      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(5) ) > 0) && ++cnt>col   )   // wind speed
    {
      tmpStr = getWindSpeedStr();
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(6) ) > 0) && ++cnt>col  )   // hi wind speed
    {
      tmpStr = getHiWindSpeedStr();
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(7) ) > 0) && ++cnt>col    )  // wind direction
    {
      tmpStr = getWindDirStr();
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(9) ) > 0) && ++cnt>col   )   // precipitation
    {
      tmpStr =  getRainStr();
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(4) ) > 0) && ++cnt>col  )  // barometer
    {
      tmpStr = getBarometerStr();
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(0) ) > 0) && ++cnt>col   )  // inside temperature
    {
      val = getInsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( val );
      else
        tmpStr = "--";
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(10) ) > 0) && ++cnt>col   )    // inside humidity
    {
      if(this.insideHum != 128)
         tmpStr = String.valueOf( this.insideHum );
      else
         tmpStr = "--";
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(14) ) > 0) && ++cnt>col   )              // Equilibrium Moisture Content
    {
      if( (this.insideHum != 128) && (this.insideTemp != 32767) )
         tmpStr = String.valueOf( this.getEMC() );
      else
         tmpStr = "--";
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    if( ( ( varMask & Func.MASK_BIT(15) ) > 0) && ++cnt>col   )              // inside airdensity
    {
      if((this.insideHum != 128) && (this.insideTemp != 32767) )
         tmpStr = this.getInsideAirDensityStr();
      else
         tmpStr = "---";
      browseStr = browseStr + tmpStr + Func.space( GVars.hdrSpace[cnt-1] );
    }

    // Archive Period
    tmpStr = String.valueOf( this.getArchivePer() );
      // The archive period ends the row without padding.
      browseStr = browseStr + tmpStr + "  ";

    return browseStr;
  }
      
  
  // clip board output
  public String getClipBoardStr(long varMask)
  {
    String tmpStr = new String();
    String clipStr = new String();
    // Takes a long mask and has no column skipping: every selected variable is written, each
    // followed by a tab, in the same order as the browse rows.
    DateTime dt = new DateTime();
    dt.packedTime = this.packedTime;
    dt.year = this.year;
    dt.month = this.month;
    dt.day = this.day;
    dt.unpackTime();

    tmpStr = dt.getDateStr();
    // Two tabs after the date, and spaces plus a tab after the time, separate the timestamp
    // columns.
    clipStr = tmpStr+"\t\t";

    tmpStr = dt.getTimeStr();
    clipStr = clipStr + tmpStr + "   \t";

    double val;
    if( (varMask & Func.MASK_BIT(13)) > 0)   // Heatindex
    {
      val = getHeatIndex();
      if(val != -32768.0)
          tmpStr = String.valueOf( Round.tenth(val) ) + "\t";
      else
          tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(1)) > 0)    // outside temperature
    {
      val = getOutsideTemp();
      // Tests the raw field rather than val; both carry the same -32768 marker.
      if(outsideTemp != -32768)
          tmpStr = String.valueOf( Round.tenth(val) ) + "\t";
      else
          tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(8)) > 0)     // wind chill
    {
      val = getWindChill();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) ) + "\t";
      else
        tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(2)) > 0)   // High temperature
    {
      val = getHiOutsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) ) + "\t";
      else
        tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(3)) > 0)    // low Temperature
    {
      val = getLowOutsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) ) + "\t";
      else
        tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(11)) > 0)  // humidity
    {
      if(this.outsideHum != 128)
         tmpStr = String.valueOf( this.outsideHum ) + "\t";
      else
         tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(12)) > 0)  // dew point
    {
      val = getDewPoint();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) ) + "\t";
      else
        tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(5)) > 0) // wind speed
    {
      tmpStr = getWindSpeedStr() + "\t";
      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(6)) > 0)    // hi wind speed
    {
      tmpStr = getHiWindSpeedStr() + "\t";
      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(7)) > 0)    // wind direction
    {
      tmpStr = getWindDirStr() + "\t";
      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(9)) > 0)  // precipitation
    {
      tmpStr = getRainStr() + "\t";
      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(4)) > 0)   // barometer
    {
      tmpStr = getBarometerStr() + "\t";
      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(0)) > 0)   // inside temperature
    {
      val = getInsideTemp();
      if(val != -32768.0)
         tmpStr = String.valueOf( Round.tenth(val) ) + "\t";
      else
        tmpStr = "--\t";

      clipStr += tmpStr;
    }

    if( (varMask & Func.MASK_BIT(10)) > 0)    // inside humidity
    {
      if(this.insideHum != 128)
         tmpStr = String.valueOf( this.insideHum ) + "\t";
      else
         tmpStr = "--\t";

      clipStr += tmpStr;
    }

    // Bit 31 is honoured only here, and it writes archiveInterval as stored, so a record with a
    // note shows its interval plus 120.
    if( (varMask & Func.MASK_BIT(31)) > 0)    // Archive period
    {
      tmpStr = String.valueOf( this.archiveInterval ) + "\t";
      clipStr += tmpStr;
    }

    return clipStr;
  }
  
  //-------------------------------------------------------------
  // Get Dew Point
  //-------------------------------------------------------------
  public double getDewPoint()
  {
    if(dewPoint == -32768)
        return -32768.0;

    // dewPoint is in tenths °F; code 1 converts to Celsius with (t − 320)·5/90, so 560 gives 13.3
    // °C, while other codes give 56.0.
    switch(tempUnit)
    {
      case 1:
          return Round.tenth((double) ((dewPoint - 320)*5.0/90.0));

      default:
          return Round.tenth((double) (dewPoint / 10.0));
    }
  }

  public String getDewPointStr()
  {
    String dStr = new String();
    if(this.dewPoint == -32768)
      dStr = "-------";
    else
      dStr = String.valueOf( this.getDewPoint() );

    return dStr;
  }  
  
  //-------------------------------------------------------------
  // Inside Dew point
  //-------------------------------------------------------------
  public double getInsideDewPoint()
  {
    double value = 0.0;

    // Requires inside temperature and humidity free of every marker tested here, calls calcDew in
    // °F, and converts its °F result to Celsius when tempUnit is 1.
    if(insideTemp != -32768 && insideTemp != 32767 && insideHum != 128 && insideHum != 255)
    {
      value = calcDew(insideHum, insideTemp/10.0);
      switch(tempUnit)
      {
        case 1:
            return Round.tenth(FtoC(value));

        default:
            return Round.tenth((double) (value));
      }
    }
    else
      return -32768.0;
  }  
  
  //-------------------------------------------------------------
  // getElevation
  //-------------------------------------------------------------
  public static int getElevation(int elevation)
  {
    // Stored elevation is in feet; code 1 converts to metres and rounds, so 1000 ft gives 305 m,
    // and any other code returns feet.
    switch( elevationUnit )
    {
      case 1:
          return (int) ((double)(elevation * 0.3048) + 0.5);
      default:
          return elevation;
    }
  }
  
  public static int getElevationUnit()
  {
    return elevationUnit;
  }
  
  //-------------------------------------------------------------
  // Get equilibrium Moisture Content
  //-------------------------------------------------------------
  public double getEMC()
  {
    // Uses inside readings when WStation.perception() is true or the station's haveHumOut flag is
    // false, otherwise outside readings, with temperatures scaled from tenths °F.
    if(WStation.perception() || !WStation.station.haveHumOut)
      return Round.hundredth( calcEMC(insideTemp/10.0, insideHum) );
    return Round.hundredth( calcEMC(outsideTemp/10.0, outsideHum) );
  }
  
  public String getEMCStr()
  {
    // Checks only the inside markers, even when getEMC reads outside values.
    if((insideHum == 128) || (insideTemp == 32767))
       return "-------";
    else
       return String.valueOf( this.getEMC() );
  }  
  
  //------------------------------------------------------------
  // Get High Temperature
  //-------------------------------------------------------------
  public double getHiOutsideTemp()
  {
    if(hiOutsideTemp == -32768)
       return -32768.0;

    // Unlike getTemp, the result is not rounded; code 1 gives Celsius via (t − 320)·5/90, so 950
    // gives 35.0 °C.
    switch(tempUnit)
    {
      case 1:
          return (double) ((hiOutsideTemp - 320)*5.0/90.0);

      default:
          return (double) (hiOutsideTemp / 10.0);
    }
  }

  public String getHiOutsideTempStr()
  {
    return getTempStr(hiOutsideTemp);
  }
  
  //------------------------------------------------------------
  // high wind speed
  //-------------------------------------------------------------
  public double getHiWindSpeed()
  {
    // Apart from the 255 marker, mph is converted by windUnit: 1 divides by 1.15 for knots, 2
    // multiplies by 1.609344 for km/h, and 3 by 0.44704 for m/s. At 20 mph these give about 17.4,
    // 32.2 or 8.9.
    if(hiWindSpeed == 255)
      return -32768.0;

    switch(windUnit)
    {
       case 1:
           return Round.tenth((hiWindSpeed / 1.15));

       case 2:
           return Round.tenth((hiWindSpeed * 1.609344));

       case 3:
           return Round.tenth((hiWindSpeed * .44704));

       default:
           return Round.tenth(hiWindSpeed);
    }
  }

  public String getHiWindSpeedStr()
  {
    if(hiWindSpeed == 255)
      return "-----";
    String windSpd = String.valueOf( this.getHiWindSpeed() );
    // In mph the decimal part is cut at the '.', so 12.0 prints as 12.
    if(windUnit == 0)      // mph, no decimal
       return windSpd.substring(0, windSpd.indexOf('.') );
    else
       return windSpd;
  }         
  
  //------------------------------------------------------------
  // inside relative humidity
  //-------------------------------------------------------------
  public int getInsideHum()
  {
    return insideHum;
  }

  public String getInsideHumStr()
  {
    String tmpStr = new String();
    if((this.insideHum == 128) || insideHum == 255)
      tmpStr = "-------";
    else
      tmpStr = String.valueOf( this.insideHum );

    return tmpStr;
  }

  public static String getHumStr(int humidity)
  {
    String tmpStr = new String();
    if((humidity == 128) || humidity == 255)
      tmpStr = "-------";
    else
      tmpStr = String.valueOf( humidity );

    return tmpStr;
  }

  // Inside Temperature
  public double getInsideTemp()
  {
    // The marker check comes first because getTemp would otherwise scale the marker like a real
    // reading.
    if(this.insideTemp == -32768)
       return -32768.0;

    return getTemp(insideTemp);
  }
  
  public String getInsideTempStr()
  {
    if(this.insideTemp == -32768)
       return "------";
    
    return getTempStr(insideTemp);
  }  

  //------------------------------------------------------------
  // getLowTemp
  //-------------------------------------------------------------
  public double getLowOutsideTemp()
  {
    if(lowOutsideTemp == -32768)
      return -32768.0;

    switch(tempUnit)
    {
      case 1:
          return (double) ((lowOutsideTemp - 320)*5.0/90.0);

      default:
          return (double) (lowOutsideTemp / 10.0);
    }
  }

  public String getLowOutsideTempStr()
  {
    return getTempStr(lowOutsideTemp);
  }

  //-------------------------------------------------------------
  // outside humidity
  //-------------------------------------------------------------
  public int getOutsideHum()
  {
    return outsideHum;
  }

  public String getOutsideHumStr()
  {
    String tmpStr = new String();
    if(outsideHum == 128)
       tmpStr = "-------";
    else
       tmpStr = String.valueOf( outsideHum );

    return tmpStr;
  }

  //-----------------------------------------------------------
  // getOutsideTemp
  //-------------------------------------------------------------
  public double getOutsideTemp()
  {
     if(this.outsideTemp == -32768)
        return -32768.0;
     return getTemp(this.outsideTemp);
  }

  public String getOutsideTempStr()
  {
    String tmpStr = new String();
    // Outside Temperature
    if(outsideTemp == 32767 || outsideTemp== -32768)
      tmpStr = "-------";
    else
      tmpStr =  String.valueOf( this.getOutsideTemp() );

    return tmpStr;
  }  
  
  //-----------------------------------------------------------
  // Get the amount of rainfall
  //-------------------------------------------------------------
  public double getRain()
  {
    // Unknown type codes leave 0.0. The -32768 marker decodes as count 0 with type 8, so a missing
    // rain field also returns 0.0.
    double ret = 0.0;
    // The low 12 bits are the count (0–4095) and bits 12–15 the type, so 0x1019 gives count 25 of
    // type 1.
    int Rain = rain & 0xfff;
    int rCU = (rain & 0xf000) >> 12;

    switch(rCU)
    {
      // Types 0 and 1 count tenths and hundredths of an inch, and × 25.4 gives mm when rainUnit is
      // 1; count 25 of type 1 is 0.25 in or 6.35 mm.
      case 0:
           if(rainUnit == 1)
               ret = Rain*.1* 25.4;
          else
              ret = Rain*.1;
          break;

      case 1:
           if(rainUnit == 1)
               ret = Rain *.01 * 25.4;
           else
               ret = Rain *.01;
           break;

      // Types 2 and 3 count 0.2 mm and 1 mm steps, and ÷ 25.4 gives inches.
      case 2:
           if(rainUnit == 1)
               ret = Rain * 0.2;
           else
              ret = Rain*0.2/25.4;

           break;

      case 3:
           if(rainUnit == 1)
               ret =  Rain;
           else
               ret = Rain/25.4;
           break;

      // Types 4 and 5 scale by the station's rainClickInc, read as inches for type 4 and as
      // millimetres for type 5.
      case 4:
           if(rainUnit == 1)
               ret = Rain*WStation.station.rainClickInc *25.4;
           else
              ret = Rain*WStation.station.rainClickInc;

          break;

     case 5:
           if(rainUnit == 1)
               ret = Rain*WStation.station.rainClickInc;
           else
              ret = Rain*WStation.station.rainClickInc/25.4;
          break;
    }

    return ret;
  }

  //-----------------------------------------------------------
  // version that uses the given rain click increment
  //-------------------------------------------------------------
  public double getRain(double rainClickInc)
  {
    double ret = 0.0;
    
    // Decodes exactly like getRain() but with a caller-supplied click size; a missing increment
    // returns the sentinel before any decoding.
    if( rainClickInc == -32768.0)
    	return -32768.0;
      
    int Rain = rain & 0xfff;
    int rCU = (rain & 0xf000) >> 12;

    switch(rCU)
    {
      case 0:
           if(rainUnit == 1)
               ret = Rain*.1* 25.4;
          else
              ret = Rain*.1;
          break;

      case 1:
           if(rainUnit == 1)
               ret = Rain*.01* 25.4;
           else
               ret = Rain*.01;
           break;

      case 2:
           if(rainUnit == 1)
               ret = Rain*0.2;
           else
              ret = Rain*0.2/25.4;

           break;

      case 3:
           if(rainUnit == 1)
               ret =  Rain;
           else
               ret = Rain/25.4;
           break;

      case 4:
           if(rainUnit == 1)
               ret = Rain*rainClickInc *25.4;
           else
              ret = Rain*rainClickInc;

          break;

     case 5:
           if(rainUnit == 1)
               ret = Rain*rainClickInc;
           else
              ret = Rain*rainClickInc/25.4;
          break;
    }

    return ret;
  }
  
    //-----------------------------------------------------------
   // Get the amount of rainfall for a click count and type
   //-------------------------------------------------------------
   public static double getRain(int rainClicks, int type)
   {
     double ret = 0.0;
     // Handles only the fixed-size types 0–3; types 4, 5 and any other code return 0.0, since this
     // overload has no click increment.
     switch(type)
     {
       case 0:
            if(rainUnit == 1)
              ret = rainClicks*.1*25.4;
            else
              ret = rainClicks*.1;
           break;

       case 1:
            if(rainUnit == 1)
              ret = rainClicks*.01*25.4;
            else
              ret = rainClicks*.01;
            break;

       case 2:
            if(rainUnit == 1)
              ret = rainClicks*0.2;
            else
              ret = rainClicks*0.2/25.4;

            break;

           case 3:
            if(rainUnit == 1)
              ret = rainClicks;
            else
              ret = rainClicks/25.4;
            break;

       default:
            break;
     }

     return ret;
   }
   
	// Get the amount of rainfall
	public static double convertRain(double rainValue)
	{
		if (rainValue == -32768.0)
			return -32768.0;

		// Input is inches; rainUnit 1 returns millimetres.
		if (rainUnit == 1)
			return rainValue * 25.4;
		else
			return rainValue;
	}

   public static String getRainStr(double rain)
   {
     
     if(rain == -32768.0)
    	return "-----";
         
     // Inches are rounded by Round.hundredth and millimetres by Round.tenth; the marker becomes
     // dashes first.
     if( rainUnit == 0)
       return String.valueOf(Round.hundredth(rain));
     else
       return String.valueOf(Round.tenth(rain));
   }

   public static String getETStr(double rain)
   {
    // Evapotranspiration is formatted exactly like rain, in the same units.
    return getRainStr(rain);
   }

   public String getRainStr()
   {
	   return getRainStr( this.getRain() );
   }   
   
  //-----------------------------------------------------------
  // getRainUnit
  //-------------------------------------------------------------
  public static int getRainUnit()
  {
    return rainUnit;
  }
  
  //-----------------------------------------------------------
  // get Solar Radiation
  //-------------------------------------------------------------
  public int getSolarRad()
  {
    // The 32767 marker is returned as -32768, the sentinel the other getters use.
    if(solarRad == 32767)
      return -32768;
    return solarRad;
  }

  public String getSolarRadStr()
  {
    if(solarRad == 32767)
      return "-------";
    return String.valueOf( solarRad );
  }
    
  
  //-----------------------------------------------------------
  // getTemp
  //-------------------------------------------------------------
  public static double getTemp(double t)
  {
    // Shared converter for tenths-°F inputs: code 1 gives Celsius via (t − 320)·5/90, and every
    // other code gives °F by dividing by ten, so 725 gives 72.5 °F or 22.5 °C. It does not check
    // for the missing marker.
    switch(tempUnit)
    {
      case 0:
          return Round.tenth((double) (t / 10.0));

      case 1:
          return  Round.tenth((double) ((t - 320)*5.0/90.0));

      default:
          return Round.tenth((double) (t / 10.0));
    }
  }

   public static String getTempStr(double t)
   {
       // The marker is checked on the raw value before any conversion.
       if(t == -32768.0)
           return "-------";

       return Double.toString( getTemp(t) );
   }
  
  //-----------------------------------------------------------
  // getTempUnit
  //-------------------------------------------------------------
  public static int getTempUnit()
  {
    return tempUnit;
  }  
  
  //-----------------------------------------------------------
  //compute Heat Index
  //-------------------------------------------------------------
  public double getHeatIndex()
  {
	double apparentTemp = 0.0;
	
	// calcHeat takes humidity first and temperature in °F; missing humidity (128 or -1) or missing
	// temperature (−3276.8 after scaling) fails its range checks and yields the sentinel.
	if( (apparentTemp = calcHeat(getOutsideHum(), outsideTemp/10.0)) == -32768.0 )
		return -32768.0;
    
    switch(tempUnit)
    {
      case 0:
          return Round.tenth(apparentTemp);

      case 1:
          return Round.tenth( FtoC(apparentTemp) );

      default:
          return Round.tenth(apparentTemp);
    }
  }
  
  //Outputs ------ if out of range
  public String getHeatIndexStr()
  {
    double apparentTemp;
    
    if( (apparentTemp = calcHeat(getOutsideHum(), outsideTemp/10.0)) == -32768.0 )
      return "------";

    // calcHeat returns °F, so multiplying by ten restores the tenths scale getTempStr expects;
    // 84.7 becomes 847 and then formats per tempUnit.
    return  getTempStr( apparentTemp*10.0);
 }  
  
//-----------------------------------------------------------
// compute Inside Heat Index
//-------------------------------------------------------------
  public double getInsideHeatIndex()
  {
    double apparentTemp = 0.0;
  
    // Same path as getHeatIndex, but with the inside readings.
    if( (apparentTemp = calcHeat(getInsideHum(), insideTemp/10.0)) == -32768.0 )
      return -32768.0;
        
    switch(tempUnit)
    {
      case 0:
          return Round.tenth(apparentTemp);

      case 1:
          return Round.tenth( FtoC(apparentTemp) );

      default:
          return Round.tenth(apparentTemp);
    }
  }
  
  //Outputs ------ if out of range
  public String getInsideHeatIndexStr()
  {
    double apparentTemp;
    
    if( (apparentTemp = calcHeat(getInsideHum(), insideTemp/10.0)) == -32768.0 )
      return "------";

    return  getTempStr( apparentTemp*10.0);
  }  
  
  //-----------------------------------------------------------
  // compute THW
  //-------------------------------------------------------------
  public double getTHW()
  {
    // windSpeed is passed as raw mph, and calcTHW's °F result is scaled back to tenths for
    // getTemp's unit conversion.
    double thw = calcTHW(outsideTemp/10.0, outsideHum, windSpeed);
	 
    if( thw == -32768.0)
     return -32768.0;
           
    return getTemp(thw*10.0);
  }
  
  //-----------------------------------------------------------
  // get the unit str for a var
  //-------------------------------------------------------------
  public static String getUnitStr(int varNo)
  {
    // varNo uses the same numbering as the browse mask bits and getValueStr: 0–3, 8, 12 and 13 are
    // temperatures, 4 barometer, 5–6 wind speed, 9 rain, 10–11 humidity, 15 air density, 16 solar
    // and 17 UV. Unitless or unknown numbers get an empty string.
    switch(varNo)
    {
       case 0:
       case 1:
       case 2:
       case 3:
       case 8:
       case 12:
       case 13:
           return tempUnitStr;

       case 4:
           return barUnitStr;

       case 5:
       case 6:
           return windSpeedUnitStr;

       case 7:
           return "";

       case 9:
           return rainUnitStr;

       case 10:
       case 11:
           return "%";

       case 14:
           return "";

       case 15:
           return airUnitStr;

       case 16:
           return solarRadUnitStr;

       case 17:
           return uvUnitStr;

       default:
           return "";
    }
  }

  //-------------------------------------------------------------
  // getUV - UV Index * 10, shift it
  //-------------------------------------------------------------
  public double getUV()
  {
    // uv is a signed byte, so & 0xFF makes the marker compare as 255; otherwise the stored tenths
    // are divided by ten, so 35 gives 3.5.
    if((uv & 0xFF) == 255)
      return -32768.0;
    else
      return Round.hundredth(uv/10.0);
  }

  public static double getUV(double uv)
  {
    // Takes the value already widened without sign, so the marker is 255.0 here.
    if(uv == 255.0)
      return -32768.0;
    return Round.hundredth(uv/10.0);
  }
  
  public String getUVStr()
  {
    if((uv & 0xFF) == 255)
      return "-------";

    // Prints the stored byte as is, without the division by ten.
    return (String.valueOf( uv ));
  }  
  
  //-----------------------------------------------------------
  // getValueStr()
  // return string value for each var
  //-------------------------------------------------------------
  public String getValueStr(int varNo)
  {
    // Temperature variables go through the static getTempStr on the raw field, which checks for
    // -32768 and converts by tempUnit; numbers outside 0–12 return an empty string.
    switch(varNo)
    {
       case 0:
           return getTempStr(this.insideTemp);

       case 1:
           return getTempStr(this.outsideTemp);

       case 2:
           return getTempStr(this.hiOutsideTemp);

       case 3:
           return getTempStr(this.lowOutsideTemp);

       case 4:
           return this.getBarometerStr();

       case 5:
           return this.getWindSpeedStr();

       case 6:
           return this.getHiWindSpeedStr();

       case 7:
           return this.getWindDirStr();

       case 8:
           return getTempStr(this.windChill);

       case 9:
           return this.getRainStr();

       case 10:
           return this.getInsideHumStr();

       case 11:
           return this.getOutsideHumStr();

       case 12:
           return getTempStr(this.dewPoint);

       default:
           return "";
     }
  }
  
  //-------------------------------------------------------------
  // Wind Chill
  //-------------------------------------------------------------
  public double getWindChill()
  {
    if(windChill == -32768)
        return -32768.0;

    // windChill is stored in tenths °F and, like the high and low getters, is returned unrounded.
    switch(tempUnit)
    {
      case 0:
          return (double) (windChill/10.0);

      case 1:
          return (double) ((windChill - 320)*5.0/90.0);

      default:
          return (double) (windChill/10.0);
    }
  }  
  
  //-------------------------------------------------------------
  // wind direction
  //-------------------------------------------------------------
  public double getWindDir()
  {
    if(this.windDirection == 255)
      return -32768.0;
    else
      return this.windDirection;
  }

  public String getWindDirStr()
  {
    // 127 (which setWindDir stores for an unmatched label), 255 and negative values show as
    // dashes; any other value indexes WIND_DIR_STR directly.
    if(windDirection != 127 && windDirection != 255)
    {
        if(windDirection < 0)
            return "-------";
        else
            return WIND_DIR_STR[this.windDirection];
    }
    else
     return "-------";
  }    
  
  //-------------------------------------------------------------
  // getWindSpdUnit()
  //-------------------------------------------------------------
  public static int getWindSpdUnit()
  {
    return windUnit;
  }

  //-------------------------------------------------------------
  // getWindSpeed()
  //-------------------------------------------------------------
  public double getWindSpeed() { return getWindSpeed(this.windSpeed); }

  public static double getWindSpeed(double windSpeed)
  {
    // Same mph conversions as getHiWindSpeed: 10 mph gives 8.7 knots, 16.1 km/h or 4.5 m/s after
    // Round.tenth.
    if(windSpeed == 255)
      return -32768.0;

    switch(windUnit)
    {
       case 0:
           return Round.tenth(windSpeed);

       case 1:
           return Round.tenth( (windSpeed / 1.15));

       case 2:
           return Round.tenth( (windSpeed * 1.609344));

       case 3:
           return Round.tenth( (windSpeed * .44704));

       default:
           return Round.tenth(windSpeed);
    }
  }

  public String getWindSpeedStr()
  {
    double value = this.getWindSpeed();
    if( value == -32768.0)
    	return "-----";

      String windSpd = String.valueOf( value );
    if(windUnit == 0)      // mph, no decimal
       return windSpd.substring(0, windSpd.indexOf('.') );
    else
       return windSpd;
  }
  
  //-------------------------------------------------------------
  // getWindUnit()
  //-------------------------------------------------------------
  public static int getWindUnit()
  {
    return windUnit;
  }  
  
  //-------------------------------------------------------------
  // Return true if this record has a Note
  //-------------------------------------------------------------
  public boolean haveANote()
  {
     // An interval above 120 means addNote has added its offset.
     if(this.archiveInterval > 120)
       return true;
     return false;
  }

  //-------------------------------------------------------------
  // Return true if this WeatherRecord contains varNo
  //-------------------------------------------------------------
  public boolean haveVar(int varNo)
  {
    // Vector.contains compares with equals, so a freshly boxed Integer matches the one addVar
    // stored.
    return this.varList.contains(new Integer(varNo));
  }

  //-------------------------------------------------------------
  // hi wind speed
  //-------------------------------------------------------------
  public double hiWindSpeed()
  {
    // Unlike getHiWindSpeed, this neither checks the 255 marker nor rounds.
    switch(windUnit)
    {
      case 1:
           return (hiWindSpeed / 1.15);

       case 2:
           return (hiWindSpeed * 1.609344);

       case 3:
           return (hiWindSpeed * .44704);

       default:
           return hiWindSpeed;
    }
  }

   //-------------------------------------------------------------
   // unconvert bar unit
   //-------------------------------------------------------------
   public static int inverseConvertBar(double bar)
   {
     double in = 0;

     if(bar == -32768.0)
        return -32768;

     // Turns a display-unit pressure back into thousandths of an inch, rounded half up: 1013.25 mb
     // ÷ 33.8639 × 1000 ≈ 29921.2, which gives 29921. Unknown codes leave 0 and return 0.
     switch(barUnit)
     {
        case 0:         in = (bar * 1000.); break;
        case 1:         in = (bar/25.4) * 1000.; break;
        case 2:
        case 3:         in = (bar/33.8639) * 1000.; break;
        default:        break;
     }

     return (int)(in+.5);
   }

   public static int inverseConvertElevation(int elevation)
   {
     // Code 0 means the input is already in feet; any other code treats it as metres and truncates
     // the × 3.28 result, so 100 m gives 328 ft.
     if(elevationUnit == 0)
       return elevation;
     else
     {
        return (int)((double)(elevation * 3.28));
     }
   }

   public static int inverseConvertRain(double rain)
   {
     if(rain == -32768.0)
        return -32768;

     int rainClicks;

     int rTypeCode;
     // Inches are re-encoded as hundredths (type 1) and millimetres as 0.2 mm steps (type 2).
     if(rainUnit == 0)
         rTypeCode = 1;
     else
         rTypeCode = 2;

     rainClicks = rainClicks(rain, rTypeCode);
     // Packs the type into bits 12–15 above the count, matching getRain: 0.25 in gives 25 + (1 <<
     // 12) = 4121 (0x1019), and 6.4 mm gives 32 + (2 << 12) = 8224. A count above 4095 would carry
     // into the type bits.
     int rainDataEntry = rainClicks  + (rTypeCode << 12);
     return rainDataEntry;
   }

   public static double inverseRain(double rain)
   {
     // Millimetres back to inches when rainUnit is 1, otherwise unchanged.
     if(rainUnit == 1)
       return rain/25.4;
     else
       return rain;
   }

  public static double convertRate(short rate, int type)
  { 
	double rateVal;
	
	// Converts a rain-rate count to in/hr or mm/hr by type code; the metric factors are the inch
	// steps × 25.4, and the inch factors for millimetre steps are ÷ 25.4.
	if (rate == -32768)
		return -32768.0;
	
	switch (type)
	{
		case 0:
			if (rainUnit == 1)
				rateVal = rate * 2.54;
			else
				rateVal = rate * 0.1;
		break;

		// Types 2 and 5 both use 0.2 mm per count here, and 0.007874… is 0.2/25.4.
		case 2:
		case 5:
			if (rainUnit == 1)
				rateVal = rate * .2;
			else
				rateVal = rate * 0.007874015748031498;
		break;

		case 3:
			if (rainUnit == 1)
				rateVal = rate;
			else
				rateVal = rate / 25.4;
		break;

		// Type 6 counts 0.1 mm, and 0.003937… is 0.1/25.4.
		case 6:
			if (rainUnit == 1)
				rateVal = rate * 0.1;
			else
				rateVal = rate * 0.003937007874015749;
		break;

		// Type 1, type 4 and any other code use 0.01 in per count, which is 0.254 mm.
		default:
			if (rainUnit == 1)
				rateVal = rate * .254;
			else
				rateVal = rate *.01;
		break;
	}

    return rateVal;
  }
   
  //-------------------------------------------------------------
  // Unconvert speed conversion
  //-------------------------------------------------------------
  public static int inverseConvertSpeed(double wind)
  {
    double mph = 0;

    // Back to whole mph, rounded half up: 8.7 knots × 1.151 ≈ 10.01 gives 10. Unknown codes return
    // 0.
    switch(windUnit)
     {
       case 0: mph = wind;break;
       case 1: mph = wind*1.151;break;
       case 2: mph = wind/1.609344;break;
       case 3: mph = wind/.44704; break;
       default: break;
     }

     return (int)(mph + .5);
  }

   //-------------------------------------------------------------
   // Unconvert temp conversion
   //-------------------------------------------------------------
   public static int inverseConvertTemp(double temp)
   {
      double F = 0.0;

      if(temp == -32768.0)
         return -32768;

      // Returns tenths °F, so 22.5 °C becomes 72.5 °F and then 725.
      switch(tempUnit)
      {
        case 0: F = temp*10; break;
        case 1: F = (double) (CtoF(temp) *10.0); break;
        default: break;
      }

      // Rounds half away from zero so negatives mirror positives: −3.14 °F gives −31.4 − 0.5 =
      // −31.9, which truncates to −31.
      if(F > 0) return (int) (F + .5);
      else return (int) (F - .5);
   }

  // test harness
  public static void main(String args[])
  {
     // Only constructs a record; nothing is printed or checked.
     new WeatherRecord();
  }

  public int packedVar(byte varNo, short value)
  {
    // Places value above the low byte and varNo in the low byte, so value 300 with varNo 5 gives
    // (300 << 8) | 5 = 76805. varNo is sign-extended before the OR, so a negative varNo sets every
    // upper bit.
    int packedVar = 0;
    packedVar = value;
    packedVar = packedVar << 8;
    packedVar = packedVar | varNo;
    return packedVar;
  }

  public void print()
  {
     // Dumps raw stored fields, not converted values, to standard output.
     System.out.println(String.valueOf(month) + "/" + String.valueOf(day) + "/" + String.valueOf(year));
     System.out.println("packedTime: " + String.valueOf(packedTime));
     System.out.println("hiOutTemp: " + String.valueOf(hiOutsideTemp));
     System.out.println("lowOutTemp: " + String.valueOf(lowOutsideTemp));
     System.out.println("insideTemp: " + String.valueOf(insideTemp));
     System.out.println("outsideTemp: " + String.valueOf(outsideTemp));
     System.out.println("baromter: " + String.valueOf(barometer));
     System.out.println("insideHum: " + String.valueOf(insideHum));
     System.out.println("outsideHum: " + String.valueOf(outsideHum));
     System.out.println("dewPoint: " + String.valueOf(dewPoint));
     System.out.println("windSpd: " + String.valueOf(windSpeed));
     System.out.println("hiWindSpd: " + String.valueOf(hiWindSpeed));
     System.out.println("windChill: " + String.valueOf(windChill));
     System.out.println("archiveInt: " + String.valueOf(archiveInterval));
  }

  //-------------------------------------------------------------
  // getClicks from Rain double value
  //-------------------------------------------------------------
  public static int rainClicks(double rain, int type)
  {
    double tmp;
    int r = 0;
    // Inverse of getRain's decoding: converts the display amount into the type's base unit,
    // divides by the step size and rounds half up. With inches and type 1, 0.25 gives 25; with
    // millimetres and type 2, 6.4 gives 32. Unknown types return 0.
    switch(type)
    {
      case 0:
           if(rainUnit == 1)
              tmp = rain/25.4;
           else
              tmp = rain;

           r = (int)((tmp/.1) + .5);
           break;

      case 1:
           if(rainUnit == 1)
              tmp = rain/25.4;
           else
              tmp = rain;

           r = (int)((tmp/.01) + .5);
           break;

      case 2:
           if(rainUnit == 1)
              tmp = rain;
           else
              tmp = rain*25.4;

           r = (int)((tmp/0.2) + .5);
           break;

           case 3:
            if(rainUnit == 1)
              tmp = rain;
           else
              tmp = rain*25.4;

            r = (int)(tmp+.5);
           break;

      case 4:
           if(rainUnit == 1)
              tmp = rain/25.4;
           else
              tmp = rain;

           // Type 4 steps are rainClickInc inches and type 5 steps rainClickInc millimetres, read
           // from the configured station.
           r = (int)((tmp/WStation.station.rainClickInc) +.5);
           break;

      case 5:
           if(rainUnit == 1)
              tmp = rain;
           else
              tmp = rain*25.4;

           r = (int)((tmp/WStation.station.rainClickInc) + .5);
           break;

        default:
            break;
    }

    return r;
  }

  //-------------------------------------------------------------
  // remove a Note to the archived rec
  //-------------------------------------------------------------
  public void removeNote()
  {
     // Reverses addNote, so 150 returns to 30; intervals without a note are left alone.
     if(this.archiveInterval > 120)
         this.archiveInterval -= 120;
  }

  //-------------------------------------------------------------
  // Class Variable conversion functions
  //-------------------------------------------------------------
  public static void setBarUnit(int x)
  {
    // Codes are 0 inches, 1 mm, 2 mb and anything else hPa; the label and the code change
    // together, and getBarometer and inverseConvertBar follow the code.
    if(x == 0)
      barUnitStr = "in";
    else if(x == 2)
      barUnitStr = "mb";
    else if(x == 1)
      barUnitStr = "mm";
    else
      barUnitStr  = "hPa";

    barUnit = x;
  }
  
  //-----------------------------------------------------------
  // setElevationUnit
  //-------------------------------------------------------------
  public static void setElevationUnit(int unit)
  {
    // An unknown code keeps the previous label but is still stored, and getElevation then treats
    // it as feet.
    switch(unit)
    {
      case 0:
          elevationUnitStr = "ft";
          break;

      case 1:
           elevationUnitStr = "m";
           break;

      default:
          break;
    }

    elevationUnit = unit;
  }  
            
  public static void setRainUnit(int x)
  {
    // Code 0 selects inch labels and every other code millimetre labels, with the amount and rate
    // labels always changed together.
    if(x == 0)
    {
      rainUnitStr = "in";
      rainRateUnitStr = "in/hr";
    }
    else
    {
      rainUnitStr = "mm";
      rainRateUnitStr = "mm/hr";
    }
    rainUnit = x;
  }

  public static void setTempUnit(int x)
  {
    // 0 is Fahrenheit and anything else Celsius; airUnitStr is reset to lb/cu.ft. either way,
    // since calcAirDensity always reports that unit.
    if(x == 0)
      tempUnitStr = "\u00B0" + "F" ;
    else
      tempUnitStr = "\u00B0" + "C" ;

    airUnitStr = "lb/cu.ft." ;

    tempUnit = x;
  }

  public void setWindDir(String windStr)
  {
      int i=0;
      // Finds the label's index in WIND_DIR_STR by equals; a label that is not found, including
      // null, leaves i at the array length and stores 127, which getWindDirStr shows as dashes.
      for(i=0; i < WIND_DIR_STR.length; i++)
      {
        if(WIND_DIR_STR[i].equals(windStr) )
        {
          windDirection = (byte)i;
          break;
        }
      }

      if(i == WIND_DIR_STR.length)
         windDirection = 127;           // null
  }
  
  // Set Wind Speed units
  public static void setWindSpdUnit(int x)
  {
    // 0 is mph, 1 knots, 2 km/h and anything else m/s, the same code order getWindSpeed and
    // inverseConvertSpeed use.
    if(x == 0)
      windSpeedUnitStr = "MPH";
    else if(x == 2)
      windSpeedUnitStr = "KM/HR";
    else if(x == 1)
      windSpeedUnitStr = "KNOTS";
    else
      windSpeedUnitStr  ="M/S";
    windUnit = x;
  }
  
  //-----------------------------------------------------------------------------------------------
  // Heat Index, interpolated from the THI table
  //-----------------------------------------------------------------------------------------------
  public static double calcHeat(double rh, double tInF)
  {
    int tempIndex = 0;
    double tempInt = 0;
    double tempInterpolate = 0;
    int humIndex;
    double humTens;
    double humInterpolate;
    double tableV00, tableV01, tableV10, tableV11;
    double diff00_01, diff00_10, diff10_11;
    double diffInterpolate;
    double thi1, thi2;

    // Humidity outside 0–100 returns the sentinel, which is how the 128 and -1 humidity markers
    // surface as a missing heat index.
    if (rh < 0 || rh > 100)
    {
      return -32768.0;
    }

    // Above 250 °F the constant 250 is returned and below −400 is invalid; from −400 up to −57 the
    // temperature itself is returned, since table row 0 is −57 °F.
    if (tInF > 250)
     {
        return 250;             // temperature is too hot
     }
    else if (tInF < -400)
     {
        return -32768.0; // invalid temperature
      }
    else if (tInF <= -57)       //  If temperature is below minimum
        return tInF;            //  table value, return T as THI

    //  INTERPOLATION PARAMETERS
    //  ------------------------
    //  Determine the integer below the temperature entry, the
    //  integer below the humidity entry, and their respective
    //  fractions.  For the humidity, the fraction indicates which
    //  part of a 5% sub-range is being used.

    double tempFloor = (double) Math.floor(tInF);
    // Splits temperature into whole degrees and a fraction, with rows stepping 1 °F from −57 °F;
    // 85.3 °F gives tempIndex 142 and a fraction of about 0.3.
    double tempFrac  = tInF - (double) tempFloor;
    tempInt = (double) (tempFloor);
    tempInterpolate = (double) (tempFrac);

    tempIndex = (int)(tempInt - (double)-57);   // nearest 1  Temperature increment

    // Humidity columns step by 5 %, so 42 % gives column 8 with fraction 0.4, and 100 % lands
    // exactly on column 20 with fraction 0, so no column 21 is read.
    double humFloor = Math.floor(rh/5);
    double humFrac = rh/5 - humFloor;
    humTens = humFloor;
    humInterpolate  = humFrac;
    humIndex = (int) humTens;               // nearest 5% humidity increment

    //  INTERPOLATION CALCULATIONS
    //  --------------------------
    //  Get the value in the table associated with the integers found
    //  in the last step, plus the neighbouring values needed for
    //  interpolation.

    tableV00 = thiTable[tempIndex][humIndex];              // Initialize Table Value 00
    tableV01 = 0;
    tableV10 = 0;
    tableV11 = 0;                            // Values that may or may not be needed
    diff00_01 = 0;
    diff00_10 = 0;
    diff10_11 = 0;                    // Diff values that may or may not be needed

    // Neighbouring cells are read only when the matching fraction is nonzero, so an exact grid
    // value reads only the cell it names.
    if (humInterpolate != 0) {                 //  Humidity is interpolated
      tableV01 = thiTable[tempIndex][humIndex + 1];   //  Get Table Value 0,1
      diff00_01 = tableV01 - tableV00;         //  Diff for the top line
    } //  end if Humidity interpolated

    if (tempInterpolate != 0) {               //  Temperature is interpolated
      tableV10 = thiTable[tempIndex + 1][humIndex];   //  Get Table Value 1,0
      diff00_10 = tableV10 - tableV00;         //  Diff for the left side
      if (humInterpolate != 0)  {             //  Humidity is interpolated
        tableV11 = thiTable[tempIndex + 1][humIndex + 1];//  Get Table Value 1,1
        diff10_11 = tableV11 - tableV10;       //  Get diff for right side
      } //  end if Humidity interpolated
    } //  end if Temperature interpolated

    double returnVal;
    // Bilinear interpolation blends along humidity on both rows, then along temperature between
    // them. Cells 90 and 92 on one row, 91 and 94 on the next, with humidity fraction 0.5 and
    // temperature fraction 0.3, give 91 and 92.5, then 91.45.
    if (tempInterpolate == 0) {               //  Temperature is not interpolated
      if (humInterpolate == 0)                //  Humidity is not interpolated
        returnVal = tableV00;          //  direct lookup
      else
        returnVal = (diff00_01 * humInterpolate) + tableV00;
    } //  end if Temperature not interpolated

    else if (humInterpolate == 0) {        //  Only temperature is interpolated

      //  interpolate temperature along the left edge

      returnVal = (diff00_10 * tempInterpolate) + tableV00;
    } //  end if Humidity not interpolated

    else {                            //  Both interpolation vals are non-zero
      thi1 = ( diff00_01 * humInterpolate) + tableV00;
      thi2 = ( diff10_11 * humInterpolate) + tableV10;
      diffInterpolate = thi2 - thi1;
      returnVal = (diffInterpolate * tempInterpolate) + thi1;
    } //  end if two-sided interpolation is done

    // Rounds half up to one decimal, so 91.47 gives floor(915.2)/10 = 91.5.
    returnVal = (double)Math.floor(returnVal*10.0+.5);
    returnVal = returnVal/10.0;


    // Results of 1000 or more are reported as missing.
    if(returnVal >= 1000)
        return -32768.0;
    else
       return returnVal;
  } // End Heat Index
  
  /**
   * Returns the THW wind offset for temperatures from 50 °F and winds of 3 to 40 mph by
   * interpolating lowSpeedTHWtable; the result is added to the heat index by calcTHW and not
   * rounded here.
   */
  public static double lookupLowSpeedTHWtable(double tempValue, double windValue)
    {
        int tempIndex = 0;
        int windIndex = 0;
        double tempInterpFactor = 0;
        double windInterpFactor = 0;
        double diffInterpolate = 0;
        double table00 = 0;
        double table01 = 0;
        double table10 = 0;
        double table11 = 0;
        double diff00_01 = 0;
        double diff00_10 = 0;
        double diff10_11 = 0;
        double inc1 = 0;
        double inc2 = 0;
        double returnVal = 0;

        // Wind columns 0–6 are 3–9 mph in 1 mph steps, and columns 7 onward are 10, 15, … mph in 5
        // mph steps, so each branch computes its own index and fraction. 6.5 mph gives column 3
        // with fraction 0.5, 12 mph gives column 7 with fraction 0.4, and 9.5 mph blends column 6
        // with column 7, which is 10 mph.
        if (windValue < 10)
        {
         windIndex = (int)Math.floor(windValue - 3.0);
         windInterpFactor = windValue - (windIndex + 3);
        }
        else
        {
             windIndex = (int)Math.floor((windValue - 10.0)/5.0) + 7;

             windInterpFactor = (windValue - ((windIndex - 7) * 5 + 10)) /5.0;
        }

        // Rows start at 50 °F in 1 °F steps, so 72.4 °F gives row 22 with a fraction of about 0.4.
        tempIndex = (int)Math.floor(tempValue - 50.0);
        tempInterpFactor = tempValue - (tempIndex + 50);

        //
        // Get table values in X direction
        //

        table00 = lowSpeedTHWtable[tempIndex][windIndex];

        // Same bilinear scheme as calcHeat, reading neighbours only for nonzero fractions.
        if(windInterpFactor !=  0)
        {
            table01 = lowSpeedTHWtable[tempIndex][windIndex+1];
            diff00_01 = table01 - table00;
        }

        if(tempInterpFactor != 0)
        {
            table10 = lowSpeedTHWtable[tempIndex +1][windIndex];

            diff00_10 = table10 - table00;

            if(windInterpFactor != 0)
            {
                table11 = lowSpeedTHWtable[tempIndex + 1][windIndex + 1];
                diff10_11 = table11 - table10;
            }
        }

       //
       // Get table values in Y direction
       //

       if( tempInterpFactor == 0)
       {
           if(windInterpFactor == 0)   // direct mode
                returnVal = table00;
           else
                returnVal = (diff00_01 * windInterpFactor) + table00;
       }
       else
       {
           if(windInterpFactor == 0)
               returnVal = (diff00_10 * tempInterpFactor) + table00;
           else
           {
              inc1 = (diff00_01 * windInterpFactor) + table00;
              inc2 = (diff10_11 * windInterpFactor) + table10;
              diffInterpolate = inc2 - inc1;
              returnVal = (diffInterpolate * tempInterpFactor) + inc1;
           }
       }

       return returnVal;
    }
    
    public static double lookupHiSpeedTHWtable(double tempValue, double windValue)
    {
        int tempIndex = 0;
        int windIndex = 0;
        double tempInterpFactor = 0;
        double windInterpFactor = 0;
        double diffInterpolate = 0;     // value for which slope is calculated
        double table00 = 0;                // First table value for interpolation
        double table01 = 0;                // Second table value for interpolation
        double table10 = 0;                // Third table value for interpolation
        double table11 = 0;                // Fourth table value for interpolation
        double diff00_01 = 0;              // Calculated difference for slope purposes
        double diff00_10 = 0;              // ""
        double diff10_11 = 0;              // ""
        double inc1 = 0;
        double inc2 = 0;
        double returnVal = 0;

        // Columns start at 40 mph in 5 mph steps, so 47 mph gives column 1 with fraction 0.4; rows
        // run from 50 °F in 1 °F steps as in the low-speed table.
        windIndex = (int)Math.floor((windValue - 40)/5.0);
        windInterpFactor = (windValue - (windIndex*5 + 40))/5.0;

        tempIndex = (int)Math.floor(tempValue - 50.0);
        tempInterpFactor = tempValue - (tempIndex + 50);

        //
        // Get table values in X direction
        //

        table00 = hiSpeedTHWtable[tempIndex][windIndex];

        if(windInterpFactor !=  0)
        {
            table01 = hiSpeedTHWtable[tempIndex][windIndex+1];
            diff00_01 = table01 - table00;
        }

        if(tempInterpFactor != 0)
        {
            table10 = hiSpeedTHWtable[tempIndex +1][windIndex];

            diff00_10 = table10 - table00;

            if(windInterpFactor != 0)
            {
                table11 = hiSpeedTHWtable[tempIndex + 1][windIndex + 1];
                diff10_11 = table11 - table10;
            }
        }

       //
       // Get table values in Y direction
       //

       if( tempInterpFactor == 0)
       {
           if(windInterpFactor == 0)   // direct mode
                returnVal = table00;
           else
                returnVal = (diff00_01 * windInterpFactor) + table00;
       }
       else
       {
           if(windInterpFactor == 0)
               returnVal = (diff00_10 * tempInterpFactor) + table00;
           else
           {
              inc1 = (diff00_01 * windInterpFactor) + table00;
              inc2 = (diff10_11 * windInterpFactor) + table10;
              diffInterpolate = inc2 - inc1;
              returnVal = (diffInterpolate * tempInterpFactor) + inc1;
           }
       }

       return returnVal;
   }

      
   //---------------------------------------------------------------------------------------
   // calcTHW
   //---------------------------------------------------------------------------------------  
    public static double calcTHW(double tempValue, double humValue, double speedValue)
    {
        // Inputs are °F, percent humidity and mph; any -32768.0 input, or a heat index that
        // calcHeat rejects, gives the sentinel.
        if (tempValue == -32768.0 || humValue == -32768.0 || speedValue == -32768.0)
           return -32768.0;

        // The heat index is the base value for both temperature branches.
        double heatValue = calcHeat(humValue, tempValue);
		
        if(heatValue == -32768.0)
           return -32768.0;

     if( tempValue >= 50.0)
     {
        // From 50 °F to 132 °F with at least 3 mph, a table offset is added; below 3 mph or above
        // 132 °F the heat index is returned as is.
        if( speedValue >= 3.0 && tempValue <= 132.0 )
        {   //  interpolate from the THW tables
          // At 70 °F or warmer, speeds above 40 mph are capped to 40 and use the low-speed table,
          // so the high-speed table is reached only between 50 and 70 °F with more than 40 mph.
          if( tempValue >= 70.0 && speedValue > 40.0)
          {
              speedValue = 40;
          }

          if(speedValue > 40.0)
          {
              heatValue += lookupHiSpeedTHWtable(tempValue, speedValue);
          }
          else
          {
               heatValue += lookupLowSpeedTHWtable(tempValue, speedValue);

          }
        }

        if(heatValue >= 1000)
           return -32768.0;
       else
          return heatValue;

     }
     else
     { //computed a different way, using the wind chill
        double chillValue;
        // Below 50 °F the wind effect comes from wind chill as heat index + (chill − temperature);
        // at 30 °F and 10 mph the chill is about 21.2, so about 8.8 °F is subtracted from the heat
        // index.
        chillValue = calcChill( speedValue,tempValue);

        // If calcChill rejects the inputs, the heat index alone is returned.
        if(chillValue == -32768.0)
           return heatValue;


        return heatValue + chillValue - tempValue;

     }
  } 
  
  //---------------------------------------------------------------------------------------
  // Calculates Equilibrium Moisture Content
  //---------------------------------------------------------------------------------------    
    public static double calcEMC(double temperature, double humidity)
    {
        int indexTemp;
        int indexHumidity;
        double returnValue;
        double range;
        double temperature_tLow;

        // Temperature is in °F and humidity in percent; a missing marker, humidity 255 or a
        // temperature below 30 °F gives the sentinel.
        if(temperature == -32768.0 || temperature < 30 || humidity == -32768.0 || humidity == 255)
          return -32768.0;

        // Rows 0–20 cover 30–130 °F in 5 °F steps, and rows above continue in 10 °F steps from row
        // 20, so 72 °F gives row 8, which is 70 °F.
        if(temperature <= 130)
        {
          range = 5.0;
          temperature_tLow = 30.0;
          indexTemp = (int)((temperature - temperature_tLow)/range);
        }
        else
        {
          range = 10.0;
          temperature_tLow = 130.0;
          // 150 °F gives (20/10) + 20 = row 22.
          indexTemp = (int)((temperature - temperature_tLow)/range + 20);
          // Row 20 is 130 °F, so the blend below measures from range * 20 under it.
          temperature_tLow -= range * 20;
        }

        /* Calculate index values */
        indexHumidity = (int)Math.floor(humidity + .5);   // Nearest whole number (humdity)


        // no interpolation for the last table row

          if (indexTemp == 28)
           returnValue = EMCTable.table[indexTemp][indexHumidity];
          else
           returnValue = EMCTable.table[indexTemp][indexHumidity] +
                         ((EMCTable.table[indexTemp + 1][indexHumidity] - EMCTable.table[indexTemp][
                                 indexHumidity]) * ((temperature - (range * indexTemp + temperature_tLow)) / range));

          // The blend above uses the fraction (temperature − (range·indexTemp +
          // temperature_tLow))/range. At 72 °F the base is 5·8 + 30 = 70, a fraction of 0.4 toward
          // row 9; at 150 °F the base is 10·22 − 70 = 150, so no blending occurs. The table result
          // is then divided by ten and rounded.
          returnValue = Round.tenth(returnValue/10.0);

          return returnValue;
    }
    
    
  //-------------------------------------------------------------
  // Calculate Air Density
  //-------------------------------------------------------------
  public static double calcAirDensity(double tempIn, double barometer, double humIn)
  {
    // Same computation as the int-humidity overload, but with a double humidity and no rounding;
    // the getters in this class resolve to the int overload because their humidity fields are
    // shorts.
    if(humIn == -32768.0 || tempIn == -32768.0 || barometer == -32768.0)
        return -32768.0;

    double temp = FtoC(tempIn);
    double bar = barometer * 25.4;
    double hum = humIn/100.0;

    if(temp < 0.0 || temp > 49.49)
        return -32768.0;

    // Folds the 0.06243 lb/ft³ factor into the single density expression.
    double airDense = 0.06243 * (1.2929 * (273.13 / (temp + 273.13)) * ( (bar - MOISTURE_NUMBER[(int)(temp+.5)]/100.0 * hum) / 760.0));
    return airDense;
    }
}
