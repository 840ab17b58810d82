/*
 * Sign-in screen that signs the user in with a Google account and records the result in the
 * UserData preferences, which LauncherScreen and MyProfile read later. On creation it loads a
 * Facebook interstitial and shows it as soon as it loads. Tapping the Google button checks
 * connectivity, builds a GoogleApiClient and launches the sign-in intent. onActivityResult hands
 * the result to handleSignInResult, which saves the name, email, photo URL and isLogin flag, then
 * opens Dashboard and finishes. onPause tears down the client built by the last sign-in attempt.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;

public class Login extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    private Activity activity;
    private SignInButton btnSignIn;
    private LinearLayout llGoogleButton;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Intent intent = null;
    private TextView tvPrivacyPolicy;
    /**
     * Its listener calls show() from onAdLoaded, so the ad appears whenever loading completes,
     * independent of the sign-in flow.
     */
    private InterstitialAd nterstitialAdFB1;

    /**
     * This is rebuilt on each Google button tap and stays null until the first one; onPause stops
     * and disconnects it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * This request code ties the sign-in activity's result back to this screen in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        activity = this;

        // Any exception while creating or loading the ad is swallowed, so the sign-in screen still
        // comes up.
        try {
            nterstitialAdFB1 = new InterstitialAd(activity, getString(R.string.FB_Interstitial));
            nterstitialAdFB1.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Show the ad when it's done loading.
                    nterstitialAdFB1.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            nterstitialAdFB1.loadAd();
        } catch (Exception e) {

        }

        llGoogleButton = findViewById(R.id.llGoogleButton);
        pref = getSharedPreferences("UserData", MODE_PRIVATE);
        editor = pref.edit();
        btnSignIn = findViewById(R.id.btn_sign_in);
        // Clicks go to this activity's onClick, which switches on the view id; btnSignIn gets no
        // listener and is only configured in GoogleLogin.
        llGoogleButton.setOnClickListener(this);

        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        // LinkMovementMethod makes the links embedded in the privacy text respond to taps.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onNewIntent(Intent mIntent) {
        System.out.println("onNewIntent....................." + mIntent.getScheme());
        String scheme = mIntent.getScheme();
        // Only the URI scheme is inspected: "terms" or "privacy" in any letter case shows a toast,
        // and any other scheme, or a null one, is passed to the superclass.
        if ("terms".equalsIgnoreCase(scheme)) {
            Toast.makeText(activity, "Terms", Toast.LENGTH_SHORT).show();
        } else if ("privacy".equalsIgnoreCase(scheme)) {
            Toast.makeText(activity, "privacy", Toast.LENGTH_SHORT).show();
        } else {
            super.onNewIntent(mIntent);
        }
    }

    @Override
    public void onClick(View v) {
        // if any button clicked on current page then perform their specific task
        if (isNetworkConnected()) {
            // Only llGoogleButton is handled; any other id does nothing.
            switch (v.getId()) {
                // if login with google button is clicked then perform user login with their google account.
                case R.id.llGoogleButton:
                    GoogleLogin();
                    break;
            }
        }
        // else display a dialog to notify user to connect with internet connection.
        else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setMessage("Please turn on internet.");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // if user login with his google account details
        // then get his credentials like name, email and profile photo
        if (requestCode == RC_SIGN_IN) {
            // The result is parsed and handed on whatever resultCode is; handleSignInResult checks
            // isSuccess itself.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    // login by google account
    private void GoogleLogin() {
        // This requests the default sign-in scopes plus the email address, which
        // handleSignInResult stores.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connection to this activity and reports failures to
        // onConnectionFailed; launching the sign-in activity pauses this one, so onPause stops
        // auto-management before the next tap builds another client.
        mGoogleApiClient = new GoogleApiClient
                .Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        btnSignIn.setSize(SignInButton.SIZE_STANDARD);
        btnSignIn.setScopes(gso.getScopeArray());

        intent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // If no sign-in was started, mGoogleApiClient is still null, and the resulting
            // exception is swallowed by the empty catch.
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        } catch (Exception e) {

        }
    }

    // if login is successful
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("HHH...", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, store the account details.
            GoogleSignInAccount acct = result.getSignInAccount();

            Log.e("HHH...", "display name: " + acct.getDisplayName());

            String personName = acct.getDisplayName();
            // This stays empty, and no profilePicture is written, when the account has no photo:
            // getPhotoUrl() then returns null and toString throws into the empty catch. MyProfile
            // treats a missing value as no picture.
            String personPhotoUrl = "";
            try {
                personPhotoUrl = acct.getPhotoUrl().toString();
                System.out.println("personPhotoUrl.........................." + personPhotoUrl);
                editor.putString("profilePicture", personPhotoUrl);
            } catch (Exception ex) {
            }

            String email = acct.getEmail();

            Log.e("HHH...", "Name: " + personName + ", Email: " + email + ", Image: ");

            // All values go into one editor and are written together by commit(), synchronously,
            // before navigating, so the next launch sees isLogin as true.
            editor.putBoolean("isLogin", true);
            editor.putString("name", personName);
            try {
                editor.putString("email", email);
            } catch (Exception ex) {
            }
            editor.putString("loginType", "Google");
            editor.commit();

            //send user to dashboard after his successful login
            intent = new Intent(Login.this, Dashboard.class);
            // Dashboard starts without extra flags; finish() removes Login so Back does not return
            // here.
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures are only logged, and the user sees no message.
        Log.d("HHH...", "onConnectionFailed:" + connectionResult);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // This is true whenever a default network exists; its connected state is not checked.
        return cm.getActiveNetworkInfo() != null;
    }
}
