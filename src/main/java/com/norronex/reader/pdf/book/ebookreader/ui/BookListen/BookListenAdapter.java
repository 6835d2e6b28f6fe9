/*
 * Shows one row per audio entry with its name and reports taps to the hosting screen through
 * OnClickListener, passing the row position. The adapter keeps the list reference it is given
 * instead of a copy, so its item count and contents follow that list.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.BookListen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.models.AudioNameLinkModel;

import java.util.ArrayList;

class BookListenAdapter extends RecyclerView.Adapter<BookListenAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<AudioNameLinkModel> audios;
    private BookListenAdapter.OnClickListener onClickListener;

    /**
     * context is used only to inflate rows; the listener is called on every tap, so it must not be
     * null.
     */
    BookListenAdapter(Context context, ArrayList<AudioNameLinkModel> audios, OnClickListener onClickListener) {
        this.context = context;
        this.audios = audios;
        this.onClickListener = onClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        ConstraintLayout adLayout;
        FrameLayout adMobLayout;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.audioName);
            adLayout = itemView.findViewById(R.id.native_container);
            adMobLayout = itemView.findViewById(R.id.admob_native_container);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.audio_recycler_list,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // The native ad container is hidden in every row, so only the name shows.
        holder.adLayout.setVisibility(View.GONE);

        AudioNameLinkModel model = audios.get(position);

        holder.name.setText(model.getName());

        // The listener gets the position captured at bind time; BookListenActivity uses it
        // directly as a playlist index.
        holder.itemView.setOnClickListener(v->{
            onClickListener.setOnClickListener(position);
        });


    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Callback implemented by the hosting screen; pos is the adapter position of the tapped row.
     */
    public interface OnClickListener{
        void setOnClickListener(int pos);
    }


}
