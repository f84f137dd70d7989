package relational.ranking.variable;

/** Used for constants, i.e. structure objects.
 *  Initialized with name starting with a C. */
public class ConstantVariable extends Variable {

    public ConstantVariable(String name, String value_type, Object value) {
        super(name,value_type,value);
        // Checked after super stores the name; a null name fails here, and a copy re-runs this
        // check.
        if(!this.name.startsWith("C")) {throw new RuntimeException("Wrong name " + this.name);}
    }

    @Override
    public boolean is_constant() {
        return true;
    }

    @Override
    public ConstantVariable make_copy() {
        // The copy holds the same value reference; later set_value calls on either do not touch
        // the other.
        return new ConstantVariable(name, value_type, value);
    }
}
