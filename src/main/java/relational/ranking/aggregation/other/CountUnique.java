package relational.ranking.aggregation.other;

import java.util.Arrays;
import java.util.HashSet;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for computing number of unique items in values list.
 */
public class CountUnique extends Aggregator {
	
	public CountUnique() {
		super( "countUnique");
		input_types.addAll( Arrays.asList( new String[] { 
				Aggregator.TYPE_NUMERIC, Aggregator.TYPE_NOMINAL, Aggregator.TYPE_TYPE, Aggregator.TYPE_TUPLE }));
		output_type = Aggregator.TYPE_NUMERIC;
	}
	
	/**
	 * Count number of distinct values in the list
	 * @param values values to count
	 * @return number of distinct values
	 */
	public Object aggregate_flat( Object[] values) {
		HashSet<Object> s = new HashSet<Object>();
		// Distinctness follows equals and hashCode, and a null counts as one value.
		s.addAll( Arrays.asList( values));
		// Example: {a, a, b} gives 2.0. An empty list gives 0.0.
		return ( double) s.size();
	}
}
