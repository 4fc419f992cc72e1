/*
 * Stand-in for the mobile ads SDK's MobileAds (not served by any registry here; ad services are
 * not rebuilt): there is no ad service to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
