/*
 * Starts a WindowPopUpLoader for the stored FavouriteFragment on a new coroutine scope backed by
 * Dispatchers.IO, and returns at once.
 */
package app.ui.actions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that passes a new WindowPopUpLoader for this fragment to BuildersKt.h, then
 * returns Unit.
 */
public final class FavouriteLaunchAction extends Lambda implements Function0 {
    public final FavouriteFragment fragment;

    public FavouriteLaunchAction(FavouriteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // CoroutineStart.DEFAULT schedules the coroutine immediately. The returned Job is dropped
        // and the scope is created right here, so nothing in this class can wait for or cancel the
        // loader.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WindowPopUpLoader(this.fragment));
        return Unit.INSTANCE;
    }
}
