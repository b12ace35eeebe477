package print.table;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

import print.text.TextPrinter;

/**
	TablePrinter prints a table of named columns. The owner fills it with addTitle,
	addColumn and addValue, and lays out each page in its printPage method
	(interface PrintableColumns), which TablePrinter calls once for every page.
*/
public class TablePrinter extends TextPrinter {
	/**
	 * Space in points between two columns.
	 */
	private static final int COLUMN_GAP = 8;
	private Vector titles = new Vector();
	private Vector columnNames = new Vector();
	/**
	 * One Vector of String cells for each column, in the order of columnNames.
	 */
	private Vector columnValues = new Vector();
	/**
	 * x position of each column on the page, worked out for every page from the font metrics.
	 */
	private int columnX[] = new int[0];
	/**
	 * Rows that fit below the header; -1 until the first page has printed its values.
	 */
	private int rowsPerPage = -1;

	/**
		Class constructor
		@param owner Window that lays out the pages
	*/
	public TablePrinter(PrintableColumns owner) {
		super(owner);
	}

	/**
		Adds a column; its name is the key that addValue takes.
		@param name Column name printed in the header
	*/
	public void addColumn(String name) {
		columnNames.addElement(name);
		columnValues.addElement(new Vector());
	}

	/**
		Adds a title line printed centered by printTitle.
		@param title Title line
	*/
	public void addTitle(String title) {
		titles.addElement(title);
	}

	/**
		Appends a cell to a column. Values of an unknown column are ignored.
		@param column Column name
		@param value Cell text
	*/
	public void addValue(String column, String value) {
		int i = columnNames.indexOf(column);
		if (i < 0) return;
		((Vector)columnValues.elementAt(i)).addElement(value);
	}

	/**
		Appends an integer cell to a column.
		@param column Column name
		@param value Cell value
	*/
	public void addValue(String column, int value) {
		addValue(column, String.valueOf(value));
	}

	/**
		Appends a double cell to a column.
		@param column Column name
		@param value Cell value
	*/
	public void addValue(String column, double value) {
		addValue(column, String.valueOf(value));
	}

	/**
		Works out the x position of each column: each column is as wide as its widest
		text plus a gap, and the space left on the page is shared out between them.
	*/
	private void calculateColumns() {
		int n = columnNames.size();
		int width[] = new int[n];
		int total = 0;
		columnX = new int[n];
		for (int i = 0; i < n; i++) {
			width[i] = stringWidth((String)columnNames.elementAt(i));
			Vector values = (Vector)columnValues.elementAt(i);
			for (int j = 0; j < values.size(); j++)
				width[i] = Math.max(width[i], stringWidth((String)values.elementAt(j)));
			width[i] += COLUMN_GAP;
			total += width[i];
		}
		int extra = 0;
		if (n > 0 && total < pageWidth)
			extra = (pageWidth - total) / n;
		int x = imageX + 2;
		for (int i = 0; i < n; i++) {
			columnX[i] = x;
			x += width[i] + extra;
		}
	}

	/**
		@return Returns the number of rows, the length of the longest column.
	*/
	public int getRowCount() {
		int rows = 0;
		for (int i = 0; i < columnValues.size(); i++)
			rows = Math.max(rows, ((Vector)columnValues.elementAt(i)).size());
		return rows;
	}

	/**
		Prints a page.
		@param g Graphics object
		@param pf PageFormat object
		@param index Current page index
		@return Returns PAGE_EXISTS or NO_SUCH_PAGE
	*/
	public int print(Graphics g, PageFormat pf, int index) {
		this.g = g;
		if (font == null) font = g.getFont();
		setFont(font);
		g.setColor(textColor);
		imageX = (int)pf.getImageableX()+2;
		imageY = (int)pf.getImageableY();
		pageHeight = (int)pf.getImageableHeight();
		pageWidth = (int)pf.getImageableWidth();
		printIndex = index;
		// The first page always prints. A later page exists only while rows are left over from
		// the pages before it, each of which held rowsPerPage rows.
		if (index > 0 && (rowsPerPage <= 0 || index * rowsPerPage >= getRowCount()))
			return Printable.NO_SUCH_PAGE;
		calculateColumns();
		newPage();
		((PrintableColumns)obj).printPage(this);
		return Printable.PAGE_EXISTS;
	}

	/**
		Prints the column names on the current line and a line under them.
	*/
	public void printHeader() {
		for (int i = 0; i < columnNames.size(); i++)
			print((String)columnNames.elementAt(i), columnX[i], y);
		drawLine(imageX+2, y+fM.getDescent());
		newLine();
	}

	/**
		Prints the rows of a page from the current line down. The rows that fit
		above the page number are worked out on each page.
		@param pageNo Page number, starting at 1
	*/
	public void printTableValues(int pageNo) {
		// One line is kept free above the page number.
		rowsPerPage = Math.max(1, lastLineNo() - 1);
		int rows = getRowCount();
		int end = Math.min(pageNo * rowsPerPage, rows);
		for (int row = (pageNo - 1) * rowsPerPage; row < end; row++) {
			for (int i = 0; i < columnValues.size(); i++) {
				Vector values = (Vector)columnValues.elementAt(i);
				if (row < values.size())
					print((String)values.elementAt(row), columnX[i], y);
			}
			newLine();
		}
	}

	/**
		Prints the title lines centered, one a line.
	*/
	public void printTitle() {
		for (int i = 0; i < titles.size(); i++) {
			printCenter((String)titles.elementAt(i));
			newLine();
		}
	}
}
