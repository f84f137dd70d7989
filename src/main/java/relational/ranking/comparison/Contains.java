/*
 * Predicate that is true when the first operand is a member of the second operand.
 */
package relational.ranking.comparison;

import java.util.HashSet;

public class Contains extends Compare {
    public Contains(){
        this.name = "CONTAINS";
    }
    public String toString() { return "in"; }

    public boolean compare(Object v1, Object v2) {
    	// A second operand that is not a HashSet fails with ClassCastException.
    	return ((HashSet)v2).contains(v1);
    }
}
