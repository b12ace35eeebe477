/*
 * Builds per-day sums and per-day extremes of one weather value read from the database, and serves
 * them as plot points when the variable is drawn as bars. In bar mode, scaleAxis fills totalData
 * for spans 6, 7 and 8 (7 daily totals, 31 daily totals or 12 monthly totals) and sets minValue
 * and maxValue; getData then reads totalData by record index. Line mode and the other spans go to
 * PlotVariable. Every day loop follows one pattern: copy the start date, call gotoDay, read that
 * many records, skip unusable ones, then advance the date. greaterThan and lessThan rank two
 * variables by their value at the shared sort point relative to each axis maximum.
 */
package plot.variables;

import database.WeatherDatabase;
import database.WeatherRecord;

import datetime.DateTime;

import javax.swing.JOptionPane;

import sort.Compare;

public class SumVariable extends PlotVariable implements Compare {
    /**
     * One slot per day, up to 366. After totalEachMonth, slots 0 to 11 hold monthly totals
     * instead. All fill methods and getData share this array, so whichever fill ran last decides
     * what getData returns.
     */
    double[] totalData = new double[366];

    /**
     * creates a new instance of SumVariable
     **/
    public SumVariable() {
        super();
    }

    public SumVariable(DateTime startDateTime) {
        super(startDateTime);
    }

    public SumVariable(DateTime startDateTime, WeatherDatabase wdb) {
        super(startDateTime, wdb);
    }

