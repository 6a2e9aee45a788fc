/*
 * Options screen listener that holds a sound player and the screen. On each click it plays the
 * sound first and then navigates, so the sound starts before the screen changes.
 */
package listener;

import android.view.View;

import shared.ClickState;

import sound.SoundPlayer;

import winds.velnetro.R;
import winds.velnetro.utils.otionsui.FragmentOptionsScreen;

/** Click on the options screen's back: plays click_sound and goes back to the menu. */
public final class PlayClickListener implements View.OnClickListener {
    public final SoundPlayer soundHelper;
    public final FragmentOptionsScreen screen;

    public PlayClickListener(SoundPlayer soundHelper, FragmentOptionsScreen screen) {
        this.soundHelper = soundHelper;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // play returns without a sound when sound is off or the resource cannot be found, so the
        // navigation below still runs.
        soundHelper.play("click_sound");
        ClickState.navController(screen).navigate(R.id.action_fragmentOptionsScreen_to_fragmentMenuScreen);
    }
}
