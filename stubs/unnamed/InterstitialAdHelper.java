package unnamed;

import android.content.Context;

/**
 * Stand-in for the interstitial ad: no ad network is here, so a load gets no ad (no fill) and
 * isAdLoaded() stays false. Only a test may set loaded. adManager and delegate are this same
 * object under the two names the callers use.
 */
public class InterstitialAdHelper {

    public interface Listener {
        void onAdClosed();
    }

    public final InterstitialAdHelper adManager = this;
    public final InterstitialAdHelper delegate = this;
    public String adUnitId;
    public Listener listener;
    public boolean loaded;

    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(Object request) {
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // A shown ad is closed at once, as if the user had closed it.
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
