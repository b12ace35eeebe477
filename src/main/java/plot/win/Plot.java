package plot.win;

import axis.HorizontalAxis;
import axis.PlotSpan;
import axis.VerticalAxis;

import datetime.DateTime;

import globals.Constants;
import globals.Round;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;
import plot.variables.SumVariable;

import sort.FastQSortAlgorithm;

public class Plot extends JPanel implements Constants,PlotVariableConstants,PlotSpan,Cloneable
{
public static final int MAX_DIVISIONS = 20;			// alloW 20 time subdivisions..

public VerticalAxis dummyAxis;							// only used if no variables
public HorizontalAxis Xaxis;							// x-axis
public HorizontalAxis dummyXaxis;						// only used if no variables
public PlotVariable []plotVariable = new PlotVariable[16];		// all the variables
private SumVariable [] barVariable = new SumVariable[16];		// all the variables

private int numberOfVariables,plotSpan,varNum,reduceBar;
private Color backColor;				// Back Ground Color
private Color borderColor,axisColor,gridColor,labelColor;
/**
 * showLeftVar and showRightVar are indices into plotVariable, not varNo values.
 */
private int overlay,showLeftVar,showRightVar;
private boolean likeScales,leftGrid,rightGrid,xGrid;


/** plot constructor comment. */
public Plot()
{
  initialize();
}


/** Add a new variable to the plot.
  * 
  * @param v The PlotVariable to add. */
public void addVariable(PlotVariable v)
{
if (v == null) return;

/* note that we store a copy of the variable, not the variable itself */
plotVariable[numberOfVariables++] = (PlotVariable)v.copy();
plotVariable[numberOfVariables-1].plotSpan = Xaxis.plotSpan;
// The second variable goes on the right axis. Any other new variable becomes the one shown on the
// left.
if (numberOfVariables==2)
	showRightVar = 1;				// 0-base arrays are beautiful eh?
else
	showLeftVar = numberOfVariables-1;		// 0-base arrays are beautiful eh?
}


/**
 * Moves an axis index after the entry at cntStart is removed. An index above it drops by one, the
 * removed index itself resets to 0, and a lower index is unchanged. For example, showVar 3 with
 * cntStart 1 gives 2.
 */
public int adjustShowVar(int showVar,int cntStart)
{
if (showVar >= cntStart)
	if (showVar == cntStart)
		showVar = 0;
	else
		showVar--;
return showVar;
}


public Plot copy() {
  try {
    // Object.clone is shallow, so the copy shares the variable arrays and axes with this plot.
    return (Plot)this.clone();
  }
  catch(CloneNotSupportedException ex) {
    System.out.println(ex);
    return null;
  }
}


/** Draws the plot. Called by paintComponent(). */
public synchronized int draw(Graphics g)
{
// With no variables, this default date is what the dummy x-axis is set up with.
DateTime startDate = new DateTime();

if (g == null) return 0;
// The axis, grid and label colors are pushed to the axes on every draw. The axis objects can be
// replaced, for example by print(), and these calls keep them current.
setBackColor(backColor);			// make sure all parts get it
setAxisColor(axisColor);			// make sure all parts get it
setGridColor(gridColor);			// make sure all parts get it
setLabelColor(labelColor);			// make sure all parts get it

g.setColor(Xaxis.axisColor);

if (numberOfVariables > 0) {
	// Scaling must come before plotSize, because plotSize measures label widths from the axis min
	// and max values that scaleAxis and likeScales set.
	if (setupAxis() == -1) return -1;
	startDate = (DateTime)plotVariable[0].startDate.copy();
	}

// Sizing must come before Xaxis.setup and draw, because they use the pixel length and origin set
// here.
plotSize(g,getWidth(),getHeight());                             // set axis size

if (numberOfVariables > 0) {
	Xaxis.setup(startDate);
	Xaxis.draw(g);
	if (plotSpan==6)
		Xaxis.labelWeekly(g,startDate.dayOfWeek());
	else if (plotSpan==7)
		Xaxis.labelMonthly(g,startDate.day,startDate.daysInMonth(startDate.month));
	else if (plotSpan==8)
		Xaxis.labelYearly(g,startDate.month);
	else if (plotSpan==13)
		Xaxis.labelSeason(g);
	else
		Xaxis.labelDaily(g,startDate.packedTime/60);
	}

if (xGrid && numberOfVariables > 0)
	Xaxis.drawGrid(g);

if (numberOfVariables==0) {
	dummyAxis.draw(g);
	dummyXaxis.setup(startDate);
	dummyXaxis.draw(g);
	}
else if (numberOfVariables > 0 && plotVariables(g)==-1)
	return -1;
return 0;
}


/** Go through all the plotvariables stored in this plot object
 * and determine the first available plot date. That may not
 * be plotVariable[0].date if it does not start as early as the
 * all the other variables in the plot. */
public void firstDateOnPlot(DateTime firstDate)
{
if (numberOfVariables > 0) {
	DateTime first;
	if (overlay > 0)
		first = plotVariable[minStartDate()].startDate;
	else
		first = plotVariable[0].startDate;
	// copied into the caller's object, which is the result
	firstDate.setDate(first.month, first.day, first.year);
	firstDate.setTime(first.packedTime / 60.0);
	}
}


public Color getAxisColor()
{
return axisColor;
}


public Color getBackColor()
{
return backColor;
}


public Color getGridColor()
{
return gridColor;
}


public Color getLabelColor()
{
return labelColor;
}


public int getLeftAxisVar()
{
if (numberOfVariables > 0)
	return plotVariable[showLeftVar].varNo;
return -1;
}


public Color getLineColor(int varNo)
{
for (int i=0; i < numberOfVariables; i++)
	if ( plotVariable[i].getVarNo() == varNo)
		return plotVariable[i].lineColor;
return null;
}


public int getNumberOfVars()
{
return numberOfVariables;
}


public int getOverlay()
{
return overlay;
}


public int getPlotSpan()
{
return plotSpan;
}


public int getRightAxisVar()
{
// There is a right-axis variable only when there are at least two variables.
if (numberOfVariables > 1)
	return plotVariable[showRightVar].varNo;
return -1;
}


public int getShowLeftVar()
{
return showLeftVar;
}


public int getShowRightVar()
{
return showRightVar;
}


/** Get startDate.
  * @return DateTime.																		*/
public DateTime getStartDate()
{
if (numberOfVariables > 0)
	return plotVariable[0].startDate;
return null;
}


/** Get the variable name using the varNo.
  * @param int varNo - the id number of the PlotVariable to work on.
  * @return String - The name of the variable.											*/
public String getVarName(int varNo)
{
for (int i=0; i<numberOfVariables; i++)
	if ( plotVariable[i].getVarNo() == varNo )
		return plotVariable[i].getName();
return null;
}


/** Get the variable number at array position.
  * @param int position - Array position.
  * @return int varNo.																	*/
public int getVarNo(int position)
{
if (position>=0 && position<numberOfVariables)
	return plotVariable[position].varNo;
// A position out of range returns 0.
return 0;
}


/**
 * Handle exception.
 * @param java.lang.Throwable exception.
 */
private void handleException(java.lang.Throwable exception)
{
 }


private void initialize() {
  try {
    this.setName("PlotPanel");
    this.setLayout(null);
    this.setBackground(Color.blue);
  }
  catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
  numberOfVariables = 0;
  plotSpan = 4;
  Xaxis = new HorizontalAxis(plotSpan);
  dummyXaxis = new HorizontalAxis(plotSpan);
  dummyAxis  = new VerticalAxis(0);
  xGrid = false;			// initially grid is off
  rightGrid = false;			// grid is off for right axis at first
  leftGrid = false;			// grid is off for left axis at first
  numberOfVariables = 0;
  reduceBar = 1;
  likeScales = true;			// makes 2-axes same scale by default
  showRightVar = 0;			// assume only one var to start
  overlay = 0;			// not in overlay mode when started
  this.setBorder(BorderFactory.createLineBorder(Color.black,1));
}


public boolean isLeftAxisLocked()
{
// At least one variable is required, because the slot at showLeftVar is dereferenced directly.
return plotVariable[showLeftVar].axisLocked;
}


public boolean isLeftGridOn()
{
return leftGrid;
}


/** Returns the likeScales.
  * @return boolean																		*/
public boolean isLikeScalesOn()
{
return likeScales;
}


public boolean isRightAxisLocked()
{
// The slot at showRightVar must hold a variable.
return plotVariable[showRightVar].axisLocked;
}


public boolean isRightGridOn()
{
return rightGrid;
}


public boolean isTimeGridOn()
{
return xGrid;
}


public synchronized int jumpBackward()
{
int i,minIndex;
if (overlay == 0) {
	for (i=0; i<numberOfVariables; i++)
		if (plotVariable[i].jumpBackward() == -1)
			return -1;
	}
else {
	// In overlay mode the variable with the earliest start date moves first. A -1 stops the loop,
	// and variables already moved stay moved.
	if (plotVariable[minIndex = minStartDate()].jumpBackward()==-1)
		return -1;
	for (i=0; i<numberOfVariables; i++)
		if ((minIndex != i) && (plotVariable[i].jumpBackward()==-1))
			return -1;
		}
return 0;
}			


public synchronized int jumpForward()
{
int i,maxIndex;
if (overlay==0) {
	for (i=0; i<numberOfVariables; i++)
		if (plotVariable[i].jumpForward()==-1) return -1;
	}
else {
	// In overlay mode the variable with the latest start date moves first, then the rest. Moves
	// made before a -1 are not undone.
	if (plotVariable[maxIndex=maxStartDate()].jumpForward()==-1) return -1;
	for (i=0; i<numberOfVariables; i++)
		if ((maxIndex != i) && (plotVariable[i].jumpForward()==-1))
			return -1;
		}
return 0;
}			


public void likeScales() {
	int i,k,j;
	PlotVariable []similarVariable = new PlotVariable[15];
	double minValue,maxValue;

	if (numberOfVariables < 2) return;
	// Only scale numbers 0..49 are grouped. Every variable sharing a scale number gets the union
	// of their ranges. For example, axes 0..50 and -10..20 both become -10..50.
	for (i=0; i<50; i++) {
		for (j=k=0; j<numberOfVariables; j++)
			if (plotVariable[j].scaleNo==i) similarVariable[k++] = plotVariable[j];		
		if (k >= 2) {			// we have at least two similar variables
			minValue = (double)32767.00;
			maxValue = (double)-32768.0;
			for (j=0; j<k; j++) {
				minValue = Math.min(minValue,similarVariable[j].axis.minValue);
				maxValue = Math.max(maxValue,similarVariable[j].axis.maxValue);
				}
			for (j=0; j<k; j++) {
				similarVariable[j].minValue = minValue;
				similarVariable[j].maxValue = maxValue;
				similarVariable[j].axis.scale(minValue,maxValue);
				}
			}
		}
	}


/** Turns like scales on or off. When on, setupAxis() gives variables
 * with the same scale number the same vertical scale.
 *
 * @param value boolean. */
public void likeScalesOn(boolean value)
{
likeScales = value;
}


public void lockAxis() {
	for (int i=0; i<numberOfVariables; i++)
		plotVariable[i].axisLocked = true;
}


public void lockLeftAxis(boolean value)
{
plotVariable[showLeftVar].axisLocked = value;
}


public void lockRightAxis(boolean value)
{
plotVariable[showRightVar].axisLocked = value;
}


/**
 * Shows an empty plot in a frame.
 */
public static void main(String[] args)
{
try {
	JFrame frame = new javax.swing.JFrame();
	Plot aPlotPanel;
	aPlotPanel = new Plot();
	frame.setContentPane(aPlotPanel);
	frame.setSize(aPlotPanel.getSize());
	frame.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			System.exit(0); };});
	frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
		}
}


