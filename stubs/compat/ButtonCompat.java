package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** Stand-in: AndroidX's CompoundButtonCompat (a compound button's button tint). */
public final class ButtonCompat {
    public static final class TintHelper {
        public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
            CompoundButtonCompat.setButtonTintList(button, tint);
        }

        public static ColorStateList getButtonTintList(CompoundButton button) {
            return CompoundButtonCompat.getButtonTintList(button);
        }
    }
}
