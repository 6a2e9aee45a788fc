/*
 * Answers a page's file-input request by starting the system chooser from the fragment's activity
 * with request code 328. The page's callback is kept in the fragment's host so that the activity
 * result can deliver the chosen files later. Any callback still pending is completed with null
 * before the new one is stored. Each read of an unset host throws through Intrinsics.
 */
package app.privacy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.menu.FragmentPrivacyPolicy;

public final class FileChooserChromeClient extends WebChromeClient {
    /**
     * Fragment whose host holds the pending file callback and whose activity starts the chooser.
     */
    public final FragmentPrivacyPolicy policy;
        
    public FileChooserChromeClient(FragmentPrivacyPolicy policy) {
        this.policy = policy;
    }
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Obtain the ValueCallback from the interface
        FragmentPrivacyPolicy.FileChooserHost host = this.policy.host;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myInterfaceCustom");
            throw null;
        }

        // Completing the old callback with null ends the earlier request as cancelled, so it is
        // not left waiting once it is overwritten.
        ValueCallback<Uri[]> currentCallback = host.getFilePathCallback();
        // Handle previous callback first
        if (currentCallback != null) {
            currentCallback.onReceiveValue(null);
            host = this.policy.host;
            if (host == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myInterfaceCustom");
                throw null;
            }
            host.setFilePathCallback(null);
        }

        // Store the new callback
        host = this.policy.host;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myInterfaceCustom");
            throw null;
        }
        // Stored before the intent starts so that the result handler can find it. The host is read
        // again each time rather than kept in a local.
        host.setFilePathCallback(filePathCallback);

        Intent intent = null;
        // With null params no intent is built and nothing is launched, yet the method still
        // returns true and the callback stays stored.
        if (fileChooserParams != null) {
            intent = fileChooserParams.createIntent();
        }

        if (intent != null) {
            // 328 is the request code for the file chooser result
            try { policy.requireActivity().startActivityForResult(intent, 328); } 
            catch (ActivityNotFoundException e) {
                // If no activity can take the intent, the stored reference is dropped so that no
                // later result reaches it. False then tells WebView this client did not take the
                // callback.
                host = this.policy.host;
                if (host == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myInterfaceCustom");
                    throw null;
                }
                host.setFilePathCallback(null);
                return false;
            }
        }
        return true;
    }
}
