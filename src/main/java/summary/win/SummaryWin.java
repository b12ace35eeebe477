/*
 * Shows a scrollable window of current weather readings with high and low values, rain totals,
 * sunrise, sunset, moon phase and forecast lines, and can print the same table as a single text
 * page. Each on-screen cell is a JLabel built lazily and cached in a field. The set* methods read
 * fields of Globals.bD, show or hide whole rows through each label's visibility, and fill in the
 * text; showHighLowPage runs them all in row order. open suspends any running loop, downloads
 * highs and lows and rain counts, registers the window with Globals.bD and starts the loop; close
 * undoes this and saves the window size and position. Printing runs on its own thread and reads
 * the labels' text and visibility back through the row lookup methods, so the printout carries the
 * rows the window shows.
 */
package summary.win;

import bulletin.data.BulletinData;
import bulletin.data.RealtimeWindow;

import database.WeatherRecord;

import datetime.DateTime;

import globals.Constants;
import globals.Globals;
import globals.ProgConfigData;
import globals.Round;
import globals.SolarFunctions;
import globals.WStation;
import globals.WindowSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import print.text.PrintableTextPage;
import print.text.TextPrinter;

import serial.SensorImage;

/**
 * Runnable is implemented so the Print item can run print() on a separate thread through run.
 * PrintableTextPage is implemented so a TextPrinter built with this window can call back printPage
 * to lay out the page. The RealtimeWindow and AbstractSummaryWin contracts are satisfied by
 * updateWindow, open and close below.
 */
public class SummaryWin extends AbstractSummaryWin implements RealtimeWindow, Constants, Runnable, PrintableTextPage 
{
  /**
   * Marker the set* methods compare readings against; a reading equal to it hides that row. When
   * compared with a double getter such as getWindSpeed() it widens to -32768.0, so the double and
   * int tests match the same marker.
   */
  private static final int NO_DATA = -32768;
  /**
   * Frame whose cursor open switches to the wait cursor and back. The no-argument constructor
   * keeps this default, a new JFrame that this class never shows, so in that case the cursor
   * changes have no visible effect.
   */
  private JFrame parentFrame = new JFrame();
  /**
   * Sixteen compass point names in clockwise order from north, one for each 22.5-degree step of a
   * full circle.
   */
  private static final String[] WIND_DIR_STR = { "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
                        "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
  private static final String IDS_WAX_CR = "Waxing Cresent ";
  private static final String IDS_FIRST_QUARTER = "First Quarter ";
  private static final String IDS_WAX_GIB = "Waxing Gibbous ";
  private static final String IDS_FULL_MOON = "Full Moon ";
  private static final String IDS_WAIN_GIB = "Waning Gibbous ";
  private static final String IDS_LAST_QUARTER = "Last Quarter ";
  private static final String IDS_STRING44823 = "Waning Cresent ";
  /**
   * Eight phase names indexed 0 to 7, from new moon through the waning phases. setMoonPhase picks
   * one by index and appends it directly after "Moon Phase:  ", and each name ends in a space.
   */
  private static final String[] IDS_NEW_MOON = { "New Moon ", IDS_WAX_CR, IDS_FIRST_QUARTER, IDS_WAX_GIB, IDS_FULL_MOON, IDS_WAIN_GIB, IDS_LAST_QUARTER, IDS_STRING44823};
  /**
   * Holds the most recently started print thread. run compares the running thread with this field,
   * so only a thread started by printMI_ActionPerformed reaches print(); each click overwrites the
   * field with the new thread.
   */
  private Thread printThread;
  /**
   * The component fields from here down start as null and are filled once by their matching
   * getter; every later call returns that same instance. The set* methods, the row lookup methods
   * and printing all depend on this, because visibility set on one call must be seen by the next.
   */
  private JPanel ivjAbstractSummaryWinContentPane = null;
  private JScrollPane ivjSummaryScroll = null;
  private JLabel ivjInsideTempCurrentLBL = null;
  private JLabel ivjInsideTempHighLBL = null;
  private JLabel ivjInsideTempLBL = null;
  private JLabel ivjInsideTempLowLBL = null;
  private JPanel ivjSummaryPanel = null;
  private JMenuBar ivjSummaryWinJMenuBar = null;
  private JLabel ivjOutsideTempCurrentLBL = null;
  private JLabel ivjOutsideTempHighLBL = null;
  private JLabel ivjOutsideTempLBL = null;
  private JLabel ivjOutsideTempLowLBL = null;
  private JLabel ivjHeatIndexCurrentLBL = null;
  private JLabel ivjHeatIndexHighLBL = null;
  private JLabel ivjHeatIndexLBL = null;
  private JLabel ivjInsideHumCurrentLBL = null;
  private JLabel ivjInsideHumHighLBL = null;
  private JLabel ivjInsideHumLBL = null;
  private JLabel ivjInsideHumLowLBL = null;
  private JLabel ivjOutsideHumCurrentLBL = null;
  private JLabel ivjOutsideHumHighLBL = null;
  private JLabel ivjOutsideHumLBL = null;
  private JLabel ivjOutsideHumLowLBL = null;
  private JLabel ivjDewPointCurrentLBL = null;
  private JLabel ivjDewPointHighLBL = null;
  private JLabel ivjDewPointLBL = null;
  private JLabel ivjDewPointLowLBL = null;
  private JLabel ivjWindChillCurrentLBL = null;
  private JLabel ivjWindChillLBL = null;
  private JLabel ivjWindChillLowLBL = null;
  private JLabel ivjWindSpdCurrentLBL = null;
  private JLabel ivjWindSpdHighLBL = null;
  private JLabel ivjWindSpdLBL = null;
  private JLabel ivjWindAvgCurrentLBL = null;
  private JLabel ivjWindAvgLBL = null;
  private JLabel ivjWindDirCurrentLBL = null;
  private JLabel ivjWindDirLBL = null;
  private JLabel ivjBarCurrentLBL = null;
  private JLabel ivjBarHighLBL = null;
  private JLabel ivjBarLowLBL = null;
  private JLabel ivjBarometerLBL = null;
  private JLabel ivjAirDensityCurrentLBL = null;
  private JLabel ivjAirDensityLBL = null;
  private JLabel ivjEmcCurrentLBL = null;
  private JLabel ivjEmcLBL = null;
  private JLabel ivjSolarRadCurrentLBL = null;
  private JLabel ivjSolarRadHighLBL = null;
  private JLabel ivjSolarRadLBL = null;
  private JLabel ivjUvCurrentLBL = null;
  private JLabel ivjUvHighLBL = null;
  private JLabel ivjUvLBL = null;
  private JLabel ivjRainRateCurrentLBL = null;
  private JLabel ivjRainRateHighLBL = null;
  private JLabel ivjRainRateLBL = null;
  private JLabel ivjRainDailyLBL = null;
  private JLabel ivjRainLBL = null;
  private JLabel ivjRainMonthlyLBL = null;
  private JLabel ivjRainStormLBL = null;
  private JLabel ivjRainYearlyLBL = null;
  private JLabel ivjJLabel5 = null;
  private JLabel ivjJLabel6 = null;
  private JLabel ivjJLabel7 = null;
  private JLabel ivjJLabel8 = null;
  private JLabel ivjSunriseLabel = null;
  private JLabel ivjSunsetLabel = null;
  private JLabel ivjMoonPhaseLabel = null;
  private JLabel ivjForecastLBL1 = null;
  private JLabel ivjForecastLBL2 = null;
  private JLabel ivjForecastLBL3 = null;
  private JMenuItem ivjCloseMI = null;
  /**
   * Created during field initialisation, which runs before any constructor body, so
   * initConnections finds it ready when it attaches it to both menu items.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private JMenuItem ivjPrintMI = null;
  private JLabel ivjCurrentLBL = null;
  private JLabel ivjHighsLBL = null;
  private JLabel ivjLowsLBL = null;
  private JLabel ivjSummaryLBL = null;

  /**
   * One listener shared by the Close and Print items. It tells them apart by comparing the event
   * source with the cached menu items, which works only because getCloseMI and getPrintMI return
   * the same object on every call.
   */
  class IvjEventHandler implements java.awt.event.ActionListener 
  {
    public void actionPerformed(java.awt.event.ActionEvent e) 
    {
      // Both tests run for every event, but at most one can match because the two items are
      // distinct objects.
      if (e.getSource() == SummaryWin.this.getCloseMI())
        SummaryWin.this.connEtoC1(e);
      if (e.getSource() == SummaryWin.this.getPrintMI())
        SummaryWin.this.connEtoC2(e);
    }
  }

  /**
   * Cached by getFileMenu, which adds Print above Close.
   */
  private javax.swing.JMenu ivjFileMenu = null;

  /**
   * Builds the whole window with parentFrame left as the default frame; main uses this
   * constructor.
   */
  public SummaryWin()
  {
    initialize();
  }
  
  /**
   * Stores the given frame before initialize runs, so the cursor changes made in open appear on
   * that frame.
   */
  public SummaryWin(JFrame parentFrame)
  {
    this.parentFrame = parentFrame;
    initialize();
  }

  /**
   * Passes the title to the superclass only. initialize is not called here, so this constructor
   * sets up no menu, content pane, listeners, position or fonts.
   */
  public SummaryWin(String title)
  {
    super(title);
  }
  
  /**
   * Detaches the window from live updates and hides it. The loop is suspended only when neither
   * bulletinIsOpen nor stripCSIsOpen is set, so a window still using the loop keeps it running.
   * The size and position are saved on every close, and the method always returns true.
   */
  public boolean close()
  {
    // Cleared before the test below, which looks only at the two other open flags, so this window
    // never counts as still open.
    BulletinData.summaryIsOpen = false;
  	Thread currentThread = Thread.currentThread();
  	// Raises the priority of whichever thread calls close, which is the event dispatch thread when
  	// the call comes from the menu or the window listener; the priority is not lowered again here.
  	currentThread.setPriority(Thread.MAX_PRIORITY);
    // Undoes the addView made in open, so this window is no longer among the views of Globals.bD.
    Globals.bD.removeView(this);
    setVisible(false);
    if (!BulletinData.bulletinIsOpen && !BulletinData.stripCSIsOpen) 
    {
      // Reached only when this window was the last of the three open flags still set.
      BulletinData.suspendBulletin();
      // Bytes already received for the stopped loop are discarded, so the next reader of serial
      // does not get stale loop data.
      Globals.serial.clearReceiveBuffer();
      // The suspended flag is cleared after the buffer is emptied, while the loop itself stays
      // stopped.
      BulletinData.suspended = false;
    }
    // Stores the current size and screen position in the program configuration and writes it out.
    // Because this runs on every close, the stored settings always reflect the last time the
    // window was closed.
    ProgConfigData.pConfig.summaryWin = new WindowSettings(this.getSize(), this.getLocation());
    ProgConfigData.save();
  	return true;
  }
  
  /**
   * Close menu handler; the boolean from close is not used.
   */
  public void closeMI_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    close();
    return;
  }
  
