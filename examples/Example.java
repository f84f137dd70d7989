/*
 * Builds a tiny family database with X0 bound to ann and runs one BinarySplit three ways. It
 * prints the split's test without and with the example's values. It folds the chain fatherOf(X0,
 * Y1), age(Y1, Y2) under three aggregator chains. Finally it repeats that fold through the static
 * TEST_VALUE_MEMO, whose outer entry must exist before the call.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import relational.ranking.Relation;
import relational.ranking.Tuple;
import relational.ranking.aggregation.AggregationUtils;
import relational.ranking.aggregation.Aggregator;
import relational.ranking.comparison.ComparisonUtils;
import relational.ranking.split.BinarySplit;
import relational.ranking.variable.Variable;
import relational.ranking.variable.VariableVariable;

/** Values of the chain fatherOf(X0, Y1), age(Y1, Y2) for ann, folded by a few aggregator chains. */
public class Example {
    public static void main(String[] args) {
        Relation father_of = new Relation("fatherOf", new ArrayList<>(Arrays.asList(
            new Tuple("ann", "bob"), new Tuple("ann", "cid"), new Tuple("bob", "dan"))));
        Relation age = new Relation("age", new ArrayList<>(Arrays.asList(
            new Tuple("bob", 30.0), new Tuple("cid", 24.0), new Tuple("dan", 5.0))));

        HashMap<String, Variable> example = new HashMap<>();
        example.put("X0", new VariableVariable("X0", "person", "ann"));
        // Y1 and Y2 start with no value; only X0 is bound.
        example.put("Y1", new VariableVariable("Y1", "person", null));
        example.put("Y2", new VariableVariable("Y2", "numeric", null));

        ArrayList<Tuple> atom_tests = new ArrayList<>();
        atom_tests.add(new Tuple(father_of, new String[] { "X0", "Y1" }, AggregationUtils.COUNT));
        // The test is whether COUNT over fatherOf(X0, Y1) is BIGGER than 1.0; ann has bob and cid,
        // so the count is 2.0.
        BinarySplit split = new BinarySplit(atom_tests, ComparisonUtils.BIGGER, 1.0, true, false);
        System.out.println("split: " + split.toString(null));
        System.out.println("for ann: " + split.toString(example));

        ArrayList<Tuple> chain = new ArrayList<>();
        chain.add(new Tuple(father_of, new ArrayList<>(Arrays.asList("X0", "Y1"))));
        chain.add(new Tuple(age, new ArrayList<>(Arrays.asList("Y1", "Y2"))));
        ArrayList<ArrayList<Aggregator>> chains = new ArrayList<>();
        ArrayList<Tuple> aggregator_keys = new ArrayList<>();
        // In each pair FLATTEN is the inner step; key i is built from the same pair as chain i.
        for (Aggregator a : new Aggregator[] { AggregationUtils.MEAN, AggregationUtils.MAX, AggregationUtils.COUNT }) {
            chains.add(new ArrayList<>(Arrays.asList(a, AggregationUtils.FLATTEN)));
            aggregator_keys.add(new Tuple(a, AggregationUtils.FLATTEN));
        }

        // Here 1 and {1} mark one fresh variable, argument 1 of age (Y2). Flattening bob's [30.0]
        // and cid's [24.0] gives [30.0, 24.0], so the expected output is 27.0, 30.0 and 2.0.
        Object[] values = split.get_test_values(example, chain, chains, null, null, 0, 1, new int[] { 1 }, null);
        System.out.println("mean, max, count of children's ages: " + Arrays.toString(values));

        // TEST_VALUE_MEMO is static, so resetting it discards whatever any earlier call stored.
        BinarySplit.TEST_VALUE_MEMO = new HashMap<>();
        BinarySplit.TEST_VALUE_MEMO.put(0, new HashMap<>());
        Tuple relation_key = new Tuple("fatherOf(X0, Y1)", "age(Y1, Y2)");
        values = split.get_test_values(example, chain, chains, relation_key, aggregator_keys, 0, 1, new int[] { 1 }, null);
        // Only the entry for 0 was put above, so reading get(relation_key) relies on the call
        // having added it.
        System.out.println("with the memo: " + Arrays.toString(values) + ", memo: " + BinarySplit.TEST_VALUE_MEMO.get(0).get(relation_key).size() + " values");
    }
}
