/*
 * Checks that Relation.get_all keeps the facts matching the bound values at the known argument
 * indices, in the order the facts were given.
 */
package relational.ranking;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import relational.ranking.variable.Variable;
import relational.ranking.variable.VariableVariable;

public class RelationTest {

    @Test
    public void getAllKeepsTheFactsMatchingTheKnownArguments() {
        Relation father_of = new Relation("fatherOf", new ArrayList<>(Arrays.asList(
            new Tuple("ann", "bob"), new Tuple("ann", "cid"), new Tuple("bob", "dan"))));
        Variable[] variables = { new VariableVariable("X0", "person", "ann"), new VariableVariable("Y1", "person", null) };
        // Index 0 is compared with ann; Y1's null value is never read because index 1 is not
        // known.
        assertEquals(Arrays.asList(new Tuple("ann", "bob"), new Tuple("ann", "cid")), father_of.get_all(variables, new int[] { 0 }));
        // With no known index nothing can reject a fact, so all three come back.
        assertEquals(3, father_of.get_all(variables, new int[0]).size());
    }
}
