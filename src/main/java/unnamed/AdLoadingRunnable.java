/*
 * Runs with the activity and dialog it was built with: the dialog is always dismissed first, and
 * isLoaded guards show, so the wait ends without an ad when none arrived.
 */
package unnamed;

import android.app.ProgressDialog;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** Ends the second editor's "Ads Loading..." wait: closes the dialog and shows the interstitial if one loaded. */
public class AdLoadingRunnable implements Runnable {
    public final secImage_Edit_Activity activity;
    public final ProgressDialog dialog;

    public AdLoadingRunnable(secImage_Edit_Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
