/*
 * Runs a points-earning lucky wheel screen. It keeps a spin allowance and a points total as
 * strings in the "88" preferences. Each spin button press reads the allowance and either spends
 * one spin or, once it runs out, offers a rewarded video that refills it. A spin narrows the fixed
 * number array using the chosen lucky number and rotates the wheel to a random entry. When the
 * wheel reports it has reached its target, a random award is added to the stored points and shown
 * in a dialog whose OK button may show an interstitial. A global counter, bumped on every
 * creation, picks Facebook or AdMob interstitials, and dismissing one finishes and relaunches this
 * activity.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Random;

import valtatia.daily.cash.KProgressdatta.KhataMitha;
import valtatia.daily.cash.luckywheel.LuckyWheel;
import valtatia.daily.cash.luckywheel.OnLuckyWheelReachTheTarget;
import valtatia.daily.cash.luckywheel.WheelItem;

public class SpinWheel extends AppCompatActivity {

    private Activity activity;
    private Button btnSPin;

    /**
     * Set to "1" each time the wheel reaches its target.
     */
    String target;
    /**
     * Last value passed to the wheel's rotateWheelTo; always read from number.
     */
    int targetnumber;

    /**
     * Candidate wheel targets, filled with 0..11 in onCreate. Every spin handler shifts entries
     * left in place, so changes build up for the life of the activity.
     */
    int[] number;
    ImageView back;
    /**
     * Copy of the most recent award, set together with random when the wheel reaches its target.
     */
    int paisa;
    public SweetAlertDialog pDialog;
    /**
     * Loading indicator shown while the fallback rewarded video loads; dismissed from that ad's
     * loaded callback.
     */
    private KhataMitha pDialogKhataMitha;

    /**
     * Rewarded video preloaded in onCreate only when the allowance is already used up; otherwise
     * it stays null.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Rewarded video created on demand when the Watch button finds no preloaded ad ready.
     */
    public RewardedVideoAd mRewardedVideoAd1;
    TextView totalearning, spinnercounter, spinnernumber;
    LinearLayout spincountdisplay;
    LinearLayout earncountdisplay;

    ImageView spinner_wheel;
    ImageView clickimage;
    /**
     * numberDilog is created by ShowPopupWindow and dismissed by onClick(View). dialogOutOfSpin is
     * rebuilt on each press made with no spins left.
     */
    Dialog numberDilog, dialogOutOfSpin;
    /**
     * Initial lucky number, 0..11, written into spinnercounter so that a spin works before the
     * user picks a number.
     */
    private int randomSelectTextPoint;
    /**
     * Award from the latest onReachTarget call, one of 5, 10, 15, 20, 25 or 30.
     */
    int random;

    /**
     * Holds "SPIN" (stored allowance, default "5") and "point" (total points, default "0"), both
     * as decimal strings.
     */
    private SharedPreferences preference88;

    /**
     * Replaced on every spin press; each instance stops and releases itself when playback
     * completes.
     */
    private MediaPlayer spinMusic;

    private InterstitialAd interstitialAd;
    /**
     * Facebook interstitial for even counter values; it is only loaded here and shown later from
     * the award dialog's OK button.
     */
    private com.facebook.ads.InterstitialAd nterstitialAdFB12;
    /**
     * Facebook interstitial used only as a fallback when the AdMob interstitial fails to load; it
     * shows itself as soon as it loads.
     */
    private com.facebook.ads.InterstitialAd nterstitialAdFB1;


    /**
     * Builds the screen, picks the interstitial network, seeds the lucky number and allowance
     * display, and wires the spin, target-reached, number-picker and back handlers. If the
     * allowance is already spent, it also preloads a rewarded video.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_wheel);
        activity = SpinWheel.this;
        // Reads and writes the persisted spin allowance and point total used by every handler
        // below.
        preference88 = getSharedPreferences("88", MODE_PRIVATE);
        btnSPin=(Button)findViewById(R.id.btnSPin);
        try {
            // Incremented on every creation, including the relaunches that follow an interstitial
            // dismissal, so consecutive creations switch between the Facebook and AdMob branches.
            AppController.FBADMOBWORK++;
            if (AppController.FBADMOBWORK % 2 == 0) {
                try {
                    // Any exception while building the Facebook ad is swallowed, leaving
                    // nterstitialAdFB12 possibly null; the OK button checks for null before
                    // showing it.
                    nterstitialAdFB12 = new com.facebook.ads.InterstitialAd(activity, getString(R.string.FB_Interstitial));
                    nterstitialAdFB12.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            System.out.println("FBADMOBWORK......................................2");
                            // Closing the ad ends this instance and starts a fresh one with the
                            // same intent, which runs onCreate again and flips the network parity.
                            finish();
                            startActivity(getIntent());
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            System.out.println("FBADMOBWORK......................................1");

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }


                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    nterstitialAdFB12.loadAd();
                } catch (Exception e) {

                }
            } else {
                // The AdMob path: a load failure falls through to a Facebook interstitial, and
                // closing either ad restarts the activity.
                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(getString(R.string.Admob_Interstitial));
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        try {
                            // Created only after an AdMob load failure, so the OK button never
                            // sees this instance; it has to display itself from onAdLoaded.
                            nterstitialAdFB1 = new com.facebook.ads.InterstitialAd
                                    (activity, getString(R.string.FB_Interstitial));
                            nterstitialAdFB1.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    System.out.println("FBADMOBWORK......................................3");
                                    finish();
                                    startActivity(getIntent());
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Shows only a loaded ad that has not been invalidated;
                                    // otherwise the fallback simply stays hidden.
                                    if (nterstitialAdFB1 == null || !nterstitialAdFB1.isAdLoaded()) {
                                        return;
                                    }
                                    if (nterstitialAdFB1.isAdInvalidated()) {
                                        return;
                                    }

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
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        System.out.println("FBADMOBWORK......................................4");
                        // Same relaunch as the Facebook dismissal, so the next creation increments
                        // the counter and uses the other network.
                        finish();
                        startActivity(getIntent());
                    }
                });
                // Must stay in this branch, because loadInterstitialAd dereferences interstitialAd,
                // which is only created when FBADMOBWORK is odd.
                loadInterstitialAd();

            }

        } catch (Exception e) {
            // Any failure in ad setup is printed and the rest of onCreate continues, so the wheel
            // still works without ads.
            System.out.println("" + e.toString());
        }


        Random r = new Random();
        int[] tp = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        // Choosing a random index into 0..11 gives the same range as r.nextInt(12). The result
        // seeds spinnercounter.
        randomSelectTextPoint = tp[r.nextInt(tp.length)];
        // Identity fill, so number[i] == i until the first spin shifts entries.
        number = new int[12];
        for (int i = 0; i < number.length; i++) {
            number[i] = i;
        }

        back = findViewById(R.id.back);
        spinnernumber = findViewById(R.id.spinnernumber);
        totalearning = findViewById(R.id.totalearning);
        totalearning.setText(preference88.getString("point", "0") + "Pt");
        // Shows one less than the stored value. With the default "5" the screen shows 4, and a
        // stored "1" shows 0, meaning no spins are left; this local value also decides the
        // rewarded preload at the end of onCreate.
        int chancenumber = Integer.parseInt(preference88.getString("SPIN", "5")) - 1;
        spinnernumber.setText("" + chancenumber);
        spinnercounter = findViewById(R.id.spinnercounter);
        spinnercounter.setText("" + randomSelectTextPoint);
        clickimage = findViewById(R.id.clickimage);
        spincountdisplay = findViewById(R.id.spincount);
        earncountdisplay = findViewById(R.id.earncount);

        final ArrayList<WheelItem> wheelItems = new ArrayList<WheelItem>();
        spinner_wheel = findViewById(R.id.spinner_wheel);

        final LuckyWheel lw = findViewById(R.id.lwv);

        // The list is empty when it is handed to the wheel.
        lw.addWheelItems(wheelItems);


        btnSPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-read from preferences on each press instead of being cached, so a reward that
                // wrote "5" takes effect on the next press. Starting from "5", presses store 4, 3,
                // 2 and 1; the fifth press computes 0 and opens the out-of-spin dialog instead of
                // spinning.
                int chancenumber = Integer.parseInt(preference88.getString("SPIN", "5")) - 1;
                spinnernumber.setText("" + chancenumber);
                //rewarded video ad
                if (chancenumber == 0) {
                    spinMusic = MediaPlayer.create(AppController.getContext(), R.raw.dialog);
                    spinMusic.setLooping(false);
                    spinMusic.setVolume(100.0f, 100.0f);
                    spinMusic.start();
                    spinMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                    // A new dialog is built on each press. The rewarded listeners dismiss this
                    // field, so it must be assigned before any ad can reward.
                    dialogOutOfSpin = new Dialog(activity);
                    dialogOutOfSpin.setContentView(R.layout.dialog_out_of_spin);
                    dialogOutOfSpin.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialogOutOfSpin.show();
                    Button btnWatch = dialogOutOfSpin.findViewById(R.id.btnWatch);
                    Button btnLetter = dialogOutOfSpin.findViewById(R.id.btnLetter);

                    btnWatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //show ad
                            if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()){
                                mRewardedVideoAd.show();
                            }else {
                                pDialogKhataMitha = KhataMitha.create(activity)
                                        .setStyle(KhataMitha.Style.SPIN_INDETERMINATE)
                                        .setDimAmount(0.5f);
                                pDialogKhataMitha.setLabel("Loading Ads...");
                                pDialogKhataMitha.setCancellable(true);
                                pDialogKhataMitha.show();

                                // The listener is attached before loadRewardedVideoAd1 runs, so
                                // the loaded and rewarded callbacks reach it.
                                MobileAds.initialize(activity, getString(R.string.Google_RewardVideo));
                                mRewardedVideoAd1 = MobileAds.getRewardedVideoAdInstance(activity);
                                mRewardedVideoAd1.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                    @Override
                                    public void onRewardedVideoAdLoaded() {
                                        // Both dialogs close as soon as the ad is ready, even if
                                        // the user cancelled the progress dialog earlier.
                                        dialogOutOfSpin.dismiss();
                                        pDialogKhataMitha.dismiss();
                                        if (mRewardedVideoAd1.isLoaded()){
                                            mRewardedVideoAd1.show();
                                        }
                                    }

                                    @Override
                                    public void onRewardedVideoAdOpened() {

                                    }

                                    @Override
                                    public void onRewardedVideoStarted() {

                                    }

                                    @Override
                                    public void onRewardedVideoAdClosed() {

                                    }

                                    @Override
                                    public void onRewarded(RewardItem rewardItem) {
                                        Toast.makeText(activity, "Dialog", Toast.LENGTH_SHORT).show();
                                        SharedPreferences.Editor edit = preference88.edit();
                                        spinnernumber.setText("" + 5);
                                        edit.putString("SPIN", "" + 5);
                                        edit.commit();
                                        if (spinnernumber.getText().toString().equals("")){
                                            Toast.makeText(activity, "Sorry...Your Today Spin Completed.", Toast.LENGTH_LONG).show();
                                        }else {
                                            String counter = spinnercounter.getText().toString();
                                            // Keeps only digits and dots from the picked label. A
                                            // label with no digits yields "" and blocks the spin
                                            // with a toast.
                                            String value = counter.replaceAll("[^\\d.]", "");
                                            if (value.equals("")){
                                                Toast.makeText(activity, "Please Select Your Lucky Number.", Toast.LENGTH_SHORT).show();
                                            }else {
                                                int luckynumber = Integer.parseInt(value) + 1;
                                                for (int i = luckynumber; i < number.length - 1; i++) {
                                                    number[i] = number[i + 1];
                                                }
                                                targetnumber = number[new Random().nextInt(number.length)];
                                                lw.rotateWheelTo(targetnumber);
                                                Log.i("success", "no");
                                                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
                                                myAnim.setDuration(1000);
                                                spinner_wheel.startAnimation(myAnim);
                                                Animation myAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
                                                myAnim2.setDuration(1000);
                                                spinner_wheel.startAnimation(myAnim2);
                                                Log.i("targetnumber", targetnumber + "");
                                            }


                                        }
                                    }

                                    @Override
                                    public void onRewardedVideoAdLeftApplication() {

                                    }

                                    @Override
                                    public void onRewardedVideoAdFailedToLoad(int i) {

                                    }

                                    @Override
                                    public void onRewardedVideoCompleted() {

                                    }
                                });
                                loadRewardedVideoAd1();
                            }
                        }
                    });

                    // Closes the dialog without changing the allowance, so the next press shows it
                    // again.
                    btnLetter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOutOfSpin.dismiss();
                        }
                    });
                } else {
                    spinMusic = MediaPlayer.create(AppController.getContext(), R.raw.spin_wheel);
                    spinMusic.setLooping(false);
                    spinMusic.setVolume(100.0f, 100.0f);
                    spinMusic.start();
                    spinMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                    // Saves the decremented allowance before spinning, so leaving mid-spin still
                    // counts the spin.
                    SharedPreferences.Editor edit = preference88.edit();
                    spinnernumber.setText("" + chancenumber);
                    edit.putString("SPIN", "" + chancenumber);
                    edit.commit();
                    if (spinnernumber.getText().toString().equals("")) {
                        Toast.makeText(activity, "Sorry...Your Today Spin Completed.", Toast.LENGTH_LONG).show();
                    } else {
                        String counter = spinnercounter.getText().toString();
                        String value = counter.replaceAll("[^\\d.]", "");
                        if (value.equals("")) {
                            Toast.makeText(activity, "Please Select Your Lucky Number.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Shifts one step left the entries from index value + 1 onward. For
                            // example, picked 3 makes luckynumber 4: number[4..10] take
                            // number[5..11], so 4 drops out and number[11]'s value now appears
                            // twice. Picks of 10 or more leave the array unchanged.
                            int luckynumber = Integer.parseInt(value) + 1;
                            for (int i = luckynumber; i < number.length - 1; i++) {
                                number[i] = number[i + 1];
                            }
                            // Draws a uniform index over all 12 slots, so a duplicated value is
                            // twice as likely to be chosen.
                            targetnumber = number[new Random().nextInt(number.length)];
                            lw.rotateWheelTo(targetnumber);
                            Log.i("success", "no");
                            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
                            myAnim.setDuration(1000);
                            spinner_wheel.startAnimation(myAnim);
                            Animation myAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
                            myAnim2.setDuration(1000);
                            spinner_wheel.startAnimation(myAnim2);
                            Log.i("targetnumber", targetnumber + "");
                        }
                    }

                }

            }
        });




        // Registered once; every time the wheel reports reaching its target, it credits points
        // whether the spin came from a press or a rewarded video.
        lw.setLuckyWheelReachTheTarget(new OnLuckyWheelReachTheTarget() {
            @Override
            public void onReachTarget() {
                try {
                    // Award choices; each has an equal chance.
                    int[] tp = {5, 10, 15, 20,25,30};
                    Random r = new Random();
                    random = tp[r.nextInt(tp.length)];
                    // The total is parsed from its stored string, increased and written back. For
                    // example, "40" plus an award of 15 stores "55" and shows "55Pt". Any
                    // exception, such as an unparsable stored value, is swallowed, so no award or
                    // dialog appears.
                    int totalearn = Integer.parseInt(preference88.getString("point", "0")) + random;
                    SharedPreferences.Editor edit = preference88.edit();
                    totalearning.setText(totalearn + "Pt");
                    edit.putString("point", "" + totalearn);
                    edit.commit();
                    final Dialog dialogSpin = new Dialog(SpinWheel.this);
                    dialogSpin.setContentView(R.layout.dialog_spin);
                    dialogSpin.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // The dialog cannot be cancelled, so OK is its only exit and the only place
                    // the interstitial is offered.
                    dialogSpin.setCancelable(false);
                    dialogSpin.show();
                    TextView desctiption = dialogSpin.findViewById(R.id.tvDescription);
                    Button btnOK = dialogSpin.findViewById(R.id.btnOK);
                    target = "1";
                    paisa = random;
                    desctiption.setText("You got " + random + " points! Press Ok.");
                    btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks the same parity that onCreate used, so it shows whichever
                            // interstitial that creation prepared. Each branch shows only an ad
                            // that exists and has loaded.
                            if (AppController.FBADMOBWORK % 2 == 0) {
                                dialogSpin.dismiss();
                                try {
                                    if (nterstitialAdFB12 != null && nterstitialAdFB12.isAdLoaded()) {
                                        nterstitialAdFB12.show();
                                    }
                                } catch (Exception e) {

                                }
                            } else {
                                dialogSpin.dismiss();
                                try {
                                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        });

        clickimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the number picker whose button text feeds spinnercounter through
                // onClick(View).
                ShowPopupWindow();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the shared bounce effect on the back icon before normal back navigation.
                Methods.bounceClick(back);
                onBackPressed();
            }
        });

        // Uses the allowance read at creation. A stored "1" means the next press will hit zero, so
        // the rewarded video is loaded in advance for the Watch button.
        if (chancenumber==0){
            MobileAds.initialize(activity, getString(R.string.Google_RewardVideo));
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {

                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoStarted() {

                }

                @Override
                public void onRewardedVideoAdClosed() {

                }

                @Override
                public void onRewarded(RewardItem rewardItem) {

                    // This listener's reward does the same work as the Watch fallback's: close the
                    // dialog, reset "SPIN" to "5" and spin once for free.
                    dialogOutOfSpin.dismiss();
                    Toast.makeText(activity, "Dialog", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor edit = preference88.edit();
                    spinnernumber.setText("" + 5);
                    edit.putString("SPIN", "" + 5);
                    edit.commit();
                    if (spinnernumber.getText().toString().equals("")){
                        Toast.makeText(activity, "Sorry...Your Today Spin Completed.", Toast.LENGTH_LONG).show();
                    }else {
                        String counter = spinnercounter.getText().toString();
                        String value = counter.replaceAll("[^\\d.]", "");
                        if (value.equals("")){
                            Toast.makeText(activity, "Please Select Your Lucky Number.", Toast.LENGTH_SHORT).show();
                        }else {
                            int luckynumber = Integer.parseInt(value) + 1;
                            for (int i = luckynumber; i < number.length - 1; i++) {
                                number[i] = number[i + 1];
                            }
                            targetnumber = number[new Random().nextInt(number.length)];
                            lw.rotateWheelTo(targetnumber);
                            Log.i("success", "no");
                            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
                            myAnim.setDuration(1000);
                            spinner_wheel.startAnimation(myAnim);
                            Animation myAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
                            myAnim2.setDuration(1000);
                            spinner_wheel.startAnimation(myAnim2);
                            Log.i("targetnumber", targetnumber + "");
                        }


                    }
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {

                }

                @Override
                public void onRewardedVideoCompleted() {

                }
            });
            // Runs after the listener is set so no load callback is missed.
            loadRewardedVideoAd();
        }


    }

    /**
     * Non-cancellable, so back presses and outside taps do not close it; only onClick(View)
     * dismisses it after a number is chosen.
     */
    private void ShowPopupWindow() {
        numberDilog = new Dialog(activity);
        numberDilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        numberDilog.setCancelable(false);
        numberDilog.setContentView(R.layout.popupwindowsnumber);
        numberDilog.show();
    }

    /**
     * Loads the on-demand rewarded instance with the rewarded unit id and the test device id from
     * resources. It must be called only after mRewardedVideoAd1 has been assigned.
     */
    private void loadRewardedVideoAd1() {
        mRewardedVideoAd1.loadAd(getString(R.string.Google_RewardVideo),
                new AdRequest.Builder().addTestDevice(getString(R.string.NOKIA))
                        .build());
    }
    /**
     * Loads the preloaded rewarded instance; onCreate calls it only after creating
     * mRewardedVideoAd and setting its listener.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.Google_RewardVideo),
                new AdRequest.Builder().addTestDevice(getString(R.string.NOKIA))
                        .build());
    }

    /**
     * Public with a single View parameter, the signature a layout's android:onClick attribute
     * needs. The view must be a Button, and numberDilog must already exist from ShowPopupWindow,
     * or this throws.
     */
    public void onClick(View view) {
        String b= ((Button) view).getText().toString();
        // Stores the raw label; the spin handlers strip it to digits only when a spin happens.
        spinnercounter.setText(""+b);
        numberDilog.dismiss();
    }

    /**
     * Skips the request while an ad is loading or already loaded, so repeat calls do not start
     * duplicate loads. The request carries the test device id from resources.
     */
    private void loadInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.NOKIA)).build();
            interstitialAd.loadAd(adRequest);
        }
    }

}
