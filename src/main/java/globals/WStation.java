/*
 * Keeps one weather station's configuration in the shared static station object and offers static
 * helpers over it. The helpers read station.model to tell model families apart. They walk
 * station.varMask, a bit set over variable numbers 0 to 17, to count, step through or test the
 * variables a model can record or plot. setModel derives that mask from the model number and the
 * haveRain and haveHumOut flags, so those flags must be set before it runs, as reset does. open
 * and save move the whole station to and from a serialized STATION.CFG in the station's folder,
 * and creating a WStation resets the shared state to defaults.
 */
package globals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.filechooser.FileSystemView;

import plot.variables.PlotVariableConstants;

public class WStation implements Constants, PlotVariableConstants {
	
  /**
   * Shared by every caller. open replaces this object outright, so code still holding a reference
   * to the old Station keeps the old settings.
   */
  public static Station station = new Station();
  public static Station tmpStation = new Station();
  
  /**
   * The initializer runs programPath(), which also assigns this field; renameStation uses the
   * field.
   */
  private static String programPath = programPath();
        
  //
  // Constructor
  //
  public WStation() {
    // set defaults
    reset();
  }
  
  //
  // Public methods
  //
  public static boolean autoDownloadEnabled() {  
    
    boolean adEnabled = false;
    
    // Any one of the 24 hourly flags in adHour turns auto download on, and the loop stops at the
    // first one found.
    for (int i = 0; i < 24; i++) 
      if (station.adHour[i]) {
        adEnabled = true;
        break;
      }
    
    return adEnabled;
    
  }
  
  public static int decVar(int currentVar) {

    int deltaVar = currentVar;

    // The 17 steps visit each of the other variable numbers 0 to 17 once, counting down, and the
    // first number whose mask bit is set ends the search. For example, starting from 0 with bits
    // 17 and 16 clear but 15 set, the steps go 17, 16, 15, and 15 is returned.
    for (int i = 0; i < 17; i++) {

      // wrap from the first variable around to the last
      if (deltaVar == 0) deltaVar = 17;
      else deltaVar--;

      if ((Func.MASK_BIT(deltaVar) & station.varMask) > 0) break;

    }

    return deltaVar;
 
  }
  
  public static String getDefaultModemStr() {
    
    String defModemStr;
    String osName = new String(System.getProperty("os.name"));
    
    // Only the exact os.name "Mac OS X" takes the first two strings, which differ only in the S37
    // setting chosen for Vantage models. Every other system, older Mac OS included, gets the third
    // string.
    if (osName.equals("Mac OS X")) 
      if (WStation.vantage())
        defModemStr = "AT E Q V X4 S7=60 S37=9 M0";
      else 
        defModemStr = "AT E Q V X4 S7=60 S37=6 M0";
    else 
      defModemStr = "AT &F S7=60 E Q V X4";
    
    return defModemStr;
    
  }
  
  public static String getName() {
    return station.name;  
  }
  
  public static int getVarConfigNo() {

    int bNo;

    // Monitor and Vantage models share numbers 1 to 4, chosen by outside humidity and rain. Wizard
    // models get 5 or 6 by rain alone, and any other model, such as a Perception, gets 7. Right
    // after reset, a Vantage with both sensors, the result is 1.
    if (monitor() || vantage()) {
      if (station.haveHumOut && station.haveRain) bNo = 1;
      else if (station.haveHumOut && !station.haveRain) bNo = 2;
      else if (!station.haveHumOut && station.haveRain) bNo = 3;
      else bNo = 4;
    } else if (wizard()) {
      if (station.haveRain) bNo = 5;
      else bNo = 6;
    } else bNo = 7;

    return bNo;

  }
  
  public static int getVarCount() {

    int count = 0;
    
    // The bound is inclusive, so all 18 variable numbers 0 to 17 are checked.
    for (int i = 0; i <= 17; i++)
      if ((Func.MASK_BIT(i) & station.varMask) > 0) count++;

    return count;
 
  }
  
