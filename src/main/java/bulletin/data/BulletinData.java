package bulletin.data;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Func;
import globals.Globals;
import globals.LogMessage;
import globals.WStation;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import serial.PortException;
import serial.SensorImage;
import serial.Serial;

public class BulletinData extends Data implements Globals, Runnable, Serializable
  {
  public static volatile boolean suspended = false;
  public static volatile boolean suspendBulletin = false;
  protected static boolean isLooping = false;
  public static boolean bulletinIsOpen = false;
  public static boolean stripCSIsOpen = false;
  public static boolean summaryIsOpen = false;
  private RealtimeMonitorCharts stripChart;
  public static Vector views;
  
  private static Thread loopThread;
  public static int NLOOPS = 25;

  public int loops;
  public int requestErrors;
  public long startTime;
  public char gotData;
  // constructor
  public BulletinData()
    {
    views = new Vector();
    clearBulletinData();
    }
  public void addChart(RealtimeMonitorCharts chart)
    {
    stripChart = chart;
    }
  synchronized public void addView(RealtimeWindow view)
    {
    views.addElement(view);
    }
  static public void calcBulletinData(Data mainData, SensorImage si)
    {
    WeatherRecord wR = new WeatherRecord();
    DateTime currentTime = new DateTime();
    currentTime.setCurrentTime();
    if(currentTime.greaterThanOrEqual(mainData.periodUpTime))
        {
        mainData.numberOfPeriods++;
        mainData.periodUpTime.incMinute(1440/16);
        }
    /***********************   Outside Temp **************************/
        /* set outside temp */
    mainData.outsideTemp = si.outsideTemp;

        /* set inside temp */
    mainData.insideTemp = si.insideTemp;
            
    mainData.wind10Avg = (int)si.wind10Avg;

    if(si.wind10Avg == 0xFF)
        mainData.wind10Avg = -32768;

    if(si.outsideTemp == 32767)
        mainData.windChill = -32768.0;
    else if(si.wind10Avg != 0xFF)        /* if wind10Avg is available */
        mainData.windChill = wR.calcChill(si.wind10Avg, (double)si.outsideTemp / 10.0);
    else if(si.windSpeed != 0xFF)       /* use current wind speed                   */
        mainData.windChill = wR.calcChill(si.windSpeed, (double)si.outsideTemp / 10.0);	
    else                                                  /* can't calculate wind chill w/o a wind speed */
        mainData.windChill = -32768.0;

    mainData.outsideHum = (int)si.outsideHum;
    mainData.insideHum = (int)si.insideHum;
    if(si.outsideTemp != 32767 && si.outsideHum != 128 && si.outsideHum != 255)
        {
    
        if(mainData.outsideHum > 100)
            mainData.outsideHum = 100;

        mainData.dewPoint = wR.calcDew((int)mainData.outsideHum, (double)si.outsideTemp / 10.0);
            
        if(mainData.dewPoint != -32768.0)
                    {
            if(mainData.dewPoint > mainData.hiDewPoint)              /* update (daily) dew point highs (if any) */
                        {
                mainData.hiDewPoint = mainData.dewPoint;
                mainData.hiDewPointTime.setCurrentTime();
                }
        
            if(mainData.dewPoint < mainData.lowDewPoint)             /* update (daily) dew point lows (if any) */
                        {
                mainData.lowDewPoint = mainData.dewPoint;
                mainData.lowDewPointTime.setCurrentTime();
                }
            }

        }
    else                                                        /* do not calculate or store dew point */
        {
        mainData.dewPoint = -32768.0;
        mainData.outsideHum = -32768;
        }
        /* if inside humidity is valid */

    if(si.insideHum != 128 && si.insideHum != 255)
        {
        if(mainData.insideHum > 100)
            mainData.insideHum = 100;

        mainData.insideDewPoint = wR.calcDew((int)mainData.insideHum, (double)si.insideTemp / 10.0);
        }
    else
        mainData.insideDewPoint = -32768.0;


    if(si.insideHum == 128 || si.insideHum == 255)
        mainData.insideHum = -32768;              /* force invalid for consistency */


    if(si.outsideTemp != 32767 && si.outsideHum != 128 && si.outsideHum != 255)
        mainData.tempHumIndex = wR.calcHeat((int)mainData.outsideHum, (double)si.outsideTemp / 10.0);
    else
        mainData.tempHumIndex = -32768.0;

    if(si.insideHum != 128 && si.insideHum != 255)
        mainData.insideTempHumIndex = wR.calcHeat((int)mainData.insideHum, (double)si.insideTemp / 10.0);
    else
        mainData.insideTempHumIndex = -32768.0;

    mainData.barometer = si.barometer;
    if(mainData.barometer > mainData.hiBar)
        {
        mainData.hiBar = (short)mainData.barometer;
        mainData.hiBarTime.setCurrentTime();
        }
    
    if(mainData.barometer < mainData.lowBar)
        {
        mainData.lowBar = (short)mainData.barometer;
        mainData.lowBarTime.setCurrentTime();
        }
            
    mainData.windSpeed = si.windSpeed;

    /*******************      store total rainfall     ****************/
    mainData.windDirection = si.windDirection;

    if (WStation.vantage())
        {
        mainData.monthRain = si.monthRain * WStation.rainClickIncIn();
        mainData.dayRain = si.dailyRain * WStation.rainClickIncIn();
        mainData.stormRain = si.stormRain * WStation.rainClickIncIn();
            mainData.totalRain = si.totalRain * WStation.rainClickIncIn();
        }
    else
        {
            if (mainData.totalRainClicks == -1)
            mainData.totalRainClicks = si.totalRain;
        if(si.totalRain > mainData.totalRainClicks)
            mainData.dayRain += ((si.totalRain - mainData.totalRainClicks) * WStation.rainClickIncIn());
        mainData.totalRainClicks = si.totalRain;
            mainData.totalRain = si.totalRain * WStation.rainClickIncIn();
        }

    if(si.outsideTemp != 32767 && si.outsideTemp > mainData.hiOutsideTemp)
        {
        mainData.hiOutsideTemp = si.outsideTemp;
        mainData.hiOutsideTempTime.setCurrentTime();
        }
    if(si.outsideTemp != 32767 && si.outsideTemp < mainData.lowOutsideTemp)
        {
        mainData.lowOutsideTemp = si.outsideTemp;
        mainData.lowOutsideTempTime.setCurrentTime();
        }
    if(si.outsideHum != 128 && si.outsideHum != 255)
        {
        if(mainData.outsideHum > mainData.hiOutsideHum)
            {
            mainData.hiOutsideHum = mainData.outsideHum;
            mainData.hiOutsideHumTime.setCurrentTime();
            }    
        if(mainData.outsideHum < mainData.lowOutsideHum)
            {
            mainData.lowOutsideHum = mainData.outsideHum;
            mainData.lowOutsideHumTime.setCurrentTime();
            }
        }
        
        if(si.insideHum != 128 && si.insideHum != 255)
                {
        if(si.insideHum > mainData.hiInsideHum)
            {
            mainData.hiInsideHum = si.insideHum;
            mainData.hiInsideHumTime.setCurrentTime();
            }    
        if(si.insideHum < mainData.lowInsideHum)
            {
            mainData.lowInsideHum = si.insideHum;
            mainData.lowInsideHumTime.setCurrentTime();
            } 
        }
        
    if(si.insideTemp != 32767)
        {
        if(si.insideTemp  > mainData.hiInsideTemp)
            {
            mainData.hiInsideTemp  = si.insideTemp;
            mainData.hiInsideTempTime.setCurrentTime();
            }
        if(si.insideTemp < mainData.lowInsideTemp)
            {
        mainData.lowInsideTemp  = si.insideTemp;
        mainData.lowInsideTempTime.setCurrentTime();
            }
        }

    if(si.outsideTemp != 32767 && si.outsideHum != 128 && si.outsideHum != 255)                
        {
        if(mainData.tempHumIndex > mainData.hiTempHumIndex)
            {
            mainData.hiTempHumIndex = mainData.tempHumIndex;
            mainData.hiTempHumIndexTime.setCurrentTime();
            }
        }

    if(si.outsideTemp != 32767 && si.outsideHum != 128 && si.outsideHum != 255)                                
        {
        if(mainData.tempHumIndex < mainData.lowTempHumIndex)
            mainData.lowTempHumIndex = mainData.tempHumIndex;
        }

    if(si.outsideTemp != 32767)
        {
        if(mainData.windChill != -32768.0 && mainData.windChill < mainData.lowWindChill)
            {
            mainData.lowWindChill = mainData.windChill;
            mainData.lowWindChillTime.setCurrentTime();
            }
        if(si.outsideTemp != 32767)
            if(mainData.windChill > mainData.hiWindChill)
                mainData.hiWindChill = mainData.windChill;
        }

    if(si.windSpeed == 255)
        {
        mainData.windSpeed = -32768;            /* force invalid when no wind reading */
        mainData.windDirection = -32768;
        }
    if(si.windSpeed > mainData.hiWindSpeed && si.windSpeed != 255)
        {
        mainData.hiWindSpeed = si.windSpeed;
        mainData.hiWindSpeedTime.setCurrentTime();
        }

    if(WStation.perception() || !WStation.station.haveHumOut) /* if station has inside humidity BUT no outsde humidity, */
        mainData.airDensity = wR.calcAirDensity(si.insideTemp, si.barometer, si.insideHum);
    else
        mainData.airDensity = wR.calcAirDensity(si.outsideTemp, si.barometer, si.outsideHum);

    if(WStation.perception() || !WStation.station.haveHumOut) /* if station has inside humidity BUT no outsde humidity, */
        {                                                       /* use the inside temp and hum to calc the today'd EMC regime */
        wR.insideHum = (byte)si.insideHum;
        wR.insideTemp = (short)si.insideTemp;
        mainData.emc = wR.getEMC();
        }
    else                                                /* otherwise use the outisde readings for EMC */
        {
        wR.outsideHum = (short)si.outsideHum;
        wR.outsideTemp = (short)si.outsideTemp;
        mainData.emc = wR.getEMC();
        }

    if(si.rainRate == 65535)
        mainData.rainRate = -32768.0;
    else
        {
        mainData.rainRate = (double)si.rainRate / 100.0;
        if(mainData.hiRate < mainData.rainRate)
            {
            mainData.hiRate = (short)mainData.rainRate;
            mainData.hiRateTime.setCurrentTime();
            }
        }

    mainData.dayEt = si.dayEt;
    mainData.monthEt =si.monthEt;
    mainData.yearEt = si.yearEt;

    if(WStation.vantage())
        {
        if(++mainData.fcastCount > 1)               // two loops through at each rule
            {
            mainData.fcastCount = 0;
            mainData.fcastRule++;               // rotate the forecast rule
            if(mainData.fcastRule > 193)
                mainData.fcastRule = 0;
            }

        mainData.forecastStr = Func.makeForecastStr(si.forecastRule);
        mainData.forecastIcons = si.forecastIcons;
        
        if(si.solarRad < 2000)              // anything 2000 or over invalid
            mainData.solarRad = si.solarRad;
        else
            mainData.solarRad = -32768;

        if(si.uv < 200)                 // anything over 20.0 invalid
            mainData.uv = (double)si.uv / 10.0;
        else
            mainData.uv = -32768.0;
        if(si.sunriseTime < 0)
            mainData.riseTime = -1;
        else
            mainData.riseTime = (si.sunriseTime / 100) * 60 + (si.sunriseTime % 100);       // in minutes

        if(si.sunsetTime < 0)
            mainData.setTime = -1;
        else
            mainData.setTime = (si.sunsetTime / 100) * 60 + (si.sunsetTime % 100);
        }
    }

    public void calcBulletinData(SensorImage si)
    {
    calcBulletinData(this, si);
    }
  public void clearBulletinData()
    {
    super.clearBulletinData();
    if(Serial.commType == 3)
        NLOOPS = 10;
    else
        NLOOPS = 25;
    loops = NLOOPS;
    requestErrors = 0;
    startTime = 0;
    gotData = '0';
    }
  public int downloadHiLows()
    {
    int answer = 2;
    if (!WStation.vantage())
        {
        answer = JOptionPane.showConfirmDialog(null, "Download High and Lows?", "Download", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if(answer == -1 || answer == 2)
            {
            if(bulletinIsOpen || summaryIsOpen || stripCSIsOpen)
                {
                bD.startLoop();
                }
            }
        }
    else                    // always get hi lows in a Vantage
        answer = 0;
    if(answer == 0)
        {
        if(!setAllHiLows())                 // get the high and low values from console
            {
            PortException.showError(-11);
            return -1;
            }
        }
        return answer;
    }
  private synchronized int getBulletinData()
    {
    SensorImage si = new SensorImage();
    int errorCode = 0;
        
    if (suspendBulletin)
            {
            System.out.println("suspended!");
            suspended = true;
            return -2;
            }
                        /* request a new batch of images once the previous batch is used up */
        if(loops >= NLOOPS)
        {
        loops = 0;
        startTime = System.currentTimeMillis();            /* mark time */

        if(stripCSIsOpen && stripChart != null && !WStation.vantage())        /* if monitor on, update stats */
            updateMonitorCharts();
    
        if(serial.sendSensorImages(NLOOPS) == -1)     /* request another NLOOPS images */
            {
            ++requestErrors;
            System.out.println("request errors: " + requestErrors);
            if(requestErrors == 5)
                {
                JOptionPane.showMessageDialog(null, "Bulletin failed to start", "Error", JOptionPane.ERROR_MESSAGE);
                return -1;
                }
                        else
                            {
                loops = 0;
                startTime = System.currentTimeMillis();
                return -2;
                }
            }
        else
            requestErrors = 0;
        }

    errorCode = serial.getSensorImage(si);
        
    if(errorCode == -4)               /* read all image and ack throws CRC error */
        {
        loops++;
        startTime = System.currentTimeMillis();
        LogMessage.log("CRC error detected in loop packet.  Data ignored.");
        }
    else if(errorCode == -3)       /* re-sync error on image */
        {
        LogMessage.log("Block number error.");
        }
    else if(errorCode == -500)
        {
        if(System.currentTimeMillis() - startTime > 15000)      // if waiting more than 15 seconds
            {
            if(Serial.commType == 3)
                loops = 10;
            else
                loops = 25;
            serial.stopSendingImages();
            }
        }
    else if(errorCode > 1)      /* any other error handled in serial routines */
        {
        LogMessage.log("error code in bulletin: " + errorCode);
        }
    else if(errorCode == 0)             /* no error */
        {
            gotData = '\u0001';
        loops++;
        if(si.outsideHum < 128)           /* adjust outside humidity for calibration offset */
            si.outsideHum += WStation.station.humCal;

        if(si.outsideTemp < 32767)          /* adjust outside temperature for calibration offset */
            si.outsideTemp += WStation.station.tempCal;

        if(si.insideTemp < 32767)          /* adjust inside temperature for calibration offset */
            si.insideTemp += WStation.station.tempInCal;

        si.barometer += WStation.station.barCal;
        calcBulletinData(si);
        startTime = System.currentTimeMillis();
        return 0;
        }
    else if(errorCode == 1)              // timed out?
        {
        if(System.currentTimeMillis() - startTime > 15000)      // if waiting more than 15 seconds
            loops = NLOOPS;
        }
    return -2;
    }
  public boolean getHiLowDewPoint()
    {
    int currentMonth = 0;
    int currentYear = 0;
    int hiMon = 0;
    int hiDay = 0;
    int lowMon = 0;
    int lowDay = 0;

    if(!hiLowDewPoint())
        return false;
    if(!getHiLowDewPointTime(hiDewPointTime, lowDewPointTime))
        return false;

    currentMonth = lowDewPointTime.month;      /* get current month */
    currentYear = lowDewPointTime.year;      /* get current year */

    if(!getHiLowDewPointDate(hiDewPointTime, lowDewPointTime))
        return false;

    hiMon = hiDewPointTime.month;
    hiDay = hiDewPointTime.day;
    lowMon = lowDewPointTime.month;
    lowDay = lowDewPointTime.day;

    if(currentMonth < hiMon)
      hiDewPointTime.setDate(hiMon, hiDay, (currentYear - 1));
    else
      hiDewPointTime.setDate(hiMon, hiDay, currentYear);

    if(currentMonth < lowMon)
      lowDewPointTime.setDate(lowMon, lowDay, (currentYear - 1));
    else
      lowDewPointTime.setDate(lowMon, lowDay, currentYear);

    return true;
    }
  public boolean getHiLowDewPointDate(DateTime hiDate, DateTime lowDate)
    {
    try
        {
        serial.get_weather_chip_ram(50, 158, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    hiDate.month = Serial.receiveBuffer[1];

    try
        {
        serial.get_weather_chip_ram(50, 161, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    lowDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    lowDate.month = Serial.receiveBuffer[1];
    
    return true;
    }
  public boolean getHiLowDewPointTime(DateTime hiTime, DateTime lowTime)
    {
    try
        {
        serial.get_weather_chip_ram(0x82, 150, 4);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        } 

    hiTime.setCurrentTime();
    lowTime.setCurrentTime();
    hiTime.hour = serial.getBCD(Serial.receiveBuffer[0]);
    hiTime.min = serial.getBCD(Serial.receiveBuffer[1]);
    lowTime.hour = serial.getBCD(Serial.receiveBuffer[2]);
    lowTime.min = serial.getBCD(Serial.receiveBuffer[3]);
    hiTime.packTime();
    lowTime.packTime();
    return true;
    }
  public boolean getHiLowInsideHum()
    {
    int currentMonth = 0;
    int currentYear = 0;
    int hiMon = 0;
    int hiDay = 0;
    int lowMon = 0;
    int lowDay = 0;

    if(!hiLowInsideHum())
        return false;
    if(!getHiLowInsideHumTime(hiInsideHumTime, lowInsideHumTime))
        return false;

    currentMonth = lowInsideHumTime.month;      /* get current month */
    currentYear = lowInsideHumTime.year;      /* get current year */

    if(!getHiLowInsideHumDate(hiInsideHumTime, lowInsideHumTime))
        return false;
    hiMon = hiInsideHumTime.month;
    hiDay = hiInsideHumTime.day;
    lowMon = lowInsideHumTime.month;
    lowDay = lowInsideHumTime.day;

    if(currentMonth < hiMon)
      hiInsideHumTime.setDate(hiMon, hiDay, (currentYear - 1));
    else
      hiInsideHumTime.setDate(hiMon, hiDay, currentYear);

    if(currentMonth < lowMon)
      lowInsideHumTime.setDate(lowMon, lowDay, currentYear - 1);
    else
      lowInsideHumTime.setDate(lowMon, lowDay, currentYear);

    return true;
    }
  public boolean getHiLowInsideHumDate(DateTime hiDate, DateTime lowDate)
    {
    try
        {
        serial.get_weather_chip_ram(52, 142, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    hiDate.month = Serial.receiveBuffer[1];


    try
        {
        serial.get_weather_chip_ram(52, 145, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    lowDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    lowDate.month = Serial.receiveBuffer[1];
    
    return true;
    }
  public boolean getHiLowInsideHumTime(DateTime hiTime, DateTime lowTime)
    {
    try
        {
        serial.get_weather_chip_ram(132, 134, 4);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        } 

    hiTime.setCurrentTime();
    lowTime.setCurrentTime();

    hiTime.hour = serial.getBCD(Serial.receiveBuffer[0]);
    hiTime.min = serial.getBCD(Serial.receiveBuffer[1]);
    lowTime.hour = serial.getBCD(Serial.receiveBuffer[2]);
    lowTime.min = serial.getBCD(Serial.receiveBuffer[3]);
    hiTime.packTime();
    lowTime.packTime();
    return true;
    }
  public boolean getHiLowInsideTemp()
    {
    int currentMonth = 0;
    int currentYear = 0;
    int hiMon = 0;
    int hiDay = 0;
    int lowMon = 0;
    int lowDay = 0;

    if(!hiLowInsideTemp())
        return false;
    if(!getHiLowInsideTempTime(hiInsideTempTime, lowInsideTempTime))
        return false;

    currentMonth = lowInsideTempTime.month;      /* get current month */
    currentYear = lowInsideTempTime.year;      /* get current year */

    if(!getHiLowInsideTempDate(hiInsideTempTime, lowInsideTempTime))
        return false;

    hiMon = hiInsideTempTime.month;
    hiDay = hiInsideTempTime.day;
    lowMon = lowInsideTempTime.month;
    lowDay = lowInsideTempTime.day;

    if(currentMonth < hiMon)
      hiInsideTempTime.setDate(hiMon, hiDay, (currentYear - 1));
    else
      hiInsideTempTime.setDate(hiMon, hiDay, currentYear);

    if(currentMonth < lowMon)
      lowInsideTempTime.setDate(lowMon, lowDay, (currentYear - 1));
    else
      lowInsideTempTime.setDate(lowMon, lowDay, currentYear);

    return true;
    }
  public boolean getHiLowInsideTempDate(DateTime hiDate, DateTime lowDate)
    {
    try
        {
        serial.get_weather_chip_ram(52, 68, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    hiDate.month = Serial.receiveBuffer[1];

    try
        {
        serial.get_weather_chip_ram(52, 71, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    lowDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    lowDate.month = Serial.receiveBuffer[1];
    
    return true;
    }
  public boolean getHiLowInsideTempTime(DateTime hiTime, DateTime lowTime)
    {
    try
        {
        serial.get_weather_chip_ram(132, 60, 4);
        } 
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    hiTime.setCurrentTime();
    lowTime.setCurrentTime();

    hiTime.hour = serial.getBCD(Serial.receiveBuffer[0]);
    hiTime.min = serial.getBCD(Serial.receiveBuffer[1]);

    lowTime.hour = serial.getBCD(Serial.receiveBuffer[2]);
    lowTime.min = serial.getBCD(Serial.receiveBuffer[3]);
    hiTime.packTime();
    lowTime.packTime();
    return true;
    }
  public boolean getHiLowOutsideHum()
    {
    int currentMonth = 0;
    int currentYear = 0;
    int hiMon = 0;
    int hiDay = 0;
    int lowMon = 0;
    int lowDay = 0;

    if(!hiLowOutsideHum())
        return false;
    if(!getHiLowOutsideHumTime(hiOutsideHumTime, lowOutsideHumTime))
        return false;

    currentMonth = lowOutsideHumTime.month;      /* get current month */
    currentYear = lowOutsideHumTime.year;      /* get current year */

    if(!getHiLowOutsideHumDate(hiOutsideHumTime, lowOutsideHumTime))
        return false;

    hiMon = hiOutsideHumTime.month;
    hiDay = hiOutsideHumTime.day;
    lowMon = lowOutsideHumTime.month;
    lowDay = lowOutsideHumTime.day;

    if(currentMonth < hiMon)
      hiOutsideHumTime.setDate(hiMon, hiDay, (currentYear - 1));
    else
      hiOutsideHumTime.setDate(hiMon, hiDay, currentYear);

    if(currentMonth < lowMon)
      lowOutsideHumTime.setDate(lowMon, lowDay, (currentYear - 1));
    else
      lowOutsideHumTime.setDate(lowMon, lowDay, currentYear);

    return true;
    }
  public boolean getHiLowOutsideHumDate(DateTime hiDate, DateTime lowDate)
    {
    try
        {
        serial.get_weather_chip_ram(52, 166, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    hiDate.month = Serial.receiveBuffer[1];

    try
        {
        serial.get_weather_chip_ram(52, 169, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }

    lowDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    lowDate.month = Serial.receiveBuffer[1];

    return true;
    }
  public boolean getHiLowOutsideHumTime(DateTime hiTime, DateTime lowTime)
    {
    try
        {
        serial.get_weather_chip_ram(132, 158, 4);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        } 

    hiTime.setCurrentTime();
    lowTime.setCurrentTime();
    hiTime.hour = serial.getBCD(Serial.receiveBuffer[0]);
    hiTime.min = serial.getBCD(Serial.receiveBuffer[1]);
    lowTime.hour = serial.getBCD(Serial.receiveBuffer[2]);
    lowTime.min = serial.getBCD(Serial.receiveBuffer[3]);
    hiTime.packTime();
    lowTime.packTime();
    return true;
    }
  public boolean getHiLowOutsideTemp()
    {
    int currentMonth = 0;
    int currentYear = 0;
    int hiMon = 0;
    int hiDay = 0;
    int lowMon = 0;
    int lowDay = 0;

    if(!hiLowOutsideTemp())
        return false;
    if(!getHiLowOutsideTempTime(hiOutsideTempTime, lowOutsideTempTime))
        return false;

    currentMonth = lowOutsideTempTime.month;      /* get current month */
    currentYear = lowOutsideTempTime.year;      /* get current year */

    if(!getHiLowOutsideTempDate(hiOutsideTempTime, lowOutsideTempTime))
        return false;

    hiMon = hiOutsideTempTime.month;
    hiDay = hiOutsideTempTime.day;
    lowMon = lowOutsideTempTime.month;
    lowDay = lowOutsideTempTime.day;

    if(currentMonth < hiMon)
      hiOutsideTempTime.setDate(hiMon, hiDay, (currentYear - 1));
    else
      hiOutsideTempTime.setDate(hiMon, hiDay, currentYear);

    if(currentMonth < lowMon)
      lowOutsideTempTime.setDate(lowMon, lowDay, (currentYear - 1));
    else
      lowOutsideTempTime.setDate(lowMon, lowDay, currentYear);

    return true;
    }
  public boolean getHiLowOutsideTempDate(DateTime hiDate, DateTime lowDate)
    {
    try
        {
        serial.get_weather_chip_ram(52, 106, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    hiDate.month = Serial.receiveBuffer[1];

    try
            {
            serial.get_weather_chip_ram(52, 109, 2);
            }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    lowDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    lowDate.month = Serial.receiveBuffer[1];
    
    return true;
    }
  public boolean getHiLowOutsideTempTime(DateTime hiDate, DateTime lowDate)
    {
    try
        {
        serial.get_weather_chip_ram(132, 98, 4);
        } 
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    hiDate.setCurrentTime();
    lowDate.setCurrentTime();

    hiDate.hour = serial.getBCD(Serial.receiveBuffer[0]);
    hiDate.min = serial.getBCD(Serial.receiveBuffer[1]);

    lowDate.hour = serial.getBCD(Serial.receiveBuffer[2]);
    lowDate.min = serial.getBCD(Serial.receiveBuffer[3]);
    hiDate.packTime();
    lowDate.packTime();
    return true;
    }
  public boolean getHiLowWindChill()
    {
    int currentMonth = 0;
    int currentYear = 0;
    int lowMon = 0;
    int lowDay = 0;

    if(!hiLowWindChill())
        return false;
    if(!getLowWindChillTime(lowWindChillTime))
        return false;

    currentMonth = lowWindChillTime.month;      /* get current month */
    currentYear = lowWindChillTime.year;      /* get current year */

    if(!getLowWindChillDate(lowWindChillTime))
        return false;
    lowMon = lowWindChillTime.month;
    lowDay = lowWindChillTime.day;

    if(currentMonth < lowMon)
      lowWindChillTime.setDate(lowMon, lowDay, (currentYear - 1));
    else
      lowWindChillTime.setDate(lowMon, lowDay, currentYear);

    return true;
    }
  public boolean getHiLowWindSpeed()
    {
    int currentMonth = 0;
    int currentYear = 0;
    int hiMon = 0;
    int hiDay = 0;

    if(!hiLowWindSpeed())
        return false;
    if(!getHiWindSpeedTime(hiWindSpeedTime))
        return false;

    currentMonth = hiWindSpeedTime.month;      /* get current month */
    currentYear = hiWindSpeedTime.year;        /* get current year */

    if(!getHiWindSpeedDate(hiWindSpeedTime))
        return false;
    hiMon = hiWindSpeedTime.month;
    hiDay = hiWindSpeedTime.day;

    if(currentMonth < hiMon)
      hiWindSpeedTime.setDate(hiMon, hiDay, (currentYear - 1));
    else
      hiWindSpeedTime.setDate(hiMon, hiDay, currentYear);

    return true;
    }
  public boolean getHiWindSpeedDate(DateTime hiDate)
    {
    try
        {
        serial.get_weather_chip_ram(50, 104, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    hiDate.month = Serial.receiveBuffer[1];
    return true;
    }
  public boolean getHiWindSpeedTime(DateTime hiTime)
    {
    try
        {
        serial.get_weather_chip_ram(66, 100, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    hiTime.setCurrentTime();
    hiTime.hour = serial.getBCD(Serial.receiveBuffer[0]);
    hiTime.min = serial.getBCD(Serial.receiveBuffer[1]);
    hiTime.packTime();
    return true;
    }
  public boolean getLowWindChillDate(DateTime lowDate)
    {
    try
        {
        serial.get_weather_chip_ram(50, 180, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    lowDate.day = serial.getBCD(Serial.receiveBuffer[0]);
    lowDate.month = Serial.receiveBuffer[1];
    return true;
    }
  public boolean getLowWindChillTime(DateTime lowTime)
    {
    try
        {
        serial.get_weather_chip_ram(66, 176, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    lowTime.setCurrentTime();
    
    lowTime.hour = serial.getBCD(Serial.receiveBuffer[0]);
    lowTime.min = serial.getBCD(Serial.receiveBuffer[1]);
    lowTime.packTime();
    
    return true;
    }
  public int getVantageHiLows()
    {
    int returnVal = -1;
    byte[] hiLowBlock = new byte[448];
    short val;                      // 16 bit
    DateTime now = new DateTime();

    returnVal = serial.getVantageHiLowBlock(hiLowBlock);

    now.setCurrentTime();
    if (returnVal < 0)
        return returnVal;

    /****************    Extract Hilows  **********************/

    lowOutsideTemp = (int)Func.getShort(hiLowBlock, 47);                      
    hiOutsideTemp = (int)Func.getShort(hiLowBlock, 49);
    val = (short)Func.getUnsignedShort(hiLowBlock, 51);
    lowOutsideTempTime.hour = val / 100;
    lowOutsideTempTime.min = val % 100;
    lowOutsideTempTime.setDate(now.month, now.day, now.year);
   
    lowOutsideTempTime.packTime();
    val = (short)Func.getUnsignedShort(hiLowBlock, 53);
    hiOutsideTempTime.hour = val / 100;
    hiOutsideTempTime.min = val % 100;
    hiOutsideTempTime.setDate(now.month, now.day, now.year);
    hiOutsideTempTime.packTime();
    hiMonthTempOut = Func.getShort(hiLowBlock, 55);
    lowMonthTempOut = Func.getShort(hiLowBlock, 57);
    hiYearTempOut = Func.getShort(hiLowBlock, 59);
    lowYearTempOut = Func.getShort(hiLowBlock, 61);

    /*----------------------------------------------------------*/

    hiInsideTemp = (int)Func.getShort(hiLowBlock, 21);
    lowInsideTemp = (int)Func.getShort(hiLowBlock, 23);
    val = (short)Func.getUnsignedShort(hiLowBlock, 25);
    hiInsideTempTime.hour = val / 100;
    hiInsideTempTime.min = val % 100;
    hiInsideTempTime.setDate(now.month, now.day, now.year);
    hiInsideTempTime.packTime();
    val = (short)Func.getUnsignedShort(hiLowBlock, 27);
    lowInsideTempTime.hour = val / 100;
    lowInsideTempTime.min = val % 100;
    lowInsideTempTime.setDate(now.month, now.day, now.year);
    lowInsideTempTime.packTime();
    lowMonthTempIn = Func.getShort(hiLowBlock, 29);
    hiMonthTempIn = Func.getShort(hiLowBlock, 31);
    lowYearTempIn = Func.getShort(hiLowBlock, 33);
    hiYearTempIn = Func.getShort(hiLowBlock, 35);

    /*----------------------------------------------------------*/

    lowOutsideHum = Func.getUnsignedByte(hiLowBlock[276]);
    hiOutsideHum = Func.getUnsignedByte(hiLowBlock[284]);
    val = (short)Func.getUnsignedShort(hiLowBlock, 292);
    lowOutsideHumTime.hour = val / 100;
    lowOutsideHumTime.min = val % 100;
    lowOutsideHumTime.setDate(now.month, now.day, now.year);
    lowOutsideHumTime.packTime();
    val = (short)Func.getUnsignedShort(hiLowBlock, 308);
    hiOutsideHumTime.hour = val / 100;
    hiOutsideHumTime.min = val % 100;
    hiOutsideHumTime.setDate(now.month, now.day, now.year);
    hiOutsideHumTime.packTime();

    hiInsideHum = Func.getUnsignedByte(hiLowBlock[37]);
    lowInsideHum = Func.getUnsignedByte(hiLowBlock[38]);
    val = (short)Func.getUnsignedShort(hiLowBlock, 39);
    hiInsideHumTime.hour = val / 100;
    hiInsideHumTime.min = val % 100;
    hiInsideHumTime.setDate(now.month, now.day, now.year);
    hiInsideHumTime.packTime();
    val = (short)Func.getUnsignedShort(hiLowBlock, 41);
    lowInsideHumTime.hour = val / 100;
    lowInsideHumTime.min = val % 100;
    lowInsideHumTime.setDate(now.month, now.day, now.year);
    lowInsideHumTime.packTime();
    hiMonthHumIn = Func.getUnsignedByte(hiLowBlock[43]);
    lowMonthHumIn = Func.getUnsignedByte(hiLowBlock[44]);
    hiYearHumIn = Func.getUnsignedByte(hiLowBlock[45]);
    lowYearHumIn = Func.getUnsignedByte(hiLowBlock[46]);
    
    /*----------------------------------------------------------*/

    lowDewPoint = (int)Func.getShort(hiLowBlock, 63);
    hiDewPoint = (int)Func.getShort(hiLowBlock, 65);
    val = (short)Func.getUnsignedShort(hiLowBlock, 67);
    lowDewPointTime.hour = val / 100;
    lowDewPointTime.min = val % 100;
    lowDewPointTime.setDate(now.month, now.day, now.year);
    lowDewPointTime.packTime();
    val = (short)Func.getUnsignedShort(hiLowBlock, 69);
    hiDewPointTime.hour = val / 100;
    hiDewPointTime.min = val % 100;
    hiDewPointTime.setDate(now.month, now.day, now.year);
    hiDewPointTime.packTime();
    hiMonthDewPoint = Func.getShort(hiLowBlock, 71);
    lowMonthDewPoint = Func.getShort(hiLowBlock, 73);
    hiYearDewPoint = Func.getShort(hiLowBlock, 75);
    lowYearDewPoint = Func.getShort(hiLowBlock, 77);

    /*----------------------------------------------------------*/

    hiTempHumIndex = (int)Func.getShort(hiLowBlock, 87);
    val = (short)Func.getUnsignedShort(hiLowBlock, 89);
    hiTempHumIndexTime.hour = val / 100;
    hiTempHumIndexTime.min = val % 100;
    hiTempHumIndexTime.setDate(now.month, now.day, now.year);
    hiTempHumIndexTime.packTime();

    hiMonthHeatIndex = Func.getShort(hiLowBlock, 91);
    hiYearHeatIndex = Func.getShort(hiLowBlock, 93);

    hiTHSWIndex = Func.getShort(hiLowBlock, 95);
    val = (short)Func.getUnsignedShort(hiLowBlock, 97);
    hiTHSWIndexTime.hour = val / 100;
    hiTHSWIndexTime.min = val % 100;
    hiTHSWIndexTime.setDate(now.month, now.day, now.year);
    hiTHSWIndexTime.packTime();
    hiMonthTHSWIndex = Func.getShort(hiLowBlock, 99);
    hiYearTHSWIndex = Func.getShort(hiLowBlock, 101);

    /*----------------------------------------------------------*/

    hiWindSpeed = Func.getUnsignedByte(hiLowBlock[16]);
    val = (short)Func.getUnsignedShort(hiLowBlock, 17);
    hiWindSpeedTime.hour = val / 100;
    hiWindSpeedTime.min = val % 100;
    hiWindSpeedTime.setDate(now.month, now.day, now.year);
    hiWindSpeedTime.packTime();
    hiSpeedMonth = Func.getUnsignedByte(hiLowBlock[19]);
    hiSpeedYear = Func.getUnsignedByte(hiLowBlock[20]);
    /*-----------------------------------------------------------*/

    lowWindChill = (int)Func.getShort(hiLowBlock, 79);
    val = (short)Func.getUnsignedShort(hiLowBlock, 81);
    lowWindChillTime.hour = val / 100;

    lowWindChillTime.min = val % 100;
    lowWindChillTime.setDate(now.month, now.day, now.year);
    lowWindChillTime.packTime();
    lowMonthChill = Func.getShort(hiLowBlock, 83);
    lowYearChill = Func.getShort(hiLowBlock, 85);

    /*----------------------------------------------------------*/

    lowBar = (short)Func.getUnsignedShort(hiLowBlock, 0);
    hiBar = (short)Func.getUnsignedShort(hiLowBlock, 2);
    lowMonthBar = (short)Func.getUnsignedShort(hiLowBlock, 4);
    hiMonthBar = (short)Func.getUnsignedShort(hiLowBlock, 6);
    lowYearBar = (short)Func.getUnsignedShort(hiLowBlock, 8);
    hiYearBar = (short)Func.getUnsignedShort(hiLowBlock, 10);
    val = (short)Func.getUnsignedShort(hiLowBlock, 12);
    lowBarTime.hour = val / 100;
    lowBarTime.min = val % 100;
    lowBarTime.setDate(now.month, now.day, now.year);
    lowBarTime.packTime();
    val = (short)Func.getUnsignedShort(hiLowBlock, 14);
    hiBarTime.hour = val / 100;
    hiBarTime.min = val % 100;
    hiBarTime.setDate(now.month, now.day, now.year);
    hiBarTime.packTime();

    /*----------------------------------------------------------*/

    hiRate = (short)Func.getUnsignedShort(hiLowBlock, 116);
    val = (short)Func.getUnsignedShort(hiLowBlock, 118);
    hiRateTime.hour = val / 100;
    hiRateTime.min = val % 100;
    hiRateTime.setDate(now.month, now.day, now.year);
    hiRateTime.packTime();
    hiRainRateHour = (short)Func.getUnsignedShort(hiLowBlock, 120);
    hiMonthRainRate = (short)Func.getUnsignedShort(hiLowBlock, 122);
    hiYearRainRate = (short)Func.getUnsignedShort(hiLowBlock, 124);

    /*----------------------------------------------------------*/
    
    hiSolar = (short)Func.getUnsignedShort(hiLowBlock, 103);
    val = Func.getShort(hiLowBlock, 105);
    hiSolarTime.hour = val / 100;
    hiSolarTime.min = val % 100;
    hiSolarTime.setDate(now.month, now.day, now.year);
    hiSolarTime.packTime();
    hiMonthSolarRad = (short)Func.getUnsignedShort(hiLowBlock, 107);
    hiYearSolarRad = (short)Func.getUnsignedShort(hiLowBlock, 109);

    /*----------------------------------------------------------*/

    val = (short)hiLowBlock[111];
    val &= 0xFF;
    hiUV = val / 10.0;
    val = (short)Func.getUnsignedShort(hiLowBlock, 112);
    hiUVTime.hour = val / 100;
    hiUVTime.min = val % 100;
    hiUVTime.setDate(now.month, now.day, now.year);
    hiUVTime.packTime();
    val = (short)hiLowBlock[114];
    val &= 0xFF;
    hiMonthUV = val / 10.0;
    val = (short)hiLowBlock[115]; 
    val &=  0xFF;
    hiYearUV = val / 10.0;
    
    /*----------------------------------------------------------*/

    lowHumOut = Func.getUnsignedByte(hiLowBlock[276]);
    hiHumOut = Func.getUnsignedByte(hiLowBlock[284]);
    val = (short)Func.getUnsignedShort(hiLowBlock, 292);
    lowHumOutTime.hour = val / 100;
    lowHumOutTime.min = val % 100;
    lowHumOutTime.setDate(now.month, now.day, now.year);
    lowHumOutTime.packTime();
    val = (short)Func.getUnsignedShort(hiLowBlock, 308);
    hiHumOutTime.hour = val / 100;
    hiHumOutTime.min = val % 100;
    hiHumOutTime.setDate(now.month, now.day, now.year);
    hiHumOutTime.packTime();
    hiMonthHumOut = Func.getUnsignedByte(hiLowBlock[324]);
    lowMonthHumOut = Func.getUnsignedByte(hiLowBlock[332]);
    hiYearHumOut = Func.getUnsignedByte(hiLowBlock[340]);
    lowYearHumOut = Func.getUnsignedByte(hiLowBlock[348]);

    /*----------------------------------------------------------*/

    return 0;
    }
  public boolean hiLowDewPoint()
    {
    try
        {
        serial.get_weather_chip_ram(0x82, 142, 4);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiDewPoint = serial.getNumber(Serial.receiveBuffer, 0, 1) / 10.0;
    lowDewPoint = serial.getNumber(Serial.receiveBuffer, 2, 3) / 10.0;
    return true;
    }
  public boolean hiLowInsideHum()
    {
    try
        {
        serial.get_weather_chip_ram(68, 130, 2);
        } 
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    hiInsideHum = Serial.receiveBuffer[0];
    lowInsideHum = Serial.receiveBuffer[1];
    if(hiInsideHum == 128)
        hiInsideHum = -32768;
    if(lowInsideHum == 128)
        lowInsideHum = -32768;
    return true;
    }
  public boolean hiLowInsideTemp()
    {
    try
        {
        serial.get_weather_chip_ram(0x84, 52, 4);
        } 
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    hiInsideTemp = (int)serial.getNumber(Serial.receiveBuffer, 0, 1);
    lowInsideTemp = (int)serial.getNumber(Serial.receiveBuffer, 2, 3);
    return true;
    }
  public boolean hiLowOutsideHum()
    {
    try
        {
        serial.get_weather_chip_ram(68, 154, 2);
        } 
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    hiOutsideHum = Serial.receiveBuffer[0];
    lowOutsideHum = Serial.receiveBuffer[1];
    if(hiOutsideHum == 128)
        hiOutsideHum = -32768;
    if(lowOutsideHum == 128)
        lowOutsideHum = -32768;
    return true;
    }
  public boolean hiLowOutsideTemp()
    {
    try
        {
        serial.get_weather_chip_ram(0x84, 90, 4);
        } 
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    
    hiOutsideTemp = (int)serial.getNumber(Serial.receiveBuffer, 0, 1);
    lowOutsideTemp = (int)serial.getNumber(Serial.receiveBuffer, 2, 3);
    return true;
    }
  public boolean hiLowWindChill()
    {
    try
        {
        serial.get_weather_chip_ram(66, 172, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    lowWindChill = serial.getNumber(Serial.receiveBuffer, 0, 1) / 10.0;
    return true;
    }
  public boolean hiLowWindSpeed()
    {
    try
        {
        serial.get_weather_chip_ram(66, 96, 2);
        }
    catch(PortException e)
        {
        e.showError();
        return false;
        }
    hiWindSpeed = (int)serial.getNumber(Serial.receiveBuffer, 0, 1);
    return true;
    }
  public static boolean isLooping()
    {
    return isLooping;
    }
  public static boolean isSuspended()
    {
    return suspended;
    }
  /**
   * True while the strip chart window is printing; the window will not close until it is done.
   */
  public static boolean cSPrinting = false;
  public static boolean cSPrinting()
    {
    return cSPrinting;
    }
  public static void main(String[] args)
    {
    WStation.station.comPort = 1;
    WStation.station.baudRate = 19200;
    serial.openPort(3);
    BulletinData bD = new BulletinData();
    bD.save("C:" + File.separator + "Data.class");
    }
  public void removeAllViews()
    {
    views = new Vector();
    }
  public void removeChart()
    {
    stripChart = null;
    }
  public void removeView(RealtimeWindow view)
    {
    views.remove(view);
    }
  public static synchronized void resumeBulletin()
    {
    if(isLooping && !suspended && !suspendBulletin)
        return;

    System.out.println("resuming bulletin");
    serial.putByte((byte)13);                     /* send <CR> */
    try
        {
        Thread.sleep(2000);
        }
    catch(InterruptedException e) {}

    suspendBulletin = false;
    suspended = false;
    if(Serial.commType == 3)
        NLOOPS = 10;
    else
        NLOOPS = 25;

    bD.loops = NLOOPS;            /* force a new request for NLOOPS images */
    serial.clearReceiveBuffer();
    }
  public void run()
    {
    isLooping = true;
    while(!suspended)
        { /* this is the loop that the bulletin data thread runs in */
        if(getBulletinData() == 0)
            updateViews();
        }
    Thread.yield();
    loopThread.setPriority(Thread.MIN_PRIORITY);
    suspendBulletin = false;
    isLooping = false;
    System.out.println("stopping loop");
    }
  public boolean save(String fullPathName)
    {
    SensorImage si = new SensorImage();
    int errorCode = 0;
    Data tempMainData = new Data(); // temporary data for this snapshot

    errorCode = serial.getSingleSensorImage(si);

    System.out.println("getting single sensor image: " + errorCode);
        
    if(errorCode == 0)
        {
        if(si.outsideHum < 128)           /* adjust outside humidity for calibration offset */
            si.outsideHum += WStation.station.humCal;

        if(si.outsideTemp < 32767)          /* adjust outside temperature for calibration offset */
            si.outsideTemp += WStation.station.tempCal;

        if(si.insideTemp < 32767)          /* adjust inside temperature for calibration offset */
            si.insideTemp += WStation.station.tempInCal;

        si.barometer += WStation.station.barCal;
        tempMainData.clearBulletinData();
        calcBulletinData(tempMainData, si);
        tempMainData.currentTime = new DateTime();
        tempMainData.currentTime.setCurrentTime();
        return save(tempMainData, fullPathName);
        }
    return false;
    }
  public boolean setAllHiLows()
    {
    if(Serial.commType == 0)
        {
        if(!getHiLowInsideTemp())
            return false;
        if(!getHiLowOutsideTemp())
            return false;
        if(!getHiLowWindSpeed())
            return false;
        if(!getHiLowWindChill())
            return false;
        if(!getHiLowDewPoint())
            return false;
        if(!getHiLowOutsideHum())
            return false;
        if(!getHiLowInsideHum())
            return false;
        }
    else if(Serial.commType == 3)
        {
        if(getVantageHiLows() < 0)
            return false;
        }
    return true;
    }
  synchronized public void startLoop()
    {
    if(isLooping())
        return;
    else
        System.out.println("starting loop");
    requestErrors = 0; //clear request error count for new loop!
    if(Serial.commType == 3)
        NLOOPS = 10;
    else
        NLOOPS = 25;
    loops = NLOOPS;
    suspended = false;
    suspendBulletin = false;
    isLooping = true;
    loopThread = new Thread(this);
    loopThread.setPriority(Thread.NORM_PRIORITY);
    loopThread.start();
    }
  synchronized public static void suspendBulletin()
    {
        long startTime = System.currentTimeMillis();
        long time = 0;

        if(!isLooping || suspended || suspendBulletin)
            {
            return;
            }

        suspendBulletin = true;
        Thread thread = Thread.currentThread();
        thread.setPriority(Thread.NORM_PRIORITY + 3);
        Thread.yield();

        loopThread.setPriority(Thread.MAX_PRIORITY);
        System.out.println("suspending bulletin");

        // busy-wait up to 12 seconds for the loop thread to stop
        while (!suspended && time < 12000)
            time = System.currentTimeMillis() - startTime;

        if (time >= 12000)
                return;

        serial.stopSendingImages();
                        
        if (!WStation.vantage())
            Func.delay(2);   // extra delay for non-Vantage stations
    }
  public void updateMonitorCharts()
    {
    stripChart.autoUpdateMonitor();
    }
  private void updateViews()
    {
    Runnable doWorkRunnable = new Runnable()
    {
    public void run()
        {
        for(int i = 0; i < views.size(); i++)
            ((RealtimeWindow)views.elementAt(i)).updateWindow();
        }
    };
    SwingUtilities.invokeLater(doWorkRunnable);
    }
  }
