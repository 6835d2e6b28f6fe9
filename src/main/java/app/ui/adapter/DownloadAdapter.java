/*
 * Shows a fragment's downloaded books in a RecyclerView as grid or list rows. It reads the layout
 * mode, file prefix and selected-book set directly from the DownloadFragment it was built with.
 * updateBooks refills the adapter's own list. onBindViewHolder then fills each row, restarts a
 * background job on the IO dispatcher, loads the cover with Glide and attaches click, menu and
 * long-press handlers. Those handlers share the fragment's selection state with this class, report
 * through DownloadAdapterListener, and each keeps the position it was given at bind time.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;

import kotlin.jvm.internal.Intrinsics;

import utils.ClickTracker.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.text.StringsKt;

public final class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Owned list that backs getItemCount and every bind; updateBooks refills it in place rather
     * than replacing the reference.
     */
    public ArrayList<BookInfo> books;
    public final DownloadFragment fragment;
    /**
     * Optional: the row handlers check it for null and skip the callback when it is unset, while
     * still changing the selection state.
     */
    public DownloadAdapterListener listener;

    /**
     * Callbacks raised by the row handlers: a plain tap outside selection mode, a menu-icon tap
     * with its anchor view and book, a new selection size, and the long press that turns selection
     * mode on.
     */
    public interface DownloadAdapterListener {
        void onItemClick(int position);

        void onMenuClicked(ImageView view, BookInfo book);

        void onSelectionCountChanged(int count);

        void onSelectionModeStarted();
    }

    /**
     * Caches the row's thirteen child views once per inflated layout. Each lookup throws at
     * construction if its id is absent, so both row layouts must contain every id.
     */
    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView percentText;
        public final TextView titleText;
        public final ImageView coverImage;
        public final TextView authorText;
        public final TextView chapterText;
        public final TextView chapterNumText;
        public final TextView readingBookText;
        public final ImageView menuIcon;
        public final CheckBox selectCheckBox;
        public final Button previewButton;
        public final TextView languageText;
        public final TextView languageTagText;
        /**
         * Job launched at this holder's latest bind, kept so that the next bind can cancel it
         * before starting another.
         */
        private Job progressJob;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.circularProgressbar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.circularProgressbar)");
            this.progressBar = (ProgressBar) findViewById;
            View findViewById2 = itemView.findViewById(R.id.text_per);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.text_per)");
            this.percentText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.title)");
            this.titleText = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.cover);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.cover)");
            this.coverImage = (ImageView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.author_name);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.author_name)");
            this.authorText = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.chapter);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.chapter)");
            this.chapterText = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.chapter_num);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.chapter_num)");
            this.chapterNumText = (TextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.reading_book);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.reading_book)");
            this.readingBookText = (TextView) findViewById8;
            View findViewById9 = itemView.findViewById(R.id.menu_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.menu_icon)");
            this.menuIcon = (ImageView) findViewById9;
            View findViewById10 = itemView.findViewById(R.id.select);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.select)");
            this.selectCheckBox = (CheckBox) findViewById10;
            View findViewById11 = itemView.findViewById(R.id.prew);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.prew)");
            this.previewButton = (Button) findViewById11;
            View findViewById12 = itemView.findViewById(R.id.language);
            Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.language)");
            this.languageText = (TextView) findViewById12;
            View findViewById13 = itemView.findViewById(R.id.language_tx);
            Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.language_tx)");
            this.languageTagText = (TextView) findViewById13;
        }
    }

    public DownloadAdapter(DownloadFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "context");
        this.fragment = fragment;
        this.books = new ArrayList<>();
    }

    /**
     * Clears the owned list and refills it from bookList, so later changes to bookList do not
     * reach the adapter, then redraws all rows. A null bookList throws before the old contents are
     * cleared.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateBooks(String searchQuery, List<BookInfo> bookList) {
        Intrinsics.checkNotNullParameter(bookList, "bookList");
        ArrayList<BookInfo> arrayList = this.books;
        arrayList.clear();
        arrayList.addAll(bookList);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean isHttps;
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(downloadViewHolder, "holder");
        // Rows are recycled, so the language and chapter views are hidden on every bind (8 is
        // View.GONE) rather than keeping what a previous book set.
        downloadViewHolder.languageText.setVisibility(8);
        downloadViewHolder.languageTagText.setVisibility(8);
        downloadViewHolder.chapterNumText.setVisibility(8);
        downloadViewHolder.chapterText.setVisibility(8);
        // setSelected(true) is what lets a marquee-ellipsized TextView scroll; otherwise it
        // changes nothing visible.
        downloadViewHolder.titleText.setSelected(true);
        downloadViewHolder.titleText.setText(this.books.get(position).getName());
        downloadViewHolder.authorText.setText(this.books.get(position).getAuthor());
        // Cancel the job from this holder's previous bind first, so a recycled holder keeps only
        // the job for its current position.
        if (downloadViewHolder.progressJob != null) {
            downloadViewHolder.progressJob.cancel((CancellationException) null);
        }
        // The new job runs on the IO dispatcher in a fresh scope created here, not tied to the
        // fragment, and gets the adapter, this position and the holder.
        downloadViewHolder.progressJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadProgressCoroutine(this, position, downloadViewHolder));
        // The prefix test is case-sensitive: "epub" matches and "EPUB" does not. An extension
        // starting with neither e nor p gets no cover request in this bind.
        if (StringsKt.startsWith(this.books.get(position).getExtension(), "e", false)) {
            // A null cover counts as not https and takes the local-path branch.
            String cover = this.books.get(position).getCover();
            if (cover != null) {
                isHttps = StringsKt.startsWith(cover, "https", false);
            } else {
                isHttps = false;
            }
            // Remote covers load by URL; otherwise the path is built from the fragment's prefix.
            if (isHttps) {
                RequestBuilder remoteRequest = (RequestBuilder) Glide.with(downloadViewHolder.coverImage.getContext()).load(this.books.get(position).getCover()).placeholder(R.drawable.placeholder2);
                remoteRequest.into(downloadViewHolder.coverImage);
            } else {
                // Plain concatenation with no separator: prefix P/, name Book and cover c.png give
                // P/Bookc.png.
                String str = this.fragment.filePrefix + this.books.get(position).getName() + this.books.get(position).getCover();
                Log.d("cover", "onBindViewHolder:" + str + " ");
                RequestBuilder localRequest = (RequestBuilder) Glide.with(downloadViewHolder.coverImage.getContext()).load(str).placeholder(R.drawable.placeholder2);
                localRequest.into(downloadViewHolder.coverImage);
            }
        }
        // This is a separate if rather than an else, but a string that starts with e cannot also
        // start with p, so at most one cover request is made.
        if (StringsKt.startsWith(this.books.get(position).getExtension(), "p", false)) {
            // The cover value is loaded as given, with DiskCacheStrategy.ALL so that Glide keeps
            // both the source and the resized image on disk.
            RequestBuilder pdfRequest = (RequestBuilder) ((RequestBuilder) Glide.with(downloadViewHolder.coverImage.getContext()).load(this.books.get(position).getCover()).placeholder(R.drawable.placeholder2)).diskCacheStrategy(DiskCacheStrategy.ALL);
            pdfRequest.into(downloadViewHolder.coverImage);
        }
        DownloadFragment downloadFragment = this.fragment;
        // The row's look follows whether any book is selected, not the selectionMode flag. With
        // none selected, the menu icon shows and the checkbox hides. In grid mode the progress
        // ring, percent text and preview button show instead and the menu icon hides. In list mode
        // those three keep whatever the layout or a previous bind gave them.
        if (downloadFragment.selectedBooks.isEmpty()) {
            downloadViewHolder.menuIcon.setVisibility(0);
            downloadViewHolder.selectCheckBox.setVisibility(8);
            if (this.fragment.gridMode) {
                downloadViewHolder.progressBar.setVisibility(0);
                downloadViewHolder.percentText.setVisibility(0);
                downloadViewHolder.previewButton.setVisibility(0);
                downloadViewHolder.menuIcon.setVisibility(8);
            }
        } else {
            // With a selection, every action view hides and the checkbox shows, checked when
            // selectedBooks contains this book by equals.
            downloadViewHolder.progressBar.setVisibility(8);
            downloadViewHolder.percentText.setVisibility(8);
            downloadViewHolder.previewButton.setVisibility(8);
            downloadViewHolder.menuIcon.setVisibility(8);
            downloadViewHolder.selectCheckBox.setChecked(downloadFragment.selectedBooks.contains(this.books.get(position)));
            downloadViewHolder.selectCheckBox.setVisibility(0);
        }
        View view = downloadViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context requireContext = this.fragment.requireContext();
        // A fresh debounced listener is set on each bind and replaces the previous one, so a
        // recycled row does not run the action built for its old position. The row passes 100L and
        // the menu icon passes 0 as the second argument.
        view.setOnClickListener(new DebouncedClickListener(requireContext, 100L, new DownloadItemClickAction(position, downloadViewHolder, this), "document adapter item clicked"));
        ImageView imageView = downloadViewHolder.menuIcon;
        Context requireContext2 = this.fragment.requireContext();
        DownloadMenuClickAction downloadMenuClickAction = new DownloadMenuClickAction(position, downloadViewHolder, this);
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        imageView.setOnClickListener(new DebouncedClickListener(requireContext2, 0, downloadMenuClickAction, "all recent adapter menu clicked"));
        // The long press is attached directly, without a debounce wrapper.
        downloadViewHolder.itemView.setOnLongClickListener(new DownloadLongPressListener(position, downloadViewHolder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        DownloadFragment downloadFragment = this.fragment;
        // The layout is chosen from gridMode only when a holder is created; a holder built in one
        // mode keeps its layout when it is rebound after the mode changes.
        if (downloadFragment.gridMode) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false: the parent supplies the layout params, and RecyclerView adds
            // the view itself.
            view = from.inflate(R.layout.grid_row_item_per, viewGroup, false);
        } else {
            LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
            view = from2.inflate(R.layout.list_row_item, viewGroup, false);
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DownloadViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // Size of the owned list, which is zero until updateBooks fills it.
        return this.books.size();
    }
}
