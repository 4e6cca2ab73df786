/*
 * Runs the launch chain and the starter, home, privacy policy and exit screens in Robolectric
 * while AppListServer serves the app list from stubs/applist. Each test then checks permission
 * requests, toasts and the next started activity or link. The screens fill their app lists from
 * worker threads, so tests poll with waitFor, which alternates real sleeps with main looper time.
 * The list and its fetch time are cached in PrefsHelper under splash1_json and
 * time_of_get_app_splash. The last test ages that time to check when each screen uses the cache
 * and when it fetches again.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.CropActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.My_Creation_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Exit_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Next_Start_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Splash_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.WebActivity;
import applist.AppListServer;
import unnamed.PrefsHelper;
import unnamed.SharedData;

/** Launch, starter, home, privacy policy and exit screens, with the app-list server running. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndHomeTest {
    /**
     * The link of the second served app, which every list is expected to start when its cell at
     * index 1 is clicked.
     */
    static final String LINK2 = "market://details?id=example.forestcollage";
    static final String OFFLINE = "No Internet Connection..";

    /**
     * A fresh server for each test, so the last test can stop it without affecting the others.
     */
    @Before
    public void startServer() throws Exception {
        AppListServer.start("stubs/applist");
    }

    @After
    public void stopServer() {
        AppListServer.stop();
    }

    /** Idles the main looper while worker threads run; true once done holds, false after about 3 s. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 30 ms so worker threads can run, then advances the main looper by 30
        // ms so the results they post are delivered. With 100 rounds this comes to about 3 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        return done.getAsBoolean();
    }

    /**
     * Each call pops one started intent. An explicit intent gives its class name, a link such as a
     * market URI gives its data string, and nothing started gives null.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    /** The list shows the three served apps; the second cell has its name and, once downloaded, its icon. */
    static void assertServedApps(ViewGroup list) throws InterruptedException {
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        assertEquals("Forest Collage", ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
        // Icons are downloaded after the cells appear, so the icon needs its own wait.
        assertTrue(waitFor(() -> ((ImageView) list.getChildAt(1).findViewById(R.id.app_icon)).getDrawable() != null));
    }

    static void setOffline() {
        // A null active network is what the screens read as offline, and it stays so for the rest
        // of the test.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void launcherShowsSplashThenStarterAfterSixSecondsWithLoadedAd() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
        Splash_Activity splash = buildActivity(Splash_Activity.class, launch).setup().get();
        splash.interstitialAd.loaded = true;
        // At 5.9 s nothing has started; the next 100 ms reach 6 s, when the starter opens.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(next(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Starter_Activity.class.getName(), next(splash));
        assertFalse(splash.interstitialAd.loaded); // shown, closed, next one requested (no fill)
        assertTrue(splash.isFinishing());
    }

    @Test
    public void starterAsksPermissionsListsServedAppsAndMovesOn() throws Exception {
        Starter_Activity a = buildActivity(Starter_Activity.class).setup().get();
        assertEquals(10, shadowOf(a).getLastRequestedPermission().requestCode);
        assertServedApps(a.appGrid);
        a.appGrid.performItemClick(a.appGrid.getChildAt(1), 1, 1);
        assertEquals(LINK2, next(a));
        a.findViewById(R.id.skip_btn).performClick();
        assertEquals(Next_Start_Activity.class.getName(), next(a));
        // Back from the starter opens the exit screen and finishes the starter.
        a.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeListsAppsAndRunsItsButtons() throws Exception {
        Next_Start_Activity a = buildActivity(Next_Start_Activity.class).setup().get();
        assertEquals(ViewGroup.GONE, a.nativeAdContainer.getVisibility()); // no fill
        assertServedApps(a.appList);
        a.appList.getChildAt(1).performClick();
        assertEquals(LINK2, next(a));

        a.findViewById(R.id.btn_start).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picked URI is handed to the crop screen as a string extra named image_Uri.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.toString(), crop.getStringExtra("image_Uri"));

        // Paired by index with targets. Album and privacy open activities, while more and rate
        // open links whose data strings equal moreAppsUrl and developerName.
        int[] buttons = {R.id.btn_album, R.id.btn_privacy, R.id.btn_more, R.id.btn_rate};
        String[] targets = {My_Creation_Activity.class.getName(), WebActivity.class.getName(),
                SharedData.moreAppsUrl, SharedData.developerName};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(targets[i], next(a));
        }
        a.findViewById(R.id.btn_share).performClick();
        // Without storage permission, share requests it with code 100 and starts nothing. Once the
        // permission is granted it starts a chooser whose wrapped send intent carries a stream.
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(next(a));
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        setOffline();
        // Starts at 1, so album is not checked offline. Only privacy, more and rate must show the
        // offline toast and start nothing.
        for (int i = 1; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
            assertNull(next(a));
        }
        a.onBackPressed();
        assertEquals(Starter_Activity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsItsPageAndHandsOtherLinksOn() {
        WebActivity a = buildActivity(WebActivity.class).setup().get();
        assertEquals(SharedData.privacyPolicyUrl, shadowOf(a.webView).getLastLoadedUrl());
        assertTrue(a.webView.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // False lets the WebView load the policy page itself. True for other links means the
        // client starts them as intents.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, SharedData.privacyPolicyUrl));
        assertTrue(client.shouldOverrideUrlLoading(a.webView, LINK2));
        assertEquals(LINK2, next(a));
        // With activity checking on, Robolectric throws when no activity takes an intent. The true
        // result below therefore shows the client copes with a link nothing can open.
        shadowOf(a.getApplication()).checkActivities(true); // no app takes mailto: here
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "mailto:a@example.com"));
        // The toast shows the error's own description.
        client.onReceivedError(a.webView, -2, "net::ERR_FAILED", SharedData.privacyPolicyUrl);
        assertEquals("net::ERR_FAILED", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitListsAppsAndItsDialogOpensHomeOrExits() throws Exception {
        Exit_Activity a = buildActivity(Exit_Activity.class).setup().get();
        assertServedApps(a.gridView);
        a.gridView.performItemClick(a.gridView.getChildAt(1), 1, 1);
        assertEquals(LINK2, next(a));

        // Back opens a dialog rather than finishing. Its home button opens homeLink when online,
        // and offline it only shows the toast and leaves the screen open.
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        assertEquals(SharedData.homeLink, next(a));
        setOffline();
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
    }

    /** Saves the list's fetch time as now less the given hours and a minute. */
    static void ageCache(PrefsHelper prefs, int hours) {
        // The extra minute puts the time just past the whole-hour mark; for 11 hours the fetch
        // time is 661 minutes ago.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, -60 * hours - 1);
        // This pattern must match the one the screens use to parse the preference, or the age
        // cannot be read.
        prefs.putString("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(c.getTime()));
    }

    @Test
    public void cachedListIsUsedInItsWindowRefetchedAfterAndKeptWhenAFetchFails() throws Exception {
        String cached = "{\"data\":[{\"name\":\"Cached\",\"link\":\"" + LINK2 + "\",\"icon\":\"" + SharedData.appServer + "/icons/app1.png\"}]}";
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("splash1_json", cached);
        // At 11 hours the starter still shows the one cached app, and at 5 hours home does, so
        // neither window has run out.
        ageCache(prefs, 11);
        assertEquals(1, buildActivity(Starter_Activity.class).setup().get().appGrid.getCount());
        ageCache(prefs, 5);
        assertEquals(1, buildActivity(Next_Start_Activity.class).setup().get().appList.getAdapter().getItemCount());

        // At 12 hours the starter fetches and shows the three served apps, and at 6 hours home
        // does. The one-app JSON is put back in between, so a count of three proves home fetched
        // too.
        ageCache(prefs, 12);
        Starter_Activity starter = buildActivity(Starter_Activity.class).setup().get();
        assertTrue(waitFor(() -> starter.appGrid.getCount() == 3));
        prefs.putString("splash1_json", cached);
        ageCache(prefs, 6);
        Next_Start_Activity home = buildActivity(Next_Start_Activity.class).setup().get();
        // Home's adapter is null until its list arrives, hence the null check.
        assertTrue(waitFor(() -> home.appList.getAdapter() != null && home.appList.getAdapter().getItemCount() == 3));

        // With the server stopped the fetch fails. waitFor is expected to time out after about 3 s
        // with the cached JSON unchanged, and the old fetch time is kept rather than renewed.
        AppListServer.stop();
        prefs.putString("splash1_json", cached);
        ageCache(prefs, 12);
        String staleTime = prefs.getString("time_of_get_app_splash");
        buildActivity(Starter_Activity.class).setup();
        assertFalse(waitFor(() -> !prefs.getString("splash1_json").equals(cached)));
        assertEquals(staleTime, prefs.getString("time_of_get_app_splash"));
    }
}
