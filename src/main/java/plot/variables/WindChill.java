/*
 * Plots wind chill. The raw windChill field of a record serves as the comparison value, and
 * WeatherRecord.getWindChill converts it into the value that is plotted.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class WindChill extends PlotVariable {
    /**
     * Creates a new instance of WindChill
     */
    public WindChill() {
        super();
    }

    public WindChill(DateTime startDateTime) {
        super(startDateTime);
    }

    public WindChill(DateTime startDateTime, WeatherDatabase wdb) {
        super(startDateTime, wdb);

        // wR is created only if the base constructor left it null; getDoubleValue(int) writes into
        // it.
        if (wR == null) {
            wR = new WeatherRecord();
        }

        name = "Wind Chill";
        units = WeatherRecord.tempUnitStr;
        averagedVariable = 0;
        ndecimals = 1;
        scaleNo = 0;
        axis.scaleStart = 5;
    }

    /**
     * Stores the raw value into the shared wR and converts it through getWindChill, so afterwards
     * wR holds the last value converted.
     */
    public double getDoubleValue(int value) {
        wR.windChill = (short)value;
        return wR.getWindChill();
    }

    public double getDoubleValue(WeatherRecord wR) {
        return wR.getWindChill();
    }

    public short getRawValue(WeatherRecord wR) {
        return (short)wR.windChill;
    }
}
