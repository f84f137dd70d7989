package relational.ranking.aggregation.numeric;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for computing sum of atom values.
 */
public class Sum extends Aggregator {
	
	public Sum() {
		super( "sum");
		input_types.add( Aggregator.TYPE_NUMERIC);
		output_type = Aggregator.TYPE_NUMERIC;
	}
	
	/**
	 * Compute sum from given list of atom values.
	 * If the list is empty, the value is 0.
	 * @param values values to sum over
	 * @return sum 
	 */
	public Object aggregate_flat( Object[] values) {
		double sum = 0;
		for ( Object o: values) {
			// Each value must be a boxed Double. An empty list gives 0.0, which is not in
			// CRITICAL_VALUES.
			double v = ( double) o;
			sum += v;
		}
		return sum;
	}
}