public int maxStartDate()
{
int i,maxIndex=0;
DateTime aDate = new DateTime(); aDate.setDate(1,1,1900);
for (i=0; i<numberOfVariables; i++)
	if (plotVariable[i].startDate.greaterThan(aDate)) {
		aDate = (DateTime)plotVariable[i].startDate.copy();
		maxIndex = i;
		}
return maxIndex;
}


public int minStartDate()
{
int i,minIndex;
DateTime aDate = new DateTime();
minIndex = 0;
aDate.setDate(1,1,2070);
for (i=0; i<numberOfVariables; i++)
	if (plotVariable[i].startDate.lessThan(aDate)) {
		aDate = (DateTime)plotVariable[i].startDate.copy();
		minIndex = i;
		}
return minIndex;
}


/** When this panel is painted it may not have the background color
  * that has been assigned to it.		                                                     */
public synchronized void paintComponent(Graphics g)
{
// The background is set before super.paintComponent so the fill uses backColor.
setBackground(backColor);
super.paintComponent(g);
draw(g);
}


/** Draw bars plot.
 * Draws every bar variable as a bar for each record, placed between the
 * tick marks of that record's division and scaled to its vertical axis.		*/
public void plotBars(Graphics g)
{
int x=0,y=0,n=0,i=0;
long []minutesFromStart = new long[1];
int minutesPerDivision = 0;
int theDivision=0,tickOne=0,tickTwo=0,barWidth=0,yResolution=0;
double []Val = new double[1];

for (i=0; i < numberOfVariables; i++)
	if (plotVariable[i].lineOrBar == 1)
		barVariable[n++] = (SumVariable)plotVariable[i].copy();
	
/* We assume that all the SumVariables have the same number of
 * data points so in 'plotSize()' we scale them all the same. */
yResolution = barVariable[0].axis.pixelLength;
// Each record number i is treated as one division of the time axis, so record i is drawn between
// tick i*subdivisions and tick (i+1)*subdivisions. Both ticks must exist in Xaxis.tickMark.
minutesPerDivision = Xaxis.maxValue / Xaxis.divisions;
for (i=(int)barVariable[0].firstRecNo; i<=barVariable[0].lastRecNo; i++) {
	// Sorting at record i decides the order in which the bars are filled, and later bars paint
	// over earlier ones. With a single bar variable the order is left as it is.
	if (n > 1) {
		PlotVariable.sortPoint = i;
		try
		{
		  FastQSortAlgorithm.sort(barVariable);                // sort at this record
		}
		catch(Exception ex)
		{
		  System.out.println(ex);
		}
		}
	for (int k=0; k < n; k++) {
		/* barVariable is an array of references so it is sorted differently
		 * each time through this for-loop so we MUST re-copy barVariable[k]
		 * to v so we have consistency */               
		SumVariable v = (SumVariable)barVariable[k].copy();

		if (v.getData(Val,i,minutesFromStart) == -1L)
			continue;

		g.setColor(v.lineColor);		// Set Pen to new color
		theDivision = i;
		
		// The region surrounding the bar
		tickOne = theDivision * Xaxis.subdivisions;
		tickTwo = (theDivision + 1)*Xaxis.subdivisions;
		x = Xaxis.tickMark[tickOne];
		// Each bar takes 80% of its division, offset by 10%. Ticks at 100 and 150 give barWidth 40
		// and barX 105.
		barWidth = (int)(0.8 * (Xaxis.tickMark[tickTwo]-Xaxis.tickMark[tickOne]));

		/* scale the value between the axis min and max to pixels */
		{
		  // Worked example: origin.y 400, yResolution 300, axis range 0..10 and value 5 give y =
		  // 400 - 150 + 0.5, which is 250.
		  y = (int)(Xaxis.origin.y - ((Val[0]-v.axis.minValue) /
			 (v.axis.maxValue - v.axis.minValue)) * yResolution + 0.5);

		  // A zero-height bar is moved up one pixel, so fillRect gets a height of 1 and still
		  // shows.
		  if (y == Xaxis.origin.y)
		  {
			y--;            /*just in case bar is zero height */
		  }
		}

      int barX = (int)(x + 0.1 * ( Xaxis.tickMark[tickTwo]-Xaxis.tickMark[tickOne]) );
      int barY = y;
      int barHeight = Xaxis.origin.y - barY;

	  g.fillRect(barX, barY, barWidth, barHeight); 
	} 
}
}


