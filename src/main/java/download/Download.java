/*
 * Downloads the archive memory of a weather station over the serial link and appends the records
 * that are new to the weather database. startDownload chooses one of two paths by station type.
 * Older stations go through setupDownload, startTransfer and getBlock: packets framed by a start
 * byte, a block number and its complement, 128 data bytes and a check fill a ring of 21-byte
 * records, and bufferToDatabase then stores them. Vantage stations go through
 * setupVantageDownload, startVantageTransfer and getVantageBlock: the station is asked for records
 * after the last stored date, and vantageBufferToDatabase parses 264-byte blocks of five 52-byte
 * records. Counts, flags and the progress dialog live in instance fields shared by these steps.
 * The dialog's Cancel button sets a flag that each block step checks.
 */
package download;

import database.WeatherRecord;

import datetime.DateTime;

import globals.BrowseHDR;
import globals.Constants;
import globals.Func;
import globals.GVars;
import globals.Globals;
import globals.LogMessage;
import globals.WStation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import serial.PortException;
import serial.Serial;

/**
 * Runs a download through startDownload, which calls the setup, transfer and storage steps in
 * order. Counters and flags are instance fields that setup writes and the recursive block loops
 * read.
 */
public class Download implements Globals, Constants, ActionListener
{

	/* INSTANCE VARIABLES ... */
	private Progress progressDialog;
	/**
	 * Set by the Cancel button. Each block step checks it and sends CAN to the station instead of
	 * asking for the next block.
	 */
	private boolean canceled;
	/**
	 * Set when a timeout or more than 20 errors end a transfer. startDownload reads it to choose
	 * its return value and the autoStuffOk setting.
	 */
	private boolean failed;
	/**
	 * Number of blocks to receive: 128-byte blocks for older stations and 264-byte blocks for
	 * Vantage stations.
	 */
	private int numberOfBlocks;
	/**
	 * Count of accepted blocks. It also sets the next expected block number and, for Vantage, the
	 * write offset of blocksTransfered * 264.
	 */
	private int blocksTransfered;
	/**
	 * Records expected in the download. For older stations it is also the number of 21-byte ring
	 * entries read from startEntry onward.
	 */
	private int numberOfEntrys;
	/**
	 * For older stations, the ring index of the first entry when the buffer has wrapped, and 0
	 * otherwise. For Vantage, the record slot in the first block where the new records start.
	 */
	private int startEntry;
	/**
	 * Vantage setup sets it to -1, and vantageBufferToDatabase counts it up for each stored
	 * record. getRecordsTransfered returns it.
	 */
	private int recordsTransfered;
	/**
	 * Counts every error in the transfer and is not reset by a good block. Once it is above 20 the
	 * transfer is cancelled.
	 */
	private int errorCount;
	/**
	 * Text of the last error. It is appended to the progress label while errorCount is nonzero.
	 */
	private String lastErrorStr;
	/**
	 * Reply byte that getDownloadBlock picks for a block-number error: ACK for a repeat of the
	 * previous block and NAK otherwise.
	 */
	private int resendValue;
	private JFrame owner;
	/**
	 * Packed as day + (month << 5) + ((year - 2000) << 9) from the last stored record. A value of
	 * 0 asks for the whole archive.
	 */
	private int vantageDateStamp;
	/**
	 * Packed as 100 * hour + minute, so 14:30 gives 1430.
	 */
	private int vantageTimeStamp;
	/**
	 * startVantageTransfer sizes it to numberOfBlocks * 264 bytes.
	 */
	private byte[] vantageDownloadBuffer;

	private boolean vantageRevB = false;  // Means we are running with revision B or later
	private boolean vantageRevB2 = false;  // Means we are running with revision B2 or later

	/**
	 * Firmware-date thresholds that setupVantageDownload compares with the date the station
	 * reports. The arguments are month, day and year, as in setDate.
	 */
	private DateTime vantageRevBDate = new DateTime(3, 1, 2002);
	private DateTime vantageRevB2Date = new DateTime(3, 22, 2002);  // Vantage Pro firmware revision B2 date

	/**
	 * Leaves owner null. startDownload calls owner.setCursor, so it needs the JFrame constructor.
	 */
	public Download() { Thread.currentThread().setPriority(Thread.currentThread().NORM_PRIORITY); }

	/**
	 * Keeps the frame used as the parent of every dialog, whose cursor startDownload switches.
	 */
	public Download(JFrame owner)
	{
		this.owner = owner;
		Thread.currentThread().setPriority(Thread.currentThread().NORM_PRIORITY);
	}

	/* METHOD: actionPerformed
		This method is used to handle Cancel button events. */
	public void actionPerformed(ActionEvent evt)
	{
		Object src = evt.getSource();

		// Only the progress dialog's button registers this listener, in the two showProgressBar
		// methods.
		if (src == progressDialog.getJButton1())
		{
			canceled = true;
			// Hiding the dialog does not stop the transfer at once. The flag is read at the next
			// block step, which then sends CAN and returns.
			progressDialog.setVisible(false);
		}
	}


	/**
	 * Re-encodes a decimal number as BCD by giving each decimal digit a power of 16. For example,
	 * 29 gives 2 * 16 + 9 = 41, which is 0x29. day must be non-negative.
	 */
	private int bcd(int day)
	{
		int total = 0;
		String s = new String();

		s = String.valueOf(day);

		int n = s.length()-1;

		// Walks the digits from the most significant one, while n counts the remaining power down
		// to 0.
		for (int i=0; i < s.length(); i++)
			total += raise(16, n--) * (s.charAt(i) - '0');

		return total;
	}

