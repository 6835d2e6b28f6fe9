/*
 * A no-argument Kotlin function object that, when invoked, launches AllFilesShareFiles for the
 * held fragment as a coroutine on the IO dispatcher. It returns Unit at once, without waiting for
 * that work.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.AllFilesFragment;

public final class AllFilesFragmentAction extends Lambda implements Function0 {

    public final AllFilesFragment fragment;

    public AllFilesFragmentAction( AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }

    @Override
    public final Object invoke() {
        // A fresh scope is built on each call, so the launched job belongs to no fragment
        // lifecycle and is not cancelled with the screen.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesShareFiles( fragment));
        return Unit.INSTANCE;
    }
}
