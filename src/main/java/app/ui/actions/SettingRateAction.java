/*
 * Acts on the rating chosen in the settings rate dialog: ratings above 3.9 open the app's store
 * listing, and lower ones go to the feedback screenshot screen and close the dialog.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SettingFragment;

public final class SettingRateAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        SettingFragment owner = this.fragment;
        // good ratings go to the store page, the others to the feedback screen
        if (owner.rating > 3.9) {
            Uri uri = Uri.parse(new StringBuilder().append("market://details?id=")
                    .append(this.fragment.requireContext().getPackageName()).toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The market URI needs a store app to handle it; without one,
            // ActivityNotFoundException leads to the web page instead, and that start is not
            // guarded.
            try {
                this.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                this.fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=")
                        .append(this.fragment.requireContext().getPackageName()).toString())));
            }
        } else {
            NavDestination destination = NavHostFragment.findNavController(owner).getCurrentDestination();
            // Navigation happens only while the settings screen is current, so a repeated call
            // does not push the feedback screen twice.
            if (destination != null && destination.getId() == R.id.settingFragment) {
                NavHostFragment.findNavController(this.fragment)
                        .navigate(R.id.action_settingFragment_to_feedBackScreenShotFragment, null, null);
            }
            // Only this branch dismisses the dialog, and getDialog() must return a dialog here.
            this.fragment.getDialog().dismiss();
        }
        return Unit.INSTANCE;
    }

    public SettingRateAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
