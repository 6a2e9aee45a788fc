/*
 * Clears the back button's background, then 500 ms later posts a SlideBackOrSelectRunnable built
 * with mode 5 and the menu callback, using the button's own message queue.
 */
package app.animation;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.menu.FragmentMenuScreen;

public final class BackgroundResetRunnable implements Runnable {
    public final ImageView back;
    public final MenuCallback call;

    public BackgroundResetRunnable(ImageView back, FragmentMenuScreen call) {
        this.back = back;
        this.call = call;
    }

    @Override
    public final void run() {
        View view = this.back;
        MenuCallback call = this.call;
        Intrinsics.checkNotNullParameter(view, "$back");
        Intrinsics.checkNotNullParameter(call, "$call");
        // Resource id 0 removes the background before the delayed step runs.
        view.setBackgroundResource(0);
        view.postDelayed(new SlideBackOrSelectRunnable(5, call), 500);
    }
}
