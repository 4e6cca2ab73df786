/*
 * Handles a sticker view's callbacks in the second editor. It keeps the activity's stickerViews
 * list and current sticker in step.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;

/**
 * A second-editor sticker's operations (text or cartoon): delete drops it from stickerViews (the
 * view has already left main_frm); a touch makes it the sticker in edit and the previous one
 * leaves edit.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final secImage_Edit_Activity activity;
    public final StickerView stickerView;

    /**
     * A dialog's activity is cast to secImage_Edit_Activity, so this constructor needs a dialog
     * opened from that editor.
     */
    public StickerOperationListener(secImage_Edit_Activity.TextDailog dialog, StickerView stickerView) {
        this((secImage_Edit_Activity) dialog.activity, stickerView);
    }

    public StickerOperationListener(secImage_Edit_Activity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        // Only the list entry is removed here, and removing a sticker that is not in the list does
        // nothing.
        secImage_Edit_Activity.getStickerViews(activity).remove(stickerView);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // On the first sticker there is no current one yet, so this check avoids a null call.
        if (secImage_Edit_Activity.getStickerView(activity) != null) {
            secImage_Edit_Activity.getStickerView(activity).setInEdit(false);
        }
        // The old sticker leaves edit before the new one is recorded. Editing the same sticker
        // again turns it off and back on.
        secImage_Edit_Activity.setStickerView(activity, stickerView);
        stickerView.setInEdit(true);
    }
}
