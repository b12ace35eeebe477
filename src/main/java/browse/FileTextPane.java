/*
 * Displays a text file in an editor pane inside a scroll pane and prints that same file. setPage
 * records the directory and file name and loads the file by URL. print later rereads the file from
 * disk line by line into a TextPrinter, or into a MacPrint on Mac OS X, and hands it to a
 * PrinterJob with a quarter-inch margin. A static isOpen flag, shared by every instance, is set
 * when the no-argument constructor initializes a pane and cleared by close.
 */
package browse;

import globals.Constants;
import globals.MacPrint;
import globals.WStation;

import java.awt.Component;
import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import print.text.TextPrinter;

public class FileTextPane extends JScrollPane implements Constants{
	private String  path;
	private String  fileName;
	private JEditorPane ivjJEditorPane1 = null;
	/**
	 * Because the flag is static, close on any one pane clears it for all instances.
	 */
	private static boolean isOpen;



public FileTextPane() {
	super();
	initialize();
}

/**
 * Only the no-argument constructor calls initialize, so panes built with the other constructors
 * get no editor pane and leave isOpen unchanged.
 */
public FileTextPane(int vsbPolicy, int hsbPolicy) {
	super(vsbPolicy, hsbPolicy);
}

public FileTextPane(Component view) {
	super(view);
}

public FileTextPane(Component view, int vsbPolicy, int hsbPolicy) {
	super(view, vsbPolicy, hsbPolicy);
}
/**
 * Clear the path and name of the current file.
 */
public void close() {
	isOpen          = false;
	fileName        = null;
	path            = null;
}
/**
 * Fill the printer buffer 
 */
public void fillPrintBuffer(TextPrinter textBuffer) {
	
	try {
		// String.valueOf turns a null path into the text "null", so an unset path gives a file
		// name beginning with "null".
		File f = new File(new StringBuffer(String.valueOf(path)).
						  append(File.separator).
						  append(fileName).toString());
		
		if(!f.exists())
			return;
			
		BufferedReader buffReader = new BufferedReader(new FileReader(f));
				
		String line = new String();
		
		try {
		if (f.length() > 0) {

			// Reading stops when the reader has no more ready input or readLine returns null. An
			// empty file adds nothing.
			while (buffReader.ready()) {
				line = buffReader.readLine();
				if(line == null) 
					break;
				// Blank lines are sent as a single space, so each one still reaches the buffer as
				// a non-empty line.
				if (line.length() == 0)
					line = " ";
				textBuffer.addLine(line);
			}
		}
		} finally {
			buffReader.close();
		}
	} catch (IOException e) {
		// Read failures are only printed, and print still sends whatever lines were added before
		// the failure.
		System.out.println(e);
	}
}
/**
 * Fill the printer buffer 
 */
private void fillPrintBufferMac(MacPrint macPrint) {
	
	try {
		File f = new File(new StringBuffer(String.valueOf(path)).
						  append(File.separator).
						  append(fileName).toString());
		
		if(!f.exists())
			return;
			
		BufferedReader buffReader = new BufferedReader(new FileReader(f));
				
		String line = new String();
		
		try {
		if (f.length() > 0) {

			while (buffReader.ready()) {
				line = buffReader.readLine();
				if(line == null) 
					break;
				if (line.length() == 0)
					line = " ";
				macPrint.addLine(line);
			}
		}
		} finally {
			buffReader.close();
		}
	} catch (IOException e) {
		System.out.println(e);
	}
}
/**
 * Return the JEditorPane1 property value.
 * @return javax.swing.JEditorPane
 */
private JEditorPane getJEditorPane1() {
	if (ivjJEditorPane1 == null) {
		try {
			ivjJEditorPane1 = new javax.swing.JEditorPane();
			ivjJEditorPane1.setName("JEditorPane1");
			ivjJEditorPane1.setBounds(0, 0, 6, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJEditorPane1;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the pane.
 */
private void initialize() {
	try {
		setName("BrowseText");
		setSize(258, 190);
		setViewportView(getJEditorPane1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	isOpen = true;
	this.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());	
}
/**
 * Returns true on file open.
 */
public static boolean isOpen() {
	return isOpen;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments 
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		FileTextPane aBrowseText;
		aBrowseText = new FileTextPane();
		aBrowseText.fileName = "print.txt";
		aBrowseText.path = WStation.programPath();
		TextPrinter textBuffer = new TextPrinter();
		aBrowseText.fillPrintBuffer(textBuffer);
				
		frame.setContentPane(aBrowseText);
		frame.setSize(aBrowseText.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of browse.BrowseText");
		exception.printStackTrace(System.out);
	}
}
/**
  * Prints the current file, if one is set.
  */
public void print() {

 // Printing happens only after setPage has set both the path and the file name. Otherwise the
 // method does nothing.
 if(fileName != null && path != null){
		   // The exact name check means only a system reporting "Mac OS X" takes the MacPrint
		   // route.
		   if(System.getProperty("os.name").equals("Mac OS X")){
					printMac();
			   return;
		   }

   	   
		PrinterJob pj = PrinterJob.getPrinterJob();
		PageFormat portrait = new PageFormat();
		Paper paper = new Paper();
				
		// Paper units are 1/72 inch, so 18 is a quarter inch, left as a margin on every side.
		double margins      = 18.0;
		double width        = paper.getWidth();
		double height       = paper.getHeight();
		TextPrinter textPrinter = new TextPrinter();
		textPrinter.setFont(new Font("Dialog",Font.PLAIN,10));
		fillPrintBuffer(textPrinter);
		
		// With Paper's default US Letter size of 612 by 792 points, the imageable area is 576 by
		// 756 and starts at (18, 18).
		paper.setImageableArea(margins, margins, width - 2 * margins, height - 2 * margins);
				
		portrait.setPaper(paper);
		portrait.setOrientation(PageFormat.PORTRAIT);
		pj.setPrintable(textPrinter, portrait);
		try {
			pj.print();
		} catch (PrinterException e) {
			System.out.println(e);
			JOptionPane.showMessageDialog(this, "Printing failed: " + e, "Print", JOptionPane.ERROR_MESSAGE);
		}			
}
}
private void printMac(){
	// Fills one MacPrint buffer, then runs a separate print job on each pass, at least once, until
	// the pass count reaches macPrint.getMaxPageNum(), which is read again after each pass.
	int pageNum         = 0;
	
    MacPrint macPrint = new MacPrint();
	fillPrintBufferMac(macPrint);
		
	do{
	PrinterJob pj = PrinterJob.getPrinterJob();
	PageFormat portrait = new PageFormat();
	
	Paper paper = new Paper();
	
	double margins = 18.0;
	double width = paper.getWidth();
	double height = paper.getHeight() - 100;
	
	// The height is reduced by 100 points and used whole as the imageable height. On Letter paper
	// this gives 576 by 692, instead of the 756 that print uses.
	paper.setImageableArea(margins, margins, width - 2 * margins, height);
	
	portrait.setPaper(paper);
	portrait.setOrientation(PageFormat.PORTRAIT);
	pj.setPrintable(macPrint, portrait);
	
	try{
		pj.print();
	}catch(PrinterException e){
		System.out.println(e);
		JOptionPane.showMessageDialog(this, "Printing failed: " + e, "Print", JOptionPane.ERROR_MESSAGE);
	}
	
	pageNum++;
	}while(pageNum < macPrint.getMaxPageNum());
}
public void setPage(String path,String fileName){
	// The path and name are stored before the load, so print can use them even when loading the
	// page fails.
	try{
			this.path       = path;
			this.fileName   = fileName;
			getJEditorPane1().setPage(new StringBuffer("file:///").append(path).append(File.separator).append(fileName).toString());		
		}catch(IOException e){
				System.out.println(new StringBuffer("filetextpane.setPage(): ").append(e).toString());
		}
}
}
