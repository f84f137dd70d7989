/*
 * Projects each tuple to component 0, then applies the given aggregator.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 0.
 */
public class Project0 extends Project {

	public Project0(Aggregator a) {
		super(0, a);
	}

}
