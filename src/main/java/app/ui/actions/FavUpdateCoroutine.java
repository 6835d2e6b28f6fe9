package app.ui.actions;

import app.viewmodel.BookViewModel;

import com.example.ebook.views.fragments.BookDetailFragment;

/**
 * Suspend body for BookDetailFragment's updateFav. It sets the favorite flag for bookName through
 * the view model.
 */
@ti.e_2(c = "com.example.ebook.views.fragments.BookDetailFragment$updateFav$1", f = "BookDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class FavUpdateCoroutine extends ti.g_2 implements zi.p_2 {
    public final BookDetailFragment fragment;
    public final boolean favorite;
    public final String bookName;

    @Override
    public final Object d(Object obj) {
        w5.s3_2.u(obj);
        BookViewModel s = fragment.getViewModel();
        boolean z = favorite;
        s.updateFavorite(bookName, z);
        return oi.n_2.a;
    }

    public FavUpdateCoroutine(BookDetailFragment bookDetailFragment, boolean z, String str, ri.d_2<? super FavUpdateCoroutine> continuation) {
        super(continuation);
        this.fragment = bookDetailFragment;
        this.favorite = z;
        this.bookName = str;
    }

    // Returns a new instance for each launch because a coroutine object keeps its own state. The
    // captured fields are copied over.
    @Override
    public final ri.d_2<oi.n_2> a(Object obj, ri.d_2<?> continuation) {
        return (ri.d_2<oi.n_2>) (ri.d_2) new FavUpdateCoroutine(fragment, favorite, bookName, (ri.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once with the unit value.
        return ((FavUpdateCoroutine) (Object) a((pl.a0_2) obj, (ri.d_2) obj2)).d(oi.n_2.a);
    }
}
