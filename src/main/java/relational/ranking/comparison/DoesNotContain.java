/*
 * Negation of Contains: true when the first operand is absent from the HashSet given as the second
 * operand.
 */
package relational.ranking.comparison;

import java.util.HashSet;

public class DoesNotContain extends Compare {
    public DoesNotContain(){
        this.name = "CONTAINS_NOT";
    }
    public String toString() { return "not in"; }

    public boolean compare(Object v1, Object v2) {
    	return !((HashSet)v2).contains(v1);
    }
}
