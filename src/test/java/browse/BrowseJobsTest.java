/*
 * Tests of the browse window's jobs, each run against a fresh three-day or one-day station that
 * TestStation.build writes to a temporary folder and opens as Globals.wdb. The tests drive real
 * Swing windows: a call that opens a modal dialog is posted with invokeLater, the test thread
 * waits for the dialog with TestStation.waitFor or answers it with TestStation.answer, and an
 * empty invokeAndWait then drains the queued events before the results are checked. Records are
 * checked through the JTable, an exported file, the database on disk and the strings a
 * TablePrinter draws, which are captured from a DebugGraphics log.
 */
package browse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.DebugGraphics;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import database.WeatherDatabase;
import database.WeatherRecord;
import datetime.DateTime;
import dialogs.ChooseDate;
import dialogs.DeleteDialog;
import dialogs.ExportDialog;
import dialogs.PrintRecsDialog;
import globals.BrowseHDR;
import globals.Globals;
import print.table.TablePrinter;

class BrowseJobsTest {

	private static String date(int day) {
		// Builds the date text the same way the program shows it, so it can be compared with table
		// cells, export lines and printed strings.
		return new DateTime(3, day, 2024).getDateStr();
	}

	/** the first component below c that matches */
	private static Component find(Container c, Predicate<Component> match) {
		// Depth-first search in which each child is tested before its own children, so the first
		// match in that order wins; null means nothing matched.
		for (Component child : c.getComponents()) {
			if (match.test(child)) return child;
			if (child instanceof Container) {
				Component found = find((Container) child, match);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static JTable table(Container c) {
		return (JTable) find(c, k -> k instanceof JTable);
	}

	@Test
	void chosenDateBecomesTheTopRow(@TempDir Path dir) throws Exception {
		TestStation.build(dir, 3);
		BrowseWin win = new BrowseWin();
		win.open();
		// Posted rather than called, because chooseDate shows a modal dialog that would block this
		// thread until it closed.
		SwingUtilities.invokeLater(win::chooseDate);
		ChooseDate chooser = TestStation.waitFor(ChooseDate.class);
		SwingUtilities.invokeAndWait(() -> {
			// The second list entry stands for day 2, as the top-row assertion below shows.
			chooser.getDateList().setSelectedIndex(1);
			chooser.okBTN_ActionPerformed(null);
		});
		// An empty task runs only after the events queued by OK, so the table is reloaded by the
		// time it is read.
		SwingUtilities.invokeAndWait(() -> { });

		JTable t = table(win.getContentPane());
		// Rows 0 to 47 are day 2 and rows 48 to 79 are records 0 to 31 of day 3, so the last row
		// is 3 * 100 + 31 = 331.
		assertEquals(80, t.getRowCount());
		int dateCol = t.getColumnModel().getColumnIndex("Date");
		int tempCol = t.getColumnModel().getColumnIndex("Temp Out");
		assertEquals(date(2), t.getValueAt(0, dateCol));
		assertEquals(WeatherRecord.getTempStr((short) 200), t.getValueAt(0, tempCol));
		assertEquals(date(3), t.getValueAt(79, dateCol));
		assertEquals(WeatherRecord.getTempStr((short) 331), t.getValueAt(79, tempCol));
		win.close();
		win.dispose();
	}

	private static JMenuItem menuItem(JMenuBar bar, String text) {
		// Only the items directly inside each top-level menu are searched.
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (Component item : bar.getMenu(i).getMenuComponents())
				if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText()))
					return (JMenuItem) item;
		return null;
	}

	@Test
	void editAndDeleteTakeTheMidnightRowShownAfterAKeyboardSliderMove(@TempDir Path dir) throws Exception {
		// Day 1 fills rows 0 to 47, so the midnight record appended next lands at row 48, which is
		// RECS_PER_DAY.
		TestStation.build(dir, 1);
		// day 2's midnight as a download stores it: minute 1440 of day 1, then minute 0 of day 2
		WeatherRecord midnight = new WeatherRecord();
		midnight.month = 3; midnight.day = 1; midnight.year = 2024; midnight.packedTime = 1440;
		midnight.outsideTemp = 250; midnight.rain = 0x1000; midnight.archiveInterval = 30;
		Globals.wdb.appendRecord(midnight);
		midnight.day = 2; midnight.packedTime = 0;
		Globals.wdb.appendRecord(midnight);
		BrowseWin win = new BrowseWin();
		win.open();
		JTable t = table(win.getContentPane());
		int row = TestStation.RECS_PER_DAY;
		assertEquals("12:00 AM", t.getValueAt(row, t.getColumnModel().getColumnIndex("Time")));
		// the arrow keys move the slider without reloading the table
		JSlider slider = (JSlider) find(win.getContentPane(), k -> k instanceof JSlider);
		// After the slider moves, row 48 must still address the midnight record, which the edit
		// and delete steps below depend on.
		SwingUtilities.invokeAndWait(() -> slider.setValue(10));

		SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(row, row));
		JMenuItem edit = menuItem(win.getJMenuBar(), "Edit");
		SwingUtilities.invokeLater(edit::doClick);
		EditBrowse editor = TestStation.waitFor(EditBrowse.class);
		// The editor's field named "1" shows the outside temperature of the selected record, 250.
		assertEquals(WeatherRecord.getTempStr((short) 250), ((JTextField) find(editor.getContentPane(), k -> "1".equals(k.getName()))).getText());
		SwingUtilities.invokeAndWait(() -> editor.setVisible(false));

		SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(row, row));
		SwingUtilities.invokeLater(win::deleteRecord);
		// Answering YES confirms the delete that deleteRecord asks about.
		TestStation.answer(JOptionPane.YES_OPTION);
		SwingUtilities.invokeAndWait(() -> { });
		WeatherRecord wR = new WeatherRecord();
		Globals.wdb.getRecord(wR, 0);
		// Record 0 is day 1, record 0, at 1 * 100 + 0 = 100, so the earlier rows are untouched.
		assertEquals(100, wR.outsideTemp);
		Globals.wdb.getRecord(wR, row);
		assertEquals(2, wR.day);
		// One of the 50 records is gone: 48 of day 1 plus the two midnight records, less one.
		assertEquals(TestStation.RECS_PER_DAY + 1, Globals.wdb.numberOfRecords);
		win.close();
		win.dispose();
	}

	@Test
	void enterInAnEditFieldSavesTheEditLikeOk(@TempDir Path dir) throws Exception {
		TestStation.build(dir, 1);
		BrowseWin win = new BrowseWin();
		win.open();
		JTable t = table(win.getContentPane());
		SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
		SwingUtilities.invokeLater(menuItem(win.getJMenuBar(), "Edit")::doClick);
		EditBrowse editor = TestStation.waitFor(EditBrowse.class);
		JTextField outside = (JTextField) find(editor.getContentPane(), k -> "1".equals(k.getName()));
		SwingUtilities.invokeAndWait(() -> {
			outside.setText(WeatherRecord.getTempStr((short) 555));
			// The listeners are called directly with a key-pressed Enter event instead of having
			// one posted through the event queue.
			KeyEvent enter = new KeyEvent(outside, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : outside.getKeyListeners())
				l.keyPressed(enter);
		});
		SwingUtilities.invokeAndWait(() -> { });
		WeatherRecord wR = new WeatherRecord();
		Globals.wdb.getRecord(wR, 1);
		assertEquals(555, wR.outsideTemp);
		win.close();
		win.dispose();
	}

	@Test
	void exportWritesHeaderAndTheChosenDaysRecords(@TempDir Path dir) throws Exception {
		TestStation.build(dir, 3);
		ExportDialog export = new ExportDialog(null);
		Path out = dir.resolve("export.txt");
		export.getExportFileTF().setText(out.toString());
		// Index 2 is day 3, as the first data line asserts.
		export.getJList1().setSelectedIndex(2);
		assertTrue(export.onOk());
		export.dispose();

		List<String> lines = Files.readAllLines(out);
		// Three header lines come before the 48 records of the chosen day.
		assertEquals(3 + TestStation.RECS_PER_DAY, lines.size());
		assertEquals(BrowseHDR.hdr1[0], lines.get(0));
		assertTrue(lines.get(3).startsWith(date(3) + "\t12:00 AM"), lines.get(3));
		assertTrue(lines.get(lines.size() - 1).startsWith(date(3) + "\t11:30 PM"));
	}

	@Test
	void deleteRangeLeavesTheOtherDays(@TempDir Path dir) throws Exception {
		TestStation.build(dir, 3);
		DeleteDialog delete = new DeleteDialog();
		delete.getJList1().setSelectedIndex(1);
		boolean[] ok = new boolean[1];
		// onOk shows a message box, so it is posted and its result is carried out of the lambda in
		// the one-element array.
		SwingUtilities.invokeLater(() -> ok[0] = delete.onOk());
		TestStation.answer(JOptionPane.NO_OPTION);
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(ok[0]);
		delete.dispose();
		assertEquals(2 * TestStation.RECS_PER_DAY, Globals.wdb.numberOfRecords);
		// Closing the month writes the file, so the database reopened below reads what the delete
		// left on disk.
		Globals.wdb.closeMonth();

		WeatherDatabase back = new WeatherDatabase();
		back.openDatabase(dir.toString(), "TST");
		assertEquals(2 * TestStation.RECS_PER_DAY, back.numberOfRecords);
		WeatherRecord wR = new WeatherRecord();
		back.getRecord(wR, TestStation.RECS_PER_DAY);
		// Day 2 is gone, so row 48 is now day 3, record 0, with 3 * 100 + 0 = 300.
		assertEquals(3, wR.day);
		assertEquals(300, wR.outsideTemp);
	}

	@Test
	void printedPagesHoldTheChosenRecords(@TempDir Path dir) throws Exception {
		TestStation.build(dir, 3);
		PrintRecsDialog dialog = new PrintRecsDialog(BrowseHDR.hdrTitle1);
		// Days 1 and 2 are chosen, 2 * 48 = 96 records.
		dialog.getJList1().setSelectedIndices(new int[] { 0, 1 });
		TablePrinter table = new TablePrinter(dialog);
		assertEquals(2 * TestStation.RECS_PER_DAY, dialog.fillPrintTable(table));
		dialog.dispose();
		table.setFont(new Font("Dialog", Font.PLAIN, 8));
		PageFormat landscape = new PageFormat();
		Paper paper = new Paper();
		// 18-point margins on every side, turned to landscape below.
		paper.setImageableArea(18, 18, paper.getWidth() - 36, paper.getHeight() - 36);
		landscape.setPaper(paper);
		landscape.setOrientation(PageFormat.LANDSCAPE);

		// every record is printed once, over more than one page, in order
		String first = render(table, landscape, 0);
		String all = first;
		int page = 1;
		// Each later page is first probed with a plain image; the loop ends at the first
		// NO_SUCH_PAGE, so page counts the pages printed.
		for (; table.print(image(landscape), landscape, page) == Printable.PAGE_EXISTS; page++)
			all += render(table, landscape, page);
		assertTrue(page >= 2);
		assertTrue(first.contains("\"Temp Out\""));
		assertTrue(first.contains("\"12:00 AM\""));
		assertTrue(first.contains("\"" + WeatherRecord.getTempStr((short) 100) + "\""));
		// Each date string must appear exactly 48 times, so no record is lost or printed twice
		// across the page breaks.
		assertEquals(TestStation.RECS_PER_DAY, count(all, "\"" + date(1) + "\""));
		assertEquals(TestStation.RECS_PER_DAY, count(all, "\"" + date(2) + "\""));
		assertTrue(all.lastIndexOf(date(1)) < all.indexOf(date(2)));
	}

	private static int count(String s, String part) {
		int n = 0;
		// Searching again from i + 1 counts overlapping occurrences too.
		for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1)) n++;
		return n;
	}

	private static java.awt.Graphics image(PageFormat pf) {
		return new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB)
			.createGraphics();
	}

	/** The strings drawn on a page, from the Swing debug graphics log. */
	private static String render(TablePrinter table, PageFormat pf, int page) {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The log stream is static and shared by all DebugGraphics, so it is pointed back at
		// System.out once the page is drawn.
		DebugGraphics.setLogStream(new PrintStream(log));
		DebugGraphics g = new DebugGraphics(image(pf));
		g.setDebugOptions(DebugGraphics.LOG_OPTION);
		// The rendered page must exist, so a page index past the end fails here.
		assertEquals(Printable.PAGE_EXISTS, table.print(g, pf, page));
		DebugGraphics.setLogStream(System.out);
		return log.toString();
	}
}
