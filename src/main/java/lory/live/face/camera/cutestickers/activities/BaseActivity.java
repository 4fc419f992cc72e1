/*
 * Base activity that places AdMob banners and interstitials according to the user's consent
 * status, and passes a bitmap between screens through a static field. Each onResume initializes
 * Mobile Ads and loads a new interstitial, which showInterstitial displays only once it has
 * loaded. checkForConsent asks the consent SDK for the current status. The result, or the result
 * of a consent form opened by requestConsent, leads to showPersonalizedAds or
 * showNonPersonalizedAds. Both put one banner into the static linearAdsBanner container of
 * whichever home, save-share, mirror or collage activity is the context. The static strings hold
 * permission dialog texts, and DialogType lists the dialog kinds.
 */
package lory.live.face.camera.cutestickers.activities;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

import lory.live.face.camera.cutestickers.R;
import lory.live.face.camera.cutestickers.utils.Constants;

public class BaseActivity extends AppCompatActivity {

    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    /**
     * Manifest here is the imported android.Manifest, so these are platform permission names, not
     * values from the app's own Manifest class.
     */
    String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    String READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;


    static String mCancel = "Cancel";
    static String mGrantPermissions = "Grant Permissions";
    static String mGoToSettings = "Go To Settings";

    /**
     * Limited by the DialogType annotation to DIALOG_DENY or DIALOG_NEVER_ASK. The check is made
     * by lint only, not at runtime.
     */
    static @DialogType
    int mDialogType;
    static String mPermissionRejectWarning = "Cannot Proceed Without Permissions";
    static String mRequestPermissions = "We are requesting the cutestickers and Gallery permission as it is absolutely necessary for the app to perform it's functionality.\nPlease select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";
    static String mRequsetSettings = "You have rejected the cutestickers and Gallery permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device.\nPlease select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";

