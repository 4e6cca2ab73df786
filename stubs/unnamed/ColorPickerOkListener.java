package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/** Stands in for the colour-picker library's ok button handler: hands on the wheel's picked colour. */
public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder picker;
    public final ColorPickerClickListener listener;

    public ColorPickerOkListener(ColorPickerDialogBuilder picker, ColorPickerClickListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = picker.colorPickerView.getSelectedColor();
        listener.onClick(dialog, color, new Integer[]{color});
    }
}
