/*
 * Home screen that routes to the camera, photo editor and help screens, opens store pages,
 * registers an asset loader with the CGE native library and loads ads. onCreate runs prepare,
 * doSetup, prepareCGE and prepareAD in that order, and each of these catches and logs any
 * exception, so a missing view or a failed step does not stop the later ones. prepareAD creates
 * the interstitial, but only showAd requests it, and the listener shows it as soon as it loads.
 * onActivityResult decodes a picked or captured image into the bitmap field, and handleBitmap
 * downscales it when it is too large.
 */
package com.ca.photo.live.selfie;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ca.photo.live.selfie.utils.Constant;
import com.ca.photo.live.selfie.utils.ImageManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class MainActivity extends Activity {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Holds the latest picked or captured image, and handleBitmap may replace it with a downscaled
     * copy.
     */
    private Bitmap bitmap;
    private InterstitialAd interstitial;

    /**
     * The native library asks for images by name. They are decoded from the app's assets, and null
     * is returned when the asset cannot be opened.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("wysaid", "ss: " + name);

            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("wysaid", "Can not open file " + name);
                return null;
            }

            // decodeStream returns null for data it cannot decode, so the caller may also get null
            // here.
            Bitmap bmp = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bmp;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("wysaid", "recycle or cache");
            // Recycles the bitmap once the library reports it loaded, so it cannot be drawn or
            // reused afterwards.
            bmp.recycle();
        }
    };

    private void prepareCGE() {
        try {
            // Passes null as the extra argument, and neither callback method uses its arg.
            CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, and the layout must be set
        // before prepare looks up its views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_test);

        prepare();
        doSetup();
        prepareCGE();
        prepareAD();
    }

    public void doSetup() {
        try {
            File tmpDir = new File(Constant.MAIN_DIR);
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public void prepareAD() {
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // The interstitial field stays null if anything above throws, and showAd's catch then
            // logs the failed call.
            interstitial = new InterstitialAd(MainActivity.this);
            interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            // Show the interstitial as soon as it has loaded
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Because show runs from the load callback, the ad appears over whatever
                    // screen is current when loading finishes, such as the help screen opened just
                    // before.
                    interstitial.show();
                }
            });

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Only starts a load, and displaying is left to the listener set in prepareAD.
     */
    public void showAd() {
        try {
            AdRequest adRequestInterstitial = new AdRequest.Builder().build();
            interstitial.loadAd(adRequestInterstitial);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    private void prepare() {
        try {
            LinearLayout btn_camera = (LinearLayout) findViewById(R.id.btn_editor_camera);
            btn_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                    startActivity(intent);
                }
            });

            LinearLayout btn_editor = (LinearLayout) findViewById(R.id.btn_editor_photo);
            btn_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, PhotoActivity.class);
                    startActivity(intent);
                }
            });

            LinearLayout btn_help = (LinearLayout) findViewById(R.id.btn_help);
            btn_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, HelpActivity.class);
                    startActivity(intent);
                    // The help screen starts first, so the interstitial loads and then appears on
                    // top of it.
                    showAd();
                }
            });

            LinearLayout btn_more = (LinearLayout) findViewById(R.id.btn_more);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tries the store app's publisher search first, and falls back to the
                    // publisher page on the Play website when no app handles market: links.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example Studio")));
                    }
                }
            });

            // Each promo view opens one package's store listing, and the mapping goes by view id,
            // not by the order the ids are numbered.
            findViewById(R.id.promo_app0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkApp("com.cv.camera.video.editor");
                }
            });


            findViewById(R.id.promo_app4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkApp("com.cv.camera.editor");
                }
            });

            findViewById(R.id.promo_app5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkApp("com.cv.camera.inpaint");
                }
            });

            findViewById(R.id.promo_app1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkApp("com.cv.camera.mirror.free");
                }
            });

            findViewById(R.id.promo_app2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkApp("com.cv.camera.warp");
                }
            });

            findViewById(R.id.promo_app3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkApp("com.cv.camera.collage");
                }
            });

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    private void linkApp(String pkg) {
        try {
            // Any failure, including the absence of a store app, is only logged, so the tap then
            // does nothing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e2) {
            Log.e(TAG, Log.getStackTraceString(e2));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, leave the current bitmap
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.PHOTO_SELECT_CODE:
                    // The picker returns a content URI, which loadImage decodes before the size
                    // check.
                    loadImage(data.getData());
                    handleBitmap();
                    break;

                case 2:
                    // Request code 2 reads the image from the fixed camera temp path instead of
                    // the intent, so data is not used here.
                    bitmap = BitmapFactory.decodeFile(Constant.CAMERA_TMP_IMAGE_PATH);
                    setBitmap(bitmap, true);

                    handleBitmap();
                    break;
            }
        }
    }

    /**
     * Expects bitmap to be non-null. When decoding failed, BitmapFactory gives null and getWidth
     * would throw.
     */
    private void handleBitmap() {
        // Downscales only when either side exceeds the editor's limit. ImageManager picks the
        // target width and height.
        if (bitmap.getWidth() > Constant.MAX_WIDTH || bitmap.getHeight() > Constant.MAX_HEIGHT) {
            // The returned array is used as the width at index 0 and the height at index 1, and
            // the field is reassigned to the new bitmap.
            int[] sizes = ImageManager.getResizedDim(bitmap);
            bitmap = ImageManager.getResizedBitmap(bitmap, sizes[0], sizes[1]);
        }
    }

    private void loadImage(Uri data) {
        InputStream stream = null;
        try {
            // A FileNotFoundException from opening the URI is only printed, which leaves bitmap as
            // it was and stream null.
            stream = getContentResolver().openInputStream(data);
            bitmap = BitmapFactory.decodeStream(stream);
            setBitmap(bitmap, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The stream is closed after decoding, whether or not the decode produced a bitmap.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setBitmap(Bitmap bm, boolean resetCache) {
        bitmap = bm;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
