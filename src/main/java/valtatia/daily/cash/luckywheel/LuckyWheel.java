/*
 * Custom View that paints twelve equal pie slices and spins itself by animating its own rotation
 * property with an ObjectAnimator. The drawing never changes; a spin only rotates the whole view.
 * After rotation r, the slot at the top is the one drawn (360 - r mod 360) degrees clockwise from
 * the top. The listener set through setLuckyWheelReachTheTarget runs when the animator ends.
 */
package valtatia.daily.cash.luckywheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

/**
 * Wheel of twelve coloured slots numbered 0 to 11, slot 0 at the top. rotateWheelTo turns it a few
 * full turns and stops with the target slot at the top, under the pointer.
 */
public class LuckyWheel extends View {

    private static final int SLOTS = 12;
    private static final float SWEEP = 360f / SLOTS;

    private OnLuckyWheelReachTheTarget onLuckyWheelReachTheTarget;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The wheel draws its twelve slots itself, so the items are not kept.
     */
    public void addWheelItems(List<WheelItem> items) {
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget onLuckyWheelReachTheTarget) {
        this.onLuckyWheelReachTheTarget = onLuckyWheelReachTheTarget;
    }

    /**
     * Turns five full turns plus what brings slot target to the top, over 4 seconds, then calls
     * the listener. Example: target 3 stops at rotation 1800 + 270.
     */
    public void rotateWheelTo(int target) {
        // Folding the rotation into one turn makes every spin start below 360, so each one runs
        // forward by at least four full turns. Without it, a second spin would start from the last
        // end value, such as 2070, and could run backwards.
        setRotation(getRotation() % 360);
        // Target 0 gives 1800. Targets outside 0 to 11 land on target modulo 12, for example 13
        // gives 1770, which leaves slot 1 on top.
        float end = 360 * 5 + (360 - target * SWEEP) % 360;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", end);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onLuckyWheelReachTheTarget != null) {
                    onLuckyWheelReachTheTarget.onReachTarget();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 6);
        for (int i = 0; i < SLOTS; i++) {
            // Slot i is centred at i * SWEEP degrees clockwise from the top.
            float centre = -90 + i * SWEEP;
            paint.setColor(Color.HSVToColor(new float[]{i * SWEEP, 0.6f, 0.95f}));
            // drawArc measures angles clockwise from three o'clock, so the -90 above puts slot 0
            // at the top, spanning -105 to -75.
            canvas.drawArc(rect, centre - SWEEP / 2, SWEEP, true, paint);
            double angle = Math.toRadians(centre);
            paint.setColor(Color.BLACK);
            // Labels sit at three quarters of the radius, and adding a third of the text size
            // lowers the baseline so the digits look vertically centred.
            canvas.drawText(String.valueOf(i), cx + (float) Math.cos(angle) * radius * 0.75f,
                    cy + (float) Math.sin(angle) * radius * 0.75f + paint.getTextSize() / 3, paint);
        }
    }
}