  /**
   * Close item path. Any Throwable from closing is passed to handleException, whose body is empty,
   * so it goes no further.
   */
  private void connEtoC1(java.awt.event.ActionEvent arg1) {
    try {
      closeMI_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  
  /**
   * Print item path. This only starts the print thread, so errors raised while printing are
   * handled inside print, not here.
   */
  private void connEtoC2(java.awt.event.ActionEvent arg1) {
    try {
      printMI_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  
  /**
   * Content pane holding only the scroll pane. The pane takes cell (0,0) with both weights 1.0,
   * BOTH fill and 4-pixel insets, so it grows and shrinks with the frame.
   */
  private JPanel getAbstractSummaryWinContentPane() {
    if (ivjAbstractSummaryWinContentPane == null) {
      try {
        ivjAbstractSummaryWinContentPane = new JPanel();
        ivjAbstractSummaryWinContentPane.setName("AbstractSummaryWinContentPane");
        
        ivjAbstractSummaryWinContentPane.setLayout(new GridBagLayout());
        GridBagConstraints constraintsSummaryScroll = new GridBagConstraints();
        constraintsSummaryScroll.gridx = 0; constraintsSummaryScroll.gridy = 0;
        constraintsSummaryScroll.fill = GridBagConstraints.BOTH;
        constraintsSummaryScroll.weightx = 1.0;
        constraintsSummaryScroll.weighty = 1.0;
        constraintsSummaryScroll.insets = new Insets(4, 4, 4, 4);
        // The nested getter call is safe because the field was already assigned above. It returns
        // the same panel instead of recursing again.
        getAbstractSummaryWinContentPane().add(getSummaryScroll(), constraintsSummaryScroll);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjAbstractSummaryWinContentPane;
  }
  
  /**
   * Current-column labels share this setup: "-----" until the first update, cyan text for the
   * black panel, centred in their cell. Font style 0 is Font.PLAIN.
   */
  private JLabel getAirDensityCurrentLBL() {
    if (ivjAirDensityCurrentLBL == null) {
      try {
        ivjAirDensityCurrentLBL = new JLabel();
        ivjAirDensityCurrentLBL.setName("AirDensityCurrentLBL");
        ivjAirDensityCurrentLBL.setText("-----");
        ivjAirDensityCurrentLBL.setForeground(Color.cyan);
        ivjAirDensityCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjAirDensityCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjAirDensityCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjAirDensityCurrentLBL;
  }
  
  /**
   * Row-name label for air density. setAirDensity toggles it together with its value cell, and
   * printRows skips the whole row while this one is hidden.
   */
  private JLabel getAirDensityLBL() {
    if (ivjAirDensityLBL == null) {
      try {
        ivjAirDensityLBL = new JLabel();
        ivjAirDensityLBL.setName("AirDensityLBL");
        ivjAirDensityLBL.setFont(new Font("dialog", 0, 12));
        ivjAirDensityLBL.setText("Air Density");
        ivjAirDensityLBL.setForeground(Color.cyan);
        ivjAirDensityLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjAirDensityLBL;
  }
  
  /**
   * Current barometer cell; setBarometer fills it with barometerDouble() followed by
   * WeatherRecord.barUnitStr.
   */
  private JLabel getBarCurrentLBL() {
    if (ivjBarCurrentLBL == null) {
      try {
        ivjBarCurrentLBL = new JLabel();
        ivjBarCurrentLBL.setName("BarCurrentLBL");
        ivjBarCurrentLBL.setText("-----");
        ivjBarCurrentLBL.setForeground(Color.cyan);
        ivjBarCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjBarCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjBarCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjBarCurrentLBL;
  }
  
  /**
   * High barometer cell; it is filled and shown only when WStation.vantage() is true.
   */
  private JLabel getBarHighLBL() {
    if (ivjBarHighLBL == null) {
      try {
        ivjBarHighLBL = new JLabel();
        ivjBarHighLBL.setName("BarHighLBL");
        ivjBarHighLBL.setFont(new Font("dialog", 0, 12));
        ivjBarHighLBL.setText("-----");
        ivjBarHighLBL.setForeground(Color.cyan);
        ivjBarHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjBarHighLBL;
  }
  
  /**
   * Low barometer cell, kept in step with the high cell by setBarometer.
   */
  private JLabel getBarLowLBL() {
    if (ivjBarLowLBL == null) {
      try {
        ivjBarLowLBL = new JLabel();
        ivjBarLowLBL.setName("BarLowLBL");
        ivjBarLowLBL.setFont(new Font("dialog", 0, 12));
        ivjBarLowLBL.setText("-----");
        ivjBarLowLBL.setForeground(Color.cyan);
        ivjBarLowLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjBarLowLBL;
  }
  
  /**
   * Row-name label for the barometer. Its visibility is what setBarometer tests to decide whether
   * the row still has to be switched on.
   */
  private JLabel getBarometerLBL() {
    if (ivjBarometerLBL == null) {
      try {
        ivjBarometerLBL = new JLabel();
        ivjBarometerLBL.setName("BarometerLBL");
        ivjBarometerLBL.setFont(new Font("dialog", 0, 12));
        ivjBarometerLBL.setText("Barometer");
        ivjBarometerLBL.setForeground(Color.cyan);
        ivjBarometerLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjBarometerLBL;
  }
  
  /**
   * Close menu item. The shared event handler identifies it by object identity, so it must stay
   * cached.
   */
  private JMenuItem getCloseMI() {
    if (ivjCloseMI == null) {
      try {
        ivjCloseMI = new JMenuItem();
        ivjCloseMI.setName("CloseMI");
        ivjCloseMI.setText("Close");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCloseMI;
  }
  
  /**
   * Maps a row index from 0 to 15 to that row's current-value label, in the same order as
   * getSummaryLabel. An out-of-range index shows an error dialog and returns a new hidden label,
   * so printRows would leave the current column blank.
   */
  private JLabel getCurrentLabel(int rowNum)
  {
    switch (rowNum)
    {
      case 0 : return getInsideTempCurrentLBL();
      case 1 : return getOutsideTempCurrentLBL();
      case 2 : return getHeatIndexCurrentLBL();
      case 3 : return getInsideHumCurrentLBL();
      case 4 : return getOutsideHumCurrentLBL();
      case 5 : return getDewPointCurrentLBL();
      case 6 : return getWindChillCurrentLBL();
      case 7 : return getWindSpdCurrentLBL();
      case 8 : return getWindAvgCurrentLBL();
      case 9 : return getWindDirCurrentLBL();
      case 10 : return getBarCurrentLBL();
      case 11 : return getAirDensityCurrentLBL();
      case 12 : return getEmcCurrentLBL();
      case 13 : return getSolarRadCurrentLBL();
      case 14 : return getUvCurrentLBL();
      case 15 : return getRainRateCurrentLBL();
      default : 
        JOptionPane.showMessageDialog(this, "Error", "Internal Error in SummaryWin.getCurrentLabel()", JOptionPane.ERROR_MESSAGE);
        JLabel label = new JLabel();
        label.setVisible(false);
        return label;
    }
  }
  
  /**
   * Column heading shown at grid cell (1,0) and printed by printRows as the second heading.
   */
  private JLabel getCurrentLBL() {
    if (ivjCurrentLBL == null) {
      try {
        ivjCurrentLBL = new JLabel();
        ivjCurrentLBL.setName("CurrentLBL");
        ivjCurrentLBL.setText("CURRENT");
        ivjCurrentLBL.setBackground(new java.awt.Color(204,204,204));
        ivjCurrentLBL.setForeground(Color.cyan);
        ivjCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjCurrentLBL.setFont(new Font("dialog", 0, 14));
        ivjCurrentLBL.setHorizontalAlignment(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCurrentLBL;
  }
  
  /**
   * Current dew point cell, followed by two spaces and the temperature unit in setDewPoint.
   */
  private JLabel getDewPointCurrentLBL() {
    if (ivjDewPointCurrentLBL == null) {
      try {
        ivjDewPointCurrentLBL = new JLabel();
        ivjDewPointCurrentLBL.setName("DewPointCurrentLBL");
        ivjDewPointCurrentLBL.setText("-----");
        ivjDewPointCurrentLBL.setForeground(Color.cyan);
        ivjDewPointCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjDewPointCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjDewPointCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDewPointCurrentLBL;
  }
  
  /**
   * High dew point cell; its text joins value, unit, date and time of the recorded high.
   */
  private JLabel getDewPointHighLBL() {
    if (ivjDewPointHighLBL == null) {
      try {
        ivjDewPointHighLBL = new JLabel();
        ivjDewPointHighLBL.setName("DewPointHighLBL");
        ivjDewPointHighLBL.setFont(new Font("dialog", 0, 12));
        ivjDewPointHighLBL.setText("-----");
        ivjDewPointHighLBL.setForeground(Color.cyan);
        ivjDewPointHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDewPointHighLBL;
  }
  
  /**
   * Row-name label for dew point; setDewPoint tests its visibility before switching the row on.
   */
  private JLabel getDewPointLBL() {
    if (ivjDewPointLBL == null) {
      try {
        ivjDewPointLBL = new JLabel();
        ivjDewPointLBL.setName("DewPointLBL");
        ivjDewPointLBL.setFont(new Font("dialog", 0, 12));
        ivjDewPointLBL.setText("Dew Point");
        ivjDewPointLBL.setForeground(Color.cyan);
        ivjDewPointLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDewPointLBL;
  }
  
  /**
   * Low dew point cell, built like the high cell but filled from the low value and
   * lowDewPointTime.
   */
  private JLabel getDewPointLowLBL() {
    if (ivjDewPointLowLBL == null) {
      try {
        ivjDewPointLowLBL = new JLabel();
        ivjDewPointLowLBL.setName("DewPointLowLBL");
        ivjDewPointLowLBL.setFont(new Font("dialog", 0, 12));
        ivjDewPointLowLBL.setText("-----");
        ivjDewPointLowLBL.setForeground(Color.cyan);
        ivjDewPointLowLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDewPointLowLBL;
  }
  
  /**
   * Current EMC cell; setEMC writes the bare value with no unit.
   */
  private JLabel getEmcCurrentLBL() {
    if (ivjEmcCurrentLBL == null) {
      try {
        ivjEmcCurrentLBL = new JLabel();
        ivjEmcCurrentLBL.setName("EmcCurrentLBL");
        ivjEmcCurrentLBL.setText("-----");
        ivjEmcCurrentLBL.setForeground(Color.cyan);
        ivjEmcCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjEmcCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjEmcCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjEmcCurrentLBL;
  }
  
  /**
   * Row-name label for EMC, shown only when WStation.perception() is true and emc holds a reading.
   */
  private JLabel getEmcLBL() {
    if (ivjEmcLBL == null) {
      try {
        ivjEmcLBL = new JLabel();
        ivjEmcLBL.setName("EmcLBL");
        ivjEmcLBL.setFont(new Font("dialog", 0, 12));
        ivjEmcLBL.setText("EMC");
        ivjEmcLBL.setForeground(Color.cyan);
        ivjEmcLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjEmcLBL;
  }
  
  /**
   * File menu with Print first and Close second; initFonts later applies the program font to it
   * and both items.
   */
  private javax.swing.JMenu getFileMenu() {
    if (ivjFileMenu == null) {
      try {
        ivjFileMenu = new javax.swing.JMenu();
        ivjFileMenu.setName("FileMenu");
        ivjFileMenu.setText("File");
        ivjFileMenu.add(getPrintMI());
        ivjFileMenu.add(getCloseMI());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjFileMenu;
  }
  
  /**
   * Index 0 to 2 selects the forecast line. Any other index falls back to the first line rather
   * than failing, so a wrong index would act on line one.
   */
  private JLabel getForecastLabel(int lineNumber)
  {
    switch (lineNumber)
    {
      case 0 : return getForecastLBL1();
      case 1 : return getForecastLBL2();
      case 2 : return getForecastLBL3();
      default : return getForecastLBL1();
    }
  }
  
  /**
   * First forecast line, green and 14-point. setForecast prefixes its text with "Forecast: " and
   * hides it when WStation.vantage() is false.
   */
  private JLabel getForecastLBL1() {
    if (ivjForecastLBL1 == null) {
      try {
        ivjForecastLBL1 = new JLabel();
        ivjForecastLBL1.setName("ForecastLBL1");
        ivjForecastLBL1.setFont(new Font("dialog", 0, 14));
        ivjForecastLBL1.setText("-----");
        ivjForecastLBL1.setVisible(true);
        ivjForecastLBL1.setForeground(Color.green);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjForecastLBL1;
  }
  
  /**
   * Second forecast line; setForecast writes forecastStr[1] into it without a prefix.
   */
  private JLabel getForecastLBL2() {
    if (ivjForecastLBL2 == null) {
      try {
        ivjForecastLBL2 = new JLabel();
        ivjForecastLBL2.setName("ForecastLBL2");
        ivjForecastLBL2.setFont(new Font("dialog", 0, 14));
        ivjForecastLBL2.setText("-----");
        ivjForecastLBL2.setVisible(true);
        ivjForecastLBL2.setForeground(Color.green);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjForecastLBL2;
  }
  
  /**
   * Third forecast line. It is not made visible explicitly, but a new JLabel is visible by
   * default, so all three lines start out shown.
   */
  private JLabel getForecastLBL3() {
    if (ivjForecastLBL3 == null) {
      try {
        ivjForecastLBL3 = new JLabel();
        ivjForecastLBL3.setName("ForecastLBL3");
        ivjForecastLBL3.setFont(new Font("dialog", 0, 14));
        ivjForecastLBL3.setText("-----");
        ivjForecastLBL3.setForeground(Color.green);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjForecastLBL3;
  }
  
  /**
   * Current heat index cell, filled from getTempHumIndex() in setHeatIndex.
   */
  private JLabel getHeatIndexCurrentLBL() {
    if (ivjHeatIndexCurrentLBL == null) {
      try {
        ivjHeatIndexCurrentLBL = new JLabel();
        ivjHeatIndexCurrentLBL.setName("HeatIndexCurrentLBL");
        ivjHeatIndexCurrentLBL.setText("-----");
        ivjHeatIndexCurrentLBL.setForeground(Color.cyan);
        ivjHeatIndexCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjHeatIndexCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjHeatIndexCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHeatIndexCurrentLBL;
  }
  
  /**
   * High heat index cell, filled from getHiHeatIndex() and hiTempHumIndexTime.
   */
  private JLabel getHeatIndexHighLBL() {
    if (ivjHeatIndexHighLBL == null) {
      try {
        ivjHeatIndexHighLBL = new JLabel();
        ivjHeatIndexHighLBL.setName("HeatIndexHighLBL");
        ivjHeatIndexHighLBL.setFont(new Font("dialog", 0, 12));
        ivjHeatIndexHighLBL.setText("-----");
        ivjHeatIndexHighLBL.setForeground(Color.cyan);
        ivjHeatIndexHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHeatIndexHighLBL;
  }
  
  /**
   * Row-name label for heat index; that row has no low cell.
   */
  private JLabel getHeatIndexLBL() {
    if (ivjHeatIndexLBL == null) {
      try {
        ivjHeatIndexLBL = new JLabel();
        ivjHeatIndexLBL.setName("HeatIndexLBL");
        ivjHeatIndexLBL.setFont(new Font("dialog", 0, 12));
        ivjHeatIndexLBL.setText("Heat Index");
        ivjHeatIndexLBL.setForeground(Color.cyan);
        ivjHeatIndexLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHeatIndexLBL;
  }
  
  /**
   * Rows 6, 8, 9, 11 and 12 have no high cell, so they break out of the switch to a new hidden
   * label and printRows leaves the high column blank. For example row 9, wind direction, prints
   * only its name and current value. An index outside 0 to 15 shows an error dialog and then
   * returns the same kind of hidden label.
   */
  private JLabel getHighsLabel(int rowNum)
  {
    switch (rowNum)
    {
      case 0 : return getInsideTempHighLBL();
      case 1 : return getOutsideTempHighLBL();
      case 2 : return getHeatIndexHighLBL();
      case 3 : return getInsideHumHighLBL();
      case 4 : return getOutsideHumHighLBL();
      case 5 : return getDewPointHighLBL();
      case 6 : 
      case 8 : 
      case 9 : 
      case 11 : 
      case 12 : break;
      case 7 : return getWindSpdHighLBL();
      case 10 : return getBarHighLBL();
      case 13 : return getSolarRadHighLBL();
      case 14 : return getUvHighLBL();
      case 15 : return getRainRateHighLBL();
      default : 
        JOptionPane.showMessageDialog(this, "Error", "Internal Error in SummaryWin.getHighsLabel()", JOptionPane.ERROR_MESSAGE);
    }
    JLabel label = new JLabel();
    label.setVisible(false);
    return label;
  }
  
  /**
   * Column heading at grid cell (2,0); printRows pads it with spaces before measuring where the
   * lows column starts.
   */
  private JLabel getHighsLBL() {
    if (ivjHighsLBL == null) {
      try {
        ivjHighsLBL = new JLabel();
        ivjHighsLBL.setName("HighsLBL");
        ivjHighsLBL.setText("HIGHS");
        ivjHighsLBL.setBackground(new java.awt.Color(204,204,204));
        ivjHighsLBL.setForeground(Color.cyan);
        ivjHighsLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjHighsLBL.setFont(new Font("dialog", 0, 14));
        ivjHighsLBL.setHorizontalAlignment(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHighsLBL;
  }
  
  /**
   * Current inside humidity cell; setInsideHum appends " %   " to the value.
   */
  private JLabel getInsideHumCurrentLBL() {
    if (ivjInsideHumCurrentLBL == null) {
      try {
        ivjInsideHumCurrentLBL = new JLabel();
        ivjInsideHumCurrentLBL.setName("InsideHumCurrentLBL");
        ivjInsideHumCurrentLBL.setText("-----");
        ivjInsideHumCurrentLBL.setForeground(Color.cyan);
        ivjInsideHumCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjInsideHumCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideHumCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideHumCurrentLBL;
  }
  
  /**
   * High inside humidity cell, filled from the hiInsideHum field with its date and time.
   */
  private JLabel getInsideHumHighLBL() {
    if (ivjInsideHumHighLBL == null) {
      try {
        ivjInsideHumHighLBL = new JLabel();
        ivjInsideHumHighLBL.setName("InsideHumHighLBL");
        ivjInsideHumHighLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideHumHighLBL.setText("-----");
        ivjInsideHumHighLBL.setForeground(Color.cyan);
        ivjInsideHumHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideHumHighLBL;
  }
  
  /**
   * Row-name label for inside humidity, hidden when WStation.wizard() is true.
   */
  private JLabel getInsideHumLBL() {
    if (ivjInsideHumLBL == null) {
      try {
        ivjInsideHumLBL = new JLabel();
        ivjInsideHumLBL.setName("InsideHumLBL");
        ivjInsideHumLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideHumLBL.setText("Inside Hum");
        ivjInsideHumLBL.setForeground(Color.cyan);
        ivjInsideHumLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideHumLBL;
  }
  
  /**
   * Low inside humidity cell, filled from lowInsideHum with its date and time.
   */
  private JLabel getInsideHumLowLBL() {
    if (ivjInsideHumLowLBL == null) {
      try {
        ivjInsideHumLowLBL = new JLabel();
        ivjInsideHumLowLBL.setName("InsideHumLowLBL");
        ivjInsideHumLowLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideHumLowLBL.setText("-----");
        ivjInsideHumLowLBL.setForeground(Color.cyan);
        ivjInsideHumLowLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideHumLowLBL;
  }
  
  /**
   * Current inside temperature cell, the first data row at grid row 1.
   */
  private JLabel getInsideTempCurrentLBL() {
    if (ivjInsideTempCurrentLBL == null) {
      try {
        ivjInsideTempCurrentLBL = new JLabel();
        ivjInsideTempCurrentLBL.setName("InsideTempCurrentLBL");
        ivjInsideTempCurrentLBL.setText("-----");
        ivjInsideTempCurrentLBL.setForeground(Color.cyan);
        ivjInsideTempCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjInsideTempCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideTempCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideTempCurrentLBL;
  }
  
  /**
   * High inside temperature cell; unlike the other high cells it sets left alignment explicitly.
   */
  private JLabel getInsideTempHighLBL() {
    if (ivjInsideTempHighLBL == null) {
      try {
        ivjInsideTempHighLBL = new JLabel();
        ivjInsideTempHighLBL.setName("InsideTempHighLBL");
        ivjInsideTempHighLBL.setText("-----");
        ivjInsideTempHighLBL.setForeground(Color.cyan);
        ivjInsideTempHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjInsideTempHighLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideTempHighLBL.setHorizontalAlignment(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideTempHighLBL;
  }
  
  /**
   * Row-name label for inside temperature; setInsideTemp hides the row only when insideTemp is
   * 32767.
   */
  private JLabel getInsideTempLBL() {
    if (ivjInsideTempLBL == null) {
      try {
        ivjInsideTempLBL = new JLabel();
        ivjInsideTempLBL.setName("InsideTempLBL");
        ivjInsideTempLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideTempLBL.setText("Inside Temp");
        ivjInsideTempLBL.setForeground(Color.cyan);
        ivjInsideTempLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideTempLBL;
  }
  
  /**
   * Low inside temperature cell, also with explicit left alignment.
   */
  private JLabel getInsideTempLowLBL() {
    if (ivjInsideTempLowLBL == null) {
      try {
        ivjInsideTempLowLBL = new JLabel();
        ivjInsideTempLowLBL.setName("InsideTempLowLBL");
        ivjInsideTempLowLBL.setText("-----");
        ivjInsideTempLowLBL.setForeground(Color.cyan);
        ivjInsideTempLowLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjInsideTempLowLBL.setFont(new Font("dialog", 0, 12));
        ivjInsideTempLowLBL.setHorizontalAlignment(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjInsideTempLowLBL;
  }
  
  /**
   * Rain column heading "Daily" at grid cell (1,17), above the daily total.
   */
  private JLabel getJLabel5() {
    if (ivjJLabel5 == null) {
      try {
        ivjJLabel5 = new JLabel();
        ivjJLabel5.setName("JLabel5");
        ivjJLabel5.setFont(new Font("dialog", 0, 12));
        ivjJLabel5.setText("Daily");
        ivjJLabel5.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel5;
  }
  
  /**
   * Rain column heading "Monthly"; setRain hides it together with the monthly total when
   * WStation.vantage() is false.
   */
  private JLabel getJLabel6() {
    if (ivjJLabel6 == null) {
      try {
        ivjJLabel6 = new JLabel();
        ivjJLabel6.setName("JLabel6");
        ivjJLabel6.setFont(new Font("dialog", 0, 12));
        ivjJLabel6.setText("Monthly");
        ivjJLabel6.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel6;
  }
  
  /**
   * Rain column heading "Yearly" at grid cell (3,17).
   */
  private JLabel getJLabel7() {
    if (ivjJLabel7 == null) {
      try {
        ivjJLabel7 = new JLabel();
        ivjJLabel7.setName("JLabel7");
        ivjJLabel7.setFont(new Font("dialog", 0, 12));
        ivjJLabel7.setText("Yearly");
        ivjJLabel7.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel7;
  }
  
  /**
   * Rain column heading "Storm" in column 4; hidden by setRain together with the storm total.
   */
  private JLabel getJLabel8() {
    if (ivjJLabel8 == null) {
      try {
        ivjJLabel8 = new JLabel();
        ivjJLabel8.setName("JLabel8");
        ivjJLabel8.setFont(new Font("dialog", 0, 12));
        ivjJLabel8.setText("Storm");
        ivjJLabel8.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabel8;
  }
  
  /**
   * Only rows 0, 1, 3, 4, 5, 6 and 10 have a low cell. Wind chill, row 6, has a low but no high,
   * the reverse of heat index, row 2. Other indexes from 0 to 15 return a new hidden label;
   * anything outside that range also shows an error dialog first.
   */
  private JLabel getLowsLabel(int rowNum)
  {
    switch (rowNum)
    {
      case 0 : return getInsideTempLowLBL();
      case 1 : return getOutsideTempLowLBL();
      case 2 : 
      case 7 : 
      case 8 : 
      case 9 : 
      case 11 : 
      case 12 : 
      case 13 : 
      case 14 : 
      case 15 : break;
      case 3 : return getInsideHumLowLBL();
      case 4 : return getOutsideHumLowLBL();
      case 5 : return getDewPointLowLBL();
      case 6 : return getWindChillLowLBL();
      case 10 : return getBarLowLBL();
      default : 
        JOptionPane.showMessageDialog(this, "Error", "Internal Error in SummaryWin.getLowsLabel()", JOptionPane.ERROR_MESSAGE);
    }
    JLabel label = new JLabel();
    label.setVisible(false);
    return label;
  }
  
  /**
   * Column heading at grid cell (3,0); it is the last heading printRows prints, with no padding
   * after it.
   */
  private JLabel getLowsLBL() {
    if (ivjLowsLBL == null) {
      try {
        ivjLowsLBL = new JLabel();
        ivjLowsLBL.setName("LowsLBL");
        ivjLowsLBL.setText("LOWS");
        ivjLowsLBL.setBackground(new java.awt.Color(204,204,204));
        ivjLowsLBL.setForeground(Color.cyan);
        ivjLowsLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjLowsLBL.setFont(new Font("dialog", 0, 14));
        ivjLowsLBL.setHorizontalAlignment(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLowsLBL;
  }
  
  /**
   * Moon phase label in green; setMoonPhase replaces the text with "Moon Phase:  " plus a phase
   * name.
   */
  private JLabel getMoonPhaseLabel() {
    if (ivjMoonPhaseLabel == null) {
      try {
        ivjMoonPhaseLabel = new JLabel();
        ivjMoonPhaseLabel.setName("MoonPhaseLabel");
        ivjMoonPhaseLabel.setFont(new Font("dialog", 0, 12));
        ivjMoonPhaseLabel.setText("Moon Phase:");
        ivjMoonPhaseLabel.setForeground(Color.green);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjMoonPhaseLabel;
  }
  
  /**
   * Current outside humidity cell; setOutsideHum appends "  %   " to the value.
   */
  private JLabel getOutsideHumCurrentLBL() {
    if (ivjOutsideHumCurrentLBL == null) {
      try {
        ivjOutsideHumCurrentLBL = new JLabel();
        ivjOutsideHumCurrentLBL.setName("OutsideHumCurrentLBL");
        ivjOutsideHumCurrentLBL.setText("-----");
        ivjOutsideHumCurrentLBL.setForeground(Color.cyan);
        ivjOutsideHumCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjOutsideHumCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideHumCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideHumCurrentLBL;
  }
  
  /**
   * High outside humidity cell, filled from hiOutsideHum and hiOutsideHumTime.
   */
  private JLabel getOutsideHumHighLBL() {
    if (ivjOutsideHumHighLBL == null) {
      try {
        ivjOutsideHumHighLBL = new JLabel();
        ivjOutsideHumHighLBL.setName("OutsideHumHighLBL");
        ivjOutsideHumHighLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideHumHighLBL.setText("-----");
        ivjOutsideHumHighLBL.setForeground(Color.cyan);
        ivjOutsideHumHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideHumHighLBL;
  }
  
  /**
   * Row-name label for outside humidity; setOutsideHum tests its visibility before switching the
   * row on.
   */
  private JLabel getOutsideHumLBL() {
    if (ivjOutsideHumLBL == null) {
      try {
        ivjOutsideHumLBL = new JLabel();
        ivjOutsideHumLBL.setName("OutsideHumLBL");
        ivjOutsideHumLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideHumLBL.setText("Outside Hum");
        ivjOutsideHumLBL.setForeground(Color.cyan);
        ivjOutsideHumLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideHumLBL;
  }
  
  /**
   * Low outside humidity cell, filled from lowOutsideHum and lowOutsideHumTime.
   */
  private JLabel getOutsideHumLowLBL() {
    if (ivjOutsideHumLowLBL == null) {
      try {
        ivjOutsideHumLowLBL = new JLabel();
        ivjOutsideHumLowLBL.setName("OutsideHumLowLBL");
        ivjOutsideHumLowLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideHumLowLBL.setText("-----");
        ivjOutsideHumLowLBL.setForeground(Color.cyan);
        ivjOutsideHumLowLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideHumLowLBL;
  }
  
  /**
   * Current outside temperature cell at grid row 2.
   */
  private JLabel getOutsideTempCurrentLBL() {
    if (ivjOutsideTempCurrentLBL == null) {
      try {
        ivjOutsideTempCurrentLBL = new JLabel();
        ivjOutsideTempCurrentLBL.setName("OutsideTempCurrentLBL");
        ivjOutsideTempCurrentLBL.setText("-----");
        ivjOutsideTempCurrentLBL.setForeground(Color.cyan);
        ivjOutsideTempCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjOutsideTempCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideTempCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideTempCurrentLBL;
  }
  
  /**
   * High outside temperature cell with value, unit, date and time.
   */
  private JLabel getOutsideTempHighLBL() {
    if (ivjOutsideTempHighLBL == null) {
      try {
        ivjOutsideTempHighLBL = new JLabel();
        ivjOutsideTempHighLBL.setName("OutsideTempHighLBL");
        ivjOutsideTempHighLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideTempHighLBL.setText("-----");
        ivjOutsideTempHighLBL.setForeground(Color.cyan);
        ivjOutsideTempHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideTempHighLBL;
  }
  
  /**
   * Row-name label for outside temperature, hidden when WStation.perception() is true.
   */
  private JLabel getOutsideTempLBL() {
    if (ivjOutsideTempLBL == null) {
      try {
        ivjOutsideTempLBL = new JLabel();
        ivjOutsideTempLBL.setName("OutsideTempLBL");
        ivjOutsideTempLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideTempLBL.setText("Outside Temp");
        ivjOutsideTempLBL.setForeground(Color.cyan);
        ivjOutsideTempLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideTempLBL;
  }
  
  /**
   * Low outside temperature cell; its text uses four spaces before the time where the high uses
   * three.
   */
  private JLabel getOutsideTempLowLBL() {
    if (ivjOutsideTempLowLBL == null) {
      try {
        ivjOutsideTempLowLBL = new JLabel();
        ivjOutsideTempLowLBL.setName("OutsideTempLowLBL");
        ivjOutsideTempLowLBL.setFont(new Font("dialog", 0, 12));
        ivjOutsideTempLowLBL.setText("-----");
        ivjOutsideTempLowLBL.setForeground(Color.cyan);
        ivjOutsideTempLowLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOutsideTempLowLBL;
  }
  
  /**
   * Print menu item; its action starts the print thread rather than printing on the event thread.
   */
  private JMenuItem getPrintMI() {
    if (ivjPrintMI == null) {
      try {
        ivjPrintMI = new JMenuItem();
        ivjPrintMI.setName("PrintMI");
        ivjPrintMI.setText("Print");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPrintMI;
  }
  
  /**
   * Daily rain total; both setRain and setVantageRain fill it from getDayRain().
   */
  private JLabel getRainDailyLBL() {
    if (ivjRainDailyLBL == null) {
      try {
        ivjRainDailyLBL = new JLabel();
        ivjRainDailyLBL.setName("RainDailyLBL");
        ivjRainDailyLBL.setFont(new Font("dialog", 0, 12));
        ivjRainDailyLBL.setText("-----");
        ivjRainDailyLBL.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainDailyLBL;
  }
  
  /**
   * Row-name label for the rain line; printPage prints its text first on the rain line.
   */
  private JLabel getRainLBL() {
    if (ivjRainLBL == null) {
      try {
        ivjRainLBL = new JLabel();
        ivjRainLBL.setName("RainLBL");
        ivjRainLBL.setFont(new Font("dialog", 0, 12));
        ivjRainLBL.setText("Rain");
        ivjRainLBL.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainLBL;
  }
  
  /**
   * Monthly rain total; only setVantageRain fills it, and setRain hides it.
   */
  private JLabel getRainMonthlyLBL() {
    if (ivjRainMonthlyLBL == null) {
      try {
        ivjRainMonthlyLBL = new JLabel();
        ivjRainMonthlyLBL.setName("RainMonthlyLBL");
        ivjRainMonthlyLBL.setFont(new Font("dialog", 0, 12));
        ivjRainMonthlyLBL.setText("-----");
        ivjRainMonthlyLBL.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainMonthlyLBL;
  }
  
  /**
   * Current rain rate cell, followed by WeatherRecord.rainUnitStr.
   */
  private JLabel getRainRateCurrentLBL() {
    if (ivjRainRateCurrentLBL == null) {
      try {
        ivjRainRateCurrentLBL = new JLabel();
        ivjRainRateCurrentLBL.setName("RainRateCurrentLBL");
        ivjRainRateCurrentLBL.setText("-----");
        ivjRainRateCurrentLBL.setForeground(Color.cyan);
        ivjRainRateCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjRainRateCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjRainRateCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainRateCurrentLBL;
  }
  
  /**
   * High rain rate cell with value, unit, date and time from hiRateTime.
   */
  private JLabel getRainRateHighLBL() {
    if (ivjRainRateHighLBL == null) {
      try {
        ivjRainRateHighLBL = new JLabel();
        ivjRainRateHighLBL.setName("RainRateHighLBL");
        ivjRainRateHighLBL.setFont(new Font("dialog", 0, 12));
        ivjRainRateHighLBL.setText("-----");
        ivjRainRateHighLBL.setForeground(Color.cyan);
        ivjRainRateHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainRateHighLBL;
  }
  
  /**
   * Row-name label for rain rate, the last data row at grid row 16.
   */
  private JLabel getRainRateLBL() {
    if (ivjRainRateLBL == null) {
      try {
        ivjRainRateLBL = new JLabel();
        ivjRainRateLBL.setName("RainRateLBL");
        ivjRainRateLBL.setFont(new Font("dialog", 0, 12));
        ivjRainRateLBL.setText("Rain Rate");
        ivjRainRateLBL.setForeground(Color.cyan);
        ivjRainRateLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainRateLBL;
  }
  
  /**
   * Storm rain total; only setVantageRain fills it, and setRain hides it.
   */
  private JLabel getRainStormLBL() {
    if (ivjRainStormLBL == null) {
      try {
        ivjRainStormLBL = new JLabel();
        ivjRainStormLBL.setName("RainStormLBL");
        ivjRainStormLBL.setFont(new Font("dialog", 0, 12));
        ivjRainStormLBL.setText("-----");
        ivjRainStormLBL.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainStormLBL;
  }
  
  /**
   * Yearly rain total; both rain setters fill it from getTotalRain().
   */
  private JLabel getRainYearlyLBL() {
    if (ivjRainYearlyLBL == null) {
      try {
        ivjRainYearlyLBL = new JLabel();
        ivjRainYearlyLBL.setName("RainYearlyLBL");
        ivjRainYearlyLBL.setFont(new Font("dialog", 0, 12));
        ivjRainYearlyLBL.setText("-----");
        ivjRainYearlyLBL.setForeground(Color.cyan);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRainYearlyLBL;
  }
  
  /**
   * Current solar radiation cell; setSolarRad writes the bare value.
   */
  private JLabel getSolarRadCurrentLBL() {
    if (ivjSolarRadCurrentLBL == null) {
      try {
        ivjSolarRadCurrentLBL = new JLabel();
        ivjSolarRadCurrentLBL.setName("SolarRadCurrentLBL");
        ivjSolarRadCurrentLBL.setText("-----");
        ivjSolarRadCurrentLBL.setForeground(Color.cyan);
        ivjSolarRadCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjSolarRadCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjSolarRadCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSolarRadCurrentLBL;
  }
  
  /**
   * High solar radiation cell with value, date and time but no unit.
   */
  private JLabel getSolarRadHighLBL() {
    if (ivjSolarRadHighLBL == null) {
      try {
        ivjSolarRadHighLBL = new JLabel();
        ivjSolarRadHighLBL.setName("SolarRadHighLBL");
        ivjSolarRadHighLBL.setFont(new Font("dialog", 0, 12));
        ivjSolarRadHighLBL.setText("-----");
        ivjSolarRadHighLBL.setForeground(Color.cyan);
        ivjSolarRadHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSolarRadHighLBL;
  }
  
  /**
   * Row-name label for solar radiation; the row hides when the reading is NO_DATA or exactly 0.
   */
  private JLabel getSolarRadLBL() {
    if (ivjSolarRadLBL == null) {
      try {
        ivjSolarRadLBL = new JLabel();
        ivjSolarRadLBL.setName("SolarRadLBL");
        ivjSolarRadLBL.setFont(new Font("dialog", 0, 12));
        ivjSolarRadLBL.setText("Solar Rad");
        ivjSolarRadLBL.setForeground(Color.cyan);
        ivjSolarRadLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSolarRadLBL;
  }
  
  /**
   * Row-name label for each index; printRows uses its visibility to decide whether to print the
   * row at all. The default case returns a new empty label that is visible, not hidden, but
   * printRows only passes 0 to 15.
   */
  private JLabel getSummaryLabel(int rowNum)
  {
    switch (rowNum)
    {
      case 0 : return getInsideTempLBL();
      case 1 : return getOutsideTempLBL();
      case 2 : return getHeatIndexLBL();
      case 3 : return getInsideHumLBL();
      case 4 : return getOutsideHumLBL();
      case 5 : return getDewPointLBL();
      case 6 : return getWindChillLBL();
      case 7 : return getWindSpdLBL();
      case 8 : return getWindAvgLBL();
      case 9 : return getWindDirLBL();
      case 10 : return getBarometerLBL();
      case 11 : return getAirDensityLBL();
      case 12 : return getEmcLBL();
      case 13 : return getSolarRadLBL();
      case 14 : return getUvLBL();
      case 15 : return getRainRateLBL();
      default : 
        JOptionPane.showMessageDialog(this, "Error", "Internal Error in SummaryWin.getSummaryLabel()", JOptionPane.ERROR_MESSAGE);
    }
    return new JLabel();
  }
  
  /**
   * Column heading at grid cell (0,0); printRows measures its padded text to place the current
   * column.
   */
  private JLabel getSummaryLBL() {
    if (ivjSummaryLBL == null) {
      try {
        ivjSummaryLBL = new JLabel();
        ivjSummaryLBL.setName("SummaryLBL");
        ivjSummaryLBL.setText("SUMMARY");
        ivjSummaryLBL.setBackground(new java.awt.Color(204,204,204));
        ivjSummaryLBL.setForeground(Color.cyan);
        ivjSummaryLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjSummaryLBL.setFont(new Font("dialog", 0, 14));
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSummaryLBL;
  }
  
  /**
   * Grid layout: column 0 holds row names, 1 current values, 2 highs, 3 lows. Data row i sits at
   * gridy i+1, so index 0 (inside temperature) is at gridy 1 and index 15 (rain rate) at gridy 16.
   * Rows 17 and 18 hold the rain headings and totals across columns 1 to 4, row 19 sunrise, sunset
   * and moon phase, and rows 20 to 22 the forecast lines spanning five columns.
   */
  private JPanel getSummaryPanel() {
    if (ivjSummaryPanel == null) {
      try {
        ivjSummaryPanel = new JPanel();
        ivjSummaryPanel.setName("SummaryPanel");
        ivjSummaryPanel.setLayout(new GridBagLayout());
        ivjSummaryPanel.setBackground(Color.black);
        ivjSummaryPanel.setBounds(0, 0, 160, 120);
        ivjSummaryPanel.setForeground(Color.black);
        GridBagConstraints constraintsSummaryLBL = new GridBagConstraints();
        constraintsSummaryLBL.gridx = 0; constraintsSummaryLBL.gridy = 0;
        constraintsSummaryLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsSummaryLBL.insets = new Insets(4, 4, 20, 4);
        // The nested getter returns the panel already assigned above, so adding through it does
        // not rebuild the panel.
        getSummaryPanel().add(getSummaryLBL(), constraintsSummaryLBL);
        
        GridBagConstraints constraintsHighsLBL = new GridBagConstraints();
        constraintsHighsLBL.gridx = 2; constraintsHighsLBL.gridy = 0;
        constraintsHighsLBL.fill = GridBagConstraints.HORIZONTAL;
        // Heading insets widen the header row; the low cells below repeat the 90-pixel left inset
        // of the LOWS heading so their values start under it.
        constraintsHighsLBL.insets = new Insets(4, 70, 20, 70);
        getSummaryPanel().add(getHighsLBL(), constraintsHighsLBL);
        
        GridBagConstraints constraintsLowsLBL = new GridBagConstraints();
        constraintsLowsLBL.gridx = 3; constraintsLowsLBL.gridy = 0;
        constraintsLowsLBL.insets = new Insets(4, 90, 20, 20);
        // The lows heading has no fill, unlike the other headings, so it keeps its preferred width
        // inside its cell.
        getSummaryPanel().add(getLowsLBL(), constraintsLowsLBL);
        
        GridBagConstraints constraintsInsideTempLBL = new GridBagConstraints();
        constraintsInsideTempLBL.gridx = 0; constraintsInsideTempLBL.gridy = 1;
        constraintsInsideTempLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideTempLBL.insets = new Insets(4, 4, 2, 4);
        getSummaryPanel().add(getInsideTempLBL(), constraintsInsideTempLBL);
        
        // Added after the inside temperature name label, but GridBagLayout places components by
        // gridx and gridy, not by the order they are added, so the heading still lands in row 0.
        GridBagConstraints constraintsCurrentLBL = new GridBagConstraints();
        constraintsCurrentLBL.gridx = 1; constraintsCurrentLBL.gridy = 0;
        constraintsCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsCurrentLBL.insets = new Insets(4, 50, 20, 50);
        getSummaryPanel().add(getCurrentLBL(), constraintsCurrentLBL);
        
        GridBagConstraints constraintsInsideTempCurrentLBL = new GridBagConstraints();
        constraintsInsideTempCurrentLBL.gridx = 1; constraintsInsideTempCurrentLBL.gridy = 1;
        constraintsInsideTempCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideTempCurrentLBL.insets = new Insets(4, 4, 2, 4);
        getSummaryPanel().add(getInsideTempCurrentLBL(), constraintsInsideTempCurrentLBL);
        
        GridBagConstraints constraintsInsideTempHighLBL = new GridBagConstraints();
        constraintsInsideTempHighLBL.gridx = 2; constraintsInsideTempHighLBL.gridy = 1;
        constraintsInsideTempHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideTempHighLBL.insets = new Insets(4, 4, 2, 4);
        getSummaryPanel().add(getInsideTempHighLBL(), constraintsInsideTempHighLBL);
        
        GridBagConstraints constraintsInsideTempLowLBL = new GridBagConstraints();
        constraintsInsideTempLowLBL.gridx = 3; constraintsInsideTempLowLBL.gridy = 1;
        constraintsInsideTempLowLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideTempLowLBL.insets = new Insets(4, 90, 2, 4);
        getSummaryPanel().add(getInsideTempLowLBL(), constraintsInsideTempLowLBL);
        
        GridBagConstraints constraintsOutsideTempLBL = new GridBagConstraints();
        constraintsOutsideTempLBL.gridx = 0; constraintsOutsideTempLBL.gridy = 2;
        constraintsOutsideTempLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideTempLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getOutsideTempLBL(), constraintsOutsideTempLBL);
        
        GridBagConstraints constraintsOutsideTempCurrentLBL = new GridBagConstraints();
        constraintsOutsideTempCurrentLBL.gridx = 1; constraintsOutsideTempCurrentLBL.gridy = 2;
        constraintsOutsideTempCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideTempCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getOutsideTempCurrentLBL(), constraintsOutsideTempCurrentLBL);
        
        GridBagConstraints constraintsOutsideTempHighLBL = new GridBagConstraints();
        constraintsOutsideTempHighLBL.gridx = 2; constraintsOutsideTempHighLBL.gridy = 2;
        constraintsOutsideTempHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideTempHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getOutsideTempHighLBL(), constraintsOutsideTempHighLBL);
        
        GridBagConstraints constraintsOutsideTempLowLBL = new GridBagConstraints();
        constraintsOutsideTempLowLBL.gridx = 3; constraintsOutsideTempLowLBL.gridy = 2;
        constraintsOutsideTempLowLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideTempLowLBL.insets = new Insets(2, 90, 2, 4);
        getSummaryPanel().add(getOutsideTempLowLBL(), constraintsOutsideTempLowLBL);
        
        GridBagConstraints constraintsHeatIndexLBL = new GridBagConstraints();
        constraintsHeatIndexLBL.gridx = 0; constraintsHeatIndexLBL.gridy = 3;
        constraintsHeatIndexLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsHeatIndexLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getHeatIndexLBL(), constraintsHeatIndexLBL);
        
        GridBagConstraints constraintsHeatIndexCurrentLBL = new GridBagConstraints();
        constraintsHeatIndexCurrentLBL.gridx = 1; constraintsHeatIndexCurrentLBL.gridy = 3;
        constraintsHeatIndexCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsHeatIndexCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getHeatIndexCurrentLBL(), constraintsHeatIndexCurrentLBL);
        
        GridBagConstraints constraintsHeatIndexHighLBL = new GridBagConstraints();
        constraintsHeatIndexHighLBL.gridx = 2; constraintsHeatIndexHighLBL.gridy = 3;
        constraintsHeatIndexHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsHeatIndexHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getHeatIndexHighLBL(), constraintsHeatIndexHighLBL);
        
        GridBagConstraints constraintsInsideHumLBL = new GridBagConstraints();
        constraintsInsideHumLBL.gridx = 0; constraintsInsideHumLBL.gridy = 4;
        constraintsInsideHumLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideHumLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getInsideHumLBL(), constraintsInsideHumLBL);
        
        GridBagConstraints constraintsInsideHumCurrentLBL = new GridBagConstraints();
        constraintsInsideHumCurrentLBL.gridx = 1; constraintsInsideHumCurrentLBL.gridy = 4;
        constraintsInsideHumCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideHumCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getInsideHumCurrentLBL(), constraintsInsideHumCurrentLBL);
        
        GridBagConstraints constraintsInsideHumHighLBL = new GridBagConstraints();
        constraintsInsideHumHighLBL.gridx = 2; constraintsInsideHumHighLBL.gridy = 4;
        constraintsInsideHumHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideHumHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getInsideHumHighLBL(), constraintsInsideHumHighLBL);
        
        GridBagConstraints constraintsInsideHumLowLBL = new GridBagConstraints();
        constraintsInsideHumLowLBL.gridx = 3; constraintsInsideHumLowLBL.gridy = 4;
        constraintsInsideHumLowLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsInsideHumLowLBL.insets = new Insets(2, 90, 2, 4);
        getSummaryPanel().add(getInsideHumLowLBL(), constraintsInsideHumLowLBL);
        
        GridBagConstraints constraintsOutsideHumLBL = new GridBagConstraints();
        constraintsOutsideHumLBL.gridx = 0; constraintsOutsideHumLBL.gridy = 5;
        constraintsOutsideHumLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideHumLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getOutsideHumLBL(), constraintsOutsideHumLBL);
        
        GridBagConstraints constraintsOutsideHumCurrentLBL = new GridBagConstraints();
        constraintsOutsideHumCurrentLBL.gridx = 1; constraintsOutsideHumCurrentLBL.gridy = 5;
        constraintsOutsideHumCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideHumCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getOutsideHumCurrentLBL(), constraintsOutsideHumCurrentLBL);
        
        GridBagConstraints constraintsOutsideHumHighLBL = new GridBagConstraints();
        constraintsOutsideHumHighLBL.gridx = 2; constraintsOutsideHumHighLBL.gridy = 5;
        constraintsOutsideHumHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideHumHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getOutsideHumHighLBL(), constraintsOutsideHumHighLBL);
        
        GridBagConstraints constraintsOutsideHumLowLBL = new GridBagConstraints();
        constraintsOutsideHumLowLBL.gridx = 3; constraintsOutsideHumLowLBL.gridy = 5;
        constraintsOutsideHumLowLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsOutsideHumLowLBL.insets = new Insets(2, 90, 2, 4);
        getSummaryPanel().add(getOutsideHumLowLBL(), constraintsOutsideHumLowLBL);
        
        GridBagConstraints constraintsDewPointLBL = new GridBagConstraints();
        constraintsDewPointLBL.gridx = 0; constraintsDewPointLBL.gridy = 6;
        constraintsDewPointLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsDewPointLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getDewPointLBL(), constraintsDewPointLBL);
        
        GridBagConstraints constraintsDewPointCurrentLBL = new GridBagConstraints();
        constraintsDewPointCurrentLBL.gridx = 1; constraintsDewPointCurrentLBL.gridy = 6;
        constraintsDewPointCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsDewPointCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getDewPointCurrentLBL(), constraintsDewPointCurrentLBL);
        
        GridBagConstraints constraintsDewPointHighLBL = new GridBagConstraints();
        constraintsDewPointHighLBL.gridx = 2; constraintsDewPointHighLBL.gridy = 6;
        constraintsDewPointHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsDewPointHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getDewPointHighLBL(), constraintsDewPointHighLBL);
        
        GridBagConstraints constraintsDewPointLowLBL = new GridBagConstraints();
        constraintsDewPointLowLBL.gridx = 3; constraintsDewPointLowLBL.gridy = 6;
        constraintsDewPointLowLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsDewPointLowLBL.insets = new Insets(2, 90, 2, 4);
        getSummaryPanel().add(getDewPointLowLBL(), constraintsDewPointLowLBL);
        
        GridBagConstraints constraintsWindChillLBL = new GridBagConstraints();
        constraintsWindChillLBL.gridx = 0; constraintsWindChillLBL.gridy = 7;
        constraintsWindChillLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindChillLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindChillLBL(), constraintsWindChillLBL);
        
        GridBagConstraints constraintsWindChillCurrentLBL = new GridBagConstraints();
        constraintsWindChillCurrentLBL.gridx = 1; constraintsWindChillCurrentLBL.gridy = 7;
        constraintsWindChillCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindChillCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindChillCurrentLBL(), constraintsWindChillCurrentLBL);
        
        GridBagConstraints constraintsWindChillLowLBL = new GridBagConstraints();
        constraintsWindChillLowLBL.gridx = 3; constraintsWindChillLowLBL.gridy = 7;
        constraintsWindChillLowLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindChillLowLBL.insets = new Insets(4, 90, 2, 4);
        // Wind chill has no high cell, so grid cell (2,7) stays empty; this low cell uses a top
        // inset of 4 rather than 2.
        getSummaryPanel().add(getWindChillLowLBL(), constraintsWindChillLowLBL);
        
        GridBagConstraints constraintsWindSpdLBL = new GridBagConstraints();
        constraintsWindSpdLBL.gridx = 0; constraintsWindSpdLBL.gridy = 8;
        constraintsWindSpdLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindSpdLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindSpdLBL(), constraintsWindSpdLBL);
        
        GridBagConstraints constraintsWindSpdCurrentLBL = new GridBagConstraints();
        constraintsWindSpdCurrentLBL.gridx = 1; constraintsWindSpdCurrentLBL.gridy = 8;
        constraintsWindSpdCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindSpdCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindSpdCurrentLBL(), constraintsWindSpdCurrentLBL);
        
        GridBagConstraints constraintsWindSpdHighLBL = new GridBagConstraints();
        constraintsWindSpdHighLBL.gridx = 2; constraintsWindSpdHighLBL.gridy = 8;
        constraintsWindSpdHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindSpdHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindSpdHighLBL(), constraintsWindSpdHighLBL);
        
        GridBagConstraints constraintsWindAvgLBL = new GridBagConstraints();
        constraintsWindAvgLBL.gridx = 0; constraintsWindAvgLBL.gridy = 9;
        constraintsWindAvgLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindAvgLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindAvgLBL(), constraintsWindAvgLBL);
        
        GridBagConstraints constraintsWindAvgCurrentLBL = new GridBagConstraints();
        constraintsWindAvgCurrentLBL.gridx = 1; constraintsWindAvgCurrentLBL.gridy = 9;
        constraintsWindAvgCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindAvgCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindAvgCurrentLBL(), constraintsWindAvgCurrentLBL);
        
        GridBagConstraints constraintsWindDirLBL = new GridBagConstraints();
        constraintsWindDirLBL.gridx = 0; constraintsWindDirLBL.gridy = 10;
        constraintsWindDirLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindDirLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindDirLBL(), constraintsWindDirLBL);
        
        GridBagConstraints constraintsWindDirCurrentLBL = new GridBagConstraints();
        constraintsWindDirCurrentLBL.gridx = 1; constraintsWindDirCurrentLBL.gridy = 10;
        constraintsWindDirCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsWindDirCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getWindDirCurrentLBL(), constraintsWindDirCurrentLBL);
        
        GridBagConstraints constraintsBarometerLBL = new GridBagConstraints();
        constraintsBarometerLBL.gridx = 0; constraintsBarometerLBL.gridy = 11;
        constraintsBarometerLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsBarometerLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getBarometerLBL(), constraintsBarometerLBL);
        
        GridBagConstraints constraintsBarCurrentLBL = new GridBagConstraints();
        constraintsBarCurrentLBL.gridx = 1; constraintsBarCurrentLBL.gridy = 11;
        constraintsBarCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsBarCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getBarCurrentLBL(), constraintsBarCurrentLBL);
        
        GridBagConstraints constraintsBarHighLBL = new GridBagConstraints();
        constraintsBarHighLBL.gridx = 2; constraintsBarHighLBL.gridy = 11;
        constraintsBarHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsBarHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getBarHighLBL(), constraintsBarHighLBL);
        
        GridBagConstraints constraintsBarLowLBL = new GridBagConstraints();
        constraintsBarLowLBL.gridx = 3; constraintsBarLowLBL.gridy = 11;
        constraintsBarLowLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsBarLowLBL.insets = new Insets(2, 90, 2, 4);
        getSummaryPanel().add(getBarLowLBL(), constraintsBarLowLBL);
        
        // Rain rate is added ahead of air density and the rows after it, but gridy 16 still places
        // it below UV at 15.
        GridBagConstraints constraintsRainRateLBL = new GridBagConstraints();
        constraintsRainRateLBL.gridx = 0; constraintsRainRateLBL.gridy = 16;
        constraintsRainRateLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsRainRateLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getRainRateLBL(), constraintsRainRateLBL);
        
        GridBagConstraints constraintsRainRateCurrentLBL = new GridBagConstraints();
        constraintsRainRateCurrentLBL.gridx = 1; constraintsRainRateCurrentLBL.gridy = 16;
        constraintsRainRateCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsRainRateCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getRainRateCurrentLBL(), constraintsRainRateCurrentLBL);
        
        GridBagConstraints constraintsRainRateHighLBL = new GridBagConstraints();
        constraintsRainRateHighLBL.gridx = 2; constraintsRainRateHighLBL.gridy = 16;
        constraintsRainRateHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsRainRateHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getRainRateHighLBL(), constraintsRainRateHighLBL);
        
        // Air density goes in grid row 12, directly under the barometer row at 11.
        GridBagConstraints constraintsAirDensityLBL = new GridBagConstraints();
        constraintsAirDensityLBL.gridx = 0; constraintsAirDensityLBL.gridy = 12;
        constraintsAirDensityLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsAirDensityLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getAirDensityLBL(), constraintsAirDensityLBL);
        
        GridBagConstraints constraintsAirDensityCurrentLBL = new GridBagConstraints();
        constraintsAirDensityCurrentLBL.gridx = 1; constraintsAirDensityCurrentLBL.gridy = 12;
        constraintsAirDensityCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsAirDensityCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getAirDensityCurrentLBL(), constraintsAirDensityCurrentLBL);
        
        GridBagConstraints constraintsEmcLBL = new GridBagConstraints();
        constraintsEmcLBL.gridx = 0; constraintsEmcLBL.gridy = 13;
        constraintsEmcLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsEmcLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getEmcLBL(), constraintsEmcLBL);
        
        GridBagConstraints constraintsEmcCurrentLBL = new GridBagConstraints();
        constraintsEmcCurrentLBL.gridx = 1; constraintsEmcCurrentLBL.gridy = 13;
        constraintsEmcCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsEmcCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getEmcCurrentLBL(), constraintsEmcCurrentLBL);
        
        GridBagConstraints constraintsSolarRadLBL = new GridBagConstraints();
        constraintsSolarRadLBL.gridx = 0; constraintsSolarRadLBL.gridy = 14;
        constraintsSolarRadLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsSolarRadLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getSolarRadLBL(), constraintsSolarRadLBL);
        
        GridBagConstraints constraintsSolarRadCurrentLBL = new GridBagConstraints();
        constraintsSolarRadCurrentLBL.gridx = 1; constraintsSolarRadCurrentLBL.gridy = 14;
        constraintsSolarRadCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsSolarRadCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getSolarRadCurrentLBL(), constraintsSolarRadCurrentLBL);
        
        GridBagConstraints constraintsSolarRadHighLBL = new GridBagConstraints();
        constraintsSolarRadHighLBL.gridx = 2; constraintsSolarRadHighLBL.gridy = 14;
        constraintsSolarRadHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsSolarRadHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getSolarRadHighLBL(), constraintsSolarRadHighLBL);
        
        GridBagConstraints constraintsUvLBL = new GridBagConstraints();
        constraintsUvLBL.gridx = 0; constraintsUvLBL.gridy = 15;
        constraintsUvLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsUvLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getUvLBL(), constraintsUvLBL);
        
        GridBagConstraints constraintsUvCurrentLBL = new GridBagConstraints();
        constraintsUvCurrentLBL.gridx = 1; constraintsUvCurrentLBL.gridy = 15;
        constraintsUvCurrentLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsUvCurrentLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getUvCurrentLBL(), constraintsUvCurrentLBL);
        
        GridBagConstraints constraintsUvHighLBL = new GridBagConstraints();
        constraintsUvHighLBL.gridx = 2; constraintsUvHighLBL.gridy = 15;
        constraintsUvHighLBL.fill = GridBagConstraints.HORIZONTAL;
        constraintsUvHighLBL.insets = new Insets(2, 4, 2, 4);
        getSummaryPanel().add(getUvHighLBL(), constraintsUvHighLBL);
        
        // The rain line cells have no fill, so each keeps its preferred width and is centred in
        // its cell.
        GridBagConstraints constraintsRainLBL = new GridBagConstraints();
        constraintsRainLBL.gridx = 0; constraintsRainLBL.gridy = 18;
        constraintsRainLBL.insets = new Insets(2, 4, 4, 4);
        getSummaryPanel().add(getRainLBL(), constraintsRainLBL);
        
        GridBagConstraints constraintsRainDailyLBL = new GridBagConstraints();
        constraintsRainDailyLBL.gridx = 1; constraintsRainDailyLBL.gridy = 18;
        constraintsRainDailyLBL.insets = new Insets(2, 4, 4, 4);
        getSummaryPanel().add(getRainDailyLBL(), constraintsRainDailyLBL);
        
        GridBagConstraints constraintsRainMonthlyLBL = new GridBagConstraints();
        constraintsRainMonthlyLBL.gridx = 2; constraintsRainMonthlyLBL.gridy = 18;
        constraintsRainMonthlyLBL.insets = new Insets(2, 4, 4, 4);
        getSummaryPanel().add(getRainMonthlyLBL(), constraintsRainMonthlyLBL);
        
        GridBagConstraints constraintsRainYearlyLBL = new GridBagConstraints();
        constraintsRainYearlyLBL.gridx = 3; constraintsRainYearlyLBL.gridy = 18;
        constraintsRainYearlyLBL.insets = new Insets(2, 4, 4, 4);
        getSummaryPanel().add(getRainYearlyLBL(), constraintsRainYearlyLBL);
        
        // Storm uses column 4, which only the rain heading and total use, apart from the forecast
        // lines that span all five columns.
        GridBagConstraints constraintsRainStormLBL = new GridBagConstraints();
        constraintsRainStormLBL.gridx = 4; constraintsRainStormLBL.gridy = 18;
        constraintsRainStormLBL.insets = new Insets(2, 4, 4, 4);
        getSummaryPanel().add(getRainStormLBL(), constraintsRainStormLBL);
        
        GridBagConstraints constraintsJLabel5 = new GridBagConstraints();
        constraintsJLabel5.gridx = 1; constraintsJLabel5.gridy = 17;
        constraintsJLabel5.insets = new Insets(4, 4, 2, 4);
        getSummaryPanel().add(getJLabel5(), constraintsJLabel5);
        
        GridBagConstraints constraintsJLabel6 = new GridBagConstraints();
        constraintsJLabel6.gridx = 2; constraintsJLabel6.gridy = 17;
        constraintsJLabel6.insets = new Insets(4, 4, 2, 4);
        getSummaryPanel().add(getJLabel6(), constraintsJLabel6);
        
        GridBagConstraints constraintsJLabel7 = new GridBagConstraints();
        constraintsJLabel7.gridx = 3; constraintsJLabel7.gridy = 17;
        constraintsJLabel7.insets = new Insets(4, 4, 2, 4);
        getSummaryPanel().add(getJLabel7(), constraintsJLabel7);
        
        GridBagConstraints constraintsJLabel8 = new GridBagConstraints();
        constraintsJLabel8.gridx = 4; constraintsJLabel8.gridy = 17;
        constraintsJLabel8.insets = new Insets(4, 4, 2, 4);
        getSummaryPanel().add(getJLabel8(), constraintsJLabel8);
        
        GridBagConstraints constraintsSunriseLabel = new GridBagConstraints();
        constraintsSunriseLabel.gridx = 1; constraintsSunriseLabel.gridy = 19;
        constraintsSunriseLabel.insets = new Insets(4, 4, 4, 4);
        getSummaryPanel().add(getSunriseLabel(), constraintsSunriseLabel);
        
        GridBagConstraints constraintsSunsetLabel = new GridBagConstraints();
        constraintsSunsetLabel.gridx = 2; constraintsSunsetLabel.gridy = 19;
        constraintsSunsetLabel.insets = new Insets(4, 4, 4, 4);
        getSummaryPanel().add(getSunsetLabel(), constraintsSunsetLabel);
        
        GridBagConstraints constraintsMoonPhaseLabel = new GridBagConstraints();
        constraintsMoonPhaseLabel.gridx = 3; constraintsMoonPhaseLabel.gridy = 19;
        constraintsMoonPhaseLabel.insets = new Insets(4, 4, 4, 4);
        getSummaryPanel().add(getMoonPhaseLabel(), constraintsMoonPhaseLabel);
        
        // Forecast lines span gridwidth 5, columns 0 to 4, and the first has a 15-pixel gap above
        // it to set it off from the sun and moon row.
        GridBagConstraints constraintsForecastLBL1 = new GridBagConstraints();
        constraintsForecastLBL1.gridx = 0; constraintsForecastLBL1.gridy = 20;
        constraintsForecastLBL1.gridwidth = 5;
        constraintsForecastLBL1.fill = GridBagConstraints.HORIZONTAL;
        constraintsForecastLBL1.insets = new Insets(15, 4, 4, 4);
        getSummaryPanel().add(getForecastLBL1(), constraintsForecastLBL1);
        
        GridBagConstraints constraintsForecastLBL3 = new GridBagConstraints();
        constraintsForecastLBL3.gridx = 0; constraintsForecastLBL3.gridy = 22;
        constraintsForecastLBL3.gridwidth = 5;
        constraintsForecastLBL3.fill = GridBagConstraints.HORIZONTAL;
        constraintsForecastLBL3.insets = new Insets(4, 4, 4, 4);
        getSummaryPanel().add(getForecastLBL3(), constraintsForecastLBL3);
        
        GridBagConstraints constraintsForecastLBL2 = new GridBagConstraints();
        constraintsForecastLBL2.gridx = 0; constraintsForecastLBL2.gridy = 21;
        constraintsForecastLBL2.gridwidth = 5;
        constraintsForecastLBL2.fill = GridBagConstraints.HORIZONTAL;
        constraintsForecastLBL2.insets = new Insets(4, 4, 4, 4);
        getSummaryPanel().add(getForecastLBL2(), constraintsForecastLBL2);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSummaryPanel;
  }
  
  /**
   * Scroll pane viewing the summary panel, so the frame can be made smaller than the grid's
   * preferred size and the grid scrolled.
   */
  private JScrollPane getSummaryScroll() {
    if (ivjSummaryScroll == null) {
      try {
        ivjSummaryScroll = new JScrollPane();
        ivjSummaryScroll.setName("SummaryScroll");
        // Uses the getter on itself after assignment, which returns the new scroll pane rather
        // than recursing.
        getSummaryScroll().setViewportView(getSummaryPanel());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSummaryScroll;
  }
  
  /**
   * Menu bar holding the single File menu; initialize installs it before the content pane.
   */
  private JMenuBar getSummaryWinJMenuBar() {
    if (ivjSummaryWinJMenuBar == null) {
      try {
        ivjSummaryWinJMenuBar = new JMenuBar();
        ivjSummaryWinJMenuBar.setName("SummaryWinJMenuBar");
        ivjSummaryWinJMenuBar.add(getFileMenu());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSummaryWinJMenuBar;
  }
  
  /**
   * Sunrise label in white; setSunriseSet fills it and hides it when WStation.vantage() is false.
   */
  private JLabel getSunriseLabel() {
    if (ivjSunriseLabel == null) {
      try {
        ivjSunriseLabel = new JLabel();
        ivjSunriseLabel.setName("SunriseLabel");
        ivjSunriseLabel.setFont(new Font("dialog", 0, 12));
        ivjSunriseLabel.setText("Sunrise");
        ivjSunriseLabel.setForeground(Color.white);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSunriseLabel;
  }
  
  /**
   * Sunset label, toggled together with the sunrise label.
   */
  private JLabel getSunsetLabel() {
    if (ivjSunsetLabel == null) {
      try {
        ivjSunsetLabel = new JLabel();
        ivjSunsetLabel.setName("SunsetLabel");
        ivjSunsetLabel.setFont(new Font("dialog", 0, 12));
        ivjSunsetLabel.setText("Sunset");
        ivjSunsetLabel.setForeground(Color.white);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSunsetLabel;
  }
  
  /**
   * Current UV cell; setUV writes the bare value.
   */
  private JLabel getUvCurrentLBL() {
    if (ivjUvCurrentLBL == null) {
      try {
        ivjUvCurrentLBL = new JLabel();
        ivjUvCurrentLBL.setName("UvCurrentLBL");
        ivjUvCurrentLBL.setText("-----");
        ivjUvCurrentLBL.setForeground(Color.cyan);
        ivjUvCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjUvCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjUvCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUvCurrentLBL;
  }
  
  /**
   * High UV cell with value, date and time from hiUVTime.
   */
  private JLabel getUvHighLBL() {
    if (ivjUvHighLBL == null) {
      try {
        ivjUvHighLBL = new JLabel();
        ivjUvHighLBL.setName("UvHighLBL");
        ivjUvHighLBL.setFont(new Font("dialog", 0, 12));
        ivjUvHighLBL.setText("-----");
        ivjUvHighLBL.setForeground(Color.cyan);
        ivjUvHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUvHighLBL;
  }
  
  /**
   * Row-name label for UV; the row hides when uv is NO_DATA or exactly 0.0.
   */
  private JLabel getUvLBL() {
    if (ivjUvLBL == null) {
      try {
        ivjUvLBL = new JLabel();
        ivjUvLBL.setName("UvLBL");
        ivjUvLBL.setFont(new Font("dialog", 0, 12));
        ivjUvLBL.setText("UV");
        ivjUvLBL.setForeground(Color.cyan);
        ivjUvLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUvLBL;
  }
  
  /**
   * Current 10-minute average wind cell, filled from getWind10Avg() with the wind speed unit.
   */
  private JLabel getWindAvgCurrentLBL() {
    if (ivjWindAvgCurrentLBL == null) {
      try {
        ivjWindAvgCurrentLBL = new JLabel();
        ivjWindAvgCurrentLBL.setName("WindAvgCurrentLBL");
        ivjWindAvgCurrentLBL.setText("-----");
        ivjWindAvgCurrentLBL.setForeground(Color.cyan);
        ivjWindAvgCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjWindAvgCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjWindAvgCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindAvgCurrentLBL;
  }
  
  /**
   * Row-name label for the average wind row; that row has only a current value.
   */
  private JLabel getWindAvgLBL() {
    if (ivjWindAvgLBL == null) {
      try {
        ivjWindAvgLBL = new JLabel();
        ivjWindAvgLBL.setName("WindAvgLBL");
        ivjWindAvgLBL.setFont(new Font("dialog", 0, 12));
        ivjWindAvgLBL.setText("10-Min Avg. Wind Spd");
        ivjWindAvgLBL.setForeground(Color.cyan);
        ivjWindAvgLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindAvgLBL;
  }
  
  /**
   * Current wind chill cell, filled from getWindChill() in setWindChill.
   */
  private JLabel getWindChillCurrentLBL() {
    if (ivjWindChillCurrentLBL == null) {
      try {
        ivjWindChillCurrentLBL = new JLabel();
        ivjWindChillCurrentLBL.setName("WindChillCurrentLBL");
        ivjWindChillCurrentLBL.setText("-----");
        ivjWindChillCurrentLBL.setForeground(Color.cyan);
        ivjWindChillCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjWindChillCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjWindChillCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindChillCurrentLBL;
  }
  
  /**
   * Row-name label for wind chill; the row has current and low cells but no high.
   */
  private JLabel getWindChillLBL() {
    if (ivjWindChillLBL == null) {
      try {
        ivjWindChillLBL = new JLabel();
        ivjWindChillLBL.setName("WindChillLBL");
        ivjWindChillLBL.setFont(new Font("dialog", 0, 12));
        ivjWindChillLBL.setText("Wind Chill");
        ivjWindChillLBL.setForeground(Color.cyan);
        ivjWindChillLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindChillLBL;
  }
  
  /**
   * Low wind chill cell with value, unit, date and time from lowWindChillTime.
   */
  private JLabel getWindChillLowLBL() {
    if (ivjWindChillLowLBL == null) {
      try {
        ivjWindChillLowLBL = new JLabel();
        ivjWindChillLowLBL.setName("WindChillLowLBL");
        ivjWindChillLowLBL.setFont(new Font("dialog", 0, 12));
        ivjWindChillLowLBL.setText("-----");
        ivjWindChillLowLBL.setForeground(Color.cyan);
        ivjWindChillLowLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindChillLowLBL;
  }
  
  /**
   * Current wind direction cell; setWindDir writes the raw direction number.
   */
  private JLabel getWindDirCurrentLBL() {
    if (ivjWindDirCurrentLBL == null) {
      try {
        ivjWindDirCurrentLBL = new JLabel();
        ivjWindDirCurrentLBL.setName("WindDirCurrentLBL");
        ivjWindDirCurrentLBL.setText("-----");
        ivjWindDirCurrentLBL.setForeground(Color.cyan);
        ivjWindDirCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjWindDirCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjWindDirCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindDirCurrentLBL;
  }
  
  /**
   * Row-name label for wind direction; the row hides under WStation.perception() or when the
   * direction is rejected.
   */
  private JLabel getWindDirLBL() {
    if (ivjWindDirLBL == null) {
      try {
        ivjWindDirLBL = new JLabel();
        ivjWindDirLBL.setName("WindDirLBL");
        ivjWindDirLBL.setFont(new Font("dialog", 0, 12));
        ivjWindDirLBL.setText("Wind Direction");
        ivjWindDirLBL.setForeground(Color.cyan);
        ivjWindDirLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindDirLBL;
  }
  
  /**
   * Current wind speed cell with the wind speed unit.
   */
  private JLabel getWindSpdCurrentLBL() {
    if (ivjWindSpdCurrentLBL == null) {
      try {
        ivjWindSpdCurrentLBL = new JLabel();
        ivjWindSpdCurrentLBL.setName("WindSpdCurrentLBL");
        ivjWindSpdCurrentLBL.setText("-----");
        ivjWindSpdCurrentLBL.setForeground(Color.cyan);
        ivjWindSpdCurrentLBL.setHorizontalTextPosition(SwingConstants.LEFT);
        ivjWindSpdCurrentLBL.setFont(new Font("dialog", 0, 12));
        ivjWindSpdCurrentLBL.setHorizontalAlignment(SwingConstants.CENTER);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindSpdCurrentLBL;
  }
  
  /**
   * High wind speed cell with value, unit, date and time from hiWindSpeedTime.
   */
  private JLabel getWindSpdHighLBL() {
    if (ivjWindSpdHighLBL == null) {
      try {
        ivjWindSpdHighLBL = new JLabel();
        ivjWindSpdHighLBL.setName("WindSpdHighLBL");
        ivjWindSpdHighLBL.setFont(new Font("dialog", 0, 12));
        ivjWindSpdHighLBL.setText("-----");
        ivjWindSpdHighLBL.setForeground(Color.cyan);
        ivjWindSpdHighLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindSpdHighLBL;
  }
  
  /**
   * Row-name label for wind speed, shown with its current and high cells.
   */
  private JLabel getWindSpdLBL() {
    if (ivjWindSpdLBL == null) {
      try {
        ivjWindSpdLBL = new JLabel();
        ivjWindSpdLBL.setName("WindSpdLBL");
        ivjWindSpdLBL.setFont(new Font("dialog", 0, 12));
        ivjWindSpdLBL.setText("Wind Speed");
        ivjWindSpdLBL.setForeground(Color.cyan);
        ivjWindSpdLBL.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjWindSpdLBL;
  }
  
  /**
   * Receives each Throwable caught by the getters, the menu connectors and initialize. With an
   * empty body nothing is logged or shown, and the caller carries on.
   */
  private void handleException(java.lang.Throwable exception) {
  }
  
  /**
   * Attaches the one shared handler to both menu items; called from initialize after the menu bar
   * has built them.
   */
  private void initConnections() throws java.lang.Exception {
    getCloseMI().addActionListener(ivjEventHandler);
    getPrintMI().addActionListener(ivjEventHandler);
  }
  
  /**
   * Applies the configured program font to the File menu and its two items only; the panel labels
   * keep the fonts set in their getters. Calling it again reads ProgConfigData.pConfig.programFont
   * afresh.
   */
  public void initFonts() {
    Font f = ProgConfigData.pConfig.programFont;
    getFileMenu().setFont(f);
    getPrintMI().setFont(f);
    getCloseMI().setFont(f);
  }
  
  /**
   * The order matters: the menu bar and content pane getters build every component before
   * initConnections attaches the listeners, and the size is set before the centring below reads it
   * back with getSize.
   */
  private void initialize() {
    try {
      setName("SummaryWin");
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      setSize(783, 542);
      setJMenuBar(getSummaryWinJMenuBar());
      setContentPane(getAbstractSummaryWinContentPane());
      initConnections();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  // Centres the frame on screen after clamping its size to the screen. For a 1280 by 1024 screen
  // and a 783 by 542 frame the location is 640 - 391 = 249 across and 512 - 271 = 241 down, using
  // integer division.
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  Dimension frameSize = this.getSize();
  if (frameSize.height > screenSize.height) {
    frameSize.height = screenSize.height;
  }
  if (frameSize.width > screenSize.width) {
    frameSize.width = screenSize.width;
  }
  this.setLocation(screenSize.width / 2 - frameSize.width / 2, screenSize.height / 2 - frameSize.height / 2);
    // The bevel border is set on the already built panel, so it frames the grid inside the scroll
    // pane.
    getSummaryPanel().setBorder(BorderFactory.createLoweredBevelBorder());
    // Closing by the title bar goes through close, like the Close item, so the loop handling and
    // saving of settings happen either way; DISPOSE_ON_CLOSE then disposes the frame.
    this.addWindowListener(new java.awt.event.WindowAdapter() {
    public void windowClosing(java.awt.event.WindowEvent e) 
    {
      close();
    };});
        // Fonts are applied last, after the menu items exist.
        initFonts();
  }
  
  /**
   * Launches the window on its own without calling open, so no data is downloaded and the cells
   * keep their "-----" text. Closing the window runs close through the listener added in
   * initialize and then exits the JVM through the listener added here.
   */
  public static void main(String[] args) {
    try {
      SummaryWin aSummaryWin = new SummaryWin();
      aSummaryWin.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        };
      });
      aSummaryWin.setVisible(true);
    }
    catch (Throwable exception) {
      System.err.println("Exception occurred in main() of summary.win.AbstractSummaryWin");
      exception.printStackTrace(System.out);
    }
  }

  /**
   * Shows a wait message, stops a running loop, clears and downloads highs and lows, reads the
   * rain counters, then registers as a view, starts the loop and draws the window. If the download
   * returns 2 or -1, or a rain read fails for stations where WStation.vantage() is false, the loop
   * is restarted only when it had been running before, and the window is not shown.
   */
  public void open() 
  {
		// Starts at 2, one of the failure codes, but downloadHiLows always overwrites it before it
		// is tested.
		int errorCode = 2;
		Thread currentThread = Thread.currentThread();
		// Sets the calling thread to normal priority, the opposite of the maximum priority set in
		// close.
		currentThread.setPriority(Thread.NORM_PRIORITY);
		Globals.mWin.setText("Starting summary please wait...");
		parentFrame.setCursor(Globals.waitCursor);
		Globals.mWin.setVisible(true);
    // Remembered so each early exit restarts the loop only if this method suspended it.
    boolean wasLooping = BulletinData.isLooping();
    if (wasLooping)
      BulletinData.suspendBulletin();
    Globals.bD.clearBulletinData();
    // Its result decides whether the open continues; 2 and -1 abort, any other value proceeds.
    errorCode = Globals.bD.downloadHiLows();
		Globals.mWin.setVisible(false);
    if (errorCode == 2 || errorCode == -1)
    {
      parentFrame.setCursor(Globals.defaultCursor);
      Globals.mWin.setVisible(false);
      if (wasLooping)
        Globals.bD.startLoop();
      return;
    }
    // For WStation.vantage() stations the rain counters come from a sensor image: one image is
    // requested, then read into sI. Day rain in clicks is converted by multiplying by
    // WStation.rainClickIncIn() and rounding with Round.hundredth; if that factor were 0.01, 25
    // clicks would give 0.25.
    if (WStation.station.haveRain && WStation.vantage())
    {
      SensorImage sI = new SensorImage();
      Globals.serial.sendSensorImages(1);
      Globals.serial.getSensorImage(sI);
      int dayRainClicks = sI.dailyRain;
      // totalRainClicks keeps the raw click count; only dayRain is converted here.
      Globals.bD.totalRainClicks = sI.totalRain;
      Globals.bD.dayRain = Round.hundredth((double) dayRainClicks * WStation.rainClickIncIn());
    }
    // Other stations read both counters in one call, passing one-element arrays that the call
    // fills as out parameters.
    if (WStation.station.haveRain && (!WStation.vantage()))
    {
      int[] dayRain = new int[1];
      int[] totalRain = new int[1];
			// A failed read ends the open: the cursor is reset and a suspended loop restarted. The
			// message window was already hidden above.
			if (!Globals.serial.getRain(dayRain, totalRain))
			{
				parentFrame.setCursor(Globals.defaultCursor);
				if (wasLooping)
					Globals.bD.startLoop();
				return;
			}
      int dayRainClicks = dayRain[0];
      Globals.bD.totalRainClicks = totalRain[0];
      Globals.bD.dayRain = Round.hundredth((double) dayRainClicks * WStation.rainClickIncIn());
   }
		// From here the open always completes and the window is shown.
		parentFrame.setCursor(Globals.defaultCursor);
		BulletinData.summaryIsOpen = true;
		// Registered with Globals.bD before startLoop; the loop is started here even if it was not
		// running before open.
		Globals.bD.addView(this);
		Globals.bD.startLoop();
		Globals.mWin.setVisible(false);
		// Draws once before the window becomes visible, so the first view shows data rather than
		// placeholders, unless BulletinData reports suspended, in which case showHighLowPage
		// returns without changes.
		showHighLowPage();
		this.setVisible(true);
	}
  
  /**
   * Builds a portrait page in points: 612 by 792 is 8.5 by 11 inches at 72 points per inch, and
   * 12-point margins leave an imageable area 588 by 768 starting at (12,12). The TextPrinter calls
   * back printPage and is limited to one page. The loop is suspended around the job and started
   * again afterwards, whether printing succeeded or failed.
   */
  public void print() 
  {
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    double margins = 12.0D;
    double width = 612.0D - 2.0D * margins;
    double height = 792.0D - 2.0D * margins;
    Paper paper = new Paper();
    paper.setImageableArea(margins, margins, width, height);
    PageFormat portrait = new PageFormat();
    portrait.setPaper(paper);
    portrait.setOrientation(PageFormat.PORTRAIT);
    TextPrinter textPrinter = new TextPrinter(this);
    textPrinter.setMaxPageNo(1);
    printerJob.setPrintable(textPrinter, portrait);

    Globals.mWin.setText("Printing... please wait");
    Globals.mWin.setVisible(true);
    BulletinData.suspendBulletin();
    try
    {
      // Blocks only the print thread, so the window's event handling continues while the job runs.
      printerJob.print();
    }
    catch (Exception ex)
    {
      // The failure is written to standard output and shown in a dialog; execution then goes on to
      // restart the loop.
      System.out.println(ex);
      JOptionPane.showMessageDialog(this, "Printing failed: " + ex, "Print", JOptionPane.ERROR_MESSAGE);
    }

    // Runs even if the loop was not running before printing, because suspendBulletin was called
    // unconditionally above.
    Globals.bD.startLoop();
    Globals.mWin.setVisible(false);
  }

  /**
   * Starts a new thread for each Print click at maximum priority; run recognises it by comparing
   * against printThread.
   */
  public void printMI_ActionPerformed(ActionEvent actionEvent)
  {
    printThread = new Thread(this);
    printThread.setPriority(Thread.MAX_PRIORITY);
    printThread.start();
  }

  /**
   * Lays out the page from the labels' current text: a bold title with station name, date and
   * time, the table from printRows, the rain totals on one line, and, for WStation.vantage()
   * stations, sunrise, sunset, moon phase and the visible forecast lines. Hidden labels are
   * skipped throughout, so the page has the same rows as the window.
   */
  public void printPage(TextPrinter text)
  {
    DateTime dt = new DateTime();
    dt.setCurrentTime();
    text.setFont(new Font("Dialog", Font.BOLD, 12));
    // The parts are separated by two spaces, for example a station named Home gives "Home  "
    // followed by the date, two spaces and the time.
    String title = new StringBuffer(String.valueOf(WStation.station.name)).append("  ").append(dt.getDateStr()).append("  ").append(dt.getTimeStr()).toString();
    text.newLine();
    text.printCenter(title);
    text.newLine();
    text.drawLine();
    text.newLine();
    // printRows switches to a 10-point plain font, and that font stays set for the rain and
    // forecast lines after it.
    printRows(text, text.getX(), text.getY());
    text.newLine();
    text.newLine();
    
    // Rain items go left to right on one line: x starts at the left margin and moves on by each
    // printed string's width, trailing spaces included, so only visible rain cells take up room.
    int x = text.getX();
    int y = text.getY();
    String str = new StringBuffer(String.valueOf(getRainLBL().getText())).append("            ").toString();
    text.print(str, x, y);
    x += text.stringWidth(str);
    
    // Each rain cell prints only when visible; setRain hides monthly and storm when
    // WStation.vantage() is false, so that line then shows only daily and yearly.
    if (getRainDailyLBL().isVisible())
    {
      str = new StringBuffer("Daily:    ").append(getRainDailyLBL().getText()).append("       ").toString();
      text.print(str, x, y);
      x += text.stringWidth(str);
    }
    if (getRainMonthlyLBL().isVisible())
    {
      str = new StringBuffer("Monthly:    ").append(getRainMonthlyLBL().getText()).append("       ").toString();
      text.print(str, x, y);
      x += text.stringWidth(str);
    }
    if (getRainYearlyLBL().isVisible())
    {
      str = new StringBuffer("Yearly:    ").append(getRainYearlyLBL().getText()).append("       ").toString();
      text.print(str, x, y);
      x += text.stringWidth(str);
    }
    if (getRainStormLBL().isVisible())
    {
      str = new StringBuffer("Storm:    ").append(getRainStormLBL().getText()).append("       ").toString();
      text.print(str, x, y);
      x += text.stringWidth(str);
    }
    text.newLine();
    // Sun, moon and forecast lines print only for WStation.vantage() stations, matching the
    // setters that fill those labels only in that case.
    if (WStation.vantage())
    {
      text.println(new StringBuffer(String.valueOf(getSunriseLabel().getText())).append("     ").append(getSunsetLabel().getText()).append("     ").append(getMoonPhaseLabel().getText()).toString());
      for (int i = 0; i < 3; i++)
      {
        if (getForecastLabel(i).isVisible())
        {
          // The first forecast line already starts with "Forecast: "; the later lines get leading
          // spaces instead so they sit roughly under its text.
          if (i == 0)
            text.println(getForecastLabel(i).getText());
          else
            text.println(new StringBuffer("           ").append(getForecastLabel(i).getText()).toString());
        }
      }
    }
  }

  /**
   * Column positions come from the header widths: columnX2 is x plus the width of the SUMMARY
   * heading and its padding spaces, columnX3 adds the padded CURRENT heading, and columnX4 adds
   * the padded HIGHS heading, all measured in the 10-point font. Each visible row then prints its
   * cells at those positions on the current line, followed by two newlines.
   */
  private void printRows(TextPrinter text, int x, int y)
  {
    // Set before any measuring, since stringWidth depends on the current font.
    text.setFont(new Font("Dialog", Font.PLAIN, 10));
    String columnName = new StringBuffer(String.valueOf(getSummaryLBL().getText())).append("                ").toString();
    text.print(columnName, x, text.getY());
    int columnX2 = x + text.stringWidth(columnName);
    columnName = new StringBuffer(String.valueOf(getCurrentLBL().getText())).append("             ").toString();
    text.print(columnName, columnX2, text.getY());
    int columnX3 = columnX2 + text.stringWidth(columnName);
    columnName = new StringBuffer(String.valueOf(getHighsLBL().getText())).append("                                                ").toString();
    text.print(columnName, columnX3, text.getY());
    int columnX4 = columnX3 + text.stringWidth(columnName);
    columnName = getLowsLBL().getText();
    text.print(columnName, columnX4, text.getY());
    text.newLine();
    text.newLine();
    // Rows 0 to 15 follow getSummaryLabel's order; a row whose name label is hidden is skipped
    // entirely, including its line spacing.
    for (int rowIndex = 0; rowIndex < 16; rowIndex++)
    {
      JLabel label = getSummaryLabel(rowIndex);
      if (label.isVisible())
      {
        text.print(label.getText(), x, text.getY());
        // Current, high and low cells each print only when visible; rows without a high or low get
        // the hidden fallback labels and leave that column blank.
        if (getCurrentLabel(rowIndex).isVisible())
          text.print(getCurrentLabel(rowIndex).getText(), columnX2, text.getY());
        if (getHighsLabel(rowIndex).isVisible())
          text.print(getHighsLabel(rowIndex).getText(), columnX3, text.getY());
        if (getLowsLabel(rowIndex).isVisible())
          text.print(getLowsLabel(rowIndex).getText(), columnX4, text.getY());
        text.newLine();
        text.newLine();
      }
    }
  }

  /**
   * Entry point for the print thread; any other thread running this Runnable does nothing.
   */
  public void run()
  {
    Thread currentThread = Thread.currentThread();
    if (currentThread == printThread)
      print();
  }

  /**
   * Shown only when WStation.perception() is true and airDensity is not NO_DATA; the value is
   * followed by WeatherRecord.airUnitStr. The labels are switched on only while the name label is
   * hidden, so on later refreshes only the text changes.
   */
  public void setAirDensity()
  {
    if (WStation.perception() && Globals.bD.airDensity != NO_DATA)
    {
      if (!getAirDensityLBL().isVisible())
      {
        getAirDensityLBL().setVisible(true);
        getAirDensityCurrentLBL().setVisible(true);
      }
      getAirDensityCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.airDensity)).append(" ").append(WeatherRecord.airUnitStr).toString());
    }
    else if (getAirDensityLBL().isVisible())
    {
      getAirDensityLBL().setVisible(false);
      getAirDensityCurrentLBL().setVisible(false);
    }
  }

  /**
   * The whole row hides when WStation.wizard() is true. Otherwise the current value always shows,
   * and the high and low cells, each with value, unit, date and time, show only for
   * WStation.vantage() stations. When the row first turns on, the high and low cells are hidden
   * and then shown again in the same call on those stations.
   */
  public void setBarometer()
  {
    if (WStation.wizard())
    {
      if (getBarometerLBL().isVisible())
      {
        getBarometerLBL().setVisible(false);
        getBarCurrentLBL().setVisible(false);
        getBarHighLBL().setVisible(false);
        getBarLowLBL().setVisible(false);
      }
    }
    else
    {
      if (!getBarometerLBL().isVisible())
      {
        getBarometerLBL().setVisible(true);
        getBarCurrentLBL().setVisible(true);
        getBarHighLBL().setVisible(false);
        getBarLowLBL().setVisible(false);
      }
      getBarCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.barometerDouble())).append(" ").append(WeatherRecord.barUnitStr).toString());
      if (WStation.vantage())
      {
        getBarHighLBL().setVisible(true);
        getBarLowLBL().setVisible(true);
        getBarHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiBar())).append(" ").append(WeatherRecord.barUnitStr).append("  ").append(Globals.bD.hiBarTime.getDateStr()).append("    ").append(Globals.bD.hiBarTime.getTimeStr()).toString());
        getBarLowLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getLowBar())).append(" ").append(WeatherRecord.barUnitStr).append("  ").append(Globals.bD.lowBarTime.getDateStr()).append("    ").append(Globals.bD.lowBarTime.getTimeStr()).toString());
      }
    }
  }

  /**
   * All five tests must pass: WStation.station.haveHumOut set, outsideTemp not 32767, outsideHum
   * neither 128 nor NO_DATA, and getDewPoint() not NO_DATA. Any failure hides the name, current,
   * high and low cells together.
   */
  public void setDewPoint()
  {
    if (WStation.station.haveHumOut && Globals.bD.outsideTemp != 32767 && Globals.bD.outsideHum != 128 && Globals.bD.getDewPoint() != NO_DATA && Globals.bD.outsideHum != NO_DATA)
    {
      if (!getDewPointLBL().isVisible())
      {
        getDewPointLBL().setVisible(true);
        getDewPointCurrentLBL().setVisible(true);
        getDewPointHighLBL().setVisible(true);
        getDewPointLowLBL().setVisible(true);
      }
      getDewPointCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getDewPoint())).append("  ").append(WeatherRecord.tempUnitStr).toString());
      getDewPointHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiDewPoint())).append("  ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.hiDewPointTime.getDateStr()).append("   ").append(Globals.bD.hiDewPointTime.getTimeStr()).toString());
      getDewPointLowLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getLowDewPoint())).append("  ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.lowDewPointTime.getDateStr()).append("   ").append(Globals.bD.lowDewPointTime.getTimeStr()).toString());
    }
    else if (getDewPointLBL().isVisible())
    {
      getDewPointLBL().setVisible(false);
      getDewPointCurrentLBL().setVisible(false);
      getDewPointHighLBL().setVisible(false);
      getDewPointLowLBL().setVisible(false);
    }
  }

  /**
   * Same show or hide pattern as air density, also limited to WStation.perception() stations; the
   * value is shown without a unit.
   */
  public void setEMC()
  {
    if (WStation.perception() && Globals.bD.emc != NO_DATA)
    {
      if (!getEmcLBL().isVisible())
      {
        getEmcLBL().setVisible(true);
        getEmcCurrentLBL().setVisible(true);
      }
      getEmcCurrentLBL().setText(String.valueOf(Globals.bD.emc));
    }
    else if (getEmcLBL().isVisible())
    {
      getEmcLBL().setVisible(false);
      getEmcCurrentLBL().setVisible(false);
    }
  }

  public void setForecast()
  {
    if (!WStation.vantage())
    {
      for (int i = 0; i < 3; i++)
        getForecastLabel(i).setVisible(false);
      return;
    }
    if (Globals.bD.forecastStr == null)
      return;
    for (int i = 0; i < 3; i++)
    {
      if (i < Globals.bD.forecastStr.length)
      {
        if (!getForecastLabel(i).isVisible())
          getForecastLabel(i).setVisible(true);
        if (i == 0)
          getForecastLabel(i).setText(new StringBuffer("Forecast: ").append(Globals.bD.forecastStr[i]).toString());
        else
          getForecastLabel(i).setText(Globals.bD.forecastStr[i]);
      }
      else
      {
        getForecastLabel(i).setVisible(false);
      }
    }
  }

  /**
   * Uses the humidity and temperature tests of setDewPoint without the dew point check. The row
   * has current and high cells only; the current value comes from getTempHumIndex() and the high
   * from getHiHeatIndex() with hiTempHumIndexTime.
   */
  public void setHeatIndex()
  {
    if (WStation.station.haveHumOut && Globals.bD.outsideTemp != 32767 && Globals.bD.outsideHum != 128 && Globals.bD.outsideHum != NO_DATA)
    {
      if (!getHeatIndexLBL().isVisible())
      {
        getHeatIndexLBL().setVisible(true);
        getHeatIndexCurrentLBL().setVisible(true);
        getHeatIndexHighLBL().setVisible(true);
      }
      getHeatIndexCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getTempHumIndex())).append("  ").append(WeatherRecord.tempUnitStr).toString());
      getHeatIndexHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiHeatIndex())).append("   ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.hiTempHumIndexTime.getDateStr()).append("   ").append(Globals.bD.hiTempHumIndexTime.getTimeStr()).toString());
    }
    else if (getHeatIndexLBL().isVisible())
    {
      getHeatIndexLBL().setVisible(false);
      getHeatIndexCurrentLBL().setVisible(false);
      getHeatIndexHighLBL().setVisible(false);
    }
  }

  /**
   * Hidden when WStation.wizard() is true or insideHum is 128 or NO_DATA. The current cell uses
   * getInsideHum(), while the high and low cells print the hiInsideHum and lowInsideHum fields
   * directly.
   */
  public void setInsideHum()
  {
    if (!WStation.wizard() && Globals.bD.insideHum != 128 && Globals.bD.insideHum != NO_DATA)
    {
      if (!getInsideHumLBL().isVisible())
      {
        getInsideHumLBL().setVisible(true);
        getInsideHumCurrentLBL().setVisible(true);
        getInsideHumHighLBL().setVisible(true);
        getInsideHumLowLBL().setVisible(true);
      }
      getInsideHumCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getInsideHum())).append(" %   ").toString());
      getInsideHumHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.hiInsideHum)).append(" %   ").append(Globals.bD.hiInsideHumTime.getDateStr()).append("   ").append(Globals.bD.hiInsideHumTime.getTimeStr()).toString());
      getInsideHumLowLBL().setText(new StringBuffer(String.valueOf(Globals.bD.lowInsideHum)).append(" %   ").append(Globals.bD.lowInsideHumTime.getDateStr()).append("   ").append(Globals.bD.lowInsideHumTime.getTimeStr()).toString());
    }
    else if (getInsideHumLBL().isVisible())
    {
      getInsideHumLBL().setVisible(false);
      getInsideHumCurrentLBL().setVisible(false);
      getInsideHumHighLBL().setVisible(false);
      getInsideHumLowLBL().setVisible(false);
    }
  }

  /**
   * Only the 32767 test decides visibility here; this row has no station-type or NO_DATA test.
   */
  public void setInsideTemp()
  {
    if (Globals.bD.insideTemp == 32767)
    {
      if (getInsideTempLBL().isVisible())
      {
        getInsideTempLBL().setVisible(false);
        getInsideTempCurrentLBL().setVisible(false);
        getInsideTempHighLBL().setVisible(false);
        getInsideTempLowLBL().setVisible(false);
      }
    }
    else
    {
      if (!getInsideTempLBL().isVisible())
      {
        getInsideTempLBL().setVisible(true);
        getInsideTempCurrentLBL().setVisible(true);
        getInsideTempHighLBL().setVisible(true);
        getInsideTempLowLBL().setVisible(true);
      }
      getInsideTempCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getInsideTemp())).append("  ").append(WeatherRecord.tempUnitStr).toString());
      getInsideTempHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiInsideTemp())).append("   ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.hiInsideTempTime.getDateStr()).append("   ").append(Globals.bD.hiInsideTempTime.getTimeStr()).toString());
      getInsideTempLowLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getLowInsideTemp())).append("   ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.lowInsideTempTime.getDateStr()).append("    ").append(Globals.bD.lowInsideTempTime.getTimeStr()).toString());
    }
  }

  /**
   * For WStation.vantage() stations the current time is moved by decMinute with the time zone in
   * whole minutes, timeZone times 60 cast to int, so a timeZone of 2.5 passes 150; a timeZone of
   * -15 or less skips the shift. calcMoonPhase then fills phase[0]. Other stations hide the label.
   */
  public void setMoonPhase()
  {
    double iPhase = 0.0D;
    double[] phase = new double[1];
    double[] modPhase = new double[1];
    if (WStation.vantage())
    {
      String tmpStr = "Moon Phase:  ";
      DateTime aDate = new DateTime();
      aDate.setCurrentTime();
      if (WStation.station.timeZone > -15.0D)
        aDate.decMinute((int)(WStation.station.timeZone * 60.0D));
      SolarFunctions.calcMoonPhase(aDate, phase, modPhase);
      // map the phase fraction onto one of the eight named phases
      iPhase = Round.tenth(phase[0] * 8.0D) + 0.5D;
      if (iPhase >= 8.0D)
        iPhase = 0.0D;
      tmpStr = new StringBuffer(String.valueOf(tmpStr)).append(IDS_NEW_MOON[(int)iPhase]).toString();
      getMoonPhaseLabel().setText(tmpStr);
    }
    else
    {
      getMoonPhaseLabel().setVisible(false);
    }
  }

  /**
   * Uses exactly the same five tests as setDewPoint, so the outside humidity row hides whenever
   * the dew point row does, including when only getDewPoint() is NO_DATA.
   */
  public void setOutsideHum()
  {
    if (WStation.station.haveHumOut && Globals.bD.outsideTemp != 32767 && Globals.bD.outsideHum != 128 && Globals.bD.getDewPoint() != NO_DATA && Globals.bD.outsideHum != NO_DATA)
    {
      if (!getOutsideHumLBL().isVisible())
      {
        getOutsideHumLBL().setVisible(true);
        getOutsideHumCurrentLBL().setVisible(true);
        getOutsideHumHighLBL().setVisible(true);
        getOutsideHumLowLBL().setVisible(true);
      }
      getOutsideHumCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getOutsideHum())).append("  %   ").toString());
      getOutsideHumHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.hiOutsideHum)).append("  %   ").append(Globals.bD.hiOutsideHumTime.getDateStr()).append("   ").append(Globals.bD.hiOutsideHumTime.getTimeStr()).toString());
      getOutsideHumLowLBL().setText(new StringBuffer(String.valueOf(Globals.bD.lowOutsideHum)).append("  %   ").append(Globals.bD.lowOutsideHumTime.getDateStr()).append("   ").append(Globals.bD.lowOutsideHumTime.getTimeStr()).toString());
    }
    else if (getOutsideHumLBL().isVisible())
    {
      getOutsideHumLBL().setVisible(false);
      getOutsideHumCurrentLBL().setVisible(false);
      getOutsideHumHighLBL().setVisible(false);
      getOutsideHumLowLBL().setVisible(false);
    }
  }

  /**
   * Hidden when outsideTemp is 32767 or WStation.perception() is true; otherwise the current, high
   * and low cells all show.
   */
  public void setOutsideTemp()
  {
    if ((Globals.bD.outsideTemp == 32767) || WStation.perception())
    {
      if (getOutsideTempLBL().isVisible())
      {
        getOutsideTempLBL().setVisible(false);
        getOutsideTempCurrentLBL().setVisible(false);
        getOutsideTempHighLBL().setVisible(false);
        getOutsideTempLowLBL().setVisible(false);
      }
    }
    else
    {
      if (!getOutsideTempLBL().isVisible())
      {
        getOutsideTempLBL().setVisible(true);
        getOutsideTempCurrentLBL().setVisible(true);
        getOutsideTempHighLBL().setVisible(true);
        getOutsideTempLowLBL().setVisible(true);
      }
      getOutsideTempCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getOutsideTemp())).append("  ").append(WeatherRecord.tempUnitStr).toString());
      getOutsideTempHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiOutsideTemp())).append("   ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.hiOutsideTempTime.getDateStr()).append("   ").append(Globals.bD.hiOutsideTempTime.getTimeStr()).toString());
      getOutsideTempLowLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getLowOutsideTemp())).append("   ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.lowOutsideTempTime.getDateStr()).append("    ").append(Globals.bD.lowOutsideTempTime.getTimeStr()).toString());
    }
  }

  /**
   * Rain for stations where WStation.vantage() is false. The first call that finds the monthly
   * cell visible hides the monthly and storm cells with their headings, leaving daily and yearly.
   * Nothing here shows them again, and when WStation.station.haveRain is false no cell changes.
   */
  public void setRain()
  {
    if (WStation.station.haveRain)
    {
      if (getRainMonthlyLBL().isVisible())
      {
        getJLabel6().setVisible(false);
        getJLabel8().setVisible(false);
        getRainMonthlyLBL().setVisible(false);
        getRainStormLBL().setVisible(false);
      }
      getRainDailyLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getDayRain())).append(" ").append(WeatherRecord.rainUnitStr).toString());
      getRainYearlyLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getTotalRain())).append(" ").append(WeatherRecord.rainUnitStr).toString());
    }
  }

  /**
   * Shown only for WStation.vantage() stations while rainRate is not NO_DATA; the current rate and
   * the high with its date and time both carry WeatherRecord.rainUnitStr.
   */
  public void setRainRate()
  {
    if (WStation.vantage() && Globals.bD.rainRate != NO_DATA)
    {
      if (!getRainRateLBL().isVisible())
      {
        getRainRateLBL().setVisible(true);
        getRainRateCurrentLBL().setVisible(true);
        getRainRateHighLBL().setVisible(true);
      }
      getRainRateCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getRainRate())).append(" ").append(WeatherRecord.rainUnitStr).toString());
      getRainRateHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiRainRate())).append(" ").append(WeatherRecord.rainUnitStr).append(" ").append(Globals.bD.hiRateTime.getDateStr()).append("  ").append(Globals.bD.hiRateTime.getTimeStr()).toString());
    }
    else if (getRainRateLBL().isVisible())
    {
      getRainRateLBL().setVisible(false);
      getRainRateCurrentLBL().setVisible(false);
      getRainRateHighLBL().setVisible(false);
    }
  }

  /**
   * A reading of exactly 0 hides the row as well as NO_DATA does; the value and high are shown
   * without a unit.
   */
  public void setSolarRad()
  {
    if (WStation.vantage() && Globals.bD.solarRad != NO_DATA && Globals.bD.solarRad != 0)
    {
      if (!getSolarRadLBL().isVisible())
      {
        getSolarRadLBL().setVisible(true);
        getSolarRadCurrentLBL().setVisible(true);
        getSolarRadHighLBL().setVisible(true);
      }
      getSolarRadCurrentLBL().setText(String.valueOf(Globals.bD.solarRad));
      getSolarRadHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiSolar())).append("   ").append(Globals.bD.hiSolarTime.getDateStr()).append("   ").append(Globals.bD.hiSolarTime.getTimeStr()).toString());
    }
    else if (getSolarRadLBL().isVisible())
    {
      getSolarRadLBL().setVisible(false);
      getSolarRadCurrentLBL().setVisible(false);
      getSolarRadHighLBL().setVisible(false);
    }
  }

  /**
   * riseTime and setTime are written into the DateTime's packedTime and formatted with getTimeStr;
   * a negative value shows dashes instead. The same DateTime is reused for the sunset. When
   * WStation.vantage() is false both labels are hidden.
   */
  public void setSunriseSet()
  {
    DateTime dt = new DateTime();
    dt.packedTime = Globals.bD.riseTime;
    if (WStation.vantage())
    {
      if (Globals.bD.riseTime < 0)
        getSunriseLabel().setText("Sunrise: -----");
      else
        getSunriseLabel().setText(new StringBuffer("Sunrise:   ").append(dt.getTimeStr()).toString());
      dt.packedTime = Globals.bD.setTime;
      if (Globals.bD.setTime < 0)
        getSunsetLabel().setText("Sunset: -----");
      else
        getSunsetLabel().setText(new StringBuffer("Sunset:    ").append(dt.getTimeStr()).toString());
    }
    else if (getSunriseLabel().isVisible())
    {
      getSunriseLabel().setVisible(false);
      getSunsetLabel().setVisible(false);
    }
  }

  /**
   * uv is compared with NO_DATA and with 0.0, so a zero reading hides the row too.
   */
  public void setUV()
  {
    if (WStation.vantage() && Globals.bD.uv != NO_DATA && Globals.bD.uv != 0.0D)
    {
      if (!getUvLBL().isVisible())
      {
        getUvLBL().setVisible(true);
        getUvCurrentLBL().setVisible(true);
        getUvHighLBL().setVisible(true);
      }
      getUvCurrentLBL().setText(String.valueOf(Globals.bD.uv));
      getUvHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiUV())).append("   ").append(Globals.bD.hiUVTime.getDateStr()).append("   ").append(Globals.bD.hiUVTime.getTimeStr()).toString());
    }
    else if (getUvLBL().isVisible())
    {
      getUvLBL().setVisible(false);
      getUvCurrentLBL().setVisible(false);
      getUvHighLBL().setVisible(false);
    }
  }

  /**
   * Fills all four rain totals but leaves their visibility as it is; when
   * WStation.station.haveRain is false the cells keep their last text.
   */
  public void setVantageRain()
  {
    if (WStation.station.haveRain)
    {
      getRainDailyLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getDayRain())).append(" ").append(WeatherRecord.rainUnitStr).toString());
      getRainMonthlyLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getMonthRain())).append(" ").append(WeatherRecord.rainUnitStr).toString());
      getRainYearlyLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getTotalRain())).append(" ").append(WeatherRecord.rainUnitStr).toString());
      getRainStormLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getStormRain())).append(" ").append(WeatherRecord.rainUnitStr).toString());
    }
  }

  /**
   * Shown only for WStation.vantage() stations; the row hides when getWind10Avg() equals 32767.0
   * or NO_DATA. The getter is called up to three times in one refresh.
   */
  public void setWindAvg()
  {
    if (WStation.vantage() && Globals.bD.getWind10Avg() != 32767.0D && Globals.bD.getWind10Avg() != NO_DATA)
    {
      if (!getWindAvgLBL().isVisible())
      {
        getWindAvgLBL().setVisible(true);
        getWindAvgCurrentLBL().setVisible(true);
      }
      getWindAvgCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getWind10Avg())).append("  ").append(WeatherRecord.windSpeedUnitStr).toString());
    }
    else if (getWindAvgLBL().isVisible())
    {
      getWindAvgLBL().setVisible(false);
      getWindAvgCurrentLBL().setVisible(false);
    }
  }

  /**
   * Needs outsideTemp not 32767 and a wind speed neither 32767.0 nor NO_DATA, and is hidden on
   * WStation.perception() stations. Only the current and low cells exist for this row.
   */
  public void setWindChill()
  {
    if (!WStation.perception() && Globals.bD.outsideTemp != 32767 && Globals.bD.getWindSpeed() != 32767.0D && Globals.bD.getWindSpeed() != NO_DATA)
    {
      if (!getWindChillLBL().isVisible())
      {
        getWindChillLBL().setVisible(true);
        getWindChillCurrentLBL().setVisible(true);
        getWindChillLowLBL().setVisible(true);
      }
      getWindChillCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getWindChill())).append("  ").append(WeatherRecord.tempUnitStr).toString());
      getWindChillLowLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getLowWindChill())).append("   ").append(WeatherRecord.tempUnitStr).append("   ").append(Globals.bD.lowWindChillTime.getDateStr()).append("    ").append(Globals.bD.lowWindChillTime.getTimeStr()).toString());
    }
    else if (getWindChillLBL().isVisible())
    {
      getWindChillLBL().setVisible(false);
      getWindChillCurrentLBL().setVisible(false);
      getWindChillLowLBL().setVisible(false);
    }
  }

  /**
   * The direction is shown as its raw number with no unit or compass name. Values 127 and 255, any
   * negative value, or a WStation.perception() station hide the row.
   */
  public void setWindDir()
  {
    if ((!WStation.perception()) && (Globals.bD.windDirection != 127) && (Globals.bD.windDirection != 255) && (Globals.bD.windDirection >= 0))
    {
      if (!getWindDirLBL().isVisible())
      {
        getWindDirLBL().setVisible(true);
        getWindDirCurrentLBL().setVisible(true);
      }
      getWindDirCurrentLBL().setText(String.valueOf(Globals.bD.windDirection));
    }
    else if (getWindDirLBL().isVisible())
    {
      getWindDirLBL().setVisible(false);
      getWindDirCurrentLBL().setVisible(false);
    }
  }

  /**
   * Hidden on WStation.perception() stations or when getWindSpeed() is 32767.0 or NO_DATA;
   * otherwise current and high both show with WeatherRecord.windSpeedUnitStr.
   */
  public void setWindSpeed() 
  {
    if (!WStation.perception() && Globals.bD.getWindSpeed() != 32767.0D && Globals.bD.getWindSpeed() != NO_DATA)
    {
      if (!getWindSpdLBL().isVisible())
      {
        getWindSpdLBL().setVisible(true);
        getWindSpdCurrentLBL().setVisible(true);
        getWindSpdHighLBL().setVisible(true);
      }
      getWindSpdCurrentLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getWindSpeed())).append("  ").append(WeatherRecord.windSpeedUnitStr).toString());
      getWindSpdHighLBL().setText(new StringBuffer(String.valueOf(Globals.bD.getHiWindSpeed())).append("   ").append(WeatherRecord.windSpeedUnitStr).append("   ").append(Globals.bD.hiWindSpeedTime.getDateStr()).append("    ").append(Globals.bD.hiWindSpeedTime.getTimeStr()).toString());
    }
    else if (getWindSpdLBL().isVisible())
    {
      getWindSpdLBL().setVisible(false);
      getWindSpdCurrentLBL().setVisible(false);
      getWindSpdHighLBL().setVisible(false);
    }
  }

  /**
   * Refreshes everything: it returns at once while BulletinData is suspended, otherwise sets the
   * title to "Summary" plus the current date and time and calls each row setter in the printed row
   * order, then the rain, sun, moon and forecast setters. WStation.vantage() stations get
   * setVantageRain with all four totals; others get setRain.
   */
  public void showHighLowPage() 
  {
    String timeStr = new String();
    String dateStr = new String();
    new String();
    double[] phase = new double[1];
    double[] modPhase = new double[1];
  	// While suspended the labels keep their last text and visibility.
  	if (BulletinData.isSuspended())
  		return;
    DateTime now = new DateTime();
    now.setCurrentTime();
    timeStr = now.getTimeStr();
    dateStr = now.getDateStr();
    setTitle(new StringBuffer("Summary  ").append(dateStr).append("  ").append(timeStr).toString());
    setInsideTemp();
    setOutsideTemp();
    setHeatIndex();
    setInsideHum();
    setOutsideHum();
    setDewPoint();
    setWindChill();
    setWindSpeed();
    setWindAvg();
    setWindDir();
    setBarometer();
    setAirDensity();
    setEMC();
    setSolarRad();
    setUV();
    setRainRate();
    // Only one of the two rain setters runs per refresh, so the monthly and storm cells are either
    // filled or hidden, never both.
    if (WStation.vantage())
      setVantageRain();
    else
      setRain();
    setSunriseSet();
    setMoonPhase();
    setForecast();
  }

  /**
   * Writes a fixed line to standard output on each call, then redraws the labels through
   * showHighLowPage.
   */
  public void updateWindow() 
  {
    System.out.println("updating summary");
    showHighLowPage();
  }
}
