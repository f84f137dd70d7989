package relational.ranking.aggregation.projection;

import relational.ranking.Tuple;
import relational.ranking.aggregation.Aggregator;

/**
 * Class for projection aggregators.
 */
public class Project extends Aggregator {
	private int component;
	private Aggregator aggregator;
	
	/**
	 * Constructor for projection aggregators.
	 * @param component component of n-tuple to project to, if -1,  then project is just a  placeholder (used not to mess up aggregator subsets elsewhere in the code )
	 * @param a aggregator to apply for transformed values
	 */
	public Project( int component, Aggregator a) {
		// Example: component 2 with Mean gives the name "projection2_mean". Because identity is by
		// name, projections with the same component and sub-aggregator are equal.
		super( String.format( "projection%d", component));
		input_types.add( Aggregator.TYPE_TUPLE);
		output_type = "unknown";
		is_projection = true;
		
		this.component = component;
		this.aggregator = a;
		if ( aggregator != null) {
			/* Add subaggregator name to aggregator name */
			this.name = name + "_" + aggregator.get_name();
			// The output type is taken from the sub-aggregator. Without one it stays "unknown".
			output_type = aggregator.get_ouput_type();
		}
	}
	
	public Object aggregate_flat( Object[] values) {
		// Every value must be a Tuple. The projected components are passed on in the same order.
		Object[] components = new Object[ values.length];
		for ( int i = 0; i < components.length; i++)
			components[i] = ( ( Tuple) values[i]).getComponent( component);
		
		return aggregator.aggregate_flat( components);
	}
}
