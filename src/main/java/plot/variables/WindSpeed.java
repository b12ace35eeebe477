/*
 * Plots wind speed. The raw windSpeed byte of a record is used as the comparison value and
 * converted to display units through WeatherRecord.getWindSpeed, with 0x7f treated as the
 * sensor-out value.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

public class WindSpeed extends PlotVariable {
    /**
     * Creates a new instance of WindSpeed
     */
    public WindSpeed() {
        super();
    }

    public WindSpeed(DateTime startDateTime) {
        super(startDateTime);
    }

    public WindSpeed(DateTime startDateTime, WeatherDatabase wdb) {
        super(startDateTime, wdb);

        if (wR == null) {
            wR = new WeatherRecord();
        }

        name = "Wind Speed";
        units = WeatherRecord.windSpeedUnitStr;
        averagedVariable = 0;
        ndecimals = 0;
        scaleNo = 6;
        axis.scaleStart = 8;
        sensorOutValue = 0x7f;
    }

    public double getDoubleValue(int value) {
        // Writes the raw value into the shared wR before converting it, so wR keeps the last speed
        // converted.
        wR.windSpeed = (byte)value;
        return wR.getWindSpeed();
    }

    public double getDoubleValue(WeatherRecord wR) {
        return wR.getWindSpeed();
    }

    public short getRawValue(WeatherRecord wR) {
        return wR.windSpeed;
    }

    /**
     * The argument is ignored; the current WeatherRecord.windSpeedUnitStr is always returned.
     */
    public String getUnitStr(String unitStr) {
        unitStr = WeatherRecord.windSpeedUnitStr;
        return unitStr;
    }
}