	/**
	 * Stores the older-station ring buffer after a transfer. Returns 0 on success, -1 when a
	 * record cannot be stored, and -2 when the user declines the leap-year correction. getBlock
	 * shows no disk error for -2 but skips the export and the archive clearing.
	 */
	private int bufferToDatabase()
	{
		DateTime maxDate = new DateTime();
		DateTime todaysDate = new DateTime();
		DateTime thisDate = new DateTime(), lastDate = new DateTime();
		WeatherRecord r = new WeatherRecord(), nextRecord = new WeatherRecord();
	
		todaysDate.setCurrentTime();
	
		/* retrieve the latest date in the database */
		if (wdb.numberOfRecords == 0)
		{
			// An empty database gets a cutoff older than any record, and packedTime -1 puts it
			// before midnight, so every buffered record passes the newer-than test.
			lastDate.setDate(1, 1, 1975);
			lastDate.packedTime = -1;
		}
		else
			lastDate = (DateTime)wdb.lastDate.copy();
			
		/* Make the leap year corrections if necessary */
		if (todaysDate.inLeapYear() == true)
		{
			// On the leap day itself the correction is offered directly. Returning -2 stops before
			// any record is stored.
			if ((todaysDate.month == 2) && (todaysDate.day == 29))
			{
				if (leapYearCorrection() == 0)
					return -2;
			}
			else
			{
				// Otherwise the latest buffered date, placed in the current year, is compared with
				// today. If dayDiff gives 1, the correction runs, followed by a notice to reset
				// the station date.
				maxDateInBuffer(maxDate);
			
				if (maxDate.dayDiff(todaysDate) == 1)
				{
					if (leapYearCorrection() == 0)
						return -2;
					else
						JOptionPane.showMessageDialog(owner,
								   "You should now set the CORRECT date on your weather station.  The Set Time dialog will be started for you.  Make sure you answer yes to clearing your archive memory.",
								   "Please Note", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		}
	
		/* Inject the data into the database */
		for (int j=0; j < numberOfEntrys; j++)
		{
			// Entries are visited oldest first from startEntry. For example, startEntry 1500 with
			// 100 entries visits 1500 to 1559 and then 0 to 39.
			int i = (startEntry + j) % 1560;  // wrap the buffer
		
			dateInBuffer(i, todaysDate, thisDate);  // get a DateTime object for the date of this record
					
			if (!thisDate.lessOrEqual(lastDate))  // skip records already in the database
			{
				// A failure aborts the whole pass before the flush and rain save below, and
				// records already appended stay in place.
				if (putNewRecordAway(thisDate, i) == -1)
				{
					if (!GVars.gSilentMode)
						JOptionPane.showMessageDialog(owner,
								   "Error adding record to database.",
								   "Error", JOptionPane.ERROR_MESSAGE);
					else
						LogMessage.log("Error adding record to database.");
					
					return -1;
				}
			}
		}
	
		// Flushes the appended records, then saves the rain file only when one is open.
		wdb.flush();
	
		if (rainDB.haveFile)
			rainDB.save();
	
		return 0;
	}


	public boolean canceled() { return canceled; }


	/**
	 * Writes a text export of the most recent days. It starts `days` days before the database's
	 * last date at time 0, moves up to the first date if needed, writes the three header lines for
	 * the configured variable set, then every record from the first day found to the end. Returns
	 * false if the file cannot be opened, a record read fails or the writer reports an error. For
	 * example, days 2 with a last date of day 10 starts at day 8.
	 */
	public static boolean createAutoExportFile(int days, String fileName)
	{
		File f;
		DateTime checkDate = new DateTime();
		long i = 0, startRecNo = 0;
		int j;
		String tmpStr = new String();
		WeatherRecord wr = new WeatherRecord();
		String[] hdr = new String[3];
		PrintWriter pWriter = null;

		// Find the last and first dates in the database
		wdb.getFirstAndLastDates();

		// Get the last date in the database
		checkDate = (DateTime)wdb.lastDate.copy();

		// Each step moves back one day and resets the time, so the start is the beginning of that
		// day.
		for (j=0; j<days; j++)
		{
			checkDate.decrement();
			checkDate.packedTime = 0;
		}

		// If the start date is less than the first date in the database,
		// make the start date the first date in the database.
		if (checkDate.lessThan(wdb.firstDate))
			checkDate.packedTime = wdb.firstDate.packedTime;

		// Steps forward whole days until the start is no longer before the database's first date.
		while (checkDate.lessThan(wdb.firstDate))
			checkDate.increment();

		// Written in the program directory; FileOutputStream replaces any existing file of that
		// name.
		String path = new StringBuffer(String.valueOf(WStation.programPath())).append(File.separator).append(fileName).toString();

		f = new File(path);
		try { pWriter = new PrintWriter(new FileOutputStream(f)); }
		catch (IOException e) { System.out.println(e); return false; }

		// Also sets the shared GVars.hdrSpace for the chosen variable set. The header array is
		// replaced only for configurations 1 to 7.
		switch(WStation.getVarConfigNo())
		{
			case 1: hdr = BrowseHDR.hdr1; GVars.hdrSpace = BrowseHDR.hdrSpace1; break;
			case 2: hdr = BrowseHDR.hdr2; GVars.hdrSpace = BrowseHDR.hdrSpace2; break;
			case 3: hdr = BrowseHDR.hdr3; GVars.hdrSpace = BrowseHDR.hdrSpace3; break;
			case 4: hdr = BrowseHDR.hdr4; GVars.hdrSpace = BrowseHDR.hdrSpace4; break;
			case 5: hdr = BrowseHDR.hdr5; GVars.hdrSpace = BrowseHDR.hdrSpace5; break;
			case 6: hdr = BrowseHDR.hdr6; GVars.hdrSpace = BrowseHDR.hdrSpace6; break;
			case 7: hdr = BrowseHDR.hdr7; GVars.hdrSpace = BrowseHDR.hdrSpace7; break;
		}

		pWriter.println(hdr[0]);
		pWriter.println(hdr[1]);
		pWriter.println(hdr[2]);

		// gotoRec results -2 and -5 move on to the next day, and -1 aborts the export. Any other
		// value is taken as the record index to start from.
		while (checkDate.lessOrEqual(wdb.lastDate))
		{
			startRecNo = wdb.gotoRec(checkDate.month, checkDate.day, checkDate.year);
			if ((startRecNo == -2) || (startRecNo == -5))
				checkDate.increment();
			else if (startRecNo == -1)
				{ pWriter.close(); return false; }
			else break;
		}

		for (i=startRecNo; i<wdb.numberOfRecords; i++)
		{
			if (wdb.getRecord(wr, i) == -1)
				{ pWriter.close(); return false; }

			// Each record becomes one browse line, built from the station's variable mask with bit
			// 31 also set.
			tmpStr = wr.getBrowseStr(WStation.station.varMask | 0x80000000, 0);
			pWriter.println(tmpStr);
		}

		pWriter.flush();
		pWriter.close();
		// close flushes, and checkError then reports any write failure seen earlier, so a failed
		// write returns false.
		return !pWriter.checkError();
	}


	/**
	 * Builds the date of ring entry i into thisDate. Hour, minute and day are BCD bytes at offsets
	 * 15, 16 and 17, and the month is the low nibble of byte 18. The year is not stored, so it is
	 * inferred from todaysDate.
	 */
	private void dateInBuffer(int i, DateTime todaysDate, DateTime thisDate)
	{	
		int hour, min, day, month, entryYear;	
	
		String tmpStr = String.valueOf(serial.receiveBuffer[i * 21 + 15]);
		hour = serial.getBCD(Integer.parseInt(tmpStr));
	
		tmpStr = String.valueOf(serial.receiveBuffer[i * 21 + 16]);
		min = serial.getBCD(Integer.parseInt(tmpStr));
	
		tmpStr = String.valueOf(serial.receiveBuffer[i * 21 + 17]);
		day = serial.getBCD(Integer.parseInt(tmpStr));
	
		month = Integer.parseInt(String.valueOf(serial.receiveBuffer[i * 21 + 18] & 0x0F));
	
		// A month later than the current month must belong to last year. For example, month 11
		// read while the current month is 2 gets the previous year.
		if (month > todaysDate.month)
			entryYear = todaysDate.year - 1;
		else
			entryYear = todaysDate.year;
	
		thisDate.setDate(month, day, entryYear);
		// packedTime is minutes since midnight, so 14:30 gives 870.
		thisDate.packedTime = 60 * hour + min;
		thisDate.hour = hour;
		thisDate.min = min;
	}


	/* Receives and processes the data blocks of a download. */
	private int getBlock()
	{
		int errorCode = 0, response = 0, diskWriteError = 0;	
		String tmpStr = new String();
		
		resendValue = 0;		

		if (blocksTransfered < numberOfBlocks)
		{
			if (canceled())
			{
				serial.putByte((byte)CAN);
				return 0;
			}
							
			// Block numbers run modulo 256 starting at 1, so the 256th block is numbered 0.
			if ((errorCode = getDownloadBlock(((blocksTransfered + 1) % 256))) == 0)
			{
				// Only a good block advances the count and clears the error text. Every error
				// branch leaves blocksTransfered unchanged, so the same number is expected again.
				serial.putByte((byte)ACK);
			
				blocksTransfered++;
				lastErrorStr = "";
			}
			else if (errorCode == -8)  // Incomplete block
			{
				errorCount++;
			
				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("Incomplete Block");
				lastErrorStr = "Incomplete Block";
			}
			else if (errorCode == -2)  // did not see start of header
			{
				errorCount++;
			
				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("Missed start of header.");
				lastErrorStr = "Missed start of header.";
			}
			else if (errorCode == -3)  // block number error
			{
				errorCount++;
			
				// For a repeat of the previous block the ACK lets the station move on, and the
				// data is not stored a second time.
				serial.putByte((byte)resendValue);  // ACK or NAK
				progressDialog.getJLabel1().setText("Block number error.");
				lastErrorStr = ("Block number error.");
			}
			else if (errorCode == -4)  // crc error
			{
				errorCount++;

				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("CRC error detected.");
				lastErrorStr = "CRC error detected.";
			}
			else if (errorCode == -6) // read error
			{
				errorCount++;
			
				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("Read error");
				lastErrorStr = "Read error";
			}
			else if (errorCode == -5) // Timeout error
			{
				// A timeout sends nothing to the station and ends the transfer. The end branch,
				// and so storage, is never reached.
				if (!GVars.gSilentMode)
				{
					progressDialog.getJLabel1().setText("Time out error.");
					JOptionPane.showMessageDialog(owner,
							   "Time out error.",
							   "Error", JOptionPane.ERROR_MESSAGE);
					lastErrorStr = "Time out error.";
				}
				else
				{
					progressDialog.getJLabel1().setText("Time out error.");
					LogMessage.log("Time out error.");
					lastErrorStr = "Time out error.";
				}
				failed = true;

				return 0;
			}


			// The limit counts all errors in the transfer, not consecutive ones.
			if (errorCount > 20)
			{
				serial.putByte((byte)CAN);
				failed = true;
				progressDialog.getJLabel1().setText("Gave up because of too many errors.");
				
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
							   "Gave up because of too many errors.",
							   "Error", JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Gave up because of too many errors.");

				return 0;
			}
			else
			{
				// The record count shown is an estimate of blocks times 6.095, capped at
				// numberOfEntrys. For example, 10 blocks show 60.
				double recordsTransfered = blocksTransfered * 6.095;
				if (recordsTransfered > numberOfEntrys)
					recordsTransfered = numberOfEntrys;
				
				if (errorCount == 0)
				{
					progressDialog.getJLabel1().setText(new StringBuffer(IDS_TRANS[0]).append((int)recordsTransfered).append(IDS_TRANS[1]).append(numberOfEntrys).toString());
					progressDialog.getJProgressBar1().setValue((int)recordsTransfered);
				}
				else
				{
					progressDialog.getJLabel1().setText(new StringBuffer(IDS_TRANS[0]).append((int)recordsTransfered).append(IDS_TRANS[1]).append(numberOfEntrys).append("   ").append(IDS_TRANS[2]).append(errorCount).append("  ").append(lastErrorStr).toString());
					progressDialog.getJProgressBar1().setValue((int)recordsTransfered);
				}
			}
			
			getBlock();
		}
		else
		{
			// End of download
			// Send a CAN to end the city grid mode ONLY IF the buffer hasn't wrapped.
			if (numberOfBlocks < 256)
				serial.putByte((byte)CAN);  // city grid mode leave
			
			// response is set to 1 just before the test, so storage runs whenever the transfer
			// reaches this branch.
			errorCode = 0;
			response = 1;
					
			if (response == 1)
			{
				// A -2 from a declined leap-year correction is neither -1 nor 0. It gives no error
				// message but still skips the export and the archive clearing.
				if ((diskWriteError = bufferToDatabase()) == -1)
				{
					errorCode = -1;
	
					if (!GVars.gSilentMode)
						JOptionPane.showMessageDialog(owner,
								   "Error writing data to disk.  Check disk space.",
								   "Error", JOptionPane.ERROR_MESSAGE);
					else
						LogMessage.log("Error writing data to disk.  Check disk space.");
				}
		
				// Reloads the first and last dates so the export below sees the new records.
				wdb.getFirstAndLastDates();
				
				if ((diskWriteError == 0) && (WStation.station.bAutoExport == true))
				{
					// The export file name passed here is fixed, while the logged message names
					// the configured autoExportFile.
					if (!createAutoExportFile(2, "download.txt"))
					{
						tmpStr = new StringBuffer(IDS_EWDTXT[0]).append(WStation.station.autoExportFile).append(IDS_EWDTXT[1]).toString();
						LogMessage.log(tmpStr);
					}
				}
			}
			
			// Archive memory is cleared only when the station config asks for it and the write was
			// clean. In every other case the station's archive is synchronized instead.
			if ((WStation.station.clearArchive == true) && (response == 1) && (diskWriteError == 0))
			{
				progressDialog.getJLabel1().setText("Clearing archive memory...");
				Func.delay(1);  // 1 second
				
				Func.delay(1);  // 1 second
				
				if (serial.resetArchive() == -1)
				{
					if (!GVars.gSilentMode)
						JOptionPane.showMessageDialog(owner,
								   "Error clearing archive.",
								   "Error", JOptionPane.ERROR_MESSAGE);
					else
						LogMessage.log("Error clearing archive.");
				}
			}
			else
			{
				// If we just did a download, we may need to synchronize the archive,
				// in case the user downloads again right away.
				
				Func.delay(1);  // 1 second
				
				Func.delay(1);  // 1 second
				
				progressDialog.getJLabel1().setText("Synchronizing archive...");
				
				if (serial.synchRemote() == -1)
				{
					if (!GVars.gSilentMode)
						JOptionPane.showMessageDialog(owner,
								   "Error synchronizing archive.",
								   "Error", JOptionPane.ERROR_MESSAGE);
					else
						LogMessage.log("Error synchronizing archive.");
				}
			}
			
			progressDialog.getJLabel1().setText("finished download...");
			
			Func.delay(1);  // 1 second
			
			Func.delay(1);  // 1 second
			
			progressDialog.setVisible(false);
		}

		return 0;
	}

	/**
	 * Reads one 133-byte packet into Serial.packet and expects block n. Byte 0 must be 1, byte 1
	 * is the block number, byte 2 is its bitwise complement, then 128 data bytes and two check
	 * bytes follow. Returns 0 and appends the data, or -8 for a short read, -5 for a slow header,
	 * -2 for a bad start byte, -3 for a number error and -4 for a CRC error.
	 */
	private int getDownloadBlock(int n)
	{
		int i, c;
		long startTime = 0, time = 0;

		// NAK is the default reply. Only a repeat of the previous block changes it to ACK.
		resendValue = NAK;

		Serial.crc = 0;

		startTime = System.currentTimeMillis();
		for (i=0; i<3; i++)
		{
			// After a short read, the one-second wait and the clear drop the rest of the broken
			// packet before getBlock sends NAK.
			if ((c = serial.getByte()) == -1)
			{
				Func.delay(1);  // wait 1 second
				serial.clearReceiveBuffer();
				return -8;
			}
			Serial.packet[i] = (byte)c;
		}

		time =  System.currentTimeMillis() - startTime;  // how long did this take?

		// Times only the three header bytes. Taking 4000 ms or more counts as a timeout.
		if (time >= 4000)
			return -5;

		// The CRC covers bytes 3 to 132, the data and both check bytes, and a good packet leaves
		// it at 0.
		Serial.crc = 0;

		for (i=3; i<133; i++)
		{
			if ((c = serial.getByte()) == -1)
			{
				Func.delay(1);  // wait 1 second
				serial.clearReceiveBuffer();
				return -8;
			}
			Serial.packet[i] = (byte)c;

			serial.crcAccum(Serial.packet[i]);
		}

		// All 133 bytes are read before any check, so a rejected packet is fully consumed.
		if (Serial.packet[0] != 1)
		{
			Func.delay(1);  // wait 1 second
			serial.clearReceiveBuffer();
			return -2;
		}

		// A valid packet carrying the previous number is a repeat of a block already stored.
		// Examples are 4 while 5 is expected, or 255 while 0 is expected.
		if ((Serial.packet[1] & 0x0FF) == ((n + 255) % 256) && Serial.packet[1] == (int)~Serial.packet[2])
		{
			resendValue = ACK;
			return -3;
		}

		// The empty statement lets a matching number and complement pass. Anything else is a -3
		// answered with NAK.
		if (Serial.packet[1] == (int)~Serial.packet[2] && (Serial.packet[1] & 0x0FF) == n);
		else
		{
			Func.delay(1);  // wait 1 second
			serial.clearReceiveBuffer();
			return -3;
		}

		if (Serial.crc != 0)
		{
			Func.delay(1);  // wait 1 second
			serial.clearReceiveBuffer();
			return -4;
		}

		// Appends at serial.bPtr, which moves 128 bytes per good block, so the receive buffer
		// fills in block order.
		for (i=0; i<128; i++)
			serial.receiveBuffer[serial.bPtr++] = Serial.packet[i + 3];

		return 0;
	}


	/* This method returns the number of 128 byte blocks that will be
	   downloaded from the station. */
	private int getNumberOfBlocks()
	{
		int numberOfBlocks = 0, numberOfBytes = 0;
	
		// A wrapped buffer means the ring is full, with 1560 entries in 256 blocks. Otherwise the
		// count is bytes / 21 entries and the 128-byte blocks are rounded up: 1000 bytes give 47
		// entries and 8 blocks. Returns -1 when the byte count cannot be read.
		if (serial.hasBufferWrapped() == 1)
		{
			numberOfEntrys = 1560;
			numberOfBlocks = 256;
		}
		else
		{
			// Reads the logger's byte count into Serial.receiveBuffer, which getUnsignedInt then
			// decodes.
			if (serial.get_comm_chip_ram(1, 0, 7) == -1)
				return -1;
		
			// Number of bytes in the logger buffer...
			numberOfBytes = (int)Func.getUnsignedInt(Serial.receiveBuffer);
		
			numberOfEntrys = numberOfBytes / 21;
		
			if ((numberOfBytes % 128) == 0)
				numberOfBlocks = numberOfBytes / 128;
			else
				numberOfBlocks = (numberOfBytes / 128) + 1;
		}


		return numberOfBlocks;
	}

	public int getRecordsTransfered() { return recordsTransfered; }

	/**
	 * Vantage counterpart of getBlock. The serial layer receives and checks the block and returns
	 * the reply byte through the one-element resendValue array. Progress counts blocks, not
	 * records.
	 */
	private int getVantageBlock()
	{
		int errorCode = 0, response = 0, diskWriteError = 0;	   
		char[] resendValue = new char[1];
		String tmpStr = new String();
		
		if (blocksTransfered < numberOfBlocks)
		{
			if (canceled())
			{
				serial.putByte((byte)CAN);
				return 0;
			}
			
			// Get a block from the weather station
			errorCode = serial.getVantageDownloadBlock((short) (blocksTransfered % 256), resendValue, blocksTransfered * 264);
            
			if (errorCode == 0)
			{
				serial.putByte((byte)ACK);
				blocksTransfered++;
			}
			else if (errorCode == -8)  // Incomplete block
			{
				errorCount++;
			
				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("Incomplete Block");
				lastErrorStr = "Incomplete Block";
			}
			else if (errorCode == -2)  // did not see start of header
			{
				errorCount++;
			
				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("Missed start of header.");
				lastErrorStr = "Missed start of header.";
			}
			else if (errorCode == -3)  // block number error
			{
				errorCount++;
			
				serial.putByte((byte)resendValue[0]);  // ACK or NAK
				progressDialog.getJLabel1().setText("Block number error.");
				lastErrorStr = ("Block number error.");
			}
			else if (errorCode == -4)  // crc error
			{
				errorCount++;

				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("CRC error detected.");
				lastErrorStr = "CRC error detected.";
			}
			else if (errorCode == -6) // read error
			{
				errorCount++;
			
				serial.putByte((byte)NAK);  // resend
				progressDialog.getJLabel1().setText("Read error");
				lastErrorStr = "Read error";
			}
			else if (errorCode == -5) // Timeout error
			{
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
											"Time out error.",
											"Error",
											JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Time out error.");

				// resizeDumpBuffer runs on every way out of the transfer: timeout, too many errors
				// or finish.
				serial.resizeDumpBuffer();
				failed = true;
				
				return 0;
			}

			if (errorCount > 20)
			{
				serial.putByte((byte)CAN);
				
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
											"Gave up because of too many errors.",
											"Error",
											JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Gave up because of too many errors.");
				failed = true;

				serial.resizeDumpBuffer();
				
				progressDialog.setVisible(false);

				return 0;
			}
			else
			{
				int recordsTransfered = blocksTransfered * 5;
				
				if (recordsTransfered > numberOfEntrys)
					recordsTransfered = numberOfEntrys;
				
				if (errorCount == 0)
				{
					// The label and bar show the block in progress, one ahead of the count.
					progressDialog.getJLabel1().setText(new StringBuffer(IDS_TRANS[0]).append(blocksTransfered + 1).append(IDS_TRANS[1]).append(numberOfBlocks).toString());
					progressDialog.getJProgressBar1().setValue(blocksTransfered + 1);
				}
				else
				{
					progressDialog.getJLabel1().setText(new StringBuffer(IDS_TRANS[0]).append(blocksTransfered + 1).append(IDS_TRANS[1]).append(numberOfBlocks).append("   ").append(IDS_TRANS[2]).append(errorCount).append("  ").append(lastErrorStr).toString());
					progressDialog.getJProgressBar1().setValue(blocksTransfered + 1);
				}
			}
			
			// Get the next block
			getVantageBlock();
		}
		else
		{
			response = 0;
			
			// End of download...
			errorCode = 0;
			response = 1;
			
			if (response == 1)
			{
				// Reads the static Serial.receiveBuffer that the serial layer filled, not the
				// vantageDownloadBuffer field.
				if ((diskWriteError = vantageBufferToDatabase(Serial.receiveBuffer)) == -1)
				{
					errorCode = -1;
	
					if (!GVars.gSilentMode)
						JOptionPane.showMessageDialog(owner,
													"Error writing data to disk.  Check disk space.",
													"Error",
													JOptionPane.ERROR_MESSAGE);
					else
						LogMessage.log("Error writing data to disk.  Check disk space.");
				}
				
				wdb.getFirstAndLastDates();  // Get new first and last dates
				
				if ((diskWriteError == 0) && (WStation.station.bAutoExport == true))  // If we are supposed to create a file with recently downloaded data...
				{
					if (!createAutoExportFile(2, "download.txt"))
					{
						tmpStr = new StringBuffer(IDS_EWDTXT[0]).append(" ").append(WStation.station.autoExportFile).append(IDS_EWDTXT[1]).toString();
						LogMessage.log(tmpStr);
					}	
				}
			}
			
			serial.resizeDumpBuffer();

			// The dialog is hidden in this branch only after a successful write.
			if (errorCode == 0)
			{
				progressDialog.getJLabel1().setText("finished download...");
				
				Func.delay(1);  // 1 second
				
				Func.delay(1);  // 1 second
				
				progressDialog.setVisible(false);
			}
		}

		return 0;
	}

	/**
	 * After the user agrees, moves buffered records dated on or after the start of March of the
	 * current year back one day. Returns 1 when applied and 0 when declined or closed. For
	 * example, a day 1, month 3 record becomes day 29, month 2, with the day written back as BCD
	 * 0x29.
	 */
	private int leapYearCorrection()
	{
		int i = 0, j = 0, aYear = 0, answer = -1, day = 0, month = 0;
		DateTime fixOnOrAfter = new DateTime();
		DateTime entryDate = new DateTime();
		DateTime todaysDate = new DateTime();

		answer = JOptionPane.showConfirmDialog(owner,
				   "Would you like to correct the downloaded data for Leap Year?",
				   "Leap Year Correction", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

		// Any answer other than No or closing the dialog counts as yes.
		if ((answer != JOptionPane.NO_OPTION) && (answer != JOptionPane.CLOSED_OPTION))
		{
			todaysDate.setCurrentTime();
			fixOnOrAfter.setDate(3, 1, todaysDate.year);  // March 1st of this year

			for (j=0; j < numberOfEntrys; j++)
			{
				i = (startEntry + j) % 1560;  // wrap the buffer

				day = serial.getBCD(serial.receiveBuffer[i * 21 + 17]);
				month = serial.receiveBuffer[i * 21 + 18] & 0x0F;

				entryDate.setDate(month, day, todaysDate.year);

				// Move records on or after March 1st back one day
				if (entryDate.greaterThanOrEqual(fixOnOrAfter))
				{
					entryDate.decrement();
					// Keeps the high nibble of byte 18 and replaces only the month nibble.
					serial.receiveBuffer[i * 21 + 18] = (byte)((serial.receiveBuffer[i * 21 + 18] & 0xF0) | entryDate.month);
					serial.receiveBuffer[i * 21 + 17] = (byte)bcd(entryDate.day);
				}
			}

			return 1;
		}

		return 0;
	}

	/**
	 * Manual test entry. It sets port 1 at 19200 baud, chooses model 5, opens port 3, runs only
	 * the Vantage setup and exits.
	 */
	public static void main(String[] args)
	{
		short num = (short)14231;
		byte b = (byte)0x43;
		char c = (char)b;

		System.out.println(String.valueOf(c));

		WStation.station.comPort = 1;
		WStation.station.baudRate = 19200;
		WStation.setModel(5);
		serial.openPort(3);

		Download d = new Download();
		d.setupVantageDownload();

		System.exit(0);
	}

	/**
	 * Finds the latest month and day in the ring, treating every entry as a current-year date. It
	 * starts from the first day of the current year, so the result is never earlier than that.
	 */
	private void maxDateInBuffer(DateTime maxDate)
	{
		DateTime recordDate = new DateTime();
		
		maxDate.setCurrentTime();
		maxDate.setDate(1, 1, maxDate.year);  // start of the current year
	
		for (int j=0; j < numberOfEntrys; j++)
		{
			int i = (startEntry + j) % 1560;  // wrap the buffer
		
			String tmpStr = String.valueOf(serial.receiveBuffer[i * 21 + 17]);
			int day = serial.getBCD(Integer.parseInt(tmpStr));
		
			int month = Integer.parseInt(String.valueOf(serial.receiveBuffer[i * 21 + 18] & 0x0F));
		
			recordDate.setDate(month, day, maxDate.year);
		
			if (recordDate.greaterThan(maxDate))
			{
				maxDate.setDate(recordDate.month, recordDate.day, recordDate.year);
				maxDate.packedTime = recordDate.packedTime;
			}
		}
	}


	/**
	 * Checks that the station's model number matches the configured type: 2 for a Monitor, 0 or 1
	 * for a Wizard, and 3 otherwise. Returns 0 on a match, or when the user agrees to run a
	 * Monitor as the configured type, and -1 otherwise.
	 */
	private int modelCheck()
	{
		int modelNo = -1, modelCheck = -1, modelOk = 0, answer = -1;
	
		try
		{
			if ((modelNo = serial.getModelNo()) == -1)
			{
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
							   "Communication Error Check station configurations and serial port connections",
							   "Error", JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Communication Error");
				
				return -1;
			}
		}
		catch(PortException e) { e.showError(); return -1; }
	
		if (WStation.monitor())
		{
			if (modelNo == 2) modelOk = 1;
		}
		else if (WStation.wizard())
		{
			if ((modelNo == 0) || (modelNo == 1)) modelOk = 1;
		}
		else if (modelNo == 3)
			modelOk = 1;
	
		if (modelOk == 0)
		{
			switch(modelNo)
			{
				case 0:
					JOptionPane.showMessageDialog(owner,
							   "The communications port is connected to a Wizard III station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
					break;
				case 1:
					JOptionPane.showMessageDialog(owner,
							   "The communications port is connected to a Wizard II station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
					break;
				case 2:
					JOptionPane.showMessageDialog(owner,
							   "The communications port is connected to a Monitor II station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
					break;
				case 3:
					JOptionPane.showMessageDialog(owner,
							   "The communications port is connected to a Perception II station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
					break;
				case 4:
					JOptionPane.showMessageDialog(owner,
							   "The communications port is connected to a GroWeather station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
				break;
				case 5:
					JOptionPane.showMessageDialog(owner,
							   "The communications port is connected to a Energy station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
					break;
				case 6:
					JOptionPane.showMessageDialog(owner,
							   "The communications port is connected to a Health station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
					break;
				default:
					JOptionPane.showMessageDialog(owner,
							   "The station model number was not recognized.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
				}   
		
			if (!GVars.gSilentMode)
			{
				JOptionPane.showMessageDialog(owner,
						   "The program expects a different station model.",
						   "Please Note", JOptionPane.INFORMATION_MESSAGE);
			
				// Numbers below 4 get a hint to check the configuration, and 4 and above are
				// refused outright.
				if (modelNo < 4)
				{
					if (modelNo == 2)
					{
						if (WStation.wizard())
							answer = JOptionPane.showConfirmDialog(owner,
									 "Would you like to run this Monitor as if it were a Wizard?",
									 "Please Note", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
						else
							answer = JOptionPane.showConfirmDialog(owner,
									 "Would you like to run this Monitor as if it were a Perception?",
									 "Please Note", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				
						if(answer == JOptionPane.YES_OPTION)
							return 0;
					}
			
					JOptionPane.showMessageDialog(owner,
							   "Check your model selection in the Station Config. dialog box.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);
				}
				else
					JOptionPane.showMessageDialog(owner,
							   "The program will not operate with this station.",
							   "Please Note", JOptionPane.INFORMATION_MESSAGE);   
			}
			else
				JOptionPane.showMessageDialog(owner,
						   "The program expects a different station model.",
						   "Please Note", JOptionPane.INFORMATION_MESSAGE);
		
			return -1;
		}
	
		return 0;
	}


	/**
	 * Converts ring entry i into a WeatherRecord and stores it, returning 0 or -1. The 21-byte
	 * entry holds the barometer at 0-1, humidities at 2 and 3, rain at 4-5, inside temp at 6-7,
	 * outside temp at 8-9, wind speed at 10, direction at 11, high temp at 12-13, high wind at 14
	 * and low temp at 19-20. recDate may be moved a day and back.
	 */
	private int putNewRecordAway(DateTime recDate, int i)
	{
		WeatherRecord newRecord = new WeatherRecord();
		DateTime dt = new DateTime();
	
		newRecord.hiOutsideTemp = (short)serial.getNumber(serial.receiveBuffer, ((i * 21) + 12), ((i * 21) + 13));
	
		// 32767 marks a missing reading and becomes the reserved -32768. Only real readings get
		// the calibration offset.
		if (newRecord.hiOutsideTemp == 32767)
			newRecord.hiOutsideTemp = -32768;  // implied decimal... reserved value
		else
			newRecord.hiOutsideTemp += WStation.station.tempCal;
	
		newRecord.lowOutsideTemp = (short)serial.getNumber(serial.receiveBuffer, ((i * 21) + 19), ((i * 21) + 20));
		
		if (newRecord.lowOutsideTemp == 32767)
			newRecord.lowOutsideTemp = -32768;  // implied decimal... reserved value
		else
			newRecord.lowOutsideTemp += WStation.station.tempCal;
	
		newRecord.insideTemp = (short)serial.getNumber(serial.receiveBuffer, ((i * 21) + 6), ((i * 21) + 7));
		
		if (newRecord.insideTemp == 32767)
			newRecord.insideTemp = -32768;  // implied decimal... reserved value
		else
			newRecord.insideTemp += WStation.station.tempInCal;
	
		newRecord.outsideTemp = (short)serial.getNumber(serial.receiveBuffer, ((i * 21) + 8), ((i * 21) + 9));
		
		// The outside temperature is also treated as missing when the high was missing.
		if ((newRecord.outsideTemp == 32767) || (newRecord.hiOutsideTemp == -32768))
			newRecord.outsideTemp = -32768;
		else
			newRecord.outsideTemp += WStation.station.tempCal;
	
		newRecord.barometer = (short)serial.getNumber(serial.receiveBuffer, ((i * 21) + 0), ((i * 21) + 1)); 
		
		// The barometer is tested against -32768 rather than 32767 before calibration.
		if (newRecord.barometer != -32768)
			newRecord.barometer += WStation.station.barCal;
	
		// A raw 0x80 is kept as the missing marker 128. Otherwise the low seven bits are used, and
		// any value outside 1 to 100 is stored as 100.
		newRecord.insideHum = (short)((serial.receiveBuffer[(i * 21) + 2] == (byte)0x80) ? 128 : (serial.receiveBuffer[(i * 21) + 2] & 0x7F));
	
		if (newRecord.insideHum != 128)
			if (newRecord.insideHum > 100 || newRecord.insideHum < 1)
				newRecord.insideHum = 100;
	
		newRecord.outsideHum = (short)((serial.receiveBuffer[(i * 21) + 3] == (byte)0x80) ? 128 : (serial.receiveBuffer[(i * 21) + 3] & 0x7F));
		
		if (newRecord.outsideHum != 128)
		{
			newRecord.outsideHum += WStation.station.humCal;
	
			if (newRecord.outsideHum > 100 || newRecord.outsideHum < 1)
				newRecord.outsideHum = 100;
		}
	
		newRecord.rain = (short)serial.getNumber(serial.receiveBuffer, ((i * 21) + 4), ((i * 21) + 5));
		// Only the low 12 bits hold rain; the top four carry the rain collector model. For
		// example, raw 0x0123 with model 2 gives 0x2123.
		newRecord.rain = (short)(newRecord.rain & 0x0FFF);
		
		// Add in the caretaker model
		newRecord.rain = (short)(newRecord.rain + (WStation.station.rainCModel << 12));
	
		newRecord.windSpeed = (byte)(serial.receiveBuffer[(i * 21) + 10] & (byte)0x7F);
		newRecord.windDirection = (byte)(serial.receiveBuffer[(i * 21) + 11] & (byte)0x7F);
		newRecord.hiWindSpeed = serial.receiveBuffer[(i * 21 ) + 14];
		
		newRecord.archiveInterval = (byte)WStation.station.aPeriod;
	
		double theHumidity = newRecord.outsideHum;
		double theTemp = (double) newRecord.outsideTemp / 10.0;
	
		if ((newRecord.outsideTemp != -32768) && (newRecord.outsideHum != 128))
		{
			double D = WeatherRecord.calcDew(theHumidity, theTemp);
		
			if (D != -32768.0)
			{
				// Rounds to the nearest tenth away from zero. For example, -3.46 gives -35 and
				// 12.34 gives 123.
				if (D < 0.0)
					newRecord.dewPoint = (short)(D * 10.0 - 0.5);
				else
					newRecord.dewPoint = (short)(D * 10.0 + 0.5);
			}
			else
				newRecord.dewPoint = -32768;
		}
		else
			newRecord.dewPoint = -32768;  // implied decimal... reserved value
	
		if (newRecord.outsideTemp == -32768)
			newRecord.windChill = -32768;
		else
		{
			// Wind chill needs only the temperature, so missing humidity does not block it.
			double W = WeatherRecord.calcChill(newRecord.windSpeed, theTemp);
		
			if (W < 0.0)
				newRecord.windChill = (short)(W * 10.0 - 0.5);
			else
				newRecord.windChill = (short)(W * 10.0 + 0.5);
		}
	
		newRecord.month = recDate.month;
		newRecord.day = recDate.day;
		newRecord.year = recDate.year;
		newRecord.packedTime = (short)recDate.packedTime;
	
		// rainDB gets the record once, with its true time, before any midnight handling.
		if (rainDB.haveFile)
		{
			if (rainDB.put(newRecord) == false)
				return -1;
		}
	
		// A midnight record is appended twice. The first copy is time 1440 of the previous day,
		// closing that day's statistics, and the second is time 0 of its own day. The decrement
		// and increment return recDate to its starting day.
		if (newRecord.packedTime == 0)
		{
			// Midnight... store the record as 11:59 PM of the preceding day for 24 hour stats...
			recDate.decrement();
		
			// Put the record out in the database using the preceding day...
			newRecord.month = recDate.month;
			newRecord.day = recDate.day;
			newRecord.year = recDate.year;
			newRecord.packedTime = 1440;
		
			if (wdb.appendRecord(newRecord) == -1)
				return -1;
		
			// Now we must mark this record as midnight (0)
			recDate.increment();
			newRecord.month = recDate.month;
			newRecord.day = recDate.day;
			newRecord.year = recDate.year;
			newRecord.packedTime = 0;
		
			// ... and store the midnight record
			if (wdb.appendRecord(newRecord) == -1)
				return -1;
		}
		else  // Not midnight, store the record normally...
		{
			if (wdb.appendRecord(newRecord) == -1)
				return -1;
		}
	
		return 0;
	}


	/**
	 * Vantage version of putNewRecordAway, reading the 52-byte record at recordBase. Outside temp
	 * is at 4, high at 6, low at 8, rain at 10, barometer at 14 and inside temp at 20. Humidities
	 * are at 22 and 23, wind speed at 24, high wind at 25 and direction at 27. No calibration
	 * offsets are added here.
	 */
	private int putNewVantageRecordAway(DateTime recDate, byte[] buffer, int recordBase)
	{
		WeatherRecord newRecord = new WeatherRecord();
		DateTime recordTime = new DateTime();
		
		// Extract the hi outside temp
		{
			newRecord.hiOutsideTemp = Func.getUnsignedShort(buffer, recordBase + 6);
			
			if (newRecord.hiOutsideTemp == 32767)
				newRecord.hiOutsideTemp = -32768;  // implied decimal... reserved value
		}
		
		// Extract the low outside temp
		{
			newRecord.lowOutsideTemp = Func.getUnsignedShort(buffer, recordBase + 8);
			
			if (newRecord.lowOutsideTemp == 32767)
				newRecord.lowOutsideTemp = -32768;  // implied decimal... reserved value
		}
		
		// Extract the inside temp
		{
			newRecord.insideTemp = Func.getUnsignedShort(buffer, recordBase + 20);
			
			if (newRecord.insideTemp == 32767)
				newRecord.insideTemp = -32768;  // implied decimal... reserved value
		}
		
	
		// Extract the outside temp
		{
			newRecord.outsideTemp = Func.getUnsignedShort(buffer, recordBase + 4);
			
			if ((newRecord.outsideTemp == 32767) || (newRecord.hiOutsideTemp == -32768))
				newRecord.outsideTemp = -32768;
		}
		
	
		// Extract the barometric pressure
		{
			newRecord.barometer = Func.getUnsignedShort(buffer, recordBase + 14);
			
			if (newRecord.barometer == 32767)
				newRecord.barometer = -32768;
		}
		
	
		// Extract the inside humidity
		{
			newRecord.insideHum = (short)(buffer[recordBase + 22] & 0xFF);
	
			// the station uses FF for out of range... 128 is used here
			if (newRecord.insideHum == 255)
				newRecord.insideHum = 128;
			else if (newRecord.insideHum != 128)
			{
				// Readings above 100 are clamped to 100, and readings below 1 to 0.
				if (newRecord.insideHum > 100)
					newRecord.insideHum = 100;
				else if (newRecord.insideHum < 1)
					newRecord.insideHum = 0;
			}
		}
		
		
		// Extract the outside humidity
		{
			newRecord.outsideHum = (short)(buffer[recordBase + 23] & 0xFF);
			
			// the station uses FF for out of range... 128 is used here
			if (newRecord.outsideHum == 255)
				newRecord.outsideHum = 128;
			else if(newRecord.outsideHum != 128)
			{
				if (newRecord.outsideHum > 100)
					newRecord.outsideHum = 100;
				else if (newRecord.outsideHum < 1)
					newRecord.outsideHum = 0;
			}
		}
		
	
		// Extract the rainfall stats
		{
			newRecord.rain = Func.getUnsignedShort(buffer, recordBase + 10);
			newRecord.rain = newRecord.rain & 0x0FFF;
			
			// Add in the caretaker model
			newRecord.rain += WStation.station.rainCModel << 12;
		}
		
	
		// Extract the wind stats
		{
			newRecord.windSpeed = (short)(buffer[recordBase + 24] & 0xFF);
			newRecord.windDirection = (short)(buffer[recordBase + 27] & 0xFF);
			newRecord.hiWindSpeed = (short)(buffer[recordBase + 25] & 0xFF);
			
			// fix the wind direction if needed
			if (newRecord.windSpeed == 255)
			{
				newRecord.windSpeed = 0;
				newRecord.windDirection = 255;
			}
		}
		
		// Set the archive interval
		newRecord.archiveInterval = (byte)WStation.station.aPeriod;
	
		// Do the dew and chill if possible
		double theHumidity = newRecord.outsideHum;
		double theTemp = (double) newRecord.outsideTemp / 10.0;
	
		if ((newRecord.outsideTemp != -32768) && (newRecord.outsideHum != 128))
		{
			double D = WeatherRecord.calcDew(theHumidity, theTemp);
		
			if (D != -32768.0)
			{
				if (D < 0.0)
					newRecord.dewPoint = (int)(D * 10.0 - 0.5);
				else
					newRecord.dewPoint = (int)(D * 10.0 + 0.5);
			}
			else
				newRecord.dewPoint = -32768;
		}
		else
			newRecord.dewPoint = -32768;  // implied decimal... reserved value
	
		if (newRecord.outsideTemp == -32768)
			newRecord.windChill = -32768;
		else
		{
			{
				double W = WeatherRecord.calcChill(newRecord.windSpeed, theTemp);
			
				if (W < 0.0)
					newRecord.windChill = (int)(W * 10.0 - 0.5);
				else
					newRecord.windChill = (int)(W * 10.0 + 0.5);
			}
		}
	
		// finish the record time stuff
		newRecord.month = recDate.month;
		newRecord.day = recDate.day;
		newRecord.year = recDate.year;
		newRecord.packedTime = recDate.packedTime;
	
		// Store the recording time for the later insert into the database
		recordTime.setDate(recDate.month, recDate.day, recDate.year);
		recordTime.packedTime = recDate.packedTime;
		
		if (rainDB.haveFile)
		{
			if (rainDB.put(newRecord) == false)
				return -1;
		}
		
	
		// Same midnight rule as the older path: one copy at 1440 of the previous day and one at
		// time 0, with recDate restored.
		if (newRecord.packedTime == 0)  // Is it midnight?
		{
			// ...If so, store it as 11:59 PM the preceding day for 24 hour stats...
			recDate.decrement();
		
			// Put the record out in the database using the preceding day...
			newRecord.month = recDate.month;
			newRecord.day = recDate.day;
			newRecord.year = recDate.year;
			newRecord.packedTime = 1440;
		
			if (wdb.appendRecord(newRecord) == -1)
				return -1;
		
			// Now we must mark this record as midnight (0)
			recDate.increment();
			newRecord.month = recDate.month;
			newRecord.day = recDate.day;
			newRecord.year = recDate.year;
			newRecord.packedTime = 0;
		
			// ... and store the midnight record
			if (wdb.appendRecord(newRecord) == -1)
				return -1;
		}
		else  // Not midnight, store the record normally...
		{
			if (wdb.appendRecord(newRecord) == -1)
				return -1;
		}
	
		return 0;
	}


	/**
	 * Integer power by recursion, so raise(16, 2) is 256. exp must be 0 or more.
	 */
	private int raise(int base, int exp)
	{
		if (exp == 0)
			return 1;

		return (base * raise(base, exp - 1));
	}


	/**
	 * Prepares an older-station download: an optional model check, the ring size from the station,
	 * user confirmation, then the progress dialog. Returns 0 to proceed, and -1 on error, an empty
	 * archive or a No answer.
	 */
	private int setupDownload()
	{
		int percent = 0;
		startEntry = 0;
		int answer = -1;
	
		// Init the error counter
		errorCount = 0;
	
		if (!GVars.gNoModelCheck)
			if (modelCheck() == -1)
				return -1;
	
		// hasBufferWrapped returning 1 means the ring is full and reading starts at the station's
		// start entry. 0 means reading from entry 0. Anything else is a communication failure.
		if ((answer = serial.hasBufferWrapped()) == 1)
		{
			if ((startEntry = serial.getStartEntry()) == -1)
			{
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
							   "Communication Error Check station configurations and serial port connections",
							   "Error", JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Communication Error");
				
				return -1;
			}
		
			numberOfEntrys = 1560;
			numberOfBlocks = 256;
		}
		else if (answer == 0)
		{			
			if ((numberOfBlocks = getNumberOfBlocks()) == -1)
			{
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
							   "Communication Error Check station configurations and serial port connections",
							   "Error", JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Communication Error");
				
				return -1;
			}
		}
		else
		{
			if (!GVars.gSilentMode)
				JOptionPane.showMessageDialog(owner,
						   "Communication Error Check station configurations and serial port connections",
						   "Error", JOptionPane.ERROR_MESSAGE);
			else
				LogMessage.log("Communication Error");
			
			return -1;
		}
	
		if (numberOfBlocks == 0)
		{
			if (!GVars.gSilentMode)
				JOptionPane.showMessageDialog(owner,
						   "Archive memory is empty.",
						   "Please Note", JOptionPane.INFORMATION_MESSAGE);
			else
				LogMessage.log("Archive memory is empty.");
	
			return -1;
		}
	
		wdb.getFirstAndLastDates();  // init first and last date vars for autoexport function.
	
		/* Reset the block transfered count to zero. */
		blocksTransfered = 0;
	
		if (numberOfBlocks == 0)
		{
			if (!GVars.gSilentMode)
			{
				JOptionPane.showMessageDialog(owner,
						   "Archive memory is empty.",
						   "Please Note", JOptionPane.INFORMATION_MESSAGE);
		
				return -1;
			}
		}	
	
		/* Set up progress meter... */
		percent = (int)(((numberOfEntrys / 1560.0) + .005) * 100.0);
	
		if (!GVars.gSilentMode)
		{
			answer = JOptionPane.showConfirmDialog(owner,
							   new StringBuffer(IDS_PC_TRANS[0]).append(numberOfEntrys).append(" (").append(percent).append("%) ").append(IDS_PC_TRANS[1]).append(IDS_PC_TRANS[2]).append(WStation.station.name).append("?").toString(),
							   "Download",
							   JOptionPane.YES_NO_OPTION,
							   JOptionPane.QUESTION_MESSAGE);
			// The empty statement passes on Yes, and any other answer cancels.
			if(answer == JOptionPane.YES_OPTION);
			else return -1;
		}
		
		showProgressBar();  // show a progress bar
		progressDialog.animateMonitor();
	
		return 0;	
	}


	/**
	 * Prepares a Vantage download. It wakes the station, accepts models 16 or 17, and reads the
	 * archive period and firmware date. It then stamps the last stored record and asks the station
	 * how much newer data it holds. Returns 1 to proceed and -1 otherwise.
	 */
	private int setupVantageDownload()
	{
		int value = -1, modelNo = 0, answer = 0, modelOk = 0, percent = 0, archiveInt = -1;
		String tmpStr = new String();
	
		recordsTransfered = -1;  // Nothing transfered
		DateTime vantageDateCode = new DateTime();
	
		// Init the error counter
		errorCount = 0;
	
		try
		{
			if (!serial.wakeVantage())
				value = -1;
			else
				value = 1;
		
			if (value == -1)
				return -1;
		
			if (!GVars.gNoModelCheck)
			{
				if ((modelNo = serial.getModelNo()) == -1)
					return -1;
			
				// A matching model number still fails when the configured station is not a
				// Vantage.
				if (!WStation.vantage())
					return -1;

				if ((modelNo == 16) || (modelNo == 17))
					modelOk = 1;
			
				if (modelOk == 0)
				{
					switch(modelNo)
					{
						case 0:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a Wizard III station.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						case 1:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a Wizard II station.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						case 2:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a Monitor II station.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						case 3:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a Perception II station.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						case 4:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a GroWeather station.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						case 5:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a Energy station.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						case 6:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a Health station.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						case 16:
							JOptionPane.showMessageDialog(owner, "The communications port is connected to a Vantage Pro station.  ", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
						default:
							JOptionPane.showMessageDialog(owner, "The station model number was not recognized.", "Information", JOptionPane.INFORMATION_MESSAGE);
							break;
					}   
		  
					if (!GVars.gSilentMode)
					{
						tmpStr="The program expects a different station model.  The program will not operate with this station.";
						JOptionPane.showMessageDialog(owner, tmpStr, "Information", JOptionPane.INFORMATION_MESSAGE);
				
						if ((modelNo >= 4) && (modelNo != 16))
							JOptionPane.showMessageDialog(owner, "The program will not operate with this station.", "Information", JOptionPane.INFORMATION_MESSAGE);   
						else
							JOptionPane.showMessageDialog(owner, "Check your model selection in the Station Config. dialog box.", "Information", JOptionPane.INFORMATION_MESSAGE);
					}
					else
						LogMessage.log("The program expects a different station model.");
			
					return -1;
				}
			}
		
			WStation.station.aPeriod = (char)serial.getArchivePeriod();
			serial.getVantageFirmwareDate(vantageDateCode);
		
			if (vantageDateCode.greaterThanOrEqual(vantageRevBDate))
			{
				vantageRevB = true;
			
				if (vantageDateCode.greaterThanOrEqual(vantageRevB2Date))
					vantageRevB2 = true;
				else
					vantageRevB2 = false;
			}
			else
			{
				vantageRevB = false;
				vantageRevB2 = false;
			}
				   
			// The period is read a second time, and a negative result aborts.
			archiveInt = serial.getArchivePeriod();
			
			if (archiveInt < 0)
				return -1;
			else
				WStation.station.aPeriod = (char)archiveInt;
		
			if (wdb.numberOfRecords == 0)
			{
				vantageDateStamp = 0;                  // Set the stamps to 0 to get everything
				vantageTimeStamp = 0;
			}
			else
			{
				wdb.setLastDate();  // read the database and set the last date
			
				// Years before 2000 cannot be packed, since the year field counts from 2000, so
				// the whole archive is requested.
				if (wdb.lastDate.year >= 2000)
				{						
					// 1440 is the 11:59 PM copy of a midnight record, so the stamp uses time 0 of
					// the next day, and lastDate is restored afterwards. For example, day 15,
					// month 3, year offset 5 at 1440 gives 16 + 96 + 2560 = 2672 and time 0.
					if (wdb.lastDate.packedTime == 1440)  // are we at midnight?
					{
						wdb.lastDate.increment();						// go to the next day
						wdb.lastDate.packedTime = 0;					// go to midnight
						vantageDateStamp = wdb.lastDate.day +  ((wdb.lastDate.month << 5) + ((wdb.lastDate.year - 2000) << 9));
						vantageTimeStamp = 100 * (wdb.lastDate.packedTime / 60) + (wdb.lastDate.packedTime % 60);
						wdb.lastDate.decrement();						// back to current day now
						wdb.lastDate.packedTime = 1440;					// make it 11:59 PM
					}
					else
					{
						// For example, day 15, month 3, year offset 5 at packedTime 870 gives 15 +
						// 96 + 2560 = 2671 and 1430.
						vantageDateStamp = wdb.lastDate.day + ((wdb.lastDate.month << 5) + ((wdb.lastDate.year - 2000) << 9));
						vantageTimeStamp = 100 * (wdb.lastDate.packedTime / 60) + (wdb.lastDate.packedTime % 60);
					}
				}
				else
				{
					vantageDateStamp = 0;
					vantageTimeStamp = 0;
				}
			}
			
			// This request only learns the block count and start record. CAN then leaves dump
			// mode, and startVantageTransfer sends the request again.
			value = serial.sendDumpAfterCommand((short)vantageDateStamp, (short)vantageTimeStamp);
			numberOfBlocks = serial.numberOfBlocks;  // Number of 264 byte blocks of data
			startEntry = serial.startRec;
		
			// Take the logger out of dump mode
			serial.putByte((byte)CAN);  // cancel the dump
		
			if (value == -1)
				return -1;
		
			if (numberOfBlocks == 0)
			{
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
											"Archive memory is empty.",
											"Information", JOptionPane.INFORMATION_MESSAGE);
				else
					LogMessage.log("Archive memory is empty.");
				
				return -1;
			}
		
			// Five records per block, less the records skipped in the first block
			numberOfEntrys = (numberOfBlocks * 5) - startEntry;
		
			blocksTransfered = 0;
		
			if (!GVars.gSilentMode)
			{
				// Percentage against 512 blocks, rounded and capped at 100.
				tmpStr = new StringBuffer(IDS_VPC_TRANS[0]).append(numberOfBlocks).append(IDS_VPC_TRANS[1]).append("(").append(Math.min((int)((numberOfBlocks / 512.0) * 100.0 + .5), 100)).append("%)").append(IDS_VPC_TRANS[2]).append(WStation.station.name).append("?\n").append(IDS_VPC_TRANS[3]).toString();
	  
				answer = JOptionPane.showConfirmDialog(owner,
							   tmpStr,
							   "Download",
							   JOptionPane.YES_NO_OPTION,
							   JOptionPane.QUESTION_MESSAGE);
				if (answer == JOptionPane.YES_OPTION);
				else return -1;
			}
		
			showVantageProgressBar();  // show a progress bar
			progressDialog.animateVantage();
		
			return 1;
		}
		catch (PortException e) { e.showError(); return -1; }
	}


	/**
	 * The bar maximum is numberOfEntrys, matching the record counts that getBlock puts on it.
	 */
	private void showProgressBar()
	{
		progressDialog = new Progress(owner);

		progressDialog.getJButton1().addActionListener(this);
		progressDialog.getJProgressBar1().setMaximum(numberOfEntrys);
		progressDialog.setTitle(new StringBuffer("Downloading data to ").append(WStation.station.name).toString());
		progressDialog.setVisible(true);
		progressDialog.setModal(true);
	}


	/**
	 * The bar maximum is numberOfBlocks, matching the block counts that getVantageBlock shows.
	 */
	private void showVantageProgressBar()
	{
		progressDialog = new Progress(owner);

		progressDialog.getJButton1().addActionListener(this);
		progressDialog.getJProgressBar1().setMaximum(numberOfBlocks);
		progressDialog.setTitle(new StringBuffer("Downloading data to ").append(WStation.station.name).toString());
		progressDialog.setVisible(true);
		progressDialog.setModal(true);
	}


	/**
	 * Chooses the Vantage or older path, runs setup and start, then the recursive block loop,
	 * which stores the data before it returns. autoStuffOk stays false meanwhile. A setup or start
	 * failure, or a failed transfer, restores the saved value; otherwise it becomes true. Returns
	 * true only when the transfer was neither cancelled nor failed.
	 */
	public boolean startDownload()
	{
		boolean saveAutoStuffOk = GVars.autoStuffOk;

		GVars.autoStuffOk = false;
		// failed is reset at the start of each call so the return value reflects this transfer.
		failed = false;

		owner.setCursor(waitCursor);

		if (WStation.vantage())
		{
			if (setupVantageDownload() == -1)
			{
				GVars.autoStuffOk = saveAutoStuffOk;
				
				owner.setCursor(defaultCursor);
				return false;
			}

			if (startVantageTransfer() == false)
			{
				GVars.autoStuffOk = saveAutoStuffOk;
				
				owner.setCursor(defaultCursor);
				return false;
			}

			getVantageBlock();
		}
		else
		{
			if (setupDownload() == -1)
			{
				GVars.autoStuffOk = saveAutoStuffOk;
				
				owner.setCursor(defaultCursor);
				return false;
			}

			if (startTransfer() == false)
			{
				GVars.autoStuffOk = saveAutoStuffOk;
				
				owner.setCursor(defaultCursor);
				return false;
			}

		    getBlock();  // Get it
		}

		owner.setCursor(defaultCursor);

		GVars.autoStuffOk = failed ? saveAutoStuffOk : true;
		
		return !canceled() && !failed;
	}


	/**
	 * Starts an older-station transfer. It allocates the dump buffer, reads the archive period and
	 * sends the dump command, then clears input and sends 'C' so the station begins sending
	 * blocks. Returns false on any failure after showing or logging it.
	 */
	private boolean startTransfer()
	{
		try
		{
			serial.getDumpBuffer(numberOfBlocks);			
		
			// A cast of -1 becomes char 0xFFFF, which is the value this comparison matches.
			if ((WStation.station.aPeriod = (char)serial.getArchivePeriod()) == (char)-1)
			{
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
							   "Communication Error Check station configurations and serial port connections",
							   "Error", JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Communication Error");
				
				return false;
			}
		
			if (serial.sendDumpCommand() == -1)
			{
				if (!GVars.gSilentMode)
					JOptionPane.showMessageDialog(owner,
												  "Communication Error",
												  "Error", JOptionPane.ERROR_MESSAGE);
				else
					LogMessage.log("Communication Error");
				
				return false;
			}
		
			// Start the ACK/NAK or CAN handshaking parade...
			if (!WStation.vantage())
			{
				serial.clearReceiveBuffer();  // clear it out
				serial.putByte((byte)'C');  // start city grid mode
			}
			
			return true;
		}
		catch (PortException e) { e.showError(); return false; }
	}


	/**
	 * Reissues the dump request on a copy of serial, using the stamps from setup, and recounts
	 * blocks and records from the answer. It then allocates the buffers and sends ACK to start the
	 * blocks. Returns false if the request fails, no block is pending or the dump buffer cannot be
	 * allocated.
	 */
	private boolean startVantageTransfer()
	{
	    Serial comSession = serial.copy();  // Copy current Serial object
	
		startEntry = 0;
	
		int value = comSession.sendDumpAfterCommand((short)vantageDateStamp, (short)vantageTimeStamp);
		numberOfBlocks = comSession.numberOfBlocks;
		startEntry = comSession.startRec;
	
		if ((value == -1) || (numberOfBlocks == 0))
			return false;
		
	    numberOfEntrys = (numberOfBlocks * 5) - startEntry;
	    
	    vantageDownloadBuffer = new byte[numberOfBlocks * 264];
	
	    if (comSession.getDumpBuffer(numberOfBlocks) < 0)
	    {
	    	comSession.putByte((byte)CAN);
	      
			if (!GVars.gSilentMode)
				JOptionPane.showMessageDialog(owner,
											  "Not enough memory for dump.",
											  "Error",
											  JOptionPane.ERROR_MESSAGE);
			else
				LogMessage.log("Not enough memory for dump.");
			
			return false;
	    }
	
	    comSession.clearReceiveBuffer();  // clear the buffer for the start of transfer...
	    comSession.putByte((byte)ACK);  // start city grid mode
	
		return true;
	}


	/**
	 * The buffer argument, not the field of the same name, is read. Records come in block order
	 * and start at startEntry of block 0. Returns -1 when putNewVantageRecordAway fails, and 0
	 * otherwise.
	 */
	private int vantageBufferToDatabase(byte[] vantageDownloadBuffer)  // convert into wdb file
	{
		int r, b, recordBase;
	
		DateTime lastDate = new DateTime(), recordDate = new DateTime();
		
		short value;
		
		recordsTransfered = 0;
	
		// Get the last record in the database
		lastDate = wdb.getLastDate();
	
		for (b=0; b<numberOfBlocks; b++)
		{
			if (b == 0)
				r = startEntry;
			else
				r = 0;
				
			while (r < 5)  // this should already have the base entry from the real start of download subtracted off.
			{
				// Five 52-byte records per 264-byte block. For example, block 2, record 3 starts
				// at 528 + 156 = 684.
				recordBase = (b * 264) + (r * 52);
				
				value = (short)Func.getUnsignedShort(vantageDownloadBuffer, recordBase + 2);  // start at byte 3, end at byte 4, get time
				recordDate.min = value % 100;
				recordDate.hour = value / 100;
				
				// The empty statement skips a slot whose time is negative as a short or whose hour
				// is outside 0 to 24. A valid 1430 gives hour 14 and minute 30.
				if((value < 0) || (recordDate.hour < 0) ||(recordDate.hour > 24));
				else
				{
					recordDate.packTime();
					value = (short)Func.getUnsignedShort(vantageDownloadBuffer, recordBase + 0);		// start at byte 1, end at byte 2, get date
											
					// Unpacks the date in the same layout as vantageDateStamp: day in bits 0-4,
					// month in bits 5-8, and years since 2000 from bit 9.
					recordDate.setDate((value & 0x01E0) >> 5, value & (short)0x001F, (value >> 9) + 2000);  // change the date
					
					// lastDate advances to each stored record, so only records strictly newer than
					// every one stored so far are kept.
					if (recordDate.greaterThan(lastDate) )
					{
						if (putNewVantageRecordAway(recordDate, vantageDownloadBuffer, recordBase) == -1)
							return -1;
						lastDate = (DateTime)recordDate.copy();
						recordsTransfered++;
					}					
				}
	
				r++;
			}
		}
	
		wdb.flush();
	
		if (rainDB.haveFile)
			rainDB.save();
	
		return 0;
	}
}
