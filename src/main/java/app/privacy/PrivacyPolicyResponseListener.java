package app.privacy;

import com.android.volley.Response;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import launcher.CoroutineLauncher;

import shared.ClickState;

import winds.velnetro.menu.FragmentPrivacyPolicy;

public final class PrivacyPolicyResponseListener implements Response.Listener<String> {
    public final FragmentPrivacyPolicy screen;

    public PrivacyPolicyResponseListener(FragmentPrivacyPolicy screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String response) {
        FragmentPrivacyPolicy fragment = this.screen;
        // The body is parsed later in PrivacyPolicyFetchCoroutine, which is launched on
        // Dispatchers.IO.
        String body = (String)response;
        int stateInitial = FragmentPrivacyPolicy.STATE_INITIAL;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        CoroutineLauncher.launch(ClickState.scopeOf(Dispatchers.getIO()), new PrivacyPolicyFetchCoroutine(body, null, fragment));

    }
}
