package plot.win.stripchart;

import axis.HorizontalAxis;
import axis.PlotSpan;
import axis.VerticalAxis;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeMonitorCharts;

import database.WeatherRecord;

import datetime.DateTime;

import filesystem.FileChooser;
import filesystem.FileType;

import globals.Constants;
import globals.Globals;
import globals.PlotColors;
import globals.ProgConfigData;
import globals.WStation;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.UIManager;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;

import serial.Serial;

/**************************************************************************
*
* Class StripWin -
*
*  This is the main control panel for the strip charts.
*
**************************************************************************/

public class StripWin extends JFrame
  implements PlotSpan, PlotVariableConstants, RealtimeMonitorCharts, Constants, Globals, PlotColors,
             ActionListener, Printable, Runnable
{
private Vector middleData = new Vector();          // what vars are being displayed


private String lastItem1 = "";             // last selected middle list item
private static boolean autoUpdate;         // thread to auto update the chart when the
private Thread autoUpdateThread;           //    Vantage is active
private Thread updateVantageThread;        // thread to update Vantage
private Thread printThread;

//=================================================================
// stuff for printing
//=================================================================
private int imageX, imageY;
private int pageWidth, pageHeight;
private int plotPrintHeight, plotPrintWidth;

//===========================================================================
// main() -
//===========================================================================
public static void main (String args[])
{
try
  {
  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

  StripWin aStripCS = null;
  // The database path has to be set before the window is built.
  wdb.setPath(WStation.programPath(), "sta");
  aStripCS = new StripWin();

  aStripCS.addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent e) {System.exit(0);}});
  aStripCS.open();
  }
catch (Throwable exception)
  {
  System.err.println("Exception occurred in main() of javax.swing.JFrame");
  exception.printStackTrace(System.out);
  }
}

public boolean makeDefault()
{
String fileName = getDefaultFileName();

return(saveChart(WStation.programPath(), fileName));
}



public void makeDefaultMI_ActionPerformed(ActionEvent actionEvent)
{
   makeDefault();
}

public void middleLArrowBTN_ActionPerformed(ActionEvent actionEvent)
{
   jumpBackwardMiddle();
}

public void middleList_ListSelectionEvents()
{
getJPanel8().getGraphics();
int      varNo;

// Nothing changes when the selected text maps to no variable (-1).
varNo = PlotVariable.getVarNo((String) getMiddleList().getSelectedValue());

if (varNo == -1)
   return;

getMiddleVarLabel().setText(((String) getMiddleList().getSelectedValue()) + "   " +
                            WeatherRecord.getUnitStr(varNo));
getMiddleVarLabel().setForeground(ProgConfigData.pConfig.plotColor[varNo]);
Color color = ProgConfigData.pConfig.plotColor[varNo];
getJPanel12().setBorder(BorderFactory.createLineBorder(color, 1));

// The panel background is the plot colour darkened three times, so it differs from the
// plain-coloured border and label.
for (int i=0;i<3;i++)
   color = color.darker();
getJPanel12().setBackground(color);

// Remembered before rescaling so the selection can be found again after the list data is replaced.
lastItem1 = (String) getMiddleList().getSelectedValue();
scaleAxis(getPlot(2), getMiddleList());
}

/**
 * Synchronized because middleData is changed here and then pushed into the list as a whole.
 */
public synchronized void middleMenuActionPerformed(JCheckBoxMenuItem menuItem)
{
if (menuItem.isSelected())
   {
   middleData.addElement(menuItem.getText());
   addVariable(getPlot(2), PlotVariable.getVarNo(menuItem.getText()));
   setDateLabel(getPlot(2));
   }
else
   {
   middleData.removeElement(menuItem.getText());
   getPlot(2).removeVariable(PlotVariable.getVarNo(menuItem.getText()));
   getMiddleVarLabel().setForeground(ProgConfigData.pConfig.stripChartWinColor);
   getJPanel12().setBackground(ProgConfigData.pConfig.stripChartWinColor);
   getJPanel12().setBorder(BorderFactory.createLineBorder(ProgConfigData.pConfig.stripChartWinColor, 1));
   }

// The list always shows middleData, so its order is the order in which items were checked.
getMiddleList().setListData(middleData);
getPlot(2).repaint();
}

