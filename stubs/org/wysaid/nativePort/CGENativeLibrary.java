// Stand-in for the native GPU filter library (not served here, and its renderer can't run on the
// JVM): it keeps the image loader it is given, and a filter returns an unchanged copy of the photo.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.util.Log;

public class CGENativeLibrary {
    private static final String TAG = "CGENativeLibrary";

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        Log.i(TAG, "filter " + intensity + ": " + config);
        return bmp.copy(bmp.getConfig(), false);
    }
}
