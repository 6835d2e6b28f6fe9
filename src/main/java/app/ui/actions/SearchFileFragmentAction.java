/*
 * A no-argument Kotlin function object that, when invoked, reloads the held SearchFileFragment's
 * files through the static loadFiles and returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.SearchFileFragment;

public final class SearchFileFragmentAction extends Lambda implements Function0 {

    public final SearchFileFragment fragment;

    public SearchFileFragmentAction( SearchFileFragment searchFileFragment) {
        super(0);
        this.fragment = searchFileFragment;
    }

    @Override
    public final Object invoke() {
        SearchFileFragment.loadFiles(this.fragment);
        return Unit.INSTANCE;
    }
}
