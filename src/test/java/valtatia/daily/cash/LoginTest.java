/*
 * Drives Login's Google sign-in from end to end under Robolectric. The button's for-result intent
 * is run as a StandInSignInActivity, whose form is filled and answered, and its result is fed back
 * to Login. The tests check what UserData holds and which screen opens after success, cancel, no
 * network, and terms and privacy links delivered as new intents.
 */
package valtatia.daily.cash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.StandInSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit makes a new instance for every test, so each test gets a freshly set-up Login.
     */
    private ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup();
    private Login login = controller.get();

    /** Taps the Google button, fills the stand-in sign-in and taps Sign in (or Cancel). */
    private void signIn(boolean confirm) {
        login.findViewById(R.id.llGoogleButton).performClick();
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(started, shadowOf(login).getNextStartedActivity()); // off the started list too
        Activity signIn = Robolectric.buildActivity(StandInSignInActivity.class, started).setup().get();
        // The form's children are, in order, the name field, the email field, the Sign in button
        // and the Cancel button.
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Ann Lee");
        ((EditText) form.getChildAt(1)).setText("ann@example.com");
        form.getChildAt(confirm ? 2 : 3).performClick();
        // receiveResult hands the sign-in's result code and data back to Login, the way
        // onActivityResult would receive them.
        shadowOf(login).receiveResult(started, shadowOf(signIn).getResultCode(),
                shadowOf(signIn).getResultIntent());
    }

    private SharedPreferences userData() {
        return login.getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    @Test
    public void googleSignInSavesUserAndOpensDashboard() {
        signIn(true);
        SharedPreferences pref = userData();
        assertEquals("Ann Lee", pref.getString("name", null));
        assertEquals("ann@example.com", pref.getString("email", null));
        assertEquals("Google", pref.getString("loginType", null));
        assertTrue(pref.getBoolean("isLogin", false));
        assertEquals(Dashboard.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Success also finishes Login, so it is no longer on the back stack.
        assertTrue(login.isFinishing());
    }

    @Test
    public void cancelledSignInStays() {
        signIn(false);
        // A cancelled sign-in writes nothing at all to UserData.
        assertTrue(userData().getAll().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void noNetworkShowsDialog() {
        // A null active network is how the test makes the app see no connection.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        login.findViewById(R.id.llGoogleButton).performClick();
        ShadowAlertDialog dialog = Shadow.extract(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Please turn on internet.", dialog.getMessage().toString());
        // Offline, the click stops at the dialog and no sign-in is started.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void termsAndPrivacyLinksToast() {
        // newIntent delivers each URI to the running Login instead of starting another one, and
        // each scheme has its own toast.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("terms:open")));
        assertEquals("Terms", ShadowToast.getTextOfLatestToast());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("privacy:open")));
        assertEquals("privacy", ShadowToast.getTextOfLatestToast());
    }
}
