// Stand-in for the permissions helper's screen: asks the system for the permissions and reports back.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        PermissionHandler pending = handler;
        handler = null;
        finish();
        if (pending == null) {
            return;
        }
        if (denied.isEmpty()) {
            pending.onGranted();
        } else {
            // The rationale is shown only as a toast after a denial, whereas the library shows it
            // in a dialog before asking.
            Toast.makeText(this, getIntent().getStringExtra(EXTRA_RATIONALE), Toast.LENGTH_LONG).show();
            pending.onDenied(this, denied);
        }
    }
}
