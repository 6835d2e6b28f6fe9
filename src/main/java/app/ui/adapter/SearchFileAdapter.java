/*
 * Lists search results drawn from a fixed set of books and lets the user pick one. updateBooks
 * stores the full set in allBooks and shows all of it; filter narrows the shown list to names that
 * contain the query. setBookList both refreshes the RecyclerView and passes the new list to
 * SearchFileListener.onResults. Rows are display only, with language, chapter, progress and menu
 * views hidden, and a tap hands the position and the adapter's current books list to
 * onItemSelected.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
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
import com.example.ebook.views.fragments.SearchFileFragment;

import kotlin.text.StringsKt;
import utils.ClickTracker.DebouncedClickListener;

import java.util.ArrayList;

public final class SearchFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies useGrid, cacheUriPrefix and the context for click listeners.
     */
    public final SearchFileFragment fragment;
    /**
     * Books currently shown; setBookList replaces its contents in place.
     */
    public ArrayList<BookInfo> books;

    /**
     * Null until assigned; setBookList and item taps check it before calling.
     */
    public SearchFileListener listener;

    public interface SearchFileListener {
        void onResults(ArrayList<BookInfo> arrayList);

        void onItemSelected(int i, ArrayList<BookInfo> arrayList);
    }

    /**
     * Holds the row views that this adapter hides or fills.
     */
    public static final class SearchFileViewHolder extends RecyclerView.ViewHolder {
        public final TextView percentText;
        public final TextView title;
        public final ImageView cover;
        public final TextView authorName;
        public final TextView chapterNum;
        public final TextView chapter;
        public final TextView readingBook;
        public final TextView reading;
        public final TextView language;
        public final TextView languageText;
        public final ImageView menuIcon;

        public SearchFileViewHolder(View view) {
            super(view);

            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.circularProgressbar);
            this.percentText = (TextView) view.findViewById(R.id.text_per);
            this.title = (TextView) view.findViewById(R.id.title);
            View findViewById = view.findViewById(R.id.cover);
            this.cover = (ImageView) findViewById;
            this.authorName = (TextView) view.findViewById(R.id.author_name);
            this.chapterNum = (TextView) view.findViewById(R.id.chapter_num);
            this.chapter = (TextView) view.findViewById(R.id.chapter);
            this.readingBook = (TextView) view.findViewById(R.id.reading_book);
            this.reading = (TextView) view.findViewById(R.id.reading);
            this.language = (TextView) view.findViewById(R.id.language);
            this.languageText = (TextView) view.findViewById(R.id.language_tx);
            View findViewById2 = view.findViewById(R.id.menu_icon);
            this.menuIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.select);
            CheckBox selectCheckBox = (CheckBox) findViewById3;
        }
    }

    public SearchFileAdapter(SearchFileFragment searchFileFragment) {
        this.fragment = searchFileFragment;
        this.books = new ArrayList<>();
    }

    /**
     * The books the search runs over; filter shows the ones whose name holds the query.
     */
    public final ArrayList<BookInfo> allBooks = new ArrayList<>();

    /**
     * The elements are copied into allBooks and then into books, so later changes to the caller's
     * list alter neither; onResults, however, receives the caller's own list.
     */
    public final void updateBooks(ArrayList<BookInfo> arrayList) {
        this.allBooks.clear();
        this.allBooks.addAll(arrayList);
        setBookList(arrayList);
    }

    /**
     * Case is ignored, and an empty query shows every book again.
     */
    public final void filter(String query) {
        // Example: if allBooks holds "Dune" and "Emma", the query "UN" matches only "Dune";
        // matches keep the order of allBooks.
        ArrayList<BookInfo> matches = new ArrayList<>();
        for (BookInfo book : this.allBooks) {
            if (StringsKt.contains(book.getName(), query, true)) {
                matches.add(book);
            }
        }
        setBookList(matches);
    }

    /**
     * notifyDataSetChanged rebinds every row; onResults gets the list passed in, not the books
     * copy, and is called even when that list is empty.
     */
    public final void setBookList(ArrayList<BookInfo> arrayList) {
        this.books.clear();
        this.books.addAll(arrayList);
        notifyDataSetChanged();
        SearchFileListener searchFileListener = this.listener;
        if (searchFileListener != null) {
            searchFileListener.onResults(arrayList);
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchFileViewHolder searchFileViewHolder = (SearchFileViewHolder) viewHolder;
        // These views are hidden on every bind (8 is View.GONE), and the menu icon below too, so a
        // search row shows only title, author and cover.
        searchFileViewHolder.language.setVisibility(8);
        searchFileViewHolder.languageText.setVisibility(8);
        searchFileViewHolder.chapterNum.setVisibility(8);
        searchFileViewHolder.chapter.setVisibility(8);
        searchFileViewHolder.percentText.setVisibility(8);
        searchFileViewHolder.readingBook.setVisibility(8);
        searchFileViewHolder.reading.setVisibility(8);
        searchFileViewHolder.title.setText(this.books.get(i).getName());
        searchFileViewHolder.authorName.setText(this.books.get(i).getAuthor());
        searchFileViewHolder.menuIcon.setVisibility(8);
        // For "e" extensions an https cover loads as is; otherwise the path is prefix + name +
        // cover, for example "/c/" + "Dune" + ".png" gives "/c/Dune.png". Unlike AllFilesAdapter,
        // this cache-path load logs the built path and sets no disk cache strategy.
        if (this.books.get(i).getExtension().startsWith("e")) {
            String cover = this.books.get(i).getCover();
            boolean isRemoteCover = false;
            if (!(cover == null || !cover.startsWith("https"))) {
                isRemoteCover = true;
            }
            if (isRemoteCover) {
                ((RequestBuilder) Glide.with(searchFileViewHolder.cover.getContext()).load(this.books.get(i).getCover()).placeholder(R.drawable.placeholder2)).into(searchFileViewHolder.cover);
            } else {
                String str = this.fragment.cacheUriPrefix + this.books.get(i).getName() + this.books.get(i).getCover();
                Log.d("cover", "onBindViewHolder:" + str + " ");
                ((RequestBuilder) Glide.with(searchFileViewHolder.cover.getContext()).load(str).placeholder(R.drawable.placeholder2)).into(searchFileViewHolder.cover);
            }

        }
        // Extensions starting with "p" load the cover value directly with full disk caching; other
        // extensions get no load.
        if (this.books.get(i).getExtension().startsWith("p")) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(searchFileViewHolder.cover.getContext()).load(this.books.get(i).getCover()).placeholder(R.drawable.placeholder2)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(searchFileViewHolder.cover);
        }
        View view = searchFileViewHolder.itemView;
        Context requireContext = this.fragment.requireContext();
        // Captures the bind-time position i; a tap reports it together with the live books list.
        SearchItemClickLambda searchItemClickLambda = new SearchItemClickLambda(this, i);
        view.setOnClickListener(new DebouncedClickListener(requireContext, 0L, searchItemClickLambda, "all files adapter item clicked"));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Read only when a holder is created; holders that already exist keep their layout.
        if (this.fragment.useGrid) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_row_item, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_item, viewGroup, false);
        }
        return new SearchFileViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.books.size();
    }
}
