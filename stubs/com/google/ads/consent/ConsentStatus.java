/* Stand-in for the ad consent SDK (not served by any registry here): the user's consent choice. */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
