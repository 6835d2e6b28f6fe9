/*
 * Sends the user to the system details page for this app, then closes the dialog that offered the
 * option.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.ebook.views.fragments.BottomNavigationFragment;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final AlertDialog $dialog;
    public final BottomNavigationFragment fragment;

    public OpenAppSettingsAction(BottomNavigationFragment bottomNavigationFragment, AlertDialog alertDialog) {
        super(0);
        this.fragment = bottomNavigationFragment;
        this.$dialog = alertDialog;
    }

    @Override // Function0
    public final Object invoke() {
        BottomNavigationFragment bottomNavigationFragment = this.fragment;
        int i = BottomNavigationFragment.DEFAULT_VALUE;
        bottomNavigationFragment.getClass();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = bottomNavigationFragment.getContext();
        // Builds a URI of the form package:<name> from the fragment's package name. If the
        // fragment has no context, the name is null.
        intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
        // The fragment must be attached to start an activity. The dialog is dismissed only after
        // this call, so if the call fails the dialog stays open.
        bottomNavigationFragment.startActivity(intent);
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
