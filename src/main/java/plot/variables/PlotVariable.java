package plot.variables;

import axis.PlotSpan;
import axis.VerticalAxis;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.WStation;

import java.awt.Color;

import javax.swing.JOptionPane;

//---------------------------------------------------------
//  CLASS:      PlotVariable
//
//  DESCRIP:    Base class for the plotted weather variables.
//
//---------------------------------------------------------
public class PlotVariable implements Constants, PlotSpan, Cloneable
{
// Class Constants
// ---------------
   public final int FALSE = 0;
   public final int TRUE = 1;
   /**
    * Raw values equal to END are skipped when scaling, and END is also the starting minimum, so a
    * span whose raw minimum stays END scales from 0.
    */
   public final int END = 32767;
   public final int LINE = 0;
   public final int BAR = 1;

// Class variables
// ---------------
   WeatherDatabase    m_pWdb;        // pointer to Database
   /**
    * Counts only records inside the span whose raw value is neither sensorOutValue nor END;
    * scaleAxis recounts it from zero on each call.
    */
   public long        numberOfPoints;          // number of points this variable in plot
   public int         recordsInDay;  // number of records in a day
   public int         plotSpan;      // plot time span
   public int         autoDetectSpan;// starting autodetect plot span
   public int         pointIncrement;
   public double      minValue;      // minimum value
   public double      maxValue;      // maximum value
   int                ndecimals;     // number of decimal places
   String             name;          // name of this variable
   public String      units;         // units to be displayed
   int                averagedVariable;      // 1=> this is a hour averaged variable
   public DateTime    startDate = new DateTime();    // initial date (month-day-year)
   public DateTime    loadedDate = new DateTime();    // (month-day-year)
   private DateTime   endDate = new DateTime();      // end plot date (month-day-year)
   public char        lineOrBar;       // LINE or BAR
   public int         startIndex;    // starting index of coordinates[]
   public int         endIndex;      // ending index of coordinates[]
   /**
    * A raw value equal to this marks the sensor as out; getData and scaleAxis skip such records.
    */
   public short       sensorOutValue;
   public int         customLabel;
   WeatherRecord      wR;
   public VerticalAxis   axis;
   public Color       lineColor;
   public int         varNo;
   public long        firstRecNo;     // index of the first wDB record to be plotted
   public long        lastRecNo;
   char               barOk;
   public char        scaleNo;
   public char        lineWidth;
   public boolean        axisLocked;
   public static long sortPoint;

//---------------------------------------------------------
//  MEMBER: PlotVariable() (constructor)
//
//  DESCRIP: Constructs the object
//
//---------------------------------------------------------
public PlotVariable()
{
   // init class data
   sensorOutValue = -32768;
   customLabel = 0;
   autoDetectSpan = 0;
   pointIncrement = -1;
   // line color
   lineColor = Color.blue;
   // axis
   if (axis == null)
      axis = new VerticalAxis(0);
   axis.axisColor = Color.black;
   axis.gridColor = Color.black;
   axis.backColor = (new Color(210, 210, 210));
   lineOrBar = 0;
   barOk = 0;
   scaleNo = 0;         //all variables share scale
   lineWidth = 2;
   axisLocked = false;
   axis.canEditMaxMin = 0;
}

//---------------------------------------------------------
//  MEMBER: PlotVariable(DateTime startDateTime)
//
//  DESCRIP: Constructs the object
//
//---------------------------------------------------------
public PlotVariable(DateTime startDateTime)
{
   // Stores the caller's DateTime object itself, so the scroll and jump methods, which change
   // startDate in place, also move the caller's date.
   startDate = startDateTime;
   // init class data
   sensorOutValue = -32768;
   customLabel = 0;
   autoDetectSpan = 0;
   pointIncrement = -1;
   // line color
   lineColor = Color.blue;
   // axis
   if (axis == null)
      axis = new VerticalAxis(0);
   axis.axisColor = Color.black;
   axis.gridColor = Color.black;
   axis.backColor = (new Color(210, 210, 210));
   lineOrBar = 0;
   barOk = 0;
   scaleNo = 0;         //all variables share scale
   lineWidth = 2;
   axisLocked = false;
   axis.canEditMaxMin = 0;
}

//---------------------------------------------------------
//  MEMBER: PlotVariable(DateTime startDateTime, WeatherDatabase wdb)
//
//  DESCRIP: Constructs the object
//
//---------------------------------------------------------
public PlotVariable(DateTime startDateTime, WeatherDatabase wdb)
{
   loadedDate = new DateTime(1, 1, 90);
   // wdb info
   m_pWdb = wdb;
   startDate = (DateTime) startDateTime.copy();
   // init class data
   sensorOutValue = -32768;
   customLabel = 0;
   autoDetectSpan = 0;
   pointIncrement = -1;
   // line color
   lineColor = Color.blue;
   // axis
   if (axis == null)
      axis = new VerticalAxis(0);
   axis.axisColor = Color.black;
   axis.gridColor = Color.black;
   axis.backColor = (new Color(210, 210, 210));
   lineOrBar = 0;
   barOk = 0;
   scaleNo = 0;         //all variables share scale
   lineWidth = 2;
   axisLocked = false;
   axis.canEditMaxMin = 0;
}

//------------------------------------------------------
//  MEMBER:     copy()
//
//  DESCRIP:    Copy a member of an object
//------------------------------------------------------
public Object copy()
{
   // With the inherited Object.clone this is a shallow copy that shares startDate, axis and the
   // database with the original. Because the class implements Cloneable, the null return is not
   // reached through Object.clone.
   try
   {
      return clone();
   }
   catch (CloneNotSupportedException e)
   {
      System.out.println(e);
      return null;
   }
}

//---------------------------------------------------------
//  MEMBER:     debug()
//
//  DESCRIP:    used for debugging
//
//---------------------------------------------------------
private void debug()
{
   System.out.println("-------------------------------------");
   System.out.println("name:  " + WStation.getVarName(varNo));
   System.out.println("plotSpan: " + spanStr[plotSpan]);
   System.out.println("startDate: " + startDate.getDateStr());
   System.out.println("endDate: " + getEndDate().getDateStr());
   System.out.println("-------------------------------------");
   System.out.println("");
}

//---------------------------------------------------------
//  MEMBER:     getAxisLabel(String[] tickLabel)
//
//  DESCRIP:    gets the axis tick labels for this var.
//
//---------------------------------------------------------
public void getAxisLabel(String[] tickLabel)
{
}

//---------------------------------------------------------
//  MEMBER:     getData(double[] val, long recNo, long[] minDiff)
//
//  DESCRIP:    get the data at the record number
//
//---------------------------------------------------------
public int getData(double[] val, long recNo, long[] minDiff)
{
   WeatherRecord  wR = new WeatherRecord();
   DateTime       checkDate = new DateTime();

   // A new record is filled on every call, so the wR field is not disturbed.
   m_pWdb.getRecord(wR, recNo);

// Skip records where the sensor is out
// ------------------------------------
   if (getRawValue(wR) == sensorOutValue)
      return -1;
   val[0] = getDoubleValue(wR);

// Determine minutes from beginning of graph
// -----------------------------------------
   checkDate.month = wR.month;
   checkDate.day = wR.day;
   checkDate.year = wR.year;
   checkDate.packedTime = wR.packedTime;

   // The arithmetic treats packedTime as minutes since midnight. For example, a start at 1320
   // (22:00) and a record two days later at 60 (01:00) give (1 * 1440) + (1440 - 1320) + 60 = 1620
   // minutes.
   int dayDiff = checkDate.dayDiff((DateTime) startDate.copy());
   if (dayDiff == 0)
      minDiff[0] = checkDate.packedTime - startDate.packedTime;
   else        // more than one day diff, may only be one day in plot
   {
      dayDiff--;
      minDiff[0] = (dayDiff * 1440) + (1440 - startDate.packedTime)
                    + checkDate.packedTime;
   }
   return 0;
}

//---------------------------------------------------------
//  MEMBER:  double getDoubleValue(int value)
//
//  PURPOSE: get variable value as a double
//
//---------------------------------------------------------
public double getDoubleValue(int value)
{
   return 0.0;
}

//---------------------------------------------------------
//  MEMBER:  double getDoubleValue(WeatherRecord wR)
//
//  PURPOSE: get variable value as a double
//
//---------------------------------------------------------
public double getDoubleValue(WeatherRecord wR)
{
   return 0.0;
}

//---------------------------------------------------------
//  MEMBER:     getEndDate()
//
//		DESCRIP:		query for the end date
//---------------------------------------------------------
public DateTime getEndDate()
{
	// Rebuilt from startDate on every call, so the returned object is replaced rather than updated
	// by the next call.
	endDate = (DateTime) startDate.copy();
   // Spans 0-3 and 12 last 60, 240, 480, 720 and 360 minutes, spans 4 and 10 last one day, and 5
   // and 6 last three and seven days. Any other span returns null, and callers must handle that.
   switch (plotSpan)
   {
      case 0:
         endDate.incMinute(60);
         break;
      case 1:
         endDate.incMinute(240);
         break;
      case 2:
         endDate.incMinute(480);
         break;
      case 3:
         endDate.incMinute(720);
         break;
      case 4:
      case 10:
         endDate.increment();
         break;
      // Multi-day ends past the database's lastDate are pulled back to midnight of that date.
      case 5:
         endDate.plusEqual(3);
         if (endDate.greaterThan(m_pWdb.lastDate))
		 {
            endDate = (DateTime) m_pWdb.lastDate.copy();
			   endDate.packedTime = 0;
		 }
         break;
      case 6:
         endDate.plusEqual(7);
         if (endDate.greaterThan(m_pWdb.lastDate))
		 {
            endDate = (DateTime) m_pWdb.lastDate.copy();
			   endDate.packedTime = 0;
		    }
         break;
      case 7:
         if (endDate.day == 1)
         {
         	endDate.incMonth();
            if (endDate.greaterThan(m_pWdb.lastDate))
		       {
               endDate = (DateTime) m_pWdb.lastDate.copy();
   			      endDate.packedTime = 0;
   		       }
            break;
         }
         else
            endDate.day = 1;     // if here, the plot was started in a middle of a month

         break;
      // The year end is clamped to the first day of lastDate's month at midnight.
      case 8:
         endDate.incYear();
         if (endDate.greaterThan(m_pWdb.lastDate))
		    {
            endDate = (DateTime) m_pWdb.lastDate.copy();
			   endDate.packedTime = 0;
            endDate.day = 1;
		    }
         break;
      case 12:
         endDate.incMinute(360);
         break;
      default:
         return null;
   }
	return endDate;
}

//---------------------------------------------------------
//  MEMBER:     getName()
//
//  DESCRIP:    queries the name of this weatherVariable
//---------------------------------------------------------
public String getName()
{
	return name;
}

//---------------------------------------------------------
//  MEMBER:     static final String getName(int varNo)
//
//  DESCRIP:    static method to get the name of a particular
//              variable.
//---------------------------------------------------------
public static final String getName(int varNo)
{
	return WStation.getVarName(varNo);
}

//---------------------------------------------------------
//  MEMBER: getRawValue(WeatherRecord wR)
//
//  PURPOSE: returns the raw value from the weatherrecord
//
//---------------------------------------------------------
public short getRawValue(WeatherRecord wR)
{
	return 0;
}

//---------------------------------------------------------
//  MEMBER:     int getVarNo()
//
//  DESCRIP:    Get the variable number
//---------------------------------------------------------
public int getVarNo()
{
   return varNo;
}

//---------------------------------------------------------
//  MEMBER:     static final int getVarNo(String name)
//
//  DESCRIP:    Get the variable number for a variable name
//
//---------------------------------------------------------
public static final int getVarNo(String name)
{
   return WStation.getVarNo(name);
}

//---------------------------------------------------------
//  MEMBER:     jumpBackward()
//
//		DESCRIPTION:	called when user preforms a fast scroll
//							backward.
//
//		RETURNS:		 0 => successful
//					   -1 => can not scroll
//------------------------------------------------------------------------------
public synchronized int jumpBackward()
{
	DateTime       checkDate = new DateTime();
   DateTime       endDate = new DateTime();

   // No jump is possible once the plot already starts before the first database date.
   if (startDate.lessThan(m_pWdb.firstDate))
   	return -1;

	// Short and one-day spans jump by one normal scroll step. Longer spans move startDate by their
	// own step and clamp it to firstDate at midnight, still returning 0 when clamped.
	switch (plotSpan)
   {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 10:
      case 12:
			return scrollBackward();
      case 5:
         startDate.decrement();
         if (startDate.lessThan(m_pWdb.firstDate))
		 {
         	startDate = (DateTime) m_pWdb.firstDate.copy();
			   startDate.packedTime = 0;
		 }
         break;
      case 6:
         startDate.decrement();
         if (startDate.lessThan(m_pWdb.firstDate))
		 {
         	startDate = (DateTime) m_pWdb.firstDate.copy();
			   startDate.packedTime = 0;
		    }
         break;
      case 7:
         if (startDate.day == 1)
         {
         	startDate.decMonth();
            if (startDate.lessThan(m_pWdb.firstDate))
		       {
               startDate = (DateTime) m_pWdb.firstDate.copy();
   			      startDate.packedTime = 0;
   		       }
            break;
         }
         else
            startDate.day = 1;
         break;
      case 8:
         startDate.decYear();
         if (startDate.lessThan(m_pWdb.firstDate))
		    {
            startDate = (DateTime) m_pWdb.firstDate.copy();
			   startDate.packedTime = 0;
            startDate.day = 1;
		    }
         break;
      default:
         return -1;
   }


	return 0;
}

//---------------------------------------------------------
//  MEMBER:     jumpForward()
//
//		DESCRIPTION:	called when user preforms a fast forward scroll.
//
//		RETURNS:		 0 => successful
//					   -1 => can not forward scroll
//---------------------------------------------------------
public synchronized int jumpForward()
{
   // Unlike jumpBackward, every clamp to lastDate below returns -1.
   if (startDate.greaterThan(m_pWdb.lastDate))
   	return -1;

   switch (plotSpan)
   {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 10:
      case 12:
			return scrollForward();
		case 5:
         startDate.increment();
         if (startDate.greaterThan(m_pWdb.lastDate))
		 {
         	startDate = (DateTime) m_pWdb.lastDate.copy();
			   startDate.packedTime = 0;
			   return -1;
		 }
         break;
      case 6:
         startDate.increment();
         if (startDate.greaterThan(m_pWdb.lastDate))
		    {
         	startDate = (DateTime) m_pWdb.lastDate.copy();
			   startDate.packedTime = 0;
			   return -1;
		    }
         break;
      // The month jump always lands on the 1st of the next month.
      case 7:
         startDate.incMonth();
         startDate.day = 1;
         if (startDate.greaterThan(m_pWdb.lastDate))
		    {
         	startDate = (DateTime) m_pWdb.lastDate.copy();
			   startDate.packedTime = 0;
			   return -1;
		    }
         break;
      case 8:
         startDate.incYear();
         if (startDate.greaterThan(m_pWdb.lastDate))
		    {
         	startDate = (DateTime) m_pWdb.lastDate.copy();
			   startDate.packedTime = 0;
			   return -1;
		    }
         break;
      default:
         return -1;
   }

	return 0;
}

//---------------------------------------------------------
//  MEMBER: scaleAxis()
//
//		DESCRIPTION:   Walks throught graph determining range of
//                   data.  Scales vertical axis accordingly.
//
//---------------------------------------------------------
public synchronized int scaleAxis()
{
	// walk the plot...get the record index's of plot...locate the
   // min and max values of each record...scale axis accordingly.

   long           i;
   long           startRecNo;
   char           foundFirstRec = 0;
	WeatherRecord 	wR = new WeatherRecord();
	DateTime       checkDate = new DateTime();
   DateTime       endDate = new DateTime();

   endDate = (DateTime) startDate.copy();
   // Every span draws with width 2 except the year span, which sets width 1 below.
   lineWidth = 2;

	// initialize date range to plot and date to be checked against
	switch (plotSpan)
   {
      case 0:
         endDate.incMinute(60);
         break;
      case 1:
         endDate.incMinute(240);
         break;
      case 2:
         endDate.incMinute(480);
         break;
      case 3:
         endDate.incMinute(720);
         break;
      case 4:
      case 10:
         endDate.increment();
         break;
      case 5:
         endDate.plusEqual(3);
         break;
      case 6:
         // Weekly, monthly and yearly spans move startDate itself to midnight (yearly also to day
         // 1), so scaling changes the plot start.
         startDate.packedTime = 0;
			endDate = (DateTime) startDate.copy();
			endDate.plusEqual(7);

	      break;
      case 7:
		   startDate.packedTime = 0;
			endDate = (DateTime) startDate.copy();
			endDate.incMonth();

         break;
      case 8:
         lineWidth = 1;
		   startDate.packedTime = 0;
         startDate.day = 1;
			endDate = (DateTime) startDate.copy();
         endDate.incYear();
         break;
      case 12:
         endDate.incMinute(360);
         break;
		default:
		   break;
   }

	short iMinValue;
   short iMaxValue;
   short rawValue;

	// walk the graph
	numberOfPoints = 0;
   // With firstRecNo 0 and lastRecNo -1, a span without valid points leaves lastRecNo below
   // firstRecNo.
   firstRecNo = 0;            // invalidate first record number
   lastRecNo = -1;            // invalidate last record number
	iMinValue = END;           // set minimum value to MAXINT
	iMaxValue = -32768;        // set maximum value to MININT
   minValue = 0;
   // These 0..5 defaults reach the axis only when no day of the range is found in the database.
   maxValue = 5;              // defaults used when no day record exists

	checkDate = (DateTime) startDate.copy();
	// The outer loop only advances past days that gotoRec reports absent (-2 or -5). The inner
	// scan from the first present day runs until a record passes endDate or the database ends, so
	// it covers the whole span.
	do
	{
      // find start of range
      startRecNo = m_pWdb.gotoRec(checkDate.month, checkDate.day, checkDate.year);
		if (startRecNo == -2 || startRecNo == -5)
      {
         // day not in database, try the next one
         checkDate.increment();
         continue;
      }
		else if (startRecNo == -1)
      {
         JOptionPane.showMessageDialog(null, "Can not find start of plot.",
                                                     "Error",
                                                     JOptionPane.ERROR_MESSAGE);
			return -1;
      }

      // calc max and min vales for this day
		for (i = startRecNo; i < m_pWdb.numberOfRecords; i++)
      {
			// get next weather record
			if (m_pWdb.getRecord(wR, i) == -1)
         {
            JOptionPane.showMessageDialog(null, "Error getting database record.",
                                                "Error", JOptionPane.ERROR_MESSAGE);
				return -1;
         }

			// validate the date...must be a date we have
			checkDate.month = wR.month;
			checkDate.day = wR.day;
			checkDate.year = wR.year;
			checkDate.packedTime = wR.packedTime;

         // skip records before the start of the plot
         if (checkDate.lessThan(startDate))
            continue;

         // Set before the end-date and sensor-out tests, so firstRecNo can name a record with no
         // usable value, or one past endDate.
         if (foundFirstRec == 0)
         {
            // if this is the first rec in the plot, set the first rec num
            firstRecNo = i;
            foundFirstRec = 1;
         }

			// see if check date is greater than end date
			if (checkDate.greaterThan(endDate))
				break;

         // get a value and determine if we have to scale the axis
			if ((rawValue = getRawValue(wR)) == sensorOutValue || rawValue == END)
            continue;

			// Min and max are taken on raw values and converted afterwards, so getDoubleValue(int)
			// must keep the order of raw values.
			iMinValue = (short) Math.min((int)rawValue, (int)iMinValue);
			iMaxValue = (short) Math.max((int)rawValue, (int)iMaxValue);
         numberOfPoints++;
         lastRecNo = i;
		}

      // decide min max values
      if (iMinValue == END)      // limited data in this span
         minValue = 0.0;
      else
         minValue = getDoubleValue(iMinValue);
      // The minimum and maximum fall back to 0 independently when no valid value was seen.
      if (iMaxValue == -32768)
         maxValue = 0.0;
      else
         maxValue = getDoubleValue(iMaxValue);
   	// complete setup of the vertical axis
      axis.labelDecimals = ndecimals;
      if (!axisLocked)
   		axis.scale(minValue, maxValue);
      else      // axis is locked, only work on min or max if needed
      {
         // A locked axis is only widened to fit new data and is never narrowed.
         if (minValue < axis.minValue || maxValue > axis.maxValue)
            axis.scale(Math.min(minValue, axis.minValue), Math.max(maxValue, axis.maxValue));
      }
   	// Returns after the first present day, because its scan already covered the full span.
   	return 0;
	} while (!checkDate.greaterThan(endDate));

   // no day of the range is in the database
   axis.labelDecimals = ndecimals;
   // No day of the range was found, so an unlocked axis gets the 0..5 defaults.
   if (!axisLocked)
		axis.scale(minValue, maxValue);
	return 0;
}

//------------------------------------------------------------------------------
//    MEMBER:     scrollBackward()
//
//		DESCRIPTION:								called when user preforms a scroll
//												backward of one scroll interval.
//		RETURNS:		 0 => successful
//					   -1 => can not scroll
//------------------------------------------------------------------------------
public synchronized int scrollBackward()
{
	DateTime       firstTestDate;

	switch (plotSpan)
   {
      case 0:
			// The minute spans step back while startDate is after firstDate, so the new start can
			// land up to one step before firstDate.
			if (startDate.greaterThan(m_pWdb.firstDate))
         	startDate.decMinute(60);
         else
         	return -1;
			break;
      case 1:
			if (startDate.greaterThan(m_pWdb.firstDate))
         	startDate.decMinute(240);
         else
         	return -1;
			break;
      case 2:
			if (startDate.greaterThan(m_pWdb.firstDate))
         	startDate.decMinute(480);
         else
         	return -1;
			break;
      case 3:
			if (startDate.greaterThan(m_pWdb.firstDate))
         	startDate.decMinute(720);
         else
         	return -1;
			break;
      case 4:
      case 5:
      case 6:
      case 7:
      case 10:
         // A start with a time of day is first moved to midnight of the same day. Only the next
         // call steps back a whole day.
         if (startDate.packedTime > 0)
         {
            startDate.packedTime = 0;
            return 0;
         }
			startDate.decrement();

			// check if on first rec of database
			firstTestDate = (DateTime) m_pWdb.firstDate.copy();
			// The step back is undone when it would pass midnight of the first database day.
			firstTestDate.packedTime = 0;
			if (startDate.lessThan(firstTestDate))
			{
				startDate.increment();
				return -1;
			}
			break;

      case 8:
			// check if on first rec of database
			firstTestDate = (DateTime) m_pWdb.firstDate.copy();
			// The year span scrolls by one month, no earlier than the 1st of firstDate's month.
			firstTestDate.day = 1;
			firstTestDate.packedTime = 0;
			startDate.decMonth();
			if (startDate.lessThan(firstTestDate))
			{
				startDate.incMonth();
				return -1;
			}
			break;
		case 12:
			if (startDate.greaterThan(m_pWdb.firstDate))
         	startDate.decMinute(360);
         else
         	return -1;
			break;
      default:
			return -1;
   }

	return 0;
}


//---------------------------------------------------------
//  MEMBER:     scrollForward()
//
//		DESCRIPTION:         called when user preforms a scroll
//									   forward of one scroll interval.
//
//		RETURNS:		 0 => successful
//					   -1 => can not scroll
//---------------------------------------------------------
public synchronized int scrollForward()
{
	// Steps are applied first and undone when the new start passes lastDate, including its time of
	// day.
	DateTime       checkDate = (DateTime) m_pWdb.lastDate.copy();

   switch (plotSpan)
   {
      case 0:
			startDate.incMinute(60);
			if (startDate.greaterThan(checkDate))
         {
            startDate.decMinute(60);
				return -1;
         }
         break;
      case 1:
			startDate.incMinute(240);
			if (startDate.greaterThan(checkDate))
         {
            startDate.decMinute(240);
				return -1;
         }
         break;
      case 2:
			startDate.incMinute(480);
			if (startDate.greaterThan(checkDate))
         {
            startDate.decMinute(480);
				return -1;
         }
         break;
      case 3:
			startDate.incMinute(720);
			if (startDate.greaterThan(checkDate))
         {
            startDate.decMinute(720);
				return -1;
         }
         break;
      case 4:
      case 5:
      case 6:
      case 7:
      case 10:
			startDate.increment();
			if (startDate.greaterThan(checkDate))
         {
            startDate.decrement();
				return -1;
         }
         break;
      case 8:
			// The year span scrolls by one month, no later than the 1st of lastDate's month at
			// midnight.
			checkDate = (DateTime) m_pWdb.lastDate.copy();
			checkDate.day = 1;
			checkDate.packedTime = 0;
			startDate.incMonth();
			if (startDate.greaterThan(checkDate))
         {
            startDate.decMonth();
				return -1;
         }
         break;
		case 12:
			startDate.incMinute(360);
			if (startDate.greaterThan(checkDate))
         {
            startDate.decMinute(360);
				return -1;
         }
			break;
      default:
         return -1;
   }

   return 0;
}

//---------------------------------------------------------
//  MEMBER:  setVarNo(int varNo)
//
//  PURPOSE: set the variable number
//
//---------------------------------------------------------
public void setVarNo(int varNo)
{
   this.varNo = varNo;
}

}
