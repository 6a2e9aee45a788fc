package app.privacy;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import shared.ClickState;

import winds.velnetro.menu.FragmentPrivacyPolicy;

@DebugMetadata(c = "winds.velnetro.menu.FragmentPrivacyPolicy$gettingsId$1", f = "FragmentPrivacyPolicy.kt", l = {}, m = "invokeSuspend")
public final class AdvertisingIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentPrivacyPolicy screen;

    public AdvertisingIdCoroutine(FragmentPrivacyPolicy screen, Continuation<? super AdvertisingIdCoroutine> completion) {
        super(2, (Continuation) completion);
        this.screen = screen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdvertisingIdCoroutine(screen, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ((AdvertisingIdCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ClickState.throwOnFailure(result);
        Context context = this.screen.getActivity();
        // Skipped entirely when the fragment has no context.
        if (context != null) {
            FragmentPrivacyPolicy fragment = this.screen;
            ClickState.scopeOf(JobKt.Job(null).plus(Dispatchers.getIO()));

            // The literal "null" is passed on when the ID lookup throws.
            String id = "null";
            try {
                try {
                    // String.valueOf also turns a null ID into "null".
                    id = String.valueOf(AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext()).getId());
                } catch (Exception e) {
                }
                // Failures inside handleAdvertisingId become a failure result instead of escaping the
                // coroutine.
                FragmentPrivacyPolicy.handleAdvertisingId(fragment, id);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        return Unit.INSTANCE;
    }
}
