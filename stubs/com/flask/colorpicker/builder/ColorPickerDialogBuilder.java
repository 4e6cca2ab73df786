package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stands in for the colour-picker library's dialog builder: an AlertDialog showing the colour
 * wheel over an edit box with the picked colour in hex (AARRGGBB); a typed valid hex sets it.
 */
public class ColorPickerDialogBuilder {
    public AlertDialog.Builder builder;
    public ColorPickerView colorPickerView;
    public EditText colorEdit;

    /**
     * The constructor is public here, while the library's is private and reached through the
     * static with(context); the library's setters also return the builder for chaining, where
     * these return void.
     */
    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        colorEdit = new EditText(context);
        colorEdit.setVisibility(View.GONE);
        colorPickerView.addOnColorSelectedListener(color -> colorEdit.setText(String.format("%08X", color)));
        colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    colorPickerView.setColor(Color.parseColor("#" + s));
                } catch (IllegalArgumentException e) {
                    // Not a colour (yet): the wheel keeps its colour.
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPickerView, -1, (int) (300 * context.getResources().getDisplayMetrics().density));
        layout.addView(colorEdit);
        builder.setView(layout);
    }

    public void initialColor(int color) {
        colorPickerView.setColor(color);
        colorEdit.setText(String.format("%08X", color));
    }

    public void wheelType(ColorPickerView.WHEEL_TYPE type) {
        colorPickerView.wheelType = type;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.addOnColorSelectedListener(listener);
    }

    public void density(int density) {
        colorPickerView.setDensity(density);
    }

    // Ok hands on the wheel's picked colour.
    public void setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            int color = colorPickerView.getSelectedColor();
            // allColors holds only the picked colour here, while the library fills it with the
            // colours of all its pickers, some of which may be null.
            listener.onClick(dialog, color, new Integer[]{color});
        });
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public void showColorEdit(boolean show) {
        colorEdit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setColorEditTextColor(int color) {
        colorEdit.setTextColor(color);
    }

    public AlertDialog build() {
        return builder.create();
    }
}