  public static String getVarName(int varNo) {
    
    String varName = null;
    
    // Numbers 0 to 17 and 45 to 48 have names, and any other number returns null.
    switch (varNo) {
      case 0:
        varName = "Inside Temp";
        break;
      case 1:
        varName = "Outside Temp";
        break;
      case 13:
        varName = "Heat Index";
        break;
      case 2:
        varName = "Hi Temp Out";
        break;
      case 3:
        varName = "Low Temp Out";
        break;
      case 4:
        varName = "Barometer";
        break;
      case 5:
        varName = "Wind Speed";
        break;
      case 6:
        varName = "Hi Wind Spd";
        break;
      case 7:
        varName = "Wind Direction";
        break;
      case 8:
        varName = "Wind Chill";
        break;
      case 9:
        varName = "Rain";
        break;
      case 11:
        varName = "Outside Hum";
        break;
      case 10:
        varName = "Inside Hum";
        break;
      case 12:
        varName = "Dew Point";
        break;
      case 15:
        varName = "Outside Air Density";
        break;
      case 14:
        varName = "EMC";
        break;
      case 16:
        varName = "Solar Rad";
        break;
      case 17:
        varName = "UV";
        break;
      case 45:
        varName = "Inside Heat Index";
        break;
      case 46:
        varName = "Inside Dew Point";
        break;
      case 47:
        varName = "THW Index";
        break;
      case 48:
        varName = "Inside Air Density";
        break;
    }
        
    return varName;
    
  }
  
  public static int getVarNo(String name) {
    
    int varNo = -1;
    
    // no name (an empty list's selection) is no variable, like an unknown name
    if (name == null) return varNo;
    // Only the names of variables 0 to 17 are mapped. The names getVarName gives for 45 to 48
    // return -1, as an unknown name does.
    if (name.equals("Inside Temp")) varNo = 0;
    else if (name.equals("Outside Temp")) varNo =  1;
    else if (name.equals("Heat Index")) varNo =  13;
    else if (name.equals("Hi Temp Out")) varNo =  2;
    else if (name.equals("Low Temp Out")) varNo =  3;
    else if (name.equals("Barometer")) varNo =  4;
    else if (name.equals("Wind Speed")) varNo =  5;
    else if (name.equals("Hi Wind Spd")) varNo =  6;
    else if (name.equals("Wind Direction")) varNo =  7;
    else if (name.equals("Wind Chill")) varNo =  8;
    else if (name.equals("Rain")) varNo =  9;
    else if (name.equals("Outside Hum")) varNo =  11;
    else if (name.equals("Inside Hum")) varNo =  10;
    else if (name.equals("Dew Point")) varNo =  12;
    else if (name.equals("Outside Air Density")) varNo =  15;
    else if (name.equals("EMC")) varNo =  14;
    else if (name.equals("Solar Rad")) varNo =  16;
    else if (name.equals("UV")) varNo =  17;
    
    return varNo;
    
  }
  
  public static boolean havePlotVar(int varNo) {
    
    // The extra bits are added to a local copy, so this check never changes station.varMask
    // itself.
    int varMask = station.varMask;  // copy station mask    
        
    // add rain unless a Perception
    if (!perception()) 
      varMask |= Func.MASK_BIT(9);

    // add outside humidity, dew point and heat index for monitor models
    if (monitor()) {
      varMask |= Func.MASK_BIT(11);
      varMask |= Func.MASK_BIT(12);
      varMask |= Func.MASK_BIT(13);
    }    
    
    // For instance, a monitor whose varMask lacks outside humidity still reports 11, 12 and 13 as
    // plottable here, while getVarCount, which reads the raw mask, does not count them.
    if ((Func.MASK_BIT(varNo) & varMask) > 0) return true;
    else return false;
    
  }
  
  public static int incVar(int currentVar) {

    int deltaVar = currentVar;

    // Mirrors decVar: it counts up, wrapping 17 to 0, and stops at the first number whose bit is
    // set in station.varMask.
    for (int i = 0; i < 17; i++) {

      // wrap from the last variable around to the first
      if (deltaVar == 17) deltaVar = 0;
      else deltaVar++;

      if ((Func.MASK_BIT(deltaVar) & station.varMask) > 0) break;

    }

    return deltaVar;
 
  }
  
  public static void main(String args[]) {
      
	  File[] roots = File.listRoots();
  	String osName = new String(System.getProperty("os.name"));
  	System.out.println(osName);

  }
  
  public static boolean monitor() {
    
    boolean result = false;
    
    if (station.model == 0) result = true;
    
    return result;
    
  }
  
  /**
   * The overloads that take a model test the given number instead of station.model, so a model
   * number can be classed before setModel stores it.
   */
  public static boolean monitor(int model) {
    
    boolean result = false;
    
    if (model == 0) result = true;
    
    return result;
    
  }
  
