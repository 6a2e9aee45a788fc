package app.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.R;

/**
 * Final step of the options reveal chain started by BackgroundResetAnimateRunnable. It scales the
 * frame back to its normal size, gives the back button the btn4 drawable and tells the options
 * callback the reveal is complete.
 */
public final class ScaleRevealFinishRunnable implements Runnable {
    public final FrameLayout frame;
    public final ImageView back;
    public final OptionsCallback call;

    public ScaleRevealFinishRunnable(FrameLayout frameLayout, ImageView imageView, OptionsCallback call) {
        this.frame = frameLayout;
        this.back = imageView;
        this.call = call;
    }

    @Override
    public final void run() {
        View frame = this.frame;
        View back = this.back;
        OptionsCallback call = this.call;
        Intrinsics.checkNotNullParameter(frame, "$frame");
        Intrinsics.checkNotNullParameter(back, "$back");
        Intrinsics.checkNotNullParameter(call, "$call");
        // animate() only starts the scale animation with its default duration and does not wait,
        // so the callback below runs while the frame is still growing.
        frame.animate().scaleY((float) 1).scaleX((float) 1);
        back.setBackgroundResource(R.drawable.btn4);
        call.onRevealComplete();
    }
}
