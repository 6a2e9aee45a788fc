/*
 * Exercises the menu's play, options, rate and exit buttons on a NavHostFragment built in a plain
 * AppCompatActivity, with the nav graph started at the menu. A custom runner adds an interceptor
 * so that the exit button's System.exit surfaces as an exception the test can catch. A MediaPlayer
 * creation listener counts click sounds. open and click are public static helpers; click idles two
 * seconds after the press and returns the fragment that is then current in the nav host.
 */
package winds.velnetro.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import java.lang.invoke.*;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.Function;
import winds.velnetro.R;
import winds.velnetro.game.GameScreen;
import winds.velnetro.utils.otionsui.FragmentOptionsScreen;

/** The menu's four buttons, clicked on the screen as the nav graph shows it. */
@RunWith(MenuScreenTest.ExitRunner.class)
@Config(instrumentedPackages = "winds.velnetro.menu")
public class MenuScreenTest {
    /** Robolectric runner whose sandbox turns System.exit(status) in the menu into an IllegalStateException. */
    public static class ExitRunner extends RobolectricTestRunner {
        public ExitRunner(Class<?> c) throws InitializationError { super(c); }

        /**
         * Keeps Robolectric's own interceptors and appends the exit one, since returning only the
         * new one would drop the built-in ones.
         */
        @Override protected Collection<Interceptor> findInterceptors() {
            List<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new ExitInterceptor());
            return all;
        }
    }

    /** The sandbox builds its own instance of this (hence the no-argument constructor). */
    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() { super(new MethodRef(System.class, "exit")); }

        /**
         * Robolectric can dispatch an intercepted call through this function or through the method
         * handle below, so both paths end in exit, which always throws.
         */
        @Override public Function<Object, Object> handle(MethodSignature s) {
            return (c, self, args) -> { exit((Integer) args[0]); return null; };
        }

        @Override public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // Looks up exit with the call's own type, int to void, which matches the signature of
            // System.exit.
            return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", type);
        }

        static void exit(int status) { throw new IllegalStateException("System.exit(" + status + ")"); }
    }

    /**
     * Static because the MediaPlayer creation listener is a static hook; setUp zeroes it before
     * each test.
     */
    static int players;
    AppCompatActivity activity;
    NavController nav;

    /** Opens the nav graph in the activity, starting at start. */
    public static NavController open(AppCompatActivity activity, int start) {
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.nav_graph);
        // The start destination is overridden before setGraph, because setGraph navigates to it
        // straight away.
        graph.setStartDestination(start);
        host.getNavController().setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();
        return host.getNavController();
    }

    public static Object click(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The outer primary fragment is the nav host added by open, and its own primary child is
        // the destination now shown.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Before public void setUp() {
        players = 0;
        // Each MediaPlayer created counts as one click sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players++);
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        nav = open(activity, R.id.fragmentMenuScreen);
    }

    @Test public void playOpensTheGameWithTheClickSound() {
        assertTrue(click(activity, R.id.playBtn) instanceof GameScreen);
        assertEquals(R.id.gameScreen, nav.getCurrentDestination().getId());
        assertEquals(1, players);
    }

    @Test public void aSecondTapOrLeavingDuringThePressMovesNoMore() {
        activity.findViewById(R.id.playBtn).performClick();
        // The second tap comes 50 ms into the first press, before any navigation; the game screen
        // must still be reached and nothing may be thrown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(click(activity, R.id.playBtn) instanceof GameScreen);
        ActivityController<AppCompatActivity> left = Robolectric.buildActivity(AppCompatActivity.class).setup();
        open(left.get(), R.id.fragmentMenuScreen);
        left.get().findViewById(R.id.optionsBtn).performClick();
        // This activity is destroyed while its options press is still pending, and the following
        // two seconds must run without an exception.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test public void optionsOpensTheOptionsAndIsSilentWithSoundOff() {
        // keySoundGame set to false turns the click sound off, so no MediaPlayer should be
        // created.
        activity.getSharedPreferences("sharedAllPrefsConst", 0).edit().putBoolean("keySoundGame", false).commit();
        assertTrue(click(activity, R.id.optionsBtn) instanceof FragmentOptionsScreen);
        assertEquals(0, players);
    }

    @Test public void rateRestoresTheButtonAndOpensTheStoreListing() {
        View rt = activity.findViewById(R.id.rtBtn);
        click(activity, R.id.rtBtn);
        assertEquals(1f, rt.getScaleX(), 0f);
        assertEquals(1f, rt.getScaleY(), 0f);
        assertEquals(R.drawable.btn4, shadowOf(activity.findViewById(R.id.backgroundRt).getBackground()).getCreatedFromResId());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=winds.velnetro"), market.getData());
    }

    @Test public void rateFallsBackToTheWebListingWhenNoStoreApp() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=winds.velnetro");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checking on, starting an intent that nothing resolves throws, so the store
        // address fails and the code falls back to the web listing registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.rtBtn);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test public void exitFinishesTheActivityAndEndsTheProcess() {
        activity.findViewById(R.id.exitBtn).performClick();
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)));
        assertEquals("System.exit(0)", e.getMessage());
        assertTrue(activity.isFinishing());
    }
}
