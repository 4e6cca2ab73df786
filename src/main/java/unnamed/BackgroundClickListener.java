/*
 * Uses the same positions for bgItems as the adapter built from that list, so the list must not be
 * reordered after the adapter is made; the full drawable, not the thumb, is what goes on the
 * image.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;

/** Sets the tapped background's full drawable on bg_image. */
public class BackgroundClickListener implements AdapterView.OnItemClickListener {
    public firstImageEditActivity activity;

    public BackgroundClickListener(firstImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bgImage.setImageResource(activity.bgItems.get(position).full);
    }
}
