/*
 * Checks where the splash leads: with no saved login it opens Login, and with isLogin true in
 * UserData it opens Dashboard. Each test builds a fresh LauncherScreen and waits for it to finish.
 */
package valtatia.daily.cash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherScreenTest {

    /** Waits (at most 10 s) for the splash to finish; returns the screen it opened. */
    private static Intent next(LauncherScreen splash) throws Exception {
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            // Real sleeping is needed because the splash opens its next screen from its own
            // thread, while idling only runs work already posted to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the splash has not finished within the wait.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLogin() throws Exception {
        LauncherScreen splash = Robolectric.buildActivity(LauncherScreen.class).setup().get();
        assertEquals(Login.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void loggedInOpensDashboard() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogin", true).commit();
        LauncherScreen splash = Robolectric.buildActivity(LauncherScreen.class).setup().get();
        assertEquals(Dashboard.class.getName(), next(splash).getComponent().getClassName());
    }
}
