package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

/**	Class for the outside (and later... who knows what) barometric pressure. */
public class Barometer extends PlotVariable {

public Barometer () {
	super();
}

public Barometer (DateTime startDateTime) {
	super(startDateTime);
}

public Barometer (DateTime startDateTime, WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	name = "Barometer";
	units = WeatherRecord.barUnitStr;	// Global units
	averagedVariable = 0;
	scaleNo = '\u0005';
}

public double getDoubleValue(int value)    {wR.barometer = (short)value; return wR.getBarometer();}

public double getDoubleValue(WeatherRecord wR) {return wR.getBarometer();}
	
public short getRawValue(WeatherRecord wR)			{return (short)wR.barometer;}

public String getUnitStr()			{return WeatherRecord.barUnitStr;}

public int scaleAxis() {
	// Bar units 1, 2 and 3 get one decimal, all others two
	if (WeatherRecord.getBarUnit() == 2 ||
		WeatherRecord.getBarUnit() == 1 ||
		WeatherRecord.getBarUnit() == 3   ) {
		ndecimals = 1;
		axis.scaleStart = 5;
		}
	else {
		ndecimals = 2;
		axis.scaleStart = 2;
		}
	return(super.scaleAxis());
}
}
