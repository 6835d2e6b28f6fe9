// Stand-in for the nabinbhandari permissions library (not served): the screen-less activity that
// asks the platform for the permissions of one Permissions.check call.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsActivity extends Activity {
    static final int REQUEST_CODE = 6937;

    /** The request in progress; one at a time, as the platform asks for one set at a time. */
    static Request request;

    static final class Request {
        final String[] permissions;
        final String rationale;
        final Permissions.Options options;
        final PermissionHandler handler;

        Request(String[] permissions, String rationale, Permissions.Options options, PermissionHandler handler) {
            this.permissions = permissions;
            this.rationale = rationale;
            this.options = options;
            this.handler = handler;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Request current = request;
        if (current == null) {
            finish();
            return;
        }
        boolean explain = false;
        for (String permission : current.permissions) {
            explain |= shouldShowRequestPermissionRationale(permission);
        }
        if (explain && current.rationale != null) {
            new AlertDialog.Builder(this)
                    .setTitle(current.options.rationaleDialogTitle)
                    .setMessage(current.rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(current.permissions, REQUEST_CODE))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(current, current.permissions, null))
                    .show();
        } else {
            requestPermissions(current.permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Request current = request;
        if (requestCode == REQUEST_CODE && current != null) {
            answer(current, permissions, grantResults);
        }
    }

    private void answer(Request current, String[] permissions, int[] grantResults) {
        request = null;
        finish();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults == null || i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            current.handler.onGranted();
        } else {
            // Every refusal goes to onDenied here and no settings dialog follows, so
            // options.settingsDialogTitle is never shown, unlike the real library, which can send
            // blocked permissions to the app's settings.
            current.handler.onDenied(getApplicationContext(), denied);
        }
    }
}
