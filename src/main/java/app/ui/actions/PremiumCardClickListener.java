package app.ui.actions;

import android.view.View;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.PremiumFragment;

public final class PremiumCardClickListener implements View.OnClickListener {

    public final PremiumFragment fragment;

    public PremiumCardClickListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Highlights the first plan card and resets the second. Clearing isYearly keeps
        // the flag in step with the highlight.
        fragment.getBinding().firstPlanCard.setBackgroundResource(R.drawable.selected_premium);
        fragment.getBinding().secondPlanCard.setBackgroundResource(R.drawable.custom_card);
        fragment.isYearly = false;
    }
}
