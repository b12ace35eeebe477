/*
 * Drives the rain database window and its AddYear and EditRain dialogs against an empty station in
 * a temporary folder, then reads the saved rain file back through a separate RainDatabase. Rain
 * unit 0 is set first so entered and shown values are compared in one unit.
 */
package database.rain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import database.WeatherRecord;
import globals.Globals;
import globals.Station;

class RainDatabaseWinTest {

	/**
	 * Points the station path, the weather database and Globals.rainDB at the folder before the
	 * window is built, because the window and its dialogs work on those globals.
	 */
	private RainDatabaseWin openEmptyStation(Path dir) {
		Station.pathName = dir.toString();
		WeatherRecord.setRainUnit(0);
		Globals.wdb.openDatabase(dir.toString(), "TST");
		Globals.rainDB.reset();
		return new RainDatabaseWin();
	}

	/**
	 * Searches depth-first for the table whose first column has the given heading and returns null
	 * when there is none.
	 */
	private static JTable table(Container c, String firstColumn) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTable && ((JTable) child).getColumnName(0).equals(firstColumn))
				return (JTable) child;
			if (child instanceof Container) {
				JTable t = table((Container) child, firstColumn);
				if (t != null) return t;
			}
		}
		return null;
	}

	@Test
	void addYearThenEditMonthIsSavedInRainDb(@TempDir Path dir) {
		RainDatabaseWin win = openEmptyStation(dir);
		AddYear add = new AddYear(win);
		add.getYearTF().setText("2023");
		add.getMonthTF(0).setText("1.5");
		add.getMonthTF(3).setText("2.25");
		assertTrue(add.onOk());
		add.dispose();

		EditRain edit = new EditRain(win, "2023", Globals.rainDB.getRecordNo(2023));
		assertEquals("1.5", edit.getMonthTF(0).getText());
		// A month with no data shows as an empty field, not as 0.
		assertEquals("", edit.getMonthTF(1).getText());
		edit.getMonthTF(1).setText("0.75");
		// Clearing a field stores -1, the no-data marker, as the read-back checks.
		edit.getMonthTF(3).setText("");
		assertTrue(edit.onOk());
		edit.dispose();
		win.dispose();

		RainDatabase back = new RainDatabase();
		assertTrue(back.open(dir.toString()));
		assertEquals(1, back.numberOfRecords());
		RainRecord r = (RainRecord) back.rainRecords.elementAt(0);
		assertEquals(2023, r.year);
		assertEquals(1.5, r.month[0], 1e-9);
		assertEquals(0.75, r.month[1], 1e-9);
		assertEquals(-1, r.month[3], 1e-9);
		// Slot 12 totals only the months with data: 1.5 + 0.75 = 2.25, and the cleared April value
		// is no longer counted.
		assertEquals(2.25, r.month[12], 1e-9);
	}

	@Test
	void windowTotalsOnlyTheMonthsWithData(@TempDir Path dir) {
		RainDatabaseWin win = openEmptyStation(dir);
		RainRecord r = new RainRecord();
		r.year = 2022;
		for (int m = 0; m < 12; m++)
			r.month[m] = -1;
		r.month[4] = 1.25;
		r.month[9] = 3.5;
		Globals.rainDB.rainRecords.addElement(r);
		Globals.rainDB.save();
		// reset drops the records held in memory, so win.open has to read them from the saved
		// file.
		Globals.rainDB.reset();

		assertTrue(win.open());
		JTable rainTable = table(win.getContentPane(), "Year");
		assertEquals(1, rainTable.getRowCount());
		assertEquals("2022", rainTable.getValueAt(0, 0));
		// Column 1 is January, which has no data and shows dashes; column 13 is the total, 1.25 +
		// 3.5 = 4.75.
		assertEquals("-----", rainTable.getValueAt(0, 1));
		assertEquals("4.75", rainTable.getValueAt(0, 13));
		win.close();
		win.dispose();
	}
}
