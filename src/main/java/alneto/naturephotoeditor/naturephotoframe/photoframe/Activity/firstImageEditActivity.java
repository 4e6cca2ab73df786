/*
 * Builds the first editing screen: on creation it takes the shared source bitmap, renders a scaled
 * and cropped copy into cropImage, and routes every tool button to onClick. onClick shows at most
 * one of two horizontal pickers (backgrounds or suits), flips the image view, opens EraseActivity
 * for a result, or on done draws mainFrame into a bitmap that it hands to the next screen through
 * SharedData. onActivityResult renders the image again when the eraser returns. The static
 * baseBitmap, canvasWidth and canvasHeight are state shared with renderCanvasBitmap, and the
 * static accessors let the external listener and callback classes, which all receive this
 * activity, read and set the sticker view, its id and the sticker view list.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;
import alneto.naturephotoeditor.naturephotoframe.photoframe.classes.HorizontalListView;

import unnamed.BackgroundAdapter;
import unnamed.BackgroundClickListener;
import unnamed.DefaultEditCallback;
import unnamed.DrawablePair;
import unnamed.EditTouchCallback;
import unnamed.ImageRadioListener;
import unnamed.ImageTouchListener;
import unnamed.SharedData;
import unnamed.StickerAdapter;
import unnamed.StickerRadioListener;
import unnamed.SuitClickListener;

public class firstImageEditActivity extends AppCompatActivity implements View.OnClickListener {

    public Bitmap currentBitmap;
    /**
     * Static, so it is shared by every instance; onCreate sets it from SharedData.sourceBitmap and
     * renderCanvasBitmap always draws from it.
     */
    public static Bitmap baseBitmap;
    /**
     * Set from the base bitmap's size in onCreate, then overwritten with mainFrame's on-screen
     * size when done is pressed, so any later renderCanvasBitmap call scales against the frame
     * size instead.
     */
    public static int canvasWidth;
    public static int canvasHeight;
    public FrameLayout mainFrame;
    public ImageView cropImage;
    public ImageView bgImage;
    public LinearLayout eraserButton;
    /**
     * Flip state toggled by flip_btn; true while cropImage sits at rotationY 0 or 360, false while
     * it is turned to 180.
     */
    public boolean frontFacing = true;
    public LinearLayout flipButton;
    public LinearLayout doneButton;
    public LinearLayout suitButton;
    public LinearLayout bgButton;

    /**
     * Invoked in every onClick branch before or alongside that branch's own work.
     */
    public EditTouchCallback touchCallback = new DefaultEditCallback(this);

    public StickerView stickerView;
    /**
     * Stays null until setStickerId stores a value; nothing in this class assigns it directly.
     */
    public Integer selectedStickerId;

    public ArrayList<View> stickerViews = new ArrayList<>();

    /**
     * Static accessors take the activity as an argument, so code holding only an activity
     * reference can read or replace these fields.
     */
    public static StickerView getStickerView(firstImageEditActivity e) {
        return e.stickerView;
    }

    public static Integer getStickerId(firstImageEditActivity firstImageEditActivity) {
        return firstImageEditActivity.selectedStickerId;
    }

    public RadioButton imageRadio;
    public RadioButton stickerRadio;

    public HorizontalListView suitList, bgList;
    public ArrayList<Integer> suitItems;
    public ArrayList<DrawablePair> bgItems;
    public StickerAdapter suitAdapter;

    /**
     * Static flag set to true by done; nothing in this class resets it to false, so it outlives
     * this instance within the process.
     */
    public static boolean finishing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first_image_edit);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // onCreate needs SharedData.sourceBitmap to be set already; if it is null, the getWidth
        // call below fails.
        baseBitmap = SharedData.sourceBitmap;

        mainFrame = (FrameLayout) findViewById(R.id.main_frm);
        mainFrame.setOnClickListener(this);

        eraserButton = (LinearLayout) findViewById(R.id.eraser_btn);
        eraserButton.setOnClickListener(this);

        flipButton = (LinearLayout) findViewById(R.id.flip_btn);
        flipButton.setOnClickListener(this);

        bgButton = (LinearLayout) findViewById(R.id.bg_btn);
        bgButton.setOnClickListener(this);

        suitButton = (LinearLayout) findViewById(R.id.suit_btn);
        suitButton.setOnClickListener(this);

        doneButton = (LinearLayout) findViewById(R.id.done_btn);
        doneButton.setOnClickListener(this);

        imageRadio = (RadioButton) findViewById(R.id.image_radio);
        imageRadio.setChecked(true);
        stickerRadio = (RadioButton) findViewById(R.id.sticker_radio);

        bgImage = findViewById(R.id.bg_image);
        cropImage = findViewById(R.id.crop_image);

        // imageRadio was checked just above, so this condition holds and the touch listener is
        // attached at creation; later changes of the checked radio go to the listeners set next.
        if (imageRadio.isChecked()) {
            cropImage.setOnTouchListener(new ImageTouchListener());
        }

        imageRadio.setOnCheckedChangeListener(new ImageRadioListener(this));
        stickerRadio.setOnCheckedChangeListener(new StickerRadioListener(this));

        suitList = (HorizontalListView) findViewById(R.id.suit_list);
        bgList = (HorizontalListView) findViewById(R.id.bg_list);

        // Canvas size starts as the base bitmap's pixel size and drives the proportions used in
        // renderCanvasBitmap.
        canvasWidth = baseBitmap.getWidth();
        canvasHeight = baseBitmap.getHeight();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenW = displayMetrics.widthPixels;
        int screenH = displayMetrics.heightPixels;

        // The shown bitmap is rendered from baseBitmap here and again in onActivityResult, using
        // the same steps.
        currentBitmap = renderCanvasBitmap();
        mirrorBitmap(currentBitmap);
        cropImage.setImageBitmap(currentBitmap);

    }


    /**
     * Output is 80% of canvasWidth by 70% of canvasHeight, truncated to whole pixels: a 1001-pixel
     * width gives (int) 800.8 = 800.
     */
    public final Bitmap renderCanvasBitmap() {
        System.out.println();
        Bitmap outputBitmap = Bitmap.createBitmap((int) (canvasWidth * 0.8), (int) (canvasHeight * 0.7), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        Rect src = null;
        // A null src makes drawBitmap scale all of baseBitmap into dst; dst covers 90% of each
        // side, larger than the output, so the drawing is cut at the right and bottom. For a
        // 1000x2000 base the output is 800x1400 and dst is 900x1800, so the image is drawn at 0.9
        // scale and its last 100 columns and 400 rows fall outside the bitmap.
        Rect dst = new Rect(0, 0, (int) (canvasWidth * 0.90), (int) (canvasHeight * 0.90));
        canvas.drawBitmap(baseBitmap, src, dst, paint);
        return outputBitmap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_frm:
                touchCallback.onEditAction();
                break;

            case R.id.eraser_btn:
                hideSuitAndBgLists();
                touchCallback.onEditAction();
                Intent erase = new Intent(this, EraseActivity.class);
                // Request code 1 is the case that onActivityResult matches to render the image
                // again.
                startActivityForResult(erase, 1);
                break;

            case R.id.flip_btn:
                touchCallback.onEditAction();
                hideSuitAndBgLists();
                // setRotationY turns only the view, leaving currentBitmap untouched; 360 looks the
                // same as 0, so the two branches alternate between mirrored and normal display.
                if (imageRadio.isChecked()) {
                    if (frontFacing) {
                        cropImage.setRotationY(180);
                        frontFacing = false;
                    } else {

                        cropImage.setRotationY(360);
                        frontFacing = true;
                    }
                } else if (stickerRadio.isChecked()) {
                    if (frontFacing) {
                        frontFacing = false;
                    } else {
                        frontFacing = true;
                    }
                }
                break;

            case R.id.bg_btn:
                touchCallback.onEditAction();
                // The suit list is hidden first so at most one picker is on screen; pressing bg
                // while its list is visible just hides it.
                suitList.setVisibility(View.GONE);
                if (bgList.getVisibility() == View.VISIBLE) {
                    bgList.setVisibility(View.GONE);
                } else {
                    bgList.setVisibility(View.VISIBLE);

                    // The 15-entry list, a new adapter and a new click listener are built every
                    // time the list opens, replacing the previous ones.
                    bgItems = new ArrayList<DrawablePair>();
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_1, R.drawable.nt1));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_2, R.drawable.nt2));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_3, R.drawable.nt3));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_4, R.drawable.nt4));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_5, R.drawable.nt5));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_6, R.drawable.nt6));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_7, R.drawable.nt7));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_8, R.drawable.nt8));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_9, R.drawable.nt9));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_10, R.drawable.nt10));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_11, R.drawable.nt11));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_12, R.drawable.nt12));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_13, R.drawable.nt13));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_14, R.drawable.nt14));
                    bgItems.add(new DrawablePair(R.drawable.tm_bg_14, R.drawable.nt15));

                    BackgroundAdapter bgAdapter = new BackgroundAdapter(this, bgItems);
                    bgList.setAdapter(bgAdapter);
                    bgList.setOnItemClickListener(new BackgroundClickListener(this));
                }
                break;

            case R.id.suit_btn:
                touchCallback.onEditAction();
                bgList.setVisibility(View.GONE);
                if (suitList.getVisibility() == View.VISIBLE) {
                    suitList.setVisibility(View.GONE);
                } else {
                    suitList.setVisibility(View.VISIBLE);

                    // Rebuilt on each opening like the background list, with 29 entries; the
                    // adapter is kept in the suitAdapter field, unlike the local background
                    // adapter.
                    suitItems = new ArrayList<Integer>();
                    suitItems.add(R.drawable.st_1);
                    suitItems.add(R.drawable.st_2);
                    suitItems.add(R.drawable.st_3);
                    suitItems.add(R.drawable.st_4);
                    suitItems.add(R.drawable.st_5);
                    suitItems.add(R.drawable.st_6);
                    suitItems.add(R.drawable.st_7);
                    suitItems.add(R.drawable.st_8);
                    suitItems.add(R.drawable.st_9);
                    suitItems.add(R.drawable.st_10);
                    suitItems.add(R.drawable.st_11);
                    suitItems.add(R.drawable.st_12);
                    suitItems.add(R.drawable.st_13);
                    suitItems.add(R.drawable.st_14);
                    suitItems.add(R.drawable.st_15);
                    suitItems.add(R.drawable.st_16);
                    suitItems.add(R.drawable.st_17);
                    suitItems.add(R.drawable.st_18);
                    suitItems.add(R.drawable.st_19);
                    suitItems.add(R.drawable.st_20);
                    suitItems.add(R.drawable.st_22);
                    suitItems.add(R.drawable.st_21);
                    suitItems.add(R.drawable.st_23);
                    suitItems.add(R.drawable.st_24);
                    suitItems.add(R.drawable.st_25);
                    suitItems.add(R.drawable.st_26);
                    suitItems.add(R.drawable.st_27);
                    suitItems.add(R.drawable.st_28);
                    suitItems.add(new Integer(R.drawable.st_29));

                    suitAdapter = new StickerAdapter(this, suitItems);
                    suitList.setAdapter(suitAdapter);
                    suitList.setOnItemClickListener(new SuitClickListener(this));
                }

                break;

            case R.id.done_btn:
                touchCallback.onEditAction();
                // Both pickers are hidden before the frame is drawn into the bitmap below.
                finishing = true;

                hideSuitAndBgLists();
                View view = mainFrame;
                // The frame's laid-out size becomes the new shared canvas size and also the size
                // of the captured bitmap.
                canvasWidth = view.getWidth();
                canvasHeight = view.getHeight();

                // createBitmap throws for a zero width or height, so this relies on mainFrame
                // having been laid out, which holds once a click reaches it.
                Bitmap oBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                // draw renders mainFrame with its children as they stand now, including view
                // transforms such as cropImage's rotation.
                view.draw(new Canvas(oBitmap));

                // The capture reaches the next screen through the static SharedData field, not as
                // an Intent extra.
                SharedData.editedBitmap = oBitmap;

                Intent home = new Intent(firstImageEditActivity.this, secImage_Edit_Activity.class);
                // startActivity without finish keeps this screen on the back stack under the next
                // one.
                startActivity(home);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 (the eraser) is handled; resultCode and data are ignored, so the
        // image is rendered again from baseBitmap whatever the eraser returned.
        switch (requestCode) {
            case 1:
                currentBitmap = renderCanvasBitmap();
                mirrorBitmap(currentBitmap);
                cropImage.setImageBitmap(currentBitmap);
                break;
        }
    }

    public void hideSuitAndBgLists() {
        suitList.setVisibility(View.GONE);
        bgList.setVisibility(View.GONE);
    }

    /**
     * Static setter that stores the value on the given activity and returns it.
     */
    public static StickerView setStickerView(firstImageEditActivity firstImageEditActivity, StickerView newStickerView) {
        firstImageEditActivity.stickerView = newStickerView;
        return newStickerView;
    }

    public static Integer setStickerId(firstImageEditActivity firstImageEditActivity, Integer newStickerId) {
        firstImageEditActivity.selectedStickerId = newStickerId;
        return newStickerId;
    }

    /**
     * preScale(-1, 1) maps x to -x, and createBitmap shifts the result back into view, so the copy
     * keeps the same size with column 0 swapped with column width-1. It returns a new bitmap
     * tagged at medium density (160 dpi) and leaves the input unchanged.
     */
    public final Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        mirroredBitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
        return mirroredBitmap;
    }

    /**
     * Returns the activity's live list as a raw ArrayList, so changes made by callers show up in
     * stickerViews.
     */
    public static ArrayList getStickerViews(firstImageEditActivity e) {
        return e.stickerViews;
    }
}
