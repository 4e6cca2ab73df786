/*
 * Order matters: the local server is up before any activity is built, open() turns each intent
 * into a live activity, and the splash is left only after the looper clock has moved far enough
 * for the splash to start its successor.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Splash.Starter_Activity;
import applist.AppListServer;

/**
 * The README's start command: starts the app in Robolectric from the manifest's launcher, with the
 * app-list server running, and follows it from the splash to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Builds the activity class the intent names and runs it through setup (create, start,
     * resume); a named class that is not an Activity makes asSubclass throw.
     */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Showing " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        AppListServer.start("stubs/applist");
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the main looper's fake clock by six seconds, running at once the delayed tasks
        // that fall due in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Starter_Activity starter = (Starter_Activity) open(shadowOf(splash).getNextStartedActivity());
        // Polls at most 100 times at 30 ms, about 3 s of real time; sleeping lets other threads
        // work, and idle() runs what they posted to the main looper.
        for (int i = 0; i < 100 && starter.appGrid.getCount() == 0; i++) {
            Thread.sleep(30);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("It lists " + starter.appGrid.getCount() + " apps from the app-list server");
        AppListServer.stop();
    }
}
