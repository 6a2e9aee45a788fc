// Stand-in for the Adjust SDK's config: app token, environment and the attribution listener.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public boolean sendInBackground;
    public volatile OnAttributionChangedListener onAttributionChangedListener;

    /**
     * This stub stores token and environment unchecked; the Adjust SDK validates both.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setSendInBackground(boolean sendInBackground) {
        this.sendInBackground = sendInBackground;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
