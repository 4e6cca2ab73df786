/*
 * When the image mode button becomes checked, the photo starts following touch again.
 */
package unnamed;

import android.widget.CompoundButton;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;

/** Image mode: the photo follows the fingers again. */
public class ImageRadioListener implements CompoundButton.OnCheckedChangeListener {
    public firstImageEditActivity activity;

    public ImageRadioListener(firstImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecking does nothing here. StickerRadioListener clears the touch handling when its
        // own button is checked.
        if (checked) {
            // Each switch installs a new listener, so no finger positions carry over from earlier
            // gestures.
            activity.cropImage.setOnTouchListener(new ImageTouchListener());
        }
    }
}
