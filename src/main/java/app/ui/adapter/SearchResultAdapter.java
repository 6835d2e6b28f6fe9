/*
 * Shows online search results for the SearchOnlineFragment in a list or grid, with title, author,
 * subject, language and a Glide-loaded cover. filter scans the fragment's full book list, updates
 * the fragment's empty-state layout and passes the matches to setItems. setItems replaces items,
 * redraws and tells the listener. Row taps go through SearchItemClickAction, which reads items and
 * listener back from this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.models.OnlineBook;
import com.example.ebook.views.fragments.SearchOnlineFragment;
import utils.ClickTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Owned by the adapter: setItems clears and refills it rather than replacing it, and this same
    * object is handed to onItemSelected.
    */
   public ArrayList<OnlineBook> items;
   public SearchResultAdapter.SearchResultListener listener;
   public final SearchOnlineFragment fragment;

   public SearchResultAdapter(SearchOnlineFragment fragment) {
      super();
      this.fragment = fragment;
      this.items = new ArrayList<>();
   }

   public final void setItems(List<OnlineBook> bookList) {
      // Entries are copied in, so the caller's list and items are separate objects afterwards.
      this.items.clear();
      this.items.addAll(bookList);
      this.notifyDataSetChanged();
      SearchResultAdapter.SearchResultListener listener = this.listener;
      if (listener != null) {
         // The argument, not items, is passed on and cast to ArrayList, so callers must pass an
         // ArrayList; filter always does.
         listener.onBooksUpdated((ArrayList) bookList);
      }
   }

   /**
    * Shows the screen's books whose title, author, subject, issue date or language (code or
    * English name) contains the query, ignoring case; when none does, the empty state instead.
    */
   public final void filter(String query) {
      ArrayList<OnlineBook> matches = new ArrayList<>();
      for (OnlineBook book : this.fragment.getBookList()) {
         // A null language is treated as blank so that constructing the Locale below does not
         // throw NullPointerException.
         String language = book.getLanguage() == null ? "" : book.getLanguage();
         // The language is matched both as stored and by its English name, so a book with code fr
         // is found by the query french.
         String[] fields = {book.getTitle(), book.getAuthor(), book.getSubject(), book.getIssueDate(), language,
               new Locale(language).getDisplayLanguage(Locale.ENGLISH)};
         for (String field : fields) {
            // Both sides are lowercased with the root locale so matching does not follow
            // device-specific case rules; null fields are skipped.
            if (field != null && field.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
               matches.add(book);
               // Stops at the first matching field, so a book is added once even when several of
               // its fields match.
               break;
            }
         }
      }
      // The empty-state layout is shown exactly when no book matched.
      this.fragment.getBinding().noSearchLayout.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
      setItems(matches);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SearchViewHolder holder = (SearchViewHolder) viewHolder;
      // Reading views from the shared layouts are hidden for online results, and each null text
      // field below is shown as blank.
      holder.readingBookText.setVisibility(8);
      holder.readingText.setVisibility(8);
      TextView languageLabel = holder.languageLabel;
      String language = this.items.get(position).getLanguage();
      // languageLabel, the language_tx view, shows the language code, and chapterNumText shows the
      // subject.
      languageLabel.setText(language == null ? "" : language);
      TextView chapterNumText = holder.chapterNumText;
      String subject = this.items.get(position).getSubject();
      chapterNumText.setText(subject == null ? "" : subject);
      TextView titleText = holder.titleText;
      String title = this.items.get(position).getTitle();
      titleText.setText(title == null ? "" : title);
      TextView authorText = holder.authorText;
      String author = this.items.get(position).getAuthor();
      authorText.setText(author != null ? author : "");
      holder.menuIcon.setVisibility(8);
      // The cover address repeats idnum as both folder and file name. Glide shows placeholder2
      // until the cover loads and caches it on disk with ALL.
      String coverUrl = "https://www.gutenberg.org/cache/epub/" + this.items.get(position).getIdnum() + "/pg"
            + this.items.get(position).getIdnum() + ".cover.medium.jpg";
      ((RequestBuilder) ((RequestBuilder) Glide.with(holder.coverImage.getContext()).load(coverUrl)
            .placeholder(R.drawable.placeholder2)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.coverImage);
      View itemView = holder.itemView;
      Context context = this.fragment.requireContext();
      // The position is captured at bind time and resolved against items only when the tap
      // happens.
      SearchItemClickAction clickAction = new SearchItemClickAction(this, position);
      itemView.setOnClickListener(new ClickTracker.DebouncedClickListener(context, 0L, clickAction,
            "feature adapter item clicked"));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      SearchViewHolder holder;
      // Grid or list layout is fixed per holder when it is created, read from the fragment's
      // getUseGrid.
      if (this.fragment.getUseGrid()) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_item, parent, false);
         holder = new SearchViewHolder(view);
      } else {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_item, parent, false);
         holder = new SearchViewHolder(view);
      }

      return holder;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * When a listener is set, onBooksUpdated fires after every setItems call, filtered or not, and
    * onItemSelected receives the adapter's own items list.
    */
   public interface SearchResultListener {
      void onBooksUpdated(ArrayList<OnlineBook> list);

      void onItemSelected(int position, ArrayList<OnlineBook> list);
   }

   /**
    * Keeps fields only for the views this adapter writes to.
    */
   public static final class SearchViewHolder extends RecyclerView.ViewHolder {
      public final TextView titleText;
      public final ImageView coverImage;
      public final TextView authorText;
      public final TextView chapterNumText;
      public final TextView readingBookText;
      public final TextView readingText;
      public final TextView languageLabel;
      public final ImageView menuIcon;

      public SearchViewHolder(View view) {
         super(view);
         // Views present in the shared layouts but not shown for online results are still looked up
         ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.circularProgressbar);
         TextView progressText = (TextView) view.findViewById(R.id.text_per);
         View found = view.findViewById(R.id.title);
         this.titleText = (TextView) found;
         found = view.findViewById(R.id.cover);
         this.coverImage = (ImageView) found;
         found = view.findViewById(R.id.author_name);
         this.authorText = (TextView) found;
         found = view.findViewById(R.id.chapter_num);
         this.chapterNumText = (TextView) found;
         TextView chapterText = (TextView) view.findViewById(R.id.chapter);
         found = view.findViewById(R.id.reading_book);
         this.readingBookText = (TextView) found;
         found = view.findViewById(R.id.reading);
         this.readingText = (TextView) found;
         TextView languageText = (TextView) view.findViewById(R.id.language);
         found = view.findViewById(R.id.language_tx);
         this.languageLabel = (TextView) found;
         found = view.findViewById(R.id.menu_icon);
         this.menuIcon = (ImageView) found;
      }
   }
}
