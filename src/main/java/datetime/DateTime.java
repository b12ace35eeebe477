/*
 * Holds a calendar date and a time of day in mutable public fields, and offers day and month
 * stepping, day differences, ordering, formatting and parsing. The date lives in month, day and
 * year. The time is kept twice: in hour, min and sec, and in packedTime. The two stay in step only
 * when packTime or unpackTime is called, because the comparisons read packedTime while
 * getLongTimeStr and minuteDifference read hour and min. Day arithmetic walks the calendar one day
 * or one month at a time through increment, decrement and incMonth. The static dateChoice,
 * timeChoice and separator fields are shared by every instance and steer both string output and
 * the parsing in setDate and setTime, which report bad input in a Swing dialog.
 */
package datetime;

import java.io.Serializable;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.JOptionPane;

import sort.Compare;

/**
 * Meets sort.Compare through the greaterThan and lessThan overloads that take a sort.Compare; both
 * cast their argument to DateTime.
 */
public class DateTime implements Cloneable, Serializable, sort.Compare {
	public static final String[] DAY_OF_WEEK = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
	/**
	 * Indexed by month - 1 in monthStr, so month must be 1..12 to get a name.
	 */
	public static final String[] IDS_MONTH = {
		"Jan", "Feb", "Mar", "Apr", "May", "Jun",
		"Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
	};
	/**
	 * Indexed by the 0..6 result of dayOfWeek, where 0 is the weekday of the 12/30/1979 anchor.
	 */
	public static final String[] IDS_WEEKSTR = {
		"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
	};
	/**
	 * These three strings form the text and title of the error dialogs shown by setDate and
	 * setTime.
	 */
	public static final String IDS_TIME_NOT_REC = "Time not recognized.";
	public static final String IDS_ERROR = "Error";
	public static final String IDS_DATE_NOT_REC = "Date is not recognized.";


	/**
	 * month is expected in 1..12; daysInMonth, increment and decrement leave other values alone or
	 * treat them as 31-day months.
	 */
	public int month, day, year;
	/**
	 * hour is on a 24-hour clock, 0..23, as setTime(String) and setCurrentTime produce it.
	 */
	public int hour = 0, min = 0, sec = 0;

	//packedTime is the time since midnight, in minutes
	public int packedTime;
	//packedDate contains the date data packed into one int:
	//day in byte 0, month in byte 1, year in the bytes above
	public int packedDate, julianDate;

	/**
	 * 0 orders dates month-day-year, 1 orders them day-month-year, and any other value orders them
	 * year-month-day, both when printing and when parsing.
	 */
	public static char dateChoice = 0;
	/**
	 * 0 selects 12-hour output with AM or PM; any other value selects 24-hour output.
	 */
	public static char timeChoice = 0;
	/**
	 * Only the first character is matched when parsing, but the whole string is written between
	 * fields when formatting.
	 */
	public static String dateSepChar =  "-";
	public static String timeSepChar =  ":";
	/**
	 * A value of 0 makes getDateStr, getDateString and getTimeStr print dashes instead of a value.
	 * Each constructor, setDate and setCurrentTime set it to 1.
	 */
	public char dateOk;

	/**
	 * Leaves month 0 and year 0 while still marking the date as valid, so formatters print it
	 * rather than dashes.
	 */
	public DateTime() {
		julianDate = 0;
		packedTime = 0;
		hour = min = sec = month = day = year = 0;
		dateOk = 1;
	}

	/**
	 * Takes its arguments in month, day, year order. packedDate and julianDate keep their default
	 * of zero until packDate is called.
	 */
	public DateTime(int M, int D, int Y) {
		day = D;
		month = M;
		year = Y;
		packedTime = 0;
		dateOk = 1;
		hour = min = sec = 0;
		dateOk = 1;
	}

	/**
	 * Object.clone copies every field. All of them are primitives, so the copy can be stepped
	 * without touching this object. Because the class is Cloneable, the catch branch returning
	 * null is not reached.
	 */
	public Object copy() {
		try {
			return (clone());
		} catch (CloneNotSupportedException e) {
			System.out.println(e);
			return null;
		}
	}

	/**
	 * Counts whole days from the earlier date to the later one, working on copies so neither
	 * operand changes. The result is positive when this is later. The earlier copy is moved to day
	 * 1, with the count started at 1 - day. Month lengths are then added until its month and year
	 * match, and finally the later day - 1 is added. Example: this 3/5/2024, a 2/27/2024 gives
	 * -26, plus 29 for Feb 2024 gives 3, plus 4 gives 7.
	 */
	public int dayDiff(DateTime a) {
		DateTime a1;
		DateTime b;
		a1 = (DateTime) a.copy();
		b = (DateTime) copy();
		// greaterThan also compares packedTime, so two times on the same date take this branch.
		// The loop then does not run and the result is 0.
		if (greaterThan(a1)) {
			int count = 1 - a1.day;
			a1.day = 1;
			while ((a1.month < month) || (a1.year < year)) {
				count += a1.daysInMonth();
				a1.incMonth();
			}
			count += day - 1;
			return count;
		} else if (lessThan(a1)) {
			int count = 1 - b.day;
			b.day = 1;
			while ((b.month < a1.month) || (b.year < a1.year)) {
				count += b.daysInMonth();
				b.incMonth();
			}
			count += a1.day - 1;
			return -count;
		} else {
			return 0;
		}
	}

