package com.facebook.ads.internal.settings;

/** Stand-in for the ad network's settings (not to be had here): with no ad network, nothing to set. */
public class AdInternalSettings {
    /**
     * Does nothing here, whereas the SDK records the device hash so that device gets test ads.
     */
    public static void addTestDevice(String deviceId) {
    }
}
