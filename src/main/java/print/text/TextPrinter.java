package print.text;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
	TextPrinter implements the java.awt.print.Printable interface.
	It provides a means of printing data onto a PageFormat object and
	sending it to the printer driver.
*/
public class TextPrinter implements Printable {
	protected int imageX, imageY;
	protected int pageWidth, pageHeight;
	protected int printIndex;
	protected int x, y;
	protected int lineNo = 0;
	protected int pageNo = 0;
	/**
	 * -1 means the page total is not known yet; see calculateTotalPages.
	 */
	protected int MAX_PAGE_NO = -1;
	protected FontMetrics fM;
	protected Graphics g;
	protected Font font;
	protected Color textColor = Color.black;
	protected Object obj;
	public Vector strBuffer = new Vector();
	private int bufferIndex;

	/**
		Class constructor
	*/
	public TextPrinter() { }
	
	/**
		Class constructor - used for printing text directly from an object.
		@param obj Object to print text from
	*/
	public TextPrinter(Object obj) {
		this.obj = obj;
	}
	
	/**
		Adds a line to the string buffer
		@param line Line to add to the string buffer
	*/
	public void addLine(String line) {
		strBuffer.addElement(line);
	}
	
	/**
		Calculates the total number of pages to print.
		@return Returns the total number of pages.
	*/
	public int calculateTotalPages() {
		// print stores its result in MAX_PAGE_NO, so the total is computed on the first print call
		// and reused for every later page. Call setMaxPageNo(-1) to force a recount.
		if (MAX_PAGE_NO != -1) return MAX_PAGE_NO;
		int linesPerPage = linesPerPage();
		// One line per page is held back from the divisor. With 100 buffered lines and 50 lines
		// per page this gives ceil(100 / 49) = 3 pages, and an empty buffer gives 0.
		int totalPages = (int)Math.ceil((double)strBuffer.size() / 
			(double)( (linesPerPage-1)));
		return totalPages;
	}

	/**
		Prints text on the center of the page
		@param str String to print
	*/
	protected void centerAlign(String str) { //prints string in center
		int textWidth = fM.charsWidth(str.toCharArray(), 0, str.length());
		// Centered within pageWidth without adding imageX: a 100-wide string on a 500-wide page
		// starts at x = 200. This also changes the field x.
		x = (int)(pageWidth/2 - textWidth/2);
		drawString(str, x, y);
	}
	
	/**
		Prints text on the center of the page
		@param str String to print
		@param x Start x position
		@param y Start y position
	*/
	protected void centerAlign(String str, int x, int y) { 	
		int textWidth = fM.charsWidth(str.toCharArray(), 0, str.length());
		// The x argument is overwritten, so only y is taken from the caller.
		x = (int)(pageWidth/2 - textWidth/2);
		drawString(str, x, y);
	}

	/**
		prints a line underneath the line of text
	*/
	public void drawLine() {	
		int x = imageX+2;
		// Spans pageWidth from the left margin, then moves to the next line.
		if (g != null) g.drawLine(x, y, x+pageWidth, y);
		newLine();
	}

	/**
		prints a line underneath the line of text
		@param x Start xcoord
		@param y Start ycoord
	*/
	public void drawLine(int x, int y) {	
		if (g != null) g.drawLine(x, y, x+pageWidth, y);
	}

	/**
		draws text onto the Graphics object
		@param x Starting x position
		@param y Starting y position
	*/
	private void drawString(String str, int x, int y) {
		if (g != null) g.drawString(str, x, y);
	}

