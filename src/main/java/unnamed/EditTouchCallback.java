/*
 * Implementers supply only onEditAction; reset is a default that forwards to it.
 */
package unnamed;

/**
 * Takes the current sticker out of edit. The first editor calls it as onEditAction(), the second
 * as reset(): one action under two names.
 */
public interface EditTouchCallback {
    void onEditAction();

    default void reset() {
        onEditAction();
    }
}
