/*
 * Shows the HomeFragment's recent BookInfo entries with title, author and cover, and reports a
 * tapped row's position to a listener. Each bind cancels the holder's previous RecentProgressJob
 * and launches a new one on the IO dispatcher. It then picks the cover source from the extension
 * and the cover string, using the fragment's cache prefix, and installs an inline click callback.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.HomeFragment;

import utils.ClickTracker.DebouncedClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlin.text.StringsKt;
import app.binding2.GridRowItemPerBinding;

import java.util.List;

public final class RecentAdapter extends RecyclerView.Adapter {
    public RecentItemListener listener;
    public final HomeFragment fragment;
    /**
     * Starts as an empty immutable list, so getItemCount is 0 until callers assign items; the
     * adapter itself never modifies the list.
     */
    public List<BookInfo> items = CollectionsKt.emptyList();

    public RecentAdapter(HomeFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragment = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecentViewHolder recentViewHolder = (RecentViewHolder) holder;
        recentViewHolder.binding.title.setSelected(true);
        recentViewHolder.binding.title.setText(items.get(position).getName());
        recentViewHolder.binding.authorName.setText(items.get(position).getAuthor());
        String cover;

        String cacheUrl;
        // A holder is reused for other positions, so the job from its previous bind is cancelled
        // first; this keeps at most one job per holder started from this adapter.
        if (recentViewHolder.progressJob != null) {
            recentViewHolder.progressJob.cancel((CancellationException) null);
        }
        // A new scope is created for each launch on the IO dispatcher, and the default start means
        // the job is scheduled right away.
        recentViewHolder.progressJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentProgressJob(position, this, recentViewHolder));

        // The "p" check is an else-if, so it runs only when the extension does not start with "e",
        // and any other extension loads no cover; none of these loads sets a disk cache strategy.
        if (StringsKt.startsWith(items.get(position).getExtension(), "e", false)) {
            cover = items.get(position).getCover();
            // A null cover falls to the cache branch, where concatenation appends the text "null".
            if (cover != null && StringsKt.startsWith(cover, "https", false)) {
                Glide.with(recentViewHolder.binding.getRoot())
                        .load(items.get(position).getCover())
                        .placeholder(R.drawable.placeholder2)
                        .into(recentViewHolder.binding.cover);
            } else {
                // Uses getCacheUrlPrefix() from HomeFragment: with prefix "/c/", name "Book" and
                // cover ".jpg" the address is "/c/Book.jpg".
                cacheUrl = fragment.getCacheUrlPrefix() + items.get(position).getName() + items.get(position).getCover();
                Log.d("cover", "onBindViewHolder:" + cacheUrl + " ");

                Glide.with(recentViewHolder.binding.getRoot())
                        .load(cacheUrl)
                        .placeholder(R.drawable.placeholder2)
                        .into(recentViewHolder.binding.cover);
            }
        } else if (StringsKt.startsWith(items.get(position).getExtension(), "p", false)) {
            Glide.with(recentViewHolder.binding.getRoot())
                    .load(items.get(position).getCover())
                    .placeholder(R.drawable.placeholder2)
                    .into(recentViewHolder.binding.cover);
        }

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        Context context = this.fragment.requireContext();
        // The callback captures the final bind-time position and reads the listener at click time,
        // skipping the call while it is null.
        itemView.setOnClickListener(new DebouncedClickListener(context, 100L,
                new Function0() {
                    @Override
                    public Object invoke() {
                        RecentAdapter.RecentItemListener listener = RecentAdapter.this.listener;
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                        return Unit.INSTANCE;
                    }
                }, "recent adapter Item Clicked"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GridRowItemPerBinding e = GridRowItemPerBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new RecentViewHolder(e);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class RecentViewHolder extends RecyclerView.ViewHolder {
        public final GridRowItemPerBinding binding;
        /**
         * Null until the first bind; it holds the job so the next bind of this holder can cancel
         * it.
         */
        private Job progressJob;

        public RecentViewHolder(GridRowItemPerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static interface RecentItemListener {
        public abstract void onItemClick(int position);
    }
}
