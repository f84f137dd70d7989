/*
 * Base type for two-operand predicates; each subclass sets a name label.
 */
package relational.ranking.comparison;

public abstract class Compare {
    String name;

    abstract public boolean compare(Object v1, Object v2);
}
