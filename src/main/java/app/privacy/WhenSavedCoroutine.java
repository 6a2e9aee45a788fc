/*
 * Prepares the fragment's WebView and loads the saved URL in a single pass with no suspension. It
 * reads "webUrlSave" from the fragment's preferences and adds an X-Requested-With header to the
 * fragment's shared header map. It then registers the back-press callback, installs
 * FileChooserChromeClient and calls the fragment's client and settings setup. The URL is loaded
 * last with those headers, so the page loads only after this setup is in place.
 */
package app.privacy;

import android.content.SharedPreferences;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import shared.ClickState;

import winds.velnetro.menu.FragmentPrivacyPolicy;

@DebugMetadata(c = "winds.velnetro.menu.FragmentPrivacyPolicy$whenSaved$1", f = "FragmentPrivacyPolicy.kt", l = {}, m = "invokeSuspend")
public final class WhenSavedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Fragment whose preferences, header map and WebView this body reads and changes.
    public final FragmentPrivacyPolicy policy;

    public WhenSavedCoroutine(FragmentPrivacyPolicy policy , Continuation<? super WhenSavedCoroutine> completion) {
        super(2, (Continuation) completion);
        this.policy = policy;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new WhenSavedCoroutine(this.policy, (Continuation) completion);
    }

    // Builds a fresh instance and runs invokeSuspend directly, returning Unit.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        WhenSavedCoroutine whenSavedCoroutine = (WhenSavedCoroutine) (Object) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        whenSavedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ClickState.throwOnFailure(obj);
        SharedPreferences sharedPreferences = policy.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // When the key is absent, the default "false" is returned and passed to loadUrl unchanged.
        String string = sharedPreferences.getString("webUrlSave", "false");
        // put replaces any earlier value for this key, so repeated runs leave one entry. It must
        // happen before loadUrl for the request to carry it.
        policy.extraHeaders.put("X-Requested-With", "app-view");

        FragmentPrivacyPolicy.addBackPressedCallback(policy);

        WebView webView = policy.policyWebView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProgressWeb");
            throw null;
        }
        // The chrome client is set before the fragment's other WebView setup calls run, so file
        // inputs on the first page go through FileChooserChromeClient.
        webView.setWebChromeClient(new FileChooserChromeClient(policy));

        FragmentPrivacyPolicy.setupWebViewClients(policy);
        FragmentPrivacyPolicy.configureWebView(policy);

        // The load runs after the clients and settings are in place. It is skipped only when the
        // stored string is null.
        if (string != null) {
            WebView webView2 = policy.policyWebView;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myProgressWeb");
                throw null;
            }
            webView2.loadUrl(string, policy.extraHeaders);
        }
        return Unit.INSTANCE;
    }
}
