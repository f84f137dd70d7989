/*
 * Lazily yields, for each related tuple in order, the result of BinarySplit.get_test_value_helper
 * at the next depth. Each step binds the Variables at the unknown positions to that tuple's
 * components, recurses so the bindings are visible through the shared example map, and then unsets
 * them. The variables are therefore unset again between steps, and only one tuple's recursion runs
 * per next() call.
 */
package relational.ranking.split;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import relational.ranking.Tuple;
import relational.ranking.aggregation.Aggregator;
import relational.ranking.variable.Variable;

public class ResultsGenerator implements Iterable<Object[][]> {
    private ArrayList<Tuple> related;
    private HashMap<String, Variable> example;
    private ArrayList<Tuple> chain_relations;
    private ArrayList<ArrayList<Aggregator>> chains_aggregators;
    private int nb_fresh_vars;
    private int[] fresh_indices;
    private int[][][] known_unknown_list;
    private int depth;
    private int[] unknown;
    private Variable[] rel_variables;
    private BinarySplit bs;

    public ResultsGenerator(ArrayList<Tuple> related, HashMap<String, Variable> example, ArrayList<Tuple> chain_relations,
            ArrayList<ArrayList<Aggregator>> chains_aggregators, int nb_fresh_vars, int[] fresh_indices,
            int[][][] known_unknown_list, int depth, int[] unknown, Variable[] rel_variables, BinarySplit bs) {
        this.related = related;
        this.example = example;
        this.chain_relations = chain_relations;
        this.chains_aggregators = chains_aggregators;
        this.nb_fresh_vars = nb_fresh_vars;
        this.fresh_indices = fresh_indices;
        this.known_unknown_list = known_unknown_list;
        this.depth = depth;
        this.unknown = unknown;
        this.rel_variables = rel_variables;
        this.bs = bs;
    }

    @Override
    public Iterator<Object[][]> iterator() {
        return new Iterator<Object[][]>() {
            private int currentIndex = 0;

            @Override
            public boolean hasNext() {
                if (currentIndex < related.size())
                    return true;
                else
                    return false;
            }

            @Override
            public Object[][] next() {
                // Calling next() after hasNext() returns false fails with
                // IndexOutOfBoundsException from related.get.
                Tuple r = related.get(currentIndex);
                currentIndex++;
                // use these values
                for (int index : unknown)
                    rel_variables[index].set_value(r.getComponent(index));
                // call the function recursively
                Object[][] aggregated = bs.get_test_value_helper(
                    example, chain_relations, chains_aggregators, nb_fresh_vars, fresh_indices, known_unknown_list, depth+1);
                // empty these values
                for (int index : unknown)
                    rel_variables[index].unset_value();
                return aggregated;
            }

            @Override
            public void remove() {
                // Removal is not supported; related is only read.
                throw new UnsupportedOperationException();
            }
        };
    }
}
