package axis;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

//---------------------------------------------------------
//  CLASS:      VerticalAxis
//
//  DESCRIP:    A value axis. origin is the bottom end of the axis;
//              the axis runs pixelLength pixels up from it.
//              scale() picks a tidy range, draw() draws the line and
//              tick marks, label() the values and drawGrid() the
//              grid lines across gridLength pixels of the plot.
//
//---------------------------------------------------------
public class VerticalAxis implements Cloneable
{
// Class Constants
// ---------------
   public static final int LEFT = 0;
   public static final int RIGHT = 1;
   /**
    * Steps tried by scale(): 1, 2 and 5 times the powers of ten, starting at 0.01. scaleStart is
    * the index of the smallest step a variable allows, e.g. 5 gives 0.5, 8 gives 5.
    */
   private static final double[] STEP_BASE = {1.0, 2.0, 5.0};
   private static final int NUMBER_OF_STEPS = 30;

// Class variables
// ---------------
   public double     minValue;         // bottom of the axis
   public double     maxValue;         // top of the axis
   public int        divisions;        // number of labelled divisions
   public int        subdivisions;     // tick marks in each division
   public int        maxDivisions;     // most divisions scale() may use
   public int        scaleStart;       // index of the smallest step scale() uses
   public int        labelDecimals;    // decimals of the labels
   public int        pixelLength;      // length of the axis in pixels
   public int        gridLength;       // length of the grid lines in pixels
   public Point      origin;           // bottom end of the axis
   public int        tickDirection;    // 0 => ticks and labels to the left, 1 => right
   public int []     tickMarkSize;     // [0] = major tick length, [1] = minor tick length
   public int        lineWidth;        // width of the axis line
   public int        canEditMaxMin;    // 1 => the user may edit min and max
   public Color      axisColor;
   public Color      gridColor;
   public Color      backColor;
   public Color      labelColor;       // null => the current colour of the Graphics

//---------------------------------------------------------
//  MEMBER: VerticalAxis(int side) (constructor)
//
//  DESCRIP: side 0 => a left axis, 1 => a right axis
//
//---------------------------------------------------------
public VerticalAxis(int side)
{
   tickDirection = side;
   origin = new Point(0, 0);
   tickMarkSize = new int[] {6, 3};
   minValue = 0.0;
   maxValue = 5.0;
   divisions = 5;
   subdivisions = 1;
   maxDivisions = 10;
   scaleStart = 0;
   labelDecimals = 0;
   pixelLength = 100;
   gridLength = 100;
   lineWidth = 1;
   canEditMaxMin = 0;
   axisColor = Color.black;
   gridColor = Color.gray;
   backColor = Color.white;
   labelColor = null;         // null => labels in the current colour
}

//------------------------------------------------------
//  MEMBER:     copy()
//
//  DESCRIP:    Copy the axis; origin and tickMarkSize are copied too,
//              so moving the copy's origin leaves this one alone.
//------------------------------------------------------
public VerticalAxis copy()
{
   try
   {
      VerticalAxis a = (VerticalAxis) clone();
      a.origin = new Point(origin);
      a.tickMarkSize = (int[]) tickMarkSize.clone();
      return a;
   }
   catch (CloneNotSupportedException e)
   {
      System.out.println(e);
      return null;
   }
}

//---------------------------------------------------------
//  MEMBER:     step(int index)
//
//  DESCRIP:    the step size at a step index (0 => 0.01)
//---------------------------------------------------------
private static double step(int index)
{
   return STEP_BASE[index % 3] * Math.pow(10.0, index / 3 - 2);
}

//---------------------------------------------------------
//  MEMBER:     scale(double min, double max)
//
//  DESCRIP:    Picks the smallest step, no smaller than the one at
//              scaleStart, for which the range min..max rounded out
//              to whole steps has at most maxDivisions divisions.
//              Sets minValue, maxValue, divisions and subdivisions.
//---------------------------------------------------------
public void scale(double min, double max)
{
   double   lo = min, hi = max, s = 0.0;
   int      i, n = 1;

   if (max < min)
   {
      lo = max;
      hi = min;
   }
   for (i = Math.max(scaleStart, 0); i < NUMBER_OF_STEPS; i++)
   {
      s = step(i);
      lo = Math.floor(Math.min(min, max) / s + 1e-9) * s;
      hi = Math.ceil(Math.max(min, max) / s - 1e-9) * s;
      if (hi <= lo)
         hi = lo + s;         // a flat line gets one division
      n = (int) Math.round((hi - lo) / s);
      if (n <= Math.max(maxDivisions, 1))
         break;
   }
   minValue = lo;
   maxValue = hi;
   divisions = n;
   // a step of 5 is cut in 5, steps of 1 and 2 in 2
   subdivisions = (Math.min(i, NUMBER_OF_STEPS - 1) % 3 == 2) ? 5 : 2;
}

//---------------------------------------------------------
//  MEMBER:     tickY(int division)
//
//  DESCRIP:    y pixel of a division tick
//---------------------------------------------------------
private int tickY(double division)
{
   if (divisions <= 0)
      return origin.y;
   return origin.y - (int) (pixelLength * division / divisions + 0.5);
}

//---------------------------------------------------------
//  MEMBER:     draw(Graphics g)
//
//  DESCRIP:    draws the axis line and its tick marks
//---------------------------------------------------------
public void draw(Graphics g)
{
   int   i, k, y, sub, dir;

   if (g == null)
      return;
   dir = (tickDirection == 0) ? -1 : 1;
   sub = Math.max(subdivisions, 1);
   g.setColor(axisColor);
   for (k = 0; k < Math.max(lineWidth, 1); k++)
      g.drawLine(origin.x - dir * k, origin.y, origin.x - dir * k, origin.y - pixelLength);
   for (i = 0; i <= divisions; i++)
   {
      y = tickY(i);
      g.drawLine(origin.x, y, origin.x + dir * tickMarkSize[0], y);
      if (i < divisions)
         for (k = 1; k < sub; k++)
         {
            y = tickY(i + (double) k / sub);
            g.drawLine(origin.x, y, origin.x + dir * tickMarkSize[1], y);
         }
   }
}

//---------------------------------------------------------
//  MEMBER:     drawGrid(Graphics g)
//
//  DESCRIP:    draws a grid line across the plot at every division
//---------------------------------------------------------
public void drawGrid(Graphics g)
{
   int   i, y, dir;

   if (g == null)
      return;
   dir = (tickDirection == 0) ? 1 : -1;
   g.setColor(gridColor);
   for (i = 1; i <= divisions; i++)
   {
      y = tickY(i);
      g.drawLine(origin.x, y, origin.x + dir * gridLength, y);
   }
}

//---------------------------------------------------------
//  MEMBER:     getLabel(int division)
//
//  DESCRIP:    the value at a division as text
//---------------------------------------------------------
private String getLabel(int division)
{
   double   v = minValue;

   if (divisions > 0)
      v = minValue + (maxValue - minValue) * division / divisions;
   return String.format("%." + Math.max(labelDecimals, 0) + "f", v);
}

//---------------------------------------------------------
//  MEMBER:     label(Graphics g)
//
//  DESCRIP:    writes the value of every division beside the axis
//---------------------------------------------------------
public void label(Graphics g)
{
   String []   labels = new String[divisions + 1];

   for (int i = 0; i <= divisions; i++)
      labels[i] = getLabel(i);
   label(g, labels);
}

//---------------------------------------------------------
//  MEMBER:     label(Graphics g, String[] labels)
//
//  DESCRIP:    writes labels[i] beside division i (0 is at the bottom)
//---------------------------------------------------------
public void label(Graphics g, String[] labels)
{
   FontMetrics fM;
   int         i, x, y, w;

   if (g == null || labels == null)
      return;
   fM = g.getFontMetrics();
   if (labelColor != null)
      g.setColor(labelColor);
   for (i = 0; i <= divisions && i < labels.length; i++)
   {
      if (labels[i] == null)
         continue;
      w = fM.stringWidth(labels[i]);
      y = tickY(i) + fM.getAscent() / 2 - 1;
      if (tickDirection == 0)
         x = origin.x - tickMarkSize[0] - 2 - w;
      else
         x = origin.x + tickMarkSize[0] + 2;
      g.drawString(labels[i], x, y);
   }
}

//---------------------------------------------------------
//  MEMBER:     largestLabelSize(Graphics g)
//
//  DESCRIP:    width in pixels of the widest value label
//---------------------------------------------------------
public int largestLabelSize(Graphics g)
{
   int   size = 0;

   if (g == null)
      return 0;
   FontMetrics fM = g.getFontMetrics();
   for (int i = 0; i <= divisions; i++)
      size = Math.max(size, fM.stringWidth(getLabel(i)));
   return size;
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