public void middleRArrowBTN_ActionPerformed(ActionEvent actionEvent)
{
   jumpForwardMiddle();
}

public void middleZoomInBTN_ActionPerformed(ActionEvent actionEvent)
{
   zoomInMiddle();
}

public void middleZoomOutBTN_ActionPerformed(ActionEvent actionEvent)
{
   zoomOutMiddle();
}

public void open()
{
// The charts have to exist before the default settings are loaded into them.
createStripCharts();

loadDefault();
autoUpdate(true);
setVisible(true);
BulletinData.stripCSIsOpen = true;
}

//===========================================================================
// print() -
//===========================================================================
public void print()
{
PrinterJob printerJob = PrinterJob.getPrinterJob();
PageFormat pf         = printerJob.defaultPage();
Paper      paper      = new Paper();

double margins = 12.0;
// 612 by 792 points is a US Letter sheet; with 12-point margins the printable area is 588 by 768.
double pageWidth = 612-(margins*2.0);
double pageHeight = 792-(margins*2.0);

// Both branches set the same area; only the orientation differs, portrait on Mac OS X and
// landscape elsewhere.
if (System.getProperty("os.name").equals("Mac OS X"))
   {
   paper.setImageableArea(margins, margins, pageWidth, pageHeight);
   pf.setOrientation(PageFormat.PORTRAIT);
   }
else
   {
   paper.setImageableArea(margins, margins, pageWidth, pageHeight);
   pf.setOrientation(PageFormat.LANDSCAPE);
   }

pf.setPaper(paper);
printerJob.setPrintable(this, pf);

mWin.setText("Printing ... please wait");
mWin.setVisible(true);

// bump up this threads priority
Thread.currentThread().setPriority(8);
try
   {
   printerJob.print();
   }
catch (PrinterException e)
   {
   System.out.println(e);
   }

mWin.setVisible(false);
}


//===========================================================================
// print(Graphics g, PageFormat pf, int index) -
//===========================================================================
public int print(Graphics g, PageFormat pf, int index)
{
// Everything goes on one page, so any index past 0 ends the job.
if (index >= 1)
   return(Printable.NO_SUCH_PAGE);

//========================================================================
// Mac OS X prints in portrait, other systems in landscape, so handle
// each separately.
//========================================================================
if (System.getProperty("os.name").equals("Mac OS X"))
   printMac(g, pf, index);
else
   {
   int  x[] = new int[1], y[] = new int[1];

   imageX = (int) pf.getImageableX();
   imageY = (int) pf.getImageableY();
   pageWidth = (int) pf.getImageableWidth();
   pageHeight = (int) pf.getImageableHeight();
   // The three plots share the page height, each taking a quarter. The width keeps 220 points on
   // the right for the variable box: an imageable area 768 wide and 588 high gives plots 548 by
   // 147.
   plotPrintHeight = pageHeight / 4;
   plotPrintWidth  = pageWidth - 220;

   // print top plot
   x[0] = getPlot(1).Xaxis.origin.x + imageX + 2;
   y[0] = imageY + plotPrintHeight;
   printChart(g, getPlot(1), x, y);

   // print middle plot
   printChart(g, getPlot(2), x, y);

   // print bottom plot
   printChart(g, getPlot(3), x, y);
   }

return(Printable.PAGE_EXISTS);
}

//===========================================================================
// print_ActionPerformed(ActionEvent actionEvent) -
//===========================================================================
public void print_ActionPerformed(ActionEvent actionEvent)
{
// A new thread is made on each request; run() recognises it only while printThread still points to
// it.
printThread = new Thread(this);
printThread.setPriority(Thread.MAX_PRIORITY);
printThread.start();
}