	// Determine the Day of the Week from 12/30/1979.
	public int dayOfWeek() {
		// The anchor counts as index 0 ("Sun"). Earlier dates use dayDiff, and the extra + 7 and %
		// 7 turn Java's negative remainder into 0..6. Example: 12/29/1979 gives -1, which becomes
		// 6 ("Sat").
		DateTime Date_30_Dec_1979  = new DateTime(12, 30, 1979);
		if (lessThan(Date_30_Dec_1979)) return ((dayDiff(Date_30_Dec_1979) % 7) + 7) % 7;
		// Same month walk as dayDiff. Example: 1/1/1980 starts at -29, adds 31 for December to
		// reach 2, then adds 0, giving index 2 ("Tue").
		int count = 1 - Date_30_Dec_1979.day;
		Date_30_Dec_1979.day = 1;
		while (Date_30_Dec_1979.month < month || Date_30_Dec_1979.year < year) {
			count += Date_30_Dec_1979.daysInMonth(Date_30_Dec_1979.month);
			Date_30_Dec_1979.incMonth();
		}
		count += day - 1;
		return (count % 7);
	}

	public String dayOfWeekStr(int DoWNum) {
		// The argument is always replaced by this date's own weekday, so the value passed in has
		// no effect.
		DoWNum = dayOfWeek();
		if (DoWNum < 0 || DoWNum > 6) DoWNum = 0;
		return IDS_WEEKSTR[DoWNum];
	}

	public int daysInMonth() {
		return (daysInMonth(month));
	}

	/** daysInMonth
	 * @param month
	 * @return number of days that corresponds to the month number
	 */
	public int daysInMonth(int month) {
		// The February length comes from this object's year, not from any year tied to the
		// argument. A month outside 1..12 falls to the default and counts as 31 days.
		switch (month) {
			case (1):   // January
			case (3):
			case (5):
			case (7):
			case (8):
			case (10):
			case (12):
				return (31);
			case (2):   // February
				if (inLeapYear()) {
					return (29);
				} else {
					return (28);
				}
			case (4):
			case (6):
			case (9):
			case (11):
				return (30);
			default:
				return (31);
		}
	}

	/** decMinute
	 * rolling back minutes (Packed time), can roll back past midnight
	 * into the previous day
	 *
	 * @param decrement - integer to dec
	 */
	public void decMinute(int decrement) {
		// At most one day is borrowed per call. hour and min are not updated, so call unpackTime
		// afterwards if they are read.
		packedTime -= decrement;
		if (packedTime < 0) {
			packedTime += 1440;
			decrement();
		}
	}

	//roll back the month
	public void decMonth() {
		if (month == 1) {
			month = 12;
			year--;
		} else
			month--;
	}

	// (reduces day by one).
	public void decrement()  {
		// On day 1, each case jumps to the last day of the previous month, using the length that
		// previous month has. Only January changes the year. A month outside 1..12 matches no case
		// and nothing changes.
		switch (month) {
			case (1):   // January
				if (day == 1) {
					month = 12;
					year--;
					day = 31;
				} else
					day--;
				break;
			case (2):   // February
			case (4):
			case (6):
			case (8):
			case (9):
			case (11):
				if (day == 1) {
					month--;
					day = 31;
				} else
					day--;
				break;
			case (3):   // March
				if (day == 1) {
					if (inLeapYear())
						day = 29;
					else
						day = 28;
					month--;
				} else
					day--;
				break;
			case (5):   // May
			case (7):
			case (10):
			case (12):
				if (day == 1) {
					month--;
					day = 30;
				} else
					day--;
				break;
		}
	}

	/**
	 * Only the year changes, so Feb 29 is kept even when the new year is not a leap year.
	 */
	public void decYear() {
		year--;
	}

	/**
	* Returns the number of days between 2 DateTime objects.
	* @param a the other date
	* @return the difference in days, including the time of day
	*/
	public double doubleDayDiff(DateTime a) {
		// Same month walk as dayDiff, plus the time-of-day gap as a fraction of 1440 minutes.
		// Example: this 3/2 at packedTime 360, a 3/1 at 1080 gives 0 + 1 + (360 - 1080) / 1440 =
		// 0.5.
		DateTime a1;
		a1 = (DateTime) a.copy();
		if (this.greaterThan(a1)) {
			double count = 1 - a.day;
			a1.day = 1;
			while ((a1.month < month) || (a1.year < year)) {
				count += (double)a1.daysInMonth();
				a1.incMonth();
			}
			count += day - 1.0;
			count += ((double)(this.packedTime - a1.packedTime)) / 1440.0;
			return count;
		} else if (this.lessThan(a)) {
			DateTime b = (DateTime) this.copy();
			double count = 1 - b.day;
			b.day = 1;
			while ((b.month < a1.month) || (b.year < a1.year)) {
				count = count + b.daysInMonth();
				b.incMonth();
			}
			count += a1.day - 1.0;
			count += ((double)(a1.packedTime - b.packedTime)) / 1440.0;
			return -count;
		} else {
			return 0.;
		}
	}

