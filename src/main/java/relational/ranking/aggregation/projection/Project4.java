/*
 * Projects each tuple to component 4, then applies the given aggregator.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 4.
 */
public class Project4 extends Project {

	public Project4(Aggregator a) {
		super(4, a);
	}

}
