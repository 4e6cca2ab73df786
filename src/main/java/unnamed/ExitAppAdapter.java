/*
 * Serves three parallel lists by position, counts by links, and inflates a new cell on every
 * getView call without reusing convertView. Each cell that is shown starts its own icon download
 * through loadIcon, a static helper that AppListAdapter also uses.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

/** Grid of other apps for the starter and exit screens: one cell per app, its icon and name. */
public class ExitAppAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> links, icons, names;

    public ExitAppAdapter(Context context, ArrayList<String> links, ArrayList<String> icons, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the link at that position, not the name or the icon.
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_grid_item, parent, false);
        ((TextView) view.findViewById(R.id.app_name)).setText(names.get(position));
        loadIcon(icons.get(position), view.findViewById(R.id.app_icon));
        return view;
    }

    /** Downloads the icon at url on a worker thread and sets it on image on the main thread. */
    public static void loadIcon(final String url, final ImageView image) {
        // A new thread starts on each call, with no pool or cache, so a cell shown again downloads
        // its icon again.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap icon = BitmapFactory.decodeStream(in);
                // post runs the update on the view's UI thread, since views must only be touched
                // there; decodeStream gives null for data that is not an image, which clears the
                // view.
                image.post(() -> image.setImageBitmap(icon));
            } catch (Exception e) {
                // A bad URL or a network error is only printed, and the image keeps whatever the
                // layout gave it.
                e.printStackTrace();
            }
        }).start();
    }
}