	/**
		formats a line so it fits within the printable area
		@param line Line to format
	*/
	public void formatBuffer(String line) {
		String tmpStr = new String();
		// x is the running pen position across calls. Text that fits is added whole, and x then
		// advances by its width plus one space.
		if ((x+stringWidth(line)) > pageWidth) {
			StringTokenizer lineTokens = new StringTokenizer(line);
			int tokenIndex = 0;
			while (lineTokens.hasMoreTokens()) {
				String lineTokenStr = lineTokens.nextToken();
				tokenIndex = line.indexOf(lineTokenStr, tokenIndex);
				// Keeps the run of spaces that followed the word in the original line, so wrapped
				// pieces keep their spacing.
				String spacing = getSpaces(line, lineTokenStr);
				if (tmpStr.length() > 0 && (x+stringWidth(tmpStr)+stringWidth(lineTokenStr)+
					stringWidth(spacing)) > pageWidth) {
					strBuffer.add(tmpStr);
					tmpStr = new String();
					// The rest of the line, starting at the word that did not fit, is wrapped by a
					// recursive call.
					tmpStr = line.substring(tokenIndex, line.length());
					formatBuffer(tmpStr);
					return;
				} else {
					if (!lineTokens.hasMoreTokens()) {
						tmpStr = tmpStr+lineTokenStr;
						strBuffer.add(tmpStr);
						x += stringWidth(tmpStr)+stringWidth(" ");
						return;
					}
					tokenIndex += lineTokenStr.length();
					tmpStr = tmpStr+lineTokenStr+spacing;
				}
			}
		} else {
			strBuffer.add(line);
			x += stringWidth(line)+stringWidth(" ");
		}
	}
	
	/**
		Returns the required height of a line of text.
		@return Line height
	*/
	public int getFontHeight() {
		return fM.getHeight();
	}
	
	/**
		@return Returns the imageable x position.
	*/
	public int getImageX() {
		return imageX;
	}
	
	/**
		@return Returns the imageable y position.
	*/
	public int getImageY() {
		return imageY;
	}

	/**
		@return Returns the current line number.
	*/
	public int getLineNo() {
		return lineNo;
	}
	
	/**
		@return Returns the maximum number of pages.
	*/
	public int getMaxPageNo() {
		return MAX_PAGE_NO;
	}

	/**
		@return Returns the printable height.
	*/
	public int getPageHeight() {
		return pageHeight;
	}

	/**
		@return Returns the page number.
	*/
	public int getPageNo() {
		return pageNo;
	}

	/**
		@return Returns the printable width.
	*/
	public int getPageWidth() {
		return pageWidth;
	}

	/**
		Returns list of spaces between tokens
		@param line Line to format
		@param word Token word to extract spaces from
		@return Returns list of space characters.
	*/
	public String getSpaces(String line, String word) {
		String space = new String();
		// Spaces are counted after the last occurrence of word. For the line "a  b" and the word
		// "a" the result is two spaces; only ' ' counts, so a tab ends the run.
		int index = line.lastIndexOf(word)+word.length();
		int i = index;
		while (i < line.length()) {
			if (line.charAt(i) == ' ') space = space+" ";
			else break;
			i++;
		}
		return space;
	}

	/**
		@return returns the x position.
	*/
	public int getX() {
		return x;
	}

	/**
		@return returns the y position.
	*/
	public int getY() {
		return y;
	}

	/**
		@return the number of lines that fit between the current y position
		and the bottom of the printed page.
	*/
	protected int lastLineNo() {
		int lastLineNo = 0, maxHeight = 0;
		int y = getY();
		// Stops one line height above the bottom. With y at 100, pageHeight 700 and a 12-point
		// line, the loop runs while y < 688 and counts 49 lines.
		while (y < pageHeight - lineSize()) {
			y+=fM.getHeight();
			lastLineNo++;
		}
		return lastLineNo;
	}

	/**
		Calculates an approximate line size.
		@return Returns the height of a line.
	*/
	public int lineSize() {
		// Requires a Graphics object, and replaces fM with the metrics of its current font.
		fM = g.getFontMetrics();
		return fM.getHeight();
	}
	
	/**
		Calculates the number of lines per page.
		@return Returns the number of lines per page.
	*/
	protected int linesPerPage() {
		int linesPerPage = 0;
		int y = imageY;
		// Counting starts at the first baseline, one line below imageY, which matches where
		// newPage puts y. With imageY 72, pageHeight 648 and a 12-point line this gives 47 lines.
		y = imageY + fM.getHeight();
		while (y < pageHeight) {
			y+=fM.getHeight();
			linesPerPage++;
		}
		return linesPerPage;
	}
	
