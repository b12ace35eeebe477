package print.table;

/**
 * Implemented by a window whose table is printed by a TablePrinter. TablePrinter calls
 * printPage once for every page; the window lays the page out with the TablePrinter's title,
 * header, table value and page number methods.
 */
public interface PrintableColumns {
	public void printPage(TablePrinter table);
}
