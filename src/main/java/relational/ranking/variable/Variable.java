package relational.ranking.variable;

/** A logic variable. Any variable should be initialized with a name starting
 *  with either an X or an Y, otherwise it is a constant (i.e. term).
 */
public class Variable implements Comparable<Variable>{

    String name;
    String value_type;
    Object value;

    /** Constructor, called by the subclasses. */
    public Variable(String name, String value_type, Object value) {

        this.name = name;
        this.value_type = value_type;
        this.value = value;
    }

    @Override
    public String toString() {
        // An unset value prints as "null".
        return String.format("%s(%s)", name, String.valueOf(value));
    }

    /** Identifies two variables by their name. */
    @Override
    public boolean equals(Object other) {

        Variable v = (Variable) other;

        // Only the name decides equality; value and value_type are ignored, so a bound and an
        // unbound variable of one name are equal.
        return name.equals(v.name);
    }

    /** Orders variables by their name. */
    @Override
    public int compareTo(Variable other) {
        return name.compareTo(other.name);
    }

    /** Hashes variables by their name, consistent with equals. */
    @Override
    public int hashCode(){
        return name.hashCode();
    }

    /**
     * The name drives equals, hashCode and compareTo; renaming a variable held in a hashed or
     * sorted collection breaks lookups there.
     */
    public void rename(String n) {
        this.name = n;
    }

    public String get_name() {
        return name;
    }

    public void set_value(Object v) {
        value = v;
    }

    public void unset_value() {
        value = null;
    }

    public Object get_value() {
        return value;
    }

    /**
     * Unset means a null value, so set_value(null) acts like unset_value.
     */
    public boolean is_unset() {
        if (value == null) {return true;}
        return false;
    }

    /** Whether the variable is a constant (term), i.e. does not start with an X or an Y. */
    public boolean is_constant() {
        return false;
    }

    /** Whether a variable is either an X or an Y, i.e. can vary. */
    public boolean can_vary() {
        return false;
    }

    /** This should be implemented by a subclass. */
    public Variable make_copy() {
        throw new RuntimeException("This should be implemented by a subclass.");
    }

}
