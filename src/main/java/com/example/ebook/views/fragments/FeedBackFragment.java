/*
 * Shows the feedback screen, in which eight chips each get their own check listener, and a submit
 * button and a back arrow both get debounced click handlers through ClickTracker. System back and
 * the back-press callback both go to navigateToBottomNavigation, which pops the navigation stack
 * back to the bottom navigation screen only while feedback is the current destination. After the
 * view is created, it reports a screen view when hosted by MainActivity.
 */
package com.example.ebook.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;

import app.binding2.ChipFilterBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.actions.ChipCheckedListener;
import app.ui.actions.ChipCheckedListener2;
import app.ui.actions.FeedBackCheckListener;
import app.ui.actions.FeedBackCheckedListener;
import app.ui.actions.FeedBackChipCheckListener;
import app.ui.actions.FeedBackChipListener;
import app.ui.actions.FeedBackSubmitAction;
import app.ui.actions.FeedBackSwitchListener;
import app.ui.actions.HiltFeedBackFragmentBase;
import app.ui.actions.MultiCheckListener;
import app.ui.actions.SendFeedbackAction;
import utils.ClickTracker;

public final class FeedBackFragment extends HiltFeedBackFragmentBase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both constants equal DEFAULT_VALUE, that is 0.
     */
    public static final int defaultIndex = DEFAULT_VALUE, sharedState = DEFAULT_VALUE;

    public ChipFilterBinding binding;
    public OnBackPressedCallback backPressedCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Created enabled, so it takes over system back for as long as it stays registered.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() { FeedBackFragment.navigateToBottomNavigation(FeedBackFragment.this);
            }
        };

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            // Tying the callback to the view lifecycle removes it again when the view is
            // destroyed, so it cannot fire after the screen has gone.
            if (dispatcher != null) dispatcher.addCallback(getViewLifecycleOwner(), backPressedCallback);
        }

        ImageView image = getBinding().backArrowFeedback;
        Intrinsics.checkNotNullExpressionValue(image, "binding.backArrowFeedback");
        // The label string is passed to ClickTracker along with the action, so clicks on the back
        // arrow are told apart from submit clicks.
        ClickTracker.setDebouncedClickListener(image, requireContext(), "feedback back Icon Clicked", new FeedBackSubmitAction(this));

        // The chips are wired one by one with separate listener classes; chip5, chip6 and chip7
        // also get a 0 argument that the others do not.
        getBinding().chip2.setOnCheckedChangeListener(new ChipCheckedListener(this));
        getBinding().chip1.setOnCheckedChangeListener(new FeedBackCheckedListener(this));
        getBinding().chip4.setOnCheckedChangeListener(new FeedBackChipCheckListener(this));
        getBinding().chip6.setOnCheckedChangeListener(new FeedBackSwitchListener(this, 0));
        getBinding().chip8.setOnCheckedChangeListener(new FeedBackChipListener(this));
        getBinding().chip3.setOnCheckedChangeListener(new FeedBackCheckListener(this));
        getBinding().chip5.setOnCheckedChangeListener(new MultiCheckListener(this, 0));
        getBinding().chip7.setOnCheckedChangeListener(new ChipCheckedListener2(0, this));

        TextView text = getBinding().submit;
        Intrinsics.checkNotNullExpressionValue(text, "binding.submit");
        // Submit goes through the same debounced ClickTracker path as the back arrow, with its own
        // label and SendFeedbackAction.
        ClickTracker.setDebouncedClickListener(text, requireContext(), "feed back submit Clicked", new SendFeedbackAction(this));

        ConstraintLayout root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Screen-view logging happens only when the host is MainActivity; any other host skips
            // it.
            if (activity instanceof MainActivity){
                ((MainActivity) activity).logFirebaseScreenView( "feedback fragment called");
            }
        }

    }

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException naming
     * "binding" when it is still null; the throw null after it never runs, because the call before
     * it always throws.
     */
    public ChipFilterBinding getBinding() {
        ChipFilterBinding chipFilterBinding = binding;
        if (chipFilterBinding != null) {
            return chipFilterBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * With the feedback screen current, popBackStack with inclusive false removes every
     * destination above bottomNavigationFragment and leaves that one on top; on any other
     * destination, for example after a second back press, nothing happens.
     */
    public static void navigateToBottomNavigation(FeedBackFragment fragment) {
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        boolean onFeedBack = false;
        if (destination != null && destination.getId() == R.id.feedBackFragment) {
            onFeedBack = true;
        }
        if (onFeedBack) {
            NavHostFragment.findNavController(fragment).popBackStack(R.id.bottomNavigationFragment, false);
        }
    }

}
