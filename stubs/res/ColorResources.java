package res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Stand-in: Material's MaterialResources (a colour state list from a styled attribute). */
public final class ColorResources {
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index);
    }
}
