/*
 * Shows a rate-and-review screen: a toolbar with a back button, a title and the current point
 * balance, a native ad placed into a frame layout, and an image that opens the app's store
 * listing. Everything is wired once in onCreate, and no state outlives it.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

public class RateUs extends AppCompatActivity 
{
    private FrameLayout mFrameLayoutNativeAds;
    private Activity activity;
    private Toolbar toolbar;
    private ImageView imgRateUs;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_us);
        activity = this;

        AdmobAd admobAd = new AdmobAd(activity);
        mFrameLayoutNativeAds = findViewById(R.id.mFrameLayoutNativeAds);
        toolbar = findViewById(R.id.toolbar);
        ImageView imgBack = toolbar.findViewById(R.id.imgBack);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        TextView tvCoins = toolbar.findViewById(R.id.tvCoins);
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) 
            {
                Methods.bounceClick(imgBack);
                finish();
            }
        });
        tvTitle.setText("Rate & Review");
        // The balance is read once here, so the label does not change if points change while this
        // screen stays open.
        tvCoins.setText(Methods.getPoints() + " Pt");
        admobAd.nativeAdvanced(mFrameLayoutNativeAds);

        imgRateUs = findViewById(R.id.imgRateUs);
        imgRateUs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Methods.bounceClick(imgRateUs);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+activity.getPackageName())));
            }
        });
    }
}
