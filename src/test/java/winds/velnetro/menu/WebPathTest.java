/*
 * Follows the path where the config's show_ad is "yes". Once the user id is obtained and the
 * attribution delay passes, the splash loads a page built from url2 in its WebView and hides the
 * consent dialog. The first test checks that address, its header and the view's settings. The
 * second drives the file chooser through onActivityResult and sends two downloads to the
 * DownloadManager. openWeb performs the shared launch, and tearDown undoes the static web view
 * provider that the second test installs.
 */
package winds.velnetro.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static winds.velnetro.menu.SplashRig.*;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;

import app.privacy.FileChooserChromeClient;

import com.adjust.sdk.Adjust;
import com.onesignal.i3_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import winds.velnetro.MainActivity;
import winds.velnetro.R;

@RunWith(RobolectricTestRunner.class)
public class WebPathTest {
    String base;
    MainActivity activity;
    WebView web;

    @After
    public void tearDown() {
        // Clearing the static provider keeps the proxy installed by the file chooser test from
        // reaching later tests.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", null);
        stop();
    }

    void openWeb() throws Exception {
        // Adjust.events is static, so it is cleared before each launch for the count of one
        // checked below to hold.
        Adjust.events.clear();
        network(NetworkCapabilities.TRANSPORT_WIFI);
        base = serve(SplashTest.CONFIG.replace("\"false\"", "\"yes\""), "/config.json");
        activity = launch();
        FragmentPrivacyPolicy splash = splash(activity);
        assertTrue(waitFor(() -> !splash.userId.isEmpty()));
        // Idles the attribution delay on the main looper before waiting for the page to load.
        idle(Adjust.ATTRIBUTION_DELAY_MS);
        web = activity.findViewById(R.id.privacyPolicy);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
    }

    @Test
    public void attributionLoadsAddressWithUserIdAndCampaign() throws Exception {
        openWeb();
        FragmentPrivacyPolicy splash = splash(activity);
        String id = prefs().getString("keyOneSignal", null);
        assertEquals(id, i3_2.registeredId);
        assertEquals(id, splash.userId);
        assertEquals(1, Adjust.events.size());
        assertEquals(View.GONE, activity.findViewById(R.id.privacyPolicyDialog).getVisibility());
        // The campaign value is empty, so the address ends in campaign=; with an id of abc it
        // would be base followed by /web?user_id=abc&campaign=.
        String url = base + "/web?user_id=" + id + "&campaign=";
        assertEquals(url, splash.pendingPayload);
        assertEquals(url, prefs().getString("webUrlSave", null));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("app-view", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Requested-With"));
        assertTrue(shadowOf(web).getWebChromeClient() instanceof FileChooserChromeClient);
        assertEquals(0xFFBB86FC, shadowOf(web).getBackgroundColor());
        // Finishing the page load hides the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, activity.findViewById(R.id.prg).getVisibility());
    }

    @Test
    public void fileChooserAndDownloadReachTheSystem() throws Exception {
        openWeb();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        };
        assertTrue(chrome.onShowFileChooser(web, (ValueCallback<Uri[]>) first::add, params));
        // The chooser is started for a result with request code 328, the same code passed to
        // onActivityResult below.
        assertEquals(328, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        chrome.onShowFileChooser(web, (ValueCallback<Uri[]>) second::add, params);
        assertEquals(1, first.size());
        // A second chooser opened while the first is pending cancels the first by passing it null,
        // exactly once.
        assertNull(first.get(0));
        Uri uri = Uri.parse("content://files/1");
        // The web view engine's own parsing of a chooser result, which Robolectric lacks.
        Object statics = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebViewFactoryProvider.Statics.class},
                (p, m, a) -> m.getName().equals("parseFileChooserResult") ? new Uri[] {((Intent) a[1]).getData()} : null);
        // Every other provider method returns null, so only getStatics, and through it
        // parseFileChooserResult, give answers.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebViewFactoryProvider.class}, (p, m, a) -> m.getName().equals("getStatics") ? statics : null));
        activity.onActivityResult(328, Activity.RESULT_OK, new Intent().setData(uri));
        // The repeated result must not reach any callback a second time: second holds one entry,
        // and the activity's filePathCallback is cleared.
        activity.onActivityResult(328, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(1, second.size());
        assertArrayEquals(new Uri[] {uri}, second.get(0));
        assertNull(activity.filePathCallback);

        // A data: URL is not handed to the DownloadManager; only the http download becomes a
        // request.
        shadowOf(web).getDownloadListener().onDownloadStart("data:text/plain;base64,SGk=", "ua", null, "text/plain", 2);
        shadowOf(web).getDownloadListener().onDownloadStart(base + "/files/report.pdf", "ua", null, "application/pdf", 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // The request's title and destination file name come from the last path segment of the
        // download URL.
        assertEquals("report.pdf", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("Download/report.pdf"));
    }
}
