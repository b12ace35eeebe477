package database;

import datetime.DateTime;

import globals.Constants;
import globals.WStation;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

import sort.FastQSortAlgorithm;

/**
 * Stores the database as one file per month, named YYYY-MM.ext, in the path directory. Each file
 * holds a header whose dayIndex covers days 1-31, followed by fixed-size records from byte 208 on.
 * Absolute record numbers run across all months in date order (monthIndex startPos..lastPos);
 * dayIndex and gotoRec(long) use positions within one month file. Only one month file is open at a
 * time. Methods return 0 on success and a negative code on failure.
 */
public class WeatherDatabase implements Cloneable, Constants {

	public static final int MAX_YEAR = 25; // Max number of years allowed in database.
	public static final int RECORD_NOT_FOUND = -5;
	public static final int MONITOR = 0;
	public static final int VANTAGE = 1;
	public int recordType = MONITOR;
	public HeaderBlock openHeader; // Monthly header for currently open
    // database file.  If the current
    // database consists of more than
    // one month's worth of data the current
    // header only describes a single month.
    // Use the gotoXXX() method to access
    // the header for a specific month.
	public MonthFileIndex monthIndex[]; // List of months currently in database
	RandomAccFile fileIO;
	FileDescriptor currentFD = new FileDescriptor();
	boolean isOpen = false;
	public String tmpStr;
	public String m_pathName, m_fileExt, fileSpec;
	public long numberOfRecords = 0;
	public int currentOpenMonth = -1;
	public int numberOfMonths;
	int weatherRecordSize;
	public DateTime firstDate = new DateTime();
	public DateTime lastDate = new DateTime();
	public DateList dateList;
	public boolean debug;

	// Constructors
	public WeatherDatabase() {
		// 25 years * 12 = 300 month slots. Every monthIndex position must stay below 300.
		monthIndex = new MonthFileIndex[MAX_YEAR * 12];
		openHeader = new HeaderBlock();

		int i = 0;

		for (i = 0; i < MAX_YEAR * 12; ++i)
			monthIndex[i] = new MonthFileIndex();

		firstDate = new DateTime();
		lastDate = new DateTime();
		dateList = new DateList();
	}// WeatherDatabase()

	public WeatherDatabase(String pathName) {
		this();
		m_pathName = pathName;
	}// WeatherDatabase(pathName)

	// Method definitions follow.
	public synchronized int appendRecord(WeatherRecord wR) {
		int errorCode;

		// Make sure the user's date information is good
		if (wR.day < 1 || wR.day > 31)
			return -1;

		if (wR.month < 1 || wR.month > 12)
			return -1;

		// Attempt to position the file's read ptr so we can read the last record
		// in this month's file or prepare to write within the appropriate month
		// sub-file
		if ((errorCode = (int) gotoRec(wR.month, wR.day, wR.year)) == -1)
			return -1;

		else if (errorCode == RECORD_NOT_FOUND) {
			// We got a "RECORD NOT FOUND" Look at the current year and current
			// month at the logical end of the database and make sure the wR.year
			// and wR.month match the year and month of the current database file. If
			// not, create a new month sub-file.
			if (numberOfMonths == 0) {
				if (createNewMonth(wR) == -1)
					return -1;
			} else {
				// A month file is created only for a date after the last indexed month, because
				// createNewMonth always appends its entry to the end of monthIndex and positions
				// must stay ascending.
				if (wR.year == monthIndex[numberOfMonths - 1].year) {
					if (wR.month > monthIndex[numberOfMonths - 1].month) {
						if (createNewMonth(wR) == -1)
							return -1;
					} else
						return -1;
				} else if (wR.year > monthIndex[numberOfMonths - 1].year) {
					if (createNewMonth(wR) == -1)
						return -1;
				} else
					return -1;
			}// else
		}// else if

		// Seek to end of file in preparation to write record to end of file
		if (gotoRec(openHeader.totalRecords) == -1)
			return -1;
		else {
			// A day's startPos is taken only from its first record, so its records stay contiguous
			// only if no other day's records are appended between them.
			if (writeRecs(wR) == -1)
				return -1;
			else {
				// Update month file's header

				// Update dayIndex information
				if (openHeader.dayIndex[wR.day - 1].recordsInDay == 0) { // First
					// record
					// this
					// day
					openHeader.dayIndex[wR.day - 1].startPos = openHeader.totalRecords;
					dateList.addDate(wR.month, wR.day, wR.year);
				}

				// Update record count info
				openHeader.totalRecords++;
				openHeader.dayIndex[wR.day - 1].recordsInDay++;
				numberOfRecords++;

				// Update current month's index file entry.
				if (monthIndex[currentOpenMonth].startPos == -1) {
					// First record ever output in this month
					if (numberOfMonths == 1) { // First month in database
						monthIndex[currentOpenMonth].startPos = 0;
						monthIndex[currentOpenMonth].lastPos = 0;
					} else {
						// A new month continues the absolute numbering. If the previous month ends
						// at 99, this one starts at 100.
						monthIndex[currentOpenMonth].startPos = monthIndex[currentOpenMonth - 1].lastPos + 1;
						monthIndex[currentOpenMonth].lastPos = monthIndex[currentOpenMonth].startPos;
					}
				} else {
					monthIndex[currentOpenMonth].lastPos++;
					for (int m = currentOpenMonth + 1; m < numberOfMonths; m++) {
						monthIndex[m].startPos++;
						monthIndex[m].lastPos++;
					}
				}
			}// else close if

		}// else

		return 0;
	}// appendRecord()

