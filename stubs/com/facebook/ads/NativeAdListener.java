package com.facebook.ads;

/** Stand-in for the ad network's native ad callbacks (not to be had here): a load and an error. */
public interface NativeAdListener {
    void onAdLoaded(NativeAd ad);

    /**
     * The SDK's callback takes an Ad and an AdError, not a NativeAd and a String.
     */
    void onError(NativeAd ad, String error);
}
