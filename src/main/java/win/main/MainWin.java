package win.main;

import browse.BrowseWin;
import browse.FileTextPane;

import bulletin.data.BulletinData;
import bulletin.win.BulletinWin;

import database.WeatherRecord;
import database.converter.MacConverterDialog;
import database.rain.RainDatabaseWin;

import datetime.DateTime;

import dialogs.ACTimeOut;
import dialogs.ADTimeOut;
import dialogs.About;
import dialogs.AutoClear;
import dialogs.AutoDownload;
import dialogs.ChillingRequirement;
import dialogs.ChooseMonth;
import dialogs.ChooseNoaaDate;
import dialogs.ChooseYear;
import dialogs.Clear;
import dialogs.ClearVantage;
import dialogs.CommunicationConfig;
import dialogs.DegreeDays;
import dialogs.NOAAReportSetup;
import dialogs.SelectUnits;
import dialogs.SetAlarms;
import dialogs.SetArchive;
import dialogs.SetBarometer;
import dialogs.SetHumCal;
import dialogs.SetLatLon;
import dialogs.SetTempCal;
import dialogs.SetTempHumCal;
import dialogs.SetTimeDate;
import dialogs.SetTotalRainfall;
import dialogs.SetTransceiverDialog;
import dialogs.SetVantageAlarms;
import dialogs.SetVantageBar;
import dialogs.SoilTempHours;
import dialogs.StationConfig;
import dialogs.SunriseSet;
import dialogs.TempHumHours;
import dialogs.TimeOutDialog;
import dialogs.VantageSunriseSet;

import download.Download;

import filesystem.DeleteStation;
import filesystem.NewStation;
import filesystem.OpenStation;

import globals.BrowserLauncher;
import globals.Constants;
import globals.Func;
import globals.GVars;
import globals.Globals;
import globals.LogMessage;
import globals.ProgConfigData;
import globals.Station;
import globals.VersionConstants;
import globals.WStation;
import globals.WindowSettings;

import internet.DataTransferSession;
import internet.InternetSettings;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Ellipse2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

import noaa.NOAAMonth;
import noaa.NOAAYear;

import plot.win.PlotWin;
import plot.win.stripchart.StripWin;

import serial.Serial;

import summary.win.AbstractSummaryWin;
import summary.win.SummaryWin;

//***************************************************************************************************************
//	Class:		MainWin.java
//	Purpose:	Main program window that controls all major program operations.
//***************************************************************************************************************

public class MainWin extends JFrame  implements Constants, VersionConstants, Globals, Runnable
{
	/**
	 * serial, wdb, rainDB, modem, macModem, mWin and bD are not declared in this class. They are
	 * static fields reached through the implemented interfaces, so main and every instance share
	 * the same objects.
	 */
	private BulletinWin bulletinWin;
	/**
	 * Holds the text pane that showFile puts in the center panel; removeFileTextPane closes it and
	 * sets it back to null, so print and closeView use it only after FileTextPane.isOpen() reports
	 * a pane is showing.
	 */
	private FileTextPane textPane;
	/**
	 * Set by showCharts each time it opens a strip chart window; hangUp closes that window when
	 * StripWin.isUpdating() is true.
	 */
	private StripWin stripWin;
	/**
	 * Set by showBrowse; after a download that was not canceled, startDownload calls updateTable
	 * on it when BrowseWin.isOpen() is true, so the table shows the new records.
	 */
	private BrowseWin browseWin;
	
	class AcceleratorHandler implements ActionListener {
		public void actionPerformed (ActionEvent evt) {
			Object src = evt.getSource();
			if (src == getOpenStationMI())
				showOpenStation();
			if (src == getDownloadMI())
				startDownload();
			if (src == getViewLogMI())
				viewLog();
			if (src == getCloseViewMI())
				closeView();
			if (src == getHangupMI())
				hangUp();
			if (src == getWalkthroughMI())
				startWalkthrough();
			if (src == getInetSettingsMI())
				showInternetSettings();
			if (src == getStationConfigMI())
				showStationConfig();
			if (src == getSerialConfigMI())
				showSerialConfig();
			if (src == getSelectUnitsMI())
				showSelectUnits();
			if (src == getSetTimeMI())
				showTimeDate();
			if (src == getSetAlarmsMI())
				showAlarms();
			if (src == getAutoDownloadMI())
				showAutoDownload();
			if (src == getCurrentMonthMI())
				showNOAAMonth();
			if (src == getCurrentYearMI())
				showNOAAYear();
			if (src == getYearlyRainfallMI())
				showRainDB();
			if (src == getDegDaysMI())
				showDegreeDays();
			if (src == getSunriseSetMI())
				showSunRS();
			if (src == getBulletinMI())
				showBulletin();
			if (src == getBrowseMI())
				showBrowse();
			if (src == getPlotMI())
				showPlot();
			if (src == getStripChartsMI())
				showCharts();
			if (src == getSummaryMI())
				showSummary();
			if (src == getHelpHomeMI())
				showHelp();
		}
	}
	/**
	 * True once a station is open or newly created. run refuses the station tool buttons while it
	 * is false, showOpenStation auto-opens a lone station only while it is false, and
	 * showDeleteStation sets it back to false when the current station becomes the default one.
	 */
	private boolean isStationOpen = false;
	/**
	 * Thread started by the latest menu click; run compares the current thread against it to pick
	 * the menu branch, then reads menuItemSrc to pick the action.
	 */
	private Thread menuItemThread;
	private Object menuItemSrc;
	/**
	 * Same pairing as menuItemThread and menuItemSrc, for tool bar buttons; run gives these the
	 * no-station and open-window checks before acting.
	 */
	private Thread toolBarThread;
	private Object toolBarSrc;
	/**
	 * Started once, by startTimer at the end of openProgram; on this thread run enters timer,
	 * which never returns.
	 */
	private Thread	timerThread;
	/**
	 * One shared handler for every keystroke registered in initAccelerators; it is created with
	 * the instance, before initialize uses it.
	 */
	private AcceleratorHandler acceleratorHandler = new AcceleratorHandler();
	private JPanel ivjJFrameContentPane = null;
	private JPanel ivjMainWinPane = null;
	private JSeparator ivjJSeparator1 = null;
	private JSeparator ivjJSeparator2 = null;
	private JSeparator ivjJSeparator3 = null;
	private JSeparator ivjJSeparator4 = null;
	private JSeparator ivjJSeparator5 = null;
	private JSeparator ivjJSeparator6 = null;
	private JMenuBar ivjMainWinJMenuBar = null;
	private JSeparator ivjJSeparator7 = null;
	private JSeparator ivjJSeparator8 = null;
	private JToolBar ivjJToolBar1 = null;
	private BorderLayout ivjJFrameContentPaneBorderLayout = null;
	/**
	 * Created by the field initializer, which runs before the constructor body, so it already
	 * exists when initialize calls initConnections to register it on every button, item and menu.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JScrollBar ivjJScrollBar1 = null;
	private JPanel ivjJPanel1 = null;
	private JMenuItem ivjCloseViewMI = null;
	private JMenuItem ivjDeleteStationMI = null;
	private JMenuItem ivjDownloadMI = null;
	private JMenuItem ivjExitMI = null;
	private JMenuItem ivjHangupMI = null;
	private JMenuItem ivjNewStationMI = null;
	private JMenuItem ivjOpenStationMI = null;
	private JMenuItem ivjPrintMI = null;
	private JMenuItem ivjViewLogMI = null;
	private JMenuItem ivjWalkthroughMI = null;
	private JMenuItem ivjInetSettingsMI = null;
	private JMenuItem ivjStationConfigMI = null;
	private JMenuItem ivjCommunicationConfigMI = null;
	private JMenuItem ivjSelectUnitsMI = null;
	private JMenuItem ivjAutoClearMI = null;
	private JMenuItem ivjAutoDownloadMI = null;
	private JMenuItem ivjClearMI = null;
	private JMenuItem ivjSetAlarmsMI = null;
	private JMenuItem ivjSetArchiveMI = null;
	private JMenuItem ivjSetBarometerMI = null;
	private JMenuItem ivjSetHumCalMI = null;
	private JMenuItem ivjSetLatLonMI = null;
	private JMenuItem ivjSetRainCalMI = null;
	private JMenuItem ivjSetTempCalMI = null;
	private JMenuItem ivjSetTimeMI = null;
	private JMenuItem ivjSetTotalRainMI = null;
	private JMenuItem ivjSetTempHumCalMI = null;
	private JMenuItem ivjAboutMI = null;
	private JMenuItem ivjBrowseMI = null;
	private JMenuItem ivjBulletinMI = null;
	private JMenuItem ivjChillReqMI = null;
	private JMenuItem ivjCurrentMonthMI = null;
	private JMenuItem ivjCurrentYearMI = null;
	private JMenuItem ivjDegDaysMI = null;
	private JMenuItem ivjNOAASetupMI = null;
	private JMenuItem ivjPlotMI = null;
	private JMenuItem ivjSoilTempMI = null;
	private JMenuItem ivjStripChartsMI = null;
	private JMenuItem ivjSummaryMI = null;
	private JMenuItem ivjSumMonthMI = null;
	private JMenuItem ivjSumYearMI = null;
	private JMenuItem ivjSunriseSetMI = null;
	private JMenuItem ivjTempHumMI = null;
	private JMenuItem ivjYearlyRainfallMI = null;
	private JMenu ivjFileMenu = null;
	private JMenu ivjHelpMenu = null;
	private JMenu ivjReportsMenu = null;
	private JMenu ivjSetupMenu = null;
	private JMenu ivjWindowMenu = null;
	private JButton ivjBrowseBTN = null;
	private JButton ivjBulletinBTN = null;
	private JButton ivjCurrentNoaaMoBTN = null;
	private JButton ivjDownloadBTN = null;
	private JButton ivjExitBTN = null;
	private JButton ivjHelpBTN = null;
	private JButton ivjOpenStationBTN = null;
	private JButton ivjPhoneBTN = null;
	private JButton ivjPlotBTN = null;
	private JButton ivjPrintBTN = null;
	private JButton ivjStripChartsBTN = null;
	private JButton ivjRainDatabaseBTN = null;
	private JSeparator ivjJSeparator9 = null;
	private JMenuItem ivjHelpHomeMI = null;
	private GridLayout ivjJPanel1GridLayout = null;
	private JMenuItem ivjConvertFilesMI = null;
	private JMenuItem ivjConfigureConsoleMI = null;
	/**
	 * Single listener on every button and menu item, and on the Setup and Reports menus. Each
	 * source gets its own if, and a match calls a connEtoC method that forwards to
	 * jMenuItem_ActionPerformed for menu items or jToolBarButton_ActionPerformed for tool buttons;
	 * the real action is chosen later in run on a new thread.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, javax.swing.event.MenuListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == MainWin.this.getExitBTN()) 
				connEtoC25(e);
			if (e.getSource() == MainWin.this.getHelpBTN()) 
				connEtoC26(e);
			if (e.getSource() == MainWin.this.getPrintBTN()) 
				connEtoC27(e);
			if (e.getSource() == MainWin.this.getCurrentNoaaMoBTN()) 
				connEtoC28(e);
			if (e.getSource() == MainWin.this.getRainDatabaseBTN()) 
				connEtoC29(e);
			if (e.getSource() == MainWin.this.getBrowseBTN()) 
				connEtoC30(e);
			if (e.getSource() == MainWin.this.getPlotBTN()) 
				connEtoC31(e);
			if (e.getSource() == MainWin.this.getStripChartsBTN()) 
				connEtoC32(e);
			if (e.getSource() == MainWin.this.getBulletinBTN()) 
				connEtoC33(e);
			if (e.getSource() == MainWin.this.getDownloadBTN()) 
				connEtoC34(e);
			if (e.getSource() == MainWin.this.getOpenStationBTN()) 
				connEtoC35(e);
			if (e.getSource() == MainWin.this.getPlotMI()) 
				connEtoC37(e);
			if (e.getSource() == MainWin.this.getBulletinMI()) 
				connEtoC36(e);
			if (e.getSource() == MainWin.this.getStripChartsMI()) 
				connEtoC38(e);
			if (e.getSource() == MainWin.this.getNOAASetupMI()) 
				connEtoC17(e);
			if (e.getSource() == MainWin.this.getSumMonthMI()) 
				connEtoC18(e);
			if (e.getSource() == MainWin.this.getSumYearMI()) 
				connEtoC19(e);
			if (e.getSource() == MainWin.this.getDegDaysMI()) 
				connEtoC20(e);
			if (e.getSource() == MainWin.this.getTempHumMI()) 
				connEtoC21(e);
			if (e.getSource() == MainWin.this.getSoilTempMI()) 
				connEtoC22(e);
			if (e.getSource() == MainWin.this.getChillReqMI()) 
				connEtoC23(e);
			if (e.getSource() == MainWin.this.getSunriseSetMI()) 
				connEtoC24(e);
			if (e.getSource() == MainWin.this.getWalkthroughMI()) 
				connEtoC1(e);
			if (e.getSource() == MainWin.this.getStationConfigMI()) 
				connEtoC2(e);
			if (e.getSource() == MainWin.this.getSerialConfigMI()) 
				connEtoC3(e);
			if (e.getSource() == MainWin.this.getSelectUnitsMI()) 
				connEtoC4(e);
			if (e.getSource() == MainWin.this.getSetTimeMI()) 
				connEtoC5(e);
			if (e.getSource() == MainWin.this.getSetArchiveMI()) 
				connEtoC6(e);
			if (e.getSource() == MainWin.this.getSetBarometerMI()) 
				connEtoC7(e);
			if (e.getSource() == MainWin.this.getSetRainCalMI()) 
				connEtoC8(e);
			if (e.getSource() == MainWin.this.getSetTempCalMI()) 
				connEtoC9(e);
			if (e.getSource() == MainWin.this.getSetHumCalMI()) 
				connEtoC10(e);
			if (e.getSource() == MainWin.this.getSetTotalRainMI()) 
				connEtoC11(e);
			if (e.getSource() == MainWin.this.getSetAlarmsMI()) 
				connEtoC12(e);
			if (e.getSource() == MainWin.this.getClearMI()) 
				connEtoC13(e);
			if (e.getSource() == MainWin.this.getAutoDownloadMI()) 
				connEtoC14(e);
			if (e.getSource() == MainWin.this.getAutoClearMI()) 
				connEtoC16(e);
			if (e.getSource() == MainWin.this.getDownloadMI()) 
				connEtoC47(e);
			if (e.getSource() == MainWin.this.getNewStationMI()) 
				connEtoC48(e);
			if (e.getSource() == MainWin.this.getOpenStationMI()) 
				connEtoC49(e);
			if (e.getSource() == MainWin.this.getDeleteStationMI()) 
				connEtoC50(e);
			if (e.getSource() == MainWin.this.getExitMI()) 
				connEtoC51(e);
			if (e.getSource() == MainWin.this.getCurrentYearMI()) 
				connEtoC57(e);
			if (e.getSource() == MainWin.this.getCurrentMonthMI()) 
				connEtoC45(e);
			if (e.getSource() == MainWin.this.getYearlyRainfallMI()) 
				connEtoC59(e);
			if (e.getSource() == MainWin.this.getViewLogMI()) 
				connEtoC60(e);
			if (e.getSource() == MainWin.this.getCloseViewMI()) 
				connEtoC61(e);
			if (e.getSource() == MainWin.this.getSummaryMI()) 
				connEtoC62(e);
			if (e.getSource() == MainWin.this.getBrowseMI()) 
				connEtoC39(e);
			if (e.getSource() == MainWin.this.getSetTempHumCalMI()) 
				connEtoC44(e);
			if (e.getSource() == MainWin.this.getSetLatLonMI()) 
				connEtoC63(e);
			if (e.getSource() == MainWin.this.getPrintMI()) 
				connEtoC58(e);
			if (e.getSource() == MainWin.this.getPhoneBTN()) 
				connEtoC66(e);
			if (e.getSource() == MainWin.this.getHangupMI()) 
				connEtoC67(e);
			if (e.getSource() == MainWin.this.getInetSettingsMI()) 
				connEtoC15(e);
			if (e.getSource() == MainWin.this.getHelpHomeMI()) 
				connEtoC40(e);
			if (e.getSource() == MainWin.this.getAboutMI()) 
				connEtoC41(e);
			if (e.getSource() == MainWin.this.getConvertFilesMI()) 
				connEtoC43(e);
			if (e.getSource() == MainWin.this.getConfigureConsoleMI()) 
				connEtoC46(e);
		};
		/**
		 * Closing or cancelling a menu needs no work; enabled states are refreshed only as a menu
		 * opens.
		 */
		public void menuCanceled(javax.swing.event.MenuEvent e) {};
		public void menuDeselected(javax.swing.event.MenuEvent e) {};
		/**
		 * Runs as Setup or Reports opens, so their items' enabled states are recomputed from the
		 * current station and open windows every time the menu is shown.
		 */
		public void menuSelected(javax.swing.event.MenuEvent e) {
			if (e.getSource() == MainWin.this.getSetupMenu()) 
				connEtoC54(e);
			if (e.getSource() == MainWin.this.getReportsMenu()) 
				connEtoC55(e);
		};
	};
/**
 * Creates and initializes the main window.
 */
public MainWin() {
	// super() makes the bare frame; initialize then builds the menu bar, content pane and
	// listeners, creating each component through its lazy get method.
	super();
	initialize();
}


/**
 * Creates the main window with the given title.
 */
public MainWin(String title) {
	// Only sets the title: initialize is not called, so this frame gets no menu bar, content pane,
	// listeners or key bindings.
	super(title);
}


/**
 * Changes the program from the current Station data files to the Station
 * specified by "path".
 */

public boolean changeStations(String path) {
	// WStation.open loads the station at path into WStation.station; if it fails the method
	// returns false before wdb, rainDB or the serial link are touched, so they still serve the
	// previous station.
	if (!WStation.open(path))	
		return false;
		
	// wdb is pointed at the new folder using the data file extension of the station just opened.
	wdb.setPath(path, WStation.station.dataFileExt);
	// Each change to the rain database was saved when made, so it is reopened at the new path
	// without a save, which would write into the new station's folder.
	rainDB.open(path);
	// The link follows the station too: its protocol, port and rate.
	if (WStation.vantage())
		Serial.commType = 3;
	else
		Serial.commType = 0;
	// reset follows the commType choice, in the same order openProgram uses when it opens the last
	// station.
	serial.reset();
	return true;
}
/**
 * Clears the station when its auto clear time has come.
 */
