/*
 * Shows a grid of local BookInfo documents with name and cover, and reports the tapped row's
 * position to a listener. onBindViewHolder picks the cover source from the extension's first
 * letter and the cover string, using the owning DocumentFragment's cache path for covers that are
 * not https addresses. onCreateViewHolder inflates grid_row_item and checks every expected child
 * before wrapping only the root, cover and title in a CoverTextBinding. Clicks go through a
 * DocumentItemClick that carries the bound position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DocumentFragment;

import utils.ClickTracker.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.binding2.CoverTextBinding;

import java.util.ArrayList;
import java.util.List;

public final class DocumentAdapter extends RecyclerView.Adapter {
    public DocumentItemListener listener;
    public final DocumentFragment fragment;
    /**
     * Assigned directly by callers, and nothing here calls notify, so whoever replaces it must
     * tell the adapter.
     */
    public List<BookInfo> items = new ArrayList<>();

    public DocumentAdapter(DocumentFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragment = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
        CoverTextBinding binding = documentViewHolder.binding;
        TextView textView = binding.text;
        textView.setText(items.get(position).getName());
        String cover1;

        // getExtension() must be non-null, since String.startsWith is called on it directly; the
        // check is case-sensitive, and an extension starting with neither "e" nor "p" loads no
        // cover and leaves the cover view as it was.
        if (items.get(position).getExtension().startsWith("e")) {
            cover1 = items.get(position).getCover();
            // An https cover is loaded with Glide's default disk caching, unlike the other two
            // branches, which ask for DiskCacheStrategy.ALL.
            if (cover1 != null && cover1.startsWith("https")) {
                Glide.with(binding.rootView)
                        .load(items.get(position).getCover())
                        .placeholder(R.drawable.placeholder2)
                        .into(binding.cover);
            } else {
                // Joined without separators: cache path "/c/", name "Doc" and cover ".png" give
                // "/c/Doc.png", and a null cover appends the text "null".
                cover1 = fragment.getCachePath() + items.get(position).getName() + items.get(position).getCover();
                Glide.with(binding.rootView)
                        .load(cover1)
                        .placeholder(R.drawable.placeholder2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.cover);
            }
        }
        // A separate if, not an else-if, so both checks run; an extension cannot start with both
        // letters, so at most one branch loads.
        if (items.get(position).getExtension().startsWith("p")) {
            Glide.with(binding.rootView)
                    .load(items.get(position).getCover())
                    .placeholder(R.drawable.placeholder2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.cover);
        }

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        Context context = this.fragment.requireContext();
        // Captures this bind's position; the 100 argument and the label go to the
        // DebouncedClickListener wrapper.
        DocumentItemClick onItemClick = new DocumentItemClick(this, position);
        itemView.setOnClickListener(new DebouncedClickListener(context, 100L, onItemClick, "document adapter item clicked"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_item, parent, false);
        // Every view of the row layout must be present; the first missing one is reported
        ImageView cover;
        TextView title;
        int missingId;
        // The checks run in this fixed order, so when several views are missing the error names
        // the earliest one in this chain, not necessarily the first one in the layout.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.author_name) == null) {
            missingId = R.id.author_name;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.chapter) == null) {
            missingId = R.id.chapter;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.chapter_num) == null) {
            missingId = R.id.chapter_num;
        } else if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.circularProgressbar) == null) {
            missingId = R.id.circularProgressbar;
        } else if ((cover = (ImageView) ViewBindings.findChildViewById(view, R.id.cover)) == null) {
            missingId = R.id.cover;
        } else if ((CardView) ViewBindings.findChildViewById(view, R.id.cover_card) == null) {
            missingId = R.id.cover_card;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.language) == null) {
            missingId = R.id.language;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.language_tx) == null) {
            missingId = R.id.language_tx;
        } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.menu_icon) == null) {
            missingId = R.id.menu_icon;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.name) == null) {
            missingId = R.id.name;
        } else if ((Button) ViewBindings.findChildViewById(view, R.id.prew) == null) {
            missingId = R.id.prew;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.reading) == null) {
            missingId = R.id.reading;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.reading_book) == null) {
            missingId = R.id.reading_book;
        } else if ((CheckBox) ViewBindings.findChildViewById(view, R.id.select) == null) {
            missingId = R.id.select;
        } else if ((TextView) ViewBindings.findChildViewById(view, R.id.text_per) == null) {
            missingId = R.id.text_per;
        } else if ((title = (TextView) ViewBindings.findChildViewById(view, R.id.title)) == null) {
            missingId = R.id.title;
        } else {
            // The root must be a ConstraintLayout; only the root, cover and title are kept, and
            // the other views are checked but not stored.
            CoverTextBinding e = new CoverTextBinding((ConstraintLayout) view, cover, title);
            return new DocumentViewHolder(e);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final CoverTextBinding binding;

        public DocumentViewHolder(CoverTextBinding binding) {
            // The binding's root view becomes itemView, which is the view that receives the click
            // listener.
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public interface DocumentItemListener {
        void onItemClick(int position);
    }
}
