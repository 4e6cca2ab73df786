/*
 * Hands a ready adapter to the exit screen's grid from whichever thread built it.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Exit_Activity;

/** Sets the exit screen's app grid adapter on gridView; run on the main thread. */
public class SetAdapterRunnable implements Runnable {
    public final Exit_Activity activity;
    public final ExitAppAdapter adapter;

    public SetAdapterRunnable(Exit_Activity activity, ExitAppAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Views may only be changed on the main thread, so this must be posted there rather than
        // called from a worker.
        activity.gridView.setAdapter(adapter);
    }
}
