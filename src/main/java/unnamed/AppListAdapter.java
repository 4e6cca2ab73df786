/*
 * Holds three parallel lists indexed by row, and takes the row count from links, so icons and
 * names must be at least as long. Each bind sets the name, starts an icon download through
 * ExitAppAdapter.loadIcon, and installs a fresh click listener that carries this adapter and the
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Constant_pack.Adapter.AppLinkClickListener;
import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

/** The home screen's sideways list of other apps: icon and name per row; a tap opens the app's link. */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> links, icons, names;

    public AppListAdapter(Context context, ArrayList<String> links, ArrayList<String> icons, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_grid_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; nothing is
        // cached, and views are looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.app_name)).setText(names.get(position));
        // The icon is set later from a worker thread, so it appears after the name.
        ExitAppAdapter.loadIcon(icons.get(position), holder.itemView.findViewById(R.id.app_icon));
        holder.itemView.setOnClickListener(new AppLinkClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return links.size();
    }
}
