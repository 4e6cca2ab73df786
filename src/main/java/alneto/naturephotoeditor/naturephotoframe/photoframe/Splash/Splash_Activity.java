/*
 * Shows a full-screen splash while an interstitial ad loads, after first registering the test
 * device from resources. SplashAdListener is attached to the ad, and SplashTimeoutRunnable is
 * posted to run 6,000 ms after onCreate. The static helpers let outside code read, show or reload
 * the activity's interstitial.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.internal.settings.AdInternalSettings;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.SplashAdListener;
import unnamed.SplashTimeoutRunnable;

public class Splash_Activity extends AppCompatActivity {

    public InterstitialAdHelper interstitialAd;

    public static InterstitialAdHelper getInterstitialAd(Splash_Activity activity) {
        return activity.interstitialAd;
    }

    public static void showInterstitialAd(Splash_Activity activity) {
        InterstitialAdHelper ad = activity.interstitialAd;
        // Shows only an ad that has finished loading; a null or still-loading ad is skipped
        // silently.
        if (ad != null && ad.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    public static void loadInterstitialAd(Splash_Activity activity) {
        InterstitialAdHelper ad = activity.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);

        // Registers the device id from resources as an ad test device before any ad request is
        // made.
        AdInternalSettings.addTestDevice(getResources().getString(R.string.test_device));

        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new SplashAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Continue after 6 seconds
        new Handler().postDelayed(new SplashTimeoutRunnable(this),6000);
    }

}
