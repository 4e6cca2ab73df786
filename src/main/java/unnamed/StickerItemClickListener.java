/*
 * Adds the tapped cartoon to the second editor's frame as a new sticker. It records the picked id,
 * adds the view, tracks it, and makes it the sticker in edit.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;

/** Adds the tapped cartoon to the second editor's frame as a new sticker in edit. */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final secImage_Edit_Activity activity;

    public StickerItemClickListener(secImage_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked id is stored on the activity, and the value returned is what gets decoded.
        Integer stickerId = secImage_Edit_Activity.setSelectedStickerId(activity, activity.stickerIds.get(position));
        StickerView stickerView = new StickerView(activity);
        stickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(), stickerId));
        StickerOperationListener listener = new StickerOperationListener(activity, stickerView);
        stickerView.setOperationListener(listener);
        // MATCH_PARENT lets the sticker view cover the whole frame. Each new sticker is added
        // last, so it draws above the earlier ones.
        activity.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The view is tracked in stickerViews so that a later delete can remove it through
        // StickerOperationListener.
        secImage_Edit_Activity.getStickerViews(activity).add(stickerView);
        // This is called last, after the view is added and tracked, so the previous sticker leaves
        // edit and only the new one shows edit controls.
        listener.onEdit(stickerView);
    }
}
