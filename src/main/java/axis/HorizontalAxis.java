package axis;

import datetime.DateTime;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

//---------------------------------------------------------
//  CLASS:      HorizontalAxis
//
//  DESCRIP:    The time axis of a plot. origin is the left end of the
//              axis; it runs pixelLength pixels to the right.
//              setup() works out the span in minutes, the divisions
//              and the tick marks for plotSpan (see PlotSpan) and a
//              start date; tickMark[] holds the x pixel of each tick,
//              divisions * subdivisions + 1 of them plus one more
//              division past the end, so a point at the very end of
//              the span still finds the tick after it.
//
//---------------------------------------------------------
public class HorizontalAxis implements PlotSpan, Cloneable
{
   private static final String[] MONTH_STR = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                                              "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
   private static final String[] DAY_STR = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

// Class variables
// ---------------
   public int        plotSpan;         // span index, see PlotSpan
   public Point      origin;           // left end of the axis
   public int        pixelLength;      // length of the axis in pixels
   public int        gridLength;       // length of the grid lines in pixels
   public int        fullGrid;         // 1 => grid line also at the right end
   public int        divisions;        // labelled divisions
   public int        subdivisions;     // tick marks in each division
   public int []     tickMark;         // x pixel of each tick mark
   public int        maxValue;         // span in minutes
   public long       spanInMinutes;    // span in minutes
   public int []     tickMarkSize;     // [0] = major tick length, [1] = minor tick length
   public Color      axisColor;
   public Color      gridColor;
   public Color      backColor;
   public Color      labelColor;       // null => the current colour of the Graphics
   private long []   tickMinute;       // minutes from the start of each tick mark
   private int       labelStep;        // label every labelStep-th division
   private DateTime  startDate;        // start of the axis, from setup()

//---------------------------------------------------------
//  MEMBER: HorizontalAxis(int plotSpan) (constructor)
//
//---------------------------------------------------------
public HorizontalAxis(int plotSpan)
{
   this.plotSpan = plotSpan;
   origin = new Point(0, 0);
   pixelLength = 100;
   gridLength = 100;
   fullGrid = 1;
   tickMarkSize = new int[] {6, 3};
   axisColor = Color.black;
   gridColor = Color.gray;
   backColor = Color.white;
   labelColor = null;
   setup(new DateTime(1, 1, 2000));
}

//------------------------------------------------------
//  MEMBER:     copy()
//
//  DESCRIP:    Copy the axis, with its own origin and arrays.
//------------------------------------------------------
public HorizontalAxis copy()
{
   try
   {
      HorizontalAxis a = (HorizontalAxis) clone();
      a.origin = new Point(origin);
      a.tickMark = (int[]) tickMark.clone();
      a.tickMarkSize = (int[]) tickMarkSize.clone();
      a.tickMinute = (long[]) tickMinute.clone();
      a.startDate = (DateTime) startDate.copy();
      return a;
   }
   catch (CloneNotSupportedException e)
   {
      System.out.println(e);
      return null;
   }
}

//---------------------------------------------------------
//  MEMBER:     setup(DateTime start)
//
//  DESCRIP:    Works out the span in minutes, the divisions and the
//              tick marks for plotSpan, starting at start.
//              Week: one division a day; month: 31 days (the bars of
//              a month are 31 daily totals); year: one division a
//              calendar month; season: three months.
//---------------------------------------------------------
public void setup(DateTime start)
{
   int   minutesPerDivision = 0, i, k, n;
   long []  divisionStart;

   startDate = (DateTime) start.copy();
   labelStep = 1;
   switch (plotSpan)
   {
      case 0:
         divisions = 6; subdivisions = 2; minutesPerDivision = 10;
         break;
      case 1:
         divisions = 4; subdivisions = 4; minutesPerDivision = 60;
         break;
      case 2:
         divisions = 8; subdivisions = 2; minutesPerDivision = 60;
         break;
      case 3:
         divisions = 12; subdivisions = 2; minutesPerDivision = 60;
         labelStep = 2;
         break;
      case 5:
         divisions = 12; subdivisions = 3; minutesPerDivision = 360;
         break;
      case 6:
         divisions = 7; subdivisions = 4; minutesPerDivision = 1440;
         break;
      case 7:
         divisions = 31; subdivisions = 1; minutesPerDivision = 1440;
         break;
      case 8:
      case 13:
         divisions = (plotSpan == 8) ? 12 : 3;
         subdivisions = 1;
         break;
      case 11:
         divisions = 24; subdivisions = 1; minutesPerDivision = 15;
         labelStep = 4;
         break;
      case 12:
         divisions = 6; subdivisions = 2; minutesPerDivision = 60;
         break;
      case 4:
      case 10:
      default:
         divisions = 12; subdivisions = 2; minutesPerDivision = 120;
         break;
   }

   // start of each division in minutes, one more division past the end
   divisionStart = new long[divisions + 2];
   if (minutesPerDivision > 0)
   {
      for (i = 0; i < divisions + 2; i++)
         divisionStart[i] = (long) i * minutesPerDivision;
   }
   else        // calendar months
   {
      DateTime d = (DateTime) start.copy();
      d.day = 1;
      divisionStart[0] = 0;
      for (i = 1; i < divisions + 2; i++)
      {
         divisionStart[i] = divisionStart[i - 1] + 1440L * d.daysInMonth();
         d.incMonth();
      }
   }
   spanInMinutes = divisionStart[divisions];
   maxValue = (int) spanInMinutes;

   n = divisions * subdivisions + 1 + subdivisions;
   tickMinute = new long[n];
   for (i = 0; i <= divisions; i++)
      for (k = 0; k < subdivisions; k++)
         tickMinute[i * subdivisions + k] = divisionStart[i]
               + (divisionStart[i + 1] - divisionStart[i]) * k / subdivisions;
   tickMinute[n - 1] = divisionStart[divisions + 1];
   tickMark = new int[n];
   findTicks();
}

//---------------------------------------------------------
//  MEMBER:     findTicks()
//
//  DESCRIP:    Sets the x pixel of every tick mark from origin and
//              pixelLength; nothing is drawn.
//---------------------------------------------------------
public void findTicks()
{
   for (int i = 0; i < tickMinute.length; i++)
      tickMark[i] = origin.x + (int) ((double) tickMinute[i] * pixelLength / spanInMinutes + 0.5);
}

//---------------------------------------------------------
//  MEMBER:     draw(Graphics g)
//
//  DESCRIP:    draws the axis line and its tick marks
//---------------------------------------------------------
public void draw(Graphics g)
{
   if (g == null)
      return;
   findTicks();
   g.setColor(axisColor);
   g.drawLine(origin.x, origin.y, origin.x + pixelLength, origin.y);
   for (int i = 0; i <= divisions * subdivisions; i++)
   {
      int size = (i % subdivisions == 0) ? tickMarkSize[0] : tickMarkSize[1];
      g.drawLine(tickMark[i], origin.y, tickMark[i], origin.y + size);
   }
}

//---------------------------------------------------------
//  MEMBER:     drawGrid(Graphics g)
//
//  DESCRIP:    draws a grid line up the plot at every division; the
//              one at the right end only when fullGrid is 1.
//---------------------------------------------------------
public void drawGrid(Graphics g)
{
   int   last;

   if (g == null)
      return;
   findTicks();
   g.setColor(gridColor);
   last = (fullGrid == 1) ? divisions : divisions - 1;
   for (int i = 1; i <= last; i++)
   {
      int x = tickMark[i * subdivisions];
      g.drawLine(x, origin.y, x, origin.y - gridLength);
   }
}

//---------------------------------------------------------
//  MEMBER:     drawLabels(Graphics g, String[] labels, boolean centre)
//
//  DESCRIP:    writes labels[i] below division tick i, or in the middle
//              of division i when centre is set. A label that would
//              run into the one before it is left out.
//---------------------------------------------------------
private void drawLabels(Graphics g, String[] labels, boolean centre)
{
   FontMetrics fM;
   int         i, x, w, lastRight = Integer.MIN_VALUE;
   int         y;

   if (g == null)
      return;
   findTicks();
   fM = g.getFontMetrics();
   if (labelColor != null)
      g.setColor(labelColor);
   y = origin.y + tickMarkSize[0] + fM.getAscent() + 1;
   for (i = 0; i < labels.length && i <= divisions; i++)
   {
      if (labels[i] == null)
         continue;
      w = fM.stringWidth(labels[i]);
      if (centre)
         x = (tickMark[i * subdivisions] + tickMark[(i + 1) * subdivisions]) / 2 - w / 2;
      else
         x = tickMark[i * subdivisions] - w / 2;
      if (x <= lastRight + 3)
         continue;
      g.drawString(labels[i], x, y);
      lastRight = x + w;
   }
}

//---------------------------------------------------------
//  MEMBER:     labelDaily(Graphics g, int startHour)
//
//  DESCRIP:    writes the time of day under the division ticks; the
//              plot starts at startHour (the minutes come from the
//              start date given to setup()).
//---------------------------------------------------------
public void labelDaily(Graphics g, int startHour)
{
   String []   labels = new String[divisions + 1];
   DateTime    t = new DateTime();
   long        minute;

   for (int i = 0; i <= divisions; i += labelStep)
   {
      minute = startHour * 60L + startDate.packedTime % 60 + tickMinute[i * subdivisions];
      t.packedTime = (int) (minute % 1440);
      labels[i] = t.getTimeStr();
   }
   drawLabels(g, labels, false);
}

//---------------------------------------------------------
//  MEMBER:     labelWeekly(Graphics g, int dayOfWeek)
//
//  DESCRIP:    writes the day names in the days, starting at dayOfWeek
//              (0 = Sunday)
//---------------------------------------------------------
public void labelWeekly(Graphics g, int dayOfWeek)
{
   String []   labels = new String[divisions];

   for (int i = 0; i < divisions; i++)
      labels[i] = DAY_STR[(((dayOfWeek + i) % 7) + 7) % 7];
   drawLabels(g, labels, true);
}

//---------------------------------------------------------
//  MEMBER:     labelMonthly(Graphics g, int day, int daysInMonth)
//
//  DESCRIP:    writes the day numbers in the days, starting at day and
//              going on at 1 after daysInMonth
//---------------------------------------------------------
public void labelMonthly(Graphics g, int day, int daysInMonth)
{
   String []   labels = new String[divisions];
   int         d = day;

   for (int i = 0; i < divisions; i++)
   {
      if (d > daysInMonth)
         d = 1;
      labels[i] = String.valueOf(d++);
   }
   drawLabels(g, labels, true);
}

//---------------------------------------------------------
//  MEMBER:     labelYearly(Graphics g, int month)
//
//  DESCRIP:    writes the month names in the months, starting at month
//              (1 = January)
//---------------------------------------------------------
public void labelYearly(Graphics g, int month)
{
   String []   labels = new String[divisions];

   for (int i = 0; i < divisions; i++)
      labels[i] = MONTH_STR[(((month - 1 + i) % 12) + 12) % 12];
   drawLabels(g, labels, true);
}

//---------------------------------------------------------
//  MEMBER:     labelSeason(Graphics g)
//
//  DESCRIP:    writes the month names of the season
//---------------------------------------------------------
public void labelSeason(Graphics g)
{
   labelYearly(g, startDate.month);
}

public void setAxisColor(Color c)
{
   axisColor = c;
}

public void setGridColor(Color c)
{
   gridColor = c;
}

public void setBackColor(Color c)
{
   backColor = c;
}

public void setLabelColor(Color c)
{
   labelColor = c;
}

//---------------------------------------------------------
//  MEMBER:     setColor(Color axis, Color grid, Color back)
//
//  DESCRIP:    sets the axis, grid and back colours
//---------------------------------------------------------
public void setColor(Color axis, Color grid, Color back)
{
   axisColor = axis;
   gridColor = grid;
   backColor = back;
}
}
