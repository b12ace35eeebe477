package database.rain;

import java.util.Vector;

import sort.Compare;
import sort.FastQSortAlgorithm;

/**
	The rain records of the database, kept in year order by sort().
*/
class RainRecordPtrs extends Vector {

	public void sort() {
		Compare a[] = new Compare[size()];
		copyInto(a);
		try {
			FastQSortAlgorithm.sort(a);
		}
		catch (Exception e) {
			return;
		}
		for (int i = 0; i < a.length; i++)
			setElementAt(a[i], i);
	}
}