  /**
   * Returns true only when STATION.CFG in the given folder was read. An empty path returns false
   * before anything changes, but after a read failure station.pathName already holds the new path
   * while the old station object stays.
   */
  public static boolean open(String pathName) {
    
    FileInputStream fInput = null;
    ObjectInputStream objInput = null;
    
    // return if empty path
    if (pathName.length() == 0) return false;
      
    // set pathname
    station.pathName = pathName;
    
    System.out.println("open (" + pathName + ");");
    
    try {
      
      // stationPath reaches pathName through the class, so pathName is static. It is therefore not
      // written by the serializer, and it keeps the value set above after the object read here
      // replaces station.
      fInput = new FileInputStream(station.pathName + File.separator + "STATION.CFG");
      objInput = new ObjectInputStream(fInput);
      station = (Station)objInput.readObject();
      
    } catch (FileNotFoundException fileNotFound) {
      System.out.println(fileNotFound);
      return false;
    } catch (IOException ioError) {
      System.out.println(ioError);
      return false;
    } catch (ClassNotFoundException classError) {
      System.out.println(classError);
      return false;
    } finally {
      // Closing runs on every path. When the file was missing fInput is null, and when the
      // ObjectInputStream could not be built objInput is null; either way, the close throws a
      // NullPointerException that is caught and ignored. A failed close returns false even after a
      // successful read has already replaced station.
      try {
        fInput.close();
        objInput.close();
      } catch (IOException closeError) {
        System.out.println(closeError);
        return false;
      } catch (java.lang.NullPointerException pointError) {
      }
    }
    
    System.out.println("station opened");
    
    return true;
    
  }
  
  public static boolean perception() {
    
    boolean result = false;
    
    if (station.model == 4) result = true;
    
    return result;
    
  }
  
  public static boolean perception(int model) {
    
    boolean result = false;
    
    if (model == 4) result = true;
    
    return result;
    
  }
  
  public static String programPath() {
    
    String osName = new String(System.getProperty("os.name"));
    
	if (osName.equals("Windows 95") || osName.equals("Windows 98") || osName.equals("Windows 2000") || osName.equals("Windows NT") || osName.equals("Windows XP")) {
      // The Windows names listed put the folder at a fixed path on drive C:. Every other system,
      // Mac OS and Mac OS X among them, uses a WLink folder in the user's home directory. The
      // result is also stored in the programPath field.
      programPath = "C:" + File.separator + "WLink";    
    } else if (osName.equals("Mac OS")) {
      programPath = FileSystemView.getFileSystemView().getHomeDirectory() + File.separator + "WLink";      
    } else {  // Mac OS X and other systems
      programPath = FileSystemView.getFileSystemView().getHomeDirectory() + File.separator + "WLink";      
    }
    
    return programPath;
    
  }
  
  /** The open station's folder, which a rename may have given another name than the station's. */
  public static String stationPath() {
    return Station.pathName;
  }
  
  public static double rainClickIncIn() {
    double rainClickInc;

    // Returns the rain each click stands for, in inches. Cases 0 to 3 are fixed amounts, while
    // case 4 and any unknown rainCModel use station.rainClickInc as given. Case 5 treats the
    // stored value as millimetres and divides by 25.4 millimetres per inch, so a stored 0.5 gives
    // about 0.0197.
    switch (station.rainCModel) {
      case 0:
        rainClickInc = .1;
        break;
      case 1:
        rainClickInc = .01;
        break;
      case 2:
        rainClickInc = .007874015748031498;
        break;
      case 3:
        rainClickInc = .03937007874015748;
        break;
      case 4:
        rainClickInc = station.rainClickInc;
        break;
      case 5:
        rainClickInc = station.rainClickInc / 25.4;
        break;
      default:
        rainClickInc = station.rainClickInc;
        break;            
    }

    return rainClickInc;

  }
  
  public static void renameStation(String newName) {
    
    // Name and pathName change only when the folder rename succeeds.
    File oldFile = new File(station.pathName);
    // The new folder always sits directly under programPath, whatever folder the station was
    // opened from. File.renameTo reports failure only through its false result, so the caller sees
    // no change and no error.
    File newFile = new File(programPath + File.separator + newName);
    
    if (!oldFile.renameTo(newFile)) return;
    
    station.name = newName;
    station.pathName = programPath + File.separator + newName;
    
  }
  
