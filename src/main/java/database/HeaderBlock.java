/*
 * Holds the fixed header at the start of a monthly record file and moves it between memory and
 * disk. Its fields are a 16-character id, a 2-byte day count, a 4-byte record total and 31 day
 * entries, each a 2-byte count and a 4-byte start position, so 16 + 2 + 4 + 31 * 6 = 208 bytes,
 * the SIZE constant. readBlock and both writeBlock overloads seek to offset 0 and walk the fields
 * in that same order, so all three must change together. Errors are mostly printed rather than
 * thrown.
 */
package database;

import database.converter.MacFileStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class HeaderBlock {
	public static final int SIZE = 208;
	public DayIndex[] dayIndex;
	char[] idCode;
	public int daysInMonth;
	public int totalRecords;
	public HeaderBlock() {
		idCode = new char[16];
		// The array always has 31 entries, whatever daysInMonth holds; readBlock fills these
		// objects in place, so they must exist before reading.
		dayIndex = new DayIndex[31];
		for(int n = 0; n < dayIndex.length; n++)
			dayIndex[n] = new DayIndex();
	}
	public void clear() {
			// Rebuilds a blank header: the id holds the characters WDAT1.0, position 14 is set to
			// 1 and the rest are zero, and both counts are zeroed.
			idCode = new char[16];
		    idCode[0] = 'W';
		    idCode[1] = 'D';
		    idCode[2] = 'A';
		    idCode[3] = 'T';
		    idCode[4] = '1';
		    idCode[5] = '.';
		    idCode[6] = '0';
		    idCode[14] = 1;
			daysInMonth = 0;
			totalRecords = 0;
		    dayIndex = null;
		    dayIndex = new DayIndex[31];
			for(int n = 0; n < dayIndex.length; n++)
				dayIndex[n] = new DayIndex();
			System.gc();
		return;
	}
	public static void main(String[] args) {

		HeaderBlock hb = new HeaderBlock();
		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		File f;
		// Reads and prints the header of one file at a fixed path, as a manual check of readBlock.
		f = new File("c:"+File.separator+"macfile"+File.separator+"destfolder"+File.separator+"2002-04.CON");
		RandomAccFile fileIO = null;
		try {
	    	fileIO = new RandomAccFile(f, "rw");
		}
		catch (IOException ioe) {
			System.out.println(ioe);
			return;
		}
		hb.readBlock(fileIO);
		hb.print();
	}
	public void print() {
		System.out.println("days in month: " + daysInMonth + "\ntotal records: " + totalRecords);
		for (int n = 0; n < dayIndex.length; n++)
			System.out.println("recs in day: " + dayIndex[n].recordsInDay + "\tstartpos: " + dayIndex[n].startPos);
	return;
	}
	synchronized public void readBlock(RandomAccFile fileIO) {
        // This catch only sees seek or readByte failures; a short read of a 4-byte field throws
        // UncheckedIOException past it. Fields after the failure keep their old values.
        try {
		    fileIO.seek(0);
	        for (int n = 0; n < idCode.length; n++)
	            idCode[n] = (char)fileIO.readByte();
		    daysInMonth = fileIO.readUnsignedShortNum();
		    // readUnsignedInt returns a long; the cast to int turns values above Integer.MAX_VALUE
		    // negative, matching the signed int that writeInteger takes.
		    totalRecords = (int)fileIO.readUnsignedInt();

	        for (int n = 0; n < dayIndex.length; n++) {
	            dayIndex[n].recordsInDay = fileIO.readUnsignedShortNum();
	            dayIndex[n].startPos = (int)fileIO.readUnsignedInt();
	        }

		}
		catch (IOException ioe) {System.out.println(ioe);}
		return;
	}
	synchronized public void writeBlock(MacFileStream fileIO) {
	    try {
	        fileIO.seek(0);
	        // Same field order as readBlock; this stream's own write methods set the byte order.
	        fileIO.writeCharArray(idCode);
		    fileIO.writeShortNum((short)daysInMonth);
		    fileIO.writeInteger(totalRecords);

	        for (int n = 0; n < dayIndex.length; n++) {
		       fileIO.writeShortNum((short)dayIndex[n].recordsInDay);
		       fileIO.writeInteger(dayIndex[n].startPos);
		    }

		}
		catch (IOException ioe) {System.out.println(ioe);}
		return;
	}
	synchronized public void writeBlock(RandomAccFile fileIO) {
	    try {
	        fileIO.seek(0);
	        fileIO.writeCharArray(idCode);
		    // Casting to short keeps the low 16 bits, which readUnsignedShortNum reads back
		    // unsigned: 40000 becomes short -25536, written as bytes 0x40 0x9C, and reads back as
		    // 40000.
		    fileIO.writeShortNum((short)daysInMonth);
		    fileIO.writeInteger(totalRecords);

	        for (int n = 0; n < dayIndex.length; n++) {
		       fileIO.writeShortNum((short)dayIndex[n].recordsInDay);
		       fileIO.writeInteger(dayIndex[n].startPos);
	        }

		}
		catch (IOException ioe) {System.out.println(ioe);}
		return;
	}


}