    /**
     * Fills totalData[0..nDays) with each day's largest usable value, starting at startDate and
     * stopping early once the date passes the database's lastDate. Returns the number of days
     * visited, or -1 after showing an error dialog if the database fails. nDays must not exceed
     * 366.
     */
    public int findMaxEachDay(DateTime startDate, int nDays) {
        int i, day = 0, rawValue = 0, nRecords = 0;
        double realValue = 0;
        WeatherRecord wR = new WeatherRecord();
        DateTime checkDate = (DateTime)startDate.copy();

        // The range starts at opposite extremes so the first real daily value replaces both
        // bounds.
        minValue = 32767;
        maxValue = -32767;

        for (i = 0; i < nDays; ++i) {
            // -32767 marks a day with no usable reading. The range pass below skips it, so a day
            // holding only sensor-out records leaves minValue alone.
            totalData[i] = -32767;
        }

        day = 0;
        while (day < nDays && !checkDate.greaterThan(m_pWdb.lastDate)) {
            // The value gotoDay returns is used as that day's record count, and -1 signals
            // failure.
            if ((nRecords = (int)m_pWdb.gotoDay(checkDate.month,
                                                checkDate.day,
                                                checkDate.year)) == -1) {
                JOptionPane.showMessageDialog(null, "Database Goto error.",
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
                return -1;
            }

            if (nRecords >= 0) {
                for (i = 0; i < nRecords; ++i) {
                    if (m_pWdb.getRecord(wR) == -1) {
                        JOptionPane.showMessageDialog(null,
                                                      "Error getting database record.",
                                                      "Error",
                                                      JOptionPane.ERROR_MESSAGE);
                        return -1;
                    }

                    // Records whose packedTime is 0 are skipped.
                    if (wR.packedTime != 0) {
                        // A raw value equal to sensorOutValue means no reading, so it never enters
                        // the maximum.
                        if ((rawValue = getRawValue(wR)) != sensorOutValue) {
                            realValue = getDoubleValue(wR);
                            totalData[day] = Math.max(totalData[day],
                                                      realValue);
                        }
                    }
                }
            }

            ++day;
            checkDate.increment();
        }

        // Only the slots actually visited are scanned. For example, with nDays 7 and lastDate
        // reached after 3 days, slots 0 to 2 are scanned. If no day had a reading, minValue stays
        // 32767 and maxValue stays -32767.
        for (i = 0; i < day; ++i) {
            if (totalData[i] != -32767) {
                minValue = Math.min(minValue, totalData[i]);
                maxValue = Math.max(maxValue, totalData[i]);
            }
        }

        return day;
    }

    /**
     * Mirrors findMaxEachDay but keeps each day's smallest usable value, with 32767 marking an
     * empty day. Returns the number of days visited, or -1 on a database error.
     */
    public int findMinEachDay(DateTime startDate, int nDays) {
        int i, day;
        WeatherRecord wR = new WeatherRecord();
        DateTime checkDate = (DateTime)startDate.copy();

        minValue = 32767;
        maxValue = -32767;

        for (i = 0; i < nDays; ++i) {
            totalData[i] = 32767;
        }

        day = 0;
        while (day < nDays && !checkDate.greaterThan(m_pWdb.lastDate)) {
            int nRecords;
            if ((nRecords = (int)m_pWdb.gotoDay(checkDate.month,
                                                checkDate.day,
                                                checkDate.year)) == -1) {
                JOptionPane.showMessageDialog(null, "Database Goto error.",
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
                return -1;
            }

            if (nRecords >= 0) {
                for (i = 0; i < nRecords; ++i) {
                    if (m_pWdb.getRecord(wR) == -1) {
                        JOptionPane.showMessageDialog(null,
                                                      "Error getting database record.",
                                                      "Error",
                                                      JOptionPane.ERROR_MESSAGE);
                        return -1;
                    }

                    int rawValue;
                    if (wR.packedTime != 0) {
                        if ((rawValue = getRawValue(wR)) != sensorOutValue) {
                            double realValue = getDoubleValue(wR);
                            totalData[day] = Math.min(totalData[day],
                                                      realValue);
                        }
                    }
                }
            }

            ++day;
            checkDate.increment();
        }

        for (i = 0; i < day; ++i) {
            if (totalData[i] != 32767) {
                minValue = Math.min(minValue, totalData[i]);
                maxValue = Math.max(maxValue, totalData[i]);
            }
        }

        return day;
    }

    /**
     * In bar mode, spans 6, 7 and 8 return the precomputed totalData[recNo] with a minute offset
     * of recNo*1440. For example, recNo 3 gives 4320, three days of 1440 minutes. recNo must lie
     * in the range filled by scaleAxis. Every other listed span goes to the superclass, and an
     * unlisted span returns -1.
     */
    public int getData(double[] val, long recNo, long[] minDiff) {
        if (lineOrBar == 0) {
            return super.getData(val, recNo, minDiff);
        }
        switch (plotSpan) {
            case 0:
                return super.getData(val, recNo, minDiff);

            case 1:
                return super.getData(val, recNo, minDiff);

            case 2:
                return super.getData(val, recNo, minDiff);

            case 3:
                return super.getData(val, recNo, minDiff);

            case 4:
            case 10:
                return super.getData(val, recNo, minDiff);

            case 5:
                return super.getData(val, recNo, minDiff);

            case 6:
                val[0] = totalData[(int)recNo];
                minDiff[0] = (long)(recNo * 1440);
                break;

            case 7:
                val[0] = totalData[(int)recNo];
                minDiff[0] = (long)(recNo * 1440);
                break;

            case 8:
                val[0] = totalData[(int)recNo];
                minDiff[0] = (long)(recNo * 1440);
                break;

            case 12:
                return super.getData(val, recNo, minDiff);

            default:
                return -1;
        }

        return 0;
    }

    /**
     * This no-argument overload returns 0 whatever the data.
     */
    public double getDoubleValue() {
        return 0;
    }

    /**
     * Reads both values at PlotVariable.sortPoint through objects from copy() and compares value /
     * axis.maxValue. This lets variables with different units be ranked by their share of their
     * own axis: 5 of max 10 (0.5) beats 30 of max 100 (0.3). If a has no value the result is
     * false; if only b has none it is true; ties are false. Both sides must copy to a SumVariable
     * or the cast throws.
     */
    public boolean greaterThan(Compare sumVar) {
        long[] notUsed = new long[1];
        double[] aValue = new double[1];
        double[] bValue = new double[1];
        SumVariable a = (SumVariable)this.copy();
        SumVariable b = (SumVariable)sumVar.copy();

        int aSummaryCode = a.getData(aValue, PlotVariable.sortPoint, notUsed);
        int bSummaryCode = b.getData(bValue, PlotVariable.sortPoint, notUsed);

        if (aSummaryCode == -1 && bSummaryCode == -1) {
            return false;
        }

        if (aSummaryCode == -1) {
            return false;
        }
        if (bSummaryCode == -1) {
            return true;
        }

        if ( (aValue[0] / a.axis.maxValue) >
            (bValue[0] / b.axis.maxValue)) {
            return true;
        }
        else if ( (aValue[0] / a.axis.maxValue) <
                 (bValue[0] / b.axis.maxValue)) {
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * Uses the same ratio as greaterThan with the order reversed. A missing value on a gives
     * false, a missing value on b alone gives true, and ties give false.
     */
    public boolean lessThan(Compare sumVar) {
        long[] notUsed = new long[1];
        double[] aValue = new double[1];
        double[] bValue = new double[1];
        SumVariable a = (SumVariable)this.copy();
        SumVariable b = (SumVariable)sumVar.copy();

        int aSummaryCode = a.getData(aValue, PlotVariable.sortPoint, notUsed);
        int bSummaryCode = b.getData(bValue, PlotVariable.sortPoint, notUsed);

        if (aSummaryCode == -1 && bSummaryCode == -1) {
            return false;
        }

        if (aSummaryCode == -1) {
            return false;
        }
        if (bSummaryCode == -1) {
            return true;
        }

        if ( (aValue[0] / a.axis.maxValue) >
            (bValue[0] / b.axis.maxValue)) {
            return false;
        }
        else if ( (aValue[0] / a.axis.maxValue) <
                 (bValue[0] / b.axis.maxValue)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * In bar mode, spans 6, 7 and 8 compute totals here and scale the axis to them; line mode and
     * the other spans use the superclass scaling. lineWidth is set to 2 before the switch, and
     * span 8 sets it back to 1.
     */
    public int scaleAxis() {
        if (lineOrBar == 0) {
            super.scaleAxis();
            return 0;
        }

        lineWidth = 2;

        switch (plotSpan) {
            case 0:
                super.scaleAxis();
                break;

            case 1:
                super.scaleAxis();
                break;

            case 2:
                super.scaleAxis();
                break;

            case 3:
                super.scaleAxis();
                break;

            case 4:
            case 10:
                super.scaleAxis();
                break;

            case 5:
                super.scaleAxis();
                break;

            case 6:
                // Records 0 to 6 index the seven daily totals that totalEachDay writes just below.
                firstRecNo = 0;
                lastRecNo = 6;
                // This changes startDate itself, not a copy, so the cleared time and, for span 8,
                // the day reset stay on the variable.
                startDate.packedTime = 0;
                totalEachDay(startDate, 7);

                axis.labelDecimals = ndecimals;

                // scale the axis to this days min and max values
                if (axisLocked == false) {
                    // An unlocked axis fits the totals. A locked axis is only widened when a total
                    // falls outside it: locked 0..50 with a maximum total of 80 becomes scale(0,
                    // 80).
                    axis.scale(minValue, maxValue);
                }

                // or scale the axis to total axis range desired
                else if (minValue < axis.minValue ||
                         maxValue > axis.maxValue) {
                    axis.scale(Math.min(minValue, axis.minValue),
                                 Math.max(maxValue, axis.maxValue));
                }
                break;

            case 7:
                firstRecNo = 0;
                lastRecNo = 30;
                startDate.packedTime = 0;
                totalEachDay(startDate, 31);

                axis.labelDecimals = ndecimals;

                // scale the axis to this days min and max values
                if (axisLocked == false) {
                    axis.scale(minValue, maxValue);
                }

                // or scale the axis to total axis range desired
                else if (minValue < axis.minValue ||
                         maxValue > axis.maxValue) {
                    axis.scale(Math.min(minValue, axis.minValue),
                                 Math.max(maxValue, axis.maxValue));
                }
                break;

            case 8:
                firstRecNo = 0;
                lastRecNo = 11;
                startDate.packedTime = 0;
                // Setting day to 1 makes the twelve monthly totals start at the beginning of
                // startDate's month.
                startDate.day = 1;
                totalEachMonth(startDate);

                axis.labelDecimals = ndecimals;

                // scale the axis to this days min and max values
                if (axisLocked == false) {
                    axis.scale(minValue, maxValue);
                }

                // or scale the axis to total axis range desired
                else if (minValue < axis.minValue ||
                         maxValue > axis.maxValue) {
                    axis.scale(Math.min(minValue, axis.minValue),
                                 Math.max(maxValue, axis.maxValue));
                }

                lineWidth = 1;
                break;

            case 12:
                super.scaleAxis();
                break;

            default:
                break;
        }

        return 0;
    }

    /**
     * Adds every usable value of each day into totalData. Days past lastDate stay 0. Returns 0, or
     * -1 after a dialog on a database error. minValue is held at 0 so the bar axis starts at zero.
     * maxValue is taken over all nDays slots, including unvisited zeros: totals of 1.2, 0 and 0.5
     * give a maxValue of 1.2.
     */
    public int totalEachDay(DateTime startDate, int nDays) {
        WeatherRecord wR = new WeatherRecord();
        DateTime checkDate = (DateTime)startDate.copy();

        minValue = 0;
        maxValue = -32767;

        int i;
        for (i = 0; i < nDays; ++i) {
            totalData[i] = 0;
        }

        int day = 0;
        while (day < nDays && !checkDate.greaterThan(m_pWdb.lastDate)) {
            int nRecords;
            if ( (nRecords = (int)m_pWdb.gotoDay(checkDate.month,
                                                 checkDate.day,
                                                 checkDate.year)) == -1) {
                JOptionPane.showMessageDialog(null, "Database Goto error.",
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
                return -1;
            }

            if (nRecords >= 0) {
                for (i = 0; i < nRecords; ++i) {
                    if (m_pWdb.getRecord(wR) == -1) {
                        JOptionPane.showMessageDialog(null,
                                                      "Error getting database record.",
                                                      "Error",
                                                      JOptionPane.ERROR_MESSAGE);
                        return -1;
                    }

                    if (wR.packedTime != 0) {
                        if (getRawValue(wR) != sensorOutValue) {
                            double realValue = getDoubleValue(wR);
                            totalData[day] += realValue;
                        }
                    }
                }
            }

            ++day;
            checkDate.increment();
        }

        minValue = 0;

        for (i = 0; i < nDays; ++i) {
            maxValue = Math.max(maxValue, totalData[i]);
        }

        return 0;
    }

    /**
     * For 12 consecutive months from startDate, calls totalEachDay with that month's day count and
     * sums the first nDays slots. Because each totalEachDay call overwrites totalData, the monthly
     * sums are staged in monthTotal and copied back at the end. Returns 0.
     */
    public int totalEachMonth(DateTime startDate) {
        double[] monthTotal = new double[12];
        DateTime checkDate = (DateTime)startDate.copy();

        int i;
        int nDays;
        for (i = 0; i < 12; ++i) {
            // nDays is assigned inline from daysInMonth, so a 30-day month sums slots 0 to 29
            // below.
            totalEachDay(checkDate,
                         nDays = checkDate.daysInMonth(checkDate.month));
            monthTotal[i] = 0;

            for (int k = 0; k < nDays; ++k) {
                monthTotal[i] += totalData[k];
            }

            // incMonth moves to the next month, so twelve passes cover a full year of months.
            checkDate.incMonth();
        }

        // load the monthly totals into totalData
        for (i = 0; i < 12; ++i) {
            totalData[i] = monthTotal[i];
        }

        minValue = 0;
        // maxValue starts at 0, so if every monthly total is negative the maximum stays 0.
        maxValue = 0;

        for (i = 0; i < 12; ++i) {
            maxValue = Math.max(maxValue, totalData[i]);
        }

        return 0;
    }
}
