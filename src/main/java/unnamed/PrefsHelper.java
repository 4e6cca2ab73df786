/*
 * Wraps one SharedPreferences file named "prefs", held by a shared instance that callers get
 * through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one key-value store over SharedPreferences; an unset key reads as "". */
public class PrefsHelper {
    private static PrefsHelper instance;
    public final Context app;
    public final SharedPreferences prefs;

    private PrefsHelper(Context app) {
        this.app = app;
        prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        // The instance is rebuilt only when none exists yet or when the caller's application
        // context differs. It is synchronized so that two threads cannot build it twice.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new PrefsHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key and a stored empty string read the same, so callers cannot tell them
        // apart.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after this sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}
