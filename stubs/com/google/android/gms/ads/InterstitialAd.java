// A stand-in for the ad service's InterstitialAd: with no ad network, a request fills at once, and
// show() logs, unloads and closes the ad at once through the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once; the real ad waits for the user to dismiss it.
     */
    public void show() {
        Log.i("InterstitialAd", "Interstitial ad shown");
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
