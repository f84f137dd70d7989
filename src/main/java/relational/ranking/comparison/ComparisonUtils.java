package relational.ranking.comparison;

public abstract class ComparisonUtils {
	public final IsSmaller SMALLER = new IsSmaller();
	public final IsBigger BIGGER = new IsBigger();
	
	public final Contains CONTAINS = new Contains();
	public final DoesNotContain DOES_NOT_CONTAIN = new DoesNotContain();
	
	public final Compare[] ALL_COMPARATORS = new Compare[]{SMALLER, BIGGER, CONTAINS, DOES_NOT_CONTAIN};
}
