package plot.win.stripchart;

import axis.HorizontalAxis;
import axis.VerticalAxis;

import datetime.DateTime;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import plot.variables.PlotVariable;
import plot.win.Plot;

/**
StripPlot class.
StripPlot draws a strip chart of plot variables.
*/
public class StripPlot extends Plot {
   /**
    * Any value above 0 labels the left axis, and 0 or less leaves it unlabeled.
    */
   public int labelLeftAxis;       /* 1 if left axis is to be labeled */
   public int labelXAxis;
   public boolean drawXAxis;
   public boolean drawLeftAxis;

   private DateTime plotStartDate;

/**
StripPlot constructor.
*/
   public StripPlot() {
      super();
      initialize();
   }

   public void addVariable(PlotVariable v) {
      // Stores the result of v.copy(), not v. It takes the x axis span, and the new variable
      // becomes the one shown on the left axis.
      plotVariable[getNumberOfVars()] = (PlotVariable)v.copy();
      plotVariable[getNumberOfVars()].plotSpan = Xaxis.plotSpan;
      setNumberOfVars(getNumberOfVars() + 1);
      setShowLeftVar(getNumberOfVars() - 1);
   }

/**
* Draw the plots for Strip Chart.
* @param g : the page graphics context
*/
   public synchronized int draw(Graphics g) {
      // With no variables, this default date sets up the dummy x axis.
      DateTime startDate = new DateTime();

      if (g == null) {
         return (0);
      }
      if (getNumberOfVars() > 0) {
         startDate = (DateTime)plotVariable[0].startDate.copy();
      }

      if (getNumberOfVars() > 0) {
         //set up the x axis
         Xaxis.setup(startDate);
         if (drawXAxis) {
            Xaxis.draw(g);
         } else {
            // Ticks are still found when the axis is not drawn, so the grid and labels have
            // positions. Only a baseline is drawn.
            Xaxis.findTicks();
            drawXBorder(g);
         }

         if (labelXAxis > 0) {
            if (getPlotSpan() == 6) {
               Xaxis.labelWeekly(g, startDate.dayOfWeek());
            } else if (getPlotSpan() == 7) {
               Xaxis.labelMonthly(g, startDate.day, startDate.daysInMonth(startDate.month));
            } else if (getPlotSpan() == 8) {
               Xaxis.labelYearly(g, startDate.month);
            } else {
               Xaxis.labelDaily(g, startDate.packedTime / 60);
            }
         }
      }
      if (isTimeGridOn() && (getNumberOfVars() > 0)) {
         Xaxis.drawGrid(g);
      }

// check to see if there are any plotVariables.  If not, draw a dummy axis
      if (getNumberOfVars() == 0) {
         // The dummy axes take the x axis position, so an empty chart is still framed.
         dummyXaxis.origin = Xaxis.origin;
         dummyXaxis.pixelLength = Xaxis.pixelLength;
         dummyAxis.origin = Xaxis.origin;
         dummyAxis.draw(g);
         dummyXaxis.setup(startDate);
         dummyXaxis.draw(g);
      } else if (getNumberOfVars() > 0) {  // Plot the lines or bars for each plot variable
         if (plotVariables(g) == -1) {
            return (-1);
         }
      }
      return (0);
   }

   public void drawXBorder(Graphics g) {
      g.setColor(getAxisColor());
      g.drawLine(Xaxis.origin.x, Xaxis.origin.y, Xaxis.origin.x + Xaxis.pixelLength - 1, Xaxis.origin.y);
   }

   public DateTime getStartDate() {
      return (plotStartDate);
   }

   private void handleException(Throwable exception) {}

/**
* Initializes the StripPlot class and its variables.
*/
   private void initialize() {
      //* This initialization is needed for visual editing.

      try {
// Set the name of the bean to the name of the class.
         setName("StripPlot");
         setSize(1, 1);
      } catch (Throwable exception) {
         handleException(exception);
      }

      // Initialize the properties
      setNumberOfVars(0);
      setPlotSpan(4);
      // Line 478 later sets the time grid off, so off is the final default.
      setTimeGridOn(true);                            /* default to grid on */

      Xaxis = new HorizontalAxis(getPlotSpan());
      dummyXaxis = new HorizontalAxis(getPlotSpan());
      dummyAxis = new VerticalAxis(0);

      setLeftGridOn(false);    /* default to no grid */
      setRightGridOn(false);   /* default to no grid */
      setTimeGridOn(false);    /* default to no grid */

      setNumberOfVars(0);
      setReduceBar(1);          /* no reduction in number of plotVariables displayed on a bar chart */
      likeScalesOn(true);      /* scales are forced to same value */
      labelLeftAxis = 1;        /* left axis is labeled by default */
      setShowRightVar(0);
      setOverlay(0);
      labelXAxis = 1;
   }

