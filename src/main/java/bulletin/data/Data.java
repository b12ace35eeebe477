/*
 * Holds one snapshot of weather-station readings, together with their daily, monthly and yearly
 * highs and lows, in public fields. It turns them into display values through the WeatherRecord
 * wR, whose unit settings decide whether values stay as stored or are converted. clearBulletinData
 * resets the readings and seeds each high with Short.MIN_VALUE (-32768) and each low with
 * Short.MAX_VALUE or 0x7FFF (32767), so the first real sample replaces it. The getters return
 * those seeds unconverted, and the matching Str methods show them as dashes. save copies wR's
 * current units into plain int fields and then writes the whole object with Java serialization;
 * restoreUnits pushes those fields back into wR. Several wind and temperature getters write into
 * wR.windSpeed or wR.outsideTemp before asking wR for a converted value, so calling them changes
 * wR's state.
 */
package bulletin.data;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Round;
import globals.WStation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JOptionPane;

/**
 * Serializable lets save write the object with ObjectOutputStream, and Java serialization then
 * also writes every non-static, non-transient field, including wR and all the DateTime objects.
 * Those types must be serializable too, or writeObject throws and save reports the failure.
 */
public class Data implements Serializable, Constants{
  public int outsideTemp;
  public int insideTemp;
   public double emc;
   public double airDensity;
   public double dewPoint;
   public double lowDewPoint;
   public double hiDewPoint;
   public double windChill;
   public double lowWindChill;
   public double hiWindChill;
   public double tempHumIndex;
   public double lowTempHumIndex;
   public double hiTempHumIndex;
   public double lowEmc;
   public double hiEmc;
   public double lowAirDensity;
   public double hiAirDensity;
   public double insideTempHumIndex;
   public double insideDewPoint;
   public int dayEt;
   public int monthEt;
   public int yearEt;
   public short hiMonthHeatIndex, hiYearHeatIndex;
   public short lowMonthChill, lowYearChill;
   public short hiMonthDewPoint, lowMonthDewPoint, hiYearDewPoint, lowYearDewPoint;
   public int hiOutsideTemp;
   public int lowOutsideTemp;
   public int hiInsideTemp;
   public int lowInsideTemp;
   public short lowMonthTempIn, hiMonthTempIn, lowYearTempIn, hiYearTempIn;
   /**
    * These four outside-temperature extremes have no access modifier, so only code in package
    * bulletin.data can set them directly; other code reads them through the monthly and yearly
    * outside-temperature getters.
    */
   short hiMonthTempOut, lowMonthTempOut, hiYearTempOut, lowYearTempOut;
   public short hiBar, lowBar, lowMonthBar, hiMonthBar, lowYearBar, hiYearBar, hiRate;
   public short hiSolar;
   public double hiUV,hiMonthUV,hiYearUV;
   public short hiRainRateHour, hiMonthRainRate, hiYearRainRate;
   public short hiMonthSolarRad, hiYearSolarRad;
   public short hiTHSWIndex, hiMonthTHSWIndex, hiYearTHSWIndex;
   public DateTime hiOutsideTempTime = new DateTime();
   public DateTime lowOutsideTempTime = new DateTime();
   public DateTime hiInsideTempTime = new DateTime();
   public DateTime lowInsideTempTime = new DateTime();
   public DateTime lowWindChillTime = new DateTime();
   public DateTime hiTempHumIndexTime = new DateTime();
   public DateTime hiWindSpeedTime = new DateTime();
   public DateTime hiOutsideHumTime = new DateTime();
   public DateTime lowInsideHumTime = new DateTime();
   public DateTime hiInsideHumTime = new DateTime();
   public DateTime lowOutsideHumTime = new DateTime();
   public DateTime hiDewPointTime = new DateTime();
   public DateTime hiBarTime = new DateTime();
   public DateTime lowBarTime = new DateTime();
   public DateTime lowDewPointTime = new DateTime();
   public DateTime hiSolarTime = new DateTime();
   public DateTime hiUVTime = new DateTime();
   public DateTime hiRateTime = new DateTime();
   public DateTime hiTHSWIndexTime = new DateTime();
   public DateTime hiHumOutTime = new DateTime();
   public DateTime lowHumOutTime = new DateTime();
   public int outsideHum;
   public int lowOutsideHum, hiOutsideHum
   , lowHumOut, hiHumOut, hiMonthHumIn, lowMonthHumIn
   , hiYearHumIn, lowYearHumIn, hiMonthHumOut, hiYearHumOut
   , lowMonthHumOut, lowYearHumOut;
   public int insideHum;
   public int lowInsideHum, hiInsideHum;
   public int barometer;
   public int windSpeed;
   public int wind10Avg;
   public int hiWindSpeed, hiSpeedMonth, hiSpeedYear;
   public int windDirection;
   public double totalRain;
   public double monthRain;
   public double stormRain;
   public int totalRainClicks;
   public double uv;
   public int solarRad;
   public double dayRain, rainRate;
   public int riseTime;
   public int setTime;
   /**
    * Both counters are static, so every Data instance shares them and serialization does not write
    * them; clearBulletinData on any instance resets them for all instances.
    */
   public static int fcastCount=0, fcastRule=100;
   /**
    * Every unit conversion in this class goes through this WeatherRecord. Some getters also use
    * its windSpeed and outsideTemp fields as scratch input, so its contents change as a side
    * effect of reading values.
    */
   public WeatherRecord wR = new WeatherRecord();
   public String[] forecastStr;
   public int forecastIcons;
   public DateTime periodUpTime = new DateTime();
   public int numberOfPeriods;
   /**
    * Kept private and reached only through getTimeZone and setTimeZone; clearBulletinData does not
    * touch it.
    */
   private double timeZone;
   /**
    * Snapshot of wR's unit settings, filled by saveUnits just before serialization and pushed back
    * into wR by restoreUnits. Until the first save they hold these defaults, and clearBulletinData
    * leaves them alone even though it replaces wR.
    */
   public int barUnit=0, tempUnit=0, windUnit=0, rainUnit=0, elevationUnit=1;
   public DateTime currentTime = new DateTime();
   
