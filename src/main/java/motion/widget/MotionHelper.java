/*
 * A constraint-layout helper that reads two boolean flags from XML and keeps a progress value.
 * setProgress stores the progress and, when the inherited count b is positive, looks up each id in
 * array a through the parent ConstraintLayout and stores the views in array i. With b at zero it
 * iterates over the parent's children instead. onShow and onHide are empty.
 */
package motion.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionHelper extends androidx.constraintlayout.widget.a_2 implements MotionHost.Listener {
    public boolean animateCircle;
    public View[] referencedViews;
    public float progress;
    public boolean useDefaultAnimation;

    @Override // androidx.constraintlayout.widget.a_2
    public final void i(AttributeSet attributeSet) {
        super.i(attributeSet);
        if (attributeSet != null) {
            // Only attributes set in XML are visited; index 1 feeds useDefaultAnimation, index 0
            // feeds animateCircle, and any other index is ignored.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, shared.ClickState.motionHelperAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.useDefaultAnimation = obtainStyledAttributes.getBoolean(index, this.useDefaultAnimation);
                } else if (index == 0) {
                    this.animateCircle = obtainStyledAttributes.getBoolean(index, this.animateCircle);
                }
            }
            // The TypedArray is recycled after the last read and must not be used afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // motion.MotionHost.Listener
    public final void onHide() {
    }

    @Override // motion.MotionHost.Listener
    public final void onShow() {
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int index = 0;
        if (this.b > 0) {
            // The cast assumes a ConstraintLayout parent; any other parent throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.i;
            // Array i is reused when its length still equals b and reallocated otherwise, so every
            // slot up to b is overwritten below.
            if (viewArr == null || viewArr.length != this.b) {
                this.i = new View[this.b];
            }
            for (int j = 0; j < this.b; j++) {
                this.i[j] = constraintLayout.getViewById(this.a[j]);
            }
            this.referencedViews = this.i;
            while (index < this.b) {
                View view = this.referencedViews[index];
                index++;
            }
            return;
        }
        // With no count, the parent is cast to ViewGroup, so a detached helper with a null parent
        // would fail here.
        ViewGroup parent = (ViewGroup) getParent();
        int childCount = parent.getChildCount();
        for (int child = 0; child < childCount; child++) {
            boolean isHelper = parent.getChildAt(child) instanceof MotionHelper;
        }
    }

    public float getProgress() {
        return this.progress;
    }

    protected MotionHelper() {
        super(null);
    }
}
