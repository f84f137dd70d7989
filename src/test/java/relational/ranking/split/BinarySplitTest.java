/*
 * Checks BinarySplit's printed form and get_test_values on a family database where cid has no age.
 * It covers dropping or keeping critical values, fresh-variable settings, projections and the
 * static TEST_VALUE_MEMO. The call is expected to leave the example's unbound variables unset
 * afterwards.
 */
package relational.ranking.split;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import relational.ranking.Relation;
import relational.ranking.Tuple;
import relational.ranking.aggregation.AggregationUtils;
import relational.ranking.aggregation.Aggregator;
import relational.ranking.aggregation.projection.Project1;
import relational.ranking.comparison.ComparisonUtils;
import relational.ranking.variable.Variable;
import relational.ranking.variable.VariableVariable;

public class BinarySplitTest {
    // ann's children are bob (30) and cid (no age); bob's child is dan (5)
    private Relation father_of = new Relation("fatherOf", new ArrayList<>(Arrays.asList(
        new Tuple("ann", "bob"), new Tuple("ann", "cid"), new Tuple("bob", "dan"))));
    private Relation age = new Relation("age", new ArrayList<>(Arrays.asList(new Tuple("bob", 30.0), new Tuple("dan", 5.0))));
    /**
     * JUnit makes a new instance for each test, so every test starts from the example built in the
     * constructor.
     */
    private HashMap<String, Variable> example = new HashMap<>();
    private ArrayList<Tuple> chain = new ArrayList<>(Arrays.asList(
        new Tuple(father_of, new ArrayList<>(Arrays.asList("X0", "Y1"))),
        new Tuple(age, new ArrayList<>(Arrays.asList("Y1", "Y2")))));

    public BinarySplitTest() {
        example.put("X0", new VariableVariable("X0", "person", "ann"));
        example.put("Y1", new VariableVariable("Y1", "person", null));
        example.put("Y2", new VariableVariable("Y2", "numeric", null));
    }

    /**
     * The split tests whether COUNT over fatherOf(X0, Y1) is above 1.0; only the ignore flag
     * differs between callers.
     */
    private BinarySplit split(boolean ignore_critical_values) {
        ArrayList<Tuple> atom_tests = new ArrayList<>();
        atom_tests.add(new Tuple(father_of, new String[] { "X0", "Y1" }, AggregationUtils.COUNT));
        return new BinarySplit(atom_tests, ComparisonUtils.BIGGER, 1.0, ignore_critical_values, false);
    }

    /**
     * Pairs are read two at a time, so an odd count fails with an out-of-bounds index.
     */
    private static ArrayList<ArrayList<Aggregator>> chains(Aggregator... pairs) {
        ArrayList<ArrayList<Aggregator>> chains = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2)
            chains.add(new ArrayList<>(Arrays.asList(pairs[i], pairs[i + 1])));
        return chains;
    }

    @Test
    public void describesTheSplitWithTheExamplesValues() {
        assertEquals("(fatherOf, [X0, Y1], count) > 1.0", split(true).toString(null));
        // The bound X0 prints as ann, while the unbound Y1 keeps its name.
        assertEquals("(fatherOf, [ann, Y1], count) > 1.0", split(true).toString(example));
    }

    @Test
    public void foldsTheChainsValuesPerAggregatorChain() {
        // The second entry of a pair folds each child and the first folds those results. MAX gives
        // bob 30.0 and cid negative infinity, and ignoring that critical value leaves a mean of
        // 30.0. FLATTEN then COUNT yields the single age, 1.0.
        ArrayList<ArrayList<Aggregator>> mean_of_max_and_count = chains(
            AggregationUtils.MEAN, AggregationUtils.MAX, AggregationUtils.COUNT, AggregationUtils.FLATTEN);
        // cid's max age is -infinity: dropped, or kept
        assertArrayEquals(new Object[] { 30.0, 1.0 },
            split(true).get_test_values(example, chain, mean_of_max_and_count, null, null, 0, 1, new int[] { 1 }, null));
        // When cid's negative infinity is kept, the mean of 30.0 and negative infinity is negative
        // infinity; the count does not change.
        assertArrayEquals(new Object[] { Double.NEGATIVE_INFINITY, 1.0 },
            split(false).get_test_values(example, chain, mean_of_max_and_count, null, null, 0, 1, new int[] { 1 }, null));

        // With 0 fresh variables the sum adds the number of ages per child: bob 1 plus cid 0 is
        // 1.0.
        ArrayList<ArrayList<Aggregator>> sum = chains(AggregationUtils.SUM, AggregationUtils.FLATTEN);
        // no fresh variable: the number of ages of each child
        assertArrayEquals(new Object[] { 1.0 }, split(true).get_test_values(example, chain, sum, null, null, 0, 0, new int[0], null));
        // fresh variables counted from fresh_indices, with known and unknown indices given
        int[][][] known_unknown = { { { 0 }, { 1 } }, { { 0 }, { 1 } } };
        // Passing -1 takes the fresh variables from the given indices, with index 0 known and 1
        // unknown in both atoms; summing bob's 30.0 gives 30.0. The next case passes both age
        // arguments, so whole facts reach Project1(MAX).
        assertArrayEquals(new Object[] { 30.0 },
            split(true).get_test_values(example, chain, sum, null, null, 0, -1, new int[] { 1 }, known_unknown));
        // whole facts handed to a projection
        assertArrayEquals(new Object[] { 30.0 }, split(true).get_test_values(example, chain,
            chains(AggregationUtils.MEAN, new Project1(AggregationUtils.MAX)), null, null, 0, 2, new int[] { 0, 1 }, null));

        // get_test_values must leave Y1 and Y2 unset, or later calls would see stale bindings.
        assertTrue(example.get("Y1").is_unset() && example.get("Y2").is_unset());
    }

    @Test
    public void takesMemoizedValuesAndStoresComputedOnes() {
        Tuple relation_key = new Tuple("fatherOf(X0, Y1)", "age(Y1, Y2)");
        Tuple mean_key = new Tuple(AggregationUtils.MEAN, AggregationUtils.MAX);
        Tuple count_key = new Tuple(AggregationUtils.COUNT, AggregationUtils.FLATTEN);
        HashMap<Tuple, Object> memo_values = new HashMap<>();
        memo_values.put(mean_key, 99.0);
        HashMap<Tuple, HashMap<Tuple, Object>> memo_by_relation = new HashMap<>();
        memo_by_relation.put(relation_key, memo_values);
        // The memo is static, so each test that uses it sets its own.
        BinarySplit.TEST_VALUE_MEMO = new HashMap<>();
        BinarySplit.TEST_VALUE_MEMO.put(7, memo_by_relation);

        Object[] values = split(true).get_test_values(example, chain,
            chains(AggregationUtils.MEAN, AggregationUtils.MAX, AggregationUtils.COUNT, AggregationUtils.FLATTEN),
            relation_key, new ArrayList<>(Arrays.asList(mean_key, count_key)), 7, 1, new int[] { 1 }, null);
        // 99.0 comes from the memo in place of the computed 30.0; count_key was missing, so its
        // value is computed.
        assertArrayEquals(new Object[] { 99.0, 1.0 }, values);
        // memo_values is the map held in the memo, so a stored value can be read through it. Tuple
        // compares by content, so count_key matches the key that was stored.
        assertEquals(1.0, memo_values.get(count_key));
    }
}