//===========================================================================
// printChart(Graphics g, StripPlot sPlot, int x[], int y[]) -
//===========================================================================
public void printChart(Graphics g, StripPlot sPlot, int x[], int y[])
{
// The plot's axes are changed for printing, so copies are kept here and put back at the end. This
// leaves the on-screen layout as it was.
VerticalAxis   dummyAxis   = (VerticalAxis) sPlot.dummyAxis.copy();
HorizontalAxis Xaxis       = (HorizontalAxis) sPlot.Xaxis.copy();
HorizontalAxis dummyXaxis  = (HorizontalAxis) sPlot.dummyXaxis.copy();

sPlot.Xaxis.origin.x   = x[0];
sPlot.Xaxis.origin.y   = y[0];

// print the plot
sPlot.print(g, plotPrintWidth, plotPrintHeight);

// print date for plot
printChartDate(g, sPlot);

// print variable name box
printVarBox(g, sPlot);

FontMetrics fM = g.getFontMetrics();
// x and y are one-element arrays shared by all three calls. Advancing y here moves the next plot
// below this one plus two text lines.
y[0] += plotPrintHeight + (fM.getHeight()*2);

// restore
sPlot.dummyAxis  = (VerticalAxis) dummyAxis.copy();
sPlot.Xaxis      = (HorizontalAxis) Xaxis.copy();
sPlot.dummyXaxis = (HorizontalAxis) dummyXaxis.copy();
}

//===========================================================================
// printChartDate(Graphics g, StripPlot sPlot) -
//===========================================================================
public void printChartDate(Graphics g, StripPlot sPlot)
{
String  dateStr = new String();
int textSize =0;
FontMetrics fM = g.getFontMetrics();

dateStr = getChartDate(sPlot);

g.setFont(new Font("Dialog", Font.PLAIN, 11));
fM = g.getFontMetrics();

g.setColor(Color.black);
textSize = fM.charsWidth(dateStr.toCharArray(), 0, dateStr.length());
g.drawString(dateStr, pageWidth/2-(textSize/2),
                      sPlot.Xaxis.origin.y+(fM.getHeight()*2)+10);
}

//===========================================================================
// printChartMac(Graphics g, StripPlot sPlot, int x[], int y[]) -
//===========================================================================
public void printChartMac(Graphics g, StripPlot sPlot, int x[], int y[])
{
VerticalAxis   dummyAxis   = (VerticalAxis) sPlot.dummyAxis.copy();
HorizontalAxis Xaxis       = (HorizontalAxis) sPlot.Xaxis.copy();
HorizontalAxis dummyXaxis  = (HorizontalAxis) sPlot.dummyXaxis.copy();

sPlot.Xaxis.origin.x = x[0];
sPlot.Xaxis.origin.y = y[0];
sPlot.print(g, plotPrintWidth, plotPrintHeight);

String  dateStr = new String();
String  varName = new String();
String  textStr = new String();
Color   varColor = Color.white;
int textSize =0;
FontMetrics fM = g.getFontMetrics();

dateStr = getChartDate(sPlot);

g.setFont(new Font("Dialog", Font.PLAIN, 10));
fM = g.getFontMetrics();

for (int i=0;i<sPlot.getNumberOfVars();i++)
   {
   if (sPlot.plotVariable[i].getVarNo() == sPlot.getLeftAxisVar())
      {
      varName = sPlot.plotVariable[i].getName();
      varColor = sPlot.plotVariable[i].lineColor;
      break;
      }
   }

g.setColor(Color.black);
textStr = dateStr;
textSize = fM.stringWidth(textStr);
g.drawString(textStr, pageWidth/2-(textSize/2), sPlot.Xaxis.origin.y+(fM.getHeight()*2)+10);

textStr = new String("Time Span: " + spanStr[sPlot.getPlotSpan()]);
textSize = fM.stringWidth(textStr);
g.drawString(textStr, pageWidth/2-(textSize/2), sPlot.Xaxis.origin.y+(fM.getHeight()*3)+10);

textStr = varName;
textSize = fM.stringWidth(textStr);
g.drawString(textStr, pageWidth/2-(textSize/2), sPlot.Xaxis.origin.y+(fM.getHeight()*4)+10);

g.setColor(varColor);
g.fillRect(pageWidth/2+textSize/2+20, sPlot.Xaxis.origin.y+(fM.getHeight()*4),
           10, 10);

g.setColor(Color.black);
g.drawRect(pageWidth/2+textSize/2+20, sPlot.Xaxis.origin.y+(fM.getHeight()*4),
           10, 10);

fM = g.getFontMetrics();
// Moves down five text lines, because the date, span and variable lines are drawn at two, three
// and four line heights below the axis.
y[0] += plotPrintHeight + (fM.getHeight()*5);

// restore
sPlot.dummyAxis  = (VerticalAxis) dummyAxis.copy();
sPlot.Xaxis      = (HorizontalAxis) Xaxis.copy();
sPlot.dummyXaxis = (HorizontalAxis) dummyXaxis.copy();
}

