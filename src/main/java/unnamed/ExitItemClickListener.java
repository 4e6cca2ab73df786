/*
 * Opens the link for a tapped cell of the exit screen's grid in whatever app handles it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Exit_Activity;

/** A tap on the exit screen's grid opens the tapped app's link. */
public class ExitItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Gives access to the activity's linkList, and it launches the view intent.
     */
    public final Exit_Activity activity;

    public ExitItemClickListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used directly as an index into linkList, so the list must be in the
        // same order as the grid's cells and at least as long. If no installed app can view the
        // parsed link, the launch throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.linkList.get(position))));
    }
}
