package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the user for permissions; the answer comes to the activity with the request code. */
public class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
