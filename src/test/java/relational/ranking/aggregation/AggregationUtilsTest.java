/*
 * Checks each aggregator on a numeric group and on an empty group, and checks that the flattening
 * aggregators merge groups.
 */
package relational.ranking.aggregation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class AggregationUtilsTest {

    @Test
    public void aggregatesEachGroupAndFlattensGroups() {
        // Each inner array is one group, and aggregate returns one result per group in order.
        Object[][] numbers = { { 1.0, 3.0, 3.0 }, {} };
        assertArrayEquals(new Object[] { 1.0, Double.POSITIVE_INFINITY }, AggregationUtils.MIN.aggregate(numbers));
        assertArrayEquals(new Object[] { 3.0, Double.NEGATIVE_INFINITY }, AggregationUtils.MAX.aggregate(numbers));
        // The first group gives (1 + 3 + 3) / 3; the empty group is expected to give positive
        // infinity.
        assertArrayEquals(new Object[] { 7.0 / 3, Double.POSITIVE_INFINITY }, AggregationUtils.MEAN.aggregate(numbers));
        assertArrayEquals(new Object[] { 7.0, 0.0 }, AggregationUtils.SUM.aggregate(numbers));
        assertArrayEquals(new Object[] { 3.0, 0.0 }, AggregationUtils.COUNT.aggregate(numbers));
        // Only the distinct values 1.0 and 3.0 count.
        assertArrayEquals(new Object[] { 2.0, 0.0 }, AggregationUtils.COUNT_UNIQUE.aggregate(numbers));
        // "a" appears twice and "b" once, so the mode is "a".
        assertArrayEquals(new Object[] { "a", Aggregator.MODE_OF_EMPTY_LIST },
            AggregationUtils.MODE.aggregate(new Object[][] { { "b", "a", "a" }, {} }));

        Object[][] groups = { { 1.0, 3.0 }, {}, { 3.0 } };
        // The empty middle group adds nothing to the result.
        assertArrayEquals(new Object[] { 1.0, 3.0, 3.0 }, AggregationUtils.FLATTEN.aggregate(groups));
        // The results are compared as sets, so neither order nor duplicates are checked.
        assertEquals(new HashSet<Object>(Arrays.asList(1.0, 3.0)),
            new HashSet<Object>(Arrays.asList(AggregationUtils.FLATTEN_UNIQUE.aggregate(groups))));
    }
}
