package app.privacy;

import android.view.View;
import android.widget.ImageView;

import g.t_2;

import o4.e0_2;

import winds.velnetro.menu.FragmentMenuScreen;

/** Click en “Exit”.
 *  Reproduce click_sound y anima el botón.
 */
public final class ExitClickListener implements View.OnClickListener {

    public final e0_2 soundHelper;
    public final k4.a_2 animationHelper;
    public final FragmentMenuScreen screen;

    public ExitClickListener(e0_2 soundHelper, k4.a_2 animationHelper, FragmentMenuScreen screen) {
        this.soundHelper = soundHelper;
        this.animationHelper = animationHelper;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        soundHelper.a("click_sound");
        // Animación
        View exitBtn = screen.binding.exitBtn;
        ImageView bgExit = screen.binding.backgroundExit;
        // Scales the button to 90%, then runs t_2 with bgExit, mode 2 and the screen when the
        // animation ends.
        exitBtn.animate()
                .scaleY(0.9f)
                .scaleX(0.9f)
                .withEndAction(new t_2(bgExit, 2, screen));
    }
}
