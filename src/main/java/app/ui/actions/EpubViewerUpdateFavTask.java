package app.ui.actions;

import com.example.ebook.views.fragments.EpubViewer;

/**
 * Coroutine body that writes the given status for path. Unlike RecentFavoriteAddTask, the status
 * can be false as well as true.
 */
@ti.e_2(c = "com.example.ebook.views.fragments.EpubViewer$updateFav$1", f = "EpubViewer.kt", l = {}, m = "invokeSuspend")
public final class EpubViewerUpdateFavTask extends ti.g_2 implements zi.p_2 {
    public final EpubViewer viewer;
    public final boolean status;
    public final String path;

    public EpubViewerUpdateFavTask(EpubViewer epubViewer, boolean status, String path, ri.d_2<? super EpubViewerUpdateFavTask> continuation) {
        super(continuation);
        this.viewer = epubViewer;
        this.status = status;
        this.path = path;
    }

    // New instance bound to the continuation with viewer, status and path unchanged.
    @Override
    public final ri.d_2<oi.n_2> a(Object obj, ri.d_2<?> continuation) {
        return (ri.d_2<oi.n_2>) (ri.d_2) new EpubViewerUpdateFavTask(this.viewer, this.status, this.path, (ri.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EpubViewerUpdateFavTask) (Object) a(coroutineScope, (ri.d_2) continuation)).d(oi.n_2.a);
    }

    @Override
    public final Object d(Object obj) {
        w5.s3_2.u(obj);
        this.viewer.getViewModel().updateFavorite(this.path, this.status);
        return oi.n_2.a;
    }
}
