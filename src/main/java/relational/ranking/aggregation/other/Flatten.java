package relational.ranking.aggregation.other;

import java.util.Arrays;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for removing grouping from given input lists (groups).
 */
public class Flatten extends Aggregator {

	public Flatten() {
		super( "flatten");
		input_types.addAll( Arrays.asList( new String[] { 
				Aggregator.TYPE_NOMINAL, Aggregator.TYPE_NUMERIC, Aggregator.TYPE_TYPE }));
		output_type = Aggregator.TYPE_SAME_AS_INPUT;
	}
	
	/**
	 * Converts list of lists (corresponding to each group) into a single list of all the values for quantification.
	 * @param values groups of atoms, each group is a set of values for a crisp group
	 * @return list of flattened values
	 */
	public Object[] aggregate( Object[][] values) {
		/* Count total number of values among all the groups */
		int n = 0;
		// The first pass only sizes the result array. The second pass fills it, keeping group
		// order and element order within each group.
		for ( Object[] array: values)
			n += array.length;
		/* Write each element into a single long list */
		Object[] aggregated = new Object[ n];
		n = 0;
		for ( Object[] a: values)
			for ( Object o: a) {
				// Example: {{1, 2}, {3}} becomes {1, 2, 3}.
				aggregated[ n] = o;
				n = n + 1;
			}
		
		return aggregated;
	}
	
	/**
	 * Returns the same array unchanged.
	 */
	public Object aggregate_flat( Object[] values) {
		/* Empty aggregation */
		return values;
	}
}
