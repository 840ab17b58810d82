/*
 * Static helpers shared by the screens: canned view animations, a click sound, and readers of the
 * stored points and spin values. Each static helper uses AppController.getContext() rather than an
 * instance, so callers use them without constructing Methods.
 */
package valtatia.daily.cash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Methods {
    private Activity activity;

    public Methods(Activity activity) {
        this.activity = activity;
    }

    public static void bounce(View view) {
        Animation animation = AnimationUtils.loadAnimation(AppController.getContext(), R.anim.bounce);
        // Amplitude 0.3 decays more slowly than bounceClick's 0.1: at t=0.3 the damping factor is
        // e^-1≈0.37 here versus e^-3≈0.05 there.
        MyBounceInterpolator myBounceInterpolator = new MyBounceInterpolator(0.3, 10);
        animation.setInterpolator(myBounceInterpolator);
        view.startAnimation(animation);
    }

    public static void bounceClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(AppController.getContext(), R.anim.bounce_click);
        MyBounceInterpolator myBounceInterpolator = new MyBounceInterpolator(0.1, 10);
        animation.setInterpolator(myBounceInterpolator);
        view.startAnimation(animation);

        // A new MediaPlayer is created on each click, and the completion listener stops and
        // releases it once the sound ends.
        final MediaPlayer mediaPlayer = MediaPlayer.create(AppController.getContext(), R.raw.click);
        mediaPlayer.setLooping(false);
        mediaPlayer.setVolume(100, 100);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });
    }

    public static void shake(View view) {
        Animation animation = AnimationUtils.loadAnimation(AppController.getContext(), R.anim.shake);
        view.startAnimation(animation);
    }

    public static String getPoints() {
        // Points live in the preferences file "88", not in "UserData", and an absent value reads
        // as the string "0".
        SharedPreferences pref = AppController.getContext().getSharedPreferences("88", Context.MODE_PRIVATE);
        return pref.getString("point", "0");
    }

    public static String getSpin() {
        SharedPreferences pref = AppController.getContext().getSharedPreferences("88", Context.MODE_PRIVATE);
        return pref.getString("SPIN", "0");
    }
}
