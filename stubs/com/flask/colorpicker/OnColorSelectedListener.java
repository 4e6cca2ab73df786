package com.flask.colorpicker;

/** Stands in for the colour-picker library's selection listener: told each colour the wheel picks. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
