/*
 * Click listener that navigates from the FragmentPrivacyPolicy destination, along its action, to
 * the privacy policy screen, using the fragment's NavController.
 */
package handlers;

import android.view.View;

import shared.ClickState;

import winds.velnetro.R;
import winds.velnetro.menu.FragmentPrivacyPolicy;

/** The consent's privacy link: opens the PrivacyPolicy screen. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final FragmentPrivacyPolicy policy;

    public IndexedClickListener(int index, FragmentPrivacyPolicy policy) {
        this.index = index;
        this.policy = policy;
    }

    @Override
    public final void onClick(View v) {
        // navigate throws IllegalArgumentException when the current destination has no such
        // action, for example on a second tap after navigation has already happened.
        ClickState.navController(policy).navigate(R.id.action_fragmentPrivacyPolicy_to_privacyPolicy);
    }
}
