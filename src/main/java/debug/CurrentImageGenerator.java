/*
 * Reads one sensor sample over a serial port, renders it as a current-conditions image file, then
 * exits. createImage opens the port, fills a SensorImage, derives BulletinData from it, hands that
 * data and three colors to CurrentImageFactory, and writes image number 6 under the directory from
 * getPathName.
 */
package debug;

import bulletin.data.BulletinData;

import globals.Globals;

import internet.CurrentImageFactory;

import java.awt.Color;
import java.io.File;

import javax.swing.filechooser.FileSystemView;

import serial.SensorImage;

public class CurrentImageGenerator implements Globals
{
    public static void main( String[] args )
    {
        CurrentImageGenerator cid = new CurrentImageGenerator();
        cid.createImage();
    }
    
    public void createImage()
    {
        int imageNo = 6;

        // Define pathName
        String pathName = getPathName();
        // The factory supplies the file name for the same imageNo that is rendered below, so
        // changing imageNo keeps the name and the content in step.
        pathName += File.separator + CurrentImageFactory.getFileName( imageNo );
        System.out.println( "pathName: " + pathName );
        
        // Open and configure serial port and get sensor image        
        serial.openPort( "COM2", 19200, 3 );
        SensorImage si = new SensorImage();
        serial.getSingleSensorImage( si );
        
        BulletinData bd = new BulletinData();
        // bd must be filled here before initialize receives it.
        BulletinData.calcBulletinData( bd, si );
        bd.setAllHiLows();
        
        CurrentImageFactory.initialize( Color.black, Color.white, Color.yellow, bd );
        CurrentImageFactory.createImage( imageNo, pathName );
        System.out.println( "exiting program" );
        // This ends the whole JVM, so control never returns to main.
        System.exit( 0 );
    }

    public String getPathName()
    {
        // Set pathName depending on operating system
        String pathName;
        String osName = new String( System.getProperty( "os.name" ) );

        // Only these exact os.name strings map to the drive root; for example, "Windows XP" yields
        // "C:". Any other name, Mac OS included, gets the home directory's WLink folder.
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
}
