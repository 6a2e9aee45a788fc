/*
 * Holds one value whose writes lock on the instance and whose reads use a volatile field without
 * locking. Null is stored as the m_2.Q marker, and getValue turns it back into null. An odd
 * version means a setter is still finishing; a concurrent setter adds two and returns.
 */
package app.state;

import androidx.activity.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class StateFlowImpl<T> extends androidx.activity.result.c_2 implements MutableState<T> {
    private volatile Object _state;
    public int version;

    public StateFlowImpl(Object initialState) {
        this._state = initialState;
    }

    @Override // app.state.MutableState
    public final void setValue(Cloneable value) {
        // null is stored as the m_2.Q marker
        Object newState = value;
        if (value == null) {
            newState = m_2.Q;
        }
        StateFlowImpl stateFlowImpl = this;
        int expected;
        synchronized (stateFlowImpl) {
            // A value equal to the current one, as Intrinsics.areEqual compares, leaves the
            // version unchanged.
            if (Intrinsics.areEqual(stateFlowImpl._state, newState)) {
                return;
            }
            stateFlowImpl._state = newState;
            int current = stateFlowImpl.version;
            // An odd version marks an update in progress; a concurrent update only bumps it by two
            if ((current & 1) != 0) {
                stateFlowImpl.version = current + 2;
                return;
            }
            expected = current + 1;
            stateFlowImpl.version = expected;
        }
        // This loop makes the final even step; e.g. version 4 becomes 5, a concurrent write makes
        // it 7, the loop sees 7 instead of 5, retries and sets 8.
        while (true) {
            synchronized (stateFlowImpl) {
                int latest = stateFlowImpl.version;
                if (latest == expected) {
                    stateFlowImpl.version = expected + 1;
                    return;
                }
                expected = latest;
            }
        }
    }

    @Override // state.ReadOnlyState
    public final T getValue() {
        T value = (T) this._state;
        if (value == m_2.Q) {
            return null;
        }
        return value;
    }
}
