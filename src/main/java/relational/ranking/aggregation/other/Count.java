package relational.ranking.aggregation.other;

import java.util.Arrays;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for counting number of items in values list.
 */
public class Count extends Aggregator {
	
	public Count() {
		super( "count");
		input_types.addAll( Arrays.asList( new String[] { 
				Aggregator.TYPE_NUMERIC, Aggregator.TYPE_NOMINAL, Aggregator.TYPE_TYPE, Aggregator.TYPE_TUPLE }));
		output_type = Aggregator.TYPE_NUMERIC;
	}
	
	/**
	 * Count number of items in the list.
	 * @param values values to count
	 * @return number of values 
	 */
	public Object aggregate_flat( Object[] values) {
		// Returned as a double so it matches the numeric output type. Duplicates and nulls are
		// counted. Example: 3 values give 3.0.
		return ( double) values.length;
	}
}
