/*
 * Shows or hides the home screen's native ad area depending on whether the ad loaded.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Next_Start_Activity;

/** The home screen's native ad listener: shows the ad container on a load, hides it on an error. */
public class NativeAdLoadListener implements NativeAdListener {
    public final Next_Start_Activity activity;

    public NativeAdLoadListener(Next_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        // The container is revealed only once ad content exists, so no empty box is shown before
        // that.
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(NativeAd ad, String error) {
        // On any load error, the container is removed from the layout with GONE instead of leaving
        // a blank space.
        activity.nativeAdContainer.setVisibility(View.GONE);
    }
}
