/*
 * Clears the back button's background, then 500 ms later posts a ScaleRevealFinishRunnable on that
 * same view, which scales the frame back to full size and notifies the options callback.
 */
package app.animation;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.utils.otionsui.FragmentOptionsScreen;

public final class BackgroundResetAnimateRunnable implements Runnable {
    public final ImageView back;
    public final FrameLayout frame;
    /**
     * Typed as OptionsCallback although the constructor takes a FragmentOptionsScreen, so that
     * screen must implement OptionsCallback.
     */
    public final OptionsCallback call;

    public BackgroundResetAnimateRunnable(FrameLayout frameLayout, ImageView imageView, FragmentOptionsScreen call) {
        this.back = imageView;
        this.frame = frameLayout;
        this.call = call;
    }

    @Override
    public final void run() {
        ImageView view = this.back;
        FrameLayout frame = this.frame;
        OptionsCallback call = this.call;
        Intrinsics.checkNotNullParameter(view, "$back");
        Intrinsics.checkNotNullParameter(frame, "$frame");
        Intrinsics.checkNotNullParameter(call, "$call");
        // Resource id 0 removes the background entirely.
        view.setBackgroundResource(0);
        view.postDelayed(new ScaleRevealFinishRunnable(frame, view, call), 500);
    }
}