	// Compare two dates and see if they are exactly the same.
	public boolean equals(DateTime a) {
		// Ignores the time of day. It overloads rather than overrides Object.equals, so calls
		// through an Object reference and hash-based collections still use identity.
		if (this.year == a.year) {
			if (this.month == a.month) {
				if (this.day == a.day) {
					return true;
				} else return false;
			} else return false;
		} else return false;
	}

	/**
	 * The year is cut to two digits by subtracting 2000 or 1900, so a year below 1900 prints as a
	 * negative number. Which fields get a leading zero depends on dateChoice.
	 */
	public String getDateStr() {

		String retStr = new String();

		if (dateOk == 0) {
			retStr = "-----";
		} else {
			int lyear;
			if (year >= 2000) {
				lyear = year - 2000;
			} else {
				lyear = year - 1900;
			}
			// Month 3, day 7, year 2005 with "-" gives "3-07-05" here. The last branch puts the
			// month before the day, for example "05-03-07".
			if (dateChoice == 0) {
				if (day < 10) {
					retStr = new StringBuffer(String.valueOf(month)).append(dateSepChar).append("0").append(day).append(dateSepChar).append(lyear).toString();
					// The unpadded string built just above is rebuilt here to add the zero before
					// a one-digit year.
					if (lyear < 10) {
						retStr = new StringBuffer(String.valueOf(month)).append(dateSepChar).append("0").append(day).append(dateSepChar).append("0").append(lyear).toString();
					}
				} else {
					if (lyear < 10) {
						retStr = new StringBuffer(String.valueOf(month)).append(dateSepChar).append(day).append(dateSepChar).append("0").append(lyear).toString();
					} else {
						retStr = new StringBuffer(String.valueOf(month)).append(dateSepChar).append(day).append(dateSepChar).append(String.valueOf(lyear)).toString();
					}
				}
			} else if (dateChoice == 1) {
				// The day leads without padding and the month gets a leading zero, so day 7, month
				// 3, year 2005 gives "7-03-05".
				if (month < 10) {
					retStr = new StringBuffer(String.valueOf(day)).append(dateSepChar).append("0").append(month).append(dateSepChar).append(lyear).toString();
					if (lyear < 10) {
						retStr = new StringBuffer(String.valueOf(day)).append(dateSepChar).append("0").append(month).append(dateSepChar).append("0").append(lyear).toString();
					}
				} else {
					if (lyear < 10) {
						retStr = new StringBuffer(String.valueOf(day)).append(dateSepChar).append(month).append(dateSepChar).append("0").append(lyear).toString();
					} else {
						retStr = new StringBuffer(String.valueOf(day)).append(dateSepChar).append(month).append(dateSepChar).append(String.valueOf(lyear)).toString();
					}
				}
			} else {
				// The year leads without padding, and then the month and the day each get a zero
				// when below 10.
				if (month < 10) {
					retStr = new StringBuffer(String.valueOf(lyear)).append(dateSepChar).append("0").append(month).append(dateSepChar).append(day).toString();
					if (day < 10) {
						retStr = new StringBuffer(String.valueOf(lyear)).append(dateSepChar).append("0").append(month).append(dateSepChar).append("0").append(day).toString();
					}
				} else {
					if (day < 10) {
						retStr = new StringBuffer(String.valueOf(lyear)).append(dateSepChar).append(month).append(dateSepChar).append("0").append(day).toString();
					} else {
						retStr = new StringBuffer(String.valueOf(lyear)).append(dateSepChar).append(month).append(dateSepChar).append(String.valueOf(day)).toString();
					}
				}
			}
		}
		return retStr;
	}

	/**
	 * Same result as getLongDateStr().
	 */
	public String getDateStr3() {
		String retStr;
		retStr = getLongDateStr(dayOfWeek());
		return retStr;
	}

	/**
	 * Gives the month name, day and full year, such as "Mar 7, 2005". A month outside 1..12 makes
	 * monthStr return null, which String.valueOf prints as "null".
	 */
	public String getDateString() {
		String retStr;
		if (dateOk == 0) {
			retStr = "-----";
		} else {
			retStr = new StringBuffer(String.valueOf(monthStr())).append(" ").append(day).append(", ").append(year).toString();
		}
		return retStr;
	}