	public synchronized int appendRecord(WeatherRecord wR, DateTime wRdate) {
		int errorCode;
		DateTime effectDate = new DateTime();

		// Make sure the user's date information is good
		if (wRdate.day < 1 || wRdate.day > 31)
			return -1;

		if (wRdate.month < 1 || wRdate.month > 12)
			return -1;

		// effectDate, not wR's own fields, decides the month and day the record is filed under.
		effectDate = (DateTime) wRdate.copy();

		// A record stamped at midnight is filed under the previous day.
		if (wRdate.packedTime == 0)
			effectDate.decrement();

		// Attempt to position the file's read ptr so we can read the last record
		// in this month's file or prepare to write within the appropriate month
		// sub-file
		if ((errorCode = (int) gotoRec(effectDate.month, effectDate.day, effectDate.year)) == -1)
			return -1;

		else if (errorCode == RECORD_NOT_FOUND) {
			// We got a "RECORD NOT FOUND" Look at the current year and current
			// month at the logical end of the database and make sure the wR.year
			// and wR.month match the year and month of the current database file. If
			// not, create a new month sub-file.
			if (numberOfMonths == 0) {
				if (createNewMonth(effectDate) == -1)
					return -1;
			} else {
				if (effectDate.year == monthIndex[numberOfMonths - 1].year) {
					if (effectDate.month > monthIndex[numberOfMonths - 1].month) {
						if (createNewMonth(effectDate) == -1)
							return -1;
					} else
						return -1;
				} else if (effectDate.year > monthIndex[numberOfMonths - 1].year) {
					if (createNewMonth(effectDate) == -1)
						return -1;
				} else
					return -1;
			}// else
		}// else if

		// Seek to end of file in preparation to write record to end of file
		if (gotoRec(openHeader.totalRecords) == -1)
			return -1;
		else {
			if (writeRecs(wR) == -1)
				return -1;
			else {
				// Update month file's header

				// Update current month's index file entry.
				if (monthIndex[currentOpenMonth].startPos == -1) {
					// First record ever output in this month
					if (numberOfMonths == 1) { // First month in database
						monthIndex[currentOpenMonth].startPos = 0;
						monthIndex[currentOpenMonth].lastPos = 0;
						// Update dayIndex information
						if (openHeader.dayIndex[effectDate.day - 1].recordsInDay == 0) { // First
							// record
							// this
							// day
							openHeader.dayIndex[effectDate.day - 1].startPos = openHeader.totalRecords;
							dateList.addDate(effectDate.month, effectDate.day, effectDate.year);
						}

					} else {
						monthIndex[currentOpenMonth].startPos = monthIndex[currentOpenMonth - 1].lastPos + 1;
						monthIndex[currentOpenMonth].lastPos = monthIndex[currentOpenMonth].startPos;
						// Update dayIndex information
						if (openHeader.dayIndex[effectDate.day - 1].recordsInDay == 0) { // First
							// record
							// this
							// day
							openHeader.dayIndex[effectDate.day - 1].startPos = openHeader.totalRecords;
							dateList.addDate(effectDate.month, effectDate.day, effectDate.year);
						}
					}
				} else {
					monthIndex[currentOpenMonth].lastPos++;
					for (int m = currentOpenMonth + 1; m < numberOfMonths; m++) {
						monthIndex[m].startPos++;
						monthIndex[m].lastPos++;
					}
					// Update dayIndex information
					if (openHeader.dayIndex[effectDate.day - 1].recordsInDay == 0) { // First
						// record
						// this
						// day
						openHeader.dayIndex[effectDate.day - 1].startPos = openHeader.totalRecords;
						dateList.addDate(effectDate.month, effectDate.day, effectDate.year);
					}

				}// else close if

				// Update record count info
				openHeader.totalRecords++;
				openHeader.dayIndex[effectDate.day - 1].recordsInDay++;
				numberOfRecords++;
			}

		}// else

		return 0;
	}// appendRecord()

	public synchronized int closeDatabase() {
		closeMonth();
		try {
			fileIO.close();
		} catch (Exception e) {
		}

		// All in-memory indexes are reset. Nothing is usable until openDatabase runs again.
		currentOpenMonth = -1;
		numberOfMonths = 0;
		numberOfRecords = 0;
		openHeader = new HeaderBlock();
		firstDate = new DateTime();
		lastDate = new DateTime();
		for (int i = 0; i < MAX_YEAR * 12; ++i)
			monthIndex[i] = new MonthFileIndex();
		dateList = new DateList();
		isOpen = false;
		System.gc();
		return 0;
	}

	public synchronized int closeMonth() {
		
		if (currentFD.valid()) {
			// The in-memory header, with totalRecords and dayIndex, reaches disk only here.
			// Closing any other way loses the index of records appended since the file was opened.
			openHeader.writeBlock(fileIO);
		
			try {
			fileIO.close();
			}
			catch (IOException e) {
				System.out.println("close month: " + e);
				}
		
			currentFD = new FileDescriptor();
			currentOpenMonth = -1;
		} // if
		return 0;
	}
	
	
	public WeatherDatabase copy() 
	{
		WeatherDatabase wdbCopy = null;
		try
		{
		   // Object.clone is shallow, so the copy shares monthIndex, openHeader, dateList and
		   // fileIO with this instance.
		   wdbCopy = (WeatherDatabase) clone();
        }
	    catch (CloneNotSupportedException e)
	    {
		   System.out.println(e);
        }
      return wdbCopy;
	}//copy

