/*
 * Projects each tuple to component 2, then applies the given aggregator.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 2.
 */
public class Project2 extends Project {

	public Project2(Aggregator a) {
		super(2, a);
	}

}
