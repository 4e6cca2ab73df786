/*
 * Holds the editor; on each call it asks the editor for its current sticker and clears its edit
 * mode, and does nothing when there is no sticker.
 */
package unnamed;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** The second editor's callback: takes its current sticker out of edit. */
public class ActivityPanelController implements EditTouchCallback {
    public secImage_Edit_Activity activity;

    public ActivityPanelController(secImage_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditAction() {
        // Both calls go through the static accessor, so they must return the same view.
        if (secImage_Edit_Activity.getStickerView(activity) != null) {
            secImage_Edit_Activity.getStickerView(activity).setInEdit(false);
        }
    }
}
