/*
 * Robolectric tests of the smaller screens, one per screen: ad placement, the screens each button
 * starts, and the preference changes behind spins, points and rewards. Small helpers start an
 * activity and idle, tap a view and return the next started intent, assert an intent's target
 * class, and check that an ad container's first child is the expected AdMob view.
 */
package valtatia.daily.cash;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static valtatia.daily.cash.SpinWheelTest.idle;
import static valtatia.daily.cash.SpinWheelTest.prefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void media() {
        // ShadowMediaPlayer needs MediaInfo for every data source; without it, setting the sounds
        // the screens play fails.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        // Runs posted work after setup, so checks made right after start, such as ad, see it done.
        idle(0);
        return a;
    }

    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
        // Returns null when the tap started nothing, as the mail test expects.
        return shadowOf(a).getNextStartedActivity();
    }

    static void opens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    private static void ad(Activity a, int id, Class<?> c) {
        // AdmobAd adds a view only once onAdLoaded fires, so a child of the right class shows that
        // the ad both loaded and landed in the intended container.
        assertEquals(c, ((ViewGroup) a.findViewById(id)).getChildAt(0).getClass());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void getMoreSpinWatchAddsFiveSpins() {
        // SPIN starts at 3 so that the later 8 proves five spins were added, not set.
        prefs().edit().putString("SPIN", "3").commit();
        GetMoreSpin a = start(GetMoreSpin.class, null);
        ad(a, R.id.mFrameLayoutNativeAds, NativeExpressAdView.class);
        // Offline no video loads: the loading dialog closes and no spin is given.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored after the offline try.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.btnWatchVideo).performClick();
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3", prefs().getString("SPIN", null));
        shadowOf(cm).setActiveNetworkInfo(network);
        a.findViewById(R.id.btnWatchVideo).performClick();
        // The loading dialog must be showing before idle and closed after it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(0);
        assertFalse(loading.isShowing());
        // Unlike the daily reward, which sets SPIN to 5, this path adds 5 to the current count: 3
        // + 5 = 8.
        assertEquals("8", prefs().getString("SPIN", null));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("You got 5 free spin! Press Ok.", text(done.findViewById(R.id.tvDescription)));
        done.findViewById(R.id.btnOK).performClick();
        assertFalse(done.isShowing());
    }

    @Test
    public void myProfileShowsUserAndLinks() {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE).edit()
                .putString("name", "Ann").putString("email", "ann@mail.com").commit();
        prefs().edit().putString("point", "120").commit();
        MyProfile a = start(MyProfile.class, null);
        assertEquals("Ann", text(a.findViewById(R.id.tvName)));
        assertEquals("ann@mail.com", text(a.findViewById(R.id.tvEmail)));
        // tvMyCoins shows the plain number, without the " Pt" suffix the toolbars use.
        assertEquals("120", text(a.findViewById(R.id.tvMyCoins)));
        ad(a, R.id.mRelativeBannerAds, AdView.class);
        opens(Share.class, tap(a, R.id.imgReferAndEarn));
        opens(SpinWheel.class, tap(a, R.id.imgGetMoreCoins));
        opens(Redeem.class, tap(a, R.id.imgWithdraw));
    }

    @Test
    public void redeemRefusesBadFormsAndNeedsTenThousandPoints() {
        prefs().edit().putString("point", "10500").commit();
        Redeem a = start(Redeem.class, null);
        ad(a, R.id.mRelativeBannerAds, AdView.class);
        EditText[] f = {a.findViewById(R.id.etName), a.findViewById(R.id.etEmail), a.findViewById(R.id.etNumber)};
        // Each row holds name, email, mobile, the index of the field that must carry the error,
        // and the expected error text.
        String[][] forms = {
                {"", "ann@mail.com", "0123456789", "0", "Please enter name"},
                {"Ann", "", "0123456789", "1", "Please enter your email"},
                {"Ann", "ann.mail.com", "0123456789", "1", "Enter a valid email"},
                {"Ann", "ann@mail.com", "", "2", "Please enter mobile"},
                {"Ann", "ann@mail.com", "12345", "2", "Enter a valid mobile"}};
        for (String[] form : forms) {
            for (int i = 0; i < 3; i++) {
                f[i].setText(form[i]);
                // Clearing errors every round keeps an error left from an earlier row from
                // satisfying this row's check.
                f[i].setError(null);
            }
            tap(a, R.id.imgRedeem);
            assertEquals(form[4], String.valueOf(f[Integer.parseInt(form[3])].getError()));
            // No bad form may open a dialog; Robolectric resets dialogs for each test, so none
            // exists yet.
            assertNull(ShadowDialog.getLatestDialog());
        }
        f[2].setText("0123456789");
        tap(a, R.id.imgRedeem);
        assertEquals("Congratulations!", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));
        // Redeeming takes 10000 points: 10500 - 10000 leaves 500.
        assertEquals("500", prefs().getString("point", null));
        tap(a, R.id.imgRedeem);
        assertEquals("Insufficient Coins", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));
        // With 500 left, the second try is refused and the points stay as they were.
        assertEquals("500", prefs().getString("point", null));
    }

    @Test
    public void shareAsksStorageThenSharesStoreLink() {
        Share a = start(Share.class, null);
        ad(a, R.id.mFrameLayoutNativeAds, NativeExpressAdView.class);
        Intent ask = tap(a, R.id.imgInviteNow);
        // Storage permission is not granted yet, so the invite first goes through the permissions
        // library's activity.
        opens(PermissionsActivity.class, ask);
        PermissionsActivity p = start(PermissionsActivity.class, ask);
        String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(perms, shadowOf(p).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // 0 is PackageManager.PERMISSION_GRANTED for both permissions, and this result makes Share
        // start the chooser.
        p.onRequestPermissionsResult(1, perms, new int[]{0, 0});
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Share wraps the send intent in a chooser, so the real content sits in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=valtatia.daily.cash",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The first share carries a picture stream alongside the link.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // When the picture can't be stored, the link is shared alone.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // Permission is now granted, so this tap starts the chooser directly rather than the
        // permissions screen.
        Intent alone = tap(a, R.id.imgInviteNow).getParcelableExtra(Intent.EXTRA_INTENT);
        // Without a picture, the type is text/plain and the link text is unchanged.
        assertEquals("text/plain", alone.getType());
        assertNull(alone.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), alone.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensStorePage() {
        RateUs a = start(RateUs.class, null);
        ad(a, R.id.mFrameLayoutNativeAds, NativeExpressAdView.class);
        Intent i = tap(a, R.id.imgRateUs);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // RateUs uses the same market: URI as the dashboard's exit dialog.
        assertEquals("market://details?id=valtatia.daily.cash", i.getDataString());
    }

    @Test
    public void helpOpensContactUsWhichSendsMail() {
        Help h = start(Help.class, null);
        ad(h, R.id.mFrameLayoutNativeAds, NativeExpressAdView.class);
        ContactUs a = start(ContactUs.class, tap(h, R.id.imgContactUs));
        Intent mail = tap(a, R.id.btnSendMail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(a.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // From here on, no activity resolves mailto:, so startActivity throws and ContactUs shows
        // a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(a, R.id.btnSendMail));
        assertEquals("No mail app found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqsShowsBanner() {
        // FAQs puts a banner, not a native ad, into mRelativeBannerAds.
        ad(start(FAQs.class, null), R.id.mRelativeBannerAds, AdView.class);
    }

    @Test
    public void dailyRewardClaimsOncePerDay() {
        prefs().edit().putString("SPIN", "0").commit();
        DailyReward a = start(DailyReward.class, null);
        tap(a, R.id.btnClaim);
        // today is computed the same way DailyReward computes it, in US locale and the default
        // time zone.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        assertEquals("5", prefs().getString("SPIN", null));
        assertEquals(today, prefs().getString("rewardDay", null));
        assertEquals("You got 5 spins!", ShadowToast.getTextOfLatestToast());
        // A distinct value, 2, shows that the refused claim leaves SPIN untouched instead of
        // resetting it to 5.
        prefs().edit().putString("SPIN", "2").commit();
        tap(a, R.id.btnClaim);
        assertEquals("Today's reward is already claimed.", ShadowToast.getTextOfLatestToast());
        assertEquals("2", prefs().getString("SPIN", null));
    }

    @Test
    public void mainActivityEveryButtonAnimatesText() {
        MainActivity a = start(MainActivity.class, null);
        View text = a.findViewById(R.id.textView);
        int[] ids = {R.id.btnBlink, R.id.btnBounce, R.id.btnFadeIn, R.id.btnFadeOut, R.id.btnMove,
                R.id.btnRotate, R.id.btnSequential, R.id.btnShake, R.id.btnSlideDown, R.id.btnSlideUp,
                R.id.btnTogether, R.id.btnZoomIn, R.id.btnZoomOut};
        for (int id : ids) {
            // Clearing first makes each assertion see the animation started by this button, not
            // one left over from before.
            text.clearAnimation();
            a.findViewById(id).performClick();
            assertNotNull(text.getAnimation());
        }
    }

    @Test
    public void demoShowsNativeVideoAd() {
        ad(start(Demo.class, null), R.id.frameLayout, NativeExpressAdView.class);
    }

    @Test
    public void webViewShowsTitleAndPrivacyPage() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("title", "Privacy Policy");
        WebViewActivity a = start(WebViewActivity.class, i);
        assertEquals("Privacy Policy", text(a.findViewById(R.id.tvTitle)));
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // open throws IOException if the asset is missing, so this proves the page ships with the
        // app.
        a.getAssets().open("privacy_policy.html").close();
    }
}
