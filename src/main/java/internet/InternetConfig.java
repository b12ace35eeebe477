package internet;

import globals.ConfigFile;

/**
 * The image options of one upload slot, kept in InternetN.cfg in the station directory as
 * key=value lines: CIDLG_* for the current-condition images, HIDLG_* for the historical plots.
 * Nothing is seeded, so a missing file selects nothing.
 */
public class InternetConfig extends ConfigFile
{
	public static final String VALUE_NOT_SET = "(value not set)";

	public void load(String path)
	{
		filePathName = path;
		load();
	}

	public void save(String path)
	{
		filePathName = path;
		save();
	}

	/**
	 * Returns "(value not set)" for a key the file does not hold.
	 */
	public String get(String key)
	{
		return values.getProperty(key, VALUE_NOT_SET);
	}

	public void put(String key, String value)
	{
		values.setProperty(key, value);
	}

	/**
	 * A missing or unreadable value gives -1, which no option uses: not selected, and for the
	 * colour and span codes the callers' defaults.
	 */
	public int getInt(String key)
	{
		try
		{
			return super.getInt(key);
		}
		catch (RuntimeException e)
		{
			return -1;
		}
	}
}
