/*
 * Displays a privacy policy page in a WebView. onCreateView inflates the layout and builds the
 * binding around webViewLoad, throwing a NullPointerException that names the id if that view is
 * absent. onViewCreated then loads the address stored under privacyKey in the sharedAllPrefsConst
 * preferences, falling back to a built-in default address.
 */
package winds.velnetro.utils.otionsui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import databinding.FragmentPrivacyPolicyBinding;
import androidx.fragment.app.Fragment;

import winds.velnetro.R;

public final class PrivacyPolicy extends Fragment {

    public FragmentPrivacyPolicyBinding policyBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        int id = R.id.webViewLoad;
        WebView webViewLoad = (WebView) androidx.activity.m_2.k(view, id);

        if (webViewLoad != null) {
            // The root view is cast to FrameLayout, so the layout's root element must be one.
            policyBinding = new FragmentPrivacyPolicyBinding((FrameLayout) view, 6, webViewLoad);
            FrameLayout root = policyBinding.root;
            return root;
        } else {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity() throws if the fragment is not attached, and MODE_PRIVATE keeps the
        // preferences file private to this app.
        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences("sharedAllPrefsConst", Context.MODE_PRIVATE);
        String privacyUrl = sharedPrefs.getString("privacyKey", "https://policy.example/privacy-policy");

        if (privacyUrl != null) {
            policyBinding.webViewLoad.loadUrl(privacyUrl);
        }
    }
}