   /**
    * Converts the raw integer barometer reading through wR.getBarometer, so the result follows
    * wR's current barometer unit; there is no sentinel check here.
    */
   public double barometerDouble(){
     return wR.getBarometer(barometer);
   }
  /**Clear data for bulletin
  */
  public void clearBulletinData(){
    // Zeroes the current readings first; many of the high and low fields zeroed in this block are
    // overwritten with seed values further down, and only the later assignment counts.
    outsideTemp = 0;
    insideTemp = 0;
    emc = 0;
    airDensity = 0;
    dewPoint = 0;
    lowDewPoint = 0;
    hiDewPoint = 0;
    insideDewPoint = 0;
    windChill = 0;
    lowWindChill = 0;
    hiWindChill = 0;
    tempHumIndex = 0;
    lowTempHumIndex = 0;
    hiTempHumIndex = 0;
    insideTempHumIndex=0;
    lowEmc = 0;
    hiEmc = 0;
    lowAirDensity = 0;
    hiAirDensity = 0;
    dayEt = 0;
    monthEt = 0;
    yearEt = 0;
    hiOutsideTemp = 0;
    lowOutsideTemp = 0;
    hiInsideTemp = 0;
    lowInsideTemp = 0;
    // Fresh DateTime objects replace the old ones rather than resetting them, so any outside
    // reference to a previous timestamp object keeps its old value.
    hiOutsideTempTime = new DateTime();
    lowOutsideTempTime = new DateTime();
    hiInsideTempTime = new DateTime();
    lowInsideTempTime = new DateTime();
    lowWindChillTime = new DateTime();
    hiTempHumIndexTime = new DateTime();
    hiWindSpeedTime = new DateTime();
    hiOutsideHumTime = new DateTime();
    lowInsideHumTime = new DateTime();
    hiInsideHumTime = new DateTime();
    lowOutsideHumTime = new DateTime();
    hiDewPointTime = new DateTime();
    lowDewPointTime = new DateTime();
    hiBarTime = new DateTime();
    lowBarTime = new DateTime();
    hiRateTime = new DateTime();
    
    hiSolarTime = new DateTime();
    hiUVTime = new DateTime();
    hiTHSWIndexTime = new DateTime();
    hiHumOutTime = new DateTime();
    lowHumOutTime = new DateTime();
    // Fields not assigned anywhere in this method, such as monthRain, stormRain, uv, solarRad,
    // hiTHSWIndex, hiMonthSolarRad, lowMonthChill and lowYearChill, keep whatever value they had
    // before the call.
    outsideHum = 0;
    lowOutsideHum = 0;
    hiOutsideHum = 0;
    
    insideHum = 0;
    lowInsideHum = 0;
    hiInsideHum = 0;
    barometer  = 0;
    windSpeed  = 0;
    hiWindSpeed = 0;
    hiSpeedMonth  = 0;
    hiSpeedYear = 0;
    windDirection = 0;
    totalRain = 0;
    totalRainClicks = 0;
    dayRain = 0;
    // A new WeatherRecord drops any unit settings set on the previous one; calling restoreUnits
    // afterwards reapplies the last values saved in barUnit, tempUnit, windUnit, rainUnit and
    // elevationUnit.
    wR = new WeatherRecord();
    periodUpTime = new DateTime();
    numberOfPeriods = 0;
    // Each timestamp starts at the moment of the reset, so an extreme that has not yet been
    // replaced by a sample still carries a time.
    hiOutsideTempTime.setCurrentTime();
    lowOutsideTempTime.setCurrentTime();
    hiDewPointTime.setCurrentTime();
    lowDewPointTime.setCurrentTime();
    hiInsideTempTime.setCurrentTime();
    lowInsideTempTime.setCurrentTime();
    lowWindChillTime.setCurrentTime();
    hiTempHumIndexTime.setCurrentTime();
    hiOutsideHumTime.setCurrentTime();
    lowOutsideHumTime.setCurrentTime();
    hiInsideHumTime.setCurrentTime();
    lowInsideHumTime.setCurrentTime();
    hiWindSpeedTime.setCurrentTime();
    hiBarTime.setCurrentTime();
    lowBarTime.setCurrentTime();
    hiRateTime.setCurrentTime();
    hiSolarTime.setCurrentTime();
    hiUVTime.setCurrentTime();
    hiTHSWIndexTime.setCurrentTime();
    hiHumOutTime.setCurrentTime();
    lowHumOutTime.setCurrentTime();
    
    // Highs start at the smallest short and lows at the largest, so the first sample compared
    // against them always becomes the new extreme. These same values are the sentinels the getters
    // below test for when deciding to print dashes.
    hiWindSpeed = Short.MIN_VALUE;
    hiOutsideTemp = Short.MIN_VALUE;
    lowOutsideTemp = 0x7FFF;
    hiInsideTemp = Short.MIN_VALUE;
    lowInsideTemp = 0x7FFF;
    lowMonthTempIn = Short.MAX_VALUE;
    hiMonthTempIn = Short.MIN_VALUE;
    lowYearTempIn = Short.MAX_VALUE;
    hiYearTempIn = Short.MIN_VALUE;
    hiMonthTempOut = Short.MIN_VALUE;
    lowMonthTempOut = Short.MAX_VALUE;
    hiYearTempOut = Short.MIN_VALUE;
    lowYearTempOut = Short.MAX_VALUE;
    lowHumOut = Short.MAX_VALUE;
    hiHumOut = Short.MIN_VALUE;
    hiOutsideHum = Short.MIN_VALUE;
    lowOutsideHum = Short.MAX_VALUE;
    hiInsideHum = Short.MIN_VALUE;
    lowInsideHum = Short.MAX_VALUE;
    hiMonthHumIn = Short.MIN_VALUE;
    lowMonthHumIn = Short.MAX_VALUE;
    hiYearHumIn = Short.MIN_VALUE;
    lowYearHumIn = Short.MAX_VALUE;
    hiMonthHumOut = Short.MIN_VALUE;
    lowMonthHumOut = Short.MAX_VALUE;
    hiYearHumOut = Short.MIN_VALUE;
    lowYearHumOut = Short.MAX_VALUE;
    lowWindChill = Short.MAX_VALUE;
    hiTempHumIndex = Short.MIN_VALUE;
    hiMonthHeatIndex = Short.MIN_VALUE;
    hiYearHeatIndex = Short.MIN_VALUE;
    hiDewPoint = Short.MIN_VALUE;
    lowDewPoint = Short.MAX_VALUE;
    hiMonthDewPoint = Short.MIN_VALUE;
    lowMonthDewPoint = Short.MAX_VALUE;
    hiYearDewPoint = Short.MIN_VALUE;
    lowYearDewPoint = Short.MAX_VALUE;
    lowTempHumIndex = Short.MAX_VALUE;
    hiWindChill = Short.MIN_VALUE;
    lowBar = Short.MAX_VALUE;
    hiBar = Short.MIN_VALUE;
    lowMonthBar = Short.MAX_VALUE;
    hiMonthBar = Short.MIN_VALUE;
    lowYearBar = Short.MAX_VALUE;
    hiYearBar = Short.MIN_VALUE;
    hiRate = Short.MIN_VALUE;
    hiSolar = Short.MIN_VALUE;
    hiUV = Short.MIN_VALUE;
    hiMonthUV = Short.MIN_VALUE;
    hiYearUV = Short.MIN_VALUE;
    hiRainRateHour = Short.MIN_VALUE;
    hiMonthRainRate = Short.MIN_VALUE;
    hiYearRainRate = Short.MIN_VALUE;
    
    // round the period start down to a multiple of 90, then advance one period
    periodUpTime.setCurrentTime();
    // Integer division truncates, so a packedTime of 200 becomes 2 and then 180 before
    // incMinute(90) moves it forward; a value already on a multiple, such as 270, stays 270 before
    // the advance.
    periodUpTime.packedTime /= 90;
    periodUpTime.packedTime *= 90;
    periodUpTime.incMinute(90);
    // Because this assignment follows the zeroing above, totalRainClicks ends the reset at -1
    // rather than 0.
    totalRainClicks = -1;
    dayRain = 0;
    
    // These are static, so resetting one bulletin resets the forecast counters seen by every Data
    // instance.
    fcastCount=0;
    fcastRule=100;
  }
   