	public synchronized int createNewMonth(WeatherRecord wR) {
		String fileName;

		// For example, year 2001, month 6 and extension VAN give 2001-06.VAN.
		if (wR.month < 10)
			fileName = wR.year + "-" + "0" + wR.month + "." + m_fileExt;
		else
			fileName = wR.year + "-" + wR.month + "." + m_fileExt;

		if (openMonth(fileName) == -1)
			return -1;

		currentOpenMonth = numberOfMonths;
		numberOfMonths++;
		// startPos -1 marks a month with no record yet. appendRecord checks for it.
		monthIndex[currentOpenMonth].startPos = -1;
		monthIndex[currentOpenMonth].lastPos = -1;
		monthIndex[currentOpenMonth].year = wR.year;
		monthIndex[currentOpenMonth].month = wR.month;

		return 0;
	}

	public synchronized int createNewMonth(DateTime createDate) {
		String fileName;

		if (createDate.month < 10)
			fileName = createDate.year + "-" + "0" + createDate.month + "." + m_fileExt;
		else
			fileName = createDate.year + "-" + createDate.month + "." + m_fileExt;

		if (openMonth(fileName) == -1)
			return -1;

		currentOpenMonth = numberOfMonths;
		numberOfMonths++;
		monthIndex[currentOpenMonth].startPos = -1;
		monthIndex[currentOpenMonth].lastPos = -1;
		monthIndex[currentOpenMonth].year = createDate.year;
		monthIndex[currentOpenMonth].month = createDate.month;
		return 0;
	}

	public synchronized long deleteDay(int month, int day, int year) {
		WeatherRecord wR = new WeatherRecord();
		long i;

		// Position rec ptr to first rec for this month,day,year.
		if ((i = gotoRec(month, day, year)) < 0)
			return i;

		long deletePos = openHeader.dayIndex[day - 1].startPos;
		long j = deletePos + openHeader.dayIndex[day - 1].recordsInDay;

		// Moves each later record back over the deleted day, one read and one write at a time. A
		// day at position 10 with 4 records in a 20-record file moves records 14..19 to 10..15.
		for (i = deletePos; j < openHeader.totalRecords; j++, i++) // Overwrite
		{
			if (gotoRec(j) == -1)
				return -1;

			if (getRecord(wR) == -1)
				return -1;

			if (gotoRec(i) == -1)
				return -1;

			if (writeRecs(wR) == -1)
				return -1;
		}// for

		int nRecsWipedOut = openHeader.dayIndex[day - 1].recordsInDay;
		// The file is not shortened. totalRecords alone marks where the month's records end.
		openHeader.totalRecords = openHeader.totalRecords - nRecsWipedOut;

		if (openHeader.totalRecords == 0)
			return deleteMonth(month, year);
		else
		// Fixup dayIndex
		{
			openHeader.dayIndex[day - 1].recordsInDay = 0;
			openHeader.dayIndex[day - 1].startPos = 0;

			if (!dateList.delete(month, day, year))
				return -1;

			// Only non-empty days are shifted. gotoRec checks recordsInDay before it uses
			// startPos.
			for (i = day; i < 31; i++)
				if (openHeader.dayIndex[(int) i].recordsInDay > 0)
					openHeader.dayIndex[(int) i].startPos -= nRecsWipedOut;

			// Fixup monthIndex
			for (i = 0; i < numberOfMonths; i++)
				if (monthIndex[(int) i].month == month && monthIndex[(int) i].year == year)
					break;

			monthIndex[(int) i].lastPos -= nRecsWipedOut; // Decrement lastPos
			// entry for this
			// month

			// Fixup all months after this one.
			for (i = i + 1; i < numberOfMonths; i++) {
				monthIndex[(int) i].startPos -= nRecsWipedOut;
				monthIndex[(int) i].lastPos -= nRecsWipedOut;
			}

			// Update number of records in database.
			numberOfRecords = numberOfRecords - nRecsWipedOut;
		}

		return 0;
	}

	public synchronized int deleteMonth(int month, int year) {
		int i;

		// Locate this month's index entry.
		for (i = 0; i < numberOfMonths; i++) {
			if (monthIndex[i].month == month && monthIndex[i].year == year)
				break;
		}

		// The month is closed, with its header written, before File.delete removes it.
		closeMonth();
		// For example, startPos 100 and lastPos 149 gives 50 records. An empty month gives 0.
		long nRecsWipedOut = (monthIndex[i].lastPos - monthIndex[i].startPos) + 1;

		String fileName;

		if (month < 10)
			fileName = year + "-" + "0" + month + "." + m_fileExt;
		else
			fileName = year + "-" + month + "." + m_fileExt;

		tmpStr = getPath() + File.separator + fileName;

		File tmpFile = new File(tmpStr);

		if (!tmpFile.delete()) {
			System.out.println("deleteMonth() error deleting month");
			return -1;
		} else {
			// Shift contents of month files up 1 slot.
			int monthDeleted = i;

			// Closes the gap in monthIndex. Later months then move back by the deleted count.
			for (; i < numberOfMonths - 1; i++)
				monthIndex[i + 1].copyInto(monthIndex[i]);

			numberOfMonths--;
			for (i = monthDeleted; i < numberOfMonths; i++) {
				monthIndex[i].startPos -= nRecsWipedOut;
				monthIndex[i].lastPos -= nRecsWipedOut;
			}

			numberOfRecords -= nRecsWipedOut;
			// Days 1-31 are all removed from dateList, whether or not they held records.
			for (i = 1; i < 32; i++)
				dateList.delete(month, i, year);
		}
		return 0;
	}

