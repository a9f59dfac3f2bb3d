/*
 * Drives the home screen under Robolectric. It checks that start-up creates the app folder, that
 * the buttons open their screens or store pages, that Help requests and shows an interstitial, and
 * that the image loader callback handles misses and recycles bitmaps. start builds MainActivity
 * through its whole start-up, and onlyHandled narrows which view intents can resolve. nextUri and
 * logged read back what the activity started or logged. onlyHandled must run before the click it
 * is meant to affect.
 */
package com.ca.photo.live.selfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ca.photo.live.selfie.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets only intents for the given Uri find an activity; the rest throw ActivityNotFoundException. */
    private void onlyHandled(String uri) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Viewer";
        // The resolve info is keyed on a VIEW intent with exactly this Uri, so once checking is
        // on, a view intent for any other Uri finds no activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * Each call removes the intent it returns, so repeated calls walk through the started
     * activities in order; null means nothing more was started.
     */
    private String nextUri(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void homeScreenMakesItsFolderAndButtonsOpenTheirScreens() {
        File mainDir = new File(Constant.MAIN_DIR);
        // Deleting the folder first, which only works while it is empty, lets the assertion show
        // that start-up creates it.
        mainDir.delete();
        MainActivity activity = start();
        assertTrue(mainDir.isDirectory());

        ShadowActivity shadow = shadowOf(activity);
        // Each getNextStartedActivity call consumes one intent, so every click is checked before
        // the next one.
        activity.findViewById(R.id.btn_editor_camera).performClick();
        assertEquals(CameraActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_editor_photo).performClick();
        assertEquals(PhotoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_help).performClick();
        Intent help = shadow.getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The interstitial is requested, and the listener shows it once it has loaded.
        assertTrue(logged("InterstitialAd", "loadAd"));
        assertTrue(logged("InterstitialAd", "show"));

        // The help screen is built from the very intent the Help button sent.
        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        ViewGroup content = (ViewGroup) helpScreen.findViewById(android.R.id.content);
        // HelpActivity sets a single TextView as its content, so that view is the first child.
        assertEquals(helpScreen.getString(R.string.help_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    /**
     * True when any log line under the tag has exactly this message.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void moreAppsOpensTheStoreSearchOrFallsBackToTheWebPage() {
        // Only the web page resolves here, so the click falls back to it.
        onlyHandled("http://play.google.com/store/apps/developer?id=Example Studio");
        MainActivity activity = start();
        activity.findViewById(R.id.btn_more).performClick();
        assertEquals("http://play.google.com/store/apps/developer?id=Example Studio", nextUri(activity));

        // The earlier registration stays, so both Uris now resolve and the click takes the store
        // search.
        onlyHandled("market://search?q=pub:Example Studio");
        activity.findViewById(R.id.btn_more).performClick();
        assertEquals("market://search?q=pub:Example Studio", nextUri(activity));
    }

    @Test
    public void promoTileOpensItsStorePageAndOnlyLogsWithoutAStore() {
        // Without activity checking, Robolectric records any started intent, so the tile's store
        // link shows up.
        MainActivity activity = start();
        activity.findViewById(R.id.promo_app3).performClick();
        assertEquals("market://details?id=com.cv.camera.collage", nextUri(activity));

        // With checking on and nothing registered, the second tile's intent cannot resolve; the
        // click starts nothing and leaves a log line under the MainActivity tag.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.promo_app5).performClick();
        assertNull(nextUri(activity));
        assertFalse(ShadowLog.getLogsForTag("MainActivity").isEmpty());
    }

    @Test
    public void imageLoaderGivesNullForAMissingAssetAndRecyclesWhenDone() {
        MainActivity activity = start();
        // A missing asset gives null rather than an exception.
        assertNull(activity.loadImageCallback.loadImage("missing.png", null));

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The callback recycles the bitmap it is handed once loading is done.
        activity.loadImageCallback.loadImageOK(bitmap, null);
        assertTrue(bitmap.isRecycled());
    }
}
