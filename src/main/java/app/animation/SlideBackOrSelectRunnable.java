/*
 * A Runnable that the menu's animations post as an end action; target is held as an Object and
 * cast only inside run, so its real type has to match the mode.
 */
package app.animation;

import android.view.View;

/** Mode 4: puts a slid view back (translationX 0); mode 5: calls the menu's onSelected. */
public final class SlideBackOrSelectRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public SlideBackOrSelectRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 4:
                ((View) this.target).setTranslationX(0f);
                return;
            // Every mode other than 4 lands here, so target must then be a MenuCallback, or the
            // cast throws ClassCastException.
            default:
                ((MenuCallback) this.target).onSelected();
                return;
        }
    }
}
