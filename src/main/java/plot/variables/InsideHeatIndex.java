/*
 * Plots inside heat index in the global temperature units with one decimal. No stored field is
 * read; the raw value is computed from inside humidity and temperature by calcHeat and kept as
 * tenths.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class InsideHeatIndex extends PlotVariable {

public InsideHeatIndex () {
	super();
}

public InsideHeatIndex (DateTime startDateTime) {
	super(startDateTime);
}

public InsideHeatIndex (DateTime startDateTime,WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	name = "Inside Heat Index";
	units = WeatherRecord.tempUnitStr;	// Global units
	averagedVariable = 0;
	ndecimals = 1;
	scaleNo = '\0';
	axis.scaleStart = 5;
}

/**
 * Converts through the static getTemp rather than through a record.
 */
public double getDoubleValue(int value)    {return WeatherRecord.getTemp(value);}

public double getDoubleValue(WeatherRecord wR) {return wR.getInsideHeatIndex();}
	
public short getRawValue(WeatherRecord wR) {
	double aTemp;
	// insideTemp is divided by ten for calcHeat, and a -32768 result is passed on unscaled; 25.66
	// becomes 257.1, cast to 257.
	if ( (aTemp = WeatherRecord.calcHeat(wR.insideHum,wR.insideTemp/10.)) == -32768.0)
		return -32768;
	return (short)(aTemp*10.+.5); 
	}

}
