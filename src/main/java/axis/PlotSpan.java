package axis;

//---------------------------------------------------------
//  INTERFACE:  PlotSpan
//
//  DESCRIP:    Names of the plot time spans, indexed by span number.
//              0-8 are the spans the user can pick (1 Hour ... Year).
//              10 (one day), 11 (six hours in 15 minute steps,
//              used by the barometer graph), 12 (six hours) and
//              13 (season) are only used inside the program.
//---------------------------------------------------------
public interface PlotSpan
{
   String[] spanStr = {"1 Hour", "4 Hours", "8 Hours", "12 Hours", "Day",
                       "3 Days", "Week", "Month", "Year", "",
                       "Day", "6 Hours", "6 Hours", "Season"};
}
