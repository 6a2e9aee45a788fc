package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in: AndroidX's activity-result contract base under its shrunk name (the shrunk build also
 * merged other classes into it). A(intent, resultCode) parses a result; a contract overrides it.
 */
public abstract class c_2 {
    public Object A(Intent intent, int resultCode) {
        throw new UnsupportedOperationException(getClass().getName() + " parses no activity result");
    }
}