/** This method does the actual plot drawing on the line plot.				                     */
public synchronized void plotLine(Graphics g,PlotVariable v)
{
int x=0,y=0,x2=0,y2=0;
long [] minutesFromStart = new long[1];
long minutesPerDivision = 0L;
int theDivision=0,tickOne=0,tickTwo=0;
int yResolution = v.axis.pixelLength;
double [] Val =new double[1];
boolean startLine;

/* In this loop, we read each record of the plotVariable and set the x pixel on the plot */
minutesPerDivision = Xaxis.spanInMinutes/Xaxis.divisions;
startLine = true;
// A variable with no records (firstRecNo < 0) or with lastRecNo 0 draws nothing.
if (v.firstRecNo >= 0L && v.lastRecNo > 0L) {							// had data points
	/* variable 7 gets two pixels less of vertical resolution */
	if (v.varNo == 7) yResolution -= 2;
	for (long i=v.firstRecNo; i<=v.lastRecNo; i++) {
		try {
		// A missing record (-1) sets startLine, so no segment is drawn across the gap.
		if (v.getData(Val,i,minutesFromStart) == -1L)
			startLine = true;
		else {
			// Worked example: 60 minutes per division and 90 minutes from start give division 1.
			// If ticks s and 2s are 40 pixels apart, the point lands 20 pixels right of
			// tickMark[s].
			theDivision = (int)(minutesFromStart[0]/minutesPerDivision);
			tickOne = theDivision * Xaxis.subdivisions;
			tickTwo = (theDivision + 1)*Xaxis.subdivisions;

			// position inside the division is computed as a double
			x2 = (int)((Xaxis.tickMark[tickTwo]-Xaxis.tickMark[tickOne])*((minutesFromStart[0]-(double)theDivision*
                  minutesPerDivision)/minutesPerDivision) + 0.5);
			x2+= Xaxis.tickMark[tickOne];

			/* scale the value between the axis min and max to pixels */
			y2 = (int)(Xaxis.origin.y - yResolution *
                     ((Val[0]-v.axis.minValue)/(v.axis.maxValue - v.axis.minValue)) + 0.5);

			/* When a line just starts or resumes on plot,there's no need to draw
			 * as we only have one point at that point in time */
			if ( !startLine ) {
				/* draw the segment twice, one pixel apart, for a thicker line */
           		{
					for(int k=0; k < 2; k++)
              			g.drawLine(x+k,y+k,x2+k,y2+k);
        		}

				/* establish the point where this line segment starts so that the other
				 * line segment can grab that point to start with */
          		x = x2;
          		y = y2;
          		startLine = false;
	      		}
      		else {
				// The pen color is set only when a run starts. Another variable or the bars may
				// have changed it since.
				startLine = false;
				g.setColor(v.lineColor);		// Set Pen to new color
				x = x2;
				y = y2;
				}
			}
		}
      catch( ArrayIndexOutOfBoundsException ex )
      {
          // A point that falls past the last tick is reported and skipped. startLine is not reset,
          // so the next valid point connects from the last drawn one.
          System.out.println("ARRAY OUT OF BOUNDS!");
          System.out.println("min: " + minutesFromStart[0]);
      }
	}
}
}


