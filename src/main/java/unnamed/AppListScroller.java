/*
 * Uses the RecyclerView adapter's item count, so the adapter must be set before run; delayMillis
 * is a constant for the caller, and run itself does not wait.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Next_Start_Activity;

/** Posted once the home screen's list is filled: smooth-scrolls it to its last app. */
public class AppListScroller implements Runnable {
    public final Next_Start_Activity activity;
    public final long delayMillis = 1000;

    public AppListScroller(Next_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.appList.smoothScrollToPosition(activity.appList.getAdapter().getItemCount() - 1);
    }
}
