/*
 * Handles a suit sticker's callbacks in the first editor. It keeps the activity's sticker list and
 * current sticker in step.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;

/**
 * A suit sticker's operations in the first editor: delete drops it from stickerViews (the view
 * has already left main_frm); a touch makes it the sticker in edit and the previous one leaves edit.
 */
public class SuitOperationListener implements StickerView.OperationListener {
    public final firstImageEditActivity activity;
    public final StickerView stickerView;

    public SuitOperationListener(firstImageEditActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        // Only this listener's own view is removed from the list. Removing it again does nothing.
        firstImageEditActivity.getStickerViews(activity).remove(stickerView);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // Before any sticker has been edited there is no current one, and the null check covers
        // that case.
        if (firstImageEditActivity.getStickerView(activity) != null) {
            firstImageEditActivity.getStickerView(activity).setInEdit(false);
        }
        firstImageEditActivity.setStickerView(activity, stickerView);
        stickerView.setInEdit(true);
    }
}
