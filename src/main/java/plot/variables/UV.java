/*
 * Plots the UV reading of each record. The raw and plotted values are the same number, so
 * getDoubleValue(int) returns its argument unchanged.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class UV extends PlotVariable {
    /**
     * Creates a new instance of UV
     */
    public UV() {
        super();
    }

    public UV(DateTime startDateTime) {
        super(startDateTime);
    }

    public UV(DateTime startDateTime, WeatherDatabase wdb) {
        super(startDateTime, wdb);

        // wR is only created when the base constructor has left it null.
        if (wR == null) {
            wR = new WeatherRecord();
        }

        name = "UV";
        averagedVariable = 0;
        ndecimals = 1;
    }

    public double getDoubleValue(int value) {
        return value;
    }

    public double getDoubleValue(WeatherRecord wR) {
        return wR.uv;
    }

    public short getRawValue(WeatherRecord wR) {
        return wR.uv;
    }
}
