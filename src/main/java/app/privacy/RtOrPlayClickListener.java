package app.privacy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.BackgroundResetAnimateRunnable;
import app.animation.BackgroundResetRevealRunnable;

import databinding.FragmentMenuScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import shared.ClickState;

import sound.SoundPlayer;

import winds.velnetro.menu.FragmentMenuScreen;
import winds.velnetro.utils.otionsui.FragmentOptionsScreen;

/**
 *  —rtBtn del menú
 *  —playBtnFrame de las opciones
 */
public final  class RtOrPlayClickListener implements View.OnClickListener {
    public final SoundPlayer soundHelper;
    public final androidx.fragment.app.Fragment fragment;
    public final ClickState animationHelper;
    /**
     * 0 is the menu rt button, and any other value is the options play frame; the casts of
     * fragment depend on it.
     */
    public final int kind;

    /**
     * The caller must pass a FragmentMenuScreen with kind 0 and a FragmentOptionsScreen otherwise,
     * or the cast throws.
     */
    public RtOrPlayClickListener(SoundPlayer soundHelper, ClickState animationHelper, androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.soundHelper = soundHelper;
        this.animationHelper = animationHelper;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                soundHelper.play("click_sound");

                FragmentMenuScreenBinding binding = ((FragmentMenuScreen) fragment).binding;
                Intrinsics.checkNotNull(binding);
                // The end action gets the rt background, the button itself and the screen.
                binding.rtBtn.animate()
                        .scaleY(0.9f)
                        .scaleX(0.9f)
                        .withEndAction(new BackgroundResetRevealRunnable(((FragmentMenuScreen) fragment).binding.backgroundRt, ((FragmentMenuScreen) fragment).binding.rtBtn, (FragmentMenuScreen) fragment, 1));

                return;
            }
            default: {
                soundHelper.play("click_sound");


                FrameLayout playBtnFrame = ((FragmentOptionsScreen) fragment).optionsBinding.playBtnFrame;
                Intrinsics.checkNotNullExpressionValue(playBtnFrame, "binding.playBtnFrame");

                FragmentOptionsScreen optionsScreen = (FragmentOptionsScreen) fragment;
                ImageView backgroundImage = optionsScreen.optionsBinding.backgroundPlayImage;
                Intrinsics.checkNotNullExpressionValue(backgroundImage, "binding.backgroundPlayImage");
                // Scales the frame to 90%, then hands the frame, its background image and the
                // screen to the end action.
                playBtnFrame.animate()
                        .scaleY(0.9f)
                        .scaleX(0.9f)
                        .withEndAction(new BackgroundResetAnimateRunnable(playBtnFrame, backgroundImage, (FragmentOptionsScreen) fragment));

            }
        }

    }
}
