/*
 * Loads a PDF's table of contents into the reader's TOC list. It switches the reader to the TOC
 * panel, opens the book file with Pdfium, gives the outline entries to the TocAdapter, and shows
 * the empty view when there are none. Any exception while loading is logged and reported with a
 * toast. The document and the file descriptor are released in finally, and the loading dialog is
 * dismissed afterwards.
 */
package app.ui.actions;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.PdfReader;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.ui.adapter.TocAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfLoadAction extends Lambda implements Function0 { public PdfLoadAction(PdfReader reader) {
        super(0);
        this.reader = reader;
    }
    /**
     * The reader must be attached, because requireContext is called. It supplies the book path
     * through args, the value passed to newDocument through args2, the lazy adapter and the layout
     * manager field.
     */
    public final PdfReader reader;

    @Override
    public final Object invoke() {
        PdfReader reader = this.reader;
        int unused = PdfReader.companionFlag;
        // Visibility 8 (GONE) hides the reader and controls, and 0 (VISIBLE) shows the TOC panel
        // before loading, so the panel is already up when entries arrive or the failure toast
        // appears.
        reader.getBinding().readerLayout.setVisibility(8);
        reader.getBinding().controlsLayout.setVisibility(8);
        reader.getBinding().tocLayout.setVisibility(0);
        ParcelFileDescriptor descriptor = null;
        PdfiumCore core = null;
        PdfDocument document = null;
        try {
            BookInfo args = reader.args;
            String path = args.getPath();
            // The file is opened read-only, so it only needs to be readable.
            descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            core = new PdfiumCore(reader.requireContext());
            Context context = reader.getContext();
            // Each invocation creates a new vertical layout manager (orientation 1) and stores it
            // on the reader before attaching it to the list.
            reader.linearLayoutManager = new LinearLayoutManager(context);
            LinearLayoutManager linearLayoutManager = reader.linearLayoutManager;
            linearLayoutManager.setOrientation(1);
            RecyclerView recyclerView = reader.getBinding().tocRecyclerView;
            LinearLayoutManager layoutManager = reader.linearLayoutManager;
            recyclerView.setLayoutManager(layoutManager);
            reader.getBinding().tocRecyclerView.setAdapter((TocAdapter) reader.adapterLazy.getValue());
            // Opened with the password the reader was given, so an encrypted document shows its
            // contents too.
            document = core.newDocument(descriptor, reader.args2);
            // This first list is the one given to the adapter. Later calls read only its size, and
            // a size of 0 shows emptyTocView, which is only ever made visible here.
            List list = core.getTableOfContents(document);
            Log.d("TOC", String.valueOf(core.getTableOfContents(document).size()));
            if (core.getTableOfContents(document).size() == 0) {
                reader.getBinding().emptyTocView.setVisibility(0);
            }
            ((TocAdapter) reader.adapterLazy.getValue()).setBookmarks(list);
        } catch (Exception e) {
            Log.e("TOC", "Failed to load table of contents", e);
            Toast.makeText(reader.requireContext(), "Could not load table of contents", Toast.LENGTH_SHORT).show();
        } finally {
            // The document is closed only if newDocument succeeded; core is then non-null because
            // it is assigned earlier in the try. The descriptor is closed on its own, and an
            // IOException from closing it is ignored.
            if (document != null) {
                core.closeDocument(document);
            }
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The dialog is dismissed whether or not loading threw, since any exception is caught
        // above; a null dialog is skipped.
        android.app.AlertDialog dialog = PdfReader.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
