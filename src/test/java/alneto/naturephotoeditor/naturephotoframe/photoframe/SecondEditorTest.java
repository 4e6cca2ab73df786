/*
 * Drives the second editor, its text dialog, saving, the share screen and the list of saved images
 * through Robolectric. Each test opens the editor on a 200 by 100 red bitmap placed in
 * SharedData.editedBitmap. save() clicks save and returns the intent it starts, or null when
 * saving failed. A successful save leaves the bitmap in SharedData.savedBitmap and a file in the
 * app folder on external storage, which the share and my creations screens then read. Touch and
 * pixel helpers come from EditorTest.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.My_Creation_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.Share_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;
import alneto.naturephotoeditor.naturephotoframe.photoframe.classes.HorizontalListView;
import unnamed.SharedData;

/** The second editor, text dialog, share and my creations. */
@RunWith(RobolectricTestRunner.class)
public class SecondEditorTest {
    secImage_Edit_Activity editor;

    @Before
    public void openEditor() {
        // A 2:1 red image: the frame shows it fit to its width with transparent bands around.
        SharedData.editedBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        SharedData.editedBitmap.eraseColor(Color.RED);
        // A static flag on the first editor, set before the second editor is built and cleared
        // after each test so it does not carry into later tests.
        firstImageEditActivity.finishing = true;
        editor = Robolectric.buildActivity(secImage_Edit_Activity.class).setup().get();
    }

    @After
    public void reset() {
        firstImageEditActivity.finishing = false;
    }

