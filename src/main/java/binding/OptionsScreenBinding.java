/*
 * Holds the options screen's views as final fields, each set once by the constructor, so screen
 * code reads them directly instead of looking them up.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_options_screen. */
public final class OptionsScreenBinding {
    public final ConstraintLayout root;
    public final ImageView backgroundPlayImage;
    public final FrameLayout frameMuteBtn;
    public final ImageView imageBack, imageMute;
    public final FrameLayout playBtnFrame;
    public final TextView scoreText;

    /**
     * root comes first and the others follow in field order. No argument is checked for null, so a
     * missing view only fails when some code uses it. Several parameters share a type, so swapping
     * two of them still compiles.
     */
    public OptionsScreenBinding(ConstraintLayout root, ImageView backgroundPlayImage, FrameLayout frameMuteBtn,
                                ImageView imageBack, ImageView imageMute, FrameLayout playBtnFrame,
                                TextView scoreText) {
        this.root = root;
        this.backgroundPlayImage = backgroundPlayImage;
        this.frameMuteBtn = frameMuteBtn;
        this.imageBack = imageBack;
        this.imageMute = imageMute;
        this.playBtnFrame = playBtnFrame;
        this.scoreText = scoreText;
    }
}
