package app.privacy;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.menu.FragmentPrivacyPolicy;

public final class PrivacyPolicyDownloadListener implements DownloadListener {
    public final FragmentPrivacyPolicy screen;

    public PrivacyPolicyDownloadListener(FragmentPrivacyPolicy screen) {
        this.screen = screen;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        androidx.fragment.app.Fragment fragment = this.screen;
        int stateInitial = FragmentPrivacyPolicy.STATE_INITIAL;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // DownloadManager takes only http and https addresses; a blob: or data: link is left alone.
        if (!URLUtil.isNetworkUrl(url)) return;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The name is derived from the URL, Content-Disposition and MIME type, and is also used as
        // the notification title.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        // The notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved in the public Downloads directory under that name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        Context context = fragment.getActivity();
        // With no context the manager is null, and it is checked before enqueue.
        DownloadManager downloadManager = (DownloadManager) (context != null ? context.getSystemService("download") : null);

        Intrinsics.checkNotNull(downloadManager);
        downloadManager.enqueue(request);
    }
}
