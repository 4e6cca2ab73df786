/*
 * Reuses StickerAdapter's id list: it passes an empty list up, then adds each pair's thumb in
 * order, so positions match the given list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Shows the thumb of each background. */
public class BackgroundAdapter extends StickerAdapter {

    public BackgroundAdapter(Context context, ArrayList<DrawablePair> items) {
        super(context, new ArrayList<Integer>());
        for (DrawablePair item : items) {
            ids.add(item.thumb);
        }
    }
}
