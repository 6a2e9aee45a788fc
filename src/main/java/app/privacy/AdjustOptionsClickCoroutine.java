/*
 * Runs once as a coroutine body. It builds an Adjust configuration from the fragment's context in
 * the sandbox environment, starts Adjust with it and tracks one event. It then sets background
 * sending and an attribution listener bound to the fragment. Last, it launches
 * AdvertisingIdCoroutine on a new IO-dispatcher scope. The body has no suspension points, so each
 * invoke finishes in one pass. The only state is the fragment reference, which is passed to the
 * listener and to the follow-up coroutine.
 */
package app.privacy;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import launcher.CoroutineLauncher;
import shared.ClickState;

import winds.velnetro.menu.FragmentPrivacyPolicy;

@DebugMetadata(c = "winds.velnetro.menu.FragmentPrivacyPolicy$myOptionsClick$1", f = "FragmentPrivacyPolicy.kt", l = {}, m = "invokeSuspend")
public final class AdjustOptionsClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Fragment this coroutine acts on; create copies it into each new instance, and the body hands
    // it to the attribution listener and the advertising ID coroutine.
    public final FragmentPrivacyPolicy policy;

    // The arity of 2 given to super matches Function2's two parameters, the scope and the
    // continuation.
    public AdjustOptionsClickCoroutine(FragmentPrivacyPolicy policy, Continuation<? super AdjustOptionsClickCoroutine> completion) {
        super(2, (Continuation) completion);
        this.policy = policy;
    }

    // Ignores obj and returns a new instance for the same fragment bound to the given completion,
    // so each launch works on its own object.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdjustOptionsClickCoroutine(this.policy, (Continuation) completion);
    }

    // Runs the body directly on a fresh instance. Because invokeSuspend never suspends, the result
    // is always Unit.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        AdjustOptionsClickCoroutine adjustOptionsClickCoroutine = (AdjustOptionsClickCoroutine) (Object) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        adjustOptionsClickCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ClickState.throwOnFailure(obj);
        FragmentPrivacyPolicy fragment = this.policy;
        int stateFlag = FragmentPrivacyPolicy.STATE_INITIAL;
        // requireContext throws if the fragment is not attached, so this body must run while the
        // fragment is attached.
        AdjustConfig adjustConfig = new AdjustConfig(fragment.requireContext(), "YOUR_ADJUST_APP_TOKEN", "sandbox");
        Adjust.onCreate(adjustConfig);
        adjustConfig.setSendInBackground(true);
        // One event is tracked per run, so every launch of this coroutine sends another event.
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
        adjustConfig.setOnAttributionChangedListener(new PrivacyPolicyAttributionListener(fragment));
        FragmentPrivacyPolicy fragment2 = this.policy;
        // The advertising ID work starts in its own IO scope and is not awaited; this body returns
        // Unit before that work finishes.
        CoroutineLauncher.launch(ClickState.scopeOf(Dispatchers.getIO()), new AdvertisingIdCoroutine(fragment2, null));
        return Unit.INSTANCE;
    }
}
