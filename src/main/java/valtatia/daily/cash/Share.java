/*
 * Shows a refer-and-share screen with a toolbar, a native ad and two lines of invite text, and on
 * the invite tap shares the app's Google Play link through the system chooser. The tap first asks
 * the Permissions library for both storage permissions; only once they are granted does the
 * handler copy the launcher icon into the shared MediaStore image collection and attach it. The
 * Intent is kept in a field but rebuilt on every granted tap.
 */
package valtatia.daily.cash;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

public class Share extends AppCompatActivity 
{
    private FrameLayout mFrameLayoutNativeAds;
    private Activity activity;
    private Toolbar toolbar;
    private Intent intent = null;
    private TextView tvLine1, tvLine2;
    private ImageView imgInviteNow;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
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
        tvTitle.setText("Refer & Share");
        tvCoins.setText(Methods.getPoints() + " Pt");
        admobAd.nativeAdvanced(mFrameLayoutNativeAds);

        tvLine1 = findViewById(R.id.tvLine1);
        tvLine2 = findViewById(R.id.tvLine2);
        imgInviteNow = findViewById(R.id.imgInviteNow);

        tvLine1.setText("Share the app link with your friends.");
        // Html.fromHtml parses the markup into styled text, so the tags are not shown as raw
        // characters.
        tvLine2.setText(Html.fromHtml("You get <span style=\"color:#FEE819\">50</span> points and your friend get <span style=\"color:#FEE819\">25</span> points on installing game."));
        imgInviteNow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Methods.bounceClick(imgInviteNow);
                // Only onGranted is overridden, so this code shares nothing when either permission
                // is refused.
                Permissions.check(activity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, "storage permissions are required because...", new Permissions.Options().setSettingsDialogTitle("Warning!").setRationaleDialogTitle("Info"), new PermissionHandler() 
                {
                    @Override
                    public void onGranted()
                    {
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        // insertImage returns the new item's content URI as a string, or null if
                        // the insert fails; each granted tap adds another copy of the icon.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, null, null);
                        // With no stored picture, only the link is shared.
                        Uri imageUri = path == null ? null : Uri.parse(path);
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType(imageUri == null ? "text/plain" : "image/*");
                        intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Spin Wheel");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                        // Lets the receiving app read the attached image's content URI without
                        // holding storage permission itself.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // createChooser shows the app picker on every share instead of reusing a
                        // remembered default.
                        startActivity(Intent.createChooser(intent, "Share with..."));
                    }
                });
            }
        });
    }
}
