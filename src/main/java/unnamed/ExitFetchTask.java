/*
 * Downloads synchronously, so it must run off the main thread; a null result from
 * StarterSplashFetcher.download counts as failure. The reload runs last, after both the JSON and
 * the fetch time are saved.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Exit_Activity;

/**
 * Worker-thread fetch of the exit screen's app list: stores it as "exit_json", saves the time and
 * reloads the grid. A failed download leaves the cache as it was.
 */
public class ExitFetchTask implements Runnable {
    public final Exit_Activity activity;

    public ExitFetchTask(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = StarterSplashFetcher.download(SharedData.exitAppsUrl);
        if (json != null) {
            Exit_Activity.getHelper(activity).putString("exit_json", json);
            activity.saveFetchTime();
            Exit_Activity.reloadApps(activity);
        }
    }
}
