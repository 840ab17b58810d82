// Stand-in for the permissions helper's callback (com.nabinbhandari.android:permissions is not served).
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    /**
     * Empty in this stub, whereas the library's default shows a denial toast.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
