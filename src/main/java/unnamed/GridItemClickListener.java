/*
 * Opens the link for a tapped cell of the starter screen's grid in whatever app handles it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;

/** A tap on the starter's grid opens the tapped app's link. */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Starter_Activity activity;

    public GridItemClickListener(Starter_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the static appLinks list, which must follow the grid's cell order.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Starter_Activity.appLinks.get(position))));
    }
}
