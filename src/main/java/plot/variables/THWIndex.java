/*
 * Plots the temperature-humidity-wind index. The raw value is computed for each record from
 * outside temperature, humidity and wind speed through WeatherRecord, not read from a stored
 * field. The constructor that takes a database sets the name, units and axis settings.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class THWIndex extends PlotVariable {
    /**
     * Creates a new instance of THWIndex
     */
    public THWIndex() {
        super();
    }

    public THWIndex(DateTime startDateTime) {
        super(startDateTime);
    }

    public THWIndex(DateTime startDateTime, WeatherDatabase wdb) {
        super(startDateTime, wdb);

        if (wR == null) {
            wR = new WeatherRecord();
        }

        name = "THW Index";
        units = WeatherRecord.tempUnitStr;
        averagedVariable = 0;
        ndecimals = 1;
        scaleNo = 0;
        axis.scaleStart = 8;
    }

    /**
     * -32768 is returned unchanged; any other raw value is converted by WeatherRecord.getTemp.
     */
    public double getDoubleValue(int value) {
        if (value == -32768) {
            return -32768;
        }
        else {
            return WeatherRecord.getTemp(value);
        }
    }

    public double getDoubleValue(WeatherRecord wR) {
        return wR.getTHW();
    }

    /**
     * outsideTemp is divided by 10 before calcTHW. The result is scaled back to tenths and rounded
     * by adding 0.5 before the cast: 72.34 becomes 723.9, then 723.
     */
    public short getRawValue(WeatherRecord wR) {
        double temp = WeatherRecord.calcTHW(wR.outsideTemp / 10.0, wR.outsideHum,
                                       wR.windSpeed);
        if (temp == -32768) {
            return -32768;
        }
        else {
            return (short) (temp * 10 + 0.5);
        }
    }
}
