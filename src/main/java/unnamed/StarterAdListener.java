/*
 * Requests a new starter-screen interstitial each time the one showing is closed.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;

/** The starter screen's interstitial listener: once an ad closes, the next one is requested. */
public class StarterAdListener implements InterstitialAdHelper.Listener {
    public final Starter_Activity activity;

    public StarterAdListener(Starter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Loading again right away keeps an ad ready for the starter's next show.
        Starter_Activity.loadInterstitialAd(activity);
    }
}
