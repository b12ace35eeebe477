package bulletin.win.panels;

import axis.HorizontalAxis;
import axis.PlotSpan;
import axis.VerticalAxis;

import database.WeatherRecord;

import datetime.DateTime;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.BorderFactory;

public class BarGraph extends AbstractBulletinPanel implements PlotSpan {
  // barometer measurement units
  private static final int IN = 0;
  private static final int MB = 1;

  private VerticalAxis leftAxis = new VerticalAxis(0);
  private HorizontalAxis Xaxis = new HorizontalAxis(11);
  private int unit = -1; // unit of measurement for barometer
  private int leftGrid;
  private int xGrid;
  int inForground;
  public int[] rawData = new int[25];
  public DateTime lastTime;
  public DateTime currentTime; // only to retain current time
  public DateTime startTime; // time of the beginning of the plot
  private Color lineColor;
  private int currentValue;
  private int currentPoint; // the point of the current time on rawData[]
  private int startHour;
  private double minValue;
  private double maxValue;
  private String unitStr;

  public BarGraph(int width, int height){
    int i;

    setSize(width, height);
    setTitle("BAROMETER");
    lastTime = new DateTime();
    currentTime = new DateTime();
    startTime = new DateTime();
    setBorder(BorderFactory.createBevelBorder(1,
                    Color.blue,
                    new Color(0,0,0x32)));
    // make the xaxis tick marks
    DateTime dataSearchDate = new DateTime();
    Xaxis.setup(dataSearchDate);
    // forground - background : for speeding up poll operation
    inForground = 1;
    xGrid = 1;
    leftGrid = 1;
    setDefaultColor();
    // Inverted limits make the first setupLeftAxis call fail the range test and always rescale.
    leftAxis.minValue = Short.MAX_VALUE;
    leftAxis.maxValue = Short.MIN_VALUE;
    leftAxis.maxDivisions = 5;
    unitStr = "in";
    // mark every slot as empty
    for(i=0; i<25; i++){
      // A reading equal to Short.MIN_VALUE would be taken for an empty slot and skipped.
      rawData[i] = Short.MIN_VALUE;  // here's a null marker
    }
    // set the current time, rounded down to 15 minutes
    currentTime.setCurrentTime();
    currentTime.packedTime = (currentTime.packedTime / 15) * 15;
    currentTime.unpackTime();
    // Four 15-minute slots per hour and 20 slots for the five hours before the current hour; at
    // 14:37 the time rounds to 14:30, so currentPoint is 22 and the plot starts at 09:00.
    currentPoint = 20 + (currentTime.min / 15);
    lastTime = (DateTime) currentTime.copy();
    startTime = (DateTime) currentTime.copy();
    startTime.decMinute(300);
    startTime.unpackTime();
    // Keeps only the hour so the plot always starts on the hour, which makes slot i fall at
    // startTime plus i times 15 minutes.
    startTime.packedTime = startTime.hour * 60;
    // Gives the current slot a value other than the empty marker, so the title and the line have a
    // point before the first reading arrives.
    rawData[currentPoint] = 0;
    // Inverted so the first real reading sets both limits.
    minValue = Short.MAX_VALUE;
    maxValue = Short.MIN_VALUE;
  }
  public synchronized void draw(Graphics g){
    if(g == null) return;
    g.setColor(Xaxis.axisColor);
    Xaxis.draw(g);
    if (xGrid == 1){
      g.setColor(Xaxis.axisColor);
      Xaxis.drawGrid(g);
    }
    // have to find the current barometer
    drawTitle(g, WeatherRecord.getBarometer(rawData[currentPoint]));
    setupLeftAxis();
    g.setColor(leftAxis.axisColor);
    drawLeftAxis(g);
    g.setColor(getTextColor());
    label(g);
    g.setColor(getTextColor());
    Xaxis.labelDaily(g, startTime.hour);
    plotLine(g);
  }
  // used to allow drawing left axis separately
  public void drawLeftAxis(Graphics g){
    if(g == null) return;
    leftAxis.draw(g);
    if (leftGrid == 1){
      leftAxis.drawGrid(g);
    }
  }
  public void drawTitle(Graphics g, double barReading){
    if(g == null) return;
    FontMetrics fM = g.getFontMetrics();
    int charHeight = fM.getHeight();
    String tmpStr = getTitle() + " " + barReading + " " + unitStr;
    g.setColor(getTextColor());
    int x = Xaxis.pixelLength / 2 - fM.stringWidth(tmpStr) / 2
              + leftAxis.origin.x;
    // Places the title one text line plus 3 pixels above the top of the left axis.
    int y = leftAxis.origin.y - leftAxis.pixelLength - charHeight - 3;
    g.drawString(tmpStr,x , y);
  }
  public int getCurrentPoint(){
    return currentPoint;
  }
  public VerticalAxis getLeftAxis(){
    return leftAxis;
  }
  public HorizontalAxis getXAxis(){
    return Xaxis;
  }
  public void label(Graphics g){
    if(g == null) return;
    leftAxis.label(g);
  }
  public synchronized void paintComponent(Graphics g){
    if(g == null) return;
    super.paintComponent(g);
    draw(g);
  }
  // plots the datapoints in rawData
  // rawData is gaurenteed to be in chrono order
  public void plotLine(Graphics g){
    int i;
    int x = 0;
    int y = 0;
    // this is the same every time, cache
    double yresolution = leftAxis.pixelLength;

    if (g == null) return;
    g.setColor(lineColor);
    // find first data point
    for (i=0; i<25; i++){
      if(rawData[i] == Short.MIN_VALUE) continue;
      x = Xaxis.tickMark[i];
      // y is the top of the graph minus an offset depending on the min and max
      // values of the graph
      y = (int) (leftAxis.origin.y - (yresolution *
         ((WeatherRecord.getBarometer(rawData[i])
         - leftAxis.minValue) / (leftAxis.maxValue - leftAxis.minValue))));
      // Works out to 2 * lineWidth + 4, so a lineWidth of 1 gives a 6-pixel dot.
      int width = x + leftAxis.lineWidth + 2 - (x - leftAxis.lineWidth - 2);
      int height = y + leftAxis.lineWidth + 2 - (y - leftAxis.lineWidth - 2);
      g.fillOval(x - leftAxis.lineWidth - 2, y - leftAxis.lineWidth - 2, width, height);
      // Moves past the first point before leaving, because break skips the loop's own increment.
      i++;
      break;
    }
    int x2 = 0;
    int y2 = 0;
    for (; i<25; i++){
      if(rawData[i] == Short.MIN_VALUE) continue;
      x2 = Xaxis.tickMark[i];
      // y is the top of the graph minus an offset depending on the min and max
      // values of the graph
      y2 = (int) (leftAxis.origin.y - (yresolution * ((WeatherRecord.getBarometer(rawData[i]) -
                            leftAxis.minValue) / (leftAxis.maxValue -
                            leftAxis.minValue))));

      // Two lines one pixel apart give a 2-pixel thick plot line.
      for (int k=0; k<2; k++){
        g.drawLine(x + k, y + k, x2 + k, y2 + k);
      }
      x = x2;
      y = y2;
    }
  }

