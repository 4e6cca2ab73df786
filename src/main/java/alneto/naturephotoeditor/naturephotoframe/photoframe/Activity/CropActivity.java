/*
 * Decodes the photo named by the image_Uri extra at full size. A drag is tracked in bitmap pixels
 * through the ImageView's image matrix, and the chosen rectangle is mapped back to view pixels to
 * place the crop_rect overlay. The result reaches the next screen through the static
 * SharedData.sourceBitmap rather than the intent, so it must be written before that activity
 * starts.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.SharedData;

/**
 * Crop screen: shows the picked photo, a drag over it chooses the part to keep (the whole photo
 * when nothing is chosen), and done hands that part to firstImageEditActivity.
 */
public class CropActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    public Bitmap bitmap;
    public ImageView cropView;
    /**
     * An overlay that is sized and placed in view pixels over cropView.
     */
    public View cropRect;
    public float startX, startY;
    /**
     * The chosen part in bitmap pixels, or null for the whole photo.
     */
    public Rect keep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("image_Uri"))));
        } catch (FileNotFoundException e) {
            // A URI whose stream cannot be opened closes the screen, and return keeps the view
            // setup below from running with no bitmap.
            finish();
            return;
        }
        cropView = findViewById(R.id.crop_view);
        cropView.setImageBitmap(bitmap);
        cropView.setOnTouchListener(this);
        cropRect = findViewById(R.id.crop_rect);
        findViewById(R.id.crop_done).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The inverse image matrix turns view points into bitmap pixels.
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        cropView.getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        // Only the down event resets the anchor; every later move, and the up event, stretch the
        // rectangle from the anchor to the current point.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = p[0];
            startY = p[1];
        }
        RectF chosen = new RectF(startX, startY, p[0], p[1]);
        // sort() swaps edges, so a drag up or to the left still gives left < right and top <
        // bottom, e.g. a drag from (300,200) to (100,50) gives (100,50,300,200).
        chosen.sort();
        keep = new Rect();
        chosen.round(keep);
        // An empty choice or one off the photo keeps the whole photo.
        if (!keep.isEmpty() && keep.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            // intersect also clips keep to the photo, so a drag past an edge keeps only the part
            // inside, and the clipped rectangle is what the overlay shows.
            RectF shown = new RectF(keep);
            cropView.getImageMatrix().mapRect(shown);
            cropRect.setLayoutParams(new FrameLayout.LayoutParams((int) shown.width(), (int) shown.height()));
            cropRect.setX(shown.left);
            cropRect.setY(shown.top);
            cropRect.setVisibility(View.VISIBLE);
        } else {
            keep = null;
            cropRect.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // createBitmap copies only keep's pixels; a tap on done before any touch, or with no valid
        // choice, passes the decoded bitmap itself.
        SharedData.sourceBitmap = keep == null ? bitmap : Bitmap.createBitmap(bitmap, keep.left, keep.top, keep.width(), keep.height());
        startActivity(new Intent(this, firstImageEditActivity.class));
        // finish takes the crop screen off the back stack, so back from the editor does not return
        // here.
        finish();
    }
}
