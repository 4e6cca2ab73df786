/*
 * Hands a ready adapter to the starter screen's app grid from whichever thread built it.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;

/** Sets the starter screen's app grid adapter on appGrid; run on the main thread. */
public class SetGridRunnable implements Runnable {
    public final Starter_Activity activity;
    public final ExitAppAdapter adapter;

    public SetGridRunnable(Starter_Activity activity, ExitAppAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Must run on the main thread, because changing the grid from the fetch thread would
        // throw.
        activity.appGrid.setAdapter(adapter);
    }
}
