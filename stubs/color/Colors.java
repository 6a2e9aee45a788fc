package color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Stand-in: Material's MaterialColors (theme colour of a view, colour layering). */
public final class Colors {
    public static int getColor(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