/*
 * Sets the axis lengths and the plot origin from the panel size
 * and the widths of the axis labels.
 *
 * With two variables the right axis label width is taken from the
 * right variable, otherwise it is the same as the left one. */
public void plotSize(Graphics g,int plotWidth,int plotHeight)
{
int leftLabelSize=0,rightLabelSize=0,i;
String maxValueStr,minValueStr;

if (g == null) return;
FontMetrics fM = g.getFontMetrics();
maxValueStr = minValueStr = "";
if (numberOfVariables > 1) {
	/* The label widths come from the rounded axis min and max values. */
	maxValueStr = String.valueOf(Round.thousandth(plotVariable[showRightVar].axis.maxValue));
	minValueStr = String.valueOf(Round.thousandth(plotVariable[showRightVar].axis.minValue));
	rightLabelSize = Math.max(fM.stringWidth(maxValueStr),fM.stringWidth(minValueStr));
	maxValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.maxValue));
	minValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.minValue));
	leftLabelSize = Math.max(fM.stringWidth(maxValueStr),fM.stringWidth(minValueStr));
	// With two axes the time grid is not drawn full width.
	Xaxis.fullGrid = 0;			// don't use a full grid for two axis
	}
else if (numberOfVariables > 0) {
	Xaxis.fullGrid = 1;				// draw a full grid
	maxValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.maxValue));
	minValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.minValue));
	leftLabelSize = Math.max(fM.stringWidth(maxValueStr),fM.stringWidth(minValueStr));
	}
