package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stands in for the colour-picker library's wheel view: a wheel of dots, hue around and
 * saturation out from the centre in density rings (ring i holds 6 * i dots). A touch picks the
 * nearest dot's colour and tells the listeners.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    public WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    // The distance between two rings.
    public float step() {
        return Math.min(getWidth(), getHeight()) / 2f / (density + 0.5f);
    }

    // The colour of dot j of the n dots in the given ring.
    public int colorAt(int ring, int j, int n) {
        return Color.HSVToColor(new float[]{(360f * j / n + 360) % 360, (float) ring / density, 1});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = step();
        for (int i = 0; i <= density; i++) {
            int n = Math.max(1, 6 * i);
            for (int j = 0; j < n; j++) {
                double a = 2 * Math.PI * j / n;
                paint.setColor(colorAt(i, j, n));
                canvas.drawCircle(getWidth() / 2f + (float) Math.cos(a) * step * i, getHeight() / 2f + (float) Math.sin(a) * step * i,
                        wheelType == WHEEL_TYPE.FLOWER ? step * (0.2f + 0.4f * i / density) : step * 0.45f, paint);
            }
        }
        // The picked colour is marked by a black ring around a dot of that colour.
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        double a = Math.toRadians(hsv[0]);
        float x = getWidth() / 2f + (float) Math.cos(a) * hsv[1] * density * step;
        float y = getHeight() / 2f + (float) Math.sin(a) * hsv[1] * density * step;
        paint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, step * 0.6f, paint);
        paint.setColor(selectedColor);
        canvas.drawCircle(x, y, step * 0.4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // Listeners are told on every touch event here, the press and each move included, while
        // the library tells them only when the finger lifts.
        int ring = Math.min(density, Math.round((float) Math.hypot(dx, dy) / step()));
        int n = Math.max(1, 6 * ring);
        setColor(colorAt(ring, Math.round((float) (Math.atan2(dy, dx) / (2 * Math.PI) * n)), n));
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(selectedColor);
        }
        return true;
    }
}
