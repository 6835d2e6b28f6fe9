/*
 * Recolours the radio button given at construction whenever a checked state changes: white text
 * when checked, grey #999999 when unchecked. The button passed to the callback is not used, so the
 * colour always goes to the stored button.
 */
package app.ui.actions;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

import java.util.ArrayList;

public final class AllFilesCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final RadioButton radioButton;

   public AllFilesCheckListener(RadioButton radioButton) {
      this.radioButton = radioButton;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      RadioButton radioButton = this.radioButton;
      ArrayList<BookInfo> bookList = AllFilesFragment.allFiles;
      if (isChecked) {
         // As a colour int, -1 is 0xFFFFFFFF, which is opaque white.
         radioButton.setTextColor(-1);
      } else {
         radioButton.setTextColor(Color.parseColor("#999999"));
      }

   }
}