	/**
		Main class used for testing and debugging purposes.
		@param args Command line argumments
	*/
	public static void main(String[] args) {
		TextPrinter tp = new TextPrinter();
		Vector strBuffer = new Vector();
		for (int i=0; i< 56; i++) {
			strBuffer.add("Hello");
		}
		int currentIndex = 48;
		int endIndex = 96;
		System.out.println(strBuffer.elementAt(55));
	}
	
	/**
		Prepares the ccordinates for a new line.
	*/
	public void newLine() {
		lineNo++;
		x = imageX+2;
		// Needs fM, which is set once a Graphics object has been supplied.
		y += fM.getHeight();
	}

	/**
		Prepares variables for a new page.
	*/
	public void newPage() {
		// Page numbers are 1-based: page index 0 is numbered 1.
		setPageNo(printIndex+1);
		lineNo = 0;
		x = imageX+2;
		// Graphics.drawString places text by its baseline, so the first line sits one line height
		// below the top of the imageable area.
		y = imageY + fM.getHeight();
	}

	/**
		Prints a double value
		@param value Double value
	*/
	public void print(double value) {
		print(String.valueOf(value));
	}
	
	/**
		Prints a double value
		@param value Double value
		@param x Start xcoord
		@param y Start ycoord
	*/
	public void print(double value, int x, int y) {
		drawString(String.valueOf(value), x, y);
	}
	
	/**
		Prints an integer value.
		@param value Integer to get printed
	*/
	public void print(int value) {
		print(String.valueOf(value));
	}
	
	/**
		Prints an integer value.
		@param value Integer value
		@param x Start xcoord
		@param y Start ycoord
	*/
	public void print(int value, int x, int y) {
		drawString(String.valueOf(value), x, y);
	}

	/**
		Prints a page.
		@param g Graphics object
		@param pf PageFormat object
		@param index Current page index
		@return Returns PAGE_EXISTS or NO_SUCH_PAGE
		@see java.awt.print.PageFormat
	*/
	public int print(Graphics g, PageFormat pf, int index) {
		this.g = g;
		// Re-applies the stored font to each new Graphics object, which also refreshes fM for the
		// measurements below.
		setFont(font);
		g.setColor(textColor);
		imageX = (int)pf.getImageableX()+2;
		imageY = (int)pf.getImageableY();
		pageHeight = (int)pf.getImageableHeight();
		pageWidth = (int)pf.getImageableWidth();
		printIndex = index;
		// Must come after the assignments above, because linesPerPage reads imageY, pageHeight and
		// the font metrics that setFont just fetched.
		MAX_PAGE_NO = calculateTotalPages();
		// pageNo still holds the value from the previous call here; newPage below sets it to index
		// + 1.
		if (index >= MAX_PAGE_NO) {
			return Printable.NO_SUCH_PAGE;
		} else {
			newPage();
			// A non-null obj must be a PrintableTextPage or the cast throws ClassCastException.
			// Such an object draws the page itself instead of the buffer.
			if (obj != null) { 
				((PrintableTextPage)obj).printPage(this);
			} else {
				printBuffer();
			}
			return Printable.PAGE_EXISTS;
		}
	}

	/**
		Prints to the Graphics object.
		@param str String to print to the Graphics object
	*/
	public void print(String str) {
		drawString(str, x, y);
	}

	/**
		Prints a string
		@param str String to print
		@param x Start xcoord
		@param y Start ycoord
	*/
	public void print(String str, int x, int y) {
		drawString(str, x, y);		
	}

