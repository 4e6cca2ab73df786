/*
 * On the picker's OK, sets the chosen colour as the text colour of textPreview, reached through
 * the given TextDailog and its outer() activity, after removing any shader or mask filter from the
 * preview's paint.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class TextColorOkListener implements ColorPickerClickListener {
    /**
     * Kept so that onClick can reach the editor through outer().
     */
    public final secImage_Edit_Activity.TextDailog dialog;

    public TextColorOkListener(secImage_Edit_Activity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] integers) {
        // The shader and mask filter are cleared first. While a shader is set, the paint draws it
        // instead of the text color, so the chosen color would not show.
        this.dialog.outer().textPreview.getPaint().setMaskFilter(null);
        this.dialog.outer().textPreview.getPaint().setShader(null);
        this.dialog.outer().textPreview.setTextColor(selectedColor);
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
                    // 0xFFFF0000 gives #FFFF0000 and 0x0A gives #A.
                    sb.append(new StringBuilder("\r\n#").append(Integer.toHexString(color.intValue()).toUpperCase()).toString());
                }
                index++;
            }
        }
    }
}
