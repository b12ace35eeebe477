/*
 * Plots inside temperature in the global temperature units with one decimal. getDoubleValue(int)
 * writes the raw value into the shared wR record and reads it back through getInsideTemp, so each
 * call overwrites wR.insideTemp.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class InsideTemp extends PlotVariable {

public InsideTemp () {
	super();
}

public InsideTemp (DateTime startDateTime) {
	super(startDateTime);
}

public InsideTemp (DateTime startDateTime,WeatherDatabase wdb) {
	super(startDateTime, wdb);
	// wR must exist before getDoubleValue(int) writes into it.
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	name = "Inside Temp";
	units = WeatherRecord.tempUnitStr;	// Global units
	averagedVariable = 0;
	ndecimals = 1;
	scaleNo = '\0';
	axis.scaleStart = 5;
	}

public double getDoubleValue(int value)    {wR.insideTemp = (short)value; return wR.getInsideTemp();}

public double getDoubleValue(WeatherRecord wR) {return wR.getInsideTemp();}
	
public short getRawValue(WeatherRecord wR)		{return (short)wR.insideTemp;}

}
