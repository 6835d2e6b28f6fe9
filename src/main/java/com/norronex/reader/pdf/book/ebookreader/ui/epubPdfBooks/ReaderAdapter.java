/*
 * Binds each entry of a caller-owned list of name and link models to a row and forwards row and
 * overflow taps to a ReaderAdapterClickListener. Because the list instance is shared, the caller
 * changes it and then notifies this adapter.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.epubPdfBooks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;

import java.util.ArrayList;

public class ReaderAdapter extends RecyclerView.Adapter<ReaderAdapter.DownloadViewHolder> {
    private Context context;
    private ArrayList<AudioNameLinkModel> names;
    private ReaderAdapterClickListener listener;


    ReaderAdapter(Context context, ArrayList<AudioNameLinkModel> names, ReaderAdapterClickListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReaderAdapter.DownloadViewHolder(LayoutInflater.from(context).inflate(R.layout.downloads_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        // The row layout carries an ad container; it is hidden on every bind, so recycled rows
        // never show it here.
        holder.adLayout.setVisibility(View.GONE);
        AudioNameLinkModel model = names.get(position);
        holder.textView.setText(model.getName());
        // The model is captured at bind time, so a rename made visible through notifyItemChanged
        // rebinds the row with the new link.
        holder.itemView.setOnClickListener(view -> listener.setOnReaderClickListener(model.getLink()));
        // The position is read when the tap happens rather than at bind time, so a row shifted by
        // an earlier removal reports its current index.
        holder.more.setOnClickListener(view -> listener.moreClicked(holder.getAdapterPosition(), holder.more));
    }


    @Override
    public int getItemCount() {
        return names.size();
    }

    static class DownloadViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ConstraintLayout adLayout;
        FrameLayout adMobLayout;
        LinearLayout more;

        DownloadViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
            adLayout = itemView.findViewById(R.id.native_container);
            adMobLayout = itemView.findViewById(R.id.admob_native_container);
            more = itemView.findViewById(R.id.more);
        }

    }

    /**
     * The host implements both callbacks: one opens the file at a link, the other shows actions
     * for the row at a position, anchored to the tapped view.
     */
    public interface ReaderAdapterClickListener {
        void setOnReaderClickListener(String link);
        void moreClicked(int pos, View view);
    }
}
