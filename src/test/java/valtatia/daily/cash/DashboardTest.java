/*
 * Robolectric tests of the Dashboard screen, each starting from a logged-in user with 120 points
 * seeded in setUp. The tap helper clicks a view in the latest showing dialog, or else in the
 * dashboard, and pops the next started intent, so the menu, logout and exit flows run through
 * their dialogs. The tests cover the point display, the five ad-routed buttons, play, the menu
 * entries, logout and the back-button exit dialog.
 */
package valtatia.daily.cash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static valtatia.daily.cash.ScreensTest.opens;
import static valtatia.daily.cash.SpinWheelTest.idle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private ActivityController<Dashboard> controller;
    private Dashboard dashboard;

    @Before
    public void setUp() {
        // Robolectric plays no sound unless told the click sound's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("88", Context.MODE_PRIVATE).edit().putString("point", "120").commit();
        app.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putString("name", "Ann").putString("loginType", "Google").commit();
        // setup drives create, start and resume, so onResume has run before each test.
        controller = Robolectric.buildActivity(Dashboard.class).setup();
        dashboard = controller.get();
    }

    /** Taps a view of the dashboard or of its showing dialog; returns the screen started. */
    private Intent tap(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog != null && dialog.isShowing() ? dialog.findViewById(id) : dashboard.findViewById(id)).performClick();
        // getNextStartedActivity removes the intent from the queue, so each tap sees only its own
        // start, and null means nothing was started.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void showsPointsAndRefreshesOnResume() {
        TextView tvPoints = dashboard.findViewById(R.id.tvPoints);
        assertEquals("120 Pt", tvPoints.getText().toString());
        dashboard.getSharedPreferences("88", Context.MODE_PRIVATE).edit().putString("point", "125").commit();
        // Pausing and resuming makes the screen read the point value again, as the 125 shows.
        controller.pause().resume();
        assertEquals("125 Pt", tvPoints.getText().toString());
    }

    @Test
    public void routedButtonsOpenTheirScreenAfterInterstitial() {
        int[] ids = {R.id.imgHelp, R.id.imgRate, R.id.imgShare, R.id.imgDailyReward, R.id.imgGetMoreSpin};
        Class<?>[] screens = {Help.class, RateUs.class, Share.class, DailyReward.class, GetMoreSpin.class};
        for (int i = 0; i < ids.length; i++) {
            opens(screens[i], tap(ids[i]));
            // The interstitial is used up: a second tap before the next one loads opens the screen at once.
            opens(screens[i], tap(ids[i]));
            // Runs pending main-thread work between buttons, so each pair of taps begins in the
            // state its first tap expects.
            idle(0);
        }
    }

    @Test
    public void playOpensSpinWheelWithoutInterstitial() {
        // The intent this tap returns is thrown away but has already been popped, so the next
        // tap's result is only the SpinWheel start.
        tap(R.id.imgHelp); // uses up the loaded interstitial
        opens(SpinWheel.class, tap(R.id.imgPlay));
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        int[] ids = {R.id.imgMyProfile, R.id.imgWithdraw, R.id.imgContactUs, R.id.imgFaqs, R.id.imgPrivacyPolicy};
        Class<?>[] screens = {MyProfile.class, Redeem.class, ContactUs.class, FAQs.class, WebViewActivity.class};
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            tap(R.id.imgMenu);
            intent = tap(ids[i]);
            opens(screens[i], intent);
            // Choosing an entry must also close the menu dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // The last entry, the privacy policy, must hand WebViewActivity its title.
        assertEquals("Privacy Policy", intent.getStringExtra("title"));
    }

    @Test
    public void logoutAsksThenClearsUserDataAndOpensLogin() {
        SharedPreferences userData = dashboard.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        tap(R.id.imgMenu);
        tap(R.id.imgLogOut);
        // No starts nothing and leaves the login flag set.
        assertNull(tap(R.id.btnNo));
        assertTrue(userData.getBoolean("isLogin", false));
        tap(R.id.imgMenu);
        tap(R.id.imgLogOut);
        opens(Login.class, tap(R.id.btnYes));
        // Yes empties UserData completely, not just isLogin.
        assertTrue(userData.getAll().isEmpty());
        assertEquals("Logged Out", ShadowToast.getTextOfLatestToast());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void backOpensExitDialog() {
        dashboard.onBackPressed();
        // btnBack only closes the dialog, and the dashboard stays open.
        assertNull(tap(R.id.btnBack));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        Intent market = tap(R.id.btnRateUs);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Rate Us targets the store app through a market: URI for this package.
        assertEquals("market://details?id=valtatia.daily.cash", market.getDataString());
        dashboard.onBackPressed();
        tap(R.id.btnExit);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void rateUsFallsBackToWebStore() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any intent no
        // activity resolves. Only the http store URL gets a resolver, so the market: start fails
        // and the dashboard falls back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=valtatia.daily.cash"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(web, browser);
        dashboard.onBackPressed();
        assertEquals(web.getData(), tap(R.id.btnRateUs).getData());
    }
}
