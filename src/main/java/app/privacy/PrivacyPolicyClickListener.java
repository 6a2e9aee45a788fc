package app.privacy;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.menu.FragmentPrivacyPolicy;

/**
 * Listener de la pantalla de política de privacidad.
 * - Oculta el diálogo y muestra el ProgressBar.
 * - Guarda en las SharedPreferences que el usuario ya aceptó.
 * - Inicia la navegación tras un retardo.
 */
public final class PrivacyPolicyClickListener implements android.view.View.OnClickListener {

    public final FragmentPrivacyPolicy screen;

    /**
     * 0 navigates almost at once; any other value accepts the policy first.
     */
    public final int kind;

    public PrivacyPolicyClickListener(FragmentPrivacyPolicy screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final  void onClick(View v) {
        switch (kind){
            case 0:{
                FragmentPrivacyPolicy fragment = this.screen;
                int stateInitial = FragmentPrivacyPolicy.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A 10 ms delay; this path leaves the dialog and preferences unchanged.
                fragment.navigateAfterDelay( 10L);
                break;
            }
            default:{
                FragmentPrivacyPolicy fragment = this.screen;
                View dialog = fragment.policyDialog;
                if (dialog == null) {
                    // A missing view or preferences object throws instead of being skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("customDialogue");
                    throw null;
                }
                dialog.setVisibility(View.GONE);
                View progress = fragment.progressBar;
                if (progress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prgProgressBar");
                    throw null;
                }
                progress.setVisibility(View.VISIBLE);
                // The acceptance flag is written only while getContext() is non-null, but navigation is
                // scheduled either way.
                if (fragment.getContext() != null) {
                    SharedPreferences preferences = fragment.preferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    // CheckUser records that the user has accepted.
                    preferences.edit().putBoolean("CheckUser", true).apply();
                }

                // 1400 ms keeps the progress bar on screen before navigating.
                fragment.navigateAfterDelay(1400L);
                break;
            }
        }

    }


}
