/*
 * Shows an options screen whose view binding is built by hand. It reads the sound flag and best
 * score from ScoreSoundData preferences and wires click listeners that call back into this
 * fragment as an OptionsCallback. onCreate fixes the orientation first. onCreateView then creates
 * scoreSoundData and the binding, and onViewCreated uses both, so it relies on onCreateView having
 * run. onRevealComplete resets the stored best score to zero and refreshes the label, while
 * onDestroyView clears the binding, so the binding-based methods need a live view.
 */
package winds.velnetro.utils.otionsui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import binding.OptionsScreenBinding;

import app.animation.OptionsCallback;

import app.privacy.OptionsOrSoundClickListener;
import app.privacy.RtOrPlayClickListener;

import listener.PlayClickListener;

import data.ScoreSoundData;

import shared.ClickState;

import sound.SoundPlayer;

import winds.velnetro.R;

public final class FragmentOptionsScreen extends Fragment implements OptionsCallback {

    public OptionsScreenBinding optionsBinding;
    public ScoreSoundData scoreSoundData;
    public static final int INITIAL_SCORE = 0;
    public int bestScore;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scoreSoundData = new ScoreSoundData(requireContext());

        // Each required child is checked in turn, and the next one is tried only when the previous
        // result is non-null. id always holds the id last tried, so the first null result falls
        // through to the exception naming that id; for example, if imageBack is absent, id is
        // R.id.imageBack when the checks stop.
        View view = inflater.inflate(R.layout.fragment_options_screen, container, false);
        int id = R.id.backgroundPlayImage;
        ImageView backgroundPlayImage = (ImageView) m_2.k(view, id);
        if (backgroundPlayImage != null) {
            id = R.id.frameMuteBtn;
            FrameLayout frameMuteBtn = (FrameLayout) m_2.k(view, id);
            if (frameMuteBtn != null) {
                id = R.id.imageBack;
                ImageView imageBack = (ImageView) m_2.k(view, id);
                if (imageBack != null) {
                    id = R.id.imageMute;
                    ImageView imageMute = (ImageView) m_2.k(view, id);
                    if (imageMute != null) {
                        id = R.id.playBtnFrame;
                        FrameLayout frameSettingBtn = (FrameLayout) m_2.k(view, id);
                        if (frameSettingBtn != null) {
                            id = R.id.scoreText;
                            TextView scoreText = (TextView) m_2.k(view, id);
                            if (scoreText != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root element must be one or a ClassCastException follows.
                                optionsBinding = new OptionsScreenBinding(
                                        (ConstraintLayout) view, backgroundPlayImage,
                                        frameMuteBtn, imageBack,
                                        imageMute, frameSettingBtn,
                                        scoreText
                                );
                                return view;
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Release the view binding
        optionsBinding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String bestScoreText = getString(R.string.best_score);

        ClickState clickState = new ClickState();
        SoundPlayer soundPlayer = new SoundPlayer(requireContext());

        // The stored keySoundGame flag falls back to scoreSoundData.soundDefault; true selects the
        // sof background, false selects son.
        if (scoreSoundData.preferences.getBoolean("keySoundGame", scoreSoundData.soundDefault)) {
            optionsBinding.imageMute.setBackgroundResource(R.drawable.sof);
        } else {
            optionsBinding.imageMute.setBackgroundResource(R.drawable.son);
        }

        bestScore = scoreSoundData.preferences.getInt("keyBestWin", INITIAL_SCORE);
        // No separator is inserted, so a stored best score of 12 shows the best_score text
        // immediately followed by 12; with nothing saved, the default of 0 is shown.
        String bestScoreDisplay = bestScoreText + bestScore;
        optionsBinding.scoreText.setText(bestScoreDisplay);

        optionsBinding.imageBack.setOnClickListener(new PlayClickListener(soundPlayer, this));

        // The same clickState instance goes to both the mute and play listeners, so they share
        // whatever state it holds.
        optionsBinding.frameMuteBtn.setOnClickListener(new OptionsOrSoundClickListener(soundPlayer, this, clickState));

        optionsBinding.playBtnFrame.setOnClickListener(new RtOrPlayClickListener(soundPlayer, clickState, this, 1));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onRevealComplete() {
        String bestScoreText = getString(R.string.best_score);

        // apply() writes the reset in the background. The label is set directly rather than
        // re-read, and this text puts a space before the 0.
        scoreSoundData.preferences.edit().putInt("keyBestWin", INITIAL_SCORE).apply();
        optionsBinding.scoreText.setText(bestScoreText + " " + INITIAL_SCORE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        if (activity != null) {
            // getActivity() returns null when the fragment is not attached, and the orientation
            // request is then skipped.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
    }

    @Override
    public final void onRevealDone() {
    }
}
