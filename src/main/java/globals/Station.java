package globals;

import java.io.File;
import java.io.Serializable;

import javax.swing.filechooser.FileSystemView;

/**
 * Settings record made Serializable. With no serialVersionUID declared, the stream id is derived
 * from the class structure, so changing fields can stop earlier saved objects from loading. The
 * static pathName is never serialized.
 */
public class Station
	implements Serializable, Constants {

	// Modem communication parameters
	public int comPort = 1;
	/**
	 * Defaults apply only to a fresh object. A deserialized one keeps its stored values.
	 */
	public int baudRate = 2400;
	public int model;
	public int irqLine;
	public boolean rotaryBox, modem;
	public String name = "(Default) Station", phoneNumber, modemString;

	// station config
	public String date, dualDate;

	// plot parms
	public int xGrid, leftGrid, rightGrid, leftColor, rightColor, leftPointType,
	rightPointType, graphSpan, leftVar, rightVar, leftScale, rightScale;
	public String leftMinStr, leftMaxStr, rightMinStr, rightMaxStr;
	public int leftBar, rightBar;
	public String plotTitle;
	public double rainClickInc;
	public String rainIncStr;

	// degree day names
	public String degDayName[] = new String[20];
	public int barCal, tempCal, humCal, humInCal, varMask;
	public int adOffset = 1;
	public int notUsed[] = new int[4];
	
	// alarm thresholds
	public int highThresh[] = new int[10];
	public int baseThresh[] = new int[10];
	public String startDateStr[] = new String[10];
	public long alertThresh[] = new long[10];

	// DOS results
	public boolean haveBar, haveRain, autoDownload;
	/**
	 * Computed once at class load from the Swing file system view, as the parent of the home
	 * directory plus "WLink".
	 */
	public static String pathName = FileSystemView.getFileSystemView().getHomeDirectory()
			.getParent() + File.separator + "WLink";
	public boolean connected;

	// normal monthly values
	public int normalMeanTemp[] = new int[12];
	public double normalRain[] = new double[12];
	public int coolDegDayBase, heatDegDayBase;
	/**
	 * notUsedYet is left null.
	 */
	public String noaaCity = "", noaaState = "", noaaElevation = "", notUsedYet;

	// default monthly clear time
	public ClearVar clearVar = new ClearVar();
	public ClearVar autoClearVar = new ClearVar();

	// WL2K Alarm data
	public String thHourName[] = new String[4];
	/**
	 * Allocated in the constructor with 4 entries, parallel to thHourName.
	 */
	public long thStartDate[];
	public int thAlertHours[];
	public int thTempThresh[];
	public boolean thAboveBelow[];
	public int thHumThresh[];
	
	public long soilStartDate;
	public int soilThresh;
	public long soilEndDate;
	
	public boolean bLatSouth, bLongWest;
	
	/**
	 * One flag per hour of the day, 0..23.
	 */
	public boolean adHour[];
	public int latDeg, latMin, latSec, longDeg, longMin, longSec;
	public double latitude, longitude;
	public String autoExportFile;
	public boolean bAutoExport, clearArchive;
	public int iZone;
	
	public long chillStartDate;	//Chill Start of season date
	public long leafStartDate;	// Leaf wetness start of season
	public int chillReqTemp;	// Chill Utilization required temp
	public int leafHiTemp;		//Leaf wetness temp
	public int leafLowTemp; 
	
	public char soundAlarm;	//Alarm sound options
	public String noaaLong;		//NOAA report longitude
	public String noaaLat;		//Noaa report latitude
	public char aPeriod;		//Alarm period expired time
	public int tempInCal;		//Indoor temp calibration	
	
	public boolean bIntegrateMethod;	//ASCE or Trapezoidal method
	public double kFactor;		//trapezoidal coefficent K
	public long etStartDate;	//Et start date
	public boolean dSavings;		//Daylight Savings enabled Y/N
	public double timeZone;		//time zone 0 - 24 in decimal hours
	public double pCloudCover;	//Percent cloud cover
	public char pcEt;			//percent cloud Et method
	
	public String dataFileExt;	//Extension from CommPort options dialog
	public boolean haveHumOut;	//Indoor Temp and Humidity Database flag
	
	/**
	 * Range 0..1439.
	 */
	public int clearAt;		//Auto-Clear WL data time in minutes since midnight
	public char autoClear;		//WL2K Auto clear
	public int rainCModel;	//Rain collector Model ID
	
	public int autoClearTime;	//Timer interval
	public long lastClearDate;	//Most recent clear time and date
	
	public char FaxPortno;		//Windows Fax port 
	public char FaxClass;		//Fax class
	public String FaxPhone;		//Outbound Fax number
	public String FaxAddrName;	//Recipient name
	public String FaxAddrCompany;	//Recipient company
	public String FaxAddrPhone;		//Recipient phone
	public String FaxAddrStreet;	//Recipient address 1
	public String FaxAddrCtSt;	//City State or Zip
	public String FaxRemark;	//Fax remark
	public boolean AutoFaxEnabled;	//Auto fax enabled
	public String FaxModemInitStr;	//Fax modem init string
	public short waitAfterConnect;	//wait after connect
	public char SinglePageFax;	//single page fax flag
	public char useXSensors;
	
	//---- FTP/HTTP Transfers ----//
	public String extra;		//extra info .. like number of reports
	public String host;			//internet account host name or IP
	public int port;			//host port for type of action
	public String userNameFTP;	//FTP account user name
	public String passwordFTP;	//FTP account password
	public String userName; // Remote WWW account for getting data
	public String password; // for above.
	public String remotePath;	//remote path if any
	public String localPath;	//local path..FTP alt.
	
	public boolean	usePassiveMode ;	// Indicates that the client must use passive mode for
											// firewall traversal.

	public boolean	internetEnabled ;	//	Indicates that FTP/HTTP web site uploads are enabled. 
	public boolean	localTransferEnabled ; 	//	Indicates that local file transfers are enabled.

	
	public boolean dialupConnect ;			//	Indicates a dial-up connection.
	
	public boolean stayConnected ;			//	Indicates to stay connected.
	
	public int attempts ;					//	The number of dial attempts.
	
	public int waitTimeSec ; 				//	The wait-time, in seconds, after dial.
	
	/**
	 * Upload entries are parallel arrays of length 3, and index i refers to the same entry in
	 * every one of them.
	 */
	public int[] uploadTimeIndex ;			//	Upload time index per upload entry.

	public boolean[] downloadFirst ;		//	Download data before the upload.

	public boolean[] uploadNOAAMO ;			//	Upload NOAA monthly report flag.

	public boolean[] uploadNOAAYR ;			//	Upload NOAA yearly report flag.

	public boolean[] uploadSunriseSet ;  	//	Upload Sunrise/set report flag.

	public boolean[] uploadRainfall ; 		//	Upload Rainfall report flag.

	public boolean[] archive2Day ; 			//	Upload 48 hour data archive flag.

	public boolean[] archiveWeek ; 			//	Upload Weekly data archive flag.

	public boolean[] uploadHTML ; 			//	Upload HTML Files flag.
	
	public boolean[] uploadJAR ;			//	Upload Java Applet Bulletin (JAR) flag.

	public boolean[] uploadSummary; 		//	Upload Data Summaries flag.
	
	public boolean[] uploadDataFile; 		//	Upload data file flag.

	public String[] appletTitle ; 			//	Title of the upload activity to show in the applet's selection list.
	
	public String[] bulletinDir ; 			//	Directory Destination for the upload.

	public int[] reportFileCount; 			//	Number of report upload files in list to support appletTitle.
	
	public int[] nextUploadDate ; 			//	Next Date when this upload should be called.
	
	public int[] nextUploadTime ; 			//	Next Time when this upload should be called.
	
	public String bulletinAppletLook;		//	The active SWING look-and-feel in use.

	/**
	 * Allocates the arrays that field initializers leave null. appletTitle and bulletinDir
	 * entries, host and credentials stay null.
	 */
	public Station() {
		thHourName[0] = "";
		thHourName[1] = "";
		thHourName[2] = "";
		thHourName[3] = "";
		thStartDate = new long[4];
		thStartDate[0] = 0L;
		thStartDate[1] = 0L;
		thStartDate[2] = 0L;
		thStartDate[3] = 0L;
		thAlertHours = new int[4];
		thAlertHours[0] = 0;
		thAlertHours[1] = 0;
		thAlertHours[2] = 0;
		thAlertHours[3] = 0;
		thTempThresh = new int[4];
		thTempThresh[0] = 0;
		thTempThresh[1] = 0;
		thTempThresh[2] = 0;
		thTempThresh[3] = 0;
		thAboveBelow = new boolean[4];
		thAboveBelow[0] = false;
		thAboveBelow[1] = false;
		thAboveBelow[2] = false;
		thAboveBelow[3] = false;
		thHumThresh = new int[4];
		thHumThresh[0] = 0;
		thHumThresh[1] = 0;
		thHumThresh[2] = 0;
		thHumThresh[3] = 0;
		adHour = new boolean[24];
		bAutoExport = false;
		clearArchive = false;
		noaaLong = "";
		noaaLat = "";
		// Data file extension defaults to "STA".
		dataFileExt = "STA";
		haveHumOut = true;
		// FTP and HTTP variables
			uploadTimeIndex = new int[3];
			downloadFirst = new boolean[3];
			uploadNOAAMO = new boolean[3] ;
			uploadNOAAYR = new boolean[3] ;
			uploadSunriseSet = new boolean[3] ;
			uploadRainfall = new boolean[3] ;
			archive2Day= new boolean[3] ;
			archiveWeek= new boolean[3] ;
			uploadHTML= new boolean[3] ;
			uploadJAR= new boolean[3] ;
			uploadSummary= new boolean[3] ;
			uploadDataFile= new boolean[3] ;
			appletTitle= new String[3] ;
			bulletinDir= new String[3] ;
			reportFileCount= new int[3] ;
			nextUploadDate= new int[3] ;
			nextUploadTime= new int[3] ;
	}
	
	public static void main(String[] args) {

		// Prints the path computed at class load, before it is reassigned below.
		System.out.println("saving wStation in: " + pathName);
		pathName = "C:" + File.separator + "WINDOWS" + File.separator + "DESKTOP"
			+ File.separator + "PCLINK5";
	}
}
