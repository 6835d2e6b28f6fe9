/*
 * Shows the user's recent books from BookInfo records in a list or grid, chosen by the fragment's
 * isGridLayout flag. setBookList copies new records into bookList and redraws. For each recycled
 * row, onBindViewHolder resets the row and starts a background RecentProgressCoroutine for it. It
 * also switches between normal and selection mode based on the fragment's selectedBooks, loads the
 * cover and installs click, menu and long-click handlers. Those handlers call back through the
 * public actionListener, while the selection state itself lives in the fragment.
 */
package app.ui.adapter;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;
import utils.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public final class RecentBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Raw list of BookInfo. Entries are cast on every read, and selection checks compare them
    * against the fragment's selectedBooks with contains.
    */
   public ArrayList bookList;
   public final RecentFragment fragment;
   /**
    * May stay null; RecentItemClickAction and RecentMenuClickAction each skip the callback when it
    * is.
    */
   public RecentBookAdapter.RecentActionListener actionListener;

   public RecentBookAdapter(RecentFragment fragment) {
      super();
      this.fragment = fragment;
      this.bookList = new ArrayList<>();
   }

   @SuppressLint("NotifyDataSetChanged")
   public final void setBookList(String tag, List bookList) {
      this.bookList.clear();
      this.bookList.addAll(bookList);
      this.notifyDataSetChanged();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      RecentViewHolder holder = (RecentViewHolder) viewHolder;
      // 8 is View.GONE and 0 is View.VISIBLE. Language and chapter views are hidden on every bind,
      // whatever the mode.
      holder.languageText.setVisibility(8);
      holder.languageLabel.setVisibility(8);
      holder.chapterNumText.setVisibility(8);
      holder.chapterText.setVisibility(8);
      // Holders are recycled, so a job launched for an earlier position is cancelled before a new
      // one starts for this position.
      if (holder.progressJob != null) {
         holder.progressJob.cancel((CancellationException) null);
      }
      // Launched in a new scope on the IO dispatcher; the Job stored on the holder is the only
      // handle kept to it.
      holder.progressJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentProgressCoroutine(this, position, holder));
      // Selection mode shows the checkbox in place of the menu and progress views
      if (this.fragment.selectedBooks.isEmpty()) {
         holder.selectCheckBox.setVisibility(8);
         holder.menuIcon.setVisibility(0);
         // In list layout the progress and preview views keep whatever visibility they had; only
         // grid layout turns them on and hides the menu icon.
         if (this.fragment.isGridLayout) {
            holder.progressBar.setVisibility(0);
            holder.progressText.setVisibility(0);
            holder.previewButton.setVisibility(0);
            holder.menuIcon.setVisibility(8);
         }
      } else {
         holder.progressBar.setVisibility(8);
         holder.progressText.setVisibility(8);
         holder.previewButton.setVisibility(8);
         holder.menuIcon.setVisibility(8);
         holder.selectCheckBox.setVisibility(0);
         holder.selectCheckBox.setChecked(this.fragment.selectedBooks.contains(this.bookList.get(position)));
      }

      holder.authorText.setText(((BookInfo) this.bookList.get(position)).getAuthor());
      holder.titleText.setText(((BookInfo) this.bookList.get(position)).getName());
      // The extension's first letter picks how the cover is found. With e the cover is either a
      // remote URL or a cached file, with p the cover is loaded as given, and any other extension
      // leaves coverImage unchanged.
      if (((BookInfo) this.bookList.get(position)).getExtension().startsWith("e")) {
         String cover = ((BookInfo) this.bookList.get(position)).getCover();
         boolean remoteCover = false;
         if (cover != null) {
            if (cover.startsWith("https")) {
               remoteCover = true;
            }
         }

         // Only covers starting with https go straight to Glide as URLs; the others are treated as
         // a file-name suffix.
         if (remoteCover) {
            ((RequestBuilder) Glide.with(holder.coverImage.getContext())
                  .load(((BookInfo) this.bookList.get(position)).getCover()).placeholder(R.drawable.placeholder2))
                  .into(holder.coverImage);
         } else {
            // The local cover path is the fragment's cache path, then the book name, then the
            // stored cover value, so cache path /c/, name Dune and cover .png give /c/Dune.png.
            String coverPath = this.fragment.getCachePath() + ((BookInfo) this.bookList.get(position)).getName()
                  + ((BookInfo) this.bookList.get(position)).getCover();
            Log.d("cover", "onBindViewHolder:" + coverPath + " ");
            ((RequestBuilder) Glide.with(holder.coverImage.getContext()).load(coverPath).placeholder(R.drawable.placeholder2))
                  .into(holder.coverImage);
         }
      } else if (((BookInfo) this.bookList.get(position)).getExtension().startsWith("p")) {
         ((RequestBuilder) Glide.with(holder.coverImage.getContext())
               .load(((BookInfo) this.bookList.get(position)).getCover()).placeholder(R.drawable.placeholder2))
               .into(holder.coverImage);
      }

      View itemView = holder.itemView;
      Context context = this.fragment.requireContext();
      // The handlers capture the bind-time position and holder, so they are rebuilt on each bind.
      RecentItemClickAction itemClickAction = new RecentItemClickAction(position, holder, this);
      itemView.setOnClickListener(new ClickTracker.DebouncedClickListener(context, 100L, itemClickAction,
            "all recent adapter item view clicked"));
      View menuIcon = holder.menuIcon;
      Context menuContext = this.fragment.requireContext();
      RecentMenuClickAction menuClickAction = new RecentMenuClickAction(position, holder, this);
      menuIcon.setOnClickListener(new ClickTracker.DebouncedClickListener(menuContext, 0L, menuClickAction,
            "all recent adapter menu clicked"));
      holder.itemView.setOnLongClickListener(new RecentLongClickListener(position, holder, this));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      // The layout is chosen once per holder, when it is created. getItemViewType is not
      // overridden, so all holders share one view type whichever layout they were inflated from.
      if (this.fragment.isGridLayout) {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_item_per, parent, false);
      } else {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_item, parent, false);
      }

      return new RecentViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.bookList.size();
   }

   /**
    * An inner class, built from the adapter, that looks up each child view by id once at creation.
    */
   public final class RecentViewHolder extends RecyclerView.ViewHolder {
      public final ProgressBar progressBar;
      public final TextView progressText;
      public final TextView titleText;
      public final ImageView coverImage;
      public final TextView authorText;
      public final TextView chapterText;
      public final TextView chapterNumText;
      public final TextView readingBookText;
      public final TextView languageText;
      public final TextView languageLabel;
      public final ImageView menuIcon;
      public final CheckBox selectCheckBox;
      public final Button previewButton;
      /**
       * Background job for the current bind, cancelled and replaced by the adapter on the next
       * bind.
       */
      private Job progressJob;

      public RecentViewHolder(View view) {
         super(view);
         View found = view.findViewById(R.id.circularProgressbar);
         this.progressBar = (ProgressBar) found;
         found = view.findViewById(R.id.text_per);
         this.progressText = (TextView) found;
         found = view.findViewById(R.id.title);
         this.titleText = (TextView) found;
         found = view.findViewById(R.id.cover);
         this.coverImage = (ImageView) found;
         found = view.findViewById(R.id.author_name);
         this.authorText = (TextView) found;
         found = view.findViewById(R.id.chapter);
         this.chapterText = (TextView) found;
         found = view.findViewById(R.id.chapter_num);
         this.chapterNumText = (TextView) found;
         found = view.findViewById(R.id.reading_book);
         this.readingBookText = (TextView) found;
         found = view.findViewById(R.id.language);
         this.languageText = (TextView) found;
         found = view.findViewById(R.id.language_tx);
         this.languageLabel = (TextView) found;
         found = view.findViewById(R.id.menu_icon);
         this.menuIcon = (ImageView) found;
         found = view.findViewById(R.id.select);
         this.selectCheckBox = (CheckBox) found;
         found = view.findViewById(R.id.prew);
         this.previewButton = (Button) found;
      }
   }

   /**
    * Callbacks from the adapter's click actions to the screen; positions refer to bookList.
    */
   public interface RecentActionListener {
      void onItemClicked(int position);

      void onSelectionChanged(int selectedCount);

      void onSelectionCleared();

      void onMenuClicked(ImageView menuIcon, BookInfo book);
   }
}
