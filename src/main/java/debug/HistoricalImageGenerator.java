package debug;

import com.sun.image.codec.jpeg.ImageFormatException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Globals;
import globals.WStation;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

import plot.variables.AirDensity;
import plot.variables.Barometer;
import plot.variables.DewPoint;
import plot.variables.EMC;
import plot.variables.HiOutsideTemp;
import plot.variables.HiWindSpeed;
import plot.variables.InsideHum;
import plot.variables.InsideTemp;
import plot.variables.LowOutsideTemp;
import plot.variables.OutsideHeatIndex;
import plot.variables.OutsideHum;
import plot.variables.OutsideTemp;
import plot.variables.PlotVariable;
import plot.variables.PlotVariableConstants;
import plot.variables.Rain;
import plot.variables.WindChill;
import plot.variables.WindDirection;
import plot.variables.WindSpeed;
import plot.win.Plot;

/**
 * This class is used to create images with historical
 * data as a JPEG file.
 * 
 * It is a debug class.
 */
public class HistoricalImageGenerator implements Globals, PlotVariableConstants, WindowListener
{
    /** date/time for plot's start time */
    DateTime plotStartDate = new DateTime();
    
    /**
     * default constructor
     */
    public HistoricalImageGenerator()
    {
        // The database is opened and its first and last dates are loaded here because
        // getPlotStartDate reads them.
        String pathName = WStation.programPath() + File.separator + "VANTAGE";
        wdb.openDatabase( pathName, "VAN" );
        wdb.getFirstAndLastDates();
    }    
    
    /**
     * Method used to get the operating system that the program
     * is running under and to return the filepath for the image.
     */
    public String getPathName()
    {
        // Set pathName depending on operating system
        String pathName;
        String osName = new String( System.getProperty( "os.name" ) );

        if ( osName.equals( "Windows 95" ) ||
             osName.equals( "Windows 98" ) ||
             osName.equals( "Windows 2000" ) ||
             osName.equals( "Windows NT" ) ||
             osName.equals( "Windows XP" ) )
        {
            pathName = "C:";
        }
        else if ( osName.equals( "Mac OS" ) )
        {
            pathName = FileSystemView.getFileSystemView().getHomeDirectory() +
                       File.separator + "WLink";
        }
        else
        {
            pathName = FileSystemView.getFileSystemView().getHomeDirectory() +
                       File.separator + "WLink";
        }

        return pathName;
    }

    /**
     * Used to get a PlotVariable based on the number
     * supplied in varNo.
     * 
     * @param varNo	Var Number to get. (see constants in PlotVariableConstants)
     * @param dt    start date for the variable
     * @return instantiated object
     */
    private PlotVariable getVariable( int varNo, DateTime dt )
    {
    	PlotVariable pv = new PlotVariable();

        // Any number outside 0 to 15, negatives included, falls back to a barometer variable.
        switch ( varNo )
        {
            case 0 :
                pv = new InsideTemp( dt, wdb );
                break;

            case 1 :
                pv = new OutsideTemp( dt, wdb );
                break;

            case 2 :
                pv = new HiOutsideTemp( dt, wdb );
                break;

            case 3 :
                pv = new LowOutsideTemp( dt, wdb );
                break;

            case 4 :
                pv = new Barometer( dt, wdb );
                break;

            case 5 :
                pv = new WindSpeed( dt, wdb );
                break;

            case 6 :
                pv = new HiWindSpeed( dt, wdb );
                break;
                
            case 7 :
                pv = new WindDirection( dt, wdb );
                break;

            case 8 :
                pv = new WindChill( dt, wdb );
                break;

            case 9 :
                pv = new Rain( dt, wdb );
                break;

            case 10 :
                pv = new InsideHum( dt, wdb );
                break;

            case 11 :
                pv = new OutsideHum( dt, wdb );
                break;

            case 12 :
                pv = new DewPoint( dt, wdb );
                break;

            case 13 :
                pv = new OutsideHeatIndex( dt, wdb );
                break;

            case 14 :
                pv = new EMC( dt, wdb );
                break;

            case 15 :
                pv = new AirDensity( dt, wdb );
                break;

            default :
                pv = new Barometer( dt, wdb );
                break;
        }
        
        // set color 
        pv.lineColor = Color.red;
        // Every variable gets the same red line, black axis and grid, and the same grey as the
        // image background.
        pv.axis.axisColor = Color.black;
        pv.axis.gridColor = Color.black;
        pv.axis.backColor = new Color( 204, 204, 204 );

        pv.varNo = varNo;

        return pv;
    }

