package app.ui.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SettingFragment;

public final class SettingRateAction extends aj.k_2 implements zi.a_2 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        SettingFragment owner = this.fragment;
        // good ratings go to the store page, the others to the feedback screen
        if (owner.rating > 3.9) {
            Uri uri = Uri.parse(new StringBuilder().append("market://details?id=")
                    .append(this.fragment.requireContext().getPackageName()).toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                this.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                this.fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=")
                        .append(this.fragment.requireContext().getPackageName()).toString())));
            }
        } else {
            l1.y_2 destination = fg.b0_2.j(owner).g();
            if (destination != null && destination.j == R.id.settingFragment) {
                fg.b0_2.j(this.fragment)
                        .l(R.id.action_settingFragment_to_feedBackScreenShotFragment, null, null);
            }
            // The rate dialog is dismissed only on this branch. The store branch leaves it open.
            this.fragment.getRateDialog().dismiss();
        }
        return oi.n_2.a;
    }

    public SettingRateAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
