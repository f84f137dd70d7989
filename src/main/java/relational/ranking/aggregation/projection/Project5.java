/*
 * Projects each tuple to component 5, then applies the given aggregator.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 5.
 */
public class Project5 extends Project {

	public Project5(Aggregator a) {
		super(5, a);
	}

}
