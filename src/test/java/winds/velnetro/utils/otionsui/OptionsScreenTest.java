/*
 * Robolectric tests that open the options destination in a fresh AppCompatActivity, press its
 * views through the shared click helper, and check the score label, the mute view's background
 * drawable and the stored preferences. setUp counts every MediaPlayer Robolectric creates, so each
 * test can tell how many players a click produced. Preferences written before show() are in place
 * when the screen opens, which is how the tests set up stored scores and sound settings.
 */
package winds.velnetro.utils.otionsui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static winds.velnetro.menu.MenuScreenTest.click;
import static winds.velnetro.menu.MenuScreenTest.open;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import winds.velnetro.R;
import winds.velnetro.menu.FragmentMenuScreen;

/** The options screen's score, sound, reset and back, clicked on the screen. */
@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
    /**
     * Starts at zero in each test, because JUnit builds a new instance for each test method.
     */
    int players;
    SharedPreferences prefs;
    AppCompatActivity activity;
    NavController nav;

    @Before public void setUp() {
        // The create listener is static, so it is set again in each setUp to count into this
        // test's instance; each player the app creates adds one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players++);
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Mode 0 is MODE_PRIVATE; the tests write and read the stored values through this object.
        prefs = activity.getSharedPreferences("sharedAllPrefsConst", 0);
    }

    void show() {
        nav = open(activity, R.id.fragmentOptionsScreen);
    }

    String score() {
        return ((TextView) activity.findViewById(R.id.scoreText)).getText().toString();
    }

    int icon() {
        // Robolectric's shadow records which drawable resource the background was inflated from,
        // so the icon is compared by resource id.
        return shadowOf(activity.findViewById(R.id.imageMute).getBackground()).getCreatedFromResId();
    }

    @Test public void showsTheStoredBestScoreOrZero() {
        show();
        assertEquals("Best score: 0", score());
        prefs.edit().putInt("keyBestWin", 7).commit();
        // The screen is reopened in a new activity so that it reads the stored 7 when it opens.
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        show();
        assertEquals("Best score: 7", score());
    }

    @Test public void soundButtonFlipsTheSettingAndIconAndSilencesTheClick() {
        show();
        // Nothing is stored yet, so this is the icon shown when sound is on by default.
        assertEquals(R.drawable.sof, icon());
        click(activity, R.id.frameMuteBtn);
        // The first click, made while sound is on, creates one player.
        assertEquals(1, players);
        // The true default makes this assert fail if the click stored nothing.
        assertFalse(prefs.getBoolean("keySoundGame", true));
        assertEquals(R.drawable.son, icon());
        click(activity, R.id.frameMuteBtn);
        // The second click, made while sound is off, creates no player, so the count stays at 1.
        assertEquals(1, players);
        assertTrue(prefs.getBoolean("keySoundGame", false));
        assertEquals(R.drawable.sof, icon());
    }

    @Test public void opensWithTheOffIconWhenSoundIsStoredOff() {
        prefs.edit().putBoolean("keySoundGame", false).commit();
        show();
        assertEquals(R.drawable.son, icon());
    }

    @Test public void resetZeroesTheStoredBestScore() {
        prefs.edit().putInt("keyBestWin", 9).commit();
        show();
        View reset = activity.findViewById(R.id.playBtnFrame);
        click(activity, R.id.playBtnFrame);
        assertEquals(0, prefs.getInt("keyBestWin", -1));
        assertEquals("Best score:  0", score());
        // A scale of 1 means the frame is not left scaled once the click has been handled.
        assertEquals(1f, reset.getScaleX(), 0f);
    }

    @Test public void backGoesToTheMenuWithTheClickSound() {
        show();
        assertTrue(click(activity, R.id.imageBack) instanceof FragmentMenuScreen);
        assertEquals(R.id.fragmentMenuScreen, nav.getCurrentDestination().getId());
        // The single player comes from the back click.
        assertEquals(1, players);
    }
}
