/*
 * RecyclerView adapter that shows a list of a1_2 items, one q1_2 view per row, each view built
 * from fields of the shared h_2. Each bind stores the item on its CommonViewHolder and then passes
 * the holder's view and the position to the item's b. Holders are released both when recycled and
 * when recycling fails. The list is the caller's own ArrayList, so it must not change without
 * notifying the adapter.
 */
package ads.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter {

  @NonNull
  public final List<com.my.target.a1_2> items;
  @NonNull
  public final com.my.target.h_2 viewFactory;

  public BannerAdapter(@NonNull ArrayList items, @NonNull com.my.target.h_2 viewFactory) {
    this.items = items;
    this.viewFactory = viewFactory;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Each new row view is built from the factory's c, a and d fields and spans the parent's
    // width, with its height set by its content.
    com.my.target.q1_2 iAdView = new com.my.target.q1_2(viewFactory.c, viewFactory.a, viewFactory.d);
    iAdView.setLayoutParams(
      new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    return new CommonViewHolder(iAdView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from onCreateViewHolder, so this cast always holds.
    CommonViewHolder commonViewHolder = (CommonViewHolder) holder;

    // items.get throws IndexOutOfBoundsException if the shared list shrank and the adapter was not
    // notified.
    com.my.target.a1_2 ad = items.get(position);
    // The item is stored on the holder before b runs, so the holder already refers to the current
    // item during that call.
    commonViewHolder.item = ad;
    ad.b(commonViewHolder.adView, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
    CommonViewHolder viewHolder = (CommonViewHolder) holder;
    viewHolder.release();
    // Releases the same way as a normal recycle, then returns the base answer, which is false for
    // RecyclerView.Adapter.
    return super.onFailedToRecycleView(viewHolder);
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    CommonViewHolder viewHolder = (CommonViewHolder) holder;
    viewHolder.release();
    super.onViewRecycled(viewHolder);
  }
}
