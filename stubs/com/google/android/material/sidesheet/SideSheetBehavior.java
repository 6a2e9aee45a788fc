package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * Stand-in: Material's side-sheet behaviour (Material 1.2.1 has none) under its shrunk names:
 * n the sheet view, s(state) sets the state.
 */
public class SideSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public WeakReference<View> n;
    private int state = 3;

    public final void s(int newState) {
        state = newState;
    }

    public final int getState() {
        return state;
    }
}
