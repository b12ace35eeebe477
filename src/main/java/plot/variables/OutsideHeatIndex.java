/*
 * Plots the heat index, which is computed for each record from outside humidity and temperature
 * rather than read from a stored field.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class OutsideHeatIndex extends PlotVariable {
	
	public OutsideHeatIndex() {
		
	}
	
	public OutsideHeatIndex(DateTime startDateTime) {
		super(startDateTime);
	}
	
	public OutsideHeatIndex(DateTime startDateTime, WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null) { wR = new WeatherRecord();}
	    	name = "Heat Index";
	        units = WeatherRecord.tempUnitStr;
	        averagedVariable = 0;
	        ndecimals = 1;
	        scaleNo = 0;
	        axis.scaleStart = 5;
	}
	
	@Override
	public double getDoubleValue(int value) {
		wR.outsideTemp = (short)value; 
		return wR.getOutsideTemp();	
	}
	
	@Override
	public double getDoubleValue(WeatherRecord wR) { return wR.getHeatIndex();}
	
	/**
	 * Outside temperature is stored in tenths, so it is divided by 10 before calcHeat. A result of
	 * -32768 passes through as no value, and other results are rounded to tenths, so 85.26 gives
	 * 853.
	 */
	@Override
	public short getRawValue(WeatherRecord wR){
		 double aTemp;
	     if( (aTemp=WeatherRecord.calcHeat(wR.outsideHum, (double)wR.outsideTemp/10)) == -32768 ) {
	    	 return -32768;
	     }
	    return (short)(int)(aTemp * 10 + 0.5);
	}

	
	

}
