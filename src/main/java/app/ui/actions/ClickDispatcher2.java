package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.PremiumFragment;

/**
 * One listener class serves two click targets, chosen by type. target must be the matching class
 * for that type or the cast throws.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    public final int type;

    public final Object target;

    @Override
    public final void onClick(View view) {
        // Type 0 selects the yearly plan on PremiumFragment. The other type (an ad SDK's web view
        // callback merged here by the shrinker) is left out with its SDK.
        switch (this.type) {
            case 0:
                int i = PremiumFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((PremiumFragment) this.target, "this$0");
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                // Both backgrounds are set every time, so repeated clicks leave the same state and
                // the monthly card never stays highlighted.
                premiumFragment.getBinding().monthlyPlan.setBackgroundResource(R.drawable.custom_card);
                premiumFragment.getBinding().yearlyPlan.setBackgroundResource(R.drawable.selected_premium);
                premiumFragment.isYearly = true;
                return;
            default:
                return;
        }
    }

    public ClickDispatcher2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
