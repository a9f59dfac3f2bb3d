/*
 * Shows a dialog asking the user to rate the app and opens the app's store listing. showRateDialog
 * reads the private "apprater" preferences and builds the dialog only while the "dontshowagain"
 * flag is unset. The rate button opens the listing through openMarket, then sets that flag so
 * later calls show nothing. "Remind me later" only closes the dialog, so the next call shows it
 * again.
 */
package com.ca.photo.live.selfie;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater extends Activity {

    /**
     * Reassigned on every showRateDialog call and read later by the rate button's handler, so the
     * handler writes through whichever editor was assigned last.
     */
    static SharedPreferences.Editor editor;

    public static void openMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // When no store app can handle the market: link, the exception is only logged and nothing
        // opens.
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void showRateDialog(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        editor = prefs.edit();


        // The default of false makes the dialog appear on the first call.
        if (!prefs.getBoolean("dontshowagain", false)) {
            final Dialog dialog = new Dialog(context);
            dialog.setTitle("Rate " + context.getResources().getString(R.string.app_name));

            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(context);
            tv.setText("If you enjoy using my app, please take a moment to rate it. Thanks for your support!");
            tv.setWidth(240);
            tv.setPadding(10, 10, 10, 10);
            ll.addView(tv);

            Button b1 = new Button(context);
            b1.setText("Rate " + context.getResources().getString(R.string.app_name));
            b1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openMarket(context);

                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }

                    dialog.dismiss();
                }
            });
            ll.addView(b1);

            Button b2 = new Button(context);
            b2.setText("Remind me later");
            b2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ll.addView(b2);

            dialog.setContentView(ll);
            dialog.show();
        }

    }
}
