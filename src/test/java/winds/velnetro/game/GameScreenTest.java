/*
 * Drives the game screen inside a bare AppCompatActivity. The arrows cycle through the artefacts,
 * and a tap on the bet plays the current level against a deck the test fills beforehand. The
 * score, level, hearts and pyramid cells are then read back, with drawables compared through the
 * resource each view's background was created from. Each test starts from a fresh fragment at
 * level 1, score 0 and two hearts.
 */
package winds.velnetro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.Collections;

import databinding.GameScreenBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import winds.velnetro.R;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private GameScreen screen;
    private GameScreenBinding b;
    private SharedPreferences prefs;

    @Before
    public void open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        screen = new GameScreen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        b = screen.getBinding();
        prefs = activity.getSharedPreferences("sharedAllPrefsConst", 0);
    }

    /**
     * Returns 0 for a view with no background, which is how a cleared cell reads; otherwise
     * returns the drawable resource the background came from.
     */
    private static int art(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Fills the deck with one artefact, taps the bet and lets the level play out. */
    private void tap(int artefact) {
        // Every deck slot gets the same artefact, so a tap wins when that index matches the
        // current artefact and loses otherwise; index 0 is artefact1 and index 1 is artefact2.
        Collections.fill(screen.getDeck(), screen.getArtefacts().get(artefact));
        b.imageBet.performClick();
        assertFalse(b.left.isClickable() || b.right.isClickable() || b.imageBet.isClickable());
        // Three seconds of main-looper time are enough for the level's delayed steps to finish and
        // unlock the controls again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(b.left.isClickable() && b.right.isClickable() && b.imageBet.isClickable());
    }

    @Test
    public void opensAndArrowsWrap() {
        assertEquals("click on the artifact to start ", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.artefact1, art(b.imageBet));
        assertEquals("Score: 0", b.scoreText.getText().toString());
        assertEquals(View.VISIBLE, b.health1.getVisibility());
        assertEquals(View.VISIBLE, b.health2.getVisibility());
        // The arrows wrap: left from artefact1 lands on artefact5, and right twice from there goes
        // to artefact1, then artefact2.
        b.left.performClick();
        assertEquals(R.drawable.artefact5, art(b.imageBet));
        b.right.performClick();
        b.right.performClick();
        assertEquals(R.drawable.artefact2, art(b.imageBet));
        assertEquals("artefact2", screen.getCurrentArtefact().getType());
    }

    @Test
    public void winningRunScoresEachLevelAndStoresBest() {
        b.right.performClick();
        tap(1);
        // Winning level 1 with artefact2 frames the first row and shows the won artefact in its
        // cells, checked here at im11 and im15.
        assertEquals(R.drawable.frame2, art(b.line1));
        assertEquals(R.drawable.artefact2, art(b.im11));
        assertEquals(R.drawable.artefact2, art(b.im15));
        assertEquals("Score: 5", b.scoreText.getText().toString());
        assertEquals(2, screen.getLevel());
        tap(1);
        tap(1);
        // Levels 2 and 3 add 7 points between them: the score is 5 after level 1 and 12 after
        // level 3.
        assertEquals(12, screen.getScore());
        tap(1);
        assertEquals(13, screen.getScore()); // level 4: one point for two matches
        assertEquals(5, screen.getLevel());
        tap(1);
        // Winning level 5 adds 5 to the 13, so 18 is stored as the best result, and the board
        // returns to level 1 with score 0 and pyramid cells.
        assertEquals(18, prefs.getInt("keyBestWin", 0));
        assertEquals(0, screen.getScore());
        assertEquals(1, screen.getLevel());
        assertEquals(R.drawable.pyramid, art(b.im1));
        assertNull(b.liner5.getBackground());
    }

    @Test
    public void lossesTakeHeartsThenTapResets() {
        // A best of 10 is stored first, so the run's final 13 has to replace it.
        prefs.edit().putInt("keyBestWin", 10).apply();
        tap(0);
        assertEquals(2, screen.getLevel());
        assertEquals(5, screen.getScore());
        tap(1); // losing at level 2: its cards clear, a heart goes
        assertEquals(0, art(b.im7));
        assertEquals(0, art(b.im10));
        assertEquals(View.GONE, b.health1.getVisibility());
        assertEquals(View.VISIBLE, b.health2.getVisibility());
        assertEquals(2, screen.getLevel());
        // Wins at levels 2, 3 and 4 take the score from 5 to 13, the same 7 plus 1 points as in
        // the winning run.
        tap(0);
        tap(0);
        tap(0);
        assertEquals(5, screen.getLevel());
        assertEquals(13, screen.getScore());
        tap(1); // losing at level 5 clears its own card, not level 4's
        assertEquals(0, art(b.im1));
        assertEquals(R.drawable.artefact1, art(b.im2));
        assertEquals(R.drawable.artefact1, art(b.im3));
        assertEquals(View.GONE, b.health2.getVisibility());
        assertEquals(0, screen.getHealth());
        // With health at 0, this tap plays no level; it saves 13 as the new best and restores the
        // board, hearts, score and level.
        b.imageBet.performClick(); // no lives: the tap resets
        assertEquals(13, prefs.getInt("keyBestWin", 0));
        assertEquals("Score: 0", b.scoreText.getText().toString());
        assertEquals(R.drawable.pyramid, art(b.im1));
        assertEquals(R.drawable.pyramid, art(b.im11));
        assertNull(b.line1.getBackground());
        assertNull(b.liner4.getBackground());
        assertEquals(View.VISIBLE, b.health1.getVisibility());
        assertEquals(View.VISIBLE, b.health2.getVisibility());
        assertEquals(2, screen.getHealth());
        assertEquals(1, screen.getLevel());
    }
}
