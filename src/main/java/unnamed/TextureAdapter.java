/*
 * Lists the text dialog's texture image paths from assets and shows each as a thumbnail. The same
 * getItem decode is used by both the grid and the texture click handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

/** The text dialog's textures, each item the image decoded from its assets path. */
public class TextureAdapter extends BaseAdapter {
    public final ArrayList<String> paths;
    public final Context context;

    public TextureAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Bitmap getItem(int position) {
        try {
            // Each call opens the asset and decodes a new Bitmap. Nothing is cached, so every call
            // returns a separate bitmap.
            return BitmapFactory.decodeStream(context.getAssets().open(paths.get(position)));
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, which ends the calling
            // UI code.
            throw new RuntimeException(e);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(context);
        // 50 dp is converted to pixels. For example, density 3.0 gives 150 px.
        int size = (int) (50 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The thumbnail is decoded through getItem every time the cell is shown.
        image.setImageBitmap(getItem(position));
        return image;
    }
}
