package app.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.R;

/**
 * Menu-screen counterpart of ScaleRevealFinishRunnable. It scales the frame back to its normal
 * size, gives the back button the btn4 drawable and calls the menu callback's onRevealed.
 */
public final class ScaleRevealRunnable implements Runnable {
    public final FrameLayout frame;
    public final ImageView back;
    public final MenuCallback call;

    public ScaleRevealRunnable(FrameLayout frameLayout, ImageView imageView, MenuCallback call) {
        this.frame = frameLayout;
        this.back = imageView;
        this.call = call;
    }

    @Override
    public final void run() {
        View frame = this.frame;
        View back = this.back;
        MenuCallback call = this.call;
        Intrinsics.checkNotNullParameter(frame, "$frame");
        Intrinsics.checkNotNullParameter(back, "$back");
        Intrinsics.checkNotNullParameter(call, "$call");
        // The scale animation runs asynchronously with its default duration, so onRevealed is
        // called before it finishes.
        frame.animate().scaleY((float) 1).scaleX((float) 1);
        back.setBackgroundResource(R.drawable.btn4);
        call.onRevealed();
    }
}