	/**
	 * Joins the weekday abbreviation, a space and the getDateStr form. The local i is ignored by
	 * dayOfWeekStr.
	 */
	public String getDayAndDateStr() {
		int i = 0;
		String dateStr, dayStr;
		dateStr = new String();
		dayStr = new String();
		dayStr = dayOfWeekStr(i);
		dayStr = new StringBuffer(String.valueOf(dayStr)).append(" ").toString();
		dateStr  = getDateStr();
		dayStr = new StringBuffer(String.valueOf(dayStr)).append(dateStr).toString();
		return dayStr;
	}

	public String getLongDateStr() {
		return getLongDateStr(dayOfWeek());
	}

	/**
	 * Prints the weekday, two spaces, and then full fields joined by " / " in dateChoice order.
	 * Month 3, day 7, year 2005 under choice 0 ends in "Mar / 7 / 2005". dateOk is not checked.
	 */
	String getLongDateStr(int DoWIndex) {
		String dateString;
		dateString = new String();
		if (dateChoice == 0) {
			dateString = new StringBuffer(String.valueOf(dayOfWeekStr(DoWIndex))).append("  ").append(monthStr()).append(" / ").append(day).append(" / ").append(year).toString();
		} else if (dateChoice == 1) {
			dateString = new StringBuffer(String.valueOf(dayOfWeekStr(DoWIndex))).append("  ").append(day).append(" / ").append(monthStr()).append(" / ").append(year).toString();
		} else {
			dateString = new StringBuffer(String.valueOf(dayOfWeekStr(DoWIndex))).append("  ").append(year).append(" / ").append(monthStr()).append(" / ").append(day).toString();
		}
		return dateString;
	}

	/**
	 * Reads hour, min and sec rather than packedTime, so those fields must be current.
	 */
	public String getLongTimeStr() {
		String retStr;
		retStr = new String();
		StringBuffer buff;
		// This uses ':' rather than timeSepChar. In 12-hour mode hour 0 prints as "12".
		if (timeChoice == 0) {
			if (hour == 12) {
				retStr = new StringBuffer(String.valueOf(hour)).append(":").append(min).append(":").append(sec).append(" PM").toString();
			} else if (hour > 12) {
				retStr = new StringBuffer(String.valueOf(hour - 12)).append(":").append(min).append(":").append(sec).append(" PM").toString();
			} else {
				retStr = new StringBuffer(String.valueOf(hour == 0 ? 12 : hour)).append(":").append(min).append(":").append(sec).append(" AM").toString();
			}
		} else {
			retStr = new StringBuffer(String.valueOf(hour)).append(":").append(min).append(":").append(sec).toString();
		}
		buff = new StringBuffer(retStr);
		// x is the position just after the first ':'. Inserting a zero at x pads the minutes.
		// After that the minutes are two digits wide, so y = x + 3 lands on the seconds. Example:
		// "9:5:3 AM" becomes "9:05:3 AM" and then "9:05:03 AM".
		int x = retStr.indexOf(':') + 1;
		int y = x + 3;
		if (min < 10) {
			buff.insert(x, "0");
			retStr = buff.toString();
		}
		if (sec < 10) {
			buff.insert(y, "0");
		}
		retStr = buff.toString();
		return retStr;
	}

	/**
	 * Rebuilds packedDate from the current fields on every call.
	 */
	public int getPackedDate() {
		packDate();
		return packedDate;
	}

	//@return int packedTime.
	public int getPackedTime() {return packedTime;}

	/**
	 * The accepted range includes 1440, which unpacks to hour 24 and prints as "12:00 AM", or
	 * "24:00" in 24-hour mode. unpackTime overwrites hour and min even when dashes are returned.
	 * Example: 545 gives hour 9, min 5, then "9:5 AM", padded to "9:05 AM".
	 */
	public String getTimeStr() {
		String retStr = new String();
		if ((packedTime >= 0) && (packedTime <= 1440)) {
			// packedTime is converted to an hour and a minute
			unpackTime();
			if (dateOk == 0) {
				retStr = "----";
			} else {
				if (timeChoice == 0) {
					if (hour == 0) {
						retStr = new StringBuffer("12").append(timeSepChar).append(min).append(" AM").toString();
					} else if (hour == 24) {
						retStr = new StringBuffer("12").append(timeSepChar).append(min).append(" AM").toString();
					} else if (hour == 12) {
						retStr = new StringBuffer(String.valueOf(hour)).append(timeSepChar).append(min).append(" PM").toString();
					} else if (hour > 12) {
						retStr = new StringBuffer(String.valueOf(hour - 12)).append(timeSepChar).append(min).append(" PM").toString();
					} else {
						retStr = new StringBuffer(String.valueOf(hour)).append(timeSepChar).append(min).append(" AM").toString();
					}
				} else {
					retStr = new StringBuffer(String.valueOf(hour)).append(timeSepChar).append(min).toString();
				}
				StringBuffer buff = new StringBuffer(retStr);
				if (min < 10) {
					int x = retStr.indexOf(timeSepChar) + 1;
					buff.insert(x, '0');
				}
				retStr = buff.toString();
			}
		} else {
			retStr = "----";
		}
		return retStr;
	}

