/*
 * Sets the second editor's overlay image opacity from the seek bar position.
 */
package unnamed;

import android.widget.SeekBar;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** The opacity seek bar (0-255) sets the overlay's opacity. */
public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final secImage_Edit_Activity activity;

    public OpacityChangeListener(secImage_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also runs when the progress changes from code, not just from a drag. A progress of
        // 0 makes the overlay invisible and 255 makes it fully opaque.
        activity.overlayImage.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
