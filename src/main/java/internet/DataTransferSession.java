/*
 * Runs a scheduled transfer of weather station output for one numbered upload profile, to an FTP
 * server, to a local directory, or to both. upload drives the whole job: it sizes a progress bar
 * from the report, template and image counts, can download from the station first, reads the
 * station clock and a sensor snapshot, and opens FTP. It then pushes reports, processed templates
 * and generated images through uploadFile and stores the next scheduled time. Every transfer goes
 * through uploadFile, which advances the shared progress counter and checks the cancel flag set
 * from the progress dialog. Per-profile settings come from the Internet<n>.cfg and Profile<n>.lst
 * files in the station directory, where n is the upload index plus one.
 */
package internet;

import bulletin.data.BulletinData;

import datetime.DateTime;

import download.Download;

import globals.Constants;
import globals.Func;
import globals.GVars;
import globals.Globals;
import globals.LogMessage;
import globals.WStation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JFrame;

import noaa.NOAAMonth;
import noaa.NOAAYear;

import serial.SensorImage;

/**
 * Acts as its own listener for the progress dialog, so both the cancel button and closing the
 * window end the current transfer through cancelUpload.
 */
public class DataTransferSession implements Globals, Constants, ActionListener,
		WindowListener {
	/**
	 * Progress dialog shared with the FTP session during upload; its maximum is set to the planned
	 * file total before any file is sent.
	 */
	private UploadProgressBar uploadBar;
	/**
	 * Single FTP connection reused for every file in one run; it also holds the local destination
	 * path used by local transfers.
	 */
	private FTPSession ftp;
	private Download d;
	/**
	 * Sensor snapshot read once per upload run and handed to the template and image builders, so
	 * all outputs of a run use the same readings.
	 */
	private SensorImage sI;
	private char tmpStr[] = new char[200];
	/**
	 * Station clock time filled in by getStationDateTime and passed to ProcessTemplate; it has to
	 * be refreshed before templates are processed.
	 */
	private DateTime stationDateTime = new DateTime();
	/**
	 * Number of files handled so far in the current run; reset at the start of upload and used as
	 * the progress bar value.
	 */
	private int uploadFileCount = 0;
	/**
	 * Set by cancelUpload and cleared at the start of upload; uploadFile and each upload stage
	 * check it and stop sending once it is true.
	 */
	private boolean cancelUpload = false;
	private String templateFiles[];
	/**
	 * Together with localTransferEnabled this selects the destinations: FTP only, local copy only,
	 * both, or neither, in which case upload returns at once.
	 */
	private boolean internetEnabled;
	private boolean localTransferEnabled;
	private JFrame parentFrame;

	/**
	 * Builds the FTP session from the station settings and wires up the progress dialog; no
	 * connection is opened here, that happens in upload or uploadFile.
	 */
	public DataTransferSession(JFrame parentFrame) {

		this.parentFrame = parentFrame;

		ftp = new FTPSession(WStation.station.host, WStation.station.port,
				WStation.station.userNameFTP, WStation.station.passwordFTP,
				WStation.station.remotePath);

		localTransferEnabled(WStation.station.localTransferEnabled);
		internetEnabled(WStation.station.internetEnabled);
		ftp.setLocalPath(WStation.station.localPath);

		ftp.usePassiveMode(WStation.station.usePassiveMode);

		uploadBar = new UploadProgressBar(parentFrame);
		// An empty host keeps the dialog's default title.
		if (WStation.station.host.length() > 0)
			uploadBar.setTitle(WStation.station.host);
		uploadBar.getCancelButton().addActionListener(this);
		uploadBar.addWindowListener(this);
		uploadBar.setValue(0);
		uploadBar.setMinimum(0);
	}

	/**
	 * Only the dialog's cancel button is registered with this listener, so any action event means
	 * cancel.
	 */
	public void actionPerformed(ActionEvent e) {
		cancelUpload();
	}

	/**
	 * Starts from the computer's current time, not from the previous scheduled time, and adds the
	 * interval selected by uploadTimeIndex for this profile. For example index 5 adds 30 minutes,
	 * so a run ending at 10:50 schedules the next one for 11:20. Index 12 uses DateTime.increment
	 * and 13 uses incWeek; 0 or any unlisted index leaves the time unchanged.
	 */
	public DateTime calculateNextUploadTime(int uploadIndex) {

		DateTime currentUpload = new DateTime();
		currentUpload.setCurrentTime();

		switch (WStation.station.uploadTimeIndex[uploadIndex]) {
		case 1:
			currentUpload.incMinute(1);
			break;
		case 2:
			currentUpload.incMinute(5);
			break;
		case 3:
			currentUpload.incMinute(10);
			break;
		case 4:
			currentUpload.incMinute(15);
			break;
		case 5:
			currentUpload.incMinute(30);
			break;
		case 6:
			currentUpload.incMinute(60);
			break;
		case 7:
			currentUpload.incMinute(120);
			break;
		case 8:
			currentUpload.incMinute(240);
			break;
		case 9:
			currentUpload.incMinute(480);
			break;
		case 10:
			currentUpload.incMinute(600);
			break;
		case 11:
			currentUpload.incMinute(720);
			break;
		case 12:
			currentUpload.increment();
			break;
		case 13:
			currentUpload.incWeek();
			break;
		default:
			break;
		}

		return (DateTime) currentUpload.copy();
	}

	/**
	 * Can be called from the event thread while upload is running; this class checks the flag only
	 * between files, so a file already being sent is not stopped here.
	 */
	public void cancelUpload() {
		cancelUpload = true;
		uploadBar.setVisible(false);
	}

	/**
	 * Delegates to the shared bulletin data object and returns its save result.
	 */
	public boolean createAppletDataFile(String fullPathName) {
		return Globals.bD.save(fullPathName);
	}

	/**
	 * Writes an HTML page that loads the bulletin applet, sized by station model: 800x570 for
	 * monitor, wizard and perception models, 800x805 for vantage, and 0x0 for any other model. The
	 * page carries three tag variants: a script-written OBJECT tag for Internet Explorer on
	 * Windows, a script-written EMBED tag for Netscape, and a plain APPLET tag, all passing title,
	 * model and look as param1 to param3.
	 */
	public void createBulletinHTML(String title, String fullPathName,
			int model, String appletLook) {

		int width = 0;
		int height = 0;

		String appletTitle = title;

		if (WStation.monitor(model) || WStation.wizard(model)
				|| WStation.perception(model)) {
			width = 800;
			height = 570;
		} else if (WStation.vantage(model)) {
			width = 800;
			height = 805;
		}

		// Only a failure to open the file is caught; it is printed and the method returns without
		// writing anything.
		try {
			PrintWriter pWriter = new PrintWriter(new FileOutputStream(
					fullPathName));

			pWriter.println("<HTML>");
			pWriter.println("<HEAD>");
			pWriter
					.println("<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">");
			pWriter
					.println("<META HTTP-EQUIV=\"Expires\" CONTENT=\"-1\">");
			pWriter.println("</HEAD>");
			pWriter.println("<BODY>");
			pWriter.println("<EMBED");
			pWriter.println("cache_option=\"No\"");
			pWriter.println("cache_archive=\"No\"");
			pWriter.println("cache_version =\"No\"");
			pWriter.println("</EMBED>");
			pWriter.println("<META HTTP-EQUIV=\"PRAGMA\" CONTENT=\"NOCACHE\">");
			pWriter
					.println("<!--\"CONVERTED_APPLET\"-->");
			pWriter.println("<!-- CONVERTER VERSION 1.3 -->");
			// Browser detection script; the _ie and _ns flags decide which tag the later script
			// writes.
			pWriter.println("<SCRIPT LANGUAGE=\"JavaScript\"><!--");
			pWriter
					.println("var _info = navigator.userAgent; var _ns = false;");
			pWriter.println("var _ie = (_info.indexOf(\"MSIE\") > 0 "
					+ "&& _info.indexOf(\"Win\") > 0 "
					+ "&& _info.indexOf(\"Windows 3.1\") < 0);");
			pWriter
					.println("//--></SCRIPT>");
			pWriter
					.println("<COMMENT><SCRIPT LANGUAGE=\"JavaScript1.1\"><!--");
			pWriter
					.println("var _ns = (navigator.appName.indexOf(\"Netscape\") >= 0 "
							+ "&& ((_info.indexOf(\"Win\") > 0 "
							+ "&& _info.indexOf(\"Win16\") < 0 "
							+ "&& java.lang.System.getProperty(\"os.version\").indexOf(\"3.5\") < 0) "
							+ "|| (_info.indexOf(\"Sun\") > 0) "
							+ "|| (_info.indexOf(\"Linux\") > 0)));");
			pWriter
					.println("//--></SCRIPT></COMMENT>");
			pWriter.println("<SCRIPT LANGUAGE=\"JavaScript\"><!--");
			pWriter
					.println("if (_ie == true) document.writeln('<OBJECT classid=\"clsid:8AD9C840-044E-11D1-B3E9-00805F499D93\" WIDTH = "
							+ width
							+ " HEIGHT = "
							+ height
							+ " codebase=\"http://java.sun.com/products/plugin/1.3/jinstall-13-win32.cab#Version=1,3,0,0\">"
							+ "<NOEMBED><XMP>');");
			// The EMBED variant uses a fixed 800x520 size instead of the model-based width and
			// height, and writes the parameter values without quotes.
			pWriter
					.println("else if (_ns == true) document.writeln('<EMBED "
							+ "type=\"application/x-java-applet;version=1.3\" "
							+ " CODE = \"bulletin.win.BulletinApplet.class\""
							+ " ARCHIVE = \"Bulletin.jar\""
							+ " WIDTH = 800 HEIGHT = 520 "
							+ " param1 = "
							+ appletTitle
							+ " "
							+ "param2 = "
							+ model
							+ " "
							+ "param3 = "
							+ appletLook
							+ " "
							+ "scriptable=false "
							+ "pluginspage=\"http://java.sun.com/products/plugin/1.3/plugin-install.html\""
							+ "><NOEMBED><XMP>');");
			pWriter
					.println("//--></SCRIPT>");

			// APPLET tag used when neither script flag is set; its PARAM lines carry the same
			// three values.
			pWriter
					.println("<APPLET "
							+ " CODE = \"bulletin.win.BulletinApplet.class\""
							+ " ARCHIVE = \"Bulletin.jar\""
							+ " WIDTH = "
							+ width
							+ " HEIGHT = "
							+ height
							+ " "
							+ "></XMP>");

			pWriter
					.println("<PARAM NAME = CODE VALUE = \"bulletin.win.BulletinApplet.class\" >");
			pWriter
					.println("<PARAM NAME = ARCHIVE VALUE = \"Bulletin.jar\" >");
			pWriter
					.println("<PARAM NAME=\"type\" VALUE=\"application/x-java-applet;version=1.3\">");
			pWriter
					.println("<PARAM NAME=\"scriptable\" VALUE=\"false\">");
			pWriter.println("<PARAM NAME = \"param1\" VALUE  = \""
					+ appletTitle + "\" \">");
			pWriter.println("<PARAM NAME = \"param2\" VALUE  = \""
					+ String.valueOf(model) + "\" \">");
			pWriter.println("<PARAM NAME = \"param3\" VALUE  = \"" + appletLook
					+ "\" \">");

			pWriter.println("</APPLET>");
			pWriter.println("<BR>");
			pWriter.println("<BR>");
			pWriter.println("</NOEMBED></EMBED></OBJECT>");
			// The APPLET block that follows is wrapped in an HTML comment, so browsers ignore it.
			pWriter.println("<!-- ");

			pWriter
					.println("<APPLET CODE = \"bulletin.win.BulletinApplet.class\" "
							+ "ARCHIVE = \"Bulletin.jar\" "
							+ "WIDTH = "
							+ width
							+ " "
							+ "HEIGHT = "
							+ height
							+ " "
							+ ">"
							+ "<PARAM NAME = \"param1\" "
							+ "VALUE  = \""
							+ appletTitle
							+ "\" > "
							+ "<PARAM NAME = \"param2\" VALUE = \""
							+ String.valueOf(model)
							+ "\" > "
							+ "<PARAM NAME = \"param3\" VALUE = \""
							+ appletLook + "\" >");
			pWriter.println("<BR>");
			pWriter.println("<BR>");
			pWriter.println("</APPLET>");
			pWriter.println("-->");

			pWriter
					.println("<!--\"END_CONVERTED_APPLET\"-->");
			pWriter.println("</BODY>");
			pWriter.println("</HTML>");

			// PrintWriter does not throw on write errors, so a failure after the file was opened
			// goes unreported by this method.
			pWriter.flush();
			pWriter.close();

		} catch (java.io.FileNotFoundException e) {
			System.out.println(e);
			return;
		}
	}

	public boolean internetEnabled() {
		return internetEnabled;
	}

	/**
	 * Overloaded by argument: the no-argument form reads the flag and this form sets it; the
	 * constructor seeds it from the station settings.
	 */
	public void internetEnabled(boolean enabled) {
		internetEnabled = enabled;
	}

	/**
	 * True only while the shared FTP connection is open; upload uses it to decide whether to close
	 * the connection.
	 */
	public boolean isOpen() {
		return ftp.isOpen();
	}

	public boolean localTransferEnabled() {
		return localTransferEnabled;
	}

	public void localTransferEnabled(boolean enabled) {
		localTransferEnabled = enabled;
	}

	public static void main(String args[]) {
		String host = "toolbox.vendor.example";
		host = "ftp.geocities.com";
		String userName = "";
		String password = "";

		Globals.serial.openPort("COM1", 19200, 3);

		System.out.println("exiting");
		System.exit(0);

	}

	/**
	 * Passes straight to the FTP session, so it depends on whatever connection state upload or
	 * uploadFile left behind.
	 */
	public void makeDirectory(String dir) {
		ftp.createDirectory(dir);
	}

	private void makeZoneTime(double[] t) {

		t[0] += WStation.station.timeZone;

		if (t[0] < 0)
			t[0] = t[0] + 24;
		else if (t[0] > 24)
			t[0] = t[0] - 24;
	}

	/**
	 * Changes only the FTP session's local destination; the station setting itself is left alone.
	 */
	public void setLocalPath(String localPath) {
		ftp.setLocalPath(localPath);
	}

	/**
	 * Downloads data from the station, dialing the modem first when the station uses a modem and
	 * is not connected yet. Returns false if dialing fails, otherwise the result of
	 * Download.startDownload.
	 */
	public boolean startDownload() {

		// Silent mode stays on for the whole download and is switched off again on every return
		// path, including both dial failures.
		GVars.gSilentMode = true;

		// If the station is not connected, check to see if the modem
		// needs to be dialed. If this is the case, dial the modem
		// before downloading.

		if (!WStation.station.connected
				&& (WStation.station.modem)) {
			// Mac OS X uses a separate modem object; a dial result of -1 counts as failure on both
			// paths.
			if (System.getProperty("os.name").equals("Mac OS X")) {
				if (Globals.macModem.dial() == -1) {
					GVars.gSilentMode = false;
					return (false);
				}
			} else if (Globals.modem.dial() == -1) {
				GVars.gSilentMode = false;
				return (false);
			}
		}

		// A new Download is created on every call, tied to the parent frame.
		Download d = new Download(parentFrame);

		boolean downloadStatus = d.startDownload();

		GVars.gSilentMode = false;

		return (downloadStatus);
	}

	/**
	 * Runs one full transfer for the given profile index. The order matters: the file total is
	 * counted before the bar is shown, the optional station download comes before reading the
	 * station clock and sensor snapshot so generated files use fresh data, and FTP is opened
	 * before any file is sent.
	 */
	public void upload(int uploadIndex) {

		String remoteHTMLDirectory = new String();
		uploadFileCount = 0;
		cancelUpload = false;
		int maxFileCount = 0;

		if (!localTransferEnabled() && !internetEnabled())
			return;

		if (internetEnabled()) {
			if (WStation.station.host.length() > 0)
				uploadBar.setTitle(WStation.station.host + " for upload "
						+ (uploadIndex + 1));
			uploadBar.getFileTransferBar().setVisible(true);
		} else if (localTransferEnabled())
			uploadBar.setTitle("Local Transfer");

		// Update total maxFileCount to upload

		maxFileCount += WStation.station.reportFileCount[uploadIndex];
		// The template count includes only listed files that exist on disk, matching the files
		// uploadTemplateFiles later handles.
		maxFileCount += getTemplateFileCount(uploadIndex);

		// Image lists are built once here and passed on to the upload steps, so the counted files
		// and the sent files come from the same config read.
		Vector currentImageUploadFiles = getCurrentImageUploadFiles(uploadIndex);
		maxFileCount += currentImageUploadFiles.size();

		Vector historicalImageUploadFiles = getHistoricalImageUploadFiles(uploadIndex);
		maxFileCount += historicalImageUploadFiles.size();

		// Returns before the dialog is shown, so no station download, FTP connection or schedule
		// update happens when nothing is selected; the next upload time stays as it was.
		if (maxFileCount == 0)
			return;

		uploadBar.setValue(0);
		uploadBar.setMaximum(maxFileCount);
		uploadBar.setVisible(true);

		uploadBar.setText("Initializing Transfer... please wait...");

		// The download result is ignored; the transfer goes on with whatever data is on disk.
		if (WStation.station.downloadFirst[uploadIndex]) {
			uploadBar.setText("Downloading from station...");
			startDownload();
		}

		// Has to run before uploadTemplateFiles, which passes stationDateTime to ProcessTemplate.
		getStationDateTime();

		sI = new SensorImage();
		Globals.serial.getSingleSensorImage(sI);

		// When the FTP connection fails to open, the run stops before the next upload time is
		// computed, so the schedule does not advance and no local copies are made either.
		if (internetEnabled() && !ftp.open()) {
			uploadBar.setText("Error uploading!");
			Func.delay(2);
			uploadBar.setVisible(false);
			return;
		}

		// Gives the FTP session a reference to the same progress dialog.
		ftp.uploadBar = uploadBar;

		// A false result from the report stage is not checked here; the template and image stages
		// still run, and each of them checks the cancel flag first.
		uploadReportFiles(uploadIndex);
		uploadTemplateFiles(uploadIndex, sI);
		uploadCurrentImageFiles(uploadIndex, sI, currentImageUploadFiles);
		uploadHistoricalImageFiles(uploadIndex, sI, historicalImageUploadFiles);

		// The next time is stored in packed form in the station settings and written out by
		// WStation.save below, even when the run was cancelled.
		DateTime nextUpload = calculateNextUploadTime(uploadIndex);
		WStation.station.nextUploadDate[uploadIndex] = nextUpload
				.getPackedDate();
		WStation.station.nextUploadTime[uploadIndex] = nextUpload.packedTime;

		if (ftp.isOpen())
			ftp.close();

		WStation.save();

		// A cancelled run skips the finished message and its two-second pause.
		if (!cancelUpload) {
			uploadBar.setText("Transfer finished!");
			Func.delay(2);
		}
		uploadBar.setVisible(false);
	}

	/**
	 * Sends one file to the server, the local directory, or both. If FTP is not open yet, it opens
	 * a connection and closes it again afterwards, so the method also works outside upload.
	 * Returns false only when cancelled or when that on-demand open fails; failed transfers are
	 * logged but still return true.
	 */
	public boolean uploadFile(String fileName, String remotePath,
			String optionalSubDir) {

		boolean closeFTP = false;
		if (cancelUpload)
			return (false);
		if (!ftp.isOpen() && internetEnabled()) {
			if (!ftp.open())
				return (false);
			closeFTP = true;
		}

		File f = new File(fileName);

		if (internetEnabled()) {
			uploadBar.setRemoteDirText(File.separator + remotePath);
		}

		if (localTransferEnabled()) {
			uploadBar.setLocalDirText(ftp.getLocalPath() + File.separator
					+ optionalSubDir);
		}

		// A missing file is skipped without a message but is still counted below, so the progress
		// bar reaches its maximum even when some planned files were not produced.
		if (f.exists()) {
			if (internetEnabled()) {
				if (remotePath.length() == 0)
					uploadBar.setText("Uploading: " + f.getName());
				else
					uploadBar.setText("Uploading: " + f.getName());
				// Names with .txt anywhere after the first character, such as download.txt, take
				// the true branch; a name that starts with .txt would not, since indexOf returns 0
				// for it.
				if (f.getName().indexOf(".txt") > 0) {
					if (ftp.putFile(remotePath, f.getAbsolutePath(), true))
						LogMessage.log("uploaded " + f.getAbsolutePath());
					else
						LogMessage.log("upload " + f.getAbsolutePath()
								+ " failed!!!");
				} else {
					if (ftp.putFile(remotePath, f.getAbsolutePath(), false))
						LogMessage.log("uploaded " + f.getAbsolutePath());
					else
						LogMessage.log("upload " + f.getAbsolutePath()
								+ " failed!!!");
				}
			}

			// Local copies go to the session's local path joined with optionalSubDir, the same
			// subdirectory that templates and images use remotely.
			if (localTransferEnabled()) {
				uploadBar.setText("Transferring: " + f.getName());
				if (ftp.putLocalFile(f.getAbsolutePath(), ftp.getLocalPath()
						+ File.separator + optionalSubDir))
					LogMessage.log("uploaded " + f.getAbsolutePath());
				else
					LogMessage.log("upload " + f.getAbsolutePath()
							+ " failed!!!");
			}

		}

		uploadBar.setValue(++uploadFileCount);

		if (closeFTP)
			ftp.close();
		return (true);
	}

	/**
	 * Stops at the first file for which uploadFile returns false, which happens on cancellation or
	 * a failed FTP open, and reports false.
	 */
	public boolean uploadFiles(String[] files, String remotePath) {

		for (int i = 0; i < files.length; i++)
			if (!uploadFile(files[i], remotePath, ""))
				return (false);
		return (true);
	}

	/**
	 * Regenerates each selected report in the program directory and uploads it to the remote root
	 * path with no local subdirectory, stopping at the first uploadFile failure. The progress
	 * total in upload uses the stored reportFileCount, not these flags.
	 */
	public boolean uploadReportFiles(int uploadIndex) {

		if (WStation.station.uploadNOAAMO[uploadIndex]) {
			NOAAMonth noaaMonth = new NOAAMonth();
			noaaMonth.createHTMLFile(WStation.programPath() + File.separator
					+ "NOAAMO.html");
			if (!uploadFile(WStation.programPath() + File.separator
					+ "NOAAMO.html", WStation.station.remotePath, ""))
				return (false);
		}

		if (WStation.station.uploadNOAAYR[uploadIndex]) {
			NOAAYear noaaYear = new NOAAYear();
			noaaYear.createHTMLFile(WStation.programPath() + File.separator
					+ "NOAAYR.html");
			if (!uploadFile(WStation.programPath() + File.separator
					+ "NOAAYR.html", WStation.station.remotePath, ""))
				return (false);
		}

		if (WStation.station.archive2Day[uploadIndex]) {
			// The export covers 2 days here and 7 days below; both files are then uploaded from
			// the program directory.
			Download.createAutoExportFile(2, "download.txt");
			if (!uploadFile(WStation.programPath() + File.separator
					+ "download.txt", WStation.station.remotePath, ""))
				return (false);
		}

		if (WStation.station.archiveWeek[uploadIndex]) {
			Download.createAutoExportFile(7, "archiveweek.txt");
			if (!uploadFile(WStation.programPath() + File.separator
					+ "archiveweek.txt", WStation.station.remotePath, ""))
				return (false);
		}

		return (true);
	}

	/**
	 * Reads Profile<n>.lst: the first line is a destination subdirectory, the second an output
	 * extension (empty means htm), and each further line a template path. Files ending in .htx are
	 * filled in by ProcessTemplate from the snapshot, fresh high/lows and stationDateTime, and the
	 * result is uploaded; other listed files are uploaded as they are. Missing templates are
	 * skipped.
	 */
	public void uploadTemplateFiles(int uploadIndex, SensorImage sI) {

		if (getTemplateFileCount(uploadIndex) == 0 || cancelUpload)
			return;

		String fileName = "Profile" + (uploadIndex + 1) + ".lst";
		String absolutePath = WStation.stationPath() + File.separator
				+ fileName;
		BulletinData bD = new BulletinData();
		String tmpStr = new String();

		BulletinData.calcBulletinData(bD, sI);

		File profileList = new File(absolutePath);

		if (profileList.exists()) {
			uploadBar.setText("Uploading template files");
			// High/low values are fetched once for all templates, and only when a profile list
			// exists.
			bD.setAllHiLows();
			try {
				BufferedReader buffReader = new BufferedReader(new FileReader(
						profileList));
				try {

				// An empty list file is opened, but nothing is read from it.
				if (profileList.length() > 0) {

					String destPath = buffReader.readLine();
					String fileExt = buffReader.readLine();
					if (fileExt.length() == 0)
						fileExt = "htm";

					while (buffReader.ready()) {
						File templateFile = new File(buffReader.readLine());
						File newTemplateFile;
						tmpStr = templateFile.getName();
						// The output name keeps everything up to the first dot and adds the
						// configured extension, so weather.htx with extension html becomes
						// weather.html and a.b.htx becomes a.html; the output is written next to
						// the template.
						if (tmpStr.endsWith(".htx")) {
							fileName = tmpStr
									.substring(0, tmpStr.indexOf(".") + 1);
							fileName += fileExt;

							newTemplateFile = new File(templateFile.getParent()
									+ File.separator + fileName);
						} else
							newTemplateFile = new File(templateFile.getParent()
									+ File.separator + tmpStr);

						if (templateFile.exists()) {
							if (templateFile.getName().endsWith(".htx")) {
								ProcessTemplate processTemplate = new ProcessTemplate(
										sI, bD, stationDateTime);
								// Only a template that was processed successfully is uploaded;
								// otherwise uploadFile is not called and the progress bar does not
								// advance for it.
								if (processTemplate.processTemplateFile(
										templateFile, newTemplateFile)) {
									// With a destination subdirectory, the remote path has it
									// appended; the same value is passed as the local
									// subdirectory.
									if (destPath.length() > 0) {
										uploadFile(newTemplateFile
												.getAbsolutePath(),
												WStation.station.remotePath
														+ File.separator
														+ destPath, destPath);
									} else
										uploadFile(newTemplateFile
												.getAbsolutePath(),
												WStation.station.remotePath,
												destPath);
								}
							} else {
								uploadFile(newTemplateFile.getAbsolutePath(),
										WStation.station.remotePath, destPath);
							}
						}
					}
				}
				} finally {
					// Closed in finally, so the reader is released even when reading throws.
					buffReader.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds and uploads the selected current-conditions images. Styling comes from
	 * Internet<n>.cfg: CIDLG_BACKGROUND_COLOR 0 to 4 picks a background, 3 also switches the text
	 * to white, and unlisted values keep light grey on black apart from the special case handled
	 * below. Images are written into CurrentImages under the station directory and sent to the
	 * remote path plus CIDLG_DIRECTORY.
	 */
	public void uploadCurrentImageFiles(int uploadIndex, SensorImage sI,
			Vector imageFiles) {

		if (imageFiles.size() == 0 || cancelUpload)
			return;

		uploadBar.setText("Uploading current image files");

		String fileName = "Internet" + (uploadIndex + 1) + ".cfg";
		String configPath = WStation.stationPath() + File.separator
				+ fileName;
		InternetConfig config = new InternetConfig();
		BulletinData bD = new BulletinData();
		boolean showHighLows = false;
		Color backgroundColor = new Color(200, 200, 200);
		Color textColor = Color.black;

		config.load(configPath);

		int color = config.getInt("CIDLG_BACKGROUND_COLOR");
		switch (color) {
		case 0:
			backgroundColor = Color.green;
			break;
		case 1:
			backgroundColor = Color.yellow;
			break;
		case 2:
			backgroundColor = Color.white;
			break;
		case 3:
			backgroundColor = Color.blue;
			textColor = Color.white;
			break;
		case 4:
			backgroundColor = new Color(200, 200, 200);
			break;
		default:
			// do nothing
		}

		// Bulletin data is computed from the same snapshot used for templates; high/lows are
		// fetched again here only when the config asks for them.
		BulletinData.calcBulletinData(bD, sI);
		if (config.getInt("CIDLG_SHOW_HI_LOW_VALUES") == 1) {
			uploadBar.setText("Retrieving station high/lows...");
			bD.setAllHiLows();
			showHighLows = true;
		}

		int imageNo;
		String pathName = WStation.stationPath() + File.separator
				+ "CurrentImages";
		File tempDir = new File(pathName);

		// If the image directory cannot be created, all images are skipped and the progress bar
		// stays short of its total.
		if (!tempDir.exists()) {
			if (!tempDir.mkdir())
				return;
		}

		String remotePath = WStation.station.remotePath;
		String subDirPath = config.get("CIDLG_DIRECTORY");

		// The literal text (value not set) is treated like an empty value, and the files then go
		// to the remote root.
		if (!subDirPath.equals("(value not set)") && (subDirPath.length() > 0))
			remotePath += File.separator + subDirPath;

		// color 5 uses the bulletin's own colors
		if (color == 5) {
			CurrentImageFactory.initialize(bD);
			CurrentImageFactory.useBulletinColors(true);
		} else
			CurrentImageFactory.initialize(backgroundColor, textColor, bD);

		// The factory is configured through static calls, so these settings apply to every image
		// created in the loop below.
		CurrentImageFactory.showHighLows(showHighLows);

		// Each entry is an image number stored as a string; the factory maps it to a file name and
		// draws the image before it is uploaded. After cancellation the loop still draws images,
		// but uploadFile returns at once.
		for (int i = 0; i < imageFiles.size(); i++) {
			imageNo = Integer.parseInt((String) imageFiles.elementAt(i));
			String imageFilePath = pathName + File.separator
					+ CurrentImageFactory.getFileName(imageNo);
			CurrentImageFactory.createImage(imageNo, imageFilePath);
			uploadFile(imageFilePath, remotePath, subDirPath);
		}

	}

	/**
	 * Same flow as the current-image upload, using the HIDLG keys, the HistoricalImages directory,
	 * a red plot line by default and HIDLG_PLOT_SPAN passed to the factory.
	 */
	public void uploadHistoricalImageFiles(int uploadIndex, SensorImage sI,
			Vector imageFiles) {

		if (imageFiles.size() == 0 || cancelUpload)
			return;

		uploadBar.setText("Uploading historical image files");

		String fileName = "Internet" + (uploadIndex + 1) + ".cfg";
		String configPath = WStation.stationPath() + File.separator
				+ fileName;
		InternetConfig config = new InternetConfig();
		Color backgroundColor = new Color(200, 200, 200);
		Color textColor = Color.black;
		Color lineColor = Color.red;

		config.load(configPath);

		int color = config.getInt("HIDLG_BACKGROUND_COLOR");
		switch (color) {
		case 0:
			backgroundColor = Color.green;
			break;
		case 1:
			backgroundColor = Color.yellow;
			break;
		case 2:
			backgroundColor = Color.white;
			break;
		case 3:
			backgroundColor = Color.blue;
			textColor = Color.white;
			break;
		case 4:
			backgroundColor = new Color(200, 200, 200);
			break;
		default:
			// do nothing
		}

		int imageNo;
		String pathName = WStation.stationPath() + File.separator
				+ "HistoricalImages";
		File tempDir = new File(pathName);

		if (!tempDir.exists()) {
			if (!tempDir.mkdir())
				return;
		}

		String remotePath = WStation.station.remotePath;
		String subDirPath = config.get("HIDLG_DIRECTORY");

		if (!subDirPath.equals("(value not set)") && (subDirPath.length() > 0))
			remotePath += File.separator + subDirPath;

		// Read before initialization because both branches pass the span to the factory.
		int plotSpan = config.getInt("HIDLG_PLOT_SPAN");
		// color 6 uses the plot's own colors
		if (color == 6) {
			HistoricalImageFactory.initialize(plotSpan);
			HistoricalImageFactory.usePlotColors(true);
		} else
			HistoricalImageFactory.initialize(backgroundColor, textColor,
					lineColor, plotSpan);

		// A value of 1 turns on black plot lines; any other value makes no call.
		int plotBlackLines = config.getInt("HIDLG_PLOT_BLACK_LINES");
		if (plotBlackLines == 1)
			HistoricalImageFactory.useBlackPlotLines(true);

		for (int i = 0; i < imageFiles.size(); i++) {
			imageNo = Integer.parseInt((String) imageFiles.elementAt(i));
			String imageFilePath = pathName + File.separator
					+ HistoricalImageFactory.getFileName(imageNo);
			HistoricalImageFactory.createImage(imageNo, imageFilePath);
			uploadFile(imageFilePath, remotePath, subDirPath);
		}

	}

	/**
	 * Builds a time from the station's own clock instead of the computer's. The year array is
	 * seeded with the computer's year before the serial call, which takes the year by reference
	 * along with the other fields. Seconds are set to zero and the time is repacked so that the
	 * packed value agrees with the parts.
	 */
	public void getStationDateTime() {

		stationDateTime = new DateTime();
		stationDateTime.setCurrentTime();

		short year[] = new short[1];
		short month[] = new short[1];
		short day[] = new short[1];
		short hour[] = new short[1];
		short min[] = new short[1];

		year[0] = (short) stationDateTime.year;
		Globals.serial.getStationTime(year, month, day, hour, min);
		stationDateTime.setDate(month[0], day[0], year[0]);
		stationDateTime.hour = hour[0];
		stationDateTime.min = min[0];
		stationDateTime.sec = 0;
		stationDateTime.packTime();
	}

	/**
	 * Counts the template paths in Profile<n>.lst that exist on disk, skipping the two header
	 * lines, so upload can size its progress bar. Returns 0 when the list is missing or empty;
	 * after a read error it returns whatever had been counted by then.
	 */
	public int getTemplateFileCount(int dialogNo) {

		int totalFileCount = 0;

		String fileName = "Profile" + (dialogNo + 1) + ".lst";
		String absolutePath = WStation.stationPath() + File.separator
				+ fileName;

		File profileList = new File(absolutePath);

		if (profileList.exists()) {
			try {

				BufferedReader buffReader = new BufferedReader(new FileReader(
						profileList));
				try {

				if (profileList.length() > 0) {

					buffReader.readLine(); // skip destPath
					buffReader.readLine(); // skip fileExt

					// ready() ends the loop when no more buffered input is available, the same
					// test uploadTemplateFiles uses, so both methods walk the same lines.
					while (buffReader.ready()) {
						File f = new File(buffReader.readLine());
						if (f.exists()) {
							totalFileCount++;
						}
					}

					return (totalFileCount);
				}
				} finally {
					buffReader.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return (totalFileCount);
	}

	/**
	 * Returns the current-image numbers chosen in Internet<n>.cfg for the station's model family.
	 * Each model check replaces the list, so if more than one matched, the last one wins; if none
	 * matches, the list is empty.
	 */
	public Vector getCurrentImageUploadFiles(int uploadIndex) {

		Vector currentImageFiles = new Vector();

		String fileName = "Internet" + (uploadIndex + 1) + ".cfg";
		String configPath = WStation.stationPath() + File.separator
				+ fileName;
		InternetConfig config = new InternetConfig();
		config.load(configPath);

		if (WStation.vantage())
			currentImageFiles = getVantageCurrentImages(config, uploadIndex);

		if (WStation.monitor())
			currentImageFiles = getMonitorCurrentImages(config, uploadIndex);

		if (WStation.wizard())
			currentImageFiles = getWizardCurrentImages(config, uploadIndex);

		if (WStation.perception())
			currentImageFiles = getPerceptionCurrentImages(config, uploadIndex);

		return (currentImageFiles);
	}

	/**
	 * Vantage offers the widest set, 1 to 25; the storm, monthly, yearly and rate rain images 16
	 * to 19 are added only when station.haveRain is set, while daily rain 15 does not depend on
	 * it.
	 */
	private Vector getVantageCurrentImages(InternetConfig config, int uploadIndex) {
		Vector currentImageFiles = new Vector();

		if (config.getInt("CIDLG_INSIDE_TEMP") == 1)
			currentImageFiles.addElement(String.valueOf(1));
		if (config.getInt("CIDLG_OUTSIDE_TEMP") == 1)
			currentImageFiles.addElement(String.valueOf(2));
		if (config.getInt("CIDLG_HEAT_INDEX") == 1)
			currentImageFiles.addElement(String.valueOf(3));
		if (config.getInt("CIDLG_INSIDE_HEAT_INDEX") == 1)
			currentImageFiles.addElement(String.valueOf(4));
		if (config.getInt("CIDLG_INSIDE_HUM") == 1)
			currentImageFiles.addElement(String.valueOf(5));
		if (config.getInt("CIDLG_OUTSIDE_HUM") == 1)
			currentImageFiles.addElement(String.valueOf(6));
		if (config.getInt("CIDLG_DEW_POINT") == 1)
			currentImageFiles.addElement(String.valueOf(7));
		if (config.getInt("CIDLG_INSIDE_DEW_POINT") == 1)
			currentImageFiles.addElement(String.valueOf(8));
		if (config.getInt("CIDLG_WIND_DIRECTION") == 1)
			currentImageFiles.addElement(String.valueOf(9));
		if (config.getInt("CIDLG_WIND_CHILL") == 1)
			currentImageFiles.addElement(String.valueOf(10));
		if (config.getInt("CIDLG_WIND_SPEED") == 1)
			currentImageFiles.addElement(String.valueOf(11));
		if (config.getInt("CIDLG_BAROMETER") == 1)
			currentImageFiles.addElement(String.valueOf(12));
		if (config.getInt("CIDLG_SOLAR_RAD") == 1)
			currentImageFiles.addElement(String.valueOf(13));
		if (config.getInt("CIDLG_UV") == 1)
			currentImageFiles.addElement(String.valueOf(14));
		if (config.getInt("CIDLG_DAILY_RAIN") == 1)
			currentImageFiles.addElement(String.valueOf(15));
		if (WStation.station.haveRain) {
			if (config.getInt("CIDLG_RAIN_STORM") == 1)
				currentImageFiles.addElement(String.valueOf(16));
			if (config.getInt("CIDLG_MONTHLY_RAIN") == 1)
				currentImageFiles.addElement(String.valueOf(17));
			if (config.getInt("CIDLG_YEAR_RAIN") == 1)
				currentImageFiles.addElement(String.valueOf(18));
			if (config.getInt("CIDLG_RAIN_RATE") == 1)
				currentImageFiles.addElement(String.valueOf(19));
		}
		if (config.getInt("CIDLG_DAILY_ET") == 1)
			currentImageFiles.addElement(String.valueOf(20));
		if (config.getInt("CIDLG_MONTHLY_ET") == 1)
			currentImageFiles.addElement(String.valueOf(21));
		if (config.getInt("CIDLG_YEAR_ET") == 1)
			currentImageFiles.addElement(String.valueOf(22));
		if (config.getInt("CIDLG_EMC") == 1)
			currentImageFiles.addElement(String.valueOf(23));
		if (config.getInt("CIDLG_AIR_DENSITY") == 1)
			currentImageFiles.addElement(String.valueOf(24));
		if (config.getInt("CIDLG_THW_INDEX") == 1)
			currentImageFiles.addElement(String.valueOf(25));

		return (currentImageFiles);
	}

	/**
	 * Monitor images: heat index, outside humidity, dew point and THW need haveHumOut, and daily
	 * and yearly rain need haveRain. The keys for storm, monthly rain, rain rate, solar, UV and ET
	 * are not read for this model.
	 */
	private Vector getMonitorCurrentImages(InternetConfig config, int uploadIndex) {
		Vector currentImageFiles = new Vector();

		if (config.getInt("CIDLG_INSIDE_TEMP") == 1)
			currentImageFiles.addElement(String.valueOf(1));
		if (config.getInt("CIDLG_OUTSIDE_TEMP") == 1)
			currentImageFiles.addElement(String.valueOf(2));
		if (WStation.station.haveHumOut) {
			if (config.getInt("CIDLG_HEAT_INDEX") == 1)
				currentImageFiles.addElement(String.valueOf(3));
		}
		if (config.getInt("CIDLG_INSIDE_HEAT_INDEX") == 1)
			currentImageFiles.addElement(String.valueOf(4));
		if (config.getInt("CIDLG_INSIDE_HUM") == 1)
			currentImageFiles.addElement(String.valueOf(5));
		if (WStation.station.haveHumOut) {
			if (config.getInt("CIDLG_OUTSIDE_HUM") == 1)
				currentImageFiles.addElement(String.valueOf(6));
			if (config.getInt("CIDLG_DEW_POINT") == 1)
				currentImageFiles.addElement(String.valueOf(7));
		}
		if (config.getInt("CIDLG_INSIDE_DEW_POINT") == 1)
			currentImageFiles.addElement(String.valueOf(8));
		if (config.getInt("CIDLG_WIND_DIRECTION") == 1)
			currentImageFiles.addElement(String.valueOf(9));
		if (config.getInt("CIDLG_WIND_CHILL") == 1)
			currentImageFiles.addElement(String.valueOf(10));
		if (config.getInt("CIDLG_WIND_SPEED") == 1)
			currentImageFiles.addElement(String.valueOf(11));
		if (config.getInt("CIDLG_BAROMETER") == 1)
			currentImageFiles.addElement(String.valueOf(12));

		if (WStation.station.haveRain) {
			if (config.getInt("CIDLG_DAILY_RAIN") == 1)
				currentImageFiles.addElement(String.valueOf(15));
			if (config.getInt("CIDLG_YEAR_RAIN") == 1)
				currentImageFiles.addElement(String.valueOf(18));
		}

		if (config.getInt("CIDLG_EMC") == 1)
			currentImageFiles.addElement(String.valueOf(23));
		if (config.getInt("CIDLG_AIR_DENSITY") == 1)
			currentImageFiles.addElement(String.valueOf(24));
		if (WStation.station.haveHumOut) {
			if (config.getInt("CIDLG_THW_INDEX") == 1)
				currentImageFiles.addElement(String.valueOf(25));
		}

		return (currentImageFiles);
	}

	/**
	 * Wizard images are limited to temperature, wind and rain; wind direction 9 is left out when
	 * station.model equals 3.
	 */
	private Vector getWizardCurrentImages(InternetConfig config, int uploadIndex) {
		Vector currentImageFiles = new Vector();

		if (config.getInt("CIDLG_INSIDE_TEMP") == 1)
			currentImageFiles.addElement(String.valueOf(1));
		if (config.getInt("CIDLG_OUTSIDE_TEMP") == 1)
			currentImageFiles.addElement(String.valueOf(2));
		if (WStation.station.model != 3) {
			if (config.getInt("CIDLG_WIND_DIRECTION") == 1)
				currentImageFiles.addElement(String.valueOf(9));
		}
		if (config.getInt("CIDLG_WIND_CHILL") == 1)
			currentImageFiles.addElement(String.valueOf(10));
		if (config.getInt("CIDLG_WIND_SPEED") == 1)
			currentImageFiles.addElement(String.valueOf(11));

		if (WStation.station.haveRain) {
			if (config.getInt("CIDLG_DAILY_RAIN") == 1)
				currentImageFiles.addElement(String.valueOf(15));
			if (config.getInt("CIDLG_YEAR_RAIN") == 1)
				currentImageFiles.addElement(String.valueOf(18));
		}
		return (currentImageFiles);
	}

	/**
	 * Perception images cover only the inside readings, the barometer and the CIDLG_EMC image.
	 */
	private Vector getPerceptionCurrentImages(InternetConfig config,
			int uploadIndex) {

		Vector currentImageFiles = new Vector();

		if (config.getInt("CIDLG_INSIDE_TEMP") == 1)
			currentImageFiles.addElement(String.valueOf(1));
		if (config.getInt("CIDLG_INSIDE_HEAT_INDEX") == 1)
			currentImageFiles.addElement(String.valueOf(4));
		if (config.getInt("CIDLG_INSIDE_HUM") == 1)
			currentImageFiles.addElement(String.valueOf(5));
		if (config.getInt("CIDLG_INSIDE_DEW_POINT") == 1)
			currentImageFiles.addElement(String.valueOf(8));
		if (config.getInt("CIDLG_BAROMETER") == 1)
			currentImageFiles.addElement(String.valueOf(12));

		if (config.getInt("CIDLG_EMC") == 1)
			currentImageFiles.addElement(String.valueOf(23));

		return (currentImageFiles);
	}

	/**
	 * Historical counterpart of getCurrentImageUploadFiles, with the same rule that the last
	 * matching model wins. These numbers follow the historical factory's own numbering, so one
	 * reading can carry a different number than its current image: heat index is 3 as a current
	 * image and 5 as a historical one.
	 */
	public Vector getHistoricalImageUploadFiles(int uploadIndex) {
		Vector historicalImageFiles = new Vector();

		String fileName = "Internet" + (uploadIndex + 1) + ".cfg";
		String configPath = WStation.stationPath() + File.separator
				+ fileName;
		InternetConfig config = new InternetConfig();
		config.load(configPath);

		if (WStation.vantage())
			historicalImageFiles = getVantageHistoricalImages(config,
					uploadIndex);

		if (WStation.monitor())
			historicalImageFiles = getMonitorHistoricalImages(config,
					uploadIndex);

		if (WStation.wizard())
			historicalImageFiles = getWizardHistoricalImages(config,
					uploadIndex);

		if (WStation.perception())
			historicalImageFiles = getPerceptionHistoricalImages(config,
					uploadIndex);

		return (historicalImageFiles);

	}

	/**
	 * Vantage historical set; only the rain plot, 13, depends on haveRain.
	 */
	private Vector getVantageHistoricalImages(InternetConfig config, int uploadIndex) {
		Vector historicalImageFiles = new Vector();

		if (config.getInt("HIDLG_INSIDE_TEMP") == 1)
			historicalImageFiles.addElement(String.valueOf(1));
		if (config.getInt("HIDLG_OUTSIDE_TEMP") == 1)
			historicalImageFiles.addElement(String.valueOf(2));
		if (config.getInt("HIDLG_HEAT_INDEX") == 1)
			historicalImageFiles.addElement(String.valueOf(5));
		if (config.getInt("HIDLG_INSIDE_HEAT_INDEX") == 1)
			historicalImageFiles.addElement(String.valueOf(6));
		if (config.getInt("HIDLG_INSIDE_HUM") == 1)
			historicalImageFiles.addElement(String.valueOf(7));
		if (config.getInt("HIDLG_OUTSIDE_HUM") == 1)
			historicalImageFiles.addElement(String.valueOf(8));
		if (config.getInt("HIDLG_DEW_POINT") == 1)
			historicalImageFiles.addElement(String.valueOf(9));
		if (config.getInt("HIDLG_INSIDE_DEW_POINT") == 1)
			historicalImageFiles.addElement(String.valueOf(10));
		if (config.getInt("HIDLG_WIND_CHILL") == 1)
			historicalImageFiles.addElement(String.valueOf(11));
		if (config.getInt("HIDLG_WIND_DIRECTION") == 1)
			historicalImageFiles.addElement(String.valueOf(12));
		if (WStation.station.haveRain) {
			if (config.getInt("HIDLG_RAIN") == 1)
				historicalImageFiles.addElement(String.valueOf(13));
		}
		if (config.getInt("HIDLG_THW_INDEX") == 1)
			historicalImageFiles.addElement(String.valueOf(14));
		if (config.getInt("HIDLG_WIND_SPEED") == 1)
			historicalImageFiles.addElement(String.valueOf(15));
		if (config.getInt("HIDLG_HIGH_WIND_SPEED") == 1)
			historicalImageFiles.addElement(String.valueOf(16));
		if (config.getInt("HIDLG_BAROMETER") == 1)
			historicalImageFiles.addElement(String.valueOf(17));
		if (config.getInt("HIDLG_EMC") == 1)
			historicalImageFiles.addElement(String.valueOf(18));
		if (config.getInt("HIDLG_AIR_DENSITY") == 1)
			historicalImageFiles.addElement(String.valueOf(19));

		return (historicalImageFiles);
	}

	/**
	 * Monitor historical set; haveHumOut gates 6, 8, 9 and 14, and haveRain gates 13.
	 */
	private Vector getMonitorHistoricalImages(InternetConfig config, int uploadIndex) {
		Vector historicalImageFiles = new Vector();

		if (config.getInt("HIDLG_INSIDE_TEMP") == 1)
			historicalImageFiles.addElement(String.valueOf(1));
		if (config.getInt("HIDLG_OUTSIDE_TEMP") == 1)
			historicalImageFiles.addElement(String.valueOf(2));
		if (config.getInt("HIDLG_HEAT_INDEX") == 1)
			historicalImageFiles.addElement(String.valueOf(5));

		if (WStation.station.haveHumOut) {
			if (config.getInt("HIDLG_INSIDE_HEAT_INDEX") == 1)
				historicalImageFiles
						.addElement(String.valueOf(6));
		}
		if (config.getInt("HIDLG_INSIDE_HUM") == 1)
			historicalImageFiles.addElement(String.valueOf(7));
		if (WStation.station.haveHumOut) {
			if (config.getInt("HIDLG_OUTSIDE_HUM") == 1)
				historicalImageFiles.addElement(String.valueOf(8));
			if (config.getInt("HIDLG_DEW_POINT") == 1)
				historicalImageFiles.addElement(String.valueOf(9));
		}
		if (config.getInt("HIDLG_INSIDE_DEW_POINT") == 1)
			historicalImageFiles.addElement(String.valueOf(10));
		if (config.getInt("HIDLG_WIND_CHILL") == 1)
			historicalImageFiles.addElement(String.valueOf(11));
		if (config.getInt("HIDLG_WIND_DIRECTION") == 1)
			historicalImageFiles.addElement(String.valueOf(12));
		if (WStation.station.haveRain) {
			if (config.getInt("HIDLG_RAIN") == 1)
				historicalImageFiles.addElement(String.valueOf(13));
		}

		if (WStation.station.haveHumOut) {
			if (config.getInt("HIDLG_THW_INDEX") == 1)
				historicalImageFiles.addElement(String.valueOf(14));
		}
		if (config.getInt("HIDLG_WIND_SPEED") == 1)
			historicalImageFiles.addElement(String.valueOf(15));
		if (config.getInt("HIDLG_HIGH_WIND_SPEED") == 1)
			historicalImageFiles.addElement(String.valueOf(16));
		if (config.getInt("HIDLG_BAROMETER") == 1)
			historicalImageFiles.addElement(String.valueOf(17));
		if (config.getInt("HIDLG_EMC") == 1)
			historicalImageFiles.addElement(String.valueOf(18));
		if (config.getInt("HIDLG_AIR_DENSITY") == 1)
			historicalImageFiles.addElement(String.valueOf(19));

		return (historicalImageFiles);
	}

	/**
	 * Wizard historical set; wind direction 12 is skipped when station.model equals 3, and entries
	 * are added in an order that differs from their numbers.
	 */
	private Vector getWizardHistoricalImages(InternetConfig config, int uploadIndex) {
		Vector historicalImageFiles = new Vector();

		if (config.getInt("HIDLG_INSIDE_TEMP") == 1)
			historicalImageFiles.addElement(String.valueOf(1));
		if (config.getInt("HIDLG_OUTSIDE_TEMP") == 1)
			historicalImageFiles.addElement(String.valueOf(2));
		if (WStation.station.model != 3) {
			if (config.getInt("HIDLG_WIND_DIRECTION") == 1)
				historicalImageFiles.addElement(String.valueOf(12));
		}
		if (config.getInt("HIDLG_WIND_CHILL") == 1)
			historicalImageFiles.addElement(String.valueOf(11));
		if (WStation.station.haveRain) {
			if (config.getInt("HIDLG_RAIN") == 1)
				historicalImageFiles.addElement(String.valueOf(13));
		}
		if (config.getInt("HIDLG_WIND_SPEED") == 1)
			historicalImageFiles.addElement(String.valueOf(15));
		if (config.getInt("HIDLG_HIGH_WIND_SPEED") == 1)
			historicalImageFiles.addElement(String.valueOf(16));

		return (historicalImageFiles);
	}

	/**
	 * Perception historical set covers the inside readings, the barometer and the HIDLG_EMC plot.
	 */
	private Vector getPerceptionHistoricalImages(InternetConfig config,
			int uploadIndex) {
		Vector historicalImageFiles = new Vector();

		if (config.getInt("HIDLG_INSIDE_TEMP") == 1)
			historicalImageFiles.addElement(String.valueOf(1));

		if (config.getInt("HIDLG_INSIDE_HEAT_INDEX") == 1)
			historicalImageFiles.addElement(String.valueOf(6));
		if (config.getInt("HIDLG_INSIDE_HUM") == 1)
			historicalImageFiles.addElement(String.valueOf(7));
		if (config.getInt("HIDLG_INSIDE_DEW_POINT") == 1)
			historicalImageFiles.addElement(String.valueOf(10));
		if (config.getInt("HIDLG_BAROMETER") == 1)
			historicalImageFiles.addElement(String.valueOf(17));

		if (config.getInt("HIDLG_EMC") == 1)
			historicalImageFiles.addElement(String.valueOf(18));

		return (historicalImageFiles);
	}

	public void windowActivated(WindowEvent arg0) {
	}

	public void windowClosed(WindowEvent arg0) {
	}

	/**
	 * Closing the progress dialog through its window control cancels the transfer just as the
	 * button does; the other window events are ignored.
	 */
	public void windowClosing(WindowEvent arg0) {
		cancelUpload();
	}

	public void windowDeactivated(WindowEvent arg0) {
	}

	public void windowDeiconified(WindowEvent arg0) {
	}

	public void windowIconified(WindowEvent arg0) {
	}

	public void windowOpened(WindowEvent arg0) {
	}

}
