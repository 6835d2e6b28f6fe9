package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.example.ebook.views.fragments.DocumentFragment;

import java.util.ArrayList;

/**
 * Permission callback for DocumentFragment. When permissions are denied, it shows the permission
 * layout in place of the content.
 */
public final class DocumentPermissionCallback extends eg.a_2 {
    public final DocumentFragment fragment;

    @Override
    public final void l(Context context, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "deniedPermissions");
        // 8 is View.GONE and 0 is View.VISIBLE.
        fragment.getBinding().contentLayout.setVisibility(8);
        fragment.getBinding().permissionLayout.setVisibility(0);
    }

    public DocumentPermissionCallback(DocumentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void p() {
    }
}