  /**
   * records the reading every 15 minutes and redraws the graph
   * @param g Graphics Context
   * @param currentBar current barometer reading
   */
  public void poll(Graphics g, int currentBar) {
    if (g == null) return;
    currentTime.setCurrentTime();
    // record every 15 minutes
    currentValue = currentBar;
    if (inForground == 1) {
      g.setColor(getBackColor());  // needs to be in foreground call only
    } // if inForground
    // if 15 minutes has not elapsed then return
    if (!(currentTime.minuteDifference(lastTime) >= 15))
      return;
    lastTime = (DateTime) currentTime.copy();
    // When the last slot is filled, the window slides one hour: slots 4..24 move to 0..20 and
    // startTime moves on 60 minutes.
    if (currentPoint >= 24) {
      startTime.incMinute(60);
      startTime.unpackTime();
      // shift rawData[] back by one hour - throw away the oldest hour
      for (int i = 0; i < 21; i++) {
        rawData[i] = rawData[i + 4];
      }
      // clear the rest of the rawData[] to MIN_VALUE
      for(int i = 21; i<25;i++){
        rawData[i] = Short.MIN_VALUE;
      }
      // Slot 24 plus one is 25, which is 21 after the four-slot shift.
      currentPoint = 21;
      rawData[21] = currentBar; //the current point
      // this is just in case the window is in the background update the
      // innternal rawData array but don't update the visuals
      if (inForground == 1) draw(g);
      return;
    }
    // Pre-increment moves to the next slot before storing, so each poll fills exactly one new
    // slot.
    rawData[++currentPoint] = currentBar;
    // this is just in case the window is in the background
    if (inForground == 1) draw(g);
  }
  public void print(Graphics g, int x, int y) {
    // Saved before the origins are moved below, so the on-screen layout can be put back after
    // drawing.
    VerticalAxis leftAxis = this.leftAxis.copy();
    HorizontalAxis Xaxis = this.Xaxis.copy();
    FontMetrics fM = g.getFontMetrics();
    g.setColor(getBackColor());
    g.fillRect(x,y, getWidth(), getHeight());
    x += getLeftAxis().largestLabelSize(g) + getLeftAxis().tickMarkSize[0] + 5;
    y += getHeight() - (fM.getHeight() * 3);
    this.Xaxis.origin.x = this.leftAxis.origin.x = x + 5;
    this.Xaxis.origin.y = this.leftAxis.origin.y = y;
    draw(g);
    this.leftAxis = leftAxis.copy();
    this.Xaxis = Xaxis.copy();
  }
  /**
   * rescales the left axis around the current reading
   */
  public void reCalc(int unit){
    double spread = 0;
    switch(unit){
      case IN:
        spread = 0.04; // plus and minus 0.04 inches
        leftAxis.labelDecimals = 2;
        break;
      case MB:
        spread = 1.2; // plus and minus 1.2 mb
        leftAxis.labelDecimals = 1;
        break;
      case 2:
      case 3:
        spread = 1.6; // plus and minus 1.6
        leftAxis.labelDecimals = 1;
        break;
    }
    // Centres the axis on the current reading, replacing any range widened by setupLeftAxis.
    minValue = WeatherRecord.getBarometer(rawData[currentPoint]) - spread;
    maxValue = WeatherRecord.getBarometer(rawData[currentPoint]) + spread;
    leftAxis.scale(minValue, maxValue);
  }
  public void setAxisColor(Color color){
    leftAxis.axisColor = color;
    Xaxis.axisColor = color;
  }
  public void setAxisColor(Color axisColor, Color gridColor, Color backColor){
    leftAxis.setColor(axisColor, gridColor, backColor);
    Xaxis.setColor(axisColor, gridColor, backColor);
  }
  public void setAxisLabelColor(Color color){
    leftAxis.setLabelColor(color);
    Xaxis.setLabelColor(color);
  }
  public void setDefaultColor(){
    setBackColor(Color.black);
    setLineColor(Color.yellow);
    setAxisColor(Color.blue);
    setTextColor(Color.green);
  }
  // sets the color of the plot line
  public void setLineColor(Color color){
    lineColor = color;
  }
  public void setSize(int width, int height){
    super.setSize(width, height);
    // set frame width and heights
    setMinimumSize(new Dimension(getWidth(), getHeight()));
    setPreferredSize(new Dimension(getWidth(), getHeight()));
    setMaximumSize(new Dimension(getWidth(), getHeight()));
    // Now set the axis'
    leftAxis.pixelLength = height - 90;
    Xaxis.pixelLength = width - 70;
    Xaxis.origin.x = 50;
    Xaxis.origin.y = height - 50;
    // Both axes now share one origin object, so moving one origin moves the other.
    leftAxis.origin = Xaxis.origin;
    // Each axis draws its grid lines across the length of the other axis.
    leftAxis.gridLength = Xaxis.pixelLength;
    Xaxis.gridLength = leftAxis.pixelLength;
  }

