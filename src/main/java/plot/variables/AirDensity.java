/*
 * Plots outside air density with four decimals. Density is stored raw as a short holding the value
 * times 10000, rounded to nearest, and getDoubleValue(int) divides it back. getRawValue returns
 * -32768 when outsideHum is 128, outsideTemp is 32767, or the density getter itself returns
 * -32768.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class AirDensity extends PlotVariable {

	public AirDensity () {
		super();
	}

	public AirDensity (DateTime startDateTime) {
		super(startDateTime);
	}

	public AirDensity (DateTime startDateTime,WeatherDatabase wdb) {
		super(startDateTime, wdb);
		if (wR == null)		// If we don't have a WeatherRecord - get one
			wR = new WeatherRecord();
		name = "Outside Air Density";
		units = WeatherRecord.airUnitStr;	// Global units
		ndecimals = 4;
		scaleNo = '1';
		axis.scaleStart = 0;
	}

	/**
	 * Undoes the raw scaling: 12250 gives 1.2250.
	 */
	public double getDoubleValue(int value)    {return ((double)value)/10000.0;}

	public double getDoubleValue(WeatherRecord wR)
		{
		return Math.floor(wR.getOutsideAirDensity()*10000.+.5)/10000.;
		}
		
	public short getRawValue(WeatherRecord wR)	{			
		double d;
		
		if ((wR.outsideHum==128) || (wR.outsideTemp==32767))
			return -32768;
		if ((d = wR.getOutsideAirDensity())== -32768.0)
			return -32768;
		// Adding .5 before the cast rounds: 1.22504 gives 12250.54, cast to 12250.
		return (short)(d*10000.+.5);
		}

	public String getUnitStr()				{return WeatherRecord.getAirDenseUnitStr();}

}
