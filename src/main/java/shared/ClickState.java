/*
 * Static helpers for Java callers: finding a fragment's NavController, rethrowing a failed Kotlin
 * Result and building a coroutine scope from a context. It also exposes two styleable attribute
 * arrays.
 */
package shared;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import winds.velnetro.R;

/**
 * The click state the screens hand to their listeners, with the helpers that the listeners and
 * coroutines share.
 */
public final class ClickState {
    /**
     * These are references to the generated R arrays, not copies, so writing into them changes the
     * shared arrays.
     */
    public static final int[] styleableAttrs = R.styleable.ConstraintLayout_Layout;
    public static final int[] motionHelperAttrs = R.styleable.MotionHelper;

    /**
     * findNavController throws IllegalStateException when the fragment is not inside a
     * NavHostFragment.
     */
    public static NavController navController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        // CoroutineScope adds a Job when the context has none, so the whole scope can be
        // cancelled.
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
