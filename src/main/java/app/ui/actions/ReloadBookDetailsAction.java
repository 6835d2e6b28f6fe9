/*
 * Each time it is invoked, starts a BookDetailLoadTask for the held BookDetailFragment on a new
 * IO-dispatched scope, returning at once without waiting for the load.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.BookDetailFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ReloadBookDetailsAction extends Lambda implements Function0 {

    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        // The scope is not tied to the fragment's lifecycle, so the task keeps running even if the
        // fragment is destroyed.
        BuildersKt.h(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new BookDetailLoadTask(this.fragment, null), 3);
        return Unit.INSTANCE;
    }

    public ReloadBookDetailsAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
