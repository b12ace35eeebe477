package dialogs;

import datetime.DateTime;

import globals.BrowseTableModel;
import globals.Constants;
import globals.Func;
import globals.ProgConfigData;
import globals.Round;
import globals.SolarFunctions;
import globals.SolarValuesTag;
import globals.TrigFunctions;
import globals.WStation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.SoftBevelBorder;

import print.table.TablePrinter;

public class SunriseSunsetWin extends JFrame implements Constants, print.table.PrintableColumns {
	/*
	 * TABLE HEADERS
	 */
	private String [] tableHdrs = 
		{"DATE","(SR) ASTRO","(SR) NAUT","(SR) CIVIL","SUNRISE","SUNSET",
		 "(SS) CIVIL","(SS) NAUT","(SS) ASTRO","DAYLIGHT HRS"};
		
	private double latitude, longitude, timeZone;
	private int doDayMonthOrYear;	// 0 = day, 1 = month, 2 = year
	private long doDate;
	private String latStr, longStr;
	private final String dashStr = "-----";
	private boolean dSavings;
	// for holding the output
	private FileOutputStream fileOut;
	private PrintWriter pWriter;
	private String tzStr;		// for time zone window field
	private boolean fileErrorShown;	// the constructor and open() both run updateTable
	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	private JTable SunRSTable = null;
	private JScrollPane jScrollPane = null;
	private JLabel titleLabel = null;
	private JLabel latLabel = null;
	private JLabel timeZoneLabel = null;
	private JLabel dstLabel = null;
	private JLabel longLabel = null;
	private JMenuBar jJMenuBar = null;
	private JMenu fileMenu = null;
	private JMenuItem printMI = null;
	private JMenuItem closeMI = null;
	private JPanel jPanel1 = null;
	private JLabel twilightLabelLeft1 = null;
	private JLabel twilightLabelRight = null;

	public SunriseSunsetWin(long doDate, String tzStr, 
		String latStr, String longStr, double latitude, double longitude,
		int doDayMonthOrYear, boolean dSavings, double timeZone) {
		super();
		this.doDate = doDate;				
		this.tzStr = tzStr;
		this.latStr = latStr;
		this.longStr = longStr;
		this.latitude = latitude;
		this.longitude = longitude;
		this.doDayMonthOrYear = doDayMonthOrYear;
		this.dSavings = dSavings;
		this.timeZone = timeZone;
		initialize();
	}

	private void initialize() {
		this.setSize(744, 510);
		this.setContentPane(getJContentPane());
		this.setJMenuBar(getJJMenuBar());
		this.setTitle("Sunrise & Sunset");
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();

		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		// The frame is centered horizontally and placed a third of the way down the screen. The
		// clamped size is used only to compute this position; the frame itself keeps 744x510.
		setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 3);

		initFonts();

