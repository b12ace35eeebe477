/*
 * Plots inside humidity in whole percent, where raw and double values are the same number. Unlike
 * the other variables here, the database constructor creates no WeatherRecord, and the getters
 * read only the record passed in.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class InsideHum extends PlotVariable {

public InsideHum () {
	super();
}

public InsideHum (DateTime startDateTime) {
	super(startDateTime);
	}

public InsideHum (DateTime startDateTime,WeatherDatabase wdb) {
	super(startDateTime, wdb);
	name = "Inside Hum";
	averagedVariable = 0;
	ndecimals = 0;
	scaleNo = '\u0010';
	axis.scaleStart = 8;
	sensorOutValue = 128;
	}

public double getDoubleValue(int value)		{return (double)value;}

public double getDoubleValue(WeatherRecord wR) {return wR.insideHum;}
	
public short getRawValue(WeatherRecord wR)		{return wR.insideHum;}

/**
 * Ignores its argument and always returns "%".
 */
public String getUnitStr(String unitStr)		{unitStr = "%"; return unitStr;}

}
