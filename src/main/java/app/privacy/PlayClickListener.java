package app.privacy;

import android.view.View;
import android.widget.ImageView;

import app.animation.BackgroundResetRunnable;

import shared.ClickState;

import sound.SoundPlayer;

import winds.velnetro.menu.FragmentMenuScreen;

/** Click en “Play”.
 *  Reproduce click_sound y anima el botón.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final SoundPlayer soundHelper;
    public final ClickState animationHelper;
    public final FragmentMenuScreen screen;

    public PlayClickListener(SoundPlayer soundHelper, ClickState animationHelper, FragmentMenuScreen screen) {
        this.soundHelper = soundHelper;
        this.animationHelper = animationHelper;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The sound plays at once and does not wait for the animation.
        soundHelper.play("click_sound");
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
