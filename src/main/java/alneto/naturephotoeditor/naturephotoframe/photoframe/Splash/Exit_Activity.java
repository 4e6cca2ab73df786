/*
 * Exit screen: it shows a grid of apps read from JSON cached in preferences and, when the cache is
 * older than 12 hours or empty, starts ExitFetchTask on a background thread. loadApps decides
 * between cache and fetch from the time stored under time_of_get_app_EXIT, which saveFetchTime
 * writes in the same format; loadCachedApps parses exit_json into three parallel lists and hands
 * them to the grid adapter. Back press opens a dialog that either closes the app's task or opens
 * SharedData.homeLink in a viewer when a network is available.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.ExitAppAdapter;
import unnamed.ExitFetchTask;
import unnamed.ExitItemClickListener;
import unnamed.PrefsHelper;
import unnamed.RefreshRunnable;
import unnamed.SetAdapterRunnable;
import unnamed.SharedData;

public class Exit_Activity extends AppCompatActivity {

    /**
     * iconUrls, nameList and linkList are parallel: index i of each describes the same app, and
     * all three are filled together in loadCachedApps.
     */
    public GridView gridView;
    public ArrayList<String> iconUrls = new ArrayList<String>();
    public ArrayList<String> nameList = new ArrayList<String>();
    public ArrayList<String> linkList = new ArrayList<String>();
    /**
     * Whole hours since the last stored fetch time; loadApps sets it to 0 when the stored time
     * cannot be read.
     */
    public int hoursSinceFetch;
    public PrefsHelper prefs;

    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);

        // Cancelable, so back or an outside tap closes the dialog and leaves the activity open.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // finish ends this activity, and on API 16 and later finishAffinity also finishes
                // every activity below it sharing its task affinity.
                finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();

                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before any browser launch or toast, whichever branch
                // follows.
                dialog.dismiss();
                if (isOnline()) {

                    Uri uri = Uri.parse(SharedData.homeLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                } else {
                    Toast.makeText(Exit_Activity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();

                }
            }
        });


        dialog.show();
    }

// INTERNET CONNECTED OR NOT...

    public boolean isOnline() {

        // getActiveNetworkInfo returns null when there is no active network, which this reports as
        // offline; a connecting network counts as online.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = PrefsHelper.getInstance(this);

        iconUrls.clear();
        nameList.clear();
        linkList.clear();

        gridView = (GridView)findViewById(R.id.gvAppList);
        // The lists and prefs must be ready before loadApps, which may fill the grid
        // synchronously.
        loadApps();
    }

    public final void loadApps() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The current time is formatted and parsed back so it compares with the stored string at
        // the same one-second precision.
        String formattedDate = df.format(c.getTime());


        String previousDate = prefs.getString("time_of_get_app_EXIT");

        try {
            Date currentDT = df.parse(formattedDate);
            // If the stored time is absent or unparsable, parsing throws, the catch sets
            // hoursSinceFetch to 0 and the cache branch runs; with an empty cache that branch then
            // starts a fetch.
            Date prevDT = df.parse(previousDate);

            long diff = currentDT.getTime() - prevDT.getTime();
            long seconds= diff/1000;
            long minutes= seconds/60;
            // Integer division truncates: a gap of 11 h 59 min gives 11, so the cache is still
            // used, while 12 h 0 min triggers a fetch.
            long hours = minutes/60;

            hoursSinceFetch = (int)hours;

        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceFetch = 0;
        }


        // The app list is fetched again at most every 12 hours; otherwise the cached copy is used
        if (hoursSinceFetch < 0 || hoursSinceFetch >= 12) {

            // A negative value, a stored time later than now, also triggers a fetch; offline, the
            // cached list is shown instead.
            if (isOnline()) {
                new Thread(new ExitFetchTask(Exit_Activity.this)).start();
            } else {
                loadCachedApps();
            }
        } else {
            loadCachedApps();
        }

    }

    /**
     * Writes the time in the same pattern loadApps parses; nothing in this class calls it.
     */
    public void saveFetchTime(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        prefs.putString("time_of_get_app_EXIT", formattedDate);
    }
    public final void loadCachedApps() {
        String storedJson = prefs.getString("exit_json");

        // An empty cache starts a fetch in the else branch without checking isOnline.
        if (!TextUtils.isEmpty(storedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(storedJson);
                // Expects an object whose data array holds objects with string fields name, link
                // and icon; a missing key throws JSONException.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // Clearing before refilling keeps a repeated call from duplicating entries.
                iconUrls.clear();
                nameList.clear();
                linkList.clear();


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    String name = obj.getString("name");
                    String link = obj.getString("link");
                    String icon_url = obj.getString("icon");

                    System.out.println("photo_url -" + name);
                    System.out.println("photo_url -" + link);
                    System.out.println("photo_url -" + icon_url);
                    iconUrls.add(icon_url);
                    nameList.add(name);
                    linkList.add(link);

                }

                ExitAppAdapter exitAdapter = new ExitAppAdapter(this, linkList, iconUrls, nameList);
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise.
                runOnUiThread(new SetAdapterRunnable(this, exitAdapter));

                RefreshRunnable refreshRunnable = new RefreshRunnable(this);
                // The RefreshRunnable is posted on the grid's handler after its own delayMillis.
                refreshRunnable.activity.gridView.postDelayed(refreshRunnable, refreshRunnable.delayMillis);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            new Thread(new ExitFetchTask(Exit_Activity.this)).start();
        }

        // The item click listener is set on every path, including after a parse error or when a
        // fetch was started.
        gridView.setOnItemClickListener(new ExitItemClickListener(this));
    }

    /**
     * Static wrapper that runs loadApps again on the given activity, deciding afresh between cache
     * and fetch.
     */
    public static void reloadApps(Exit_Activity e){
        e.loadApps();
    }

    public static PrefsHelper getHelper(Exit_Activity exit_activity) {
        return exit_activity.prefs;
    }
}