if (rightLabelSize==0) rightLabelSize = leftLabelSize;

// The vertical axis leaves one font height above the plot and two below for the time labels. With
// height 400 and font height 15, the axis is 355 pixels long, origin.y is 370 and the top is at
// 15.
dummyAxis.pixelLength = plotHeight - 3 * fM.getHeight();

Xaxis.pixelLength = plotWidth - 2 * ( leftLabelSize + rightLabelSize );

for(i=0; i<numberOfVariables; i++)
  plotVariable[i].axis.pixelLength = plotHeight - 3 * fM.getHeight();

// CALC Plot origin
Xaxis.origin.x = plotWidth - Xaxis.pixelLength - 2 * rightLabelSize;
Xaxis.origin.y = plotHeight - 2 * fM.getHeight();
dummyAxis.origin = Xaxis.origin;
for(i=0; i<numberOfVariables; i++ ) {
  // This origin object is also Xaxis.origin and every other variable's axis.origin, because
  // plotSize assigns the reference, not a copy. Setting x here for the right axis (line 716)
  // therefore moves all of them, so the left axis must be drawn before that step.
  plotVariable[i].axis.origin = Xaxis.origin;
  plotVariable[i].axis.gridLength = Xaxis.pixelLength;
  }
if (numberOfVariables > 0) {
	Xaxis.gridLength = plotVariable[0].axis.pixelLength;		// only used for printing a grid
	}
dummyXaxis.pixelLength = Xaxis.pixelLength;
dummyXaxis.origin = Xaxis.origin;
}


/** The plot should have two vertical axis; left and right. If it does
 * not have two axis; that one-axis (left) takes up all the room between
 * the Xaxis.origin.x (pixel) and the right edge of the window.
 *
 * Otherwise, the left axis starts at Xaxis.origin.x (pixel) and the right
 * axis is located at one pixel left of the right end of the Xaxis.	*/
public int plotVariables(Graphics g)
{
String custLabStrs[] = new String[20];

int i;                                                          /* assume counter                                             */
g.setColor(Xaxis.axisColor);
// The left one's position is fix.
plotVariable[showLeftVar].axis.origin.x = Xaxis.origin.x;
plotVariable[showLeftVar].axis.tickDirection = 0;
plotVariable[showLeftVar].axis.setAxisColor(axisColor);
plotVariable[showLeftVar].axis.setGridColor(gridColor);
plotVariable[showLeftVar].axis.setBackColor(backColor);
plotVariable[showLeftVar].axis.setLabelColor(axisColor);
plotVariable[showLeftVar].axis.draw(g);

if (plotVariable[showLeftVar].customLabel > 0) {
	plotVariable[showLeftVar].getAxisLabel(custLabStrs);
	plotVariable[showLeftVar].axis.label(g,custLabStrs);
	}
else
	plotVariable[showLeftVar].axis.label(g);
if (leftGrid)
	plotVariable[showLeftVar].axis.drawGrid(g);
// The right one,if it exists,is always one pixel left of Xaxis right end.
if (numberOfVariables > 1) {     			// check if two VerticalAxis
	// Direction 1 for the right axis, against 0 for the left one at line 698.
	plotVariable[showRightVar].axis.tickDirection = 1;
	plotVariable[showRightVar].axis.origin.x = Xaxis.origin.x +
                                                    Xaxis.pixelLength - 1;
	plotVariable[showRightVar].axis.setAxisColor(axisColor);
	plotVariable[showRightVar].axis.setGridColor(gridColor);
	plotVariable[showRightVar].axis.setBackColor(backColor);
	plotVariable[showRightVar].axis.setLabelColor(axisColor);
	plotVariable[showRightVar].axis.draw(g);

	if (plotVariable[showRightVar].customLabel > 0) {
		plotVariable[showRightVar].getAxisLabel(custLabStrs);
		plotVariable[showRightVar].axis.label(g,custLabStrs);
		}
	else
		plotVariable[showRightVar].axis.label(g);
	if (rightGrid)
		plotVariable[showRightVar].axis.drawGrid(g);
	}
/* Bars are drawn as bars only for weekly and longer spans */
if (plotSpan >= 6) {
	for (i=0; i<numberOfVariables; i++)
		if (plotVariable[i].lineOrBar == 1) {
			plotBars(g);
			break;
			}
		}

for (i=0; i<numberOfVariables; i++) {
	plotVariable[i].lineWidth = 1;
	switch ( plotVariable[i].lineOrBar ) {
		case 0:
			// A yearly span (8) places line points by the share of the whole span rather than by
			// division.
			if (plotSpan==8)
				plotYearLine(g,plotVariable[i]);
			else
				plotLine(g,plotVariable[i]);
			break;
		case 1:
			if (plotSpan < 6)		// bars are in 'plotBars()'
				plotLine(g,plotVariable[i]);
			break;
		}
	}
return 0;
}


/** Draws a line variable on a yearly plot. Each point is placed by its
 * share of Xaxis.spanInMinutes along Xaxis.pixelLength. */
