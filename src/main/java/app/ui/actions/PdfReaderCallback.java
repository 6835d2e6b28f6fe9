package app.ui.actions;

import android.util.Log;
import android.widget.Toast;

import com.example.ebook.views.fragments.PdfReader;

import ads.view.AdError2;
import ads.view.AdResponse;
import ads.view.AdResult;
import app.callbacks.CallbackHolder;
import app.drm.DrmConstants;
import app.drm.DrmEvents;
import app.drm.SessionState;
import app.media.events.DrmKeyEventListener;
import app.reader.LoadCallback;
import interstitial2.BaseInterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves several callback interfaces. What target must be depends on which interface is
 * called, and kind picks the listener type in invoke.
 */
public final class PdfReaderCallback implements LoadCallback, CallbackHolder.Callback, com.my.target.k0_2.b_2 {
    public final int kind;
    public final Object target;

    /**
     * Here target must be a BaseInterstitialAd, or the cast throws ClassCastException.
     */
    @Override
    public final void a(AdResult adResult, AdError2 adError2) {
        ((BaseInterstitialAd) this.target).handleResponse((AdResponse) adResult, adError2);
    }

    @Override
    public final void onPageError(int i, Throwable th) {
        PdfReader pdfReader = (PdfReader) this.target;
        int code = PdfReader.requestCode;
        Intrinsics.checkNotNullParameter(pdfReader, "this$0");
        Log.i("MyTestingTagg", "init: onPageEror");
        // Shows the error message with the page index that was passed in. th must not be null.
        Toast.makeText(pdfReader.requireContext(), th.getMessage() + " on Page " + i, 0).show();
        th.printStackTrace();
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 2 hands the SessionState's keys to a DrmEvents listener. Every other kind tells a
        // DrmKeyEventListener that keys were removed.
        switch (this.kind) {
            case 2:
                int flags = DrmConstants.defaultFlags;
                ((DrmEvents.EventListener) obj).onResult(((SessionState) this.target).sessionKeys);
                return;
            default:
                ((DrmKeyEventListener) obj).onDrmKeysRemoved();
                return;
        }
    }

    public PdfReaderCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
