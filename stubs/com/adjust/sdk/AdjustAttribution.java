// Stand-in for the Adjust SDK's attribution: null fields mean organic (no network, no campaign).
package com.adjust.sdk;

public final class AdjustAttribution {
    public String network;
    public String campaign;
}