    /**
     * Method used to create a plot variable based on
     * the number supplied
     * 
     * @param varNo variable type to add
     */
    private PlotVariable addVariable( int varNo)
    {
        PlotVariable pv = new PlotVariable();

        pv = getVariable( varNo, plotStartDate );

        // set lineOrBar parameter
        switch ( varNo )
        {
            // Only variable 9 is drawn as bars (lineOrBar 1). Every other variable is drawn as a
            // line.
            case 9 :
                pv.lineOrBar = 1;
                break;
            default :
                pv.lineOrBar = 0;
        }

        return pv;
    }
    
    /**
     * Will return the start time as a DateTime
     * as related to the given plot span
     * 
     * @param span  given plot span
     * @return the start time
     */
    public DateTime getPlotStartDate( int span )
    {
        DateTime startDate = new DateTime();
        
        switch ( span )
        {
            // A packedTime that is already a multiple of 60 is moved back 60 minutes. Any other is
            // truncated to the hour, so 605 becomes 600.
            case 0:
                // start date needs to be 60 minutes
                // before the last date
                startDate = ( DateTime ) wdb.lastDate.copy();
                
                // round down to the hour
                if ( startDate.packedTime % 60 == 0 )
                    startDate.decMinute( 60 );
                else
                {
                    startDate.packedTime = (startDate.packedTime / 60 ) * 60;
                }
                
                break;

			// Cases 1, 2, 3 and 12 round packedTime up to a multiple of 60 and then go back 240,
			// 480, 720 and 360 minutes. 605 rounds to 660, while 600 stays 600.
			case 1:
                // start date needs to be 240 minutes
                // before the last date
                startDate = ( DateTime ) wdb.lastDate.copy();

                // round up to the hour
                startDate.packedTime = (( int ) Math.ceil( ( double ) startDate.packedTime / 60 ) * 60);
                startDate.decMinute( 240 );

                break;

			case 2:
                // start date needs to be 480 minutes
                // before the last date
                startDate = ( DateTime ) wdb.lastDate.copy();

                // round up to the hour
                startDate.packedTime = (( int ) Math.ceil( ( double ) startDate.packedTime / 60 ) * 60);
                startDate.decMinute( 480 );

                break;

			case 3:
            // start date needs to be 720 minutes
            // before the last date
            startDate = ( DateTime ) wdb.lastDate.copy();

            // round up to the hour
            startDate.packedTime = (( int ) Math.ceil( ( double ) startDate.packedTime / 60 ) * 60);
            startDate.decMinute( 720 );

            break;

			case 12:
            // start date needs to be 360 minutes
            // before the last date
            startDate = ( DateTime ) wdb.lastDate.copy();

            // round up to the hour
            startDate.packedTime = (( int ) Math.ceil( ( double ) startDate.packedTime / 60 ) * 60);
            startDate.decMinute( 360 );

            break;

            // Spans 4 and 10 start at midnight of the last date, as does any span not listed.
            case 4:
            case 10:
                // set start date as midnight of the last date
                startDate = ( DateTime ) wdb.lastDate.copy();
                startDate.packedTime = 0;
                break;

            // Cases 5 to 7 go back 2, 6 or 30 days but are clamped to the first date. The clamp
            // comes before the time is cleared, so the result is still midnight.
            case 5:
                // set start date as midnight two days before the last date
                startDate = ( DateTime ) wdb.lastDate.copy();
                startDate.minusEqual( 2 );

                if ( startDate.lessThan( wdb.firstDate ) )
                {
                    startDate = ( DateTime ) wdb.firstDate.copy();
                }

                startDate.packedTime = 0;
                break;

            case 6:
                // set start date as midnight 6 days before the last date
                startDate = ( DateTime ) wdb.lastDate.copy();
                startDate.minusEqual( 6 );

                if ( startDate.lessThan( wdb.firstDate ) )
                {
                    startDate = ( DateTime ) wdb.firstDate.copy();
                }

                startDate.packedTime = 0;
                break;

            case 7:
                // set start date as midnight 30 days before the last date
                startDate = ( DateTime ) wdb.lastDate.copy();
                startDate.minusEqual( 30 );

                if ( startDate.lessThan( wdb.firstDate ) )
                {
                    startDate = ( DateTime ) wdb.firstDate.copy();
                }

                startDate.packedTime = 0;
                break;

            // Starts from the first day of the last month and steps back at most 11 months. It
            // stops early once the start has passed before the first date.
            case 8:
                startDate = ( DateTime ) wdb.lastDate.copy();
                startDate.packedTime = 0;

                // set date to beginning of the 12 month period
                startDate.day = 1;

                for ( int i = 0; i < 11 && startDate.lessThan( wdb.firstDate ) == false; i++ )
                {
                    startDate.decMonth();
                }
                
                break;
            
            default:
                startDate = ( DateTime ) wdb.lastDate.copy();
                startDate.packedTime = 0;
        }

        return startDate;
    }
    
