package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** The overlay picker's thumbnails. */
public class OverlayAdapter extends ArrayAdapter<OverlayItem> {

    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(getItem(position).thumb);
        return image;
    }
}
