package relational.ranking.variable;

/** Used for variables, e.g. x, y etc. Initialized with name starting with an X or an Y. */
public class VariableVariable extends Variable {

    public VariableVariable(String name, String value_type, Object value) {
        super(name,value_type,value);
        // An empty name throws here; only an uppercase X or Y is accepted.
        char c = this.name.charAt(0);
        if(c!='X'&&c!='Y' ) {throw new RuntimeException("Wrong name " + this.name);}
    }

    @Override
    public boolean can_vary() {
        return true;
    }

    @Override
    public VariableVariable make_copy() {
        // The copy shares the value object and re-runs the name check.
        return new VariableVariable(name, value_type, value);
    }

}
