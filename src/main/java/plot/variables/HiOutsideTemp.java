/*
 * Plots the high outside temperature as a SumVariable whose behaviour depends on plotSpan. Spans
 * 6, 7 and 8 read one value per record from totalData, and scaleAxis sets their record range from
 * findMaxEachDay over 7 days, 31 days or one year starting at startDate. Spans 0 to 5, 10 and 12
 * use the inherited SumVariable handling.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

/** class for the high outside TEMPERATURE variable.
 */
public class HiOutsideTemp extends SumVariable {

public HiOutsideTemp () {
	super();
}

public HiOutsideTemp (DateTime startDateTime) {
	super(startDateTime);
}

public HiOutsideTemp (DateTime startDateTime, WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null)		// If we don't have a WeatherRecord - get one
		wR = new WeatherRecord();
	units = WeatherRecord.tempUnitStr;	// Global units
	name = "Hi Temp Out";
	averagedVariable = 0;
	ndecimals = 1;
	scaleNo = '\0';
	axis.scaleStart = 5;
}

/**
 * Returns 0 with the value in val[0] and its offset in dateDiff[0], or -1 when there is no value;
 * any span not listed also gives -1.
 */
public int getData (double []val,long recNo, long dateDiff[]) {
	return( switch (plotSpan) {
		case 0 		-> super.getData(val,recNo, dateDiff);
		case 1 		-> super.getData(val,recNo, dateDiff);
		case 2 		-> super.getData(val,recNo, dateDiff);
		case 3 		-> super.getData(val,recNo, dateDiff);
		case 4, 10 		-> super.getData(val,recNo, dateDiff);
		case 5		-> super.getData(val,recNo, dateDiff);
		case 6 		-> {
			// -32767 in totalData marks a record with no value. The offset puts each point halfway
			// through its 1440 slot: record 2 gives 2*1440+720 = 3600.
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
	wR.hiOutsideTemp = (short)value; return wR.getHiOutsideTemp();
	}

public double getDoubleValue(WeatherRecord wR) {return wR.getHiOutsideTemp();}
	
public short getRawValue(WeatherRecord wr)			{return ((short)wr.hiOutsideTemp);}

/**
 * lineWidth is reset to 2 on every call and only span 8 narrows it to 1; the method returns 0
 * whatever super.scaleAxis returns.
 */
public int scaleAxis() {lineWidth = 2;
	switch (this.plotSpan) {
	case 0 ->								super.scaleAxis();
	case 1 ->							super.scaleAxis();
	case 2 ->							super.scaleAxis();
	case 3 ->							super.scaleAxis();
	case 4, 10 ->	super.scaleAxis();
	case 5 ->	super.scaleAxis();
	case 6 -> {
		// Starts the range at record 0 with startDate's time cleared; lastRecNo is one less than
		// the count findMaxEachDay returns for 7 days, or 31 days for span 7.
		firstRecNo = 0; startDate.packedTime = 0;
		lastRecNo = findMaxEachDay(startDate,7) - 1;
		axis.labelDecimals = ndecimals;
		// An unlocked axis fits the data; a locked axis is only widened, never narrowed, when the
		// data falls outside it.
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
    	// Span 8 starts at day 1 of startDate's month and counts days to a copy advanced one year,
    	// so startDate itself is not moved.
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
    	// Yearly plots use the thinner line.
    	lineWidth = 1;
    	}
	case 12 ->	super.scaleAxis();
		} // end of switch statement
	return 0;
	}
}
