/*
 * Points the options file at options.cfg inside the given directory and seeds it with the default
 * printer page geometry. Each PageFormat value is stored through the inherited put under one of
 * the PLOT_PF_* keys declared here.
 */
package globals;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;

public class OptionsConfigFile extends ConfigFile
							   {
  String fileName = "options.cfg";
  public static final String PLOT_PF_ORIENTATION = "PLOT_PF_ORIENTATION";
  public static final String PLOT_PF_IMAGE_X = "PLOT_PF_IMAGE_X";
  public static final String PLOT_PF_IMAGE_Y = "PLOT_PF_IMAGE_Y";
  public static final String PLOT_PF_IMAGE_WIDTH = "PLOT_PF_IMAGE_WIDTH";
  public static final String PLOT_PF_IMAGE_HEIGHT = "PLOT_PF_IMAGE_HEIGHT";
  public static final String PLOT_PF_WIDTH = "PLOT_PF_WIDTH";
  public static final String PLOT_PF_HEIGHT = "PLOT_PF_HEIGHT";

  public OptionsConfigFile(String pathName)
    {
    // Joined with the platform separator; for example, a directory /data gives /data/options.cfg
    // on Unix.
    filePathName = pathName + File.separator + fileName;
    // PageFormat reports orientation as one of its own constants and all sizes and offsets in
    // units of 1/72 inch.
    PrinterJob printerJob = PrinterJob.getPrinterJob();
    PageFormat pf = printerJob.defaultPage();
    put(PLOT_PF_ORIENTATION, pf.getOrientation());
    put(PLOT_PF_IMAGE_X, pf.getImageableX());
    put(PLOT_PF_IMAGE_Y, pf.getImageableY());
    put(PLOT_PF_IMAGE_WIDTH, pf.getImageableWidth());
    put(PLOT_PF_IMAGE_HEIGHT, pf.getImageableHeight());
    put(PLOT_PF_WIDTH, pf.getWidth());
    put(PLOT_PF_HEIGHT, pf.getHeight());
    }
  } // end of OptionsConfigFile class
