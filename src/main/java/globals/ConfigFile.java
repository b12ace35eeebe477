package globals;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * A file of key = value settings. A subclass names the file and seeds the defaults; load()
 * then overrides them with what the file holds, and save() writes them all back.
 */
public class ConfigFile
  {
  protected String filePathName;
  protected Properties values = new Properties();

  public void put(String key, int value)
    {
    values.setProperty(key, String.valueOf(value));
    }

  public void put(String key, double value)
    {
    values.setProperty(key, String.valueOf(value));
    }

  public int getInt(String key)
    {
    return Integer.parseInt(values.getProperty(key).trim());
    }

  public double getDouble(String key)
    {
    return Double.parseDouble(values.getProperty(key).trim());
    }

  /** Returns false when the file can't be read; the values then stay as they were. */
  public boolean load()
    {
    try (FileInputStream in = new FileInputStream(filePathName))
      {
      values.load(in);
      return true;
      }
    catch (IOException e)
      {
      return false;
      }
    }

  public boolean save()
    {
    try (FileOutputStream out = new FileOutputStream(filePathName))
      {
      values.store(out, null);
      return true;
      }
    catch (IOException e)
      {
      return false;
      }
    }
  }
