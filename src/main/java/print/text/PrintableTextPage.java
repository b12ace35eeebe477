package print.text;

/**
 * Implemented by an object that draws its own text pages. TextPrinter calls printPage once for
 * every page instead of printing its line buffer.
 */
public interface PrintableTextPage {
	public void printPage(TextPrinter text);
}
