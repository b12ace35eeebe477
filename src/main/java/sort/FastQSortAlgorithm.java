package sort;

/**
	Sorts an array of Compare objects in place, in ascending order (a quicksort that leaves the
	short runs to an insertion sort).
*/
public class FastQSortAlgorithm {

	public static void sort(Compare a[]) throws Exception {
		quickSort(a, 0, a.length - 1);
		insertionSort(a, 0, a.length - 1);
	}

	private static void quickSort(Compare a[], int lo, int hi) {
		if (hi - lo <= 4)
			return;
		int mid = (lo + hi) / 2;
		if (a[mid].lessThan(a[lo])) swap(a, lo, mid);
		if (a[hi].lessThan(a[lo])) swap(a, lo, hi);
		if (a[hi].lessThan(a[mid])) swap(a, mid, hi);
		swap(a, mid, hi - 1);
		Compare pivot = a[hi - 1];
		int i = lo, j = hi - 1;
		for (;;) {
			while (a[++i].lessThan(pivot));
			while (a[--j].greaterThan(pivot));
			if (j < i)
				break;
			swap(a, i, j);
		}
		swap(a, i, hi - 1);
		quickSort(a, lo, j);
		quickSort(a, i + 1, hi);
	}

	private static void insertionSort(Compare a[], int lo, int hi) {
		for (int i = lo + 1; i <= hi; i++) {
			Compare v = a[i];
			int j = i;
			while (j > lo && a[j - 1].greaterThan(v)) {
				a[j] = a[j - 1];
				j--;
			}
			a[j] = v;
		}
	}

	private static void swap(Compare a[], int i, int j) {
		Compare t = a[i];
		a[i] = a[j];
		a[j] = t;
	}
}
