package app.privacy;

import androidx.activity.OnBackPressedCallback;

import winds.velnetro.menu.FragmentPrivacyPolicy;

/** Back goes back in the web view while it can; then back does what it did before. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final FragmentPrivacyPolicy fragment;

    public BackPressCallback(FragmentPrivacyPolicy fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (fragment.policyWebView.canGoBack()) {
            fragment.policyWebView.goBack();
        } else {
            setEnabled(false);
            fragment.requireActivity().onBackPressed();
        }
    }
}
