/*
 * Shows a grid of promoted apps with a skip button in a full-screen window. It loads an
 * interstitial and, from Android M on, asks for read and write storage together if either is
 * missing. Skip opens Next_Start_Activity and shows the interstitial when it is loaded; back opens
 * Exit_Activity. The grid follows the same cached-or-fetch scheme as Next_Start_Activity and
 * shares its preference keys for fetch time and JSON. Here, though, the cache stays fresh for 12
 * hours and is filled through StarterSplashFetcher and ExitAppAdapter.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.ExitAppAdapter;
import unnamed.PrefsHelper;
import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.SetGridRunnable;
import unnamed.AppGridScroller;
import unnamed.GridItemClickListener;
import unnamed.StarterSplashFetcher;
import unnamed.StarterAdListener;

public class Starter_Activity extends AppCompatActivity implements View.OnClickListener {
    public GridView appGrid;
    public ImageView skipButton;


    public PrefsHelper prefs;


    public InterstitialAdHelper interstitialAd;

    // app list read from the splash json
    public static ArrayList<String> iconUrls = new ArrayList<>();
    /**
     * Entries share indices across the three lists; these lists are static and separate from the
     * lists of the same names in Next_Start_Activity.
     */
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    /**
     * Age in whole hours of the saved fetch time, computed by decideSplashSource.
     */
    public int hoursElapsed = 0;
    public long timeDifference = 0;

    public static PrefsHelper getPrefs(Starter_Activity activity) {
        return activity.prefs;
    }

    public static void refreshAppList(Starter_Activity activity) {
        activity.decideSplashSource();
    }

    /**
     * Builds a new request and reloads the existing helper; onCreate must already have created
     * interstitialAd.
     */
    public static void loadInterstitialAd(Starter_Activity activity) {
        InterstitialAdHelper ad = activity.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to a previous screen: it opens Exit_Activity and finishes this one.
        startActivity(new Intent(this, Exit_Activity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_btn:
                    // The next screen is started first; the interstitial is shown only if isLoaded
                    // is true, and otherwise navigation goes on without it.
                    Intent iStart = new Intent(Starter_Activity.this, Next_Start_Activity.class);
                    startActivity(iStart);

                /* Show Interstitial Ad */
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_starter);

        prefs = PrefsHelper.getInstance(this);

        /* Initialize interstitial ad */
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new StarterAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // On M and above, both permissions are requested together with code 10 when either is
        // denied; below M they are granted at install, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }

        skipButton = findViewById(R.id.skip_btn);
        skipButton.setOnClickListener(this);

        appGrid = (GridView) this.findViewById(R.id.gvAppList);

        // load the app list from the saved json or the network
        decideSplashSource();


    }

    public boolean isNetworkAvailable()
    {
        ConnectivityManager conn_mngr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo network_info = conn_mngr.getActiveNetworkInfo();
        return network_info != null && network_info.isConnectedOrConnecting();
    }

    /**
     * Uses the same logic as Next_Start_Activity, but the cache counts as fresh for ages of 0 to
     * 11 whole hours. For example, a saved time 12 hours 30 minutes old gives 45,000,000 ms /
     * 3,600,000 = 12, so a fetch starts when online.
     */
    public final void decideSplashSource()
    {
        /* Get current time */
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        /* Get saved time */
        String strSavedTime = prefs.getString("time_of_get_app_splash");

        try {
            Date d1 = df.parse(formattedDate);
            Date d2 = df.parse(strSavedTime);
            timeDifference = d1.getTime() - d2.getTime();
            hoursElapsed = (int)(timeDifference / (1000 * 60 * 60)); // 1 hour
        } catch (Exception ex) {
            ex.printStackTrace();
            // A missing or unparsable saved time counts as age 0, so the cached JSON is tried
            // first.
            hoursElapsed = 0;
        }

        // Negative ages and ages of 12 or more fall through to the else branch; without a network,
        // the stale cache is still shown.
        if (hoursElapsed >= 0 && hoursElapsed < 12) {
            loadSplashData();
        } else {
            if(isNetworkAvailable()) {
            new Thread(new StarterSplashFetcher(this)).start();
            }else{
                loadSplashData();
            }
        }
    }

    /**
     * Records the current time under the shared key, which resets the age used by both this
     * activity and Next_Start_Activity.
     */
    public void saveSplashTime()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        prefs.putString("time_of_get_app_splash", formattedDate);
    }

    public final void loadSplashData()
    {
        // Reads the same cached JSON as Next_Start_Activity; each item in data must have name,
        // link and icon, or the parse stops at that item.
        String splash_json = prefs.getString("splash1_json");
        if (!TextUtils.isEmpty(splash_json)) {
            try {
                JSONObject jObj = new JSONObject(splash_json);
                JSONArray jArray = jObj.getJSONArray("data");
                iconUrls.clear();
                appNames.clear();
                appLinks.clear();
                for (int i=0; i < jArray.length(); i++)
                {
                    JSONObject jDesi = jArray.getJSONObject(i);
                    // Pulling items from the array
                    String photo_name = jDesi.getString("name");
                    String photo_url = jDesi.getString("link");
                    String photo_icon = jDesi.getString("icon");
                    System.out.println("photo_url -" + photo_name);
                    System.out.println("photo_url -" + photo_url);
                    System.out.println("photo_url -" + photo_icon);
                    iconUrls.add(photo_icon);
                    appNames.add(photo_name);
                    appLinks.add(photo_url);
                }
                ExitAppAdapter adapter = new ExitAppAdapter(this, appLinks, iconUrls, appNames);
                // runOnUiThread attaches the adapter on the UI thread even when this method runs
                // on a worker thread.
                runOnUiThread(new SetGridRunnable(this, adapter));
                AppGridScroller scroller = new AppGridScroller(this);
                scroller.activity.appGrid.postDelayed(scroller, scroller.delayMillis);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            /* Load remote json data */
            new Thread(new StarterSplashFetcher(this)).start();
        }

        // The item click listener is set on every call, on both the cached branch and the fetch
        // branch, possibly before any data has arrived.
        appGrid.setOnItemClickListener(new GridItemClickListener(this));
    }
}
