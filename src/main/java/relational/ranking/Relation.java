package relational.ranking;

import java.util.ArrayList;

import relational.ranking.variable.Variable;

/** A named relation holding its facts, each a Tuple with one component per argument. */
public class Relation {
    private String name;
    private ArrayList<Tuple> facts;

    /**
     * The list is kept, not copied, so later changes to it change the relation.
     */
    public Relation(String name, ArrayList<Tuple> facts) {
        this.name = name;
        this.facts = facts;
    }

    public String get_name() {
        return name;
    }

    /** The facts whose component at each known index equals the value of the variable at that index. */
    public ArrayList<Tuple> get_all(Variable[] variables, int[] known) {
        ArrayList<Tuple> related = new ArrayList<Tuple>();
        for (Tuple fact : facts) {
            boolean matches = true;
            // An empty known array keeps every fact. Values compare with equals, so a Double 30.0
            // does not match an Integer 30.
            for (int index : known)
                if (!fact.getComponent(index).equals(variables[index].get_value()))
                    matches = false;
            if (matches)
                related.add(fact);
        }
        return related;
    }
}
