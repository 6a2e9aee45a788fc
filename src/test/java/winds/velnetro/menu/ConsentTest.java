/*
 * Covers the consent dialog a first-time user sees once the config at /config.json has been
 * fetched. It checks the stored addresses, the Yes and No buttons, the privacy link, and a config
 * host that fails. consent() performs the shared launch and waits for the dialog, and every test
 * relies on the @After stop() to free the server.
 */
package winds.velnetro.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static winds.velnetro.menu.SplashRig.*;

import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import winds.velnetro.MainActivity;
import winds.velnetro.R;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    String base;

    @After
    public void tearDown() {
        stop();
    }

    MainActivity consent() throws Exception {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        // Serves the shared CONFIG from SplashTest, whose url and url2 entries become the
        // privacyKey and myKeyConst values checked below.
        base = serve(SplashTest.CONFIG, "/config.json");
        MainActivity activity = launch();
        View dialog = activity.findViewById(R.id.privacyPolicyDialog);
        assertTrue(waitFor(() -> dialog.getVisibility() == View.VISIBLE));
        return activity;
    }

    @Test
    public void configShowsConsentAndYesAcceptsThenOpensMenu() throws Exception {
        MainActivity activity = consent();
        FragmentPrivacyPolicy splash = splash(activity);
        assertEquals(base + "/policy", prefs().getString("privacyKey", null));
        assertEquals(base + "/web", prefs().getString("myKeyConst", null));
        assertEquals(base + "/web", splash.pendingUrl);
        assertEquals(View.GONE, activity.findViewById(R.id.prg).getVisibility());
        TextView link = activity.findViewById(R.id.linkPrivacy);
        assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        activity.findViewById(R.id.buttonYes).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.privacyPolicyDialog).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prg).getVisibility());
        assertTrue(prefs().getBoolean("CheckUser", false));
        // Yes moves on only after a delay: at 1300 ms the splash is still current, and by 1500 ms
        // the menu is.
        idle(1300);
        assertEquals(R.id.fragmentPrivacyPolicy, current(activity));
        idle(200);
        assertEquals(R.id.fragmentMenuScreen, current(activity));
    }

    @Test
    public void noOpensMenuWithoutAccepting() throws Exception {
        MainActivity activity = consent();
        activity.findViewById(R.id.buttonNo).performClick();
        // No writes no CheckUser value at all and still reaches the menu within 10 ms.
        assertFalse(prefs().contains("CheckUser"));
        idle(10);
        assertEquals(R.id.fragmentMenuScreen, current(activity));
    }

    @Test
    public void privacyLinkOpensPolicyScreenOnStoredOrBuiltInAddress() throws Exception {
        MainActivity activity = consent();
        activity.findViewById(R.id.linkPrivacy).performClick();
        idle(10);
        assertEquals(R.id.privacyPolicy, current(activity));
        WebView web = activity.findViewById(R.id.webViewLoad);
        assertEquals(base + "/policy", shadowOf(web).getLastLoadedUrl());
        // With privacyKey removed, the policy screen falls back to its built-in address.
        prefs().edit().remove("privacyKey").commit();
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.privacyPolicy);
        idle(10);
        web = activity.findViewById(R.id.webViewLoad);
        assertEquals("https://policy.example/privacy-policy", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void hostErrorLeavesSplashInPlace() throws Exception {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        serve(SplashTest.CONFIG, "/hit");
        MainActivity activity = launch();
        // The /hit path answers 404, and seeing exactly one hit shows the request was made before
        // the server is stopped.
        assertTrue(waitFor(() -> hits.get() == 1));
        stop();
        // The second launch finds no server at all, so both a 404 and a refused connection are
        // covered.
        MainActivity second = launch();
        for (MainActivity a : new MainActivity[] {activity, second}) {
            // The real sleep gives each background request time to end before three seconds of
            // looper time run; neither activity may leave the splash or show the dialog.
            Thread.sleep(300);
            idle(3000);
            assertEquals(R.id.fragmentPrivacyPolicy, current(a));
            assertEquals(View.GONE, a.findViewById(R.id.privacyPolicyDialog).getVisibility());
        }
    }
}