	public synchronized int deleteRecord(long recNo) {
		WeatherRecord wR = new WeatherRecord();

		if (getRecord(wR, recNo) == -1)
			return -1;

		int month = (int) wR.month;
		int day = (int) wR.day;
		int year = (int) wR.year;
		int i;

		// Deleting a month's only record deletes the whole month file.
		if (openHeader.totalRecords == 1) {
			return deleteMonth(wR.month, wR.year);
		}

		// getRecord left recNo's month open, so this converts recNo to a position in that file.
		int deletePos = (int) (recNo - monthIndex[currentOpenMonth].startPos);

		for (i = deletePos; i < openHeader.totalRecords - 1; i++) {
			if (gotoRec(i + 1) == -1)
				return -1;

			if (getRecord(wR) == -1)
				return -1;

			if (gotoRec(i) == -1)
				return -1;

			if (writeRecs(wR) == -1)
				return -1;
		}

		// Locate the day index entry holding this record, searching from
		// the first day of the month.

		for (i = 0; i < 31; i++)
			if (deletePos >= openHeader.dayIndex[i].startPos
					&& deletePos <= openHeader.dayIndex[i].startPos + openHeader.dayIndex[i].recordsInDay - 1)
				break;

		// Now adjust the day index.
		openHeader.dayIndex[i].recordsInDay--;

		// Update total records
		openHeader.totalRecords--;

		// If this is last record for this day adjust dateList array accordingly
		if (openHeader.dayIndex[i].recordsInDay == 0)
			dateList.delete(month, day, year);

		// Now adjust day indexes for records between the end of this day and
		// the end of this month. Start with the ith + 1 index.
		for (i = i + 1; i < 31; i++) {
			// Every later non-empty day starts one record earlier.
			if (openHeader.dayIndex[i].recordsInDay > 0)
				openHeader.dayIndex[i].startPos--;
		}

		// Now adjust entries in monthIndex array to reflect change.
		// First adjust current month, then remaining months.
		for (i = 0; i < numberOfMonths; i++)
			if (monthIndex[i].month == wR.month && monthIndex[i].year == wR.year)
				break;

		monthIndex[i].lastPos = monthIndex[i].lastPos - 1;

		for (i = i + 1; i < numberOfMonths; i++) {
			monthIndex[i].lastPos--;
			monthIndex[i].startPos--;
		}

		numberOfRecords--;
		return 0;
	}

	public synchronized int deleteYear(int year) {
		for (int i = 0; i < numberOfMonths; i++) {
			if (monthIndex[i].year == year) {
				// deleteMonth shifts the entries down, so the scan restarts at 0 after each
				// deletion.
				if (deleteMonth(monthIndex[i].month, year) == -1)
					return -1; // delete failed
				else
					i = -1;
			}
		}
		return 0;
	}

	public synchronized int editRecord(WeatherRecord wR, int recNum) {
		int errorCode;

		// recNum must lie in the currently open month, because the file position is taken from
		// that month's startPos.
		if ((errorCode = gotoRec((recNum - monthIndex[currentOpenMonth].startPos))) == -1)
			return -1;

		else if (errorCode == RECORD_NOT_FOUND)
			return -1;
		else {
			if (writeRecs(wR) == -1)
				return -1;
		}

		return 0;
	}

	// Routine not currently implemented
	public int findDay(long recNo) {
		return 0;
	}

	public synchronized int flush() {
		if (currentOpenMonth == -1)
			return -1;

		String fileName;

		if (monthIndex[currentOpenMonth].month < 10)
			fileName = monthIndex[currentOpenMonth].year + "-" + "0" + monthIndex[currentOpenMonth].month + "." + m_fileExt;
		else
			fileName = monthIndex[currentOpenMonth].year + "-" + monthIndex[currentOpenMonth].month + "." + m_fileExt;

		if (currentFD.valid()) {
			int saveOpenMonth = currentOpenMonth;
			// Closing and reopening forces the header to disk. closeMonth resets currentOpenMonth
			// to -1, so it is restored afterwards.
			closeMonth();

			if (openMonth(fileName) == -1)
				return -1;

			currentOpenMonth = saveOpenMonth;
		}
		return 0;
	}

	// Returns -1 if an error occurred, otherwise the record number
	// closest to searchDate.
	public synchronized long getClosestRecord(DateTime searchDate) {
		WeatherRecord wR = new WeatherRecord();
		DateTime cD = (DateTime) searchDate.copy();
		long firstRecNo;
		// Position rec pointer to beginning of this day.
		while ((firstRecNo = gotoRec(cD.month, cD.day, cD.year)) == -2) {
			// -2 means an indexed month has no records on that day, so the search moves to the
			// next day. Any other negative code, such as RECORD_NOT_FOUND past the indexed months,
			// ends with -1.
			cD.increment();
		} // while

		if (firstRecNo < 0)
			return -1;

		long i;

		for (i = firstRecNo; i < numberOfRecords; i++) {
			if (getRecord(wR, i) == -1)
				return -1;

			cD.month = wR.month;
			cD.day = wR.day;
			cD.year = wR.year;
			cD.packedTime = wR.packedTime;

			// Break loop when today's date is greater than or equal to the
			// search date.
			if (cD.greaterThanOrEqual(searchDate))
				break;
		} // for

		// check to see if previous record is closer
		if (i > 0) {
			if (getRecord(wR, i - 1) == -1)
				return -1;
			else {
				if (wR.day == searchDate.day && wR.month == searchDate.month && wR.year == searchDate.year) {
					if (cD.equals(searchDate)) {
						// If searchDate is 100, the previous record 90 and the found record 130,
						// then 10 < 30 and the previous record wins. If cD doesn't equal
						// searchDate, the previous record on the search day is taken.
						if (searchDate.packedTime - (int) wR.packedTime < cD.packedTime - searchDate.packedTime)
							// wR's packedTime is closer so use it
							i = i - 1;
					} // if equal
					else
						i = i - 1;
				}// if same date
			}// else got rec
		} // if i>0

		// Can equal numberOfRecords when no record is at or after searchDate and the last record
		// falls on another day.
		return i;
	}

