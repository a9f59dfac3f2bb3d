package com.ca.photo.live.selfie.utils;

import android.graphics.Bitmap;

/**
 * Scales photos down to the editor's size limit.
 */
public class ImageManager {

    /**
     * The width and height that fit inside MAX_WIDTH x MAX_HEIGHT with the bitmap's aspect ratio.
     */
    public static int[] getResizedDim(Bitmap bitmap) {
        float scale = Math.min((float) Constant.MAX_WIDTH / bitmap.getWidth(),
                (float) Constant.MAX_HEIGHT / bitmap.getHeight());
        return new int[]{Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale)};
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
