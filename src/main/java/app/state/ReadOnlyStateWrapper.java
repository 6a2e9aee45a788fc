/*
 * Exposes a StateFlowImpl only through getValue, forwarding each read to it, so this type offers
 * no setter.
 */
package app.state;

public final class ReadOnlyStateWrapper<T> implements ReadOnlyState<T> {
    public final ReadOnlyState<T> state;

    @Override // state.ReadOnlyState
    public final T getValue() {
        return this.state.getValue();
    }

    public ReadOnlyStateWrapper(StateFlowImpl state) {
        this.state = state;
    }
}
