/*
 * Shows a grid of documents from the documents list, one row per BookInfo, with a cover image, a
 * title and a click handler. Binding a row cancels any job left on its holder and launches a new
 * one on the IO dispatcher for that position. It then picks how to load the cover from the first
 * letter of the document's extension. Clicks go through a debounced listener to
 * DocumentClickCallback, which reports the bound position to listener if one is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DocumentFragment;

import utils.ClickTracker.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import app.binding2.GridRowItemPerBinding;

import java.util.ArrayList;
import java.util.List;

public final class DocumentAdapter2 extends RecyclerView.Adapter {
    /**
     * Supplies the cache directory for local cover paths and the Context for the click listener;
     * requireContext() throws if the fragment is not attached when a row binds.
     */
    public final DocumentFragment fragment;

    public OnItemClickListener listener;


    /**
     * Rows are read from this list by position at bind time, and nothing here notifies the adapter
     * when it changes.
     */
    public List<BookInfo> documents = new ArrayList<>();


    public DocumentAdapter2(DocumentFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragment = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final DocumentViewHolder viewHolder = ((DocumentViewHolder) holder);
        // The selected state is what lets a marquee-ellipsized TextView scroll its text.
        viewHolder.binding.title.setSelected(true);
        // Holders are recycled, so a job started for an earlier position may still be running; it
        // is cancelled so one holder never has two jobs.
        if (viewHolder.progressJob != null) {
            viewHolder.progressJob.cancel((CancellationException) null);
        }
        // The scope is built on each bind and is not tied to the fragment's lifecycle; here the
        // job is cancelled only when the holder binds again, and IgnoreExceptionHandler drops
        // anything it throws.
        viewHolder.progressJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(new IgnoreExceptionHandler())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadProgressJob(position, this, viewHolder));
        // Extensions starting with "e" treat the cover as an https URL or else as a name under the
        // cache path; cache path "C/", name "N" and cover "x.png" give "C/Nx.png", since no
        // separator is added.
        if (documents.get(position).getExtension().startsWith("e")) {

            if (documents.get(position).getCover() != null && documents.get(position).getCover().startsWith("https")) {
                RequestBuilder request = Glide.with(viewHolder.binding.getRoot()).load(documents.get(position).getCover()).placeholder(R.drawable.placeholder2);
                request.into(viewHolder.binding.cover);
            } else {
                String path = fragment.getCachePath() + documents.get(position).getName() + documents.get(position).getCover();
                Log.d("cover", "onBindViewHolder:" + path + " ");
                RequestBuilder request = Glide.with(viewHolder.binding.getRoot()).load(path).placeholder(R.drawable.placeholder2);
                request.into(viewHolder.binding.cover);
            }
        }
        // Extensions starting with "p" load the cover value as given, cropped to fill the view.
        if (documents.get(position).getExtension().startsWith("p")) {
            RequestBuilder request = Glide.with(viewHolder.binding.getRoot()).load(documents.get(position).getCover()).placeholder(R.drawable.placeholder2);
            RequestBuilder urlopion = ((RequestBuilder) request.centerCrop());
            urlopion.into(viewHolder.binding.cover);
        }

        viewHolder.binding.title.setText(documents.get(position).getName());
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context context = fragment.requireContext();
        // The callback keeps the position from this bind, and that index is what a click reports.
        DocumentClickCallback callback = new DocumentClickCallback(DocumentAdapter2.this, position);
        view.setOnClickListener(
                new DebouncedClickListener(context, 100, callback, "document adapter item clicked"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        GridRowItemPerBinding binding = GridRowItemPerBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new DocumentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {

        public final GridRowItemPerBinding binding;
        private Job progressJob;

        public DocumentViewHolder(GridRowItemPerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