	public synchronized long getClosestTimeRec(DateTime searchDate) {
		WeatherRecord wR = new WeatherRecord();
		DateTime cD = (DateTime) searchDate.copy();
		long firstRecNo;
		// Position rec pointer to beginning of this day.
		while ((firstRecNo = gotoRec(cD.month, cD.day, cD.year)) == -2) {
			cD.increment();
		} // while

		if (firstRecNo < 0)
			return -1;

		long i;

		for (i = firstRecNo; i < numberOfRecords; i++) {
			if (getRecord(wR, i) == -1)
				return -1;

			cD.month = wR.month;
			cD.day = wR.day;
			cD.year = wR.year;
			cD.packedTime = wR.packedTime;

			// Break loop when today's date is greater than or equal to the
			// search date.
			if (cD.greaterThanOrEqual(searchDate))
				break;
		} // for

		// check to see if previous record is closer
		if (i > 0) {
			if (getRecord(wR, i - 1) == -1)
				return -1;
			else {
				if (wR.day == searchDate.day && wR.month == searchDate.month && wR.year == searchDate.year)
					if (cD.equals(searchDate)) {
						// Search for first rec with same packedTime
						i = i - 1;
						// Steps forward from the previous record to the first whose packedTime
						// equals searchDate's, then backs up one to that record's number.
						while (i <= numberOfRecords && wR.packedTime != searchDate.packedTime)
							getRecord(wR, i++);
						i = i - 1; // Get wr.recNo of properly positioned record
					}
			}
		}
		return i;
	}

	public DateTime getDate(String fileName) {
		// "2001-06.VAN" gives June 1, 2001. The year is parsed before the first '-' and the month
		// before the first '.'.
		int year = Integer.parseInt(fileName.substring(0, fileName.indexOf('-')));
		int month = Integer.parseInt(fileName.substring(fileName.indexOf('-') + 1, fileName.indexOf('.')));
		DateTime d = new DateTime();
		d.setDate(month, 1, year);
		return d;
	}

	public DateTime getDate(Vector v, int index) {
		String fileName = (String) v.elementAt(index);
		int year = Integer.parseInt(fileName.substring(0, fileName.indexOf('-')));
		int month = Integer.parseInt(fileName.substring(fileName.indexOf('-') + 1, fileName.indexOf('.')));
		DateTime d = new DateTime();
		d.setDate(month, 1, year);
		return d;
	}

	// Returns error code
	public synchronized int getFirstAndLastDates() {
		WeatherRecord wR = new WeatherRecord();

		if (numberOfRecords == 0) {
			// An empty database reports January 1, 1900 with time 0 for both dates.
			firstDate.setDate(1, 1, 1900);
			firstDate.packedTime = 0;
			lastDate.setDate(1, 1, 1900);
			lastDate.packedTime = 0;
			return 0;
		}

		if (getRecord(wR, 0) == -1)
			return -1;
		else {
			firstDate.setDate(wR.month, wR.day, wR.year);
			firstDate.packedTime = wR.packedTime;
		}

		if (getRecord(wR, numberOfRecords - 1) == -1)
			return -1;
		else {
			lastDate.setDate(wR.month, wR.day, wR.year);
			lastDate.packedTime = wR.packedTime;
		}

		return 0;
	}

	public DateTime getLastDate() {
		setLastDate();
		return (DateTime) lastDate.copy();
	}

	public String getPath() {
		return m_pathName;
	}

	public synchronized int getRecord(WeatherRecord wR) {
		int errorCode;

		// Reads at the current file pointer. Month and year come from the open month, and wR.day
		// is left unchanged.
		if ((errorCode = read(wR)) == -1)
			return -1;
		else if (errorCode == 0)
			return -2; // eof error

		// Fill in the weather record's date information
		wR.month = (char) monthIndex[currentOpenMonth].month;
		wR.year = (char) monthIndex[currentOpenMonth].year;
		return 0;
	} // getRecord

	// Allows the user to specify an absolute record number and thereby retrieve
	// the
	// corresponding wx data. Returns -1 if the operation couldn't be performed.
	public synchronized int getRecord(WeatherRecord wR, long recNo) {
		// If the user specifies a record number beyond this we return -1 (failure)

		int i;

		// Uses the fast path when the record is in the open month. Otherwise months are searched
		// in order.
		if (currentOpenMonth >= 0 && (recNo >= monthIndex[currentOpenMonth].startPos && recNo <= monthIndex[currentOpenMonth].lastPos))
			; // We're right where we want to be!
		else
			// Open the proper month using brute force search. (Ouch)
		{
			if (openMonth(recNo) == -1)
				return -1;
		}

		if (gotoRec(recNo - monthIndex[currentOpenMonth].startPos) == -1)
			return -1;

		// Read the data.
		if ((i = read(wR)) == -1)
			return -1;

		// Fill in the weather record's date information
		wR.month = monthIndex[currentOpenMonth].month;
		wR.year = monthIndex[currentOpenMonth].year;
		// Figure out the day corresponding to this record

		long fileRecNo = (recNo - monthIndex[currentOpenMonth].startPos);

		// Only days 1-30 are tested. A record outside all of them falls through with i == 30, so
		// day 31 is the fallback.
		for (i = 0; i < 30; i++) {
			if (debug) {
				System.out.println("i: " + i);
				System.out.println("fileRecNo: " + fileRecNo);
				System.out.println("openHeader.dayIndex[i]: " + openHeader.dayIndex[i].startPos);
				System.out.println("recsInDay: " + openHeader.dayIndex[i].recordsInDay);
			}
			if (fileRecNo >= openHeader.dayIndex[i].startPos
					&& fileRecNo < openHeader.dayIndex[i].startPos + openHeader.dayIndex[i].recordsInDay)
				break;
		}

		wR.day = i + 1;
		return 0;
	} // getRecord