	// @return true if 'this' date after 'a' date
	public boolean greaterThan(DateTime a) {
		// Orders by year, then month, then day, then packedTime. hour, min and sec are never
		// consulted.
		if (this.year == a.year) {
			if (this.month == a.month) {
				if (this.day == a.day) {
					if (this.packedTime == a.packedTime) {
						return false;
					} else if (this.packedTime > a.packedTime) {
						return true;
					} else {
						return false;
					}
				} else if (this.day > a.day) {
					return true;
				} else return false;
			} else if (this.month > a.month) {
				return true;
			} else return false;
		} else if (this.year > a.year) {
			return true;
		} else return false;
	}

	/**
	 * Same ordering as the DateTime overload. Passing any other sort.Compare implementation throws
	 * ClassCastException at the cast.
	 */
	@Override
	public boolean greaterThan(sort.Compare a) {
		if (this.year == ((DateTime) a).year) {
			if (this.month == ((DateTime) a).month) {
				if (this.day == ((DateTime) a).day) {
					if (this.packedTime == ((DateTime) a).packedTime) {
						return false;
					} else if (this.packedTime > ((DateTime) a).packedTime) {
						return true;
					} else {
						return false;
					}
				} else if (this.day > ((DateTime) a).day) {
					return true;
				} else return false;
			} else if (this.month > ((DateTime) a).month) {
				return true;
			} else return false;
		} else if (this.year > ((DateTime) a).year) {
			return true;
		} else return false;
	}

	// @return true if 'this' date after or equal 'a' date
	public boolean greaterThanOrEqual(DateTime a) {
		// Gives the same answer as !lessThan(a).
		if (this.year == a.year) {
			if (this.month == a.month) {
				if (this.day == a.day) {
					if (this.packedTime == a.packedTime) {
						return true;
					} else if (this.packedTime >= a.packedTime) {
						return true;
					} else {
						return false;
					}
				} else if (this.day >= a.day) {
					return true;
				} else return false;
			} else if (this.month >= a.month) {
				return true;
			} else return false;
		} else if (this.year >= a.year) {
			return true;
		} else return false;
	}

	/**
	 * At most one day is carried per call, and hour and min are left as they were.
	 */
	public void incMinute(int increment) {
		packedTime += increment;
		// roll over midnight
		if (packedTime >= 1440) {
			packedTime -= 1440;
			increment();
		}
	}

	/**
	 * The day is not adjusted, so Jan 31 becomes Feb 31. dayDiff avoids this by setting day to 1
	 * before stepping.
	 */
	public void incMonth() {
		if (month == 12) {
			month = 1;
			year++;
		} else
			month++;
	}

	/**
	 * Feb 28 goes to Feb 29 only in a leap year, and Feb 29 always goes to Mar 1. A month outside
	 * 1..12 matches no case and nothing changes.
	 */
	public void increment()  {
		switch (month) {
			case (1):   // January
			case (3):
			case (5):
			case (7):
			case (8):
			case (10):
				if (day == 31) {
					day = 1;
					month++;
				} else
					day++;
				break;
			case (2):   // February
				if (day == 28) {
					if (this.inLeapYear())
						day++;
					else {
						day = 1;
						month++;
					}
				} else if (day == 29) {
					day = 1;
					month++;
				} else
					day++;
				break;
			case (4):   // April
			case (6):
			case (9):
			case (11):
				if (day == 30) {
					day = 1;
					month++;
				} else
					day++;
				break;
			case (12):   // December
				if (day == 31) {
					day = 1;
					month = 1;
					year++;
				} else
					day++;
				break;
		}
	}

	/**
	 * Moves forward seven single days, so month and year boundaries are handled by increment.
	 */
	public void incWeek() {
		for (int i = 0; i<7; i++) {
			this.increment();
		}
	}

	/**
	 * Like decYear, leaves Feb 29 in place whatever the new year is.
	 */
	public void incYear() {
		year++;
	}

	// a leap year is evenly divisible by 4, except
	// years divisible by 100 are not leap years, except
	// years divisible by 400 which are leap years.
	public boolean inLeapYear() {
		// Example: 2024 is a leap year, 1900 is not, and 2000 is.
		if ((year % 4) == 0) {
			if ((year % 100) == 0) {
				if ((year % 400) == 0)
					return true;
				else
					return false;
			} else
				return true;
		} else
			return false;
	}

	/**
	 * Gives the same answer as !greaterThan(a), with packedTime breaking ties on the same date.
	 */
	public boolean lessOrEqual(DateTime a) {
		if (this.year == a.year) {
			if (this.month == a.month) {
				if (this.day == a.day) {
					if (this.packedTime == a.packedTime) {
						return true;
					} else if (this.packedTime <= a.packedTime) {
						return true;
					} else {
						return false;
					}
				} else if (this.day <= a.day) {
					return true;
				} else return false;
			} else if (this.month <= a.month) {
				return true;
			} else return false;
		} else if (this.year <= a.year) {
			return true;
		} else return false;
	}

