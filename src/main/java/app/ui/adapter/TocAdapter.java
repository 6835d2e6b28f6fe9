/*
 * Shows a PDF outline as a flat list. setBookmarks walks the bookmark tree depth first and fills
 * two parallel lists: titles for the row text and pageNumbers for the page each row points to. A
 * click goes through TocClickCallback, which hands the listener the page index stored for that row
 * rather than the row position.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ebook.views.fragments.PdfReader;
import com.shockwave.pdfium.PdfDocument;

import utils.ClickTracker.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.TocRowItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class TocAdapter extends RecyclerView.Adapter {
    public List<? extends PdfDocument.Bookmark> bookmarks;
    public final PdfReader reader;
    public OnItemClickListener listener;
    /**
     * flattenBookmarks appends to titles and pageNumbers together, so index i in one matches index
     * i in the other.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Integer> pageNumbers = new ArrayList<>();

    public TocAdapter(PdfReader context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.reader = context;
        new ArrayList<>();
    }

    /**
     * Recurses into the children before adding the parent, so a chapter's subentries come ahead of
     * it: for A with children A1 and A2, then B, titles becomes A1, A2, A, B. An empty list adds
     * nothing.
     */
    public void flattenBookmarks(ArrayList<PdfDocument.Bookmark> chapters) {

        int n = chapters.size() - 1;
        for (int i = 0; i <= n; i++) {

            if (chapters.get(i).hasChildren()) {
                flattenBookmarks((ArrayList<PdfDocument.Bookmark>) chapters.get(i).getChildren());
                Log.d("child", "has child");

            }
            titles.add(chapters.get(i).getTitle());
            // The page index is narrowed to int for storage.
            pageNumbers.add((int) chapters.get(i).getPageIdx());

            if (i == n) {
                break;
            }
        }
    }

    /**
     * This method does not notify the adapter, so call it before the list is shown or notify
     * afterwards.
     */
    public void setBookmarks(List<? extends PdfDocument.Bookmark> bookmarks) {
        // Fresh lists are needed because flattenBookmarks only appends; without them a second call
        // would stack the new outline after the old one.
        pageNumbers = new ArrayList<>();
        titles = new ArrayList<>();
        this.bookmarks = bookmarks;
        flattenBookmarks((ArrayList<PdfDocument.Bookmark>) bookmarks);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TocViewHolder tocViewHolder = ((TocViewHolder)holder);
        tocViewHolder.binding.chapterTitle.setText(titles.get(position));
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context context = reader.requireContext();
        // The callback keeps this bind's position and looks up pageNumbers only when clicked.
        TocClickCallback callback = new TocClickCallback(this, position);
        view.setOnClickListener(
                new DebouncedClickListener(context, 600, callback, "Toc adapter item View Clicked"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        TocRowItemBinding binding = TocRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TocViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class TocViewHolder extends RecyclerView.ViewHolder {

        public final TocRowItemBinding binding;

        public TocViewHolder(TocRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
