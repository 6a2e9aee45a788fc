package app.privacy;

import l5.Intrinsics;

import t5.Dispatchers;

import winds.velnetro.menu.FragmentPrivacyPolicy;

public final class PrivacyPolicyResponseListener implements f2.p.b_2 {
    public final FragmentPrivacyPolicy screen;

    public PrivacyPolicyResponseListener(FragmentPrivacyPolicy screen) {
        this.screen = screen;
    }

    @Override
    public void a(Object response) {
        FragmentPrivacyPolicy fragment = this.screen;
        // The body is parsed later in PrivacyPolicyFetchCoroutine, which is launched on
        // Dispatchers.b.
        String body = (String)response;
        int stateInitial = FragmentPrivacyPolicy.STATE_INITIAL;
        Intrinsics.e(fragment, "this$0");

        a0.a_2.l(k4.a_2.g(Dispatchers.b), new PrivacyPolicyFetchCoroutine(body, null, fragment));

    }
}
