/*
 * Starts MainActivity from the launch intent that the package manager reports, with configKey
 * pointing at a ConfigServer over the stubs/config directory. It checks that the splash
 * destination is current and shown. Once the consent dialog appears, the visible view tree is
 * printed to standard output, one view per line.
 */
package winds.velnetro.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static winds.velnetro.menu.SplashRig.*;

import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import config.ConfigServer;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import winds.velnetro.MainActivity;
import winds.velnetro.R;

/**
 * Starts the app as its launcher does, with the config stand-in serving stubs/config, and prints
 * what the screen shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void tearDown() {
        // Stops the shared server in SplashRig so that the next test can start its own.
        stop();
    }

    @Test
    public void launcherStartsTheSplashScreen() throws Exception {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        server = ConfigServer.start(0, new File("stubs/config"));
        // Port 0 is passed to start, so the address is built from the port read back from the
        // server's bound address.
        prefs().edit().putString("configKey", "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json").commit();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(launch);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(R.id.fragmentPrivacyPolicy, current(activity));
        FragmentPrivacyPolicy splash = splash(activity);
        assertTrue(splash.getView().isShown());
        // waitFor keeps draining the main looper while the config request runs on other threads,
        // until the dialog becomes visible.
        waitFor(() -> splash.policyDialog.getVisibility() == View.VISIBLE);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped along with its whole subtree; children are
        // indented two more spaces per level, and ids are printed only when positive.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
