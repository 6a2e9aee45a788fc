package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for shrunk AndroidX helpers: k finds a child view by id (as ViewBindings does), a and Q
 * are the not-yet-computed and null markers, p_2 is Material's MaterialRadioButton styleable.
 */
public final class m_2 {
    public static final m_2 a = new m_2();
    public static final m_2 Q = new m_2();
    public static final int[] p_2 = com.google.android.material.R.styleable.MaterialRadioButton;

    public static View k(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
