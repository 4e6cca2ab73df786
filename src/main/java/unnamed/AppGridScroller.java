/*
 * Holds the starter activity; delayMillis is a public constant for whoever posts this, since run
 * itself does not wait.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;

/** Posted once the starter's grid is filled: smooth-scrolls it to its last app. */
public class AppGridScroller implements Runnable {
    public final Starter_Activity activity;
    public final long delayMillis = 1000;

    public AppGridScroller(Starter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.appGrid.smoothScrollToPosition(activity.appGrid.getCount() - 1);
    }
}
