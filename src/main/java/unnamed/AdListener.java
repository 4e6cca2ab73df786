/*
 * Keeps the activity and, each time an interstitial is closed, calls the editor's static
 * loadInterstitialAd so another ad can be loaded for the next show.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** The second editor's interstitial listener: once an ad closes, the next one is requested. */
public class AdListener implements InterstitialAdHelper.Listener {
    public final secImage_Edit_Activity activity;

    public AdListener(secImage_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        secImage_Edit_Activity.loadInterstitialAd(activity);
    }
}
