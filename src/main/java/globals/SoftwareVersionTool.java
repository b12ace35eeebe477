/*
 * Records and checks install history in a properties log kept at the root of the file system that
 * holds the user's home directory. save first merges any existing log through load. It then writes
 * the current version, date, install directory and product key, plus every earlier version key
 * found in the log. load fills installLogTable only with versions listed in productKeyTable.
 * hasValidProductKey reloads the log and decides whether one of three earlier versions was
 * installed with its matching key.
 */
package globals;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.filechooser.FileSystemView;

    public class SoftwareVersionTool implements VersionConstants
    {

        private String HEADER_FIELD = "WeatherLink Software";
        private String LOG_FILE_NAME = "WeatherLink Install Log.log";
        /**
         * Maps each known version string to its expected product key; load uses it to pick which
         * versions to read from the log, and hasValidKey uses it to look up the expected key.
         */
        private Hashtable productKeyTable = null;
        /**
         * Accumulates across load calls and is never cleared, so entries from an earlier load
         * persist.
         */
        private Hashtable installLogTable = null;
        private Properties installProps = null;

        public static final String VERSION_FIELD = "Version";
        public static final String VERSION_DATE_FIELD = "Version_Date";
        public static final String INSTALL_DIR_FIELD = "Install_Directory";

        public SoftwareVersionTool()
        {
            installLogTable = new Hashtable();

            productKeyTable = new Hashtable ();
            productKeyTable.put("5.0.2", "<PRODUCT_KEY_5_0_2>");
            productKeyTable.put("5.0.3", "<PRODUCT_KEY_5_0_3>");
            productKeyTable.put("5.0.4", "<PRODUCT_KEY_5_0_4>");
            productKeyTable.put("5.1.0", "<PRODUCT_KEY_5_1_0>");
        }

        /**
         * saves version information to the file system root directory.
         */
        public void save()
        {
            Enumeration log;
            try
            {
                // A missing log only means that no earlier versions are merged.
                this.load();
            }
            catch (FileNotFoundException e ) {}

            Properties props = new Properties();
            BufferedOutputStream dOut = null;

            props.put(VERSION_FIELD, "5.1.0");
            props.put(VERSION_DATE_FIELD, "6/09/09");
            props.put(INSTALL_DIR_FIELD, System.getProperty("user.dir"));

            // run mode: 1 and 3 store the product key, 2 marks a beta
            switch (1){
                case 1:
                case 3:
                    props.put("5.1.0", productKeyTable.get("5.1.0"));
                    break;

                case 2:
                    props.put("5.1.0", "BETA");
                    break;

                default:
                    props.put("5.1.0", "");
            }

            // Logged entries are written after the current ones, so a 5.1.0 key found in the log
            // replaces the value put above.
            log = installLogTable.keys();
            while (log.hasMoreElements())
            {
                String version = (String) log.nextElement();
                String key = (String) installLogTable.get(version);
                props.put(version, key);
            }

            FileOutputStream fOut = null;
            try
            {
                // The root's absolute path already ends in a separator, such as / or C:\, so the
                // file name is appended directly.
                fOut = new FileOutputStream(this.getRootDir() + LOG_FILE_NAME);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }

            try
            {
                // If the file could not be opened, nothing is written apart from the printed stack
                // trace.
                if (fOut != null)
                    props.store(fOut, HEADER_FIELD);
            }
            catch (IOException ioError)
            {
                ioError.printStackTrace();
            }
            finally
            {
                try
                {
                    if (fOut != null)
                        fOut.close();
                }
                catch (IOException ioError2)
                {
                    ioError2.printStackTrace();
                }
            }

        }

        /**
         * loads the saved version information from the file system root directory.
         */
        public void load() throws FileNotFoundException
        {
            FileInputStream fIn = null;
            installProps = new Properties();

            // Thrown before any stream is opened; installProps is then already empty and
            // installLogTable is unchanged.
            fIn = new FileInputStream(this.getRootDir() + LOG_FILE_NAME);

            try
            {
                installProps.load(fIn);
            }
            catch (IOException ioError)
            {
                ioError.printStackTrace();
            }
            finally
            {
                try
                {
                    fIn.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            String versionStr;
            String productKey;
            Enumeration keys = productKeyTable.keys();
            while ( keys.hasMoreElements() )
            {
                versionStr = (String) keys.nextElement();
                // only versions with a known product key are taken from the log
                productKey = (String) installProps.get(versionStr);
                if ( productKey == null )
                    continue;
                installLogTable.put(versionStr, productKey);
            }
        }

        public String getRootDir()
        {
            FileSystemView view = FileSystemView.getFileSystemView();
            File root = view.getHomeDirectory();
            // Climbs parent directories from the home directory until the file system view reports
            // a root.
            while ( !view.isRoot(root) )
                root = root.getParentFile();
            return root.getAbsolutePath();
        }

        /**
         * This method checks the install log for a version of WeatherLink.
         *
         * @return true if a previous installed version is found with a valid product key.
         */

        public boolean hasValidProductKey()
        {
            try
            {
                this.load();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                return false;
            }

            // Only these three earlier versions count; a key recorded only for 5.1.0 does not make
            // this true.
            if ( hasValidKey( "5.0.4" ) || hasValidKey( "5.0.3" ) || hasValidKey( "5.0.2" ) )
            {
                return true;
            }

            return false;
        }

        private boolean hasValidKey( String versionStr )
        {
            String validKey;

                validKey = (String) productKeyTable.get(versionStr);
                // Matches by value, so the version's known key counts if it was logged under any
                // version entry, not only under its own.
                if ( installLogTable.containsValue(validKey) )
                {
                    return true;
                }
                return false;
        }

        public static void main(String[] args)
        {
            // Only builds the key table; nothing is loaded or saved.
            new SoftwareVersionTool();
            System.out.println("finished");
        }

    }
