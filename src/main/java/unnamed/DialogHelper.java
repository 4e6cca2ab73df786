package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/** Lets the text dialog load vector drawables from resources. */
public class DialogHelper {

    public static void setEnabled(boolean enabled) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }
}
