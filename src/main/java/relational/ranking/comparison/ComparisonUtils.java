/*
 * Holds one shared instance of each of four comparators and groups those four in ALL_COMPARATORS;
 * IsEqual has no instance here.
 */
package relational.ranking.comparison;

public abstract class ComparisonUtils {
	public static final IsSmaller SMALLER = new IsSmaller();
	public static final IsBigger BIGGER = new IsBigger();
	
	public static final Contains CONTAINS = new Contains();
	public static final DoesNotContain DOES_NOT_CONTAIN = new DoesNotContain();
	
	public static final Compare[] ALL_COMPARATORS = new Compare[]{SMALLER, BIGGER, CONTAINS, DOES_NOT_CONTAIN};
}
