/*
 * Checks the order of ALL_COMPARATORS and that each comparator holds exactly when its relation
 * does, with strict ordering and set membership of the first argument in the second.
 */
package relational.ranking.comparison;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ComparisonUtilsTest {

    @Test
    public void comparatorsHoldOnlyWhenTheirRelationDoes() {
        HashSet<Object> set = new HashSet<Object>(Arrays.asList("ann", "bob"));
        // The order of the array is asserted, not only which comparators it contains.
        assertArrayEquals(new Compare[] { ComparisonUtils.SMALLER, ComparisonUtils.BIGGER, ComparisonUtils.CONTAINS,
            ComparisonUtils.DOES_NOT_CONTAIN }, ComparisonUtils.ALL_COMPARATORS);
        assertTrue(ComparisonUtils.SMALLER.compare(1.0, 2.0));
        // SMALLER and BIGGER are strict, so equal values fail both.
        assertFalse(ComparisonUtils.SMALLER.compare(2.0, 2.0));
        assertTrue(ComparisonUtils.BIGGER.compare(3.0, 2.0));
        assertFalse(ComparisonUtils.BIGGER.compare(2.0, 2.0));
        assertTrue(ComparisonUtils.CONTAINS.compare("ann", set));
        assertFalse(ComparisonUtils.CONTAINS.compare("cid", set));
        assertTrue(ComparisonUtils.DOES_NOT_CONTAIN.compare("cid", set));
        assertFalse(ComparisonUtils.DOES_NOT_CONTAIN.compare("ann", set));
        assertTrue(new IsEqual().compare("ann", "ann"));
        assertFalse(new IsEqual().compare("ann", "bob"));
    }
}
