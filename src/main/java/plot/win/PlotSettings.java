package plot.win;

import java.awt.Color;
import java.io.Serializable;

/**
 * The setup of a plot window, written whole by Java serialization to a <code>*.plt</code> file
 * (Save Plot, Make Default) and read back by Load Plot and Load Default. The arrays hold one entry
 * for each of the up to 16 variables on the plot, in the order they were added.
 */
public class PlotSettings implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** the plot title */
    public String title = "";
    /** grid lines of the left axis, the right axis and the time axis */
    public boolean leftGrid, rightGrid, xGrid;
    /** variables with the same scale number share one scale */
    public boolean likeScales = true;
    /** the time span, see {@link axis.PlotSpan} */
    public int plotSpan = 4;
    /** number of variables on the plot */
    public int numberOfVariables;
    /** 1 => overlay plot, the variable colours are stored too */
    public int overlay;
    /** indexes of the variables shown on the left and right axes */
    public int showLeftVar, showRightVar;
    /** variable number of each variable */
    public int[] plotVariableNo = new int[16];
    /** axis lock of each variable */
    public boolean[] axisLocked = new boolean[16];
    /** axis range of each variable */
    public double[] minValue = new double[16];
    public double[] maxValue = new double[16];
    /** 0 => line, 1 => bars */
    public char[] lineOrBar = new char[16];
    /** packed start date and start time of each variable */
    public int[] varStartDate = new int[16];
    public int[] packedTime = new int[16];
    /** line colour of each variable */
    public Color[] varColor = new Color[16];
}