  /**
   * Writes defaults into the existing station object rather than making a new one. Because
   * pathName is static, the pathName cleared here is cleared for every Station, tmpStation
   * included.
   */
  public static void reset() {
    
    // defaults
    station.baudRate = 19200;
    // Order matters: setModel() reads haveRain and haveHumOut, which reset assigns below, so it
    // runs again once those flags are set.
    setModel(5);  
    // Must follow setModel: on Mac OS X the chosen string depends on vantage(), which reads the
    // model just set to 5.
    station.modemString = getDefaultModemStr();
    station.phoneNumber = "";
    station.comPort = 1;
    station.irqLine = 3;
    station.rotaryBox = false;
    station.modem = false;
    station.waitAfterConnect = 2;  
    station.xGrid = 1;
    station.leftGrid = 1;
    station.rightGrid = 0;
    station.leftColor = 0;
    station.rightColor = 0;
    station.leftPointType = 0;
    station.rightPointType = 0;
    station.date = "";
    station.dualDate = "";
    station.graphSpan = 5;
    station.plotTitle = "";
    station.leftVar = 0;
    station.rightVar = 0;
    station.leftScale = 0;
    station.rightScale = 0;
    station.leftMaxStr = "";
    station.leftMinStr = "";
    station.rightMaxStr = "";
    station.rightMinStr = "";
    station.leftBar = 0;
    station.rightBar = 0;
    station.rainIncStr = ".01 in";
    station.haveBar = true;
    station.haveRain = true;
    station.haveHumOut = true;
    setModel(5);
    station.rainClickInc = .01;
    station.pathName = "";
    station.connected = false;
    station.rainCModel = 1;
    station.autoExportFile = "download.txt";
    
    int i;  // index
    
    // degree days
    for (i = 0; i < 10; i++) {
      station.degDayName[i] = "";
      station.startDateStr[i] = "";
      station.highThresh[i] = -32768;
      station.alertThresh[i] = -1;
      station.baseThresh[i] = -32768;
    } 
    
    // monthly normals
    for (i = 0; i < 12; i++) {
      station.normalRain[i] = -1;
      station.normalMeanTemp[i] = Short.MAX_VALUE;
    }
    
    // threshold alerts
    for (i = 0; i < 4; i++) {
      station.thAlertHours[i] = 0;
      station.thTempThresh[i] = 0;
      station.thAboveBelow[i] = false;
      station.thHumThresh[i] = 0;
      station.thHourName[i] = "";
      station.thStartDate[i] = 0;
    }
    
    station.adOffset = 1;
    station.coolDegDayBase = 650;
    station.heatDegDayBase = 650;
    station.autoDownload = false;
    station.dataFileExt = "STA";
    
    station.clearArchive = false;
    
    station.kFactor = 1.0;
    station.barCal = 0;
    station.tempCal = 0;
    station.humCal = 0;
    
    station.latDeg = (short)-500;
    station.longDeg = (short)-500;
    station.timeZone = -8;
    station.iZone = 4; 
    station.pCloudCover = (double)0.5;
    station.pcEt = (char)1;
    station.aPeriod = (char)30;
    
    // clear variables
    station.autoClearTime = -1;
    station.FaxModemInitStr = "ATH&D2E0V1&H1";
    station.clearVar = null;
    station.clearVar = new ClearVar();
    
    station.autoClearVar = null;
    station.autoClearVar = new ClearVar();
    
    // defaults for internet data transfer
    station.host = "ftp.myhost.com";
    station.port = 21;
    station.internetEnabled = false;
    station.usePassiveMode = false;
    station.localTransferEnabled = false;
    station.dialupConnect = true;
    station.stayConnected = false;
    station.attempts = 4;
    station.waitTimeSec = 4;
    
    // uploadDataFile array
    for (i = 0; i < station.uploadDataFile.length; i++)
      station.uploadDataFile[i] = true;
    
    // uploadJAR array
    for (i = 0; i < station.uploadJAR.length; i++)
      station.uploadJAR[i] = true;
    
    // uploadHTML array
    for (i = 0; i < station.uploadHTML.length; i++)
      station.uploadHTML[i] = true;
    
    // These array loops follow each array's own length, so they fit however Station sizes the
    // arrays.
    for (i = 0; i < station.reportFileCount.length; i++)
      station.reportFileCount[i] = 0;
    
    // Java applet defaults
    station.bulletinAppletLook = "Simple";
    
  }
  
