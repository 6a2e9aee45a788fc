/*
 * Gives an image view a new background, hides it and slides it 700 pixels horizontally. When the
 * slide ends, a SlideBackOrSelectRunnable built with mode 4 and the same view runs as the end
 * action. The direction is fixed at construction.
 */
package app.animation;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SlideOutRunnable implements Runnable {
    public final ImageView view;
    /**
     * 0 slides left to translationX -700; any other value slides right to +700.
     */
    public final int direction;
    public final int backgroundRes;


    
    /**
     * Argument order differs from field order: the view, then the drawable id, then the direction.
     */
    public SlideOutRunnable(ImageView imageView, int backgroundRes, int direction) {
        this.direction = direction;
        this.view = imageView;
        this.backgroundRes = backgroundRes;
    }
    
    @Override
    public final void run() {
        switch (this.direction) {
            case 0:
            {
                ImageView imageView = this.view;
                int backgroundRes = this.backgroundRes;
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                imageView.setBackgroundResource(backgroundRes);
                // GONE is set before the slide starts, so the view takes no layout space while it
                // moves.
                imageView.setVisibility(View.GONE);
                // withEndAction runs only if this animation completes. If another animate() call
                // on the view cancels it first, the follow-up step is skipped.
                imageView.animate().translationX((float) -700).withEndAction(new SlideBackOrSelectRunnable(4, imageView));
                return;
            }
            default:
            {
                ImageView imageView = this.view;
                int backgroundRes = this.backgroundRes;
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                imageView.setBackgroundResource(backgroundRes);
                imageView.setVisibility(View.GONE);
                // Same as the left case except for the sign of the target translation.
                imageView.animate().translationX((float) 700).withEndAction(new SlideBackOrSelectRunnable(4, imageView));
                return;
            }
        }
        
    }
}
