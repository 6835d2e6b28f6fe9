/*
 * Shows an EPUB table of contents as one row per string in titles. Each bind sets a debounced
 * click handler built from a ClickPositionLambda that is given this adapter and the row position.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ebook.views.fragments.EpubViewer;

import utils.ClickTracker.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.TocRowItemBinding;

import java.util.ArrayList;

public final class EpubTocAdapter extends RecyclerView.Adapter {
    /**
     * Both the row count and the row text come from this list; after replacing it the caller must
     * notify the adapter.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public OnItemClickListener listener;
    /**
     * Passed as the first argument of DebouncedClickListener on every bind.
     */
    public final EpubViewer context;

    public EpubTocAdapter(EpubViewer context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EpubTocViewHolder tocViewHolder = (EpubTocViewHolder)holder;
        tocViewHolder.binding.chapterTitle.setText(titles.get(position));

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        EpubViewer context2 = this.context;
        // A new handler is made on every bind so that a recycled row reports its current position,
        // replacing the one set for its earlier position.
        ClickPositionLambda clickCallback = new ClickPositionLambda(EpubTocAdapter.this, position);
        itemView.setOnClickListener(
                        new DebouncedClickListener(context2, 600, clickCallback, "epub toc adapter item ViewClicked"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        TocRowItemBinding binding = TocRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new EpubTocViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class EpubTocViewHolder extends RecyclerView.ViewHolder {
        public final TocRowItemBinding binding;

        public EpubTocViewHolder(TocRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
