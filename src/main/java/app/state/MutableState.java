/*
 * Extends a read-only state with a setter that replaces its value.
 */
package app.state;

public interface MutableState<T> extends ReadOnlyState<T> {
    void setValue(Cloneable value);
}
