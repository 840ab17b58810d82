/*
 * Shows the help screen: a toolbar with a back button and the current point balance, a native ad
 * in a frame, and a contact image that opens ContactUs. Everything is wired once in onCreate, and
 * the point text is read there and not refreshed afterwards.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

public class Help extends AppCompatActivity {
    private Activity activity;
    private Intent intent = null;
    private ImageView imgContactUs;
    private Toolbar toolbar;
    private FrameLayout mFrameLayoutNativeAds;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        activity = this;

        AdmobAd admobAd = new AdmobAd(activity);

        mFrameLayoutNativeAds = findViewById(R.id.mFrameLayoutNativeAds);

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

        tvTitle.setText("Help");
        // Methods.getPoints returns the stored string, or "0" when none is saved, so a fresh
        // install shows "0 Pt".
        tvCoins.setText(Methods.getPoints() + " Pt");

        imgContactUs = findViewById(R.id.imgContactUs);

        admobAd.nativeAdvanced(mFrameLayoutNativeAds);

        imgContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounce animation and click sound start on the tapped image before ContactUs
                // is launched.
                Methods.bounceClick(imgContactUs);

                // The intent field is overwritten on each tap, so no earlier intent is kept.
                intent = new Intent(activity, ContactUs.class);
                startActivity(intent);
            }
        });
    }
}
