/*
 * Zero-argument callback that opens the policy web address in another app with an ACTION_VIEW
 * intent.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SettingFragment;

public final class OpenPolicyLambda extends Lambda implements Function0 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home")));
        } catch (Exception unused) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.can_t_open_policy), 0).show();
        }
        return Unit.INSTANCE;
    }

    public OpenPolicyLambda(SettingFragment settingFragment) {
        super(0);
        this.fragment = settingFragment;
    }
}
