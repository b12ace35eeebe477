package filesystem;

import java.awt.Component;

import javax.swing.JFileChooser;

/**
 * A file chooser opened over a parent window. The JFileChooser inside is set up by the caller
 * (directory, filter) through getJFileChooser(); the show methods return
 * JFileChooser.APPROVE_OPTION when a file was chosen and -1 when the user cancelled.
 */
public class FileChooser
{
	private Component parent;
	private JFileChooser jFileChooser = new JFileChooser();

	public FileChooser(Component parent)
	{
		this.parent = parent;
	}

	public JFileChooser getJFileChooser()
	{
		return jFileChooser;
	}

	/**
	 * Shows an open dialog with the given title.
	 * @return JFileChooser.APPROVE_OPTION, or -1 when cancelled
	 */
	public int showOpenDialog(String title)
	{
		jFileChooser.setDialogTitle(title);
		if (jFileChooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
			return -1;
		return JFileChooser.APPROVE_OPTION;
	}

	/**
	 * Shows a save dialog with the given title.
	 * @return JFileChooser.APPROVE_OPTION, or -1 when cancelled
	 */
	public int showSaveDialog(String title)
	{
		jFileChooser.setDialogTitle(title);
		if (jFileChooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
			return -1;
		return JFileChooser.APPROVE_OPTION;
	}
}
