package sort;

/**
	Ordering used by FastQSortAlgorithm. Implemented by DateTime, RainRecord and SumVariable.
*/
public interface Compare {
	public boolean greaterThan(Compare obj);

	public boolean lessThan(Compare obj);

	public Object copy();
}
