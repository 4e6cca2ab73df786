/*
 * Second editing screen: it shows the bitmap held in SharedData.editedBitmap and offers a sticker
 * list, an overlay list, an opacity bar and a text dialog, then flattens everything drawn in
 * mainFrame into a JPEG on external storage. All bottom-bar clicks arrive in onClick, which
 * toggles one panel and hides the others. The text button opens the inner TextDailog, whose
 * onCreate stores its views in this activity's own fields. Closing that dialog renders the styled
 * text into a cropped bitmap and adds it to mainFrame as a StickerView. Saving crops transparent
 * borders, writes the file, opens Share_Activity and shows the interstitial ad if it has loaded.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import alneto.naturephotoeditor.naturephotoframe.photoframe.R;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;
import alneto.naturephotoeditor.naturephotoframe.photoframe.classes.HorizontalListView;

import unnamed.StickerOperationListener;
import unnamed.TextureItemClickListener;
import unnamed.FontSelectedListener;
import unnamed.SizeSeekBarListener;
import unnamed.AlignCheckedListener;
import unnamed.BackColorListener;
import unnamed.SharedData;
import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.FontLoader;
import unnamed.FontAdapter;
import unnamed.TextureProvider;
import unnamed.EditTouchCallback;
import unnamed.StickerAdapter;
import unnamed.TextureAdapter;
import unnamed.AdLoadingRunnable;
import unnamed.OpacityChangeListener;
import unnamed.StickerItemClickListener;
import unnamed.OverlayAdapter;
import unnamed.OverlayItemClickListener;
import unnamed.OverlayItem;
import unnamed.ActivityPanelController;
import unnamed.AdListener;
import unnamed.TextColorListener;

/**
 * Most fields are public and shared with the inner dialog, which assigns many of them, such as
 * textPreview, sizeSeekBar and fontSpinner; those stay null until a TextDailog has been shown
 * once.
 */
public class secImage_Edit_Activity extends AppCompatActivity implements View.OnClickListener {

    public SeekBar opacitySeekBar, sizeSeekBar;
    public LinearLayout opacityButton, textButton, overlayButton, saveButton, stickerButton, editLayer, settingsLayout, opacityLayout;
    public HorizontalListView stickerList, overlayList;

    public FrameLayout mainFrame, textLayer;

    public ImageView overlayImage, firstDoneImage;

    public RadioGroup radioGroup;

    public EditText textInput;
    /**
     * Text last confirmed with ed_done; applyButton writes it back into textPreview each time it
     * applies a shader.
     */
    public String currentText;


    public TextView doneText, textPreview, closeText;

    public ImageView colorPickButton, textBackColorButton, editTextButton, dismissButton, applyButton;

    public int defaultSize = 30;

    public FontAdapter fontAdapter;
    public InterstitialAdHelper interstitialAd;

    public ArrayList<Typeface> fonts;
    public ArrayList<OverlayItem> overlayItems;

    public ArrayList<Integer> stickerIds;
    /**
     * Every text sticker created by dailog_close is appended here in creation order; nothing in
     * this file removes entries.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    public Bitmap croppedBitmap;
    public StickerAdapter stickerAdapter;
    /**
     * The sticker currently in edit mode; dailog_close takes the previous one out of edit mode
     * before replacing it here.
     */
    public StickerView stickerView;
    public TextureAdapter textureAdapter;
    public ArrayList<String> textureNames;
    public Shader textShader;

    public TextureProvider textureProvider;

    public Random rand = new Random();
    public HorizontalListView textureList;
    public Spinner fontSpinner;
    /**
     * Starts at -1 and is read in this file only as the starting color of both color pickers; as
     * an ARGB int, -1 is 0xFFFFFFFF, opaque white.
     */
    public int selectedStickerIndex = -1;
    /**
     * Size of textPreview measured when applyButton is clicked, handed to TextureProvider as a
     * Point.
     */
    public int stickerWidth;
    public int stickerHeight;

    public TextDailog textDialog;

    public Integer selectedStickerId;

