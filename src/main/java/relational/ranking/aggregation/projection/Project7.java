/*
 * Projects each tuple to component 7, then applies the given aggregator to them.
 */
package relational.ranking.aggregation.projection;

import relational.ranking.aggregation.Aggregator;

/**
 * Projection to the component 7.
 */
public class Project7 extends Project {

    public Project7(Aggregator a) {
            super(7, a);
    }

}