		// The columns must exist before updateTable runs, because each row added there has one
		// cell per header.
		BrowseTableModel tableModel = new BrowseTableModel();
		tableModel.removeAllElements();
		for (int i = 0;i < tableHdrs.length;i++) {
			tableModel.addColumn(tableHdrs[i]);
		}
		getSunRSTable().setModel(tableModel);
		// turn off column re-ordering
		getSunRSTable().getTableHeader().setReorderingAllowed(false);
		updateTable();     	// initialize the information 
	}
	
	public void initFonts() {
		Font f = ProgConfigData.pConfig.programFont;
		getFileMenu().setFont(f);
		getPrintMI().setFont(f);
		getCloseMI().setFont(f);
	}
		
	/*
	 * UPDATE THE SUNRISE/SUNSET TABLE VALUES
	 * AND WRITE TO A SUNRISE FILE
	 * 
	 * UPDATE THE MODEL WITH NEW VALUES
	 */
	public void updateTable() {						
		String tmpStr = new String(), tmpStr2 = new String();

		// sunrise.txt in the program folder is overwritten on every call. The file and the table
		// model are written together, row by row.
		File f = new File(WStation.programPath() 
			+ File.separator + "sunrise.txt");
			
		try {
			fileOut = new FileOutputStream(f);
			pWriter = new PrintWriter(fileOut);
			
			// WRITE THE LATITUDE AND LONGITUDE
			pWriter.println(latStr);
			getLatLabel().setText("Latitude:  " + latStr);
			pWriter.println(longStr);
			getLongLabel().setText("Longitude:  " + longStr);

			// WRITE THE TIME ZONE		
			int iZone = (int) timeZone;
			boolean dSavingsOn = false;
			
			// DST is reported ON only for the day and month modes, so year mode always says OFF.
			// In the shown code this flag changes only the label and file text. The times use
			// timeZone exactly as passed.
			if (dSavings && doDayMonthOrYear < 2) {	
				dSavingsOn = true;
			} 			
			// The time zone line is left out of both the label and the file when timeZone is above
			// its truncation, i.e. for a positive fractional zone such as 5.5. A zone of -3.5
			// truncates to -3 and is still shown.
			if (timeZone > iZone) {
				// display nothing
			} else {
				if (dSavingsOn) {
					iZone--;
				} 
				tmpStr = "   Time Zone:  " + tzStr;
				getTimeZoneLabel().setText(tmpStr);
	
				pWriter.println(tmpStr);
			}
			// WRITE THE DAYLIGHT SAVINGS TIME 
			tmpStr2 = "   Daylight Savings Time:   ";
			if (dSavingsOn) {
				getDstLabel().setText(tmpStr2 + "ON");
				pWriter.println(tmpStr2+"ON");
			} else {
				getDstLabel().setText(tmpStr2 + "OFF");
				pWriter.println(tmpStr2+"OFF");
			}

			pWriter.println("");
			pWriter.println("");
			tmpStr =
			  "\t---------------Twilight---------------\t\t" +
			 "\t\t\t\t---------------Twilight---------------\t\tDaylight";
			pWriter.println(tmpStr);
			tmpStr =
			  "Date\t  Astro\t\tNaut\t\tCivil\t\tSunrise\t\tSunset\t\tCivil\t\tNaut\t\tAstro\t\tHours";
			pWriter.println(tmpStr);
			tmpStr = Func.dash(145);
			pWriter.println(tmpStr);
		   	
		   	// INITIALIZE THE TABLE AND POPULATE FOR THE NEW STATION
			BrowseTableModel tableModel = (BrowseTableModel) getSunRSTable().getModel();
			// The model is cleared so that a second call, such as from open(), replaces the rows
			// instead of appending to them.
			tableModel.removeAllElements();
		   	
			// CREATE (CALCULATE) THE APPROPRIATE DATE(S)	
			if (doDayMonthOrYear == 0) {
				calcDay();
			} else if (doDayMonthOrYear == 1) {
				calcMonth();
			} else if (doDayMonthOrYear == 2) {
				calcYear();
			} 
			// CLOSE THE PRINT WRITER AND OUTPUT STREAM
			pWriter.close();
			fileOut.close();			
		} catch (IOException e) {
			System.out.println(e);	
			if (!fileErrorShown)
				JOptionPane.showMessageDialog(this, "Unable to create " + f.getPath() + ":\n" + e.getMessage(),
					"Sunrise & Sunset", JOptionPane.ERROR_MESSAGE);
			fileErrorShown = true;
		}
	}
	
	// EXPLICITLY CALLED WHEN THIS WINDOW IS CALLED
	public void open() {
		updateTable();
		setVisible(true);		
	}
	public void close() {
		setVisible(false);
	}
	
	/*
	 * CALCULATE SUNRISE AND SUNSET TIMES FOR THE DATE 
	 * @return	0 - Success; No error
	 */
	private int calcDay() {
		DateTime aDate = new DateTime();
		aDate.setDate(doDate);
		calcSunriseSunset(aDate);

		return 0;
	}
		
	/*
	 * CALCULATE SUNRISE AND SUNSET TIMES FOR THE MONTH
	 * @return	0 - Success; No error
	 */
	private int calcMonth() {
		DateTime aDate = new DateTime();
		aDate.setDate(doDate);
		// The month always starts from day 1 whatever day doDate holds. A blank line follows each
		// row in the file.
		aDate.day = 1;
		int n = aDate.daysInMonth();

		for (int i = 0;i < n;i++) {
			calcSunriseSunset(aDate);
			pWriter.println("");	// insert a blank line
			aDate.increment();
		}
		return 0;
	}
	
	/*
	 * CALCULATE SUNRISE AND SUNSET TIMES FOR A DAY
	 * @param	date - the day to calculate
	 */ 
	private void calcSunriseSunset(DateTime date) {
		DateTime ssDate = new DateTime();
		DateTime aDate = (DateTime) date.copy();
		double[] rGmt = new double[1], crGmt = new double[1], nrGmt = new double[1],
			arGmt = new double[1], sGmt = new double[1], csGmt = new double[1], 
			nsGmt = new double[1], asGmt = new double[1];
		
		Vector tableVector = new Vector();
		
		// The file uses one tab after the first time and two tabs after the rest, to line up under
		// the "Date\t  Astro\t\tNaut..." header row.
		pWriter.print(aDate.getDateStr() + "   ");
		tableVector.addElement(aDate.getDateStr());
		
		if (sunrise(aDate, latitude, longitude, -18.0, 1, arGmt) == -1) {
			pWriter.print("-----\t");
			tableVector.addElement("-----");
		} else {
			makeZoneTime(arGmt);
			ssDate.setTime(arGmt[0]);
			pWriter.print(ssDate.getTimeStr() + "\t");
			tableVector.addElement(ssDate.getTimeStr());
		}
		if (sunrise(aDate, latitude, longitude, -12.0, 1, nrGmt) == -1) {
			pWriter.print("-----\t\t");
			tableVector.addElement("-----");
		} else {
			makeZoneTime(nrGmt);
			ssDate.setTime(nrGmt[0]);
			pWriter.print(ssDate.getTimeStr() + "\t\t");
			tableVector.addElement(ssDate.getTimeStr());			
		}
		if (sunrise(aDate, latitude, longitude, -6.0, 1, crGmt) == -1) {
			pWriter.print("-----\t\t");
			tableVector.addElement("-----");
		} else {
			makeZoneTime(crGmt);
			ssDate.setTime(crGmt[0]);
			pWriter.print(ssDate.getTimeStr() + "\t\t");
			tableVector.addElement(ssDate.getTimeStr());
		}

		// sunrise at the standard altitude of -0.833 degrees
		boolean riseOk = true;
		if (sunrise(aDate, latitude, longitude, -0.833, 1, rGmt) == -1) {
			pWriter.print("-----\t\t");
			tableVector.addElement("-----");
			riseOk = false;
		} else {
			makeZoneTime(rGmt);
			ssDate.setTime(rGmt[0]);
			pWriter.print(ssDate.getTimeStr() + "\t\t");
			tableVector.addElement(ssDate.getTimeStr());
		}

		// sunset at the standard altitude of -0.833 degrees
		boolean setOk = true;
		if (sunrise(aDate, latitude, longitude, -0.833, 0, sGmt) == -1) {
			pWriter.print("-----\t\t");
			tableVector.addElement("-----");
			setOk = false;
		} else {
			makeZoneTime(sGmt);
			ssDate.setTime(sGmt[0]);			
			pWriter.print(ssDate.getTimeStr() + "\t\t");
			tableVector.addElement(ssDate.getTimeStr());
		}
		if (sunrise(aDate, latitude, longitude, -6.0, 0, csGmt) == -1) {
			pWriter.print("-----\t\t");
			tableVector.addElement("-----");
		} else {
			makeZoneTime(csGmt);
			ssDate.setTime(csGmt[0]);	
			pWriter.print(ssDate.getTimeStr() + "\t\t");
			tableVector.addElement(ssDate.getTimeStr());
		}
		if (sunrise(aDate, latitude, longitude, -12.0, 0, nsGmt) == -1) {
			pWriter.print("-----\t\t");
			tableVector.addElement("-----");
		} else {
			makeZoneTime(nsGmt);
			ssDate.setTime(nsGmt[0]);	
			pWriter.print(ssDate.getTimeStr() + "\t\t");
			tableVector.addElement(ssDate.getTimeStr());
		}
		if (sunrise(aDate, latitude, longitude, -18.0, 0, asGmt) == -1) {
			pWriter.print("-----\t\t");
			tableVector.addElement("-----");		
		} else {
			makeZoneTime(asGmt);
			ssDate.setTime(asGmt[0]);	
			pWriter.print(ssDate.getTimeStr() + "\t\t");
			tableVector.addElement(ssDate.getTimeStr());
		}
	
		// Daylight is computed only when both the standard rise and the standard set exist.
		// Twilight gaps do not block it.
		if (riseOk && setOk) {
			// DAY LIGHT HOURS
			double totalHours;
			// Times here are already local and wrapped. A set that wraps past midnight comes out
			// earlier than the rise, so 24 h is added. For example, rise 5.5 and set 20.25 give
			// 14.75 h, shown as 14:45. Rise 7.0 and set 1.0 give 18 h.
			if (sGmt[0] > rGmt[0])	{
				totalHours = sGmt[0] - rGmt[0];
			}	else {
				totalHours = (sGmt[0] + 24) - rGmt[0];
			}

			// The total is rounded to the nearest whole minute, then split into hours and
			// minutes. Values under 10 get a leading zero, as in 9:05.
			int totalMin = (int) (totalHours * 60.0 + 0.5);
			int hour = totalMin / 60;
			int min = totalMin % 60;
			// WRITE THE TABLE VALUES
			if (min < 10) {
				pWriter.print(String.valueOf(hour) + DateTime.timeSepChar +
				"0" + min);
				tableVector.addElement(String.valueOf(hour) + DateTime.timeSepChar +
				"0" + min);
			} else {
				pWriter.print(String.valueOf(hour) + DateTime.timeSepChar +			
				min);
				tableVector.addElement(String.valueOf(hour) + DateTime.timeSepChar +						
				min);				
			}			
		} else {
			pWriter.print("-----");
			tableVector.addElement("-----");
		}
		
		BrowseTableModel tableModel = (BrowseTableModel) getSunRSTable().getModel();
		tableModel.addRow(tableVector);
	}
	
	/*
	 * CALCULATE SUNRISE AND SUNSET TIMES FOR THE YEAR
	 * @return	0 - Success; No error
	 */
	public int calcYear() {
		DateTime aDate = new DateTime();
		aDate.setDate(doDate);
		// The year always starts on 1 January of doDate's year, with 366 rows in a leap year.
		aDate.month = 1;
		aDate.day = 1;
		int n;
		
		if (aDate.inLeapYear()) {
			n = 366;
		} else {
			n = 365;
		}
		
		// CALCULATE RISE/SET EVENTS FOR THE YEAR 
		for (int i = 0;i < n;i++) {
			calcSunriseSunset(aDate);
			pWriter.println("");	// insert a blank line
				
				aDate.increment();
		}
		return 0;
	}
	
	private void makeZoneTime(double[] t) {
		/*
		 	convert from GMT to local time zone: the time zone offset
		 	is added to the GMT time and the result wrapped into 0..24 hours
		*/
		t[0] += timeZone;
			
		// Only one 24-hour wrap is applied. For example, 2.5 + (-5) = -2.5 becomes 21.5, and 20 +
		// 9 = 29 becomes 5. Inputs must therefore lie within one day of the 0..24 range.
		if (t[0] < 0) {
			t[0] += 24;
		} else if (t[0] > 24) {
			t[0] -= 24;
		}		
	}
	
	/**
	 * Computes the GMT time of a sunrise/sunset event.
	 * @param aDay	date for which calculation is to be done 
	 * @param degBelow	altitude of the sun at the event, in degrees
	 * @param riseOrSet	1 for sunrise, 0 for sunset 
	 * @param gmtOfEvent	receives the event time in hours
	 * @return 0 on success, -1 if the sun never reaches that altitude
	 */
	private int sunrise(DateTime aDay, double lat, double lon,
		double degBelow, int riseOrSet, double[] gmtOfEvent) {			
		double hourAngle = 0;
		DateTime gmtDate = new DateTime();
		DateTime yearStart = new DateTime();
		SolarValuesTag solarValues = new SolarValuesTag();		
		
		gmtDate = (DateTime) aDay.copy();			
					
		// assign the preliminary guessed time
		if (riseOrSet == 1) {
			// The first guess is 06:00 for a rise and 18:00 for a set, in minutes since midnight.
			gmtDate.packedTime = 6 * 60;
		} else {	// SUNSET
			gmtDate.packedTime = 18 * 60;
		}
				
		// The guess is refined twice. The declination is computed at the guessed time, the hour
		// angle is solved, and the result becomes the next guess. Each pass starts again from a
		// fresh copy of aDay so that shifts do not pile up.
		for (int i = 0;i < 2;i++)	{
			// SHIFT BY THE LONGITUDE: Could be - or +
			if (lon < 0) {
				gmtDate.incMinute((int) Round.tenth(-lon/15 * 60));
			} else {
				gmtDate.decMinute((int) Round.tenth(lon/15 * 60));
			}
			
			SolarFunctions.computeBasicSolarValues(gmtDate,solarValues);
			
			// cos H = (sin h0 - sin lat * sin dec) / (cos lat * cos dec). Latitude and altitude
			// are in degrees and converted here, but the declination goes into Math.sin and
			// Math.cos as it stands, so it must already be in radians.
			hourAngle = (Math.sin(TrigFunctions.toRadians(degBelow)) - 
				Math.sin(TrigFunctions.toRadians(lat)) * Math.sin(solarValues.declination)) / 
				(Math.cos(TrigFunctions.toRadians(lat)) * Math.cos(solarValues.declination));

			// A cosine outside -1..1 means the sun stays above or below this altitude all day, as
			// in polar day or night. The caller then shows "-----" for this column.
			if (hourAngle > 1 || hourAngle < -1) {
				return -1;	// sun never gets that high or low
			}
			
			hourAngle = TrigFunctions.RAD_TO_DEG * Math.acos(hourAngle);

			// A rise is 180 - H degrees and a set is 180 + H degrees, so noon falls at 180. For
			// example, H = 90 gives 90/15 = 6 h for a rise and 270/15 = 18 h for a set.
			if (riseOrSet == 1) {
				hourAngle = 180 - hourAngle;	// sunrise
			} else {
				hourAngle += 180;	// sunset
			}
			hourAngle /= 15;

			// re-calculate with new time
			gmtDate = (DateTime) aDay.copy();
			// packedTime holds minutes since midnight, truncated. For example, 6.4 h becomes 384.
			gmtDate.packedTime = (int) (hourAngle*60);
		}
		
		//  ADJUST TO LST
		yearStart.setDate(1, 1, aDay.year);

		if (lon < 0) {
			gmtDate.incMinute((int) Round.tenth(-lon/15 * 60));
		} else {
			gmtDate.decMinute((int) Round.tenth(lon/15 * 60));						
		}

		SolarFunctions.eqn_of_time(solarValues);
		// eqnTime is in minutes, so it is divided by 60 to get hours.
		hourAngle -= solarValues.eqnTime/60.0;
		gmtOfEvent[0] = hourAngle;
		// west longitudes are negative, so subtracting lon/15 adds the western offset
		gmtOfEvent[0] -= lon/15;
		return 0;
	}	

	/*
	 * PRINT THE TABLE
	 */
	private void onPrint() {
	    PrinterJob printerJob = PrinterJob.getPrinterJob();
	    TablePrinter tablePrint = new TablePrinter(this); // Printable Class
	    tablePrint.setFont(new Font("Dialog",Font.PLAIN,9));

	    PageFormat portrait  = new PageFormat();
	    double margins = 12.0;
	    // The sizes are in points at 72 per inch, so Letter paper is 612x792. A 12-point border on
	    // each side leaves 588x768.
	    double pageWidth = 612.0 - (margins * 2);	// 8.5" - borders
	    double pageHeight = 792.0 - (margins *2);	// 11" - borders
		
	    Paper paper = new Paper();
	    
	    paper.setImageableArea(margins, margins, pageWidth, pageHeight);
	    portrait.setPaper(paper);
	    portrait.setOrientation(PageFormat.PORTRAIT);

	    tablePrint.addTitle(getTitleLabel().getText());
	    
	    // DETERMINE NUMBER OF COLUMNS FROM THE ROW OR COLUMN MODEL OF CALLING TABLE
	    BrowseTableModel tableModel = (BrowseTableModel) getSunRSTable().getModel();
	    for (int i = 0;i < tableModel.getColumnCount();i++) {
	    	tablePrint.addColumn(tableModel.getColumnName(i));
	    }

	    populatePrintTable(tablePrint);	// add rows from calling table
	    printerJob.setPrintable(tablePrint,portrait);

	    // Printer errors are reported to the user in a message box.
	    try {printerJob.print();} catch(PrinterException ex){
	    	JOptionPane.showMessageDialog(this, "Printing failed:\n" + ex.getMessage(),
	    		"Print", JOptionPane.ERROR_MESSAGE);
	    }
    }

	/*
	 * GET ROW AND COLUMN MODEL VALUES FROM THE CALLING TABLE
	 */
    public void populatePrintTable(TablePrinter table) {
    	BrowseTableModel tableModel = (BrowseTableModel) getSunRSTable().getModel();
    
    	for (int i = 0;i < tableModel.getRowCount();i++) {
	    	for (int j = 0;j < tableModel.getColumnCount();j++) {
    			// The cast holds because calcSunriseSunset only ever stores Strings in the model.
    			table.addValue(tableModel.getColumnName(j), (String) tableModel.getValueAt(i, j));
	    	}
    	}
    }
    
    /*
     * Displays addition info above the table header 
     */
    public void printPage(TablePrinter table) {
        table.newLine();
        table.printTitle();		// prints the title
        table.println(getLatLabel().getText());
        table.println(getLongLabel().getText());
        table.println(getTimeZoneLabel().getText());
        table.println(getDstLabel().getText());
        table.newLine();
        table.printHeader();
        table.printTableValues(table.getPageNo());
    }
	
	
	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints41 = new GridBagConstraints();
			consGridBagConstraints41.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints41.weighty = 0.0;
			consGridBagConstraints41.weightx = 0.0;
			consGridBagConstraints41.gridy = 2;
			consGridBagConstraints41.gridx = 1;
			consGridBagConstraints41.insets = new Insets(4, 4, 4, 4);
			consGridBagConstraints2.fill = GridBagConstraints.BOTH;
			consGridBagConstraints2.weighty = 1.0;
			consGridBagConstraints2.weightx = 1.0;
			consGridBagConstraints2.gridy = 4;
			consGridBagConstraints2.gridx = 0;
			consGridBagConstraints2.gridwidth = 2;
			consGridBagConstraints1.fill = GridBagConstraints.BOTH;
			consGridBagConstraints1.weighty = 0.0;
			consGridBagConstraints1.weightx = 0.0;
			consGridBagConstraints1.gridy = 1;
			consGridBagConstraints1.gridx = 0;
			consGridBagConstraints1.insets = new Insets(4, 4, 0, 4);
			consGridBagConstraints1.ipady = 0;
			consGridBagConstraints1.gridwidth = 2;
			consGridBagConstraints2.insets = new Insets(0, 4, 4, 4);
			jContentPane.setLayout(new GridBagLayout());
			// The label block spans both columns of row 1, the twilight captions sit in row 2,
			// column 1, and the table in row 4 takes all the extra space.
			jContentPane.add(getJPanel(), consGridBagConstraints1);
			jContentPane.add(getJScrollPane(), consGridBagConstraints2);
			jContentPane.add(getJPanel1(), consGridBagConstraints41);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints5 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints7 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints6 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints12 = new GridBagConstraints();
			consGridBagConstraints12.gridy = 2;
			consGridBagConstraints12.gridx = 0;
			consGridBagConstraints12.insets = new Insets(4, 4, 4, 4);
			consGridBagConstraints4.gridy = 0;
			consGridBagConstraints4.gridx = 0;
			consGridBagConstraints4.insets = new Insets(4, 4, 4, 4);
			consGridBagConstraints4.gridwidth = 1;
			consGridBagConstraints12.gridwidth = 1;
			consGridBagConstraints5.gridy = 1;
			consGridBagConstraints5.gridx = 0;
			consGridBagConstraints5.insets = new Insets(4, 4, 4, 4);
			consGridBagConstraints5.gridwidth = 1;
			consGridBagConstraints7.gridy = 4;
			consGridBagConstraints7.gridx = 0;
			consGridBagConstraints7.insets = new Insets(4, 4, 4, 4);
			consGridBagConstraints6.gridy = 3;
			consGridBagConstraints6.gridx = 0;
			consGridBagConstraints6.insets = new Insets(4, 4, 4, 4);
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getTitleLabel(), consGridBagConstraints4);
			jPanel.add(getLatLabel(), consGridBagConstraints5);
			jPanel.add(getTimeZoneLabel(), consGridBagConstraints6);
			jPanel.add(getDstLabel(), consGridBagConstraints7);
			jPanel.add(getLongLabel(), consGridBagConstraints12);
			jPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
			
		}
		return jPanel;
	}

	/**
	 * This method initializes SunRSTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getSunRSTable() {
		if (SunRSTable == null) {
			SunRSTable = new JTable();
			SunRSTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			SunRSTable.setShowGrid(true);
			SunRSTable.setGridColor(Color.black);
			SunRSTable.setRowSelectionAllowed(false);
		}
		return SunRSTable;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getSunRSTable());
			jScrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		}
		return jScrollPane;
	}

	/**
	 * This method initializes titleLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getTitleLabel() {
		if (titleLabel == null) {
			titleLabel = new JLabel();
			titleLabel.setText("SUNRISE AND SUNSET TIMES");
		}
		return titleLabel;
	}

	/**
	 * This method initializes latLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLatLabel() {
		if (latLabel == null) {
			latLabel = new JLabel();
			latLabel.setText("Latitude:");
		}
		return latLabel;
	}

	/**
	 * This method initializes timeZoneLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getTimeZoneLabel() {
		if (timeZoneLabel == null) {
			timeZoneLabel = new JLabel();
			timeZoneLabel.setText("Time Zone:  ");
		}
		return timeZoneLabel;
	}

	/**
	 * This method initializes dstLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getDstLabel() {
		if (dstLabel == null) {
			dstLabel = new JLabel();
			dstLabel.setText("Daylight Savings Time:");
		}
		return dstLabel;
	}

	/**
	 * This method initializes longLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLongLabel() {
		if (longLabel == null) {
			longLabel = new JLabel();
			longLabel.setText("Longitude:");

		}
		return longLabel;
	}

	/**
	 * This method initializes jJMenuBar	
	 * 	
	 * @return javax.swing.JMenuBar	
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getFileMenu());
		}
		return jJMenuBar;
	}

	/**
	 * This method initializes fileMenu	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getFileMenu() {
		if (fileMenu == null) {
			fileMenu = new JMenu();
			fileMenu.add(getPrintMI());
			fileMenu.add(getCloseMI());
			fileMenu.setText("File");
			
		}
		return fileMenu;
	}

	/**
	 * This method initializes printMI	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getPrintMI() {
		if (printMI == null) {
			printMI = new JMenuItem();
			printMI.setText("Print");
			printMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					onPrint();
				}
			});
		}
		return printMI;
	}

	/**
	 * This method initializes closeMI	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getCloseMI() {
		if (closeMI == null) {
			closeMI = new JMenuItem();
			closeMI.setText("Close");
			closeMI.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					close();
				}
			});
		}
		return closeMI;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			GridBagConstraints consGridBagConstraints61 = new GridBagConstraints();
			GridBagConstraints consGridBagConstraints51 = new GridBagConstraints();
			consGridBagConstraints61.gridy = 0;
			consGridBagConstraints61.gridx = 1;
			consGridBagConstraints61.insets = new Insets(4, 20, 4, 4);
			consGridBagConstraints61.weightx = 1.0;
			consGridBagConstraints51.gridy = 0;
			consGridBagConstraints51.gridx = 0;
			consGridBagConstraints51.insets = new Insets(4, 4, 4, 20);
			consGridBagConstraints51.weightx = 1.0;
			jPanel1.setLayout(new GridBagLayout());
			jPanel1.add(getTwilightLabelLeft1(), consGridBagConstraints51);
			jPanel1.add(getTwilightLabelRight(), consGridBagConstraints61);

		}
		return jPanel1;
	}

	/**
	 * This method initializes twilightLabelLeft1	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getTwilightLabelLeft1() {
		if (twilightLabelLeft1 == null) {
			twilightLabelLeft1 = new JLabel();
			twilightLabelLeft1.setText("Twilight");
		}
		return twilightLabelLeft1;
	}

	/**
	 * This method initializes twilightLabelRight	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getTwilightLabelRight() {
		if (twilightLabelRight == null) {
			twilightLabelRight = new JLabel();
			twilightLabelRight.setText("Twilight");
		}
		return twilightLabelRight;
	}
	
}
