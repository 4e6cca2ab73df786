/*
 * Reuses StickerAdapter's square thumbnail cells to show overlay thumbnails.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Shows the thumb of each overlay. */
public class OverlayAdapter extends StickerAdapter {
    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        // The parent starts with an empty list, which is then filled with each item's thumb in the
        // given order. So grid position i shows the thumb of items.get(i).
        super(context, new ArrayList<Integer>());
        for (OverlayItem item : items) {
            ids.add(item.thumb);
        }
    }
}
