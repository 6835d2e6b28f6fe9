/*
 * Shows saved favourite books as grid cards, one per FavBooksRealm row in the list it is given,
 * each with a cover, title and author. The ad containers inside each card are hidden on bind. A
 * click turns the row into a BookModel and hands it to the listener, which ArchiveFragment uses to
 * open the detail screen.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.gallery.archive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.FavBooksRealm;
import com.norronex.reader.pdf.book.ebookreader.models.BookModel;

import java.util.ArrayList;

public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.ArchiveViewHolder> {
    private final Context context;
    /**
     * Held by reference and never changed here, so a caller that edits the list must call the
     * RecyclerView notify methods itself.
     */
    private final ArrayList<FavBooksRealm> favList;
    private final ArchiveItemClickListener listener;

    /**
     * Callback for a tapped card, implemented by the hosting fragment.
     */
    public interface ArchiveItemClickListener {
        void archiveClickListener(BookModel book);
    }

    ArchiveAdapter(Context context, ArrayList<FavBooksRealm> favList, ArchiveItemClickListener listener) {
        this.context = context;
        this.favList = favList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArchiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the shared book card layout, which also holds ad containers that
        // onBindViewHolder hides.
        return new ArchiveViewHolder(LayoutInflater.from(context).inflate(R.layout.book_recycle_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArchiveViewHolder holder, int position) {
        // Hidden on every bind because a recycled holder keeps whatever visibility it had before,
        // and these rows never show ads.
        holder.adLayout.setVisibility(View.GONE);
        FavBooksRealm favBook = favList.get(position);
        Glide.with(context).load("http:" + favBook.getImageUrl()).into(holder.bookImage);
        holder.bookName.setText(favBook.getBookName());
        holder.bookAuthor.setText(favBook.getAuthorName());

        //Listener attached
        holder.itemView.setOnClickListener(view -> {
            // Only the title, cover, web URL and author are carried over; the other fields are
            // empty strings, so the detail screen gets no id or local file path.
            BookModel book = new BookModel("", favBook.getBookName(), favBook.getImageUrl(), favBook.getBookWebUrl(), "", favBook.getAuthorName(), "", "");
            listener.archiveClickListener(book);
        });
    }

    @Override
    public int getItemCount() {
        return favList.size();
    }

    static class ArchiveViewHolder extends RecyclerView.ViewHolder {
        ImageView bookImage;
        TextView bookName, bookAuthor;
        ConstraintLayout adLayout;
        FrameLayout adMobLayout;

        ArchiveViewHolder(@NonNull View itemView) {
            super(itemView);
            bookImage = itemView.findViewById(R.id.bookImage);
            bookName = itemView.findViewById(R.id.bookName);
            bookAuthor = itemView.findViewById(R.id.bookAuthor);
            adLayout = itemView.findViewById(R.id.native_container);
            adMobLayout = itemView.findViewById(R.id.admob_native_container);
        }
    }
}
