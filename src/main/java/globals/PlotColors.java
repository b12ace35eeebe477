/*
 * Interface fields are implicitly public static final, so these Color constants are fixed at class
 * load and shared by every class that names or implements the interface; the first group colours
 * whole windows and axes, the rest colour each variable.
 */
package globals;

import java.awt.Color;

/**
 * Default colours of the plot and strip-chart windows and of each plotted variable.
 */
public interface PlotColors
  {
  Color PLOT_WIN_BACK_COLOR = new Color(192, 192, 192);
  Color PLOT_WIN_TEXT_COLOR = Color.black;
  Color PLOT_AXIS_COLOR = Color.black;
  Color PLOT_BACKGROUND_COLOR = Color.white;
  /**
   * These strip-chart values match the plot-window ones above but are separate fields, so either
   * set can change alone.
   */
  Color STRIP_PLOT_WIN_BACK_COLOR = new Color(192, 192, 192);
  Color STRIP_PLOT_WIN_TEXT_COLOR = Color.black;
  Color STRIP_PLOT_AXIS_COLOR = Color.black;
  Color STRIP_PLOT_BACKGROUND_COLOR = Color.white;

  Color INSIDE_TEMP_COLOR = new Color(255, 128, 0);
  Color OUTSIDE_TEMP_COLOR = Color.red;
  /**
   * The daily high and low use darker shades, 192 red and 192 blue, than the outside temperature's
   * pure red.
   */
  Color HI_OUTSIDE_TEMP_COLOR = new Color(192, 0, 0);
  Color LOW_OUTSIDE_TEMP_COLOR = new Color(0, 0, 192);
  Color BAR_COLOR = new Color(128, 0, 128);
  Color WIND_COLOR = new Color(0, 128, 0);
  Color HI_WIND_COLOR = new Color(0, 192, 128);
  Color WIND_DIR_COLOR = new Color(128, 128, 0);
  Color WIND_CHILL_COLOR = Color.blue;
  Color RAIN_COLOR = new Color(0, 128, 255);
  Color INSIDE_HUM_COLOR = new Color(128, 64, 0);
  Color OUTSIDE_HUM_COLOR = new Color(0, 128, 128);
  Color DEW_COLOR = new Color(64, 128, 192);
  Color THI_COLOR = new Color(255, 0, 128);
  Color AIR_DENSITY_COLOR = new Color(96, 96, 96);
  Color EMC_COLOR = new Color(160, 82, 45);
  }
