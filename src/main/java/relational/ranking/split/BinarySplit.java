/*
 * Holds a test, a comparator and a threshold, and computes for one example the aggregated values
 * that the test compares. get_test_values is the entry point. When a relation key is given, it
 * takes cached values from TEST_VALUE_MEMO and passes only the uncached chains to
 * get_test_value_helper. The helper walks chain_relations one depth at a time. Through
 * ResultsGenerator it binds each related tuple's unknown variables in the shared example map,
 * recurses, and then unbinds them. Results come back bottom-up as one value array per aggregator
 * chain.
 */
package relational.ranking.split;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import relational.ranking.Relation;
import relational.ranking.Tuple;
import relational.ranking.aggregation.AggregationUtils;
import relational.ranking.aggregation.Aggregator;
import relational.ranking.comparison.Compare;
import relational.ranking.variable.Variable;

public class BinarySplit {
    private ArrayList<Tuple> test; // tuples of (relation, variable names, aggregator)
    private Compare comparator;
    /**
     * Right-hand operand for the comparator; toString prints it after the comparator symbol.
     */
    private Object threshold;
    /**
     * When true, get_test_value_helper drops values equal to any entry of
     * AggregationUtils.CRITICAL_VALUES after each intermediate aggregation.
     */
    private boolean ignore_critical_values;
    private HashMap<String, Variable> fresh_variables;
    private boolean is_variable_free;
    private boolean used_for_relation_computation;
    // memo: tuple_id -> {relation key -> {aggregator key -> value}}
    private static final boolean USE_MEMO = true;
    /**
     * Must already hold a map for each tuple_id passed to get_test_values with a non-null relation
     * key, because that lookup is dereferenced without a null check.
     */
    public static HashMap<Integer, HashMap<Tuple, HashMap<Tuple, Object>>> TEST_VALUE_MEMO;

    public BinarySplit(ArrayList<Tuple> atom_tests, Compare comparator, Object threshold, boolean ignore_critical_values, boolean is_variable_free){
        this.test = atom_tests;
        this.comparator = comparator;
        this.threshold = threshold;
        this.ignore_critical_values = ignore_critical_values;
        this.fresh_variables = new HashMap<String, Variable>();
        this.is_variable_free = is_variable_free;
        this.used_for_relation_computation = false;
    }

    /**
     * Prints each test as (relation, variables, aggregator), joins them with commas, and then
     * appends the comparator symbol and the threshold. A bound variable prints its value instead
     * of its name, so a result could read "(r, [X, b], agg) > 2.0". With a non-null var_dict,
     * every name must map to a Variable.
     */
    public String toString(HashMap<String, Variable> var_dict){
        // formatted as: tests comparator threshold

        String[] tests_str = new String[this.test.size()];
        for (int triplet = 0; triplet < test.size(); triplet++)  {
            Tuple tuple = test.get(triplet);
            Relation relation = ((Relation)tuple.getComponent(0));
            String[] vs = ((String[])tuple.getComponent(1));
            Aggregator aggregator = ((Aggregator)tuple.getComponent(2));
            String[] variable_strings = new String[vs.length];
            for (int i=0;i<vs.length; i++){
                String s = vs[i];
                if (var_dict!=null && !var_dict.get(vs[i]).is_unset())
                    s = var_dict.get(vs[i]).get_value().toString();
                variable_strings[i] = s;
            }
            tests_str[triplet] = String.format("(%s, %s, %s)", relation.get_name(), Arrays.toString(variable_strings), aggregator.get_name());
        }
        return String.format("%s %s %s", String.join(", ", tests_str), this.comparator.toString(), this.threshold.toString());
    }

