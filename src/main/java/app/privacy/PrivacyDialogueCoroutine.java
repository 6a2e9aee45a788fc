/*
 * Shows the fragment's privacy dialog in a single pass with no suspension. It makes the dialog
 * view visible, hides the progress bar and underlines the privacy link text. It then sets click
 * listeners: PrivacyPolicyClickListener with index 0 on the no button and index 1 on the yes
 * button, and IndexedClickListener with index 1 on the link. Every view field it reads must
 * already be set on the fragment. An unset one throws an uninitialized-property exception that
 * names it, and any views changed before that point stay changed. Each run replaces the listeners
 * already on these views.
 */
package app.privacy;

import android.view.View;
import android.widget.TextView;

import handlers.IndexedClickListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import shared.ClickState;

import winds.velnetro.menu.FragmentPrivacyPolicy;

@DebugMetadata(c = "winds.velnetro.menu.FragmentPrivacyPolicy$showPrivacyPolicyDialogue$1", f = "FragmentPrivacyPolicy.kt", l = {}, m = "invokeSuspend")
public final class PrivacyDialogueCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    
    // Takes the fragment whose views the body changes; arity 2 matches the scope and continuation
    // parameters.
    public PrivacyDialogueCoroutine(FragmentPrivacyPolicy policy, Continuation<? super PrivacyDialogueCoroutine> completion) {
        super(2, (Continuation) completion);
        this.policy = policy;
    }

    // Ignores obj and copies only the fragment reference into a new instance tied to the given
    // completion.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PrivacyDialogueCoroutine(this.policy, (Continuation) completion);
    }
    // The only state is this field; it is assigned in the constructor even though it is declared
    // after it.
    public final FragmentPrivacyPolicy policy;
    // Builds a fresh instance and runs its body at once. Since the body never suspends, Unit is
    // always returned.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        PrivacyDialogueCoroutine privacyDialogueCoroutine = (PrivacyDialogueCoroutine) (Object) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        privacyDialogueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ClickState.throwOnFailure(obj);
        // The dialog is shown first and the progress bar hidden second, so if progressBar is unset
        // the dialog is already visible when the exception is thrown.
        View view = policy.policyDialog;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customDialogue");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
        View view2 = policy.progressBar;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prgProgressBar");
            throw null;
        }
        view2.setVisibility(View.GONE);
        TextView textView = policy.privacyLinkText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLink");
            throw null;
        }
        // The field is read and checked a second time, and both reads give the same view. ORing 8
        // into its existing paint flags adds the underline and keeps its other flags.
        TextView textView2 = policy.privacyLinkText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLink");
            throw null;
        }
        // underline the privacy link
        textView.setPaintFlags(textView2.getPaintFlags() | 8);
        View view3 = policy.noButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dismissButton");
            throw null;
        }
        // The two listeners are told apart only by the index passed here: 0 for the no button and
        // 1 for the yes button.
        view3.setOnClickListener(new PrivacyPolicyClickListener(policy, 0));
        View view4 = policy.yesButton;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("acceptButton");
            throw null;
        }
        view4.setOnClickListener(new PrivacyPolicyClickListener(policy, 1));
        // The link is typed as a View here because only a click listener is set. The success
        // branch returns Unit, and falling through means the field was unset, so it throws.
        View view5 = policy.privacyLinkText;
        if (view5 != null) {
            view5.setOnClickListener(new IndexedClickListener(1, policy));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("privacyLink");
        throw null;
    }
}
