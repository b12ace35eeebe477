package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class HiWindSpeed extends SumVariable {

public HiWindSpeed () {
	super();
}

public HiWindSpeed (DateTime startDateTime) {
	super(startDateTime);
}

public HiWindSpeed (DateTime startDateTime, WeatherDatabase wdb) { // Constructor
	super(startDateTime, wdb);
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	name = "Hi Wind Spd";
	units = WeatherRecord.windSpeedUnitStr;	// Global units
	averagedVariable = 0;
	ndecimals = 0;
	scaleNo = '\u0006';
	axis.scaleStart = 8;
	sensorOutValue = 127;
	}

public int getData (double []val,long recNo, long dateDiff[]) {
	return( switch (plotSpan) {
		case 0 		-> super.getData(val, recNo, dateDiff);
		case 1 		-> super.getData(val, recNo, dateDiff);
		case 2 		-> super.getData(val, recNo, dateDiff);
		case 3 		-> super.getData(val, recNo, dateDiff);
		case 4, 10 		-> super.getData(val, recNo, dateDiff);
		case 5		-> super.getData(val, recNo, dateDiff);
		case 6 		-> {
			if (totalData[(int)recNo] == -32767.0) yield -1;
			val[0] = totalData[(int)recNo];
			dateDiff[0] = recNo*1440L+720L;
			yield(0);
			}
		case 7 		-> {
				if (totalData[(int)recNo] == -32767.0) yield -1;
				val[0] = totalData[(int)recNo];
				dateDiff[0] = recNo*1440L+720L;
				yield(0);
				}
		case 8 		-> {
				if (totalData[(int)recNo] == -32767.0) yield -1;
				val[0] = totalData[(int)recNo];
				dateDiff[0] = recNo*1440L+720L;
				yield(0);
				}
		case 12 		-> super.getData(val, recNo, dateDiff);
	default -> -1;
	});
}

public double getDoubleValue(int value)    {
	wR.hiWindSpeed = (short)value; return wR.getHiWindSpeed();
	}

public double getDoubleValue(WeatherRecord wR) {return wR.getHiWindSpeed();}

public short getRawValue(WeatherRecord wR)		{return wR.hiWindSpeed;}

public String getUnitStr(String unitStr) {
	unitStr = WeatherRecord.windSpeedUnitStr;
	return unitStr;
	}

public int scaleAxis() {lineWidth = 2;
	switch (this.plotSpan) {
	case 0 ->								super.scaleAxis();
	case 1 ->							super.scaleAxis();
	case 2 ->							super.scaleAxis();
	case 3 ->							super.scaleAxis();
	case 4, 10 ->	super.scaleAxis();
	case 5 ->	super.scaleAxis();
	case 6 -> {
		firstRecNo = 0; startDate.packedTime = 0;
		lastRecNo = findMaxEachDay(startDate,7) - 1;
		axis.labelDecimals = ndecimals;
		if (!axisLocked) {
			axis.scale(minValue,maxValue);
			}
		else if (minValue < axis.minValue || maxValue > axis.maxValue) 
			axis.scale(Math.min(minValue,axis.minValue),
						  Math.max(maxValue,axis.maxValue));
		}
	case 7 -> {
		firstRecNo = 0; startDate.packedTime = 0; 
		lastRecNo = findMaxEachDay(startDate,31) - 1;
		axis.labelDecimals = ndecimals;
		if (!axisLocked) {
			axis.scale(minValue,maxValue);
			}
		else if (minValue < axis.minValue || maxValue > axis.maxValue) 
			axis.scale(Math.min(minValue,axis.minValue),
					 	  Math.max(maxValue,axis.maxValue));
		} 
	case 8 -> {
    	firstRecNo = 0; startDate.packedTime = 0; startDate.day = 1;
    	DateTime checkDate = (DateTime) startDate.copy();
    	checkDate.incYear();
    	int totalDays = checkDate.dayDiff(startDate);
    	lastRecNo = findMaxEachDay(startDate,totalDays) - 1;
    	axis.labelDecimals = ndecimals;
    	if (!axisLocked) {
   			axis.scale(minValue,maxValue);
   			}
    	else if (minValue < axis.minValue || maxValue > axis.maxValue) 
    		axis.scale(Math.min(minValue,axis.minValue),
	 		  Math.max(maxValue,axis.maxValue));
    	lineWidth = 1;
    	}
	case 12 ->	super.scaleAxis();
		} // end of switch statement
	return 0;
	}

}
