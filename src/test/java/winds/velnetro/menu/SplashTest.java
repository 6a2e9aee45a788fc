/*
 * Covers the splash screen's paths for a returning user, for activities left or torn down during
 * its delay, for a stored url flag and for having no usable network. The /hit path counts
 * requests, so pointing configKey at it shows whether a config fetch was attempted. Waiting mixes
 * looper time, for posted delays, with real sleeps, for the background request.
 */
package winds.velnetro.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static winds.velnetro.menu.SplashRig.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import winds.velnetro.MainActivity;
import winds.velnetro.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * SplashRig.serve replaces PORT with the server's port; url and url2 feed the stored
     * addresses, and show_ad picks the web path when it is not "false".
     */
    static final String CONFIG = "{\"url\": \"http://127.0.0.1:PORT/policy\", \"show_ad\": \"false\", \"url2\": \"http://127.0.0.1:PORT/web\"}";

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void returningUserSeesSplashThenMenuWithoutRequest() throws Exception {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        serve(CONFIG, "/hit");
        prefs().edit().putBoolean("CheckUser", true).commit();
        MainActivity activity = launch();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        // A returning user reaches the menu between 1900 and 2100 ms without ever seeing the
        // dialog.
        idle(1900);
        assertEquals(R.id.fragmentPrivacyPolicy, current(activity));
        idle(200);
        assertEquals(R.id.fragmentMenuScreen, current(activity));
        Thread.sleep(500);
        assertEquals(0, hits.get());
    }

    @Test
    public void leavingOrTappingTwiceWithinTheDelayNeitherCrashesNorStrands() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Any uncaught exception on this thread is collected, and the list must be empty at the
        // end.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        network(NetworkCapabilities.TRANSPORT_WIFI);
        prefs().edit().putBoolean("CheckUser", true).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(app(), MainActivity.class);
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Stopped before the delay ends, the activity stays on the splash; resuming it completes
        // the move to the menu within 10 ms.
        left.pause().stop();
        idle(2100);
        assertEquals(R.id.fragmentPrivacyPolicy, current(left.get()));
        left.restart().resume();
        idle(10);
        assertEquals(R.id.fragmentMenuScreen, current(left.get()));
        // A second activity destroyed before its delay must not crash when the delayed step would
        // have run.
        Robolectric.buildActivity(MainActivity.class, intent).setup().pause().stop().destroy();
        idle(2100);

        prefs().edit().clear().commit();
        network(-1);
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonGo).performClick();
        // Two quick taps on Go from the offline panel must open the menu without any error.
        activity.findViewById(R.id.buttonGo).performClick();
        idle(10);
        assertEquals(R.id.fragmentMenuScreen, current(activity));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void storedUrlFlagSkipsTheRequest() throws Exception {
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        serve(CONFIG, "/hit");
        // A stored url flag sends the app to the menu within 2000 ms on cellular, with no config
        // request.
        prefs().edit().putBoolean("url", true).commit();
        MainActivity activity = launch();
        idle(2000);
        assertEquals(R.id.fragmentMenuScreen, current(activity));
        Thread.sleep(500);
        assertEquals(0, hits.get());
    }

    @Test
    public void offlineShowsRetryPanelWhoseButtonsRecheckOrGoToMenu() throws Exception {
        serve(CONFIG, "/config.json");
        // No active network and a Bluetooth-only network are both treated as offline: each shows
        // the retry panel and stores no privacy address.
        for (int transport : new int[] {-1, NetworkCapabilities.TRANSPORT_BLUETOOTH}) {
            network(transport);
            MainActivity activity = launch();
            idle(100);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.constraint).getVisibility());
            assertEquals(R.id.fragmentPrivacyPolicy, current(activity));
            assertFalse(prefs().contains("privacyKey"));
            if (transport < 0) {
                activity.findViewById(R.id.buttonGo).performClick();
                idle(10);
                assertEquals(R.id.fragmentMenuScreen, current(activity));
            } else {
                // After switching to Ethernet, the check button fetches the config, which stores
                // privacyKey.
                network(NetworkCapabilities.TRANSPORT_ETHERNET);
                activity.findViewById(R.id.buttonCheckNetwork).performClick();
                assertTrue(waitFor(() -> prefs().contains("privacyKey")));
            }
        }
    }
}
