package app.animation;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.menu.FragmentMenuScreen;

/** End action of the menu's options (mode 1) and exit (mode 2) press animation. */
public final class BackgroundResetCallbackRunnable implements Runnable {
    public final ImageView back;
    public final int mode;
    public final MenuCallback call;

    public BackgroundResetCallbackRunnable(ImageView back, int mode, FragmentMenuScreen call) {
        this.back = back;
        this.mode = mode;
        this.call = call;
    }

    @Override
    public final void run() {
        ImageView view = this.back;
        MenuCallback call = this.call;
        Intrinsics.checkNotNullParameter(view, "$back");
        Intrinsics.checkNotNullParameter(call, "$call");
        // Clears the background now; 500 ms later mode 1 calls onDismiss and mode 2 onRestore.
        view.setBackgroundResource(0);
        view.postDelayed(new CallbackRunnable(call, this.mode == 1 ? 0 : 1), 500);
    }
}