   public int getBarometer(){
     return barometer;
   }
   
   /**
    * Monthly and yearly barometer extremes are converted without a sentinel check, so after
    * clearBulletinData the seeds Short.MAX_VALUE and Short.MIN_VALUE pass through wR.getBarometer
    * like real readings.
    */
   public double getLowMonthlyBarometer(){
     return wR.getBarometer(lowMonthBar);
   }
   public double getHiMonthlyBarometer(){
     return   wR.getBarometer(hiMonthBar);
   }
   
   public double getLowYearlyBarometer(){
     return wR.getBarometer(lowYearBar);
   }
   public double getHiYearlyBarometer(){
     return wR.getBarometer(hiYearBar);
   }
   
   /**
    * With rain unit 0 the stored amount is only rounded; any other unit multiplies by 25.4 first,
    * so 0.47 becomes 11.938 before Round.hundredth.
    */
   public double getDayRain(){
     if (wR.getRainUnit()==0) return Round.hundredth(dayRain);
     else return Round.hundredth(dayRain*25.4);

   }
   
   /**
    * The -32768 sentinel is returned before any conversion, so callers can still compare against
    * it; with temperature unit 0 the stored value is only rounded to tenths, otherwise wR.FtoC
    * converts it first.
    */
   public double getDewPoint(){
     if (dewPoint==-32768) return dewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(dewPoint);
     else return Round.tenth(wR.FtoC(dewPoint));
   }
   
   public double getInsideDewPoint(){
     if (insideDewPoint==-32768) return insideDewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(insideDewPoint);
     else return Round.tenth(wR.FtoC(insideDewPoint));
   }
   
   public double getEMC(){
     return Round.tenth(emc);
   }
   
