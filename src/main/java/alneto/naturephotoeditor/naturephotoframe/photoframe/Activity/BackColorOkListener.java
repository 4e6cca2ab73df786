/*
 * On the picker's OK, sets the chosen colour as the background of textPreview, which it reaches
 * through the TextDailog given at construction and its outer() activity.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class BackColorOkListener implements ColorPickerClickListener {
    /**
     * Kept so that onClick can reach the editor through outer().
     */
    public final secImage_Edit_Activity.TextDailog dialog;

    public BackColorOkListener(secImage_Edit_Activity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] integers) {
        // Only the background changes; a texture on the text itself stays.
        this.dialog.outer().textPreview.setBackgroundColor(selectedColor);
        // Null arrays and null entries are skipped.
        if (integers != null) {
            StringBuilder sb = null;
            Integer[] colors = integers;
            int count = colors.length;
            int index = 0;
            while (index < count) {
                Integer color = colors[index];
                if (color != null) {
                    if (sb == null) {
                        sb = new StringBuilder("Color List:");
                    }
                    // Each colour is written as upper-case hex with no zero padding, e.g.
                    // 0xFF00FF00 gives #FF00FF00 and 0x00FF gives #FF.
                    sb.append(new StringBuilder("\r\n#").append(Integer.toHexString(color.intValue()).toUpperCase()).toString());
                }
                index++;
            }
        }
    }
}
