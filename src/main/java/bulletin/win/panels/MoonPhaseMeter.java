/*
 * Renders a moon-phase dial as a dark disc centred on meterOrigin, with a lit half and an
 * elliptical overlay sized from a phase value between 0 and 1 kept in currentValue[0].
 * updateValues recomputes that phase from the current clock every 50th call and passes a fresh
 * Graphics to updatePanel, which redraws only when the phase has moved enough. paintComponent
 * paints the star image, then the title, then the disc, and print draws the title and disc into
 * any given rectangle. The drawing methods read radius and meterOrigin inherited from Meter, and
 * draw and paintComponent are synchronized on the instance.
 */
package bulletin.win.panels;

import datetime.DateTime;

import globals.SolarFunctions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;

import javax.swing.ImageIcon;

public class MoonPhaseMeter extends Meter {
	private ImageIcon background = new ImageIcon(getClass().getResource("/Images/stars.gif"));
	public static final int MOON_WIDTH = 78;
	public static final int MOON_HEIGHT = 78;
	/**
	 * Counts the calls left before updateValues recomputes the phase; starting at 0 makes the
	 * first call compute at once.
	 */
	private int moonUpdate = 0;
	/**
	 * These four positions are computed once at construction from the size at that moment and are
	 * not updated when the panel is resized.
	 */
	private int moonStartX = (getWidth() / 2) - (MOON_WIDTH / 2);
	private int moonStartY = (getHeight() / 2) - (MOON_HEIGHT / 2);
	private int imageCenterX = moonStartX + (MOON_WIDTH / 2);
	private int imageCenterY = moonStartY + (MOON_HEIGHT / 2);
	private final int FILL_RIGHT = 1;
	private final int FILL_LEFT = 2;

   /**
	* Default Constructor
	*/
    public MoonPhaseMeter() {
	    super();
	    setTitle("MOON PHASE");
	    for (int n = 0; n < 3; n++) {
	    	// A sentinel far outside 0..1, so the first updatePanel call sees a difference above
	    	// its threshold and draws.
	    	oldValue[n] = -32768.0;
	    	currentValue[n] = 0;
		 }
    }
    public MoonPhaseMeter(int windUnit) {
	    super(windUnit);
	    for (int n = 0; n < 3; n++) {
	    	oldValue[n] = -32768.0;
	    	currentValue[n] = 0;
		 }
    }
    public MoonPhaseMeter(int windUnit, int width, int height) {
	    super(windUnit, width, height);
	    for (int n = 0; n < 3; n++) {
	    	oldValue[n] = -32768.0;
	    	currentValue[n] = 0;
		 }
    }

    public MoonPhaseMeter(LayoutManager layout) {
        super(layout);
    }

