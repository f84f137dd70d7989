/*
 * Holds one shared instance of each aggregator and groups them into arrays that callers choose
 * from by the kind of values being aggregated. The instances are static and final, so all users
 * share them, and because aggregators compare and hash by name, they also match any other
 * aggregator built with the same name.
 */
package relational.ranking.aggregation;

import relational.ranking.aggregation.nominal.Mode;
import relational.ranking.aggregation.numeric.Max;
import relational.ranking.aggregation.numeric.Mean;
import relational.ranking.aggregation.numeric.Min;
import relational.ranking.aggregation.numeric.Sum;
import relational.ranking.aggregation.other.Count;
import relational.ranking.aggregation.other.CountUnique;
import relational.ranking.aggregation.other.Flatten;
import relational.ranking.aggregation.other.FlattenUnique;
import relational.ranking.aggregation.projection.Project;

/**
 * Class with all existing aggregation functions
 */
public abstract class AggregationUtils {

	/* Available aggregators ------------------------- */
	
	public static final Flatten FLATTEN = new Flatten();
	public static final FlattenUnique FLATTEN_UNIQUE = new FlattenUnique();
	
	public static final Count COUNT = new Count();
	public static final CountUnique COUNT_UNIQUE = new CountUnique();
	
	public static final Min MIN = new Min();
	public static final Max MAX = new Max();
	public static final Mean MEAN = new Mean();
	public static final Sum SUM = new Sum();
	
	public static final Mode MODE = new Mode();
	
	/**
	 * Placeholder with component -1 and no sub-aggregator, so its name formats to projection-1 and
	 * its output type stays unknown.
	 */
	public static final Project PROJECTION = new Project(-1, null);
	
	/* For using all defined aggregators */
	public static final Aggregator[] ALL_AGGREGATORS = new Aggregator[] { FLATTEN, FLATTEN_UNIQUE, COUNT, COUNT_UNIQUE, MIN, MAX, MEAN, SUM, MODE, PROJECTION };
	/* For using only aggregators accepting numeric values */
	public static final Aggregator[] NUMERIC_AGGREGATORS = new Aggregator[] { FLATTEN, FLATTEN_UNIQUE, COUNT, COUNT_UNIQUE, MIN, MAX, MEAN, SUM };
	/**
	 * Mode takes the place of min, max, mean and sum, which cast values to double.
	 */
	public static final Aggregator[] NOMINAL_AGGREGATORS = new Aggregator[] { FLATTEN, FLATTEN_UNIQUE, COUNT, COUNT_UNIQUE, MODE };
	/**
	 * Only these three list the tuple type among their inputs.
	 */
	public static final Aggregator[] COMPLEX_ENOUGH_AGGREGATORS = new Aggregator[] { COUNT, COUNT_UNIQUE, PROJECTION };
	/**
	 * Empty-input results: min and mean give positive infinity, max gives negative infinity, mode
	 * gives its placeholder string.
	 */
	public static final Object[] CRITICAL_VALUES = new Object[] { Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Aggregator.MODE_OF_EMPTY_LIST };
}
