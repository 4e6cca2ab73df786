/*
 * Hands a ready adapter to the home screen's app list from whichever thread built it.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Next_Start_Activity;

/** Sets the home screen's app list adapter on appList; run on the main thread. */
public class SetAppListRunnable implements Runnable {
    public final Next_Start_Activity activity;
    public final AppListAdapter adapter;

    public SetAppListRunnable(Next_Start_Activity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Must run on the main thread, because Android rejects view changes made from other
        // threads.
        activity.appList.setAdapter(adapter);
    }
}
