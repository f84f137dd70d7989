package relational.ranking.aggregation.nominal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import relational.ranking.aggregation.Aggregator;

/**
 * Aggregator for computing mode (most common value) of given values.
 */
public class Mode extends Aggregator {
	
	public Mode() {
		super( "mode");
		input_types.addAll( Arrays.asList( new String[] { Aggregator.TYPE_NOMINAL, Aggregator.TYPE_TYPE }));
		output_type = TYPE_SAME_AS_INPUT;
	}
	
	/**
	 * Compute the most common value from given list of atom values.
	 * @param values values to compute mode over
	 * @return mode of the values
	 */
	public Object aggregate_flat( Object[] values) {
		
		/* Count occurrences of each value */
		HashMap<Object,Integer> counts = new HashMap<Object,Integer>();
		for ( Object o: values) {
			if ( !counts.containsKey( o))
				counts.put( o, 0);
			// Example: {a, a, b} gives counts a=2, b=1, so the mode is a.
			counts.put( o, counts.get( o) + 1);
		}
		
		// This is empty only when values has no elements.
		if ( counts.size() > 0) {
			/* Find most common value */
			int max_c = 0;
			Object most_common = null;
			for ( Map.Entry<Object, Integer> e: counts.entrySet()) {
				// The strict comparison keeps the first key reached with the top count. On ties
				// the winner follows HashMap iteration order, not input order.
				if ( e.getValue() > max_c) {
					max_c = e.getValue();
					most_common = e.getKey();
				}
			}
			return most_common;
		}
		else
			/* If mode is undefined, give the placeholder value */
			return Aggregator.MODE_OF_EMPTY_LIST;
	}
}
