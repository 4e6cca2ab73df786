package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Tells whether a permission is granted. */
public class PermissionChecker {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
