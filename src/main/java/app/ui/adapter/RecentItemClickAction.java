/*
 * Handles a tap on a recent-book row. Outside selection mode it forwards the captured position to
 * the adapter's listener. In selection mode it toggles the book at that position in the fragment's
 * selectedBooks, keeps the row's checkbox in step and reports the new selection size.
 */
package app.ui.adapter;

import com.example.ebook.views.fragments.RecentFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentItemClickAction extends Lambda implements Function0 {
   public final RecentBookAdapter adapter;
   public final int position;
   public final RecentBookAdapter.RecentViewHolder holder;

   @Override
   public final Object invoke() {
      RecentBookAdapter adapter = this.adapter;
      RecentFragment fragment = adapter.fragment;
      // The mode comes from the fragment's isSelecting flag, while onBindViewHolder sets checkbox
      // visibility from whether selectedBooks is empty.
      if (!fragment.isSelecting) {
         RecentBookAdapter.RecentActionListener listener = adapter.actionListener;
         if (listener != null) {
            listener.onItemClicked(this.position);
         }
      } else {
         if (fragment.selectedBooks.contains(adapter.bookList.get(this.position))) {
            this.holder.selectCheckBox.setChecked(false);
            this.adapter.fragment.selectedBooks.remove(this.adapter.bookList.get(this.position));
         } else {
            ((ArrayList) this.adapter.fragment.selectedBooks).add(this.adapter.bookList.get(this.position));
            this.holder.selectCheckBox.setChecked(true);
         }

         RecentBookAdapter.RecentActionListener listener = this.adapter.actionListener;
         if (listener != null) {
            // The count is read after the toggle: with two books selected, tapping an unselected
            // one reports 3.
            listener.onSelectionChanged(this.adapter.fragment.selectedBooks.size());
         }
      }
      return Unit.INSTANCE;
   }

   public RecentItemClickAction(int position, RecentBookAdapter.RecentViewHolder holder, RecentBookAdapter adapter) {
      super(0);
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }
}
