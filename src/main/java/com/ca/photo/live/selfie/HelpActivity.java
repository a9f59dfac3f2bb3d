package com.ca.photo.live.selfie;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Help screen: a short text on how to use the app.
 */
public class HelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        text.setText(R.string.help_text);
        setContentView(text);
    }
}
