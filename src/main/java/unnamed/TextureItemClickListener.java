/*
 * Applies the texture tapped in the text dialog's grid to the text preview.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;

/** Fills the text preview with the tapped texture. */
public class TextureItemClickListener implements AdapterView.OnItemClickListener {
    public final secImage_Edit_Activity.TextDailog dialog;

    public TextureItemClickListener(secImage_Edit_Activity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's getItem decodes the texture again from assets, and the result is handed to
        // the dialog's static applyTexture.
        secImage_Edit_Activity.TextDailog.applyTexture(dialog, ((secImage_Edit_Activity) dialog.activity).textureAdapter.getItem(position));
    }
}
