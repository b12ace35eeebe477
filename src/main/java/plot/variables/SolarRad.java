package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

//---------------------------------------------------------
//  CLASS:      SolarRad
//
//		DESCRIPTION:	SolarRad variable object.
//
//---------------------------------------------------------
public class SolarRad extends PlotVariable
{
//---------------------------------------------------------
//  MEMBER: SolarRad() (constructor)
//
//  DESCRIP: Constructs the object
//
//---------------------------------------------------------
public SolarRad()
{
}

//---------------------------------------------------------
//  MEMBER: SolarRad(DateTime startDateTime) (constructor)
//
//  DESCRIP: Constructor
//
//---------------------------------------------------------
public SolarRad(DateTime startDateTime)
{
	super(startDateTime);
}

//------------------------------------------------------------------------------
//  MEMBER:     SolarRad(DateTime startDateTime, WeatherDatabase wdb)
//
//  DESCRIP:    Constructs the object
//
//------------------------------------------------------------------------------
public SolarRad(DateTime startDateTime, WeatherDatabase wdb)
{
	super(startDateTime, wdb);
   // Only this constructor creates the scratch record that getDoubleValue(int) writes into.
   if (wR == null)
   	wR = new WeatherRecord();

   name = "Solar Rad";
   averagedVariable = FALSE;
   ndecimals = 1;
}

//---------------------------------------------------------
//  MEMBER:  double getDoubleValue(int value)
//
//  PURPOSE: get solar rad value as a double
//
//---------------------------------------------------------
public double getDoubleValue(int value)
{
   // The value overwrites the solarRad field of the shared scratch record, which is then converted
   // back.
   wR.solarRad = (short) value;
   return wR.getSolarRad();
}

//---------------------------------------------------------
//  MEMBER:     double getDoubleValue(WeatherRecord wR)
//
//  PURPOSE:    returns the solar rad value
//---------------------------------------------------------
public double getDoubleValue(WeatherRecord wR)
{
   return wR.getSolarRad();
}

//---------------------------------------------------------
//  MEMBER:     short getRawValue(WeatherRecord wR)
//
//  DESCRIP:    returns the raw solar rad value
//---------------------------------------------------------
public short getRawValue(WeatherRecord wR)
{
   // The stored field is used unchanged, so scaleAxis compares solarRad values directly.
   return (short) wR.solarRad;
}
}