	// @return true if date 'this' before 'a' date
	public boolean lessThan(DateTime a) {
		// Orders by the same key as greaterThan: year, month, day, then packedTime.
		if (this.year == a.year) {
			if (this.month == a.month) {
				if (this.day == a.day) {
					if (this.packedTime == a.packedTime) {
						return false;
					} else if (this.packedTime < a.packedTime) {
						return true;
					} else {
						return false;
					}
				} else if (this.day < a.day) {
					return true;
				} else return false;
			} else if (this.month < a.month) {
				return true;
			} else return false;
		} else if (this.year < a.year) {
			return true;
		} else return false;
	}

	/**
	 * Casts like the sort.Compare greaterThan, so any other implementation throws
	 * ClassCastException.
	 */
	@Override
	public boolean lessThan(sort.Compare a) {
		if (this.year == ((DateTime) a).year) {
			if (this.month == ((DateTime) a).month) {
				if (this.day == ((DateTime) a).day) {
					if (this.packedTime == ((DateTime) a).packedTime) {
						return false;
					} else if (this.packedTime < ((DateTime) a).packedTime) {
						return true;
					} else {
						return false;
					}
				} else if (this.day < ((DateTime) a).day) {
					return true;
				} else return false;
			} else if (this.month < ((DateTime) a).month) {
				return true;
			} else return false;
		} else if (this.year < ((DateTime) a).year) {
			return true;
		} else return false;
	}

	/**
	 * Prints the current local time in the format chosen by timeChoice.
	 */
	public static void main(String args[]) {
		DateTime t1 = new DateTime();
		t1.setCurrentTime();
		System.out.println(t1.getTimeStr());
		new DateTime();
	}

	/**
	 * Steps back k single days. A k of zero or less changes nothing.
	 */
	public void minusEqual(int k) {
		for (int i = 0; i < k; i++) {
			this.decrement();
		}
	}

	// returns the difference in minutes between this object and aTime.
	public int minuteDifference(DateTime aTime) {
		// Uses only hour, min and the day-of-month numbers. When aTime has the smaller day, 24
		// hours are added to this time. Example: this day 2 at 0:30, aTime day 1 at 23:50 gives
		// 1470 - 1430 = 40. Month, year and sec are ignored.
		int hrs1, hrs2, minutes1, minutes2, diff;
		if (aTime.day < this.day) {
			hrs1 = this.hour + 24;
		} else {
			hrs1 = this.hour;
		}
		minutes1 = hrs1 * 60 + this.min;
		minutes2 = aTime.hour * 60 + aTime.min;
		diff = minutes1 - minutes2;
		return  diff;
	}

	public String monthStr() {
		// Returns null rather than throwing for a month outside 1..12.
		if (month < 1 || month > 12)
			return null;
		return (IDS_MONTH[month - 1]);
	}

	public boolean notEqual(DateTime a) {
		// Gives the negation of equals(DateTime), so it also ignores the time.
		if (this.year == a.year) {
			if (this.month == a.month) {
				if (this.day == a.day) {
					return false;
				} else return true;
			} else return true;
		} else return true;
	}

	public void packDate() {
		// Gives year << 16 | month << 8 | day. Example: 2005, 3, 7 gives 2005 * 65536 + 3 * 256 +
		// 7 = 131400455. Month and day fit in one byte each.
		packedDate = (int) year;
		packedDate = packedDate << 8;
		packedDate += (int) month;
		packedDate = packedDate << 8;
		packedDate += (int) day;
	}

	public void packTime() {
		// Seconds are dropped. Example: 09:05 gives 545.
		packedTime = (hour) * 60 + min;
	}

	/**
	 * Steps forward k single days. A k of zero or less changes nothing.
	 */
	public void plusEqual(int k) {
		for (int i = 0; i < k; i++) {
			this.increment();
		}
	}

	//Returns the number of seconds this time stamp represents
	public long  seconds() {return (((long) hour) * (long) 60 * (long) 60 + (long) min * 60 + sec);}

	/**
	 * Calendar.MONTH counts from 0, so it gets 1 added. Calendar.HOUR is 0..11, so PM adds 12 to
	 * reach 0..23 before the time and the date are packed.
	 */
	public void setCurrentTime() {
		Calendar c = Calendar.getInstance();
		dateOk = 1;
		month = c.get(Calendar.MONTH);
		month++;
		day = c.get(Calendar.DAY_OF_MONTH);
		year = c.get(Calendar.YEAR);
		hour = c.get(Calendar.HOUR);
		min = c.get(Calendar.MINUTE);
		sec = c.get(Calendar.SECOND);
		if (c.get(Calendar.AM_PM) == Calendar.PM) {
			hour = hour + 12;
		}
		packedTime = (hour) * 60 + min;
		this.getPackedDate();
	}

