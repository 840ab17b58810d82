// Stand-in for Google Play services sign-in (Auth); it opens StandInSignInActivity instead of Google's.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.StandInSignInActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api GOOGLE_SIGN_IN_API = new Api();
    public static final SignInApi GoogleSignInApi = new SignInApi();

    private Auth() {
    }

    public static class SignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), StandInSignInActivity.class);
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // Reads only StandInSignInActivity's extras, so null or any other intent fails,
            // whereas Play services decodes its own sign-in screen's result.
            return StandInSignInActivity.resultFrom(data);
        }

        public SignOutResult signOut(GoogleApiClient client) {
            return new SignOutResult();
        }
    }

    /** There is no session kept by this stand-in, so signing out always succeeds. */
    public static class SignOutResult {
        public void setResultCallback(ResultCallback<Status> callback) {
            callback.onResult(new Status());
        }
    }
}
