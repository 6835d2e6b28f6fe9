/*
 * Switches EpubViewer to its chapter list. It sets the visibility of the reader, controls,
 * progress and chapter layouts. It gives the chapter RecyclerView a new LinearLayoutManager stored
 * on the viewer, plus the viewer's chapter adapter. It then builds a fresh title list from
 * chapters. An empty list shows noChaptersText instead of replacing the adapter's titles. The
 * loading dialog, if present, is dismissed last.
 */
package app.ui.actions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ebook.views.fragments.EpubViewer;

import java.util.ArrayList;

import app.ui.adapter.EpubTocAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetupEpubChaptersAction extends Lambda implements Function0 {
    public final EpubViewer fragment;

    public SetupEpubChaptersAction(EpubViewer epubViewer) {
        super(0);
        this.fragment = epubViewer;
    }

    @Override
    public final Object invoke() {
        EpubViewer epubViewer = this.fragment;
        int flag = EpubViewer.viewerFlag;
        epubViewer.getBinding().readerLayout.setVisibility(8);
        epubViewer.getBinding().controlsLayout.setVisibility(8);
        epubViewer.getBinding().progressLayout.setVisibility(8);
        epubViewer.getBinding().chapterLayout.setVisibility(0);
        LinearLayoutManager newLayoutManager = new LinearLayoutManager(epubViewer.context);
        // Stored on the viewer before use, and read back from that field, so the null check below
        // always passes here.
        epubViewer.linearLayoutManager = newLayoutManager;
        newLayoutManager.setOrientation(1);
        RecyclerView recyclerView = epubViewer.getBinding().chapterRecyclerView;
        LinearLayoutManager linearLayoutManager = epubViewer.linearLayoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        epubViewer.getBinding().chapterRecyclerView.setAdapter(epubViewer.getChapterAdapter());
        // Rebuilt on each run and assigned as a whole, replacing the adapter's titles reference
        // rather than adding to it.
        ArrayList<String> arrayList = new ArrayList<>();
        int size = epubViewer.chapters.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(String.valueOf(((ym.e_2) epubViewer.chapters.get(i)).f));
        }
        // With no chapters, the adapter keeps whatever titles it held before.
        if (arrayList.isEmpty()) {
            epubViewer.getBinding().noChaptersText.setVisibility(0);
        } else {
            EpubTocAdapter epubTocAdapter = epubViewer.getChapterAdapter();
            epubTocAdapter.getClass();
            epubTocAdapter.titles = arrayList;
        }
        // Reached on both the empty and non-empty paths; a null loadingDialog is skipped.
        androidx.appcompat.app.AppCompatDialog loadingDialog = this.fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
