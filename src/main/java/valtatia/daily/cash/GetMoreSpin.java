/*
 * Credits five spins for a fully watched rewarded video. Tapping the watch button shows a loading
 * dialog and requests the video. When it loads, the native ad in mFrameLayoutNativeAds is removed,
 * the dialog closes and the video plays. On completion, the SPIN value in the "88" preferences
 * rises by five and a confirmation dialog opens, while a failed load only closes the loading
 * dialog.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class GetMoreSpin extends AppCompatActivity {

    private Button btnWatchVideo;
    /**
     * Preferences file "88", holding the SPIN count as a string.
     */
    SharedPreferences pref88;
    SharedPreferences.Editor editor88;
    private Activity activity;
    private Toolbar toolbar;
    private FrameLayout mFrameLayoutNativeAds;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_more_spin);
        activity = this;
        AdmobAd ad = new AdmobAd(activity);

        mFrameLayoutNativeAds = findViewById(R.id.mFrameLayoutNativeAds);

        toolbar = findViewById(R.id.toolbar);
        final ImageView imgBack = toolbar.findViewById(R.id.imgBack);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        TextView tvCoins = toolbar.findViewById(R.id.tvCoins);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(imgBack);
                finish();
            }
        });

        tvTitle.setText("Get More Spin");
        tvCoins.setText(Methods.getPoints() + " Pt");

        // The native ad is placed before any video flow and removed once a video loads.
        ad.nativeAdvanced(mFrameLayoutNativeAds);

        btnWatchVideo = findViewById(R.id.btnWatchVideo);
        pref88 = getSharedPreferences("88", MODE_PRIVATE);
        editor88 = pref88.edit();

        btnWatchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(btnWatchVideo);
                // Loading dialog the user cannot cancel; the video's load or its failure dismisses
                // it.
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.layout_dialog_ad_load);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageView imgLoading = dialog.findViewById(R.id.imgLoading);

                Glide.with(activity).load(R.drawable.loading_gif_transparant).apply(new RequestOptions().centerCrop()).into(imgLoading);

                dialog.show();
                interstitialRewardedVideo(dialog);
            }
        });


    }


    /**
     * Loads a rewarded video and drives the given loading dialog from its callbacks. Each tap
     * calls this again, issuing a new load and replacing the listener.
     */
    public void interstitialRewardedVideo(final Dialog dialog) {

        // The SDK hands out one shared rewarded-video instance per app, so the listener set below
        // replaces any listener an earlier tap set.
        final RewardedVideoAd mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.loadAd(activity.getString(R.string.Google_RewardVideo),
                new AdRequest.Builder().addTestDevice(getString(R.string.NOKIA)).build());
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                try {
                    // Clears the native ad before the video shows; any exception here is ignored,
                    // so the dialog still closes and the video still plays.
                    mFrameLayoutNativeAds.removeAllViews();
                } catch (Exception e) {

                }
                dialog.dismiss();
                mRewardedVideoAd.show();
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
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // Only the loading dialog closes; no spins are added and the user can tap again.
                dialog.dismiss();
            }

            // The credit is given here on completion, not in onRewarded, which does nothing.
            @Override
            public void onRewardedVideoCompleted() {
                // Methods.getSpin must return a decimal integer string, since Integer.parseInt
                // throws NumberFormatException otherwise. Example: "3" parses to 3, becomes 8, and
                // is stored as "8".
                int spin = Integer.parseInt(Methods.getSpin());
                spin = spin + 5;
                editor88.putString("SPIN", String.valueOf(spin));
                // commit writes synchronously, so the new count is saved before the confirmation
                // dialog opens.
                editor88.commit();
                dialog();
            }
        });
    }

    /**
     * Confirmation that back and outside touches cannot cancel; only OK closes it.
     */
    public void dialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_spin);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        TextView tvDescription;
        Button btnOK;
        tvDescription = dialog.findViewById(R.id.tvDescription);
        btnOK = dialog.findViewById(R.id.btnOK);
        // Fixed text matching the increment of 5 in onRewardedVideoCompleted.
        tvDescription.setText("You got 5 free spin! Press Ok.");

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
