/*
 * Draws a wind-speed dial on a Swing panel: a bevelled face with tick marks and number labels, a
 * coloured arc and a needle for the current speed, a thin line for the high speed, and text rows
 * for speed, high and ten-minute average. updateValues copies readings into currentValue and calls
 * repaint. paintComponent then runs draw, which paints the fixed face and resets oldValue to the
 * sentinel -32768, and then updatePanel, which sees the changed values and draws the arc and
 * needle. setMeterSize must run before painting, since it sets radius, meterOrigin and the tick
 * angles that the drawing methods read. Arc and tick angles use the Graphics convention of degrees
 * counterclockwise from three o'clock, while needle angles are measured clockwise from twelve
 * o'clock and converted.
 */
package bulletin.win.panels;

import database.WeatherRecord;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

public class Meter extends AbstractBulletinPanel
  {
    /**
     * Label text for each tick, index 0 holding minValue and index divisions holding maxValue;
     * twelve slots allow at most eleven divisions.
     */
    protected String[] tickLabel = new String[12];
    /**
     * Set by drawTitle from the current Graphics and read by centerOfText, so a title must be
     * drawn before any text is centred.
     */
    protected FontMetrics fM;
    /**
     * Centre of the dial in panel pixels, set by setMeterSize; print moves it for a while and then
     * restores it.
     */
    protected Point meterOrigin = new Point();
    protected Point start = new Point();
    private int windUnit = 0;
    private Color windArcColor;
    private Color outerMeterColor = Color.black;
    private Color innerMeterColor = Color.blue;
    protected double minValue;
    protected double maxValue;
    /**
     * Slot 0 is the current speed, 1 the high and 2 the ten-minute average; -32768 and 32767 mean
     * no reading and are never displayed.
     */
    protected double currentValue[] = new double[3];
    /**
     * Values as they were when updatePanel last drew; when all three equal currentValue,
     * updatePanel draws nothing.
     */
    protected double oldValue[] = new double[3];
    /**
     * Degrees counterclockwise from three o'clock for the first and last tick; setMeterSize
     * recomputes both from divisions.
     */
    protected int startAngle;
    protected int endAngle;
    /**
     * Added to the scaled value to give a clockwise needle angle; 247 puts the zero position at
     * 203 degrees on the arc scale.
     */
    protected int needleStartAngle;
    protected Color needleColor;
    /**
     * Half of the size passed to setMeterSize.
     */
    protected int radius;
    protected int maxDivisions;
    /**
     * Number of intervals on the scale; ticks and labels are drawn divisions + 1 times.
     */
    protected int divisions = 0;
	protected int labelSize[] = new int[2];
    protected int tickSize;
    /**
     * Extra outward distance of labels beyond radius, set to 7 by setMeterSize.
     */
    protected int labelSpacing;
    protected String units;
    
    /**
     * Only the panel defaults are set here; title, unit text, range and divisions keep their field
     * defaults.
     */
    public Meter ()
      {
        initialize();
      }

    /**
     * Uses a default size of 206 by 233 for the given unit code.
     */
    public Meter (int windUnit)
      {
        this(windUnit, 206, 233);
      }
      
    /**
     * Unit code 0 selects the MPH range.
     */
    public Meter (int width, int height)
      {
        this(0, width, height);
      }

    public Meter (int windUnit, int width, int height)
      {
        initialize();
        setTitle("WIND SPEED");
        setFont(new java.awt.Font("SansSerif", 0, 12));
        this.windUnit = windUnit;
        // Goes through the overridden setSize, which pins minimum, preferred and maximum sizes to
        // this size.
        setSize(width, height);
        labelSize[0] = 2;
		labelSize[1] = 3;
        minValue = 0;
        currentValue[0] = 0;
        currentValue[1] = 0;
        oldValue[0] = 0;
        oldValue[1] = 0;
        startAngle = 203;
        needleStartAngle = 247;
        // Each known unit gets ten divisions; for example code 2 gives 0 to 30 in steps of 3. Any
        // other code leaves maxValue at zero and units unset.
        switch (windUnit)
          {
            case 0:
              maxValue = 20;
              divisions = 10;
              units = "MPH: ";
              break;
            case 1:
              maxValue = 20.0F;
              divisions = 10;
              units = "KNOT: ";
              break;
            case 2:
              maxValue = 30.0F;
              divisions = 10;
              units = "KPH: ";
              break;
            case 3:
              maxValue = 10.0F;
              divisions = 10;
              units = "M/S: ";
              break;
            default:
              break;
          }
        setDefaultColor();
        tickSize = 7;
        // Speed and high start as the no-reading sentinel, so until a reading arrives updatePanel
        // draws only the centre sphere; slot 2 stays 0.
        for (int i = 0; i < 2; i++)
          {
            oldValue[i] = -32768;
            currentValue[i] = -32768;
          }
      }

    /**
     * These only pass through to the superclass: no name, border, title, unit text, range or
     * divisions are set.
     */
    public Meter (LayoutManager layout)
      {
        super(layout);
      }
      
    public Meter (LayoutManager layout, boolean isDoubleBuffered) 
      {
        super(layout, isDoubleBuffered);
      }
      
    public Meter (boolean isDoubleBuffered) 
      {
        super(isDoubleBuffered);
      }

    /**
     * Half the pixel width of text, measured with fM from the last drawTitle.
     */
    protected int centerOfText(String text)
    {
        return fM.stringWidth(text) / 2;
    }

    /**
     * Only the unit label changes and the panel repaints; maxValue and divisions keep the range
     * chosen earlier.
     */
    public void checkUnits(int windUnit)
    {
        if(this.windUnit != windUnit)
        {
            switch(windUnit)
            {
                case 0:
                    units = "MPH:";
                    break;

                case 1:
                    units = "KNOT:";
                    break;

                case 2:
                    units = "KMH:";
                    break;

                case 3:
                    units = "M/S:";
                    break;

                default:
                    break;
            }
            repaint();
        }
        this.windUnit = windUnit;
    }

    public void displayAvgValue(Graphics g, Color color, double dValue)
    {
        if(g == null)
            return;
        if(dValue != -32768D && dValue != 32767D)
        {
            g.setColor(color);
            int x = meterOrigin.x - 30;
            int y = meterOrigin.y + 77;
            g.drawString((new StringBuffer(String.valueOf("10 MIN AVG: "))).append(dValue).toString(), x, y);
        }
    }

    public void displayHighValue(Graphics g, Color color, double dValue)
    {
        if(g == null)
            return;
        if(dValue != -32768D && dValue != 32767D)
        {
            g.setColor(color);
            int x = meterOrigin.x - 30;
            int y = meterOrigin.y + 65;
            g.drawString((new StringBuffer(String.valueOf("HIGH: "))).append(dValue).toString(), x, y);
        }
    }

    /**
     * The three text rows sit 30 pixels left of the centre, at 53, 65 and 77 pixels below it, for
     * speed, high and average.
     */
    public void displayValue(Graphics g, Color color, double dValue)
    {
        if(g == null)
            return;
        if(dValue != -32768D && dValue != 32767D)
        {
            g.setColor(color);
            int x = meterOrigin.x - 30;
            int y = meterOrigin.y + 53;
            g.drawString((new StringBuffer(String.valueOf(units))).append(" ").append(dValue).toString(), x, y);
        }
    }

    /**
     * Paints the fixed face in three nested fills: the outer colour one pixel beyond radius, the
     * inner colour six pixels in, and the background face inset further with a wider sweep, which
     * leaves a band of the meter colours along the rim.
     */
    public synchronized void draw(Graphics g)
    {
        if(g == null) {
        	return;
        }    
        g.setColor (getTextColor());
        drawTitle(g);
        g.setColor (getOuterMeterColor());
        // A sweep of -235 runs clockwise from 206 degrees to -29, just past the last tick at -27
        // when there are ten divisions.
        g.fillArc(meterOrigin.x - radius - 1, meterOrigin.y - radius - 1, radius * 2 + 2, radius * 2 + 2, 206, -235);
        g.setColor (getInnerMeterColor());
        g.fillArc(meterOrigin.x - radius + 6, meterOrigin.y - radius + 6, radius * 2 - 12, radius * 2 - 12, 206, -235);
        g.setColor (getBackColor());
        g.fillArc(meterOrigin.x - radius + 14, meterOrigin.y - radius + 9, radius * 2 - 28, radius * 2 - 24, 218, -255);
        g.setColor (getTextColor());
        drawTicks(g);
        label(g);
        // Each old slot is reset to the sentinel after its text is drawn, so that updatePanel,
        // which paintComponent calls next, sees a change and redraws the arc and needle over this
        // fresh face instead of returning early.
        displayValue(g, getTextColor(), currentValue[0]);
    	oldValue[0] = -32768;
        displayHighValue(g, getTextColor(), currentValue[1]);
    	oldValue[1] = -32768;
        displayAvgValue(g, getTextColor(), currentValue[2]);
    	oldValue[2] = -32768;
    }
    
    /**
     * Fills a wedge of the given sweep from 206 degrees in color, then covers all but its outer
     * six pixels with the inner ring and background fills, leaving a coloured band along the rim;
     * a negative angle sweeps clockwise.
     */
    public void drawArc(Graphics g, Color color, int angle) 
        {
          if(g == null)
            return;
          g.setColor(color);
          g.fillArc(meterOrigin.x - radius, meterOrigin.y - radius, radius * 2, radius * 2, 206, angle);
          g.setColor(getInnerMeterColor());
          g.fillArc(meterOrigin.x-radius+6, meterOrigin.y-radius+6, radius*2-12, radius*2-12, 206,-235) ;   
          g.setColor(getBackColor());
          g.fillArc(meterOrigin.x-radius+14, meterOrigin.y-radius+9, radius*2-28, radius*2-24, 218,-255) ;
          g.setColor(getInnerMeterColor());
          // The fills above covered the ticks, so they are drawn again, here in the inner meter
          // colour.
          drawTicks(g);
        }   
        

        

    /**
     * Three stacked ovals, each a little smaller than the last; with width and height 15 the outer
     * one is 21 pixels wide and starts 10 pixels left of the centre.
     */
    public void drawCenterSphere(Graphics g, int width, int height)
    {
        if(g == null)
            return;
        g.setColor(getOuterMeterColor());
        g.fillOval(meterOrigin.x - 10, meterOrigin.y - 10, width + 6, height + 6);
        g.setColor(getInnerMeterColor());
        g.fillOval(meterOrigin.x - 9, meterOrigin.y - 9, width + 4, height + 4);
        g.setColor(getOuterMeterColor());
        g.fillOval(meterOrigin.x - 7, meterOrigin.y - 7, width, height);
    }

    /**
     * Draws a plain line from the centre to the high-speed position, using the same clockwise
     * angle as drawNeedle but without truncating to int. For hiEntry 10 and maxValue 20 the angle
     * is 112.5 + 247 = 359.5, which converts to -269.5 degrees and points almost straight up.
     */
    public void drawHiNeedle(Graphics g, Color color, double hiEntry)
      {
        Point tip = new Point();
        if(g == null)
            return;
        g.setColor(color);
        double hiEntry1 = (225D / maxValue) * hiEntry;
        hiEntry1 = ((hiEntry1 + (double) needleStartAngle));
        double degree = (double)-360 * hiEntry1 / (double)360 + (double) 90;
        // The tip stops tickSize + 4 pixels inside the rim, so it stays clear of the ticks.
        tip.x = (int) ((radius - tickSize - 4) * Math.cos(degree * 0.017453292519943295D) + meterOrigin.x);
        tip.y = (int) (-(radius - tickSize - 4) * Math.sin(degree * 0.017453292519943295D) + meterOrigin.y);
        double error = degree + 90D;
        double deadband = degree - 90D;
        double radius = 1.875F;
        g.drawLine(meterOrigin.x, meterOrigin.y, tip.x, tip.y);
      }

    public void drawNeedle(Graphics g, Color color, int entry)
        {
          if(g == null)
            return;
          g.setColor(color);
          Point p0 = new Point();
          Point p1 = new Point();
          Point p2 = new Point();
          int PolyX[] = new int[4]; 
          int PolyY[] = new int[4];
          // entry is a clockwise angle from twelve o'clock; 90 minus it gives the counterclockwise
          // angle from three o'clock that cos and sin expect, and y is negated because screen y
          // grows downward.
          double degree = (double)-360 * (double)entry / (double)360 + (double)90;
          p2.x = (int)(((double)(radius-tickSize-4)) * Math.cos(degree * 0.017453292519943295D) + meterOrigin.x);
          p2.y = (int)((double)-(radius-tickSize-4) * Math.sin(degree * 0.017453292519943295D) + meterOrigin.y);
          // error and deadband are the directions ninety degrees to either side of the needle and
          // place the two base corners.
          double error = degree + (double)90;
          double deadband = degree - (double)90; 
          // This local radius shadows the field from here on, so the base corners lie 1.875 pixels
          // from the centre and make a thin triangle; p2 above still used the field.
          double radius = 1.875; 
          p0.x = (int)(radius * Math.cos(error * 0.017453292519943295D) + meterOrigin.x);
          p0.y = (int)(-radius * Math.sin(error * 0.017453292519943295D) + meterOrigin.y);
          p1.x = (int)(radius * Math.cos(deadband * 0.017453292519943295D) + meterOrigin.x);
          p1.y = (int)(-radius * Math.sin(deadband * 0.017453292519943295D) + meterOrigin.y);
          PolyX[0] = p2.x;
          PolyY[0] = p2.y;
          PolyX[1] = p0.x;
          PolyY[1] = p0.y;
          PolyX[2] = p1.x;
          PolyY[2] = p1.y;
          // The tip is repeated as the last point to close the polygon.
          PolyX[3] = p2.x;
          PolyY[3] = p2.y;
          g.fillPolygon(PolyX, PolyY, PolyX.length);
          // The sphere is drawn last so it covers the base of the needle.
          drawCenterSphere(g, 15, 15);
        }

    /**
     * Draws divisions + 1 radial strokes from the rim inward by tickSize, evenly spaced from
     * startAngle to endAngle; with 204, -27 and ten divisions each step is -23.1 degrees.
     */
    public void drawTicks(Graphics g)
    {

      if(g == null)
          return;
        for(double i = 0D; i < (double)divisions + 1.0D; i += 1.0D)
          {
            double degree = (double) startAngle + ((double)(endAngle - startAngle) / (double) divisions) * i;
            double x = (double) radius * Math.cos(degree * 0.017453292519943295D) + (double)meterOrigin.x;
            double y = -(double) radius * Math.sin(degree * 0.017453292519943295D) + (double)meterOrigin.y;
            double xin = ((double)(radius - tickSize)) * Math.cos(degree * 0.017453292519943295D) + (double)meterOrigin.x;
            double yin = -((double)(radius - tickSize)) * Math.sin(degree * 0.017453292519943295D) + (double)meterOrigin.y;
            g.drawLine((int) x, (int) y, (int) xin, (int) yin);
          }
      }

    public void drawTitle(Graphics g)
      {
        if(g == null) {
        	return;
        }	
        drawTitle(g, getTitle());
      }
      

    public void drawTitle(Graphics g, String title)
      {
        if(g == null) {
        	return;
        }	
          
        
        // Stores the metrics that centerOfText reads.
        fM = g.getFontMetrics();
        g.setColor (getTextColor());
        int x = (meterOrigin.x - centerOfText(title)) ;
        // The title sits 35 pixels above the top of the dial, centred on the dial's x.
        int y = (meterOrigin.y - radius - 35);
        g.drawString(title, x, y);
      }

    protected Color getInnerMeterColor()
    {
        return innerMeterColor;
    }

    public Color getNeedleColor()
    {
        return needleColor;
    }

    protected Color getOuterMeterColor()
    {
        return outerMeterColor;
    }

    private Color getWindArcColor()
    {
        return windArcColor;
    }

    /**
     * Exceptions from initialize are passed here and go no further.
     */
    private void handleException(Throwable exception)
      {
      }

    /**
     * Sets the name, a null layout and a 206 by 232 size; the lowered bevel border is set outside
     * the try.
     */
    private void initialize()
      {
        try
          {
            setName("Meter");
            setLayout(null);
            setSize(206, 232);
          }	catch (Throwable exc){
            handleException(exc);
          }
       setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.blue, new Color(0,0,50))) ;
      }

    /**
     * getGraphics returns null when the panel is not displayable, and then label draws nothing.
     */
    public void label()
      {
        label(getGraphics());
      }

    public void label(Graphics g)
    {
        if(g == null)
            return;
        int min = labelSpacing;
        // Labels are computed from the top value down and stored in reverse, so tickLabel[0] is
        // minValue; with max 20 and ten divisions they read 0, 2, up to 20. Each value is
        // truncated to int.
        double increment = (maxValue - minValue) / (double) divisions; // (max - min) / the number of divisions
        // tickLabel holds the value of each tick, from minimum up to maxValue

        int i;
        for(i = 0; i < divisions + 1; i++)
            tickLabel[divisions - i] = String.valueOf((int)(maxValue - ((double)i * increment)));
        
        for(i = 0; i < divisions + 1; i++)
    	{
             double degree = ((double)startAngle + ((double)(endAngle - startAngle) / (double)divisions) * (double)i);
             // Later tests override earlier ones, so each label gets the offset of the highest
             // band its angle reaches, and negative angles on the right use labelSpacing. The
             // first label at 204 degrees gets labelSpacing + 5, which is 12 pixels once
             // setMeterSize has run.
             if(degree < 30D)
                 min = labelSpacing;
             if(degree >= 30D)
                 min = labelSpacing - 2;
             if(degree > 60D)
                 min = labelSpacing - 1;
             if(degree > 91D)
                 min = labelSpacing + 1;
             if(degree > 120D)
                 min = labelSpacing + 4;
             if(degree > 140D)
                 min = labelSpacing + 5;
             // The label is placed radius + min pixels out along its tick's direction.
             int x = (int)(((double)(radius + min) * Math.cos(degree * 0.017453292519943295D)) + (double)meterOrigin.x);
             int y = (int)(-((double)(radius + min) * Math.sin(degree * 0.017453292519943295D)) + (double)meterOrigin.y);
             g.drawString(tickLabel[i],x,y);
    	}
    }
    
    /**
     * Runs under the same lock as draw, so a repaint and a direct draw cannot interleave.
     */
    public synchronized void paintComponent (Graphics g) 
      {
        if(g == null)
          return;
        super.paintComponent (g);

        draw(g);
        updatePanel(g);
      }

    /**
     * Renders the meter into another Graphics at x, y with this panel's size, moving meterOrigin
     * to that rectangle's centre while drawing and restoring it at the end.
     */
    public void print(Graphics g, int x, int y)
    {
        int i = 0;
        // Local copy of the on-screen origin; from here on meterOrigin in this method names the
        // copy, while this.meterOrigin is the field that draw reads.
        Point meterOrigin = new Point();
        meterOrigin.x = this.meterOrigin.x;
        meterOrigin.y = this.meterOrigin.y;
        g.setColor(getBackColor());
        g.fillRect(x, y, getWidth(), getHeight());
        x += getWidth() / 2;
        y += getHeight() / 2;
        this.meterOrigin.x = x;
        this.meterOrigin.y = y;
        draw(g);
        if(oldValue[0] != -32768D && oldValue[0] != 0.0D)
        {
            int lastAngle = (int)((225D / maxValue) * oldValue[0]);
            int arcAngle = (int)((225D / maxValue) * currentValue[0]);
            if(currentValue[0] > oldValue[0])
                drawArc(g, Color.lightGray, -(arcAngle + 4));
            else
            {
                g.setColor(Color.black);
                g.fillArc(meterOrigin.x - radius, meterOrigin.y - radius, radius * 2, radius * 2, 204, -(lastAngle + 4));
                drawArc(g, Color.lightGray, -(arcAngle + 4));
            }
            lastAngle = (int)(((225D / maxValue) * oldValue[0]) + (double)needleStartAngle);
        } else
        {
            // draw has just reset oldValue[0] to the sentinel, so the value arc is drawn here from
            // zero, in light gray.
            oldValue[0] = 0D;
            int lastAngle = startAngle;
            int arcAngle = (int)((225D / maxValue) * currentValue[0]);
            drawArc(g, Color.lightGray, -(arcAngle + 4));
            lastAngle = needleStartAngle;
        }
        int arcAngle = (int)((225D / maxValue) * currentValue[0]) + needleStartAngle;
        drawNeedle(g, getNeedleColor(), arcAngle);
        displayValue(g, getBackColor(), oldValue[0]);
        displayValue(g, getInnerMeterColor(), currentValue[0]);
        displayHighValue(g, getOuterMeterColor(), oldValue[1]);
        displayHighValue(g, getInnerMeterColor(), currentValue[1]);
        displayAvgValue(g, getOuterMeterColor(), oldValue[2]);
        displayAvgValue(g, getInnerMeterColor(), currentValue[2]);
        // The high line is skipped when there is no high reading or it would lie at or past the
        // end of the scale.
        if(currentValue[1] < maxValue && currentValue[1] != -32768D)
            drawHiNeedle(g, getNeedleColor(), currentValue[1]);
        this.meterOrigin.x = meterOrigin.x;
        this.meterOrigin.y = meterOrigin.y;
    }

    public void setDefaultColor()
    {
        setBackColor(Color.white);
        setTextColor(Color.blue);
    }

    protected void setInnerMeterColor(Color innerMeterColor)
    {
        this.innerMeterColor = innerMeterColor;
    }

    /**
     * Keeps the current panel size and puts the origin at the panel centre.
     */
    public void setMeterSize(double radius)
      {
        setMeterSize(getWidth(), getHeight(), radius);
      }
      
    public void setMeterSize(int width, int height, double radius)
      {
        setMeterSize(width, height, radius, getWidth() / 2, getHeight() / 2);
      }
      
    /**
     * The radius argument is a diameter and is halved into the field. With divisions 10, integer
     * division gives startAngle 225 - 22 + 1 = 204 and endAngle -22 * 2 + 17 = -27; with 5 they
     * are 181 and -73. The angles follow divisions only when this method runs.
     */
    public void setMeterSize(int width, int height, double radius, double meterOriginX, double meterOriginY)
    {
        labelSpacing = 7;
        this.radius = (int)(radius / 2D);
        meterOrigin.x = (int)meterOriginX;
        meterOrigin.y = (int)meterOriginY;
        // With zero divisions the angles keep their earlier values, and no division by zero takes
        // place.
        if(divisions != 0)
        {
            startAngle = 225 - 225 / divisions + 1;
            endAngle = (-225 / divisions) * 2 + 17;
        }
        start.x = (int)((double)this.radius * Math.cos(startAngle * 0.017453292519943295D) + (double)meterOrigin.x);
        start.y = (int)(-(double)this.radius * Math.sin(startAngle * 0.017453292519943295D) + (double)meterOrigin.y);
    }

    public void setNeedleColor(Color needleColor)
    {
        this.needleColor = needleColor;
    }

    protected void setOuterMeterColor(Color outerMeterColor)
    {
        this.outerMeterColor = outerMeterColor;
    }

    /**
     * Pins minimum, preferred and maximum to the same size so that layout managers keep the meter
     * at exactly this size.
     */
    public void setSize(int width, int height)
      {
        super.setSize(width, height);
        setMinimumSize(new Dimension(width, height));
        setPreferredSize(new Dimension(width, height));
        setMaximumSize(new Dimension(width, height));
      }
      
    private void setWindArcColor(Color windArcColor)
    {
        this.windArcColor = windArcColor;
    }

    /**
     * Draws only the changing parts, the value arc, the needle and the high line, then records the
     * current values in oldValue.
     */
    public void updatePanel(Graphics g)
      {
    	int arcAngle;
        int offset = 0;
        if(g == null) 
        	return;
        if(currentValue[0] == -32768)
            drawCenterSphere(g, 15, 15);
        // draw resets oldValue to the sentinel, so after a repaint this returns only if every
        // value is the sentinel as well.
        if(currentValue[0] == oldValue[0] && currentValue[1] == oldValue[1] && currentValue[2] == oldValue[2])
            return;
        g.setColor(getBackColor());
        if(currentValue[0] != -32768D && currentValue[0] != 32767D)
        {
            // A speed above the scale moves maxValue to the next step; for 27 with a max of 20,
            // maxValue becomes 50 with 5 divisions, so the labels read 0, 10, 20, 30, 40, 50. The
            // 300 step uses 6 divisions of 50. The repaint redraws the face and labels with the
            // new range.
            if(currentValue[0] > maxValue)
            {
                if(currentValue[0] < 25D)
                {
                    maxValue = 25D;
                    divisions = 5;
                } else
                if(currentValue[0] < 50D)
                {
                    maxValue = 50D;
                    divisions = 5;
                } else
                if(currentValue[0] < 100D)
                {
                    maxValue = 100D;
                    divisions = 5;
                } else
                if(currentValue[0] < 200D)
                {
                    maxValue = 200D;
                    divisions = 5;
                } else
                if(currentValue[0] < 300D)
                {
                    maxValue = 300D;
                    divisions = 6;
                } else
                if(currentValue[0] < 500D)
                {
                    maxValue = 500D;
                    divisions = 5;
                } else
                {
                    maxValue = 3000D;
                    divisions = 5;
                }
                g.setColor(getTextColor());
                repaint();
            }
            // A falling speed first repaints the old arc span in the outer meter colour and then
            // draws the shorter new arc; a rising speed just draws over the old one.
            if(oldValue[0] != -32768D && oldValue[0] != 0.0D)
            {
                int lastAngle = (int)((225D / maxValue) * oldValue[0]);
                // The sweep is 4 degrees more than the value angle, so from 206 the arc ends at
                // 202 minus that angle, one degree past the needle, which points at 203 minus it;
                // for 10 of a max of 20 the angle is 112.
                arcAngle = (int)((225D / maxValue) * currentValue[0]);
                if(currentValue[0] > oldValue[0])
                    drawArc(g, getWindArcColor(), -(arcAngle + 4));
                else
                {
                    g.setColor(getOuterMeterColor());
                    g.fillArc(meterOrigin.x - radius, meterOrigin.y - radius, radius * 2, radius * 2, 204, -(lastAngle + 4));
                    drawArc(g, getWindArcColor(), -(arcAngle + 4));
                }
                lastAngle = (int)(((225D / maxValue) * oldValue[0]) + (double)needleStartAngle);
            } else
            {
                // With no speed drawn before, the arc is drawn from zero.
                oldValue[0] = 0D;
                int lastAngle = startAngle;
                arcAngle = (int)((225D / maxValue) * currentValue[0]);
                drawArc(g, getWindArcColor(), -(arcAngle + 4));
                lastAngle = needleStartAngle;
            }
            
            // Truncating to int before adding needleStartAngle keeps the needle in line with the
            // arc computed above.
            arcAngle = (int)((225D / maxValue) * currentValue[0]) + needleStartAngle;
            drawNeedle(g, getNeedleColor(), arcAngle);
        } else
        {
            drawCenterSphere(g, 15, 15);
        }
        // Keeps the high at least as large as the current speed before both are recorded.
        if(currentValue[0] > currentValue[1])
            currentValue[1] = currentValue[0];
        oldValue[0] = currentValue[0];
        oldValue[1] = currentValue[1];
        oldValue[2] = currentValue[2];
        if(currentValue[1] < maxValue && currentValue[1] != -32768D)
            drawHiNeedle(g, getNeedleColor(), currentValue[1]);
      }

    public void updatePanelUI()
      {
        // The colors stay as they are when getBulletinUI() returns null.
        if(getBulletinUI() == null)
          return;
        // Property indices 22, 21, 20 and 23 supply the arc, outer, inner and needle colours;
        // nothing is repainted here.
        setWindArcColor(getPropertyColor(22));
        setOuterMeterColor(getPropertyColor(21));
        setInnerMeterColor(getPropertyColor(20));
        setNeedleColor(getPropertyColor(23));
       }
      
    /**
     * Always returns false and changes nothing; the unit label is updated through checkUnits
     * instead.
     */
    public boolean updateUnits(int currentUnit, String currentUnitStr)
      {
        return false;
      }
    
    public void updateValues()
      {
        // Fills slots 0, 1 and 2 from getWindSpeed, getHiWindSpeed and getWind10Avg of bD, brings
        // the unit label in line with WeatherRecord.getWindSpdUnit, then repaints so
        // paintComponent draws the face and the changes.
        currentValue[0] = bD.getWindSpeed();
        currentValue[1] = bD.getHiWindSpeed();
        currentValue[2] = bD.getWind10Avg();
        checkUnits(WeatherRecord.getWindSpdUnit());

        repaint();
       }
  }
