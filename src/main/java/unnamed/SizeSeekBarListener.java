/*
 * Sets the second editor's text preview size from the text dialog's size seek bar.
 */
package unnamed;

import android.widget.SeekBar;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** The text dialog's size seek bar sets the preview's text size. */
public class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final secImage_Edit_Activity.TextDailog dialog;

    public SizeSeekBarListener(secImage_Edit_Activity.TextDailog dialog) {
        this.dialog = dialog;
    }

    /**
     * TextView.setTextSize with a plain float uses sp, so a progress of 30 means 30 sp. Progress 0
     * makes the text size zero.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((secImage_Edit_Activity) dialog.activity).textPreview.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
