/*
 * Runs one of several deferred jobs on a thread, chosen by the integer kind, and casts the shared
 * payload to the type that kind expects. Kind 0 closes an ad view with a timeout error if its page
 * has not loaded. Kind 1 records a PDF view's edges. Kind 2 joins strings into one
 * SharedPreferences value. Kinds 3 to 6 hand the payload to other calls, and any other kind does
 * nothing.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.webkit.WebView;

import logging.Logger;

import com.example.ebook.views.fragments.PdfReader;
import com.inmobi.media.f2_2$b_2$a;
import com.inmobi.media.yb_2;
import com.my.target.t1_2;

import ads.AdUnit;
import ads.ErrorCodes;
import app.ads.AdCreative;
import adcore.AdSession;
import adcore.EventBus;
import events.Event;
import prefs.PrefsBatchWriter;

import java.util.HashMap;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run; the payload must match it, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    public final Object payload;

    /**
     * Arguments come payload first and kind second, the reverse of the field order.
     */
    public DispatchTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Close the view when the page has not finished loading in time
                BaseMaraView baseMaraView = (BaseMaraView) this.payload;
                // The check happens when the task runs, so a page that finished loading before
                // then makes this branch a no-op.
                if (!baseMaraView.pageLoaded) {
                    Logger.log("CBViewProtocol", "Webview seems to be taking more time loading the html content, so closing the view.");
                    AdContext adContext = baseMaraView.adContext;
                    AdSession session;
                    // Null-safe walk from adContext through session to adUnit; any missing link
                    // makes the markup and location empty strings.
                    AdUnit adUnit = (adContext == null || (session = adContext.session) == null) ? null : session.adUnit;
                    AdCreative creative;
                    String adMarkup = (adUnit == null || (creative = adUnit.creative) == null) ? "" : creative.adMarkup;
                    AdUnit locationUnit = null;
                    if (adContext != null) {
                        AdSession locationSession = adContext.session;
                        if (locationSession != null) {
                            locationUnit = locationSession.adUnit;
                        }
                    }
                    String location = locationUnit != null ? locationUnit.location : "";
                    // The event is posted before the view closes, so listeners get the markup and
                    // location of the failed ad first.
                    EventBus.post(new Event("show_timeout_error", "", adMarkup, location));
                    baseMaraView.closeWithError(ErrorCodes.ErrorKind.WEB_VIEW_PAGE_LOAD_TIMEOUT);
                    return;
                }
                return;
            case 1:
                // Remember the current bounds of the PDF view
                PdfReader pdfReader = (PdfReader) this.payload;
                // Copies the view's edge positions within its parent; getBinding is called again
                // for each edge.
                pdfReader.viewBounds.left = pdfReader.getBinding().pdfView.getLeft();
                pdfReader.viewBounds.right = pdfReader.getBinding().pdfView.getRight();
                pdfReader.viewBounds.top = pdfReader.getBinding().pdfView.getTop();
                pdfReader.viewBounds.bottom = pdfReader.getBinding().pdfView.getBottom();
                return;
            case 2:
                PrefsBatchWriter prefsBatchWriter = (PrefsBatchWriter) this.payload;
                // Holding the entries lock keeps code that syncs on it from changing the list
                // mid-iteration.
                synchronized (prefsBatchWriter.entries) {
                    SharedPreferences.Editor edit = prefsBatchWriter.preferences.edit();
                    String key = prefsBatchWriter.key;
                    StringBuilder sb = new StringBuilder();
                    // Each entry, the last included, is followed by the separator: entries "a" and
                    // "b" with "," give "a,b,", and no entries give "".
                    for (String entry : prefsBatchWriter.entries) {
                        sb.append(entry);
                        sb.append(prefsBatchWriter.separator);
                    }
                    // commit writes synchronously and blocks this thread; its result is ignored.
                    edit.putString(key, sb.toString()).commit();
                }
                return;
            case 3:
                com.inmobi.ads.controllers.d_2.B((com.inmobi.ads.controllers.d_2) this.payload);
                return;
            case 4:
                f2_2$b_2$a.a((WebView) this.payload);
                return;
            case 5:
                yb_2.a((HashMap) this.payload);
                return;
            case 6:
                ((t1_2) this.payload).c();
                return;
            default:
                return;
        }
    }
}
