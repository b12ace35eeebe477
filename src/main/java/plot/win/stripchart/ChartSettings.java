package plot.win.stripchart;

import java.io.Serializable;
import java.util.Vector;

/**
 * The saved setup of the strip chart window, serialized to a <code>*.str</code> file by
 * StripWin.saveChart and read back by StripWin.loadChart. Index 0, 1 and 2 of each array are the
 * top, middle and bottom plot.
 */
public class ChartSettings implements Serializable {
    /** Time span index of each plot (see PlotSpan.spanStr). */
    public int plotSpan[] = new int[3];
    /** Number of variables on each plot. */
    public int numberOfVariables[] = new int[3];
    /** Index of the variable whose scale is shown on each plot's left axis. */
    public int showLeftVar[] = new int[3];
    /** Start time of each plot, as DateTime.packedTime. */
    public int packedTime[] = new int[3];
    /** Start date of each plot, as DateTime.getPackedDate(). */
    public int packedDate[] = new int[3];
    /** Whether like variables share a scale (1) or not (0). */
    public int likeScales = 0;
    /** Variable numbers on each plot, up to 16 a plot. */
    public int plotVariableNo[][] = new int[3][16];
    /** The checked variable menu items, each "plotName varNo", e.g. "Top 7". */
    public Vector checkedItems = new Vector();
}
