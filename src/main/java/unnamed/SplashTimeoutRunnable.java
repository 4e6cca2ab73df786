/*
 * Ends the splash screen by moving to the starter screen and showing the interstitial.
 */
package unnamed;

import android.content.Intent;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Splash_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;

/** Ends the splash: opens the starter screen, shows the interstitial if one loaded, and closes the splash. */
public class SplashTimeoutRunnable implements Runnable {
    public final Splash_Activity activity;

    public SplashTimeoutRunnable(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The starter is launched before the splash closes, so the app always has a screen in
        // front.
        activity.startActivity(new Intent(activity, Starter_Activity.class));
        Splash_Activity.showInterstitialAd(activity);
        // Finishing the splash removes it from the back stack, so Back from the starter does not
        // return here.
        activity.finish();
    }
}
