package database;

/**
 * Where one month file's records stand in the database's continuous record numbering.
 */
public class MonthFileIndex {
	public int year;
	public int month;
	public long startPos;
	public long lastPos;

	public void copyInto(MonthFileIndex dest) {
		dest.year = year;
		dest.month = month;
		dest.startPos = startPos;
		dest.lastPos = lastPos;
	}
}
