/*
 * Dialog button listener that dismisses the dialog it is attached to, for any button index i.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.example.ebook.views.fragments.BottomNavigationFragment;

public final class BottomNavDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = BottomNavigationFragment.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
