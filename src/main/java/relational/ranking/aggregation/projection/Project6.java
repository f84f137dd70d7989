/*
 * Projects each tuple to component 6, then applies the given aggregator.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 6.
 */
public class Project6 extends Project {

	public Project6(Aggregator a) {
		super(6, a);
	}

}
