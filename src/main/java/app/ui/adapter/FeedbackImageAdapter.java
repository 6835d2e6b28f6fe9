/*
 * Shows the image URIs picked for a feedback form, each with a remove button. The constructor
 * copies the given list into paths, and item counting and binding read only that copy, so later
 * changes to the caller's list or to imagePaths do not show in this adapter. Tapping an image's
 * cross hands its bound position to FeedbackListener.onRemove; the adapter removes nothing itself.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norronex.reader.pdf.book.ebookreader.R;

import utils.ClickTracker.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Holds the list passed to the constructor; after construction nothing in this adapter reads
     * it.
     */
    public List<Uri> imagePaths;

    /**
     * Must not be null, because FeedbackRemoveLambda calls it without a check.
     */
    public final FeedbackListener listener;
    /**
     * Copy of the constructor list; getItemCount and onBindViewHolder read only this.
     */
    public final ArrayList paths;


    public FeedbackImageAdapter(Context context, ArrayList arrayList, FeedbackListener feedbackListener) {
        this.context = context;
        this.imagePaths = arrayList;
        this.listener = feedbackListener;
        this.paths = new ArrayList();
        this.paths.clear();
        this.paths.addAll(this.imagePaths);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FeedbackImageViewHolder feedbackImageViewHolder = (FeedbackImageViewHolder) viewHolder;
        // The rounded background and outline clipping are set on every bind so the image is
        // clipped to the shape of the rounded drawable.
        feedbackImageViewHolder.image.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded));
        feedbackImageViewHolder.image.setClipToOutline(true);
        // The bounds check protects paths.get; a position outside paths gets no image load but
        // still gets a remove handler.
        if (i < this.paths.size() && i >= 0) {
            RequestManager requestManager = Glide.with(this.context);
            Uri uri = (Uri) this.paths.get(i);
            requestManager.load(uri).centerCrop().into(feedbackImageViewHolder.image);
        }
        ImageView imageView = feedbackImageViewHolder.cross;
        FeedbackRemoveLambda feedbackRemoveLambda = new FeedbackRemoveLambda(this, i);
        // The cross passes the bind-time position to FeedbackRemoveLambda through a
        // DebouncedClickListener built with a null context.
        imageView.setOnClickListener(new DebouncedClickListener(null, 600L, feedbackRemoveLambda, ""));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedbackitem, viewGroup, false);
        return new FeedbackImageViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    /**
     * Each position reports its own view type, so RecyclerView only gives a holder back to the
     * position it was created for.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }


    public interface FeedbackListener {
        void onRemove(int i);
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public final class FeedbackImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView cross;

        public FeedbackImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.image);
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.cross);
            this.cross = (ImageView) findViewById2;
        }
    }
}
