/*
 * Hosts the activity_main layout and keeps a file-chooser callback on behalf of fragments through
 * FileChooserHost, delivering the chooser's result to it. onCreate opens private shared
 * preferences, stores a new PushHandler in i3_2.n, and calls i3_2.i() when i3_2.o is true, all
 * before the layout is set. The callback lives only from setFilePathCallback until one result
 * arrives.
 */
package winds.velnetro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import base.BaseActivity;

import com.onesignal.i3_2;

import push.PushHandler;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.menu.FragmentPrivacyPolicy;

public final class MainActivity extends BaseActivity implements FragmentPrivacyPolicy.FileChooserHost {
    public static final int DEFAULT_FLAGS;
    public ValueCallback<Uri[]> filePathCallback;
    public SharedPreferences sharedPrefs;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override // winds.velnetro.menu.FragmentPrivacyPolicy.FileChooserHost
    public final ValueCallback<Uri[]> getFilePathCallback() {
        return this.filePathCallback;
    }

    @Override // winds.velnetro.menu.FragmentPrivacyPolicy.FileChooserHost
    public final void setFilePathCallback(ValueCallback<Uri[]> valueCallback) {
        this.filePathCallback = valueCallback;
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Mode 0 is Context.MODE_PRIVATE, as the check message below records.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedAllPrefsConst", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this.getSharedPreference\u2026TS, Context.MODE_PRIVATE)");
        this.sharedPrefs = sharedPreferences;
        // The handler is assigned before i() can run, so that call finds it already set.
        i3_2.n = new PushHandler(this);
        if (i3_2.o) {
            i3_2.i();
        }
        setContentView(R.layout.activity_main);
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 328 is handled; any other result passes through the superclass alone.
        if (requestCode == 328) {
            if (this.filePathCallback == null) {
                return;
            }
            ValueCallback<Uri[]> valueCallback = this.filePathCallback;
            if (valueCallback != null) {
                // parseResult turns the result code and intent into URIs, or null when the chooser
                // did not succeed, and the callback receives that either way.
                valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            }
            // Clearing the callback makes each one receive at most one result.
            this.filePathCallback = null;
        }
    }
}
