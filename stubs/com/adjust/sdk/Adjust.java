// Stand-in for the Adjust SDK's entry point (ad attribution): keeps the config and the tracked
// events, and answers an install with one organic attribution.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    /** How long after onCreate the attribution arrives. */
    public static final long ATTRIBUTION_DELAY_MS = 500L;

    public static AdjustConfig config;
    public static final List<AdjustEvent> events = new ArrayList<>();

    private Adjust() {
    }

    /** Keeps the config; a short while later, on the main thread, its listener gets one attribution. */
    public static void onCreate(final AdjustConfig adjustConfig) {
        config = adjustConfig;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                OnAttributionChangedListener listener = adjustConfig.onAttributionChangedListener;
                if (listener != null) {
                    // Organic: no network, no campaign.
                    listener.onAttributionChanged(new AdjustAttribution());
                }
            }
        }, ATTRIBUTION_DELAY_MS);
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }
}
