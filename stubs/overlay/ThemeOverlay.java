package overlay;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/** Stand-in: Material's MaterialThemeOverlay (wraps a context with the view's theme overlay). */
public final class ThemeOverlay {
    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
