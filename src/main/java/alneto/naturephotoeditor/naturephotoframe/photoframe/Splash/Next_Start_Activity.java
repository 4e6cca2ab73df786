/*
 * Serves as a home screen with six actions behind one click handler: picking a gallery image for
 * cropping, opening saved creations, opening the more-apps link and the privacy page, sharing a
 * bundled banner image and rating. On creation it requests a native ad when online, loads an
 * interstitial, wires the buttons and lays out a one-row horizontal list of promoted apps. The
 * list comes from JSON cached in preferences. decideSplashSource compares the stored fetch time
 * with now, then either parses the cache through loadSplashData or starts NextSplashFetcher on a
 * new thread. The fetch time and JSON live under preference keys that Starter_Activity reads too.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.CropActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.My_Creation_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.AppListAdapter;
import unnamed.SharedData;
import unnamed.PrefsHelper;
import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.NativeAdLoadListener;
import unnamed.InterstitialAdListener;
import unnamed.SetAppListRunnable;
import unnamed.NextSplashFetcher;
import unnamed.AppListScroller;

public class Next_Start_Activity extends AppCompatActivity implements View.OnClickListener {

    public ImageView startButton, albumButton, moreButton;
    public RecyclerView appList;
    public ImageView privacyButton;
    public TextView shareButton, rateButton;
    public LinearLayout nativeAdContainer;
    public NativeAd nativeAd;
    /**
     * Static, so the three lists outlive any one instance; loadSplashData clears and refills them
     * together, keeping entry i of each list for the same app.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    public PrefsHelper prefs;
    public InterstitialAdHelper interstitialAd;

    /**
     * Whole hours between the saved fetch time and now, set by decideSplashSource; timeDifference
     * holds the same gap in milliseconds.
     */
    public int hoursElapsed = 0;
    public long timeDifference = 0;

    /**
     * These static accessors take the activity as an argument and reach its prefs, app-list
     * refresh and interstitial from outside the class.
     */
    public static PrefsHelper getPrefs(Next_Start_Activity activity) {
        return activity.prefs;
    }

    public static void refreshAppList(Next_Start_Activity activity) {
        activity.decideSplashSource();
    }

    /**
     * Requests a fresh interstitial on the existing helper; interstitialAd must already have been
     * built by onCreate, or this throws NullPointerException.
     */
    public static void loadInterstitialAd(Next_Start_Activity activity) {
        InterstitialAdHelper ad = activity.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Request code 2 matches the gallery pick started by btn_start; the picked image URI is
        // passed to CropActivity as a string extra under image_Uri.
        if (i2 == RESULT_OK && i== 2) {
            Uri image_Uri = intent.getData();
            Intent intent2 = new Intent(this, CropActivity.class);
            intent2.putExtra("image_Uri", image_Uri.toString());
            startActivity(intent2);

            /* Show Interstitial Ad */
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // After BackPressHandler.handle runs, this starts Starter_Activity and finishes itself
        // instead of the default back behaviour, since super.onBackPressed is not called.
        BackPressHandler.handle();
        startActivity(new Intent(this, Starter_Activity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_start:
                // The result comes back through onActivityResult with request code 2.
                startActivityForResult(new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);

                break;

            case R.id.btn_album:

                Intent startActivity = new Intent(Next_Start_Activity.this, My_Creation_Activity.class);
                startActivity(startActivity);
                break;

            case R.id.btn_more:
                // The more, privacy and rate links open only when isNetworkAvailable reports a
                // connection; otherwise a toast is shown and nothing is launched.
                if(isNetworkAvailable()) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharedData.moreAppsUrl)));
                }
                else{
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_privacy:
                if(isNetworkAvailable()) {
                    Intent iPrivacy = new Intent(getApplicationContext(), WebActivity.class);
                    startActivity(iPrivacy);
                }
                else{
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_share:
                // From Android M on, read storage must be granted at run time; when it is missing,
                // the click only requests it with code 100 and does not share. Older versions
                // share at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        shareImage();
                    } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] strArr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        requestPermissions(strArr, 100);
                    }
                } else shareImage();
                break;

            case R.id.btn_rate:
                if(isNetworkAvailable()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharedData.developerName)));
                }
                else{
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    public final void shareImage()
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, SharedData.appName+" Created By :"+ SharedData.developerName);
        // Decodes the banner drawable, inserts it into the MediaStore images table and attaches
        // the returned content URI as the stream, so each share adds another image entry.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(),R.drawable.banner), null, null)));
        startActivity(Intent.createChooser(share, "share Image using"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_next_start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = PrefsHelper.getInstance(this);


        // The native ad is only requested when a network is available; offline, nativeAdContainer
        // is never looked up and the field stays null.
        if(isNetworkAvailable()){
            nativeAdContainer = findViewById(R.id.native_ad_container);

            if (isNetworkAvailable()) {
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
                NativeAdListener nativeAdListener = new NativeAdLoadListener(this);
                nativeAd.setAdListener(nativeAdListener);
                nativeAd.loadAd();
            } else {
                nativeAdContainer.setVisibility(View.GONE);
            }
        }

        /* Initialize interstitial ad */
        interstitialAd = new InterstitialAdHelper(this);
        // The interstitial is requested here so it may be ready when onActivityResult tries to
        // show it after a pick; the show is skipped while isLoaded is false.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        albumButton = findViewById(R.id.btn_album);
        albumButton.setOnClickListener(this);
        moreButton = findViewById(R.id.btn_more);
        moreButton.setOnClickListener(this);

        privacyButton = findViewById(R.id.btn_privacy);
        privacyButton.setOnClickListener(this);
        shareButton = findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
        rateButton = findViewById(R.id.btn_rate);
        rateButton.setOnClickListener(this);

        appList = this.findViewById(R.id.app_list);

        // A GridLayoutManager with span count 1 and HORIZONTAL orientation lays the apps out as a
        // single scrolling row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        appList.setLayoutManager(mLayoutManager);


        // load the app list from the saved json or the network
        decideSplashSource();
    }

    /**
     * Returns true when the active network is connected or connecting; null active network info
     * counts as offline.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager conn_mngr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo network_info = conn_mngr.getActiveNetworkInfo();
        return network_info != null && network_info.isConnectedOrConnecting();
    }

    /**
     * Chooses between the cached list and a network fetch based on the age of the last fetch time.
     * Now is formatted and reparsed through the same pattern, so both times are compared at
     * whole-second precision.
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
            // Integer division truncates: saved 08:00:00 and now 13:59:00 on the same day give
            // 21,540,000 ms, which is 5 hours, so the cache is still used. At 14:00:00 the age
            // reaches 6 and a fetch starts when online.
            hoursElapsed = (int)(timeDifference / (1000 * 60 * 60)); // 1 hour
        } catch (Exception ex) {
            // Reached when the saved time cannot be parsed, for example when none was stored.
            // hoursElapsed 0 then selects the cached path, and loadSplashData fetches if the cache
            // is empty too.
            ex.printStackTrace();
            hoursElapsed = 0;
        }

        // A negative age, as when the saved time lies in the future, falls to the else branch like
        // an expired one. Offline, a stale cache is still used rather than nothing.
        if (hoursElapsed >= 0 && hoursElapsed < 6) {
            loadSplashData();
        } else {
            if(isNetworkAvailable()) {
            new Thread(new NextSplashFetcher(this)).start();
            }else{
                loadSplashData();
            }
        }
    }

    /**
     * Stores the current time under the key that decideSplashSource reads, so the next age check
     * measures from this moment.
     */
    public void saveSplashTime()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        prefs.putString("time_of_get_app_splash", formattedDate);
    }

    /**
     * Parses cached JSON shaped as {data:[{name,link,icon},...]} into the three static lists and
     * hands them to an adapter. When no JSON is cached, it starts NextSplashFetcher on a new
     * thread instead.
     */
    public final void loadSplashData()
    {
        String splash_json = prefs.getString("splash1_json");
        if (!TextUtils.isEmpty(splash_json)) {
            try {
                JSONObject jObj = new JSONObject(splash_json);
                JSONArray jArray = jObj.getJSONArray("data");
                // The lists are cleared before the loop, so a JSONException midway, such as an
                // item missing icon, leaves only the earlier entries in the lists and sets no
                // adapter.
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
                AppListAdapter adapter = new AppListAdapter(this, appLinks, iconUrls, appNames);
                // runOnUiThread lets this method run on a worker thread while the adapter is still
                // attached on the UI thread.
                runOnUiThread(new SetAppListRunnable(this, adapter));
                AppListScroller scroller = new AppListScroller(this);
                // The scroller posts itself on appList after its own delayMillis.
                scroller.activity.appList.postDelayed(scroller, scroller.delayMillis);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
           /* Load remote json data */
            new Thread(new NextSplashFetcher(this)).start();
        }
    }


}