    /**
     * method for creating the image we want 
     */
    public void createImage()
    {
        String pathName = "C:\\image.jpg";
        int WIDTH = 360;
        int HEIGHT = 225;
        BufferedImage image;
        
        image = new BufferedImage( WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB );
        
        // create graphics context for the image
        Graphics2D g = image.createGraphics();
        
        // initialize the image's background
        g.setBackground( new Color( 204, 204, 204 ) );
        // clearRect fills with the background color set just above.
        g.clearRect( 0, 0, image.getWidth(), image.getHeight() );
        pathName = getPathName() + File.separator + "image.jpg";
        System.out.println( "pathName: " + pathName );
        FontMetrics fm = g.getFontMetrics();
        
        // The plot is shortened by the footer strip of 1.5 font heights so the title band does not
        // overlap it. A 16-pixel font gives a 24-pixel strip, leaving 201 of the 225 rows.
        Plot p = new Plot();
        
        // set plot size and parameters
        p.setSize( WIDTH, HEIGHT - ( int ) ( fm.getHeight() * 1.5 ) );
		// Span 3 selects the 720-minute window in getPlotStartDate.
		p.setPlotSpan( 3 );
        
        // The start date is taken from the span just set, so the plot and the title share the same
        // start.
        plotStartDate = getPlotStartDate( p.getPlotSpan() );

        // set colors
		p.setLabelColor( Color.black );
		p.setAxisColor( Color.black );
		p.setGridColor( Color.black );
		
		// set other properties
		p.setTimeGridOn( true );
		p.setLeftGridOn( true );
		p.likeScalesOn( true );
                
        // set plot's start date
        p.setStartDate( plotStartDate );
        
        // add variables
        p.addVariable( getVariable( 0, plotStartDate ) );
        
        p.draw(g);
        
        // draw plot name
        g.setColor( Color.black );
        // The black strip covers exactly the rows removed from the plot height.
        g.fillRect( 0, HEIGHT - ( int ) ( fm.getHeight() * 1.5 ), 
                WIDTH, ( int ) ( fm.getHeight() * 1.5 ) );
        
        g.setColor( Color.white );
        Font f = new Font( "Arial", Font.BOLD, 12 );
        g.setFont( f );
        
        // get plot name
        String s = p.getVarName( 0 ) + "  " + WeatherRecord.tempUnitStr;
        s += "     " + plotStartDate.getDateStr() + " - " + wdb.lastDate.getDateStr();
        
        // Metrics are read again because the bold 12-point font changes the widths. The text is
        // centered horizontally, and its baseline sits half a font height above the bottom.
        fm = g.getFontMetrics();
        g.drawString( s, ( WIDTH / 2 ) - ( fm.stringWidth( s ) / 2 ), 
                HEIGHT - ( fm.getHeight() / 2 ) );
        
        JPEGEncodeParam param = JPEGCodec.getDefaultJPEGEncodeParam( image );
        
        FileOutputStream out = null;
        
        // If the file cannot be opened or the encoding fails, the trace is printed and the method
        // returns without calling System.exit.
        try
        {
            out = new FileOutputStream( new File( pathName ) );
        }
        catch ( FileNotFoundException e1 )
        {
            e1.printStackTrace();
            return;
        }
        
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder( out, param );
        try
        {
			encoder.encode( image );
		} catch ( ImageFormatException e )
		{
			e.printStackTrace();
			return;
		} catch ( IOException e )
		{
			e.printStackTrace();
			return;
		}
    
        System.exit( 0 );
    }
    
    public static void main( String[] args )
    {
        HistoricalImageGenerator hg = new HistoricalImageGenerator();
        hg.createImage();
    }
    
    public void windowOpened(WindowEvent arg0 ) {}
    
    /**
     * Closing the window ends the whole program. The other listener methods do nothing.
     */
    public void windowClosing( WindowEvent arg0 ) 
	{ 
        System.exit( 0 );
	}

	public void windowClosed( WindowEvent arg0 ) {}

	public void windowIconified( WindowEvent arg0 ) {}

	public void windowDeiconified( WindowEvent arg0 ) {}

	public void windowActivated( WindowEvent arg0 ) {}

	public void windowDeactivated( WindowEvent arg0 ) {}

}