//===========================================================================
// printMac(Graphics g, PageFormat pf, int index) -
//===========================================================================
public void printMac(Graphics g, PageFormat pf, int index)
{
int  x[] = new int[1], y[] = new int[1];

imageX = (int) pf.getImageableX();
imageY = (int) pf.getImageableY();
pageWidth = (int) pf.getImageableWidth();
pageHeight = (int) pf.getImageableHeight();
// Portrait uses a fixed plot height and keeps only 100 points on the right, because the variable
// text goes under each plot instead of beside it.
plotPrintHeight = 153;
plotPrintWidth  = pageWidth - 100;

// print top plot
x[0] = getPlot(1).Xaxis.origin.x + imageX + 2;
y[0] = imageY + plotPrintHeight;
printChartMac(g, getPlot(1), x, y);

// print middle plot
printChartMac(g, getPlot(2), x, y);

// print bottom plot
printChartMac(g, getPlot(3), x, y);
}

//===========================================================================
// printMI_ActionPerformed(ActionEvent actionEvent) -
//===========================================================================
public void printMI_ActionPerformed(ActionEvent actionEvent)
{
printThread = new Thread(this);
printThread.setPriority(Thread.MAX_PRIORITY);
printThread.start();
}

//===========================================================================
// printVarBox(Graphics g, StripPlot sPlot) -
//===========================================================================
public void printVarBox(Graphics g, StripPlot sPlot)
{
int x=0, y=0, width=0, height=0, rectX=0, rectY=0;

g.setFont(new Font("Dialog", Font.PLAIN, 11));
FontMetrics fM = g.getFontMetrics();

// draw box
rectX = imageX + sPlot.Xaxis.origin.x+sPlot.Xaxis.pixelLength+2;
rectY = sPlot.Xaxis.origin.y - sPlot.dummyAxis.pixelLength+fM.getHeight();
width = pageWidth -  rectX;
height = sPlot.dummyAxis.pixelLength - fM.getHeight();
g.setColor(Color.black);
g.drawRect(rectX, rectY, width, height);

// print labels
x = rectX + 8;
y = rectY + (fM.getHeight()*2);

// Only the variable on the left axis is labelled, and the method returns after the first match. If
// none matches, the box is drawn empty.
for (int i=0;i<sPlot.getNumberOfVars();i++)
   {
   if (sPlot.plotVariable[i].getVarNo() == sPlot.getLeftAxisVar())
      {
      String varName = sPlot.plotVariable[i].getName();
      Color varColor = sPlot.plotVariable[i].lineColor;
      g.setColor(Color.black);
      g.drawString(varName, x, y);
      g.drawString("Time Span:  " + spanStr[sPlot.getPlotSpan()], x, y + fM.getHeight());
      int nameWidth = fM.charsWidth(varName.toCharArray(), 0, varName.length());
      g.drawRect(x + nameWidth+10, y-(fM.getHeight()/2), 10, 10);
      g.setColor(varColor);
      g.fillRect(x + nameWidth+10, y-(fM.getHeight()/2), 10, 10);
      return;
      }
   }
}

