package app.privacy;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import launcher.CoroutineLauncher;

import shared.ClickState;

import winds.velnetro.menu.FragmentPrivacyPolicy;

@DebugMetadata(c = "winds.velnetro.menu.FragmentPrivacyPolicy$gettingPrivacyPolicy$stringRequest$1$1",
        f = "FragmentPrivacyPolicy.kt", l = {}, m = "invokeSuspend")
public final class PrivacyPolicyFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The raw response must be a JSON object with the string keys url, show_ad and url2.
    public final String json;
    public final FragmentPrivacyPolicy screen;

    public PrivacyPolicyFetchCoroutine(String json, Continuation completion, FragmentPrivacyPolicy screen) {
        super(2, (Continuation) completion);
        this.json = json;
        this.screen = screen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PrivacyPolicyFetchCoroutine(json, completion, this.screen);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ((PrivacyPolicyFetchCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        try{
            ClickState.throwOnFailure(result);
            // A malformed body or a missing key throws JSONException, which rethrow passes on
            // unchanged.
            JSONObject jsonObject = new JSONObject(json);
            SharedPreferences preferences = this.screen.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // url is saved under privacyKey; url2 is kept in pendingUrl and saved under
            // myKeyConst.
            preferences.edit().putString("privacyKey", jsonObject.getString("url")).apply();

            FragmentPrivacyPolicy fragment = this.screen;
            String showAd = jsonObject.getString("show_ad");
            Intrinsics.checkNotNullExpressionValue(showAd, "jsonObject2.getString(\"show_ad\")");
            fragment.userCheckedFlag = showAd;
            String url2 = jsonObject.getString("url2");
            Intrinsics.checkNotNullExpressionValue(url2, "jsonObject2.getString(\"url2\")");
            fragment.pendingUrl = url2;
            SharedPreferences sharedPref = fragment.preferences;
            if (sharedPref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            sharedPref.edit().putString("myKeyConst", fragment.pendingUrl).apply();
            // Only the exact string "false" leads to the dialogue coroutine on Dispatchers.Main; any other
            // show_ad value goes to AdjustOptionsClickCoroutine on Dispatchers.IO.
            if (Intrinsics.areEqual(fragment.userCheckedFlag, "false")) {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineLauncher.launch(ClickState.scopeOf(Dispatchers.getMain()), new PrivacyDialogueCoroutine(fragment, null));
            } else {
                CoroutineLauncher.launch(ClickState.scopeOf(Dispatchers.getIO()), new AdjustOptionsClickCoroutine(fragment, null));
            }
            return Unit.INSTANCE;
        }catch (Throwable throwable){
            // rethrow never returns; the throw keyword only meets Java's rule that this path must
            // end.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
