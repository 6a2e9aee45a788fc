package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in: ConstraintLayout's ConstraintHelper under its shrunk names: a the referenced ids, b
 * their count, i the referenced views, i(attrs) reads the XML attributes.
 */
public abstract class a_2 extends View {
    public int[] a = new int[32];
    public int b;
    public View[] i;

    public a_2(Context context) {
        super(context);
        i((AttributeSet) null);
    }

    public void i(AttributeSet attributeSet) {
    }
}
