/*
 * Puts the tapped overlay's full drawable on the second editor's overlay image.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** Sets the tapped overlay over the second editor's frame. */
public class OverlayItemClickListener implements AdapterView.OnItemClickListener {
    public final secImage_Edit_Activity activity;

    public OverlayItemClickListener(secImage_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position i takes the overlay field of overlayItems.get(i). This matches the thumb shown
        // in that cell when the grid was built from the same list.
        activity.overlayImage.setImageResource(activity.overlayItems.get(position).overlay);
    }
}