	/**
	 * Setting the GMT zone makes the Calendar report its fields in UTC, and HOUR_OF_DAY is already
	 * 0..23. sec and packedDate are not updated here.
	 */
	public void setUTCTime() {
		Calendar c = Calendar.getInstance();
		dateOk = 1;
		c.setTimeZone(TimeZone.getTimeZone("GMT"));
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		year = c.get(Calendar.YEAR);
		hour = c.get(Calendar.HOUR_OF_DAY);
		min = c.get(Calendar.MINUTE);
		packedTime = (hour) * 60 + min;
		this.unpackTime();
	}

	/**
	 * packedDate and packedTime are not updated. Call packDate or getPackedDate if they are read.
	 */
	public void setDate(int mm, int dd, int yr) {
		month = mm;
		day = dd;
		year = yr;
		dateOk = 1;
	}

	/**
	 * Reverses packDate. The year takes every bit above the low 16 with no mask, unlike
	 * unpackDate(int). dateOk is left unchanged.
	 */
	public void setDate(long date) {
		day = (int) (date & 0xff);
		date = date >> 8;
		month = (int) (date & 0xff);
		date = date >> 8;
		year = (int) (date);
	}

	/**
	 * Scans at most the first 20 characters and drops spaces. The dateSepChar character, '-', '/'
	 * and '.' become token breaks, digits are kept, and any other character shows the error dialog
	 * and returns false. A run of more than ten digits overflows int, so Integer.parseInt throws
	 * an uncaught NumberFormatException.
	 */
	public boolean setDate(String str) {
		String retStr = new String();
		StringTokenizer token;
		for (int i=0; i < str.length() && i < 20; i++) {
			if (str.charAt(i) != ' ') {
				if (str.charAt(i) == dateSepChar.charAt(0) || str.charAt(i) == '-' || str.charAt(i) == '/' || str.charAt(i) == '.')
					retStr = new StringBuffer(String.valueOf(retStr)).append(' ').toString();
				else {
					if (Character.isDigit(str.charAt(i)))
						retStr = new StringBuffer(String.valueOf(retStr)).append(str.charAt(i)).toString();
					else {
						JOptionPane.showMessageDialog(null,
								new StringBuffer(IDS_DATE_NOT_REC).append("(").append(str).append(")").toString(),
								IDS_ERROR,
								JOptionPane.OK_OPTION);
						return false;
					}
				}
			}
		}
		// Fewer than three numbers is rejected before any field changes. Otherwise the fields are
		// assigned before validation, so a rejected string still changes them. For example,
		// "3/7/05" with dateChoice 0 gives month 3, day 7, year 2005.
		token = new StringTokenizer(retStr);
		if (token.countTokens() < 3) {
			JOptionPane.showMessageDialog(null,
					new StringBuffer(IDS_DATE_NOT_REC).append("(").append(str).append(")").toString(),
					IDS_ERROR,
					JOptionPane.OK_OPTION);
			return false;
		}
		if (dateChoice == 0) {
			month = Integer.parseInt(token.nextToken());
			day = Integer.parseInt(token.nextToken());
			year = Integer.parseInt(token.nextToken());
		} else if (dateChoice == 1) {
			day = Integer. parseInt (token.nextToken());
			month = Integer.parseInt(token.nextToken());
			year = Integer.parseInt(token.nextToken());
		} else {
			year = Integer.parseInt (token.nextToken());
			month = Integer.parseInt(token.nextToken());
			day = Integer.parseInt(token.nextToken());
		}
		// Years 80..99 map to the 1900s and years below 80 to the 2000s.
		if (year >= 80 && year < 100) {
			year += 1900;
		} else if (year < 80) {
			year += 2000;
		}
		// The day is checked against the month length for the year just parsed. Example: "2/29/23"
		// gives year 2023, where February has 28 days, so the string is rejected. On rejection
		// dateOk is not reset.
		if (month >= 1 && month <= 12) {
			if (day >= 1 && day <= daysInMonth(month)) {
				dateOk = 1;
				return true;
			} else {
				JOptionPane.showMessageDialog(null,
						new StringBuffer(IDS_DATE_NOT_REC).append("(").append(str).append(")").toString(),
						IDS_ERROR,
						JOptionPane.OK_OPTION);
				return false;
			}
		} else {
			JOptionPane.showMessageDialog(null,
					new StringBuffer(IDS_DATE_NOT_REC).append("(").append(str).append(")").toString(),
					IDS_ERROR,
					JOptionPane.OK_OPTION);
			return false;
		}
	}

	/**
	 * Reads the argument as fractional hours and rounds to the nearest minute, so 9.5 gives 9:30.
	 * A fraction within half a minute of the next hour gives min 60, so packedTime then equals the
	 * next hour's value. The return value is always 0.
	 */
	public int setTime(double ttime) {

		hour = (int) ttime;
		min = (int) ((ttime - hour) * 60. + 0.5);
		sec = 0;
		packedTime = hour * 60 + min;
		return 0;
	}

