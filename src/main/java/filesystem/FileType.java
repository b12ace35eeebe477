/*
 * Filter for a file chooser that accepts every directory and any regular file whose name ends with
 * one of a list of suffixes. With no suffixes added, only directories pass. The description shown
 * by the chooser starts empty and is set separately.
 */
package filesystem;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

public class FileType extends FileFilter
{
	
	private String description = new String();
	private Vector fileExtension = new Vector();
	
	public boolean accept(File file)
	{
		if(file.isDirectory()) return true;
		
		// Matching is a case-sensitive suffix test, so ".txt" matches "a.txt" but not "A.TXT".
		for(int i = 0; i < fileExtension.size(); i++)
		{	if(file.isFile() && (file.getName().endsWith((String)fileExtension.
					elementAt(i))))
			return true;
		}
		return false;
	}
	
	public void addExtension(String extension)
	{
		fileExtension.addElement(extension);				
	}
	
	public String getDescription()
	{	return description;	}
	
	/**
	 * Creates a file at a fixed path, then prints whether it is accepted before and after suffixes
	 * are added.
	 */
	public static void main(String[] args) throws IOException
	{
		FileType fType = new FileType();
		File f = new File("C:\\WINDOWS\\DESKTOP\\" +
									"MyFile2.txt");
		f.createNewFile();
		System.out.println(new StringBuffer(f.getName()).append(" ").append(
					f.isFile()));
		System.out.println(fType.accept(f));
		fType.addExtension(".txt");
		fType.addExtension(".java");
		System.out.println(fType.accept(f));
	}
	
	public void removeExtension(String extension)
	{
		// If the same suffix was added twice, only the first copy is removed.
		fileExtension.removeElement(extension);		
	}
	
	public void setDescription(String description)
	{
		this.description = description; 	
	}
}
