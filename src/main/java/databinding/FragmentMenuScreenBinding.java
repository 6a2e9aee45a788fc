/*
 * Holds the menu screen's views: a root layout and four buttons. Each button is a FrameLayout with
 * an ImageView background of the same prefix: exit, options, play and rt.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_menu_screen. */
public final class FragmentMenuScreenBinding {
    public final ConstraintLayout root;
    /**
     * The constructor takes all four backgrounds before the four buttons, in this same
     * alphabetical order. Two swapped arguments of the same type compile, but pair a button with
     * the wrong background.
     */
    public final ImageView backgroundExit, backgroundOptions, backgroundPlay, backgroundRt;
    public final FrameLayout exitBtn, optionsBtn, playBtn, rtBtn;

    public FragmentMenuScreenBinding(ConstraintLayout root, ImageView backgroundExit, ImageView backgroundOptions,
                                     ImageView backgroundPlay, ImageView backgroundRt, FrameLayout exitBtn,
                                     FrameLayout optionsBtn, FrameLayout playBtn, FrameLayout rtBtn) {
        this.root = root;
        this.backgroundExit = backgroundExit;
        this.backgroundOptions = backgroundOptions;
        this.backgroundPlay = backgroundPlay;
        this.backgroundRt = backgroundRt;
        this.exitBtn = exitBtn;
        this.optionsBtn = optionsBtn;
        this.playBtn = playBtn;
        this.rtBtn = rtBtn;
    }
}
