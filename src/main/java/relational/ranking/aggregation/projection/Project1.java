/*
 * Projects each tuple to component 1, then applies the given aggregator.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 1.
 */
public class Project1 extends Project {

    public Project1(Aggregator a) {
        super(1, a);
    }

}
