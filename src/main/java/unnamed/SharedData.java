/*
 * Static fields hold process-wide settings and hand images between screens. There is no locking,
 * so writes and reads are expected to happen on the main thread in screen order.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Settings read across the screens, and the bitmaps and paths the editors hand on to each other.
 * The app-list addresses point at the app-list server on this machine (stubs/applist).
 */
public class SharedData {
    public static String appServer = "http://localhost:8765";
    /**
     * Both list addresses are computed once, when the class loads. Changing appServer later does
     * not update them.
     */
    public static String splashAppsUrl = appServer + "/apps.json";
    public static String exitAppsUrl = appServer + "/apps.json";
    public static String privacyPolicyUrl = appServer + "/privacy.html";
    public static String appName = "Nature Photo Frame";
    public static String developerName = "market://details?id=alneto.naturephotoeditor.naturephotoframe.photoframe";
    public static String moreAppsUrl = "market://search?q=pub:Alneto";
    /**
     * This copies the value moreAppsUrl has at class load. It does not follow later changes to it.
     */
    public static String homeLink = moreAppsUrl;
    public static String folderName = "Nature Photo Frame";

    /**
     * These bitmaps stay in memory until a screen replaces them or sets them to null.
     */
    public static Bitmap sourceBitmap;
    public static Bitmap editedBitmap;
    public static Bitmap savedBitmap;
    public static String savedImagePath;
}