public void plotYearLine(Graphics g,PlotVariable v)
{
int x=0,y=0,x2=0,y2=0;
long [] minutesFromStart = new long[1];
int yResolution = v.axis.pixelLength;
double [] Val = new double[1];
boolean startLine;

/* In this loop, we read each record of the plotVariable and set the x pixel on the plot */
g.setColor(v.lineColor);
startLine = true;
for (long i=v.firstRecNo; i<=v.lastRecNo; i++) {
	if (v.getData(Val,i,minutesFromStart) == -1L)
		startLine = true;
	else {
		/* Find the offset of the date within the span */
		x2 = (int)((double)minutesFromStart[0] /
                    (double)Xaxis.spanInMinutes * Xaxis.pixelLength + 0.5);
		x2 += Xaxis.tickMark[0];

		/* scale the value between the axis min and max to pixels */
		y2 = (int)(Xaxis.origin.y - yResolution *
                     (( Val[0]-v.axis.minValue)/(v.axis.maxValue -
                                                      v.axis.minValue)) + 0.5);

		/* When a line just starts or resumes on plot, there's
		 * no need to draw
		 * as we only have one point at that point in time */
		if (!startLine) {
			// draw the segment twice, one pixel apart, for a thicker line
        	{
				for(int k=0; k < 2; k++)
            	g.drawLine(x+k, y+k, x2+k, y2+k);
         	}

			// establish the point where this line segment starts so that the other
			// line segment can grab that point to start with
			x = x2;
			y = y2;
			startLine = false;
			}
		else {
			startLine = false;
			g.setColor(v.lineColor);		// Set Pen to new color
			x = x2;
			y = y2;
			}
		}
	}
}


/** Print plot.	One page only! This method is similar to 'draw'. Calls 'printSize'.		                   */
public int print(Graphics g, int x, int y, int width, int height)
{
DateTime startDate = new DateTime();		// used for printing
VerticalAxis tempDummyAxis = (VerticalAxis)dummyAxis.copy();
// The axes are copied before printSize changes their size and origin, and are put back after a
// normal print so the screen layout is unchanged.
HorizontalAxis tempXaxis = (HorizontalAxis)Xaxis.copy();
HorizontalAxis tempDummyXaxis = (HorizontalAxis)dummyXaxis.copy();

if (g == null) return 0;
g.getFontMetrics();
Color oldAxisColor = axisColor, oldGridColor = gridColor, oldLabelColor = labelColor;
setGridColor(Color.gray);
setAxisColor(Color.gray);
setLabelColor(Color.gray);
g.setColor(Xaxis.axisColor);
if (numberOfVariables > 0) {
	if (setupAxis() == -1) return -1;
	startDate = (DateTime)plotVariable[0].startDate.copy();
	}

printSize(g,x,y,width,height);		// set size of plot
if (numberOfVariables > 0) {
	Xaxis.setup(startDate);
	Xaxis.draw(g);
	if (plotSpan==6)
		Xaxis.labelWeekly(g,startDate.dayOfWeek());
	else if (plotSpan==7)
		Xaxis.labelMonthly(g,startDate.day,startDate.daysInMonth(startDate.month));
	else if (plotSpan==8)
		Xaxis.labelYearly(g,startDate.month);
	else if (plotSpan==13)
		Xaxis.labelSeason(g);
	else
		Xaxis.labelDaily(g,startDate.packedTime/60);
	}
if (xGrid && numberOfVariables > 0) Xaxis.drawGrid(g);
if (numberOfVariables == 0) {
	dummyAxis.draw(g);
	dummyXaxis.setup(startDate);
	dummyXaxis.draw(g);
	}
else if (numberOfVariables > 0 && plotVariables(g)==-1) return -1;
dummyAxis = tempDummyAxis.copy();		// put back original one
Xaxis = tempXaxis.copy();				// put back original one
dummyXaxis = tempDummyXaxis.copy();				// put back original one
axisColor = oldAxisColor;				// put back original colors
gridColor = oldGridColor;
labelColor = oldLabelColor;
return 0;
}


/** This method is called from 'print'. Its functions are nearly identical
  * to the plotSize() method, but the plot is placed at x,y.				                   */
private void printSize(Graphics g,int x, int y, int plotWidth, int plotHeight)
{
int leftLabelSize=0,rightLabelSize=0,i;
String maxValueStr,minValueStr;

if (g == null) return;
FontMetrics fM = g.getFontMetrics();
maxValueStr = minValueStr = "";
if (numberOfVariables > 1) {
	/* The label widths come from the rounded axis min and max values. */
	maxValueStr = String.valueOf(Round.thousandth(plotVariable[showRightVar].axis.maxValue));
	minValueStr = String.valueOf(Round.thousandth(plotVariable[showRightVar].axis.minValue));
	rightLabelSize = Math.max(fM.stringWidth(maxValueStr),fM.stringWidth(minValueStr));
	maxValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.maxValue));
	minValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.minValue));
	leftLabelSize = Math.max(fM.stringWidth(maxValueStr),fM.stringWidth(minValueStr));
	Xaxis.fullGrid = 0;			// don't use a full grid for two axis
	}
else if (numberOfVariables > 0) {
	Xaxis.fullGrid = 1;				// draw a full grid
	maxValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.maxValue));
	minValueStr = String.valueOf(Round.thousandth(plotVariable[showLeftVar].axis.minValue));
	leftLabelSize = Math.max(fM.stringWidth(maxValueStr),fM.stringWidth(minValueStr));
	}
if (rightLabelSize==0) rightLabelSize = leftLabelSize;

