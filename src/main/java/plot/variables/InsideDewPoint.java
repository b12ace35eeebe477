/*
 * Plots inside dew point in the global temperature units with one decimal. No stored field is
 * read; the raw value is computed from inside humidity and temperature by calcDew and kept as
 * tenths.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class InsideDewPoint extends PlotVariable {

public InsideDewPoint () {
	super();
}

public InsideDewPoint (DateTime startDateTime) {
	super(startDateTime);
}

public InsideDewPoint (DateTime startDateTime,WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	units = WeatherRecord.tempUnitStr;	// Global units
	name = "Inside Dew Point";
	averagedVariable = 0;
	ndecimals = 1;
	scaleNo = '\0';
	axis.scaleStart = 5;
}

/**
 * Converts through the static getTemp rather than through a record.
 */
public double getDoubleValue(int value)    {return WeatherRecord.getTemp(value);}

public double getDoubleValue(WeatherRecord wR) {return wR.getInsideDewPoint();}
	
public short getRawValue(WeatherRecord wR) {
	double aTemp;
	// insideTemp is divided by ten for calcDew, and a -32768 result is passed on unscaled; 12.34
	// becomes 123.9, cast to 123.
	if ( (aTemp = WeatherRecord.calcDew(wR.insideHum,wR.insideTemp/10.)) == -32768.0)
		return -32768;
	return (short)(aTemp*10.+.5);  
	}

}
