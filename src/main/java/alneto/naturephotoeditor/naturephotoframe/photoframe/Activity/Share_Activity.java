/*
 * Reads both the bitmap and its file path from static SharedData fields that must be set before
 * this screen opens; the bitmap is only displayed, and the shared stream comes from the file.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.SharedData;

/** Shows the image just saved and shares it through the app's file provider. */
public class Share_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ImageView image = findViewById(R.id.share_image);
        image.setImageBitmap(SharedData.savedBitmap);
        findViewById(R.id.share_btn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // The authority is the package name plus .provider and must match the app's declared
            // provider, and the file must lie in a folder that provider exposes, or getUriForFile
            // throws IllegalArgumentException.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(SharedData.savedImagePath)));
            // The read grant lets the receiving app open the content URI without storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // createChooser shows the app picker, titled Share, every time.
            startActivity(Intent.createChooser(intent, "Share"));
        });
    }
}