    /**
     * Receives this activity at construction, before onCreate runs; every handled case in onClick
     * calls its reset.
     */
    public EditTouchCallback panelController = new ActivityPanelController(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_image__edit);
        // Loading starts here; save_btn shows the ad only if isLoaded() reports true by the time a
        // save succeeds.
        this.interstitialAd = new InterstitialAdHelper(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.setAdListener(new AdListener(this));
        AdRequest build = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(build);
        // When the static flag firstImageEditActivity.finishing is set, a non-cancelable progress
        // dialog blocks input and is handed to AdLoadingRunnable, which this Handler runs 4000 ms
        // later on the main thread's looper.
        if (firstImageEditActivity.finishing) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Ads Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Handler().postDelayed(new AdLoadingRunnable(this, progressDialog), 4000);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        mainFrame = findViewById(R.id.main_frm);
        mainFrame.setOnClickListener(this);

        firstDoneImage = findViewById(R.id.first_done_image);
        // Whatever SharedData.editedBitmap holds at creation time becomes the base image; later
        // changes to that static field are not picked up by this view.
        firstDoneImage.setImageBitmap(SharedData.editedBitmap);
        overlayImage = findViewById(R.id.overlay_image);


        stickerList = findViewById(R.id.all_stick_list);
        overlayList = findViewById(R.id.overlay_list);

        opacityLayout = findViewById(R.id.seek_lay);
        opacitySeekBar = findViewById(R.id.opacity_seekbar);
        opacitySeekBar.setOnSeekBarChangeListener(new OpacityChangeListener(this));

        overlayButton = findViewById(R.id.overlay_btn);
        overlayButton.setOnClickListener(this);

        opacityButton = findViewById(R.id.opacity_btn);
        opacityButton.setOnClickListener(this);

        textButton = findViewById(R.id.text_btn);
        textButton.setOnClickListener(this);

        stickerButton = findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // After the sticker, overlay, opacity or save case runs, at most one of stickerList,
        // overlayList and opacityLayout is visible; the text case hides only the two lists and
        // leaves the opacity bar as it was.
        switch (v.getId()) {

            case R.id.text_btn:
                panelController.reset();
                hideStickerPanels();

                // A new dialog is built on every click, and its onCreate reassigns the activity's
                // text-related view fields, so those fields always point at the latest dialog's
                // views.
                textDialog = new TextDailog(this);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                break;

            case R.id.sticker_btn:
                opacityLayout.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                panelController.reset();

                // A second click closes the list; each reopening rebuilds the 20 drawable ids and
                // a fresh adapter and listener.
                if (stickerList.getVisibility() == View.VISIBLE) {
                    stickerList.setVisibility(View.GONE);
                } else {
                    stickerList.setVisibility(View.VISIBLE);

                    stickerIds = new ArrayList<>();
                    stickerIds.add(R.drawable.cartoon_1);
                    stickerIds.add(R.drawable.cartoon_2);
                    stickerIds.add(R.drawable.cartoon_3);
                    stickerIds.add(R.drawable.cartoon_4);
                    stickerIds.add(R.drawable.cartoon_5);
                    stickerIds.add(R.drawable.cartoon_6);
                    stickerIds.add(R.drawable.cartoon_7);
                    stickerIds.add(R.drawable.cartoon_8);
                    stickerIds.add(R.drawable.cartoon_9);
                    stickerIds.add(R.drawable.cartoon_10);
                    stickerIds.add(R.drawable.cartoon_11);
                    stickerIds.add(R.drawable.cartoon_12);
                    stickerIds.add(R.drawable.cartoon_13);
                    stickerIds.add(R.drawable.cartoon_14);
                    stickerIds.add(R.drawable.cartoon_15);
                    stickerIds.add(R.drawable.cartoon_16);
                    stickerIds.add(R.drawable.cartoon_17);
                    stickerIds.add(R.drawable.cartoon_18);
                    stickerIds.add(R.drawable.cartoon_19);
                    stickerIds.add(R.drawable.cartoon_20);

                    stickerAdapter = new StickerAdapter(this, stickerIds);
                    stickerList.setAdapter(stickerAdapter);
                    stickerList.setOnItemClickListener(new StickerItemClickListener(this));
                }
                break;

            case R.id.overlay_btn:
                panelController.reset();
                opacityLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);

                // Each reopening rebuilds the 15 OverlayItem entries and a new adapter; every
                // entry pairs a t-numbered and an o-numbered drawable with the same number.
                if (overlayList.getVisibility() == View.VISIBLE) {
                    overlayList.setVisibility(View.GONE);
                } else {
                    overlayList.setVisibility(View.VISIBLE);
                    overlayItems = new ArrayList<>();

                    overlayItems.add(new OverlayItem(R.drawable.t1, R.drawable.o_1));
                    overlayItems.add(new OverlayItem(R.drawable.t2, R.drawable.o_2));
                    overlayItems.add(new OverlayItem(R.drawable.t3, R.drawable.o_3));
                    overlayItems.add(new OverlayItem(R.drawable.t4, R.drawable.o_4));
                    overlayItems.add(new OverlayItem(R.drawable.t5, R.drawable.o_5));
                    overlayItems.add(new OverlayItem(R.drawable.t6, R.drawable.o_6));
                    overlayItems.add(new OverlayItem(R.drawable.t7, R.drawable.o_7));
                    overlayItems.add(new OverlayItem(R.drawable.t8, R.drawable.o_8));
                    overlayItems.add(new OverlayItem(R.drawable.t9, R.drawable.o_9));
                    overlayItems.add(new OverlayItem(R.drawable.t10, R.drawable.o_10));
                    overlayItems.add(new OverlayItem(R.drawable.t11, R.drawable.o_11));
                    overlayItems.add(new OverlayItem(R.drawable.t12, R.drawable.o_12));
                    overlayItems.add(new OverlayItem(R.drawable.t13, R.drawable.o_13));
                    overlayItems.add(new OverlayItem(R.drawable.t14, R.drawable.o_14));

                    overlayItems.add(new OverlayItem(R.drawable.t15, R.drawable.o_15));
                    OverlayAdapter overlayAdapter = new OverlayAdapter(this, overlayItems);
                    overlayList.setAdapter(overlayAdapter);
                    overlayList.setOnItemClickListener(new OverlayItemClickListener(this));
                }
                break;

            case R.id.save_btn:

                panelController.reset();
                hideStickerPanels();
                opacityLayout.setVisibility(View.GONE);

                // Renders mainFrame with every child it holds into an ARGB_8888 bitmap of its
                // current size; Bitmap.createBitmap rejects a width or height of 0, so the frame
                // must have been laid out.
                Bitmap bitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                mainFrame.draw(canvas);
                // If every pixel is transparent this is null. The compress call below then throws
                // inside the try, so no file is written and the share screen does not open.
                SharedData.savedBitmap = cropTransparent(bitmap);

                // mkdirs returns false when the folder already exists, and the result is not
                // checked. A folder that cannot be created shows up as an exception from
                // FileOutputStream below, which is caught.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + SharedData.folderName);
                file.mkdirs();
                // The pattern yields a 15-character stamp plus ".jpeg"; two saves within the same
                // second get the same name, and FileOutputStream then overwrites the first file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String strMyImagePath = timeStamp + ".jpeg";
                File filepath = new File(file, strMyImagePath);
                filepath.renameTo(filepath);
                String fileName = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + SharedData.folderName + "/" + strMyImagePath;
                SharedData.savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + SharedData.folderName + "/" + strMyImagePath;

                // try-with-resources closes the stream even when compress or the broadcast throws.
                try (FileOutputStream mFileOutputStream = new FileOutputStream(filepath)) {
                    // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel, so
                    // transparent pixels left inside the cropped box lose their transparency.
                    SharedData.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutputStream);
                    mFileOutputStream.flush();
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(fileName))));
                    Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_LONG).show();
                    break;
                }

                // This starts only after the write succeeded. The interstitial is shown after
                // it only if one has finished loading; otherwise nothing is shown.
                startActivity(new Intent(secImage_Edit_Activity.this, Share_Activity.class));
                if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                }
                break;

            // A tap on the frame itself only resets the panel controller; no panel is hidden.
            case R.id.main_frm:
                panelController.reset();
                break;

            case R.id.opacity_btn:
                panelController.reset();
                hideStickerPanels();
                // The bar's listener was attached once in onCreate, so its position is kept while
                // it is hidden and shown again.
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.setVisibility(View.GONE);
                } else {
                    opacityLayout.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Used by the text, opacity and save cases; it never touches opacityLayout, so callers hide
     * that separately when needed.
     */
    public void hideStickerPanels() {

        overlayList.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
    }

    /**
     * Non-static inner dialog whose views and state live mostly in the enclosing activity's
     * fields; its own cropTransparent shadows the activity's method of the same name, so calls
     * inside the dialog use the dialog's copy.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {
        public Activity activity;


        /**
         * The activity is kept for system services, toasts and the font adapter.
         */
        public TextDailog(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * Static entry point that forwards to setTextTexture on the given dialog.
         */
        public static void applyTexture(TextDailog dailog, Bitmap bitmap) {
            dailog.setTextTexture(bitmap);
        }

        // Fills the preview text with the given bitmap, tiled in both directions.
        public final void setTextTexture(Bitmap bitmap) {
            // REPEAT on both axes tiles a small texture across text larger than it; the paint
            // holds one shader, so this replaces any shader applyButton set earlier.
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            BitmapShader shader = new BitmapShader(bitmap, mode, mode);
            textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            textPreview.getPaint().setShader(shader);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, because requesting a window feature after content
            // has been added throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.text_dailog);

            // These assignments write into the enclosing activity's fields, not into fields of the
            // dialog.
            textInput = findViewById(R.id.ET_text);
            editLayer = findViewById(R.id.ll_Editlayer);
            doneText = findViewById(R.id.ed_done);
            doneText.setOnClickListener(this);

            textPreview = findViewById(R.id.TV_Text);
            closeText = findViewById(R.id.dailog_close);

            colorPickButton = findViewById(R.id.colorpic);
            textBackColorButton = findViewById(R.id.text_back_color);

            closeText.setOnClickListener(this);
            colorPickButton.setOnClickListener(this);
            textBackColorButton.setOnClickListener(this);


            editTextButton = findViewById(R.id.edittxt);
            editTextButton.setOnClickListener(this);

            applyButton = findViewById(R.id.btn);

            radioGroup = findViewById(R.id.rg);

            textLayer = findViewById(R.id.FLText);

            settingsLayout = findViewById(R.id.setdata);

            dismissButton = findViewById(R.id.imageView1);

            // The opacity1 bar passes through asSeekBar and the result is dropped, so that bar
            // gets no listener here.
            asSeekBar(secImage_Edit_Activity.this, findViewById(R.id.opacity1));

            textureList = findViewById(R.id.hlvTexture);
            closeText.setVisibility(View.VISIBLE);

            // Builds asset paths under the textture folder, each prefixed with the folder so
            // AssetManager can open it directly, e.g. a.png becomes textture/a.png; if list()
            // throws or returns null the texture list stays empty.
            textureNames = new ArrayList();
            textureNames.clear();
            AssetManager assetManager = getResources().getAssets();
            try {
                String[] imageList = assetManager.list("textture");
                if (imageList != null) {
                    for (int i = 0; i < imageList.length; i++) {
                        textureNames.add("textture/" + imageList[i]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            textureAdapter = new TextureAdapter(textureNames, secImage_Edit_Activity.this);
            textureList.setAdapter(textureAdapter);
            textureList.setVisibility(View.VISIBLE);
            textureList.setOnItemClickListener(new TextureItemClickListener(this));

            // Nineteen typefaces are added in a fixed order and given to FontAdapter for the font
            // spinner.
            fonts = new ArrayList<>();
            fonts.add(FontLoader.firstFont(getApplicationContext()));
            fonts.add(FontLoader.secondFont(getApplicationContext()));
            fonts.add(FontLoader.thirdFont(getApplicationContext()));
            fonts.add(FontLoader.fourthFont(getApplicationContext()));
            fonts.add(FontLoader.fifthFont(getApplicationContext()));
            fonts.add(FontLoader.sixthFont(getApplicationContext()));
            fonts.add(FontLoader.seventhFont(getApplicationContext()));
            fonts.add(FontLoader.eighthFont(getApplicationContext()));
            fonts.add(FontLoader.ninthFont(getApplicationContext()));
            fonts.add(FontLoader.tenthFont(getApplicationContext()));
            fonts.add(FontLoader.eleventhFont(getApplicationContext()));
            fonts.add(FontLoader.twelfthFont(getApplicationContext()));
            fonts.add(FontLoader.thirteenthFont(getApplicationContext()));
            fonts.add(FontLoader.fourteenthFont(getApplicationContext()));
            fonts.add(FontLoader.fifteenthFont(getApplicationContext()));
            fonts.add(FontLoader.sixteenthFont(getApplicationContext()));
            fonts.add(FontLoader.seventeenthFont(getApplicationContext()));
            fonts.add(FontLoader.eighteenthFont(getApplicationContext()));
            fonts.add(FontLoader.nineteenthFont(getApplicationContext()));

            fontSpinner = findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(activity, fonts, "Font");
            fontSpinner.setAdapter(fontAdapter);
            fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this));
            textPreview.getText().toString();


            sizeSeekBar = findViewById(R.id.size);
            // The bar runs from 0 to 70 and starts at 30.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));

            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, after layout, so the TextureProvider gets the text box's
                    // current size; before layout both values would be 0.
                    stickerWidth = textPreview.getWidth();
                    stickerHeight = textPreview.getHeight();

                    Point point = new Point(stickerWidth, stickerHeight);
                    textureProvider = new TextureProvider(activity, point);

                    // nextInt(3) yields 0, 1 or 2, so each of the three shaders has an equal
                    // chance; every branch also restores currentText to the preview.
                    int numberOfTextShader = rand.nextInt(3);
                    if (numberOfTextShader == 0) {
                        textShader = textureProvider.firstShader();
                        textPreview.setText(currentText);
                    } else if (numberOfTextShader == 1) {
                        textShader = textureProvider.secondShader();
                        textPreview.setText(currentText);
                    } else {
                        textShader = textureProvider.thirdShader();
                        textPreview.setText(currentText);
                    }
                    textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // The chosen shader replaces any texture set earlier through setTextTexture.
                    textPreview.getPaint().setShader(textShader);
                }
            });

            radioGroup.setOnCheckedChangeListener(new AlignCheckedListener(this));

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextDailog.this.dismiss();
                }
            });
        }

        // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
        public Bitmap cropTransparent(Bitmap bmp) {
            // Scans every pixel with getPixel, tracking the smallest and largest x and y whose
            // alpha is above 0; a 1080 by 1920 layer means 2,073,600 calls.
            int smallX = bmp.getWidth();
            int smallY = bmp.getHeight();
            int largeX = -1;
            int largeY = -1;
            for (int i = 0; i < bmp.getHeight(); i++) {
                for (int k = 0; k < bmp.getWidth(); k++) {
                    // Shifting by 24 and masking with 255 isolates alpha; the mask matters because
                    // >> sign-extends, e.g. 0x80FF0000 >> 24 is -128, and & 255 turns it into 128.
                    if (((bmp.getPixel(k, i) >> 24) & 255) > 0) {
                        if (k < smallX) {
                            smallX = k;
                        }
                        if (k > largeX) {
                            largeX = k;
                        }
                        if (i < smallY) {
                            smallY = i;
                        }
                        if (i > largeY) {
                            largeY = i;
                        }
                    }
                }
            }
            // Bounds are inclusive, hence the +1; with no visible pixel largeX stays -1, below
            // smallX, and null is returned.
            if (largeX >= smallX && largeY >= smallY) {
                return Bitmap.createBitmap(bmp, smallX, smallY, (largeX - smallX) + 1, (largeY - smallY) + 1);
            }
            return null;
        }

        /**
         * Lets code that holds only the dialog reach the enclosing activity and its fields.
         */
        final secImage_Edit_Activity outer() {
            return secImage_Edit_Activity.this;
        }

        @Override
        public void onClick(View v) {
            InputMethodManager mgr;
            switch (v.getId()) {

                case R.id.dailog_close:
                    // Renders everything textLayer currently draws and crops it to the visible
                    // pixels, so the sticker bitmap is only as large as the drawn content.
                    Bitmap bitmap = Bitmap.createBitmap(textLayer.getWidth(), textLayer.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    textLayer.draw(canvas);
                    croppedBitmap = cropTransparent(bitmap);
                    StickerView stickerView = new StickerView(secImage_Edit_Activity.this);
                    stickerView.setBitmap(croppedBitmap);
                    stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
                    // The sticker fills mainFrame, so it is included when save_btn draws the frame
                    // into the saved bitmap.
                    mainFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    stickerViews.add(stickerView);
                    // The previous current sticker leaves edit mode before the new one becomes
                    // current and enters it.
                    if (getStickerView(secImage_Edit_Activity.this) != null) {
                        getStickerView(secImage_Edit_Activity.this).setInEdit(false);
                    }
                    setStickerView(secImage_Edit_Activity.this, stickerView);
                    stickerView.setInEdit(true);
                    dismiss();
                    break;

                case R.id.ed_done:
                    // Empty input only marks the field with an error; the dialog stays on the edit
                    // layer.
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");

                    } else {
                        // The string equals Context.INPUT_METHOD_SERVICE; the keyboard is hidden
                        // before the edit layer is swapped for the settings layer.
                        mgr = (InputMethodManager) this.activity.getSystemService("input_method");
                        mgr.hideSoftInputFromWindow(doneText.getWindowToken(), 0);
                        editLayer.setVisibility(View.GONE);
                        closeText.setVisibility(View.VISIBLE);
                        dismissButton.setVisibility(View.GONE);
                        settingsLayout.setVisibility(View.VISIBLE);
                        // The text is copied to currentText and the preview before the input is
                        // cleared, so reopening the edit layer starts with an empty field.
                        currentText = textInput.getText().toString();
                        textPreview.setText(textInput.getText().toString());
                        textInput.getText().clear();
                    }
                    break;


                // Returns to the text entry layer; dismissButton keeps the visibility ed_done gave
                // it.
                case R.id.edittxt:
                    editLayer.setVisibility(View.VISIBLE);
                    closeText.setVisibility(View.GONE);
                    settingsLayout.setVisibility(View.GONE);
                    break;

                // Needs preview text first. Ok sets the text color through
                // TextColorOkListener, and cancel runs a handler that does
                // nothing.
                case R.id.colorpic:
                    if (textPreview.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder d = new ColorPickerDialogBuilder(secImage_Edit_Activity.this);
                        d.initialColor(selectedStickerIndex);
                        d.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        d.density(12);
                        d.setOnColorSelectedListener(new TextColorListener(this));
                        TextColorOkListener okListener = new TextColorOkListener(this);
                        d.setPositiveButton("ok", okListener);
                        TextColorCancelListener cancelListener = new TextColorCancelListener(this);
                        d.setNegativeButton("cancel", cancelListener);
                        d.showColorEdit(true);
                        d.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                        d.build().show();
                    }
                    break;

                // Same picker as colorpic, except that ok sets the preview's background color
                // through BackColorOkListener.
                case R.id.text_back_color:
                    if (textPreview.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder d = new ColorPickerDialogBuilder(secImage_Edit_Activity.this);
                        d.initialColor(selectedStickerIndex);
                        d.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        d.density(12);
                        d.setOnColorSelectedListener(new BackColorListener(this));
                        BackColorOkListener okListener = new BackColorOkListener(this);
                        d.setPositiveButton("ok", okListener);
                        BackColorCancelListener cancelListener = new BackColorCancelListener(this);
                        d.setNegativeButton("cancel", cancelListener);
                        d.showColorEdit(true);
                        d.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                        d.build().show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The static accessors from here on take the activity as a parameter; each setter returns the
     * value it stored so it can be used inside an expression.
     */
    public static Integer setSelectedStickerId(secImage_Edit_Activity x, Integer value) {
        x.selectedStickerId = value;
        return value;
    }

    public static StickerView setStickerView(secImage_Edit_Activity x, StickerView value) {
        x.stickerView = value;
        return value;
    }

    public static Integer getSelectedStickerId(secImage_Edit_Activity x) {
        return x.selectedStickerId;
    }

    public static ArrayList getStickerViews(secImage_Edit_Activity x) {
        return x.stickerViews;
    }

    /**
     * Builds a new request and starts another load on the same interstitial; onCreate must have
     * run first, since interstitialAd is assigned there.
     */
    public static void loadInterstitialAd(secImage_Edit_Activity x) {
        AdRequest build = new AdRequest.Builder().build();
        x.interstitialAd.loadAd(build);
    }

    public static StickerView getStickerView(secImage_Edit_Activity x) {
        return x.stickerView;
    }

    public static SeekBar setSizeSeekBar(secImage_Edit_Activity x, SeekBar value) {
        x.sizeSeekBar = value;
        return value;
    }

    public static int setStickerHeight(secImage_Edit_Activity x, int value) {
        x.stickerHeight = value;
        return value;
    }

    public static int setStickerWidth(secImage_Edit_Activity x, int value) {
        x.stickerWidth = value;
        return value;
    }

    public static TextureProvider setTextureProvider(secImage_Edit_Activity x, TextureProvider value) {
        x.textureProvider = value;
        return value;
    }

    public static Shader setTextShader(secImage_Edit_Activity x, Shader value) {
        x.textShader = value;
        return value;
    }

    public static SeekBar getSizeSeekBar(secImage_Edit_Activity x) {
        return x.sizeSeekBar;
    }

    public static TextureProvider getTextureProvider(secImage_Edit_Activity x) {
        return x.textureProvider;
    }

    public static Shader getTextShader(secImage_Edit_Activity x) {
        return x.textShader;
    }

    public static int getSelectedStickerIndex(secImage_Edit_Activity x) {
        return x.selectedStickerIndex;
    }

    public static Random getRandom(secImage_Edit_Activity x) {
        return x.rand;
    }

    public static int getStickerWidth(secImage_Edit_Activity x) {
        return x.stickerWidth;
    }

    public static int getStickerHeight(secImage_Edit_Activity x) {
        return x.stickerHeight;
    }

    public static EditText getTextInput(secImage_Edit_Activity x) {
        return x.textInput;
    }

    public static EditText setTextInput(secImage_Edit_Activity x, EditText value) {
        x.textInput = value;
        return value;
    }

    public static TextureAdapter setTextureAdapter(secImage_Edit_Activity x, TextureAdapter value) {
        x.textureAdapter = value;
        return value;
    }

    public static TextureAdapter getTextureAdapter(secImage_Edit_Activity x) {
        return x.textureAdapter;
    }

    public static ArrayList setTextureNames(secImage_Edit_Activity x, ArrayList value) {
        x.textureNames = value;
        return value;
    }

    public static ArrayList getTextureNames(secImage_Edit_Activity x) {
        return x.textureNames;
    }

    public static Spinner getFontSpinner(secImage_Edit_Activity x) {
        return x.fontSpinner;
    }

    public static Spinner setFontSpinner(secImage_Edit_Activity x, Spinner value) {
        x.fontSpinner = value;
        return value;
    }

    public static FontAdapter getFontAdapter(secImage_Edit_Activity x) {
        return x.fontAdapter;
    }

    public static FontAdapter setFontAdapter(secImage_Edit_Activity x, FontAdapter value) {
        x.fontAdapter = value;
        return value;
    }

    // Returns the given bar without storing it anywhere.
    public static SeekBar asSeekBar(secImage_Edit_Activity x, SeekBar value) {
        return value;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
    public Bitmap cropTransparent(Bitmap bmp) {
        // Example: in a 100 by 50 bitmap whose only visible pixels are at (10,5) and (20,8), the
        // scan ends with x from 10 to 20 and y from 5 to 8, so the crop starts at (10,5) and is 11
        // by 4.
        int smallX = bmp.getWidth();
        int smallY = bmp.getHeight();
        int largeX = -1;
        int largeY = -1;
        for (int i = 0; i < bmp.getHeight(); i++) {
            for (int k = 0; k < bmp.getWidth(); k++) {
                if (((bmp.getPixel(k, i) >> 24) & 255) > 0) {
                    if (k < smallX) {
                        smallX = k;
                    }
                    if (k > largeX) {
                        largeX = k;
                    }
                    if (i < smallY) {
                        smallY = i;
                    }
                    if (i > largeY) {
                        largeY = i;
                    }
                }
            }
        }
        // Starting smallX at the width and largeX at -1 makes this test fail exactly when no pixel
        // had alpha above 0.
        if (largeX >= smallX && largeY >= smallY) {
            return Bitmap.createBitmap(bmp, smallX, smallY, (largeX - smallX) + 1, (largeY - smallY) + 1);
        }
        return null;
    }
}
