package app.constraint.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import shared.ClickState;

import widgets.LayoutWidget;

/**
 * This helper ends up controlling the visibility of the full set of references.
 * It can also control the elevation of the views listed.
 */
public abstract class VisibilityElevationHelper extends ConstraintHelper {
    public boolean applyVisibility;
    public boolean applyElevation;



    /**
     * Constructs and initializes a VisibilityElevationHelper object with the given
     * context and attributes.
     *
     * @param context The context of the VisibilityElevationHelper
     * @param attrs   The attributes of the XML tag that is
     *                inflating the view.
     */
    public VisibilityElevationHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing by default. Subclasses may override it.
     */
    public void updatePreLayout(LayoutWidget container, int widthSpec, int heightSpec) {
    }

    public final void g(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }
    /**
     * Re-applies the helper's features to the parent layout when the elevation changes.
     */
    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // The new elevation is only pushed to the parent when that parent is a ConstraintLayout.
        // Otherwise only this view changes.
        ViewParent parent = getParent();
        if (parent != null) {
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                applyLayoutFeatures(layout);
            }
        }
    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // As with elevation, the referenced views are only refreshed through a ConstraintLayout
        // parent.
        ViewParent parent = getParent();
        if (parent != null) {
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                applyLayoutFeatures(layout);
            }
        }
    }
    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // Without XML attributes both flags stay false, and the helper then leaves the referenced
        // views alone.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, ClickState.styleableAttrs);
            final int count = array.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = array.getIndex(i);
                // Attribute index 6 turns on visibility handling, android:elevation elevation handling
                if (attr == 6) {
                    applyVisibility = true;
                }  else if (attr == winds.velnetro.R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
            // The TypedArray must be recycled once read. It is not used after this point.
            array.recycle();
        }

    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is done on attach unless at least one of the two flags was set from XML.
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < mCount; i++) {
                    int id = mIds[i];
                    // IDs with no matching view in the container are skipped.
                    View view = container.getViewById(id);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        if (applyElevation) {
                            // Only a positive elevation is applied, and it is added to the view's
                            // current translationZ. For example, a translationZ of 2 plus an
                            // elevation of 4 gives 6.
                            if (elevation > 0) {
                                view.setTranslationZ(view.getTranslationZ() + elevation);
                            }
                        }
                    }
                }
            }
        }

    }




}
