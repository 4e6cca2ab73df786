package unnamed;

import android.content.Context;

/**
 * Stand-in for the interstitial ad: no ad network is here, so a load gets no ad (no fill) and
 * isLoaded() stays false. Only a test may set loaded.
 */
public class InterstitialAdHelper {

    public interface Listener {
        void onAdClosed();
    }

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

    public void loadAd(AdRequest request) {
        loaded = false;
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
