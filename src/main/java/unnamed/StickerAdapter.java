/*
 * Shows a list of drawable ids as fixed-size square image cells for the picker grids.
 * OverlayAdapter reuses it by filling ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

/** Shows each drawable of a picker list as a square thumb. */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    /**
     * This is the same list the caller passed in, not a copy. Subclasses add to it after
     * construction.
     */
    public ArrayList<Integer> ids;

    public StickerAdapter(Context context, ArrayList<Integer> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed drawable id at that position.
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(context);
        // 70 dp is converted to pixels. For example, density 2.0 gives 140 px per side, and the
        // int cast truncates.
        int size = (int) (70 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setBackgroundResource(R.drawable.button_bg);
        // The padding is in raw pixels, not dp, so it looks thinner on dense screens.
        image.setPadding(4, 4, 4, 4);
        image.setImageResource(ids.get(position));
        return image;
    }
}
