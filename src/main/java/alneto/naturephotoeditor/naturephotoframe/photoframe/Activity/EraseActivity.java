/*
 * Works on a mutable ARGB_8888 copy, so the shared static firstImageEditActivity.baseBitmap is
 * replaced only on done, and leaving any other way keeps the original. The Canvas on that copy
 * draws a round stroke in CLEAR mode, which makes pixels fully transparent instead of painting a
 * colour. The result goes back through the static field together with RESULT_OK.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

/**
 * Eraser screen: the finger clears the pixels of a copy of firstImageEditActivity.baseBitmap it
 * moves over; done puts the copy back there for the editor to re-render.
 */
public class EraseActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint = new Paint();
    public ImageView eraseImage;
    public float lastX, lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // baseBitmap must already be set before this screen starts; the copy is made once here, so
        // later changes to baseBitmap are not seen.
        bitmap = firstImageEditActivity.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        eraseImage = findViewById(R.id.erase_image);
        eraseImage.setImageBitmap(bitmap);
        eraseImage.setOnTouchListener(this);
        findViewById(R.id.erase_done).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The inverse image matrix turns view points into bitmap pixels; the brush is 40 view
        // pixels wide whatever the photo's scale.
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        eraseImage.getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        // Down only records the start point; each move draws a segment from the last point, so a
        // stroke is a chain of short lines joined by the round caps.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // mapRadius scales 40 by the inverse matrix, e.g. a photo shown at half size gets an
            // 80-pixel stroke in the bitmap.
            paint.setStrokeWidth(inverse.mapRadius(40));
            canvas.drawLine(lastX, lastY, p[0], p[1], paint);
            eraseImage.invalidate();
        }
        // Updated on every event, down and up included, so the next move starts where the finger
        // last was.
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    @Override
    public void onClick(View v) {
        firstImageEditActivity.baseBitmap = bitmap;
        setResult(RESULT_OK);
        finish();
    }
}
