/*
 * Lets the user fetch a photo, try filters on it from a horizontal strip and save the result as a
 * JPEG. onCreate wires up the strip and the Save button, then calls requestPhoto. The answer
 * arrives in onActivityResult, which decodes it through readPhoto, shrinks it if it is too large
 * and shows it. requestPhoto and readPhoto are the pair a subclass overrides to take the photo
 * from elsewhere, as the camera editor does. photo keeps the unfiltered base that every filter
 * starts from, while shown is what save writes; save also counts saves in preferences to decide
 * when to ask for a rating.
 */
package com.ca.photo.live.selfie;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ca.photo.live.selfie.utils.Constant;
import com.ca.photo.live.selfie.utils.ImageManager;

import org.wysaid.nativePort.CGENativeLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo editor: a photo picked from the gallery, the filter strip below it and a Save button.
 */
public class PhotoActivity extends Activity {
    private static final String TAG = PhotoActivity.class.getSimpleName();

    /** The photo as picked, downscaled; each filter starts from it. */
    private Bitmap photo;
    /**
     * The bitmap on screen: photo itself or its latest filtered copy. It stays null until a photo
     * arrives, and save does nothing while it is null.
     */
    private Bitmap shown;
    private ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        photoView = (ImageView) findViewById(R.id.photo_view);

        // The strip's position also indexes Constant.FILTER_STR in the click handler, so that
        // array needs an entry, in the same order, for every filter in Session.filters.
        RecyclerFilterItemAdapter adapter = new RecyclerFilterItemAdapter(Session.filters);
        adapter.SetOnItemClickListener(new RecyclerFilterItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (photo != null) {
                    // Filtering always starts from photo, not from shown, so picking one filter
                    // after another replaces the effect instead of stacking it.
                    show(CGENativeLibrary.filterImage_MultipleEffects(photo, Constant.FILTER_STR[position], 1.0f));
                }
            }
        });
        RecyclerView filterList = (RecyclerView) findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(adapter);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Called last, once the views and listeners exist, so the answer can be shown when it
        // comes back.
        requestPhoto();
    }

    protected void requestPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, Constant.PHOTO_SELECT_CODE);
    }

    /**
     * Returns null on a read error, and BitmapFactory also gives null for data it cannot decode;
     * onActivityResult then shows nothing.
     */
    protected Bitmap readPhoto(Intent data) {
        try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing to edit without a photo: a cancelled pick closes the editor.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        photo = readPhoto(data);
        // An unreadable photo leaves the editor open, and shown keeps whatever it held before.
        if (photo == null) {
            return;
        }
        // Only oversized photos are scaled, and the aspect ratio is kept; for example, a 2400x1600
        // pick is shown at 1200x800.
        if (photo.getWidth() > Constant.MAX_WIDTH || photo.getHeight() > Constant.MAX_HEIGHT) {
            int[] sizes = ImageManager.getResizedDim(photo);
            photo = ImageManager.getResizedBitmap(photo, sizes[0], sizes[1]);
        }
        show(photo);
    }

    private void show(Bitmap bitmap) {
        shown = bitmap;
        photoView.setImageBitmap(bitmap);
    }

    private void save() {
        if (shown == null) {
            return;
        }
        File dir = new File(Constant.PHOTO_DIR);
        dir.mkdirs();
        File file = new File(dir, Constant.FILE_PREFIX + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            shown.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // A failed write returns before the toast, so it neither reports a path nor counts
            // toward the rating prompt.
            return;
        }
        Toast.makeText(this, getString(R.string.saved, file.getPath()), Toast.LENGTH_LONG).show();

        // Every RATE_STEP-th saved photo, up to RATE_MAX_COUNT, asks for a rating.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The count survives restarts in the default preferences and keeps rising past
        // RATE_MAX_COUNT, so no prompt follows once that is passed.
        int count = prefs.getInt(Constant.RATE_COUNT_KEY, 0) + 1;
        prefs.edit().putInt(Constant.RATE_COUNT_KEY, count).apply();
        if (count % Constant.RATE_STEP == 0 && count <= Constant.RATE_MAX_COUNT) {
            AppRater.showRateDialog(this);
        }
    }
}