// For printing, the axis leaves 2.5 font heights, and its top sits at y. With height 500 and font
// height 12, yAxisHeight is 470.
int yAxisHeight = plotHeight - (int)(2.5 * fM.getHeight());

dummyAxis.pixelLength = yAxisHeight;
Xaxis.pixelLength = plotWidth - 2 * ( leftLabelSize + rightLabelSize );

for(i=0; i < numberOfVariables; i++)
  plotVariable[i].axis.pixelLength = yAxisHeight;

// CALC Plot origin
Xaxis.origin.x = x + leftLabelSize * 2;
Xaxis.origin.y = y + yAxisHeight;
// copy origin to dummyVertAxis also
dummyAxis.origin = Xaxis.origin;

for(i=0; i < numberOfVariables; i++ ) {
  plotVariable[i].axis.origin = Xaxis.origin;
  plotVariable[i].axis.gridLength = Xaxis.pixelLength;
  }
if (numberOfVariables > 0)
  Xaxis.gridLength = plotVariable[0].axis.pixelLength;		// only used for printing a grid
/* copy Xaxis.pixelLength & origin to dummyXaxis in case it is
 * printed before any data is plotted. */
dummyXaxis.pixelLength = Xaxis.pixelLength;
dummyXaxis.origin = Xaxis.origin;
}


/** Remove a variable from the plot.
 *
 * @param int varNo - number of the variable to be removed.
 * @return int - -1 if the variable was not found, otherwise 0.						*/
public int removeVariable(int varNo)
{
int i;
for (i=0; i<numberOfVariables; i++)
  if (plotVariable[i].varNo == varNo) break;

//  If didn't find the variable to be removed, return.
if (i==numberOfVariables) return -1;

int removedIndex = i;                                                                    /* save removedIndex */
/* remove the variable from the list and shift */
for (; i<numberOfVariables-1; i++) plotVariable[i] = plotVariable[i+1];
numberOfVariables--;
plotVariable[numberOfVariables] = null;
/* fix left or right axis on the fly. note that the shift left
 * from after the 'removed' probably coincides with the number
 * of the one we want to reset */
if (removedIndex == showRightVar) {
	showLeftVar = adjustShowVar(showLeftVar,removedIndex);
	for (i=0; i<numberOfVariables; i++)
		if (i != showLeftVar) {
			showRightVar = i;
			break;
			}
		}
else if (removedIndex == showLeftVar) {
	showRightVar = adjustShowVar(showRightVar,removedIndex);
	if (numberOfVariables==1)
		showLeftVar = 0;
	else
		for (i=0; i<numberOfVariables; i++)
			if (i != showRightVar) {
				showLeftVar = i;
				break;
				}
		}
	else {
		showRightVar = adjustShowVar(showRightVar,removedIndex);
		showLeftVar = adjustShowVar(showLeftVar,removedIndex);
		}
return 0;
}


/** Remove a variable from the plot at a particular index.
 *
 * @param removedIndex int.																	*/
public int removeVariableIndex(int removedIndex)
{
int i;
for (i=removedIndex; i<numberOfVariables-1; i++)
	plotVariable[i] = plotVariable[i+1];
numberOfVariables--;
plotVariable[numberOfVariables] = null;
/* fix left or right axis on the fly. note that the shift left
* from after the 'removed' probably coincides with the number
* of the one we want to reset */
if (removedIndex == showRightVar) {
	showLeftVar = adjustShowVar(showLeftVar,removedIndex);
	for (i=0; i<numberOfVariables; i++)
		if (i != showLeftVar) {
			showRightVar = i;
			break;
			}
		}
else if (removedIndex == showLeftVar) {
	showRightVar = adjustShowVar(showRightVar,removedIndex);
	if (numberOfVariables==1)
		showLeftVar = 0;
	else
		for (i=0; i<numberOfVariables; i++)
			if (i != showRightVar) {
				showLeftVar = i;
				break;
				}
	}
else {
	showRightVar = adjustShowVar(showRightVar,removedIndex);
	showLeftVar = adjustShowVar(showLeftVar,removedIndex);
	}
return 0;
}


/** Remove all variables from the plot.
 *
 * @return int.																			*/
public int removeVariables()
{
int i;
for (i=0; i < numberOfVariables; i++)
  plotVariable[i] = null;
numberOfVariables = 0;
return 0;
}


public synchronized int scrollBackward()
{
int i,minIndex;
if (overlay == 0) {
	for (i=0; i<numberOfVariables; i++)
		if (plotVariable[i].scrollBackward() == -1) return -1;
	}
else {
	if (plotVariable[minIndex = minStartDate()].scrollBackward() == -1)
		return -1;
	for (i=0; i<numberOfVariables; i++)
		if ((minIndex != i) && plotVariable[i].scrollBackward()==-1)
			return -1;
	}
return 0;
}			


public synchronized int scrollForward()
{
int i,maxIndex;
if (overlay==0) {
	for (i=0; i<numberOfVariables; i++)
		if (plotVariable[i].scrollForward()==-1) return -1;
	}
else {
	if (plotVariable[maxIndex=maxStartDate()].scrollForward()==-1)
		return -1;
	for (i=0; i<numberOfVariables; i++)
		if (maxIndex!=i && plotVariable[i].scrollForward()==-1)
			return -1;
	}
return 0;
}			


