package globals;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

/**
 * Prints lines of text one page per print job, as printing on Mac OS X is done: the caller starts
 * a new job for each page until getMaxPageNum() pages have printed. Each job prints the next page.
 */
public class MacPrint implements Printable {
	private Vector lines = new Vector();
	private Font font = new Font("Dialog", Font.PLAIN, 10);
	/**
	 * The page, counted from 0, that the next print job prints.
	 */
	private int pageNum = 0;
	/**
	 * 0 until the first page has been printed and the page size is known.
	 */
	private int maxPageNum = 0;
	private boolean pagePrinted = false;

	public MacPrint() {
	}

	/**
	 * Adds a line to the text to print.
	 */
	public void addLine(String line) {
		lines.addElement(line);
	}

	/**
	 * @return the number of pages, known once the first page has been printed.
	 */
	public int getMaxPageNum() {
		return maxPageNum;
	}

	/**
	 * Index 0 prints the job's page. A print job asks for index 1 once the page is done; that
	 * moves on to the next page for the next job.
	 */
	public int print(Graphics g, PageFormat pf, int index) {
		if (index > 0) {
			if (pagePrinted) {
				pageNum++;
				pagePrinted = false;
			}
			return Printable.NO_SUCH_PAGE;
		}
		g.setFont(font);
		g.setColor(Color.black);
		FontMetrics fM = g.getFontMetrics();
		int lineHeight = fM.getHeight();
		int linesPerPage = Math.max(1, (int)(pf.getImageableHeight() / lineHeight) - 1);
		maxPageNum = (lines.size() + linesPerPage - 1) / linesPerPage;
		int x = (int)pf.getImageableX() + 2;
		int y = (int)pf.getImageableY() + lineHeight;
		int end = Math.min((pageNum + 1) * linesPerPage, lines.size());
		for (int i = pageNum * linesPerPage; i < end; i++) {
			g.drawString((String)lines.elementAt(i), x, y);
			y += lineHeight;
		}
		pagePrinted = true;
		return Printable.PAGE_EXISTS;
	}
}
