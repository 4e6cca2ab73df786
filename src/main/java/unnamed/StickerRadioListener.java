/*
 * When the sticker mode button becomes checked, the first editor's photo stops reacting to touch.
 */
package unnamed;

import android.widget.CompoundButton;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;

/** Sticker mode: the photo stays put while the stickers are worked on. */
public class StickerRadioListener implements CompoundButton.OnCheckedChangeListener {
    public firstImageEditActivity activity;

    public StickerRadioListener(firstImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // Removing the touch listener stops the photo from moving, so touches can go to the
            // stickers instead.
            activity.cropImage.setOnTouchListener(null);
        }
    }
}
