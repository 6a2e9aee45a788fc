package app.privacy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.BackgroundResetCallbackRunnable;
import app.animation.BackgroundResetResIdRunnable;

import databinding.FragmentMenuScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import shared.ClickState;

import sound.SoundPlayer;

import winds.velnetro.R;
import winds.velnetro.menu.FragmentMenuScreen;
import winds.velnetro.utils.otionsui.FragmentOptionsScreen;

/**
 * Listener para:
 *  —el botón de opciones del menú
 *  —alternar sonido y guardar en ScoreSoundData
 */
public final  class OptionsOrSoundClickListener implements View.OnClickListener {
    public final SoundPlayer soundHelper;
    public final androidx.fragment.app.Fragment fragment;
    public final ClickState animationHelper;
    /**
     * 0 is the menu options button and 1 is the sound toggle; only the chosen constructor sets it.
     */
    public final int kind;

    public OptionsOrSoundClickListener(SoundPlayer soundHelper, ClickState animationHelper, FragmentMenuScreen fragment) {
        kind = 0;
        this.soundHelper = soundHelper;
        this.animationHelper = animationHelper;
        this.fragment = fragment;
    }

    /**
     * The argument order differs from the menu constructor, and that order is what selects kind 1.
     */
    public OptionsOrSoundClickListener(SoundPlayer soundHelper, FragmentOptionsScreen fragment, ClickState animationHelper) {
        kind = 1;
        this.soundHelper = soundHelper;
        this.fragment = fragment;
        this.animationHelper = animationHelper;
    }


    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                soundHelper.play("click_sound");

                FragmentMenuScreenBinding binding = ((FragmentMenuScreen) fragment).binding;
                // Fails at once if the menu binding was cleared before the click.
                Intrinsics.checkNotNull(binding);
                binding.optionsBtn.animate()
                        .scaleY(0.9f)
                        .scaleX(0.9f)
                        .withEndAction(new BackgroundResetCallbackRunnable(((FragmentMenuScreen) fragment).binding.backgroundOptions, 1, (FragmentMenuScreen) fragment));

                return;
            }
            default: {
                soundHelper.play("click_sound");
                FragmentOptionsScreen optionsScreen = (FragmentOptionsScreen) fragment;
                FrameLayout muteFrame;
                ImageView muteImage;
                int iconRes;
                // Reads the current setting, falling back to defaultSound, and stores its opposite
                // under keySoundGame.
                if (optionsScreen.scoreSoundData.preferences.getBoolean("keySoundGame", optionsScreen.scoreSoundData.soundDefault)) {
                    // apply() writes asynchronously; the icon change does not wait for it.
                    optionsScreen.scoreSoundData.preferences.edit().putBoolean("keySoundGame", false).apply();
                    muteFrame = optionsScreen.optionsBinding.frameMuteBtn;
                    Intrinsics.checkNotNullExpressionValue(muteFrame, "binding.frameMuteBtn");

                    muteImage = optionsScreen.optionsBinding.imageMute;
                    Intrinsics.checkNotNullExpressionValue(muteImage, "binding.imageMute");
                    // son is chosen after sound is turned off, and sof after it is turned on.
                    iconRes = R.drawable.son;

                } else {
                    optionsScreen.scoreSoundData.preferences.edit().putBoolean("keySoundGame", true).apply();
                    muteFrame = optionsScreen.optionsBinding.frameMuteBtn;
                    Intrinsics.checkNotNullExpressionValue(muteFrame, "binding.frameMuteBtn");

                    muteImage = optionsScreen.optionsBinding.imageMute;
                    Intrinsics.checkNotNullExpressionValue(muteImage, "binding.imageMute");
                    iconRes = R.drawable.sof;

                }

                // The frame scales to 90%; the end action receives iconRes, both views and the
                // screen.
                muteFrame.animate()
                        .scaleY(0.9f)
                        .scaleX(0.9f)
                        .withEndAction(new BackgroundResetResIdRunnable(iconRes, muteFrame, muteImage, optionsScreen));
                return;

            }
        }
    }
}
