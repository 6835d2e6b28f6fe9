/*
 * Binds CurrentListenRealm rows to book cards showing a cover, title and author, using the same
 * card layout as the archive grid and hiding its ad container on each bind. A tap passes the
 * stored row itself, not a BookModel, to the listener, which builds the model for the detail
 * screen.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.gallery.currentReads;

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
import com.norronex.reader.pdf.book.ebookreader.RealmDbClasses.CurrentListenRealm;

import java.util.ArrayList;

public class CurrentListenAdapter extends RecyclerView.Adapter<CurrentListenAdapter.CurrentReadViewHolder> {

    /**
     * Receives the row exactly as it is stored.
     */
    public interface CurrentListenItemClickListener {
        void setCurrentListenItemClickListener(CurrentListenRealm book);
    }

    private final CurrentListenItemClickListener listener;
    private final Context context;
    /**
     * Held by reference; the adapter only reads it.
     */
    private final ArrayList<CurrentListenRealm> currentList;

    CurrentListenAdapter(Context context, ArrayList<CurrentListenRealm> currentList, CurrentListenItemClickListener listener) {
        this.context = context;
        this.currentList = currentList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CurrentReadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentReadViewHolder(LayoutInflater.from(context).inflate(R.layout.book_recycle_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentReadViewHolder holder, int position) {
        // Hidden on every bind because a recycled holder keeps its earlier visibility.
        holder.adLayout.setVisibility(View.GONE);
        CurrentListenRealm book = currentList.get(position);
        Glide.with(context).load("http:" + book.getImageUrl()).into(holder.bookImage);
        holder.bookName.setText(book.getBookName());
        holder.bookAuthor.setText(book.getAuthorName());
        // The lambda captures the row at this position, so a recycled holder gets a new listener
        // on each bind.
        holder.itemView.setOnClickListener(view -> {
            listener.setCurrentListenItemClickListener(book);
        });
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }


    /**
     * Looks up the card's views once for each inflated row.
     */
    static class CurrentReadViewHolder extends RecyclerView.ViewHolder {
        ImageView bookImage;
        TextView bookName, bookAuthor;
        ConstraintLayout adLayout;
        FrameLayout adMobLayout;

        CurrentReadViewHolder(@NonNull View itemView) {
            super(itemView);
            bookImage = itemView.findViewById(R.id.bookImage);
            bookName = itemView.findViewById(R.id.bookName);
            bookAuthor = itemView.findViewById(R.id.bookAuthor);
            adLayout = itemView.findViewById(R.id.native_container);
            adMobLayout = itemView.findViewById(R.id.admob_native_container);
        }
    }
}
