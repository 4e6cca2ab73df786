/*
 * Builds every item view at once into one LinearLayout inside the scroll view, with no recycling,
 * and each setAdapter call rebuilds the row from scratch. Clicks read the listener field when the
 * tap happens, so setOnItemClickListener may come before or after setAdapter but must come before
 * any tap.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A sideways scrolling row holding one view per adapter item; a tap reports the item's position.
 */
public class HorizontalListView extends HorizontalScrollView {
    public LinearLayout row;
    public AdapterView.OnItemClickListener listener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, null, row);
            // The AdapterView argument is null, and the position doubles as the id, e.g. the third
            // item reports position 2 and id 2.
            item.setOnClickListener(v -> listener.onItemClick(null, v, position, position));
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
