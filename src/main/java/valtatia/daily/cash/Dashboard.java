/*
 * Beyond the ad routing described below, onStart also handles a Facebook interstitial and Google
 * sign-in. It shows the Facebook ad as soon as it loads, but only on start-ups where the static
 * fbAdCounter is even. It also rebuilds the GoogleApiClient that logout later uses to sign a
 * Google user out. Every dashboard tap advances fbAdCounter too, so taps change which start-up
 * gets that ad. The menu image opens a dialog of account screens; its last item confirms logout,
 * which clears the "UserData" preferences and restarts at Login. Back opens an exit dialog instead
 * of closing the screen, and interstitialAd must be created in onCreate before any load or show.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Main screen. It shows the point total. Most buttons go through an AdMob interstitial: a tap
 * stores a target code in onClickData, and that screen opens when the ad is closed, or at once
 * when no ad is loaded.
 */
public class Dashboard extends AppCompatActivity implements View.OnClickListener {

    /**
     * Point total label, set in onCreate and again on every onPostResume so it shows the value
     * after other screens return.
     */
    private TextView tvPoints;
    /**
     * Shared by every navigation path; each one overwrites it just before startActivity.
     */
    private Intent intent = null;
    private ImageView imgHelp, imgRate, imgShare, imgMenu, imgDailyReward, imgPlay, imgGetMoreSpin;
    /**
     * The "UserData" preferences; logout reads "loginType" from it and then clears the whole file
     * through editor.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Activity activity;
    private SharedPreferences pref88;
    /**
     * Code of the screen to open after the interstitial: 2 Help, 3 RateUs, 4 Share, 5 DailyReward,
     * 6 SpinWheel, 7 GetMoreSpin. The initial 1 matches no case in onClick(int), so an ad closed
     * before any routed tap opens nothing.
     */
    int onClickData = 1;
    /**
     * Static, so the count is shared by all Dashboard instances and kept while the process lives,
     * including when this screen is recreated.
     */
    public static int fbAdCounter = 1;
    private InterstitialAd interstitialAd;
    /**
     * Replaced on each onStart; logout signs out with whichever client was built last.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Facebook interstitial, recreated on each onStart that sees an even count.
     */
    private com.facebook.ads.InterstitialAd nterstitialAdFB1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        activity = this;

        // Initialises the Mobile Ads SDK with the app id before the first interstitial request
        // below.
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        imgHelp = findViewById(R.id.imgHelp);
        imgRate = findViewById(R.id.imgRate);
        imgShare = findViewById(R.id.imgShare);
        imgMenu = findViewById(R.id.imgMenu);
        tvPoints = findViewById(R.id.tvPoints);
        imgDailyReward = findViewById(R.id.imgDailyReward);
        imgPlay = findViewById(R.id.imgPlay);
        imgGetMoreSpin = findViewById(R.id.imgGetMoreSpin);


        pref = getSharedPreferences("UserData", MODE_PRIVATE);
        editor = pref.edit();

        tvPoints.setText(Methods.getPoints() + " Pt");

        // Only the four header icons get the looping bounce; the reward, play and spin images
        // animate only when tapped.
        Methods.bounce(imgHelp);
        Methods.bounce(imgRate);
        Methods.bounce(imgShare);
        Methods.bounce(imgMenu);

        imgHelp.setOnClickListener(this);
        imgRate.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        imgDailyReward.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        imgGetMoreSpin.setOnClickListener(this);

