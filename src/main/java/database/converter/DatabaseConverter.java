package database.converter;

import database.HeaderBlock;

import datetime.DateTime;

import globals.Globals;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import sort.FastQSortAlgorithm;

// This is an abstract class to convert weather records archived from various hardware platforms to the Java
// portable format. The stored fields other than the date/time of the archived record are interpreted from the
// machine specific format (string, byte ordering etc.) into another format (either text or binary).

public abstract class DatabaseConverter implements Globals {

    /**
     * Directory of the input files; file names found there are appended after File.separator.
     */
    String path;        // The path to the foreign record formatted files.
    String destPath;    // The destination path of the new output files.
    String newExt;    // The extension of each resulting output file.
    Vector dataFileNames;
    MacFileStream fileIO, newFileIO;
    HeaderBlock headerBlock;
    int filesConverted = 0;

    public DatabaseConverter(String path, String destPath, String newExt) {

        this.path = path;
        this.destPath = destPath;

        this.newExt = newExt;

        // This is used to store the data file index structure.
        headerBlock = null;
    }

    // This method closes the foreign input stream for the current month so that another month can open.
    public abstract boolean closeMonth();

    // This method writes the header block and closes the new output MacFileStream for the current month so that
    // another month can open. The output stream and header block are then set to null.
    public boolean closeNewMonth() {

        // Writes the header again so it holds the day counts and positions putData gathered since
        // openNewMonth wrote the empty one.
        if (headerBlock != null) {
            // Write the file index structure and data to the data file.
            headerBlock.writeBlock(newFileIO);
        }

        // With no output stream open there is nothing to close, and the call reports false.
        if (newFileIO == null)
            return false;

        try {
            newFileIO.close();
            // Clearing both means a second call writes nothing and returns false.
            newFileIO = null;
            headerBlock = null;

            return true;
        } catch (IOException e) {
            System.out.println(e);
            return false;
        }
    }

    // This method does the actual conversion for a single data file. It is overridden by the particular foreign
    // platform converter class.
    protected boolean convertDataFile(String fileName) {

        // A converter that does not override this makes startConversion stop at the first file.
        return false;
    }

    // This method returns the number of converted files resulting from the conversion process.
    public int convertedFileCount() {

        return filesConverted;
    }

    // This method searches for all the archive files contained within the directory path. The filenames
    // are stored for subsequent conversion.
    private void findDataFiles(String path) {

        File f = new File(path);
        // The path must name a directory; File.list returns null for anything else.
        String[] fileList = f.list();

        // The list is rebuilt on each call, so names from an earlier search are not kept.
        dataFileNames = new Vector();

        if (fileList == null)
            return;

        for (int fileCount = 0; fileCount < fileList.length; fileCount++) {

            if (isDataFile(fileList[fileCount]))
                dataFileNames.addElement(fileList[fileCount]);
        }
    }

    // This method returns the date of the matching vector element.
    public abstract DateTime getDate(Vector fileNames, int index);

    // Basic name component parsing. This is redefined by the derived class.
    // i.e. MacConverter, etc.
    public abstract int getDay(String fileName);

    // This method returns the path for the converted data files.
    public String getDestPath() {

        return destPath;
    }

    // This method returns a vector of the data file names.
    public Vector getFileList() {

        return dataFileNames;
    }

    // Basic name component parsing. This is redefined by the derived class.
    // i.e. MacConverter, etc.
    public abstract int getMonth(String fileName);

    // This method returns the new file extension of the converted file.
    public String getNewExt() {

        return newExt;
    }

    // This method returns the path name for the data files to be converted. The string is prepended
    // to the filename for opening and converting.
    public String getPath() {

        return path;
    }

    // Basic name component parsing. This is redefined by the derived class.
    // i.e. MacConverter, etc.
    public abstract int getYear(String fileName);

    // This method returns true if this is a data file, i.e. its name starts with "NN-NN-NN."
    // where each N is a digit.
    private boolean isDataFile(String dataFile) {

        // For example "97-03-15.dat" passes and "97-3-15.dat" fails. Characters 0 through 8 are
        // examined.
        int i = 0;
        int j = 0;

        if (dataFile.length() < 9)
            return false;

        // Two "NN-" groups: digits at 0,1 and 3,4, dashes at 2 and 5.
        for (j = 0; j < 2; j++) {
            for (int count = 0; count < 2; count++) {
                if (!Character.isDigit(dataFile.charAt(i++)))
                    return false;
            }

            if (dataFile.charAt(i++) != '-')
                return false;
        }

        // Third digit pair at 6,7; character 8 must then be the dot.
        for (int count = 0; count < 2; count++) {
            if (!Character.isDigit(dataFile.charAt(i++)))
                return false;
        }

        if (dataFile.charAt(i) == '.')
            return true;

        return false;
    }

