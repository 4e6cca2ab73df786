/*
 * Adds the tapped suit to the first editor's frame as a new sticker. It creates and wires the
 * view, tracks it, records the suit id, and then makes it the sticker in edit.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;

/** Adds the tapped suit to the frame as a new sticker in edit; the previous one leaves edit. */
public class SuitClickListener implements AdapterView.OnItemClickListener {
    public firstImageEditActivity activity;

    public SuitClickListener(firstImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Integer suit = activity.suitItems.get(position);
        StickerView sticker = new StickerView(activity);
        sticker.setBitmap(BitmapFactory.decodeResource(activity.getResources(), suit));
        SuitOperationListener listener = new SuitOperationListener(activity, sticker);
        sticker.setOperationListener(listener);
        // -1 is MATCH_PARENT, so the sticker view covers the whole frame and draws above the
        // earlier ones.
        activity.mainFrame.addView(sticker, new FrameLayout.LayoutParams(-1, -1));
        activity.stickerViews.add(sticker);
        // The recorded id is the drawable of the suit that was added most recently.
        firstImageEditActivity.setStickerId(activity, suit);
        // This is called last, once the sticker is in the frame and the list, so the previous
        // sticker leaves edit.
        listener.onEdit(sticker);
    }
}
