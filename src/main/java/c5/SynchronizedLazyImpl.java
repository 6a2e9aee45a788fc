package c5;

import androidx.activity.m_2;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazyImpl<T> implements Serializable {
    public Function0<? extends T> initializer;
    /**
     * volatile, so a value written under the lock is seen by the unlocked fast path.
     */
    public volatile Object _value;
    public final Object lock;

    public SynchronizedLazyImpl(Function0 initializer) {
        this.initializer = initializer;
        // The marker m_2.a means "not computed yet", so a null result is still cached.
        this._value = m_2.a;
        this.lock = this;
    }

    public final T getValue() {
        Object value = this._value;
        m_2 uninitialized = m_2.a;
        if (value != uninitialized) {
            return (T) value;
        } else {
            synchronized (this.lock) {
                Object current = this._value;
                Object result;
                // Checked again under the lock, so the initializer runs only once even when
                // threads race.
                if (current == uninitialized) {
                    Function0<? extends T> init = this.initializer;
                  Intrinsics.checkNotNull(init);
                    current = init.invoke();
                    this._value = current;
                    // Dropped after use, so whatever it captured can be collected.
                    this.initializer = null;
                    result = current;
                } else {
                    result = current;
                }
                return (T) result;
            }
        }
    }

    @Override
    public final String toString() {
        // Never triggers initialization.
        return this._value != m_2.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }


}
