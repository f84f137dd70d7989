/*
 * Projects each tuple to component 3, then applies the given aggregator.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 3.
 */
public class Project3 extends Project {

	public Project3(Aggregator a) {
		super(3, a);
	}

}
