/*
 * Drags and transforms the first editor's photo view from raw touch events. It records where a
 * gesture started and turns later events into changes of translation, scale and rotation on the
 * view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import alneto.naturephotoeditor.naturephotoframe.photoframe.MyTouch.Vector2D;

/**
 * Moves the photo with one finger and scales and rotates it with two. Touch points come in the
 * view's own coordinates, so a finger that the view follows stays at the point it went down on.
 */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * Where the single dragging finger went down, in the view's local coordinates.
     */
    public float downX, downY;
    /**
     * The vector between the two fingers, taken when the second finger lands.
     */
    public Vector2D start;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is only read once. Because the view moves with the finger, the finger's
                // local point stays about the same from then on.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger landing sets the reference vector for two-finger moves.
                start = fingers(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger of a pair lifts, the other becomes the drag anchor. For example,
                // lifting pointer 0 re-anchors on pointer 1, so the photo does not jump.
                int i = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(i);
                downY = event.getY(i);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    Vector2D now = fingers(event);
                    Vector2D before = new Vector2D();
                    before.set(start);
                    float scale = view.getScaleX() * now.length() / start.length();
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(view.getRotation() + Vector2D.angleBetween(before, now));
                } else {
                    // The finger's offset from its anchor, measured in the view's local
                    // coordinates.
                    float[] move = {event.getX() - downX, event.getY() - downY};
                    // The view's matrix converts the local offset to parent space, leaving out
                    // translation. At scale 2, a 20 px screen move reads as 10 px locally and maps
                    // back to 20 px.
                    view.getMatrix().mapVectors(move);
                    view.setTranslationX(view.getTranslationX() + move[0]);
                    view.setTranslationY(view.getTranslationY() + move[1]);
                }
                break;
        }
        // Consuming every event keeps the later move and pointer events coming to this listener.
        return true;
    }

    /** The vector from the first finger to the second. */
    public static Vector2D fingers(MotionEvent event) {
        // This reads pointer indices 0 and 1, so it needs at least two pointers down. Both callers
        // check for that.
        Vector2D v = new Vector2D();
        v.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        return v;
    }
}
