/*
 * Runs as a Kotlin suspend lambda. invoke makes a fresh copy through create and calls
 * invokeSuspend on it directly. The body has no suspension point, so it all finishes within that
 * one call. The fragment's pendingUrl, userId and urlLoadedFlag are read, and pendingPayload is
 * written on that same fragment, which the launched WhenSavedCoroutine also receives.
 */
package app.privacy;

import android.content.SharedPreferences;
import android.net.Uri;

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

/**
 * Composes the web address from pendingUrl with the user id and the campaign as query parameters,
 * keeps it in pendingPayload, saves it under webUrlSave and starts WhenSavedCoroutine on the main
 * thread.
 */
@DebugMetadata(c = "winds.velnetro.menu.FragmentPrivacyPolicy$startWeb$1", f = "FragmentPrivacyPolicy.kt", l = {}, m = "invokeSuspend")
public final class StartWebCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The fragment that is read and written; every copy made by create shares it.
    public final FragmentPrivacyPolicy policy;

    public StartWebCoroutine(FragmentPrivacyPolicy policy, Continuation<? super StartWebCoroutine> completion) {
        super(2, (Continuation) completion);
        this.policy = policy;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets a new instance bound to the given completion, as SuspendLambda expects;
        // the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new StartWebCoroutine(this.policy, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        StartWebCoroutine startWebCoroutine = (StartWebCoroutine) (Object) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously and its return value is dropped; Unit is returned in its
        // place.
        startWebCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is the value the coroutine resumes with; a failed Result passed in is rethrown here,
        // before any field is touched.
        ClickState.throwOnFailure(obj);
        // An organic install has no campaign; its parameter is then left empty.
        String campaign = policy.urlLoadedFlag;
        // appendQueryParameter encodes each value, so a user id containing & or spaces stays one
        // parameter. For example, userId 7 with no campaign adds ?user_id=7&campaign= to
        // pendingUrl.
        policy.pendingPayload = Uri.parse(policy.pendingUrl).buildUpon()
                .appendQueryParameter("user_id", policy.userId)
                .appendQueryParameter("campaign", campaign != null ? campaign : "")
                .build().toString();
        SharedPreferences preferences = policy.preferences;
        // apply commits in memory at once and writes to disk in the background, so the next
        // coroutine starts without waiting for the write.
        preferences.edit().putString("webUrlSave", policy.pendingPayload).apply();
        // The new coroutine gets its own scope on the main dispatcher, not this coroutine's scope,
        // so cancelling this one does not cancel it.
        CoroutineLauncher.launch(ClickState.scopeOf(Dispatchers.getMain()), new WhenSavedCoroutine(policy, null));
        return Unit.INSTANCE;
    }
}
