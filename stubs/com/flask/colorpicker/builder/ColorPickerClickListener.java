package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Stands in for the colour-picker library's ok listener: gets the picked colour. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