private void checkAutoClear() {
	// Called from timer every 2.5 seconds on the timer thread, so it decides from the clock alone
	// whether today's clear is due, and it runs the clear at most once per date.
	DateTime now = new DateTime();
	
	Calendar cal = Calendar.getInstance();
	boolean bWasConnected = false;
		
	
	// A negative autoClearTime turns auto clear off, and a station for which WStation.vantage() is
	// true is never cleared here.
	if ((WStation.station.autoClearTime < 0) || WStation.vantage())	
		return;
	
	// How many minutes past midnight is this?
	now.setCurrentTime();

	// if already completed a clear at this date then exit
	if (now.getPackedDate() == WStation.station.lastClearDate)
		return;
	// minDiff is minutes past the scheduled clear. With autoClearTime 120 (02:00), a tick at 02:07
	// has packedTime 127 and minDiff 7, so it runs; ticks from 02:00 through 02:09 all qualify,
	// and writing lastClearDate first lets only the first of those many 2.5-second ticks through.
	int minDiff = now.packedTime - WStation.station.autoClearTime;
	if (minDiff >= 0 && minDiff < 10) {
		WStation.station.lastClearDate = now.getPackedDate();
	}
	else
		return;

	// autoStuffOk stays false while the clear runs, which makes checkAutoDownload and
	// checkAutoUpload return early; both dial-failure exits and the normal end set it back to
	// true.
	GVars.autoStuffOk = false;

	//
	// Suspend the bulletin loop while clearing.
	//  

	if (BulletinWin.isOpen() || StripWin.isUpdating() || AbstractSummaryWin.isOpen())
		BulletinData.suspendBulletin();
	// gSilentMode is set for the whole clear and cleared again on each of the three exits below.
	GVars.gSilentMode = true;
	// Recorded before dialing so that only a link this method brings up is hung up at the end; a
	// link that was already up stays up.
	bWasConnected = WStation.station.connected;

	// A modem station that is not connected is dialed first, with macModem when os.name is exactly
	// "Mac OS X" and modem otherwise. A dial result of -1 abandons the clear for the whole day,
	// because lastClearDate was already set to today.
	if (!WStation.station.connected && WStation.station.modem) {		
		if (System.getProperty("os.name").equals("Mac OS X")) {
			if (macModem.dial() == -1) {
				GVars.autoStuffOk = true;
				GVars.gSilentMode = false;
				return;
			}
			else
				getPhoneBTN().setVisible(true);
		}
		else {
			if (modem.dial() == -1) {
				GVars.autoStuffOk = true;
				GVars.gSilentMode = false;
				getPhoneBTN().setVisible(false);					
				return;
			}
			else
				getPhoneBTN().setVisible(true);
		}
	}

	// The clear itself is left to ACTimeOut, a TimeOutDialog; the steps below run once its
	// setVisible(true) call returns.
	TimeOutDialog d = new ACTimeOut();
	d.setVisible(true);

	if (!bWasConnected && WStation.station.connected) {
		hangUp();
	}
		
	// bD.startLoop is called under the same window test that decided the suspend above, evaluated
	// again now.
	if (BulletinWin.isOpen() || StripWin.isUpdating() || AbstractSummaryWin.isOpen())
		bD.startLoop();
	GVars.gSilentMode = false;
	GVars.autoStuffOk = true;
}
/**
 * Downloads the stations in the Auto Download list when a download hour has come.
 */
private void checkAutoDownload() {
	// hourOfDownload keeps the hour chosen by the scan; i is both the scan index and, when it ends
	// at 24, the sign that no hour is due.
	int i, hourOfDownload = 0;
	String oldPathName = new String();
	String pathName = new String();
	String tmpStr = new String();
	String tmpStr2 = new String();
	Vector downloadList = new Vector();
	DateTime checkTime = new DateTime();
	checkTime.setCurrentTime();	

	// While another task or dialog holds autoStuffOk false, this tick does nothing; a later tick
	// still inside the same 10-minute window can run the download instead.
	if (GVars.autoStuffOk == false)
		return;

	DateTime now = new DateTime();
	now.setCurrentTime();

	// Scans hours 0 to 23 for a ticked hour whose scheduled minute, hour * 60 + adOffset, was
	// reached less than ten minutes ago. With adOffset 15 and hour 6 ticked, the target is 375
	// (06:15); at 06:20 packedTime is 380, minDiff is 5, and hour 6 is chosen. Only the first
	// matching hour is taken. The hour stored in lastDownloadHour is skipped, so the slot just
	// done is not run again on the next 2.5 s tick; once its window has passed it is due again.
	if (ProgConfigData.pConfig.lastDownloadHour >= 0) {
		// sinceLast is minutes past the last completed slot; outside 0 to 9 the guard is dropped.
		// With lastDownloadHour 6 and adOffset 15, at 06:30 sinceLast is 390 minus 375, that is
		// 15, so lastDownloadHour goes back to -1.
		int sinceLast = now.packedTime - (ProgConfigData.pConfig.lastDownloadHour * 60 + ProgConfigData.pConfig.adOffset);
		if (sinceLast < 0 || sinceLast >= 10)
			ProgConfigData.pConfig.lastDownloadHour = -1;
	}
	for (i=0; i<24; i++)
		if ((ProgConfigData.pConfig.adHour[i]) && (ProgConfigData.pConfig.lastDownloadHour != i)) {
			// If we are delayed by less than 10 min then also do downloads.
			int minDiff = now.packedTime - (i * 60 + ProgConfigData.pConfig.adOffset);
			if (minDiff >= 0 && minDiff < 10) {
				hourOfDownload = i;
				break;
			}
		}
	// The scan ends at 24 only when no break happened, meaning no ticked hour is inside its window
	// now.
	if (i == 24)
		return;

	// Open the Auto Download list of the stations to download.
	
	if (!AutoDownload.readDownloadList(downloadList)) {
		// Nothing has been changed yet and lastDownloadHour is not set, so a later tick in the
		// same window tries the list again.
		LogMessage.log("Could not open Auto Download list file downloadlist.txt.");
		return;
	}
	
	// One ADTimeOut dialog is reused for every entry; its two labels are rewritten and its timer
	// restarted each round.
	TimeOutDialog ad = new ADTimeOut(); 	
	GVars.autoStuffOk = false;
	// The station open before the run is saved so changeStations can return to it after the loop,
	// whatever happens to the entries.
	oldPathName = Station.pathName;
	//
	// Suspend the bulletin loop while downloading.
	//
	if (BulletinWin.isOpen() || StripWin.isUpdating() || AbstractSummaryWin.isOpen())
		BulletinData.suspendBulletin();

	DateTime dt = new DateTime();

	// dt carries only the slot time for the countdown text: hour 6 with adOffset 15 gives 375, the
	// 06:15 slot.
	dt.packedTime = hourOfDownload * 60 + ProgConfigData.pConfig.adOffset;

	// Entries are handled in list order; a failed open, a cancel or a failed station change skips
	// to the next entry without stopping the run.
	for (i=0; i<downloadList.size(); i++) {
		// This first open loads the entry into WStation.station so its name can go into the
		// countdown text and the log lines.
		if (!WStation.open((String)downloadList.elementAt(i))) {
			tmpStr = "Could not open station";
			JOptionPane.showMessageDialog(this, tmpStr, "Error", JOptionPane.ERROR_MESSAGE);
			LogMessage.log(tmpStr);
			continue;
		}
		else { 

			tmpStr = "You have 10 seconds to cancel the ";
			
			tmpStr2 = dt.getTimeStr() + "  " + "Auto Download of " + WStation.station.name;
	
			ad.getJLabel1().setText(tmpStr);
			ad.getJLabel2().setText(tmpStr2);
			// startTimer begins the countdown the first label announces; canceled() is read after
			// setVisible returns to decide whether this entry is skipped.
			ad.startTimer();
			
			ad.setVisible(true);

			if (ad.canceled() == true) {
				tmpStr = "Download of "+WStation.station.name+" was canceled.";
				LogMessage.log(tmpStr);
				continue;
			}

			// gSilentMode is set on the first entry that gets past the countdown and stays set
			// until the end of the method.
			GVars.gSilentMode = true;
			
			// changeStations repoints wdb, rainDB and the serial link at the entry before
			// startDownload talks to the station; on failure the entry is reported and skipped.
			if (!changeStations(Station.pathName)) {
				tmpStr = "Could not open station in " + (String)downloadList.get(i);
				JOptionPane.showMessageDialog(this, tmpStr, "Error", JOptionPane.ERROR_MESSAGE);
				LogMessage.log(tmpStr);
				continue;
			}
	
			Func.delay(1);
			// startDownload returns false for a failed dial, a failed start and a cancel alike,
			// and all three are logged here as canceled.
			if (startDownload()) {
				tmpStr = "Downloaded "+WStation.station.name+" ok.";
				LogMessage.log(tmpStr);
			}
			else {
				tmpStr = "Download of "+WStation.station.name+" was canceled.";
				LogMessage.log(tmpStr);
			}
			// A link still up after the download is hung up before the next entry is opened, so
			// each entry dials its own.
			if (WStation.station.connected) {
				hangUp();			
			}
		}			
	}

	// The saved station is reopened even if every entry failed; the result of this call is not
	// checked.
	changeStations(oldPathName);

	if (BulletinWin.isOpen() || AbstractSummaryWin.isOpen() || StripWin.isUpdating())
		bD.startLoop();
	GVars.autoStuffOk = true;
	GVars.gSilentMode = false;
	// lastDownloadHour keeps the slot just run from running again on the next ticks, and
	// ProgConfigData.save writes it out with the rest of pConfig.
	ProgConfigData.pConfig.lastDownloadHour = hourOfDownload;
	ProgConfigData.save();
}
/**
 * Starts an upload session for each upload whose time has come.
 */
private void checkAutoUpload() {
	// Called from timer after the clear and download checks; it runs every due upload slot of the
	// current station through a DataTransferSession.
	DateTime	currentTime  = new DateTime();
	DateTime	nextDate     = new DateTime();
	int			i;
	boolean		resumeLoop   = false;
	boolean		saveAutoStuffOk;
	
	currentTime.setCurrentTime();
	// The priority is set to normal at entry, so the timer thread started at MIN_PRIORITY runs at
	// normal from its first tick on, even when the method returns at once below.
	Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
	if (!GVars.autoStuffOk)
		return;
	// autoStuffOk is held false while uploads run and restored from the saved value at the end, so
	// the other automatic checks wait for the uploads.
	saveAutoStuffOk = GVars.autoStuffOk;
	GVars.autoStuffOk = false;
	
	// if there is a modem (serial or internet) and if it time to upload
	// then start session.
	for (i=0; i<3; ++i) {	
		// Three upload slots are checked in turn. uploadTimeIndex 0 means the slot is off; next
		// date and time both 0 mean it has no schedule, and such a slot is passed over.
		if (WStation.station.uploadTimeIndex[i] == 0)
			continue;
		else if ((WStation.station.nextUploadDate[i] != 0) || (WStation.station.nextUploadTime[i] != 0)) { 
			// Without local transfer or internet enabled the loop breaks, so no later slot is
			// checked on this tick either.
			if (WStation.station.localTransferEnabled || WStation.station.internetEnabled) {
				nextDate.unpackDate(WStation.station.nextUploadDate[i]);
				nextDate.unpackTime(WStation.station.nextUploadTime[i]);
				// A slot is due once the current time is not earlier than its next date and time,
				// so a slot missed by hours still runs on the first tick afterwards.
				if (!currentTime.lessThan(nextDate)) {
					// The bulletin loop is suspended only if it was running, and resumeLoop makes
					// sure it is restarted once after all slots, not after each.
					if (BulletinData.isLooping()) {
						BulletinData.suspendBulletin();
						resumeLoop = true;
					}
					// A new DataTransferSession serves each due slot. The wait cursor goes through
					// this class's setCursor, which also disables the menus and tool bar until the
					// default cursor is put back after upload returns.
					DataTransferSession transferSession = new DataTransferSession(this);
					// Set the main display to the hour glass.
					setCursor(Globals.waitCursor);
					transferSession.upload(i);
					setCursor(Globals.defaultCursor);
				}
			}
			else
				break;
		}
	}

	if (resumeLoop)
		bD.startLoop();

	Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
	GVars.autoStuffOk = saveAutoStuffOk;
}
/**
 * Closes the program.
 */
public void closeProgram() {
	// Order matters: the serial port is closed first, then the rain and weather databases, then
	// window size, location and the open station path are saved, and System.exit ends the process
	// so nothing after it runs.
	if (serial.isOpen())
		serial.closePort();

	rainDB.close();
    wdb.closeDatabase();
	// A new WindowSettings replaces the stored one here, whereas the window-closing listener in
	// main updates the existing object's point and size.
	ProgConfigData.pConfig.mainWin = new WindowSettings(getSize(), getLocation() );
	ProgConfigData.pConfig.lastStationOpenedPath = WStation.stationPath();	
	ProgConfigData.save();	
	System.exit(0);
}
/**
 *  This discards the currently displayed window and frees its resources.
 */
public void closeView() {
	// Only the text pane placed by showFile is removed; other open windows are left as they are.
	// The repaint redraws the center panel whether or not a pane was showing.
	if (FileTextPane.isOpen())
		removeFileTextPane();
	repaint();
}

/**
 * Walkthrough item: like every connEtoC method it only forwards the event, here to
 * jMenuItem_ActionPerformed, and passes any Throwable to handleException, whose body is empty, so
 * an error here is dropped silently.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Hum Cal item; run sends it to showHumCal, which dials a modem station first when it is not
 * connected.
 */
