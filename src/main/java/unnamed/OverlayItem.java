/*
 * Pairs one overlay's picker thumbnail drawable with the drawable it applies.
 */
package unnamed;

/** An overlay: its thumbnail and the overlay drawable it sets. */
public class OverlayItem {
    public final int thumb;
    public final int overlay;

    public OverlayItem(int thumb, int overlay) {
        this.thumb = thumb;
        this.overlay = overlay;
    }
}
