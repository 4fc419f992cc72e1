/* Stand-in for the ad consent SDK (not served by any registry here): a geography set for testing. */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA, DEBUG_GEOGRAPHY_NOT_EEA
}
