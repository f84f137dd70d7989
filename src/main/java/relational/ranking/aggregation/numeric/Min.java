package relational.ranking.aggregation.numeric;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for computing minimum value of given values.
 */
public class Min extends Aggregator {
	
	public Min() {
		super( "min");
		input_types.add( Aggregator.TYPE_NUMERIC);
		output_type = Aggregator.TYPE_NUMERIC;
	}
	
	/**
	 * Compute minimum value from given list of atom values.
	 * If the list is empty, positive infinity is returned.
	 * @param values values to compute minimum over
	 * @return minimum value 
	 */
	public Object aggregate_flat( Object[] values) {
		// With no values this positive infinity is returned, the same as Mean on empty input.
		double min = Double.POSITIVE_INFINITY;
		for ( Object o: values) {
			// Each value must be a boxed Double. Other types make the cast throw.
			double v = ( double) o;
			if ( v < min)
				min = v;
		}
		return min;
	}
}
