package com.onesignal;

import android.util.Log;

/** Stand-in: the push service's logger; a(message) logs at debug level. */
public final class e_2 {
    public static final String TAG = "OneSignal";

    public final void a(String message) {
        Log.d(TAG, message);
    }
}
