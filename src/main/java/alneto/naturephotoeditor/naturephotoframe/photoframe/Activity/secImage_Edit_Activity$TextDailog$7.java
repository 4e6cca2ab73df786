package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.content.DialogInterface;

public class secImage_Edit_Activity$TextDailog$7 implements DialogInterface.OnClickListener {

    public secImage_Edit_Activity$TextDailog$7(secImage_Edit_Activity.TextDailog dailog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
