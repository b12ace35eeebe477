package database;

/**
 * One day's entry in a month file's header: how many records the day holds and the index, within
 * the file, of its first record.
 */
public class DayIndex {
	public int recordsInDay;
	public int startPos;
}
