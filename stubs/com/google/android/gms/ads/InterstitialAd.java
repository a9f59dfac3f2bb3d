// Stand-in for the ad service's full-screen ad (not served here): a request loads at once and is
// reported to the listener; each call is only logged, nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        Log.i(TAG, "setAdUnitId " + adUnitId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show() {
        Log.i(TAG, "show");
    }
}