public static int putNewRecordAway(DateTime recDate, int i)
{
WeatherRecord newRec = new WeatherRecord();

new DateTime();

// Each archived record takes 21 bytes of Serial.receiveBuffer, so record i starts at i*21 and the
// other offsets are fixed positions within it. A raw 32767 means no reading and is stored as
// -32768; calibration is added only to real readings.
newRec.hiOutsideTemp = (short) serial_2.getNumber(Serial.receiveBuffer, (i*21)+12, (i*21)+13);
if (newRec.hiOutsideTemp == 32767)
   newRec.hiOutsideTemp = -32768;
else
   newRec.hiOutsideTemp +=  WStation.station.tempCal;

newRec.lowOutsideTemp = (short) serial_2.getNumber(Serial.receiveBuffer, (i*21)+19, (i*21)+20);
if (newRec.lowOutsideTemp == 32767)
   newRec.lowOutsideTemp = -32768;
else
   newRec.lowOutsideTemp += WStation.station.tempCal;

newRec.insideTemp = (short) serial_2.getNumber(Serial.receiveBuffer, (i*21)+6, (i*21)+7);
if (newRec.insideTemp == 32767)
   newRec.insideTemp = -32768;
else
   newRec.insideTemp += WStation.station.tempInCal;

newRec.outsideTemp = (short) serial_2.getNumber(Serial.receiveBuffer, (i*21)+8, (i*21)+9);
// The current outside temperature is also stored as missing when the high outside temperature was
// missing.
if ((newRec.outsideTemp  == 32767) ||
    (newRec.hiOutsideTemp  == -32768))
   newRec.outsideTemp = -32768;
else
   newRec.outsideTemp += WStation.station.tempCal;

// The barometer calibration is skipped only when the raw value is -32768.
newRec.barometer = (short) serial_2.getNumber(Serial.receiveBuffer, i*21, (i*21)+1);
if (newRec.barometer != -32768)
   {
   newRec.barometer += WStation.station.barCal;
   }

// Humidity uses the low 7 bits; 127 is kept as the no-reading value and anything else outside
// 1..100 is forced to 100.
newRec.insideHum = (byte) (Serial.receiveBuffer[(i*21)+2] & 0x7F);
if (newRec.insideHum != 127)
  if ((newRec.insideHum > 100) || (newRec.insideHum < 1))
     newRec.insideHum = 100;

newRec.outsideHum = (byte) (Serial.receiveBuffer[(i*21)+3] & 0x7F);
if (newRec.outsideHum != 127)
   {
   newRec.outsideHum += WStation.station.humCal;
   if ((newRec.outsideHum > 100) || (newRec.outsideHum < 1))
      newRec.outsideHum = 100;
   }

// The count is kept in the low 12 bits and the rain collector model from the station goes into the
// top 4 bits.
newRec.rain = (short) Serial.receiveBuffer[(i*21)+4];
newRec.rain = (short) ((newRec.rain & 0xFFF) + (WStation.station.rainCModel << 12));

newRec.windSpeed = (byte) (Serial.receiveBuffer[(i*21)+10] & 0x7F);
newRec.windDirection = (byte) (Serial.receiveBuffer[(i*21)+11] & 0x7F);
newRec.hiWindSpeed = Serial.receiveBuffer[(i*21)+14];
newRec.archiveInterval = (byte) WStation.station.aPeriod;

// Temperatures are held in tenths, so a raw 723 gives 72.3 for the dew point and wind chill
// formulas.
double theHumidity = (double) newRec.outsideHum;
double theTemp = ((double) newRec.outsideTemp / 10.0);


// Dew point is missing when either of its inputs is missing, or when calcDew returns -32768.0.
if ((newRec.outsideTemp == -32768) ||
    (newRec.outsideHum == 127))
   newRec.dewPoint = -32768;
else
   {
   double D = WeatherRecord.calcDew(theHumidity, theTemp);
   if (D != -32768.0)
      {
      // Rounds half away from zero before the cast truncates: D = -3.46 gives -35.1, stored as
      // -35; D = 3.46 gives 35.1, stored as 35.
      if (D < 0.0)
         newRec.dewPoint = (short) ((D * 10.0) - .5);
      else
         newRec.dewPoint = (short) ((D * 10.0) + .5);
      }
   else
      newRec.dewPoint = -32768;
   }

if (newRec.outsideTemp == -32768)
   newRec.windChill = -32768;
else
   {
   double W = WeatherRecord.calcChill(newRec.windSpeed, theTemp);
   if (W < 0.0)
      newRec.windChill = (short) ((W * 10.0) - .5);
   else
      newRec.windChill = (short) ((W * 10.0) + .5);
   }

newRec.month = recDate.month;
newRec.day   = recDate.day;
newRec.year  = recDate.year;
newRec.packedTime = (short) recDate.packedTime;

// The record goes to the rain database first, so a failure there returns -1 before anything
// reaches wdb.
if (rainDB.haveFile)
   {
   if (rainDB.put(newRec) == false)
      return(-1);
   }

// A record stamped 0 is appended twice, as 1440 of the previous day and as 0 of this day. recDate
// is decremented and then incremented again, so the caller gets its date back unchanged.
if (newRec.packedTime == 0)
   {                             // midnight is saved as 1440 of the previous day and 0 of this day
   recDate.decrement();
   newRec.month = recDate.month;
   newRec.day   = recDate.day;
   newRec.year  = recDate.year;
   newRec.packedTime = 1440;
   if (wdb.appendRecord(newRec) == -1)
      return(-1);

   recDate.increment();
   newRec.month = recDate.month;
   newRec.day   = recDate.day;
   newRec.year  = recDate.year;
   newRec.packedTime = 0;
   if (wdb.appendRecord(newRec) == -1)
      return(-1);
   }
else if (wdb.appendRecord(newRec) == -1)
   return(-1);

// 0 means every write succeeded; any failed write returns -1 straight away.
return(0);
}

