package plot.variables;

//---------------------------------------------------------
//  INTERFACE:  PlotVariableConstants
//
//  DESCRIP:    The variable numbers (varNo) of the plotted weather
//              variables, as WStation.getVarName and getVarNo use them.
//
//---------------------------------------------------------
public interface PlotVariableConstants
{
   int VAR_INSIDE_TEMP = 0;
   int VAR_OUTSIDE_TEMP = 1;
   int VAR_HI_OUTSIDE_TEMP = 2;
   int VAR_LOW_OUTSIDE_TEMP = 3;
   int VAR_BAROMETER = 4;
   int VAR_WIND_SPEED = 5;
   int VAR_HI_WIND_SPEED = 6;
   int VAR_WIND_DIRECTION = 7;
   int VAR_WIND_CHILL = 8;
   int VAR_RAIN = 9;
   int VAR_INSIDE_HUM = 10;
   int VAR_OUTSIDE_HUM = 11;
   int VAR_DEW_POINT = 12;
   int VAR_HEAT_INDEX = 13;
   int VAR_EMC = 14;
   int VAR_AIR_DENSITY = 15;
   int VAR_SOLAR_RAD = 16;
   int VAR_UV = 17;
   int VAR_INSIDE_HEAT_INDEX = 45;
   int VAR_INSIDE_DEW_POINT = 46;
   int VAR_THW = 47;
   int VAR_INSIDE_AIR_DENSITY = 48;
}