  public static boolean save() {
    
    FileOutputStream fOut = null;
    ObjectOutputStream objOut = null;
    
    try {      
             
      // Writes the whole station object into its folder, replacing any earlier STATION.CFG. The
      // static pathName is not part of what is written, so open takes it from its argument
      // instead.
      fOut = new FileOutputStream(station.pathName + File.separator + "STATION.CFG");
      objOut = new ObjectOutputStream(fOut);
      objOut.writeObject(station);
      
    } catch (FileNotFoundException fileNotFound) {
      System.out.println(fileNotFound); 
      return false;    
    } catch (IOException ioError) {     
      System.out.println(ioError);
      return false;
    } finally {      
      try {
        // The object stream is closed before the file stream, each only if it was opened, and a
        // failed close turns the result into false.
        if (objOut != null) objOut.close();
        if (fOut != null) fOut.close();        
      } catch (IOException closeError) {
        System.out.println(closeError);
        return false;
      }
    }
    
    return true;
    
  }
  
  public static boolean setModel(int modelNo) {

    // Models 0 to 6 are accepted, and anything else returns false with model, varMask and the
    // flags untouched. Most cases rebuild varMask from the model's base value and then clear bits
    // for missing sensors, so calling setModel again after changing haveRain or haveHumOut
    // recomputes the mask. Models 1 to 3 ignore haveHumOut.
    switch (modelNo) {

      case 1:
        station.model = modelNo;
        station.varMask = 1007;
        // mask off rain?
        if (!station.haveRain) 
          station.varMask &= ~Func.MASK_BIT(9);
        station.haveBar = false;
        break;
      case 2:
        station.model = modelNo;
        station.varMask = 1007;
        // mask off rain?
        if (!station.haveRain)
          station.varMask &= ~Func.MASK_BIT(9);
        station.haveBar = false;
        break;
      case 3:
        station.model = modelNo;
        station.varMask = 1007;
        // mask off rain?
        if (!station.haveRain)
          station.varMask &= ~Func.MASK_BIT(9);
        station.haveBar = false;
        break;
      case 4:
        station.model = modelNo;
        // The Perception case keeps its fixed mask and sets haveRain to false. That flag stays
        // false afterwards, so a later setModel for another model clears the rain bit unless
        // haveRain is set again first.
        station.varMask = 50193;
        // set station to perception's default barometer
        station.haveBar = true;
        // perception has no rain
        station.haveRain = false; 
        break;
      case 5:
      case 6:
        // reset mask
        station.varMask = 212991;
        // set model
        station.model = modelNo;
        // Vantage has a barometer
        station.haveBar = true;
        // mask humidity vars?
        if (!station.haveHumOut) {
          // Bits 11, 12 and 13, which getVarName calls outside humidity, dew point and heat index,
          // are all cleared together when there is no outside humidity sensor.
          station.varMask &= ~Func.MASK_BIT(11);
          station.varMask &= ~Func.MASK_BIT(12);
          station.varMask &= ~Func.MASK_BIT(13);
        }
        // mask off rain?
        if (!station.haveRain)
          station.varMask &= ~Func.MASK_BIT(9);
        break;
      case 0:
        station.model = modelNo;
        station.varMask = 16383;
        station.haveBar = true;
        if (!station.haveHumOut) {
          station.varMask &= ~Func.MASK_BIT(11);
          station.varMask &= ~Func.MASK_BIT(12);
          station.varMask &= ~Func.MASK_BIT(13);
        }
        if (!station.haveRain)
          station.varMask &= ~Func.MASK_BIT(9);                            
        break;
      default:
        return false;

    }

    return true;

  }
  
  public static void setName(String name) {
    station.name = name;
  }
  
  /**
   * Both Vantage model numbers, 5 and 6, count here, while vantageVue picks out 6 alone.
   */
  public static boolean vantage() {
    
    boolean result = false;
    
    if (station.model == 5) result = true;
    else if (station.model == 6) result = true;
    
    return result;
    
  }
  
  public static boolean vantageVue() {
    
    boolean result = false;
    
    if (station.model == 6) result = true;
    
    return result;
    
  }
  
  public static boolean vantage(int model) {
    
    boolean result = false;
    
    if (model == 5) result = true;
    else if (model == 6) result = true;
    
    return result;   
    
  }

  public static boolean vantageVue(int model) {
    
    boolean result = false;
    
    if (model == 6) result = true;
    
    return result;
    
  }  
  
  /**
   * Wizard covers model numbers 1 to 3, which setModel gives one shared mask and no barometer.
   */
  public static boolean wizard() {
    
    boolean result = false;
    
    if (station.model >= 1 && station.model <= 3) result = true;
    
    return result;

  }
  
  public static boolean wizard(int model) {
    
    boolean result = false;
    
    if (model >= 1 && model <= 3) result = true;
    
    return result;
    
  } 
  
}
