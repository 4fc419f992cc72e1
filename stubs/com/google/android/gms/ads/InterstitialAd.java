/*
 * Stand-in for the mobile ads SDK's InterstitialAd (not served by any registry here; ad services
 * are not rebuilt): loads later without a network, and show() reports that the ad opened. A shown
 * ad is used up until the next load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener set by the time the ad arrives hears of it, even when set after this call. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                // onAdClosed never follows here; the SDK calls it when the ad is dismissed.
                adListener.onAdOpened();
            }
        }
    }
}
