/*
 * Keeps a reference to the adapter rather than the link, so the URI is read from adapter.links at
 * click time, and the adapter's context starts the activity.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Constant_pack.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import unnamed.AppListAdapter;

/**
 * Click handler for one row; it opens the link stored at this row's position in the adapter's link
 * list.
 */
public class AppLinkClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    /**
     * Fixed when the row is bound; AppListAdapter makes a new listener on each bind, so a recycled
     * row gets its new position.
     */
    public final int position;


    public AppLinkClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View arg0) {


        // A position past the end of the list throws IndexOutOfBoundsException here, outside the
        // try.
        Uri uri = Uri.parse(adapter.links.get(position));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // ActivityNotFoundException means no installed app handles the URI, so a toast is shown
        // instead of a crash.
        try {
            adapter.context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }


    }

}
