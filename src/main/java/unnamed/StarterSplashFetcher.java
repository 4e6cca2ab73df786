/*
 * Fetches the app list on a worker thread and caches it as "splash1_json". It also provides the
 * download helper that NextSplashFetcher uses.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;

/**
 * Worker-thread fetch of the starter's app list: stores it as "splash1_json", saves the time and
 * reloads the grid. A failed download leaves the cache as it was.
 */
public class StarterSplashFetcher implements Runnable {
    public final Starter_Activity activity;

    public StarterSplashFetcher(Starter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is a blocking network read, which is why the class runs as a worker-thread
        // Runnable.
        String json = download(SharedData.splashAppsUrl);
        // Only a non-null result replaces the cache, so a failed fetch keeps the previous list and
        // time.
        if (json != null) {
            Starter_Activity.getPrefs(activity).putString("splash1_json", json);
            activity.saveSplashTime();
            Starter_Activity.refreshAppList(activity);
        }
    }

    /** Returns the text at url, or null when the download fails or is empty. */
    public static String download(String url) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = new URL(url).openStream()) {
            // With the "\A" delimiter, the only token is the whole stream, so next returns the
            // entire body. An empty body throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            // Any exception, including that empty-body case, is printed and turned into null.
            e.printStackTrace();
            return null;
        }
    }
}
