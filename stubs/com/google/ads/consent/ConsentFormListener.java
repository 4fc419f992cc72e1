/* Stand-in for the ad consent SDK (not served by any registry here): what the consent form reports. */
package com.google.ads.consent;

/**
 * An interface here, unlike the SDK's abstract class, so every method must be implemented.
 */
public interface ConsentFormListener {

    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);
}
