/*
 * Holds the program-wide settings (units, colours, window sizes and positions, report options) as
 * one serializable object that is written whole to CONFIG.DAT in the program directory. The static
 * pConfig is filled when the class is first initialised, through getInstance and open. open builds
 * a fresh object, applies the reset defaults, then replaces it with the deserialized copy if the
 * file exists and reads without error. The reset methods restore groups of fields to the colour
 * constants and to screen-fitted window geometry, and save writes the static pConfig back to the
 * same file.
 */
package globals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import plot.variables.PlotVariableConstants;

public class ProgConfigData implements Serializable, Constants, PlotColors, PlotVariableConstants
  {
  // public construction
  static public ProgConfigData pConfig = getInstance();

  // public fields
  public Font programFont = new Font("SansSerif", Font.PLAIN, 11);
  public int tempUnit;
  public int barUnit;
  public int rainUnit;
  public int windUnit;
  public int windRunUnit;
  public int elevationUnit;
  public int autoDownloadTime;
  /**
   * Thirty slots, of which resetVariableColors fills indices 0 to 15; the others stay null unless
   * set elsewhere or loaded from the file.
   */
  public Color plotColor[] = new Color[30];
  public Color textColor;
  public Color backgroundColor;
  public Color plotWinColor = PLOT_WIN_BACK_COLOR;
  public Color plotWinTextColor = PLOT_WIN_TEXT_COLOR;
  public Color plotAxisColor = PLOT_AXIS_COLOR;
  public Color plotBackColor = PLOT_BACKGROUND_COLOR;
  public Color stripChartWinColor = STRIP_PLOT_WIN_BACK_COLOR;
  public Color stripChartTextColor = STRIP_PLOT_WIN_TEXT_COLOR;
  public Color stripPlotAxisColor = STRIP_PLOT_AXIS_COLOR;
  public Color stripPlotBackColor = STRIP_PLOT_BACKGROUND_COLOR;
  /**
   * Instance copies of the browse defaults, serialized with everything else; resetBrowseColors
   * copies them into the five browse fields below.
   */
  public Color BROWSE_BACK_COLOR = Color.cyan;
  public Color BROWSE_TEXT_COLOR = Color.black;
  public Color BROWSE_HEADER_BACK_COLOR = Color.white;
  public Color BROWSE_HEADER_TEXT_COLOR = Color.black;
  public Color BROWSE_SLIDER_COLOR = Color.blue;
  public Color browseHeaderColor = BROWSE_HEADER_BACK_COLOR;
  public Color browseHeaderTextColor = BROWSE_HEADER_TEXT_COLOR;
  public Color browseBackColor = BROWSE_BACK_COLOR;
  public Color browseTextColor = BROWSE_TEXT_COLOR;
  public Color browseSliderColor = BROWSE_SLIDER_COLOR;
  public Color customColor[] = new Color[16];
  public double degDayReportThresh;
  public char degreeDayMethod;
  public boolean degDaySort;
  public boolean useThreshBox;
  public boolean degDayReportFormat;
  public long lastFreeSpace;
  public WindowSettings browseWin;
  public WindowSettings bulletinWin;
  public WindowSettings stripChartWin;
  public WindowSettings summaryWin;
  public WindowSettings rainWin;
  public WindowSettings mainWin;

  public WindowSettings plotWin;
  public WindowSettings noaaMonthWin;
  public WindowSettings noaaYearWin;

  public String programDir;

  public boolean[] adHour = new boolean[24];
  public int adOffset = 1;
  public boolean autoDownloadOn;
  public int lastDownloadHour;
  public int noaaMonthWinSize[] = new int[5];

  public int screenWidth;
  public int screenHeight;
  public int fileBrowserWinSize[] = new int[5];
  public char notUsed[] = new char[792];

  public String columnHdrs[];
  public int columnConfigNo = -1;
  public String lastStationOpenedPath;

  //
  // construction/initialization
  //

  /**
   * Gets an instance of the Program configuration data for the application.
   *
   * @return ProgConfigData of instance
   */
  public static ProgConfigData getInstance()
    {
      // open returns the reset defaults whenever the file is missing or any read error occurs.
      return open(WStation.programPath());
    }

  /**
   * Method gets an acceptable location point for the Dimension size if it is the window size.
   * @param size Dimension of window
   */
  private Point getWindowLocation(Dimension size) {
      // Clamps the given Dimension in place, so the caller's size object changes too, then centres
      // it. Example: on a 1280x1024 screen a 796x522 window gets (242, 251), and a window as large
      // as the screen gets (0, 0).
      Point loc;
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

      if (size.height> screenSize.height)
      {
          size.height = screenSize.height;
      }
      if (size.width > screenSize.width)
      {
          size.width = screenSize.width;
      }
      loc = new Point((screenSize.width - size.width)/2, (screenSize.height-size.height)/2);

      return loc;
  }

    /**
     * Gets acceptable window size that will definitely fit into the window.
     * 
     * @param width width of Window
     * @param height height of Window
     * @return Dimension of window
     */
    private Dimension getWindowSize(int width, int height) {
        // Returns a new Dimension with each side capped at the screen independently; for example,
        // 800x600 stays 800x600 on a 1024x768 screen but becomes 640x480 on a 640x480 screen.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = new Dimension(width, height);

        if (size.height > screenSize.height)
        {
            size.height = screenSize.height;
        }
        if (size.width > screenSize.width)
        {
            size.width = screenSize.width;
        }
        return size;
    }

  /**
   * Retrieves the program configuration data from the file CONFIG.DAT in the given
   * directory. It establishes defaults if the CONFIG.DAT file does not exist.
   */
    public static ProgConfigData open(String path)
    {
    FileInputStream fInput = null;
    ObjectInputStream objInput = null;
    // Defaults are built first, so every failure path below still returns a fully reset object.
    ProgConfigData pConfig = new ProgConfigData();
    pConfig.reset();

    File f = new File(path + File.separator + "CONFIG.DAT");
    System.out.println("\nProgConfigData " + path+ File.separator + "CONFIG.DAT");
    // A missing file returns the defaults without any attempt to read.
    if (!f.exists()) {
        return pConfig;
    }

    try
      {
      fInput = new FileInputStream(f);
      objInput = new ObjectInputStream(fInput);
      // On success the deserialized object replaces the defaults entirely. Deserialization runs
      // neither this class's constructor nor its field initializers, so any field absent from the
      // stream is left at zero or null rather than at its default.
      pConfig = (ProgConfigData)objInput.readObject();
      }

    catch (FileNotFoundException notFound)
      {
      // Errors are only printed; the reset defaults are returned because the assignment above
      // never completed.
      System.out.println(notFound);
      }

    catch (IOException ioError)
      {
      System.out.println(ioError);
      }

    catch (ClassNotFoundException classError)
      {
      System.out.println(classError);
      }

    finally
      {
      try
        {
        if (fInput != null)
          fInput.close();
        if (objInput != null)
          objInput.close();
        }

      catch (IOException closeError)
        {
        System.out.println(closeError);
        }
      }

    return pConfig;
    }


  public void reset()
    {
    // Restores window geometry, plot, plot-window, strip-window and browse colours and four units.
    // Strip-plot axis and background colours, the font and the degree-day settings are left as
    // they are.
    resetWindowSettings();
    resetPlotColors();
    resetPlotWinColors();
    resetStripWinColors();
    resetBrowseColors();
    resetUnits();
    columnConfigNo = -1;
    lastStationOpenedPath = "";

    }

  public void resetBrowseColors()
  {
      browseBackColor  = BROWSE_BACK_COLOR;
      browseTextColor  = BROWSE_TEXT_COLOR;
      browseHeaderColor  = BROWSE_HEADER_BACK_COLOR;
      browseHeaderTextColor  = BROWSE_HEADER_TEXT_COLOR;
      browseSliderColor  = BROWSE_SLIDER_COLOR;
  }

  public void resetPlotColors()
    {
    plotAxisColor  = PLOT_AXIS_COLOR;
    plotBackColor  = PLOT_BACKGROUND_COLOR;
    // resetStripPlotColors resets the same plotColor entries, so either call restores the
    // per-variable colours.
    resetVariableColors();
    }

  public void resetPlotWinColors()
    {
    plotWinColor  = PLOT_WIN_BACK_COLOR;
    plotWinTextColor  = PLOT_WIN_TEXT_COLOR;
    }

  public void resetStripPlotColors()
    {
    stripPlotAxisColor  = STRIP_PLOT_AXIS_COLOR;
    stripPlotBackColor  = STRIP_PLOT_BACKGROUND_COLOR;
    resetVariableColors();
    }

  public void resetStripWinColors()
    {
    stripChartWinColor  = STRIP_PLOT_WIN_BACK_COLOR;
    stripChartTextColor  = STRIP_PLOT_WIN_TEXT_COLOR;
    }

  public void resetUnits()
    {
    // Only these four units go back to 0; windRunUnit and elevationUnit keep their current values.
    tempUnit  = 0;
    barUnit  = 0;
    windUnit  = 0;
    rainUnit  = 0;
    }

  public void resetVariableColors()
    {
    plotColor[0]   = INSIDE_TEMP_COLOR;
    plotColor[1]  = OUTSIDE_TEMP_COLOR;
    plotColor[2]      = HI_OUTSIDE_TEMP_COLOR;
    plotColor[3]     = LOW_OUTSIDE_TEMP_COLOR;
    plotColor[4]  = BAR_COLOR;
    plotColor[5] = WIND_COLOR;
    plotColor[6] = HI_WIND_COLOR;
    plotColor[7]     = WIND_DIR_COLOR;
    plotColor[8]   = WIND_CHILL_COLOR;
    plotColor[9] = RAIN_COLOR;
    plotColor[10]   = INSIDE_HUM_COLOR;
    plotColor[11]  = OUTSIDE_HUM_COLOR;
    plotColor[12]  = DEW_COLOR;
    plotColor[13]  = THI_COLOR;
    plotColor[15] = AIR_DENSITY_COLOR;
    plotColor[14] = EMC_COLOR;
    }

  public void resetWindowSettings()
    {
    // The strip chart and plot windows ask for the full screen size, which getWindowSize leaves
    // unchanged, so they are placed at (0, 0); the others are centred at fixed sizes.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    mainWin = new WindowSettings();
    mainWin.size = getWindowSize(796, 522);
    mainWin.point = getWindowLocation(mainWin.size);

    browseWin = new WindowSettings();
    browseWin.size = getWindowSize(721, 470);
    browseWin.point = getWindowLocation(browseWin.size);

    bulletinWin = new WindowSettings();
    bulletinWin.size = getWindowSize(800, 600);
    bulletinWin.point = getWindowLocation(bulletinWin.size);

    stripChartWin = new WindowSettings();
    stripChartWin.size = getWindowSize(screenSize.width, screenSize.height);
    stripChartWin.point = getWindowLocation(stripChartWin.size);

    summaryWin = new WindowSettings();
    summaryWin.size = getWindowSize(783, 542);
    summaryWin.point = getWindowLocation(summaryWin.size);

    rainWin = new WindowSettings();
    rainWin.size = getWindowSize(795, 482);
      rainWin.point = getWindowLocation(rainWin.size);

    plotWin = new WindowSettings();
    plotWin.size = getWindowSize(screenSize.width, screenSize.height);
      plotWin.point = getWindowLocation(plotWin.size);

    noaaMonthWin = new WindowSettings();
    noaaMonthWin.size = getWindowSize(721, 470);
    noaaMonthWin.point = getWindowLocation(noaaMonthWin.size);

    noaaYearWin = new WindowSettings();
    noaaYearWin.size = getWindowSize(721, 470);
    noaaYearWin.point = getWindowLocation(noaaYearWin.size);
      }

  /**
   * Saves the current program configuration data to the
   * configuration data file CONFIG.DAT.
   *
   * @return true if configuration settings were saved
   */
    public static boolean save()
    {
    FileOutputStream fOut = null;
    ObjectOutputStream objOut = null;

    try
      {
      // Always serializes the static pConfig, overwriting the file that open reads.
      fOut = new FileOutputStream(WStation.programPath() + File.separator + "CONFIG.DAT");
      objOut = new ObjectOutputStream(fOut);
      objOut.writeObject(pConfig);
      }

    catch (FileNotFoundException notFound)
      {
      System.out.println(notFound);
      return false;
      }

    catch (IOException ioError)
      {
      System.out.println(ioError);
      return false;
      }

    finally
      {
      try
        {
        // Closing the object stream first flushes its buffered data into the file stream before
        // that stream is closed.
        if (objOut != null)
          objOut.close();
        if (fOut != null)
          fOut.close();
        }

      catch (IOException closeError)
        {
        System.out.println(closeError);
        // A failure while closing also reports false, because the written data may not have been
        // flushed.
        return false;
        }
      }

    return true;
    }
    

  } // End of ProgConfigData
