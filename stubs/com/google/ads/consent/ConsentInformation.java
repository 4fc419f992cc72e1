/*
 * Stand-in for the ad consent SDK's ConsentInformation (not served by any registry here; ad
 * services are not rebuilt): the app's consent status, kept in its preferences. No network.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
    }

    /** One per app: every instance reads and writes the same application preferences. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Answers later with the status held, as the real answer comes back later. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // publisherIds is ignored and onFailedToUpdateConsentInfo is never called, unlike the
        // SDK's network request.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(
                ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()))));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString("status", consentStatus.name()).apply();
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        preferences.edit().putString("geography", debugGeography.name()).apply();
    }

    /** Nothing here tells the location, so it is unknown unless a debug geography is outside the EEA. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return !DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA.name().equals(preferences.getString("geography", null));
    }
}
