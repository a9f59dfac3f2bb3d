/*
 * Exercises the photo and camera editors under Robolectric the way a user reaches them: a button
 * on the home screen, then an answered pick or capture. writePhoto puts a real JPEG on disk, and
 * editorWithPhoto feeds one back as the picked result. shown and filterItem read the image view
 * and the strip's items. The tests cover downscaling, filtering, saving, a cancelled pick, the
 * camera's output file, filter labels, taps without a photo, and the rating prompt with its stored
 * flag. MediaScanner is registered as the media provider for the camera test.
 */
package com.ca.photo.live.selfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ca.photo.live.selfie.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Native graphics make JPEG encoding and decoding produce real pixels and sizes, which the
 * dimension checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest {

    /**
     * Writes a solid-colour JPEG of the given size, creating missing folders first, and returns
     * the same file.
     */
    private static File writePhoto(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Opens a screen with its button on the home screen, as a user does. */
    private static <T extends Activity> T openFromHome(int button, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        // The screen is built from the intent the home button recorded, so it gets the same action
        // and extras as in the app.
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Opens the editor with the Photo button and answers its pick with a photo. */
    private static PhotoActivity editorWithPhoto(int width, int height) throws IOException {
        PhotoActivity editor = openFromHome(R.id.btn_editor_photo, PhotoActivity.class);
        // The editor asked for its photo during setup, so the pick request is already recorded
        // here.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(Constant.PHOTO_SELECT_CODE, pick.requestCode);

        File file = writePhoto(new File(editor.getCacheDir(), "picked.jpg"), width, height);
        // Delivers the file Uri as if a picker had chosen it; the content resolver opens file Uris
        // directly.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return editor;
    }

    /**
     * Null when the image view has no drawable, as before any photo arrives.
     */
    private static Bitmap shown(Activity activity) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo_view)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    private static View filterItem(Activity activity, int position) {
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.filter_list);
        // findViewHolderForAdapterPosition gives null for an item that is not laid out, so only
        // positions visible in the strip can be used.
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editorShowsThePickFilteredAndSavesItAsJpeg() throws IOException {
        // 2400x1600 is above the size limit and comes back as 1200x800, with the ratio kept.
        PhotoActivity editor = editorWithPhoto(2400, 1600);
        Bitmap picked = shown(editor);
        assertEquals(1200, picked.getWidth());
        assertEquals(800, picked.getHeight());

        filterItem(editor, 3).performClick();
        // The filter call logs "filter <intensity>: <config>", so the first entry ends with the
        // config string for position 3.
        assertTrue(ShadowLog.getLogsForTag("CGENativeLibrary").get(0).msg.endsWith(Constant.FILTER_STR[3]));
        // The filter returns a copy, so the shown bitmap is a new object.
        assertNotSame(picked, shown(editor));

        editor.findViewById(R.id.btn_save).performClick();
        String text = ShadowToast.getTextOfLatestToast();
        // The toast carries the saved path; cutting the text from the folder prefix onward
        // recovers the file.
        File saved = new File(text.substring(text.indexOf(Constant.PHOTO_DIR)));
        assertEquals(new File(Constant.PHOTO_DIR), saved.getParentFile());
        assertTrue(saved.getName().startsWith(Constant.FILE_PREFIX) && saved.getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, which is enough for the type and size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // A width of 1200 shows that the saved image is the scaled, filtered one.
        assertEquals(1200, options.outWidth);
    }

    @Test
    public void cancelledPickClosesTheEditor() {
        // Built directly, so its pick request is still open.
        PhotoActivity editor = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // A result other than RESULT_OK finishes the editor.
        assertTrue(editor.isFinishing());
    }

    /** The device's media provider, asked to scan the camera's output file as the capture starts; it hands the file's own Uri back. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers any call with a Bundle whose EXTRA_STREAM is a file Uri for the path given as
         * arg.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returns true so the provider counts as started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void cameraAsksForACaptureIntoItsFileAndShowsThePhoto() throws IOException {
        // Registered under the media store authority before the camera screen opens.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        CameraActivity camera = openFromHome(R.id.btn_editor_camera, CameraActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(2, capture.requestCode);
        // The output Uri must point at the same temporary path that readPhoto decodes afterwards.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Constant.CAMERA_TMP_IMAGE_PATH, output.getPath());

        // Writes the file a camera would write, then answers with null data, which
        // CameraActivity's readPhoto ignores.
        writePhoto(new File(Constant.CAMERA_TMP_IMAGE_PATH), 640, 480);
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // 640x480 comes back unchanged, so it is within the size limit.
        assertEquals(640, shown(camera).getWidth());
        assertEquals(480, shown(camera).getHeight());
    }

    @Test
    public void stripBindsTheFiltersAndWithoutAPhotoTapsAndSaveDoNothing() {
        // No result is delivered, so photo and shown both stay null.
        PhotoActivity editor = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // Checks a first and a later position against the Session.filters entry the adapter bound
        // there.
        for (int position : new int[]{0, 4}) {
            FilterTO filter = Session.filters.get(position);
            View item = filterItem(editor, position);
            TextView label = (TextView) item.findViewById(R.id.item_label);
            assertEquals(filter.captionText, label.getText().toString());
            assertEquals(filter.captionColor, label.getCurrentTextColor());
            assertEquals(filter.bottomColor, ((ColorDrawable) item.findViewById(R.id.item_label_box).getBackground()).getColor());
            // The image must have been loaded from the filter's resource id.
            assertEquals(filter.resID, shadowOf(((ImageView) item.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId());
        }

        // Tapping a filter without a photo does nothing, and Save returns before writing a file or
        // showing a toast.
        filterItem(editor, 1).performClick();
        editor.findViewById(R.id.btn_save).performClick();
        assertNull(shown(editor));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The dialog's content holds one layout whose children are indexed here; the test below uses
     * index 1 as Rate and index 2 as Remind me later.
     */
    private static View rateButton(Dialog prompt, int index) {
        ViewGroup content = (ViewGroup) prompt.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void ratePromptComesAtTheFifthSaveAndOnlyRateSetsItsFlag() throws IOException {
        PhotoActivity editor = editorWithPhoto(60, 40);
        // Four saves leave no dialog, and the fifth brings it, through the save count rule in
        // PhotoActivity.save.
        for (int save = 1; save <= 4; save++) {
            editor.findViewById(R.id.btn_save).performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        editor.findViewById(R.id.btn_save).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        // "Remind me later" only closes it.
        rateButton(prompt, 2).performClick();
        assertFalse(prompt.isShowing());
        // Remind me later leaves the dontshowagain flag unset in the apprater preferences.
        assertFalse(editor.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));

        AppRater.showRateDialog(editor);
        prompt = ShadowDialog.getLatestDialog();
        // Rate closes the prompt, opens the app's store page and sets the flag.
        rateButton(prompt, 1).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=com.ca.photo.live.selfie", shadowOf(editor).getNextStartedActivity().getDataString());
        assertTrue(editor.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));

        AppRater.showRateDialog(editor);
        // With the flag set, showRateDialog opens no new dialog, so the latest one is still the
        // old prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }
}