   public double getHiBar(){
     return wR.getBarometer(hiBar);
   }
   public double getHiDewPoint(){
     if (hiDewPoint==-32768) return hiDewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(hiDewPoint);
     else return Round.tenth(wR.FtoC(hiDewPoint));
   }
   /**
    * Returns dashes when getHiDewPoint hands back the -32768 sentinel, which it does without
    * converting; any other value is shown as the converted number.
    */
   public String getHiDewPointStr(){
     double d = getHiDewPoint();
     if (d == -32768 || d == Short.MIN_VALUE){
       return "-----";
     }else return String.valueOf(d);
   }
   public double getHiMonthlyDewPoint(){
     if (hiMonthDewPoint==-32768) return hiMonthDewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(hiMonthDewPoint);
     else return Round.tenth(wR.FtoC(hiMonthDewPoint));
   }
   public String getHiMonthlyDewPointStr(){
     double d = getHiMonthlyDewPoint();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getHiYearlyDewPoint(){
     if (hiYearDewPoint==-32768) return hiYearDewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(hiYearDewPoint);
     else return Round.tenth(wR.FtoC(hiYearDewPoint));
   }
   public String getHiYearlyDewPointStr(){
     double d = getHiYearlyDewPoint();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * Unlike the other high getters, both the low seed 0x7FFF and the high seed Short.MIN_VALUE are
    * mapped to 0x7FFF, which is the value getHiInsideTempStr tests for.
    */
   public double getHiInsideTemp(){
     if (hiInsideTemp==0x7FFF || hiInsideTemp==Short.MIN_VALUE) return (double)0x7FFF;
     return wR.getTemp(hiInsideTemp);
   }
   
   public String getHiInsideTempStr(){
     double d = getHiInsideTemp();
     if (d == 0x7FFF){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * (short)0x8000 is -32768, the same value clearBulletinData stores as Short.MIN_VALUE, so a
    * freshly cleared monthly high returns -32768.0 and its Str method prints dashes.
    */
   public double getHiMonthlyInsideTemp(){
     if (hiMonthTempIn==(short)0x8000) return (double)hiMonthTempIn;
     return wR.getTemp(hiMonthTempIn);
   }
   
   public String getHiMonthlyInsideTempStr(){
     double d = getHiMonthlyInsideTemp();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * 0x7FFF is 32767, the low seed, and is returned unconverted so getLowMonthlyInsideTempStr can
    * match it against 32767.
    */
   public double getLowMonthlyInsideTemp(){
     if (lowMonthTempIn==0x7FFF) return (double)0x7FFF;
     return wR.getTemp(lowMonthTempIn);
   }
   
   public String getLowMonthlyInsideTempStr(){
     double d = getLowMonthlyInsideTemp();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getLowYearlyInsideTemp(){
     if (lowYearTempIn==0x7FFF) return (double)0x7FFF;
     return wR.getTemp(lowYearTempIn);
   }
   
   public String getLowYearlyInsideTempStr(){
     double d = getLowYearlyInsideTemp();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getHiYearlyInsideTemp(){
     if (hiYearTempIn==(short)0x8000) return (double)hiYearTempIn;
     return wR.getTemp(hiYearTempIn);
   }
   
   public String getHiYearlyInsideTempStr(){
     double d = getHiYearlyInsideTemp();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * A stored 255 is reported as Short.MIN_VALUE. The seed Short.MIN_VALUE from clearBulletinData
    * also passes straight through, so both cases print dashes in getHiOutsideHumStr.
    */
   public int getHiOutsideHum(){
     if (hiOutsideHum==255) return Short.MIN_VALUE;
     return hiOutsideHum;
   }
   
   public String getHiOutsideHumStr(){
     int d = getHiOutsideHum();
     if (d == Short.MIN_VALUE){
       return "-----";
     }else return String.valueOf(d);
   }
   /**
    * Same 255 rule as getHiOutsideHum, applied to the monthly high; hiMonthHumOut is a seeded
    * field, so a freshly cleared value also reaches the Str method as -32768.
    */
   public int getHiMonthlyHumidity(){
     if (hiMonthHumOut==255) return Short.MIN_VALUE;
     return hiMonthHumOut;
   }
   
   public String getHiMonthlyHumidityStr(){
     int d = getHiMonthlyHumidity();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   public int getHiYearlyHumidity(){
     if (hiYearHumOut==255) return Short.MIN_VALUE;
     return hiYearHumOut;
   }
   
   public String getHiYearlyHumidityStr(){
     int d = getHiYearlyHumidity();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   /**
    * For lows, a stored 255 is mapped to Short.MAX_VALUE, the same number as the low seed, so
    * either case prints dashes in getLowMonthlyHumidityStr.
    */
   public int getLowMonthlyHumidity(){
     if (lowMonthHumOut==255) return Short.MAX_VALUE;
     return lowMonthHumOut;
   }
   
   public String getLowMonthlyHumidityStr(){
     int d = getLowMonthlyHumidity();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }
   public int getLowYearlyHumidity(){
     if (lowYearHumOut==255) return Short.MAX_VALUE;
     return lowYearHumOut;     
   }
   
   public String getLowYearlyHumidityStr(){
     int d = getLowYearlyHumidity();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * The high seed is returned as -32768.0 without conversion; any other value goes through
    * wR.getTemp and so follows wR's temperature unit.
    */
   public double getHiOutsideTemp(){
     if (hiOutsideTemp==Short.MIN_VALUE) return (double)hiOutsideTemp;
     return wR.getTemp(hiOutsideTemp);
   }
   
   public String getHiOutsideTempStr(){
     double d = getHiOutsideTemp();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   public double getHiMonthlyOutsideTemp(){
     if (hiMonthTempOut==Short.MIN_VALUE) return (double)hiMonthTempOut;
     return wR.getTemp(hiMonthTempOut);
   }
   
   public String getHiMonthlyOutsideTempStr(){
     double d = getHiMonthlyOutsideTemp();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   public double getHiYearlyOutsideTemp(){
     if (hiYearTempOut==Short.MIN_VALUE) return (double)hiYearTempOut;
     return wR.getTemp(hiYearTempOut);
   }
   
   public String getHiYearlyOutsideTempStr(){
     double d = getHiYearlyOutsideTemp();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   /**
    * hiRate is returned with no sentinel test or unit conversion; formatting, including any
    * handling of the seed value, is left to wR.getRainStr.
    */
   public double getHiRainRate(){
      return (double)hiRate;
   }
   
   public String getHiRainRateStr(){
     double d = getHiRainRate();
     return wR.getRainStr(d);
   }

   /**
    * rainCModel is handed unchanged to wR.convertRate together with the raw rate; the
    * Short.MIN_VALUE seed skips conversion and reaches wR.getRainStr as -32768.0.
    */
   public double getHiHourRainRate(int rainCModel){
     if (hiRainRateHour==Short.MIN_VALUE) return (double)hiRainRateHour;
     return wR.convertRate(hiRainRateHour, rainCModel);
   }
   
   public String getHiHourRainRateStr(int rainCModel){
     double d = getHiHourRainRate(rainCModel);
     return wR.getRainStr(d);
   }

   public double getHiMonthlyRainRate(int rainCModel){
     if (hiMonthRainRate==Short.MIN_VALUE) return (double)hiMonthRainRate;
     return wR.convertRate(hiMonthRainRate, rainCModel);
   }
   
   public String getHiMonthlyRainRateStr(int rainCModel){
     double d = getHiMonthlyRainRate(rainCModel);
     return wR.getRainStr(d);
   }
   public double getHiYearlyRainRate(int rainCModel){
     if (hiYearRainRate==Short.MIN_VALUE) return (double)hiYearRainRate;
     return wR.convertRate(hiYearRainRate, rainCModel);
   }
   
   public String getHiYearlyRainRateStr(int rainCModel){
     double d = getHiYearlyRainRate(rainCModel);
     return wR.getRainStr(d);
   }

   /**
    * The double cast and back leaves the short value unchanged, so the result is hiSolar itself,
    * widened to int.
    */
   public int getHiSolar(){
     if (hiSolar==Short.MIN_VALUE) return Short.MIN_VALUE;
     return (int) ((double)hiSolar);
   }
   
   public String getHiSolarRadStr(){
     int d = getHiSolar();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * No sentinel translation here; hiMonthSolarRad is not seeded by clearBulletinData, so a new
    * object reports 0 and the Str method prints "0" rather than dashes.
    */
   public int getHiMonthlySolarRad(){
     return hiMonthSolarRad;
   }
   
   public String getHiMonthlySolarRadStr(){
     int d = getHiMonthlySolarRad();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   public int getHiYearlySolarRad(){
     return hiYearSolarRad;
   }
   
   public String getHiYearlySolarRadStr(){
     int d = getHiYearlySolarRad();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   
   /**
    * The heat-index high is stored in the same units as the dew-point fields: kept as stored for
    * temperature unit 0, otherwise converted with wR.FtoC. The -32768 seed bypasses both.
    */
   public double getHiHeatIndex(){
     if (hiTempHumIndex==-32768) return (double) hiTempHumIndex;
     if (wR.getTempUnit()==0) return Round.tenth(hiTempHumIndex);
     else return Round.tenth(wR.FtoC(hiTempHumIndex));
   }
   /**
    * This string uses four dashes where most other Str methods here use five.
    */
   public String getHiHeatIndexStr(){
     double d = getHiHeatIndex();
     if (d == -32768){
       return "----";
     }else return String.valueOf(d);
   }

   public double getHiMonthlyHeatIndex(){
     if (hiMonthHeatIndex==-32768) return (double)hiMonthHeatIndex;
     if (wR.getTempUnit()==0) return Round.tenth(hiMonthHeatIndex);
     else return Round.tenth(wR.FtoC(hiMonthHeatIndex));
   }
   
   public String getHiMonthlyHeatIndexStr(){
     double d = getHiMonthlyHeatIndex();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getHiYearlyHeatIndex(){
     if (hiYearHeatIndex==-32768) return (double)hiYearHeatIndex;
     if (wR.getTempUnit()==0) return Round.tenth(hiYearHeatIndex);
     else return Round.tenth(wR.FtoC(hiYearHeatIndex));
   }
   
   public String getHiYearlyHeatIndexStr(){
     double d = getHiYearlyHeatIndex();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }


   /**
    * THSW extremes follow the heat-index rule; the sentinel test is the only guard, and
    * clearBulletinData does not seed hiTHSWIndex, so on a new object it starts at 0.
    */
   public double getHiTHSWIndex(){
     if (hiTHSWIndex==-32768) return (double)hiTHSWIndex;
     if (wR.getTempUnit()==0) return Round.tenth(hiTHSWIndex);
     else return Round.tenth(wR.FtoC(hiTHSWIndex));
   }
   
   public String getHiTHSWIndexStr(){
     double d = getHiTHSWIndex();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getHiMonthlyTHSWIndex(){
     if (hiMonthTHSWIndex==-32768) return (double)hiMonthTHSWIndex;
     if (wR.getTempUnit()==0) return Round.tenth(hiMonthTHSWIndex);
     else return Round.tenth(wR.FtoC(hiMonthTHSWIndex));
   }
   
   public String getHiMonthlyTHSWIndexStr(){
     double d = getHiMonthlyTHSWIndex();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }
   public double getHiYearlyTHSWIndex(){
     if (hiYearTHSWIndex==-32768) return (double)hiYearTHSWIndex;
     if (wR.getTempUnit()==0) return Round.tenth(hiYearTHSWIndex);
     else return Round.tenth(wR.FtoC(hiYearTHSWIndex));
   }
   
   public String getHiYearlyTHSWIndexStr(){
     double d = getHiYearlyTHSWIndex();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * UV highs are doubles returned raw; the seed Short.MIN_VALUE becomes -32768.0, which equals
    * -32768 in the Str comparison below.
    */
   public double getHiUV(){
      return hiUV;
   }
   
   public String getHiUVStr(){
     double d = getHiUV();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getHiMonthlyUV(){
      return hiMonthUV;
   }
   
   public String getHiMonthlyUVStr(){
     double d = getHiMonthlyUV();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getHiYearlyUV(){
      return hiYearUV;
   }
   
   public String getHiYearlyUVStr(){
     double d = getHiYearlyUV();
     if (d == -32768){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * There is no sentinel test, so the Short.MIN_VALUE seed is rounded or converted like a real
    * wind chill.
    */
   public double getHiWindChill(){
    if (wR.getTempUnit()==0) return Round.tenth(hiWindChill);
    else return Round.tenth(wR.FtoC(hiWindChill));
   }

   /**
    * The (byte) cast keeps only the low 8 bits, so a stored 300 reaches wR as 44. The result is
    * wR's conversion of that byte, and the call leaves wR.windSpeed set to it.
    */
   public double getHiWindSpeed(){
     if (hiWindSpeed == -32768) return (double)hiWindSpeed;
     wR.windSpeed=(byte)hiWindSpeed;
     return wR.getWindSpeed();
   }

   /**
    * Unlike getHiWindSpeed there is no sentinel short-circuit, so the dash test in the Str method
    * only fires if wR.getWindSpeed itself returns -32768.
    */
   public double getHiMonthlyWindSpeed(){
     wR.windSpeed=(byte)hiSpeedMonth;
     return wR.getWindSpeed();
   }

   public String getHiMonthlyWindSpeedStr(){
     double d = getHiMonthlyWindSpeed();
     if (d == -32768 || d==Short.MIN_VALUE){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getHiYearlyWindSpeed(){
     wR.windSpeed=(byte)hiSpeedYear;
     return wR.getWindSpeed();
   }

   public String getHiYearlyWindSpeedStr(){
     double d = getHiYearlyWindSpeed();
     if (d == -32768 || d==Short.MIN_VALUE){
       return "-----";
     }else return String.valueOf(d);   
   }

   public int getInsideHum(){
     return insideHum;
   }
   
   public int getLowInsideHum(){
     return lowInsideHum;
   }
   
   /**
    * The low inside humidity is compared against the low seed 0x7FFF directly, with no 255 mapping
    * as in the outside humidity getters.
    */
   public String getLowInsideHumStr(){
     if (lowInsideHum==0x7FFF) return "-----";
     else return String.valueOf(lowInsideHum);
   }
   
   public int getHiInsideHum(){
     return hiInsideHum;
   }
   
   public String getHiInsideHumStr(){
     if (hiInsideHum==Short.MIN_VALUE) return "-----";
     else return String.valueOf(hiInsideHum);
   }

   public int getLowMonthlyInsideHum(){
     return lowMonthHumIn;
   }

   public String getLowMonthlyInsideHumStr(){
     int d = getLowMonthlyInsideHum();
     if (d == 0x7FFF){
       return "-----";
     }else return String.valueOf(d);
   }

   public int getHiMonthlyInsideHum(){
     return hiMonthHumIn;
   }

   public String getHiMonthlyInsideHumStr(){
     int d = getHiMonthlyInsideHum();
     if (d == Short.MIN_VALUE){
       return "-----";
     }else return String.valueOf(d);
   }

   public int getLowYearlyInsideHum(){
     return lowYearHumIn; 
   }
   
   public String getLowYearlyInsideHumStr(){
     int d = getLowYearlyInsideHum();
     if (d == 0x7FFF){
       return "-----";
     }else return String.valueOf(d);
   }

   public int getHiYearlyInsideHum(){
     return hiYearHumIn;
   }

   public String getHiYearlyInsideHumStr(){
     int d = getHiYearlyInsideHum();
     if (d == Short.MIN_VALUE){
       return "-----";
     }else return String.valueOf(d);
   }
   
   /**
    * 0x7FFF is returned as 32767.0 without conversion; the (int) cast on an int field has no
    * effect.
    */
   public double getInsideTemp(){
     if (insideTemp==0x7FFF) return (double)insideTemp;
     else return wR.getTemp((int) insideTemp);
   }
   
   public double getLowBar(){
     return wR.getBarometer(lowBar);
   }

   /**
    * Either seed value is accepted as "no value", because lowDewPoint is a double that may hold
    * -32768 or 32767 depending on how it was last set.
    */
   public double getLowDewPoint(){
     if (lowDewPoint==-32768 || lowDewPoint==0x7FFF) return lowDewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(lowDewPoint);
     else return Round.tenth(wR.FtoC(lowDewPoint));
   }
   
   public String getLowDewPointStr(){
     double d = getLowDewPoint();
     if (d == -32768 || d==0x7FFF){
       return "-----";
     }else return String.valueOf(d);
   }
   public double getLowMonthlyDewPoint(){
     if (lowMonthDewPoint==0x7FFF) return (double) lowMonthDewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(lowMonthDewPoint);
     else return Round.tenth(wR.FtoC(lowMonthDewPoint));
   }
   
   public String getLowMonthlyDewPointStr(){
     double d = getLowMonthlyDewPoint();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }
   
   public double getLowYearlyDewPoint(){
     if (lowYearDewPoint==0x7FFF) return (double) lowYearDewPoint;
     if (wR.getTempUnit()==0) return Round.tenth(lowYearDewPoint);
     else return Round.tenth(wR.FtoC(lowYearDewPoint));
   }
   
   public String getLowYearlyDewPointStr(){
     double d = getLowYearlyDewPoint();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }
   
   /**
    * The low seed 0x7FFF is returned raw, which getLowInsideTempStr turns into dashes.
    */
   public double getLowInsideTemp(){
     if (lowInsideTemp==0x7FFF) return (double)lowInsideTemp;
     return wR.getTemp(lowInsideTemp);
   }

   public String getLowInsideTempStr(){
     double d = getLowInsideTemp();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * As with the other outside humidity getters, 255 is translated to the low seed 32767, so the
    * Str method treats it like an unset low.
    */
   public int getLowOutsideHum(){
     if (lowOutsideHum==255) return Short.MAX_VALUE;
     else return lowOutsideHum;
   }

   public String getLowOutsideHumStr(){
     int d = getLowOutsideHum();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * Conversion here goes through wR.outsideTemp and wR.getOutsideTemp rather than wR.getTemp, so
    * the call overwrites wR.outsideTemp with the low value.
    */
   public double getLowOutsideTemp(){
       if (lowOutsideTemp==0x7FFF) return (double) lowOutsideTemp;
       wR.outsideTemp=(short)lowOutsideTemp;
       return wR.getOutsideTemp();
   }
   public String getLowOutsideTempStr(){
     double d = getLowOutsideTemp();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }
   /**
    * The low seed 0x7FFF is returned as 32767.0; anything else goes through wR.getTemp like the
    * other outside-temperature extremes.
    */
   public double getLowMonthlyOutsideTemp(){
     if (lowMonthTempOut==0x7FFF) return (double) lowMonthTempOut;
     return wR.getTemp(lowMonthTempOut);
   }
   public String getLowMonthlyOutsideTempStr(){
     double d = getLowMonthlyOutsideTemp();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getLowYearlyOutsideTemp(){
     if (lowYearTempOut==0x7FFF) return (double) lowYearTempOut;
     return wR.getTemp(lowYearTempOut);
   }
   public String getLowYearlyOutsideTempStr(){
     double d = getLowYearlyOutsideTemp();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }
   /**
    * Only the low seed is checked; the stored value is otherwise handled like the other index
    * fields, rounded to tenths and converted with wR.FtoC unless the temperature unit is 0.
    */
   public double getLowTempHumIndex(){
     if (lowTempHumIndex==0x7FFF) return (double) lowTempHumIndex;
     if (wR.getTempUnit()==0) return Round.tenth(lowTempHumIndex);
     else return Round.tenth(wR.FtoC(lowTempHumIndex));
   }

   public String getLowTempHumIndexStr(){
     double d = getLowTempHumIndex();
     if (d == 32767){
       return "-----";
     }else return String.valueOf(d);
   }
   /**
    * Both -32768 and 0x7FFF are treated as unset. clearBulletinData leaves 0x7FFF here, and the
    * Str method accepts either value.
    */
   public double getLowWindChill(){
     if (lowWindChill==-32768 || lowWindChill==0x7FFF) return lowWindChill;
     if (wR.getTempUnit()==0) return Round.tenth(lowWindChill);
     else return Round.tenth(wR.FtoC(lowWindChill));
    }
   
   public String getLowWindChillStr(){ 
     double d = getLowWindChill();
     if (d == -32768 || d==0x7FFF){
       return "-----";
     }else return String.valueOf(d);
   }

   /**
    * Only -32768 skips conversion, while the Str method also checks 0x7FFF; lowMonthChill is not
    * seeded by clearBulletinData, so a new object starts at 0.
    */
   public double getLowMonthlyWindChill(){
     if (lowMonthChill==-32768) return (double)lowMonthChill;
     if (wR.getTempUnit()==0) return Round.tenth(lowMonthChill);
     else return Round.tenth(wR.FtoC(lowMonthChill));
    }
   
   public String getLowMonthlyWindChillStr(){
     double d = getLowMonthlyWindChill();
     if (d == -32768 || d==0x7FFF){
       return "-----";
     }else return String.valueOf(d);
   }

   public double getLowYearlyWindChill(){
     if (lowYearChill==-32768) return (double)lowYearChill;
     if (wR.getTempUnit()==0) return Round.tenth(lowYearChill);
     else return Round.tenth(wR.FtoC(lowYearChill));
   }
   
   public String getLowYearlyWindChillStr(){
     double d = getLowYearlyWindChill();
     if (d == -32768 || d==0x7FFF){
       return "-----";
     }else return String.valueOf(d);
   }
   
   /**
    * Same rain conversion as getDayRain: unit 0 is rounded as stored, any other unit is scaled by
    * 25.4 first.
    */
   public double getMonthRain(){
     if (wR.getRainUnit()==0) return Round.hundredth(monthRain);
     else return Round.hundredth(monthRain*25.4);
   }

   public int getOutsideHum(){
     return outsideHum;
   }
   /**
    * The 0x7FFF marker is reported as -32768, not as 32767 as in getLowOutsideTemp. The call also
    * leaves wR.outsideTemp set to the current reading.
    */
   public double getOutsideTemp(){
     if (outsideTemp==0x7FFF) return (double)-32768;
     wR.outsideTemp=(short)outsideTemp;
     return wR.getOutsideTemp();
   }
   
   /**
    * The -32768 sentinel is returned before scaling, so it is never multiplied by 25.4.
    */
   public double getRainRate(){
     if (rainRate==-32768) return (double)-32768;
     if (wR.getRainUnit()==0) return Round.hundredth(rainRate);
     else return Round.hundredth(rainRate*25.4);
   }
   
   /**
    * (short)0x8000 is -32768; both branches return solarRad, so the value is passed through
    * unchanged either way.
    */
   public int getSolarRad(){
     if (solarRad==(short)0x8000) return (int)solarRad;
     return solarRad;
   }
   
   public String getSolarRadStr(){
     if (solarRad==(short)0x8000) return "----";
     else return String.valueOf(solarRad);
   }
   public double getStormRain(){
     if (wR.getRainUnit()==0) return Round.hundredth(stormRain);
     else return Round.hundredth(stormRain*25.4);
   }
   
   public double getTempHumIndex(){
     if (tempHumIndex==-32768) return (double)-32768;
     if (wR.getTempUnit()==0) return Round.tenth(tempHumIndex);
     else return Round.tenth(wR.FtoC(tempHumIndex));
   }
   
   /**
    * 0 is tested first and shown as "low"; -32768 gives four dashes; any other value goes through
    * getTempHumIndex, so it follows wR's temperature unit.
    */
   public String getTempHumIndexStr(){
     return (tempHumIndex==0) ? "low"
       : ((tempHumIndex==-32768) ? "----"
       : String.valueOf(getTempHumIndex()));
   }
   
   /**
    * The inside heat index follows the same rule as getTempHumIndex: the sentinel is returned raw,
    * and anything else is rounded and converted according to wR's temperature unit.
    */
   public double getInsideTempHumIndex(){
     if (insideTempHumIndex==-32768) return (double)insideTempHumIndex;
     if (wR.getTempUnit()==0) return Round.tenth(insideTempHumIndex);
     else return Round.tenth(wR.FtoC(insideTempHumIndex));
   }
   
   public double getTimeZone(){
     return timeZone;
   }

   public double getTotalRain(){
     if (wR.getRainUnit()==0) return Round.hundredth(totalRain);
     else return Round.hundredth(totalRain*25.4);
   }
   
   /**
    * default shares case 0, so any rain unit other than 1 uses the 0.01 scale. For example, 123
    * gives 1.23, while unit 1 gives 123 × 0.254 = 31.242, passed to Round.tenth.
    */
   private double convertMYET(int etIn){
      if (etIn==(short)0x8000)return -32768; 
      switch (wR.getRainUnit()){
        default:
        case 0: return Round.hundredth((double) etIn * .01);
        case 1: return Round.tenth((double) etIn *.254);
      }
   }
   
   /**
    * Day ET uses a finer scale than convertMYET: 1234 gives 1.234 before Round.hundredth, and unit
    * 1 gives 1234 × 0.0254 = 31.3436 before Round.tenth. Any other unit falls through to the same
    * path as unit 0.
    */
   public double getDayEt(){
    if (dayEt==(short)0x8000) return (double) dayEt;
    switch(wR.getRainUnit()){
      case 0: return Round.hundredth((double) dayEt *.001);
      case 1: return Round.tenth((double) dayEt *.0254);
    }
    return Round.hundredth((double) dayEt *.001);
   }
   
   /**
    * Month ET is today's value plus the stored month total. For example, dayEt 150 and monthEt 200
    * give 0.15 + 2.00 = 2.15 for unit 0. When day ET is the sentinel, only the converted month
    * total is returned.
    */
   public double getMonthEt(){

    double dayET = getDayEt();
    if (dayET != -32768) {
      switch (wR.getRainUnit()){
        case 0: return Round.hundredth(dayET + convertMYET(monthEt));
        case 1: return Round.tenth(dayET + convertMYET(monthEt));
      }
      return Round.hundredth(dayET + convertMYET(monthEt));
    }else{
      return convertMYET(monthEt);
    }
   }

   /**
    * Built the same way as getMonthEt, with yearEt in place of monthEt, so the current day is
    * always added on top of the stored yearly total.
    */
   public double getYearEt(){
    double dayET = getDayEt();
    if (dayET != -32768) {
      switch (wR.getRainUnit()){
        case 0: return Round.hundredth(dayET + convertMYET(yearEt));
        case 1: return Round.tenth(dayET + convertMYET(yearEt));
      }
      return Round.hundredth(dayET + convertMYET(yearEt));
    }else{
      return convertMYET(yearEt);
    }
   }

   /**
    * Both branches return uv, so the -32768 sentinel passes through unchanged.
    */
   public double getUV(){
     if (uv==-32768) return (double) -32768;
     return uv;
    }
   
   public String getUVIndexStr(){
     if (uv==-32768) return "----";
     else return String.valueOf(uv);
   }
    /**
     * The (byte) cast truncates to the low 8 bits before wR converts the value, and this call
     * leaves wR.windSpeed holding it.
     */
    public double getWind10Avg(){
     if(wind10Avg == (short)0x8000) return -32768;
     wR.windSpeed=(byte)wind10Avg;
     return wR.getWindSpeed();
    }
   /**
    * The -32768 sentinel is returned before any conversion; otherwise the value is rounded as
    * stored for temperature unit 0 and converted with wR.FtoC for any other unit.
    */
   public double getWindChill(){
    if(windChill == -32768) return -32768;
    if (wR.getTempUnit()==0) return Round.tenth(windChill);
    else return Round.tenth(wR.FtoC(windChill));
   }
   public int getWindDirection(){
    return windDirection;
   }
   /**
    * The -32768 check happens first, so the sentinel never reaches wR; other values are truncated
    * to a byte and converted by wR.
    */
   public double getWindSpeed(){
    if (windSpeed==(short)0x8000) return -32768;
    wR.windSpeed=(byte)windSpeed;
    return wR.getWindSpeed();
   }
   /**
    * Builds the inputs for wR.calcTHW from raw fields: temperature is in tenths, so 725 becomes
    * 72.5. On non-Vantage stations the station's tempCal and humCal offsets are added before
    * scaling.
    */
   public double getTHW(){
     double temp,hum,thw;
     double wind;
     if (WStation.vantage()) temp = (double) outsideTemp / 10.;
     else temp = (double)(outsideTemp + WStation.station.tempCal) / 10.;
     if (WStation.vantage()) hum = (double) outsideHum;
     else hum = (double)(outsideHum + WStation.station.humCal);
     // 0xFF (255) is the value tested here for a missing wind reading. The ten-minute average is
     // preferred, the current speed is the fallback, and 0 is used when both are 255.
     if (this.wind10Avg!=0xFF)
       wind=(double) this.wind10Avg;
     else
       if (this.windSpeed!=0xFF)
         wind=(double)this.windSpeed;
       else
         wind = 0;
     // A -32768 result from calcTHW is returned unrounded so callers can recognise it; any other
     // result goes through Round.tenth.
     thw = wR.calcTHW(temp, hum, wind);
     if (thw==(double)-32768) return -32768;
     return Round.tenth(thw);
   }
   
   /**
    * Reverses saveUnits: pushes the five stored unit codes into wR, so later getters report in
    * those units. This is how a WeatherRecord replaced by clearBulletinData gets the saved units
    * back.
    */
   public void restoreUnits(){
     wR.setBarUnit(barUnit);
     wR.setTempUnit(tempUnit);
     wR.setWindSpdUnit(windUnit);
     wR.setRainUnit(rainUnit);
     wR.setElevationUnit(elevationUnit);
   }
   
   /**
    * saveUnits reads and stores units on this object, not on obj, so obj's unit fields are written
    * as they already are unless obj is this object.
    */
   public boolean save(Data obj, String name){
     ObjectOutputStream objOut = null;
     try{
       objOut = new ObjectOutputStream(new FileOutputStream(name));
       // Units are copied before writeObject, so the serialized barUnit through elevationUnit
       // match wR's settings at the moment of saving.
       saveUnits();
       objOut.writeObject(obj);
     }catch(IOException ex){
       // Any IOException while opening or writing, including a field that cannot be serialized, is
       // shown in a dialog and makes save return false.
       JOptionPane.showMessageDialog(null, ex, "Error", JOptionPane.ERROR_MESSAGE);
       return false;
     }finally{
       try{
         // A failure while closing is only printed; the method still goes on to print "saved" and
         // return true.
         if (objOut != null) objOut.close();
       }catch(IOException ex){
         System.out.println(ex);
       }
     }
     System.out.println("saved");
     return true;
   }

   /**
    * Same sequence as save(Data, String), but it always writes this object, so the copied unit
    * fields and the written object are the same instance.
    */
   public boolean save(String name){
     ObjectOutputStream objOut = null;
     try{
       objOut = new ObjectOutputStream(new FileOutputStream(name));
       saveUnits();
       objOut.writeObject(this);
     }catch(IOException ex){
       JOptionPane.showMessageDialog(null, ex, "Error", JOptionPane.ERROR_MESSAGE);
       return false;
     }finally{
       try{
         if (objOut != null) objOut.close();
       }catch(IOException ex){
         System.out.println(ex);
       }
     }
     System.out.println("saved");
     return true;
   }
   
   /**
    * Copies wR's five unit settings into plain int fields, so they are written as part of this
    * object when save serializes it.
    */
   private void saveUnits(){
     barUnit=wR.getBarUnit();
     tempUnit=wR.getTempUnit();
     windUnit=wR.getWindUnit();
     rainUnit=wR.getRainUnit();
     elevationUnit=wR.getElevationUnit();
   }
   
   /**
    * Stored only; no getter in this class uses the time zone in any conversion.
    */
   public void setTimeZone(double tz){
     timeZone = tz;
   }
   
   // sign-extends a 12-bit value
   public int signExtend(int x){
    // If bit 11 is set, 4096 is subtracted: 0xFFF (4095) gives -1 and 0x800 (2048) gives -2048,
    // while 0x7FF (2047) is unchanged. Bits above 11 are not masked first, so the input must
    // already lie in 0 to 4095 for the result to be the 12-bit signed value.
    if ((x & (1 << 11))> 0){
      x -=(1 << 12);
      return x;
    }else return x;
   }

}
