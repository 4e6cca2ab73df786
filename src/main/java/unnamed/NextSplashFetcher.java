/*
 * Runs off the main thread. It reuses the starter's download helper and writes into the same
 * cached "splash1_json" entry that the starter uses.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Next_Start_Activity;

/**
 * Worker-thread fetch of the home screen's app list: stores it as "splash1_json", saves the time
 * and reloads the list. A failed download leaves the cache as it was.
 */
public class NextSplashFetcher implements Runnable {
    public final Next_Start_Activity activity;

    public NextSplashFetcher(Next_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The download blocks until the whole body is read, so this must not run on the main
        // thread.
        String json = StarterSplashFetcher.download(SharedData.splashAppsUrl);
        // A null result means the download failed or was empty. In that case nothing is stored,
        // the time is not saved, and no reload happens.
        if (json != null) {
            Next_Start_Activity.getPrefs(activity).putString("splash1_json", json);
            activity.saveSplashTime();
            Next_Start_Activity.refreshAppList(activity);
        }
    }
}
