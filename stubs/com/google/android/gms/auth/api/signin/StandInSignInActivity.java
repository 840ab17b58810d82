// Stand-in for Google's sign-in screen: asks for a name and an email and returns them.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class StandInSignInActivity extends Activity {
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText etName = new EditText(this);
        etName.setHint("Name");
        final EditText etEmail = new EditText(this);
        etEmail.setHint("Email");
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        Button btnSignIn = new Button(this);
        btnSignIn.setText("Sign in");
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Both fields are trimmed, so one holding only spaces comes back empty, and
                // resultFrom then reports a failed sign-in.
                data.putExtra(EXTRA_NAME, etName.getText().toString().trim());
                data.putExtra(EXTRA_EMAIL, etEmail.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        Button btnCancel = new Button(this);
        btnCancel.setText("Cancel");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns no data, so resultFrom gets null and gives a failed result with
                // no account.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        layout.addView(etName);
        layout.addView(etEmail);
        layout.addView(btnSignIn);
        layout.addView(btnCancel);
        setContentView(layout);
    }

    /** A successful result when both fields came back filled in, else a failed one. */
    public static GoogleSignInResult resultFrom(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_NAME);
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (name == null || name.isEmpty() || email == null || email.isEmpty()) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(name, email));
    }
}