   public int jumpBackward() {
      int returnVal = super.jumpBackward();
      //keep track of the true start date
      if (plotVariable[0] != null) {
         // Only updated when a first variable exists. Otherwise the previous start date is kept.
         plotStartDate = (DateTime)plotVariable[0].startDate.copy();
      }

      return (returnVal);
   }

   public int jumpForward() {
      int returnVal = super.jumpForward();
      //keep track of the true start date
      if (plotVariable[0] != null) {
         plotStartDate = (DateTime)plotVariable[0].startDate.copy();
      }

      return (returnVal);
   }

/**
Entry point; does nothing.
*/
   public static void main(String[] args) {
   }

/**
* Paints this plot to the screen.
*/
   public synchronized void paintComponent(Graphics g) {
      g.setColor(getBackColor());
      g.fillRect(0, 0, getWidth(), getHeight());

      setupAxis();
      g.getFontMetrics();

      // The x origin never moves left between paints. If plotSize gives an origin that is not
      // larger, the previous origin is restored and the length shortened to match, so the left
      // margin only grows.
      int lastOrigin = Xaxis.origin.x;
      int lastLength = Xaxis.pixelLength;

      plotSize(g);

      if (Xaxis.origin.x > lastOrigin) {
         Xaxis.origin.x = Xaxis.origin.x;
         Xaxis.pixelLength = Xaxis.pixelLength;
         draw(g);
      } else {
         Xaxis.pixelLength = Xaxis.pixelLength - (lastOrigin - Xaxis.origin.x);
         Xaxis.origin.x = lastOrigin;
         draw(g);
      }
   }

/**
* Sizes the axes to fit the component.
*/
   public void plotSize(Graphics g) {
      int i;
      String maxValueStr = new String();
      String minValueStr = new String();
      int leftLabelSize = 0;
      int rightLabelSize = 0;
      int stringWidth = 0;
      String leftLabel = new String();

      if (getNumberOfVars() > 0) {
         if (labelLeftAxis > 0) {
            Xaxis.fullGrid = 1;
            // Values are rounded to three decimals, so 12.34567 prints as 12.346. The longer of
            // the max and min strings sets the left margin, and on equal length the min string is
            // used.
            maxValueStr = String.valueOf(Math.round(plotVariable[getShowLeftVar()].axis.maxValue * 1000) / 1000.);
            minValueStr = String.valueOf(Math.round(plotVariable[getShowLeftVar()].axis.minValue * 1000) / 1000.);
            leftLabelSize = Math.max(maxValueStr.length(), minValueStr.length());
            if (maxValueStr.length() > minValueStr.length()) {
               leftLabel = maxValueStr;
            } else {
               leftLabel = minValueStr;
            }
         }
      }

      FontMetrics fM = g.getFontMetrics();
      int charHeight = fM.getHeight();
      stringWidth = fM.stringWidth(leftLabel);

      if (labelLeftAxis > 0) {
         leftLabelSize++;
      }

      for (i = 0; i < getNumberOfVars(); i++) {
         // Axis height is the component height minus 3 text lines plus half a line. For example,
         // 200 high with a charHeight of 16 gives 200-48+8 = 160.
         plotVariable[i].axis.pixelLength = getHeight() - ((charHeight) * 3) + (charHeight / 2);
      }
      dummyAxis.pixelLength = getHeight() - ((charHeight) * 3) + (charHeight / 2);
      // For example, a label width of 40, a tick size of 5 and a component width of 400 give
      // origin 53 and length 400-53-18 = 329.
      Xaxis.origin.x = stringWidth + Xaxis.tickMarkSize[0] + 8;
      Xaxis.pixelLength = getWidth() - Xaxis.origin.x - 18;
      // The baseline sits two text lines above the bottom, so 200-32 = 168.
      Xaxis.origin.y = getHeight() - (charHeight * 2);

      dummyAxis.origin = Xaxis.origin;
      for (i = 0; i < getNumberOfVars(); i++) {
         // These axes share the Xaxis origin object, so later changes to Xaxis.origin.x move them
         // too.
         plotVariable[i].axis.origin = Xaxis.origin;
         plotVariable[i].axis.gridLength = Xaxis.pixelLength;
      }
      if (getNumberOfVars() > 0) {
         Xaxis.gridLength = plotVariable[0].axis.pixelLength;
      }
      dummyXaxis.pixelLength = Xaxis.pixelLength;
      dummyXaxis.origin = Xaxis.origin;
   }

/**
* Draws the left axis and a line for each plot variable.
*/
   public int plotVariables(Graphics g) {
      int i;
      String[] custLabStrs = new String[20];
      plotVariable[getShowLeftVar()].axis.origin.x = Xaxis.origin.x;
      plotVariable[getShowLeftVar()].axis.tickDirection = 0;
      plotVariable[getShowLeftVar()].axis.setBackColor(getBackColor());
      plotVariable[getShowLeftVar()].axis.setAxisColor(getAxisColor());
      plotVariable[getShowLeftVar()].axis.setGridColor(getAxisColor());
      plotVariable[getShowLeftVar()].axis.setLabelColor(getAxisColor());
      if (drawLeftAxis) {
         plotVariable[getShowLeftVar()].axis.draw(g);
      }
      if (labelLeftAxis > 0) {
         if (plotVariable[getShowLeftVar()].customLabel > 0) {
            plotVariable[getShowLeftVar()].getAxisLabel(custLabStrs);
            plotVariable[getShowLeftVar()].axis.label(g, custLabStrs);
         } else {
            plotVariable[getShowLeftVar()].axis.label(g);
         }
      }
      if (isLeftGridOn()) {
         plotVariable[getShowLeftVar()].axis.gridLength = Xaxis.pixelLength;
         plotVariable[getShowLeftVar()].axis.drawGrid(g);
      }

      for (i = 0; i < getNumberOfVars(); i++) {
         // Every variable is forced to a 1-pixel line with lineOrBar 0, so case 0 always runs.
         // Span 8 uses plotYearLine.
         plotVariable[i].lineWidth = 1;
         plotVariable[i].lineOrBar = 0;   //just meant to be a line chart
         switch (plotVariable[i].lineOrBar) {
            case 0:
               if (getPlotSpan() == 8) {
                  plotYearLine(g, plotVariable[i]);
               } else {
                  plotLine(g, plotVariable[i]);
               }
               break;
            case 1:
               if (getPlotSpan() < 6) {
                  plotLine(g, plotVariable[i]);
               }
               break;
         }
      }
      return (0);
   }

/**
* Draws the plot into the given area for printing.
*/
   public synchronized int print(Graphics g, int width, int height) {
      // An 8-point italic font keeps charHeight small for the printed layout.
      g.setFont(new Font("Dialog", Font.ITALIC, 8));

      setupAxis();
      g.getFontMetrics();

      int lastOrigin = Xaxis.origin.x;
      int lastLength = Xaxis.pixelLength;

      printSize(g, width, height);

      draw(g);

      return (0);
   }

