/*
 * Shows a single screen whose frame layout AdmobAd.nativeAdvancedVideo fills with a native video
 * ad; the activity sets up nothing else and handles no input.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class Demo extends AppCompatActivity {

    private Activity activity;
    private RelativeLayout rlBannerAd;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        activity = this;

        AdmobAd ad = new AdmobAd(activity);

        frameLayout = findViewById(R.id.frameLayout);
        ad.nativeAdvancedVideo(frameLayout);

    }

}
