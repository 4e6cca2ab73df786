/*
 * Holds the editor; on each call it asks the editor for its current sticker and clears its edit
 * mode, and does nothing when there is no sticker.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;

/** The first editor's callback: takes its current sticker out of edit. */
public class DefaultEditCallback implements EditTouchCallback {
    public firstImageEditActivity activity;

    public DefaultEditCallback(firstImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditAction() {
        if (firstImageEditActivity.getStickerView(activity) != null) {
            firstImageEditActivity.getStickerView(activity).setInEdit(false);
        }
    }
}
