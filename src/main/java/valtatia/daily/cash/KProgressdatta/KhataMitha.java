/*
 * Wraps a title-less Dialog whose content is a vertical dark grey box holding an indeterminate
 * ProgressBar and a white label. create builds all of it up front. setStyle and setDimAmount
 * return the same object for chaining, while setLabel and setCancellable return nothing and so end
 * a chain. Callers configure it, then show and later dismiss the one dialog.
 */
package valtatia.daily.cash.KProgressdatta;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small progress dialog: a spinning progress view above a label, dimming the screen behind it.
 */
public class KhataMitha {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private Dialog dialog;
    private TextView tvLabel;

    private KhataMitha(Context context) {
        dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, otherwise the dialog rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(Color.DKGRAY);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);

        tvLabel = new TextView(context);
        tvLabel.setTextColor(Color.WHITE);
        layout.addView(tvLabel);

        dialog.setContentView(layout);
        // A transparent window background leaves only the grey box visible, with no default dialog
        // frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KhataMitha create(Context context) {
        return new KhataMitha(context);
    }

    /**
     * Only SPIN_INDETERMINATE exists, which is the spinning progress view always shown.
     */
    public KhataMitha setStyle(Style style) {
        return this;
    }

    public KhataMitha setDimAmount(float dimAmount) {
        Window window = dialog.getWindow();
        // The dim amount has an effect only with FLAG_DIM_BEHIND set, so both are applied. 0
        // leaves the screen undimmed and 1 darkens it fully.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        return this;
    }

    public void setLabel(String label) {
        tvLabel.setText(label);
    }

    public void setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