    Intent save() {
        editor.findViewById(R.id.save_btn).performClick();
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void editorWaitsForAdsThenAddsOverlayAndCartoons() {
        // Opening the editor shows a loading dialog. With an ad marked loaded, 4 s of main looper
        // time dismiss the dialog and show the ad.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        editor.interstitialAd.loaded = true;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(loading.isShowing());
        assertFalse(editor.interstitialAd.loaded); // shown, since one had loaded

        editor.findViewById(R.id.overlay_btn).performClick();
        ((HorizontalListView) editor.findViewById(R.id.overlay_list)).row.getChildAt(2).performClick();
        ImageView overlay = editor.findViewById(R.id.overlay_image);
        assertEquals(R.drawable.o_3, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        editor.findViewById(R.id.opacity_btn).performClick();
        ((SeekBar) editor.findViewById(R.id.opacity_seekbar)).setProgress(100);
        assertEquals(100, overlay.getImageAlpha());

        editor.findViewById(R.id.sticker_btn).performClick();
        ViewGroup cartoons = ((HorizontalListView) editor.findViewById(R.id.all_stick_list)).row;
        cartoons.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // The added cartoon becomes the frame's third child, index 2, and the editor's current
        // sticker.
        View added = editor.mainFrame.getChildAt(2);
        assertTrue(added instanceof StickerView);
        assertSame(added, editor.stickerView);
        assertEquals(1, editor.stickerViews.size());

        // A second cartoon; touching the first, dragged aside, puts it in edit and the second leaves
        // edit, and save writes neither's edit frame or delete control.
        ViewGroup frame = editor.mainFrame;
        float cx = frame.getWidth() / 2f, cy = frame.getHeight() / 2f;
        // The first cartoon moves 100 to the right. The later tap at cx + 100 therefore hits it
        // and not the second cartoon, which is placed at the centre.
        EditorTest.drag(frame, cx, cy, cx + 100, cy);
        cartoons.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        StickerView newer = editor.stickerView;
        EditorTest.drag(frame, cx + 100, cy, cx + 100, cy);
        assertSame(added, editor.stickerView);
        assertFalse(newer.inEdit);
        save();
        // No opaque white pixel in the saved bitmap means neither cartoon's edit frame nor its
        // delete control was drawn.
        assertEquals(0, EditorTest.whitePixels(SharedData.savedBitmap));
        // Out of edit after save: a first touch on the corner brings it back, a second deletes it.
        float[] corner = ((StickerView) added).corner();
        EditorTest.touch(frame, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        EditorTest.touch(frame, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        assertNull(added.getParent());
        // Only the deleted cartoon leaves the list.
        assertEquals(List.of(newer), editor.stickerViews);
    }

    @Test
    public void saveWritesTheOpaquePartAndOpensShare() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), SharedData.folderName);
        assertTrue(folder.createNewFile()); // a plain file where the folder goes: the write fails
        // The failed write shows a toast and starts nothing.
        assertNull(save());
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.delete());
        Intent next = save();
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        // Eight digits, an underscore, six digits and a .jpeg extension.
        assertTrue(files[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The 2:1 image fit to the frame's width fills a band half as tall, and only that opaque
        // part is written. The file is therefore frame-wide and half as high, within one pixel for
        // rounding.
        assertEquals(editor.mainFrame.getWidth(), saved.getWidth());
        assertEquals(editor.mainFrame.getWidth() / 2, saved.getHeight(), 1);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Share_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void textDialogRefusesEmptyTextAndBecomesASticker() {
        editor.findViewById(R.id.text_btn).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = editor.textDialog;
        dialog.findViewById(R.id.colorpic).performClick();
        // Picking a colour before any text is refused with a toast. Done with empty text sets an
        // error on the field instead of closing.
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ed_done).performClick();
        assertEquals("Please Enter Text", editor.textInput.getError().toString());
        editor.textInput.setText("Hello");
        dialog.findViewById(R.id.ed_done).performClick();
        assertEquals("Hello", editor.textPreview.getText().toString());

        ((RadioButton) editor.radioGroup.getChildAt(2)).setChecked(true);
        // Only the horizontal bits are compared, since the gravity can also carry vertical bits.
        assertEquals(Gravity.RIGHT, editor.textPreview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // This button puts a texture shader on the preview's paint. A background colour keeps the
        // shader, while a text colour removes it.
        dialog.findViewById(R.id.btn).performClick();
        assertNotNull(editor.textPreview.getPaint().getShader());
        pickRed(dialog.findViewById(R.id.text_back_color));
        assertEquals(Color.RED, ((ColorDrawable) editor.textPreview.getBackground()).getColor());
        assertNotNull(editor.textPreview.getPaint().getShader()); // the texture stays
        pickRed(dialog.findViewById(R.id.colorpic));
        assertEquals(Color.RED, editor.textPreview.getCurrentTextColor());
        assertNull(editor.textPreview.getPaint().getShader()); // ok took the shader off

        // Closing the dialog turns the text into a sticker, the frame's third child.
        dialog.findViewById(R.id.dailog_close).performClick();
        assertTrue(editor.mainFrame.getChildAt(2) instanceof StickerView);
        assertEquals(1, editor.stickerViews.size());
    }

    /**
     * Opens a colour picker from the button, picks red on its wheel and confirms. The looper is
     * idled after each click so the dialog and its result are in place.
     */
    static void pickRed(View button) {
        button.performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel is the first child of the first child of the dialog's custom view area.
        View wheel = ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0)).getChildAt(0);
        // The wheel's right edge is full red.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void closingBeforeAnyTextAddsAnEmptySticker() {
        editor.findViewById(R.id.text_btn).performClick();
        shadowOf(getMainLooper()).idle();
        editor.textDialog.findViewById(R.id.dailog_close).performClick();
        // Even with no text entered, closing still adds one sticker.
        assertEquals(1, editor.stickerViews.size());
    }

    @Test
    public void shareShowsAndSendsTheSavedImage() throws Exception {
        // The share screen is started with the intent save() returned.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, save()).setup().get();
        ImageView image = share.findViewById(R.id.share_image);
        // The preview shows the very bitmap object held in SharedData.savedBitmap.
        assertSame(SharedData.savedBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        share.findViewById(R.id.share_btn).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must be readable through the content resolver, and the sent image must
        // have the saved bitmap's width.
        Bitmap sent = BitmapFactory.decodeStream(share.getContentResolver().openInputStream(stream));
        assertEquals(SharedData.savedBitmap.getWidth(), sent.getWidth());
    }

    @Test
    public void myCreationsListsSavedImagesAndOpensWithNone() {
        GridView empty = Robolectric.buildActivity(My_Creation_Activity.class).setup().get().findViewById(R.id.creation_grid);
        // Before any save the folder holds no image, so the grid's adapter is empty; a screen
        // built after one save lays out one cell.
        assertEquals(0, empty.getAdapter().getCount());
        save();
        GridView grid = Robolectric.buildActivity(My_Creation_Activity.class).setup().get().findViewById(R.id.creation_grid);
        assertEquals(1, grid.getChildCount());
    }
}
