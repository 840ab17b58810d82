/*
 * Splash screen that bounces the logo and fills a progress bar for about two seconds on a worker
 * thread. It then routes to Dashboard or to Login, depending on the isLogin flag that Login saves
 * in the UserData preferences.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class LauncherScreen extends AppCompatActivity {
    private Activity activity;
    private SharedPreferences pref;
    boolean isLogin;
    private ImageView imgLogo;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_screen);

        activity = this;
        pref = getSharedPreferences("UserData", MODE_PRIVATE);
        // This is read once, before the worker thread starts, so the route chosen later reflects
        // the flag as it stood at launch.
        isLogin = pref.getBoolean("isLogin", false);

        imgLogo = findViewById(R.id.imgLogo);
        Animation animation = AnimationUtils.loadAnimation(LauncherScreen.this, R.anim.bounce);
        imgLogo.startAnimation(animation);

        progressBar = findViewById(R.id.progressBar);

        // The delay runs off the main thread so the logo animation keeps playing, and startApp
        // follows doWork on the same thread, so navigation waits for the whole loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doWork();
                startApp();
            }
        }).start();
    }

    private void doWork() {
        // Twenty steps of 5, from 0 to 95, with a 100 ms sleep each, take about 2 seconds in
        // total; the last value set is 95.
        for (int progress = 0; progress < 100; progress += 5) {
            try {
                Thread.sleep(100);
                progressBar.setProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("HHH..." + e.getMessage());
            }
        }
    }

    private void startApp() {
        if (isLogin) {
            // send user to dashboard if user had already login
            Intent intent = new Intent(activity, Dashboard.class);

            // Both branches use the same flags, and finish() below then removes the splash so Back
            // does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        } else {
            // if user had not login then send user to login screen
            Intent intent = new Intent(activity, Login.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        }

        finish();
    }
}