    public ArrayList<Tuple> get_test(){ return this.test; }
    public HashMap<String, Variable> get_fresh_variables(){ return this.fresh_variables; }
    /**
     * Adds entries to the existing map; a name that is already present gets the new Variable.
     */
    public void add_fresh_variables(HashMap<String, Variable> vs){
        for (Map.Entry<String, Variable> e : vs.entrySet())
            this.fresh_variables.put(e.getKey(), e.getValue());
    }
    /**
     * Returns one value per chain, in the order of chains_aggregators. When relation_key is
     * non-null, aggregator_keys must be index-aligned with the chains. Each computed value comes
     * from folding the helper's array for that chain with the chain's first aggregator.
     */
    public Object[] get_test_values(HashMap<String, Variable> example, ArrayList<Tuple> chain_relations,
            ArrayList<ArrayList<Aggregator>> chains_aggregators, Tuple relation_key, ArrayList<Tuple> aggregator_keys,
            int tuple_id, int nb_fresh_vars, int[] fresh_indices, int[][][] known_unknown){
        // one value per chain of aggregators

        int n = chains_aggregators.size();
        Object[] values = new Object[n];

        // A null relation_key turns off both memo reads and memo writes for this call.
        boolean should_memo = relation_key != null;
        HashMap<Tuple, Object> memo_values = null;
        
        ArrayList<ArrayList<Aggregator>> filtered_chains_aggregators;
        ArrayList<Tuple> filtered_aggregator_keys;
        
        if (should_memo) {
        	filtered_chains_aggregators = new ArrayList<>();
        	filtered_aggregator_keys = new ArrayList<>();
            HashMap<Tuple, HashMap<Tuple, Object>> memo_by_relation = TEST_VALUE_MEMO.get(tuple_id);
            for (int i = 0; i < chains_aggregators.size(); i++) {
            	ArrayList<Aggregator> chain_aggregators = chains_aggregators.get(i);
            	// Creates the relation's inner map on first use so that the values computed below
            	// can be stored in it.
            	if (memo_by_relation.containsKey(relation_key)) {
            		memo_values = memo_by_relation.get(relation_key);
            	} else {
            		memo_values = new HashMap<>();
            		memo_by_relation.put(relation_key, memo_values);
            	}
            	Tuple a_key = aggregator_keys.get(i);
            	// A hit goes straight into its slot; a miss is queued, in order, for one shared
            	// helper call.
            	if (memo_values.containsKey(a_key)) {
            		values[i] = memo_values.get(a_key);
            	} else {
            		filtered_chains_aggregators.add(chain_aggregators);
            		filtered_aggregator_keys.add(a_key);
            	}
            }
        } else {
        	filtered_chains_aggregators = chains_aggregators;
        	// Null keys keep this list index-aligned with the chains; they are never used, because
        	// memo writes are skipped.
        	filtered_aggregator_keys = new ArrayList<>();
        	for (int i = 0; i < n; i++) {
        		filtered_aggregator_keys.add(null);
        	}
        }

        Object[][] values_partial_all;
        // When every chain is cached, the helper is not called and the fill loop below does
        // nothing.
        if (filtered_chains_aggregators.size() > 0)
        	values_partial_all = get_test_value_helper(example, chain_relations, filtered_chains_aggregators, 
        			nb_fresh_vars, fresh_indices, known_unknown, 1);
        else
        	values_partial_all = new Object[0][];
        
        // fill the slots not already taken from the memo, in order
        int where_to = 0;
        for (int i = 0; i < values_partial_all.length; i++) {
        	Tuple agg_key = filtered_aggregator_keys.get(i);
        	ArrayList<Aggregator> chain_aggregators = filtered_chains_aggregators.get(i);
        	Object[] values_partial = values_partial_all[i];
            Object v = chain_aggregators.get(0).aggregate_flat(values_partial);
            while (values[where_to] != null) where_to++;
            values[where_to] = v;
            if (should_memo)
            	memo_values.put(agg_key, v);
        }

        return values;
    }


