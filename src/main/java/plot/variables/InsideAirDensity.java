/*
 * Plots inside air density with four decimals. The raw value is the density times 10000, rounded
 * to nearest, and getDoubleValue(int) divides it back. getRawValue returns -32768 when insideHum
 * is 128, insideTemp is 32767, or getInsideAirDensity returns -32768, so those cases never reach
 * the scaling.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class InsideAirDensity extends PlotVariable {

	public InsideAirDensity () {
		super();
	}

	public InsideAirDensity (DateTime startDateTime) {
		super(startDateTime);
	}

	public InsideAirDensity (DateTime startDateTime,WeatherDatabase wdb) {
		super(startDateTime, wdb);
		if (wR == null)		// If we don't have a WeatherRecord - get one
			wR = new WeatherRecord();
		name = "Inside Air Density";
        units = WeatherRecord.airUnitStr;	// Global units
        ndecimals = 4;
        scaleNo = '1';
        axis.scaleStart = 0;
	}

	/**
	 * Raw 11980 gives 1.1980.
	 */
	public double getDoubleValue(int value)    {
		return ((double)value)/10000.0;
	}

	public double getDoubleValue(WeatherRecord wR) {
		return Math.floor(wR.getInsideAirDensity()*10000.+.5)/10000.;
	}

	public short getRawValue(WeatherRecord wR) {			
		double d;

		if (   wR.insideHum== 128
			|| wR.insideTemp==32767)
			return -32768;
		if ((d = wR.getInsideAirDensity())
			== -32768.0)
			return -32768;
		// 1.19804 times 10000 plus .5 is 11980.9, cast to 11980.
		return (short)(d*10000.+.5);
	}

	public String getUnitStr() {return WeatherRecord.getAirDenseUnitStr();}

}
