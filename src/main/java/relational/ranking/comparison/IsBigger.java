/*
 * Strict greater-than on two Double operands; any other type fails the cast with
 * ClassCastException.
 */
package relational.ranking.comparison;

public class IsBigger extends Compare {
    public IsBigger(){
        this.name = "BIGGER";
    }
    public String toString() { return ">"; }

    public boolean compare(Object v1, Object v2) {
    	if ((Double)v1 > (Double)v2) return true;
    	else return false;
    }
}
