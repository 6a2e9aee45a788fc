package data;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored best score (keyBestWin) and sound setting (keySoundGame). */
public final class ScoreSoundData {
    public final SharedPreferences preferences;
    public final boolean soundDefault = true;

    public ScoreSoundData(Context context) {
        preferences = context.getSharedPreferences("sharedAllPrefsConst", Context.MODE_PRIVATE);
    }
}
