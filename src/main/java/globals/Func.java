package globals;

import javax.swing.JOptionPane;

import database.WeatherRecord;

/**
 * Shared helper functions. Multi-byte values from the console and the data files are little-endian
 * (low byte first).
 */
public class Func
  {
  public static int MASK_BIT(int n)
    {
    return 1 << n;
    }

  public static short getShort(byte[] b)
    {
    return getShort(b, 0);
    }

  public static short getShort(byte[] b, int offset)
    {
    return (short)((b[offset] & 0xff) | (b[offset + 1] << 8));
    }

  public static int getUnsignedShort(byte[] b)
    {
    return getUnsignedShort(b, 0);
    }

  public static int getUnsignedShort(byte[] b, int offset)
    {
    return (b[offset] & 0xff) | ((b[offset + 1] & 0xff) << 8);
    }

  public static int getInt(byte[] b)
    {
    return getInt(b, 0);
    }

  public static int getInt(byte[] b, int offset)
    {
    return (b[offset] & 0xff) | ((b[offset + 1] & 0xff) << 8) | ((b[offset + 2] & 0xff) << 16)
      | (b[offset + 3] << 24);
    }

  public static long getUnsignedInt(byte[] b)
    {
    return getInt(b, 0) & 0xffffffffL;
    }

  public static int getUnsignedByte(byte b)
    {
    return b & 0xff;
    }

  public static double parseDouble(String s)
    {
    return Double.parseDouble(s);
    }

  public static boolean doubleOk(String s)
    {
    try
      {
      Double.parseDouble(s);
      return true;
      }
    catch (NumberFormatException e)
      {
      return false;
      }
    }

  public static boolean intOk(String s)
    {
    try
      {
      Integer.parseInt(s);
      return true;
      }
    catch (NumberFormatException e)
      {
      return false;
      }
    }

  /** True for an empty field or one of dashes only, the text of a setting that is off. */
  public static boolean blankOrDashed(String s)
    {
    return s.trim().replace('-', ' ').trim().length() == 0;
    }

  public static String space(int n)
    {
    return repeat(' ', n);
    }

  public static String dash(int n)
    {
    return repeat('-', n);
    }

  private static String repeat(char c, int n)
    {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < n; i++)
      sb.append(c);
    return sb.toString();
    }

  public static void delay(int seconds)
    {
    mDelay(seconds * 1000);
    }

  public static void mDelay(int ms)
    {
    try
      {
      Thread.sleep(ms);
      }
    catch (InterruptedException e)
      {
      Thread.currentThread().interrupt();
      }
    }

  public static double CtoF(double c)
    {
    return WeatherRecord.CtoF(c);
    }

  public static double FtoC(double f)
    {
    return WeatherRecord.FtoC(f);
    }

  public static void show(String msg)
    {
    show("Error", msg);
    }

  public static void show(String title, String msg)
    {
    JOptionPane.showMessageDialog(null, msg, title, JOptionPane.ERROR_MESSAGE);
    }

  /**
   * Lines of forecast text for a console forecast rule number (up to 3 lines are shown). The
   * rule texts are not held anywhere in the program, so the text names the rule number.
   */
  public static String[] makeForecastStr(int rule)
    {
    return new String[] { "Forecast rule " + rule };
    }
  }
