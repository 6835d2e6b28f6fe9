/*
 * Recolours a radio button's label when its checked state changes: white while checked, grey
 * #999999 while unchecked.
 */
package app.ui.actions;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

import java.util.ArrayList;

public final class CheckedTextColorListener implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton label;

    public CheckedTextColorListener( RadioButton textView) {

        this.label = textView;
    }

    @Override
    public final void onCheckedChanged( CompoundButton button, boolean isChecked) {
        // The stored label is recoloured, not the button passed in; the two differ if this
        // listener is attached to another button.
        TextView textView = this.label;
        ArrayList<BookInfo> books = AllFilesFragment.allFiles;
        if (isChecked) {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
            textView.setTextColor(-1);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
