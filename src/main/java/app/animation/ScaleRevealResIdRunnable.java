package app.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final step of the chain started by BackgroundResetResIdRunnable. It scales the frame back to
 * normal size, gives the back button the drawable whose id was carried through the chain, then
 * calls onRevealDone.
 */
public final class ScaleRevealResIdRunnable implements Runnable {
    public final FrameLayout frame;
    public final ImageView back;
    public final int resId;
    public final OptionsCallback call;
    
    public ScaleRevealResIdRunnable(int i, FrameLayout frameLayout, ImageView imageView, OptionsCallback call) {
        this.frame = frameLayout;
        this.back = imageView;
        this.resId = i;
        this.call = call;
    }
    
    @Override
    public final void run() {
        View frame = this.frame;
        View back = this.back;
        int resId = this.resId;
        OptionsCallback call = this.call;
        Intrinsics.checkNotNullParameter(frame, "$frame");
        Intrinsics.checkNotNullParameter(back, "$back");
        Intrinsics.checkNotNullParameter(call, "$call");
        // The animation starts asynchronously and is not awaited, so onRevealDone below fires
        // before the frame reaches scale 1.
        frame.animate().scaleY((float) 1).scaleX((float) 1);
        back.setBackgroundResource(resId);
        call.onRevealDone();
    }
}
