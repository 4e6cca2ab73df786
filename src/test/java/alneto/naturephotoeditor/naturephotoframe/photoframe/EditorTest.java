/*
 * Drives the crop screen, the first editor and the eraser through Robolectric. Each test feeds the
 * screens synthetic touches and clicks, then checks views, bitmaps and the next started activity.
 * The static helpers build one- and two-finger MotionEvents, a drag made of them, a count of white
 * pixels and the class name of the next started activity, and SecondEditorTest reuses touch, drag
 * and whitePixels. Screens hand bitmaps on through static fields of SharedData and
 * firstImageEditActivity. So each test sets the input field before building an activity and reads
 * the output field after a done click.
 */
package alneto.naturephotoeditor.naturephotoframe.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.CropActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.EraseActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.firstImageEditActivity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.Activity.secImage_Edit_Activity;
import alneto.naturephotoeditor.naturephotoframe.photoframe.TextDemo.StickerView;
import unnamed.SharedData;

/** Crop, the first editor and the eraser, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Sends a one-pointer event straight to the view, with zero down and event times and no meta
     * state.
     */
    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Sends a two-pointer event with pointer ids 0 and 1 and an x and y precision of 1. For
     * ACTION_POINTER_DOWN the caller must put the index of the new pointer in the action bits from
     * 8 up.
     */
    static void touch(View view, int action, float x1, float y1, float x2, float y2) {
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        c[0].x = x1;
        c[0].y = y1;
        c[1].x = x2;
        c[1].y = y2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, new int[] {0, 1}, c, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * A drag is down, one move to the midpoint, one move to the end, then up, so a view that works
     * from deltas sees two steps. For example (100, 100) to (130, 140) passes through (115, 120).
     * Equal start and end make a tap that still sends two moves.
     */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * Counts only pixels exactly equal to opaque white, so translucent or near-white pixels are
     * left out. A count of zero is the sign that no white edit frame or delete control was drawn.
     */
    static int whitePixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return (int) Arrays.stream(pixels).filter(p -> p == Color.WHITE).count();
    }

    /**
     * Pops the next started intent, so it throws if nothing was started or the intent has no
     * component.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Puts a 300 by 300 all-red photo in SharedData before setup, since the editor takes its photo
     * from there when it is created.
     */
    static firstImageEditActivity editor() {
        SharedData.sourceBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        SharedData.sourceBitmap.eraseColor(Color.RED);
        return Robolectric.buildActivity(firstImageEditActivity.class).setup().get();
    }

    @Test
    public void cropKeepsTheDraggedPartAndOpensTheEditor() throws Exception {
        // Each pixel encodes its own position as red = x and green = y, so any kept pixel shows
        // exactly where it came from.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.rgb(x, y, 0));
            }
        }
        // Written as lossless PNG, so the decoded pixels still equal the encoded coordinates.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The corners are given in bitmap pixels and mapped through the image matrix into view
        // coordinates. The drag runs from the lower right corner back to the upper left, so the
        // crop must order the corners itself.
        float[] p = {120, 60, 20, 10};
        crop.cropView.getImageMatrix().mapPoints(p);
        drag(crop.cropView, p[0], p[1], p[2], p[3]);
        crop.findViewById(R.id.crop_done).performClick();

        Bitmap kept = SharedData.sourceBitmap;
        // From (20, 10) to (120, 60) gives 100 by 50. The last kept pixel is photo (119, 59), so
        // the far corner is excluded.
        assertEquals(100, kept.getWidth());
        assertEquals(50, kept.getHeight());
        assertEquals(photo.getPixel(20, 10), kept.getPixel(0, 0));
        assertEquals(photo.getPixel(119, 59), kept.getPixel(99, 49));
        assertEquals(firstImageEditActivity.class.getName(), next(crop));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropWithATapOnlyKeepsTheWholePhoto() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // Start and end are the same point, so the selection has no size and the whole 200 by 100
        // photo must be kept.
        drag(crop.cropView, 50, 200, 50, 200);
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(200, SharedData.sourceBitmap.getWidth());
        assertEquals(100, SharedData.sourceBitmap.getHeight());
    }

    @Test
    public void editorMovesFlipsSetsBackgroundAddsAndDeletesASuitAndHandsOnTheFrame() {
        firstImageEditActivity editor = editor();
        ViewGroup frame = editor.mainFrame;
        // Two fingers from (50, 0) apart to (0, 100) apart: twice the size, a quarter turn.
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 sits in the action bits from 8 up, marking the second finger, at (150,
        // 100), as the one going down.
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 150, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 100, 100, 100, 200);
        assertEquals(2, editor.cropImage.getScaleX(), 0.01);
        assertEquals(90, editor.cropImage.getRotation(), 0.01);
        // The fingers move 30 and 40, and the translation matches that exactly, unaffected by the
        // doubled scale and the quarter turn.
        drag(frame, 100, 100, 130, 140);
        assertEquals(30, editor.cropImage.getTranslationX(), 0.01);
        assertEquals(40, editor.cropImage.getTranslationY(), 0.01);
        editor.flipButton.performClick();
        assertEquals(180, editor.cropImage.getRotationY(), 0);

        editor.bgButton.performClick();
        assertEquals(View.VISIBLE, editor.bgList.getVisibility());
        ((ViewGroup) editor.bgList.getChildAt(0)).getChildAt(14).performClick();
        Bitmap bg = ((BitmapDrawable) editor.bgImage.getDrawable()).getBitmap();
        assertTrue(bg.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.nt15)));

        editor.suitButton.performClick();
        assertEquals(View.GONE, editor.bgList.getVisibility());
        ViewGroup suits = (ViewGroup) editor.suitList.getChildAt(0);
        suits.getChildAt(2).performClick();
        // The sticker only has a parent once the main looper has run posted work.
        shadowOf(Looper.getMainLooper()).idle();
        StickerView sticker = editor.stickerView;
        assertSame(frame, sticker.getParent());
        assertEquals(R.drawable.st_3, (int) editor.selectedStickerId);
        // In sticker mode a drag on the sticker moves it and one beside it leaves the photo put.
        editor.stickerRadio.setChecked(true);
        // The sticker is expected at the frame's centre, so a drag starting there grabs it and its
        // corner moves by the same 10 and 5.
        float cx = frame.getWidth() / 2f, cy = frame.getHeight() / 2f;
        float[] corner = sticker.corner();
        drag(frame, cx, cy, cx + 10, cy + 5);
        assertEquals(corner[0] + 10, sticker.corner()[0], 0.01);
        assertEquals(corner[1] + 5, sticker.corner()[1], 0.01);
        // This drag starts off the sticker, and the photo keeps its translation of 30.
        drag(frame, 100, 100, 150, 150);
        assertEquals(30, editor.cropImage.getTranslationX(), 0.01);
        frame.performClick();
        assertTrue(!sticker.inEdit);
        // A zero-length drag on the sticker puts it back in edit. The next touch, on its corner,
        // removes it from both the frame and the editor's list.
        drag(frame, cx, cy, cx, cy);
        assertTrue(sticker.inEdit);
        touch(frame, MotionEvent.ACTION_DOWN, sticker.corner()[0], sticker.corner()[1]);
        assertNull(sticker.getParent());
        assertTrue(editor.stickerViews.isEmpty());

        // Two suits, the older dragged aside: touching it puts it in edit and the newer leaves edit.
        suits.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerView older = editor.stickerView;
        // The older suit moves 110 to the right, so the later touch at cx + 100 lands on it rather
        // than on the newer suit at the centre.
        drag(frame, cx, cy, cx + 110, cy);
        suits.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerView newer = editor.stickerView;
        drag(frame, cx + 100, cy, cx + 100, cy);
        assertSame(older, editor.stickerView);
        assertTrue(older.inEdit && !newer.inEdit);

        editor.doneButton.performClick();
        Bitmap edited = SharedData.editedBitmap;
        assertEquals(frame.getWidth(), edited.getWidth());
        // The point checked is expected to be covered by the moved red photo.
        assertEquals(Color.RED, edited.getPixel((int) cx + 30, (int) cy + 90));
        assertEquals(0, whitePixels(edited)); // no edit frame or delete control
        assertEquals(secImage_Edit_Activity.class.getName(), next(editor));
    }

    @Test
    public void eraserClearsTheRubbedPixelsAndTheEditorShowsThem() {
        firstImageEditActivity editor = editor();
        editor.eraserButton.performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class, intent).setup().get();
        ImageView image = erase.eraseImage;
        // A horizontal stroke across the middle row, from x 50 to 250 of the 300 by 300 photo,
        // mapped into view coordinates.
        float[] p = {50, 150, 250, 150};
        image.getImageMatrix().mapPoints(p);
        drag(image, p[0], p[1], p[2], p[3]);
        erase.findViewById(R.id.erase_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        assertTrue(erase.isFinishing());

        // The eraser writes into the static baseBitmap. (150, 150) on the stroke is fully
        // transparent, while (150, 50), 100 pixels above it, stays red.
        Bitmap base = firstImageEditActivity.baseBitmap;
        assertEquals(0, base.getPixel(150, 150));
        assertEquals(Color.RED, base.getPixel(150, 50));
        // Feeds the eraser's OK result back to the editor, which then shows the erased bitmap. The
        // checked points are the base points times 0.9, so the shown copy is expected at that
        // scale.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, null);
        Bitmap shown = ((BitmapDrawable) editor.cropImage.getDrawable()).getBitmap();
        assertEquals(0, shown.getPixel(135, 135));
        assertEquals(Color.RED, shown.getPixel(135, 45));
    }
}
