/*
 * An immutable pair of drawable resource ids; the adapter shows thumb, and a tap sets full.
 */
package unnamed;

/** A background: its thumbnail and the full drawable it sets. */
public class DrawablePair {
    public final int thumb;
    public final int full;

    public DrawablePair(int thumb, int full) {
        this.thumb = thumb;
        this.full = full;
    }
}
