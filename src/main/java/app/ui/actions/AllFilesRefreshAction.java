/*
 * Kotlin-style no-argument function object that, when invoked, tells the held AllFilesFragment to
 * reset its selection and returns Unit. Code that expects a Function0 callback can pass it in.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.AllFilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllFilesRefreshAction extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.resetSelection();
        return Unit.INSTANCE;
    }

    public AllFilesRefreshAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }
}
