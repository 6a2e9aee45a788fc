package app.privacy;

import android.view.View;
import android.widget.ImageView;

import app.animation.BackgroundResetCallbackRunnable;

import shared.ClickState;

import sound.SoundPlayer;

import winds.velnetro.menu.FragmentMenuScreen;

/** Click en “Exit”.
 *  Reproduce click_sound y anima el botón.
 */
public final class ExitClickListener implements View.OnClickListener {

    public final SoundPlayer soundHelper;
    public final ClickState animationHelper;
    public final FragmentMenuScreen screen;

    public ExitClickListener(SoundPlayer soundHelper, ClickState animationHelper, FragmentMenuScreen screen) {
        this.soundHelper = soundHelper;
        this.animationHelper = animationHelper;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        soundHelper.play("click_sound");
        // Animación
        View exitBtn = screen.binding.exitBtn;
        ImageView bgExit = screen.binding.backgroundExit;
        // Scales the button to 90%, then runs BackgroundResetCallbackRunnable with bgExit, mode 2 and
        // the screen when the animation ends.
        exitBtn.animate()
                .scaleY(0.9f)
                .scaleX(0.9f)
                .withEndAction(new BackgroundResetCallbackRunnable(bgExit, 2, screen));
    }
}