	// Returns number of records for the specified day.
	public synchronized long getRecsInDay(DateTime date) {
		return gotoDay(date.month, date.day, date.year);
	}

	/**
	 * The incoming startRecNo and endRecNo are overwritten. Returns null when d has no records or
	 * a read fails.
	 */
	public synchronized long[] getStartEndRecNo(DateTime d, long startRecNo, long endRecNo) {
		long[] startAndEndRecNo = new long[2];
		WeatherRecord wR = new WeatherRecord();

		if ((startRecNo = gotoRec(d.month, d.day, d.year)) < 0)
			return null;

		endRecNo = startRecNo + openHeader.dayIndex[d.day - 1].recordsInDay - 1;

		if (endRecNo == numberOfRecords - 1) // last rec in db
		{
			startAndEndRecNo[0] = startRecNo;
			startAndEndRecNo[1] = endRecNo;
			return startAndEndRecNo;
		}

		// A midnight record (packedTime 0) dated the next day belongs to d, as in appendRecord(wR,
		// DateTime), so it extends the range by one.
		if (getRecord(wR, endRecNo + 1) == -1)
			return null;
		// Case: packedTime is 0x0000 and wR is for following day
		// Result: increment endRecNo
		else if (wR.month == d.month && (int) wR.day - 1 == d.day && wR.year == d.year && wR.packedTime == 0)
			endRecNo = endRecNo + 1;

		startAndEndRecNo[0] = startRecNo;
		startAndEndRecNo[1] = endRecNo;
		return startAndEndRecNo;
	}

	public int getWeatherRecordSize() {
		return getWeatherRecordSize(recordType);
	}

	public int getWeatherRecordSize(int recordType) {
		switch (recordType) {
		case MONITOR:
			return 24;
		case VANTAGE:
			return 0;
		default:
			return 24;
		}
	}

	public synchronized long gotoDay(int month, int day, int year) {
		long errorCode = gotoRec(month, day, year);

		if (errorCode < 0)
			return errorCode;

		// Return total records in this day.
		return openHeader.dayIndex[day - 1].recordsInDay;
	} // gotoDay

	// Specifying a date we search the database for that date and if found we
	// position the fileIO pointer at that day's first record and return its
	// absolute record number. Otherwise a negative code is returned.
	public synchronized long gotoRec(int month, int day, int year) {
		String fileName = null;

		// First open the appropriate month database.

		if (currentOpenMonth == -1 || monthIndex[currentOpenMonth].month != month
				|| monthIndex[currentOpenMonth].year != year) {
			int i;

			// We must open the appropriate month
			for (i = 0; i < numberOfMonths; i++)
				if (monthIndex[i].month == month && monthIndex[i].year == year)
					break;

			if (i == numberOfMonths)
				// Didn't find requested month
				return RECORD_NOT_FOUND;

			if (monthIndex[i].month < 10)
				fileName = monthIndex[i].year + "-" + "0" + monthIndex[i].month + "." + m_fileExt;
			else
				fileName = monthIndex[i].year + "-" + monthIndex[i].month + "." + m_fileExt;

			// openMonth(String) does not set currentOpenMonth, so it is set here.
			if (openMonth(fileName) == -1)
				return -1;

			currentOpenMonth = i;
		}

		// Look up this day index by accessing the proper array element in Header
		if (openHeader.dayIndex[day - 1].recordsInDay == 0)
			return -2;
		else {
			// Position fileIO ptr to start of this day's recs
			if (gotoRec(openHeader.dayIndex[day - 1].startPos) == -1)
				return -1;

			// For example, month startPos 100 and day startPos 12 returns 112, with the file
			// pointer at 208 + 12 * 24.
			return monthIndex[currentOpenMonth].startPos + openHeader.dayIndex[day - 1].startPos;
		}
	}// gotoRec

	public synchronized int gotoRec(long recNo) {
		try { // 208 == 26 * 8
			// recNo is a position within the open month file, not an absolute record number. With
			// 24-byte records, recNo 3 seeks to 208 + 3 * 24 = 280.
			fileIO.seek(208 + recNo * weatherRecordSize);
		} catch (IOException e) {
			return -1;
		}
		return 0;
	} // gotoRec

	// returns 1 if file name starts with YYYY-MM. and 0 if not.
	public int haveDataFile(String dataFile) {
		int i;

		// Only the YYYY-MM. prefix is checked. The extension is not compared with m_fileExt.
		for (i = 0; i < 4; i++)
			if (!Character.isDigit(dataFile.charAt(i)))
				return 0;

		if (dataFile.charAt(i) != '-')
			return 0;

		// Validate the two month digits.
		for (i = i + 1; i < 7; i++)
			if (!Character.isDigit(dataFile.charAt(i)))
				return 0;

		if (dataFile.charAt(i) != '.')
			return 0;

		return 1;
	}// haveDataFile

