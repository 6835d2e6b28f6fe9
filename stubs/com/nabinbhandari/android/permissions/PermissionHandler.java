// Stand-in for the nabinbhandari permissions library (not served): what a permission request
// answers with.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** Every asked permission is granted. */
    public abstract void onGranted();

    /** At least one asked permission was refused; deniedPermissions lists them. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