	/**
		Prints from the string buffer onto the Graphics object.
	*/
	public void printBuffer() {
		// Each page takes a fixed slice of the buffer, sized by the lines left below y after
		// newPage. With 49 lines per page, index 2 prints entries 98 to 146 and stops early at the
		// end of the buffer.
		int currentIndex = printIndex * lastLineNo();
		int endIndex = (printIndex + 1 )* lastLineNo();
		for (int startIndex=currentIndex; (startIndex<endIndex) && 
			(startIndex < strBuffer.size()); startIndex++) {
			println((String)strBuffer.elementAt(startIndex));
		}
	}
	
	/**
		Prints String at the center of the page.
	*/
	public void printCenter(String str) {
		centerAlign(str);
	}
	
	/**
		Prints String at the center of the page.
		@param str String to print
		@param x Start xcoord
		@param y Start ycoord
	*/
	public void printCenter(String str, int x, int y) {
		centerAlign(str, x, y);
	}
	
	/**
		Prints the array of String objects displayed in the buffer.
		Used for debugging purposes.
	*/
	public void printDebug() {
		for (int i=0; i<strBuffer.size(); i++) {
			System.out.println((String)strBuffer.elementAt(i));
		}
	}

	/**
		Prints the array of String objects displayed in the buffer.
		Used for debugging purposes.
	*/
	public void printDebug2() {
		for (int i=0; i<strBuffer.size(); i++) {
			System.out.println((String)strBuffer.elementAt(i));
		}
	}

	/**
		Prints a double value to the Graphics object and moves to a new line
		@param value Double value
	*/	
	public void println(double value) {
		print(String.valueOf(value));
		newLine();
	}
	
	/**
		Prints an integer value to the Graphics object and moves to a new line
		@param value Integer value
	*/
	public void println(int value) {
		print(String.valueOf(value));
		newLine();
	}
	
	/**
		Prints a string to the Graphics object and moves to a new line.
		@param str String to print to the Graphics object
	*/
	public void println(String str) {
		print(str);
		newLine();
	}

	/**
		Prints the current page number to the center bottom of the page
	*/
	public void printPageNo() {
		centerAlign(String.valueOf(getPageNo()), x, pageHeight-fM.getHeight());
	}

	/**
		Sets the font
		@param f Set the current font used in printing
	*/
	public void setFont(Font f) {
		font = f;
		// Without a Graphics object the font is only stored, and it is applied on the next print
		// call.
		if (g != null) {
			g.setFont(f);
			fM = g.getFontMetrics();
		}
	}

	/**
		Sets the graphics object.
		@param g new Graphics object
	*/
	public void setGraphics(Graphics g) {
		this.g = g;
		// g must be non-null here.
		fM = g.getFontMetrics();
		font = g.getFont();
	}
	
	/**
		Sets the imageable x position.
		@param imageX New imageable x position.
	*/
	public void setImageX(int imageX) {
		this.imageX = imageX;
	}
	
	/**
		Sets the imageable y position.
		@param imageY New imageable y position.
	*/
	public void setImageY(int imageY) {
		this.imageY = imageY;
	}
	
	/**
		Sets the total number of maximum pages.
		@param maxPages New maximum number of pages.
	*/
	public void setMaxPageNo(int maxPages) {
		MAX_PAGE_NO = maxPages;
	}
	
	/**
		Sets the printable height
		@param pageHeight Printable height in pixels
	*/
	public void setPageHeight(int pageHeight) {
		this.pageHeight = pageHeight;
	}

	/**
		Sets the page number.
		@param pageNo Page number
	*/
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	/**
		Sets the printable width
		@param pageWidth Printable width in pixels
	*/
	public void setPageWidth(int pageWidth) {
		this.pageWidth = pageWidth;
	}
	
	/**
		Set the color of the text to display.
		@param color Color of the text.
	*/
	public void setTextColor(Color color) {
		textColor = color;
	}
	
	/**
		Returns width of a string.
		@param str String to get the width
		@return Returns the string width, or -1 if no font metrics are defined
	*/
	public int stringWidth(String str) {
		// formatBuffer adds these widths together, so until fM is set each width counts as -1.
		if (fM == null) return -1;
		return fM.stringWidth(str);
	}
}