  public void setupLeftAxis() {
    for (int i = 0; i < 25; i++){
      if(rawData[i] == Short.MIN_VALUE) continue;
      minValue = Math.min(minValue, WeatherRecord.getBarometer(rawData[i]));
      maxValue = Math.max(maxValue, WeatherRecord.getBarometer(rawData[i]));
    }
    // nothing to rescale while the values fit the current left axis range
    if (minValue >= leftAxis.minValue && maxValue <= leftAxis.maxValue) return;
    leftAxis.scale(minValue, maxValue);
  }
  public void updatePanelUI() {
    if(getBulletinUI() == null) return;
    setAxisColor(getPropertyColor(18),
               getPropertyColor(18),
               getPropertyColor(25));
    setAxisLabelColor(getPropertyColor(17));
    setLineColor(getPropertyColor(24));
  }
  public boolean updateUnits(int currentUnit, String currentUnitStr){
    // unit starts at -1, so the first call always reports a change.
    if(unit != currentUnit){  // if the measurement on the barometer changed
      unit = currentUnit;  // note the change in units
      unitStr = currentUnitStr;
      return true;
    }
    else return false;
  }
  public void updateValues() {
    updateUnits(WeatherRecord.getBarUnit(), WeatherRecord.barUnitStr);
    // The current slot is written before reCalc, which centres the axis on rawData[currentPoint].
    rawData[currentPoint] = bD.barometer;
    reCalc(WeatherRecord.getBarUnit());
    repaint();
    Graphics g = getGraphics();
    poll(g, bD.getBarometer());
    if (g != null) g.dispose();
  }
}// BarGraph
