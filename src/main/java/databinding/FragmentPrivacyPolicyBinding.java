package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;

/** View binding of fragment_privacy_policy (PrivacyPolicy's), built with the int a. */
public final class FragmentPrivacyPolicyBinding {
    public final int a;
    public final FrameLayout root;
    public final WebView webViewLoad;

    public FragmentPrivacyPolicyBinding(FrameLayout root, int a, WebView webViewLoad) {
        this.a = a;
        this.root = root;
        this.webViewLoad = webViewLoad;
    }
}
