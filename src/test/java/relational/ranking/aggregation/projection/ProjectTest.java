/*
 * Checks that Project1 applies its wrapped aggregator to component 1 of each tuple: the mean of
 * 30.0 and 20.0 is 25.0.
 */
package relational.ranking.aggregation.projection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import relational.ranking.Tuple;
import relational.ranking.aggregation.AggregationUtils;

public class ProjectTest {

    @Test
    public void aggregatesTheProjectedComponentOfTuples() {
        Project1 mean_of_ages = new Project1(AggregationUtils.MEAN);
        assertEquals(25.0, mean_of_ages.aggregate_flat(new Object[] { new Tuple("bob", 30.0), new Tuple("cid", 20.0) }));
    }
}
