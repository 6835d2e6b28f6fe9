package app.ui.actions;

import com.example.ebook.views.fragments.PdfReader;

@ti.e_2(c = "com.example.ebook.views.fragments.PdfReader$updateFav$1", f = "PdfReader.kt", l = {}, m = "invokeSuspend")
public final class UpdateFavouriteCoroutine extends ti.g_2 implements zi.p_2 {
    public final boolean $boolean;
    public final String $string;
    public final PdfReader this$0;

    public UpdateFavouriteCoroutine(PdfReader pdfReader, boolean z, String str, ri.d_2<? super UpdateFavouriteCoroutine> continuation) {
        super(continuation);
        this.this$0 = pdfReader;
        this.$boolean = z;
        this.$string = str;
    }

    @Override // ti.g_2
    public final ri.d_2<oi.n_2> a(Object obj, ri.d_2<?> continuation) {
        // Each start builds a fresh instance carrying the same reader, flag and string, so no
        // instance's state is reused.
        return (ri.d_2<oi.n_2>) (ri.d_2) new UpdateFavouriteCoroutine(this.this$0, this.$boolean, this.$string, (ri.d_2) continuation);
    }

    @Override // zi.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFavouriteCoroutine) (Object) a((pl.a0_2) obj, (ri.d_2) obj2)).d(oi.n_2.a);
    }

    @Override // ti.g_2
    public final Object d(Object result) {
        w5.s3_2.u(result);
        // The string comes first and the flag second here, the reverse of the constructor's order.
        this.this$0.getViewModel().updateFavorite(this.$string, this.$boolean);
        return oi.n_2.a;
    }
}
