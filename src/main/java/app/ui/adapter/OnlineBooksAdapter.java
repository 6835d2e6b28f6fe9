/*
 * Lists OnlineBook entries in a grid or list layout, showing title, author, language, subject and
 * a cover fetched by the book's idnum, and reports the tapped row's position to a listener.
 * updateItem replaces the contents of the adapter's own list and redraws. onCreateViewHolder picks
 * the layout from gridMode, and OnlineViewHolder looks up and checks a shared set of view ids.
 * onBindViewHolder fills those views and attaches an OnlineItemClick for the position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.models.OnlineBook;

import utils.ClickTracker.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OnlineBooksAdapter extends RecyclerView.Adapter {
    /**
     * Set from outside; while it is null, clicks do nothing.
     */
    public OnlineItemListener listener;
    public final Fragment fragment;
    public ArrayList<OnlineBook> items = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so a change affects holders created afterwards, while
     * holders already made keep the layout they were inflated with.
     */
    public boolean gridMode = true;

    public OnlineBooksAdapter(Fragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragment = context;
    }

    /** Shows a copy of the given books in place of the current ones. */
    public final void updateItem(List<OnlineBook> books) {
        // clear runs before addAll, so passing this adapter's own items list leaves it empty; a
        // null list throws from addAll after the old items are already gone.
        this.items.clear();
        this.items.addAll(books);
        notifyDataSetChanged();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OnlineViewHolder onlineViewHolder = (OnlineViewHolder) holder;

        // Hidden on each bind and never shown by this adapter.
        onlineViewHolder.readingBook.setVisibility(View.GONE);
        onlineViewHolder.reading.setVisibility(View.GONE);
        // The language goes into language_tx and the subject into chapter_num; the language and
        // chapter label views keep what the layout defines.
        onlineViewHolder.languageText.setText(this.items.get(position).getLanguage());
        onlineViewHolder.chapterNum.setText(this.items.get(position).getSubject());
        onlineViewHolder.menuIcon.setVisibility(View.GONE);
        onlineViewHolder.title.setText(this.items.get(position).getTitle());
        onlineViewHolder.author.setText(this.items.get(position).getAuthor());

        // Uses getIdnum() twice under a fixed cover prefix, once as the folder and once after "pg"
        // in the file name.
        String formatter = "https://www.gutenberg.org/cache/epub/" + this.items.get(position).getIdnum() + "/pg"
                + this.items.get(position).getIdnum() + ".cover.medium.jpg";
        // Glide is tied to the cover view's context rather than to the fragment.
        Glide.with(onlineViewHolder.cover.getContext())
                .load(formatter)
                .placeholder(R.drawable.placeholder2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(onlineViewHolder.cover);
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context context = this.fragment.requireContext();
        OnlineItemClick onItemClick = new OnlineItemClick(this, position);
        // OnlineItemClick forwards this bind-time position as it is.
        view.setOnClickListener(new DebouncedClickListener(context, 100L, onItemClick, "classic adapter item clicked"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        OnlineViewHolder holder;
        // Both layouts are wrapped by the same OnlineViewHolder, so list_row_item must carry every
        // id that holder looks up.
        if (this.gridMode) {
            View itemBinding = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "from(parent.context).inf\u2026_row_item, parent, false)");
            holder = new OnlineViewHolder(itemBinding);
        } else {
            View itemBinding = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "from(parent.context).inf\u2026_row_item, parent, false)");
            holder = new OnlineViewHolder(itemBinding);
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps direct references to the views that onBindViewHolder fills or hides on each bind.
     */
    public static final class OnlineViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView cover;
        public final TextView author;
        public final TextView chapterNum;
        public final TextView readingBook;
        public final TextView reading;
        public final TextView languageText;
        public final ImageView menuIcon;

        public OnlineViewHolder(View itemView) {
            super(itemView);
            // The progress bar, percent text, chapter label and language label are looked up only
            // to be checked; a null from findViewById makes checkNotNullExpressionValue throw, so
            // each layout needs every id here.
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.circularProgressbar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.findViewById(R.id.circularProgressbar)");
            TextView percentText = (TextView) itemView.findViewById(R.id.text_per);
            Intrinsics.checkNotNullExpressionValue(percentText, "itemView.findViewById(R.id.text_per)");
            this.title = (TextView) itemView.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(this.title, "itemView.findViewById(R.id.title)");
            this.cover = (ImageView) itemView.findViewById(R.id.cover);
            Intrinsics.checkNotNullExpressionValue(this.cover, "itemView.findViewById(R.id.cover)");
            this.author = (TextView) itemView.findViewById(R.id.author_name);
            Intrinsics.checkNotNullExpressionValue(this.author, "itemView.findViewById(R.id.author_name)");
            TextView chapter = (TextView) itemView.findViewById(R.id.chapter);
            Intrinsics.checkNotNullExpressionValue(chapter, "itemView.findViewById(R.id.chapter)");
            this.chapterNum = (TextView) itemView.findViewById(R.id.chapter_num);
            Intrinsics.checkNotNullExpressionValue(this.chapterNum, "itemView.findViewById(R.id.chapter_num)");
            this.readingBook = (TextView) itemView.findViewById(R.id.reading_book);
            Intrinsics.checkNotNullExpressionValue(this.readingBook, "itemView.findViewById(R.id.reading_book)");
            this.reading = (TextView) itemView.findViewById(R.id.reading);
            Intrinsics.checkNotNullExpressionValue(this.reading, "itemView.findViewById(R.id.reading)");
            TextView language = (TextView) itemView.findViewById(R.id.language);
            Intrinsics.checkNotNullExpressionValue(language, "itemView.findViewById(R.id.language)");
            this.languageText = (TextView) itemView.findViewById(R.id.language_tx);
            Intrinsics.checkNotNullExpressionValue(this.languageText, "itemView.findViewById(R.id.language_tx)");
            this.menuIcon = (ImageView) itemView.findViewById(R.id.menu_icon);
            Intrinsics.checkNotNullExpressionValue(this.menuIcon, "itemView.findViewById(R.id.menu_icon)");
        }
    }

    public interface OnlineItemListener {
        void onItemClick(int position);
    }
}
