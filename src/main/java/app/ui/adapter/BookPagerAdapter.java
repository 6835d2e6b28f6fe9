/*
 * Shows book covers in a RecyclerView, where each item is either a local BookInfo or an
 * OnlineBook, and reports the cover address of a tapped item. updateBooks replaces the list.
 * onBindViewHolder picks an image address by item type and extension, loads it with Glide into the
 * card's image, and attaches a PagerItemClick for that position. The owning BookDetailFragment
 * supplies the cache path for local covers and the context for the click wrapper, and the public
 * listener field receives the address.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.models.OnlineBook;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.BookDetailFragment;

import utils.ClickTracker.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import app.binding2.CardImageBinding;

import java.util.ArrayList;
import java.util.List;

public final class BookPagerAdapter extends RecyclerView.Adapter {
    /**
     * Set from outside; while it is null, clicks do nothing.
     */
    public PagerItemListener listener;
    public final BookDetailFragment fragment;
    /**
     * Starts empty, so getItemCount is 0 until updateBooks runs; it holds BookInfo and OnlineBook
     * items, and an item of any other type binds no image.
     */
    public List<? extends Object> items = new ArrayList<>();

    public BookPagerAdapter(BookDetailFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "context");
        this.fragment = fragment;
    }

    /**
     * Keeps the caller's list itself rather than a copy and swaps it in for every tab, but only
     * the "all" tab calls notifyDataSetChanged; for other tabs the adapter is not told of the
     * change, while PagerItemClick already reads from the new list.
     */
    public final void updateBooks(String tab, List books) {
        Intrinsics.checkNotNullParameter(books, "bookList");

        this.items = books;
        if (Intrinsics.areEqual(tab, "all")) {
            notifyDataSetChanged();
        }
    }

    public static final class PagerViewHolder extends RecyclerView.ViewHolder {
        public final CardImageBinding binding;

        public PagerViewHolder(CardImageBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PagerViewHolder pagerViewHolder = (PagerViewHolder) holder;

        String cover4;
        Object item = this.items.get(position);
        // Local books have three cover sources: a pdf (extension starting with "p") loads the stored
        // cover as a bitmap, an https cover loads as is, and anything else goes under the fragment's
        // cache prefix.
        // PagerItemClick repeats these branches and must stay in step, so the listener gets the
        // address that was shown.
        if (item instanceof BookInfo) {
            BookInfo bookInfo = (BookInfo) item;
            // The false argument means the check is case-sensitive, so an extension such as "PDF"
            // falls through to the branches below.
            if (StringsKt.startsWith(bookInfo.getExtension(), "p", false)) {
                Log.d("TAG", "onBindViewHolder: pdf" + bookInfo.getCover());
                Glide.with(pagerViewHolder.binding.card)
                        .asBitmap()
                        .load(bookInfo.getCover())
                        .placeholder(R.drawable.placeholder2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(pagerViewHolder.binding.image);
            } else {
                String cover1 = bookInfo.getCover();

                // Matches "https" anywhere in the cover string, not only at the start as the other
                // adapters do; a null cover skips this and takes the cache branch.
                if (cover1 != null && StringsKt.contains(cover1, "https", false)) {
                    Glide.with(pagerViewHolder.binding.card)
                            .load(bookInfo.getCover())
                            .placeholder(R.drawable.placeholder2)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(pagerViewHolder.binding.image);
                } else {
                    // Plain concatenation with no separator added: cache path "/c/", name "Book"
                    // and cover ".jpg" give "/c/Book.jpg", and a null cover appends the text
                    // "null".
                    String cacheUrl = fragment.getCachePath() + bookInfo.getName() + bookInfo.getCover();
                    Log.d("cover", "onBindViewHolder:" + cacheUrl + " ");
                    Glide.with(pagerViewHolder.binding.card)
                            .load(cacheUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder2)
                            .into(pagerViewHolder.binding.image);
                }
            }
        } else if (item instanceof OnlineBook) {
            // Builds the cover address from a fixed prefix with getIdnum() inserted twice, once as
            // the folder and once after "pg" in the file name.
            cover4 = "https://www.gutenberg.org/cache/epub/" + ((OnlineBook) item).getIdnum() + "/pg" + ((OnlineBook) item).getIdnum() + ".cover.medium.jpg";

            Glide.with(pagerViewHolder.binding.card)
                    .load(cover4)
                    .placeholder(R.drawable.placeholder2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(pagerViewHolder.binding.image);
        }

        View itemView1 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView1, "holder.itemView");
        Context context = this.fragment.requireContext();
        // The position is fixed at bind time; PagerItemClick re-reads items at click time and
        // checks the position against the list's current size.
        PagerItemClick onItemClick = new PagerItemClick(position, this);
        itemView1.setOnClickListener(new DebouncedClickListener(context, 600L, onItemClick, "pager item view click"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates pager_item without attaching it; the root must be a CardView and must contain
        // slider_image, or the cast fails or a NullPointerException names the missing id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_item, parent, false);
        ImageView sliderImage = (ImageView) ViewBindings.findChildViewById(view, R.id.slider_image);
        if (sliderImage == null) {
            String resourceName = view.getResources().getResourceName(R.id.slider_image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CardImageBinding b = new CardImageBinding((CardView) view, sliderImage);
        return new PagerViewHolder(b);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface PagerItemListener {
        void onItemClick(String cover);
    }
}