    public MoonPhaseMeter(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public MoonPhaseMeter(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

   /**
	*  Draw the moon on the background
	*/
	synchronized public void draw(Graphics g) {
        Color backColor = Color.black;
        Color moonColor = new Color(55, 45, 45);
        Color moonShine = Color.lightGray;
        int ellipseWidth = 0;
        int diameter = radius * 2;
/*
  		Draw a background circle
*/
        g.setColor(moonColor);
        // The whole disc is first painted in the shadow colour, which then shows wherever neither
        // the lit half nor a lit ellipse covers it.
        g.fillOval(meterOrigin.x - radius, meterOrigin.y - radius, diameter, diameter);

/*
		Draw the Moon
*/
        if (currentValue[0] >= 0.0  &&  currentValue[0] < 0.25) {
			double fraction = (0.25 - currentValue[0]) * 4;
			if (fraction > 0.0) {
				int chordHeight = (int)Math.floor((fraction * radius) + 0.5);
				ellipseWidth =  (meterOrigin.x + chordHeight) - (meterOrigin.x - chordHeight);
			}
        	g.setColor(moonShine);
         	fillMoonHalf(g, FILL_RIGHT);
            if (fraction > 0.0) {
            	g.setColor(moonColor);
            	fillEllipse(g, ellipseWidth);
			}
        }
        else
        if (currentValue[0] < 0.5) {
        	double fraction = (currentValue[0] - 0.25) * 4;
        	if (fraction > 0.0) {
        	              int chordHeight = (int)Math.floor((fraction * radius) + 0.5);
        	              ellipseWidth =  (meterOrigin.x + chordHeight) - (meterOrigin.x - chordHeight);
        	 }
        	g.setColor(moonShine);
        	fillMoonHalf(g, FILL_RIGHT);
        	if (fraction > 0.0) {
        		fillEllipse(g, ellipseWidth);
            }
        }
        else
        if (currentValue[0] < 0.75) {
              double fraction = (0.75 - currentValue[0]) * 4;
              if (fraction > 0.0) {
            	  int chordHeight = (int)Math.floor((fraction * radius) + 0.5);
            	  ellipseWidth =  (meterOrigin.x + chordHeight) - (meterOrigin.x - chordHeight);
              }
              g.setColor(moonShine);
              fillMoonHalf(g, FILL_LEFT);
              if (fraction > 0.0) {
            	  fillEllipse(g, ellipseWidth);
              }
         }
         else
         if (currentValue[0] < 1.0) {
         	double fraction = (currentValue[0] - 0.75) * 4;
                if (fraction > 0.0) {
                	 int chordHeight = (int)Math.floor((fraction * radius) + 0.5);
                	 ellipseWidth =  (meterOrigin.x + chordHeight) - (meterOrigin.x - chordHeight);
                 }
                 g.setColor(moonShine);
                 fillMoonHalf(g, FILL_LEFT);
                 if (fraction > 0.0) {
                     g.setColor(moonColor);
                     fillEllipse(g, ellipseWidth);
                 }
         }
   }

    private void drawBackground(Graphics g) {
       	background.paintIcon(this, g, 0, 0);
    }

    private void drawMoon(Graphics g, ImageIcon image) {
    	image.paintIcon(this, g, moonStartX, moonStartY);
    }

  /**
   *  Called by paint() class
   */
   public void drawTitle(Graphics g) {
       int x, y;

       if (g == null)
           return;
       fM = g.getFontMetrics();
       g.setColor(getTextColor());
	   x = meterOrigin.x - centerOfText(getTitle());
	   // The title baseline sits 55 pixels above the top of the disc, shifted left by the offset
	   // that centerOfText returns.
	   y = meterOrigin.y - radius - 55;
       g.drawString(getTitle(), x, y);
   }


    private void fillEllipse(Graphics g, int width) {
    	int moonWidth = radius * 2;
		// The ellipse always spans the full disc height and only its width varies, so its edge
		// forms the curved boundary between lit and dark.
		g.fillOval(meterOrigin.x - (width / 2), meterOrigin.y - radius, width, moonWidth);
    }

    private void fillMoonHalf(Graphics g, int direction) {
    	int moonWidth = radius * 2;
    	// Arc angles run counterclockwise from 3 o'clock, so starting at 270 (bottom) and sweeping
    	// +180 covers the right half, while -180 sweeps clockwise over the left half.
    	int startAngle = 270;
    	int leftHalf = -180;
    	int rightHalf = 180;


    	if (direction == FILL_RIGHT) {

    		g.fillArc(meterOrigin.x - radius, meterOrigin.y - radius, moonWidth, moonWidth, startAngle, rightHalf);
        }

    	if (direction == FILL_LEFT) {
    		g.fillArc(meterOrigin.x - radius, meterOrigin.y - radius, moonWidth, moonWidth, startAngle, leftHalf);
        }

    }

    public int getImageCenterX() {
    	return imageCenterX;
    }

    public int getImageCenterY() {
    	return imageCenterY;
    }
    synchronized public void paintComponent(Graphics g) {
        if (g == null)
            return;
        // Order matters: the image goes first so the title and disc paint over it.
        drawBackground(g);
        drawTitle(g);
        draw(g);
    }

    public void print(Graphics g, int x, int y) {
       int x_offset = 0;
       // Saves the panel origin, recentres it on the rectangle at (x, y) so that draw and
       // drawTitle use it, then restores it; the star image is not drawn here.
       Point meterOrigin = new Point();
	   meterOrigin.x = this.meterOrigin.x;
	   meterOrigin.y = this.meterOrigin.y;
	   g.setColor(Color.black);
       g.drawRect(x, y, getWidth(), getHeight());
       x += (getWidth() / 2);
       y += (getHeight() / 2);
	   this.meterOrigin.x = x;
	   this.meterOrigin.y = y;
	   drawTitle(g);
       draw(g);
       this.meterOrigin.x = meterOrigin.x;
       this.meterOrigin.y = meterOrigin.y;
    }

    public void setSize(int width, int height) {
        super.setSize(width, height);
        // Pinning the minimum, preferred and maximum sizes to the same value keeps layout managers
        // from resizing the meter.
        setMinimumSize(new Dimension(width, height));
        setPreferredSize(new Dimension(width, height));
        setMaximumSize(new Dimension(width, height));
    }

    public void updatePanel(Graphics g) {
    	// Redraws only when the phase differs by more than 0.017 from the last drawn value, which
    	// then becomes the new reference.
    	if (Math.abs(currentValue[0] - oldValue[0]) > 0.017) {
    		this.oldValue[0] = this.currentValue[0];
    		draw(g);
    	}
    }
    public void updatePanelUI() {
    }
    public void updateValues() {
        moonUpdate--;

        if (moonUpdate <= 0) {
        	moonUpdate = 50;
        	DateTime now = new DateTime();
        	now.setCurrentTime();
        	// Shifts the clock by the time zone converted to minutes (for example -5.0 hours gives
        	// -300) before the phase is computed; a zone of -15 or less skips the shift.
        	if (bD.getTimeZone() > -15.0) {
    	        int min = (int)(bD.getTimeZone() * 60);
    	        now.decMinute(min);
    	    }
        	// The result replaces slot 0 and is wrapped once by subtracting 1, so 1.2 becomes 0.2.
        	currentValue[0] = SolarFunctions.calcMoonPhase(now, currentValue);
        	if (currentValue[0] >= 1.0)
        		currentValue[0] = currentValue[0] - 1;
        	// getGraphics can return null when the panel is not displayable; the context is
        	// disposed only when one was obtained.
        	Graphics g = getGraphics();
        	updatePanel(g);
        	if (g != null)
        		g.dispose();
        }
     }

}
