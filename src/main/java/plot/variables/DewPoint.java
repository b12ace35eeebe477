package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

/** class for the outside dew point variable.
 */
public class DewPoint extends PlotVariable {

public DewPoint () {
	super();
}

public DewPoint (DateTime startDateTime) {
	super(startDateTime);
}

public DewPoint (DateTime startDateTime,WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	units = WeatherRecord.tempUnitStr;	// Global units
	name = "Dew Point";
	// Averaging is switched off for this variable.
	averagedVariable = 0;
	ndecimals = 1;
	scaleNo = '\0';
	axis.scaleStart = 5;
}

public double getDoubleValue(int value)    {
	// Decodes through the shared record, so this overwrites wR.dewPoint before reading it back.
	wR.dewPoint = (short)value; 
	return wR.getDewPoint();
	}

public double getDoubleValue(WeatherRecord wR) {
	return wR.getDewPoint();
	}
	
public short getRawValue(WeatherRecord wR)			{return (short)wR.dewPoint;}

}