    /**
     * Holds the most recently created banner. It is replaced each time a banner is built.
     */
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    /**
     * Uses the publisher id from resources. PERSONALIZED leads to a personalized banner and
     * NON_PERSONALIZED to a non-personalized one. UNKNOWN opens the consent form when the user is
     * in the EEA or the location is unknown, and otherwise shows personalized ads. If the update
     * fails, the failure is only logged and no banner is added.
     */
    public void checkForConsent(final Context context) {
        String[] publisherIds = {getResources().getString(R.string.publisherIds)};
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                switch (consentStatus) {
                    case PERSONALIZED:
                        showPersonalizedAds(context);

                        Log.e("tagConsent", "PERSONALIZED");

                        break;
                    case NON_PERSONALIZED:

                        Log.e("tagConsent", "NON_PERSONALIZED");

                        showNonPersonalizedAds(context);

                        break;
                    case UNKNOWN:

                        Log.e("tagConsent", "UNKNOWN");
                        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                            requestConsent(context);

                        } else {
                            showPersonalizedAds(context);
                        }
                        break;

                }
            }


            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.e("tagConsent", "Failed to update consent information ");
            }


        });
        // Forces the consent SDK to treat the device as being in the EEA. It is set after the
        // update request above has been issued.
        ConsentInformation.getInstance(context).
                setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    }

    /**
     * Builds a new interstitial on every call and drops the previous one, then starts loading it
     * with the unit id from Constants. It is declared to throw Exception, and onResume catches and
     * prints anything thrown.
     */
    void loadFullScreenAds() throws Exception {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.ADS_ADMOB_FULLSCREEN_ID);
        AdRequest mRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(mRequest);

        // The listener is attached after loadAd. Its overrides add nothing beyond the superclass
        // behavior.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {

                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
            }
        });
    }

    private ConsentForm consentForm;

    /**
     * Builds a form that offers both personalized and non-personalized options. Loading is
     * asynchronous, and the form is shown from onConsentFormLoaded. When the form closes, the
     * status is handled as in checkForConsent, with two differences. UNKNOWN outside the EEA falls
     * back to non-personalized ads here rather than personalized ones. UNKNOWN inside the EEA
     * calls this method again, which builds and loads a new form.
     */
    public void requestConsent(final Context context) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        showForm();
                        Log.d("TAG", "form is loaded");
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        switch (consentStatus) {
                            case PERSONALIZED:
                                showPersonalizedAds(context);

                                break;
                            case NON_PERSONALIZED:

                                showNonPersonalizedAds(context);

                                break;
                            case UNKNOWN:

                                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                                    requestConsent(context);

                                } else {
                                    showNonPersonalizedAds(context);
                                }
                                break;


                        }

                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        // Each call replaces consentForm, and showForm shows whichever form was stored last.
        consentForm.load();
    }


    /**
     * Shows the stored form, or only logs if no form has been built yet.
     */
    private void showForm() {
        if (consentForm == null) {
            Log.d("TAG", "form is null");

        } else if (consentForm != null) {
            Log.d("TAG", "form ~show ");

            consentForm.show();

        } else {
            Log.d("TAG", "Form isnt't showing");

        }
    }

    /**
     * Does nothing when offline. The container is chosen by the context's activity type, so the
     * context must be one of the four activities listed, and that activity's static container must
     * already be set.
     */
    private void showNonPersonalizedAds(final Context context) {
        if (isOnline()) {

            mAdView = new AdView(context);

            LinearLayout linearAdsBanner = null;
            if (context instanceof HomeScreenActivity) {
                linearAdsBanner = HomeScreenActivity.linearAdsBanner;

            } else if (context instanceof SaveShareImageActivity) {
                linearAdsBanner = SaveShareImageActivity.linearAdsBanner;

            } else if (context instanceof MirrorImageActivity) {
                linearAdsBanner = MirrorImageActivity.linearAdsBanner;

            } else if (context instanceof CreateCollageActivity) {
                linearAdsBanner = CreateCollageActivity.linearAdsBanner;

            }

            // A banner is added only when the container is empty, so repeated consent callbacks do
            // not stack banners.
            if (linearAdsBanner.getChildCount() <= 0) {

                mAdView = new AdView(context);
                // The home screen gets a medium rectangle. All other screens get a smart banner.
                if (context instanceof HomeScreenActivity) {
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                } else {
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                }
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);

                // Adds the "npa" extra through the AdMob adapter so this request is served without
                // personalization.
                Bundle extras = getNonPersonalizedAdsBundle();


                AdRequest mRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                // The view is added to the container before loading starts, so the ad appears when
                // it arrives.
                linearAdsBanner.addView(mAdView);
                mAdView.loadAd(mRequest);
            }
        }

    }

    /**
     * Shared by every activity through the static setter and getter. It keeps a reference to the
     * bitmap until it is replaced.
     */
    static Bitmap globalBitmap;

    public static void setFinalCropedImage(Bitmap globalBitmap) {
        BaseActivity.globalBitmap = globalBitmap;
    }

    /**
     * Source retention means these constants are checked only at compile time. Values are 0 for
     * deny and 1 for never ask.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DialogType.DIALOG_DENY, DialogType.DIALOG_NEVER_ASK})
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;
    }

    public static Bitmap getFinalCropedImage() {
        return globalBitmap;
    }

    /**
     * Returns true while the active network is connected or connecting. It returns false when
     * there is no active network or when any exception is thrown during the lookup.
     */
    public boolean isOnline() {

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Same container lookup, size choice and empty-container check as showNonPersonalizedAds, but
     * the request carries no extras.
     */
    private void showPersonalizedAds(Context context) {

        if (isOnline()) {

            LinearLayout linearAdsBanner = null;
            if (context instanceof HomeScreenActivity) {
                linearAdsBanner = HomeScreenActivity.linearAdsBanner;

            } else if (context instanceof SaveShareImageActivity) {
                linearAdsBanner = SaveShareImageActivity.linearAdsBanner;

            } else if (context instanceof MirrorImageActivity) {
                linearAdsBanner = MirrorImageActivity.linearAdsBanner;

            } else if (context instanceof CreateCollageActivity) {
                linearAdsBanner = CreateCollageActivity.linearAdsBanner;

            }

            if (linearAdsBanner.getChildCount() <= 0) {

                mAdView = new AdView(context);
                if (context instanceof HomeScreenActivity) {
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                } else {
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                }
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);

                AdRequest mRequest = new AdRequest.Builder().build();
                linearAdsBanner.addView(mAdView);
                mAdView.loadAd(mRequest);
            }
        }

    }

    /**
     * The bundle holds "npa" set to "1", and it is attached to the request through AdMobAdapter.
     */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Runs on every resume. It initializes Mobile Ads with the app id from resources, then loads a
     * new interstitial, printing any failure rather than stopping the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        try {
            loadFullScreenAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad only if ads are enabled, the ad type is "admob" and the current interstitial
     * has finished loading. Otherwise the call does nothing and nothing is queued.
     */
    public void showInterstitial() {
        if (Constants.ADS_STATUS && Constants.ADS_TYPE.equals("admob")) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

    }

}
