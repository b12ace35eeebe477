package database.converter;

import database.WeatherRecord;

import datetime.DateTime;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class MacConverter extends DatabaseConverter {

    /**
     * The input layout adds up to 24 bytes: six 2-byte words, two humidity bytes, dew point and
     * rain words, wind speed byte, one skipped byte, wind chill word, direction and interval
     * bytes. putData writes 24 bytes too.
     */
    int MAC_REC_SIZE = 24;

    long maxRecsInDay;

    public MacConverter(String path, String destPath, String newExt) {

        super(path, destPath, newExt);
    }

    public boolean closeMonth() {

        try {
            // Close the foreign data file.
            fileIO.close();
            fileIO = null;

            return true;

        } catch (IOException e) {
            System.out.println(e);
            return false;
        }
    }

    protected boolean convertDataFile(String fileName) {

        File oldFile = new File(path + File.separator + fileName);
        // One record object is reused for every record in the file. The date fields come from the
        // file name and are set once.
        WeatherRecord wR = new WeatherRecord();
        wR.month = getMonth(fileName);
        wR.day = getDay(fileName);
        wR.year = getYear(fileName);

        if (!openMonth(fileName))
            return false;

        // A trailing partial record is ignored. For example a 1000-byte file gives 41 records (984
        // bytes).
        maxRecsInDay = oldFile.length() / MAC_REC_SIZE;

        for (int i = 0; i < maxRecsInDay; i++) {
            // Move to the appropriate record in the foreign data file.
            gotoRec(i);

            // Read the foreign record and store it in a WeatherRecord format.
            getData(wR);

            // Write the new record and store its position information.
            putData(wR);
        }

        // Close the foreign data file.
        closeMonth();

        return true;
    }

    // This method reads a weather record from the file and stores it to the supplied record.
    public void getData(WeatherRecord wR) {

        try {
            // Fields must be read in this order; each read advances the position set by gotoRec.
            wR.packedTime = fileIO.readUnsignedShortNum();
            wR.hiOutsideTemp = fileIO.readShortNum();
            wR.lowOutsideTemp = fileIO.readShortNum();
            wR.insideTemp = fileIO.readShortNum();
            wR.outsideTemp = fileIO.readShortNum();
            wR.barometer = fileIO.readUnsignedShortNum();

            // Map the unsigned 32768 value to its signed equivalent.
            if (wR.barometer == 32768)
                wR.barometer = -32768;

            // Masking makes the byte unsigned, so a stored -1 becomes 255.
            wR.insideHum = (short) (fileIO.readByte() & 0xff);
            wR.outsideHum = (short) (fileIO.readByte() & 0xff);
            wR.dewPoint = fileIO.readShortNum();
            wR.rain = fileIO.readShortNum();
            wR.windSpeed = (short) (fileIO.readByte() & 0xff);

            // This keeps the following fields on their offsets within the 24-byte record.
            fileIO.readByte();    // skip a byte: read from archive

            wR.windChill = fileIO.readShortNum();
            wR.windDirection = (short) (fileIO.readByte() & 0xff);
            wR.archiveInterval = (short) (fileIO.readByte() & 0xff);

        }
        catch (IOException e) {

            System.out.println(e);
        }
    }

    public DateTime getDate(Vector fileNames, int index) {
        int month, day, year;
        String fileName = (String) fileNames.elementAt(index);

        month = getMonth(fileName);
        day = getDay(fileName);
        year = getYear(fileName);

        DateTime d = new DateTime();
        d.setDate(month, day, year);

        return d;
    }

    // Basic name component parsing.
    // day: 6,7 represents "YY-MM-DD..."
    // month: 3,4 represents "YY-MM-DD..."
    // year: 0,1 represents "YY-MM-DD..."
    public int getDay(String fileName) {

        // For example "97-03-15.dat" gives day 15, month 3 and year 1997. Names that passed
        // isDataFile have digits at these positions.
        return Integer.parseInt(fileName.substring(6, 8));
    }

    public int getMonth(String fileName) {

        return Integer.parseInt(fileName.substring(3, 5));
    }

    public int getYear(String fileName) {

        int year = Integer.parseInt(fileName.substring(0, 2));

        // The twentieth century?
        if (year > 75)
            year += 1900;
        else
            year += 2000;

        return year;
    }

    // This method moves to the position of the specified record in the MacFileStream.
    public boolean gotoRec(int recNo) {

        try {
            // Record 3 starts at byte 72.
            fileIO.seek(recNo * MAC_REC_SIZE);
        } catch (IOException e) {
            System.out.println(e);
            return false;
        }

        return true;
    }

    public static void main(String[] args) {
        File f = new File("C:" + File.separator + "macfile" + File.separator);
        File destFile = new File("C:" + File.separator + "macfile" + File.separator + "destfolder");

        MacConverter converter = new MacConverter(f.getAbsolutePath(), destFile.getAbsolutePath(), "CON");
        converter.startConversion();
    }

    // This method opens the foreign file MacFileStream for the current month.
    public boolean openMonth(String fileName) {

        try {
            fileIO = new MacFileStream(path + File.separator + fileName, "r");

        } catch (IOException e) {
            System.out.println(e);
            return false;
        }

        return true;
    }

    // This method stores the specified record to the new archive MacFileStream. Also, the day index
    // in the header block is updated for each record.
    public void putData(WeatherRecord wR) {

        try {
            newFileIO.writeShortNum((short) wR.packedTime);

            newFileIO.writeShortNum((short) wR.hiOutsideTemp);
            newFileIO.writeShortNum((short) wR.lowOutsideTemp);
            newFileIO.writeShortNum((short) wR.insideTemp);
            newFileIO.writeShortNum((short) wR.outsideTemp);
            newFileIO.writeShortNum((short) wR.barometer);

            newFileIO.writeByte(wR.insideHum);
            newFileIO.writeByte(wR.outsideHum);

            newFileIO.writeShortNum((short) wR.dewPoint);
            newFileIO.writeShortNum((short) wR.rain);

            newFileIO.writeByte(wR.windSpeed);
            newFileIO.writeByte(wR.hiWindSpeed);
            newFileIO.writeShortNum((short) wR.windChill);

            newFileIO.writeByte(wR.windDirection);
            newFileIO.writeByte(wR.archiveInterval);

        }
        catch (IOException e) {
            System.out.println(e);
            // A failed write returns before the header counts change, so the index never counts
            // it.
            return;
        }

        // Update file index for the data file.
        // If no records have been written for the day then set its position
        // to the file position of the new record.

        if (headerBlock.dayIndex[wR.day - 1].recordsInDay == 0)
            headerBlock.dayIndex[wR.day - 1].startPos = headerBlock.totalRecords;

        // Update header record information.
        headerBlock.totalRecords++;
        headerBlock.dayIndex[wR.day - 1].recordsInDay++;
    }
}
