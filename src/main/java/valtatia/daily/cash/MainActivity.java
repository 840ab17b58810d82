package valtatia.daily.cash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

/**
 * Demo screen where each button plays one animation resource on the same textView.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnBlink, btnBounce, btnFadeIn, btnFadeOut, btnMove, btnRotate, btnSequential, btnShake, btnSlideDown, btnSlideUp, btnTogether, btnZoomIn, btnZoomOut;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnBlink = (Button) findViewById(R.id.btnBlink);
        btnBounce = (Button) findViewById(R.id.btnBounce);
        btnFadeIn = (Button) findViewById(R.id.btnFadeIn);
        btnFadeOut = (Button) findViewById(R.id.btnFadeOut);
        btnMove = (Button) findViewById(R.id.btnMove);
        btnRotate = (Button) findViewById(R.id.btnRotate);
        btnSequential = (Button) findViewById(R.id.btnSequential);
        btnShake = (Button) findViewById(R.id.btnShake);
        btnSlideDown = (Button) findViewById(R.id.btnSlideDown);
        btnSlideUp = (Button) findViewById(R.id.btnSlideUp);
        btnTogether = (Button) findViewById(R.id.btnTogether);
        btnZoomIn = (Button) findViewById(R.id.btnZoomIn);
        btnZoomOut = (Button) findViewById(R.id.btnZoomOut);
        textView = (TextView) findViewById(R.id.textView);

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

        // Each case loads a new Animation, so a tap restarts the effect even if an earlier one is
        // still running. To add an effect, add a button, register this listener for it in
        // onCreate, and add a case that names its anim resource. An id with no case does nothing.
        switch (view.getId()) {
            case R.id.btnBlink:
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
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.together);
                textView.startAnimation(animation);
                break;
            case R.id.btnZoomIn:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_in);
                textView.startAnimation(animation);
                break;
            case R.id.btnZoomOut:
                animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_out);
                textView.startAnimation(animation);
                break;
        }
    }
}
