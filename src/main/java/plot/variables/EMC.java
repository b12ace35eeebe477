/*
 * Plots EMC as a unitless value with one decimal, stored raw as tenths. The no-argument and
 * database constructors set the same label and axis settings, while the DateTime-only constructor
 * sets none.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

/**	Class for EMC. */
public class EMC extends PlotVariable {

public EMC () {
	super();
	name 		= "EMC";
	units 		= "";
	ndecimals 	= 1;
	scaleNo 	= '\u0011';
	axis.scaleStart = 7;
}

public EMC (DateTime startDateTime) {
	super(startDateTime);
}

public EMC (DateTime startDateTime, WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	name 		= "EMC";
	units 		= "";
	ndecimals 	= 1;
	scaleNo 	= '\u0011';
	axis.scaleStart = 7;
}

public double getDoubleValue(int i)    {return ((double)i)/10.;}

public double getDoubleValue(WeatherRecord wR)
	{double d = wR.getEMC();
	// -32768 from getEMC is returned unchanged rather than rounded.
	if (d == -32768.0)	return d;
	return ((double)((int)(d*10.+.5)))/10.; }

public short getRawValue(WeatherRecord wR)	{
	double d;
	// -32768 maps to sensorOutValue; otherwise 12.34 gives 123.9, cast to 123.
	if ((d = wR.getEMC()) == -32768.0)	return sensorOutValue;
	return (short)((wR.getEMC()*10.+.5));
	}
}
