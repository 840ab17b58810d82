/*
 * Demo screen that plays one of thirteen animation resources on a single TextView, one resource
 * per button. onCreate looks up the buttons and registers this activity as their shared click
 * listener. onClick maps the clicked view's id to its animation resource, loads it and starts it
 * on the text view. No state is kept between taps, and each tap loads a fresh Animation.
 */
package valtatia.daily.cash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These are held as fields only to register listeners; onClick identifies the source by view
     * id, not by these references.
     */
    private Button btnBlink, btnBounce, btnFadeIn, btnFadeOut, btnMove, btnRotate, btnSequential, btnShake, btnSlideDown, btnSlideUp, btnTogether, btnZoomIn, btnZoomOut;
    /**
     * This is the single target of every animation, and startAnimation on it replaces any
     * animation still running.
     */
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnBlink = findViewById(R.id.btnBlink);
        btnBounce = findViewById(R.id.btnBounce);
        btnFadeIn = findViewById(R.id.btnFadeIn);
        btnFadeOut = findViewById(R.id.btnFadeOut);
        btnMove = findViewById(R.id.btnMove);
        btnRotate = findViewById(R.id.btnRotate);
        btnSequential = findViewById(R.id.btnSequential);
        btnShake = findViewById(R.id.btnShake);
        btnSlideDown = findViewById(R.id.btnSlideDown);
        btnSlideUp = findViewById(R.id.btnSlideUp);
        btnTogether = findViewById(R.id.btnTogether);
        btnZoomIn = findViewById(R.id.btnZoomIn);
        btnZoomOut = findViewById(R.id.btnZoomOut);
        textView = findViewById(R.id.textView);

        // Every button shares this listener, so a new button needs both a registration here and a
        // matching case in onClick.
        btnBlink.setOnClickListener(this);
        btnBounce.setOnClickListener(this);
        btnFadeIn.setOnClickListener(this);
        btnFadeOut.setOnClickListener(this);
        btnMove.setOnClickListener(this);
        btnRotate.setOnClickListener(this);
        btnSequential.setOnClickListener(this);
        btnShake.setOnClickListener(this);
        btnSlideDown.setOnClickListener(this);
        btnSlideUp.setOnClickListener(this);
        btnTogether.setOnClickListener(this);
        btnZoomIn.setOnClickListener(this);
        btnZoomOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Animation animation;

        // An id with no case falls through and nothing plays.
        switch (view.getId()) {
            case R.id.btnBlink:
                // AnimationUtils inflates a new Animation from the XML resource on each tap, so
                // repeated taps share no animation state.
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.blink);
                textView.startAnimation(animation);
                break;
            case R.id.btnBounce:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                textView.startAnimation(animation);
                break;
            case R.id.btnFadeIn:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade_in);
                textView.startAnimation(animation);
                break;
            case R.id.btnFadeOut:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade_out);
                textView.startAnimation(animation);
                break;
            case R.id.btnMove:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.move);
                textView.startAnimation(animation);
                break;
            case R.id.btnRotate:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate);
                textView.startAnimation(animation);
                break;
            case R.id.btnSequential:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.sequential);
                textView.startAnimation(animation);
                break;
            // This plays the same shake resource that Methods.shake uses elsewhere, so both show
            // the same effect.
            case R.id.btnShake:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake);
                textView.startAnimation(animation);
                break;
            case R.id.btnSlideDown:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_down);
                textView.startAnimation(animation);
                break;
            case R.id.btnSlideUp:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_up);
                textView.startAnimation(animation);
                break;
            case R.id.btnTogether:
                // The sequential and together resources are loaded the same way as single effects;
                // any combining of steps is defined inside the resource, not here.
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.together);
                textView.startAnimation(animation);
                break;
            case R.id.btnZoomIn:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_in);
                textView.startAnimation(animation);
                break;
            case R.id.btnZoomOut:
                // Adding an effect means adding a resource, a button in the layout, a field, a
                // listener registration and a case like this one.
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_out);
                textView.startAnimation(animation);
                break;
        }
    }
}
