/*
 * Shows the fragment's books in a RecyclerView as grid or list rows and sends taps, long presses
 * and menu taps to an AllFilesListener. onCreateViewHolder picks the row layout from
 * fragment.isGridView. onBindViewHolder fills in the text, loads the cover with Glide, starts a
 * background job for the row and attaches click handlers that capture the bound position.
 * Selection state belongs to the fragment: this adapter reads its selectedBooks list and
 * isSelectionMode flag, and AllFilesToggleLambda and AllFilesLongClickListener change them.
 */
package app.ui.adapter;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

import utils.ClickTracker.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public final class AllFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the cache path, the grid flag, the selection state and the context used while
     * binding rows.
     */
    public final AllFilesFragment fragment;
    /**
     * Backing list for every position; setBookList replaces its contents in place and keeps the
     * same list object.
     */
    public ArrayList<BookInfo> books;
    /**
     * Null until a caller assigns it; the tap, menu and long-press handlers each check for null
     * first, so events are dropped while it is unset.
     */
    public AllFilesListener listener;

    /**
     * Receives row events; any position passed is the one captured when the row was last bound.
     */
    public interface AllFilesListener {
        void onItemClick(int position);


        void onSelectionStarted();

        void onSelectionCountChanged(int count);

        void onMenuClick(ImageView imageView, BookInfo book);
    }


    /**
     * Looks up the row's views once per inflated row and keeps the job started by the most recent
     * bind.
     */
    public static final class AllFilesViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView percentText;
        public final TextView title;
        public final ImageView cover;
        public final TextView authorName;
        public final TextView chapter;
        public final TextView chapterNum;
        public final TextView readingBook;
        public final TextView language;
        public final TextView languageText;
        public final ImageView menuIcon;
        public final CheckBox selectCheckBox;
        /**
         * Job from the latest bind; the next bind of this holder cancels it before starting
         * another.
         */
        private Job progressJob;

        public AllFilesViewHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.circularProgressbar);
            this.percentText = (TextView) view.findViewById(R.id.text_per);
            this.title = (TextView) view.findViewById(R.id.title);
            View findViewById = view.findViewById(R.id.cover);
            this.cover = (ImageView) findViewById;
            this.authorName = (TextView) view.findViewById(R.id.author_name);
            this.chapter = (TextView) view.findViewById(R.id.chapter);
            this.chapterNum = (TextView) view.findViewById(R.id.chapter_num);
            this.readingBook = (TextView) view.findViewById(R.id.reading_book);
            this.language = (TextView) view.findViewById(R.id.language);
            this.languageText = (TextView) view.findViewById(R.id.language_tx);
            View findViewById2 = view.findViewById(R.id.menu_icon);
            this.menuIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.select);
            this.selectCheckBox = (CheckBox) findViewById3;
        }
    }

    public AllFilesAdapter(AllFilesFragment allFilesFragment) {
        this.fragment = allFilesFragment;
        this.books = new ArrayList<>();
    }

    /**
     * Copies the given list into books, then calls notifyDataSetChanged so every visible row
     * rebinds; an empty list leaves no rows.
     */
    public final void setBookList(List<BookInfo> list) {
        this.books.clear();
        this.books.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Language and chapter views are hidden on every bind (8 is View.GONE), because this list
        // never fills them.
        AllFilesViewHolder allFilesViewHolder = (AllFilesViewHolder) viewHolder;
        allFilesViewHolder.language.setVisibility(8);
        allFilesViewHolder.languageText.setVisibility(8);
        allFilesViewHolder.chapterNum.setVisibility(8);
        allFilesViewHolder.chapter.setVisibility(8);
        allFilesViewHolder.title.setText(this.books.get(i).getName());
        allFilesViewHolder.authorName.setText(this.books.get(i).getAuthor());
        // A recycled holder may still have the job from its earlier position; cancelling it first
        // means only the job for the current position keeps running on this holder.
        if (allFilesViewHolder.progressJob != null) {
            allFilesViewHolder.progressJob.cancel((CancellationException) null);
        }
        // Starts AllFileProgressCoroutine on the IO dispatcher in a new scope, passing this
        // adapter, the position and the holder; the Job is stored so the next bind can cancel it.
        allFilesViewHolder.progressJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFileProgressCoroutine(this, i, allFilesViewHolder));
        // Books whose extension starts with "e" take their cover from a web address or from a
        // cache file. For example, with cache path "/cache/", name "Novel" and cover "cover.jpg",
        // the non-web branch loads "/cache/Novelcover.jpg" with no separator added.
        if (this.books.get(i).getExtension().startsWith("e")) {
            String cover = this.books.get(i).getCover();
            boolean isRemoteCover = false;
            // Only a non-null cover that starts with "https" counts as remote; null or any other
            // value goes to the cache-path branch.
            if (!(cover == null || !cover.startsWith("https"))) {
                isRemoteCover = true;
            }
            if (isRemoteCover) {
                ((RequestBuilder) Glide.with(allFilesViewHolder.cover.getContext()).load(this.books.get(i).getCover()).placeholder(R.drawable.placeholder2)).into(allFilesViewHolder.cover);
            } else {
                ((RequestBuilder) ((RequestBuilder) Glide.with(allFilesViewHolder.cover.getContext()).load(this.fragment.getCachePath() + this.books.get(i).getName() + this.books.get(i).getCover()).placeholder(R.drawable.placeholder2)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(allFilesViewHolder.cover);
            }

        }
        // Extensions starting with "p" load the cover value directly; an extension that starts
        // with neither letter gets no Glide load in this method.
        if (this.books.get(i).getExtension().startsWith("p")) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(allFilesViewHolder.cover.getContext()).load(this.books.get(i).getCover()).placeholder(R.drawable.placeholder2)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(allFilesViewHolder.cover);
        }
        // The selectedBooks list, not isSelectionMode, decides which control shows: with nothing
        // selected the checkbox hides and the menu icon shows, except in grid view where it hides
        // too.
        if (this.fragment.selectedBooks.isEmpty()) {
            allFilesViewHolder.menuIcon.setVisibility(0);
            allFilesViewHolder.selectCheckBox.setVisibility(8);
            if (this.fragment.isGridView) {
                allFilesViewHolder.menuIcon.setVisibility(8);
            }
        } else {
            // While a selection is active the checkbox shows and is ticked only if this row's book
            // is in selectedBooks, so a recycled row does not keep a tick from its previous book.
            allFilesViewHolder.menuIcon.setVisibility(8);
            allFilesViewHolder.selectCheckBox.setChecked(this.fragment.selectedBooks.contains(this.books.get(i)));
            allFilesViewHolder.selectCheckBox.setVisibility(0);
        }
        View view = allFilesViewHolder.itemView;
        Context requireContext = this.fragment.requireContext();
        // The tap action captures position i and the holder; in selection mode it toggles the
        // book, otherwise it reports onItemClick.
        AllFilesToggleLambda allFilesToggleLambda = new AllFilesToggleLambda(i, allFilesViewHolder, this);
        view.setOnClickListener(new DebouncedClickListener(requireContext, 0L, allFilesToggleLambda, "all files adapter item clicked"));
        ImageView imageView = allFilesViewHolder.menuIcon;
        Context requireContext2 = this.fragment.requireContext();
        // Menu taps go through their own debounced listener and pass the menu icon and the book at
        // i to onMenuClick.
        AllFilesMenuLambda allFilesMenuLambda = new AllFilesMenuLambda(i, allFilesViewHolder, this);
        imageView.setOnClickListener(new DebouncedClickListener(requireContext2, 100L, allFilesMenuLambda, "all recent adapter menu clicked"));
        // A long press starts selection mode with this row's book as the first one selected.
        allFilesViewHolder.itemView.setOnLongClickListener(new AllFilesLongClickListener(i, allFilesViewHolder, this));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The layout is chosen only when a holder is created, so holders that already exist keep
        // the layout they were inflated with after isGridView changes.
        if (this.fragment.isGridView) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_row_item, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_item, viewGroup, false);
        }
        return new AllFilesViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.books.size();
    }
}
