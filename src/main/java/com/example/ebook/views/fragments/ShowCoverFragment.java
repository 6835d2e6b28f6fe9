/*
 * Shows a cover image passed as a navigation argument. args reads ShowCoverFragmentArgs lazily
 * from the fragment's Bundle through FragmentArgumentsGetter, so the first args.getValue() in
 * onCreateView throws if the fragment has no arguments. onCreateView hides MainActivity's bars,
 * loads the cover with Glide into coverImage, and sends both the system back press and the
 * on-screen back button to popBackIfCoverShown. onResume sets window flag 1024 and onDestroyView
 * clears it, so the flag holds only while this view exists.
 */
package com.example.ebook.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.binding2.ImageViewerBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import utils.ClickTracker.DebouncedClickListener;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.actions.HiltFragmentBase;
import app.ui.actions.ShowCoverFragmentArgs;

public final class ShowCoverFragment extends HiltFragmentBase {

    /**
     * Pairs the Kotlin class reference with the argument supplier; NavArgsLazy parses the
     * arguments on first access and keeps the result.
     */
    public final NavArgsLazy args = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ShowCoverFragmentArgs.class),
            new FragmentArgumentsGetter(this)
    );

    public ImageViewerBinding binding;
    public OnBackPressedCallback backPressedCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.getBinding().bottomNavigation.setVisibility(View.GONE);
            mainActivity.getBinding().topBar.setVisibility(View.GONE);
        }

        ((RequestBuilder<Drawable>) Glide.with(binding.rootView)
                .load(((ShowCoverFragmentArgs) args.getValue()).cover)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.coverImage);

        try {
            // Enabled from creation, so while this view is alive the system back press comes here
            // and pops this screen.
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    popBackIfCoverShown(ShowCoverFragment.this);
                }
            };

            // FragmentActivity is a ComponentActivity and so has a back dispatcher; with no
            // activity attached, no callback is registered.
            ComponentActivity componentActivity = ShowCoverFragment.this.getActivity();
            if (componentActivity != null) {
                OnBackPressedDispatcher onBackPressedDispatcher = componentActivity.getOnBackPressedDispatcher();
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), backPressedCallback);
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from building or registering the callback is logged, and
            // the view is still returned, just without the back callback.
            Log.e("TAG", "onCreateView: ", e);
        }

        View backClick = binding.back;
        Context context = this.requireContext();
        // The back button runs BackClickAction through DebouncedClickListener with 600L and a
        // label, and ends in the same pop as the system back press.
        backClick.setOnClickListener(
                new DebouncedClickListener(context, 600L, new BackClickAction(), "show cover fragment back clicked")
        );

        ConstraintLayout rootLayout = binding.rootView;
        return rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = this.getActivity();
        // The instanceof test already rules out null, so the flag is set only under MainActivity,
        // while onDestroyView clears it under any activity.
        if (this.getActivity() instanceof MainActivity && activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setFlags(1024, 1024);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(1024);
            }
        }
    }

    /**
     * Pops the back stack only while showCoverFragment is the current destination, so a second
     * back press or click that arrives after the pop leaves the new screen alone.
     */
    public static final void popBackIfCoverShown(ShowCoverFragment fragment) {
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        boolean isShowCover = currentDestination != null && currentDestination.getId() == R.id.showCoverFragment;
        if (isShowCover) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }

    /**
     * Function0 adapter that lets the debounced click listener call popBackIfCoverShown on the
     * enclosing fragment.
     */
    private final class BackClickAction extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            popBackIfCoverShown(ShowCoverFragment.this);
            return Unit.INSTANCE;
        }

        BackClickAction() {
            super(0);
        }
    }
}
