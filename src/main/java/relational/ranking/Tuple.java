package relational.ranking;

import java.util.Arrays;

/** An ordered tuple of components, compared and hashed by content (array components included). */
public class Tuple {
    private Object[] components;

    /**
     * The array is kept as given; a lone Object[] argument becomes the components rather than one
     * component.
     */
    public Tuple(Object... components) {
        this.components = components;
    }

    public Object getComponent(int index) {
        return components[index];
    }

    @Override
    public boolean equals(Object other) {
        // deepEquals compares array components such as a String[] by content, and hashCode agrees
        // with it.
        return other instanceof Tuple && Arrays.deepEquals(components, ((Tuple) other).components);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(components);
    }
}