/** The Plot needs its axisColor initialized by the very first 'draw'
 *  method before even the Xaxis can draw it's axis and grid.		             */
public void setAxisColor(Color axisColor)
{
this.axisColor = axisColor;
Xaxis.setAxisColor(axisColor);
dummyAxis.setAxisColor(axisColor);
dummyXaxis.setAxisColor(axisColor);
Xaxis.setLabelColor(axisColor);
dummyAxis.setLabelColor(axisColor);
dummyXaxis.setLabelColor(axisColor);
}


public void setBackColor(Color backgroundColor)
{
backColor = backgroundColor;
setBackground(backgroundColor);
Xaxis.setBackColor(backgroundColor);
dummyAxis.setBackColor(backgroundColor);
dummyXaxis.setBackColor(backgroundColor);
}


public void setBarSizes()
{
// Setup bar size according to the plot span
switch(Xaxis.plotSpan) {
	case 6:
		// Spans 6, 7 and 8 use 3. Every other span uses 1.
		reduceBar = 3;
		break;
	case 7:
		reduceBar = 3;
		break;
	case 8:
		reduceBar = 3;
		break;
	default:
		reduceBar = 1;
		break;
	}
}


/** The Plot needs its gridColor initialized by the very first 'draw'
 *  method before even the Xaxis can draw it's axis and grid.		*/
public void setGridColor(Color gridColor)
{
this.gridColor = gridColor;
Xaxis.setGridColor(gridColor);
dummyAxis.setGridColor(gridColor);
dummyXaxis.setGridColor(gridColor);
Xaxis.setLabelColor(gridColor);
dummyAxis.setLabelColor(gridColor);
dummyXaxis.setLabelColor(gridColor);
}


/** The Plot needs its labelColor initialized by the very first 'draw'
  * method before even the Xaxis can draw it's axis and grid.			    */
public void setLabelColor(Color labelColor)
{
// draw() calls this after setAxisColor and setGridColor. Both of those also overwrite the label
// color, so calling it last is what makes labelColor win.
this.labelColor = labelColor;
Xaxis.setLabelColor(labelColor);
dummyAxis.setLabelColor(labelColor);
dummyXaxis.setLabelColor(labelColor);
}


public void setLeftAxisVar(int varNo)
{
// The last match wins. With no match, showLeftVar is unchanged.
for (int i = 0; i < numberOfVariables; i++)
	if (plotVariable[i].varNo == varNo)
		showLeftVar = i;
}


public void setLeftGridOn(boolean value)
{
leftGrid = value;
}


public void setLineColor(int varNo,Color color)
{
for (int i=0; i < numberOfVariables; i++)
	if (plotVariable[i].getVarNo() == varNo)
		plotVariable[i].lineColor = color;
}


public void setNumberOfVars(int newNumber)
{
// Slots 0..newNumber-1 must already hold variables, because the other methods index them without a
// null check.
numberOfVariables = newNumber;
}


public void setOverlay(int newOverlay)
{
this.overlay = newOverlay;
}


public void setPlotSpan(int aSpan)
{
// Spans outside 0..8 are ignored.
if (aSpan < 0 || aSpan > 8) return;
plotSpan = aSpan;
Xaxis.plotSpan = aSpan;
for (int i=0; i < numberOfVariables; i++)
	if (plotVariable[i] != null)
		plotVariable[i].plotSpan = aSpan;
repaint();
}


public void setReduceBar(int newReduceBar)
{
reduceBar = newReduceBar;
}


public void setRightAxisVar(int varNo)
{
// The last match wins. With no match, showRightVar is unchanged.
for (int i = 0; i < numberOfVariables; i++)
	if (plotVariable[i].varNo == varNo)
		showRightVar = i;
}


public void setRightGridOn(boolean value)
{
rightGrid = value;
}


public void setShowLeftVar( int newLeftVar )
{
showLeftVar = newLeftVar;
}


public void setShowRightVar( int newRightVar )
{
showRightVar = newRightVar;
}


/** Sets the start date of all variables.
  * @param aDate the new start date.																		*/
public void setStartDate(DateTime aDate)
{
int i;
DateTime d = (DateTime)aDate.copy();
// On a yearly span the start moves to the first of the month. Each variable gets its own copy of
// the date.
if (plotSpan==8)			// always start on first of month
	d.day = 1;
for (i=0; i<numberOfVariables; i++)
	plotVariable[i].startDate = (DateTime)d.copy();
}


public void setTimeGridOn(boolean value)
{
xGrid = value;
}


public synchronized int setupAxis()
{
for (int i=0; i<numberOfVariables; i++) {
	// Each variable takes the span from Xaxis before scaling.
	plotVariable[i].plotSpan=Xaxis.plotSpan;
	plotVariable[i].scaleAxis();		
	}
// likeScales runs after every variable has scaled itself, so the shared ranges override the
// individual ones.
if (likeScales) likeScales();
return 0;
}


public void unlockAxis()
{
for (int i=0; i<numberOfVariables; i++)
  plotVariable[i].axisLocked = false;
}


public void unlockLeftAxis()
{
plotVariable[showLeftVar].axisLocked = false;
}


public void unlockRightAxis()
{
plotVariable[showRightVar].axisLocked = false;
}
}
