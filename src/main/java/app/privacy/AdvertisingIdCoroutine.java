package app.privacy;

import android.content.Context;

import c5.Unit;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import c3.Continuation;

import g5.DebugMetadata;
import g5.SuspendLambda;

import k5.Function2;

import t5.CoroutineScope;
import t5.Dispatchers;
import t5.v0_2;

import winds.velnetro.menu.FragmentPrivacyPolicy;

@DebugMetadata(c = "winds.velnetro.menu.FragmentPrivacyPolicy$gettingsId$1", f = "FragmentPrivacyPolicy.kt", l = {}, m = "invokeSuspend")
public final class AdvertisingIdCoroutine extends SuspendLambda implements Function2 {
    public final FragmentPrivacyPolicy screen;

    public AdvertisingIdCoroutine(FragmentPrivacyPolicy screen, Continuation<? super AdvertisingIdCoroutine> completion) {
        super(completion);
        this.screen = screen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdvertisingIdCoroutine(screen, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ((AdvertisingIdCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.a);
        return Unit.a;
    }

    @Override
    public Object invokeSuspend(Object result) {
        k4.a_2.y(result);
        Context context = this.screen.n();
        // Skipped entirely when the fragment has no context.
        if (context != null) {
            FragmentPrivacyPolicy fragment = this.screen;
            k4.a_2.g(e5.f.b_2.a_2.c(new v0_2(null), Dispatchers.b));

            // The literal "null" is passed on when the ID lookup throws.
            String id = "null";
            try {
                try {
                    // String.valueOf also turns a null ID into "null".
                    id = String.valueOf(AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext()).getId());
                } catch (Exception e) {
                }
                // Failures inside handleAdvertisingId go to k4.a_2.m instead of escaping the
                // coroutine.
                FragmentPrivacyPolicy.handleAdvertisingId(fragment, id);
            } catch (Throwable throwable) {
                k4.a_2.m(throwable);
            }
        }
        return Unit.a;
    }
}
