/*
 * Shows a FavouriteFragment's books in a RecyclerView, using one grid row binding for every item.
 * updateBooks swaps in the caller's list. onBindViewHolder restarts a per-holder job on the IO
 * dispatcher, sets the title and loads the cover with Glide. It then switches the row between its
 * normal and selection looks from the fragment's selectedBooks and attaches
 * FavouriteItemClickAction and FavouriteLongPressListener. Those handlers share that selection
 * state and report through FavouriteAdapterListener.
 */
package app.ui.adapter;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.GridRowItemPerBinding;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.jvm.internal.Intrinsics;

import utils.ClickTracker.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public final class FavouriteAdapter extends RecyclerView.Adapter {
    /**
     * Holds the very list that updateBooks last received, not a copy, so later binds and
     * getItemCount read whatever the caller has put in it since.
     */
    public List<BookInfo> books;
    public final FavouriteFragment fragment;
    public FavouriteAdapterListener listener;

    public interface FavouriteAdapterListener{

        void onItemClick(int position);

        void onSelectionCountChanged(int count);

        void onSelectionModeStarted();
    }

    public static final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public final GridRowItemPerBinding binding;
        /**
         * Job from this holder's latest bind, cancelled at the next bind before a new one starts.
         */
        private Job progressJob;

        public FavouriteViewHolder(GridRowItemPerBinding gridRowItemPerBinding) {
            super(gridRowItemPerBinding.rootView);
            this.binding = gridRowItemPerBinding;
        }
    }

    public FavouriteAdapter(FavouriteFragment favouriteFragment) {
        Intrinsics.checkNotNullParameter(favouriteFragment, "context");
        this.fragment = favouriteFragment;
        this.books = new ArrayList<>();
    }

    /**
     * Stores bookList by reference and redraws every row; a null list throws before the field
     * changes.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateBooks(String searchQuery, List<BookInfo> list) {
        Intrinsics.checkNotNullParameter(list, "bookList");
        this.books = list;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean isHttps;
        FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(favouriteViewHolder, "holder");
        // Cancel the previous bind's job, then start one on the IO dispatcher for this position in
        // a new scope that is not tied to the fragment.
        if (favouriteViewHolder.progressJob != null) {
            favouriteViewHolder.progressJob.cancel((CancellationException) null);
        }
        favouriteViewHolder.progressJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavProgressCoroutine(this, position, favouriteViewHolder));
        favouriteViewHolder.binding.title.setText(this.books.get(position).getName());
        // The e and p branches are exclusive through else-if, and both prefix tests are
        // case-sensitive; any other extension loads no cover in this bind.
        if (this.books.get(position).getExtension().startsWith("e")) {
            String cover = this.books.get(position).getCover();
            if (cover != null) {
                isHttps = cover.startsWith("https");
            } else {
                isHttps = false;
            }
            // Remote covers load by URL; otherwise the path is built from the fragment's prefix.
            if (isHttps) {
                RequestBuilder remoteRequest = (RequestBuilder) Glide.with(favouriteViewHolder.binding.rootView).load(this.books.get(position).getCover()).placeholder(R.drawable.placeholder2);
                remoteRequest.into(favouriteViewHolder.binding.cover);
            } else {
                // The path starts from the fragment's cache path, and the pieces join with no
                // separator: path C/, name Book and cover c.png give C/Bookc.png.
                String str = this.fragment.getCachePath() + this.books.get(position).getName() + this.books.get(position).getCover();
                Log.d("cover", "onBindViewHolder:" + str + " ");
                RequestBuilder localRequest = (RequestBuilder) Glide.with(favouriteViewHolder.binding.rootView).load(str).placeholder(R.drawable.placeholder2);
                localRequest.into(favouriteViewHolder.binding.cover);
            }
        } else if (this.books.get(position).getExtension().startsWith("p")) {
            StringBuilder message = new StringBuilder("onBindViewHolder: pdf");
            message.append(this.books.get(position).getCover());
            Log.d("TAG", message.toString());
            // Unlike the download list, no disk cache strategy is set here, so Glide's default
            // applies.
            RequestBuilder pdfRequest = (RequestBuilder) Glide.with(favouriteViewHolder.binding.rootView).load(this.books.get(position).getCover()).placeholder(R.drawable.placeholder2);
            pdfRequest.into(favouriteViewHolder.binding.cover);
        }
        FavouriteFragment favouriteFragment = this.fragment;
        // The look depends on whether anything is selected. With nothing selected, the checkbox
        // hides and the progress ring, percent text and preview button show. Otherwise it is the
        // reverse, and the checkbox is checked when selectedBooks contains this book by equals.
        if (favouriteFragment.selectedBooks.isEmpty()) {
            favouriteViewHolder.binding.select.setVisibility(8);
            favouriteViewHolder.binding.circularProgressbar.setVisibility(0);
            favouriteViewHolder.binding.textPer.setVisibility(0);
            favouriteViewHolder.binding.prew.setVisibility(0);
        } else {
            favouriteViewHolder.binding.select.setChecked(favouriteFragment.selectedBooks.contains(this.books.get(position)));
            favouriteViewHolder.binding.select.setVisibility(0);
            favouriteViewHolder.binding.circularProgressbar.setVisibility(8);
            favouriteViewHolder.binding.textPer.setVisibility(8);
            favouriteViewHolder.binding.prew.setVisibility(8);
        }
        View view = favouriteViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context requireContext = this.fragment.requireContext();
        // Row taps are debounced with 0 as the second argument, and the new listener replaces the
        // one from the previous bind.
        view.setOnClickListener(new DebouncedClickListener(requireContext, 0, new FavouriteItemClickAction(position, favouriteViewHolder, this), "fav adapter item clicked"));
        favouriteViewHolder.itemView.setOnLongClickListener(new FavouriteLongPressListener(position, favouriteViewHolder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Always inflates the grid row binding; there is no list variant and no layout-mode check.
        GridRowItemPerBinding inflate = GridRowItemPerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new FavouriteViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // Size of the stored list, which starts empty.
        return this.books.size();
    }
}
