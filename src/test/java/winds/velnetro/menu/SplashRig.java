/*
 * Holds static helpers and state shared by the splash, consent, start and web tests in this
 * package. They cover connectivity set-up, an HTTP server for a config file, launching
 * MainActivity, reading the current nav destination and waiting on the main looper. Because server
 * and hits are static, each test class stops the server in @After with stop().
 */
package winds.velnetro.menu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.navigation.Navigation;

import com.sun.net.httpserver.HttpServer;

import config.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import winds.velnetro.MainActivity;
import winds.velnetro.R;

/** Shared set-up of the splash tests: connectivity, the config stand-in, launching, waiting. */
final class SplashRig {
    static HttpServer server;
    /** Requests to the path /hit, which answers 404. */
    static final AtomicInteger hits = new AtomicInteger();

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** transport -1: no active network. */
    static void network(int transport) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline is modelled by making the default network inactive and clearing the active
        // network info.
        if (transport < 0) {
            shadowOf(cm).setDefaultNetworkActive(false);
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        // Online means the active network carries exactly one transport type, which lets tests
        // tell Wi-Fi or cellular apart from Bluetooth.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Serves json (PORT replaced by the server's port) and points the config setting at path. */
    static String serve(String json, String path) throws Exception {
        File dir = Files.createTempDirectory("config").toFile();
        server = ConfigServer.start(0, dir);
        // The count is reset here, so hits reflects only requests made since this serve call.
        hits.set(0);
        server.createContext("/hit", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // With the server on port 40000, for example, every PORT in the JSON becomes 40000,
        // matching the base that is returned.
        Files.write(new File(dir, "config.json").toPath(), json.replace("PORT", "" + server.getAddress().getPort()).getBytes());
        prefs().edit().putString("configKey", base + path).commit();
        return base;
    }

    static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static android.content.SharedPreferences prefs() {
        return app().getSharedPreferences("sharedAllPrefsConst", Context.MODE_PRIVATE);
    }

    static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static int current(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    static FragmentPrivacyPolicy splash(MainActivity activity) {
        // Takes the nav host's first child fragment, which is the splash only while the splash is
        // the current destination.
        return (FragmentPrivacyPolicy) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs main-thread work while background threads work, until done or 10 s pass. */
    static boolean waitFor(Callable<Boolean> done) throws Exception {
        // 1000 rounds with a 10 ms sleep give the roughly 10 s limit; a timeout returns false
        // instead of throwing, so callers assert on the result.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) return true;
            Thread.sleep(10);
        }
        return false;
    }
}
