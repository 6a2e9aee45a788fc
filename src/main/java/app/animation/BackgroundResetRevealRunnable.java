package app.animation;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.menu.FragmentMenuScreen;

/** End action of the menu's rate press animation; mode 1 is the only one built. */
public final class BackgroundResetRevealRunnable implements Runnable {
    public final ImageView back;
    public final FrameLayout frame;
    public final MenuCallback call;
    public final int mode;

    public BackgroundResetRevealRunnable(ImageView back, FrameLayout frame, FragmentMenuScreen call, int mode) {
        this.back = back;
        this.frame = frame;
        this.call = call;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ImageView view = this.back;
        FrameLayout frame = this.frame;
        MenuCallback call = this.call;
        Intrinsics.checkNotNullParameter(view, "$back");
        Intrinsics.checkNotNullParameter(frame, "$frame");
        Intrinsics.checkNotNullParameter(call, "$call");
        // Clears the background now; 500 ms later ScaleRevealRunnable scales frame back to 1,
        // restores btn4 and calls onRevealed.
        view.setBackgroundResource(0);
        view.postDelayed(new ScaleRevealRunnable(frame, view, call), 500);
    }
}
