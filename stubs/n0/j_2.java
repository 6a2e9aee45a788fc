package n0;

import android.view.View;

/** Stand-in: AndroidX's AccessibilityViewCommand: a(view) performs the action, true when handled. */
public interface j_2 {
    boolean a(View view);
}
