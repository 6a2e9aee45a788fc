package app.privacy;

import android.view.View;
import android.widget.ImageView;

import app.animation.BackgroundResetRunnable;

import o4.e0_2;

import winds.velnetro.menu.FragmentMenuScreen;

/** Click en “Play”.
 *  Reproduce click_sound y anima el botón.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final e0_2 soundHelper;
    public final k4.a_2 animationHelper;
    public final FragmentMenuScreen screen;

    public PlayClickListener(e0_2 soundHelper, k4.a_2 animationHelper, FragmentMenuScreen screen) {
        this.soundHelper = soundHelper;
        this.animationHelper = animationHelper;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The sound plays at once and does not wait for the animation.
        soundHelper.a("click_sound");
        // Animación
        View playBtn = screen.binding.playBtn;
        ImageView bgPlay = screen.binding.backgroundPlay;
        // Shrinks the button to 90%; the end action gets the play background and the screen.
        playBtn.animate()
                .scaleY(0.9f)
                .scaleX(0.9f)
                .withEndAction(new BackgroundResetRunnable(bgPlay, screen));
    }
}
