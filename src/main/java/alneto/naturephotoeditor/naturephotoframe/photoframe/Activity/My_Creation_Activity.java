/*
 * Builds the file array once in onCreate, so images saved while this screen is open only appear
 * after it is reopened. The anonymous ArrayAdapter, given resource 0, never inflates a layout:
 * getView makes a fresh ImageView on each call, ignores convertView, and decodes the file at full
 * size.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;

import unnamed.SharedData;

/** Shows the images saved in the SharedData.folderName folder as a grid of thumbnails. */
public class My_Creation_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // listFiles gives null while the folder does not exist yet, i.e. before the first save.
        File[] files = new File(Environment.getExternalStorageDirectory(), SharedData.folderName).listFiles();
        GridView grid = findViewById(R.id.creation_grid);
        // An empty array shows an empty grid; ArrayAdapter would fail if given null.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, files == null ? new File[0] : files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                // Each cell is as tall as a third of the grid's current width, e.g. a 1080-pixel
                // grid gives cells 360 pixels tall.
                image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // decodeFile gives null for a file that is not an image, and that leaves the cell
                // blank.
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
                return image;
            }
        });
    }
}
