/*
 * Two-dimensional float vector with in-place normalization and a signed angle between two vectors.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.MyTouch;

import android.graphics.PointF;

public class Vector2D extends PointF {

    public void normalize() {
        float magnitude = (float) Math.sqrt(x * x + y * y);
        x /= magnitude;
        y /= magnitude;
    }

    /**
     * Mutates both arguments by normalizing them; the result is atan2(v2) minus atan2(v1) in
     * degrees, within -360 to 360, e.g. (1,0) to (0,1) gives 90.
     */
    public static float angleBetween(Vector2D v1, Vector2D v2) {
        v1.normalize();
        v2.normalize();
        double angle = Math.atan2(v2.y, v2.x) - Math.atan2(v1.y,
                v1.x);
        angle = Math.toDegrees(angle);

        return (float) angle;
    }

}
