// Stand-in for Google Play services sign-in account: the name and email typed in StandInSignInActivity.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** The stand-in has no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
