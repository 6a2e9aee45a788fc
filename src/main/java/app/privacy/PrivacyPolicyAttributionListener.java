package app.privacy;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import l5.Intrinsics;

import t5.Dispatchers;

import winds.velnetro.menu.FragmentPrivacyPolicy;

public final class PrivacyPolicyAttributionListener implements OnAttributionChangedListener {
    public final FragmentPrivacyPolicy screen;

    public PrivacyPolicyAttributionListener(FragmentPrivacyPolicy screen) {
        this.screen = screen;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution it) {
        FragmentPrivacyPolicy fragment = this.screen;
        int stateInitial = FragmentPrivacyPolicy.STATE_INITIAL;

        Intrinsics.e(fragment, "this$0");
        // Stored before the coroutine is launched; campaign may be null.
        fragment.urlLoadedFlag = it.campaign;

        a0.a_2.l(k4.a_2.g(Dispatchers.b), new StartWebCoroutine(fragment, null));
    }
}
