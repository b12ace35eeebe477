/*
 * Sorts 40 DateTime values with random months, days 1–28, years 2000–2004 and minutes of day,
 * seeded with 7 so each run sorts the same input, then checks with lessThan that no neighbour
 * comes before the one ahead of it.
 */
package sort;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

import datetime.DateTime;

class FastQSortAlgorithmTest {

	@Test
	void datesComeOutInAscendingOrder() throws Exception {
		Random random = new Random(7);
		DateTime[] dates = new DateTime[40];
		for (int i = 0; i < dates.length; i++) {
			dates[i] = new DateTime();
			dates[i].setDate(1 + random.nextInt(12), 1 + random.nextInt(28), 2000 + random.nextInt(5));
			dates[i].packedTime = random.nextInt(1440);
		}
		FastQSortAlgorithm.sort(dates);
		for (int i = 1; i < dates.length; i++)
			assertTrue(!dates[i].lessThan(dates[i - 1]));
	}
}
