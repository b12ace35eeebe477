package database;

import java.util.Vector;

/**
 * The days that hold records, in the order they were added (chronological). getDate(i) loads the
 * entry into the public month, day and year fields.
 */
public class DateList {
	public int month;
	public int day;
	public int year;
	private Vector dates = new Vector();

	public void addDate(int month, int day, int year) {
		dates.addElement(new int[] { month, day, year });
	}

	public boolean delete(int month, int day, int year) {
		for (int i = 0; i < dates.size(); i++) {
			int[] d = (int[]) dates.elementAt(i);
			if (d[0] == month && d[1] == day && d[2] == year) {
				dates.removeElementAt(i);
				return true;
			}
		}
		return false;
	}

	public void getDate(int i) {
		int[] d = (int[]) dates.elementAt(i);
		month = d[0];
		day = d[1];
		year = d[2];
	}

	public int size() {
		return dates.size();
	}
}
