/*
 * Collects a name, an email and a 10-character mobile number, and if the point balance is at least
 * 10000 it deducts 10000 points and reports success in a dialog. Name, email and profile picture
 * are prefilled from the UserData preferences, while the deduction is written to the separate 88
 * preferences file under the key point. onCreate sets up the banner ad, the toolbar and the form;
 * all the work happens in the redeem click handler, which validates first and only then opens the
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
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class Redeem extends AppCompatActivity 
{
    private Activity activity;
    /**
     * pref supplies the profile fields read at start; pref88 and its editor receive the new point
     * value on redemption.
     */
    private SharedPreferences pref, pref88;
    private SharedPreferences.Editor editor88;
    private RelativeLayout mRelativeBannerAds;
    private Toolbar toolbar;
    private ImageView imgProfilePicture, imgRedeem;
    private EditText etName, etEmail, etNumber;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        activity = this;

        AdmobAd admobAd = new AdmobAd(activity);
        mRelativeBannerAds = findViewById(R.id.mRelativeBannerAds);
        admobAd.banner(mRelativeBannerAds);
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
        tvTitle.setText("Redeem");
        tvCoins.setText(Methods.getPoints() + " Pt");

        pref = getSharedPreferences("UserData", MODE_PRIVATE);
        pref88 = getSharedPreferences("88", MODE_PRIVATE);
        editor88 = pref88.edit();
        imgProfilePicture = findViewById(R.id.imgProfilePicture);
        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        etNumber = findViewById(R.id.etNumber);
        imgRedeem = findViewById(R.id.imgRedeem);

        // An empty or missing profilePicture entry falls back to the round launcher icon;
        // otherwise the stored string is handed to Glide as the image source, and both are cropped
        // to a circle.
        if(pref.getString("profilePicture", "").equals(""))
        {
            Glide.with(activity).load(R.mipmap.ic_launcher_round).apply(RequestOptions.circleCropTransform()).into(imgProfilePicture);
        }
        else
        {
            Glide.with(activity).load(pref.getString("profilePicture", "R.mipmap.ic_launcher")).apply(RequestOptions.circleCropTransform()).into(imgProfilePicture);
        }
        // Only name and email are prefilled; the number field always starts empty and must be
        // typed each time.
        etName.setText(pref.getString("name", null));
        etEmail.setText(pref.getString("email", null));

        imgRedeem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) 
            {
                Methods.bounceClick(imgRedeem);
                final String txtName = etName.getText().toString().trim();
                final String txtEmail = etEmail.getText().toString().trim();
                final String txtNumber = etNumber.getText().toString().trim();
                // Checks run in order and stop at the first failure, so only one field gets an
                // error and focus at a time; for example, an empty name hides a bad email until
                // the name is filled.
                if(TextUtils.isEmpty(txtName))
                {
                    etName.setError("Please enter name");
                    etName.requestFocus();
                }
                else if(TextUtils.isEmpty(txtEmail))
                {
                    etEmail.setError("Please enter your email");
                    etEmail.requestFocus();
                }
                else if(!Patterns.EMAIL_ADDRESS.matcher(txtEmail).matches())
                {
                    etEmail.setError("Enter a valid email");
                    etEmail.requestFocus();
                }
                else if(TextUtils.isEmpty(txtNumber))
                {
                    etNumber.setError("Please enter mobile");
                    etNumber.requestFocus();
                }
                else if(txtNumber.length() != 10)
                {
                    etNumber.setError("Enter a valid mobile");
                    etNumber.requestFocus();
                }
                else
                {
                    final Dialog dialog = new Dialog(activity, R.style.PopupDialog);
                    dialog.setContentView(R.layout.layout_dialog_common);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                    TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                    Button btnOK = dialog.findViewById(R.id.btnOK);
                    // Integer.parseInt throws NumberFormatException unless Methods.getPoints
                    // returns a plain integer string.
                    int balance = Integer.parseInt(Methods.getPoints());
                    // Redemption costs a fixed 10000 points: a balance of 12500 is stored back as
                    // 2500, while 9999 leaves the stored value untouched and shows the
                    // insufficient message.
                    if(balance >= 10000)
                    {
                        tvTitle.setText("Congratulations!");
                        tvDescription.setText("Redeem successfully. Your payment credited within 24 hours.");
                        editor88.putString("point", String.valueOf(balance-10000));
                        // commit writes synchronously, so the new value is stored before the
                        // toolbar label is rebuilt from Methods.getPoints just below.
                        editor88.commit();
                        TextView tvCoins = toolbar.findViewById(R.id.tvCoins);
                        tvCoins.setText(Methods.getPoints() + " Pt");
                    }
                    else
                    {
                        tvTitle.setText("Insufficient Coins");
                        tvDescription.setText("You don't have sufficient coins to redeem.");
                    }
                    // OK only dismisses; a new dialog is built on every valid tap, so repeated
                    // taps deduct again while the balance stays at or above 10000.
                    btnOK.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }
}
