/*
 * Binds CurrentReadsRealm rows to simple list items that show only the book name, with each item's
 * more-options view hidden. On bind, each row becomes a BookModel whose id is the row's book URL.
 * A tap hands that model to the listener, which CurrentFragment uses to open the file.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.gallery.currentReads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.CurrentReadsRealm;
import com.norronex.reader.pdf.book.ebookreader.models.BookModel;
import com.folioreader.ui.adapter.ViewHolder;

import java.util.ArrayList;

public class CurrentReadAdapter extends RecyclerView.Adapter<CurrentReadAdapter.CurrentReadViewHolder> {

    /**
     * Receives a BookModel whose id holds the stored book URL.
     */
    public interface CurrentReadItemClickListener{
        void setCurrentReadItemClickListener(BookModel book);
    }

    private final CurrentReadItemClickListener listener;

    private final Context context;
    private final ArrayList<CurrentReadsRealm> currentList;

    CurrentReadAdapter(Context context, ArrayList<CurrentReadsRealm> currentList, CurrentReadItemClickListener listener) {
        this.context = context;
        this.currentList = currentList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CurrentReadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the downloads list item layout rather than the book card.
        return new CurrentReadViewHolder(LayoutInflater.from(context).inflate(R.layout.downloads_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentReadViewHolder holder, int position) {
        // Any exception while binding is logged and swallowed, so that item keeps whatever the
        // recycled holder showed before.
        try {
            CurrentReadsRealm currentBook = currentList.get(position);
            holder.bookName.setText(currentBook.getBookName());
            // The more-options view is hidden for every item.
            holder.morelayout.setVisibility(View.GONE);
            // The row's book URL goes into the id slot, and the fragment's click handler reads it
            // as a file path.
            BookModel book = new BookModel(currentBook.getBookUrl(), currentBook.getBookName(), currentBook.getImageUrl(), currentBook.getBookWebUrl(), "", currentBook.getAuthorName(), "", "");
            holder.itemView.setOnClickListener(view -> {
                listener.setCurrentReadItemClickListener(book);
            });
        }catch (Exception e){
            Log.v("error", "onBindViewHolder: " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    /**
     * Extends FolioReader's ViewHolder, which must be a RecyclerView.ViewHolder to meet the
     * adapter's type bound; its constructor takes the inflated item view.
     */
    static class CurrentReadViewHolder extends ViewHolder {
        LinearLayout morelayout;
        TextView bookName;
        CurrentReadViewHolder(@NonNull View itemView) {
            super(itemView);
            morelayout = itemView.findViewById(R.id.more);
            bookName = itemView.findViewById(R.id.text1);
        }
    }
}