	public boolean isOpen() {
		return isOpen;
	}

	public static void main(String[] args) {
		WeatherRecord wR = new WeatherRecord();
		WeatherDatabase wdb = new WeatherDatabase("C:" + File.separator + "WLink" + File.separator + "VANTAGE"
				+ File.separator);
		wdb.openDatabase("VAN");
		wdb.getFirstAndLastDates();
		DateTime date = new DateTime();
		date.setDate(6, 18, 2001);

		long recsInDay = wdb.getRecsInDay(date);
		long startRec = wdb.gotoRec(date.month, date.day, date.year);
		for (int i = 0; i < recsInDay; i++) {
			wdb.getRecord(wR, startRec);
			DateTime dt = new DateTime();
			System.out.println(wR.month + " " + wR.day + "  " + wR.year);
			dt.setDate(wR.month, wR.day, wR.year);
			dt.packedTime = wR.packedTime;
			startRec++;
		}

		DateTime startDate = new DateTime();
		startDate.month = 6;
		startDate.day = 19;
		startDate.year = 2001;

		long startRecNo = wdb.gotoRec(startDate.month, startDate.day, startDate.year);
		recsInDay = (int) wdb.getRecsInDay(startDate) - 1;
		long lastRecNo = startRecNo + recsInDay;
		System.out.println("LAST REC NO: " + lastRecNo);

	}// main

	// Open database using the current path setting.
	public synchronized int openDatabase(String fileExt) {
		String fileSpec = new String();
		File f = new File(getPath());
		String fileList[] = f.list();
		int i;
		int stringCount;
		Vector dataFileNames = new Vector();

		// Make sure the caller has entered an extension
		System.out.println("openDatabase");
		if (fileExt == null) {
			return -2;
		} else
			// Close down the old database
			closeDatabase();

		dateList = new DateList();
		weatherRecordSize = 24;
		fileSpec = getPath() + fileExt;
		m_fileExt = fileExt;
		if (fileList == null)
			return -2;
		// inventory the current directory looking for weather station data files
		for (int fileCount = 0; fileCount < fileList.length; ++fileCount)// for
			if (haveDataFile(fileList[fileCount]) != 0)
				dataFileNames.addElement(fileList[fileCount]);

		if (dataFileNames.size() == 0)
			return -2; // No matching data files

		// Inventory the file names.
		dataFileNames = sortFileNames(dataFileNames);

		// open each file in turn and obtain header information.
		// Store the number of records in each file and the filename
		// for later retrieval.
		i = 0;

		do {
			if ((openMonth((String) dataFileNames.elementAt(i))) == -1)
				openHeader.clear();

			numberOfMonths++;
			// Update monthIndex array
			// On first time thru loop monthIndex[i].startPos
			// should be set to zero. On each subsequent pass
			// this value should be set to the numberOfRecords
			// in the database, which this loop bumps up as
			// each month is opened.
			monthIndex[i].startPos = numberOfRecords;
			// Months are numbered back to back, for example 10 and 5 records give 0..9 and 10..14.
			// An empty month ends with lastPos = startPos - 1.
			monthIndex[i].lastPos = monthIndex[i].startPos + openHeader.totalRecords - 1;

			String s = (String) dataFileNames.elementAt(i);
			monthIndex[i].year = Integer.parseInt(s.substring(0, 4));
			monthIndex[i].month = Integer.parseInt(s.substring(5, 7));

			numberOfRecords += openHeader.totalRecords;

			// Add each day holding records to dateList
			for (int k = 0; k < 31; k++) {
				if (openHeader.dayIndex[k].recordsInDay > 0) {
					dateList.addDate(monthIndex[i].month, k + 1, monthIndex[i].year);
				} // if
			} // for
			i++;
		} while (i < dataFileNames.size());

		// The last file in date order is left open as the current month.
		currentOpenMonth = i - 1;
		isOpen = true;
		System.out.println("opened db");
		return 0;
	}// openDatabase()

	// Open database using specified path. Returns 0 on success and -2
	// if a parameter is missing or no data files were found.
	public synchronized int openDatabase(String pathName, String fileExt) {
		if (pathName != null && fileExt != null) {
			m_pathName = pathName;
			// Also sets the station-wide data file extension.
			WStation.station.dataFileExt = fileExt;
			m_fileExt = fileExt;
			return openDatabase(fileExt);
		} else
			return -2;
	}// openDatabase()

	// Use this data to open the proper month's file and prepare for writing
	// Does open and closes, depending on month
	public synchronized int openMonth(long recNum) {
		int i;

		for (i = 0; i < numberOfMonths; i++) {
			// If recNum is in the range set by this month
			// open the file and return
			if (recNum >= monthIndex[i].startPos && recNum <= monthIndex[i].lastPos)
				break;
		}

		if (i == numberOfMonths)
			return -1; // Didn't find right month!

		String fileName;

		if (monthIndex[i].month < 10)
			fileName = monthIndex[i].year + "-" + "0" + monthIndex[i].month + "." + m_fileExt;
		else
			fileName = monthIndex[i].year + "-" + monthIndex[i].month + "." + m_fileExt;

		// Try to open and read header.

		if (openMonth(fileName) == -1)
			return -1;

		currentOpenMonth = i;
		return 0;
	}

