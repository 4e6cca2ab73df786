package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's native ad, which can't be had here: there is no ad network, so a
 * load always reports "no fill" to the listener as an error.
 */
public class NativeAd {
    public NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The error comes at once, inside loadAd, whereas the SDK loads over the network and
        // reports later.
        listener.onError(this, "No fill");
    }
}