    // This method opens the foreign file MacFileStream for the current month for conversion.
    public abstract boolean openMonth(String fileName);

    // This method opens the new output MacFileStream for the current month.
    public boolean openNewMonth(String fileName) {

        // getYear gives four digits. For example "97-03-15.dat" with extension "CON" becomes
        // "1997-03.CON", and month 11 gives "1997-11.CON".
        int year = getYear(fileName);
        int month = getMonth(fileName);

        if (month < 10)
            fileName = year + "-" + "0" + month + "." + newExt;
        else
            fileName = year + "-" + month + "." + newExt;

        try {
            // An output file still open is given its header and closed before a new month's file
            // is opened.
            if (newFileIO != null && newFileIO.getFD().valid())
                closeNewMonth();

            newFileIO = new MacFileStream(destPath + File.separator + fileName, "rw");

        } catch (IOException e) {
            System.out.println(e);
            return false;
        }

        // The cleared header is written first so that the records put after it follow the header.
        // closeNewMonth writes it again with the final counts.
        headerBlock = new HeaderBlock();
        headerBlock.clear();

        headerBlock.writeBlock(newFileIO);

        return true;
    }

    // This method specifies the destination path for the converted data files.
    public void setDestPath(String path) {

        destPath = path;
    }

    // This method specifies the new file extension of the converted data files.
    public void setNewExt(String ext) {

        newExt = ext;
    }

    // This method specifies the path name for the data files to be converted. The string is prepended
    // to the filename for opening, converting ...
    public void setPath(String path) {

        this.path = path;
    }

    // This method sorts the data files by date.
    // The file names are added in sorted order to a new vector, which is returned.

    public Vector sortFileNames(Vector fileNames) {

        // An empty list gives an empty result without calling getDate.
        if (fileNames.size() == 0)
            return new Vector();

        DateTime[] dateTime = new DateTime[fileNames.size()];
        Vector sortedFileList = new Vector();

        for (int i = 0; i < dateTime.length; i++)
            dateTime[i] = getDate(fileNames, i);

        try {
            // If sorting throws, the loop below uses whatever order the array then holds.
            FastQSortAlgorithm.sort(dateTime);

        } catch (Exception e) {
            System.out.println(e);
        }

        boolean[] used = new boolean[fileNames.size()];

        // Each sorted date is matched back to a name by a linear search. A name already taken is
        // skipped, so names that give the same date each appear once.
        for (int i = 0; i < dateTime.length; i++) {

            for (int j = 0; j < fileNames.size(); j++) {

                if (!used[j] && dateTime[i].equals(getDate(fileNames, j))) {

                    used[j] = true;
                    sortedFileList.addElement(fileNames.elementAt(j));
                    break;
                }
            }
        }

        return sortedFileList;
    }

    // This method starts the conversion process for the particular platform. It first collects the filenames
    // corresponding to the foreign archived files. Then, if it finds records for a day, it converts and writes them to
    // the new format. If a new month is detected, it opens a new archive data file and header while closing the old archive
    // data file and writing the old header back to it. This process continues until all of the foreign archived files
    // have been converted.
    public boolean startConversion() {

        // No parsed month is 0, so the first file always opens an output file.
        int month = 0;
        int currentOpenMonth = 0;

        findDataFiles(path);
        // Sorting by date keeps all days of a month adjacent, which the month-change test below
        // depends on.
        dataFileNames = sortFileNames(dataFileNames);

        // Process the remaining files in the sorted vector.
        for (int i = 0; i < dataFileNames.size(); i++) {

            String fileName = (String) dataFileNames.elementAt(i);

            month = getYear(fileName) * 100 + getMonth(fileName);

            // If a new month is detected, then open it.
            if (month != currentOpenMonth) {

                if (!openNewMonth(fileName))
                    return false;
                currentOpenMonth = month;
            }

            // Start converting the file.
            if (convertDataFile(fileName) == false) {

                // On failure the current month's header is still written and its file closed.
                // filesConverted counts only the files finished before it.
                closeNewMonth();
                return false;
            }

            filesConverted++;
        }

        // Write the header and close the last month's output file.
        closeNewMonth();

        return true;
    }
}
