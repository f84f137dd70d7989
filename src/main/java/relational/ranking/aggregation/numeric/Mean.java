package relational.ranking.aggregation.numeric;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for computing mean value of given values.
 */
public class Mean extends Aggregator {
	
	public Mean() {
		super( "mean");
		input_types.add( Aggregator.TYPE_NUMERIC);
		output_type = Aggregator.TYPE_NUMERIC;
	}
	
	/**
	 * Compute mean value from given list of atom values.
	 * If the list is empty, positive infinity is returned.
	 * @param values values to compute mean over
	 * @return mean value 
	 */
	public Object aggregate_flat( Object[] values) {
		if ( values.length == 0)
			return Double.POSITIVE_INFINITY;
		double mean = 0;
		for ( Object o: values) {
			double v = 0;
			try {
				// A value that fails the cast adds 0 but still counts in the divisor.
				v = ( double) o;
			} catch ( ClassCastException e) {
				e.printStackTrace();
			}
			mean += v;
		}
		// Example: {1.0, 2.0, 6.0} gives 9.0 / 3 = 3.0.
		return mean / values.length;
	}
}
