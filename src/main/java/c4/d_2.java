package c4;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import m0.g0_2;
import m0.y;

import n0.j_2;

/**
 * Moves the side sheet to the state given at construction when a() is invoked.
 */
public final  class d_2 implements j_2 {
	public final SideSheetBehavior a;

	public final int b;

	public d_2(SideSheetBehavior a, int b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public final boolean a(View view) {
		final SideSheetBehavior sheet = this.a;
		int state = this.b;
		sheet.getClass();
		// States 1 and 2 (dragging, settling) may not be requested from outside, so they throw.
		if ((state == 1) || (state == 2)) {
			throw new IllegalArgumentException(androidx.activity.e_2.d(android.support.v4.media.c_2.e("STATE_"),
					state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
		}
		Reference viewRef = sheet.n;
		if ((viewRef != null) && (viewRef.get() != null)) {
			View view2 = (View) sheet.n.get();
			e_2 runnable = new e_2(sheet, state);
			ViewParent parent = view2.getParent();
			// Defer the state change while the sheet is being laid out
			boolean isLayingOut = false;
			// While the parent has a pending layout and y.g_2.b(view2) holds, the change is posted
			// to run after that pass.
			if ((parent != null) && (parent.isLayoutRequested())) {
				WeakHashMap<View, g0_2> animators = y.a;
				isLayingOut = y.g_2.b(view2);
			}
			if (isLayingOut) {
				view2.post(runnable);
			} else {
				runnable.run();
			}
		} else {
			// If there is no live view, the state goes straight to s().
			sheet.s(state);
		}
		// The action is always reported as handled.
		return true;
	}
}
