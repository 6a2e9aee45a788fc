/*
 * Web view client for the privacy policy fragment. It decides which links the view loads itself,
 * and when a page finishes it hides the fragment's progress bar and sets its pageLoaded flag.
 */
package app.privacy;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import winds.velnetro.menu.FragmentPrivacyPolicy;

/** Keeps http(s) pages in the web view; a finished page hides the progress bar. */
public final class PolicyWebViewClient extends WebViewClient {
    public final FragmentPrivacyPolicy fragment;

    public PolicyWebViewClient(FragmentPrivacyPolicy fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        // Returning true cancels the load, so only http and https pages open in the view; any
        // other scheme, or a URL with no scheme at all, is not loaded.
        return !("http".equals(scheme) || "https".equals(scheme));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.pageLoaded = true;
    }
}
