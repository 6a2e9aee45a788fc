package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in: AppCompat's AppCompatRadioButton under its shrunk name. */
public class v_2 extends AppCompatRadioButton {
    public v_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
