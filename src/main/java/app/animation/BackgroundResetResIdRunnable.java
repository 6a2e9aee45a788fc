/*
 * Clears the back button's background, then 500 ms later posts a ScaleRevealResIdRunnable on that
 * view. That runnable scales the frame back to full size, applies the stored drawable and notifies
 * the options callback.
 */
package app.animation;

import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.utils.otionsui.FragmentOptionsScreen;

public final class BackgroundResetResIdRunnable implements Runnable {
    public final ImageView back;
    public final FrameLayout frame;
    /**
     * Drawable resource applied to the back button at the end of the reveal. It is only passed
     * along here, not used.
     */
    public final int resId;
    public final OptionsCallback call;

    public BackgroundResetResIdRunnable(int i, FrameLayout frameLayout, ImageView imageView, FragmentOptionsScreen call) {
        this.back = imageView;
        this.frame = frameLayout;
        this.resId = i;
        this.call = call;
    }

    @Override
    public final void run() {
        ImageView view = this.back;
        FrameLayout frame = this.frame;
        int resId = this.resId;
        OptionsCallback call = this.call;
        Intrinsics.checkNotNullParameter(view, "$back");
        Intrinsics.checkNotNullParameter(frame, "$frame");
        Intrinsics.checkNotNullParameter(call, "$call");
        // Resource id 0 removes the background.
        view.setBackgroundResource(0);
        view.postDelayed(new ScaleRevealResIdRunnable(resId, frame, view, call), 500);
    }
}