	/**
	 * Scans at most 20 characters and drops spaces, 'm' and 'M'. An 'a' sets AM and a 'p' sets PM,
	 * and seeing both rejects the string. The timeSepChar character, ':' and '.' become token
	 * breaks. Any other non-digit rejects the string. Tokens beyond the first two are ignored.
	 */
	public boolean setTime(String str) {
		String retStr = new String();
		boolean hasAM = false, hasPM = false;
		StringTokenizer token;
		for (int i=0; i < str.length() && i < 20; i++) {
			if (str.charAt(i) != ' ' && str.charAt(i) != 'm' && str.charAt(i) != 'M') {
				if (str.charAt(i) == 'a' || str.charAt(i) == 'A') {
					if (hasPM) {
						JOptionPane.showMessageDialog(null,
								new StringBuffer(IDS_TIME_NOT_REC).append("(").append(str).append(")").toString(),
								IDS_ERROR,
								JOptionPane.OK_OPTION);
						return false;
					} else {
						hasAM = true;
					}
				} else if (str.charAt(i) == 'p' || str.charAt(i) == 'P') {
					if (hasAM) {
						JOptionPane.showMessageDialog(null,
								new StringBuffer(IDS_TIME_NOT_REC).append("(").append(str).append(")").toString(),
								IDS_ERROR,
								JOptionPane.OK_OPTION);
						return false;
					} else {
						hasPM = true;
					}
				} else if (str.charAt(i) == timeSepChar.charAt(0) || str.charAt(i) == ':' || str.charAt(i) == '.') {
					retStr = new StringBuffer(String.valueOf(retStr)).append(' ').toString();
				} else if (Character.isDigit(str.charAt(i))) {
					retStr = new StringBuffer(String.valueOf(retStr)).append(str.charAt(i)).toString();
				} else {
					JOptionPane.showMessageDialog(null,
							new StringBuffer(IDS_TIME_NOT_REC).append("(").append(str).append(")").toString(),
							IDS_ERROR,
							JOptionPane.OK_OPTION);
					return false;
				}
			}
		}
		if (retStr.length() == 0) {
			JOptionPane.showMessageDialog(null,
					new StringBuffer(IDS_TIME_NOT_REC).append("(").append(str).append(")").toString(),
					IDS_ERROR,
					JOptionPane.OK_OPTION);
			return false;
		}
		// A single number is rejected. hour and min are written before the range check.
		token = new StringTokenizer(retStr);
		if (token.countTokens() < 2) {
			JOptionPane.showMessageDialog(null,
					new StringBuffer(IDS_TIME_NOT_REC).append("(").append(str).append(")").toString(),
					IDS_ERROR,
					JOptionPane.OK_OPTION);
			return false;
		}
		// 12 AM becomes hour 0, and PM adds 12 except to 12 itself. Example: "3:15pm" gives 15:15
		// and packedTime 915. "13:00 pm" gives 25 and fails the range check below.
		if (hasAM) {
			hour = Integer.parseInt(token.nextToken());
			min = Integer.parseInt(token.nextToken());

			if (hour == 12) hour = 0;
		} else if (hasPM) {
			hour = Integer.parseInt(token.nextToken());
			min = Integer.parseInt(token.nextToken());
			if (hour != 12) {
				hour = hour + 12;
			}
		} else {
			hour = Integer.parseInt(token.nextToken());
			min = Integer.parseInt(token.nextToken());
		}
		if (hour >= 0 && hour <= 23) {
			if (min >= 0 && min < 60) {
				// Only packedTime is derived here. sec keeps its old value.
				packedTime = hour * 60 + min;
 				return true;
			} else {
				JOptionPane.showMessageDialog(null,
						new StringBuffer(IDS_TIME_NOT_REC).append("(").append(str).append(")").toString(),
						IDS_ERROR,
						JOptionPane.OK_OPTION);
				return false;
			}
		} else {
			JOptionPane.showMessageDialog(null,
					new StringBuffer(IDS_TIME_NOT_REC).append("(").append(str).append(")").toString(),
					IDS_ERROR,
					JOptionPane.OK_OPTION);
			return false;
		}
	}

	/**
	 * Uses the same mapping as getDateStr. Example: 2005 gives 5, 1999 gives 99, and 1850 gives
	 * -50.
	 */
	public static int twoDigitYear(int year) {
		if (year >= 2000) return year - 2000;
		return year - 1900;
	}

	public void unpackDate() {
		unpackDate(packedDate);
	}

	//sets day, month, year from packedDate
	public void unpackDate(int date) {
		// The year is masked to 16 bits, so a packDate round trip keeps years 0..65535.
		packedDate = date;
		day = date & 0xff;
		date = date >> 8;
		month = date & 0xff;
		date = date >> 8;
		year = date & 0xffff;
	}

	//sets hour and minute from packedTime
	public void unpackTime() {
		unpackTime(packedTime);
	}

	/**	converts a minute count to hour and minutes
	 * @param p minutes since midnight
	 */
	public void unpackTime(int p) {
		// Also stores p as packedTime. Example: 545 gives hour 9, min 5. sec is left unchanged.
		packedTime = p;
		hour = packedTime / 60;
		min = packedTime % 60;
	}
}
