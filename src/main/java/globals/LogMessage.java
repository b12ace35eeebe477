package globals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Appends time-stamped lines to log.txt in the program folder, the file that View Log shows.
 */
public class LogMessage
  {
  public static final String LOG_FILE = "log.txt";

  public static synchronized void log(String msg)
    {
    try
      {
      PrintWriter out = new PrintWriter(new FileWriter(WStation.programPath() + File.separator + LOG_FILE, true));
      out.println(new Date() + "  " + msg);
      out.close();
      }
    catch (IOException e)
      {
      System.out.println(msg);
      }
    }
  }
