package androidx.activity;

import android.view.View;

/** End action of SlideOutRunnable's right slide (mode 4): puts the view back (translationX 0). */
public final class b_2 implements Runnable {
    public final int mode;
    public final View view;

    public b_2(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setTranslationX(0f);
    }
}
