package com.ca.photo.live.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.ca.photo.live.selfie.utils.Constant;

import java.io.File;

/**
 * The photo editor with the camera as source: the camera writes to the fixed temporary path.
 */
public class CameraActivity extends PhotoActivity {
    @Override
    protected void requestPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Constant.CAMERA_TMP_IMAGE_PATH)));
        // Request code 2, as MainActivity.onActivityResult reads it.
        startActivityForResult(intent, 2);
    }

    @Override
    protected Bitmap readPhoto(Intent data) {
        return BitmapFactory.decodeFile(Constant.CAMERA_TMP_IMAGE_PATH);
    }
}
