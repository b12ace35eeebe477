/*
 * Holds one year's rain amounts and compares records by year alone, so a sorter using Compare
 * orders them chronologically.
 */
package database.rain;

import sort.Compare;

/**
	Stores the monthly and year rain amounts.
*/
class RainRecord
	implements Compare {
	public int year;
	/**
	 * Indexes 0 to 11 hold the months and 12 the annual total; a negative value marks a blank
	 * month.
	 */
	public double month[];

	public RainRecord() {
		month = new double[13];
	}

	public Object copy() {
		try { return clone();} 
		catch(CloneNotSupportedException e) { return null;}
	}

	public boolean greaterThan(Compare obj) {
		if(year > ((RainRecord)obj).year) 
			return true;
		return false;
	}

	public boolean lessThan(Compare obj) {
		if(year < ((RainRecord)obj).year) 
			return true;
		return false;
	}
}
