/*
 * Equality predicate using v1.equals(v2); a null first operand throws NullPointerException.
 */
package relational.ranking.comparison;

public class IsEqual extends Compare {
    public IsEqual(){
        this.name = "EQUAL";
    }
    public String toString() { return "=="; }

    public boolean compare(Object v1, Object v2) {
    	return v1.equals(v2);
    }
}
