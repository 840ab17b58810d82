/*
 * Profile screen that shows the signed-in user's picture, name and email from the UserData
 * preferences written at Google sign-in, along with the point balance and a banner ad. Three image
 * buttons open Share, SpinWheel and Redeem. The balance appears in the toolbar and in tvMyCoins,
 * and onPostResume re-reads it, so it updates after returning from those screens.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MyProfile extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private Intent intent = null;
    private SharedPreferences pref;
    private Toolbar toolbar;
    private ImageView imgProfilePicture, imgReferAndEarn, imgGetMoreCoins, imgWithdraw;
    private TextView tvName, tvEmail, tvMyCoins;
    private RelativeLayout mRelativeBannerAds;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        activity = this;

        AdmobAd admobAd = new AdmobAd(activity);

        mRelativeBannerAds = findViewById(R.id.mRelativeBannerAds);

        admobAd.banner(mRelativeBannerAds);

        toolbar = findViewById(R.id.toolbar);
        final ImageView imgBack = toolbar.findViewById(R.id.imgBack);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        TextView tvCoins = toolbar.findViewById(R.id.tvCoins);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.bounceClick(imgBack);

                finish();
            }
        });

        tvTitle.setText("My Profile");
        tvCoins.setText(Methods.getPoints() + " Pt");

        pref = getSharedPreferences("UserData", MODE_PRIVATE);
        imgProfilePicture = findViewById(R.id.imgProfilePicture);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvMyCoins = findViewById(R.id.tvMyCoins);
        imgReferAndEarn = findViewById(R.id.imgReferAndEarn);
        imgGetMoreCoins = findViewById(R.id.imgGetMoreCoins);
        imgWithdraw = findViewById(R.id.imgWithdraw);

        // A missing or empty profilePicture, as when the Google account had no photo, shows the
        // round launcher icon instead; both branches crop the image to a circle.
        if (pref.getString("profilePicture", "").equals("")) {
            Glide.with(activity)
                    .load(R.mipmap.ic_launcher_round)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imgProfilePicture);
        } else {
            // Glide loads the stored photo URL string into the image view.
            Glide.with(activity)
                    .load(pref.getString("profilePicture", "R.mipmap.ic_launcher"))
                    .apply(RequestOptions.circleCropTransform())
                    .into(imgProfilePicture);
        }

        // Missing keys yield null, which leaves these views with empty text.
        tvName.setText(pref.getString("name", null));
        tvEmail.setText(pref.getString("email", null));
        // This shows the bare value, without the " Pt" suffix the toolbar adds.
        tvMyCoins.setText(Methods.getPoints());

        imgReferAndEarn.setOnClickListener(this);
        imgGetMoreCoins.setOnClickListener(this);
        imgWithdraw.setOnClickListener(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The view is looked up again through the toolbar because tvCoins was local to onCreate;
        // onPostResume also runs on first start, so these two lines repeat the initial values
        // then.
        TextView tvCoins = toolbar.findViewById(R.id.tvCoins);

        tvCoins.setText(Methods.getPoints()+" Pt");
        tvMyCoins.setText(Methods.getPoints());
    }

    @Override
    public void onClick(View v) {
        // Each case plays the bounce-click feedback on the tapped image and then opens its screen;
        // the shared intent field is overwritten each time.
        switch (v.getId()) {
            case R.id.imgReferAndEarn:
                Methods.bounceClick(imgReferAndEarn);

                intent = new Intent(activity, Share.class);
                startActivity(intent);
                break;
            case R.id.imgGetMoreCoins:
                Methods.bounceClick(imgGetMoreCoins);

                intent = new Intent(activity, SpinWheel.class);
                startActivity(intent);
                break;
            case R.id.imgWithdraw:
                Methods.bounceClick(imgWithdraw);

                intent = new Intent(activity, Redeem.class);
                startActivity(intent);
                break;
        }
    }
}
