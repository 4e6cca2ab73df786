/*
 * Reaches the preview through dialog.activity cast to the second editor, so that activity must be
 * a secImage_Edit_Activity; the colour applies as soon as the wheel selection changes, before any
 * OK.
 */
package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** Shows the colour picked on the wheel as the preview's background colour. */
public class BackColorListener implements OnColorSelectedListener {
    public final secImage_Edit_Activity.TextDailog dialog;

    public BackColorListener(secImage_Edit_Activity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        ((secImage_Edit_Activity) dialog.activity).textPreview.setBackgroundColor(selectedColor);
    }
}
