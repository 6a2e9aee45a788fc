package app.privacy;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import launcher.CoroutineLauncher;

import shared.ClickState;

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

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Stored before the coroutine is launched; campaign may be null.
        fragment.urlLoadedFlag = it.campaign;

        CoroutineLauncher.launch(ClickState.scopeOf(Dispatchers.getIO()), new StartWebCoroutine(fragment, null));
    }
}
