package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: AndroidX Fragment under the shrunk member names the screens use. It routes the real
 * lifecycle to those names: onCreate to D, onCreateView to E, onViewCreated to P, onDestroyView to G.
 */
public abstract class o_2 extends Fragment {
    /** The super-called flag that G sets. */
    public boolean F;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        D(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return E(inflater, container, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        P(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        G();
    }

    public void D(Bundle bundle) {
    }

    public View E(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return null;
    }

    public void G() {
        F = true;
    }

    public void P(View view) {
    }

    public final Activity n() {
        return getActivity();
    }

    public final Context q() {
        return getContext();
    }

    public final FragmentActivity S() {
        return requireActivity();
    }

    public final Context T() {
        return requireContext();
    }

    public final String t(int resId) {
        return getString(resId);
    }

    public final void X(Intent intent) {
        startActivity(intent);
    }
}
