/*
 * Builds the shared toolbar, where back finishes, the title comes from the launching intent and
 * the points come from Methods.getPoints. It then loads one bundled HTML page into the WebView.
 */
package valtatia.daily.cash;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

/**
 * Shows the privacy policy page from the assets, titled by the "title" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private WebView webView;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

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

        // Without a "title" extra, getStringExtra returns null and the TextView shows empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvCoins.setText(Methods.getPoints() + " Pt");

        webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
