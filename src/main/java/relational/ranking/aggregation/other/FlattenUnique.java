package relational.ranking.aggregation.other;

import java.util.Arrays;
import java.util.HashSet;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for removing grouping from given input lists and leaving only distinct values.
 */
public class FlattenUnique extends Aggregator {
	
	public FlattenUnique() {
		super( "flattenUnique");
		input_types.addAll( Arrays.asList( new String[] { 
				Aggregator.TYPE_NOMINAL, Aggregator.TYPE_NUMERIC, Aggregator.TYPE_TYPE }));
		output_type = Aggregator.TYPE_SAME_AS_INPUT;
	}
	
	/**
	 * Converts list of lists (corresponding to each group) into a single list of all the values for quantification.
	 * Values are unique in the resulting list.
	 * @param values groups of atoms, each group is a set of values for a crisp group
	 * @return list of unique flattened values
	 */
	public Object[] aggregate( Object[][] values) {
		/* Use set of atoms to identify distinct values and store them */
		HashSet<Object> s = new HashSet<Object>();
		// Duplicates are removed across groups as well as within them.
		for ( Object[] a: values)
			for ( Object v: a)
				s.add( v);
		
		// Order follows the HashSet, not the input. Example: {{1, 2}, {2}} gives 1 and 2 in set
		// order.
		return s.toArray( new Object[0]);
	}
	
	/**
	 * Returns the same array unchanged, without removing duplicates.
	 */
	public Object aggregate_flat( Object[] values) {
		/* Empty aggregation */
		return values;
	}
}
