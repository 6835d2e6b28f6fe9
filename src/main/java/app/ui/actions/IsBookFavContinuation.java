/*
 * Holds the suspended state of BookDetailFragment.isFavourite: the fragment, the resume label and
 * the value delivered when the coroutine resumes.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.BookDetailFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.ebook.views.fragments.BookDetailFragment", f = "BookDetailFragment.kt", l = {1144}, m = "isBookFav")
public final class IsBookFavContinuation extends ContinuationImpl {
    public final BookDetailFragment fragment;
    // Resume point inside isFavourite. invokeSuspend sets its high bit before re-entering.
    public int label;
    public Object result;

    public IsBookFavContinuation(BookDetailFragment bookDetailFragment, Continuation<? super IsBookFavContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = bookDetailFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters isFavourite with a null second argument, passing this continuation back in so
        // the call resumes rather than starting fresh.
        return BookDetailFragment.isFavourite(this.fragment, null, this);
    }
}
