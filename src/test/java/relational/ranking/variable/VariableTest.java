/*
 * Checks that make_copy keeps the subclass, its value and its vary or constant kind. Also checks
 * that a name a class does not accept makes its constructor throw "Wrong name" followed by the
 * name.
 */
package relational.ranking.variable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VariableTest {

    @Test
    public void namesDecideTheKindAndCopiesKeepIt() {
        Variable y = new VariableVariable("Y1", "person", "bob").make_copy();
        Variable c = new ConstantVariable("C0", "person", "ann").make_copy();
        assertTrue(y instanceof VariableVariable && y.can_vary() && !y.is_constant());
        assertTrue(c instanceof ConstantVariable && c.is_constant() && !c.can_vary());
        assertEquals("bob", y.get_value());
        assertEquals("ann", c.get_value());
        // fail throws an AssertionError, which is not a RuntimeException, so it escapes the catch
        // and the test fails if Z1 is accepted.
        try {
            new VariableVariable("Z1", "person", null);
            fail("accepted Z1");
        } catch (RuntimeException e) {
            assertEquals("Wrong name Z1", e.getMessage());
        }
        try {
            new ConstantVariable("X0", "person", null);
            fail("accepted X0");
        } catch (RuntimeException e) {
            assertEquals("Wrong name X0", e.getMessage());
        }
    }
}