//===========================================================================
// restoreChart(ChartSettings cS) -
//===========================================================================
public void restoreChart(ChartSettings cS)
{
int        i=0, k=0;
DateTime   leftDate = new DateTime();
new DateTime();
PlotVariable v = new PlotVariable();

// All three plots are cleared before rebuilding, so a restore never adds to the variables already
// shown.
for (i=0;i<3;i++)
   {
   getPlot(i+1).removeVariables();
   getPlot(i+1).likeScalesOn(true);
   }

// rebuild the chart
for (i=0;i<3;i++)
   {
   // set the left and right edge dates
   leftDate = new DateTime();
   leftDate.packedTime = cS.packedTime[i];
   leftDate.unpackTime();
   // The time is unpacked before setDate, and the plot gets a copy so later changes to leftDate do
   // not move its start.
   leftDate.setDate(cS.packedDate[i]);
   getPlot(i+1).setStartDate((DateTime) leftDate.copy());

   // put variables on the chart
   for (k=0;k<cS.numberOfVariables[i];k++)
      {
      v = getVariable(cS.plotVariableNo[i][k], leftDate);
      getPlot(i+1).addVariable(v);
      getPlot(i+1).drawLeftAxis = true;
      getPlot(i+1).setLeftGridOn(true);
      getPlot(i+1).setTimeGridOn(true);
      // Variable number 7 gets 8 axis divisions and all others get 5.
      if (cS.plotVariableNo[i][k] == 7)
         v.axis_2.maxDivisions = 8;
      else
         v.axis_2.maxDivisions = 5;
      v.axis_2.canEditMaxMin = 0;
      }
   }

// Span and left-variable choice are set only after every plot has its variables.
for (i=0;i<3;i++)
   {
   getPlot(i+1).setPlotSpan(cS.plotSpan[i]);
   getPlot(i+1).setShowLeftVar(cS.showLeftVar[i]);
   }
}

/**
 * The same Runnable serves three threads, so the work is chosen by which thread is running.
 */
public void run()
{
Thread currentThread = Thread.currentThread();

if (currentThread == updateVantageThread)
   updateVantage();

if (currentThread == autoUpdateThread)
   autoUpdate(getAutoUpdateCB().isSelected());

if (currentThread == printThread)
   print();
}

//===========================================================================
// save(String fullPath, Object obj) - write an object to a file
//===========================================================================
private boolean save(String fullPath, Object obj)
 {
 try
    {
    FileOutputStream f = new FileOutputStream(fullPath);
    ObjectOutputStream objOut = new ObjectOutputStream(f);
    objOut.writeObject(obj);
    }
 catch (IOException e)
    {
    System.out.println(e.toString());
    return(false);
    }

return(true);
}

public void saveChart()
{
FileChooser fChooser = new FileChooser(this);
File f = new File(WStation.programPath());
fChooser.getJFileChooser().setCurrentDirectory(f);
FileType fFilter = new FileType();
fFilter.addExtension(".str");
fFilter.setDescription("*.str");
fChooser.getJFileChooser().setFileFilter(fFilter);
// -1 from the dialog means nothing was chosen.
if (fChooser.showSaveDialog("Save Plot") == -1)
   return;
String name = fChooser.getJFileChooser().getSelectedFile().getName();
if (name == null)
   return;
// Adds the .str extension only when it is missing, so "plot" becomes "plot.str" but "plot.str"
// stays as it is.
if (!name.endsWith(".str"))
   name = name + ".str";
saveChart(f.getPath(), name);
}

} // end of StripWin
