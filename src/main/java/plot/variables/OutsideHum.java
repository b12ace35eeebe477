/*
 * Plots outside humidity as a percent, using the stored value with no unit conversion, so both
 * getDoubleValue methods only widen it to double.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class OutsideHum extends PlotVariable {
	
	public OutsideHum() {
		
	}
	
	public OutsideHum(DateTime startDateTime) {
		super(startDateTime);
	}
	
	public OutsideHum(DateTime startDateTime, WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null) { wR = new WeatherRecord();}
	    	name = "Outside Hum";
	        averagedVariable = 0;
	        ndecimals = 0;
	        scaleNo = 16;
	        axis.scaleStart = 8;
	        sensorOutValue = 128;
	}
	
	@Override
	public double getDoubleValue(int value) {
		return (double)value; 
	}
	
	@Override
	public double getDoubleValue(WeatherRecord wR) { return (double)wR.outsideHum;}
	
	@Override
	public short getRawValue(WeatherRecord wR){
		 return (short)wR.outsideHum;
	}
	
	/**
	 * Ignores its argument and always returns "%".
	 */
	public String getUnitStr(String units) {
		units = "%";
		
		return units;
	}

	
	

}
