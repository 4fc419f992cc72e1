/* Stand-in for the mobile ads SDK (not served by any registry here): what an ad reports. */
package com.google.android.gms.ads;

/**
 * Only three callbacks here; the SDK's AdListener also has onAdFailedToLoad and others.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