private void connEtoC10(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Total Rain item; run opens showRainfall after the usual dial guard.
 */
private void connEtoC11(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Alarms item; run calls showAlarms, which picks SetVantageAlarms or SetAlarms by station
 * type.
 */
private void connEtoC12(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Clear item; run calls showClear, which picks ClearVantage or Clear by station type after the
 * dial guard.
 */
private void connEtoC13(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Auto Download item; run calls showAutoDownload, which opens its dialog without dialing the
 * station.
 */
private void connEtoC14(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Internet Settings item; run calls showInternetSettings, which holds autoStuffOk false only while
 * its dialog is open.
 */
private void connEtoC15(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Auto Clear item; run calls showAutoClear after the dial guard.
 */
private void connEtoC16(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * NOAA Setup item in Reports; run calls showNOAASetup, which needs no dial.
 */
private void connEtoC17(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * NOAA Summarize Month item; run calls showSummarizeMonth, which opens a ChooseMonth dialog.
 */
private void connEtoC18(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * NOAA Summarize Year item; run calls showSummarizeYear, which opens a ChooseYear dialog.
 */
private void connEtoC19(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Station Config item; run calls showStationConfig and then setFrameTitle, so the title shows the
 * station name as it stands after the dialog.
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Degree-Days item; run calls showDegreeDays, which may show degdays.txt in the center panel.
 */
private void connEtoC20(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Temp Hum Hours item; run calls showTempHumHours, which may show print.txt in the center panel.
 */
private void connEtoC21(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Soil Temp Hours item; run calls showSoilTempHours, which may show print.txt in the center panel.
 */
private void connEtoC22(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Chilling Requirement item; run calls showChillingR, which opens its dialog with no dial guard.
 */
private void connEtoC23(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Java chooses between the two connEtoC23 methods by argument type, so the handler's ActionEvent
 * call reaches the one above; this one forwards a menu event to setUp_MenuSelected.
 */
private void connEtoC23(javax.swing.event.MenuEvent arg1) {
	try {
		this.setUp_MenuSelected(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Sunrise & Sunset item; run calls showSunRS, which dials only when WStation.vantage() is true.
 */
private void connEtoC24(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Exit button: goes to jToolBarButton_ActionPerformed, and run's tool bar branch calls
 * closeProgram without needing an open station.
 */
private void connEtoC25(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Chosen only for a MenuEvent argument, by overload resolution; it forwards to
 * reports_MenuSelected.
 */
private void connEtoC25(javax.swing.event.MenuEvent arg1) {
	try {
		this.reports_MenuSelected(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Help button; run's tool bar branch calls showHelp, which is allowed without an open station.
 */
private void connEtoC26(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Print button; run's tool bar branch calls print, which shows a note when no text pane is
 * showing.
 */
private void connEtoC27(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * NOAA month button; run's tool bar branch refuses it while isStationOpen is false and otherwise
 * calls showNOAAMonth.
 */
private void connEtoC28(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Rain database button; refused by run without an open station, otherwise it reaches showRainDB.
 */
private void connEtoC29(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Communications Config item; run calls showSerialConfig, which first hangs up a connected modem
 * station.
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Browse button; refused without an open station, otherwise showBrowse, which needs at least one
 * record in wdb.
 */
private void connEtoC30(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Plot button; refused without an open station, otherwise showPlot, which also needs records in
 * wdb.
 */
private void connEtoC31(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Strip chart button; refused without an open station, otherwise showCharts.
 */
private void connEtoC32(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Bulletin button; refused without an open station, otherwise showBulletin.
 */
private void connEtoC33(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Download button; run refuses it without an open station and while a bulletin, strip chart or
 * summary window is open, then calls startDownload.
 */
private void connEtoC34(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Open Station button; allowed with no station open, and run calls showOpenStation.
 */
private void connEtoC35(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Bulletin item in the Window menu; run calls showBulletin with no station-open check, since the
 * Window menu stays disabled until a station opens.
 */
private void connEtoC36(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Plot item in the Window menu; run calls showPlot.
 */
private void connEtoC37(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Strip Charts item in the Window menu; run calls showCharts.
 */
private void connEtoC38(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Browse item in the Window menu; run calls showBrowse.
 */
private void connEtoC39(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Select Units item; run calls showSelectUnits, which opens its dialog without dialing.
 */
private void connEtoC4(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Help Home Page item; run calls showHelp.
 */
private void connEtoC40(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * About item; run calls showAbout.
 */
private void connEtoC41(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC42(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Convert Database Files item; run calls showConvertFiles.
 */
private void connEtoC43(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Set Temp & Hum Cal item; run calls showTempAndHumCal after the dial guard.
 */
private void connEtoC44(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * NOAA this Month item; run calls showNOAAMonth.
 */
private void connEtoC45(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Transceiver item; run calls showConfigureConsole after the dial guard.
 */
private void connEtoC46(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Download item in the File menu; run calls startDownload directly, without the open-window check
 * the Download button gets.
 */
private void connEtoC47(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * New Station item; run calls showNewStation.
 */
private void connEtoC48(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Open Station item; run calls showOpenStation.
 */
private void connEtoC49(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Time & Date item; run calls showTimeDate after the dial guard.
 */
private void connEtoC5(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Delete Station item; run calls showDeleteStation.
 */
private void connEtoC50(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Exit item; run calls closeProgram, which ends the process.
 */
private void connEtoC51(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Reached through menuSelected when the Setup menu opens; forwards straight to setUp_MenuSelected
 * on the delivering thread, not through a new thread.
 */
private void connEtoC54(javax.swing.event.MenuEvent arg1) {
	try {
		this.setUp_MenuSelected(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Reached when the Reports menu opens; forwards to reports_MenuSelected on the delivering thread.
 */
private void connEtoC55(javax.swing.event.MenuEvent arg1) {
	try {
		this.reports_MenuSelected(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * NOAA this Year item; run calls showNOAAYear.
 */
private void connEtoC57(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Print item; run calls print.
 */
private void connEtoC58(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Yearly Rainfall item; run calls showRainDB, which refuses a second rain database window.
 */
private void connEtoC59(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Archive Interval item; run calls showArchive after the dial guard.
 */
private void connEtoC6(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * View Log item; run calls viewLog, which replaces any shown text with log.txt.
 */
private void connEtoC60(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Close View item; run calls closeView.
 */
private void connEtoC61(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Summary item; run calls showSummary.
 */
private void connEtoC62(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Latitude/Longitude item; run calls showLatLon after the dial guard.
 */
private void connEtoC63(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Phone button, visible only after a successful dial; run's tool bar branch calls hangUp with no
 * station-open check.
 */
private void connEtoC66(ActionEvent arg1) {
	try {
		this.jToolBarButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Hang Up item; run calls hangUp, which returns at once when no link is up.
 */
private void connEtoC67(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Barometer item; run calls showBarometer, which picks SetVantageBar or SetBarometer.
 */
private void connEtoC7(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Rain Cal item; run calls showRainCal, which asks for confirmation before dialing.
 */
private void connEtoC8(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Set Temp Cal item; run calls showTempCal after the dial guard.
 */
private void connEtoC9(ActionEvent arg1) {
	try {
		this.jMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Empty; the Convert Database Files item is handled by run, which calls showConvertFiles.
 */
public void convertFilesMI_ActionPerformed(ActionEvent actionEvent) {	

}
/**
 * Check to see if there are any Stations in the path directory.
 */
public boolean findStations(String path) {
    // Returns true at the first subfolder of path that holds a STATION.CFG readable as one
    // serialized object; a missing path is created as a folder and false is returned, so
    // openProgram then offers to create a station.
    File f = new File(path);
    
    // First make sure the path exists.
	
    if (!f.exists()) {
    	f.mkdir();
    	return false;
    }

    FileInputStream fileIn = null;
    ObjectInputStream objIn = null;
    
	String[] names = f.list();
	
	for (int i=0; i<names.length; i++) {
		
		// Each entry name is joined to path and only folders are searched; files directly in path
		// are ignored.
		f = new File(path + File.separator + names[i]);
		
		if (f.isDirectory()) {  // then check if it has a STATION.CFG file
			File f2 = new File(path +
								File.separator +
								names[i] +
								File.separator +
								"STATION.CFG");
			if (f2.exists()) {              
				try {
					fileIn = new FileInputStream(f2);
					objIn = new ObjectInputStream(fileIn);
					
					// The object read is not kept; only that readObject succeeds counts. A file
					// that fails to open, read or deserialize is printed and the search goes on.
					objIn.readObject();
					 
					objIn.close();
					fileIn.close();
					return true;  // then return true we found a station
				}
				catch(FileNotFoundException e) { System.out.println(e); }
			    catch(IOException e) { System.out.println(e); }
			    catch(ClassNotFoundException e) { System.out.println(e); }
				finally {
					// Runs on every exit from the try, including after the true return, closing
					// the streams again; an IOException from these closes is ignored.
					try {
						if (objIn != null) objIn.close();
						if (fileIn != null) fileIn.close();
					} catch (IOException e) { }
				}
			}
		}
	}
	return false; // else did not find a single station
}
/**
 * Return the AboutMI property value.
 * @return JMenuItem
 */
public JMenuItem getAboutMI() {
	// Every get method follows this pattern: the component is built on first call and cached in
	// its field, so later calls, including the == source tests in the handlers and run, see the
	// same object. A Throwable during setup goes to handleException and the partly built object is
	// still returned.
	if (ivjAboutMI == null) {
		try {
			ivjAboutMI = new javax.swing.JMenuItem();
			ivjAboutMI.setName("AboutMI");
			ivjAboutMI.setText("About WeatherLink...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAboutMI;
}
/**
 * Return the AutoClearMI property value.
 * @return JMenuItem
 */
public JMenuItem getAutoClearMI() {
	// Placed in Setup after the second separator; setUp_MenuSelected disables it for a station
	// where WStation.vantage() is true, and run sends it to showAutoClear.
	if (ivjAutoClearMI == null) {
		try {
			ivjAutoClearMI = new javax.swing.JMenuItem();
			ivjAutoClearMI.setName("AutoClearMI");
			ivjAutoClearMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjAutoClearMI.setMnemonic('E');
			ivjAutoClearMI.setText("Auto Clear...");
			ivjAutoClearMI.setActionCommand("Auto Clear...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAutoClearMI;
}
/**
 * Return the AutoDownloadMI property value.
 * @return JMenuItem
 */
public JMenuItem getAutoDownloadMI() {
	// The Ctrl+J in the text is only a label; the real key is bound in initAccelerators and
	// reaches showAutoDownload through acceleratorHandler.
	if (ivjAutoDownloadMI == null) {
		try {
			ivjAutoDownloadMI = new javax.swing.JMenuItem();
			ivjAutoDownloadMI.setName("AutoDownloadMI");
			ivjAutoDownloadMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjAutoDownloadMI.setMnemonic('D');
			ivjAutoDownloadMI.setText("Auto Download...    Ctrl+J");
			ivjAutoDownloadMI.setActionCommand("Auto Download...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAutoDownloadMI;
}
/**
 * Return the BrowseBTN property value.
 * @return JButton
 */
public JButton getBrowseBTN() {
	// A 41 by 39 icon-only button with no margin. If /Images/BrowseData.gif is not on the class
	// path, building the ImageIcon from a null URL throws, handleException swallows it, and the
	// button is returned without the icon, margin or minimum size.
	if (ivjBrowseBTN == null) {
		try {
			ivjBrowseBTN = new javax.swing.JButton();
			ivjBrowseBTN.setName("BrowseBTN");
			ivjBrowseBTN.setToolTipText("Browse station data.");
			ivjBrowseBTN.setText("");
			ivjBrowseBTN.setMaximumSize(new java.awt.Dimension(41, 39));
			ivjBrowseBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjBrowseBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjBrowseBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/BrowseData.gif")));
			ivjBrowseBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjBrowseBTN.setMinimumSize(new java.awt.Dimension(41, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBrowseBTN;
}
/**
 * Return the BrowseMI property value.
 * @return JMenuItem
 */
private JMenuItem getBrowseMI() {
	// Window menu item; the Ctrl+W keystroke and a click both end in showBrowse, the click by way
	// of run.
	if (ivjBrowseMI == null) {
		try {
			ivjBrowseMI = new javax.swing.JMenuItem();
			ivjBrowseMI.setName("BrowseMI");
			ivjBrowseMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBrowseMI.setMnemonic('W');
			ivjBrowseMI.setText("Browse           Ctrl+W");
			ivjBrowseMI.setActionCommand("Browse");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBrowseMI;
}
/**
 * Return the BulletinBTN property value.
 * @return JButton
 */
public JButton getBulletinBTN() {
	// The only tool button enabled explicitly here; like the others it is disabled by
	// setEnabled(false) while the wait cursor is shown.
	if (ivjBulletinBTN == null) {
		try {
			ivjBulletinBTN = new javax.swing.JButton();
			ivjBulletinBTN.setName("BulletinBTN");
			ivjBulletinBTN.setToolTipText("Start bulletin.");
			ivjBulletinBTN.setText("");
			ivjBulletinBTN.setMaximumSize(new java.awt.Dimension(43, 39));
			ivjBulletinBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjBulletinBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjBulletinBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/StartBulletin.gif")));
			ivjBulletinBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjBulletinBTN.setMinimumSize(new java.awt.Dimension(43, 39));
			ivjBulletinBTN.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBulletinBTN;
}
/**
 * Return the BulletinMI property value.
 * @return JMenuItem
 */
public JMenuItem getBulletinMI() {
	// Window menu item, so a click reaches it only after setDefaultMenu(false) has enabled that
	// menu; Ctrl+B is bound in initAccelerators.
	if (ivjBulletinMI == null) {
		try {
			ivjBulletinMI = new javax.swing.JMenuItem();
			ivjBulletinMI.setName("BulletinMI");
			ivjBulletinMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBulletinMI.setMnemonic('B');
			ivjBulletinMI.setText("Bulletin            Ctrl+B");
			ivjBulletinMI.setActionCommand("Bulletin");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBulletinMI;
}
/**
 * Return the ChillReqMI property value.
 * @return JMenuItem
 */
public JMenuItem getChillReqMI() {
	// reports_MenuSelected enables it when WStation.monitor() or wizard() is true and disables it
	// when perception() is true; for other types it keeps its last state.
	if (ivjChillReqMI == null) {
		try {
			ivjChillReqMI = new javax.swing.JMenuItem();
			ivjChillReqMI.setName("ChillReqMI");
			ivjChillReqMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjChillReqMI.setMnemonic('C');
			ivjChillReqMI.setText("Chilling Requirement...");
			ivjChillReqMI.setActionCommand("Chilling Requirement...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChillReqMI;
}
/**
 * Return the ClearMI property value.
 * @return JMenuItem
 */
public JMenuItem getClearMI() {
	// Setup item that setUp_MenuSelected disables while a bulletin, strip chart or summary window
	// is open; run sends it to showClear.
	if (ivjClearMI == null) {
		try {
			ivjClearMI = new javax.swing.JMenuItem();
			ivjClearMI.setName("ClearMI");
			ivjClearMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjClearMI.setMnemonic('C');
			ivjClearMI.setText("Clear...");
			ivjClearMI.setActionCommand("Clear...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjClearMI;
}
/**
 * Return the CloseViewMI property value.
 * @return JMenuItem
 */
public JMenuItem getCloseViewMI() {
	// File menu item, enabled from the start, since closeView works with or without a station;
	// Ctrl+Z is bound in initAccelerators.
	if (ivjCloseViewMI == null) {
		try {
			ivjCloseViewMI = new javax.swing.JMenuItem();
			ivjCloseViewMI.setName("CloseViewMI");
			ivjCloseViewMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjCloseViewMI.setMnemonic('C');
			ivjCloseViewMI.setText("Close View        Ctrl+Z");
			ivjCloseViewMI.setEnabled(true);
			ivjCloseViewMI.setActionCommand("Close");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCloseViewMI;
}
/**
 * Return the ConfigureConsoleMI property value.
 * @return JMenuItem
 */
private JMenuItem getConfigureConsoleMI() {
	// No font is set here; initFonts gives it the program font. setUp_MenuSelected enables it only
	// when WStation.vantage() is true and no bulletin, strip chart or summary window is open.
	if (ivjConfigureConsoleMI == null) {
		try {
			ivjConfigureConsoleMI = new javax.swing.JMenuItem();
			ivjConfigureConsoleMI.setName("ConfigureConsoleMI");
			
			ivjConfigureConsoleMI.setText("Set "+"Transceiver...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigureConsoleMI;
}
/**
 * Return the ConvertFilesMI property value.
 * @return JMenuItem
 */
private JMenuItem getConvertFilesMI() {
	// Placed in the File menu, so it is usable even with no station open; run sends it to
	// showConvertFiles.
	if (ivjConvertFilesMI == null) {
		try {
			ivjConvertFilesMI = new javax.swing.JMenuItem();
			ivjConvertFilesMI.setName("ConvertFilesMI");
			
			ivjConvertFilesMI.setText("Convert Database Files");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConvertFilesMI;
}
/**
 * Return the CurrentMonthMI property value.
 * @return JMenuItem
 */
private JMenuItem getCurrentMonthMI() {
	// F7 is bound with no modifier in initAccelerators; the text only shows it.
	if (ivjCurrentMonthMI == null) {
		try {
			ivjCurrentMonthMI = new javax.swing.JMenuItem();
			ivjCurrentMonthMI.setName("CurrentMonthMI");
			ivjCurrentMonthMI.setIcon(null);
			ivjCurrentMonthMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjCurrentMonthMI.setMnemonic('A');
			ivjCurrentMonthMI.setText("NOAA this Month    F7   ");
			ivjCurrentMonthMI.setActionCommand("NOAA this Month");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurrentMonthMI;
}
/**
 * Return the CurrentNoaaMoBTN property value.
 * @return JButton
 */
public JButton getCurrentNoaaMoBTN() {
	// Tool button that run refuses while no station is open; otherwise it opens the month report
	// through showNOAAMonth.
	if (ivjCurrentNoaaMoBTN == null) {
		try {
			ivjCurrentNoaaMoBTN = new javax.swing.JButton();
			ivjCurrentNoaaMoBTN.setName("CurrentNoaaMoBTN");
			ivjCurrentNoaaMoBTN.setToolTipText("NOAA Summary of month.");
			ivjCurrentNoaaMoBTN.setText("");
			ivjCurrentNoaaMoBTN.setMaximumSize(new java.awt.Dimension(41, 39));
			ivjCurrentNoaaMoBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjCurrentNoaaMoBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjCurrentNoaaMoBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/NOAA.gif")));
			ivjCurrentNoaaMoBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjCurrentNoaaMoBTN.setMinimumSize(new java.awt.Dimension(41, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurrentNoaaMoBTN;
}
/**
 * Return the CurrentYearMI property value.
 * @return JMenuItem
 */
public JMenuItem getCurrentYearMI() {
	// Bound to F8 with no modifier in initAccelerators; reports_MenuSelected enables it when
	// monitor(), wizard() or perception() is true.
	if (ivjCurrentYearMI == null) {
		try {
			ivjCurrentYearMI = new javax.swing.JMenuItem();
			ivjCurrentYearMI.setName("CurrentYearMI");
			ivjCurrentYearMI.setIcon(null);
			ivjCurrentYearMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjCurrentYearMI.setMnemonic('E');
			ivjCurrentYearMI.setText("NOAA this Year    F8");
			ivjCurrentYearMI.setActionCommand("NOAA this Year");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurrentYearMI;
}
/**
 * Return the DegDaysMI property value.
 * @return JMenuItem
 */
public JMenuItem getDegDaysMI() {
	// Ctrl+G in initAccelerators; reports_MenuSelected disables it when WStation.perception() is
	// true.
	if (ivjDegDaysMI == null) {
		try {
			ivjDegDaysMI = new javax.swing.JMenuItem();
			ivjDegDaysMI.setName("DegDaysMI");
			ivjDegDaysMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjDegDaysMI.setMnemonic('D');
			ivjDegDaysMI.setText("Degree-Days...    Ctrl+G");
			ivjDegDaysMI.setActionCommand("Degree-Days...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDegDaysMI;
}
/**
 * Return the DeleteStationMI property value.
 * @return JMenuItem
 */
public JMenuItem getDeleteStationMI() {
	// File menu item; showDeleteStation switches the frame to the no-station state when the
	// current station is the default one afterwards.
	if (ivjDeleteStationMI == null) {
		try {
			ivjDeleteStationMI = new javax.swing.JMenuItem();
			ivjDeleteStationMI.setName("DeleteStationMI");
			ivjDeleteStationMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjDeleteStationMI.setMnemonic('D');
			ivjDeleteStationMI.setText("Delete Station");
			ivjDeleteStationMI.setActionCommand("Delete Station");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDeleteStationMI;
}
/**
 * Return the DownloadBTN property value.
 * @return JButton
 */
public JButton getDownloadBTN() {
	// Its icon is replaced by openProgram, showNewStation, showOpenStation and showStationConfig
	// with DownloadVantage.gif or DownloadWeather.gif according to WStation.vantage().
	if (ivjDownloadBTN == null) {
		try {
			ivjDownloadBTN = new javax.swing.JButton();
			ivjDownloadBTN.setName("DownloadBTN");
			ivjDownloadBTN.setToolTipText("Download weather");
			ivjDownloadBTN.setText("");
			ivjDownloadBTN.setMaximumSize(new java.awt.Dimension(43, 39));
			ivjDownloadBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjDownloadBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjDownloadBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/DownloadWeather.gif")));
			ivjDownloadBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjDownloadBTN.setMinimumSize(new java.awt.Dimension(43, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDownloadBTN;
}
/**
 * Return the DownloadMI property value.
 * @return JMenuItem
 */
public JMenuItem getDownloadMI() {
	// Starts disabled. setDefaultMenu(false) enables it when a station opens, and openProgram
	// enables it when the serial port is open.
	if (ivjDownloadMI == null) {
		try {
			ivjDownloadMI = new javax.swing.JMenuItem();
			ivjDownloadMI.setName("DownloadMI");
			ivjDownloadMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjDownloadMI.setMnemonic('L');
			ivjDownloadMI.setText("Download    Ctrl+L");
			ivjDownloadMI.setEnabled(false);
			ivjDownloadMI.setActionCommand("Download");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDownloadMI;
}
/**
 * Return the ExitBTN property value.
 * @return JButton
 */
private JButton getExitBTN() {
	// Private; the tool bar branch of run calls closeProgram for it, with no station needed.
	if (ivjExitBTN == null) {
		try {
			ivjExitBTN = new javax.swing.JButton();
			ivjExitBTN.setName("ExitBTN");
			ivjExitBTN.setToolTipText("Exit program.");
			ivjExitBTN.setText("");
			ivjExitBTN.setMaximumSize(new java.awt.Dimension(37, 39));
			ivjExitBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjExitBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjExitBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/ExitProgram.gif")));
			ivjExitBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjExitBTN.setMinimumSize(new java.awt.Dimension(37, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitBTN;
}
/**
 * Return the ExitMI property value.
 * @return JMenuItem
 */
public JMenuItem getExitMI() {
	// The File menu's last item; run sends it to closeProgram.
	if (ivjExitMI == null) {
		try {
			ivjExitMI = new javax.swing.JMenuItem();
			ivjExitMI.setName("ExitMI");
			ivjExitMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjExitMI.setMnemonic('X');
			ivjExitMI.setText("Exit");
			ivjExitMI.setActionCommand("Exit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitMI;
}
/**
 * Return the FileMenu property value.
 * @return JMenu
 */
private JMenu getFileMenu() {
	// Unlike Setup, Reports and Window it starts enabled, so station creation and opening are
	// reachable first; the order of the add calls is the order on screen.
	if (ivjFileMenu == null) {
		try {
			ivjFileMenu = new javax.swing.JMenu();
			ivjFileMenu.setName("FileMenu");
			ivjFileMenu.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjFileMenu.setMnemonic('F');
			ivjFileMenu.setText("File");
			ivjFileMenu.setActionCommand("File");
			ivjFileMenu.add(getNewStationMI());
			ivjFileMenu.add(getOpenStationMI());
			ivjFileMenu.add(getDeleteStationMI());
			ivjFileMenu.add(getConvertFilesMI());
			ivjFileMenu.add(getJSeparator1());
			ivjFileMenu.add(getDownloadMI());
			ivjFileMenu.add(getViewLogMI());
			ivjFileMenu.add(getJSeparator2());
			ivjFileMenu.add(getPrintMI());
			ivjFileMenu.add(getCloseViewMI());
			ivjFileMenu.add(getJSeparator3());
			ivjFileMenu.add(getHangupMI());
			ivjFileMenu.add(getExitMI());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileMenu;
}
/**
 * Return the HangupMI property value.
 * @return JMenuItem
 */
public JMenuItem getHangupMI() {
	// Ctrl+H reaches hangUp through acceleratorHandler on the delivering thread; a click goes
	// through run on a new thread.
	if (ivjHangupMI == null) {
		try {
			ivjHangupMI = new javax.swing.JMenuItem();
			ivjHangupMI.setName("HangupMI");
			ivjHangupMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjHangupMI.setMnemonic('H');
			ivjHangupMI.setText("Hang Up            Ctrl+H");
			ivjHangupMI.setActionCommand("Hang Up");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHangupMI;
}
/**
 * Return the HelpBTN property value.
 * @return JButton
 */
public JButton getHelpBTN() {
	// Tool button allowed without an open station; run sends it to showHelp.
	if (ivjHelpBTN == null) {
		try {
			ivjHelpBTN = new javax.swing.JButton();
			ivjHelpBTN.setName("HelpBTN");
			ivjHelpBTN.setToolTipText("Get help");
			ivjHelpBTN.setText("");
			ivjHelpBTN.setMaximumSize(new java.awt.Dimension(37, 39));
			ivjHelpBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjHelpBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjHelpBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Help.gif")));
			ivjHelpBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjHelpBTN.setMinimumSize(new java.awt.Dimension(37, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHelpBTN;
}
/**
 * Return the HelpHomeMI property value.
 * @return JMenuItem
 */
public JMenuItem getHelpHomeMI() {
	// The text shows no shortcut, yet initAccelerators binds F1 to it.
	if (ivjHelpHomeMI == null) {
		try {
			ivjHelpHomeMI = new javax.swing.JMenuItem();
			ivjHelpHomeMI.setName("HelpHomeMI");
			ivjHelpHomeMI.setText("Help Home Page");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHelpHomeMI;
}
/**
 * Return the HelpMenu property value.
 * @return JMenu
 */
private JMenu getHelpMenu() {
	// Holds the home page item and About, split by JSeparator9; it starts enabled.
	if (ivjHelpMenu == null) {
		try {
			ivjHelpMenu = new javax.swing.JMenu();
			ivjHelpMenu.setName("HelpMenu");
			ivjHelpMenu.setText("Help");
			ivjHelpMenu.add(getHelpHomeMI());
			ivjHelpMenu.add(getJSeparator9());
			ivjHelpMenu.add(getAboutMI());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHelpMenu;
}
/**
 * Return the InetSettingsMI property value.
 * @return JMenuItem
 */
private JMenuItem getInetSettingsMI() {
	// Ctrl+E in initAccelerators; placed last in the Setup menu.
	if (ivjInetSettingsMI == null) {
		try {
			ivjInetSettingsMI = new javax.swing.JMenuItem();
			ivjInetSettingsMI.setName("InetSettingsMI");
			ivjInetSettingsMI.setText("Internet Settings...    Ctrl+E");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInetSettingsMI;
}
/**
 * Return the JFrameContentPane property value.
 * @return JPanel
 */
private JPanel getJFrameContentPane() {
	// BorderLayout with the tool bar north, the painted JPanel1 center and MainWinPane south. The
	// nested getJFrameContentPane calls return the field assigned just above, so they do not
	// recurse.
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(getJFrameContentPaneBorderLayout());
			ivjJFrameContentPane.setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
			ivjJFrameContentPane.setMinimumSize(new java.awt.Dimension(635, 48));
			ivjJFrameContentPane.setBounds(0, 0, 0, 0);
			getJFrameContentPane().add(getMainWinPane(), "South");
			getJFrameContentPane().add(getJToolBar1(), "North");
			getJFrameContentPane().add(getJPanel1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}
/**
 * Return the JFrameContentPaneBorderLayout property value.
 * @return BorderLayout
 */
private BorderLayout getJFrameContentPaneBorderLayout() {
	// A new BorderLayout on each call; the local variable hides the field of the same name, which
	// this method leaves untouched.
	BorderLayout ivjJFrameContentPaneBorderLayout = null;
	try {
		ivjJFrameContentPaneBorderLayout = new BorderLayout();
		ivjJFrameContentPaneBorderLayout.setVgap(0);
		ivjJFrameContentPaneBorderLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJFrameContentPaneBorderLayout;
}
/**
 * Return the JPanel1 property value.
 * @return JPanel
 */
private JPanel getJPanel1() {
	// The center panel: it paints its own background and holds the text pane added by showFile.
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel() {
				GradientPaint gp;
				GradientPaint gp2;
	
				protected void paintComponent(Graphics g) {
					// Works on a copy of the Graphics, disposed at the end, so the translations
					// below do not carry over to the painting of child components.
					Graphics2D g2d = (Graphics2D)g.create();
					Dimension d = getSize();
		
					// The rectangle is solid
					g2d.setColor(new Color(153, 153, 255));
					g2d.fillRect(0, 0, d.width, d.height);
		
					// Circle sizes and offsets
					int circleDia = 550;
					int circle4Dia = 400;
					int offsetX = -100;
					int offsetY = -100;
					// The second circle's box starts at two thirds of the panel width; with an
					// 800-pixel width it spans x 528 to 928 and y -200 to 200, so only its
					// lower-left part shows, in the top-right corner.
					int offset4X = (int) (d.width * 0.66);
					int offset4Y = - 200;
		
					Ellipse2D.Float ellipse = new Ellipse2D.Float(0, 0, circleDia, circleDia);
					Ellipse2D.Float ellipse4 = new Ellipse2D.Float(0, 0, circle4Dia, circle4Dia);
		
					// Create the gradient paints

					gp = new GradientPaint(0, 0,  new Color(255, 255, 225), circleDia, circleDia, new Color(153, 153, 255));
					// gp runs along its circle's box diagonal from the pale color at the box
					// origin to the background blue at the far corner, and gp2 the other way
					// round, both in coordinates taken after translate.
					gp2 = new GradientPaint(0, 0, new Color(153, 153, 255), circle4Dia, circle4Dia, new Color(255, 255, 225));
		
					// Draw the first circle. Only the bottom and right are really
					// visible
					g2d.translate(d.width + offsetX, d.height + offsetY);  
					// With an 800 by 500 panel the first circle's 550-pixel box starts at (700,
					// 400), so only a 100 by 100 piece of it falls inside the panel, at the bottom
					// right.
					g2d.setPaint(gp);
					g2d.fill(ellipse);
					
					// Put the coordinate system back the way it was
					g2d.translate(-(d.width + offsetX), -(d.height + offsetY));
		
					// Paint a border along the top edge
					g2d.setColor(new Color(255, 255, 225));
					// A 40-pixel stroke is centered on the line at y 0, so the 20 pixels below the
					// top edge show.
					g2d.setStroke(new BasicStroke(40));
					g2d.drawLine(0, 0, d.width, 0);

					// Draw the top right circle. Only the top and right are really
					// visible
					g2d.translate(offset4X, offset4Y);
					g2d.setPaint(gp2);
					g2d.fill(ellipse4);
					g2d.dispose();
				}
			};
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(getJPanel1GridLayout());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JPanel1GridLayout property value.
 * @return GridLayout
 */
private GridLayout getJPanel1GridLayout() {
	// A GridLayout with one row, so the single text pane showFile adds fills the whole panel.
	GridLayout ivjJPanel1GridLayout = null;
	try {
		ivjJPanel1GridLayout = new GridLayout();
		ivjJPanel1GridLayout.setColumns(1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanel1GridLayout;
}
/**
 * Return the JScrollBar1 property value.
 * @return JScrollBar
 */
private JScrollBar getJScrollBar1() {
	if (ivjJScrollBar1 == null) {
		try {
			ivjJScrollBar1 = new javax.swing.JScrollBar();
			ivjJScrollBar1.setName("JScrollBar1");
			ivjJScrollBar1.setBounds(145, 358, 17, 61);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollBar1;
}
/**
 * Return the JSeparator1 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator1() {
	// Separators are cached like the items; a Swing component has one parent, so each menu gap
	// uses its own JSeparator.
	if (ivjJSeparator1 == null) {
		try {
			ivjJSeparator1 = new javax.swing.JSeparator();
			ivjJSeparator1.setName("JSeparator1");
			ivjJSeparator1.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator1;
}
/**
 * Return the JSeparator2 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator2() {
	if (ivjJSeparator2 == null) {
		try {
			ivjJSeparator2 = new javax.swing.JSeparator();
			ivjJSeparator2.setName("JSeparator2");
			ivjJSeparator2.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator2;
}
/**
 * Return the JSeparator3 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator3() {
	if (ivjJSeparator3 == null) {
		try {
			ivjJSeparator3 = new javax.swing.JSeparator();
			ivjJSeparator3.setName("JSeparator3");
			ivjJSeparator3.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator3;
}
/**
 * Return the JSeparator4 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator4() {
	if (ivjJSeparator4 == null) {
		try {
			ivjJSeparator4 = new javax.swing.JSeparator();
			ivjJSeparator4.setName("JSeparator4");
			ivjJSeparator4.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator4;
}
/**
 * Return the JSeparator5 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator5() {
	if (ivjJSeparator5 == null) {
		try {
			ivjJSeparator5 = new javax.swing.JSeparator();
			ivjJSeparator5.setName("JSeparator5");
			ivjJSeparator5.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator5;
}
/**
 * Return the JSeparator6 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator6() {
	if (ivjJSeparator6 == null) {
		try {
			ivjJSeparator6 = new javax.swing.JSeparator();
			ivjJSeparator6.setName("JSeparator6");
			ivjJSeparator6.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator6;
}
/**
 * Return the JSeparator7 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator7() {
	if (ivjJSeparator7 == null) {
		try {
			ivjJSeparator7 = new javax.swing.JSeparator();
			ivjJSeparator7.setName("JSeparator7");
			ivjJSeparator7.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator7;
}
/**
 * Return the JSeparator8 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator8() {
	if (ivjJSeparator8 == null) {
		try {
			ivjJSeparator8 = new javax.swing.JSeparator();
			ivjJSeparator8.setName("JSeparator8");
			ivjJSeparator8.setFont(new java.awt.Font("dialog", 0, 12));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator8;
}
/**
 * Return the JSeparator9 property value.
 * @return JSeparator
 */
private JSeparator getJSeparator9() {
	if (ivjJSeparator9 == null) {
		try {
			ivjJSeparator9 = new javax.swing.JSeparator();
			ivjJSeparator9.setName("JSeparator9");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator9;
}
/**
 * Return the JToolBar1 property value.
 * @return JToolBar
 */
private JToolBar getJToolBar1() {
	if (ivjJToolBar1 == null) {
		try {
			ivjJToolBar1 = new javax.swing.JToolBar();
			ivjJToolBar1.setName("JToolBar1");
			ivjJToolBar1.setAlignmentY(0.11363637F);
			ivjJToolBar1.setMaximumSize(new java.awt.Dimension(635, 48));
			ivjJToolBar1.setMinimumSize(new java.awt.Dimension(635, 48));
			// Buttons appear in the order added; the runs of addSeparator only add blank gaps,
			// pushing PhoneBTN, Print, Help and Exit to the right.
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.add(getOpenStationBTN());
			ivjJToolBar1.add(getDownloadBTN());
			ivjJToolBar1.add(getBulletinBTN());
			ivjJToolBar1.add(getStripChartsBTN());
			ivjJToolBar1.add(getPlotBTN());
			ivjJToolBar1.add(getBrowseBTN());
			ivjJToolBar1.add(getRainDatabaseBTN());
			ivjJToolBar1.add(getCurrentNoaaMoBTN());
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			// PhoneBTN is added with its name as the constraint; initialize hides it, and the dial
			// and hang-up code shows and hides it.
			getJToolBar1().add(getPhoneBTN(), getPhoneBTN().getName());
			ivjJToolBar1.add(getPrintBTN());
			ivjJToolBar1.add(getHelpBTN());
			ivjJToolBar1.add(getExitBTN());
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
			ivjJToolBar1.addSeparator();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBar1;
}
/**
 * Return the MainWinJMenuBar property value.
 * @return JMenuBar
 */
private JMenuBar getMainWinJMenuBar() {
	// Menu order on screen follows the add order: File, Setup, Reports, Window, Help.
	if (ivjMainWinJMenuBar == null) {
		try {
			ivjMainWinJMenuBar = new javax.swing.JMenuBar();
			ivjMainWinJMenuBar.setName("MainWinJMenuBar");
			ivjMainWinJMenuBar.add(getFileMenu());
			ivjMainWinJMenuBar.add(getSetupMenu());
			ivjMainWinJMenuBar.add(getReportsMenu());
			ivjMainWinJMenuBar.add(getWindowMenu());
			ivjMainWinJMenuBar.add(getHelpMenu());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMainWinJMenuBar;
}
/**
 * Return the MainWinPane property value.
 * @return JPanel
 */
private JPanel getMainWinPane() {
	// Holds the south region with no layout manager and a zero minimum size; nothing is added to
	// it here.
	if (ivjMainWinPane == null) {
		try {
			ivjMainWinPane = new javax.swing.JPanel();
			ivjMainWinPane.setName("MainWinPane");
			ivjMainWinPane.setLayout(null);
			ivjMainWinPane.setMinimumSize(new java.awt.Dimension(0, 0));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMainWinPane;
}
/**
 * Return the NewStationMI property value.
 * @return JMenuItem
 */
public JMenuItem getNewStationMI() {
	// File menu item; run sends it to showNewStation, which on success enables the menus and
	// starts the walkthrough.
	if (ivjNewStationMI == null) {
		try {
			ivjNewStationMI = new javax.swing.JMenuItem();
			ivjNewStationMI.setName("NewStationMI");
			ivjNewStationMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjNewStationMI.setMnemonic('N');
			ivjNewStationMI.setText("New Station");
			ivjNewStationMI.setActionCommand("New Station");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNewStationMI;
}
/**
 * Return the NOAASetupMI property value.
 * @return JMenuItem
 */
public JMenuItem getNOAASetupMI() {
	// reports_MenuSelected enables it when monitor() or wizard() is true and disables it when
	// perception() is true.
	if (ivjNOAASetupMI == null) {
		try {
			ivjNOAASetupMI = new javax.swing.JMenuItem();
			ivjNOAASetupMI.setName("NOAASetupMI");
			ivjNOAASetupMI.setIcon(null);
			ivjNOAASetupMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjNOAASetupMI.setMnemonic('S');
			ivjNOAASetupMI.setText("NOAA Setup...");
			ivjNOAASetupMI.setActionCommand("NOAA Setup...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNOAASetupMI;
}
/**
 * Return the OpenStationBTN property value.
 * @return JButton
 */
public JButton getOpenStationBTN() {
	// Tool button usable with no station open; run sends it to showOpenStation.
	if (ivjOpenStationBTN == null) {
		try {
			ivjOpenStationBTN = new javax.swing.JButton();
			ivjOpenStationBTN.setName("OpenStationBTN");
			ivjOpenStationBTN.setToolTipText("OpenStation");
			ivjOpenStationBTN.setText("");
			ivjOpenStationBTN.setMaximumSize(new java.awt.Dimension(43, 39));
			ivjOpenStationBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjOpenStationBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjOpenStationBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/OpenStation.gif")));
			ivjOpenStationBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjOpenStationBTN.setMinimumSize(new java.awt.Dimension(43, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOpenStationBTN;
}
/**
 * Return the OpenStationMI property value.
 * @return JMenuItem
 */
public JMenuItem getOpenStationMI() {
	// Ctrl+O through acceleratorHandler or a click through run, both ending in showOpenStation.
	if (ivjOpenStationMI == null) {
		try {
			ivjOpenStationMI = new javax.swing.JMenuItem();
			ivjOpenStationMI.setName("OpenStationMI");
			ivjOpenStationMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjOpenStationMI.setMnemonic('O');
			ivjOpenStationMI.setText("Open Station    Ctrl+O");
			ivjOpenStationMI.setActionCommand("Open Station");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOpenStationMI;
}
/**
 * Return the PhoneBTN property value.
 * @return JButton
 */
private JButton getPhoneBTN() {
	// Hidden by initialize and shown only after a successful dial; clicking it reaches hangUp. It
	// has no tooltip or size limits, and setEnabled leaves it out.
	if (ivjPhoneBTN == null) {
		try {
			ivjPhoneBTN = new javax.swing.JButton();
			ivjPhoneBTN.setName("PhoneBTN");
			ivjPhoneBTN.setText("");
			ivjPhoneBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjPhoneBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjPhoneBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Phone.gif")));
			ivjPhoneBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPhoneBTN;
}
/**
 * Return the PlotBTN property value.
 * @return JButton
 */
public JButton getPlotBTN() {
	// Refused by run without an open station; otherwise showPlot, which also needs records in wdb.
	if (ivjPlotBTN == null) {
		try {
			ivjPlotBTN = new javax.swing.JButton();
			ivjPlotBTN.setName("PlotBTN");
			ivjPlotBTN.setToolTipText("Make Plot.");
			ivjPlotBTN.setText("");
			ivjPlotBTN.setMaximumSize(new java.awt.Dimension(41, 39));
			ivjPlotBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjPlotBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjPlotBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/MakePlot.gif")));
			ivjPlotBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjPlotBTN.setMinimumSize(new java.awt.Dimension(41, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPlotBTN;
}
/**
 * Return the PlotMI property value.
 * @return JMenuItem
 */
public JMenuItem getPlotMI() {
	// Ctrl+Q in initAccelerators; the Window menu holds it.
	if (ivjPlotMI == null) {
		try {
			ivjPlotMI = new javax.swing.JMenuItem();
			ivjPlotMI.setName("PlotMI");
			ivjPlotMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjPlotMI.setMnemonic('P');
			ivjPlotMI.setText("Plot                  Ctrl+Q");
			ivjPlotMI.setActionCommand("Plot");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPlotMI;
}
/**
 * Return the PrintBTN property value.
 * @return JButton
 */
public JButton getPrintBTN() {
	// Usable without a station; print shows a note when there is nothing to print.
	if (ivjPrintBTN == null) {
		try {
			ivjPrintBTN = new javax.swing.JButton();
			ivjPrintBTN.setName("PrintBTN");
			ivjPrintBTN.setToolTipText("Print");
			ivjPrintBTN.setText("");
			ivjPrintBTN.setMaximumSize(new java.awt.Dimension(43, 39));
			ivjPrintBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjPrintBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjPrintBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Print.gif")));
			ivjPrintBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjPrintBTN.setMinimumSize(new java.awt.Dimension(43, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPrintBTN;
}
/**
 * Return the PrintMI property value.
 * @return JMenuItem
 */
public JMenuItem getPrintMI() {
	// Explicitly enabled; print needs a text pane shown by showFile.
	if (ivjPrintMI == null) {
		try {
			ivjPrintMI = new javax.swing.JMenuItem();
			ivjPrintMI.setName("PrintMI");
			ivjPrintMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjPrintMI.setMnemonic('P');
			ivjPrintMI.setText("Print");
			ivjPrintMI.setEnabled(true);
			ivjPrintMI.setActionCommand("Print");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPrintMI;
}
/**
 * Return the RainDatabaseBTN property value.
 * @return JButton
 */
public JButton getRainDatabaseBTN() {
	// Opens the rain database window through showRainDB; run refuses it while no station is open.
	if (ivjRainDatabaseBTN == null) {
		try {
			ivjRainDatabaseBTN = new javax.swing.JButton();
			ivjRainDatabaseBTN.setName("RainDatabaseBTN");
			ivjRainDatabaseBTN.setToolTipText("Browse rain database.");
			ivjRainDatabaseBTN.setText("");
			ivjRainDatabaseBTN.setMaximumSize(new java.awt.Dimension(41, 39));
			ivjRainDatabaseBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjRainDatabaseBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjRainDatabaseBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/BrowseRainData.gif")));
			ivjRainDatabaseBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjRainDatabaseBTN.setMinimumSize(new java.awt.Dimension(41, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRainDatabaseBTN;
}
/**
 * Return the ReportsMenu property value.
 * @return JMenu
 */
private JMenu getReportsMenu() {
	// Starts disabled; setDefaultMenu(false) enables it once a station is open, and the
	// MenuListener refreshes its items each time it opens.
	if (ivjReportsMenu == null) {
		try {
			ivjReportsMenu = new javax.swing.JMenu();
			ivjReportsMenu.setName("ReportsMenu");
			ivjReportsMenu.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjReportsMenu.setMnemonic('R');
			ivjReportsMenu.setText("Reports");
			ivjReportsMenu.setEnabled(false);
			ivjReportsMenu.setActionCommand("Reports");
			ivjReportsMenu.add(getNOAASetupMI());
			ivjReportsMenu.add(getCurrentMonthMI());
			ivjReportsMenu.add(getSumMonthMI());
			ivjReportsMenu.add(getCurrentYearMI());
			ivjReportsMenu.add(getSumYearMI());
			ivjReportsMenu.add(getJSeparator7());
			ivjReportsMenu.add(getYearlyRainfallMI());
			ivjReportsMenu.add(getDegDaysMI());
			ivjReportsMenu.add(getTempHumMI());
			ivjReportsMenu.add(getSoilTempMI());
			ivjReportsMenu.add(getChillReqMI());
			ivjReportsMenu.add(getJSeparator8());
			ivjReportsMenu.add(getSunriseSetMI());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjReportsMenu;
}
/**
 * Return the SelectUnitsMI property value.
 * @return JMenuItem
 */
public JMenuItem getSelectUnitsMI() {
	// Ctrl+U in initAccelerators; setUp_MenuSelected never changes it, so it stays usable while a
	// bulletin, strip chart or summary window is open.
	if (ivjSelectUnitsMI == null) {
		try {
			ivjSelectUnitsMI = new javax.swing.JMenuItem();
			ivjSelectUnitsMI.setName("SelectUnitsMI");
			ivjSelectUnitsMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSelectUnitsMI.setMnemonic('U');
			ivjSelectUnitsMI.setText("Select Units...    Ctrl+U");
			ivjSelectUnitsMI.setActionCommand("Select Units...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSelectUnitsMI;
}
/**
 * Return the SerialConfigMI property value.
 * @return JMenuItem
 */
public JMenuItem getSerialConfigMI() {
	if (ivjCommunicationConfigMI == null) {
		try {
			ivjCommunicationConfigMI = new javax.swing.JMenuItem();
			ivjCommunicationConfigMI.setName("SerialConfigMI");
			ivjCommunicationConfigMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjCommunicationConfigMI.setMnemonic('P');
			ivjCommunicationConfigMI.setText("Communications Config...    Ctrl+P");
			ivjCommunicationConfigMI.setActionCommand("Serial Port...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCommunicationConfigMI;
}
/**
 * Return the SetAlarmsMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetAlarmsMI() {
	// Ctrl+A in initAccelerators; setUp_MenuSelected disables it while a bulletin, strip chart or
	// summary window is open.
	if (ivjSetAlarmsMI == null) {
		try {
			ivjSetAlarmsMI = new javax.swing.JMenuItem();
			ivjSetAlarmsMI.setName("SetAlarmsMI");
			ivjSetAlarmsMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetAlarmsMI.setMnemonic('A');
			ivjSetAlarmsMI.setText("Set Alarms...    Ctrl+A");
			ivjSetAlarmsMI.setActionCommand("Set Alarms...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetAlarmsMI;
}
/**
 * Return the SetArchiveMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetArchiveMI() {
	// setUp_MenuSelected enables it only when no bulletin, strip chart or summary window is open.
	if (ivjSetArchiveMI == null) {
		try {
			ivjSetArchiveMI = new javax.swing.JMenuItem();
			ivjSetArchiveMI.setName("SetArchiveMI");
			ivjSetArchiveMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetArchiveMI.setMnemonic('V');
			ivjSetArchiveMI.setText("Set Archive Interval...");
			ivjSetArchiveMI.setActionCommand("Set Archive Interval...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetArchiveMI;
}
/**
 * Return the SetBarometerMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetBarometerMI() {
	// setUp_MenuSelected enables it only when the station's haveBar is set and no such window is
	// open.
	if (ivjSetBarometerMI == null) {
		try {
			ivjSetBarometerMI = new javax.swing.JMenuItem();
			ivjSetBarometerMI.setName("SetBarometerMI");
			ivjSetBarometerMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetBarometerMI.setMnemonic('B');
			ivjSetBarometerMI.setText("Set Barometer...");
			ivjSetBarometerMI.setActionCommand("Set Barometer...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetBarometerMI;
}
/**
 * Return the SetHumCalMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetHumCalMI() {
	// Enabled only for a station where vantage() is false, haveHumOut is set and no bulletin,
	// strip chart or summary window is open.
	if (ivjSetHumCalMI == null) {
		try {
			ivjSetHumCalMI = new javax.swing.JMenuItem();
			ivjSetHumCalMI.setName("SetHumCalMI");
			ivjSetHumCalMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetHumCalMI.setMnemonic('H');
			ivjSetHumCalMI.setText("Set Hum Cal...");
			ivjSetHumCalMI.setActionCommand("Set Hum Cal...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetHumCalMI;
}
/**
 * Return the SetLatLonMI property value.
 * @return JMenuItem
 */
private JMenuItem getSetLatLonMI() {
	// Enabled by setUp_MenuSelected only when WStation.vantage() is true and no such window is
	// open.
	if (ivjSetLatLonMI == null) {
		try {
			ivjSetLatLonMI = new javax.swing.JMenuItem();
			ivjSetLatLonMI.setName("SetLatLonMI");
			ivjSetLatLonMI.setText("Set Latitude/Longitude...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetLatLonMI;
}
/**
 * Return the SetRainCalMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetRainCalMI() {
	// Enabled only when the station's haveRain is set; run sends it to showRainCal.
	if (ivjSetRainCalMI == null) {
		try {
			ivjSetRainCalMI = new javax.swing.JMenuItem();
			ivjSetRainCalMI.setName("SetRainCalMI");
			ivjSetRainCalMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetRainCalMI.setMnemonic('R');
			ivjSetRainCalMI.setText("Set Rain Cal...");
			ivjSetRainCalMI.setActionCommand("Set Rain Cal...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetRainCalMI;
}
/**
 * Return the SetTempCalMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetTempCalMI() {
	// Disabled by setUp_MenuSelected when vantage() is true; otherwise showTempCal opens
	// SetTempCal.
	if (ivjSetTempCalMI == null) {
		try {
			ivjSetTempCalMI = new javax.swing.JMenuItem();
			ivjSetTempCalMI.setName("SetTempCalMI");
			ivjSetTempCalMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetTempCalMI.setMnemonic('M');
			ivjSetTempCalMI.setText("Set Temp Cal...");
			ivjSetTempCalMI.setActionCommand("Set Temp Cal...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetTempCalMI;
}
/**
 * Return the SetTempHumCalMI property value.
 * @return JMenuItem
 */
private JMenuItem getSetTempHumCalMI() {
	// Enabled only when WStation.vantage() is true, the case in which SetTempCalMI and SetHumCalMI
	// are disabled.
	if (ivjSetTempHumCalMI == null) {
		try {
			ivjSetTempHumCalMI = new javax.swing.JMenuItem();
			ivjSetTempHumCalMI.setName("SetTempHumCalMI");
			ivjSetTempHumCalMI.setText("Set Temp & Hum Cal...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetTempHumCalMI;
}
/**
 * Return the SetTimeMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetTimeMI() {
	// Ctrl+T in initAccelerators; run sends it to showTimeDate after the dial guard.
	if (ivjSetTimeMI == null) {
		try {
			ivjSetTimeMI = new javax.swing.JMenuItem();
			ivjSetTimeMI.setName("SetTimeMI");
			ivjSetTimeMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetTimeMI.setMnemonic('T');
			ivjSetTimeMI.setText("Set Time & Date...    Ctrl+T");
			ivjSetTimeMI.setActionCommand("Set Time...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetTimeMI;
}
/**
 * Return the SetTotalRainMI property value.
 * @return JMenuItem
 */
public JMenuItem getSetTotalRainMI() {
	// Enabled under the same test as SetRainCalMI, only when haveRain is set.
	if (ivjSetTotalRainMI == null) {
		try {
			ivjSetTotalRainMI = new javax.swing.JMenuItem();
			ivjSetTotalRainMI.setName("SetTotalRainMI");
			ivjSetTotalRainMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSetTotalRainMI.setMnemonic('N');
			ivjSetTotalRainMI.setText("Set Total Rain...");
			ivjSetTotalRainMI.setActionCommand("Set Total Rain...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetTotalRainMI;
}
/**
 * Return the SetupMenu property value.
 * @return JMenu
 */
public JMenu getSetupMenu() {
	// Public and starts disabled; setDefaultMenu(false) enables it once a station is open, and
	// opening it runs setUp_MenuSelected.
	if (ivjSetupMenu == null) {
		try {
			ivjSetupMenu = new javax.swing.JMenu();
			ivjSetupMenu.setName("SetupMenu");
			ivjSetupMenu.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjSetupMenu.setMnemonic('S');
			ivjSetupMenu.setText("Setup");
			ivjSetupMenu.setEnabled(false);
			ivjSetupMenu.setActionCommand("Setup");
			ivjSetupMenu.add(getWalkthroughMI());
			ivjSetupMenu.add(getJSeparator4());
			ivjSetupMenu.add(getStationConfigMI());
			ivjSetupMenu.add(getSerialConfigMI());
			ivjSetupMenu.add(getConfigureConsoleMI());
			ivjSetupMenu.add(getSelectUnitsMI());
			ivjSetupMenu.add(getJSeparator5());
			ivjSetupMenu.add(getSetTimeMI());
			ivjSetupMenu.add(getSetArchiveMI());
			ivjSetupMenu.add(getSetBarometerMI());
			ivjSetupMenu.add(getSetRainCalMI());
			ivjSetupMenu.add(getSetTempCalMI());
			ivjSetupMenu.add(getSetTempHumCalMI());
			ivjSetupMenu.add(getSetHumCalMI());
			ivjSetupMenu.add(getSetLatLonMI());
			ivjSetupMenu.add(getSetTotalRainMI());
			ivjSetupMenu.add(getSetAlarmsMI());
			ivjSetupMenu.add(getClearMI());
			ivjSetupMenu.add(getJSeparator6());
			ivjSetupMenu.add(getAutoClearMI());
			ivjSetupMenu.add(getAutoDownloadMI());
			ivjSetupMenu.add(getInetSettingsMI());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetupMenu;
}
/**
 * Return the SoilTempMI property value.
 * @return JMenuItem
 */
public JMenuItem getSoilTempMI() {
	// reports_MenuSelected enables it when monitor() or wizard() is true and disables it when
	// perception() is true.
	if (ivjSoilTempMI == null) {
		try {
			ivjSoilTempMI = new javax.swing.JMenuItem();
			ivjSoilTempMI.setName("SoilTempMI");
			ivjSoilTempMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSoilTempMI.setMnemonic('I');
			ivjSoilTempMI.setText("Soil Temp Hours...");
			ivjSoilTempMI.setActionCommand("Soil Temp Hours...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSoilTempMI;
}
/**
 * Return the StationConfigMI property value.
 * @return JMenuItem
 */
public JMenuItem getStationConfigMI() {
	// Ctrl+C in initAccelerators; setUp_MenuSelected never changes it.
	if (ivjStationConfigMI == null) {
		try {
			ivjStationConfigMI = new javax.swing.JMenuItem();
			ivjStationConfigMI.setName("StationConfigMI");
			ivjStationConfigMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjStationConfigMI.setMnemonic('S');
			ivjStationConfigMI.setText("Station Config...    Ctrl+C");
			ivjStationConfigMI.setActionCommand("Station Config...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStationConfigMI;
}
/**
 * Return the StripChartsBTN property value.
 * @return JButton
 */
public JButton getStripChartsBTN() {
	// Refused by run without an open station; otherwise showCharts, which refuses a second strip
	// chart window.
	if (ivjStripChartsBTN == null) {
		try {
			ivjStripChartsBTN = new javax.swing.JButton();
			ivjStripChartsBTN.setName("StripChartsBTN");
			ivjStripChartsBTN.setToolTipText("Start Charts");
			ivjStripChartsBTN.setText("");
			ivjStripChartsBTN.setMaximumSize(new java.awt.Dimension(43, 39));
			ivjStripChartsBTN.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjStripChartsBTN.setVerticalTextPosition(SwingConstants.BOTTOM);
			ivjStripChartsBTN.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/StripCharts.gif")));
			ivjStripChartsBTN.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjStripChartsBTN.setMinimumSize(new java.awt.Dimension(43, 39));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStripChartsBTN;
}
/**
 * Return the StripChartsMI property value.
 * @return JMenuItem
 */
public JMenuItem getStripChartsMI() {
	// Ctrl+S in initAccelerators; it sits in the Window menu.
	if (ivjStripChartsMI == null) {
		try {
			ivjStripChartsMI = new javax.swing.JMenuItem();
			ivjStripChartsMI.setName("StripChartsMI");
			ivjStripChartsMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjStripChartsMI.setMnemonic('S');
			ivjStripChartsMI.setText("Strip Charts     Ctrl+S");
			ivjStripChartsMI.setActionCommand("Strip Charts");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStripChartsMI;
}
/**
 * Return the SummaryMI property value.
 * @return JMenuItem
 */
public JMenuItem getSummaryMI() {
	// Ctrl+Y in initAccelerators; showSummary returns without a new window while one is open.
	if (ivjSummaryMI == null) {
		try {
			ivjSummaryMI = new javax.swing.JMenuItem();
			ivjSummaryMI.setName("SummaryMI");
			ivjSummaryMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSummaryMI.setMnemonic('M');
			ivjSummaryMI.setText("Summary         Ctrl+Y");
			ivjSummaryMI.setActionCommand("Summary");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSummaryMI;
}
/**
 * Return the SumMonthMI property value.
 * @return JMenuItem
 */
public JMenuItem getSumMonthMI() {
	// Enabled by reports_MenuSelected when monitor(), wizard() or perception() is true.
	if (ivjSumMonthMI == null) {
		try {
			ivjSumMonthMI = new javax.swing.JMenuItem();
			ivjSumMonthMI.setName("SumMonthMI");
			ivjSumMonthMI.setIcon(null);
			ivjSumMonthMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSumMonthMI.setMnemonic('M');
			ivjSumMonthMI.setText("NOAA Summarize Month...");
			ivjSumMonthMI.setActionCommand("NOAA Summarize Month...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSumMonthMI;
}
/**
 * Return the SumYearMI property value.
 * @return JMenuItem
 */
public JMenuItem getSumYearMI() {
	// Enabled by reports_MenuSelected when monitor(), wizard() or perception() is true.
	if (ivjSumYearMI == null) {
		try {
			ivjSumYearMI = new javax.swing.JMenuItem();
			ivjSumYearMI.setName("SumYearMI");
			ivjSumYearMI.setIcon(null);
			ivjSumYearMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSumYearMI.setMnemonic('Y');
			ivjSumYearMI.setText("NOAA Summarize Year...");
			ivjSumYearMI.setActionCommand("NOAA Summarize Year...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSumYearMI;
}
/**
 * Return the SunriseSetMI property value.
 * @return JMenuItem
 */
public JMenuItem getSunriseSetMI() {
	// Bound to F2 with no modifier; reports_MenuSelected never changes it.
	if (ivjSunriseSetMI == null) {
		try {
			ivjSunriseSetMI = new javax.swing.JMenuItem();
			ivjSunriseSetMI.setName("SunriseSetMI");
			ivjSunriseSetMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSunriseSetMI.setMnemonic('N');
			ivjSunriseSetMI.setText("Sunrise & Sunset...    F2");
			ivjSunriseSetMI.setActionCommand("Sunrise & Sunset...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSunriseSetMI;
}
/**
 * Return the TempHumMI property value.
 * @return JMenuItem
 */
public JMenuItem getTempHumMI() {
	// reports_MenuSelected ends by setting it to the station's haveHumOut, which overrides the
	// station-type branches.
	if (ivjTempHumMI == null) {
		try {
			ivjTempHumMI = new javax.swing.JMenuItem();
			ivjTempHumMI.setName("TempHumMI");
			ivjTempHumMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjTempHumMI.setMnemonic('U');
			ivjTempHumMI.setText("Temp Hum Hours...");
			ivjTempHumMI.setActionCommand("Temp Hum Hours...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTempHumMI;
}
/**
 * Return the ViewLogMI property value.
 * @return JMenuItem
 */
public JMenuItem getViewLogMI() {
	// Ctrl+V in initAccelerators; viewLog shows log.txt from the program folder.
	if (ivjViewLogMI == null) {
		try {
			ivjViewLogMI = new javax.swing.JMenuItem();
			ivjViewLogMI.setName("ViewLogMI");
			ivjViewLogMI.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjViewLogMI.setMnemonic('V');
			ivjViewLogMI.setText("View Log    Ctrl+V");
			ivjViewLogMI.setActionCommand("View Log");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjViewLogMI;
}
/**
 * Return the WalkthroughMI property value.
 * @return JMenuItem
 */
public JMenuItem getWalkthroughMI() {
	// Ctrl+K in initAccelerators; setUp_MenuSelected disables it while a bulletin, strip chart or
	// summary window is open.
	if (ivjWalkthroughMI == null) {
		try {
			ivjWalkthroughMI = new javax.swing.JMenuItem();
			ivjWalkthroughMI.setName("WalkthroughMI");
			ivjWalkthroughMI.setIcon(null);
			ivjWalkthroughMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjWalkthroughMI.setMnemonic('K');
			ivjWalkthroughMI.setText("Walkthrough...    Ctrl+K");
			ivjWalkthroughMI.setActionCommand("Walkthrough...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWalkthroughMI;
}
/**
 * Return the WindowMenu property value.
 * @return JMenu
 */
private JMenu getWindowMenu() {
	// Starts disabled like Setup and Reports; setDefaultMenu switches it with them.
	if (ivjWindowMenu == null) {
		try {
			ivjWindowMenu = new javax.swing.JMenu();
			ivjWindowMenu.setName("WindowMenu");
			ivjWindowMenu.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjWindowMenu.setMnemonic('W');
			ivjWindowMenu.setText("Window");
			ivjWindowMenu.setEnabled(false);
			ivjWindowMenu.setActionCommand("Window");
			ivjWindowMenu.add(getBulletinMI());
			ivjWindowMenu.add(getBrowseMI());
			ivjWindowMenu.add(getPlotMI());
			ivjWindowMenu.add(getStripChartsMI());
			ivjWindowMenu.add(getSummaryMI());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWindowMenu;
}
/**
 * Return the YearlyRainfallMI property value.
 * @return JMenuItem
 */
public JMenuItem getYearlyRainfallMI() {
	// Ctrl+R in initAccelerators; reports_MenuSelected ends by setting it to the station's
	// haveRain.
	if (ivjYearlyRainfallMI == null) {
		try {
			ivjYearlyRainfallMI = new javax.swing.JMenuItem();
			ivjYearlyRainfallMI.setName("YearlyRainfallMI");
			ivjYearlyRainfallMI.setFont(new java.awt.Font("dialog", 0, 12));
			ivjYearlyRainfallMI.setMnemonic('R');
			ivjYearlyRainfallMI.setText("Yearly Rainfall    Ctrl+R");
			ivjYearlyRainfallMI.setActionCommand("Yearly Rainfall");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjYearlyRainfallMI;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Hangs up the modem connection to the station.
 */
public void hangUp() {

	// Returns at once when no link is up, so the Phone button, the Hang Up item and the automatic
	// tasks can all call it whatever the link state.
	if (!WStation.station.connected)				
		return;

	// Windows that read from the station are dealt with before the line drops: the bulletin is
	// closed, a strip chart is closed only while updating, and with a summary open closeView runs
	// and Func.delay(1) follows.
	if (BulletinWin.isOpen())
		bulletinWin.close();

	if (StripWin.isOpen()) {
		if (StripWin.isUpdating()) {
			stripWin.close();
		}
	}

	if (AbstractSummaryWin.isOpen()) {
		closeView();
		Func.delay(1);
	}
	
	// mWin gets its text and is made visible before the hang-up call and hidden once it returns.
	mWin.setText("hanging up...");
	mWin.setVisible(true);
		
	// The same os.name test as the dial code chooses macModem or modem, so the object that dialed
	// is the one that hangs up.
	if (System.getProperty("os.name").equals("Mac OS X"))
		macModem.hangUp();
	else
		modem.hangUp();

	// PhoneBTN is hidden again, since it offers only hang-up.
	getPhoneBTN().setVisible(false);

	mWin.setVisible(false);
}
/**
 * Registers the keyboard shortcuts of the menu items.
 */
public void initAccelerators() {

	// Each binding uses WHEN_IN_FOCUSED_WINDOW so the key works anywhere in the frame with the
	// menu closed, and each delivers an event whose source is the item, which is how
	// acceleratorHandler tells them apart. The texts on the items only display these keys.
	getOpenStationMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getDownloadMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getViewLogMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getCloseViewMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);								
	getHangupMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getWalkthroughMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_K, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getInetSettingsMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
								
	// Setup Menu Item Accelerators.
								
	getStationConfigMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
								
	getSerialConfigMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_I, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getSerialConfigMI().registerKeyboardAction(acceleratorHandler,
								KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getSelectUnitsMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getSetTimeMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_T, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getSetAlarmsMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getAutoDownloadMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_J, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
								
	// Reports Menu Item Accelerators.
	
	getCurrentMonthMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	// F7 above and F8 here are bound with modifier 0, so the bare function key is enough.
	getCurrentYearMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getYearlyRainfallMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getDegDaysMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_G, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getSunriseSetMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
								
	// Window Menu Item Accelerators.
	
	getBulletinMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_B, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getBrowseMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getPlotMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_Q, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getStripChartsMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
	getSummaryMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
								
								
	// Help Menu Item Accelerators.
	
	getHelpHomeMI().registerKeyboardAction(acceleratorHandler, 
								KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
								JComponent.WHEN_IN_FOCUSED_WINDOW);
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Adds the one ivjEventHandler to every button and item, and as MenuListener on Setup and
	// Reports; a component missing here never reaches run. initialize calls it once; a second call
	// would register the handler twice and run each action twice.
	getExitBTN().addActionListener(ivjEventHandler);
	getHelpBTN().addActionListener(ivjEventHandler);
	getPrintBTN().addActionListener(ivjEventHandler);
	getCurrentNoaaMoBTN().addActionListener(ivjEventHandler);
	getRainDatabaseBTN().addActionListener(ivjEventHandler);
	getBrowseBTN().addActionListener(ivjEventHandler);
	getPlotBTN().addActionListener(ivjEventHandler);
	getStripChartsBTN().addActionListener(ivjEventHandler);
	getBulletinBTN().addActionListener(ivjEventHandler);
	getDownloadBTN().addActionListener(ivjEventHandler);
	getOpenStationBTN().addActionListener(ivjEventHandler);
	getPlotMI().addActionListener(ivjEventHandler);
	getBulletinMI().addActionListener(ivjEventHandler);
	getStripChartsMI().addActionListener(ivjEventHandler);
	getNOAASetupMI().addActionListener(ivjEventHandler);
	getSumMonthMI().addActionListener(ivjEventHandler);
	getSumYearMI().addActionListener(ivjEventHandler);
	getDegDaysMI().addActionListener(ivjEventHandler);
	getTempHumMI().addActionListener(ivjEventHandler);
	getSoilTempMI().addActionListener(ivjEventHandler);
	getChillReqMI().addActionListener(ivjEventHandler);
	getSunriseSetMI().addActionListener(ivjEventHandler);
	getWalkthroughMI().addActionListener(ivjEventHandler);
	getStationConfigMI().addActionListener(ivjEventHandler);
	getSerialConfigMI().addActionListener(ivjEventHandler);
	getSelectUnitsMI().addActionListener(ivjEventHandler);
	getSetTimeMI().addActionListener(ivjEventHandler);
	getSetArchiveMI().addActionListener(ivjEventHandler);
	getSetBarometerMI().addActionListener(ivjEventHandler);
	getSetRainCalMI().addActionListener(ivjEventHandler);
	getSetTempCalMI().addActionListener(ivjEventHandler);
	getSetHumCalMI().addActionListener(ivjEventHandler);
	getSetTotalRainMI().addActionListener(ivjEventHandler);
	getSetAlarmsMI().addActionListener(ivjEventHandler);
	getClearMI().addActionListener(ivjEventHandler);
	getAutoDownloadMI().addActionListener(ivjEventHandler);
	getAutoClearMI().addActionListener(ivjEventHandler);
	getDownloadMI().addActionListener(ivjEventHandler);
	getNewStationMI().addActionListener(ivjEventHandler);
	getOpenStationMI().addActionListener(ivjEventHandler);
	getDeleteStationMI().addActionListener(ivjEventHandler);
	getExitMI().addActionListener(ivjEventHandler);
	// Menus get a MenuListener rather than an ActionListener, so their items are refreshed as they
	// open.
	getSetupMenu().addMenuListener(ivjEventHandler);
	getReportsMenu().addMenuListener(ivjEventHandler);
	getCurrentYearMI().addActionListener(ivjEventHandler);
	getCurrentMonthMI().addActionListener(ivjEventHandler);
	getYearlyRainfallMI().addActionListener(ivjEventHandler);
	getViewLogMI().addActionListener(ivjEventHandler);
	getCloseViewMI().addActionListener(ivjEventHandler);
	getSummaryMI().addActionListener(ivjEventHandler);
	getBrowseMI().addActionListener(ivjEventHandler);
	getSetTempHumCalMI().addActionListener(ivjEventHandler);
	getSetLatLonMI().addActionListener(ivjEventHandler);
	getPrintMI().addActionListener(ivjEventHandler);
	getPhoneBTN().addActionListener(ivjEventHandler);
	getHangupMI().addActionListener(ivjEventHandler);
	getInetSettingsMI().addActionListener(ivjEventHandler);
	getHelpHomeMI().addActionListener(ivjEventHandler);
	getAboutMI().addActionListener(ivjEventHandler);
	getConvertFilesMI().addActionListener(ivjEventHandler);
	getConfigureConsoleMI().addActionListener(ivjEventHandler);
}
/**
 * Applies the program font to the menus and menu items.
 */
public void initFonts() {

	// Takes the program font from ProgConfigData.pConfig while the frame is built; only menus and
	// menu items change, since tool buttons use the Button.font that main sets through UIManager.
	Font f = ProgConfigData.pConfig.programFont;

	getFileMenu().setFont(f);
	getSetupMenu().setFont(f);
	getReportsMenu().setFont(f);
	getWindowMenu().setFont(f);
	getHelpMenu().setFont(f);

	getNewStationMI().setFont(f);
	getOpenStationMI().setFont(f);
	getDeleteStationMI().setFont(f);	
	getViewLogMI().setFont(f);
	getDownloadMI().setFont(f);
	getExitMI().setFont(f);
	getHangupMI().setFont(f);
	getCloseViewMI().setFont(f);
	getPrintMI().setFont(f);
	getWalkthroughMI().setFont(f);
	getInetSettingsMI().setFont(f);
	getConvertFilesMI().setFont(f);
	
	getStationConfigMI().setFont(f);
	getSerialConfigMI().setFont(f);
	getConfigureConsoleMI().setFont(f);
	getSelectUnitsMI().setFont(f);
	getSetTimeMI().setFont(f);
	getSetArchiveMI().setFont(f);
	getSetBarometerMI().setFont(f);
	getSetRainCalMI().setFont(f);
	
	getSetTempCalMI().setFont(f);
	getSetTempHumCalMI().setFont(f);
	getSetHumCalMI().setFont(f);
	getSetLatLonMI().setFont(f);
	getSetTotalRainMI().setFont(f);
	getSetAlarmsMI().setFont(f);
	getClearMI().setFont(f);
	getAutoClearMI().setFont(f);
	getAutoDownloadMI().setFont(f);
	
	getNOAASetupMI().setFont(f);
	getCurrentMonthMI().setFont(f);
	getSumMonthMI().setFont(f);
	getCurrentYearMI().setFont(f);
	getSumYearMI().setFont(f);
	getYearlyRainfallMI().setFont(f);
	getDegDaysMI().setFont(f);
	getTempHumMI().setFont(f);
	getSoilTempMI().setFont(f);
	getChillReqMI().setFont(f);
	getSunriseSetMI().setFont(f);
	
	getBulletinMI().setFont(f);
	getBrowseMI().setFont(f);
	getPlotMI().setFont(f);
	getStripChartsMI().setFont(f);
	getSummaryMI().setFont(f);

	getHelpHomeMI().setFont(f);
	getAboutMI().setFont(f);
}
/**
 * Initializes the frame.
 */
private void initialize() {
	try {
		// The setSize after setBounds wins, leaving the frame 796 by 522 at the origin until the
		// centering below.
		setName("MainWin");
		setBounds(new java.awt.Rectangle(0, 0, 789, 484));
		setSize(796, 522);
		setJMenuBar(getMainWinJMenuBar());
		setContentPane(getJFrameContentPane());
		// initConnections runs after the menu bar and content pane are built, so all the
		// components it registers on already exist.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Center the program on the screen:

	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = getSize();
	// frameSize is a copy from getSize, so clamping it to the screen only affects the centering
	// math. On an 800 by 600 screen the frame stays 796 by 522 and lands at (2, 39).
	if (frameSize.height > screenSize.height) 
		frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width) 
		frameSize.width = screenSize.width;

	setLocation((screenSize.width/2 - (frameSize.width/2)), (screenSize.height/2 - (frameSize.height/2)));

	// put the border around the jPanel1

	getJPanel1().setBorder(BorderFactory.createLoweredBevelBorder());

	// PhoneBTN starts hidden and is shown only after a successful dial.
	getPhoneBTN().setVisible(false);

	// set the icon	
	setIconImage((new ImageIcon(getClass().getResource("/Images/OpenStation.gif")).getImage()));

	// initFonts and initAccelerators come last; their get calls return the items already built
	// above.
	initFonts();
	initAccelerators();
}
/**
 * Runs the selected menu item in its own thread.
 */
public void jMenuItem_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// The clicked item is stored in a field and a new thread on this Runnable is started; run
	// reads the field on that thread, so the action runs outside the event thread that delivered
	// the click.
	menuItemSrc = actionEvent.getSource();
	menuItemThread = new Thread(this);
	menuItemThread.setPriority(Thread.MAX_PRIORITY);
	menuItemThread.start();		
}
/**
 * Runs the selected tool bar button in its own thread.
 * @param actionEvent java.awt.event.ActionEvent
 */
public void jToolBarButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Same as jMenuItem_ActionPerformed but with the tool bar fields, so run applies the tool bar
	// checks.
	toolBarSrc = actionEvent.getSource();
	toolBarThread = new Thread(this);
	toolBarThread.setPriority(Thread.MAX_PRIORITY);
	toolBarThread.start();		

}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	
	// Any Throwable from building or opening the program lands in the catch at the end, which
	// shows it and exits.
	try	{
		// Create the splash screen
		Splash splash = new Splash();

		splash.setVisible(true);

		// The system look and feel and the Button.font default are set before the frame is built,
		// so the buttons created in initialize pick them up.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); 

		Font f = new Font("Helvetica", Font.PLAIN, 12);
		
		UIManager.put("Button.font", f);
		
		System.out.println("\n");
		System.out.println("user.dir:    " + System.getProperty("user.dir"));
		System.out.println("os:          " + System.getProperty("os.name") );
		System.out.println("\n");
		
		// The constructor builds the whole frame through initialize; no station is opened yet.
		MainWin aMainWin = new MainWin();
				
		// Centered again from the clamped size; (screen - frame) / 2 can differ by one pixel from
		// initialize's screen/2 - frame/2 when a size is odd.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = aMainWin.getSize();
		if ( frameSize.height > screenSize.height )
			frameSize.height = screenSize.height;
		if ( frameSize.width > screenSize.width )
			frameSize.width = screenSize.width;
	

		// Center the program on the screen:

		aMainWin.setLocation(	(screenSize.width - frameSize.width) / 2, 
							(screenSize.height - frameSize.height) / 2);

		System.out.println("\nA\n");

		// Add a listener for window close events.
		aMainWin.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// On closing, the serial port is closed and the open station path and the frame's
				// point and size are saved before System.exit; unlike closeProgram it does not
				// close rainDB or wdb.
				JFrame frame = (JFrame)e.getSource();
				
				// Close any opened serial ports before shutting down.
				if(serial.isOpen())
					serial.closePort();
					
				ProgConfigData.pConfig.lastStationOpenedPath = WStation.stationPath();	
				ProgConfigData.pConfig.mainWin.point = frame.getLocation();
				ProgConfigData.pConfig.mainWin.size = frame.getSize();		
				ProgConfigData.save();
					
				System.exit(0);
			}
		});
		
		System.out.println("\nB\n");

		// The frame is shown and the splash hidden before openProgram, whose dialogs use this
		// frame as their parent.
		aMainWin.setVisible(true);
		
		splash.setVisible(false);
		
		System.out.println("\nC\n");
		// openProgram runs on the main thread and may show dialogs; it ends by starting the timer
		// thread.
		aMainWin.openProgram();
	
		System.out.println("\nD\n");

		// Checked after openProgram, which resets serial when a station opens.
		if (!serial.isOpen()) {
			String errMsg = "Could NOT open serial port.  Please make sure your serial adapter drivers are installed and the\nserial adapter is properly connected to your computer.";
			JOptionPane.showMessageDialog(null, errMsg, "WARNING", JOptionPane.WARNING_MESSAGE);
		}
		
		System.out.println("Main done...");
	}
	catch (Throwable exception) {
		
		// if we are unable to find the serial adapter driver this is the exception
		//	that is thrown.
	
		if (exception.toString().indexOf("ArrayIndexOutOfBoundsException") >= 0) {
			// Recognised by the class name appearing in the Throwable's toString; any other
			// Throwable is shown as its toString.
			String errMsg = "Please make sure your serial adapter drivers are installed and the\nserial adapter is properly connected to your computer.  Please restart the program.";
			JOptionPane.showMessageDialog(null, errMsg, "Error", JOptionPane.ERROR_MESSAGE);
		}
		else {
			JOptionPane.showMessageDialog(null, exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		
		System.out.println("exception: " + exception.getMessage());
		System.err.println("Exception occurred in main() of MainWin");
		System.exit(0);
	}
}
/**
 * Opens the last used station, or offers to create one, and starts the timer.
 */
public void openProgram() {
	// Three outcomes: no station on disk, the last station opened directly, or a station chosen
	// through showOpenStation; the timer starts in every case.
	int answer = -1;
	
	// findStations returns false when no subfolder holds a readable STATION.CFG; the user may then
	// create a station, and answering no leaves isStationOpen false.
	if (!findStations(WStation.programPath())) {
		answer = JOptionPane.showConfirmDialog(
				this,
				"Welcome to the weatherlink software.  Would you like to create a new station on your disk now?",
				null,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);

		if (answer == JOptionPane.YES_OPTION) 
			showNewStation();			
	}
	else {

		// If the following WStation.open fails default to open stations dialog.
		
		if (!WStation.open(ProgConfigData.pConfig.lastStationOpenedPath)) {
			// If the last path fails to open, the open dialog takes over; when a station opens
			// there, isStationOpen becomes true and the shared block below still runs.
			showOpenStation();
		}
		else {
		    // First set the station path so its working directory is the same as
		    //  the station last opened.
		
		    Station.pathName = ProgConfigData.pConfig.lastStationOpenedPath;		    
			
			// Set the path of the WeatherDB class.
			wdb.setPath(Station.pathName, WStation.station.dataFileExt);

			wdb.getFirstAndLastDates();
			System.out.println("\nOpening Station: " + WStation.station.name);
			System.out.println("at: " + wdb.getPath());
		
			// Set the type of the COM port used.
			if (WStation.vantage()) {
			    // Same commType choice and reset order as changeStations.
			    Serial.commType = 3;
			}
			else
			    Serial.commType = 0;
			
			// Reset the serial class.
			serial.reset();
			
			if (WStation.vantage())
				getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadVantage.gif")));
			else
				getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadWeather.gif")));
				
			// From here on the frame is in the station-open state: menus enabled and the timer's
			// automatic tasks let through by autoStuffOk.
			setDefaultMenu(false);
			isStationOpen = true;
			GVars.autoStuffOk = true;
			setFrameTitle();		
		}
	}

	// Runs whether the station was opened directly, from the new-station dialog or through
	// showOpenStation: it opens the rain database at Station.pathName and sets the record units
	// from pConfig.
	if (isStationOpen) {

        rainDB.open(Station.pathName);
        
        // Set the units for the WeatherRecords.
        WeatherRecord.setTempUnit(ProgConfigData.pConfig.tempUnit);
        WeatherRecord.setBarUnit(ProgConfigData.pConfig.barUnit);
        WeatherRecord.setWindSpdUnit(ProgConfigData.pConfig.windUnit);
        WeatherRecord.setRainUnit(ProgConfigData.pConfig.rainUnit);
        WeatherRecord.setElevationUnit(ProgConfigData.pConfig.elevationUnit);
        // This can only enable the item; on the direct path setDefaultMenu(false) has already
        // enabled it.
        if(serial.isOpen())
            getDownloadMI().setEnabled(true);
			
		System.out.println(Station.pathName + " " + WStation.station.dataFileExt);
		wdb.setPath(Station.pathName, WStation.station.dataFileExt);	        
	}
	// startTimer runs in every outcome, including when no station is open.
	startTimer();
}
/**
 * This method is used to print the current page on screen.
 */
public void print() {
	// Only a text pane shown by showFile can be printed; every other view gets the
	// nothing-to-print note.
	if (FileTextPane.isOpen()) {
		textPane.print();
	}
	else {
		JOptionPane.showMessageDialog(this, "You have nothing to print.", "", JOptionPane.INFORMATION_MESSAGE);
	}
}
/**
 * Closes and removes the displayed text file.
 */
public void removeFileTextPane() {
	// textPane must be non-null; closeView calls this only after FileTextPane.isOpen() is true.
	// The panel is repainted after the pane is gone so the painted background shows again.
	textPane.close();
	getJPanel1().remove(textPane);
	textPane = null;
	getJPanel1().repaint();
}
/**
 * Enables the Reports menu items that fit the current station.
 */
public void reports_MenuSelected(javax.swing.event.MenuEvent menuEvent) {
			
	// monitor() or wizard() stations get every report item enabled; perception() stations lose
	// NOAA setup, degree-days, soil temperature and chilling requirement. For any other type
	// neither branch runs and these items keep their last state. The rain and humidity lines at
	// the end run last, so they win: a perception() station without rain has Yearly Rainfall
	// disabled.
	if (WStation.monitor() || WStation.wizard()) {
	
		getNOAASetupMI().setEnabled(true);
		getCurrentMonthMI().setEnabled(true);
		getSumMonthMI().setEnabled(true);
		getCurrentYearMI().setEnabled(true);
		getSumYearMI().setEnabled(true);
		getYearlyRainfallMI().setEnabled(true);
		getDegDaysMI().setEnabled(true);
		getTempHumMI().setEnabled(true);
		getSoilTempMI().setEnabled(true);
		getChillReqMI().setEnabled(true);
	}

	if (WStation.perception()) {
	
		getNOAASetupMI().setEnabled(false);
		getCurrentMonthMI().setEnabled(true);
		getSumMonthMI().setEnabled(true);
		getCurrentYearMI().setEnabled(true);
		getSumYearMI().setEnabled(true);
		getDegDaysMI().setEnabled(false);
		getSoilTempMI().setEnabled(false);
		getChillReqMI().setEnabled(false);
	}
	
	// Enable or Disable Yearly Rainfall depending on whether station has Rainfall.
	getYearlyRainfallMI().setEnabled(WStation.station.haveRain);
	
	// Enable or Disable Temperature&Humidity Hours depending on whether station has Humidity.
	getTempHumMI().setEnabled(WStation.station.haveHumOut);

}
/**
 * Runs the timer, menu item or tool bar action for the current thread.
 */
public void run() {
	// Each thread started on this Runnable finds itself in one of the three thread fields, which
	// were set before start, and takes that branch.
	Thread thisThread = Thread.currentThread();
	
	// timer never returns, so the timer thread never reaches the checks below.
	if (timerThread == thisThread) {
		timer();
	}

	// Menu branch: the source is compared with every item in turn; no station check is made here,
	// the station items sitting in menus that setDefaultMenu keeps disabled without a station.
	if (menuItemThread == thisThread) {
		if (menuItemSrc == getNewStationMI()) showNewStation();
		if (menuItemSrc == getOpenStationMI()) showOpenStation();
		if (menuItemSrc == getDeleteStationMI()) showDeleteStation();
		if (menuItemSrc == getViewLogMI()) viewLog();
		if (menuItemSrc == getDownloadMI()) startDownload();
		if (menuItemSrc == getExitMI()) closeProgram();
		if (menuItemSrc == getHangupMI()) hangUp();
		if (menuItemSrc == getCloseViewMI()) closeView();
		if (menuItemSrc == getPrintMI()) print();
		if (menuItemSrc == getWalkthroughMI()) startWalkthrough();
		// setFrameTitle right after the dialog shows the station name as it stands after Station
		// Config.
		if (menuItemSrc == getStationConfigMI()) {
			showStationConfig();
			setFrameTitle();
		}
		if (menuItemSrc == getConvertFilesMI()) showConvertFiles();
		if (menuItemSrc == getSerialConfigMI()) showSerialConfig();
		if (menuItemSrc == getConfigureConsoleMI()) showConfigureConsole();
		if (menuItemSrc == getSelectUnitsMI()) showSelectUnits();
		if (menuItemSrc == getSetTimeMI()) showTimeDate();
		if (menuItemSrc == getSetArchiveMI()) showArchive();
		if (menuItemSrc == getSetBarometerMI()) showBarometer();
		if (menuItemSrc == getSetRainCalMI()) showRainCal();
		if (menuItemSrc == getSetTempCalMI()) showTempCal();
		if (menuItemSrc == getSetHumCalMI()) showHumCal();
		if (menuItemSrc == getSetTotalRainMI()) showRainfall();
		if (menuItemSrc == getSetAlarmsMI()) showAlarms();
		if (menuItemSrc == getClearMI()) showClear();
		if (menuItemSrc == getAutoClearMI()) showAutoClear();
		if (menuItemSrc == getAutoDownloadMI()) showAutoDownload();
		if (menuItemSrc == getInetSettingsMI()) showInternetSettings();
		if (menuItemSrc == getNOAASetupMI()) showNOAASetup();
		if (menuItemSrc == getCurrentMonthMI()) showNOAAMonth();
		if (menuItemSrc == getSumMonthMI()) showSummarizeMonth();
		if (menuItemSrc == getCurrentYearMI()) showNOAAYear();
		if (menuItemSrc == getSumYearMI()) showSummarizeYear();
		if (menuItemSrc == getYearlyRainfallMI()) showRainDB();
		if (menuItemSrc == getDegDaysMI()) showDegreeDays();
		if (menuItemSrc == getTempHumMI()) showTempHumHours();
		if (menuItemSrc == getSoilTempMI()) showSoilTempHours();
		if (menuItemSrc == getChillReqMI()) showChillingR();
		if (menuItemSrc == getSunriseSetMI()) showSunRS();
		if (menuItemSrc == getAboutMI()) showAbout();
		if (menuItemSrc == getBulletinMI()) showBulletin();
		if (menuItemSrc == getBrowseMI()) showBrowse();
		if (menuItemSrc == getPlotMI()) showPlot();
		if (menuItemSrc == getStripChartsMI()) showCharts();
		if (menuItemSrc == getSummaryMI()) showSummary();
		if (menuItemSrc == getSetTempHumCalMI()) showTempAndHumCal();
		if (menuItemSrc == getSetLatLonMI()) showLatLon();
		if (menuItemSrc == getHelpHomeMI()) showHelp();
	}

	if (toolBarThread == thisThread) {
		// Station buttons are refused while no station is open; Open Station, Print, Help, Exit
		// and Phone work without one.
		if (!isStationOpen && 
				(toolBarSrc == getDownloadBTN() ||
	 			toolBarSrc == getBulletinBTN() ||
	 			toolBarSrc == getStripChartsBTN() ||
	 			toolBarSrc == getPlotBTN() ||
	 			toolBarSrc == getBrowseBTN() ||
	 			toolBarSrc == getRainDatabaseBTN() ||
	 			toolBarSrc == getCurrentNoaaMoBTN())) {

			JOptionPane.showMessageDialog(this,  "No station open.  Need to create or open a station.", "Please Note", JOptionPane.PLAIN_MESSAGE);
			return;
		}
		
		// Only the Download button gets this check; the Download menu item and keystroke go
		// straight to startDownload.
		if (toolBarSrc == getDownloadBTN() && (BulletinWin.isOpen() || StripWin.isOpen() || AbstractSummaryWin.isOpen())) {
			JOptionPane.showMessageDialog(this, "Bulletin, Summary, and Strip Chart Windows must be closed.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
				
		if (toolBarSrc == getOpenStationBTN()) showOpenStation();
		if (toolBarSrc == getDownloadBTN()) startDownload();
		if (toolBarSrc == getBulletinBTN()) showBulletin();
		if (toolBarSrc == getStripChartsBTN()) showCharts();
		if (toolBarSrc == getPlotBTN()) showPlot();
		if (toolBarSrc == getBrowseBTN()) showBrowse();
		if (toolBarSrc == getRainDatabaseBTN()) showRainDB();
		if (toolBarSrc == getCurrentNoaaMoBTN()) showNOAAMonth();
		if (toolBarSrc == getPrintBTN()) print();
		if (toolBarSrc == getHelpBTN()) showHelp();
		if (toolBarSrc == getExitBTN()) closeProgram();
		if (toolBarSrc == getPhoneBTN()) hangUp();
	}
}
/**
 * Enables or disables the station menus.
 */
public void setDefaultMenu(boolean setDefault) {
	
	// true gives the no-station state, with Setup, Reports, Window and the Download item disabled;
	// false enables them all. File and Help are never touched.
	getSetupMenu().setEnabled(!setDefault);
	getReportsMenu().setEnabled(!setDefault);
	getWindowMenu().setEnabled(!setDefault);
	getDownloadMI().setEnabled(!setDefault);
}
/**
 * Shows the date, time and station name in the title bar.
 */
public void setFrameTitle() {
	// Called every 2.5 seconds from timer as well as after station changes, so the clock in the
	// title advances with the ticks.
	DateTime dt = new DateTime();
	dt.setCurrentTime();
	setTitle("WeatherLink " + dt.getDateStr() + "  " + dt.getTimeStr() + "  " + WStation.station.name);
}
/**
 * Enables the Setup menu items that fit the current station.
 */
public void setUp_MenuSelected(javax.swing.event.MenuEvent menuEvent) {
	// Station Config, Select Units, Auto Download and Internet Settings are not touched here and
	// stay enabled whatever windows are open.
	boolean enable = true;
	
	// Any open bulletin, strip chart or summary window disables every item managed here.
	if (BulletinWin.isOpen() || StripWin.isOpen() || AbstractSummaryWin.isOpen())
		enable = false;

	getWalkthroughMI().setEnabled(enable);
	getSerialConfigMI().setEnabled(enable);
	getConfigureConsoleMI().setEnabled(enable && WStation.vantage());
	getSetTimeMI().setEnabled(enable);
	getSetArchiveMI().setEnabled(enable);
	
	// Station flags then narrow it. Example: a vantage() station with rain and no windows open
	// gets Set Rain Cal, Set Total Rain, Set Transceiver, Set Temp & Hum Cal and Set
	// Latitude/Longitude enabled, and Set Temp Cal, Set Hum Cal and Auto Clear disabled.
	getSetBarometerMI().setEnabled(enable && WStation.station.haveBar);
	getSetRainCalMI().setEnabled(enable && WStation.station.haveRain);
	getSetTempCalMI().setEnabled(enable && !WStation.vantage());
	getSetHumCalMI().setEnabled(enable && WStation.station.haveHumOut && !WStation.vantage());
	getSetTotalRainMI().setEnabled(enable && WStation.station.haveRain);
	getSetAlarmsMI().setEnabled(enable);
	getClearMI().setEnabled(enable);
	getAutoClearMI().setEnabled(enable && !WStation.vantage());
	
	getSetTempHumCalMI().setEnabled(enable && WStation.vantage());
	getSetLatLonMI().setEnabled(enable && WStation.vantage());
}
/**
 * Method calls to open about dialog.
 */
public void showAbout() {
	About dialog = new About(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to set the console alarms.
 */
public void showAlarms() {
	// The dial guard used by most console actions: a modem station that is not connected is dialed
	// with macModem on Mac OS X and modem otherwise; -1 abandons the action, and success shows
	// PhoneBTN so the link can be hung up. A connected station, or one not on a modem, goes
	// straight to the dialog.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
	}

	// vantage() stations go to SetVantageAlarms directly; the others get mWin made visible around
	// SetAlarms.
	if (WStation.vantage()) {
		SetVantageAlarms dialog = new SetVantageAlarms(this);
		dialog.setVisible(true);
	} else {
		// Show a wait message while the alarm settings are retrieved.
		mWin.setText("Retrieving alarms please wait...");
		mWin.setVisible(true);

		SetAlarms dialog = new SetAlarms(this);
		dialog.setVisible(true);

		// Hide the wait message.
		mWin.setVisible(false);
	}
}
/**
 * Pops up a dialog to set the console archive interval.
 */
public void showArchive() {
	// Dial guard as in showAlarms; SetArchive is the same for every station type.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
	}
	
	SetArchive dialog = new SetArchive(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to configure the current weather station's Auto Clear options.
 */
public void showAutoClear() {
	// Dial guard as in showAlarms. setUp_MenuSelected and startWalkthrough both keep vantage()
	// stations away from this dialog.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
	
	AutoClear dialog = new AutoClear(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to configure the current weather station's auto download times.
 */
public void showAutoDownload() {
	// No dial guard, unlike the console actions; checkAutoDownload later reads the station list
	// through AutoDownload.readDownloadList.
	AutoDownload dialog = new AutoDownload(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to set the console barometer.
 */
public void showBarometer() {
	// Dial guard as in showAlarms, then SetVantageBar or SetBarometer by station type.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
	}

	if (WStation.vantage()) {
		SetVantageBar dialog = new SetVantageBar(this);
		dialog.setVisible(true);
	} else {
		SetBarometer dialog = new SetBarometer(this);
		dialog.setVisible(true);
	}
}
/**
 * Opens the browse window.
 */
public void showBrowse() {
	
	// An empty wdb stops here with a note, so no BrowseWin is built when there are no records.
	if (wdb.numberOfRecords == 0) {
		JOptionPane.showMessageDialog(this, "You have no data to browse.", "Note", JOptionPane.PLAIN_MESSAGE);
		return;
	}
	
	// A new BrowseWin each time, kept in browseWin so startDownload can refresh it.
	browseWin = new BrowseWin();
	browseWin.open();
}
/**
 * Opens the bulletin window.
 */
public void showBulletin() {
	
	// Dial guard as in showAlarms; the check for a running bulletin comes after it.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;	
			else
				getPhoneBTN().setVisible(true);
		}
	}

	if (BulletinWin.isOpen())
	// Bulletin has already started.
		return;

	bulletinWin = new BulletinWin(this);
	
	// If open reports failure the new window is hidden; bulletinWin still refers to it.
	if (!bulletinWin.open()) 
		bulletinWin.setVisible(false);
}
/**
 * Opens the strip charts window.
 */
public void showCharts() {
	
	// Dial guard first, then a second strip chart window is refused with a note.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 	
				return;	
			else
				getPhoneBTN().setVisible(true);
		}
	}

	if (StripWin.isOpen()) {
		JOptionPane.showMessageDialog(this, "Strip charts are open", "Please Note", JOptionPane.PLAIN_MESSAGE);
		return;
	}
	
	// stripWin keeps the newest window so hangUp can close it.
	stripWin = new StripWin(this);
	stripWin.open();
}
/**
 * Pops up the chilling requirement dialog.
 */
public void showChillingR() {
	ChillingRequirement dialog = new ChillingRequirement(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to clear the console values.
 */
public void showClear() {
	// Dial guard as in showAlarms, then ClearVantage or Clear by station type.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
	
	if (WStation.vantage()) {
		ClearVantage dialog = new ClearVantage(this);
		dialog.setVisible(true);
	} else {
		Clear dialog = new Clear(this);
		dialog.setVisible(true);
	}
}
/**
 * Pops up the transceiver setup dialog.
 */
public void showConfigureConsole() {
	// Dial guard as in showAlarms; SetTransceiverDialog follows.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
	
	SetTransceiverDialog d = new SetTransceiverDialog(this);
	d.setVisible(true);
}
/**
 * Pops up the database file converter dialog.
 */
public void showConvertFiles() {
	// No station or dial needed, so the File menu item works without a station.
	MacConverterDialog d = new MacConverterDialog(this);
	d.setVisible(true);
}
/**
 * Pops up the degree-days dialog and shows its report.
 */
public void showDegreeDays() {
	DegreeDays dialog = new DegreeDays(this);
	dialog.setVisible(true);
	// When the dialog asks for its report, any old text pane is removed first and degdays.txt from
	// the program folder is shown in the center panel.
	if (dialog.showReport()) {
		closeView();
		showFile(WStation.programPath(), "degdays.txt");
	}
}
/**
 * Pops up the delete station dialog.
 */
public void showDeleteStation() {

	// autoStuffOk is false while the dialog is open, so the timer's download and upload checks
	// wait until it is restored below.
	GVars.autoStuffOk = false;

	DeleteStation dialog = new DeleteStation(this);
	dialog.setVisible(true);

	// If the current station was deleted then turn off
	// the reports and setup menus.

	if (WStation.station.name.equals("(Default) Station")) {

		// A current station carrying that default name after the dialog sends the frame back to
		// the no-station state.
		setDefaultMenu(true);
		isStationOpen = false;
	}

	GVars.autoStuffOk = true;
	setFrameTitle();
	
	repaint();
}
/**
 * Shows a text file in the main panel.
 */
private void showFile(String path, String fileName) {
	
	// The pane is sized to the center panel and added to it; the panel's one-row GridLayout then
	// makes it fill the panel. Callers run closeView first so at most one pane is shown.
	textPane = new FileTextPane();
	textPane.setSize(getJPanel1().getSize());

	getJPanel1().add(textPane);	
	textPane.setPage(path, fileName);
}
/**
 * Opens the help home page in the browser.
 */
public void showHelp() {

	String url;

	// Pick the help file location for the operating system.
	String osName = new String(System.getProperty("os.name"));

	if (osName.equals("Windows 95") || osName.equals("Windows 98") ||
		osName.equals("Windows 2000") || osName.equals("Windows NT")) {
		try {
			BrowserLauncher.openURL(WStation.programPath() + File.separator + "WebHelp" + File.separator + "HelpFile.htm");
		}
		catch(IOException e) {
			JOptionPane.showMessageDialog(this, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	else {
		url = new StringBuffer("file://").append(FileSystemView.getFileSystemView().getHomeDirectory()).append(File.separator).append("WLink").append(File.separator).append("WebHelp").append(File.separator).append("HelpFile.htm").toString();
        try {
            BrowserLauncher.openURL(url);
        }
        catch(IOException e) {
        	JOptionPane.showMessageDialog(this, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
	}
}
/**
 * Opens the help index in the browser.
 */
public void showHelpIndex() {

	String url;

	// Pick the help file location for the operating system.
	String osName = new String(System.getProperty("os.name"));

	// Same choice of location as showHelp, for idxdhtml.htm.
	if (osName.equals("Windows 95") || osName.equals("Windows 98") ||
		osName.equals("Windows 2000") || osName.equals("Windows NT")) {
		try {
			BrowserLauncher.openURL(WStation.programPath() + File.separator + "WebHelp" + File.separator + "idxdhtml.htm");
		}
		catch(IOException e) {
			JOptionPane.showMessageDialog(this, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	else {
		url = new StringBuffer("file://").append(FileSystemView.getFileSystemView().getHomeDirectory()).append(File.separator).append("WLink").append(File.separator).append("WebHelp").append(File.separator).append("idxdhtml.htm").toString();
		try {
			BrowserLauncher.openURL(url);
	    }
		catch(IOException e) {
	       	// This branch's error dialog has no parent, unlike the other three error dialogs in
	       	// the two help methods.
	       	JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
	}
}
/**
 * Pops up a dialog to set the console calibration number for the humidity gauge.
 */
public void showHumCal() {
	
	// Dial guard as in showAlarms, then SetHumCal.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 		
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
		
	SetHumCal dialog = new SetHumCal(this);
	dialog.setVisible(true);	
}
/**
 * Pops up the internet settings dialog.
 */
public void showInternetSettings() {
	// Saves autoStuffOk and restores that value rather than forcing true, so when startWalkthrough
	// calls it the walkthrough's false stays in place.
	boolean temp = GVars.autoStuffOk;
	GVars.autoStuffOk = false;
	
	InternetSettings dialog = new InternetSettings(this);
	dialog.setVisible(true);
	
	GVars.autoStuffOk = temp;
}
/**
 * Pops up a dialog to set the location of latitude and longitude for the weather station.
 */
public void showLatLon() {
	// Dial guard as in showAlarms, then SetLatLon.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
		
	SetLatLon dialog = new SetLatLon(this);
	dialog.setVisible(true);	
}
/**
 * Pops up the new station dialog.
 */
public void showNewStation() {
	// autoStuffOk is false for the dialog and the walkthrough that may follow; startWalkthrough's
	// finally sets it true first, and this method sets it true again at the end.
	GVars.autoStuffOk = false;

	NewStation dialog = new NewStation(this);
	dialog.setVisible(true);

	// Only a created station enables the menus; the walkthrough runs before isStationOpen is set.
	if (dialog.newStationCreated()) {
		setDefaultMenu(false);
		startWalkthrough();
		isStationOpen = true;
		if (WStation.vantage())
			getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadVantage.gif")));
		else
			getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadWeather.gif")));
	}

	GVars.autoStuffOk = true;
	setFrameTitle();
}
/**
 * Opens the NOAA report of the current month.
 */
public void showNOAAMonth() {
	// A new report window each time; the no-station check lives in run's tool bar branch, not
	// here.
	NOAAMonth noaaMonth = new NOAAMonth();
	noaaMonth.open();
}
/**
 * Pops up the NOAA report setup dialog.
 */
public void showNOAASetup() {
	NOAAReportSetup dialog = new NOAAReportSetup(this);
	dialog.setVisible(true);
}
/**
 * Opens the NOAA report of the current year.
 */
public void showNOAAYear() {
	NOAAYear noaaYear = new NOAAYear();
	noaaYear.open();
}
/**
 * Pops up the open station dialog.
 */
public void showOpenStation() {
	// turn off auto functionality
	GVars.autoStuffOk = false;
	
	// autoStuffOk is false from here until the end, so the timer's download and upload checks stay
	// idle while a station is being chosen.
	OpenStation dialog = new OpenStation(this);

	System.out.println("1");
	
	if (!isStationOpen) {
		// On the first open only, a single listed station is selected and opened without showing
		// the dialog; with a station already open the dialog is always shown.
		if (dialog.listData.size() == 1) {  // If should immediately open the only existing weather station.		
			dialog.getStationList().setSelectedIndex(0);
			dialog.stationOpened = dialog.openStation();
		}
		else
			dialog.setVisible(true);
	}
	else {
		dialog.setVisible(true);
	}
	// stationOpened is set by the dialog or by the direct open above; only then are the download
	// icon, the menus and isStationOpen updated.
	if (dialog.stationOpened) {
		if (WStation.vantage())
			getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadVantage.gif")));
		else
			getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadWeather.gif")));
		setDefaultMenu(false);
		isStationOpen = true;
	}
	
	System.out.println("3");
	GVars.autoStuffOk = true;
	setFrameTitle();
}
/**
 * Opens the plot window.
 */
public void showPlot() {
	
	// An empty wdb stops here with a note; otherwise a new PlotWin is shown each time.
	if (wdb.numberOfRecords == 0) {
		JOptionPane.showMessageDialog(this, "You have no data to plot.", "Note", JOptionPane.PLAIN_MESSAGE);
		return;
	}
	
	PlotWin plotWin = new PlotWin();
	plotWin.setVisible(true);
}
/**
 * Sets the rain calibration number on the console.
 */
public void showRainCal() {
	// Turns the station's collector type into inches per click, asks for confirmation, dials if
	// needed, then sends a calibration to the console.
	String rainIncStr     = new String();
	double rainClickInc = 0.0;			
	String tmpStr         = new String();
	tmpStr = "none";
		
	// rainIncStr "none" means no collector has been chosen in Station Config, so nothing is sent.
	if (WStation.station.rainIncStr.equals(tmpStr)) {
		JOptionPane.showMessageDialog(this, "Please first select a rain collector type in Station Config.", "Please Note", JOptionPane.PLAIN_MESSAGE);
		return;
	}

	// rainCModel 0 to 5 picks the click size in inches; any other value falls back to 0.01 inch.
	switch (WStation.station.rainCModel) {
		case 0:
			// Station has a 0.1 inch collector.
			if (WStation.vantage()) {
				// Model 0 is refused for vantage() stations before anything is sent.
				JOptionPane.showMessageDialog(this, "The rain collector type selected in the station setup is not supported on the\nVantage Pro station.  Please select a .01 in or .2 mm rain collector. ", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			rainIncStr = ".1";
			rainClickInc = 0.1;
			break;
				
		case 1:
			// Station has a 0.01 inch collector.
			rainIncStr = ".01";
			rainClickInc = 0.01;
			break;
			
		case 2:
			// Station has a 0.2 mm collector.
			rainIncStr = ".2";
			// 0.2 mm is 0.2 / 25.4 = 0.00787402 inch.
			rainClickInc = 0.00787402;
			break;
			
		case 3:
			// Station has a 1 mm collector.
			rainIncStr = "1";
			// 1 mm is 1 / 25.4 = 0.03937008 inch.
			rainClickInc = 0.03937008;
			break;
			
		case 4:
			// Station has a user defined inch collector.
			rainIncStr = String.valueOf(WStation.station.rainClickInc);
			rainClickInc = WStation.station.rainClickInc;
			 break;
			      

		case 5:
			// Station has a user defined mm collector.
			rainIncStr = String.valueOf(WStation.station.rainClickInc);
			// A user value in mm is divided by 25.4: 0.5 mm gives about 0.019685 inch.
			rainClickInc = WStation.station.rainClickInc / 25.4;
			 break;

		default:
			// Assume a 0.01 inch collector.
			rainIncStr = ".01";
			rainClickInc = 0.01;
	}
	
	// Get a confirmation from the user before setting rain cal.
	int answer = -1;
	
	answer = JOptionPane.showConfirmDialog(
			this,
			"Set the rain cal number for a " + WStation.station.rainIncStr + " in collector?",
			"Set Rain Cal",
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);

	if (answer == JOptionPane.YES_OPTION) {
		// The dial guard comes only after a Yes, so a No answer never dials.
		if (!WStation.station.connected && WStation.station.modem) {
			if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
				if (macModem.dial() == -1) 
					return;
				else
					getPhoneBTN().setVisible(true);
			}
			else {	// Use Default Modem
				if (modem.dial() == -1) 
					return;
				else
					getPhoneBTN().setVisible(true);
			}
		}
				
		// vantage() stations get the rainCModel code itself; others get clicks per inch, rounded
		// by adding 0.5 before the cast. Examples: 0.1 inch gives 10, 0.01 inch gives 100, 0.2 mm
		// gives 127, 1 mm gives 25.4 + 0.5 cut to 25, and 0.5 mm gives 51.
		if (WStation.vantage())
			serial.setVantageRainCal((short)WStation.station.rainCModel);
		else
			serial.setRainCal((short)((1.0/rainClickInc) + 0.5));
	}
}
/**
 * Start rain database window.
 */
public void showRainDB() {
	
	// Only one rain database window at a time; a second request gets a note.
	if (RainDatabaseWin.isOpen()) {
		JOptionPane.showMessageDialog(this, "Rain database is already open", "Please Note", JOptionPane.INFORMATION_MESSAGE);
		return;
	}
	
	RainDatabaseWin rainWin = new RainDatabaseWin();
	rainWin.open();
}
/**
 * Pops up a dialog to set the total rain on the console.
 */
public void showRainfall() {
	// Dial guard as in showAlarms, then SetTotalRainfall.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
	
	SetTotalRainfall dialog = new SetTotalRainfall(this);
	dialog.setVisible(true);
}
/**
 * Invokes the SelectUnits dialog.
 */
public void showSelectUnits() {
	// No dial guard and no station-type choice.
	SelectUnits dialog = new SelectUnits(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to set comport number.
 */
public void showSerialConfig() {
	// A connected modem station is hung up before the dialog opens; a station not on a modem is
	// not hung up.
	if (WStation.station.connected && WStation.station.modem)
		hangUp();

	CommunicationConfig dialog = new CommunicationConfig(this);
	dialog.setVisible(true);
}
/**
 * Pops up the soil temperature hours dialog and shows its report.
 */
public void showSoilTempHours() {
	SoilTempHours dialog = new SoilTempHours(this);
	dialog.setVisible(true);
	// On a report request, print.txt from the program folder replaces any text pane shown.
	if (dialog.showReport()) {
		closeView();
		showFile(WStation.programPath(), "print.txt");
	}
}
/**
 * Invokes the StationConfig dialog.
 */
public void showStationConfig() {
	StationConfig dialog = new StationConfig(this);
	dialog.setVisible(true);

	// The download icon is refreshed after the dialog because the station type, and so
	// WStation.vantage(), may have changed.
	if (WStation.vantage())
		getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadVantage.gif")));
	else
		getDownloadBTN().setIcon(new ImageIcon(getClass().getResource("/Images/DownloadWeather.gif")));
}
/**
 * Pops up a dialog to choose the month to summarize.
 */
public void showSummarizeMonth() {
	ChooseNoaaDate dialog = new ChooseMonth(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to choose the year to summarize.
 */
public void showSummarizeYear() {
	ChooseNoaaDate dialog = new ChooseYear(this);
	dialog.setVisible(true);
}
/**
 * Opens the summary window.
 */
public void showSummary() {

	// Dial guard first; while a summary window is open the method returns without a new one or a
	// note.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 	
				return;	
			else
				getPhoneBTN().setVisible(true);
		}
	}

	if (AbstractSummaryWin.isOpen())
	// Summary has already started.
		return;

	AbstractSummaryWin summaryWin = new SummaryWin(this);
	summaryWin.setTitle("SUMMARY");
	summaryWin.open();
}
/**
 * Pops up the sunrise and sunset dialog.
 */
public void showSunRS() {
	// Only vantage() stations are dialed, for VantageSunriseSet; others get SunriseSet with no
	// dial.
	if (WStation.vantage()) {
		if (!WStation.station.connected && WStation.station.modem) {
			if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
				if (macModem.dial() == -1) 
					return;
				else
					getPhoneBTN().setVisible(true);
			}
			else {	// Use Default Modem
				if (modem.dial() == -1) 
					return;		
				else
					getPhoneBTN().setVisible(true);
			}
		}
		
		VantageSunriseSet dialog = new VantageSunriseSet(this);
		dialog.setVisible(true);
	} else {
		SunriseSet dialog = new SunriseSet(this);
		dialog.setVisible(true);
	}
}
/**
 * Pops up a dialog to set the console calibration number for the temperature and humidity gauge.
 */
public void showTempAndHumCal() {

	// Dial guard as in showAlarms, then SetTempHumCal.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
		
	SetTempHumCal dialog = new SetTempHumCal(this);
	dialog.setVisible(true);
}
/**
 * Pops up a dialog to set the console calibration number for the temperature gauge.
 */
public void showTempCal() {
	
	// Dial guard as in showAlarms, then SetTempCal.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 		
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
		
	SetTempCal dialog = new SetTempCal(this);
	dialog.setVisible(true);	
}
/**
 * Pops up the temperature humidity hours dialog and shows its report.
 */
public void showTempHumHours() {
	TempHumHours dialog = new TempHumHours(this);
	dialog.setVisible(true);
	// On a report request, any old pane is removed and print.txt is shown, the same file
	// showSoilTempHours uses.
	if (dialog.showReport()) {
		closeView();
		showFile(WStation.programPath(), "print.txt");
	}
}
/**
 * Pops up a dialog to set the console time and date.
 */
public void showTimeDate() {
	// Dial guard as in showAlarms, then SetTimeDate.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 		
				return;		
			else
				getPhoneBTN().setVisible(true);
		}
	}

	SetTimeDate dialog = new SetTimeDate(this);
	dialog.setVisible(true);
}
/**
 * Downloads the station; returns true if the download was not canceled.
 */
public boolean startDownload() {	
	
	// Dial guard as in showAlarms, except that a failed dial returns false, which
	// checkAutoDownload logs as a cancel.
	if (!WStation.station.connected && WStation.station.modem) {
		if (System.getProperty("os.name").equals("Mac OS X")) { // Use MacModem
			if (macModem.dial() == -1) 
				return false;
			else
				getPhoneBTN().setVisible(true);
		}
		else {	// Use Default Modem
			if (modem.dial() == -1) 
				return false;		
			else
				getPhoneBTN().setVisible(true);
		}
	}
	
	Download d = new Download(this);
	// A failed start returns false before the browse refresh.
	if (!d.startDownload())
		return false;
	
	// The open browse window is refreshed only after a download that was not canceled.
	if (BrowseWin.isOpen() && !d.canceled())
		browseWin.updateTable();
	
	return !d.canceled();
}
/**
 * Starts the low priority timer thread.
 */
private void startTimer() {
	// Started at MIN_PRIORITY; checkAutoUpload raises the thread to NORM_PRIORITY on its first
	// call.
	timerThread = new Thread(this);
	timerThread.setPriority(Thread.MIN_PRIORITY);
	timerThread.start();
}
/**
 * Walks the user through the station setup dialogs.
 */
public void startWalkthrough() {
	int answer = 0;
	
	// autoStuffOk is false for the whole walk; the finally sets it true on every exit, including
	// each Cancel return.
	GVars.autoStuffOk = false;
	try {
	
	// Every step works alike: Yes opens the dialog, No skips to the next step, Cancel ends the
	// walk.
	answer = JOptionPane.showConfirmDialog(
			this,
			"\nPlease specify what accessories you have on your station, and some \ndefault options that affect program operation.\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showStationConfig();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;
		
	answer = JOptionPane.showConfirmDialog(
			this,
			"\nPlease choose the units for your weather variables.\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showSelectUnits();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;

	answer = JOptionPane.showConfirmDialog(
			this,
			"\n   Please enter the communications port you are using.    \n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showSerialConfig();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;
		
	// Steps depend on the station: transceiver only for vantage(), barometer for monitor(),
	// perception() or vantage(), the two rain steps only with haveRain, and auto clear only when
	// vantage() is false.
	if (WStation.vantage()) {
		answer = JOptionPane.showConfirmDialog(
				this,
				"\n   Please configure the console transmitter, time zone,\ndaylight savings, rain season, and temperature logging settings\n\n",
				"Walkthrough",
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);
	
		if (answer == JOptionPane.YES_OPTION)
			showConfigureConsole();
		else if (answer == JOptionPane.CANCEL_OPTION)
			return;
	}

	if (WStation.monitor() || WStation.perception() || WStation.vantage()) {
		answer = JOptionPane.showConfirmDialog(
				this,
				"\nSet the barometer for the weather station\n\n",
				"Walkthrough",
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);

		if (answer == JOptionPane.YES_OPTION)
			showBarometer();
		else if (answer == JOptionPane.CANCEL_OPTION)
			return;
	}

	if (WStation.station.haveRain) {
		answer = JOptionPane.showConfirmDialog(
				this,
				"\nSet the rain calibration number on your weather station.\n\n",
				"Walkthrough",
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);

		if (answer == JOptionPane.YES_OPTION)
			showRainCal();
		else if (answer == JOptionPane.CANCEL_OPTION)
			return;

		answer = JOptionPane.showConfirmDialog(
				this,
				"\nEnter the total rain on your station.\n\n",
				"Walkthrough",
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);

		if (answer == JOptionPane.YES_OPTION)
			showRainfall();
		else if (answer == JOptionPane.CANCEL_OPTION)
			return;
	}

	answer = JOptionPane.showConfirmDialog(
			this,
			"\nSet the time on your weather station.\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showTimeDate();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;

	answer = JOptionPane.showConfirmDialog(
			this,
			"\nSet the archive interval on your weather station. We suggest using the \nlargest interval that still meets your needs. The default is 30 minutes.\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showArchive();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;

	answer = JOptionPane.showConfirmDialog(
			this,
			"\nWould you like to set any alarms on your weather station.\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showAlarms();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;
					
	if (!WStation.vantage()) {
		answer = JOptionPane.showConfirmDialog(
				this,
				"\nChoose which variables you would like the station to auto clear.\n\n",
				"Walkthrough",
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);

		if (answer == JOptionPane.YES_OPTION)
			showAutoClear();
		else if (answer == JOptionPane.CANCEL_OPTION)
			return;
	}
	
	answer = JOptionPane.showConfirmDialog(
			this,
			"\nSpecify the time(s) to have your station automatically downloaded.\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showAutoDownload();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;

	answer = JOptionPane.showConfirmDialog(
			this,
			"\nWould you like to set up your internet settings?\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE);

	if (answer == JOptionPane.YES_OPTION)
		showInternetSettings();
	else if (answer == JOptionPane.CANCEL_OPTION)
		return;


	
	// The closing question has only Yes and No; Yes restarts from the first step.
	answer = JOptionPane.showConfirmDialog(
			this,
			"\nYou are now done with walkthrough would you like to go back?\n\n",
			"Walkthrough",
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);
			
	// The restart is a nested call; its finally sets autoStuffOk true before this outer call's
	// finally does the same.
	if (answer == JOptionPane.YES_OPTION)
		startWalkthrough();
		
	} finally {
		GVars.autoStuffOk = true;
	}
}
/**
 * Updates the title and runs the auto clear, download and upload checks every 2.5 seconds.
 */
private void timer() {
	// Runs until the process exits: the title is refreshed, then auto clear, auto download and
	// auto upload run in that order on this thread, then it sleeps 2.5 seconds. A long download
	// delays the next tick by its own length.
	while (true) {
		setFrameTitle();
		checkAutoClear();
		checkAutoDownload();
		checkAutoUpload();		
		
		// An interrupt only ends the current sleep; the loop goes on.
		try { Thread.sleep(2500); }
		catch (InterruptedException e) { }
	}
}
/**
 * Shows the log file.
 */
public void viewLog() {
	
	// Any shown text pane is removed before log.txt from the program folder is shown.
	closeView();
	showFile(WStation.programPath(), "log.txt");
}
/**
 * Sets whether the menu bar, tool bar and the components on them are enabled.
 */
public void setEnabled(boolean enabled) {
	// Overrides JFrame.setEnabled without calling super, so the frame itself stays enabled and
	// only the five menus and the tool buttons change; PhoneBTN is not in the list.
	getFileMenu().setEnabled(enabled);
	getSetupMenu().setEnabled(enabled);
	getReportsMenu().setEnabled(enabled);
	getWindowMenu().setEnabled(enabled);
	getHelpMenu().setEnabled(enabled);
	getOpenStationBTN().setEnabled(enabled);
	getDownloadBTN().setEnabled(enabled);
	getBulletinBTN().setEnabled(enabled);
	getStripChartsBTN().setEnabled(enabled);
	getPlotBTN().setEnabled(enabled);
	getBrowseBTN().setEnabled(enabled);
	getRainDatabaseBTN().setEnabled(enabled);
	getCurrentNoaaMoBTN().setEnabled(enabled);
	getHelpBTN().setEnabled(enabled);
	getPrintBTN().setEnabled(enabled);
	getExitBTN().setEnabled(enabled);
}
/**
 * Sets the cursor and disables the menus and tool bar while the wait cursor is shown.
 */
public void setCursor(Cursor cursor) {
	// Every cursor change also switches the controls: the wait cursor disables menus and tool
	// buttons through setEnabled, and any other cursor enables them. checkAutoUpload relies on
	// this around each upload.
	super.setCursor(cursor);
	if (cursor.getType() == Cursor.WAIT_CURSOR)
		setEnabled(false);
	else
		setEnabled(true);
}

/**
 * Draws four fixed lines at x 100, the first on baseline y 60.
 */
public void drawBetaMessage(Graphics g) {
	
	// The line step comes from the metrics of the font g held on entry, read before the bold
	// 12-point font is set.
	FontMetrics fM = g.getFontMetrics();

	g.setColor(Color.black);
	g.setFont(new Font("Arial", Font.BOLD, 12));

	String betaLine1   = "Thank you for participating in the WeatherLink for Macintosh 5.0.2 beta test.";
	String betaLine2   = "Please e-mail suggestions, feedback and bug reports to beta@vendor.example";
	String betaLine3   = "The final version will be available for download at";
	String betaLine4   = "http://www.vendor.example/support/weather/software.asp";
	
	int x = 100, y = 60;

 	g.drawString(betaLine1, x, y);

	y += fM.getHeight();

 	g.drawString(betaLine2, x, y);
	
	y += fM.getHeight();
	 	
 	g.drawString(betaLine3, x, y);

	y += fM.getHeight();

 	g.drawString(betaLine4, x, y);
}

}
