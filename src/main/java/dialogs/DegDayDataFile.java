/*
 * Holds the settings and running totals of one degree-day calculation and stores each record as a
 * serialized object in its own file. The file is named from fileNo with a .dat suffix and sits in
 * the DEGDAYS folder under the station path. save writes this object, read loads a separate
 * instance and returns it without changing this one, and remove deletes the file. The path comes
 * from Station.pathName when an instance is built or loaded, so that value must be set first.
 */
package dialogs;

import globals.Station;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Degree day data, serialized to DEGDAYS/<fileNo>.dat under the station path.
 */
public class DegDayDataFile implements Serializable
{
/**
 * Transient, so neither name is written. After deserialization both are null, which is why read
 * rebuilds pathName on the loaded copy.
 */
transient String pathName;
transient String fileName;

long  fileNo;
String name;  /* station name */

long  startDate;         			/* MMDDYYYY */
long  finishDate;        			/* MMDDYYYY */

int   baseTemp;              	/* base temperature in Fahrenheit */
int   upperTemp;             	/* above which temps are dropped */
double alertTotal;            	/* total degree temp to alert if passed */
double totalDegDays;         /* total degree days in range */

/**
 * Seven slots each; an index in dayTotal and the same index in dayDate describe the same day.
 */
double dayTotal[] = new double[7];       /* total degree for the day */
long  dayDate[] = new long[7];        /* MMDDYYYY for the given day */

char  calcMethod;
char  notUsed[] = new char[814];


public DegDayDataFile() {
	super();
	pathName = new StringBuffer(String.valueOf(Station.pathName)).append(File.separator).append("DEGDAYS").toString();
	// These defaults apply only to objects built here. Deserialization does not run this
	// constructor, so loaded objects keep their stored values.
	alertTotal = -1;
	upperTemp = 32768;
}
public DegDayDataFile read() {
	fileName = new StringBuffer(String.valueOf(fileNo)).append(".dat").toString();
	return read(fileName);
}
public DegDayDataFile read(String fileName) 
{
	FileInputStream  inputFile = null;
	try {
	   	ObjectInputStream objIn;
		DegDayDataFile degFile;
		
   		inputFile     = new FileInputStream(new StringBuffer(String.valueOf(pathName)).append(File.separator).append(fileName).toString());
		objIn         = new ObjectInputStream(inputFile);
		// The result is a new object. Its fileName stays null, since only pathName is restored
		// below.
		degFile  = (DegDayDataFile)objIn.readObject();
		degFile.pathName = new StringBuffer(String.valueOf(Station.pathName)).append(File.separator).append("DEGDAYS").toString();
        objIn.close();
		inputFile.close();
		return(degFile);
	} catch (FileNotFoundException e) {
		System.out.println(e);
		// Each failure prints the exception and returns null, so callers must check for null.
		return(null);
	} catch (IOException e2) {
		System.out.println(e2);
		return(null);
	} catch (ClassNotFoundException e3) {
		System.out.println(e3);
		return(null);
	} finally {
		// Closes the stream again whether or not reading succeeded; a second close on a
		// FileInputStream has no effect.
		if (inputFile != null) {
			try {
				inputFile.close();
			} catch (IOException e4) {
				System.out.println(e4);
			}
		}
	}
}
/**
 * @return boolean
 */
public boolean remove() {
	fileName = new StringBuffer(String.valueOf(fileNo)).append(".dat").toString();
	File f = new File(new StringBuffer(String.valueOf(pathName)).append(File.separator).append(fileName).toString());
	
	// Returns false when the file is missing or cannot be deleted, and true otherwise.
	if (f.delete() == false) {
		return(false);
	}
	else {
		return(true);
	}
}
public boolean save() 
{
	fileName = new StringBuffer(String.valueOf(fileNo)).append(".dat").toString();
	try {
		FileOutputStream fileOut;
	    ObjectOutputStream outObj;

   		fileOut     = new FileOutputStream(new StringBuffer(String.valueOf(pathName)).append(File.separator).append(fileName).toString());
    	outObj      = new ObjectOutputStream(fileOut);

		// Writes this instance, including fileNo and the totals but not the transient path or file
		// name. An existing file with the same number is overwritten.
		outObj.writeObject(this);
    	outObj.close();
		fileOut.close();
		return(true);
	} catch (FileNotFoundException e) {
		System.out.println(e);
		return(false);
	} catch (IOException e2) {
		System.out.println(e2);
		return(false);
	}
}
}
