/*
 * Runs one of several jobs on a thread's run() call, chosen by the kind passed to the constructor.
 * The constructor stores the target and both arguments without any checks; run() casts them to the
 * types that the chosen kind expects.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.PremiumFragment;
import kotlin.jvm.internal.Ref;

/**
 * One Runnable class for three jobs, picked by kind. Kind 0 shows the premium prices; the other
 * kinds (SDK callbacks merged here by the shrinker) are left out with their SDKs.
 */
public final class MultiTaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object arg1;

    public final Object arg2;

    @Override
    public final void run() {
        // Any kind other than 0 does nothing here.
        switch (kind) {
            case 0:
                PremiumFragment fragment = (PremiumFragment) this.target;
                // For kind 0, both arguments must be Ref.ObjectRef holding a String, or a
                // ClassCastException follows. element is read when run() executes, not when the
                // runnable is built, so a later change to it is shown.
                Ref.ObjectRef amountMonthly = (Ref.ObjectRef) this.arg1;
                Ref.ObjectRef amountYearly = (Ref.ObjectRef) this.arg2;
                int DEFAULT_VALUE = PremiumFragment.DEFAULT_VALUE;
                // Each check throws if its argument is null, before any view is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(amountMonthly, "$amountMonthly");
                Intrinsics.checkNotNullParameter(amountYearly, "$amountYearly");
                // Example: with element "4.99", the monthly price reads "4.99", then a line break,
                // two spaces and the per_month string; the yearly line below has only one space
                // after its break.
                fragment.getBinding().tvMonthlyPrice.setText(((String) amountMonthly.element) + " \n  " + fragment.getString(R.string.per_month));
                fragment.getBinding().tvYearlyPrice.setText(((String) amountYearly.element) + " \n " + fragment.getString(R.string.per_year));
                // The billing lines have no line break: "4.99 " is followed by every_month, while
                // the yearly line uses two spaces before every_year.
                fragment.getBinding().tvMonthlyBilling.setText(((String) amountMonthly.element) + " " + fragment.getString(R.string.every_month));
                fragment.getBinding().tvYearlyBilling.setText(((String) amountYearly.element) + "  " + fragment.getString(R.string.every_year));
                break;
            default:
                break;
        }
    }

    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }
}
