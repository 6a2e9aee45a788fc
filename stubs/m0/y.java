package m0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** Stand-in: AndroidX's ViewCompat under its shrunk names: a the views' animators, g_2.b(view) isAttachedToWindow. */
public final class y {
    public static final WeakHashMap<View, g0_2> a = new WeakHashMap<>();

    public static final class g_2 {
        public static boolean b(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }
}
