/*
 * Applies the typeface picked in the text dialog's font spinner to the second editor's text
 * preview.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** Sets the font picked in the text dialog's spinner on the text preview. */
public class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The dialog's activity is cast to secImage_Edit_Activity to reach textPreview, so the dialog
     * must belong to that editor.
     */
    public final secImage_Edit_Activity.TextDailog dialog;

    public FontSelectedListener(secImage_Edit_Activity.TextDailog dialog) {
        this.dialog = dialog;
    }

    /**
     * The item at the selected position is cast to Typeface, so the spinner's adapter must hold
     * typefaces, as FontAdapter does.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((secImage_Edit_Activity) dialog.activity).textPreview.setTypeface((Typeface) parent.getItemAtPosition(position));
    }

    /**
     * With nothing selected, the preview keeps whatever typeface it last had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
