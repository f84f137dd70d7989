/*
 * Strict less-than on two Double operands, so 2.0 < 3.0 is true and equal values give false.
 */
package relational.ranking.comparison;

public class IsSmaller extends Compare {
    public IsSmaller(){
        this.name = "SMALLER";
    }

    public String toString() { return "<"; }

    public boolean compare(Object v1, Object v2) {
    	if ((Double)v1 < (Double)v2) return true;
    	else return false;
    }
}
