package relational.ranking.aggregation;

import java.util.HashSet;

/**
 * Base class for aggregating lists of values, making the information into basic form.
 *  
 * Most aggregators input and output numbers or atoms.
 */
public class Aggregator implements Comparable<Aggregator> {
	
	/* Result of mode over an empty list */
	public final static String MODE_OF_EMPTY_LIST = "Nothing to see here";
	/* Input and output types */
	public final static String TYPE_NUMERIC = "numeric";
	public final static String TYPE_NOMINAL = "nominal";
	public final static String TYPE_TYPE = "type";
	public final static String TYPE_TUPLE = "tuple";
	public final static String TYPE_SAME_AS_INPUT = "as input";
	
	protected String name;
	protected HashSet<String> input_types;
	protected String output_type;
	protected boolean is_projection;
	
	/**
	 * Constructor for Aggregator, which is basically a wrapper for the actual aggregating function.
	 * Function is applied in {@link Aggregator#aggregate_flat} to lists of atoms or selections out of tuples.
	 */
	public Aggregator( String name) {
		this.name = name;
		this.input_types = new HashSet<String>();
		// Subclass constructors fill input_types and set output_type after this runs.
		this.output_type = null;
		this.is_projection = false;
	}
	
	public String toString() {
		return name;	
	}
	
	/** To use aggregators in sets */
	public boolean equals( Object other) {
		// Identity is the name alone, as in hashCode and compareTo. Two aggregators with the same
		// name collapse in sets and maps.
		Aggregator o = (Aggregator) other;
		return name.equals( o.name);
	}
	
	/** To use aggregators in sorted structures */
	public int compareTo( Aggregator a) {
		return name.compareTo( a.name);
	}
	
	/** To use aggregator in hash based structures */
	public int hashCode() {
		return name.hashCode();
	}
	
	public String get_name() {
		return name;
	}

	/**
	 * Aggregates given list of atoms into a single atom. 
	 * @param values values to aggregate over
	 * @return aggregated value 
	 */
	public Object aggregate_flat( Object[] values) {
		// Subclasses must override this. Flatten and FlattenUnique also override aggregate, so
		// their results do not come from here.
		throw new RuntimeException("This should be implemented by a subclass.");
	}
	
	/**
	 * Separately aggregates groups of values. 
	 * @param values groups of atoms, each group is a set of values for a crisp group
	 * @return aggregated values for each group
	 */
	public Object[] aggregate( Object[][] values) {
		// One result per group, in group order. If aggregate_flat throws ArrayStoreException, that
		// slot stays null and the loop continues. Other exceptions propagate.
		Object[] aggregated = new Object[ values.length];
		for ( int i = 0; i < aggregated.length; i++)
			try {
				aggregated[i] = aggregate_flat( values[i]);
			} catch (ArrayStoreException e) {
				e.printStackTrace();
			}
		return aggregated;
	}
	
	/**
	 * @return {@link String} type of the output of the given aggregator
	 */
	public String get_ouput_type() {
		// Besides a concrete type, this may be TYPE_SAME_AS_INPUT, "unknown" for a placeholder
		// projection, or null for the base class.
		return output_type;
	}
}
