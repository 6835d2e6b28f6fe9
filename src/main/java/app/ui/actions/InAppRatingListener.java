package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.example.ebook.views.fragments.EpubViewer;

/**
 * One class serves three callbacks, and the two Object fields are cast differently in each. An
 * instance works only with the callback whose field types it was built with.
 */
public final class InAppRatingListener implements gb.a_2, i9.n_2.a_2, com.my.target.k0_2.b_2 {

    public final Object viewer;
    public final Object reviewManager;

    @Override
    public final void d(gb.p_2 request) {
        EpubViewer epubViewer = (EpubViewer) this.viewer;
        eb.d_2 manager = (eb.d_2) this.reviewManager;
        int i = EpubViewer.sharedState;
        Intrinsics.checkNotNullParameter(epubViewer, "this$0");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(request, "request");
        // Only a successful request carries the review info needed to launch the flow. A failed
        // request is just logged.
        if (request.e()) {
            Object result = request.d();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            gb.p_2 launchTask = manager.a(epubViewer, (eb.a_2) result);
            Intrinsics.checkNotNullExpressionValue(launchTask, "manager.launchReviewFlow(it, reviewInfo)");
            launchTask.b(new p1.h_2(3));
            com.applovin.exoplayer2.a0_2 completeListener = new com.applovin.exoplayer2.a0_2();
            gb.o_2 executor = gb.e_2.a;
            launchTask.b.a(new gb.i_2<>(executor, completeListener));
            launchTask.c();
            return;
        }
        Log.i("MyRatingTag", "showInAppRating: error");
    }

    public InAppRatingListener(Object viewer, Object reviewManager) {
        this.viewer = viewer;
        this.reviewManager = reviewManager;
    }

    /**
     * In this callback the fields are read as a loader and its listener, not as a viewer and a
     * review manager.
     */
    @Override
    public final void a(uf.m3_2 ad, uf.p2_2 error) {
        vf.c_2 loader = (vf.c_2) this.viewer;
        com.my.target.m1.a_2 listener = (com.my.target.m1.a_2) this.reviewManager;
        uf.s3_2 adResult = (uf.s3_2) ad;
        int j = vf.c_2.j;
        loader.b(adResult, error, listener);
    }

    @Override
    public final void invoke(Object p0) {
        ((r7.b_2) p0).o0();
    }
}
