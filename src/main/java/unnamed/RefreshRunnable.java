/*
 * Redraws every visible cell of the exit screen's grid without replacing its adapter.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Exit_Activity;

/** Posted once the exit screen's grid is filled: redraws its cells. */
public class RefreshRunnable implements Runnable {
    public final Exit_Activity activity;
    /**
     * One second, in milliseconds.
     */
    public final long delayMillis = 1000;

    public RefreshRunnable(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // invalidateViews rebuilds the visible cells from the current adapter, so data that
        // changed after the adapter was set shows up.
        activity.gridView.invalidateViews();
    }
}
