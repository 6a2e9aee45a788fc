/*
 * A radio button that takes its tint from an explicit buttonTint attribute during construction,
 * or, when useMaterialThemeColors is set and no tint exists, from theme colors once the view is
 * attached. The theme-derived list is built on first use, cached in tintList and reused on later
 * calls. setUseMaterialThemeColors applies or clears that list at any time.
 */
package material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.activity.m_2;
import androidx.appcompat.widget.v_2;

import color.Colors;

import compat.ButtonCompat;

import overlay.ThemeOverlay;

import res.ColorResources;

import theme.ThemedAttributes;

import winds.velnetro.R;

public final class MaterialRadioButton extends v_2 {
    /**
     * Four state sets of two attributes each; in a ColorStateList a negative entry means that
     * attribute must be absent. Their order matches the colors array built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] COLOR_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped in a theme overlay before reaching the superclass, so
        // getContext() below returns the wrapped one and attributes resolve against it.
        super(ThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        TypedArray attributes = ThemedAttributes.obtainStyled(themedContext, attributeSet, m_2.p_2, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit buttonTint is applied now; useMaterialThemeColors only records the flag for
        // attach time.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            ButtonCompat.TintHelper.setButtonTintList(this, ColorResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        attributes.recycle();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking for an existing tint keeps an explicit buttonTint from being replaced by theme
        // colors.
        if (this.useMaterialThemeColors && ButtonCompat.TintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int colorControlActivated = Colors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = Colors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = Colors.getColor(this, R.attr.colorSurface);
            int[][] states = COLOR_STATES;
            int[] colors = new int[states.length];
            // Each color lays a foreground over colorSurface at the given alpha: the full
            // activated color for the first state set, onSurface at 0.54 for the second, and 0.38
            // for the last two.
            colors[0] = Colors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = Colors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = Colors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = Colors.layer(colorSurface, colorOnSurface, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint entirely; it does not restore a buttonTint read from XML.
        ButtonCompat.TintHelper.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
