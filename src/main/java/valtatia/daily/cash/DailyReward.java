/*
 * Handles the daily-reward screen: the toolbar shows back, title and points, and the claim button
 * compares today's local date with the last claimed day in the "88" preferences. A different or
 * absent stored day grants the reward and records today. The same day only shows a toast, so a
 * second claim before midnight changes nothing.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.SharedPreferences;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Daily reward, claimed once per calendar day: it gives back the day's 5 spins ("SPIN" in "88",
 * kept as a string) and stores the day of the claim under "rewardDay" as yyyyMMdd.
 */
public class DailyReward extends AppCompatActivity {

    private Activity activity;
    private Toolbar toolbar;
    private Button btnClaim;
    private SharedPreferences pref88;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reward);

        activity = this;
        // Opens the same "88" file that holds SPIN and rewardDay, and MODE_PRIVATE keeps it to
        // this app.
        pref88 = getSharedPreferences("88", MODE_PRIVATE);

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

        tvTitle.setText("Daily Reward");
        tvCoins.setText(Methods.getPoints() + " Pt");

        TextView tvDescription = findViewById(R.id.tvDescription);
        tvDescription.setText("Claim your 5 free spins once a day.");

        btnClaim = findViewById(R.id.btnClaim);
        btnClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.bounceClick(btnClaim);
                // Locale.US keeps the digits ASCII, so the stored string compares equal whatever
                // the device language. The default time zone makes the day roll over at local
                // midnight.
                String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                if (today.equals(pref88.getString("rewardDay", ""))) {
                    Toast.makeText(activity, "Today's reward is already claimed.", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor edit = pref88.edit();
                    // Sets the count to 5 rather than adding to it: a user with 2 spins left ends
                    // with 5, not 7.
                    edit.putString("SPIN", "5");
                    edit.putString("rewardDay", today);
                    // commit writes synchronously, so a tap right after already sees today's
                    // rewardDay.
                    edit.commit();
                    Toast.makeText(activity, "You got 5 spins!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
