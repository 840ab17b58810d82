/*
 * Builds the contact screen's toolbar with back, title and points, then wires the mail button. The
 * intent uses ACTION_SENDTO with a bare mailto: address, so only mail apps match and the user
 * fills in the recipient. When no handler exists, the exception is caught and shown as a toast
 * instead of ending the screen.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

/**
 * Contact screen. The button opens the user's mail app with the app's name as the subject.
 */
public class ContactUs extends AppCompatActivity {

    private Activity activity;
    private Toolbar toolbar;
    private Button btnSendMail;

    /**
     * The toolbar is the framework android.widget.Toolbar, which exists only from API 21, hence
     * the Lollipop requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        activity = this;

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

        tvTitle.setText("Contact Us");
        // Points are read once here, so the figure stays as it was when the screen opened.
        tvCoins.setText(Methods.getPoints() + " Pt");

        btnSendMail = findViewById(R.id.btnSendMail);
        btnSendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(btnSendMail);
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // startActivity throws ActivityNotFoundException when no installed app handles
                // mailto:, and that is the case the toast reports.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No mail app found.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
