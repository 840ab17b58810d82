/*
 * Drives the SpinWheel activity under Robolectric through its SharedPreferences file "88", where
 * "SPIN" holds the remaining chances and "point" the score, both stored as strings. Each test
 * seeds those values, builds the activity and clicks its views. It then advances the main looper
 * clock so that posted work runs, such as the ad stubs' loads and the wheel's timed stop. Dialogs
 * are read from ShadowDialog's latest dialog, so a helper only finds a view in the newest one.
 */
package valtatia.daily.cash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {

    /** Robolectric's MediaPlayer plays only sources it is told about; the app's sounds are real WAVs. */
    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("88", Context.MODE_PRIVATE);
    }

    /**
     * Depth-first search from v for a TextView whose whole text equals text, giving the first
     * match in pre-order or null; the instanceof test in the loop condition keeps plain views out
     * of the child loop.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Searches only the newest dialog; if no dialog was ever shown, getLatestDialog gives null and
     * this throws.
     */
    static View dialogView(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Moves the main looper's clock on by ms and runs every task due by then; idle(0) runs only
     * what is already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private SpinWheel launch(Intent intent, String spin) {
        // commit writes at once, so onCreate reads this SPIN value; setup brings the activity to
        // resumed, and idle(0) then delivers the loads the ad stubs posted.
        prefs().edit().putString("SPIN", spin).commit();
        SpinWheel a = Robolectric.buildActivity(SpinWheel.class, intent).setup().get();
        idle(0);
        return a;
    }

    private static void click(SpinWheel a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void luckySpinAddsPointsThenInterstitialOfEachNetworkRestarts() {
        prefs().edit().putString("point", "40").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpinWheel.class);
        // The restarted screen counts FBADMOBWORK up again, so the two rounds use both networks.
        for (int round = 0; round < 2; round++) {
            SpinWheel a = launch(intent, "5");
            click(a, R.id.clickimage);
            Dialog popup = ShadowDialog.getLatestDialog();
            dialogView("3").performClick();
            assertFalse(popup.isShowing());
            assertEquals("3", a.spinnercounter.getText().toString());

            int before = Integer.parseInt(prefs().getString("point", null));
            // Clicked without idling, so the state before the wheel's timed stop can be checked.
            a.findViewById(R.id.btnSPin).performClick();
            // The chance is saved before the wheel turns; the points only when it stops.
            assertEquals("4", prefs().getString("SPIN", null));
            assertEquals("" + before, prefs().getString("point", null));
            assertArrayEquals(new int[]{0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 11}, a.number);
            // 4100 ms lets the timed stop run. The final rotation is five turns plus the target
            // slot at 30 degrees each, so targetnumber 2 gives 1800 + (360 - 60) % 360 = 2100.
            idle(4100);
            assertEquals(1800 + (360 - a.targetnumber * 30) % 360, a.findViewById(R.id.lwv).getRotation(), 0.01);
            int won = Integer.parseInt(prefs().getString("point", null)) - before;
            // Points are awarded in steps of 5 from 5 to 30, so the difference must be one of
            // those six values.
            assertTrue("won " + won, won >= 5 && won <= 30 && won % 5 == 0);
            Dialog spin = ShadowDialog.getLatestDialog();
            assertNotNull(dialogView("You got " + won + " points! Press Ok."));

            assertFalse(a.isFinishing());
            dialogView("OK").performClick();
            assertFalse(spin.isShowing());
            assertTrue(a.isFinishing());
            intent = shadowOf(a).getNextStartedActivity();
            assertEquals(SpinWheel.class.getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void outOfSpinsWatchLoadsVideoThenRewardsAndSpins() {
        SpinWheel a = launch(null, "5");
        // Seeded after launch, so only the click sees one chance left and no points, and that
        // click opens the out-of-spins dialog.
        prefs().edit().putString("SPIN", "1").putString("point", "0").commit();
        click(a, R.id.btnSPin);
        Dialog out = ShadowDialog.getLatestDialog();
        assertTrue(out.isShowing());
        dialogView("Watch").performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(dialogView("Loading Ads..."));

        // idle(0) delivers the rewarded video's posted load, which the stub then plays through at
        // once: both dialogs close, SPIN is refilled to 5 and the wheel turns.
        idle(0);
        assertFalse(out.isShowing());
        assertFalse(loading.isShowing());
        assertEquals("5", prefs().getString("SPIN", null));
        idle(4100);
        assertNotEquals("0", prefs().getString("point", null));
        assertNotNull(dialogView("OK"));
    }

    @Test
    public void outOfSpinsLaterDismissesAndPreloadedVideoRewards() {
        SpinWheel a = launch(null, "1");
        click(a, R.id.btnSPin);
        Dialog out = ShadowDialog.getLatestDialog();
        dialogView("Later").performClick();
        assertFalse(out.isShowing());
        assertEquals("1", prefs().getString("SPIN", null));

        // launch's idle(0) already delivered the video load, so this time Watch rewards at once
        // with no looper turn.
        click(a, R.id.btnSPin);
        out = ShadowDialog.getLatestDialog();
        dialogView("Watch").performClick();
        assertFalse(out.isShowing());
        assertEquals("5", prefs().getString("SPIN", null));
    }

    @Test
    public void noLuckyNumberIsRefusedAndBackCloses() {
        SpinWheel a = launch(null, "5");
        a.spinnercounter.setText("none");
        click(a, R.id.btnSPin);
        assertEquals("Please Select Your Lucky Number.", ShadowToast.getTextOfLatestToast());
        // Even after the spin's full time no dialog exists, so the refused spin never started.
        idle(4100);
        assertNull(ShadowDialog.getLatestDialog());

        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }
}
