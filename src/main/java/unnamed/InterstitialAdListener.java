/*
 * Requests a new interstitial for the home screen each time the one showing is closed.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Next_Start_Activity;

/** The home screen's interstitial listener: once an ad closes, the next one is requested. */
public class InterstitialAdListener implements InterstitialAdHelper.Listener {
    public final Next_Start_Activity activity;

    public InterstitialAdListener(Next_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Loading again right away means an ad is ready for the next time one is due.
        Next_Start_Activity.loadInterstitialAd(activity);
    }
}