        interstitialAd = new InterstitialAd(this);
        // The ad unit must be set before loadInterstitialAd runs at the end of onCreate.
        interstitialAd.setAdUnitId(getString(R.string.Admob_Interstitial));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a fresh load starts here; the
                // guard in loadInterstitialAd now sees it as neither loaded nor loading.
                loadInterstitialAd();
                // Routed buttons navigate from here after an ad, using the code stored by the most
                // recent tap.
                onClick(onClickData);
            }

            // Nothing happens on failure; the next routed tap finds no loaded ad, navigates at
            // once and retries the load.
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
        // First request, so an ad may be ready by the first tap.
        loadInterstitialAd();
    }

    /**
     * Maps a code from onClickData to its screen; codes outside 2 to 7 fall through the switch and
     * do nothing. Called both from onAdClosed and directly by showInterstitial. The imgPlay tap
     * starts SpinWheel itself, so no shown tap stores code 6.
     */
    private void onClick(int onClickData) {
        switch (onClickData) {
            case 2:
                intent = new Intent(activity, Help.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(activity, RateUs.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(activity, Share.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(activity, DailyReward.class);
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(activity, SpinWheel.class);
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(activity, GetMoreSpin.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The Facebook ad is shown as soon as it loads, on every other onStart as counted by
        // fbAdCounter. Exceptions are ignored so ad setup cannot stop onStart.
        try {
            fbAdCounter++;
            // Example: the counter starts at 1, so the first onStart raises it to 2 and loads an
            // ad. With no taps in between, the next onStart gives 3 and loads none, and the one
            // after gives 4 and loads again.
            if (fbAdCounter % 2 == 0) {
                nterstitialAdFB1 = new com.facebook.ads.InterstitialAd(activity, getString(R.string.FB_Interstitial));
                nterstitialAdFB1.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shown from the load callback, so it appears whenever loading finishes,
                        // over whatever this activity is displaying.
                        nterstitialAdFB1.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                nterstitialAdFB1.loadAd();
            }
        } catch (Exception e) {
        }

        // A new client is built and connected on every onStart, the previous one disconnected,
        // and logout signs out with the latest one. Sign-in setup errors are ignored.
        try {
            if (mGoogleApiClient != null) {
                // Disconnects the client from the previous onStart so that only the newest one
                // stays connected.
                mGoogleApiClient.disconnect();
            }
            // Default sign-in options plus email, registered with the Google sign-in API on the
            // client below.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            // connect is asynchronous, so the client may still be connecting if logout runs right
            // after start.
            mGoogleApiClient.connect();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reads the total again each time the screen resumes, so changes made while another
        // activity was on top appear on return.
        tvPoints.setText(Methods.getPoints() + " Pt");
    }

    @Override
    public void onClick(View view) {

        try {
            // Every dashboard tap also advances the shared counter, shifting the parity the next
            // onStart sees. Example: the counter is 2 after a start and one tap makes it 3, so the
            // next onStart makes 4 and loads the Facebook ad again.
            fbAdCounter++;
        } catch (Exception e) {
        }
        // Routed cases store their code before calling showInterstitial, because both
        // showInterstitial and onAdClosed read onClickData.
        switch (view.getId()) {
            case R.id.imgDailyReward:
                onClickData = 5;
                Methods.bounceClick(imgDailyReward);
                // With no ad loaded the screen opens at once and the next ad starts loading.
                showInterstitial();
                break;
            case R.id.imgGetMoreSpin:
                onClickData = 7;
                Methods.bounceClick(imgGetMoreSpin);
                showInterstitial();
                break;
            case R.id.imgHelp:
                onClickData = 2;
                Methods.bounceClick(imgHelp);
                showInterstitial();
                break;
            // The menu opens without an ad and leaves onClickData unchanged.
            case R.id.imgMenu:
                Methods.bounceClick(imgMenu);
                menuDialog();
                break;
            // Play starts SpinWheel directly, without an ad and without touching onClickData.
            case R.id.imgPlay:
                Methods.bounceClick(imgPlay);
                intent = new Intent(activity, SpinWheel.class);
                startActivity(intent);
                break;
            case R.id.imgRate:
                onClickData = 3;
                Methods.bounceClick(imgRate);
                showInterstitial();
                break;
            case R.id.imgShare:
                onClickData = 4;
                Methods.bounceClick(imgShare);

                showInterstitial();
                break;
            default:
                break;
        }
    }


    /**
     * Shows the menu as a dialog. Each item starts its screen and then dismisses the dialog, while
     * the logout item swaps the menu for a yes/no confirmation.
     */
    public void menuDialog() {

        final Dialog dialogPopup = new Dialog(activity, R.style.PopupDialog);
        dialogPopup.setContentView(R.layout.layout_dialog_menu);
        // Transparent window background, so only the layout's own drawing shows around the
        // content.
        dialogPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPopup.show();
        final ImageView imgMyProfile, imgWithdraw, imgContactUs, imgFaqs, imgPrivacyPolicy, imgLogOut;

        imgMyProfile = dialogPopup.findViewById(R.id.imgMyProfile);
        imgWithdraw = dialogPopup.findViewById(R.id.imgWithdraw);
        imgContactUs = dialogPopup.findViewById(R.id.imgContactUs);
        imgFaqs = dialogPopup.findViewById(R.id.imgFaqs);
        imgPrivacyPolicy = dialogPopup.findViewById(R.id.imgPrivacyPolicy);
        imgLogOut = dialogPopup.findViewById(R.id.imgLogOut);

        Methods.shake(imgMyProfile);
        Methods.shake(imgWithdraw);
        Methods.shake(imgContactUs);
        Methods.shake(imgFaqs);
        Methods.shake(imgPrivacyPolicy);
        Methods.shake(imgLogOut);

        imgMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(imgMyProfile);
                intent = new Intent(activity, MyProfile.class);
                startActivity(intent);
                dialogPopup.dismiss();
            }
        });

        imgWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(imgWithdraw);
                intent = new Intent(activity, Redeem.class);
                startActivity(intent);
                dialogPopup.dismiss();
            }
        });

        imgContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(imgContactUs);
                intent = new Intent(activity, ContactUs.class);
                startActivity(intent);
                dialogPopup.dismiss();
            }
        });

        imgFaqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(imgFaqs);
                intent = new Intent(activity, FAQs.class);
                startActivity(intent);
                dialogPopup.dismiss();
            }
        });

        imgPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(imgPrivacyPolicy);
                intent = new Intent(activity, WebViewActivity.class);
                // WebViewActivity receives its heading through the "title" extra.
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
                dialogPopup.dismiss();
            }
        });

        imgLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(imgLogOut);
                // The menu closes before the confirmation opens, so No returns to the dashboard
                // rather than to the menu.
                dialogPopup.dismiss();
                final Dialog dialogLogout = new Dialog(activity);
                dialogLogout.setContentView(R.layout.layout_dialog_logout);
                dialogLogout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogLogout.show();

                Button btnNo, btnYes;

                btnNo = dialogLogout.findViewById(R.id.btnNo);
                btnYes = dialogLogout.findViewById(R.id.btnYes);

                final Animation animScale = AnimationUtils.loadAnimation(activity, R.anim.bounce_click);
                animScale.setInterpolator(new MyBounceInterpolator(0.1, 10));

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogLogout.dismiss();
                    }
                });

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // logout finishes this activity; the confirmation dialog is dismissed
                        // afterwards.
                        logout();
                        dialogLogout.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Signs a Google user out with the latest client, wipes all "UserData" preferences and
     * restarts at Login. The sign-out result arrives asynchronously, so its toast may show after
     * this activity has finished.
     */
    private void logout() {

        // Only the "Google" login type triggers the Play services sign-out; other values go
        // straight to clearing preferences.
        if (pref.getString("loginType", null).equals("Google")) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {

                            Toast.makeText(getApplicationContext(), "Logged Out", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        editor.clear();
        // commit writes synchronously, so the cleared data is on disk before Login starts.
        editor.commit();

        intent = new Intent(activity, Login.class);
        // CLEAR_TOP closes activities above an existing Login in its task, and finish removes this
        // dashboard, so back from Login cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the dashboard directly; the user must choose Exit in the dialog.
        exitDialog();
    }

    /**
     * Exit dialog with three choices: Back only dismisses it, Exit finishes the activity, and Rate
     * Us dismisses it and opens the app's store listing.
     */
    public void exitDialog() {
        final Dialog dialog = new Dialog(activity, R.style.PopupDialog);
        dialog.setContentView(R.layout.layout_dialog_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        ImageView imgLogo;
        Button btnBack, btnRateUs, btnExit;

        imgLogo = dialog.findViewById(R.id.imgLogo);
        btnBack = dialog.findViewById(R.id.btnBack);
        btnRateUs = dialog.findViewById(R.id.btnRateUs);
        btnExit = dialog.findViewById(R.id.btnExit);


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // The market scheme is handled by the Play Store app; the catch below covers
                // devices without it.
                Uri uri = Uri.parse("market://details?id=valtatia.daily.cash");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task, separate from this
                // app.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No Play Store app installed, fall back to the web page
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=valtatia.daily.cash")));
                }
            }
        });
    }

    /**
     * Starts a request only when no ad is loaded or loading, so repeated calls from onAdClosed and
     * showInterstitial never overlap or replace a ready ad.
     */
    private void loadInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            // Requests are built with the NOKIA string resource registered as a test device.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.NOKIA)).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitial() {
        // When nothing is loaded, the screen opens without an ad and a load is started.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Navigation is deferred: the screen for onClickData opens in onAdClosed once the user
            // dismisses the ad.
            interstitialAd.show();
        } else {
            loadInterstitialAd();
            onClick(onClickData);
        }
    }
}
