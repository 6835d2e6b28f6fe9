package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.PremiumFragment;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One Runnable class for three jobs, picked by kind. The types of target, arg1 and arg2 depend on
 * kind, and a mismatch throws at the cast.
 */
public final class MultiTaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object arg1;

    public final Object arg2;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PremiumFragment fragment = (PremiumFragment) this.target;
                aj.v_2 amountMonthly = (aj.v_2) this.arg1;
                aj.v_2 amountYearly = (aj.v_2) this.arg2;
                int DEFAULT_VALUE = PremiumFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(amountMonthly, "$amountMonthly");
                Intrinsics.checkNotNullParameter(amountYearly, "$amountYearly");
                // Each label is the String in the holder's c field plus a localized suffix. For
                // example, with c = "4.99" the monthly price reads "4.99 \n  " followed by the
                // per_month text. A non-String c throws ClassCastException.
                fragment.getBinding().tvMonthlyPrice.setText(((String) amountMonthly.c) + " \n  " + fragment.getString(R.string.per_month));
                fragment.getBinding().tvYearlyPrice.setText(((String) amountYearly.c) + " \n " + fragment.getString(R.string.per_year));
                fragment.getBinding().tvMonthlyBilling.setText(((String) amountMonthly.c) + " " + fragment.getString(R.string.every_month));
                fragment.getBinding().tvYearlyBilling.setText(((String) amountYearly.c) + "  " + fragment.getString(R.string.every_year));
                break;
            case 1:
                vc.j_2 service = (vc.j_2) this.target;
                Intent intent = (Intent) this.arg1;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg2;
                int serviceConstant = vc.j_2.h;
                service.getClass();
                // The task source is completed with null whether c(intent) returns or throws, so
                // anything waiting on the task always finishes. A thrown error is rethrown after
                // that.
                try {
                    service.c(intent);
                    taskCompletionSource.setResult(null);
                    break;
                } catch (Throwable th) {
                    taskCompletionSource.setResult(null);
                    throw th;
                }
            // Every kind other than 0 and 1 lands here. target must then be an r5_2, and both args
            // must be Strings.
            default:
                com.inmobi.media.r5_2.c((com.inmobi.media.r5_2) this.target, (String) this.arg1, (String) this.arg2);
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
