/*
 * Plots outside temperature, turning raw stored shorts into display values through WeatherRecord's
 * getOutsideTemp.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class OutsideTemp extends PlotVariable {
	
	public OutsideTemp() {
		
	}
	
	public OutsideTemp(DateTime startDateTime) {
		super(startDateTime);
	}
	
	public OutsideTemp(DateTime startDateTime, WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null) { wR = new WeatherRecord();}
	    	
	    	units = WeatherRecord.tempUnitStr;
	    	name = "Outside Temp";
	        averagedVariable = 0;
	        ndecimals = 1;
	        scaleNo = 0;
	        axis.scaleStart = 5;
	}
	
	/**
	 * Writes the raw value into the shared scratch record, which the constructor creates if
	 * needed, and reads it back converted.
	 */
	@Override
	public double getDoubleValue(int value) {
		wR.outsideTemp = (short)value; 
		return wR.getOutsideTemp();
	}
	
	@Override
	public double getDoubleValue(WeatherRecord wR) {
		return wR.getOutsideTemp();
	}
	
	@Override
	public short getRawValue(WeatherRecord wR){
		 return (short)wR.outsideTemp;
	}

	
	

}
