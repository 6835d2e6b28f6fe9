package app.ui.actions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.ebook.views.fragments.BottomNavigationFragment;

public final class OpenAppSettingsAction extends aj.k_2 implements zi.a_2 {
    public final AlertDialog $dialog;
    public final BottomNavigationFragment fragment;

    public OpenAppSettingsAction(BottomNavigationFragment bottomNavigationFragment, AlertDialog alertDialog) {
        super(0);
        this.fragment = bottomNavigationFragment;
        this.$dialog = alertDialog;
    }

    @Override // zi.a_2
    public final Object invoke() {
        BottomNavigationFragment bottomNavigationFragment = this.fragment;
        int i = BottomNavigationFragment.defaultIndex;
        bottomNavigationFragment.getClass();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = bottomNavigationFragment.getContext();
        // The package: URI, e.g. package:<this app's id>, points the settings screen at this app's
        // details page.
        intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
        bottomNavigationFragment.startActivity(intent);
        // Dismissed only after startActivity returns; if starting throws, the dialog stays open.
        this.$dialog.dismiss();
        return oi.n_2.a;
    }
}
