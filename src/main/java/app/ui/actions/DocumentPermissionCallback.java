/*
 * Handles the permission result for the document screen. On denial it hides panel (8 is View.GONE)
 * and shows panelBottom (0 is View.VISIBLE); on grant it does nothing.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.example.ebook.views.fragments.DocumentFragment;

import java.util.ArrayList;

public final class DocumentPermissionCallback extends com.nabinbhandari.android.permissions.PermissionHandler {
    public final DocumentFragment fragment;

    @Override
    public final void onDenied(Context context, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "deniedPermissions");
        fragment.getBinding().panel.setVisibility(8);
        fragment.getBinding().panelBottom.setVisibility(0);
    }

    public DocumentPermissionCallback(DocumentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Nothing changes on grant, so both panels keep whatever visibility they already had.
     */
    @Override
    public final void onGranted() {
    }
}
