/*
 * Robolectric tests of the ad screens: launch from the manifest, a copy under another package, the
 * declared message permission, the consent form, banner size per consent state, no network, and
 * the interstitial. Screens open through open, which drains the main looper, and banners are read
 * from each screen's static container and measured 480 px wide.
 */
package lory.live.face.camera.cutestickers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lory.live.face.camera.cutestickers.Manifest;
import lory.live.face.camera.cutestickers.R;
import lory.live.face.camera.cutestickers.Start;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A home screen installed under another package name. */
    public static class CopiedHomeScreenActivity extends HomeScreenActivity {
        /**
         * Makes the screen run under a package name other than the app's.
         */
        @Override
        public String getPackageName() {
            return "com.example.copied.stickers";
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs callbacks the stubs post to the main looper, such as the consent answer, the form
        // load and the interstitial load.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int dp(int value) {
        // Matches the AdView stub's Math.round(dp * density); at density 1.5, dp(50) is 75.
        return Math.round(value * app.getResources().getDisplayMetrics().density);
    }

    /**
     * Measures the container's first child at exactly 480 px wide with unbounded height; an ad
     * view that never loaded measures zero, and a full-width size takes the 480.
     */
    private static View measuredBanner(LinearLayout container) {
        View ad = container.getChildAt(0);
        ad.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return ad;
    }

    @Test
    public void launcherOpensHomeScreenUnderItsPackage() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof HomeScreenActivity);
        assertEquals("lory.live.face.camera.cutestickers", activity.getPackageName());
        assertFalse(activity.isFinishing());
        assertSame(activity.findViewById(R.id.linearAdsBanner), HomeScreenActivity.linearAdsBanner);
    }

    @Test
    public void packageCheckFinishesACopyUnderAnotherPackage() {
        assertTrue(open(CopiedHomeScreenActivity.class).isFinishing());
    }

    @Test
    public void packageDeclaresItsC2dMessagePermission() throws Exception {
        assertEquals(app.getPackageName(),
                app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
    }

    @Test
    public void consentFormChoiceFillsHomeBannerOnce() {
        HomeScreenActivity home = open(HomeScreenActivity.class);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // No banner exists while the form awaits a choice.
        assertEquals(0, HomeScreenActivity.linearAdsBanner.getChildCount());

        // The negative button stores NON_PERSONALIZED and reports the form closed; idling then
        // runs any work that posts.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, HomeScreenActivity.linearAdsBanner.getChildCount());
        View ad = measuredBanner(HomeScreenActivity.linearAdsBanner);
        // Here the banner is MEDIUM_RECTANGLE, 300 by 250 dp.
        assertEquals(dp(300), ad.getMeasuredWidth());
        assertEquals(dp(250), ad.getMeasuredHeight());

        // A second check with the choice now stored must not add another ad view.
        home.checkForConsent(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, HomeScreenActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void givenConsentShowsSmartBannerWithoutForm() {
        // Stored before opening, so the consent answer is PERSONALIZED and no form appears.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        open(MirrorImageActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        View ad = measuredBanner(MirrorImageActivity.linearAdsBanner);
        // SMART_BANNER takes the full measured width, 480, and is 50 dp tall.
        assertEquals(480, ad.getMeasuredWidth());
        assertEquals(dp(50), ad.getMeasuredHeight());
    }

    @Test
    public void noBannerWithoutActiveNetwork() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // Null active network info means no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(SaveShareImageActivity.class);
        assertEquals(0, SaveShareImageActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void interstitialLoadedOnResumeOpensOnce() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        CreateCollageActivity collage = open(CreateCollageActivity.class);
        // Already loaded because open idled the looper after the load was posted during startup.
        assertTrue(collage.mInterstitialAd.isLoaded());
        // One-element array, since the anonymous listener can only capture effectively final
        // locals.
        int[] opened = {0};
        collage.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }
        });
        collage.showInterstitial();
        collage.showInterstitial();
        // The stub's show clears loaded, and with the looper not idled no new load can land, so
        // the second call opens nothing.
        assertEquals(1, opened[0]);
    }
}