    /**
     * Depth is a 1-based index into chain_relations, and each entry holds a Relation and its
     * variable names. The names are looked up in example, so bindings made by ResultsGenerator at
     * shallower depths are seen here. Returns, for each chain, the values that the calling level
     * aggregates.
     */
    public Object[][] get_test_value_helper(HashMap<String, Variable> example, ArrayList<Tuple> chain_relations,
        ArrayList<ArrayList<Aggregator>> chains_aggregators, int nb_fresh_vars, int[] fresh_indices,
        int[][][] known_unknown_list, int depth) {

        Relation relation = (Relation)(chain_relations.get(depth-1).getComponent(0));
        ArrayList<String> rel_variables_names = (ArrayList<String>)(chain_relations.get(depth-1).getComponent(1));
        Variable[] rel_variables = new Variable[rel_variables_names.size()];

        for (int i = 0;i<rel_variables.length; i++) {
            rel_variables[i] = example.get(rel_variables_names.get(i));
        }

        // Without a precomputed list, positions are split by their current binding: variables
        // [set, unset, set] give [[0, 2], [1]], with known positions first.
        int[][] known_unknown;
        if (known_unknown_list == null) {
            ArrayList<ArrayList<Integer>> known_unknown_a = new ArrayList<ArrayList<Integer>>();
            known_unknown_a.add(new ArrayList<Integer>());
            known_unknown_a.add(new ArrayList<Integer>());
            for (int i = 0; i < rel_variables.length; i++) {
                int j = rel_variables[i].is_unset() ? 1 : 0;
                known_unknown_a.get(j).add(i);
            }
            known_unknown = convert_to_array_int(known_unknown_a);
        } else {
            known_unknown = known_unknown_list[depth-1];
        }

        int[] known = known_unknown[0];
        int[] unknown = known_unknown[1];

        ArrayList<Tuple> related = relation.get_all(rel_variables, known);

        // last depth, aggregate and done
        if (chain_relations.size() == depth) {
            ArrayList<Object> to_aggregate = new ArrayList<>();
            // A negative count is worked out here as the number of distinct variable names at
            // fresh_indices, and it stays local to this call.
            if (nb_fresh_vars < 0) {
                HashSet<String> names = new HashSet<String>();
                for (int index : fresh_indices) names.add(rel_variables[index].get_name());
                nb_fresh_vars = names.size();
            }
            // No fresh variable gives the match count, one gives each tuple's value at the first
            // fresh index, and more give the whole tuples.
            if (nb_fresh_vars == 0) {
                to_aggregate.add(Double.valueOf(related.size()));
            } else if (nb_fresh_vars == 1) {
                for (Tuple r : related) {
                	to_aggregate.add(r.getComponent(fresh_indices[0]));
                }
            } else {
                to_aggregate.addAll(related);
            }
            Object[][] answer = new Object[chains_aggregators.size()][];
            for (int i = 0; i < answer.length; i++) {
                answer[i] = to_aggregate.toArray(new Object[0]);
            }
            return answer;
        }
        // The aggregator at index depth folds the results from depth+1, and index 0 is applied
        // later in get_test_values. With two relations, depth 1 uses index 1 on the raw lists from
        // depth 2.
        Aggregator[] next_aggregators = new Aggregator[chains_aggregators.size()]; // for every chain an aggregator
        for (int i = 0; i < next_aggregators.length; i++) {
        	next_aggregators[i] = chains_aggregators.get(i).get(depth);
        }

        ArrayList<Object[][]> to_aggregate = new ArrayList<Object[][]>();
    
        // iterate on related, recursing one level deeper for each
        for (Object[][] res : (new ResultsGenerator(related, example, chain_relations, chains_aggregators, nb_fresh_vars, fresh_indices, known_unknown_list,
        		depth, unknown, rel_variables, this))) {
        	to_aggregate.add(res);
        }
        
        Object[][] answer = new Object[next_aggregators.length][];
        for (int i = 0; i < answer.length; i++) {
	    	// Collects chain i's array from every related tuple, so its aggregator sees one row
	    	// per tuple.
	    	Object[][] ls = new Object[to_aggregate.size()][];
	        for (int j = 0; j < ls.length; j++) {
	            ls[j] = to_aggregate.get(j)[i];
	        }
	        Object[] aggregated = next_aggregators[i].aggregate(ls);
	        
	        // keep only values that are not critical values
	        ArrayList<Object> out = new ArrayList<>();
	        for (int j = 0; j < aggregated.length; j++) {
	            if (should_keep_value(aggregated[j]))
	            	out.add(aggregated[j]);
	        }
        	answer[i] = out.toArray(new Object[0]);
        }
        
        return answer;
    }

    /**
     * Keeps every value unless critical values are ignored; in that case a value equal to any
     * critical value is dropped.
     */
    private boolean should_keep_value(Object value) {
    	return !this.ignore_critical_values ||
    			!Arrays.stream(AggregationUtils.CRITICAL_VALUES).anyMatch(critical -> value.equals(critical));
    }

    /**
     * Copies the two index lists into int[2][], with known positions in row 0 and unknown
     * positions in row 1.
     */
    private static int[][] convert_to_array_int(ArrayList<ArrayList<Integer>> known_unknown_a){
        int[][] known_unknown = new int[2][];
        for (int i=0; i<known_unknown.length; i++){
            known_unknown[i] = new int[known_unknown_a.get(i).size()];
        }
        for (int i=0; i<known_unknown.length; i++){
            for (int j=0; j<known_unknown[i].length; j++){
                known_unknown[i][j] = known_unknown_a.get(i).get(j);
            }
        }
        return known_unknown;
    }
}
