package app.state;

/** A state that can only be read. */
public interface ReadOnlyState<T> {
    T getValue();
}
