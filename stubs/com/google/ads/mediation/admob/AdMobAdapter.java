/*
 * Stand-in for the AdMob mediation adapter, which no registry here serves: only the class that
 * an ad request's network extras are keyed by.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
