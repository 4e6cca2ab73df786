/*
 * Requests a new splash-screen interstitial each time the one showing is closed.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Splash_Activity;

/** The splash screen's interstitial listener: once an ad closes, the next one is requested. */
public class SplashAdListener implements InterstitialAdHelper.Listener {
    public final Splash_Activity activity;

    public SplashAdListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Loading again right away keeps an ad ready for the next show call.
        Splash_Activity.loadInterstitialAd(activity);
    }
}
