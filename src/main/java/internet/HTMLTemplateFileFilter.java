package internet;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter for .htx template files.
 */
public class HTMLTemplateFileFilter extends FileFilter
{
	// accept any .htx file and any directory
	public boolean accept(File file)
	{
		// Matches ".htx" only at the end of the name.
		if( file.getName().endsWith( ".htx" ) )
		{
			return true;
		}
		// Directories are accepted so the chooser can browse into them.
		if( file.isDirectory() )
		{
			return true;
		}
		return false;
	}
	// get file description for accepted files
	public String getDescription()
	{
		return "Weather HTML Template File";
	}
	public static void main( String [ ] args )
	{
	}
}
