package app.animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a single event to a MenuCallback, chosen by a mode fixed at construction: mode 0 calls
 * onDismiss, and every other value calls onRestore.
 */
public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final MenuCallback callback;
    
    public CallbackRunnable(MenuCallback menuCallback, int i) {
        this.mode = i;
        this.callback = menuCallback;
    }
    
    @Override
    public final void run() {
        // There is no separate case for 1 or any other number; the default branch handles all of
        // them alike.
        switch (this.mode) {
            case 0:
            {
                MenuCallback callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$call");
                callback.onDismiss();
                return;
            }
            default:
            {
                MenuCallback callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$call");
                callback.onRestore();
                return;
            }
        }
        
    }
}
