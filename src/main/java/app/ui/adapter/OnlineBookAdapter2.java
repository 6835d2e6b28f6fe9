/*
 * Lists Project Gutenberg books in a RecyclerView, one card per OnlineBook, with its title, a
 * cover fetched through Glide and a download button. setData swaps in a new list and redraws.
 * onCreateViewHolder builds an ActionCardBinding by hand and onBindViewHolder fills it.
 * onBindViewHolder also wires debounced clicks to OnlineBookDownloadAction and
 * OnlineCoverClickAction, each with the row's position. Both actions read back into this adapter's
 * public fields, so books, fragment and coverUrl are state shared between the adapter and its
 * click actions.
 */
package app.ui.adapter;

import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ActionCardBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.models.OnlineBook;
import com.example.ebook.views.fragments.OnlineBookFragment;
import utils.ClickTracker;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class OnlineBookAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final OnlineBookFragment fragment;
   /**
    * Replaced wholesale by setData; click actions index into it with the position captured at bind
    * time.
    */
   public List<OnlineBook> books;
   public final String bookUrlPrefix;
   /**
    * Overwritten on every bind with that row's cover URL, and again by OnlineCoverClickAction when
    * a cover is tapped, so it holds whichever book was handled last.
    */
   public String coverUrl;

   public OnlineBookAdapter2(OnlineBookFragment fragment) {
      super();
      this.fragment = fragment;
      this.books = new ArrayList<>();
      this.bookUrlPrefix = "https://www.gutenberg.org/ebooks/";
      this.coverUrl = "";
   }

   public final void setData(List<OnlineBook> books) {
      Log.d("size", "setData:" + books.size() + " ");
      // Keeps the caller's list object instead of copying it; notifyDataSetChanged then rebinds
      // every visible row.
      this.books = books;
      this.notifyDataSetChanged();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      OnlineBookViewHolder holder = (OnlineBookViewHolder) viewHolder;
      Log.d("size", "onBindViewHolder: " + this.books.size());
      // The download link is bookUrlPrefix, then the book's idnum, then .epub, so idnum 84 gives
      // the prefix followed by 84.epub.
      String downloadUrl = this.bookUrlPrefix + this.books.get(position).getIdnum() + ".epub";
      holder.binding.description.setText(this.books.get(position).getTitle());
      Button downloadBtn = holder.binding.actionButton;
      ClickTracker.setDebouncedClickListener(downloadBtn, this.fragment.requireContext(), "online download button clicked",
            new OnlineBookDownloadAction(this, position, downloadUrl));
      // The cover URL uses the idnum twice, once as the folder and once inside the pg file name.
      this.coverUrl = "https://www.gutenberg.org/cache/epub/" + this.books.get(position).getIdnum() + "/pg"
            + this.books.get(position).getIdnum() + ".cover.medium.jpg";
      ((RequestBuilder) Glide.with(holder.itemView.getContext()).load(this.coverUrl).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(holder.binding.cover);
      ImageView cover1 = holder.binding.cover;
      ClickTracker.setDebouncedClickListener(cover1, this.fragment.requireContext(), "online image clicked",
            new OnlineCoverClickAction(this, position));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_book_row_item, parent, false);
      // Tracks which required child view is looked up, for the error message
      int missingId = R.id.cover1;
      // Each required child is looked up in turn, and missingId is advanced just before each
      // lookup so the thrown message names the first absent view.
      ImageView cover1 = (ImageView) ViewBindings.findChildViewById(view, R.id.cover1);
      if (cover1 != null) {
         missingId = R.id.download;
         Button download = (Button) ViewBindings.findChildViewById(view, R.id.download);
         if (download != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
               // The root view is cast to ConstraintLayout, so the inflated layout's root must be
               // one.
               ActionCardBinding binding = new ActionCardBinding((ConstraintLayout) view, cover1, download, title);
               return new OnlineBookViewHolder(binding);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getItemCount() {
      return this.books.size();
   }

   public static final class OnlineBookViewHolder extends RecyclerView.ViewHolder {
      public final ActionCardBinding binding;

      public OnlineBookViewHolder(ActionCardBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }
   }
}