	public synchronized int openMonth(String monthFile) {
		// See if the month file exists. If yes, open it and read its header
		// block. If no, create a month file and write an empty header.
		// Returns 0 on success and -1 on error.
		File f;
		// Closing first writes the previous month's header, which keeps its counts.
		closeMonth();
		fileSpec = getPath() + File.separator + monthFile;
		f = new File(fileSpec);

		try {
			if (f.exists()) {
				fileIO = new RandomAccFile(fileSpec, "rw");
				openHeader.readBlock(fileIO);
				currentFD = fileIO.getFD();
			} // if
			else {
				fileIO = new RandomAccFile(fileSpec, "rw");
				// A new file gets a cleared header, so it starts with zero records.
				openHeader.clear();
				openHeader.writeBlock(fileIO);
				currentFD = fileIO.getFD();
			} // else
		}//try
		catch (IOException | UncheckedIOException e) {
			System.out.println(e);
			return -1;
		}

		return 0;
	} // openMonth()

	/**
	 * Reads exactly 24 bytes: eight 2-byte fields and eight 1-byte fields. The order must match
	 * writeRecs. No date is stored; callers rebuild month, year and day from monthIndex and
	 * dayIndex.
	 */
	public synchronized int read(WeatherRecord wR) {
		try {
			wR.packedTime = fileIO.readUnsignedShortNum();
			wR.hiOutsideTemp = fileIO.readShortNum();
			wR.lowOutsideTemp = fileIO.readShortNum();
			wR.insideTemp = fileIO.readShortNum();
			wR.outsideTemp = fileIO.readShortNum();
			wR.barometer = fileIO.readUnsignedShortNum();
			// barometer is read unsigned, but the single value 32768 becomes -32768, its
			// signed-short form. writeRecs casts to short, so both forms write the same two bytes.
			if (wR.barometer == 32768)
				wR.barometer = -32768;
			wR.insideHum = (short) (fileIO.readByte() & 0xFF);
			wR.outsideHum = (short) (fileIO.readByte() & 0xFF);
			wR.dewPoint = fileIO.readShortNum();
			wR.rain = fileIO.readShortNum();
			wR.windSpeed = (short) (fileIO.readByte() & 0xFF);
			wR.hiWindSpeed = (short) (fileIO.readByte() & 0xFF);
			wR.windChill = fileIO.readShortNum();
			wR.windDirection = (short) (fileIO.readByte() & 0xFF);
			wR.archiveInterval = (short) (fileIO.readByte() & 0xFF);
			return 1;
		} // try
		catch (IOException e) {
			System.out.println(e);
			return -1;
		}
	} // read()

	public int setFileExt(String fileExt) {
		WStation.station.dataFileExt = fileExt;
		m_fileExt = fileExt;
		return openDatabase(m_fileExt);
	}

	public synchronized int setLastDate() {
		WeatherRecord wR = new WeatherRecord();

		if (getRecord(wR, numberOfRecords - 1) == -1)
			return -1;

		lastDate.setDate(wR.month, wR.day, wR.year);
		lastDate.packedTime = wR.packedTime;
		return 0;
	} // setLastDate()

	// Internal method allows user to specify data file path
	// to database.
	public int setPath(String pathName) {
		// Reopens the database with the current extension.
		return setPath(pathName, m_fileExt);
	}

	// This method allows user to set path and file extension
	public int setPath(String pathName, String fileExt) {
		System.out.println("setPath");
		return openDatabase(pathName, fileExt);
	}

	public boolean setRecordType(int recordType) {
		switch (recordType) {
		case MONITOR:
		case VANTAGE:
			// Only recordType changes. Seeking still uses weatherRecordSize.
			this.recordType = recordType;
			return true;
		default:
			return false;
		}
	}

	public Vector sortFileNames(Vector dataFileNames) {
		if (dataFileNames.size() == 0)
			return new Vector();

		DateTime[] dateTime = new DateTime[dataFileNames.size()];
		Vector sortedFileList = new Vector();

		for (int i = 0; i < dateTime.length; i++)
			dateTime[i] = getDate(dataFileNames, i);

		try {
			FastQSortAlgorithm.sort(dateTime);
		}
		catch(Exception e) {System.out.println(e);}

		for (int i = 0; i < dateTime.length; i++)
			for (int j = 0; j < dataFileNames.size(); j++)
				if (dateTime[i].equals(getDate(dataFileNames, j))) {
					sortedFileList.addElement(dataFileNames.elementAt(j));
					break;
				}
		return sortedFileList;
	}// sortFileNames

	/**
	 * Writes the same 24-byte layout, field for field, that read() expects. wR's date fields are
	 * not written.
	 */
	public synchronized int writeRecs(WeatherRecord wR) {
		try {
			fileIO.writeShortNum((short) wR.packedTime);
			fileIO.writeShortNum((short) wR.hiOutsideTemp);
			fileIO.writeShortNum((short) wR.lowOutsideTemp);
			fileIO.writeShortNum((short) wR.insideTemp);
			fileIO.writeShortNum((short) wR.outsideTemp);
			fileIO.writeShortNum((short) wR.barometer);
			fileIO.writeByte(wR.insideHum);
			fileIO.writeByte(wR.outsideHum);
			fileIO.writeShortNum((short) wR.dewPoint);
			fileIO.writeShortNum((short) wR.rain);
			fileIO.writeByte(wR.windSpeed);
			fileIO.writeByte(wR.hiWindSpeed);
			fileIO.writeShortNum((short) wR.windChill);
			fileIO.writeByte(wR.windDirection);
			fileIO.writeByte(wR.archiveInterval);
		} // try
		catch (IOException e) {
			System.out.println(e);
			return -1;
		}
		return 0;
	} // writeRecs


} // class
