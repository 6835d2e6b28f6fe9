/*
 * Lists downloaded books as rows with a title and a read-now view, building each row's binding by
 * hand from the downloaded_row_item layout. Only the read-now view gets a click handler, and
 * through DownloadedClickCallback it hands the DownloadBook at that position to the listener, if
 * one is set. A missing child view in the layout makes row creation throw.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.models.DownloadBook;
import com.example.ebook.views.fragments.BookDetailFragment;

import utils.ClickTracker.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.binding2.TitleSubtitleBinding;

import java.util.ArrayList;

public final class DownloadedAdapter extends RecyclerView.Adapter {

    public OnBookClickListener listener;
    public final BookDetailFragment fragment;
    /**
     * Indexed by row position at both bind and click time; callers that change it must notify the
     * adapter themselves.
     */
    public ArrayList<DownloadBook> downloadedBooks;

    public DownloadedAdapter(BookDetailFragment context) {
        this.downloadedBooks = new ArrayList<>();
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragment = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.downloaded_row_item, parent, false);
        // id of the child that is looked up, reported if it is missing
        int missingId = R.id.book_name;
        TextView bookName = (TextView) ViewBindings.findChildViewById(view, R.id.book_name);
        // missingId moves on after each view is found, so the thrown message names the first
        // absent view; with book_name present and read_now missing it names read_now.
        if (bookName != null) {
            missingId = R.id.read_now;
            TextView readNow = (TextView) ViewBindings.findChildViewById(view, R.id.read_now);
            if (readNow != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                TitleSubtitleBinding binding = new TitleSubtitleBinding((ConstraintLayout) view, bookName, readNow);
                return new DownloadedViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final DownloadedViewHolder downloadedHolder = ((DownloadedViewHolder)holder);
        String bookname = downloadedBooks.get(position).getTitle();
        boolean hasTitle = true;
        // A null or empty title clears the text, so a recycled row does not keep the text it
        // already showed.
        if (bookname == null || bookname.length() == 0) {
            hasTitle = false;
        }
        if (hasTitle) {
            downloadedHolder.binding.titleText.setText(downloadedBooks.get(position).getTitle());
        } else {
            downloadedHolder.binding.titleText.setText("");
        }
        // The read-now view is held in the binding as subtitleText.
        View readNow = downloadedHolder.binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(readNow, "holder.binding.readNow");
        Context context = fragment.requireContext();
        DownloadedClickCallback callback = new DownloadedClickCallback(DownloadedAdapter.this, position);
        // Only the read-now view takes clicks here, not the whole row.
        readNow.setOnClickListener(
                new DebouncedClickListener(context, 600, callback, "Downloaded adapter read now Clicked"));
    }


    @Override
    public int getItemCount() {
        return downloadedBooks.size();
    }

    public interface OnBookClickListener {
        void onBookClick(DownloadBook item);
    }

    public static final class DownloadedViewHolder extends RecyclerView.ViewHolder {
        public final TitleSubtitleBinding binding;

        public DownloadedViewHolder(TitleSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }


}
