/*
 * A static no-op: handle() takes nothing, returns nothing and changes no state.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Splash;

/** Hook run first on back from the home screen; going back is done by the lines after it, so it has nothing to do. */
public class BackPressHandler {
    public static void handle() {
    }
}
