/*
 * Supplies daily low outside temperature as a plotted variable built on SumVariable. For plot
 * spans 6, 7 and 8, scaleAxis takes the record range from the count that findMinEachDay returns,
 * and getData then reads one entry of totalData per day. All other listed spans are handed to
 * SumVariable.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class LowOutsideTemp extends SumVariable {
	public LowOutsideTemp() {
		
	}
	
	public LowOutsideTemp(DateTime startDateTime) {
		super(startDateTime);
	}
	
	/**
	 * The scratch record wR is created here if the superclass constructor left it null, because
	 * getDoubleValue(int) writes into it.
	 */
	public LowOutsideTemp(DateTime startDateTime, WeatherDatabase wdb) {
	super(startDateTime, wdb);
	if (wR == null) { wR = new WeatherRecord();}
	    	name = "Low Temp Out";
	        units = WeatherRecord.tempUnitStr;
	        averagedVariable = 0;
	        ndecimals = 1;
	        scaleNo = 0;
	        axis.scaleStart = 5;
	}
	
	/**
	 * For spans 6, 7 and 8 a value of -32767 means no reading and gives -1. Otherwise minDiff gets
	 * the minutes from the start to noon of that day, so recNo 2 gives 1440*2+720 = 3600. Any span
	 * not listed, such as 9 or 11, returns -1.
	 */
	@Override
	public int getData(double[] val, long recNo, long[] minDiff) {
		switch (plotSpan) {
		   case 0: 
			  return super.getData(val, recNo, minDiff);
		   case 1: 
			   return super.getData(val, recNo, minDiff);
		   case 2: 
			return super.getData(val, recNo, minDiff);
		   case 3: 
			return super.getData(val, recNo, minDiff);
		   case 4: 
		   case 10:
			   return super.getData(val, recNo, minDiff);
		   case 5:
			   return super.getData(val, recNo, minDiff);
		   case 8:
			   if (totalData[(int)recNo] == -32767) {
				   return -1;
			   } else
			       val[0] = totalData[(int)recNo];
			       minDiff[0] = 1440*recNo+12*60;
			   break;
			
		   case 6:
				   if (totalData[(int)recNo] == -32767) {
					   return -1;
				   } else
					   val[0] = totalData[(int)recNo];
					   minDiff[0] = 1440*recNo+12*60;
				   break;
				   
		   case 7:
				   if (totalData[(int)recNo] == -32767){
					   return -1;
				   } else
					   val[0] = totalData[(int)recNo];
					   minDiff[0] = 1440*recNo+12*60;
				   break;
			
		   case 12:
			   return super.getData(val, recNo, minDiff);
		
		   default:
			   return -1;
		}
	
	    return 0;
	}
	
	/**
	 * Casts the int to short, stores it in the scratch record and reads it back through the
	 * getter, so WeatherRecord applies the temperature conversion.
	 */
	@Override
	public double getDoubleValue(int value) {
		wR.lowOutsideTemp = (short)value; 
		return wR.getLowOutsideTemp();
	}
	
	@Override
	public double getDoubleValue(WeatherRecord wr) { return wr.getLowOutsideTemp();}
	
	@Override
	public short getRawValue(WeatherRecord wR){
		 return (short)wR.lowOutsideTemp;
	}

	/**
	 * Line width is 2 except for span 8, which sets it to 1. Unlisted spans change nothing else,
	 * and the return value is always 0.
	 */
	@SuppressWarnings("static-access")
	@Override
	public int scaleAxis() {
		int total = 0;
		lineWidth = 2;
		switch (plotSpan) {
		   case 0: 
			 super.scaleAxis();
		   break;
		   
		   case 1: 
			 super.scaleAxis();
		   break;
		   
		   case 2: 
			 super.scaleAxis();
		   break;
		   
		   case 3: 
			 super.scaleAxis();
		   break;
		   
		   case 4: 
		   case 10:
			 super.scaleAxis();
		   break;
		   
		   case 5:
			 super.scaleAxis();
		   break;
		   
		   case 8:
			 firstRecNo = 0;
			 startDate.packedTime = 0;
			 startDate.day = 1;
			 // one point per day over the year following the start date
			 DateTime checkDate = (DateTime) startDate.copy();
			 checkDate.incYear();
			 // Because day is set to 1, the period starts on day 1 of the start date's month and
			 // runs one year, giving a count such as 365 or 366 days.
			 int totalDays = checkDate.dayDiff(startDate);
			 // findMinEachDay returns a count, so the last record number is one less than that
			 // count.
			 lastRecNo = this.findMinEachDay(startDate, totalDays) - 1;
			 
			 axis.labelDecimals = ndecimals;
			 // An unlocked axis fits the data range. A locked axis only widens: an axis of -10..30
			 // with data of -15..20 becomes -15..30.
			 if(  !axisLocked ) {
				 axis.scale(minValue, maxValue);
			 } else {
				 if( minValue < axis.minValue || maxValue > axis.maxValue) {
					 axis.scale(Math.min(minValue, axis.minValue), 
							 		Math.max(maxValue, axis.maxValue));
				 }
			 }
			 lineWidth = 1;
			 
		   break;
			
		   case 6:
			 firstRecNo = 0;
			 startDate.packedTime = 0;
			 // Seven daily points from the start date.
			 lastRecNo = this.findMinEachDay(startDate, 7) - 1;
			 
			 axis.labelDecimals = ndecimals;
			 if(  !axisLocked ) {
				 axis.scale(minValue, maxValue);
			 } else {
				 if( minValue < axis.minValue || maxValue > axis.maxValue) {
					 axis.scale(Math.min(minValue, axis.minValue), 
							 		Math.max(maxValue, axis.maxValue));
				 }
			 }
			 
		    break;
		    
		   case 7:
			  firstRecNo = 0;
			  lastRecNo = 30;
			  startDate.packedTime = 0;
			  // Thirty-one daily points from the start date.
			  lastRecNo = this.findMinEachDay(startDate, 31) - 1;
			  
			  axis.labelDecimals = ndecimals;
			  if( !axisLocked ) {
			       axis.scale(minValue, maxValue);
			  } else {
				   if( minValue < axis.minValue || maxValue > axis.maxValue) {
					     axis.scale(Math.min(minValue, axis.minValue), 
				 		       Math.max(maxValue, axis.maxValue));
		    	     }
			  }
			  
			break;
			
		  case 12:
			 super.scaleAxis();
			  
			break;
		}
		
		return total;
	}
	
	

}
