package summary.win;

import bulletin.data.BulletinData;

import javax.swing.JFrame;

/**
 * The frame of the summary window. open() downloads the highs and lows and starts the live
 * updates, close() stops them; isOpen() tells whether a summary is showing.
 */
public abstract class AbstractSummaryWin extends JFrame
{
	public AbstractSummaryWin()
	{
		super();
	}

	public AbstractSummaryWin(String title)
	{
		super(title);
	}

	/**
	 * Closes the window and stops the live updates if no other live window needs them.
	 */
	public abstract boolean close();

	/**
	 * True between a successful open() and close(); the summary sets the flag itself.
	 */
	public static boolean isOpen()
	{
		return BulletinData.summaryIsOpen;
	}

	/**
	 * Downloads the highs and lows, starts the live updates and shows the window.
	 */
	public abstract void open();
}
