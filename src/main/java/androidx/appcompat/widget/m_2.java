package androidx.appcompat.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** View binding of fragment_privacy_policy (PrivacyPolicy's): root b, web view c, built with the int a. */
public final class m_2 {
    public final int a;
    public final View b;
    public final View c;

    public m_2(FrameLayout root, int a, WebView webView) {
        this.a = a;
        this.b = root;
        this.c = webView;
    }
}
