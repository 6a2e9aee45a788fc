/*
 * Each play call reads the sound setting from ScoreSoundData's preferences, looks up the name as a
 * raw resource and plays it with a new MediaPlayer that releases itself.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Locale;

import data.ScoreSoundData;

/** Plays a named sound from res/raw unless sound is turned off. */
public final class SoundPlayer {
    public final Context context;
    public final ScoreSoundData data;

    public SoundPlayer(Context context) {
        this.context = context;
        this.data = new ScoreSoundData(context);
    }

    public void play(String name) {
        // keySoundGame defaults to true, so sounds play until the setting is stored as false.
        if (!data.preferences.getBoolean("keySoundGame", data.soundDefault)) {
            return;
        }
        // The name is lowercased first, so Click_Sound finds click_sound; an unknown name gives 0
        // and plays nothing.
        int resId = context.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "raw", context.getPackageName());
        MediaPlayer player = resId == 0 ? null : MediaPlayer.create(context, resId);
        if (player != null) {
            // No player is kept in a field, so releasing it on completion is the only point where
            // each player is freed.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
