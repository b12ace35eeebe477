/*
 * Plots wind direction on a fixed 0..16 axis labelled with eight compass points. getData lifts a
 * north reading of 0 to 16 when the previous point was at or above 8, so the line does not drop
 * across the whole plot.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class WindDirection extends PlotVariable {
    /**
     * Nine labels for nine ticks, with N at both ends matching axis values 0 and 16.
     */
    public static String[] dirLabel = new String[] { "N", "NE", "E", "SE", "S",
            "SW", "W", "NW", "N"};
    /**
     * Static, so this value is shared by every instance and carries over between plots; it starts
     * at 5.0.
     */
    public static double lastDir = 5.0;

    /**
     * Creates a new instance of WindDirection
     */
    public WindDirection() {
        super();
    }

    public WindDirection(DateTime startDateTime) {
        super(startDateTime);
    }

    public WindDirection(DateTime startDateTime, WeatherDatabase wdb) {
        super(startDateTime, wdb);
        name = "Wind Direction";
        averagedVariable = 0;
        ndecimals = 0;
        customLabel = 1;
        scaleNo = 2;
        // 0xff is the raw direction treated as sensor-out.
        sensorOutValue = 0xff;

        // the min/max can't be edited on this one
        axis.canEditMaxMin = 0;
    }

    public void getAxisLabel(String[] tickLabel) {
        for (int i = 0; i < 9; ++i) {
            tickLabel[i] = dirLabel[i];
        }
    }

    public int getData(double[] val, long recNo, long[] minDiff) {
        if (super.getData(val, recNo, minDiff) == -1) {
            return -1;
        }

        // avoid plotting wind direction with jumps from north at 16 down to
        // north at 0 - causes unsightly wrap around
        if (val[0] == 0.0 && lastDir >= 8.0) {
            val[0] = 16.0;
            lastDir = 16.0;
            return 0;
        }
        lastDir = val[0];
        return 0;
    }

    public double getDoubleValue(int value) {
        return value;
    }

    public double getDoubleValue(WeatherRecord wR) {
        return wR.getWindDir();
    }

    public short getRawValue(WeatherRecord wR) {
        return wR.windDirection;
    }

    /**
     * After the base scaling, the range is forced to 0..16 with 8 divisions, whatever the data
     * holds.
     */
    public int scaleAxis() {
        super.scaleAxis();

        axis.divisions = 8;
        axis.subdivisions = 1;
        axis.minValue = 0;
        axis.maxValue = 16;
        minValue = 0;
        maxValue = 16;
        ndecimals = 0;
        return 0;
    }
}
