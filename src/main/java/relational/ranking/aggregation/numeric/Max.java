package relational.ranking.aggregation.numeric;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for computing maximum value of given values.
 */
public class Max extends Aggregator {
	
	public Max() {
		super( "max");
		input_types.add( Aggregator.TYPE_NUMERIC);
		output_type = Aggregator.TYPE_NUMERIC;
	}
	
	/**
	 * Compute maximum value from given list of atom values.
	 * If the list is empty, negative infinity is returned.
	 * @param values values to compute maximum over
	 * @return maximum value 
	 */
	public Object aggregate_flat( Object[] values) {
		// With no values this negative infinity is returned, which is listed in CRITICAL_VALUES.
		double max = Double.NEGATIVE_INFINITY;
		for ( Object o: values) {
			// Each value must be a boxed Double. Any other type, such as Integer, makes the cast
			// throw ClassCastException.
			double v = ( double) o;
			if ( v > max)
				max = v;
		}
		return max;
	}
}
