// Stand-in for Google's sign-in button: a plain label that leaves clicks to its parent.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SignInButton extends TextView {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Sign in with Google");
        }
    }

    /**
     * Ignored here, whereas Play services' button changes its size.
     */
    public void setSize(int size) {
    }

    public void setScopes(String[] scopes) {
    }
}
