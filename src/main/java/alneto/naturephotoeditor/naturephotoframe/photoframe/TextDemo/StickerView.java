/*
 * All placement lives in one Matrix from bitmap pixels to view pixels: drawing applies it, hit
 * tests invert it, and gestures post translate, scale and rotate onto it. ACTION_DOWN decides the
 * gesture: it deletes the sticker through the corner control, declines a touch outside the bitmap,
 * or puts the sticker in edit, and later pointer events then change the matrix. inEdit decides
 * both what onDraw adds and whether the corner control responds, and the listener hears of a
 * delete or of entering edit.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * One bitmap the user moves with one finger and scales and rotates with two. While in edit it
 * shows a frame and a delete control (red circle with an X) at its top-left corner.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener operationListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The delete control's radius in view pixels, used both to draw it and as its hit distance.
     */
    public float radius = 24;
    /**
     * Touch state kept between events: the last single point, and the last two-finger span and
     * angle in degrees.
     */
    public float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        paint.setStrokeWidth(3);
    }

    /** A null bitmap, a text layer with no visible pixel, gives an empty sticker. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // setTranslate drops any earlier scale or rotation. Before layout, getWidth and getHeight
        // are 0, so the bitmap sits at a negative offset until onSizeChanged centres it; e.g. a
        // 200x100 bitmap in a 1000x800 view goes to (400,350).
        matrix.setTranslate((getWidth() - this.bitmap.getWidth()) / 2f, (getHeight() - this.bitmap.getHeight()) / 2f);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centred on the first layout only, so a later resize keeps the user's moves.
        if (oldw == 0) {
            // Passes the current bitmap back through setBitmap to centre it; if none has been set
            // yet, it becomes the 1x1 placeholder.
            setBitmap(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            Path frame = new Path();
            frame.addRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), Path.Direction.CW);
            // The frame is mapped through the matrix as a path, so it turns with the sticker
            // instead of staying aligned to the axes.
            frame.transform(matrix);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(frame, paint);
            float[] p = corner();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setColor(Color.WHITE);
            // Each arm of the X runs half the radius each way from the centre, e.g. a radius of 24
            // gives a 24-pixel X inside a 48-pixel circle.
            float d = radius / 2;
            canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, paint);
            canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, paint);
        }
    }

    /** The delete control's centre: the bitmap's top-left corner in view coordinates. */
    public float[] corner() {
        float[] p = {0, 0};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corner();
                // Tested before the bounds check, because the control is centred on the corner and
                // three quarters of its circle lie outside the bitmap.
                if (inEdit && Math.hypot(x - p[0], y - p[1]) < radius) {
                    ((ViewGroup) getParent()).removeView(this);
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] q = {x, y};
                inverse.mapPoints(q);
                // Returning false for a touch outside the bitmap declines the whole gesture, so
                // its later events go elsewhere and the sticker stays as it is.
                if (q[0] < 0 || q[1] < 0 || q[0] > bitmap.getWidth() || q[1] > bitmap.getHeight()) {
                    return false;
                }
                setInEdit(true);
                if (operationListener != null) {
                    operationListener.onEdit(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger's arrival sets the baseline span and angle, so the first
                // two-finger move compares against this moment rather than against zero.
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on the move.
                int i = event.getActionIndex() == 0 ? 1 : 0;
                x = event.getX(i);
                y = event.getY(i);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float d = distance(event);
                    float a = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // Scale is the ratio of spans since the last move, e.g. 300 to 330 pixels
                    // gives 1.1, and rotation is the change in angle; both turn about the midpoint
                    // of the two fingers.
                    matrix.postScale(d / lastDistance, d / lastDistance, midX, midY);
                    matrix.postRotate(a - lastAngle, midX, midY);
                    lastDistance = d;
                    lastAngle = a;
                } else {
                    // One finger moves the sticker by the change since the last event; lastX and
                    // lastY are set after every case, so the first move after down causes no jump.
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public static float distance(MotionEvent event) {
        // Reads pointers 0 and 1 only, so a third finger does not count.
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    public static float angle(MotionEvent event) {
        // atan2 gives -180 to 180 degrees, with y pointing down; crossing that boundary makes one
        // step of nearly 360, which rotates the same as the small turn.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
