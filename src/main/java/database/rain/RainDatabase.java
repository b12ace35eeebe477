package database.rain;

import database.WeatherRecord;

import globals.Constants;
import globals.Func;
import globals.Globals;
import globals.Round;
import globals.Station;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
  Maintains a database containing rain data. The file containing the data is
  of the format:<p>
  year month1 ... month12 yearTotal<p>
*/
public class RainDatabase
	implements Constants, Globals {
	/**
	 * Kept sorted by year after every add, open and calcStats call.
	 */
	public RainRecordPtrs rainRecords;
	String fileName;
	public boolean haveFile;
	/**
	 * Index 0 to 11 are the months and index 12 the annual total, in storage units.
	 */
	double monthMin[], monthMax[], monthAvg[];
	/**
	 * One row per year plus the three summary rows, set by createNewDB and updateDB.
	 */
	int maxRecord;

	public RainDatabase() {
		rainRecords = new RainRecordPtrs();
		fileName = "rain.db";
		monthMin = new double[13];
		monthMax = new double[13];
		monthAvg = new double[13];
	}

	/**
	  Adds the RainRecord whose address is given to the database. It also calculates
	  the year amount and sorts the database by year.
	*/
	public synchronized boolean addRainRec(RainRecord pRainRecord) {
		int i;

		// Unit 1 input is divided by 25.4, so every stored amount is in one unit. Blank months
		// (negative) pass through, so -1 stays a blank marker.
		if(WeatherRecord.getRainUnit() == 1) {
			for(i=0; i<12; i++) {
				if(pRainRecord.month[i] < 0) continue;
				pRainRecord.month[i] /= 25.4;
			}
		}

		// Append, then total at the last index, then sort. Sorting first would move the record
		// away from size()-1.
		rainRecords.addElement(pRainRecord);
		calcYearAmount(rainRecords.size()-1);
		rainRecords.sort();
		calcMinMaxAvg();
		return true;
	}

	/**
	  Calculates the min max and average rain for each month and
	stores the results in the <code>monthAvg</code>,<code>monthMin</code> and
	<code>monthMax</code> data members.
	*/
	public synchronized void calcMinMaxAvg() {
		int i, j, nMonths[], k;
		RainRecord pRainRecord;
		double monthTotal[];

		monthTotal = new double[13];
		nMonths = new int[13];

		if(rainRecords.size() == 0) {
			for(j=0; j<13; j++) {
				monthMin[j] = 0;
				monthMax[j] = 0;
				monthAvg[j] = 0;
			}
			return;
		}

		for(i=0; i<13; i++) {
			// Start outside any real amount so the first value replaces it. Months with no data
			// are reset to 0 below.
			monthMin[i] = Short.MAX_VALUE;
			monthMax[i] = Short.MIN_VALUE;
			monthTotal[i] = 0;
			monthAvg[i] = 0;
			nMonths[i] = 0;
		}
		for(i=0; i<rainRecords.size(); i++) {
			pRainRecord = (RainRecord)rainRecords.elementAt(i);
			// k counts the present months seen so far. It reaches 12 at index 12 only if no month
			// was blank.
			k = 0;
			for(j=0; j<13; j++) {
				if(pRainRecord.month[j] < 0) continue;
				// the annual total only counts when all 12 months are present
				if(j == 12 && k < 12) continue;
				k++;
				monthMin[j] = Math.min(monthMin[j], pRainRecord.month[j]);
				monthMax[j] = Math.max(monthMax[j], pRainRecord.month[j]);
				monthTotal[j] += pRainRecord.month[j];
				nMonths[j]++;
			}
		}
		for(i=0; i<13; i++) {
			if(nMonths[i] == 0) {
				monthMin[i] = 0;
				monthMax[i] = 0;
			}
			else
				monthAvg[i] = monthTotal[i] / (double)nMonths[i];
		}
	}

	/**
	  Sorts the database by year and calculates the annual amounts
	  and the min/max/avg values.
	*/
	public synchronized void calcStats() {
		for(int i=0; i<rainRecords.size(); i++)
			calcYearAmount(i);
		// The stats do not depend on order, so sorting after them changes nothing they hold.
		calcMinMaxAvg();
		rainRecords.sort();
	}

	/**
	  Calculates the annual rain amount for the record specified with <code>recNo</code>
	  and stores the result in the annual amount field. It is assumed that all months
	  are included in the record even if they are blank (set to -1), so that 13
	  fields are stored in each record.
	*/
	public synchronized boolean calcYearAmount(int recNo) {
		RainRecord pRainRecord;
		double total=0;

		if(recNo < 0 || recNo >= rainRecords.size())
			return false;
		pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		// Blank months are skipped. Example: 1.5, -1, 2.0 gives 3.5.
		for(int i=0; i<12; i++) {
			if(pRainRecord.month[i] < 0) continue;
			total += pRainRecord.month[i];
		}
		pRainRecord.month[12] = total;
		return true;
	}

	/**
	  Changes the rain amount of a month. The
	  <code>wR</code> object contains the year and month to change, and <code>newRain</code>
	  is the amount to increment/decrement the rain by. If the result falls below zero,
	  it is set to zero. Blank months are not changed. The record on disk is not updated.
	*/
	public synchronized boolean change(WeatherRecord wR, double newRain) {
		RainRecord pRainRecord;
		int recNo;

		// Only the delta is converted. Neither the annual total nor the stats are recalculated
		// here.
		if(WeatherRecord.getRainUnit() == 1)
			newRain /= 25.4;
		if((recNo = getRecordNo(wR.year)) == -1) return false;
		pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		// The month in wR is 1-based. A blank month stays blank, and the call returns false.
		if(pRainRecord.month[wR.month-1] < 0) return false;
		pRainRecord.month[wR.month-1] += newRain;
		if(pRainRecord.month[wR.month-1] < 0)
			pRainRecord.month[wR.month-1] = 0;
		return true;
	}

	public synchronized boolean close() {
		if(!haveFile) return false;
		System.out.println("closing rain database");
		// Writes to fileName before it is reset to the default.
		save();
		rainRecords = new RainRecordPtrs();
		fileName = "rain.db";
		haveFile = false;
		return true;
	}

	/**
	  Deletes the RainRecord from the database specified by <code>recNo</code>
	*/
	public synchronized boolean delete(int recNo) {
		if(recNo < 0 || recNo >= rainRecords.size())
			return false;
		rainRecords.removeElementAt(recNo);
		calcMinMaxAvg();
		return true;
	}

	/**
	  Sets every month of <code>year</code> to blank in memory and
	  writes the database to disk.
	 */
	public synchronized void deleteYear(int year) {
		// Each deleteMonth call recalculates and saves, so this writes the file 12 times.
		for(int i=0; i<12; i++)
			deleteMonth(i, year);
	}

	/**
	  Sets the given month of <code>year</code> to blank in memory and
	  writes the database to disk.
	*/
	public synchronized void deleteMonth(int month, int year) {
		int recNo=0;
		RainRecord pRainRecord;

		if(rainRecords.size() == 0) return;
		if((recNo = getRecordNo(year)) == -1) return;
		pRainRecord = new RainRecord();
		pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		// The month is 0-based here, unlike the 1-based month in change and put.
		if(month < 0 || month >= 12) return;

		pRainRecord.month[month] = -1.0;
		calcStats();
		save();
	}

	/**
	  Exports the rain data to the file specified by <code>fullPathName</code>.
	  The first line contains the headers:<p>
	 Year  Jan  Feb  Mar  Apr  May  Jun  Jul Aug  Sep  Oct  Nov  Dec  Total<p>
	 The remainder of the file contains the rain data in the order Year
	tab Jan tab Feb etc. The third to last line contains the minimums, tabbed
	in order, the next to last line contains the maximums, and the last line contains the
	averages, tabbed in order.
	*/
	public synchronized boolean exportFile(String fullPathName) {
		int answer=-1;
		File f, exportFile=new File(fullPathName);
		PrintWriter pWriter;
		int i, j;
		RainRecord pRainRecord;
		
		// The rain file is rebuilt from the weather database if it does not exist, and read back
		// otherwise.
		f = new File(wdb.getPath()+File.separator+"rain.db");
		if(!f.exists()) {
			if(!rainDB.createNewDB()) return false;
		}
		else rainDB.open(wdb.getPath(), "rain.db");

		i = 0;
		pRainRecord = new RainRecord();
		
		try {
			pWriter = new PrintWriter(new FileOutputStream(exportFile));
			pWriter.println("YEAR\tJAN\tFEB\tMAR\tAPR\tMAY\tJUN\tJUL\tAUG\tSEP\tOCT\tNOV\tDEC\tTOTAL");
			pWriter.println(Func.dash(110));
			pWriter.println("");
			for(i=0; i<rainDB.rainRecords.size(); i++) {
				pRainRecord = (RainRecord)rainRecords.get(i);
				pWriter.print(pRainRecord.year + "\t");
				for(j=0; j<12; j++)
					if(pRainRecord.month[j] < 0)
						pWriter.print("-----\t");
					else pWriter.print(getMonthRain(i, j) + "\t");
				pWriter.println(getMonthRain(i, 12));
			}
			pWriter.println("");
			pWriter.println("");
			// Row numbers size+1, +2 and +3 make setBrowseStr write the MIN, MAX and AVG lines.
			setBrowseStr(pWriter, rainRecords.size()+1, 0);
			setBrowseStr(pWriter, rainRecords.size()+2, 0);
			setBrowseStr(pWriter, rainRecords.size()+3, 0);

			pWriter.close();
		}
		catch(IOException e) {
			System.out.println(e);
			return false;
		}

		return true;
	}

	/**
	  Returns the average rain amount for the month <code>fieldNo</code>.
	*/
	public double getAvg(int fieldNo) {
		if(WeatherRecord.getRainUnit() == 0)
			return Round.hundredth(monthAvg[fieldNo]);
		// The value is converted at read time. Example: 1.00 stored gives 25.4.
		return Round.tenth(monthAvg[fieldNo] * 25.4);
	}

	/**
	  Returns the maximum rain amount for the month <code>fieldNo</code>.
	*/
	public double getMax(int fieldNo) {
		if(WeatherRecord.getRainUnit() == 0)
			return Round.hundredth(monthMax[fieldNo]);
		return Round.tenth(monthMax[fieldNo] * 25.4);
	}

	/**
	  Returns the minimum rain for the month <code>fieldNo</code>.
	*/
	public double getMin(int fieldNo) {
		if(WeatherRecord.getRainUnit() == 0)
			return Round.hundredth(monthMin[fieldNo]);
		return Round.tenth(monthMin[fieldNo] * 25.4);
	}

	/**
	  Returns the rain amount in the record given by
	  <code>recNo</code> for the month specified by <code>month</code>. If blank,
	  -1 is returned.
	*/
	public synchronized double getMonthRain(int recNo, int month) {
		RainRecord pRainRecord;

		if(recNo < 0 || recNo >= rainRecords.size()) 
			return -1;
		pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		// The month index is not range checked. Valid values are 0 to 12.
		if(pRainRecord.month[month] < 0) return -1;
		if(WeatherRecord.getRainUnit() == 0)
			return Round.hundredth(pRainRecord.month[month]);
		return Round.tenth(pRainRecord.month[month] * 25.4);
	}

	/**
	  Returns the record number of the RainRecord for
	  <code>year</code>. Index 0 is the first record. If <code>year</code> is not found, -1
	  is returned.
	*/
	public synchronized int getRecordNo(int year) {
		RainRecord pRainRecord;

		// Linear scan that returns the first match, so each year should appear only once.
		for(int i=0; i<rainRecords.size(); i++) {
			pRainRecord = (RainRecord)rainRecords.elementAt(i);
			if(pRainRecord.year == year)
				return i;
		}
		return -1;
	}

	/**
	  Returns the year of the record given by
	  <code>recNo</code>. If the record doesn't exist, -1
	  is returned.
	*/
	public synchronized int getYear(int recNo) {
		RainRecord pRainRecord;

		if(recNo < 0 || recNo >= rainRecords.size())
			return -1;
		pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		return pRainRecord.year;
	}

	public static void main(String[] args) {
		RainDatabase raindb = new RainDatabase();
		raindb.setFileName("rain.txt");
		raindb.save();
	}
	
	public int numberOfRecords() {
		return rainRecords.size();
	}

	/**
	  Opens the rain.db database at <code>pathName</code> and sorts the records into order.
	 */
	public synchronized boolean open(String pathName) {
		return open(pathName, "rain.db");
	}

	/**
	  Opens the <code>fileName</code> database at <code>pathName</code> and sorts the records into order.
	 */
	public synchronized boolean open(String pathName, String fileName) {
		RainRecord pRainRecord = new RainRecord();
		
		// The records are cleared first, so a failed open leaves the database empty.
		reset();
		DataInputStream dataIn = null;
		try {
			dataIn = new DataInputStream(new FileInputStream(
				new File(pathName+File.separator+fileName)
				));
			// Set as soon as the file opens, even if a later read fails.
			haveFile = true;
			// Each record is one int followed by 13 doubles (108 bytes). A short trailing record
			// throws EOFException, which is caught below as an IOException.
			while(dataIn.available() > 0) {
				pRainRecord = new RainRecord();
				pRainRecord.year = dataIn.readInt();
				pRainRecord.month[0] = dataIn.readDouble();
				pRainRecord.month[1] = dataIn.readDouble();
				pRainRecord.month[2] = dataIn.readDouble();
				pRainRecord.month[3] = dataIn.readDouble();
				pRainRecord.month[4] = dataIn.readDouble();
				pRainRecord.month[5] = dataIn.readDouble();
				pRainRecord.month[6] = dataIn.readDouble();
				pRainRecord.month[7] = dataIn.readDouble();
				pRainRecord.month[8] = dataIn.readDouble();
				pRainRecord.month[9] = dataIn.readDouble();
				pRainRecord.month[10] = dataIn.readDouble();
				pRainRecord.month[11] = dataIn.readDouble();
				// The stored annual total is taken as read and not recomputed.
				pRainRecord.month[12] = dataIn.readDouble();
				rainRecords.addElement(pRainRecord);
			}
			dataIn.close();
			rainRecords.sort();
			calcMinMaxAvg();
		}
		catch(IOException e) {
			System.out.println(e);
			try { if(dataIn != null) dataIn.close(); } catch(IOException e2) {}
			return false;
		}
		System.out.println("opening rain database at "+pathName+File.separator+fileName);
		return true;
	}

	/**
	  Adds the rain from the <code>wR</code> object to the record in <code>rainRecords</code>
	  whose year is in <code>wR</code>. If a record for that year doesn't exist, one is created.
	*/
	public synchronized boolean put(WeatherRecord wR) {
		int recNo;
		RainRecord pRainRecord = new RainRecord();

		int oldRainUnit = WeatherRecord.getRainUnit();
		// Forces unit 0, so the amount from wR is added without conversion. The old unit is
		// restored before returning.
		WeatherRecord.setRainUnit(0);

		if((recNo = getRecordNo(wR.year)) == -1) {
			for(int i=0; i<12; i++) {
				// A new year starts with every month blank and a zero total.
				pRainRecord.month[i] = -1;
			}
			pRainRecord.month[12] = 0;
			pRainRecord.year = wR.year;
			rainRecords.addElement(pRainRecord);
		}
		else
			pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		// A blank month is replaced rather than added to, so the -1 marker is never summed.
		if(pRainRecord.month[wR.month-1] < 0)
			pRainRecord.month[wR.month-1] = wR.getRain();
		else
			pRainRecord.month[wR.month-1] += wR.getRain();

		// Totals, order and stats are not updated. createNewDB calls calcStats after all puts.
		WeatherRecord.setRainUnit(oldRainUnit);

		return true;
	}

	/**
	  Stores <code>rain</code> in the record specified by <code>recNo</code>
	  for the month specified by <code>month</code>. A negative value
	  is stored unchanged and marks the month as blank.
	*/
	public synchronized void putMonthRain(int recNo, int month, double rain) {
		RainRecord pRainRecord;

		// Neither recNo nor month is range checked, and the annual total is left as it was.
		pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		if(rain < 0) 
			pRainRecord.month[month] = rain;
		else if(WeatherRecord.getRainUnit() == 0)
			pRainRecord.month[month] = rain;
		else pRainRecord.month[month] = rain / 25.4;
	}

	public synchronized void reset() {
		rainRecords = null;
		rainRecords = new RainRecordPtrs();
	}

	/**
	  Saves <code>rainRecords</code> to disk as <code>fileName</code> in the
	  <code>Station.pathName</code> directory.
	*/
	public synchronized boolean save() {
		System.out.println("saving rain database");
		int i;
		RainRecord pRainRecord = new RainRecord();
		DataOutputStream outStream  = null;

		try {
			// Uses Station.pathName and overwrites the whole file. This is not necessarily the
			// path given to open.
			outStream = new DataOutputStream(new FileOutputStream(
				new File(Station.pathName+File.separator+fileName)
				));
			for(i=0; i<rainRecords.size(); i++) {
				pRainRecord = (RainRecord)rainRecords.elementAt(i);
				outStream.writeInt(pRainRecord.year);
				outStream.writeDouble(pRainRecord.month[0]);
				outStream.writeDouble(pRainRecord.month[1]);
				outStream.writeDouble(pRainRecord.month[2]);
				outStream.writeDouble(pRainRecord.month[3]);
				outStream.writeDouble(pRainRecord.month[4]);
				outStream.writeDouble(pRainRecord.month[5]);
				outStream.writeDouble(pRainRecord.month[6]);
				outStream.writeDouble(pRainRecord.month[7]);
				outStream.writeDouble(pRainRecord.month[8]);
				outStream.writeDouble(pRainRecord.month[9]);
				outStream.writeDouble(pRainRecord.month[10]);
				outStream.writeDouble(pRainRecord.month[11]);
				// The total is recomputed from the months before writing. The file gets it rounded
				// to hundredths, while memory keeps the unrounded sum.
				pRainRecord.month[12] = 0;
				for(int j=0; j<12; j++) {
					if(pRainRecord.month[j] < 0) continue;
					pRainRecord.month[12] += pRainRecord.month[j];
				}
				outStream.writeDouble(Round.hundredth(pRainRecord.month[12]));
			}
			outStream.close();
			haveFile = true;
			return true;
		}
		catch(IOException e) {
			System.out.println(e);
			try { if(outStream != null) outStream.close(); } catch(IOException e2) {}
			return false;
		}
	}

	public void setBrowseStr(PrintWriter pWriter, int recNo, int startCol) {
		RainRecord pRainRecord = null;
		String yearStr="", rainStr="", line="";
		int i;

		// Data rows use 1-based recNo. size+1 to size+3 are the summary rows.
		if(recNo == rainDB.rainRecords.size() + 1) {
			pWriter.print("MIN:\t");
			for(i=startCol; i<13; i++) {
				pWriter.print(Round.hundredth(rainDB.getMin(i)) + "\t");
			}
			pWriter.println("");
			return;
		}
		else if(recNo == rainDB.rainRecords.size() + 2) {
			pWriter.print("MAX:\t");
			for(i=startCol; i<13; i++) {
				pWriter.print(Round.hundredth(rainDB.getMax(i)) + "\t");
			}
			pWriter.println("");
			return;
		}
		else if(recNo == rainDB.rainRecords.size() + 3) {
			pWriter.print("AVG:\t");
			for(i=startCol; i<13; i++) {
				pWriter.print(Round.hundredth(rainDB.getAvg(i)) + "\t");
			}
			pWriter.println("");
			return;
		}

		if(rainDB.rainRecords.size() == 0) return;

		pRainRecord = (RainRecord)rainDB.rainRecords.get(recNo-1);
		pWriter.print(pRainRecord.year + "\t");

		for(i=startCol; i<13; i++) {
			if(pRainRecord.month[i] < 0) 
				pWriter.print("-----\t");
			else
				pWriter.print(rainDB.getMonthRain(recNo-1, i) + "\t");
		}
		pWriter.println("");
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public synchronized boolean createNewDB() {
		WeatherRecord wR = new WeatherRecord();
		
		reset();
		for(long i=0; i<wdb.numberOfRecords; i++) {
			if(wdb.getRecord(wR, i) == -1) return false;
			// Weather records with packedTime 0 are skipped.
			if(wR.packedTime != 0)
				if(!put(wR)) return false;
		}
		calcStats();
		if(!save())
			return false;
		// Example: 5 years gives 5 - 1 + 4 = 8.
		maxRecord = numberOfRecords() - 1 + 4; // 0,min,max,avg
		return true;
	}

	public synchronized boolean updateDB(WeatherRecord wR) {
		RainRecord pRainRecord = new RainRecord();
		int i, recNo=0;
		int oldRainUnit = WeatherRecord.getRainUnit();
		// With unit 0, change adds the amount without dividing by 25.4.
		WeatherRecord.setRainUnit(0);

		if((recNo = getRecordNo(wR.year)) == -1) {
			for(i=0; i<12; i++) {
				pRainRecord.month[i] = -1;
			}
			pRainRecord.month[12] = 0;
			pRainRecord.year = wR.year;
			rainRecords.addElement(pRainRecord);
		}
		else
			pRainRecord = (RainRecord)rainRecords.elementAt(recNo);
		if(pRainRecord.month[wR.month-1] < 0)
			pRainRecord.month[wR.month-1] = 0;
		change(wR, wR.getRain());
		calcStats();
		WeatherRecord.setRainUnit(oldRainUnit);

		if(!save())
			return false;
		maxRecord = numberOfRecords() - 1 + 4; // 0,min,max,avg

		return true;
	}
}
