/*
 * Lists online catalogue books in a RecyclerView, using grid or list rows chosen by the gridLayout
 * flag when each holder is created. updateItem refills the adapter's own list. onBindViewHolder
 * writes title, author, subject and language into the row and hides the reading labels and menu
 * icon. It then builds a cover URL from the book's idnum, loads it with Glide, and attaches a
 * debounced tap that hands the adapter and position to ListItemActionLambda.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.models.OnlineBook;

import kotlin.jvm.internal.Intrinsics;

import utils.ClickTracker.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class OnlineBookAdapter extends RecyclerView.Adapter {
    /**
     * Owned list; updateItem clears and refills it, so the reference never changes.
     */
    public ArrayList<OnlineBook> books;
    public final Fragment fragment;
    /**
     * Starts true and is read only in onCreateViewHolder, so changing it affects holders created
     * afterwards, not rows that are already inflated.
     */
    public boolean gridLayout;
    public OnlineBookAdapterListener listener;

    public interface OnlineBookAdapterListener {
        void onItemClick(int position);
    }

    /**
     * Keeps eight views. The progress ring, percent text, chapter text and language text are
     * looked up and null-checked but not kept, so both layouts must still contain those ids or
     * construction throws.
     */
    public static final class OnlineBookViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView coverImage;
        public final TextView authorText;
        public final TextView chapterNumText;
        public final TextView readingText;
        public final TextView readingBookText;
        public final TextView languageTagText;
        public final ImageView menuIcon;

        public OnlineBookViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.circularProgressbar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.circularProgressbar)");
            ProgressBar progressBar = (ProgressBar) findViewById;
            View findViewById2 = itemView.findViewById(R.id.text_per);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.text_per)");
            TextView percentText = (TextView) findViewById2;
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
            TextView chapterText = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.chapter_num);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.chapter_num)");
            this.chapterNumText = (TextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.reading);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.reading)");
            this.readingText = (TextView) findViewById8;
            View findViewById9 = itemView.findViewById(R.id.reading_book);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.reading_book)");
            this.readingBookText = (TextView) findViewById9;
            View findViewById10 = itemView.findViewById(R.id.language);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.language)");
            TextView languageText = (TextView) findViewById10;
            View findViewById11 = itemView.findViewById(R.id.language_tx);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.language_tx)");
            this.languageTagText = (TextView) findViewById11;
            View findViewById12 = itemView.findViewById(R.id.menu_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.menu_icon)");
            this.menuIcon = (ImageView) findViewById12;
        }
    }

    public OnlineBookAdapter(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "context");
        this.fragment = fragment;
        this.books = new ArrayList<>();
        this.gridLayout = true;
    }

    /** Shows a copy of the given books in place of the current ones. */
    public final void updateItem(List<OnlineBook> books) {
        // A null list throws at addAll, after the old contents have already been cleared.
        this.books.clear();
        this.books.addAll(books);
        // Redraws every row, since no item-level change is computed.
        notifyDataSetChanged();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OnlineBookViewHolder onlineBookViewHolder = (OnlineBookViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(onlineBookViewHolder, "holder");
        // The reading labels and the menu icon are hidden on every bind (8 is View.GONE), so
        // online rows never show them.
        onlineBookViewHolder.readingBookText.setVisibility(8);
        onlineBookViewHolder.readingText.setVisibility(8);
        // The language goes into the language tag view and the subject into the chapter-number
        // view, reusing the row layouts' slots.
        onlineBookViewHolder.languageTagText.setText(this.books.get(position).getLanguage());
        onlineBookViewHolder.chapterNumText.setText(this.books.get(position).getSubject());
        onlineBookViewHolder.titleText.setText(this.books.get(position).getTitle());
        onlineBookViewHolder.menuIcon.setVisibility(8);
        onlineBookViewHolder.authorText.setText(this.books.get(position).getAuthor());
        // The cover URL uses idnum twice, once as the folder and once in the file name: idnum 84
        // gives .../84/pg84.cover.medium.jpg. It is rebuilt from the book on every bind.
        String str = "https://www.gutenberg.org/cache/epub/" + this.books.get(position).getIdnum() + "/pg" + this.books.get(position).getIdnum() + ".cover.medium.jpg";
        // DiskCacheStrategy.ALL keeps both the downloaded original and the resized image on disk,
        // so Glide can reuse them when a row is shown again.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(onlineBookViewHolder.coverImage.getContext()).load(str).placeholder(R.drawable.placeholder2)).diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(onlineBookViewHolder.coverImage);
        View view = onlineBookViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Context requireContext = this.fragment.requireContext();
        // The tap action gets the adapter and this bind's position, with 100L passed as the second
        // argument; the new listener replaces the previous one on a recycled row.
        view.setOnClickListener(new DebouncedClickListener(requireContext, 100L, new ListItemActionLambda(this, position), "feature adapter item clicked"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Grid rows use grid_row_item and list rows use list_row_item; each checkNotNull throws if
        // inflate returned null.
        if (this.gridLayout) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_row_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026_row_item, parent, false)");
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026_row_item, parent, false)");
        }
        return new OnlineBookViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // Zero until updateItem first supplies books.
        return this.books.size();
    }
}
