/*
 * Creates an AdMob view on each call, sets its size and unit id, and requests an ad tagged with a
 * test device id taken from a string resource. The view joins the given layout only when
 * onAdLoaded fires. banner puts a standard banner into a RelativeLayout. nativeAdvanced and
 * nativeAdvancedVideo each put a medium-rectangle NativeExpressAdView into a FrameLayout, and they
 * differ only in unit id.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Loads AdMob banner and native ads and puts each into the given layout once it has loaded.
 * The unit ids are placeholders, like those in strings.xml.
 */
public class AdmobAd {

    private Activity activity;

    public AdmobAd(Activity activity) {
        this.activity = activity;
    }

    public void banner(RelativeLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        load(adView, "ca-app-pub-0000000000000000/0000000003", layout);
    }

    public void nativeAdvanced(FrameLayout layout) {
        NativeExpressAdView adView = new NativeExpressAdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        load(adView, "ca-app-pub-0000000000000000/0000000004", layout);
    }

    public void nativeAdvancedVideo(FrameLayout layout) {
        NativeExpressAdView adView = new NativeExpressAdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        load(adView, "ca-app-pub-0000000000000000/0000000005", layout);
    }

    /**
     * Each call builds a new view, so two calls make two requests. If a load fails, nothing adds
     * the view and the layout keeps its earlier content.
     */
    private void load(final AdView adView, String adUnitId, final ViewGroup layout) {
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Replaces whatever the layout held, so a repeated load shows one ad.
                layout.removeAllViews();
                layout.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().addTestDevice(activity.getString(R.string.NOKIA)).build());
    }
}
