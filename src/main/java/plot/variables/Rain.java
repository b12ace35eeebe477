package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.WStation;

//---------------------------------------------------------
//  CLASS:      Rain
//
//  DESCRIP:    Rain variable
//
//---------------------------------------------------------
public class Rain extends SumVariable implements Constants
{
//---------------------------------------------------------
//  MEMBER: Rain() (constructor)
//
//  DESCRIP: Constructs the object
//
//---------------------------------------------------------
public Rain()
{
}

//---------------------------------------------------------
//  MEMBER: Rain(DateTime startDateTime) (constructor)
//
//  DESCRIP: Constructor
//
//---------------------------------------------------------
public Rain(DateTime startDateTime)
{
   super(startDateTime);
}

//------------------------------------------------------------------------------
//  MEMBER:     Rain(DateTime startDateTime, WeatherDatabase pWdb)
//
//  DESCRIP:    Constructs the object
//
//------------------------------------------------------------------------------
public Rain(DateTime startDateTime, WeatherDatabase pWdb)
{
	super(startDateTime, pWdb);
   // Only this constructor creates the scratch record that getDoubleValue(int) writes into. After
   // the other constructors, wR stays null.
   if (wR == null)
   	wR = new WeatherRecord();
   name = "Rain";
   ndecimals = 2;
   // bar plot allowed
   barOk = 1;
   // Rain gets scale 1 instead of the shared scale 0.
   scaleNo = 1;
}

//---------------------------------------------------------
//  MEMBER:  double getDoubleValue(int value)
//
//  PURPOSE: get rain value as a double
//
//---------------------------------------------------------
public double getDoubleValue(int value)
{
   // The value overwrites the rain field of the shared scratch record on every call.
   wR.rain = (short) value;
   return wR.getRain();
}

//---------------------------------------------------------
//  MEMBER:  double getDoubleValue(WeatherRecord wR)
//
//  PURPOSE: get rain value as a double
//
//---------------------------------------------------------
public double getDoubleValue(WeatherRecord wR)
{
   return wR.getRain();
}

//---------------------------------------------------------
//  MEMBER:     String getRainUnitStr(String unitStr)
//
//  DESCRIP:    returns the rain unit string
//---------------------------------------------------------
String getRainUnitStr(String unitStr)
{
   unitStr = WeatherRecord.rainUnitStr;
   return unitStr;
}

//---------------------------------------------------------
//  MEMBER:     short getRawValue(WeatherRecord wR)
//
//  DESCRIP:    returns the rain in hundredths of an inch,
//              offset by 4096
//---------------------------------------------------------
public short getRawValue(WeatherRecord wR)
{
	// Bits 12-15 hold the unit code (0-15) and bits 0-11 hold the count (0-4095). Codes 6-15 leave
	// clicksIn100 at 0.
	int clickUnit = (wR.rain & 0x0000f000) >> 12;
   int nClicks = wR.rain & 0x00000fff;
   int clicksIn100 = 0;

   switch (clickUnit)
   {
      case 0:        // 10th of inch
         clicksIn100 = 10 * nClicks;
         break;
      case 1:
         clicksIn100 = nClicks;
         break;
      case 2:        // tenth of mm
         // Results are rounded to the nearest hundredth of an inch. For example, code 3 with 127
         // counts gives 127 / 25.4 * 100 = 500.
         clicksIn100 = (int) ((nClicks * 0.20 / 25.40) * 100.0 + 0.5);
         break;
      case 3:        // mm
         clicksIn100 = (int) ((nClicks * 1 / 25.40) * 100.0 + 0.5);
         break;
      case 4:        // clicks
         // Codes 4 and 5 scale by the station's rainClickInc, taken as inches per click for code 4
         // and millimetres per click for code 5.
         clicksIn100 = (int) ((nClicks * WStation.station.rainClickInc) * 100.0 + 0.5);
         break;
      case 5:        // clicks in mm
         clicksIn100 = (int) ((nClicks * WStation.station.rainClickInc / 25.40) * 100.0 + 0.5);
         break;
   }
   // Zero rain gives 4096. Sums above 32767 wrap in the short cast, for example code 0 with more
   // than 2867 counts.
   return (short) (clicksIn100 + 4096);
}

//---------------------------------------------------------
//  MEMBER:  String getUnitStr(String unitStr)
//
//  PURPOSE: gets unit coorisponding with this variable
//
//---------------------------------------------------------
public String getUnitStr(String unitStr)
{
   unitStr = WeatherRecord.rainUnitStr;
   return unitStr;
}

}