   private void printSize(Graphics g, int width, int height) {
      int i;

      int leftLabelSize = 0;
      int rightLabelSize = 0;

      if (getNumberOfVars() > 0) {
         if (labelLeftAxis > 0) {
            Xaxis.fullGrid = 1;
         }
      }

      FontMetrics fM = g.getFontMetrics();
      int charHeight = fM.getHeight();

      for (i = 0; i < getNumberOfVars(); i++) {
         // For example, height 300, labelXAxis 1 and charHeight 10 give 300 - 2.5*10 = 275.
         plotVariable[i].axis.pixelLength = (int)(height - ((1. + (labelXAxis * 1.5))) * charHeight);
      }
      dummyAxis.pixelLength = height;
      // The x axis keeps its current origin and takes the print width to the right of it.
      Xaxis.pixelLength = width - Xaxis.origin.x;

      dummyAxis.origin = Xaxis.origin;

      for (i = 0; i < getNumberOfVars(); i++) {
         plotVariable[i].axis.origin = Xaxis.origin;
         plotVariable[i].axis.gridLength = Xaxis.pixelLength;
      }
      if (getNumberOfVars() > 0) {
         Xaxis.gridLength = plotVariable[0].axis.pixelLength;
      }
      dummyXaxis.pixelLength = Xaxis.pixelLength;
      dummyXaxis.origin = Xaxis.origin;
   }

   public void setStartDate(DateTime aDate) {
      // plotStartDate holds the result of aDate.copy(), not aDate itself.
      super.setStartDate(aDate);

      //keep track of the true start date
      plotStartDate = (DateTime)aDate.copy();
   }
}
