/*
 * Shows the FAQs screen with a banner ad that AdmobAd places into mRelativeBannerAds. A toolbar
 * holds a back image that bounces and finishes the activity. The title is fixed, and the point
 * total is read once in onCreate, so it does not refresh while the screen stays open.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

public class FAQs extends AppCompatActivity {

    private Intent intent = null;
    private Toolbar toolbar;
    private Activity activity;
    private RelativeLayout mRelativeBannerAds;

    /**
     * Marked as needing API 21 because it uses the platform android.widget.Toolbar, which exists
     * only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

        activity = this;

        AdmobAd ad = new AdmobAd(activity);

        mRelativeBannerAds = findViewById(R.id.mRelativeBannerAds);
        ad.banner(mRelativeBannerAds);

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

        tvTitle.setText("FAQs");
        tvCoins.setText(Methods.getPoints()+" Pt");

    }
}
