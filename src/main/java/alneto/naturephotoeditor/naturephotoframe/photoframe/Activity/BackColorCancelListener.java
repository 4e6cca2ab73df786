/*
 * Ignores everything: the constructor drops the TextDailog it is given, and onClick does nothing
 * with the dialog or the button index.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.content.DialogInterface;

public class BackColorCancelListener implements DialogInterface.OnClickListener {

    public BackColorCancelListener(secImage_Edit_Activity.TextDailog dialog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
